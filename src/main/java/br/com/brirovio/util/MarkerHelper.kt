package br.com.brirovio.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

object MarkerHelper {

    /**
     * Marker icon from the drawable drawn at its intrinsic size; null when it cannot be loaded or
     * has no size.
     */
    fun getMarkerBitmapFromVector(context: Context, @DrawableRes drawableId: Int): BitmapDescriptor? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null
        // Drawables without an intrinsic size report 0 or -1, and createBitmap throws on such
        // sizes.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        // Default bounds are empty, so without this call the drawable would draw nothing.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Lays out a detached view at its wrap-content size and draws it into a bitmap.
     */
    fun getMarkerBitmapFromView(view: View): Bitmap {
        // UNSPECIFIED lets a detached view take the size it wants, because no parent constrains
        // it.
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Sizes are floored at 1 px because createBitmap rejects a zero width or height, as from
        // an empty layout.
        return Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}
