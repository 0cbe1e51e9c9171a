/*
 * Final NotificationBase subtype, shared through the one static INSTANCE constant.
 */
package app.notification;

public final class LikeNotice extends NotificationBase {

    public static final LikeNotice INSTANCE = new LikeNotice();

}
