/*
 * Final NotificationBase subtype, reached through its single static INSTANCE field.
 */
package app.notification;

public final class GiftNotice extends NotificationBase {

    public static final GiftNotice INSTANCE = new GiftNotice();

}
