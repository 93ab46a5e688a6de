/*
 * Front-camera selfie step of driver sign-up. A captured photo is copied to a "face_photo" file,
 * stored in the shared view model and uploaded. Then the user's personal info is sent through
 * editDriver, and the screen moves on to the status manager. When the upload leaves no sent face
 * photo URL, a try-again dialog lets the user re-upload through tryAgain. numberOfTries counts
 * those retries across calls.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestAPIHelper
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.neutralDialog
import br.com.brirovio.util.tryAgainDialog
import br.com.brirovio.util.ui
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.camera.CameraFragment
import br.com.brirovio.view.ui.camera.CameraSetting

import java.io.File

class SignUpSelfieCameraFragment : CameraFragment() {

    /**
     * Scoped to the activity, so the face photo, driverCreate data and driverCreateImages are
     * shared with the other sign-up screens.
     */
    val viewModel by activityViewModels<SignUpStatusViewModel>()
    private var isLoadingImage = false
    /**
     * Raised only in tryAgain; once it equals 3, saveFacePhotoFile shows the try-again-later
     * message and stops there.
     */
    private var numberOfTries = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.checkImages()
    }

    private fun checkImages() = launchIO {
        isLoadingImage = true
        isLoadingImage = false
    }

    override fun getSettings() = CameraSetting(
        facing = CameraSetting.CameraFacing.Front
    )

    /**
     * The copy is named with getImageFilePrefix and keeps the captured file's extension, taken
     * from its file Uri.
     */
    override fun handleResult(file: File) {
        val stream = file.inputStream()

        val facePhoto = IOUtils.copyFile(
            stream,
            getImageFilePrefix(),
            IOUtils.getFileExtension(Uri.fromFile(file))
        )

        saveFacePhotoFile(facePhoto)
    }

    /**
     * Runs on the IO dispatcher, so every dialog below is posted back through ui.
     */
    private fun saveFacePhotoFile(file: File) = launchIO {
        viewModel.saveFacePhoto(file)
        isLoadingImage = true
        viewModel.uploadFacePhotoFile()
        isLoadingImage = false

        if (numberOfTries == 3) {
            ui { context?.neutralDialog(br.com.brirovio.util.getString(R.string.try_again_later_msg)) }
        } else if (isLoadingImage) {
            ui { context?.neutralDialog(br.com.brirovio.util.getString(R.string.try_again_msg)) }
        } else {
            val personalInfo = (viewModel.driverCreate.second as User).personal_info
            // The upload counts as done only when User.isSentUrl accepts face_photo; otherwise the
            // user is offered a retry.
            val isFacePhotoURLNull = User.isSentUrl(personalInfo?.face_photo).not()
            if (isFacePhotoURLNull) {
                ui { showTryAgainDialog() }
            } else {
                savePersonalInfo()
            }
        }
    }

    private fun showTryAgainDialog() {
        context?.tryAgainDialog(br.com.brirovio.util.getString(R.string.try_again_msg), ::tryAgain)
    }

    /**
     * Sends a fresh User holding only personal_info. An error message is taken from the call error
     * first, else from the response message when success is not true. A null or blank message
     * counts as success and navigates forward.
     */
    private fun savePersonalInfo() = launchIO {
        val user = User()
        user.personal_info = (viewModel.driverCreate.second as User).personal_info
        ui { showProgress(true) }
        val callResponse = ApiCall.api {
            this@SignUpSelfieCameraFragment.viewModel.editDriver(user)
        }
        val error = callResponse.error
        val message = error?.message
            ?: if (callResponse.data?.success == true) null else callResponse.data?.message

        ui {
            showProgress(false)
            if (message.isNullOrBlank()) {
                findNavController().navigate(
                    SignUpSelfieCameraFragmentDirections.navigateToStatusManager()
                )
            } else context?.neutralDialog(message)
        }
    }

    private fun tryAgain() = launchIO {
        ui { showProgress(true) }
        // A null result is treated as a failed upload.
        val directory = viewModel.uploadFacePhotoFile()
        ui {
            if (directory == null) {
                context?.neutralDialog(br.com.brirovio.util.getString(R.string.try_again_msg))
            } else savePersonalInfo()
            showProgress(false)
        }
        // Incremented after the UI work is posted, whatever the upload outcome.
        numberOfTries += 1
    }

    /**
     * Prefers the locally saved face photo path, and otherwise downloads "face_photo" from the
     * API. Returns null when the download reports an error.
     */
    override suspend fun fetchOriginalImage(): File? {
        val existingFile = viewModel.driverCreateImages.facePhotoPath
        return if (existingFile != null) {
            File(existingFile)
        } else {
            BrirovioSharedPref.user.get()?.personal_info?.let { info ->
                info.face_photo
            }
            val (e, data) = BrirovioRestAPIHelper.downloadFile("face_photo")
            if (e != null) {
                null
            } else data
        }
    }

    override fun getImageFilePrefix(): String = "face_photo"

    /**
     * Any camera error leaves this screen by navigating up.
     */
    override fun handleError(e: Exception?) {
        findNavController().navigateUp()
    }
}
