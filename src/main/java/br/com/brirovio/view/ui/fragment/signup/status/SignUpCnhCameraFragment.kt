/*
 * Captures or reloads the driver's license (CNH) photo through the shared camera screen, with a
 * CNH-shaped overlay and an instruction dialog. The captured file goes through CNH validation, and
 * only a result that is a DriverLicenseOCR is kept. That result's image is copied under the
 * "cnh_image" prefix and saved in the activity-scoped view model. The OCR result is then passed as
 * the argument to the next screen.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.net.Uri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestAPIHelper
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.ocr.DriverLicenseOCR
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.camera.CameraFragment
import br.com.brirovio.view.ui.camera.CameraSetting
import br.com.brirovio.view.ui.camera.CameraValidation
import br.com.brirovio.view.ui.camera.DialogInstructionsSetting
import br.com.brirovio.view.ui.camera.ValidationResult
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class SignUpCnhCameraFragment: CameraFragment() {

    val viewModel: SignUpStatusViewModel by activityViewModels()

    /**
     * Texts are resolved through the util getString helper; the third instruction reuses the
     * generic camera text.
     */
    override fun getInstructionsSetting() = DialogInstructionsSetting(
        title = br.com.brirovio.util.getString(R.string.camera_instructions_cnh_title),
        firstInstruction = br.com.brirovio.util.getString(R.string.camera_instructions_cnh_1),
        secondInstruction = br.com.brirovio.util.getString(R.string.camera_instructions_cnh_2),
        thirdInstruction = br.com.brirovio.util.getString(R.string.camera_instructions_default),
        documentRes =  R.drawable.ic_cnh_min,
    )

    override fun getSettings() = CameraSetting(
        overlayRes = R.drawable.ic_mascara_cnh
    )

    override fun getValidation(file: File) = CameraValidation.Cnh(file, 3)

    override fun getImageFilePrefix(): String = "cnh_image"

    /**
     * Errors are not shown; the fragment just returns to the previous destination.
     */
    override fun handleError(e: Exception?) {
        findNavController().navigateUp()
    }

    override suspend fun fetchOriginalImage(): File? {
        // A path already held by the view model is reused without any network call.
        viewModel.driverCreateImages.cnhPath?.let {
            return File(it)
        } ?: run {
            val user = BrirovioSharedPref.user.get()
            // The plain let runs even if the license image field is null, so the "cnh_image"
            // download is tried whenever no local path exists.
            user?.license_info?.cnh_image.let {
                return when (val result = BrirovioRestAPIHelper.downloadFile("cnh_image")){
                    is Pair<ApiCall.Error?, File?> -> {
                        // Success is signalled by a null error, and then the file is returned; any
                        // other outcome gives null.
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

    /**
     * Results of any other type are dropped, so nothing is saved and no navigation happens.
     */
    override fun handleResult(validationResult: ValidationResult) {
        (validationResult as? DriverLicenseOCR)?.let {
            saveCNH(it)
        }
    }

    private fun saveCNH(imageValidationResult: DriverLicenseOCR){
        // The OCR result carries the validated image file, which is copied while the source file
        // is left in place.
        val file = imageValidationResult.file
        val streamResidence: InputStream = FileInputStream(file)
        val filename = getImageFilePrefix()
        val fileOut = IOUtils.copyFile(streamResidence, filename, IOUtils.getFileExtension(Uri.fromFile(file)))
        viewModel.saveCNHImage(fileOut)

        // The whole OCR result is passed on as the navigation argument.
        findNavController().navigate(
            SignUpCnhCameraFragmentDirections.navigateToSignUpCnhFragment(
                imageValidationResult
            )
        )
    }
}
