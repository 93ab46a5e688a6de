/*
 * Runs a foreground service that keeps LocationProvider's fused updates alive while showing an
 * ongoing notification. The companion starts and stops the service and exposes the shared
 * LocationProvider. onCreate and each onStartCommand register this service's handleLocation as the
 * provider's callback and request updates, and onStartCommand also posts the foreground
 * notification. Each delivered fix re-posts the same notification, and onDestroy stops the
 * updates.
 */
package br.com.brirovio.model.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import br.com.brirovio.R
import br.com.brirovio.view.ui.activity.signin.SignInActivity

class LocationUpdateService : Service()  {

    private val CHANNEL_ID = "Brirovio"

    companion object {
        /**
         * Points at the LocationProvider singleton, so every instance of this service shares its
         * one callback slot and update request.
         */
        @JvmStatic
        val location = LocationProvider

        fun startService(ctx: Context) {
            val intent = Intent(ctx, LocationUpdateService::class.java)
            // From API 26 a background start has to go through startForegroundService, after which
            // the service must call startForeground, which happens in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ctx.startForegroundService(intent)
            } else {
                ctx.startService(intent)
            }
        }

        fun stopService(ctx: Context) {
            val intent = Intent(ctx, LocationUpdateService::class.java)
            ctx.stopService(intent)
        }

        fun updateLastLocation() {
            location.updateLastLocation()
        }

    }

    override fun onCreate() {
        super.onCreate()
        Log.d("####LUS", "LocationUpdateService - onCreate")
        // onStartCommand repeats this registration, so each start command re-requests updates with
        // the same callback.
        startLocationUpdates()
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.d("####LUS", "LocationUpdateService - onBind")
        return null
    }

    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("####LUS", "LocationUpdateService - onStartCommand")
        updateNotification()
        startLocationUpdates()
        // START_STICKY lets the system recreate the service after killing it, with a null intent,
        // which this method does not read.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("####LUS", "LocationUpdateService - onDestroy")
        stopLocationUpdates()
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        LocationUpdateService.location.callback = this::handleLocation
        LocationUpdateService.location.startLocationUpdates()
    }

    private fun stopLocationUpdates() {
        LocationUpdateService.location.stopLocationUpdates()
    }

    private fun updateNotification() {

        // The channel is created on every call; re-creating a channel with the same id does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            if (notificationManager != null) {
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Brirovio Foreground Service",
                    NotificationManager.IMPORTANCE_LOW
                )
                channel.enableVibration(false)
                notificationManager.createNotificationChannel(channel)
            }
        }

        // Create the pending intent
        val flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ rejects a PendingIntent without an explicit mutability flag, so
            // FLAG_MUTABLE is given there and no flag on older versions.
            PendingIntent.FLAG_MUTABLE
        } else 0

        val notificationIntent = Intent(this, SignInActivity::class.java)
        val intent = PendingIntent.getActivity(this, 0, notificationIntent, flag)

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("Brirovio")
            .setContentText("Toque para abrir")
            .setSmallIcon(R.drawable.ic_notification)
            .setOngoing(true)
            .setAutoCancel(false)
            .setContentIntent(intent)

        val notification: Notification = builder.build()
        // The fixed id 1001 means every call replaces the same notification instead of adding
        // another.
        startForeground(1001, notification)
    }

    /**
     * Fixes are used here only for logging; each one just re-posts the unchanged notification.
     */
    private fun handleLocation(newLocation: Location) {
        Log.d("####LUS", "LocationUpdateService - onLocationChanged => location=$newLocation")
        updateNotification()
    }
}
