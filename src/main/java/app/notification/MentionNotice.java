/*
 * Final NotificationBase subtype, used through its single static INSTANCE value.
 */
package app.notification;

public final class MentionNotice extends NotificationBase {

    public static final MentionNotice INSTANCE = new MentionNotice();

}
