// Stand-in for the helper library's notification.
package com.android.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Stand-in for the helper library's notification: built with Builder and posted through
 * NotificationManager; a tap or a swipe-away reaches the listener through a broadcast.
 */
public class Notification {

    private static final String CHANNEL = "notification";
    private static final String ACTION_CLICK = ".notification.CLICK";
    private static final String ACTION_CANCEL = ".notification.CANCEL";

    private final Builder builder;

    private Notification(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getPackageName(),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        if (builder.listener != null) {
            register(context);
        }
        android.app.Notification.Builder notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new android.app.Notification.Builder(context, CHANNEL)
                : new android.app.Notification.Builder(context);
        notification.setSmallIcon(builder.ico)
                .setContentTitle(builder.title)
                .setTicker(builder.tick)
                .setContentText(builder.content)
                .setAutoCancel(true)
                .setContentIntent(broadcast(context, ACTION_CLICK))
                .setDeleteIntent(broadcast(context, ACTION_CANCEL));
        manager.notify(builder.id, notification.build());
    }

    private PendingIntent broadcast(Context context, String action) {
        Intent intent = new Intent(context.getPackageName() + action).setPackage(context.getPackageName())
                .putExtra("id", builder.id);
        return PendingIntent.getBroadcast(context, builder.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void register(final Context context) {
        final Context app = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (intent.getIntExtra("id", 0) != builder.id) {
                    return;
                }
                app.unregisterReceiver(this);
                if (intent.getAction().endsWith(ACTION_CLICK)) {
                    builder.listener.onNotificationClick(Notification.this, intent, null);
                } else {
                    builder.listener.onNotificationCancel(Notification.this, intent, null);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(context.getPackageName() + ACTION_CLICK);
        filter.addAction(context.getPackageName() + ACTION_CANCEL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    public static class Builder {

        private final Context context;
        private String title;
        private int id;
        private int ico;
        private String tick;
        private String content;
        private boolean define;
        private OnNotificationListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder id(int id) {
            this.id = id;
            return this;
        }

        public Builder ico(int ico) {
            this.ico = ico;
            return this;
        }

        public Builder tick(String tick) {
            this.tick = tick;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Whether a custom layout is used; this stand-in always shows the standard one.
         */
        public Builder define(boolean define) {
            this.define = define;
            return this;
        }

        public Builder listener(OnNotificationListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Posts the notification.
         */
        public Notification build() {
            return new Notification(this);
        }
    }
}
