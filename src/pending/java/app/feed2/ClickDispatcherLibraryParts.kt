/*
 * Routes a click to one of five behaviours picked by kind, casting target to the type that kind
 * expects and using index as the clicked position. Kind 1 hands index, the row's data and a fixed
 * 1 to the row's listener; kinds 2 and 3 compare index with a TabAdapter's selected position; kind
 * 6 forwards the unfolded question to its item listener; kind 10 passes index and the option to
 * the item's callback. Any other kind does nothing, and a target of the wrong type for its kind
 * throws ClassCastException.
 */
package app.feed2

import android.content.Intent
import android.view.View
import androidx.media3.ui.PlayerControlView
import androidx.viewpager.widget.ViewPager
import app.analytics2.ViewEventLog
import app.answer2.ScreenState
import app.audio.AppPreferences
import app.callback.SymeRoSelectorHeader
import app.feed3.UnfoldedFeedQuestionItem
import app.mapping.NotHelpfulDetailOptionItem
import app.profile.StickerMenuAdapter
import app.pronounce.EditState
import app.pronounce.QuestionEditFragment
import app.purchase.QuestionCreateFragment
import app.purchase.RecordingState
import app.ui.TabAdapter
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailPresenter
import executors.ViewUtils
import feeditem.QuestionItem
import levels.LevelSelectListener
import logging.Logger3
import rows.QuestionItemRow
import sticker.Sticker

// Library parts of ClickDispatcher (R8 merge): the kinds that no built own file passes, moved as
// they stood: 1 (QuestionItemRow), 2 and 3 (app.ui.TabAdapter, which stays out), 6 (the unfolded
// feed row of app/feed3/FeedFragment, which stays out) and 10 (app.mapping.NotHelpfulDetailOptionItem, whose dialog builds the
// questiondetail2 row). Stays out of the build.
class ClickDispatcherLibraryParts(
    val target: Any,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val m = target as QuestionItemRow
                // The cast checks only that the listener takes three arguments; their types are
                // not checked until invoke runs.
                val l = m.listener as (Int, QuestionItem, Int) -> Unit
                l.invoke(index, m.data as QuestionItem, 1)
            }
            2 -> {
                val m = target as TabAdapter
                val controlView = m.aux as PlayerControlView
                // Clicking the already selected position skips the call to PlayerControlView.b;
                // dismiss on E runs either way.
                if (index != m.selectedPosition) {
                    PlayerControlView.b(controlView, (m.source as FloatArray)[index])
                }
                controlView.E.dismiss()
            }
            3 -> {
                val m = target as TabAdapter
                // Re-clicking the selected position invokes aux instead of paging; an index of -1
                // never reaches setCurrentItem.
                if (index == m.selectedPosition) {
                    (m.aux as (Int) -> Unit).invoke(index)
                } else if (index != -1) {
                    (m.items as ViewPager).setCurrentItem(index)
                }
            }
            6 -> {
                val m = target as UnfoldedFeedQuestionItem
                val itemListener = m.listener
                // With no listener set the click is dropped.
                if (itemListener != null) {
                    val question = m.question
                    itemListener.onQuestionItemClick(
                        question,
                        m.hideLabel,
                        question.secondOpinionNeeded,
                        index,
                    )
                }
            }
            10 -> {
                val m = target as NotHelpfulDetailOptionItem
                m.callback.invoke(index, m.option)
            }
        }
    }
}
