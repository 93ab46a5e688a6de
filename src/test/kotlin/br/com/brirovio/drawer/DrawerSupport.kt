package br.com.brirovio.drawer

import android.widget.ListView
import br.com.brirovio.Backend
import br.com.brirovio.R
import br.com.brirovio.idle
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.view.ui.fragment.signin.SignInResult
import br.com.brirovio.sent
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The seed driver signed in; these tests expect the main screen (RedirectMain). */
fun signIn() = br.com.brirovio.signIn(expect = SignInResult.RedirectMain)

/**
 * setup() takes the activity through create, start and resume. idle() then runs what those posted.
 */
fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** Taps the drawer row of [bean], as the driver does. */
fun MainActivity.tapDrawer(bean: DrawerBean) {
    val list = findViewById<ListView>(R.id.ul_drawer_listview)
    // The row is found by its DrawerBean, not by position. If the bean is not listed, first throws
    // NoSuchElementException.
    val pos = (0 until list.adapter.count).first { list.adapter.getItem(it) == bean }
    list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
    idle()
}

fun serverSaw(prefix: String) = sent(prefix).isNotEmpty()

/** The first visible view showing exactly [text] (or null). */
fun android.app.Activity.viewWithText(text: String): android.view.View? {
    fun walk(v: android.view.View): android.view.View? {
        // A hidden view's whole subtree is skipped. The first match in depth-first order wins.
        if (!v.isShown) return null
        if (v is android.widget.TextView && v.text?.toString() == text) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
        return null
    }
    return walk(window.decorView)
}

/** The row view that holds [text] in a RecyclerView/ListView (the view the driver taps). */
fun android.view.View.rowOf(): android.view.View {
    var v: android.view.View = this
    // Climbs to the direct child of the list. With no list ancestor, the cast fails at the root,
    // whose parent is not a View.
    while (v.parent !is androidx.recyclerview.widget.RecyclerView && v.parent !is android.widget.AbsListView) v = v.parent as android.view.View
    return v
}

fun screenHas(a: android.app.Activity, text: String) = br.com.brirovio.screenText(a).contains(text)

/** Types into an EditText or a TextInputLayout's field. */
fun android.view.View.type(text: String) =
    ((this as? com.google.android.material.textfield.TextInputLayout)?.editText ?: this as android.widget.EditText).setText(text)

fun latestDialog(): androidx.appcompat.app.AlertDialog? =
    org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog

/**
 * Index i into the server's drivers array; 0 is the driver that signIn uses.
 */
fun seedDriver(i: Int = 0): com.google.gson.JsonObject = Backend.server.state().getAsJsonArray("drivers")[i].asJsonObject

/** Sets the date in the last date picker shown and confirms it (month zero-based, as Android's). */
fun pickDate(year: Int, month: Int, day: Int) {
    val d = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
    d.updateDate(year, month, day)
    d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    idle()
}

/** Uses the period popup of the history/dashboard screens: from, to, then "filter". */
fun filterPeriod(from: Triple<Int, Int, Int>, to: Triple<Int, Int, Int>) {
    val popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    popup.findViewById<android.view.View>(R.id.ul_hist_filter_from).performClick(); idle()
    pickDate(from.first, from.second, from.third)
    popup.findViewById<android.view.View>(R.id.ul_hist_filter_to).performClick(); idle()
    pickDate(to.first, to.second, to.third)
    popup.findViewById<android.view.View>(R.id.ul_hist_filter_button).performClick(); idle()
}

/** Taps row [i] of a RecyclerView once it is laid out. */
fun androidx.recyclerview.widget.RecyclerView.tapRow(i: Int) {
    // Waits until the adapter has the row, scrolls so a holder is created, then waits for that
    // holder. A RecyclerView only holds laid-out rows.
    check(waitUntil { (adapter?.itemCount ?: 0) > i }) { "row $i not listed" }
    scrollToPosition(i)
    check(waitUntil { findViewHolderForAdapterPosition(i) != null }) { "row $i not shown" }
    findViewHolderForAdapterPosition(i)!!.itemView.performClick(); idle()
}

/** Lets [ms] of main-looper time pass (animations, delayed posts, the double-tap guard). */
fun later(ms: Long = 1000) = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/**
 * On failure, the message lists every request the server saw.
 */
fun assertSaw(prefix: String) = org.junit.Assert.assertTrue(Backend.server.requests().joinToString("\n"), waitUntil { serverSaw(prefix) })

/** Gives background calls about a second to finish (for checking that something did NOT happen). */
fun settle() = repeat(20) { idle(); Thread.sleep(50) }
