/*
 * Reacts to values delivered to CorrectionEditActivity, with `kind` choosing how `value` is cast
 * and handled. Kind 0 takes a pair carrying a player state and updates the playback views. Kind 1
 * takes a work status and drives the progress view, messages and the closing of the screen. Kinds
 * 2 to 4 turn a map, a string or a Boolean into enable state, and any other kind loads a
 * correction result into the adapter and `diffMap`. Every branch runs against the activity's
 * `binding`, `answer`, `diffMap` and `adapter`, so it reads and writes the same screen state as
 * the click listener.
 */
package correction

import android.app.Activity
import android.content.Intent
import android.support.v4.media.session.b_2
import app.audio.PlayerCompleted
import app.audio.PlayerError
import app.audio.PlayerPrepared
import app.audio.PlayerProgress
import app.audio.PlayerState
import app.audio.PlayerStatus
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ContentCorrectionEntity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import ra.c0_2
import util.hide
import util.show

/**
 * A `value` whose type does not match the cast for this `kind` throws ClassCastException inside
 * `invoke`.
 */
class CorrectionEditCallback(
    val activity: CorrectionEditActivity,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        with(activity) {
            when (kind) {
                0 -> {
                    // Only the second element of the pair is used; the first is discarded.
                    val (_, player) = value as Pair<*, *>

                    // Constants are matched by equality and classes with `is`, so a null state
                    // matches no branch and reaches the `else` throw.
                    when (val state = player as PlayerState?) {
                        PlayerStatus.PREPARING ->
                            with(binding) {
                                progressBar.isIndeterminate = true
                                // The selected flag marks playback as running; the click listener
                                // reads it to choose between stopping and playing.
                                searchIcon.isSelected = true
                                remainTimeTextView.show()
                                speakerImage.hide()
                            }
                        is PlayerPrepared ->
                            with(binding) {
                                progressBar.isIndeterminate = false
                                // With the maximum fixed at 100, `state.progress` is read on a 0
                                // to 100 scale, so a progress of 50 fills half the bar.
                                progressBar.max = 100
                            }
                        is PlayerProgress ->
                            with(binding) {
                                progressBar.progress = state.progress
                                speakerImage.hide()
                                remainTimeTextView.text = state.text
                            }
                        PlayerStatus.PAUSED ->
                            with(binding) {
                                speakerImage.show()
                            }
                        PlayerStatus.RESUMED ->
                            with(binding) {
                                speakerImage.hide()
                            }
                        PlayerCompleted ->
                            with(binding) {
                                // Clearing the flag makes the next tap on the icon start playback
                                // instead of stopping it.
                                searchIcon.isSelected = false
                                speakerImage.show()
                                remainTimeTextView.show()
                                progressBar.progress = 0
                            }
                        is PlayerError -> {
                            // An error only shows the common error message; the playback views
                            // keep whatever they last displayed.
                            b_2.O(R.string.error_common_message, activity)
                        }
                        // An idle player leaves the views unchanged.
                        PlayerStatus.IDLE -> Unit
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                1 -> {
                    // The ordinal of `workInfo.b` selects the branch, using the state numbering
                    // noted below.
                    val workInfo = value as c0_2
                    // Work states: 0 enqueued, 1 running, 2 succeeded, 3 failed, 4 blocked, 5 cancelled
                    when (workInfo.b.ordinal) {
                        0 -> binding.progress.show()
                        // Running work changes nothing, so the progress view shown while the work
                        // was enqueued stays visible.
                        1 -> return
                        2 -> {
                            binding.progress.hide()
                            b_2.O(R.string.flash_messages_answers_create, activity)
                            val result = Intent().apply {
                                putExtra("answer_id", answer.id)
                            }
                            // On success the caller gets RESULT_OK with the answer's id under
                            // "answer_id", and the screen closes.
                            setResult(Activity.RESULT_OK, result)
                            finish()
                        }
                        // Failed and cancelled work both hide the progress and show the common
                        // error, but the screen stays open so the user can post again.
                        3, 5 -> {
                            binding.progress.hide()
                            b_2.O(R.string.error_common_message, activity)
                        }
                        4 -> return
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                2 -> {
                    val hashMap = value as HashMap<*, *>
                    // The flag is true exactly when the map has entries, so an empty map gives
                    // false.
                    mediator.i(hashMap.isNotEmpty())
                }
                3 -> {
                    val string = value as String?
                    mediator.i(string != text)
                }
                4 -> {
                    val enabled = value as Boolean?
                    postButton?.isEnabled = enabled!!
                }
                else -> {
                    val r = value as Result<*>
                    // `getOrNull` gives null for a failed result, so a failure or a successful
                    // null entity both take the error branch.
                    val correctionEntity = r.getOrNull() as ContentCorrectionEntity?
                    if (r.isSuccess && correctionEntity != null) {

                        val lines = correctionEntity.lines

                        adapter.B(lines.map { line ->
                            val correction = line.correction.value
                            if (correction == null) {
                                line.correction.value = line.original.value
                            } else {
                                diffMap[line.line] = correction // Register correction immediately
                            }
                            // Each item's callback overwrites the `diffMap` entry for its line
                            // number, so the last edit of a line wins.
                            CorrectionLineItem(
                                ContentCorrectionEntity.LineEntity(line.line, line.original, line.correction)
                            ) { lineNumber: Int, corrected: String ->
                                diffMap[lineNumber] = corrected
                            }
                        })

                        // The listener is never removed, so every later global layout notifies the
                        // whole range of items again.
                        binding.resultRecyclerView.viewTreeObserver.addOnGlobalLayoutListener {
                            adapter.notifyItemRangeChanged(0, correctionEntity.lines.size)
                        }
                    } else {
                        // A failed or empty load ends the screen after the message.
                        b_2.O(R.string.error_common_message, activity)
                        finish()
                    }
                }
            }
        }
    }
}
