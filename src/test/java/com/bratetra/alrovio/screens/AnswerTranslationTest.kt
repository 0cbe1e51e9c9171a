package com.bratetra.alrovio.screens

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.mapping.AnswerItem
import app.questiondetail.dialog.TranslationOrTransliterationDialog
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import translate.TranslationSource

/**
 * An answer's translation as the question detail opens it: the translation sheet's choice, the fetch from the
 * server, and the answer row showing the server's text.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen: the composer's placeholder layout stacks all its controls and fills a default-sized one.
@Config(qualifiers = "w411dp-h2000dp")
class AnswerTranslationTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun theSheetsTranslationChoiceShowsTheServersTextInTheAnswerRow() {
        val ren = s.other("ren")
        val answer = s.answer(s.question(s.me.id, "Is this sentence right?"), ren.id, "Yes, it is natural.")
        synchronized(s.server.store) { s.server.store.translations.answers[answer.id] = "はい、自然です。" }
        val activity = s.detail(answer.questionId)
        val fragment = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
        s.until("the answer shown") { fragment.answerList.any { it is AnswerItem } }
        val row = fragment.answerList.first { it is AnswerItem } as AnswerItem
        val list = activity.findViewById<RecyclerView>(R.id.question_detail_answers)
        s.until("the rows laid out") { list.childCount == list.adapter?.itemCount }
        // The row asks for the sheet (its translation view's listener); the user picks the translation.
        fragment.showTranslationDialog(answer.id, 0L, TranslationSource.ANSWER)
        val fm = activity.supportFragmentManager
        s.until("the translation sheet shown") { fm.findFragmentByTag("QuestionDetailTranslationOrTransliterationDialog") != null }
        val sheet = fm.findFragmentByTag("QuestionDetailTranslationOrTransliterationDialog") as TranslationOrTransliterationDialog
        s.until("the sheet's views") { sheet.view != null }
        sheet.requireView().findViewById<View>(R.id.translation_toggle).performClick()
        s.until("the row asked for its translation") { row.items.isNotEmpty() }
        s.until("the server handed the translation out") { synchronized(s.server.store) { s.server.store.translations.used.isNotEmpty() } }
        s.until("the row has the server's translation") { row.translation?.result.toString().contains("はい、自然です。") }
        s.until("the server's translation shown in the answer row") { "はい、自然です。" in s.texts(activity) }
    }
}
