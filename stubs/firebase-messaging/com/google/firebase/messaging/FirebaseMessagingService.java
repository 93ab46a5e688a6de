// Stand-in for Firebase Messaging's FirebaseMessagingService: a started Service that turns the extras of each
// start intent (as FCM delivers them) into a RemoteMessage for onMessageReceived, on a worker thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        worker.execute(() -> {
            if (intent != null && intent.getExtras() != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    public void onMessageReceived(RemoteMessage message) {
        Log.d("FirebaseMessaging", "message from " + message.getFrom());
    }

    /**
     * Never called in this stub; Firebase calls it when a token is made.
     */
    public void onNewToken(String token) {
        Log.d("FirebaseMessaging", "new token " + token);
    }
}
