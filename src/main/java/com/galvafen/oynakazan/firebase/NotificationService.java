/*
 * Reads a notification's details from the starting intent, updates stored values for certain
 * numeric notification IDs, then posts a notification, sometimes with a large icon loaded from a
 * URL. It then registers two receivers, one for the tap broadcast and one for the dismiss
 * broadcast. A tap carries the ID, URI and opened flag, and its receiver opens either the starter
 * activity or a view intent for the URI. A dismiss stops the service. The setWheelPoint field is
 * written in onStartCommand before puanOptions reads it, so that order must hold.
 */
package com.galvafen.oynakazan.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;

import com.galvafen.oynakazan.LoginActivity;
import com.galvafen.oynakazan.R;
import com.galvafen.oynakazan.sharedPref;
import com.galvafen.oynakazan.starterClasses.starterACT;
import com.galvafen.oynakazan.wheelOptions.wheelItems;
import com.galvafen.oynakazan.wheelOptions.wheelOpt;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Locale;

public class NotificationService extends Service {

    /**
     * Holds the setWheelPoint extra of the latest start; puanOptions parses it, so when the extra
     * is absent parseInt throws inside puanOptions and no preference is written.
     */
    private String setWheelPoint;

    /**
     * A null intent, which a restart can deliver, skips all work; START_NOT_STICKY asks the system
     * not to recreate the service after killing it, so such restarts are not requested.
     */
    @Override
    public int onStartCommand(Intent intent, int flags,int startid){
        if(intent != null) {
            final String setNotificationID = intent.getStringExtra("setNotificationID");
            final String setTicker = intent.getStringExtra("setTicker");
            final String setContentIcon = intent.getStringExtra("setContentIcon");
            final String setContentTitle = intent.getStringExtra("setContentTitle");
            final String setContentText = intent.getStringExtra("setContentText");
            // Missing boolean extras default to false, so sound, vibration, no-clear and both
            // reports stay off unless the sender sets them.
            final Boolean NoClearEnabled = intent.getBooleanExtra("NoClearEnabled", false);
            final Boolean SoundEnabled = intent.getBooleanExtra("SoundEnabled", false);
            final Boolean VibrationEnabled = intent.getBooleanExtra("VibrationEnabled", false);
            final Boolean openedReport = intent.getBooleanExtra("openedReport", false);
            final Boolean receivedReport = intent.getBooleanExtra("receivedReport", false);
            final String uri = intent.getStringExtra("setUri");

            // The action is built from the package name so that it matches the filter registered
            // below; a tap only reaches the receiver while that registration is live.
            Intent receiverIntent = new Intent(getPackageName() + ".receiver.NotificationHandler");

            receiverIntent.putExtra("setNotificationID", setNotificationID);
            receiverIntent.putExtra("setUri", uri);
            receiverIntent.putExtra("openedReport", openedReport);

            // Must be assigned before puanOptions runs, because that method reads this field
            // rather than taking the value as a parameter.
            setWheelPoint = intent.getStringExtra("setWheelPoint");

          puanOptions(setNotificationID);

            // one request code per notification, so a stacked notification keeps its own link
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // With an icon URL the notification is posted later from the image callback, so the
            // receivers below are registered before that notification appears.
            createNotification(setNotificationID, setTicker, setContentIcon, setContentTitle, setContentText, pendingIntent, NoClearEnabled, SoundEnabled, VibrationEnabled,receivedReport);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(getPackageName() + ".receiver.NotificationHandler");
            // only senders holding the app's own signature permission reach these receivers
            registerReceiver(NotificationHandlerBroadcastReceiver, intentFilter, getPackageName() + ".permission.NOTIFICATION", null);

            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(getPackageName()+".receiver.NotificationClear");
            registerReceiver(MyBroadcastReceiver, mIntentFilter, getPackageName() + ".permission.NOTIFICATION", null);

        }

        Log.e("amk","servis baslatildi");
        return Service.START_NOT_STICKY;

    }

    /**
     * Reached through the delete intent set in sendNotification when the notification is swiped
     * away; stopping the service leads to onDestroy, which unregisters both receivers.
     */
    BroadcastReceiver MyBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("amk", "kapatildi");
            stopService(new Intent(context,NotificationService.class));
        }
    };

    /**
     * The catch covers a service that never registered its receivers, such as one started only
     * with a null intent, where unregisterReceiver throws IllegalArgumentException.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        Log.e("amk", "servis durduruldu");
        try {
            unregisterReceiver(NotificationHandlerBroadcastReceiver);
            unregisterReceiver(MyBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(Build.VERSION.SDK_INT <Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }



    /**
     * A non-empty icon URL initialises the shared ImageLoader and posts from the load callback,
     * with the bitmap on success or with no large icon on failure. An empty URL posts at once. A
     * null URL throws at equals before anything is posted.
     */
    private void createNotification(final String setNotificationID, final String setTicker, String setContentIcon, final String setContentTitle, final String setContentText, final PendingIntent pendingIntent, final Boolean NoClearEnabled, final Boolean SoundEnabled, final Boolean VibrationEnabled,final Boolean ReceivedReport) {


        if(!setContentIcon.equals("")) {
            // LIFO order with minimum thread priority means the most recently requested image
            // loads first when several are queued.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(Thread.MIN_PRIORITY).tasksProcessingOrder(QueueProcessingType.LIFO).build();
            ImageLoader.getInstance().init(config);
            ImageLoader.getInstance().loadImage(setContentIcon, new SimpleImageLoadingListener() {

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    sendNotification(setNotificationID, setTicker, loadedImage, setContentTitle, setContentText, pendingIntent, NoClearEnabled, SoundEnabled, VibrationEnabled,ReceivedReport);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    sendNotification(setNotificationID, setTicker, null, setContentTitle, setContentText, pendingIntent, NoClearEnabled, SoundEnabled, VibrationEnabled,ReceivedReport);
                }
            });
        }
        else {
            sendNotification(setNotificationID, setTicker, null, setContentTitle, setContentText, pendingIntent, NoClearEnabled, SoundEnabled, VibrationEnabled,ReceivedReport);
        }

    }

    private void sendNotification(final String setNotificationID, final String setTicker, final Bitmap setContentIcon, final String setContentTitle, final String setContentText, PendingIntent contentIntent, Boolean NoClearEnabled, Boolean SoundEnabled, Boolean VibrationEnabled,final Boolean ReceivedReport) {
        // Android reads this as off and on durations in milliseconds starting with a delay: wait
        // 500, vibrate 500, wait 500, vibrate 500.
        long[] pattern = {500,500,500,500};

        // The big text style shows the whole text and title when the notification is expanded,
        // where the plain content text would be cut to one line.
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(setContentText);
        style.setBigContentTitle(setContentTitle);
        Intent dissmisIntent = new Intent(getPackageName()+".receiver.NotificationClear");
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one dismiss
        // PendingIntent; since the intent carries no extras, sharing it loses nothing.
        final PendingIntent pendingIntentA = PendingIntent.getBroadcast(NotificationService.this, 0,dissmisIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel ID "MessagingService" must match the channel created below for Android 8 and
        // later; auto-cancel removes the notification when the user taps it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,"MessagingService").setStyle(style).setTicker(setTicker).setContentTitle(setContentTitle).setContentText(setContentText).setSmallIcon(R.drawable.ic_not_icon).setAutoCancel(true).setContentIntent(contentIntent)
                .setGroupSummary(true).setWhen(System.currentTimeMillis())
                .setDeleteIntent(pendingIntentA);

        // VISIBILITY_PUBLIC shows the full content on the lock screen, and the constant only
        // exists from Lollipop on.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
            if (setContentIcon != null) {
                builder.setLargeIcon(setContentIcon);
            }
            if(VibrationEnabled){
                builder.setVibrate(pattern);
            }
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    // Calling createNotificationChannel with an existing ID does not change that
                    // channel's importance, so repeating it for each notification keeps the first
                    // settings.
                    NotificationChannel notificationChannel = new NotificationChannel("MessagingService","Messaging Service",NotificationManager.IMPORTANCE_HIGH);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Notification n = builder.build();


                // These flags are set on the built Notification, so they add to what the builder
                // produced; FLAG_NO_CLEAR keeps the notification when the user clears all.
                if (NoClearEnabled) {
                    n.flags |= Notification.FLAG_NO_CLEAR;
                }

                if(SoundEnabled) {
                    n.defaults |= Notification.DEFAULT_SOUND;
                }


                // ID 6 notifications stack up; all others replace the same one
                try {
                    // The literal comes first, so a null ID falls through to the fixed ID 10;
                    // casting the millisecond clock to int truncates it, but two calls a
                    // millisecond apart still get different IDs.
                    if("6".equals(setNotificationID)) {
                        notificationManager.notify((int) System.currentTimeMillis(), n);
                    }
                    else {
                        notificationManager.notify(10, n);
                    }
                } catch (Exception e) {
                }
                // From Android 8 on this service is started with startForegroundService, which
                // asks it to come to the foreground once, else the system stops the app
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Foreground ID 11 differs from the IDs used above, so stopForeground(true)
                    // removes only the foreground copy and the notification posted by notify
                    // stays.
                    startForeground(11, n);
                    stopForeground(true);
                }


                Log.e("amk","acildi");

                if(setNotificationID != null && !setNotificationID.equals("")) {
                    if(ReceivedReport) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("Action", "received");
                                    params.put("NotificationID", setNotificationID);
                                    params.put("Locale", Locale.getDefault().toString());
                                    params.put("Time", String.valueOf(System.currentTimeMillis() / 1000));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).start();
                    }
                }
            }
    }


    /**
     * Only started, never bound; returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles a tap: the URI "startApp" opens starterACT, and any other value is parsed and opened
     * with ACTION_VIEW. A null URI throws at equals and is caught, so no activity starts.
     * FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
     */
    BroadcastReceiver NotificationHandlerBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            if (intent != null) {
                try {

                    final String notificationId = intent.getStringExtra("setNotificationID");
                    Intent starterIntent;
                    String uri  = intent.getStringExtra("setUri");
                    if(uri.equals("startApp"))
                     starterIntent = new Intent(context,starterACT.class);
                    else{
                     starterIntent = new Intent(Intent.ACTION_VIEW);
                     starterIntent.setData(Uri.parse(uri));
                    }
                    starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A view intent that no app can handle throws ActivityNotFoundException here,
                    // which the outer catch absorbs, and the report step below is skipped.
                    context.startActivity(starterIntent);

                    // A null ID throws here after the activity has already started, and the outer
                    // catch handles it.
                    if(!notificationId.equals("")){
                        Boolean openedReport = intent.getBooleanExtra("openedReport",false);
                        if(openedReport){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        HashMap<String, String> params = new HashMap<>();
                                        params.put("Action", "opened");
                                        params.put("NotificationID", notificationId);
                                        params.put("Locale", Locale.getDefault().toString());
                                        params.put("Time", String.valueOf(System.currentTimeMillis() / 1000));
                               } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    finally {
                                        Log.e("amk","durduruldu1");
                                        // On Android 8 and later this finally block is the only
                                        // stop inside this receiver, so there the service stops
                                        // after a tap only when the ID is non-empty and
                                        // openedReport is true.
                                        stopService(new Intent(context,NotificationService.class));
                                    }
                                }
                            }).start();
                        }


                    }



                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            // Below Android 8 the service stops after every tap broadcast, whatever its extras
            // contain.
            if(Build.VERSION.SDK_INT <Build.VERSION_CODES.O){
                Log.e("amk","durduruldu2");
                stopService(new Intent(context,NotificationService.class));
            }

        }
    };


    /**
     * Parses the notification ID and, for IDs 2 to 5, stores the parsed setWheelPoint through
     * sharedPref. IDs above 50 add the ID itself to LoginActivity.earnedPoints, so ID 75 adds 75.
     * A null or non-numeric ID throws at the first parse and is swallowed, so posting still goes
     * ahead.
     */
    public void puanOptions(String notId){
        try {
            if (Integer.parseInt(notId) == 2) {
                sharedPref pref = new sharedPref(this.getApplicationContext());
                // Examples: a point of 1 writes a max of 0, a point of 5 writes 5, and a point of
                // 2 writes no max. The stored wheel point is then cleared and wheelOpt.items is
                // replaced in every case.
                if (Integer.parseInt(setWheelPoint) != 1) {
                    if (Integer.parseInt(setWheelPoint) > 2) {
                        pref.writeWheelPointMax(Integer.parseInt(setWheelPoint));
                    }
                } else {
                    pref.writeWheelPointMax(0);
                }
                pref.writeWheelPoint(null);
                wheelOpt.items = new wheelItems();
            } else if (Integer.parseInt(notId) == 3) {
                // Turns on writeCDialog and stores the offer point; a bad point throws after the
                // flag is written, leaving the flag set and the point unchanged.
                sharedPref pref = new sharedPref(this.getApplicationContext());
                pref.writeCDialog(true);
                pref.writecDialogOfferPoint(Integer.parseInt(setWheelPoint));
            } else if (Integer.parseInt(notId) == 4) {
                sharedPref pref = new sharedPref(this.getApplicationContext());
                pref.writeAdinCubePoint(Integer.parseInt(setWheelPoint));
            } else if (Integer.parseInt(notId) == 5) {
                sharedPref pref = new sharedPref(this.getApplicationContext());
                pref.writeWheelOfferPointPercent(Integer.parseInt(setWheelPoint));
            }
         else if (Integer.parseInt(notId) == 6) {
            // ID 6 carries no points
        }

            else if(Integer.parseInt(notId) > 50){
                // The ID acts as the amount here, so only values above 50 count, and a repeated
                // start with the same ID adds it again.
                LoginActivity.earnedPoints += Integer.parseInt(notId);
            }
        } catch (Exception e) {
        }
    }

}
