/*
 * Posts a view event, with the event name carried in memo, as an InvestigationPostFailedLog
 * record.
 */
package app.analytics2

import app.audio.AppPreferences
import app.util5.AppUtils

abstract class ViewEventLogger {

    companion object {
        @JvmStatic
        fun logViewEvent(eventName: String) {
            // Once the tutorial is finished, no view events are posted.
            if (AppPreferences.isTutorialFinished()) {
                return
            }
            val params = InvestigationPostFailedLog.Params(
                event = "view_event",
                memo = eventName,
            )
            AppUtils.postEvent(InvestigationPostFailedLog(params))
        }
    }
}
