/*
 * Robolectric checks of the messaging screens. ConversationListActivity must open with its "消息"
 * title and close from its toolbar's navigation button. A broadcast of the push-click action, sent
 * while MainActivity runs, must start that same list, which then shows its "暂无会话" empty text.
 * SealNotificationReceiver must be the first manifest receiver for the push-arrival action, and
 * both of its callbacks must return false.
 */
package com.milarix.recruitandstudents;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.milarix.recruitandstudents.ui.activity.ConversationListActivity;
import com.milarix.recruitandstudents.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IM parts: the conversation list screen and the push receiver. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {

    @Test
    public void conversationListOpensWithItsTitleAndTheToolbarsBackFinishesIt() {
        // setupActivity drives the activity through create, start and resume, so the toolbar
        // exists and is laid out before it is looked up.
        ConversationListActivity activity = Robolectric.setupActivity(ConversationListActivity.class);
        assertTrue(TestSupport.shows("消息"));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar's navigation icon is an ImageButton child, so clicking every ImageButton
        // child presses that button; the activity must be finishing afterwards.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClickedPushOpensTheConversationList() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.putString("first", "first");
        Robolectric.setupActivity(MainActivity.class);
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_CLICKED").setPackage(app.getPackageName()));
        // Broadcasts reach their receivers on the main looper; idling it runs the receiver, so the
        // activity it starts is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(app).getNextStartedActivity();
        // resolveActivity maps the captured intent, explicit or not, to a component, so the check
        // holds either way.
        assertEquals(ConversationListActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The list is built from the captured intent itself, so any extras the receiver added
        // reach the activity.
        Robolectric.buildActivity(ConversationListActivity.class, view).setup();
        assertTrue(TestSupport.shows("消息"));
        assertTrue(TestSupport.shows("暂无会话"));
    }

    @Test
    public void notificationReceiverIsDeclaredAndLeavesMessagesToTheDefault() {
        Intent arrived = new Intent("io.rong.push.intent.MESSAGE_ARRIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // queryBroadcastReceivers reads the manifest declarations; get(0) needs at least one match
        // and takes the first.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(arrived, 0);
        assertEquals(SealNotificationReceiver.class.getName(), receivers.get(0).activityInfo.name);
        SealNotificationReceiver receiver = new SealNotificationReceiver();
        // Both callbacks get null for their last two arguments.
        assertFalse(receiver.onNotificationMessageArrived(RuntimeEnvironment.getApplication(), null, null));
        assertFalse(receiver.onNotificationMessageClicked(RuntimeEnvironment.getApplication(), null, null));
    }
}
