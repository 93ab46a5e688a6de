package br.com.brirovio

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.io.File
import java.nio.file.Paths

/** The backend stand-in on loopback, with the seed's state; the app is pointed at it by system properties. */
object Backend {
    private var current: BackendServer? = null

    val server: BackendServer get() = current ?: fresh()

    /** Stops the running stand-in and starts one with the seed's state again. */
    fun fresh(): BackendServer {
        current?.stop()
        return BackendServer.start(0, Paths.get("../stubs/backend/seed.json")).also {
            current = it
            System.setProperty("brirovio.api.url", it.url())
            System.setProperty("brirovio.movidesk.url", it.url())
            System.setProperty("brirovio.loggly.url", it.url())
        }
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Each visible view's id and text, one per line, as a person would read the screen. */
fun screenText(activity: Activity): String = buildString {
    fun walk(v: View, depth: Int) {
        if (!v.isShown) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) appendLine("  ".repeat(depth) + "${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
    }
    walk(activity.window.decorView, 0)
}

/** Draws the activity's window into target/screens/<name>.png and returns that file. */
fun screenshot(activity: Activity, name: String): File {
    val decor = activity.window.decorView
    val bmp = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
    decor.draw(Canvas(bmp))
    return File("target/screens/$name.png").apply {
        parentFile.mkdirs()
        outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
