package com.bratetra.alrovio.ui.tutorial

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ViewPagerBinding2
import app.tutorial.TutorialLauncher

/**
 * The sign-up tutorial: its pages sit in one pager. Started with NEW_TASK|CLEAR_TASK (see
 * app.tutorial.TutorialIntents), so it is the task's only activity.
 */
class TutorialActivity : AppCompatActivity() {

    /**
     * The pager layout; the first use sets it as this activity's content view (TutorialLauncher
     * kind 0), which onCreate does.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: ViewPagerBinding2 by lazy(TutorialLauncher(this, 0) as () -> ViewPagerBinding2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding
    }
}
