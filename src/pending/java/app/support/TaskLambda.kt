/*
 * Runs one suspend task chosen by kind, after casting receiver, first and second to the types that
 * task needs. The tasks are a keyed lookup, two undispatched launches, binding an answer to a
 * detail view, storing a prepared photo path, geocoding a seven-character code and writing a
 * scaled bitmap to a file. Arguments of the wrong type fail with a ClassCastException.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import answer.AnswerMediaPresenter
import app.answer2.AnswerDetailState
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import e6.e_2
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.coroutine.v0_2
import app.coroutine.z_2
import l2.b0_2
import app.audio.BitmapUtils
import residence.ResidenceSettingsViewModel
import app.sort.SortComparator

class TaskLambda(
    val kind: Int,
    val receiver: Any?,
    val first: Any?,
    val second: Any?,
) {
    suspend operator fun invoke(): Any? {
        when (kind) {
            // The key and fallback are forwarded to d, and its result is dropped.
            0 -> {
                (receiver as e6.b_2).d(
                    first as e_2,
                    second as Long?,
                )
            }
            // Both coroutines start UNDISPATCHED, so each one runs on the caller's thread until
            // its first suspension; only the second Job is returned.
            1 -> {
                val scope = receiver as CoroutineScope

                val start = CoroutineStart.UNDISPATCHED

                val p = first as b0_2
                val q = second as v0_2

                scope.launch(start = start, block = z_2(p, q, null, 1) as suspend CoroutineScope.() -> Unit)

                return scope.launch(start = start, block = z_2(p, q, null, 2) as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                val e = receiver as AnswerDetailState
                val p = first as AnswerEntity

                e.answer = p

                // Notifies with 2 only after answer is set, and then rebinds the presenter's
                // answer list state.
                e.notifyChanged(2)

                val q = second as QuestionDetailPresenter

                q.view.bindState(
                    q.answerListState,
                )
            }
            3 -> {
                val intent = receiver as Intent

                // With no data URI nothing is done; otherwise the photo is prepared from the URI
                // and its path is stored.
                intent.data ?.let { uri ->
                    val p = first as AnswerMediaPresenter

                    p.imagePath = BitmapUtils.prepareUploadPhoto(second as Context, uri).path
                }
            }
            4 -> {
                val e = receiver as String
                val p = first as Context

                return (
                    try {
                        // Only input of exactly seven characters, such as "1234567", is looked up;
                        // any other length gives null.
                        if (e.length == 7) {
                            val geocoder = Geocoder(p, Locale.JAPAN)

                            val address1 = geocoder.getFromLocationName(e, 1) ?.firstOrNull()

                            var r: Address? = null

                            if (address1 != null) {
                                val q = second as ResidenceSettingsViewModel

                                val latitude = address1.latitude
                                val longitude = address1.longitude

                                // Prefer an address at the exact same point whose feature name is not the postal code itself
                                r = geocoder.getFromLocation(latitude, longitude, 100) ?.filter { it.latitude == latitude && it.longitude == longitude } ?.sortedWith(SortComparator(17)) ?.firstOrNull { !q.postalCodePattern.matches(it.featureName) }
                            }

                            // Falls back to the forward match when no point-exact address has a
                            // feature name outside the postal-code pattern.
                            r ?: address1
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                )
            }
            else -> {
                // Writes the scaled bitmap read from the URI into a new stream on the file, using
                // the worker's application context.
                val worker = receiver as ProfileUpdateWorker
                val context = worker.getApplicationContext()

                BitmapUtils.saveScaledBitmap(context, (first as Uri), FileOutputStream(second as File))
            }
        }

        // Only kinds 1 and 4 return their own value; every other kind ends here with Unit.
        return Unit
    }
}
