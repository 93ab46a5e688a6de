/*
 * Draws an indeterminate loading bar that loops forever. A fill phase grows progressView's width
 * from 0 to maxWidthSize, then a slide phase moves the full bar right by maxWidthSize through
 * translationX, and each phase's end listener starts the other. show() and hide() cancel both
 * animators first, and the shared cancelAnimation flag, set by either animator's cancel callback,
 * keeps the end listeners from chaining the next phase. onMeasure writes maxWidthSize, so the loop
 * spans the measured width. Detaching stops the loop and records whether it was running, so
 * reattaching can restart it.
 */
package br.com.brirovio.view.ui.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import br.com.brirovio.R
import br.com.brirovio.databinding.LayoutBrirovioProgressbarBinding

class BrirovioProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutBrirovioProgressbarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set true by either animator's cancel callback and read in both end callbacks. ValueAnimator
     * also calls onAnimationEnd after a cancel, so without this flag a cancelled phase would start
     * the next one.
     */
    var cancelAnimation = false
    var valueAnimator : ValueAnimator? = null
    var decreaseValueAnimator : ValueAnimator? = null
    /**
     * Travel distance in pixels for both phases. It stays 0 until the first measure, and then each
     * phase animates from 0 to 0.
     */
    var maxWidthSize : Int = 0
    var tintColor: Int? = null
    private var resumeOnAttach = false

    init {
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.brirovio_progressbar_attributes, 0, 0)
            // Reads a color resource id, not a color value; setTintColor resolves it.
            tintColor = attributes.getResourceId(0, R.color.design_default_color_primary)
            attributes.recycle()
        }
        // Without attributes tintColor is null, so the default primary color resource is used.
        setTintColor(tintColor ?: R.color.design_default_color_primary)
    }

    /**
     * Expects a color resource id, and both views get the same resolved color.
     */
    fun setTintColor(color : Int) {
        ContextCompat.getColor(context, color).let {
            binding.backgroundProgressView.setBackgroundColor(it)
            binding.progressView.setBackgroundColor(it)
        }

        invalidate()
        requestLayout()
    }

    fun show() {
        visibility = View.VISIBLE
        valueAnimator?.cancel()
        valueAnimator  = null
        decreaseValueAnimator?.cancel()
        decreaseValueAnimator  = null

        // The start runs on a later main-thread message and is skipped if hide() or a detach
        // happened first.
        post {
            if (visibility == View.VISIBLE && isAttachedToWindow) {
                showLoading()
            }
        }
    }

    private fun showLoading() {
        binding.progressView.translationX = 0f
        resizeProgressView(0)
        initTimerProgress(1000)
    }

    fun hide() {
        visibility = View.GONE
        valueAnimator?.cancel()
        valueAnimator  = null
        decreaseValueAnimator?.cancel()
        decreaseValueAnimator  = null
    }

    private fun resizeProgressView(size: Int) {
        binding.progressView.apply {
            layoutParams = layoutParams.apply {
                width = size
            }
        }
    }

    private fun initTimerProgress(timerInMilli: Long) {
        // Cleared here because the cancel() calls in show() leave it true.
        cancelAnimation = false
        increaseBar(timerInMilli)
    }

    private fun increaseBar(timerInMilli: Long) {
        binding.progressView.translationX = 0f
        resizeProgressView(0)

        valueAnimator = ValueAnimator.ofInt(0, maxWidthSize).also {
            it.duration = timerInMilli
            it.interpolator = DecelerateInterpolator()
            it.addUpdateListener {
                resizeProgressView(it.animatedValue as Int)
            }
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    // Stays true after a cancel, so a cancelled fill never starts the slide.
                    if (!cancelAnimation) {
                        decreaseBar(timerInMilli)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    cancelAnimation = true
                }
            })
            it.start()
        }
    }

    // Slides the filled bar out to the right, then starts filling again
    private fun decreaseBar(timerInMilli: Long) {
        decreaseValueAnimator = ValueAnimator.ofInt(0, maxWidthSize).also {
            // Half the fill time. With 1000 ms the fill takes 1000 ms and the slide 500 ms, for a
            // 1500 ms cycle.
            it.duration = (timerInMilli / 2)
            it.interpolator = AccelerateInterpolator()
            it.addUpdateListener {
                binding.progressView.translationX = (it.animatedValue as Int).toFloat()
            }
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    if (!cancelAnimation) {
                        increaseBar(timerInMilli)
                    }
                }

                override fun onAnimationCancel(animation: Animator?) {
                    cancelAnimation = true
                }
            })
            it.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts from an empty bar rather than resuming mid-phase.
        if (resumeOnAttach && visibility == View.VISIBLE) {
            resumeOnAttach = false
            show()
        }
    }

    override fun onDetachedFromWindow() {
        // Non-null animators mean the loop was running, because show(), hide() and this method
        // null them whenever they stop it.
        resumeOnAttach = valueAnimator != null || decreaseValueAnimator != null
        valueAnimator?.cancel()
        valueAnimator  = null
        decreaseValueAnimator?.cancel()
        decreaseValueAnimator  = null
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        // With an EXACTLY spec, such as match_parent in a 1080 px parent, this is 1080.
        maxWidthSize = View.resolveSizeAndState(desiredWidth, widthMeasureSpec, 1)
    }
}
