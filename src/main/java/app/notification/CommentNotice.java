/*
 * Final NotificationBase subtype, shared through its one static INSTANCE constant.
 */
package app.notification;

public final class CommentNotice extends NotificationBase {

    public static final CommentNotice INSTANCE = new CommentNotice();

}
