/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which the registry does
 * not serve with its dependencies. The service that receives pushes and new registration tokens; here
 * whoever delivers a push (a test, or the start command) calls these methods.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
