// Stand-in for RongCloud push's PushNotificationMessage (not served here): one push notification.
package io.rong.push.notification;

public class PushNotificationMessage {
}
