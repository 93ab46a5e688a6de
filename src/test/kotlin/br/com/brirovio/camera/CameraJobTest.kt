/*
 * Exercises the shared camera screen on a device with no camera by feeding it a file through the
 * upload bottom sheet. openCamera() opens the screen the way a photo step would, with sequence
 * number 2. Each test picks a file and confirms it, and resultFile() then waits for the screen to
 * finish. resultFile() also checks RESULT_OK and that the sequence extra comes back unchanged
 * before it returns the file. The image path first waits for the no-camera dialog and for the crop
 * option on the confirm screen, while the PDF path confirms with its own button.
 */
package br.com.brirovio.camera

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import br.com.brirovio.R
import br.com.brirovio.app
import br.com.brirovio.idlePastCamera
import br.com.brirovio.camera.CameraScreenSteps.click
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraSetting
import br.com.brirovio.waitUntil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shared camera screen, fed from the device's files (no camera here). */
@RunWith(RobolectricTestRunner::class)
class CameraJobTest {
    /**
     * Signs in with no permissions granted and then grants only CAMERA, so the screen gets past
     * its permission check.
     */
    @Before
    fun setUp() {
        CameraScreenSteps.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Opened as FinishJobActivity opens it for a photo step, with its extras. */
    private fun openCamera(): CameraActivity = Robolectric.buildActivity(
        CameraActivity::class.java,
        CameraActivity.newIntent(app, "Foto", CameraSetting(overlayRes = R.drawable.ic_mask_box_delivery))
            .putExtra("EXTRA_PARAM_SEQUENCE", 2)
    ).setup().get()

    /**
     * idlePastCamera is the wait step, so CameraX's missing-camera failure does not stop the
     * polling.
     */
    private fun resultFile(a: Activity): File {
        waitUntil("the camera screen to return", step = ::idlePastCamera) { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The caller matches a result to its step by this extra, so it must come back as 2.
        assertEquals(2, shadowOf(a).resultIntent.getIntExtra("EXTRA_PARAM_SEQUENCE", 0))
        return CameraActivity.getResult(shadowOf(a).resultIntent)!!.file!!
    }

    @Test
    fun pickedImageIsConfirmedAndReturnedToTheCaller() {
        val a = openCamera()
        // The expected text is read from the app's string resources, so the test does not depend
        // on its wording.
        val noCamera = a.getString(R.string.camera_initialization_error_message) // CameraX finds no camera here
        waitUntil("the no-camera message", step = ::idlePastCamera) { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == noCamera } }
        val photo = CameraScreenSteps.jpeg("caixa.jpg")
        CameraScreenSteps.pickFromDevice(a, photo)
        waitUntil("the confirm screen, crop offered (displayCropOption)", step = ::idlePastCamera) { a.findViewById<View>(R.id.cameraConfirmCrop)?.isShown == true }
        click(a, R.id.cameraConfirmUse)
        val file = resultFile(a)
        assertEquals("caixa.jpg", file.name)
        // The returned file must keep the picked file's name and byte length.
        assertEquals(photo.length(), file.length())
    }

    @Test
    fun pickedPdfIsConfirmedAndReturnedToTheCaller() {
        val a = openCamera()
        // A minimal PDF written as text, compared with the returned file through readText.
        val pdf = File(app.cacheDir, "nota.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        CameraScreenSteps.pickFromDevice(a, pdf)
        click(a, R.id.pdfConfirmUse)
        val file = resultFile(a)
        assertEquals("nota.pdf", file.name)
        assertEquals(pdf.readText(), file.readText())
    }
}
