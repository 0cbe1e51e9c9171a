/*
 * Shows the first two tutorial pages in a two-page ViewPager, then hands off to
 * TutorialAnswerActivity and finishes. The activity listens both to pager events and to the button
 * callbacks of the two page fragments. The second page's next button and a drag on page 1 at zero
 * offset both start the answer screen. onPageScrollStateChanged stores the scroll state that
 * onPageScrolled later reads for the drag check. Each newly shown page sends an analytics event.
 */
package com.bratetra.alrovio.presentation.view.activity.tutorial

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.app.AppCompatActivity
import android.view.Window
import com.b.a.b_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTutorial1V3Binding
import com.bratetra.alrovio.presentation.view.fragment.tutorial.Tutorial1FragmentV3
import com.bratetra.alrovio.presentation.view.fragment.tutorial.Tutorial2FragmentV3
import com.bratetra.alrovio.ui.tutorial.answer.TutorialAnswerActivity
import rx.Subscription

class Tutorial1ActivityV3 : AppCompatActivity(), ViewPager.OnPageChangeListener, Tutorial1FragmentV3.OnTutorial1NextButtonClickListener, Tutorial2FragmentV3.OnTutorial2NextButtonClickListener {
    /**
     * Lazy, so the adapter is built on first use in onCreate, once the fragment manager is usable.
     */
    private val pagerAdapter: TutorialViewPagerAdapter by lazy {
        TutorialViewPagerAdapter(supportFragmentManager)
    }
    private lateinit var binding: ActivityTutorial1V3Binding
    /**
     * Last state from onPageScrollStateChanged; it starts at 0, the value of
     * ViewPager.SCROLL_STATE_IDLE.
     */
    private var viewPagerScrollState: Int = 0
    /**
     * Starts as an empty subscription so onDestroy can call unsubscribe without a null check.
     */
    private var subscription: Subscription = rx.subscriptions.Subscriptions.empty()
    /**
     * onPageScrolled fires many times during one drag, so this flag keeps the drag path from
     * starting the answer screen more than once.
     */
    private var hasIntentCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial1ActivityV3")
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, which is why this comes before
        // the binding is created.
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = DataBindingUtil.setContentView<ActivityTutorial1V3Binding>(this, R.layout.activity_tutorial_1_v3)
        binding.viewPager.apply {
            this.adapter = pagerAdapter
            this.setPageTransformer(true, b_2())
            this.addOnPageChangeListener(this@Tutorial1ActivityV3)
        }
        // ViewPager does not call onPageSelected for the initial page, so page 0 is logged here.
        logEvent(0)
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial1ActivityV3")
        super.onStart()
    }

    override fun onDestroy() {
        subscription.unsubscribe()
        super.onDestroy()
    }

    override fun onClickTutorial1NextButton() {
        binding.viewPager.currentItem = 1
    }

    override fun onClickTutorial2NextButton() {
        startAnsweringTutorial()
    }

    override fun onClickTutorial2BackButton() {
        binding.viewPager.currentItem = 0
    }

    override fun onPageScrollStateChanged(state: Int) {
        viewPagerScrollState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        toAnsweringTutorial(position, positionOffset, positionOffsetPixels, viewPagerScrollState)
    }

    override fun onPageSelected(position: Int) {
        logEvent(position)
        // Only page 0 sets white, and nothing clears it, so the pager stays white after moving
        // back to page 1.
        toWhiteBackground(position)
    }

    /**
     * Fires only when the pager reports page 1 at exactly zero offset while the user is dragging.
     * For example, pulling left on page 1, the last page, gives position 1, offset 0.0 and 0
     * pixels with state DRAGGING, so the answer screen starts. A settled page 1 is not DRAGGING,
     * and a drag toward page 0 soon reports position 0.
     */
    private fun toAnsweringTutorial(position: Int, positionOffset: Float, positionOffsetPixels: Int, state: Int) {
        if (position == 1
                && positionOffset.toDouble() == 0.0
                && positionOffsetPixels == 0
                && state == ViewPager.SCROLL_STATE_DRAGGING
                && !hasIntentCreated) {
            hasIntentCreated = true
            startAnsweringTutorial()
        }
    }

    private fun toWhiteBackground(position: Int) {
        if (position == 0) {
            binding.viewPager.setBackgroundColor(Color.WHITE)
        }
    }

    private fun logEvent(position: Int) {
        // Positions other than 0 and 1 log nothing.
        when (position) {
            0 -> FirebaseEvent.sendEvent("tutorial_v3_1")
            1 -> FirebaseEvent.sendEvent("tutorial_v3_2")
        }
    }

    private fun startAnsweringTutorial() {
        val intent = Intent(this, TutorialAnswerActivity::class.java)
        startActivity(intent)
        // Finishing removes the tutorial from the back stack, so Back from the answer screen does
        // not return here.
        finish()
    }

    class TutorialViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for that position.
         * The else branch is unreachable while getCount returns 2.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> Tutorial1FragmentV3.newInstance()
                1 -> Tutorial2FragmentV3.newInstance()
                else -> Tutorial1FragmentV3.newInstance()
            }
        }

        override fun getCount(): Int {
            return 2
        }

        fun findFragmentByPosition(pager: ViewPager, position: Int): Fragment {
            // instantiateItem returns the already attached fragment for the position if there is
            // one, otherwise one built by getItem.
            return instantiateItem(pager, position) as Fragment
        }
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial1ActivityV3")
        super.onResume()
    }

    companion object {
        const val TAG = "Tutorial1ActivityV3"
        fun startTutorialSequence1(context: Context): Intent {
            val intent = Intent(context, Tutorial1ActivityV3::class.java)
            // NEW_TASK with CLEAR_TASK discards the existing task, so this activity becomes its
            // root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
