/*
 * Base activity for the app's screens, whose onCreate keeps the screen on, tints the status bar
 * and wires several shared sources. Chat messages go to an overridable hook, return routes become
 * a dialog or a notification, and fixes from LocationUpdateService are saved or flagged as mock. A
 * connectivity receiver is registered in onCreate and unregistered in onDestroy. isForeground is
 * set in onCreate and onResume and cleared in onStop, and it picks how a return route is shown.
 * The extension functions start FloatingService when the map overlay preference is on, first
 * sending the user to the overlay settings screen where API 23+ requires it.
 */
package br.com.brirovio.view.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.model.service.ChatNotificationViewModel
import br.com.brirovio.model.service.ConnectionStateReceiver
import br.com.brirovio.model.service.LocationUpdateService
import br.com.brirovio.model.service.ReturnRouteNotificationViewModel
import br.com.brirovio.util.FloatingService
import br.com.brirovio.util.MockLocationDetector
import br.com.brirovio.util.NotificationHelper
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.LOCKED_ACTIVITY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.LockedActivity
import br.com.brirovio.view.ui.activity.occurrence.OcurrenceLockedActivity
import br.com.brirovio.view.ui.activity.renew.RouteInProgressActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI

abstract class BrirovioActivity : AppCompatActivity() {

    /**
     * Both view models are scoped to this activity through viewModels(), so each subclass instance
     * gets its own pair that survives configuration changes.
     */
    private val viewModel: ChatNotificationViewModel by viewModels()
    private val returnViewModel: ReturnRouteNotificationViewModel by viewModels()
    /**
     * Non-null only between showProgress(true) and showProgress(false), which nulls it so the next
     * call builds a dialog with the new title and message.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Holds the last mock-location alert so showAlertDialog can refuse to stack a second one;
     * dialogs from createDialogReturnRoute are not stored here.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Read by notificationReturnRoute: true picks an in-screen dialog, false picks a system
     * notification.
     */
    var isForeground: Boolean = false
    var mixpanel: MixpanelAPI? = null
    /**
     * Must stay the same instance from onCreate to onDestroy, because unregisterReceiver needs the
     * object that was registered.
     */
    var connectionStateReceiver: ConnectionStateReceiver? = null

    companion object {
        const val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"

        /**
         * Request code passed by askForSystemOverlayPermission and matched in onActivityResult.
         */
        const val DRAW_OVER_OTHER_APP_PERMISSION = 123
    }

    /**
     * lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isForeground = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // statusBarColor exists only from Lollipop, so older devices keep the theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = resources.getColor(R.color.brirovio)
        }
        // observe chat messages
        viewModel.messages.observe(this, Observer { onChangeChatNotification(it) })
        // A route id above zero means a pending return route; zero is the reset value posted after
        // handling.
        returnViewModel.hasReturnRoute().observe(this, Observer { idRoute -> notificationReturnRoute(idRoute) })

        // The service is started before its shared location LiveData is observed; null fixes are
        // dropped below.
        LocationUpdateService.startService(this)

        LocationUpdateService.location.observe(this, Observer { location: Location? ->
            location?.let {
                newLocationAvailable(it)
            }
        })

        mixpanel = MixpanelAPI.getInstance(this, MIXPANEL_TOKEN, false)
        // listen for connectivity changes
        connectionStateReceiver = ConnectionStateReceiver()
        registerReceiver(connectionStateReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun newLocationAvailable(location: Location) {
        // A mock fix shows an alert whose OK finishes the activity, and the stored coordinates
        // keep their previous values.
        if (MockLocationDetector.isLocationFromMockProvider(location)) {
            Log.d("####MLD", "BrirovioActivity::onReceive - isMock detected")
            showAlertDialog("Ops!!!", br.com.brirovio.util.getString(R.string.cant_use_fakegps))
        } else {
            Log.d("####LU", "LocationUpdate => Latitude=${location.latitude}, Longitude=${location.longitude}")
            // Preference write failures are logged and swallowed so the observer keeps receiving
            // later fixes.
            try {
                BrirovioSharedPref.currentLatitude.set(location.latitude)
                BrirovioSharedPref.currentLongitude.set(location.longitude)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("ErrorException", e.message ?: "")
            }
        }
    }

    private fun notificationReturnRoute(routeId: Long) {
        // Example: posting 42 while in front shows the dialog, then 0 is posted; the observer
        // fires again with 0 and this check ignores it.
        if (routeId > 0) {
            if (!isForeground) {
                NotificationHelper().send(this, getString(R.string.route_update), getString(R.string.route_is_already_updating))
            } else {
                createDialogReturnRoute(routeId)
            }
            returnViewModel.hasReturnRoute().postValue(0)
        }
    }

    private fun createDialogReturnRoute(routeId: Long) {
        // A fresh dialog on every call, not tracked in the alertDialog field, so two quick route
        // ids give two dialogs.
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setMessage(getString(R.string.route_is_already_updating))
        // ACESSAR opens RouteInProgressActivity with the id under the "routeId" extra; SAIR only
        // closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ACESSAR") { _, _ ->
            val intent = Intent(this, RouteInProgressActivity::class.java)
            intent.putExtra("routeId", routeId)
            startActivity(intent)
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "SAIR") { _, _ -> }
        val window = alertDialog.window!!
        // An application window type: the dialog is built only while this screen is in front.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION)
        alertDialog.show()
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
        // Returning to any such screen stops the floating button service and clears the flag that
        // startFloatButton set.
        if (App.floatButton) {
            App.floatButton = false
            stopService(Intent(applicationContext, FloatingService::class.java))
        }
    }

    override fun onDestroy() {
        // Sends queued Mixpanel events before the activity goes away.
        mixpanel!!.flush()
        unregisterReceiver(connectionStateReceiver)
        // Dismisses any open progress dialog so it does not outlive the activity window.
        showProgress(false)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the overlay request is handled here; if the user came back without granting the
        // permission nothing happens, and every other request code goes to super.
        if (requestCode == DRAW_OVER_OTHER_APP_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                startFloatButton()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showLockedScreen() {
        startActivityForResult(Intent(this, LockedActivity::class.java), LOCKED_ACTIVITY_REQUEST_CODE)
    }

    fun showOccurrenceLockedScreen() {
        startActivityForResult(Intent(this, OcurrenceLockedActivity::class.java), LOCKED_ACTIVITY_REQUEST_CODE)
    }

    fun showAlertDialog(_title: String, message: String) {
        // Stops repeated mock fixes from opening one alert per fix while the first is still on
        // screen.
        if (alertDialog != null) {
            if (alertDialog?.isShowing == true) {
                return
            }
        }

        val builder = AlertDialog.Builder(this@BrirovioActivity)
        builder.setTitle(_title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { _, _ ->
            finish();
        }

        alertDialog = builder.create()
        // Only outside touches are blocked; the OK button is the path that finishes the activity.
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.show()
    }

    fun dismissAlertDialog() = alertDialog?.dismiss()

    /**
     * functions
     */
    open fun showDialogGPS() {

    }

    /**
     * progress dialog
     */
    fun showProgress(show: Boolean, title: String? = null, message: String? = null) {
        // Any exception while showing or dismissing is swallowed, so callers never see a failure
        // here.
        try {
            if (show && (progressDialog == null || !progressDialog!!.isShowing)) {
                if (progressDialog == null)
                    progressDialog = ProgressDialog.show(this, title, message, false, false)
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * events
     */
    open fun onChangeChatNotification(messages: List<String>) {

    }
}

private fun Activity.askForSystemOverlayPermission() {
    // Below API 23 there is no runtime overlay permission, so nothing is asked.
    if (BrirovioSharedPref.enableMapOverlay.get() == true && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName"))
            // The result returns to the calling Activity; only a BrirovioActivity handles this
            // code.
            startActivityForResult(intent, BrirovioActivity.DRAW_OVER_OTHER_APP_PERMISSION)
        }
    }
}

/** Also called by the route in progress (not a BrirovioActivity) when it opens the navigation app. */
fun Activity.startFloatButton() {
    // With the preference off or unset, neither the service nor the permission request happens.
    if (BrirovioSharedPref.enableMapOverlay.get() == true) {
        // Without overlay rights the user is sent to the settings screen; a BrirovioActivity's
        // onActivityResult retries after the return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            askForSystemOverlayPermission()
        } else {
            // The App flag set here is what onResume checks to stop the service.
            startService(Intent(applicationContext, FloatingService::class.java))
            App.setFloatButton(true)
        }
    }
}
