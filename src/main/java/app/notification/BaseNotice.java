/*
 * Final NotificationBase subtype that adds no members and no shared instance.
 */
package app.notification;

public final class BaseNotice extends NotificationBase {
}
