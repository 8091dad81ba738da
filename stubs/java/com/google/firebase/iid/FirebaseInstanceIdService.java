// Stand-in for Firebase instance id (com.google.firebase.iid.FirebaseInstanceIdService), written
// for this project; it is not the real SDK. No refresh happens by itself: the host calls
// onTokenRefresh on the app's subclass.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
