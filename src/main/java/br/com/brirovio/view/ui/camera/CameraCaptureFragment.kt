/*
 * Captures a photo with CameraX, or lets the user pick an image or PDF, and hands the resulting
 * file to a parent CameraFragment. onViewCreated wires the buttons and picks the lens from the
 * settings. It then starts the camera, which binds preview and capture once the provider future
 * completes, and opens a bottom sheet offering photo or upload. Flash state lives in cameraFlash
 * and is reapplied on every rebind. One output file is reused: each shot deletes it first, and
 * whether it exists afterwards decides success or an error dialog.
 */
package br.com.brirovio.view.ui.camera

import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.BottomSheetBinding
import br.com.brirovio.databinding.FragmentCameraCaptureBinding
import br.com.brirovio.model.service.ULog
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class CameraCaptureFragment : BrirovioFragment(), ImageCapture.OnImageSavedCallback {

    /**
     * Main-thread executor, so the provider listener and the capture callbacks run on the UI
     * thread and can touch views directly.
     */
    private val executor: Executor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    /**
     * Falls back to a default CameraSetting when there are no arguments or the key is absent, as
     * when the fragment is built without newInstance.
     */
    private val settings: CameraSetting by lazy {
        arguments?.getParcelable<CameraSetting>(CAMERA_SETTING_KEY)
            ?: CameraSetting()
    }
    /**
     * Lazy, so the name is fixed once per fragment instance and every shot overwrites the same
     * file; for example, prefix "doc" at millis 1234 gives "doc-1234" with the jpg extension, and
     * a null prefix uses "capture".
     */
    private val outFile: File by lazy {
        val filename = arguments?.getString(IMAGE_PREFIX_KEY) ?: "capture"
        IOUtils.createPersistentFile("$filename-${System.currentTimeMillis()}", "jpg")
    }

    /**
     * Overwritten in onViewCreated from settings.facing and toggled by switchCamera before each
     * rebind.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Set only by bindPreview; while it is null, flash changes and focus taps do nothing to the
     * hardware.
     */
    private var camera: Camera? = null
    /**
     * Null until the first successful bind, and shoot takes no picture while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Starts Off for every new fragment instance; it is not read from settings.
     */
    private var cameraFlash: CameraSetting.Flash = CameraSetting.Flash.Off


    /**
     * Assigned in onCreateView; touching it earlier throws an uninitialized-property error.
     */
    lateinit var binding: FragmentCameraCaptureBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentCameraCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cameraSwitchCamera.setOnClickListener { switchCamera() }
        binding.cameraFlash.setOnClickListener { switchFlash() }
        binding.cameraShoot.setOnClickListener { shoot() }
        cameraSelector = if (settings.facing == CameraSetting.CameraFacing.Back) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }
        // Camera binding completes asynchronously, so the bottom sheet and the parent's
        // instructions dialog open before the preview is live.
        setupOverlay()
        startCamera()
        enableShootButton()
        val cameraFragment = parentFragment as? CameraFragment
        cameraFragment?.showInstructionsDialog()
        openDialogSheet()
    }

    /**
     * Dismisses the parent's instructions dialog shown in onViewCreated.
     */
    override fun onDestroy() {
        val cameraFragment = parentFragment as? CameraFragment
        cameraFragment?.dismissInstructionsDialog()
        super.onDestroy()
    }

    /**
     * With a null overlayRes the overlay view is left as the layout defines it.
     */
    private fun setupOverlay() {
        settings.overlayRes?.let { resId ->
            binding.cameraPreviewOverlay.setImageResource(resId)
        }
    }

    private fun switchCamera() {
        ULog.send("camera_capture", BrirovioSharedPref.userPhone, "Camera capture switchCamera()")
        // The new selector only takes effect through the rebind in startCamera, which also
        // reapplies the current flash state.
        cameraSelector =
            if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                CameraSelector.DEFAULT_FRONT_CAMERA
            } else {
                CameraSelector.DEFAULT_BACK_CAMERA
            }
        startCamera()
    }

    private fun switchFlash() {
        ULog.send("camera_capture", BrirovioSharedPref.userPhone, "Camera capture switchFlash()")
        // False while camera is null or the lens has no flash unit; then both branches below yield
        // null and the flash falls back to Off.
        val supportsFlash = camera?.cameraInfo?.hasFlashUnit() == true

        // Video cycles Off <-> Torch; photo cycles Off -> Auto -> Torch -> On -> Off
        val videoFlashes =
            if (supportsFlash && settings.isVideo && cameraFlash == CameraSetting.Flash.Off) {
                CameraSetting.Flash.Torch
            } else if (supportsFlash && settings.isVideo && cameraFlash == CameraSetting.Flash.Torch) {
                CameraSetting.Flash.Off
            } else {
                null
            }
        // Photo mode cycle, for example Auto goes to Torch and Torch goes to On.
        val commonFlashes = if (supportsFlash && !settings.isVideo) {
            if (cameraFlash == CameraSetting.Flash.Off) {
                CameraSetting.Flash.Auto
            } else if (cameraFlash == CameraSetting.Flash.On) {
                CameraSetting.Flash.Off
            } else if (cameraFlash == CameraSetting.Flash.Torch) {
                CameraSetting.Flash.On
            } else if (cameraFlash == CameraSetting.Flash.Auto) {
                CameraSetting.Flash.Torch
            } else {
                null
            }
        } else {
            null
        }

        // Video mode from Auto or On matches neither branch and resets to Off.
        cameraFlash = when {
            videoFlashes != null -> videoFlashes
            commonFlashes != null -> commonFlashes
            else -> CameraSetting.Flash.Off
        }
        setupFlashView()
        // Torch is continuous light through cameraControl; for the capture itself Torch maps to
        // FLASH_MODE_OFF, so only the torch lights the shot.
        camera?.cameraControl?.enableTorch(cameraFlash == CameraSetting.Flash.Torch)
        imageCapture?.flashMode = when (cameraFlash) {
            CameraSetting.Flash.Off -> ImageCapture.FLASH_MODE_OFF
            CameraSetting.Flash.On -> ImageCapture.FLASH_MODE_ON
            CameraSetting.Flash.Auto -> ImageCapture.FLASH_MODE_AUTO
            CameraSetting.Flash.Torch -> ImageCapture.FLASH_MODE_OFF
        }
    }

    private fun shoot() {
        ULog.send("camera_capture", BrirovioSharedPref.userPhone, "Camera capture shoot()")
        // Deleting first makes outFile.exists() in handleResult reflect only this shot; the result
        // arrives through onImageSaved or onError on the main executor.
        outFile.delete()
        val options = ImageCapture.OutputFileOptions.Builder(outFile).build()
        imageCapture?.takePicture(options, executor, this)
    }

    override fun onError(e: ImageCaptureException) {
        e.printStackTrace()
        handleResult(e)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) = handleResult()

    /**
     * Success is judged by file existence, not by e, so an error that still left a file is
     * reported as captured.
     */
    private fun handleResult(e: Throwable? = null) {
        e?.printStackTrace()
        showProgress(false)
        if (outFile.exists()) {
            (parentFragment as? CameraFragment)?.imageCaptured(outFile)
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.camera_initialization_error_title)
                .setMessage(R.string.image_capture_error)
                .setCancelable(false)
                .setNeutralButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    private fun startCamera() {
        // Each call registers a fresh listener; the Retry button calls this again after a failed
        // bind.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                // Binding is posted to the preview view's queue, and any bind failure shows a
                // dialog offering Retry or Cancel, which defers to the parent's handleCameraError.
                binding.cameraPreviewView.post {
                    try {
                        bindPreview(cameraProvider)
                    } catch (e: Exception) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.camera_initialization_error_title)
                            .setMessage(R.string.camera_initialization_error_message)
                            .setCancelable(false)
                            .setPositiveButton(R.string.retry) { dialog, _ ->
                                dialog.dismiss()
                                startCamera()
                            }
                            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                dialog.dismiss()
                                (parentFragment as? CameraFragment)?.handleCameraError()
                            }
                            .show()
                    }
                }
                // Runs right after posting, so the flash icon shows even before binding finishes
                // or if it fails.
                setupFlashView()
            }
            , executor)
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {

        // Both use cases request 5000x5000, and CameraX picks the closest size the device
        // supports.
        val imgCapture = ImageCapture.Builder().setTargetResolution(Size(TARGET_WIDTH, TARGET_HEIGHT)).build()
        val preview = Preview.Builder().setTargetResolution(Size(TARGET_WIDTH, TARGET_HEIGHT)).build()
        preview.setSurfaceProvider(binding.cameraPreviewView.surfaceProvider)

        // Unbinding first keeps use cases from the previous lens attached only once; the new
        // binding follows viewLifecycleOwner, so the camera stops when the view is destroyed.
        cameraProvider.unbindAll()
        camera = cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, preview, imgCapture)
        imageCapture = imgCapture
        camera?.cameraControl?.enableTorch(cameraFlash == CameraSetting.Flash.Torch)
        imgCapture.flashMode = when (cameraFlash) {
            CameraSetting.Flash.Off -> ImageCapture.FLASH_MODE_OFF
            CameraSetting.Flash.On -> ImageCapture.FLASH_MODE_ON
            CameraSetting.Flash.Auto -> ImageCapture.FLASH_MODE_AUTO
            CameraSetting.Flash.Torch -> ImageCapture.FLASH_MODE_OFF
        }

        setupTapFocus()
        enableShootButton()
    }

    /**
     * Posted so the button is enabled and focused after the current layout pass.
     */
    private fun enableShootButton() {
        binding.root.post {
            binding.cameraShoot.isEnabled = true
            binding.cameraShoot.requestFocus()
        }
    }

    private fun setupTapFocus() {
        // DOWN must be consumed for the view to receive the matching UP; the tap position is taken
        // from UP.
        binding.cameraPreviewView.setOnTouchListener { _, event ->
            var handled = false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    handled = true
                }
                MotionEvent.ACTION_UP -> {
                    handled = true
                    startFocus(event.x, event.y)
                }
            }
            handled
        }
    }

    /**
     * View coordinates are mapped to the camera through the preview's metering point factory;
     * autofocus only, cancelled after 5 seconds, and any failure is only printed.
     */
    private fun startFocus(x: Float, y: Float) {
        try {
            val factory = binding.cameraPreviewView.meteringPointFactory
            val point: MeteringPoint = factory.createPoint(x, y)
            val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build()
            camera?.cameraControl?.startFocusAndMetering(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always visible, even without a flash unit, with one icon per flash state.
     */
    private fun setupFlashView() {
        binding.cameraFlash.visibility = View.VISIBLE
        binding.cameraFlash.setImageResource(
            when (cameraFlash) {
                CameraSetting.Flash.On -> R.drawable.ic_flash_on
                CameraSetting.Flash.Off -> R.drawable.ic_flash_off
                CameraSetting.Flash.Auto -> R.drawable.ic_flash_auto
                CameraSetting.Flash.Torch -> R.drawable.ic_flashlight
            }
        )
    }

    /**
     * Outside taps don't cancel the sheet; "take photo" just dismisses it to reveal the camera,
     * while upload launches the picker and then dismisses.
     */
    private fun openDialogSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        val bottomSheetBinding =  BottomSheetBinding.inflate(layoutInflater)
        bottomSheetBinding.bottomSheetTakePhoto.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetBinding.bottomSheetUpload.setOnClickListener {
            pickFile()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.show()
    }

    /**
     * Registered as a field initializer, during construction, which the Activity Result API needs
     * before the fragment is started.
     */
    private val getContent =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ::handleAttachment)

    /**
     * Only images and PDFs are offered in the document picker.
     */
    private fun pickFile() = getContent.launch(arrayOf("image/*", "application/pdf"))

    /**
     * A null uri (picker cancelled) or a failed copy does nothing; an extension of "pdf" in any
     * case goes to pdfChosen, and anything else is passed on as an image.
     */
    private fun handleAttachment(uri: Uri?) {
        launchIO {
            if (uri != null) {
                IOUtils.copyTempFile(uri)?.let { file ->
                    val isPdf = IOUtils.getFileExtension(uri).equals("pdf", true)
                    if (isPdf) {
                        (parentFragment as? CameraFragment)?.pdfChosen(file)
                    } else {
                        (parentFragment as? CameraFragment)?.imageCaptured(file)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Used for both preview and capture target resolution.
         */
        private const val TARGET_WIDTH = 5000
        private const val TARGET_HEIGHT = 5000

        private const val CAMERA_SETTING_KEY = "CAMERA_SETTING_KEY"
        private const val IMAGE_PREFIX_KEY = "CAMERA_IMAGE_PREFIX_KEY"

        /**
         * A null imagePrefix is stored as is and later replaced by "capture" when outFile is
         * created.
         */
        fun newInstance(settings: CameraSetting, imagePrefix: String?): CameraCaptureFragment {
            val fragment = CameraCaptureFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(CAMERA_SETTING_KEY, settings)
                putString(IMAGE_PREFIX_KEY, imagePrefix)
            }
            return fragment
        }
    }

}
