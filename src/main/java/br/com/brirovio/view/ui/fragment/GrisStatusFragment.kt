/*
 * Shows a fixed "under analysis" status screen during signup, with a button that opens a support
 * ticket and a back action replaced by a logout confirmation. Choosing yes in that dialog runs
 * logout inside launchIO. Logout calls the shared view model's deleteToken and turns any thrown
 * exception into an ApiCall error. Progress and navigation changes go through ui. Local user data
 * is cleared and sign-in opened only when the error message is null or blank; otherwise the
 * message appears in a neutral dialog.
 */
package br.com.brirovio.view.ui.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentGrisStatusBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.ULog
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.getString as getAppString
import br.com.brirovio.util.getStringArray
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import br.com.brirovio.view.ui.fragment.signup.status.SignUpStatusViewModel

import com.google.gson.Gson

import okhttp3.ResponseBody

import retrofit2.HttpException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

class GrisStatusFragment : BaseSignUpFragment() {
    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments of that
     * activity rather than created per fragment.
     */
    val viewModel: SignUpStatusViewModel by activityViewModels()
    lateinit var binding: FragmentGrisStatusBinding

    /**
     * The return type is narrowed to NestedScrollView, which holds only while the layout's root
     * stays that view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        binding = FragmentGrisStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatus()

        // Tied to viewLifecycleOwner, so the callback goes away with the view; while it is
        // registered it consumes back presses, so back always asks about logout instead of leaving
        // the screen.
        lifecycleActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            showLogoutDialog()
        }
    }

    private fun setStatus() {
        val statusIcon = binding.grisStatusInclude.statusIcon
        statusIcon.setImageResource(R.drawable.ic_outline_info_24)
        statusIcon.setColorFilter(ContextCompat.getColor(statusIcon.context, R.color.color_waiting_status))
        binding.grisStatusInclude.statusTitle.text = getAppString(R.string.gris_status_analysis)
        binding.grisStatusInclude.statusDescription.text = getAppString(R.string.gris_status_update_info)

        binding.grisStatusTitle.text = getAppString(R.string.gris_status_title)
        binding.grisStatusDescription.text = getAppString(R.string.gris_status_description)

        binding.grisStatusButton.setOnClickListener {
            openTicket()
        }
    }

    private fun openTicket() {
        // The ticket subject is the last entry of help_subjects, so reordering that array changes
        // the subject sent.
        ZendeskUtil.openTicket(
            getStringArray(R.array.help_subjects).last(),
            requireContext(),
            getAppString(R.string.gris_ticket_msg),
            false
        )
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.logout_dialog_gris_title)
            setMessage(R.string.logout_dialog_gris_message)

            setPositiveButton(getAppString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                logout()
            }
            setNegativeButton(getAppString(R.string.no)) { di, _ -> di.dismiss() }

        }.show()
    }

    private fun logout() {
        launchIO {
            // UI work is wrapped in ui because this block runs inside launchIO.
            ui { showProgress(true) }

            ULog.send(BrirovioSharedPref.userPhone, "logout")

            // On success the ApiCall holds the body with a null error; any exception yields a null
            // body and a classified error instead.
            val apiCall = try {
                ApiCall<ResponseBody>(viewModel.deleteToken(), null)
            } catch (exception: Exception) {
                val error: ApiCall.Error = when (exception) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(exception)
                    is HttpException -> {
                        // The error body is parsed as BaseResponse, and a body that fails to parse
                        // becomes null, so the message falls back to the exception's own. For
                        // example, a 401 with an unparseable body gives Http(401,
                        // exception.message()).
                        val response = exception.response()?.errorBody()?.string()?.let {
                            try { Gson().fromJson(it, BaseResponse::class.java) }
                            catch (exception: Exception) { null }
                        }
                        ApiCall.Error.Http(exception.code(), response?.message ?: exception.message())
                    }
                    else -> {
                        ApiCall.Error.Unknown(exception)
                    }
                }

                ApiCall<ResponseBody>(null, error)
            }

            // Success is judged only by this message, so an error whose message is null or blank
            // is handled as a completed logout.
            val errorMessage = apiCall.error?.message

            ui {
                showProgress(false)
                if (errorMessage.isNullOrBlank()) {
                    // Store then clear run in this order before navigation; the safe cast means no
                    // navigation happens unless the host is a SignUpActivity.
                    BrirovioRestService.storeUserData()
                    BrirovioRestService.clearUserData()
                    (lifecycleActivity as? SignUpActivity)?.gotoSignIn()
                } else {
                    requireContext().neutralDialog(errorMessage)
                }
            }
        }
    }
}
