/*
 * Final NotificationBase subtype, used through its one static INSTANCE.
 */
package app.notification;

public final class AnswerNotice extends NotificationBase {

    public static final AnswerNotice INSTANCE = new AnswerNotice();

}
