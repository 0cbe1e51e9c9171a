/*
 * Runs one of three suspending jobs chosen by kind: 0 loads the profile editor through
 * ProfileEditPresenter.saveProfile, 1 runs a four-step profile sync, and any other value animates
 * a view.
 */
package app.listeners

import android.widget.Toast
import app.animation.AnimatedView
import app.animation.EventSource
import app.camera.BackgroundTaskLambda
import app.campaign.DialogDecisionLambda
import app.campaign.ProfileSyncer
import app.coroutines.SuspendTaskLambda
import app.sync.SyncLambda
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveProfileCoroutine(
    private val kind: Int,
    private val enabled: Boolean,
    private val receiver: Any,
    private val target: EventSource? = null,
) {
    /**
     * Each branch casts receiver and target to the type it needs. A mismatched receiver throws,
     * and so does a null target when kind is neither 0 nor 1.
     */
    suspend fun run() = when (kind) {
        0 -> (receiver as ProfileEditPresenter).saveProfile(enabled)
        1 -> syncProfile(receiver as ProfileSyncer)
        else -> animate(target as EventSource, receiver as AnimatedView)
    }

    private suspend fun syncProfile(syncer: ProfileSyncer) {
        try {
            withContext(Dispatchers.Default, SyncLambda(syncer.repository, null, 0))
            syncer.runSync()
            val message = withContext(syncer.dispatchers.io, DialogDecisionLambda(syncer, null))
            syncer.applySyncResult(message)
        } catch (e: CancellationException) {
            // Rethrowing passes cancellation on to the caller, whereas a failure in any other step
            // silently skips the remaining ones.
            throw e
        } catch (e: Throwable) {
            // any other failure of the sync is ignored
        }
    }

    private suspend fun animate(target: EventSource, view: AnimatedView) {
        // For example, enabled true animates to full scale 1, and false to 0.8.
        val scale = if (enabled) 1f else 0.8f
        target.animateTo(scale, view)
    }
}
