/*
 * Drives the translation or transliteration view directly, with a listener that records each
 * ListViewCallback call by name and keeps the last list given to setItems. The first test follows
 * the action label through the translation and transliteration flags and a language id. The second
 * shows a translation with both flags on, feeds in a successful result, and then taps again to
 * check that the kept result is listed.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.view.View
import android.widget.TextView
import app.answer2.ListViewCallback
import app.country.TranslationStatus
import app.mapping.TranslationItem
import app.mapping.TransliterationItem
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerTranslationResultEntity
import com.bratetra.alrovio.data.preference.Translation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.ArrayList

@RunWith(RobolectricTestRunner::class)
class QuestionDetailTranslationOrTransliterationViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val view = QuestionDetailTranslationOrTransliterationView(context, null)
    private val actionText = view.findViewById<TextView>(R.id.translation_or_transliteration)
    private val calls = mutableListOf<String>()
    /**
     * Holds the list from the latest setItems call, so a test can read its items by index.
     */
    private var lastItems: ArrayList<*>? = null

    init {
        view.listener = object : ListViewCallback {
            override fun hide() { calls += "hide" }
            override fun refresh() { calls += "refresh" }
            override fun setItems(items: ArrayList<*>) { calls += "setItems"; lastItems = items }
            override fun show() { calls += "show" }
        }
    }

    @Test
    fun actionTextFollowsTheFlagsAndLanguage() {
        view.updateActionText()
        assertEquals(context.getString(R.string.question_detail_show_translation_or_reading), actionText.text.toString())

        view.transliterationEnabled = true
        // With only transliteration on and language id 51, the label becomes the romaji text.
        view.languageId = 51L
        view.updateActionText()
        assertEquals(context.getString(R.string.question_detail_show_romaji), actionText.text.toString())

        view.translationEnabled = true
        view.updateActionText()
        // With both flags on, the action text is hidden rather than given another label.
        assertEquals(View.GONE, actionText.visibility)
    }

    @Test
    fun translationInBothModeListsTheOtherItemUnrequestedAndKeepsACompletedResult() {
        view.translationEnabled = true
        view.transliterationEnabled = true
        view.showTranslation()

        val items = lastItems!!
        val translation = items[0] as TranslationItem
        val transliteration = items[1] as TransliterationItem
        assertEquals(listOf("show", "setItems"), calls)
        assertEquals(TranslationStatus.IN_PROGRESS, translation.status)
        assertEquals(null, transliteration.status)

        // A SUCCEEDED result marks the translation item completed and moves the transliteration
        // item from no status to NOT_STARTED, now waiting for its own request.
        view.onTranslationReceived(Translation(AnswerTranslationResultEntity(content = "hi"), TranslationStatus.SUCCEEDED))
        assertTrue(translation.isCompleted)
        assertEquals(TranslationStatus.NOT_STARTED, transliteration.status)
        assertTrue(transliteration.awaitingTransliteration)

        // A second tap shows the kept result instead of asking again.
        calls.clear()
        view.showTranslation()
        // This time there is no show call, and the same two items are listed with the translation
        // still SUCCEEDED.
        assertEquals(listOf("setItems"), calls)
        assertEquals(TranslationStatus.SUCCEEDED, translation.status)
        assertEquals(2, lastItems!!.size)
    }
}
