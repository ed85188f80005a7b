// Stand-in for RongCloud push's PushMessageReceiver (not served here): hands arrived/clicked push intents to the app;
// a click the app leaves to it (answers false) opens the conversation list by its view intent, as the library does.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action)) {
            onNotificationMessageArrived(context, PushType.RONG, new PushNotificationMessage());
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action)
                && !onNotificationMessageClicked(context, PushType.RONG, new PushNotificationMessage())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("rong://" + context.getPackageName() + "/conversationlist")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
