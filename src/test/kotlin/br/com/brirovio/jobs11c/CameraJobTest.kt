package br.com.brirovio.jobs11c

import android.Manifest
import android.app.Activity
import br.com.brirovio.R
import br.com.brirovio.jobs11c.J11c.click
import br.com.brirovio.jobs11c.J11c.waitUntil
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 18 (issue 11 item 10): the shared camera screen, fed from the device's files (no camera here). */
@RunWith(RobolectricTestRunner::class)
class CameraJobTest {
    @Before
    fun setUp() {
        J11c.fresh()
        J11c.signIn()
        shadowOf(J11c.app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** Opened as FinishJobActivity opens it for a photo step, with its extras. */
    private fun openCamera(): CameraActivity = Robolectric.buildActivity(
        CameraActivity::class.java,
        CameraActivity.newIntent(J11c.app, "Foto", CameraSetting(overlayRes = R.drawable.ic_mask_box_delivery))
            .putExtra("EXTRA_PARAM_SEQUENCE", 2)
    ).setup().get()

    private fun resultFile(a: Activity): File {
        waitUntil("the camera screen to return") { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals(2, shadowOf(a).resultIntent.getIntExtra("EXTRA_PARAM_SEQUENCE", 0))
        return CameraActivity.getResult(shadowOf(a).resultIntent)!!.file!!
    }

    @Test
    fun pickedImageIsCroppedConfirmedAndReturnedToTheCaller() {
        val a = openCamera()
        J11c.pickFromDevice(a, J11c.jpeg("caixa.jpg"))
        click(a, R.id.cameraConfirmCrop)
        click(a, R.id.cameraCropDone)
        click(a, R.id.cameraConfirmUse)
        val file = resultFile(a)
        assertTrue(file.name, file.name.startsWith("caixa_cropped") && file.length() > 0)
    }

    @Test
    fun pickedPdfIsConfirmedAndReturnedToTheCaller() {
        val a = openCamera()
        val pdf = File(J11c.app.cacheDir, "nota.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        J11c.pickFromDevice(a, pdf)
        click(a, R.id.pdfConfirmUse)
        val file = resultFile(a)
        assertEquals("nota.pdf", file.name)
        assertEquals(pdf.readText(), file.readText())
    }
}
