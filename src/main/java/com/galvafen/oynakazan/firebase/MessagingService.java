package com.galvafen.oynakazan.firebase;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.galvafen.oynakazan.CONSTANTS;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Boolean dataCheck=true;
        try {
            if (remoteMessage.getData().size() > 0) {

                Map<String, String> data = remoteMessage.getData();

                if (data.get("package") != null && !data.get("package").equals("")) {

                    boolean appControl = false;
                    PackageManager pm = this.getPackageManager();
                    try {
                        pm.getPackageInfo(data.get("package"), PackageManager.GET_META_DATA);
                        appControl = true;
                    } catch (Exception e) {
                        appControl = false;
                    }

                    Boolean packageExists = Boolean.parseBoolean(data.get("packageExists"));
                    dataCheck = packageExists == appControl;

                }

                if (dataCheck) {
                    Intent intent = new Intent(this, NotificationService.class);
                    intent.putExtra("setNotificationID", data.get("setNotificationID"));
                    intent.putExtra("setWheelPoint", data.get("setWheelPoint"));
                    intent.putExtra("setTicker", data.get("setTicker"));
                    intent.putExtra("setContentIcon", data.get("setContentIcon"));
                    intent.putExtra("setContentTitle", data.get("setContentTitle"));
                    intent.putExtra("setContentText", data.get("setContentText"));
                    intent.putExtra("NoClearEnabled", Boolean.parseBoolean(data.get("NoClearEnabled")));
                    intent.putExtra("SoundEnabled", Boolean.parseBoolean(data.get("SoundEnabled")));
                    intent.putExtra("VibrationEnabled", Boolean.parseBoolean(data.get("VibrationEnabled")));
                    intent.putExtra("openedReport", Boolean.parseBoolean(data.get("openedReport")));
                    intent.putExtra("receivedReport", Boolean.parseBoolean(data.get("receivedReport")));
                    intent.putExtra("setUri", data.get("setUri"));
                    CONSTANTS.startService(this, intent);
                }

            }

            if (remoteMessage.getNotification()!=null) {

                    Intent intent = new Intent(this, NotificationService.class);
                    intent.putExtra("setNotificationID", "");
                    intent.putExtra("setWheelPoint", "");
                    intent.putExtra("setTicker", remoteMessage.getNotification().getTitle());
                    intent.putExtra("setContentIcon", "");
                    intent.putExtra("setContentTitle", remoteMessage.getNotification().getTitle());
                    intent.putExtra("setContentText", remoteMessage.getNotification().getBody());
                    intent.putExtra("NoClearEnabled", false);
                    intent.putExtra("SoundEnabled", true);
                    intent.putExtra("VibrationEnabled", true);
                    intent.putExtra("openedReport", false);
                    intent.putExtra("receivedReport", false);
                    intent.putExtra("setUri", "startApp");
                    CONSTANTS.startService(this, intent);


            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
