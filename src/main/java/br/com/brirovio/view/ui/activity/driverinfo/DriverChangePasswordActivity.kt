/*
 * Lets the driver set a new password. The save button checks that both fields match and pass
 * password validation, stores the value in the password field and starts ChangePasswordTask. The
 * task shows a loading view and runs changePasswordRequest off the main thread; that method posts
 * the password as JSON with the stored auth token and reduces the outcome to a Boolean. On success
 * the stored auth token is rebuilt from the driver token and the new password, both fields are
 * cleared and a confirmation dialog appears; otherwise an error dialog appears. The password field
 * must be set before the task starts, because both the request and the token rebuild read it.
 */
package br.com.brirovio.view.ui.activity.driverinfo

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityDriverChangePasswordBinding
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.getString
import br.com.brirovio.util.setText
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

class DriverChangePasswordActivity : AppCompatActivity() {
    /**
     * Inflated on first access, which happens in onCreate when setContentView reads binding.root.
     */
    private val binding: ActivityDriverChangePasswordBinding by lazy {
        ActivityDriverChangePasswordBinding.inflate(layoutInflater)
    }
    /**
     * Created on first use by getHttpInterceptor and then reused by every client built in
     * changePasswordRequest.
     */
    private var httpLoggingInterceptor: HttpLoggingInterceptor? = null
    /**
     * Holds the last password that passed validation; it is read on the background thread by
     * changePasswordRequest and again in onPostExecute.
     */
    private var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureToolbar()
        configureListeners()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.change_password)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun configureListeners() {
        binding.activityDriverInfoBtnPasswordSave.setOnClickListener {
            val password = binding.activityDriverInfoEdtData
            val passwordConfirm = binding.activityDriverInfoEdtPasswordConfirm

            // Resets both error messages so that one from an earlier attempt is replaced by the
            // result of this check.
            password.error = ""
            passwordConfirm.error = ""

            // The match check comes first, so validation runs only on equal inputs; for example,
            // "abc12" and "abc13" get the mismatch message and the validator never runs.
            if(password.getString() != passwordConfirm.getString()) {
                password.error = br.com.brirovio.util.getString(R.string.driver_register_password_not_matched_msg)
                passwordConfirm.error = br.com.brirovio.util.getString(R.string.driver_register_password_not_matched_msg)
            }else if(password.validate(Validator.Password) && passwordConfirm.validate((Validator.Password))) {
                // The local password shadows the field here, so this.password is needed to store
                // the text where the task can read it.
                this.password = password.getString()
                mChangePasswordTask = ChangePasswordTask()
                // The null argument is never used, because doInBackground ignores its params.
                mChangePasswordTask!!.execute(null)
            }
        }
    }

    private var mChangePasswordTask: ChangePasswordTask? = null

    /**
     * An inner class, so it can reach the activity's binding, password field and
     * changePasswordRequest.
     */
    inner class ChangePasswordTask : AsyncTask<Void, Void, Boolean>() {

        override fun onPreExecute() {
            super.onPreExecute()
            binding.activityDriverInfoLlLoadingView.visibility = View.VISIBLE
        }

        /**
         * Runs on a background thread. changePasswordRequest already turns its own exceptions into
         * false, so only an interruption outside it reaches this catch.
         */
        override fun doInBackground(vararg params: Void): Boolean? {
            return try {
                changePasswordRequest()
            } catch (e: InterruptedException) {
                false
            }
        }

        /**
         * Runs on the main thread after the request, and it hides the loading view whatever the
         * outcome.
         */
        override fun onPostExecute(successSync: Boolean?) {
            mChangePasswordTask = null
            binding.activityDriverInfoLlLoadingView.visibility = View.GONE

            if (successSync!!) {
                openDialog(this@DriverChangePasswordActivity, getString(R.string.password_changed), getString(R.string.change_password_title)).show()

                // Store the auth token encoded with the new password
                val encodedPasswordAuth = BrirovioSharedPref.encodeAuthToken(BrirovioSharedPref.driverToken, password)
                BrirovioSharedPref.authToken.set(encodedPasswordAuth)

                // Both fields are cleared only on success, so after a failure the typed password
                // stays for another try.
                binding.activityDriverInfoEdtData.setText("")
                binding.activityDriverInfoEdtPasswordConfirm.setText("")
            } else {
                openDialog(
                    this@DriverChangePasswordActivity, getString(R.string.change_password_error),
                    getString(R.string.change_password_title)
                ).show()
            }
        }
    }

    /**
     * Gson serializes this as an object with a single "password" member, which becomes the request
     * body.
     */
    data class Autenticacao(var password : String = "")

    private fun changePasswordRequest(): Boolean {
        try {
            val URL = BrirovioRestService.url + "v1/driver/change-password"
            val authToken = BrirovioSharedPref.authToken.get()

            val req = Autenticacao(password)
            val gS = GsonBuilder().setPrettyPrinting().create()
            val json = gS.toJson(req)

            // A new client is built for each request, with 60-second connect and read timeouts.
            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(getHttpInterceptor())
                .build()

            val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
            val body = RequestBody.create(JSON, json)

            val request = Request.Builder()
                .url(URL)
                .method("POST", body)
                .addHeader("Authorization", authToken.toString())
                .build()

            // This is a blocking call, which is why the method is called only from doInBackground.
            val response = client.newCall(request).execute()

            val responseB = response.body?.string().toString()
            // A non-success HTTP status, or any response body containing "error", counts as
            // failure; an empty body with a success status counts as success.
            if (!response.isSuccessful || (responseB != "" && responseB.contains("error"))) {
                return false
            }

            return true
        } catch (e: Exception) {
            // Any exception, such as a timeout or an I/O failure, becomes false, so the task
            // receives a result instead of an exception.
            return false
        }
    }

    /**
     * Builds the dialog but does not show it, so callers call show(). It cannot be dismissed by
     * touching outside it, and its OK button has an empty handler that only closes it.
     */
    fun openDialog(context: Context, text : String, title: String) : AlertDialog {
        val dialog = AlertDialog.Builder(context).create()
        dialog.setMessage(text)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setTitle(title)

        dialog.setButton(
            AlertDialog.BUTTON_POSITIVE, "OK"
        ) { _, _ ->

        }

        return dialog
    }

    /**
     * Creates the interceptor once and caches it in the field; later calls return the same
     * instance.
     */
    private fun getHttpInterceptor(): HttpLoggingInterceptor {
        if (httpLoggingInterceptor == null) {
            httpLoggingInterceptor = HttpLoggingInterceptor()
            // Request line and status only, so the password and auth token stay out of the log
            httpLoggingInterceptor!!.level = HttpLoggingInterceptor.Level.BASIC
        }
        return httpLoggingInterceptor as HttpLoggingInterceptor
    }
}
