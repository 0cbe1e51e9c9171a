/*
 * Final NotificationBase subtype whose one shared object is INSTANCE.
 */
package app.notification;

public final class QuestionNotice extends NotificationBase {

    public static final QuestionNotice INSTANCE = new QuestionNotice();

}
