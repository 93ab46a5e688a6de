/*
 * A camera view that shows a live back-camera preview with a red guide line across its middle,
 * scans each analysis frame for barcodes and passes the decoded raw values to a listener.
 * startPreview fetches the camera provider asynchronously, then bindPreview binds the preview and
 * the shared imageAnalysis to the lifecycle and enables tap-to-focus. Frames are decoded by
 * BarcodeAnalyzer on a single background thread. Non-empty results then pass an AtomicBoolean
 * guard and a ten-second repeat filter before reaching the listener. pauseScan and resumeScan
 * detach and reattach the analyzer on the same imageAnalysis.
 */
package br.com.brirovio.view.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class BarCodeReaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    private var camera: Camera? = null
    /**
     * Time of the last delivered result. Together with lastResults it lets invokeCallback suppress
     * repeats.
     */
    private var lastScanTime = 0L
    private var lastResults: List<String> = listOf()
    private val executor by lazy { ContextCompat.getMainExecutor(context) }
    private val analyzerExecutor by lazy { Executors.newSingleThreadExecutor() }
    private val previewView by lazy { PreviewView(context, attrs) }
    /**
     * The same instance is bound to the camera and used by pauseScan and resumeScan, so attaching
     * or clearing an analyzer takes effect without rebinding.
     */
    private val imageAnalysis by lazy { ImageAnalysis.Builder().build() }
    /**
     * Lets only one result be handled at a time. A result that arrives while another is being
     * handled is dropped, not queued.
     */
    private val processingBarcode = AtomicBoolean(false)
    var listener: ((List<String>) -> Unit)? = null
    var previewStarted: Boolean = false

    init {
        addView(previewView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        addRedLine()
    }

    private fun addRedLine() {
        val viewRed = View(context)
        viewRed.setBackgroundColor(Color.RED)
        // Sizes and margins are raw pixels, so the line is 3 px thick on every screen density.
        val l =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3)
                .apply {
                    gravity = Gravity.CENTER_VERTICAL
                    marginStart = 30
                    marginEnd = 30
                }
        addView(viewRed, l)
    }

    fun startPreview(
        lifecycleOwner: LifecycleOwner,
        listener: (List<String>) -> Unit
    ) {
        previewStarted = true
        this.listener = listener
        // The provider arrives through a future, so binding runs in a listener on the main
        // executor once it is ready.
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            val cameraProvider = future.get()
            bindPreview(lifecycleOwner, cameraProvider)
        }, executor)
    }

    private fun bindPreview(
        lifecycleOwner: LifecycleOwner,
        cameraProvider: ProcessCameraProvider
    ) {
        val size = Size(TARGET_WIDTH, TARGET_HEIGHT)
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        val preview = Preview.Builder()
            .setTargetResolution(size)
            .build()
            .apply {
                resumeScan()
                setSurfaceProvider(previewView.surfaceProvider)
            }

        // Clears use cases from any earlier bind, so calling startPreview again does not stack a
        // second binding.
        cameraProvider.unbindAll()
        camera =
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)

        setupTapFocus()
    }

    private fun invokeCallback(result: List<String>) {
        // A result passes if ten seconds have elapsed or the list differs, compared element by
        // element in order. Example: ["A"] at 0 s is delivered, ["A"] at 3 s is dropped, ["B"] at
        // 4 s is delivered, ["B"] at 12 s is dropped (8 s after 4 s) and ["B"] at 15 s is
        // delivered.
        if (System.currentTimeMillis() - lastScanTime >= SCAN_THRESHOLD || lastResults != result) {
            lastScanTime = System.currentTimeMillis()
            lastResults = result
            listener?.invoke(result)
        }
    }

    fun pauseScan() {
        imageAnalysis.clearAnalyzer()
    }

    fun resumeScan() {
        // Replaces whatever analyzer is currently set, so repeated calls leave one analyzer in
        // place.
        imageAnalysis.setAnalyzer(analyzerExecutor, BarcodeAnalyzer {
            if (processingBarcode.compareAndSet(false, true)) {
                if (it.isNotEmpty()) {
                    try {
                        // Exceptions from the listener are swallowed here, so the flag below is
                        // always reset and scanning continues.
                        invokeCallback(it)
                    } catch (e: Exception) {
                    }
                }
                processingBarcode.set(false)
            }
        })
    }

    private fun setupTapFocus() {
        previewView.setOnTouchListener { v, event ->
            return@setOnTouchListener when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Consuming ACTION_DOWN keeps the view receiving the gesture, so ACTION_UP
                    // arrives and triggers focus.
                    true
                }
                MotionEvent.ACTION_UP -> {
                    startFocus(event.x, event.y)
                    true
                }
                else -> false
            }
        }
    }

    private fun startFocus(x: Float, y: Float) {
        try {
            val factory = this.previewView.meteringPointFactory
            val point = factory.createPoint(x, y)
            // Autofocus only, at the touched point. After 5 seconds the camera returns to its
            // automatic focus.
            val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                .setAutoCancelDuration(5, TimeUnit.SECONDS)
                .build()
            camera?.cameraControl?.startFocusAndMetering(action)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class BarcodeAnalyzer(
        private val cb: (List<String>) -> Unit
    ) : ImageAnalysis.Analyzer {
        private val scanner = BarcodeScanning.getClient()
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {
            val mediaImage = imageProxy.image
            if (mediaImage != null) {
                val image =
                    InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                scanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        val codes = mutableListOf<String>()
                        for (barcode in barcodes) {
                            val rawValue = barcode.rawValue
                            if (rawValue != null) codes.add(rawValue)
                        }
                        cb.invoke(codes)
                    }
                    .addOnFailureListener { }
                    .addOnCompleteListener { imageProxy.close() }
            }
        }
    }

    companion object {
        private val SCAN_THRESHOLD = TimeUnit.SECONDS.toMillis(10)
        const val TARGET_HEIGHT = 800
        /**
         * Requested for the preview only. imageAnalysis uses its builder defaults.
         */
        const val TARGET_WIDTH = 800
    }
}
