/*
 * Configures the shared camera screen for photographing the vehicle document: the overlay, the
 * image file prefix and the instruction dialog texts. Before capture it supplies an existing
 * image. It first uses a path already held by the activity-scoped status view model. Otherwise it
 * downloads the image for the stored user's first vehicle. A captured file is copied under this
 * screen's prefix and stored in the view model, and the flow then moves to the vehicle document
 * screen. Any error navigates up.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.model.service.BrirovioRestAPIHelper
import br.com.brirovio.util.IOUtils
import br.com.brirovio.view.ui.camera.CameraFragment
import br.com.brirovio.view.ui.camera.CameraSetting
import br.com.brirovio.view.ui.camera.DialogInstructionsSetting
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import java.io.File

class SignUpVehicleDocumentCameraFragment : CameraFragment() {
    val viewModel: SignUpStatusViewModel by activityViewModels()

    override fun getSettings() = CameraSetting(
        overlayRes = R.drawable.ic_mascara_crlv
    )

    override fun getImageFilePrefix() = "vehicle_document_image"
    override fun getInstructionsSetting() = DialogInstructionsSetting(
        title = br.com.brirovio.util.getString(R.string.camera_instructions_crlv_title),
        firstInstruction = br.com.brirovio.util.getString(R.string.camera_instructions_crlv),
        secondInstruction = br.com.brirovio.util.getString(R.string.camera_instructions_default),
        documentRes = R.drawable.ic_crlv_min
    )

    override suspend fun fetchOriginalImage(): File? {
        // A path already held in the view model returns at once, with no download.
        viewModel.driverCreateImages.crlvPath?.let { path -> return File(path) }

        // Yields null when there is no stored user, no vehicle list, or an empty one.
        return BrirovioSharedPref.user.get()?.vehicles_info?.firstOrNull()?.let { vehicle ->
            val (ex, file) = BrirovioRestAPIHelper.downloadFile(
                endPoint = "document_image",
                id = vehicle.id.toString(),
            )
            // The return is non-local, so a download error makes fetchOriginalImage itself return
            // null.
            if (ex != null) return null else file
        }
    }

    /**
     * Saves the vehicle document image and navigates to the vehicle document screen
     */
    override fun handleResult(file: File) {
        saveVehicleDocument(file)
    }

    private fun saveVehicleDocument(file: File) {
        val inputStream = file.inputStream()
        // The copy keeps the source file's extension.
        val vehicleDocumentFile = IOUtils.copyFile(
            stream = inputStream,
            fileNamePrefix = getImageFilePrefix(),
            extension = IOUtils.getFileExtension(file.toUri()),
        )
        viewModel.saveVehicleDocumentImage(vehicleDocumentFile)
        findNavController().navigate(
            SignUpVehicleDocumentCameraFragmentDirections.navigateToVehicleDocument()
        )
    }

    override fun handleError(e: Exception?) {
        findNavController().navigateUp()
    }

}
