/*
 * Builds and posts chat notifications that open MainActivity with a DrawerBean.Messages extra.
 * Both send overloads go through getBuilder, which sets the channel, icon, title, text and tap
 * action. The second overload also adds an inbox-style expanded view with one line per message.
 * Every post uses the same fixed notification id, so a new notification replaces the one already
 * shown rather than stacking beside it.
 */
package br.com.brirovio.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.view.ui.activity.MainActivity

class NotificationHelper {

    companion object {
        /**
         * This channel id is passed to every builder; on Android 8 and later the system shows a
         * notification only if a channel with this id is registered.
         */
        private const val CHANNEL_ID_CHAT = "CHATUELLO25"
        private const val ID_CHAT = 252518
    }

    private fun getBuilder(context: Context, title: String, text: String): NotificationCompat.Builder {
        // Create an Intent for the activity you want to start
        val resultIntent = Intent(context, MainActivity::class.java).apply {
            putExtra("position", DrawerBean.Messages)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // refresh its extras instead of creating a new one.
        val resultPendingIntent: PendingIntent = TaskStackBuilder.create(context).run {
            addNextIntent(resultIntent)

            // FLAG_IMMUTABLE is added on API 30 and above; apps targeting Android 12 or later must
            // state mutability or creating the PendingIntent throws.
            getPendingIntent(
                0,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        return NotificationCompat.Builder(context, CHANNEL_ID_CHAT)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(resultPendingIntent)
    }

    fun send(context: Context, title: String, text: String) {
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = getBuilder(context, title, text)

        val notification = builder.build()
        notificationManager.notify(ID_CHAT, notification)
    }

    fun send(context: Context, title: String, text: String, bigContentTitle: String, messages: List<String>) {

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder = getBuilder(context, title, text)

        // Each string becomes its own line in the expanded notification; with an empty list only
        // the big content title appears there.
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(bigContentTitle)
        for (message in messages)
            inboxStyle.addLine(message)
        builder.setStyle(inboxStyle)

        val notification = builder.build()
        notificationManager.notify(ID_CHAT, notification)
    }
}
