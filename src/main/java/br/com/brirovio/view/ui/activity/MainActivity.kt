/*
 * Hosts the navigation drawer and shows one content fragment at a time in R.id.container, chosen
 * by the DrawerBean the user picks. onCreate handles a ticket id from a notification payload,
 * stores the messaging token, starts the receipts upload manager and sets up the drawer, selecting
 * an item if one was passed in. Each onResume reloads the messages, posts the unread titles to the
 * shared ChatNotificationViewModel and may open the contract viewer. currentFragment records the
 * fragment last placed in the container. Back handling and chat-count updates both go through it.
 */
package br.com.brirovio.view.ui.activity

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.Message
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.model.service.ChatNotificationViewModel
import br.com.brirovio.model.service.LocationUpdateService
import br.com.brirovio.model.service.offline.ReceiptsUploadManager
import br.com.brirovio.presenter.MessagesPresenter
import br.com.brirovio.util.ViewWidgetHelper
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.MessageView
import br.com.brirovio.view.ui.BrirovioActivity
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.contractviewer.ContractViewerActivity
import br.com.brirovio.view.ui.fragment.BadgeFragment
import br.com.brirovio.view.ui.fragment.ChooseHelpSubjectFragment
import br.com.brirovio.view.ui.fragment.ConferenceFragment
import br.com.brirovio.view.ui.fragment.ConfigureFragment
import br.com.brirovio.view.ui.fragment.DashboardFragment
import br.com.brirovio.view.ui.fragment.DriverInfoFragment
import br.com.brirovio.view.ui.fragment.HistoryFragment
import br.com.brirovio.view.ui.fragment.MessagesFragment
import br.com.brirovio.view.ui.fragment.RouteFragment
import br.com.brirovio.view.ui.fragment.closure.ClosureMainFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONObject
import kotlin.system.exitProcess

class MainActivity : BrirovioActivity(),
    NavigationDrawerFragment.NavigationDrawerCallbacks,
    BadgeFragment.OnFragmentBadgeListener {
    /**
     * Replaced with a new presenter on every loadMessages call, so it only refers to the latest
     * request.
     */
    var messagesPresenter: MessagesPresenter? = null
    private var routeInProgress: RouteInProgress? = null

    var navigationDrawerFragment: NavigationDrawerFragment? = null
    /**
     * Set by replaceDrawerFragment and cleared by onCloseButtonClicked. While it is null, back
     * presses skip the fragment and go straight to the drawer logic.
     */
    var currentFragment: BrirovioFragment? = null

    /**
     * Scoped to this activity. loadMessages posts the unread titles into its messages.
     */
    val viewModel: ChatNotificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // The "data" extra holds JSON. For example, {"ticket_id":"42"} loads ticket 42. Any parse
        // error, including a non-numeric id, is swallowed, so the activity still starts.
        try {
            intent.extras?.getString("data")?.let {
                val ticket_id = JSONObject(it).optString("ticket_id")

                // optString gives an empty string when the key is missing, so that case skips the
                // ticket.
                if (!ticket_id.isNullOrBlank())
                    ZendeskUtil.loadSingleTicket(this, Integer.parseInt(ticket_id))
            }
        } catch (e: Exception) { }

        // The listener runs after onCreate returns. If the task failed, reading task.result
        // throws, and the catch below leaves the stored token as it was.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isComplete) return@OnCompleteListener

            try {
                val prefToken = task.result.toString()

                BrirovioSharedPref.firebaseToken.set(prefToken)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("SHAREDTOKENERROR", e.message ?: "")
            }
        })

        // Referencing the object runs its initializer
        ReceiptsUploadManager

        // Must come after setContentView, because it looks up the drawer fragment and layout
        // inside activity_main.
        setDrawer()

        // If the user or personal_info is missing, the Kotlin null.toString() makes the id the
        // text "null".
        FirebaseAnalytics.getInstance(this).setUserId(BrirovioSharedPref.user.get()?.personal_info?.id.toString())
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the unread list is refreshed after returning from screens such
        // as the message detail.
        loadMessages()

        // A flag that is null counts as not true. The contract check runs only when none of the
        // three flags is true.
        if (BrirovioSharedPref.isBATInstance.get() != true
            && BrirovioSharedPref.isBATChileInstance.get() != true
            && BrirovioSharedPref.isUnileverInstance.get() != true)
            ContractViewerActivity.checkNewContractAndStartActivity(this)
    }

    fun openDrawer() {
        // Does nothing if the drawer fragment or its layout is null.
        navigationDrawerFragment?.getmDrawerLayout()?.openDrawer(Gravity.LEFT)
    }

    fun loadMessages() {
        // The progress callbacks are empty and only the loaded list is used. A null list leaves
        // the view model unchanged. If three messages are loaded and one is unread, a one-item
        // list of titles is posted.
        messagesPresenter = MessagesPresenter(object : MessageView {
            override fun showProgress() {

            }

            override fun hideProgress() {

            }

            override fun loadMessages(messages: ArrayList<Message>?) {
                messages?.let {
                    viewModel.messages.postValue(
                        it.filter { !it.isRead }.map { it.title }
                    )
                }
            }
        })
        messagesPresenter?.loadMessages()
    }

    private fun setDrawer() {
        // The !! on the next line throws if the layout has no navigation_drawer fragment.
        navigationDrawerFragment = supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment?
        val drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        navigationDrawerFragment!!.setUp(R.id.navigation_drawer, drawerLayout)
        // Lets the caller open a given drawer item. If the extra is missing or has another type,
        // no item is selected here.
        val position = intent.getSerializableExtra("position") as? DrawerBean
        if (position != null)
            navigationDrawerFragment?.selectItem(position)
    }

    private fun replaceDrawerFragment(drawerBean: DrawerBean, fragment: BrirovioFragment) {
        currentFragment = fragment
        // replace removes the previous fragment from the container. The commit is asynchronous, so
        // the new fragment attaches later, while currentFragment is updated at once.
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    public override fun onNavigationDrawerItemSelected(drawerBean: DrawerBean) {
        when (drawerBean) {
            DrawerBean.Route -> replaceDrawerFragment(drawerBean, RouteFragment())
            DrawerBean.Messages -> replaceDrawerFragment(drawerBean, MessagesFragment())
            DrawerBean.DriverInfo -> replaceDrawerFragment(drawerBean, DriverInfoFragment())
            DrawerBean.Help -> replaceDrawerFragment(drawerBean, ChooseHelpSubjectFragment())
            // Uses the stored route id only if it is a Long; otherwise it uses 0.
            DrawerBean.Badge -> replaceDrawerFragment(drawerBean, BadgeFragment.newInstance(BrirovioSharedPref.currentRouteId.get() as? Long ?: 0))
            DrawerBean.Closure -> replaceDrawerFragment(drawerBean, ClosureMainFragment())
            DrawerBean.Dashboard -> replaceDrawerFragment(drawerBean, DashboardFragment())
            DrawerBean.History -> replaceDrawerFragment(drawerBean, HistoryFragment())
            DrawerBean.Config -> replaceDrawerFragment(drawerBean, ConfigureFragment())
            DrawerBean.Conference -> replaceDrawerFragment(drawerBean, ConferenceFragment())
        }
    }

    override fun onBackPressed() {
        // Back handling goes in this order: close an open drawer, then let the current fragment
        // consume the press, then go back to the first item, or ask to exit if the first item is
        // already shown.
        if (navigationDrawerFragment?.isDrawerOpen() == true) {
            navigationDrawerFragment?.let {
                it.getmDrawerLayout().closeDrawer(it.mFragmentContainerView)
            }
        } else if (currentFragment == null || !currentFragment!!.onBackPressed()) {
            if (navigationDrawerFragment?.isFirstItemSelected() == true) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("Tem certeza que deseja sair?")
                // Choosing yes stops the location service before the process ends.
                builder.setPositiveButton("Sim") { dialog, which ->
                    LocationUpdateService.stopService(this)
                    // Posting the exit lets the click handling return before the process is
                    // killed.
                    Handler().post { exitProcess(0) }}
                builder.setNegativeButton("Não") { dialog, which -> }
                builder.show()
            } else {
                navigationDrawerFragment?.selectFirstItem()
            }
        }
    }

    override fun onChangeChatNotification(messages: List<String>) {
        // Only the number of titles is passed on. Nothing happens when no fragment is shown.
        currentFragment?.let { currentFragment ->
            messages?.let {
                currentFragment.onChangeChatNotification(messages.size)
            }
        }
    }

    override fun showDialogGPS() {
        ViewWidgetHelper.showMessageGPS(this@MainActivity)
    }

    override fun onCloseButtonClicked(fragment: Fragment) {
        // Runs the back logic while currentFragment is still set, then clears it.
        onBackPressed()
        currentFragment = null
    }
}
