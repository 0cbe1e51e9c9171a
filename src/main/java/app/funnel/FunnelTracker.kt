/*
 * Posts analytics funnel events. Each tutorial step key is sent at most once, with the
 * SharedPreferences file tutorial_funnel storing when it was sent, and a premium prompt posts two
 * events per call. lastTimestamp lives only in memory, so a later step's id1 is the milliseconds
 * since the previous logTutorialFunnel call, for example 4500 minus 1000 gives 3500. It starts at
 * 0, so the first such step after process start reports the full current epoch time.
 */
package app.funnel

import android.content.Context
import app.analytics.PremiumLPABTestLogs
import app.util5.AppUtils
import com.bratetra.alrovio.data.remoteconfig.PremiumLPKonfig
import com.bratetra.alrovio.data.remoteconfig.TutorialKonfig

object FunnelTracker {
    private var lastTimestamp: Long = 0
    fun logTutorialFunnel(type: FunnelStep) {
        val context = com.bratetra.alrovio.AppController.getInstance()
        val sharedPreferences = context.getSharedPreferences("tutorial_funnel", Context.MODE_PRIVATE)
        val tutorialLog = sharedPreferences.getLong(type.key, 0)

        // すでに送信済
        if (tutorialLog > 0) {
            // Already-sent steps still move lastTimestamp, so the next new step measures from this
            // call.
            lastTimestamp = System.currentTimeMillis()
            return
        }
        // A FunnelStep that is not a ScreenName posts nothing, but is still marked as sent
        // below.
        when (type) {
            // Tutorial1 must stay before the is ScreenName branch, so it reports id1 0 rather than
            // elapsed time.
            ScreenName.Tutorial1 -> {
                val log = TutorialFunnelLogs(step = type.step, event = type.event, id1 = 0)
                log.label = TutorialKonfig.actualPostQuestion
                AppUtils.postEvent(log)
            }
            is ScreenName -> {
                val log = TutorialFunnelLogs(step = type.step, event = type.event, id1 = System.currentTimeMillis() - lastTimestamp)
                log.label = TutorialKonfig.actualPostQuestion
                AppUtils.postEvent(log)
            }
        }
        sharedPreferences.edit()
            .putLong(type.key, System.currentTimeMillis()).apply()
        lastTimestamp = System.currentTimeMillis()
    }

    /**
     * Both events use step "1" with featureSource; a null abTest falls back to the remote-config
     * PremiumLPKonfig.abTest.
     */
    fun logPremiumPrompt(featureSource: String, abTest: String? = null) {
        AppUtils.postEvent(
            PremiumFunnelLogs(
                "1",
                featureSource,
                label = null
            )
        )
        AppUtils.postEvent(
            PremiumLPABTestLogs(
                PremiumLPABTestLogs.Params(
                    "1",
                    featureSource,
                    "",
                    abTest ?: PremiumLPKonfig.abTest
                )
            )
        )
    }
}
