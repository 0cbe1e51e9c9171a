/*
 * Gives the intent that opens TutorialActivity in a fresh task, and holds a shared
 * ActivityTypeResolver as a static field.
 */
package app.tutorial

import android.content.Context
import android.content.Intent
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import launcher.ActivityTypeResolver

object TutorialIntents {
    @JvmField
    val resolver = ActivityTypeResolver(25)

    @JvmStatic
    fun newIntent(context: Context): Intent {
        val intent = Intent(context, TutorialActivity::class.java)
        // CLEAR_TASK only works together with NEW_TASK; together they finish the task's existing
        // activities first, so Back cannot return to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        return intent
    }
}
