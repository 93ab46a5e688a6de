/*
 * Restyles one driver-registration status card into one of three looks: not started, started but
 * missing data, or done. Each method writes the card background and border, the icon and its tint,
 * the title, the subtitle and the check mark. Because every method sets all five views, a reused
 * card never keeps colours or visibility from an earlier state. The caller decides which state
 * applies and passes in the title and icon. The subtitle text is fixed for each state and is read
 * through the application context.
 */
package br.com.brirovio.util

import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import br.com.brirovio.R
import br.com.brirovio.databinding.LayoutDriverRegisterStatusManagerCardBinding

/**
 * Holds no state, so calls can come in any order and the last call decides the card's look.
 */
object DriverRegisterStatusManagerHelper {

    /**
     * Neutral look: a white card with a thin border and black icon, title and subtitle, so an
     * untouched step stands apart from the coloured ones.
     */
    fun setToNotInitializedStatus(
        cardBinding: LayoutDriverRegisterStatusManagerCardBinding,
        title: String,
        @DrawableRes iconResource: Int
    ) {
        with(cardBinding.statusManagerCardView) {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            // The stroke is given in raw pixels. The two filled states set it back to 0, so it
            // only shows on the white card.
            strokeWidth = 1
        }

        with(cardBinding.statusManagerCardIcon) {
            setImageResource(iconResource)
            // The tint is set again in every state so the icon drawable is always recoloured,
            // whatever its own colours are.
            setColorFilter(ContextCompat.getColor(context, R.color.black))
        }

        with(cardBinding.statusManagerCardTitle) {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        with(cardBinding.statusManagerCardSubtitle) {
            text = R.string.driver_register_status_manager_not_initialized.getString()
            setTextColor(ContextCompat.getColor(context, R.color.black))
        }

        with(cardBinding.statusManagerCardCheck) {
            // GONE hides the check and also frees its layout space. Only the done state makes it
            // visible again.
            visibility = View.GONE
        }
    }

    /**
     * Started but incomplete: the missing-data colour fills the card, the border is removed and
     * all content turns white for contrast.
     */
    fun setToInitializedNotCompletedStatus(
        cardBinding: LayoutDriverRegisterStatusManagerCardBinding,
        title: String,
        @DrawableRes iconResource: Int
    ) {
        with(cardBinding.statusManagerCardView) {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_missing_data_status))
            strokeWidth = 0
        }

        with(cardBinding.statusManagerCardIcon) {
            setImageResource(iconResource)
            setColorFilter(ContextCompat.getColor(context, R.color.white))
        }

        with(cardBinding.statusManagerCardTitle) {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        with(cardBinding.statusManagerCardSubtitle) {
            text = R.string.driver_register_status_manager_missing_data.getString()
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        with(cardBinding.statusManagerCardCheck) {
            visibility = View.GONE
        }
    }

    /**
     * Completed: the same white-on-colour styling as the incomplete state, but with the done
     * colour, the done subtitle and the check mark shown.
     */
    fun setToDoneStatus(
        cardBinding: LayoutDriverRegisterStatusManagerCardBinding,
        title: String,
        @DrawableRes iconResource: Int
    ) {
        with(cardBinding.statusManagerCardView) {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_done_status))
            strokeWidth = 0
        }

        with(cardBinding.statusManagerCardIcon) {
            setImageResource(iconResource)
            setColorFilter(ContextCompat.getColor(context, R.color.white))
        }

        with(cardBinding.statusManagerCardTitle) {
            text = title
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        with(cardBinding.statusManagerCardSubtitle) {
            text = R.string.driver_register_status_manager_done.getString()
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        with(cardBinding.statusManagerCardCheck) {
            visibility = View.VISIBLE
        }
    }

}
