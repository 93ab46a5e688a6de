/*
 * Collects a phone number for password recovery, validates it, sends it through the shared
 * SignInViewModel and opens the code-entry screen on success. Tapping continue runs
 * validateFields, which passes only the digits of the masked input to sendCode. sendCode runs the
 * request on an IO coroutine and wraps either the response or a classified exception in an
 * ApiCall. Back on the UI thread it hides the progress indicator, then either navigates or shows
 * the error in a toast.
 */
package br.com.brirovio.view.ui.fragment.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.databinding.FragmentSignInForgotPasswordPhoneInputBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.forgotpassword.PhonePostResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.digits
import br.com.brirovio.util.getString
import br.com.brirovio.util.longToast
import br.com.brirovio.util.setMask
import br.com.brirovio.util.ui
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.validate
import br.com.brirovio.view.ui.BrirovioFragment

import com.google.gson.Gson

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

class SignInForgotPasswordPhoneFragment : BrirovioFragment() {

    /**
     * Scoped to the hosting activity, so the same SignInViewModel instance is shared by the other
     * fragments of that activity.
     */
    private val viewModel: SignInViewModel by activityViewModels()

    lateinit var binding: FragmentSignInForgotPasswordPhoneInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = FragmentSignInForgotPasswordPhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signInForgotPasswordPhoneContinue.setOnClickListener {
            validateFields()
        }

        // The mask groups the input as two, five and four digits, so the text contains brackets, a
        // space and a hyphen that are stripped again before sending.
        with(binding.signInForgotPasswordPhoneInput) { setMask("([00]) [00000]-[0000]") }
    }

    private fun validateFields() {
        // When validation fails nothing is sent and no progress is shown.
        if (binding.signInForgotPasswordPhoneInput.validate(Validator.Phone)) {
            sendCode(binding.signInForgotPasswordPhoneInput.getString().digits())
        }
    }

    private fun sendCode(phone: String) {
        launchIO {
            ui { showProgress(true) }

            val call: ApiCall<PhonePostResponse> = try {
                ApiCall(viewModel.sendCode(phone), null)
            } catch (e: Exception) {
                // Network failures, HTTP errors (message taken from the error body when present) and the rest
                val error = when (e) {
                    is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                    is HttpException -> {
                        // If the error body is missing or is not valid BaseResponse JSON,
                        // baseResponse stays null and the toast falls back to the exception's own
                        // HTTP message.
                        val baseResponse = e.response()?.errorBody()?.string()?.let {
                            try {
                                Gson().fromJson(it, BaseResponse::class.java)
                            } catch (e: Exception) {
                                null
                            }
                        }
                        ApiCall.Error.Http(e.code(), baseResponse?.message ?: e.message())
                    }
                    else -> ApiCall.Error.Unknown(e)
                }

                ApiCall(null, error)
            }

            ui {
                showProgress(false)
                // A successful response whose numero is null neither navigates nor shows a toast,
                // leaving the user on this screen.
                call.data?.let { if (it.numero != null) handleResponse(phone) }
                call.error?.let { context.longToast(it.message) }
            }
        }
    }

    /**
     * The phone passed on is the digits-only string, not the masked text.
     */
    private fun handleResponse(phone: String) {
        findNavController().navigate(
            SignInForgotPasswordPhoneFragmentDirections.gotoForgotPasswordCode(
                phone
            )
        )
    }

}
