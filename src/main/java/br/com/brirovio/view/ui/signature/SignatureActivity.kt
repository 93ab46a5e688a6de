/*
 * Lets the user draw a signature and returns it to the caller as an image file. The finish button
 * passes the overlay's drawing cache to the presenter, which writes a PNG and calls goToBackView
 * with its Uri. That puts the Uri in the result intent and closes the screen, while cancel closes
 * it without setting a result.
 */
package br.com.brirovio.view.ui.signature

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.databinding.ActivitySignatureComponentBinding

class SignatureActivity : AppCompatActivity(), SignatureView {

    companion object{
        const val REQUEST_CODE = 1030
        /**
         * Key under which goToBackView stores the file Uri in the result intent.
         */
        const val RESULT_EXTRA_PARAM_FILE = "RESULT_EXTRA_PARAM_FILE"
    }

    private var presenter : SignaturePresenter? = null
    private val binding : ActivitySignatureComponentBinding by lazy { ActivitySignatureComponentBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        instancePresenter()
        configureGesture()
        configureListeners()
    }

    private fun instancePresenter() {
        presenter = SignaturePresenter(this, this@SignatureActivity)
    }

    /**
     * Enabled so that drawingCache, read by the finish button, returns a bitmap of the drawn
     * strokes.
     */
    private fun configureGesture() = binding.gestureOverlayView?.apply { isDrawingCacheEnabled = true }

    private fun configureListeners() {
        binding.cancelButton?.setOnClickListener { finish() }
        binding.clearButton?.setOnClickListener { binding.gestureOverlayView?.clear(false) }
        binding.finishButton?.setOnClickListener {
            binding.gestureOverlayView?.let { gestureOverlayView ->
                presenter?.save(gestureOverlayView.drawingCache)
            }
        }
    }

    override fun goToBackView(fileUri : Uri) {
        // The Parcelable cast selects the putExtra overload that stores the Uri as a Parcelable.
        val responseIntent = Intent().apply { putExtra(RESULT_EXTRA_PARAM_FILE, fileUri as Parcelable) }
        setResult(Activity.RESULT_OK, responseIntent)
        finish()
    }


}
