package br.com.brirovio.jobs10

import android.widget.ListView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.fragment.signin.SignInResult
import br.com.brirovio.view.ui.fragment.signin.SignInViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** Fresh backend, then the seed driver signed in through the app's own SignInViewModel (as the login screen does). */
fun signIn(phone: String = "11987654321", password: String = "senha123") {
    Backend.fresh()
    BrirovioSharedPref.clearUser()
    assertEquals(SignInResult.RedirectMain, runBlocking { SignInViewModel().login(phone, password) })
}

/** Polls (running the main looper) until cond holds, for at most ~5 s. */
fun waitUntil(cond: () -> Boolean): Boolean {
    repeat(100) { idle(); if (cond()) return true; Thread.sleep(50) }
    idle(); return cond()
}

fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** Taps the drawer row of [bean], as the driver does. */
fun MainActivity.tapDrawer(bean: DrawerBean) {
    val list = findViewById<ListView>(R.id.ul_drawer_listview)
    val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == bean }
    list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
    idle()
}

fun serverSaw(prefix: String) = Backend.server.requests().any { it.startsWith(prefix) }
