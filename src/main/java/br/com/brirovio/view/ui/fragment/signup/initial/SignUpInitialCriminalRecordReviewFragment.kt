/*
 * Shows the criminal record image chosen earlier in sign-up and uploads it when the user taps
 * next. The upload runs inside launchIO and wraps either the result or a classified error in
 * ApiCall; UI changes go back through ui. A network error, an HTTP error, or a response whose
 * success flag is false shows a dialog. Otherwise doAuth refreshes user and config, then opens the
 * status screen.
 */
package br.com.brirovio.view.ui.fragment.signup.initial

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import br.com.brirovio.databinding.FragmentSignUpInitialCriminalRecordReviewBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.activity.signup.SignUpActivity
import br.com.brirovio.view.ui.fragment.signup.BaseSignUpFragment
import com.google.gson.Gson
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SignUpInitialCriminalRecordReviewFragment : BaseSignUpFragment() {

	lateinit var binding: FragmentSignUpInitialCriminalRecordReviewBinding

	/**
	 * Scoped to the activity, so driverCreate still holds the data entered in earlier sign-up
	 * steps.
	 */
	val viewModel: SignUpInitialViewModel by activityViewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
		binding = FragmentSignUpInitialCriminalRecordReviewBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val criminalRecordImage = viewModel.driverCreate.third.criminal_record_image
		// When no image string was stored, the image view keeps whatever its layout sets.
		val uri = if (criminalRecordImage != null) {
			Uri.parse(criminalRecordImage)
		} else {
			null
		}

		if (uri != null) {
			binding.signUpCriminalRecordReviewIv.setImageURI(uri)
		}

		binding.signUpCriminalRecordReviewNext.setOnClickListener {
			sendFile()
		}
	}

	private fun sendFile() {
		launchIO {
			ui { showProgress(true) }
			val response = try {
				val result = viewModel.sendCriminalRecordFile()
				ApiCall(result, null)
			} catch (error: Exception) {
				val apiError = when (error) {
					is SocketTimeoutException, is UnknownHostException ->
						ApiCall.Error.Network(error)
					is HttpException -> {
						var parsedError: BaseResponse<*>? = null
						// A parsed server message is preferred; if the body is missing or not
						// valid JSON, the HTTP status message is used instead.
						val errorBody = error.response()?.errorBody()?.string()
						if (errorBody != null) {
							try {
								parsedError = Gson().fromJson(errorBody, BaseResponse::class.java)
							} catch (err: Exception) {
								// Unparseable body: fall back to the HTTP message below
							}
						}
						ApiCall.Error.Http(
							code = error.code(),
							message = parsedError?.message ?: error.message()
						)
					}
					else -> ApiCall.Error.Unknown(error)
				}
				ApiCall(null, apiError)
			}

			fun omitErrorMessage(message: String?): String? {
				// The error's message wins. Without one, a response with success false supplies
				// its own message, and a successful response yields null.
				return message ?: response.data?.let { if (!it.success) it.message else null }
			}

			val errorMessage = omitErrorMessage(response.error?.message)

			ui {
				showProgress(false)
				// A null or blank message counts as success, so an error carrying an empty message
				// still proceeds to doAuth.
				if (errorMessage.isNullOrBlank()) {
					doAuth()
				} else {
					// If the fragment has no context, no dialog is shown.
					context?.let { it.neutralDialog(errorMessage) }
				}
			}
		}
	}

	private fun doAuth() {
		launchIO {
			ui { showProgress(true) }
			viewModel.updateUserAndConfig()
			// goToStatus only runs when the host is a SignUpActivity.
			ui {
				showProgress(false)
				(lifecycleActivity as? SignUpActivity)?.goToStatus()
			}
		}
	}
}
