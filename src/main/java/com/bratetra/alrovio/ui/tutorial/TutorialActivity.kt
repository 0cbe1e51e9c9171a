package com.bratetra.alrovio.ui.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.ViewPagerBinding2
import app.pager.QuestionPagerAdapter
import app.tutorial.TutorialLauncher
import app.tutorial2.Tutorial5Fragment
import app.tutorial2.Tutorial6Fragment
import app.tutorial2.Tutorial7Fragment
import app.tutorial2.Tutorial8Fragment
import app.tutorial2.TutorialListener
import com.bratetra.alrovio.ui.home.HomeActivity
import com.bratetra.alrovio.util.PreferencesManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import up.IntEvent

/**
 * The sign-up tutorial: its pages sit in one pager. Started with NEW_TASK|CLEAR_TASK (see
 * app.tutorial.TutorialIntents), so it is the task's only activity.
 */
class TutorialActivity : AppCompatActivity(), TutorialListener {

    /**
     * The pager layout; the first use sets it as this activity's content view (TutorialLauncher
     * kind 0), which onCreate does.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: ViewPagerBinding2 by lazy(TutorialLauncher(this, 0) as () -> ViewPagerBinding2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status 4 (saved once the first pages' answer step is done) shows pages 5-8; any other
        // status shows pages 1-3.
        binding.viewPager.adapter = if (PreferencesManager.getPassedTutorial() == 4) {
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount() = 4

                override fun getItem(position: Int): Fragment = when (position) {
                    0 -> Tutorial5Fragment()
                    1 -> Tutorial6Fragment()
                    2 -> Tutorial7Fragment()
                    else -> Tutorial8Fragment()
                }
            }
        } else {
            QuestionPagerAdapter(supportFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /** A page's next or back button: the event holds the 1-based page to show. */
    @Subscribe
    fun onPage(event: IntEvent) {
        binding.viewPager.setCurrentItem(event.value - 1, true)
    }

    /** The last page's next: the home screen goes on with the tutorial's question step. */
    override fun finishTutorial() {
        startActivity(
            HomeActivity.createIntent(this, "tutorial")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
        finish()
    }
}
