/*
 * Captures or reloads the driver's proof-of-residence photo through the shared camera screen. A
 * path already held by the activity-scoped view model is reused; otherwise the image is
 * downloaded. A finished capture is copied, stored in the view model, and followed by navigation
 * to the address screen.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestAPIHelper
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.camera.CameraFragment
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class SignUpAddressCameraFragment: CameraFragment() {
    /**
     * Scoped to the activity, so it is shared with the other sign-up screens hosted there.
     */
    val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun getImageFilePrefix(): String = "residence_proof_image"

    /**
     * Any error, including a null one, just returns to the previous destination without showing
     * anything.
     */
    override fun handleError(e: Exception?) {
        findNavController().navigateUp()
    }

    override suspend fun fetchOriginalImage(): File? {
        viewModel.driverCreateImages.residencePath?.let {
            return File(it)
        } ?: run {
            val user = BrirovioSharedPref.user.get()
            // The plain let runs even when the chain yields null, so the download is tried
            // whenever no local path exists.
            user?.address_info?.residence_proof_image.let {
                return when (val result = BrirovioRestAPIHelper.downloadFile("residence_proof_image")){
                    is Pair<ApiCall.Error?, File?> -> {
                        // A null error means success and the file is returned; an error or a
                        // non-Pair result gives null.
                        if (result.first == null){
                            result.second as File
                        }else{
                            null
                        }
                    }
                    else -> null
                }
            }
        }
    }

    override fun handleResult(file: File) {
        saveProofOfResidence(file)
    }

    private fun saveProofOfResidence(file: File){
        val streamResidence: InputStream = FileInputStream(file)
        val filename = getImageFilePrefix()
        // The copy is named from the prefix above and keeps the source file's extension, which is
        // taken from its file URI.
        val fileOut = IOUtils.copyFile(streamResidence, filename, IOUtils.getFileExtension(Uri.fromFile(file)))
        viewModel.saveProofOfResidence(fileOut)

        // Navigation happens only after the copy has been handed to the view model.
        findNavController().navigate(
            SignUpAddressCameraFragmentDirections.navigateToAddress()
        )
    }
}
