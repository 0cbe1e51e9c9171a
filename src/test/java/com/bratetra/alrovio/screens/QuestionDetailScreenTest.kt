/*
 * Robolectric tests that drive the question detail screen, its reactions screen and the tutorial
 * answer screen against the in-process server held by Screens. Each test seeds questions, answers,
 * media or keywords into the server's store, opens a screen, acts on its views, and polls with
 * until until the UI or the store reaches the expected state. Changes made to the store while a
 * screen is running are wrapped in synchronized(s.server.store). The fixture s lives for one test
 * instance and is stopped in @After. ren and ana come from s.other, and s.me is the user acting on
 * the screens.
 */
package com.bratetra.alrovio.screens

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.audio.AppPreferences
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.daltevex.LikeDisagreesActivity
import com.bratetra.alrovio.di.component.newApiClient
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import com.bratetra.alrovio.ui.tutorial.TutorialActivity
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import com.bratetra.alrovio.util.PreferencesManager
import com.like.LikeButton
import daltevex.LikeDisagreesUsersFragment
import injection.ComponentHolder
import localserver.Account
import localserver.Keyword
import localserver.Question
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import java.util.TimeZone

/** The question detail as a user past the tutorial uses it: answers, answering, the answers' and the question's controls. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionDetailScreenTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Screens, with
     * its own server store and helpers.
     */
    private val s = Screens()
    /**
     * ren asks the questions built by question() and ana writes their answers, so rows are found
     * by answer text, with "ana" as the answerer's name.
     */
    private val ren: Account = s.other("ren")
    private val ana: Account = s.other("ana")

    /**
     * Runs after each test, including a failing one, so no state from one fixture carries into the
     * next test.
     */
    @After
    fun stop() = s.stop()

    /**
     * Builds a question by ren with a fixed text, then stores each given answer from ana in the
     * order given. Because answers is a vararg after type, a test that passes answers must name
     * the type first. With no arguments the question is an unanswered FreeQuestion.
     */
    private fun question(type: String = "FreeQuestion", vararg answers: String): Question =
        s.question(ren.id, "How do I say hello?", type = type).also { q -> answers.forEach { s.answer(q, ana.id, it) } }

    /**
     * Returns null while the list is not yet inflated, so until lambdas can poll it before the
     * fragment is laid out. Only the RecyclerView's attached children are searched, and a row
     * matches when one of its texts equals text exactly.
     */
    private fun row(activity: FragmentActivity, text: String): View? {
        val list = activity.findViewById<RecyclerView>(R.id.question_detail_answers) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in s.texts(it) }
    }

    @Test
    fun anAnswerRowShowsItsAnswererAndTextAndItsLikeReachesTheServer() {
        val q = question("FreeQuestion", "Hi.", "Say hello.")
        val activity = s.detail(q.id)
        s.until("the answer's row") { row(activity, "Say hello.") != null && row(activity, "Hi.") != null }
        // The fragment is looked up by its tag to reach its view model; the cast fails the test if
        // the fragment under that tag has another type.
        val detail = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment") as QuestionDetailFragment
        // The likes left come with the profile, which loads beside the answers.
        s.until("the profile") { detail.getDetailViewModel().profile.like.canLike }
        // Both answers show: no earlier answers to load.
        assertFalse(activity.getString(R.string.question_detail_load_previous_answers) in s.texts(activity))
        val row = row(activity, "Say hello.")!!
        assertEquals("ana", row.findViewById<TextView>(R.id.user_name_button).text.toString())
        // A text answer has no audio player.
        assertEquals(View.GONE, row.findViewById<View>(R.id.audio_player).visibility)
        row.findViewById<View>(R.id.like_button).performClick()
        // first picks the stored answer by its content, and the like counts once s.me's id is
        // among that answer's likers.
        s.until("the like on the server") { s.me.id in s.server.store.answers.values.first { it.content == "Say hello." }.likers }
        // The row shows the like as soon as the server took it.
        s.until("the like on its row") { row(activity, "Say hello.")!!.findViewById<LikeButton>(R.id.like_button).isLiked }
    }

    @Test
    fun anAudioAnswersPlayButtonShowsItPlays() {
        val q = question()
        val mp4 = java.nio.ByteBuffer.allocate(32).putInt(32).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(2500).array()
        // The bytes above are stored as an audio/mp4 media entry owned by ana, and the answer is
        // linked to it by id.
        val audio = localserver.Media(s.server.store.newId(), ana.id, "audio", mp4, "audio/mp4").also { s.server.store.media[it.id] = it }
        s.answer(q, ana.id, "Listen.").audioId = audio.id
        val activity = s.detail(q.id)
        s.until("the answer's row") { row(activity, "Listen.") != null }
        val play = row(activity, "Listen.")!!.findViewById<View>(R.id.button_audio_play)
        play.performClick()
        // The play button's selected state is the sign, checked here, that playback started.
        s.until("the play button playing") { play.isSelected }
    }

    @Test
    fun aVideoQuestionsLengthIsItsOwnInATimeZoneOffsetByHalfAnHour() {
        // The default zone is saved and then restored in finally, so a failing assertion does not
        // leave later tests in Asia/Kolkata.
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30. A length of 0 ms formatted as a clock time in that zone is
        // 05:30:00, which reads "30:00" as mm:ss, so "00:00" shows the length is formatted without
        // the zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val q = question()
            // The video's content is 32 zero bytes, so no length can be read from it.
            val video = localserver.Media(s.server.store.newId(), ren.id, "video", ByteArray(32), "video/mp4").also { s.server.store.media[it.id] = it }
            q.videoId = video.id
            val activity = s.detail(q.id)
            s.until("the video's length") { activity.findViewById<View>(R.id.video_length)?.isShown == true }
            // The server gives no length: zero minutes and seconds, not the zone's offset.
            assertEquals("00:00", activity.findViewById<TextView>(R.id.video_length).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aDisagreeIsConfirmedOnItsOwnCardAndReachesTheServer() {
        val activity = s.detail(question("FreeQuestion", "Say hi.").id)
        s.until("the answer's row") { row(activity, "Say hi.") != null }
        // Kept as a plain Fragment because only its childFragmentManager is needed later; it is
        // cast only where the view model is read.
        val detail = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")!!
        // The disagrees left come with the profile, which loads beside the answers.
        s.until("the profile") { (detail as QuestionDetailFragment).getDetailViewModel().profile.disagree.canDisagree }
        row(activity, "Say hi.")!!.findViewById<View>(R.id.disagree_button).performClick()
        // The confirmation dialog is a child of the detail fragment, so it is looked up in
        // childFragmentManager by tag.
        s.until("the confirmation") { detail.childFragmentManager.findFragmentByTag("ConfirmDisagreeDialog") != null }
        val card = (detail.childFragmentManager.findFragmentByTag("ConfirmDisagreeDialog") as DialogFragment).requireView()
        // Its window is transparent: the card's own background keeps its texts off the answers below.
        assertTrue(card.background != null)
        // Clicking second_button confirms the disagree. The question has a single answer, so
        // first() on the stored answers is that answer.
        card.findViewById<View>(R.id.second_button).performClick()
        s.until("the disagree on the server") { s.me.id in s.server.store.answers.values.first().disagreers }
        // The disagree button is also a LikeButton, and its isLiked is its on state.
        s.until("the disagree on its row") { row(activity, "Say hi.")!!.findViewById<LikeButton>(R.id.disagree_button).isLiked }
    }

    @Test
    fun anAnswersLikesAndDisagreesScreenShowsEachTabsLabelAndCountOverItsRows() {
        // Here s.me asks the question, and ren's answer gets one like from ana and one disagree
        // from ren.
        val q = s.question(s.me.id, "Is 'I am agree' correct?")
        s.answer(q, ren.id, "Say 'I agree'.").also { it.likers += ana.id; it.disagreers += ren.id }
        val detail = s.detail(q.id)
        s.until("the answer's row") { row(detail, "Say 'I agree'.") != null }
        row(detail, "Say 'I agree'.")!!.findViewById<View>(R.id.answer_reactions_button).performClick()
        // The reactions click starts an Activity; nextStartedActivity takes that intent off the
        // shadow, and s.open launches the screen from it.
        val screen = s.open<LikeDisagreesActivity>(shadowOf(detail).nextStartedActivity)
        // Reads the texts in tab i's custom view, where tab 0 holds likes and tab 1 holds
        // disagrees.
        fun tab(i: Int) = s.texts(screen.binding.tabLayout.getTabAt(i)!!.customView!!)
        // The label leads; the selected tab hides its count.
        s.until("the disagrees' count") { tab(1) == listOf("Disagrees", "1") }
        assertEquals(listOf("Likes"), tab(0))
        // A row: the picture beside the name, not under it.
        fun name() = s.find(screen.window.decorView) { it is TextView && it.text.toString() == "ana" && it.isShown }
        s.until("ana's row") { name() != null }
        val name = name()!!
        // name.parent.parent is taken as the row's root, which holds user_icon.
        val picture = (name.parent.parent as View).findViewById<View>(R.id.user_icon)
        val (at, pictureAt) = IntArray(2).also { name.getLocationOnScreen(it) } to IntArray(2).also { picture.getLocationOnScreen(it) }
        // Worked check: with the picture at x=16 and 48 wide, the name must start at x ≥ 64.
        // Requiring width > 0 stops a picture with no size from passing trivially.
        assertTrue(picture.width > 0 && at[0] >= pictureAt[0] + picture.width)
    }

    @Test
    fun aDisagreeMadeWhileTheUserWasAwayShowsWhenTheScreenComesBack() {
        val q = s.question(s.me.id, "Is 'I am agree' correct?")
        // Only ana's like is stored, so the disagrees list starts empty.
        val answer = s.answer(q, ren.id, "Say 'I agree'.").also { it.likers += ana.id }
        val detail = s.detail(q.id)
        s.until("the answer's row") { row(detail, "Say 'I agree'.") != null }
        row(detail, "Say 'I agree'.")!!.findViewById<View>(R.id.answer_reactions_button).performClick()
        // Built with a controller rather than s.open, so the test can pause and resume the
        // Activity itself.
        val controller = s.build(LikeDisagreesActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        val screen = controller.get()
        fun tab(i: Int) = s.texts(screen.binding.tabLayout.getTabAt(i)!!.customView!!)
        s.until("ana's row") { s.find(screen.window.decorView) { it is TextView && it.text.toString() == "ana" && it.isShown } != null }
        // No one disagreed yet; ren disagrees while the screen is left, and it loads its list again on return.
        controller.pause()
        // The edit is made under the store's lock, as the other store edits made while a screen
        // runs in these tests are.
        synchronized(s.server.store) { answer.disagreers += ren.id }
        controller.resume()
        // A count of 1 after resume can only come from a new fetch, since the disagree was added
        // after the first load.
        s.until("the disagrees' count") { tab(1) == listOf("Disagrees", "1") }
    }

    @Test
    fun aDisagreesListThatComesBackEmptyCountsZeroOnItsTab() {
        val q = s.question(s.me.id, "Is 'I am agree' correct?")
        val answer = s.answer(q, ren.id, "Say 'I agree'.").also { it.likers += ana.id; it.disagreers += ren.id }
        val detail = s.detail(q.id)
        s.until("the answer's row") { row(detail, "Say 'I agree'.") != null }
        row(detail, "Say 'I agree'.")!!.findViewById<View>(R.id.answer_reactions_button).performClick()
        val screen = s.open<LikeDisagreesActivity>(shadowOf(detail).nextStartedActivity)
        fun tab(i: Int) = s.texts(screen.binding.tabLayout.getTabAt(i)!!.customView!!)
        s.until("the disagrees' count") { tab(1) == listOf("Disagrees", "1") }
        // ren takes his disagree back; the list, pulled again, lists no one and its tab counts 0.
        synchronized(s.server.store) { answer.disagreers -= ren.id }
        // loadUsers is called directly on the LikeDisagreesUsersFragment; single() fails the test
        // unless exactly one such fragment is attached.
        screen.supportFragmentManager.fragments.filterIsInstance<LikeDisagreesUsersFragment>().single().loadUsers()
        s.until("the disagrees' count of 0") { tab(1) == listOf("Disagrees", "0") }
    }

    @Test
    fun theFirstBookmarkOpensItsDialogOnItsOwnCard() {
        val activity = s.detail(question("FreeQuestion", "Say hi.").id)
        s.until("the answer's row") { row(activity, "Say hi.") != null }
        row(activity, "Say hi.")!!.findViewById<View>(R.id.answer_bookmark_button).performClick()
        val detail = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")!!
        // Unlike the disagree confirmation, this dialog is found in the detail fragment's parent
        // manager.
        s.until("the first bookmark's dialog") { detail.parentFragmentManager.findFragmentByTag("FirstBookmarkDialog") != null }
        val card = (detail.parentFragmentManager.findFragmentByTag("FirstBookmarkDialog") as DialogFragment).requireView()
        // Its window is transparent: the card's own background keeps its texts off the answers below.
        assertTrue(card.background != null)
    }

    @Test
    fun aTypedAnswerIsPostedAndAnEmptyOneIsNot() {
        val q = question()
        val activity = s.detail(q.id)
        val send = activity.findViewById<TextView>(R.id.answer_send_button)
        s.until("the composer") { send.isShown }
        // Send stays disabled while the text is empty, and setting the text enables it at once,
        // with no wait.
        assertFalse(send.isEnabled)
        activity.findViewById<TextView>(R.id.comment_edit_text).text = "Hello!"
        assertTrue(send.isEnabled)
        send.performClick()
        // The answer counts once the store holds one for q with this content from s.me.
        s.until("the answer on the server") { s.server.store.answersOf(q).any { it.content == "Hello!" && it.userId == s.me.id } }
        s.until("the answer's row") { row(activity, "Hello!") != null }
    }

    @Test
    fun aChoiceIsVotedFromTheQuestionsBalloon() {
        // The four keywords are added in this order, so index 2 is "unnatural", the choice clicked
        // below.
        val q = question("ChoiceQuestion").also { q ->
            listOf("natural", "a_little_unnatural", "unnatural", "not_understand").forEach { q.keywords += Keyword(s.server.store.newId(), it) }
        }
        val activity = s.detail(q.id)
        s.until("the choices") { activity.findViewById<View>(R.id.natural)?.isShown == true }
        val balloon = activity.findViewById<View>(R.id.question_detail_container)
        // The balloon must have a non-zero size once the choices show.
        assertTrue(balloon.width > 0 && balloon.height > 0)
        activity.findViewById<View>(R.id.unnatural).performClick()
        // The vote is read from keywords[2], the "unnatural" keyword.
        s.until("the vote on the server") { s.me.id in q.keywords[2].choosers }
    }

    @Test
    fun theTutorialAnswerLeadsToTheTutorialsLaterPages() {
        // No question is seeded here; the screen is opened from a bare Intent.
        val activity = s.open<TutorialAnswerActivity>(Intent(s.app, TutorialAnswerActivity::class.java))
        s.until("the tutorial question") { activity.findViewById<View>(R.id.comment_edit_text)?.isShown == true }
        activity.findViewById<TextView>(R.id.comment_edit_text).text = "Hello!"
        activity.findViewById<View>(R.id.answer_send_button).performClick()
        val detail = activity.supportFragmentManager.findFragmentByTag("QuestionDetailFragment")!!
        s.until("the tutorial's page 4") { detail.childFragmentManager.findFragmentByTag("Tutorial4AnswerDoneFragment") != null }
        // The next button is looked up in the dialog's window, through requireDialog rather than
        // requireView.
        val next = (detail.childFragmentManager.findFragmentByTag("Tutorial4AnswerDoneFragment") as DialogFragment).requireDialog()
            .findViewById<TextView>(R.id.tutorial_next)
        assertEquals(s.app.getString(R.string.menu_title_next), next.text.toString())
        next.performClick()
        // peekNextStartedActivity reads the next started intent without taking it off the queue.
        s.until("the later pages") { shadowOf(s.app).peekNextStartedActivity()?.component?.className == TutorialActivity::class.java.name }
        // After next, the passed-tutorial value is 4.
        assertEquals(4, PreferencesManager.getPassedTutorial())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTutorialAnswerRecreatedBeforeItsQuestionLoadsShowsTheQuestion() {
        // A rotation before the screen first shows, while its question load waits on the main looper.
        val screen = s.build(TutorialAnswerActivity::class.java, Intent(s.app, TutorialAnswerActivity::class.java))
            .create().start().postCreate(null).resume()
        // recreate builds a new Activity, and controller.get() returns it from then on, so every
        // later lookup goes through screen.get().
        screen.recreate()
        s.until("the tutorial question") { screen.get().findViewById<View>(R.id.comment_edit_text)?.isShown == true }
        // A restored fragment together with a newly added one would count 2 here.
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it.tag == "QuestionDetailFragment" })
        // Answered, and rotated again: the question stays, with the tutorial's page 4 over it.
        screen.get().findViewById<TextView>(R.id.comment_edit_text).text = "Hello!"
        screen.get().findViewById<View>(R.id.answer_send_button).performClick()
        // The lambda resolves the Activity on each call, so it reads the current instance after
        // each recreate.
        val page4 = { screen.get().supportFragmentManager.findFragmentByTag("QuestionDetailFragment")!!.childFragmentManager.findFragmentByTag("Tutorial4AnswerDoneFragment") }
        s.until("the tutorial's page 4") { page4() != null }
        screen.recreate()
        s.until("the tutorial's page 4 again") { page4() != null }
    }

    @Test
    fun aQuestionDeletedAfterTheFeedListedItClosesWithItsMessage() {
        AppPreferences.setTutorialFinished(true)
        val q = question("FreeQuestion", "Hi.")
        // The entity is fetched while the question still exists, as a feed would have listed it,
        // and the question is then removed from the store. The screen therefore starts from an
        // entity whose question is gone.
        val listed = ComponentHolder.applicationComponent().newApiClient.getQuestion(q.id).execute().body()!!.question
        synchronized(s.server.store) { s.server.store.questions.remove(q.id) }
        val activity = s.open<QuestionDetailActivity>(QuestionDetailIntents.createIntent(s.app, listed, "feed", 0, 0, false, false))
        s.until("the screen closing") { activity.isFinishing }
        assertEquals(s.app.getString(R.string.error_question_notExist_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aQuestionThatIsGoneShowsTheErrorAndNoLoading() {
        AppPreferences.setTutorialFinished(true)
        // newId gives an id with no question stored under it; the screen receives it as the string
        // extra "questionId".
        val gone = synchronized(s.server.store) { s.server.store.newId() }
        val activity = s.open<QuestionDetailActivity>(Intent(s.app, QuestionDetailActivity::class.java).putExtra("questionId", gone.toString()))
        s.until("the error toast") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.error_common_message) }
        // Once the error shows, the progress container must be GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_container).visibility)
    }

    @Test
    fun backLeavesTheScreen() {
        val activity = s.detail(question().id)
        s.until("the question") { "How do I say hello?" in s.texts(activity) }
        // Back goes through the dispatcher, as a back gesture does.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheOwnQuestionOpenedFromItsAnswersPushAsksAboutTheAnswer() {
        AppPreferences.setTutorialFinished(true)
        val q = s.question(s.me.id, "Is 'I am agree' correct?")
        s.answer(q, ren.id, "Say 'I agree'.")
        val entity = ComponentHolder.applicationComponent().newApiClient.getQuestion(q.id).execute().body()!!.question
        // The intent also carries KEY_LOC_KEY with the value given. backLeavesTheScreen, opened
        // without it, expects back to finish the screen.
        val activity = s.open<QuestionDetailActivity>(QuestionDetailIntents.createIntent(s.app, entity, "feed", 0, 0, false, false)
            .putExtra(QuestionDetailActivity.KEY_LOC_KEY, "n.r.an"))
        s.until("the answer's row") { row(activity, "Say 'I agree'.") != null }
        activity.onBackPressedDispatcher.onBackPressed()
        // The asker is asked about ren's answer before she leaves.
        s.until("the answer's feedback sheet") { activity.supportFragmentManager.findFragmentByTag("AnswerFeedbackDialog") != null }
        // The screen stays open while the feedback sheet is shown.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPushedQuestionThatFailsToLoadLeavesNoProgressOverTheScreen() {
        AppPreferences.setTutorialFinished(true)
        // Opened as from a notification, with an activityId that the test expects to fail to load.
        val activity = s.open<QuestionDetailActivity>(Intent(s.app, QuestionDetailActivity::class.java)
            .setAction("fromNotification").putExtra("activityId", 999_999L))
        s.until("the error toast") { ShadowToast.getTextOfLatestToast() == s.app.getString(R.string.error_common_message) }
        // The check is "not VISIBLE", so both GONE and INVISIBLE pass.
        assertFalse(activity.binding.progressContainer.visibility == View.VISIBLE)
    }
}
