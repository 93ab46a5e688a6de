/*
 * Drives the locked screen's QR unlock with a synthetic frame. After sign-in the lock flag is set,
 * the locked screen is built and its unlock button tapped without a camera. A frame rendered from
 * a QR matrix then goes straight to a new analyzer built on the reader's own listener. The test
 * expects the screen to finish with RESULT_OK after exactly one unlock request.
 */
package br.com.brirovio.core

import android.app.Activity
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import br.com.brirovio.R
import br.com.brirovio.idlePastCamera
import br.com.brirovio.noCamera
import br.com.brirovio.sent
import br.com.brirovio.routePermissions
import br.com.brirovio.signIn
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.custom.BarCodeReaderView
import br.com.brirovio.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

/** The app lock's QR unlock: a camera frame showing the unlock code goes through the app's analyzer and barcode scanner. */
@RunWith(RobolectricTestRunner::class)
class QrUnlockTest {

    /** A grey-scale camera frame (the Y plane CameraX hands to analyzers) showing [text] as a QR code. */
    private fun qrFrame(text: String): ImageProxy {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Each pixel becomes one luminance byte, row by row: index i is column i % width, row i /
        // width; dark modules are 0, light ones -1 (the byte 0xFF).
        val y = ByteBuffer.wrap(ByteArray(m.width * m.height) { i -> if (m[i % m.width, i / m.width]) 0 else -1 })
        val plane = object : Image.Plane() {
            // Row stride equal to width and pixel stride 1 describe that tightly packed buffer.
            override fun getRowStride() = m.width
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = y
        }
        val image = object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = m.width
            override fun getHeight() = m.height
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes() = arrayOf(plane)
            override fun close() {}
        }
        val info = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        return object : ImageProxy {
            override fun close() {}
            override fun getCropRect() = Rect(0, 0, m.width, m.height)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = 35
            override fun getHeight() = m.height
            override fun getWidth() = m.width
            /**
             * The proxy's own plane list is empty; the Y plane is reachable only through getImage.
             */
            override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
            override fun getImageInfo() = info
            override fun getImage() = image
        }
    }

    @Test
    fun scannedUnlockCodeUnlocksTheApp() {
        signIn(permissions = routePermissions)
        BrirovioSharedPref.isBATInstance.set(false)
        // Both stored flags are set before the screen is built.
        BrirovioSharedPref.appLocked.set(true)
        val locked = Robolectric.buildActivity(LockedActivity::class.java).setup().get()
        noCamera { locked.findViewById<android.view.View>(R.id.unlockedButton).performClick() } // shows the code field and the QR reader
        idlePastCamera()
        val reader = locked.findViewById<BarCodeReaderView>(R.id.lockedBarCodeReaderView)

        // The analyzer is called directly, bypassing CameraX, with the listener the reader
        // registered.
        BarCodeReaderView.BarcodeAnalyzer(reader.listener!!).analyze(qrFrame("482913"))
        waitUntil("the unlock", step = { idlePastCamera() }) { locked.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(locked).resultCode)
        assertEquals(1, sent("POST /v1/driver/unlock").size)
    }
}
