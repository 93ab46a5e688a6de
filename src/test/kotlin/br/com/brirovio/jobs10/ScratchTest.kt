package br.com.brirovio.jobs10

import br.com.brirovio.Backend
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.screenText
import br.com.brirovio.idle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    @Test
    fun visitAll() {
        signIn()
        val a = openMain()
        println("=== MAIN\n" + screenText(a))
        for (b in DrawerBean.values()) {
            try {
                a.tapDrawer(b)
                Thread.sleep(1500); idle()
                println("=== $b\n" + screenText(a))
            } catch (e: Throwable) { println("=== $b FAILED"); e.printStackTrace(System.out) }
        }
        println(Backend.server.requests().joinToString("\n"))
    }
}
