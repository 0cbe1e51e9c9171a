/*
 * Groups several unrelated background jobs behind one integer kind, with receiver, first and
 * second passed as untyped values that each branch casts to what it needs. execute runs the branch
 * for kind: it stores an answer and refreshes the presenter's answers, copies a picked image to an
 * upload file, launches two FlowTasks, geocodes a postal code, or saves a scaled image for a
 * profile update. Arguments that don't match the kind fail with ClassCastException.
 */
package app.questiondetail

import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import app.residence.ResidenceSettingsViewModel
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import comparators.NumericKeyComparator
import fileutil.copyToUploadFile
import fileutil.saveScaledImage
import flow.FlowHandler
import flow.FlowTask
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import picker.ImageSelection
import session.FlowSession

class BackgroundTask(
    val kind: Int,
    val receiver: Any?,
    val first: Any?,
    val second: Any?
)
 {
    /**
     * Shortcut for kind 2, carrying session as first and handler as second.
     */
    constructor(session: FlowSession, handler: FlowHandler) : this(2, null, session, handler)

    suspend fun execute(scope: CoroutineScope): Any? = when (kind) {
        0-> {
            val state = receiver as AnswerDetailState
            state.answer = first as AnswerEntity
            state.notifyFieldChanged(2)
            val presenter = second as QuestionDetailPresenter
            presenter.view.refreshAnswers(presenter.answers)
            Unit
        }
        // The image is copied only when the intent has a data URI; otherwise imagePath keeps its
        // old value.
        1-> {
            (receiver as Intent).data?.let { uri ->
                (first as ImageSelection).imagePath = (second as Context).copyToUploadFile(uri).path
            }
            Unit
        }
        2->{
            val session = first as FlowSession
            val handler = second as FlowHandler
            // Both launches start undispatched, so each FlowTask runs on the calling thread up to
            // its first suspension. The branch returns the second Job without waiting for either
            // task.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                FlowTask(session, handler, 1).execute(this)
            }
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                FlowTask(session, handler, 2).execute(this)
            }
        }
        3-> {
            val postalCode = receiver as String
            try {
                // Only a seven-character string is geocoded. Any other length, no match, or any
                // exception from Geocoder yields null.
                if (postalCode.length == 7) {
                    val geocoder = Geocoder(first as Context, Locale.JAPAN)
                    geocoder.getFromLocationName(postalCode, 1)?.firstOrNull()
                        ?.let { address ->
                            with(second as ResidenceSettingsViewModel) {
                                val latitude = address.latitude
                                val longitude = address.longitude
                                // Prefer an entry at the same point whose feature name is not a postal code
                                geocoder.getFromLocation(latitude, longitude, 100) ?.filter {
                                    it.latitude == latitude && it.longitude == longitude
                                }?.sortedWith(NumericKeyComparator(11))?.firstOrNull {
                                    !it.featureName.matches(postalCodePattern)
                                } ?: address
                            }
                        }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
        else->{val context = (receiver as ProfileUpdateWorker).applicationContext
            // Any kind other than 0 to 3 writes a scaled copy of the image at the Uri into the
            // given file, using the worker's application context.
            context.saveScaledImage(first as Uri, FileOutputStream(second as File))
            Unit}
    }

}
