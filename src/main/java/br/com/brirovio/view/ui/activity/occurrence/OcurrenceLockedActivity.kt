/*
 * Shows a blocking screen after an occurrence is locked. It reads the lock details from shared
 * preferences and keeps the user there until a timed release, a matching unlock code, or a
 * successful server reversal. The lock end time is written to preferences on the first open and
 * reused on later opens, so recreating the activity resumes the same countdown. Unblock, the timed
 * release, and the close button run deleteSavedData to clear the lock entries. The two release
 * paths also return FAIL jobs of the locked orders to NOT_CHECKED and delete their occurrences.
 * Reversal runs on RevertOcurrenceTask, which posts to the reverse endpoint and unblocks on
 * success, and a ticket opens automatically five seconds after creation.
 */
package br.com.brirovio.view.ui.activity.occurrence

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.text.HtmlCompat

import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityOcurrenceLockedBinding
import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.entity.ui.TransitionStatusResponse
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.listeners.OnSingleClickListener
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.base.BaseActivity

import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor

import org.joda.time.DateTime

/**
 * These keys have the same text as the string literals used below, so both forms read and write
 * the same preference entries.
 */
const val PARAM_APP_IS_OCURRENCE_LOCKED_OPEN_TICKET = "PARAM_APP_IS_OCURRENCE_LOCKED_OPEN_TICKET"
const val PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME = "PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME"
const val PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME = "PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME"

class OcurrenceLockedActivity : BaseActivity() {

    /**
     * This is the lock countdown. deleteSavedData cancels it, so its onFinish cannot rerun the
     * release after the screen was already released.
     */
    private var countDownTimer: CountDownTimer? = null
    private var countDownTimerOpenChat: CountDownTimer? = null
    /**
     * This holds the lock end time, not its start. It is assigned only on the first open, which is
     * the only branch that reads it.
     */
    private lateinit var startedDateTime: DateTime
    /**
     * After onCreate this is never null, because a missing stored response is replaced by an empty
     * TransitionStatusResponse.
     */
    private var ocurrenceLockedData: TransitionStatusResponse? = null
    private val sharedPreferences = BrirovioSharedPref.pref
    /**
     * This request code is compared in onRequestPermissionsResult to recognise the CALL_PHONE
     * request made by the call button.
     */
    var PERMISSIONS_REQUEST = 30000
    private val permissions = arrayOf(Manifest.permission.CALL_PHONE)
    var context: Context? = null
    var mRevertOcurrenceTask: RevertOcurrenceTask? = null
    /**
     * This is written on the background thread by revertOcurrence and again on the main thread in
     * onPostExecute.
     */
    var revertOcurrenceSuccess: Boolean = false

    private lateinit var db: AppDatabase
    /**
     * The interceptor is built on first use by getHttpInterceptor and reused for later reversal
     * calls.
     */
    private var httpLoggingInterceptor: HttpLoggingInterceptor? = null

    private val binding by lazy { ActivityOcurrenceLockedBinding.inflate(layoutInflater) }

    /**
     * This class serves as both the task argument and the request body. Gson serializes its
     * orderId and comment fields into the JSON.
     */
    class RevertOcurrenceParams(var orderId: String , var comment: String)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        db = RoomDBHelper.appDatabase(this)
        this.context = this

        ULog.send(BrirovioSharedPref.userPhone,"Ocurrence Block - Open Screen - Timestamp: ${DateTime.now()}")
        Log.d("Brirovio","Ocurrence Block - Open Screen")

        /**
         * A value of 0 means no lock end time is stored yet, which selects the first-open branch.
         */
        var stopedTime = sharedPreferences.getLong("PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME", 0)
        val gson = GsonBuilder().setPrettyPrinting().create()

        val ocurrenceLockedDataJson = BrirovioSharedPref.appOccurrenceLockedData.get()

        /**
         * With the empty fallback, time is null and counts as 0 minutes, so the countdown ends
         * almost at once.
         */
        ocurrenceLockedData = ocurrenceLockedDataJson ?: TransitionStatusResponse()

        // A lock end time is already stored: either it has passed or the countdown resumes
        if (stopedTime > 0) {
            // If the stored end time has already passed, the screen is released immediately and no
            // timer is started.
            if (DateTime.now().millis > stopedTime) {
                setupDetails()
                showFinishOcurrenceLayout()
            } else {
                // The label saved on the first open is reused, so the shown end time matches the
                // one the user first saw.
                binding.unlockedOcurrenceMaxTime.setText(sharedPreferences.getString("PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME", ""))
                setupDetails()
                // The remaining time is derived from the stored end time. For example, an end 10
                // minutes ahead gives 600000 ms.
                val millisInFuture = stopedTime - DateTime.now().millis
                countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }
                    override fun onFinish() {
                        showFinishOcurrenceLayout()
                    }
                }.start()
            }
        } else {
            // The end time is now plus the response's time in minutes. For example, time 30 at
            // 14:10 gives 14:40 and a countdown of 1800000 ms.
            startedDateTime = DateTime.now().plusMinutes(ocurrenceLockedData?.time ?: 0).toDateTime()
            BrirovioSharedPref.appOccurrenceLocked.set(true)
            // Persisting the end time makes a later onCreate take the resume branch instead of
            // starting a new lock.
            sharedPreferences.edit().putLong("PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME", startedDateTime.millis).apply()
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
            val formattedStopTime = simpleDateFormat.format(startedDateTime.toCalendar(Locale.getDefault()).time)
            binding.unlockedOcurrenceMaxTime.setText(formattedStopTime)
            // The formatted HH:mm text is saved so a reopened screen shows it without recomputing
            // it.
            sharedPreferences.edit(){putString("PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME", formattedStopTime)}
            setupDetails()
            val millisInFuture = startedDateTime.millis - DateTime.now().millis
            countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }
                override fun onFinish() {
                    showFinishOcurrenceLayout()
                }
            }.start()
        }

        configureListeners()

        /**
         * The ticket opens after 5 seconds whichever branch ran above, including an immediate
         * release.
         */
        countDownTimerOpenChat = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                ZendeskUtil.openTicket("Ocorrência ${ocurrenceLockedData?.name}", this@OcurrenceLockedActivity, "Ocorrência ${ocurrenceLockedData?.name}", true)
            }
        }.start()

    }

    @SuppressLint("SetTextI18n")
    private fun setupDetails(){

        // Each detail row is hidden when its value is blank. Otherwise it shows the value after a
        // bold prefix, rendered through HtmlCompat.
        if (ocurrenceLockedData?.customer?.name.isNullOrBlank()) {
            binding.ocurrenceLockedCustomerName.visibility = View.GONE
        } else {
            binding.ocurrenceLockedCustomerName.text = HtmlCompat.fromHtml("<b> Cliente: </b>" + ocurrenceLockedData?.customer?.name, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.ocurrenceLockedCustomerName.visibility = View.VISIBLE
        }

        if (ocurrenceLockedData?.customer?.address.isNullOrBlank()) {
            binding.ocurrenceLockedCustomerAddress.visibility = View.GONE
        } else {
            binding.ocurrenceLockedCustomerAddress.text = HtmlCompat.fromHtml("<b> Endereço: </b>" + ocurrenceLockedData?.customer?.address, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.ocurrenceLockedCustomerAddress.visibility = View.VISIBLE
        }

        if (ocurrenceLockedData?.name.isNullOrBlank()) {
            binding.ocurrenceLockedMotive.visibility = View.GONE
        } else {
            binding.ocurrenceLockedMotive.text = HtmlCompat.fromHtml("<b> Motivo: </b>" + ocurrenceLockedData?.name, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.ocurrenceLockedMotive.visibility = View.VISIBLE
        }

    }

    private fun callToClientButtonClicked(){
        // A missing phone only shows a snackbar. Otherwise ACTION_CALL dials directly, which needs
        // CALL_PHONE to be granted.
        if(ocurrenceLockedData?.customer?.phone.isNullOrEmpty()){
            showError("Não é possível fazer a ligação no momento!")
            return
        }

        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:" + ocurrenceLockedData?.customer?.phone)
        startActivity(intent)
    }

    fun showError(message: String){
        // The snackbar is anchored to the password layout view.
        Snackbar.make(binding.passwordOcurrenceLayout, message, Snackbar.LENGTH_LONG).show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only this screen's request code is handled. When CALL_PHONE is granted the call is
        // placed again, and a denial does nothing.
        if (requestCode == PERMISSIONS_REQUEST) {
            if (grantResults.isNotEmpty() && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                callToClientButtonClicked()
            }
        }
    }

    /**
     * Saved lock data is cleared before any database work, so the lock flag is gone even if later
     * steps fail. Each entry of password is used as an order id. For example, [123, 456] resets
     * the FAIL jobs of orders 123 and 456, and jobs in other statuses are left untouched.
     */
    fun Unblock(){

        deleteSavedData()

        // Jobs of the locked orders that failed go back to unchecked and lose their occurrences
        ocurrenceLockedData?.let{data->
            data.password?.forEach { id ->
                db.routeCheckoutDAO().getJobsByOrderId(id.toLong())?.let {
                    it.forEach { job ->
                        if (job.status == JobEntity.FAIL) {
                            job.status = JobEntity.NOT_CHECKED
                            db.routeCheckoutDAO().updateJob(job)
                            db.routeCheckoutDAO().deleteOccurrencesByJobId(job.jobId)
                        }
                    }
                }
            }
        }


        navigateToMain()

    }

    fun configureListeners(){
        // This opens the same ticket as the automatic timer, on demand.
        binding.chatOcurrenceButton.setOnClickListener() {
            ZendeskUtil.openTicket("Ocorrência ${ocurrenceLockedData?.name}", this, "Ocorrência ${ocurrenceLockedData?.name}", true)
        }

        binding.unlockedOcurrenceButton.setOnClickListener() {
            // The password panel is shown with an empty field each time it opens.
            binding.passwordOcurrenceLayout.visibility = View.VISIBLE
            binding.tedPasswordUnlockOcurrence.setText("")
        }

        binding.revertOcurrenceButton.setOnClickListener {
            val input = EditText(this)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The EditText margins are set in pixels.
            lp.setMargins(20, 0, 20, 0)
            input.layoutParams = lp

            val dialog = AlertDialog.Builder(this)
                .setTitle(getString(R.string.add_comment))
                .setMessage(getString(R.string.add_comment_msg))
                .setView(input)
                .setPositiveButton(
                    br.com.brirovio.util.getString(R.string.send)
                ) { _, _ ->
                    val orderId = ocurrenceLockedData?.password?.getOrNull(0).toString()
                    val comment = input.text.toString()
                    mRevertOcurrenceTask = RevertOcurrenceTask()
                    // The result is handled in onPostExecute, so the dialog button returns at once.
                    mRevertOcurrenceTask?.execute(RevertOcurrenceParams(orderId, comment))
                }
                .setNegativeButton(getString(R.string.pdf_confirm_retry), null)
                .create()

            dialog.show()
        }

        binding.ocurrenceClosePasswordButton.setOnClickListener(){
            // Closing the panel clears the field, so a half-typed code does not survive to the
            // next opening.
            binding.passwordOcurrenceLayout.visibility = View.GONE
            binding.tedPasswordUnlockOcurrence.setText("")
        }

        binding.tedPasswordUnlockOcurrence.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // IME_NULL covers a hardware Enter key and IME_ACTION_DONE covers the soft
                // keyboard's done action. The trimmed input is compared with each code's trimmed
                // text, and any match calls Unblock.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    if(v != null){
                        binding.passwordOcurrenceLayout.visibility = View.GONE
                        val password = v.text.toString()
                        if(ocurrenceLockedData != null){
                            ocurrenceLockedData?.password?.let{
                                it.forEach {id ->
                                    if(password.trim().equals(id.toString().trim())){
                                        Unblock()
                                    }
                                }
                            }
                            showError(getString(R.string.error_invalid_code))

                        }
                    }
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false
            }
        })

        binding.callToClientOcurrenceButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The permission request is made against the activity currently tracked by App,
                // not necessarily this one.
                val context = App.getCurrentActivity()
                // Permission is checked for READ_CALL_LOG, READ_PHONE_STATE and CALL_PHONE but
                // requested for CALL_PHONE; onRequestPermissionsResult checks CALL_PHONE before
                // placing the call.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_CALL_LOG
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.READ_PHONE_STATE
                    ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    callToClientButtonClicked()
                } else {
                    ActivityCompat.requestPermissions(
                        context,
                        permissions,
                        PERMISSIONS_REQUEST
                    )
                }
            }
        })

        binding.closeOcurrenceButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Lock data is cleared, every activity in the task is finished, and MainActivity
                // is started fresh.
                deleteSavedData()
                finishAffinity()
                navigateToMain()
            }
        })
    }

    /**
     * This is the timed release. It resets the locked orders' jobs in the same way as Unblock,
     * then switches the layout to the verified state, leaving only the close button visible.
     */
    fun showFinishOcurrenceLayout() {
        deleteSavedData()
        ocurrenceLockedData?.let{data->
            data.password?.forEach { id ->
                db.routeCheckoutDAO().getJobsByOrderId(id.toLong())?.let {
                    it.forEach { job ->
                        if (job.status == JobEntity.FAIL) {
                            job.status = JobEntity.NOT_CHECKED
                            db.routeCheckoutDAO().updateJob(job)
                            db.routeCheckoutDAO().deleteOccurrencesByJobId(job.jobId)
                        }
                    }
                }
            }
        }


        binding.titleOcurrence.setText(getString(R.string.verified_occurrence))
        binding.unlockedOcurrenceImage.setImageResource(R.drawable.ocurrence_success)
        binding.unlockedOcurrenceMaxTime.visibility = View.GONE
        binding.subtitleOcurrence.visibility = View.GONE
        binding.unlockedOcurrenceButton.visibility = View.GONE
        binding.revertOcurrenceButton.visibility = View.GONE
        binding.chatOcurrenceButton.visibility = View.GONE
        binding.callToClientOcurrenceButton.visibility = View.GONE
        binding.closeOcurrenceButton.visibility = View.VISIBLE

        ULog.send(BrirovioSharedPref.userPhone,"Ocurrence Block - Release from block - Timestamp: ${DateTime.now()}")
        Log.d("Brirovio","Ocurrence Block - Release from block")
    }

    /**
     * Cancelling the countdown first stops a pending onFinish from running the release again. The
     * open-ticket key is removed here even though nothing in this activity sets it.
     */
    fun deleteSavedData() {
        countDownTimer?.cancel()
        BrirovioSharedPref.appOccurrenceLocked.remove()
        BrirovioSharedPref.appOccurrenceLockedData.remove()
        sharedPreferences.edit().remove("PARAM_APP_IS_OCURRENCE_LOCKED_OPEN_TICKET").apply()
        sharedPreferences.edit().remove("PARAM_APP_IS_OCURRENCE_LOCKED_DATETIME").apply()
        sharedPreferences.edit().remove("PARAM_APP_IS_OCURRENCE_LOCKED_FORMATTED_STOP_TIME").apply()
    }

    fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Back finishes the whole task instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * Runs revertOcurrence off the main thread; onPostExecute records success and unblocks, or
     * shows an error.
     */
    inner class RevertOcurrenceTask : AsyncTask<RevertOcurrenceParams, Void, Boolean>() {
        /**
         * An InterruptedException yields false. Other failures are already turned into false
         * inside revertOcurrence.
         */
        override fun doInBackground(vararg params: RevertOcurrenceParams): Boolean {
            return try {
                revertOcurrence(params[0].orderId, params[0].comment)
            } catch (e: InterruptedException) {
                false
            }
        }

        /**
         * This runs on the main thread. Only a true result unblocks, and false or null shows a
         * toast while the lock stays.
         */
        override fun onPostExecute(successSync: Boolean?) {
            mRevertOcurrenceTask = null
            if (successSync == true) {
                revertOcurrenceSuccess = true
                Unblock()
            } else {
                Toast.makeText(
                    this@OcurrenceLockedActivity,
                    getString(R.string.error_reverting_occurrence),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The call is synchronous through OkHttp's execute, so it must stay off the main thread. The
     * stored auth token is sent as the Authorization header as-is.
     */
    private fun revertOcurrence(orderID: String, comment: String): Boolean {
        val path = BrirovioRestService.url + "v1/transition/reverse"

        try {
            val token = BrirovioSharedPref.authToken.get()

            val client = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(getHttpInterceptor())
                .build()

            val body = RevertOcurrenceParams(orderID, comment)
            val gson = GsonBuilder().setPrettyPrinting().create()
            val json = gson.toJson(body)

            val bodyJson =
                json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val request = Request.Builder()
                .url(path)
                .addHeader("Authorization", token.toString())
                .method("POST", bodyJson)
                .build()

            val http = client.newCall(request).execute()

            // A null body becomes the text "null", which contains no "error", so a successful
            // status with no body counts as success. A successful status with a body containing
            // "error" counts as failure.
            val responseBody = http.body?.string().toString()

            // Success only when the call is accepted and the body reports no error
            revertOcurrenceSuccess = http.isSuccessful && (responseBody == "" || !responseBody.contains("error"))
        } catch (e: Exception) {
            // Timeouts, IO errors and serialization errors all end here and report false.
            revertOcurrenceSuccess = false
        }

        return revertOcurrenceSuccess
    }

    /**
     * The interceptor logs full request and response bodies but redacts the Authorization header.
     */
    private fun getHttpInterceptor(): HttpLoggingInterceptor {
        if (httpLoggingInterceptor == null) {
            httpLoggingInterceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                redactHeader("Authorization")
            }
        }

        return httpLoggingInterceptor!!
    }

}
