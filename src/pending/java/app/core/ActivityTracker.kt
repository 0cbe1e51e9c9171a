/*
 * Listens to activity lifecycle events app-wide and forwards pauses and resumes to an attached
 * MultiTypeHolder by calling flushQueuedMessages with 2 or 1. A resume seen before any listener
 * exists is only recorded in resumed.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.dispatch2.MultiTypeHolder

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    var listener: MultiTypeHolder? = null

    // Set when an activity resumes while no listener is attached yet.
    var resumed = false

    /**
     * A pause with no listener attached is dropped, not recorded.
     */
    override fun onActivityPaused(activity: Activity) {
        listener?.flushQueuedMessages(2)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    /**
     * Nothing in this object clears resumed once it is set.
     */
    override fun onActivityResumed(activity: Activity) {
        if (listener != null) {
            listener!!.flushQueuedMessages(1)
        } else resumed = true
    }
}
