/*
 * Builds each custom view, mostly from Robolectric attribute sets, and checks what its code does
 * with them: which attributes set the starting image, text or checked state, how a click is
 * reported or toggles state, and which views the layout-backed views bind. Drawables are
 * identified through the shadow's createdFromResId, so the assertions compare resource ids rather
 * than pixels. Views that need a window are attached to a set-up activity, and the main looper is
 * idled before posted work is counted.
 */
package com.bratetra.alrovio.util.customView

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import app.ui.widget.LikeButtonListener
import com.bratetra.alrovio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.timeAgo

/** The custom views' rules: attributes read by index, click reporting and toggles. */
@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun likeButtonShowsItsImagesAndReportsAClickAsLikeOrUnlike() {
        // likedSrc and unlikedSrc name the two images; a new button is unliked, so it first shows
        // unlikedSrc, ic_close.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.likedSrc, "@drawable/ic_check")
            .addAttribute(R.attr.unlikedSrc, "@drawable/ic_close")
            .build()
        val button = LikeButton(context, attrs)
        assertEquals(R.drawable.ic_close, shadowOf(button.drawable).createdFromResId)
        val events = mutableListOf<String>()
        button.setOnLikeListener(object : LikeButtonListener {
            override fun onLiked(button: LikeButton) { events += "liked" }
            override fun onUnliked(button: LikeButton) { events += "unliked" }
        })

        // The first click on the unliked button reports onLiked, and the second report differs
        // only because liked was set to true between the clicks.
        button.performClick()
        button.liked = true
        button.performClick()

        // The click reports, the listener decides: the state changed only through liked
        assertEquals(listOf("liked", "unliked"), events)
        // The image follows liked: once liked is true the button shows likedSrc, ic_check.
        assertEquals(R.drawable.ic_check, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun checkableImageReadsItsInitialStateAndClicksToggleIt() {
        // The attribute value "true" makes the image start checked.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.checkableChecked, "true").build()
        val image = CheckableImage(context, attrs)
        assertTrue(image.isChecked)
        var clicks = 0
        image.setOnClickListener { clicks++ }
        // One click both flips isChecked from true to false and reaches the listener set through
        // setOnClickListener, counted once.
        image.performClick()
        assertFalse(image.isChecked)
        assertEquals(1, clicks)
    }

    @Test
    fun feedFilterIconTogglesBetweenItsOnAndOffImages() {
        val icon = ImageView(context)
        // toggleIcon reads the state from the view's tag as a Boolean and writes the flipped value
        // back: true becomes false and shows the off image, and a second call sets the tag back to
        // true.
        icon.tag = true
        FeedFilterDetailView.toggleIcon(icon, R.drawable.ic_filter_audio_on, R.drawable.ic_filter_audio_off)
        assertEquals(false, icon.tag)
        assertEquals(R.drawable.ic_filter_audio_off, shadowOf(icon.drawable).createdFromResId)
        FeedFilterDetailView.toggleIcon(icon, R.drawable.ic_filter_audio_on, R.drawable.ic_filter_audio_off)
        assertEquals(true, icon.tag)
        // the numbers that the filter view sets stay pinned to the icons
        assertEquals(2131230870, R.drawable.ic_filter_audio_on)
    }

    @Test
    fun timeAgoReadsServerTimestampsAndKeepsOtherText() {
        // The first input is a "yyyy-MM-dd HH:mm:ss" UTC timestamp 3,600,000 ms (one hour) before
        // now, and the second is an ISO-8601 offset date-time one hour back; both must read "1
        // hour ago", while text that isn't a timestamp comes back unchanged.
        val oneHourAgo = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).apply {
            timeZone = java.util.TimeZone.getTimeZone("UTC")
        }.format(java.util.Date(System.currentTimeMillis() - 3_600_000L))
        assertEquals("1 hour ago", oneHourAgo.timeAgo().toString())
        assertEquals("1 hour ago", java.time.OffsetDateTime.now().minusHours(1).toString().timeAgo().toString())
        assertEquals("yesterday-ish", "yesterday-ish".timeAgo().toString())
    }

    @Test
    fun feedbackButtonShowsItsTextAndAClickTogglesItOnlyWhileEnabled() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.feedbackText, "Helpful")
            .addAttribute(R.attr.feedbackChecked, "true")
            .build()
        // setup() takes the activity through create, start, resume and visible, so the button gets
        // a live window once it is set as content.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val button = FeedbackButton(activity, attrs)
        // attached, as in a screen: the click redraws through the view's handler
        activity.setContentView(button)
        // feedbackText lands in the child TextView with id text, and feedbackChecked makes the
        // button start checked.
        assertEquals("Helpful", button.findViewById<android.widget.TextView>(R.id.text).text.toString())
        assertTrue(button.isChecked)
        var clicks = 0
        button.setOnClickListener { clicks++ }

        button.performClick()
        assertFalse(button.isChecked)
        // Once disabled, a click neither toggles nor reaches the listener, so checked stays false
        // and the count stays at one.
        button.isEnabled = false
        button.performClick()

        assertFalse(button.isChecked)
        assertEquals(1, clicks)
    }

    @Test
    fun useTicketOptionCanBeCheckedOnlyWithTicketsLeft() {
        val option = UseTicketOptionView(context)
        // With 2 tickets the check box is enabled and can be checked; dropping the count to 0 both
        // unchecks and disables it, so a checked state can't outlive the tickets.
        option.setAvailableTicketsCount(2)
        option.checkBox.isChecked = true
        assertTrue(option.checkBox.isEnabled)

        option.setAvailableTicketsCount(0)

        assertFalse(option.checkBox.isChecked)
        assertFalse(option.checkBox.isEnabled)
    }

    @Test
    fun bindingViewsGetTheirLayoutsBindings() {
        val tab = HomeTabView(context, null)
        // Text set on HomeTabView goes to the title_textView of its layout.
        tab.text = "Feed"
        assertEquals("Feed", tab.findViewById<android.widget.TextView>(R.id.title_textView).text.toString())

        val filter = FeedFilterDetailView(context, null)
        // With this filter the zero-answer icon starts on and the interesting icon off; the click
        // below then turns the interesting icon on.
        filter.setFilterStatus(com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter(true, false, false, true))
        assertEquals(R.drawable.ic_filter_zero_answer_on, shadowOf(filter.binding.questionsNotAnsweredIcon.drawable).createdFromResId)
        assertEquals(R.drawable.ic_filter_interesting_off, shadowOf(filter.binding.interestingIcon.drawable).createdFromResId)
        // a tap on a row flips its icon
        filter.binding.interestingButton.performClick()
        assertEquals(R.drawable.ic_filter_interesting_on, shadowOf(filter.binding.interestingIcon.drawable).createdFromResId)

        // Each binding field must hold the view with the layout id it stands for: icon is
        // button_audio_play and titleView is video_length.
        assertTrue(AudioPlayerView(context, null).binding.icon.id == R.id.button_audio_play)
        assertTrue(ImageOrVideoView(context, null).binding.titleView.id == R.id.video_length)
    }

    @Test
    fun answerBoxRunsItsClickListenerOncePerTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val box = DynamicalAnswerEditText(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(box)
        // A tap on the focused box, as the question detail's answer field gets it.
        box.requestFocus()
        var clicks = 0
        box.setOnClickListener { clicks++ }
        // The down and up events are 50 ms apart at the same point, a tap well short of a long
        // press; after the looper runs any posted click, exactly one listener call is expected.
        box.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clicks)
    }
}
