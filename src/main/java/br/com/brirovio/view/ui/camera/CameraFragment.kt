/*
 * Runs a document-capture flow inside one container view by swapping child fragments for capture,
 * crop, confirmation and PDF confirmation. When the view is created it checks the required
 * permissions. It then shows either an existing original file or a fresh capture screen. The
 * public methods move the flow forward by replacing the child fragment. Picked non-PDF files can
 * go through OCR validation, whose attempt counter lives on this fragment. Results and errors go
 * to the host activity only when it is a CameraActivity. Subclasses override the open methods to
 * supply settings, the file prefix, instructions, a prior image and the validation rule.
 */
package br.com.brirovio.view.ui.camera

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentCameraBinding
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.ocr.DriverLicenseOCR
import br.com.brirovio.util.ocr.RgOCR
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.custom.CropImageView
import br.com.brirovio.view.ui.pdf.PdfConfirmFragment
import java.io.File

open class CameraFragment : BrirovioFragment() {
    companion object {
        private const val CAMERA_SETTING_KEY = "CAMERA_SETTING_KEY"
        private val IMAGE_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
        )
        /**
         * Camera plus microphone permission, required for every capture type other than Image.
         */
        private val VIDEO_PERMISSIONS = IMAGE_PERMISSIONS + arrayOf(
            Manifest.permission.RECORD_AUDIO,
        )


        fun newInstance(setting: CameraSetting) = CameraFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CAMERA_SETTING_KEY, setting)
            }
        }
    }

    private lateinit var binding: FragmentCameraBinding

    /**
     * Counts validation runs for the fragment's lifetime and is never reset here. Once it reaches
     * skipScoreCheckAfterAttempts, every later result is accepted. For example, with a limit of 3
     * the third attempt passes whatever its score.
     */
    private var validationCount = 0

    /**
     * Created as a property initializer so the launcher is registered before the fragment starts,
     * as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ::handlePermissionResult)

    /**
     * Uses a default CameraSetting when no arguments were set, for example when a subclass is
     * created without newInstance.
     */
    open fun getSettings(): CameraSetting =
        arguments?.getParcelable<CameraSetting>(CAMERA_SETTING_KEY) ?: CameraSetting()

    /**
     * Caches the first getSettings() result. The JvmName keeps this property's getter from
     * clashing with the getSettings() method on the JVM.
     */
    @get:JvmName("cachedSettings")
    private val settings by lazy { getSettings() }

    open fun getImageFilePrefix() = "capture"

    private val requiredPermissions: Array<String> by lazy {
        when (settings.type) {
            CameraSetting.CaptureType.Image -> IMAGE_PERMISSIONS
            else -> VIDEO_PERMISSIONS
        }
    }

    /**
     * Recomputed on every read, so it reflects grants made since the last check.
     */
    private val notGrantedPermissions: List<String>
        get() = requiredPermissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }

    private var instructionsDialog: CameraInstructionsDialog? = null

    open fun getInstructionsSetting(): DialogInstructionsSetting? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = FragmentCameraBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner starts hidden and is shown only while validation runs.
        showProgressIndicator(false)

        checkPermissions()
    }

    private fun checkPermissions() {
        val notGranted = notGrantedPermissions
        if (notGranted.isEmpty()) {
            showCameraPreview()
        } else {
            requestPermissionLauncher.launch(notGranted.toTypedArray())
        }
    }

    /**
     * The per-permission map is ignored and the real grant state is queried again. On refusal,
     * "yes" repeats the request and "no" reports an error with no exception.
     */
    private fun handlePermissionResult(result: Map<String, Boolean>) {
        if (notGrantedPermissions.isEmpty()) {
            showCameraPreview()
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.camera_permission_error_title)
                .setMessage(R.string.camera_permission_error_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes) { _, _ -> checkPermissions() }
                .setNegativeButton(android.R.string.no) { _, _ -> handleError(null) }
                .show()
        }
    }

    /**
     * The prior image is fetched in the IO block, while the transaction runs back in the ui block.
     * An existing non-empty file goes to confirmation: a PDF (extension matched
     * case-insensitively) gets the PDF screen, anything else the image confirm screen. A missing
     * or empty file falls through to a new capture.
     */
    private fun showCameraPreview() {
        launchIO {
            val original = fetchOriginalImage()
            ui {
                val fragment: BrirovioFragment = original?.takeIf { it.exists() && it.length() > 0 }
                    ?.let { file ->
                        val uri = Uri.fromFile(file)

                        if (IOUtils.getFileExtension(uri).equals("pdf", ignoreCase = true)) {
                            PdfConfirmFragment.newInstance(file)
                        } else {
                            CameraConfirmFragment.newInstance(file, null, null, settings.displayCropOption)
                        }
                    }
                    ?: CameraCaptureFragment.newInstance(settings, getImageFilePrefix())

                childFragmentManager.beginTransaction()
                    .replace(R.id.cameraContainer, fragment)
                    .commit()
            }
        }
    }

    /**
     * Restarts capture with the same settings and prefix, discarding whatever screen is in the
     * container.
     */
    fun takeNewPhoto() {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cameraContainer,
                CameraCaptureFragment.newInstance(settings, getImageFilePrefix())
            )
            .commit()
    }

    fun imageCaptured(file: File) {
        // Cropping applies only when settings.crop is set and the file is not a PDF; every other
        // case goes straight to confirmation.
        val fragment = if (settings.crop) {
            val uri = Uri.fromFile(file)
            if (IOUtils.getFileExtension(uri) != "pdf") {
                CameraCropFragment.newInstance(file, null)
            } else {
                CameraConfirmFragment.newInstance(file, null, null, settings.displayCropOption)
            }
        } else {
            CameraConfirmFragment.newInstance(file, null, null, settings.displayCropOption)
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.cameraContainer, fragment)
            .commit()
    }

    fun pdfChosen(file: File) {
        childFragmentManager.beginTransaction()
            .replace(R.id.cameraContainer, PdfConfirmFragment.newInstance(file))
            .commit()
    }

    fun showCrop(original: File, croppingPoints: CropImageView.Points?) {
        childFragmentManager.beginTransaction()
            .replace(R.id.cameraContainer, CameraCropFragment.newInstance(original, croppingPoints))
            .commit()
    }

    /**
     * cropped may be null. The original, the cropped file and the crop points are all handed to
     * the confirm screen.
     */
    fun imageCropped(original: File, cropped: File?, croppingPoints: CropImageView.Points?) {
        childFragmentManager.beginTransaction()
            .replace(
                R.id.cameraContainer,
                CameraConfirmFragment.newInstance(original, cropped, croppingPoints, settings.displayCropOption)
            )
            .commit()
    }

    /**
     * Reports a camera failure to the host as an error with no exception.
     */
    fun handleCameraError() {
        handleError(null)
    }

    internal fun showProgressIndicator(show: Boolean) {
        binding.cameraProgress.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Increments the attempt counter and shows the spinner before the OCR call, which can take a
     * while.
     */
    private fun validateImage(validation: CameraValidation) {
        launchIO {
            validationCount++
            ui { showProgressIndicator(true) }

            // Cnh and VehicleDoc both use DriverLicenseOCR on one file; Rg reads both its front
            // and back files.
            val result = when (validation) {
                is CameraValidation.Cnh -> DriverLicenseOCR.fromOCR(validation.file)
                is CameraValidation.Rg -> RgOCR.fromOCR(validation.frontFile, validation.backFile)
                is CameraValidation.VehicleDoc -> DriverLicenseOCR.fromOCR(validation.file)
            }

            // Accepted on a high enough score, or once enough attempts were made
            val isValid = result.getScore() >= validation.minimumScore ||
                    validationCount >= validation.skipScoreCheckAfterAttempts

            // Back on the UI, the spinner is hidden before either the result is forwarded or the
            // failure dialog appears.
            ui {
                showProgressIndicator(false)
                if (isValid) {
                    handleResult(result)
                } else {
                    showValidationFailed()
                }
            }
        }
    }

    /**
     * Only closes itself, so the user must pick or capture again to retry.
     */
    internal fun showValidationFailed() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.validation_failed)
            .setMessage(R.string.validation_failed_message)
            .setPositiveButton(android.R.string.ok) { dialog,_ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Does nothing unless a subclass supplies instructions. The dialog is kept so
     * dismissInstructionsDialog can close it later.
     */
    fun showInstructionsDialog() {
        getInstructionsSetting()?.let { setting ->
            instructionsDialog = CameraInstructionsDialog(requireContext(), setting)
            instructionsDialog?.show()
        }
    }

    fun dismissInstructionsDialog() {
        instructionsDialog?.dismiss()
    }

    /**
     * The default null means there is no prior file, so the flow opens on the capture screen.
     */
    open suspend fun fetchOriginalImage(): File? = null

    open fun getValidation(file: File): CameraValidation? = null

    /**
     * PDFs skip validation. Other files are validated only when getValidation returns non-null;
     * otherwise the file is passed on unchanged.
     */
    fun imagePicked(file: File) {
        val validationRequired = Uri.fromFile(file).let {
            IOUtils.getFileExtension(it) != "pdf"
        }

        val validation = if(validationRequired) {
            getValidation(file)
        } else {
            null
        }

        if (validation == null) {
            handleResult(file)
        } else {
            validateImage(validation)
        }
    }

    /**
     * Delivered only when the host activity is a CameraActivity; otherwise the result is dropped
     * silently.
     */
    open fun handleResult(validationResult: ValidationResult) {
        (lifecycleActivity as? CameraActivity)?.handleResult(validationResult)
    }

    open fun handleResult(file: File) {
        (lifecycleActivity as? CameraActivity)?.handleResult(file)
    }

    open fun handleError(e: Exception?) {
        (lifecycleActivity as? CameraActivity)?.handleError(e)
    }
}
