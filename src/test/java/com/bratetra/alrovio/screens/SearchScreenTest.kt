package com.bratetra.alrovio.screens

import android.app.Activity
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GoogleTranslationEntity
import com.bratetra.alrovio.data.entity.TranslatedBy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import search.SearchFragment
import search.SearchViewModel
import state.LoadState

/** Home → Search: typing words lists the server's question that holds them, and no other, titled as the feed words it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun listsTheMatchingQuestion() {
        // In the user's study language, which the result tab searches in.
        s.question(s.me.id, "How do you say umbrella politely?")
        s.question(s.me.id, "What does sakura mean?")
        val screen = s.home()
        // As the bottom navigation's search item opens it.
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_search
        s.until("search form shown") { screen.binding.linearLayout.visibility == View.VISIBLE }
        screen.binding.searchForm.form.setText("umbrella politely?")
        // The questions the search tab holds for its list, and what its rows show (the question's description).
        val results = (screen.supportFragmentManager.findFragmentByTag("search") as SearchFragment).viewModel.results
        s.until("matching question listed") { results.value?.map { it.question.content } == listOf("How do you say umbrella politely?") }
        s.until("matching question shown") { "How do you say umbrella politely?" in s.texts(screen) }
        assertFalse("What does sakura mean?" in s.texts(screen))
        // The row's title is the question as the feed words it, the searched words in bold as typed ("?" too).
        val title = s.find(screen.window.decorView) { it.id == R.id.result_title_text && it.isShown } as TextView
        s.until("row titled") { title.text.toString() == "\u200eHow do you say umbrella politely?" }
        val text = title.text as Spanned
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("umbrella", "politely?"), bold.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // The first (blank) search found none; once results are there, "No questions found" is gone.
        assertFalse(screen.getString(R.string.search_noquestions_maintext) in s.texts(screen))
    }

    /** Gives the search a translation; a search still answering may post the server's (none) over it, so it is set until it shows. */
    private fun showTranslation(viewModel: SearchViewModel, screen: Activity) {
        val translation = GoogleTranslationEntity(GoogleTranslationEntity.FromLanguage("Japanese"),
            GoogleTranslationEntity.ToLanguage("en"), "sunlight through the trees", TranslatedBy.Google)
        s.until("translation shown") {
            if (viewModel.googleTranslation.value !== translation) viewModel.googleTranslation.value = translation
            "sunlight through the trees" in s.texts(screen)
        }
    }

    @Test
    fun showsTheTranslationOfTheQuery() {
        val screen = s.home()
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_search
        s.until("search form shown") { screen.binding.linearLayout.visibility == View.VISIBLE }
        val viewModel = (screen.supportFragmentManager.findFragmentByTag("search") as SearchFragment).viewModel
        // The result tab's first search, of the blank form, has cleared the translation.
        s.until("first search done") { viewModel.loadState.value == LoadState.EMPTY }
        showTranslation(viewModel, screen)
        assertTrue("Translated from Japanese" in s.texts(screen))
    }

    @Test
    fun aSearchThatFindsNothingShowsNoEarlierTranslation() {
        s.question(s.me.id, "What does komorebi mean?")
        val screen = s.home()
        screen.binding.bottomNavigation.selectedItemId = R.id.nav_search
        s.until("search form shown") { screen.binding.linearLayout.visibility == View.VISIBLE }
        val viewModel = (screen.supportFragmentManager.findFragmentByTag("search") as SearchFragment).viewModel
        screen.binding.searchForm.form.setText("komorebi")
        s.until("the question found") { viewModel.results.value?.size == 1 }
        // The translation that came with the found question.
        showTranslation(viewModel, screen)
        screen.binding.searchForm.form.setText("umbrella")
        s.until("nothing found") { viewModel.results.value?.isEmpty() == true }
        assertFalse("sunlight through the trees" in s.texts(screen))
    }
}
