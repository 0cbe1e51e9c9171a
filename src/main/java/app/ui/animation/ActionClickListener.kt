/*
 * Routes a click on a list row to one of three handlers chosen by kind, using the position and
 * target fixed when the listener was built. For kind 4 it closes a level-picking activity and
 * hands the clicked position back as a level id in the result Intent. For kind 10 it passes the
 * position and a query to a callback stored on the target item. Every other kind treats the target
 * as a FeedTabAdapter: it calls the adapter's pool when the already selected tab is clicked again,
 * or pages the adapter's ViewPager to the clicked tab.
 */
package app.ui.animation

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.bookmark.SearchQueryItem
import logging.ErrorReporter
import question2.QuestionQuery
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity

// One click listener shared by several screens; kind selects how target handles the clicked position.
class ActionClickListener(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {

    /**
     * The kind values are fixed by the creators of this listener: FeedTabAdapter passes 0 for
     * setting rows and 11 for feed tabs, so any kind above 10 is handled as a feed tab click. The
     * kinds that no own file passes stand in ActionClickListenerLibraryParts.kt.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // The type of target follows from kind, so pairing a kind with the wrong target fails with
        // a ClassCastException at the cast in that branch.
        when (kind) {
            4 -> {
                val activity = target as LevelSelectorActivity
                ErrorReporter.log(position.toString())
                // The starting Intent's action decides which result keys are written; an action
                // that matches no branch leaves the activity open with no result set.
                val intent = activity.intent

                when (intent.action) {
                    "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY" -> {
                        // Sign-up actions return the choice as one LanguageEntity under
                        // "LANGUAGE", with the starting LANGUAGE_ID and the clicked position as
                        // its second and third arguments and the rest left null, false or zero;
                        // LANGUAGE_ID 7 and a click on row 2 give an entity built from 7 and 2.
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position.toLong(),
                            false, 0L, 0, 0.0f, null, null, null))
                        // setResult comes before finish so the caller receives RESULT_OK together
                        // with these extras.
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position.toLong(),
                            false, 0L, 0, 0.0f, null, null, null))
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_SELECT_NATIVE_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        // A starting Intent without LANGUAGE_ID passes -1 on to the caller.
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        // The clicked row index itself is the level id, so the level list's order
                        // must match the level ids.
                        result.putExtra("LEVEL_ID", position.toLong())
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_SELECT_STUDY_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("LEVEL_ID", position.toLong())
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE_LEVEL" -> {
                        // Change actions echo back ID and LANGUAGE_ID and report the level the
                        // caller started with beside the clicked one; LEVEL_ID 1 and a click on
                        // row 3 return OLD_LEVEL_ID 1 and NEW_LEVEL_ID 3.
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE_LEVEL" -> {
                        val result = Intent()
                        result.putExtra("ID", intent.getLongExtra("ID", -1L))
                        result.putExtra("LANGUAGE_ID", intent.getLongExtra("LANGUAGE_ID", -1L))
                        result.putExtra("OLD_LEVEL_ID", intent.getLongExtra("LEVEL_ID", -1L))
                        result.putExtra("NEW_LEVEL_ID", position.toLong())
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_STUDY" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position.toLong(),
                            false, 0L, 0, 0.0f, null, null, null))
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_LANGUAGE_LEVEL_SIGN_UP_NATIVE" -> {
                        val result = Intent()
                        result.putExtra("LANGUAGE", LanguageEntity(
                            null, intent.getLongExtra("LANGUAGE_ID", -1L), position.toLong(),
                            false, 0L, 0, 0.0f, null, null, null))
                        activity.setResult(Activity.RESULT_OK, result)
                        activity.finish()
                    }
                }
            }
            // Kind 6 (a sticker answer) is passed only by app/questiondetail/StickerMenuAdapter, which
            // no file constructs (the question detail builds app/profile/StickerMenuAdapter); it
            // stands in ActionClickListenerLibraryParts.kt.
            // Kind 9 (a question feed row) is passed only by feed/rows/QuestionFeedRow, which stays out; it
            // stands in ActionClickListenerFeedRowParts.kt.
            10 -> {
                // The item's handler must be a three-argument function; it gets the position, the
                // item's data cast to QuestionQuery and 1, and its return value is dropped.
                val item = target as SearchQueryItem
                val callback = item.handler as Function3<Int, QuestionQuery, Int, Any?>
                callback.invoke(position, item.data as QuestionQuery, 1)
            }
            else -> {
                // FeedTabAdapter's onBindViewHolder builds listeners with kind 11 and itself as
                // target, so its tab clicks end up here.
                val adapter = target as FeedTabAdapter
                // selectedPosition is read at click time, not when the row was bound, so a later
                // change is seen.
                val selected = adapter.selectedPosition
                // A second tap on the selected tab invokes pool with the position; any other tab
                // pages the ViewPager to it, and a position of -1 does nothing.
                if (position == selected) {
                    (adapter.pool as Function1<Int, Any?>).invoke(position)
                } else if (position != -1) {
                    (adapter.host as ViewPager).currentItem = position
                }
            }
        }
    }
}
