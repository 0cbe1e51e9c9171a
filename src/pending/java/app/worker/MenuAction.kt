/*
 * A NotificationPresenter subclass that only carries a ra.s_2 result.
 */
package app.worker

class MenuAction(val result: ra.s_2) : NotificationPresenter()
