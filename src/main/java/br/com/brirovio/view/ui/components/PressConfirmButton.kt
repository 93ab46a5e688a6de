/*
 * Implements a hold-to-confirm button. Pressing starts a 3000 ms animation that widens
 * progressView from 0 to backgroundView's right edge, and the stored OnClickListener fires only if
 * the press lasts until the animation ends. Releasing, or a cancelled touch, cancels the
 * animation, and its cancel callback shrinks the bar back to 0. isTimerRunning links the touch
 * handlers to the animator callbacks: DOWN starts at most one animation, and UP acts only while
 * one was started. EventsListener is told when a hold begins and ends, separately from the confirm
 * callback.
 */
package br.com.brirovio.view.ui.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.LayoutPressConfirmButtonBinding

class PressConfirmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface EventsListener {
        fun onButtonTouched()
        fun onButtonUnTouched()
    }

    private val binding = LayoutPressConfirmButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is not the View's own click listener. It runs only after a full hold, never on a plain
     * tap.
     */
    private var listener: OnClickListener? = null
    private var valueAnimator : ValueAnimator? = null
    private var eventListener: EventsListener? = null

    private var text: String = ""
    @ColorInt
    private var backgroundTintColor: Int =
        ContextCompat.getColor(context, R.color.color_02baef)
    private var backgroundProgressTintColor: Int =
        ContextCompat.getColor(context, R.color.color_3fd4ff)
    /**
     * True from DOWN until UP or CANCEL, even after a completed confirm, so a second DOWN without
     * a release is ignored.
     */
    private var isTimerRunning = false

    init {
        configureAttributes(attrs)
        configureListeners()
        configureViews()
    }

    private fun configureAttributes(attrs: AttributeSet?) {
        // Attribute indices: 0 = text, 1 = progress tint, 2 = background tint
        context.obtainStyledAttributes(attrs, R.styleable.PressConfirmButton).apply {
            getString(0)?.let {
                text = it
            }
            backgroundTintColor = getColor(2, ContextCompat.getColor(context, R.color.color_02baef))
            backgroundProgressTintColor = getColor(1, ContextCompat.getColor(context, R.color.color_3fd4ff))
        }
        // Covers both a missing attribute and an empty string, falling back to the string
        // resource.
        if (text.isEmpty()) {
            text = context.getString(R.string.text_push_to_confirm)
        }
    }

    private fun configureListeners() {
        // Every event is consumed, but only UP, CANCEL and DOWN change state; other actions are ignored.
        setOnTouchListener { _, event ->
                when {
                    event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> upTouchEvent()
                    event?.action == MotionEvent.ACTION_DOWN -> downTouchEvent()
                }
            true
        }
    }

    private fun configureViews() {
        binding.textPressConfirmButton?.text = text

        binding.backgroundView?.setBackgroundColor(backgroundTintColor)

        // The bar starts empty, and afterwards only the animator changes its width.
        binding.progressView?.layoutParams?.apply {
            width = 0
            binding.progressView?.layoutParams = this
        }
        binding.progressView?.setBackgroundColor(backgroundProgressTintColor)
    }

    private fun upTouchEvent() {
        Log.d("####PCB", "upTouchEvent")
        if (isTimerRunning) {
            // Cleared before cancel() because ValueAnimator calls onAnimationEnd after
            // onAnimationCancel, and the false flag keeps that end callback from firing the
            // confirm click.
            isTimerRunning = false
            valueAnimator?.cancel()
            eventListener?.onButtonUnTouched()
        }
    }

    private fun downTouchEvent() {
        Log.d("####PCB", "downTouchEvent")
        if (!isTimerRunning) {
            isTimerRunning = true
            eventListener?.onButtonTouched()
            startAnimation()
        }
    }

    private fun startAnimation() {
        binding.backgroundView?.let { bg ->
            binding.progressView?.let { itView ->
                valueAnimator = ValueAnimator.ofInt(0, bg.right).also {
                    it.duration = 3000
                    it.addUpdateListener {
                        itView.layoutParams.apply {
                            width = it.animatedValue as Int
                            itView.layoutParams = this
                        }
                    }
                    it.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            // True here only when the hold was not released, since upTouchEvent
                            // clears the flag before cancelling.
                            if (isTimerRunning) {
                                itView.layoutParams.apply {
                                    width = 0
                                    itView.layoutParams = this
                                }
                                // isTimerRunning stays true after the click, so the later UP still
                                // sends onButtonUnTouched.
                                listener?.onClick(this@PressConfirmButton)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                            itView.layoutParams.apply {
                                width = 0
                                itView.layoutParams = this
                            }
                        }
                    })
                    it.start()
                }
            }
        }
    }

    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    fun setEventsListener(listener: EventsListener) {
        this.eventListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Uses fixed colors, so any setEnabled call replaces a backgroundTintColor taken from
        // attributes.
        val color = if (isEnabled) R.color.color_02baef else R.color.color_969699
        binding.backgroundView?.setBackgroundColor(ContextCompat.getColor(binding.backgroundView.context, color))
    }

    fun setText(text : String) {
        this.text = text
        binding.textPressConfirmButton?.text = this.text
    }
}
