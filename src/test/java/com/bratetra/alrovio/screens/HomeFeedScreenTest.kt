/*
 * Drives home's question feed against the Screens test server. Each test seeds questions by ren in
 * a language id (the tests pair 45 with the Japanese tab and 22 with the English tab), opens home,
 * taps a tab by its label and polls the page the pager shows until the expected question texts
 * appear or are gone. The filter tests share one setup that lists an open and an answered
 * question. They then apply the unanswered-only filter, either from the page's own filter view or
 * by showing FilterSelectDialog aimed at the page's fragment.
 */
package com.bratetra.alrovio.screens

import androidx.fragment.app.Fragment
import app.feed.FilterSelectDialog
import app.feed3.HomeFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import localserver.Keyword
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * Home's feed: its language tabs show their languages and open their feeds; a saved filter changes what a feed lists,
 * also when FilterSelectDialog's OK saves it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeFeedScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    /**
     * Made on first use; JUnit 4 builds a new test instance for each test method, so each test
     * gets its own ren in its own Screens.
     */
    private val ren by lazy { s.other("ren") }

    /**
     * Every feed question is ren's, so none of them is the user's own; the language id is passed
     * on positionally to s.question.
     */
    private fun question(language: Long, content: String) = s.question(ren.id, content, language)

    /** What the feed page that the pager shows now reads (its neighbours are laid out beside it). */
    private fun page(screen: HomeActivity): List<String> {
        // Home's feed fragment is looked up by the tag "questionFeed"; the cast to HomeFragment
        // assumes home has already attached it.
        val feed = screen.supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment
        // Asking the adapter for the current position yields the fragment of the page on screen; a
        // page with no view yet reads as an empty list, so the until conditions keep waiting
        // instead of failing.
        return (feed.pagerAdapter.instantiateItem(feed.binding.pager, feed.binding.pager.currentItem) as Fragment).view?.let { s.texts(it) }.orEmpty()
    }

    @Test
    fun languageTabsOpenTheirFeeds() {
        question(45, "Japanese question")
        question(22, "English question")
        val screen = s.home()
        val root = screen.window.decorView
        val japanese = screen.getString(R.string.Japanese)
        val english = screen.getString(R.string.English_US)
        // Tapping goes by text, so both tab labels must be shown before either is tapped.
        s.until("language tabs shown") { s.texts(screen.findViewById(R.id.tabLayout)).containsAll(listOf(japanese, english)) }
        s.tap(root, english)
        // The page must show its own question and lack the other's, so a page that listed every
        // language would never satisfy this.
        s.until("English feed shown") { "English question" in page(screen) && "Japanese question" !in page(screen) }
        s.tap(root, japanese)
        s.until("Japanese feed shown") { "Japanese question" in page(screen) && "English question" !in page(screen) }
    }

    /** Home on its English page, which lists an open and an answered question; the page's feed fragment with it. */
    private fun englishFeedOfAnOpenAndAnAnsweredQuestion(): Pair<HomeActivity, Fragment> {
        question(22, "Open question")
        val answered = question(22, "Answered question")
        // The user's own empty answer only marks the question answered; its content plays no part
        // in the filter.
        s.answer(answered, s.me.id, "")
        val screen = s.home()
        s.tap(screen.window.decorView, screen.getString(R.string.English_US))
        s.until("both listed") { page(screen).containsAll(listOf("Open question", "Answered question")) }
        // Same lookup as page(), so the caller gets the fragment whose view it searches and which
        // it can make the dialog's target.
        return screen to (screen.supportFragmentManager.findFragmentByTag("questionFeed") as HomeFragment).let { it.pagerAdapter.instantiateItem(it.binding.pager, it.binding.pager.currentItem) as Fragment }
    }

    @Test
    fun savedFilterChangesTheFeed() {
        val (screen, feed) = englishFeedOfAnOpenAndAnAnsweredQuestion()
        // Searching only the shown page's view keeps the filter view of a neighbouring page, which
        // is laid out too, out of the match.
        s.find(feed.requireView()) { it.id == R.id.filter_view }!!.performClick()
        s.until("filter shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        s.find(dialog) { it.id == R.id.questions_not_answered_button }!!.performClick()
        s.find(dialog) { it.id == R.id.ok_button }!!.performClick()
        s.until("only the unanswered listed") { "Open question" in page(screen) && "Answered question" !in page(screen) }
        // The OK also stores the filter on the user's server account, not just on the page.
        assertFalse(s.me.filters.isEmpty())
    }

    @Test
    fun theFilterSelectDialogsOkFiltersItsFeed() {
        val (screen, feed) = englishFeedOfAnOpenAndAnAnsweredQuestion()
        // setTargetFragment needs the dialog and its target in the same FragmentManager, hence the
        // feed's parentFragmentManager; 555 is only a request code that the dialog hands back.
        FilterSelectDialog.newInstance(QuestionFilter.NONE, false).apply { setTargetFragment(feed, 555) }.show(feed.parentFragmentManager, "FilterSelectDialog")
        s.until("filter shown") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        s.find(dialog) { it.id == R.id.questions_not_answered_button }!!.performClick()
        s.find(dialog) { it.id == R.id.ok_button }!!.performClick()
        s.until("only the unanswered listed") { "Open question" in page(screen) && "Answered question" !in page(screen) }
    }

    @Test
    fun aMeaningQuestionReadsAsItsTemplateWithItsWord() {
        // Content is set to null after creation, so the row's text can only come from the meaning
        // template filled with the keyword "serendipity".
        s.question(ren.id, "", type = "MeaningQuestion").apply { content = null; keywords += Keyword(s.server.store.newId(), "serendipity") }
        val screen = s.home()
        s.tap(screen.window.decorView, screen.getString(R.string.English_US))
        s.until("the meaning question's words") { "What does serendipity mean?" in page(screen) }
    }

    @Test
    fun aHowDoYouSayQuestionReadsAsAsked() {
        // Here 45 is the language and "WhatsayQuestion" the type; the expected sentence names
        // Japanese, the tab it is read on.
        s.question(ren.id, "", 45, "WhatsayQuestion").apply { content = null; keywords += Keyword(s.server.store.newId(), "Feierabend") }
        val screen = s.home()
        s.tap(screen.window.decorView, screen.getString(R.string.Japanese))
        s.until("the question's words") { "How do you say Feierabend in Japanese?" in page(screen) }
    }
}
