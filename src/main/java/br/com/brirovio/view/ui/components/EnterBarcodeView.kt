/*
 * Shows a panel for typing a barcode by hand. Tapping close hides it, and the keyboard's done
 * action sends the typed text to the listener, clears the field and hides the view. show() makes
 * the view visible. On a later message it places the inner layout one height below its resting
 * spot and animates it back up over 350 ms.
 */
package br.com.brirovio.view.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.RelativeLayout
import br.com.brirovio.databinding.LayoutEnterCodeViewBinding

class EnterBarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnEnterBarcodeListener {
        fun onBarcodeNumberTextWrite(number: String)
    }

    private val binding = LayoutEnterCodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener : OnEnterBarcodeListener? = null

    init {
        configureListener()
    }

    private fun configureListener() {
        binding.closeEnterBarcodeButton.setOnClickListener {
            hide()
        }

        binding.barcodeNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == IME_ACTION_DONE) {
                // With no listener set, the text is dropped, but the field is still cleared and
                // the view still hidden.
                listener?.onBarcodeNumberTextWrite(binding.barcodeNumber.text.toString())
                binding.barcodeNumber.setText("")
                hide()
            }
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs.
            false
        }
    }

    fun hide() {
        // INVISIBLE keeps the view in layout, so the inner layout keeps a measured height for the
        // next show().
        visibility = View.INVISIBLE
    }

    fun show() {
        visibility = View.VISIBLE
        // Posted so the height is read after the visibility change. A zero height would make the
        // slide do nothing.
        Handler().post {
            hideLayoutEnterCode()
            showLayoutEnterCode()
        }
    }

    private fun hideLayoutEnterCode() {
        binding.layoutBarcodeNumber.translationY = binding.layoutBarcodeNumber.height.toFloat()
    }

    private fun showLayoutEnterCode() {
        val valueAnimator = ValueAnimator.ofFloat(
            binding.layoutBarcodeNumber.height.toFloat(),
            0f
        )
        valueAnimator.addUpdateListener {
            binding.layoutBarcodeNumber.translationY = it.animatedValue as Float
        }
        valueAnimator.duration = 350
        valueAnimator.start()
    }

    fun setListener(listener : OnEnterBarcodeListener) {
        this.listener = listener
    }
}
