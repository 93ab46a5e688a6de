// Stand-in for Firebase Messaging's RemoteMessage, read from an FCM-style Bundle: "from", "google.message_id",
// "gcm.notification.title"/"gcm.notification.body" for the notification, every other key as data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    /**
     * Notification here carries only a title and a body, while the library's Notification also
     * exposes fields such as the icon, channel and image.
     */
    public static final class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() { return title; }

        public String getBody() { return body; }
    }

    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) { this.bundle = new Bundle(bundle); }

    public String getFrom() { return bundle.getString("from"); }

    public String getMessageId() { return bundle.getString("google.message_id"); }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object v = bundle.get(key);
                if (v instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                    data.put(key, (String) v);
                }
            }
        }
        return data;
    }

    public Notification getNotification() {
        String title = bundle.getString("gcm.notification.title"), body = bundle.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }
}
