package br.com.brirovio.model.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Vibrator
import android.util.Log
import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.util.ZendeskUtil
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.movidesk.MovideskChatActivity
import br.com.brirovio.view.ui.activity.notifications.intrusive.route.RouteIntrusiveNotificationActivity
import br.com.brirovio.view.ui.activity.notifications.intrusive.stoproute.AddStopRouteIntrusiveNotificationActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

/**
 * Firebase Messaging Service
 */
class MessagingService: FirebaseMessagingService() {

    private val intentMain: Intent
        get() = Intent(this, MainActivity::class.java)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i("####-MessagingService", "onNewToken: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Log.d("####-MessagingService", "onMessageReceived from: " + remoteMessage.from + " payload: " + remoteMessage.data)
        val payloadData = remoteMessage.data
        // The nested "data" field is a JSON string read by the route and simple handlers, while
        // orders gets the whole payload map as JSON.
        val data = payloadData["data"]

        val mainIntent = intentMain
        mainIntent.putExtra("data", data)

        // FLAG_IMMUTABLE is applied only from API 30; on API 31+ a PendingIntent without a
        // mutability flag is rejected. UPDATE_CURRENT: the shown notification (id 0) still holds
        // the previous PendingIntent, which would otherwise be reused with the previous push's data.
        val flags = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else 0) or
            PendingIntent.FLAG_UPDATE_CURRENT
        var pendingIntent: PendingIntent? = PendingIntent.getActivity(
            this,
            0,
            mainIntent,
            flags
        )

        val remoteNotification: RemoteMessage.Notification? = remoteMessage.notification
        // Handlers that return a PendingIntent replace the default one
        when (payloadData["type"]?.lowercase(Locale.getDefault())) {
            "informative" -> handleInformative()?.let { pendingIntent = it }
            "routes" -> handleNewRoute(data)?.let { pendingIntent = it }
            "orders" -> handleOrders(JSONObject(payloadData).toString())?.let { pendingIntent = it }
            "simple" -> handleSimple(data)?.let { pendingIntent = it }
        }

        remoteNotification?.let {
            // Every branch returns null, so the default intent to MainActivity is always the one
            // used; it is built before the switch and so is never null here.
            buildNotification(it, pendingIntent!!)
        }
    }

    private fun buildNotification(remoteNotification: RemoteMessage.Notification, pendingIntent: PendingIntent) {
        Log.e("####-MessagingService", "Message Notification Body: " + remoteNotification.body)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // From Android 8 (and targetSdk 26+) a notification without a channel is dropped.
        val notificationBuilder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(NotificationChannel("messages", "Mensagens", NotificationManager.IMPORTANCE_DEFAULT))
            Notification.Builder(this, "messages")
        } else Notification.Builder(this))
            .setTicker("Brirovio")
            .setContentTitle(remoteNotification.title)
            .setContentText(remoteNotification.body)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)
            notificationBuilder.setColor(
                resources.getColor(R.color.brirovio)
            )
        }
        // Vibrates on every notification regardless of the notification channel's settings.
        vibrator.vibrate(600)
        // Id 0 is shared, so each new message replaces the previous notification.
        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun handleSimple(data: String?): PendingIntent? {
        try {
            // A null data string is ignored; a malformed one ends in the JSONException catch and is ignored.
            val jsonObject = JSONObject(data ?: return null)
            val ticketId = jsonObject.optString("ticket_id")

            if (!ticketId.isNullOrBlank()) {
                val activity = App.getCurrentActivity()
                // A closed chat stays registered as the current activity: only an open one is reloaded.
                if (activity is MovideskChatActivity && !activity.isFinishing && !activity.isDestroyed) {
                    activity.loadTickets(
                        false,
                        ticketId.toInt()
                    )
                }else{
                    ZendeskUtil.loadSingleTicket(
                        App.getCurrentActivity(),
                        ticketId.toInt()
                    )
                }
            }
        } catch (ignored: JSONException) {

        }

        return null
    }

    private fun handleInformative(): PendingIntent? {
        val activity = App.getCurrentActivity() as? MainActivity
        activity?.loadMessages()
        return null
    }

    private fun handleOrders(data: String): PendingIntent? {
        val intent = Intent(applicationContext, AddStopRouteIntrusiveNotificationActivity::class.java)
        // NEW_TASK is required to start an activity from a service context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_PARAM_NOTIFICATION_DATA", data)
        startActivity(intent)
        return null
    }

    private fun handleNewRoute(data: String?): PendingIntent? {
        // Routes are shown only when no time is stored or the stored time has already passed.
        if (checkLastTinderReceivedDate()) {
            if (!data.isNullOrBlank()) {
                val currentActivity = App.getCurrentActivity()
                if (currentActivity is RouteIntrusiveNotificationActivity && !currentActivity.isFinishing && !currentActivity.isDestroyed) {
                    // An open route screen receives the route in place instead of a second screen
                    // being launched; a finished one is left and a new screen opens.
                    currentActivity.addRoute(data)
                } else {
                    val intent = Intent(applicationContext, RouteIntrusiveNotificationActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("EXTRA_PARAM_NOTIFICATION_DATA", data)
                    startActivity(intent)
                }
            }
        }
        return null
    }

    private fun checkLastTinderReceivedDate(): Boolean {
        val lastReceived = BrirovioSharedPref.pref
            .getLong("lastReceivedTinderTime", 0L)
        // Zero or a negative value means no time was stored, so the route is allowed.
        return if (lastReceived<=0L) {
            true
        } else DateTime.now().millis > lastReceived
    }
}
