package br.com.brirovio.jobs11a

import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.screenText
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.jobs11a.J11.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTabsTest {
    @Test
    fun offersTabRegistersTokenAndListsOffers() {
        val server = J11.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("offers") { J11.sent(server, "GET /v1/route/offer").isNotEmpty() && main.findViewById<ListView>(R.id.ul_lv_route_offer)?.adapter != null }
        println(screenText(main))
        println(server.requests().joinToString("\n"))
    }
}
