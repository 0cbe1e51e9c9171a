/*
 * Final NotificationBase subtype whose shared object is the static INSTANCE.
 */
package app.notification;

public final class FollowNotice extends NotificationBase {

    public static final FollowNotice INSTANCE = new FollowNotice();

}
