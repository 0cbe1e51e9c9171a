/*
 * Shows the third tutorial page as a single fragment and then opens HomeActivity with the
 * "tutorial" argument. The fragment's next-button callback and a right-to-left fling both go
 * through toAskingTutorial, and its hasIntentCreated flag lets Home start only once. The fling is
 * caught by a GestureDetector fed from onTouchEvent. An analytics event is sent each time the
 * activity is created.
 */
package com.bratetra.alrovio.presentation.view.activity.tutorial

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.Window
import com.google.firebase.perf.metrics.AppStartTrace
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTutorial2V3Binding
import com.bratetra.alrovio.presentation.view.fragment.tutorial.Tutorial3FragmentV3
import com.bratetra.alrovio.ui.home.HomeActivity
import kotlin.math.abs

class Tutorial2ActivityV3 : AppCompatActivity(),
    Tutorial3FragmentV3.OnTutorial3NextButtonClickListener {

    private var hasIntentCreated = false
    private lateinit var binding: ActivityTutorial2V3Binding
    private lateinit var gestureDetector: GestureDetector

    override fun onCreate(savedInstanceState: Bundle?) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial2ActivityV3")
        super.onCreate(savedInstanceState)
        this.window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        binding = DataBindingUtil.setContentView<ActivityTutorial2V3Binding>(this, R.layout.activity_tutorial2_v3)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.activity_tutorial_2_v3, Tutorial3FragmentV3.newInstance())
                .commitAllowingStateLoss()
        }
        setUpGestureDetector()

        // Sent from onCreate, so the event is sent again when the activity is recreated, for
        // example on rotation.
        FirebaseEvent.sendEvent("tutorial_v3_5")
    }

    override fun onClickTutorial3NextButton() {
        toAskingTutorial()
    }

    private fun toAskingTutorial() {
        if (!hasIntentCreated) {
            hasIntentCreated = true
            val intent = HomeActivity.createIntent(this, "tutorial")
            startActivity(intent)
            // Must follow startActivity to replace the default transition for this switch.
            overridePendingTransition(R.anim.activity_in_right, R.anim.activity_out_left)
            finish()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only touches not consumed by child views reach here. The detector's result is returned.
        return this.gestureDetector.onTouchEvent(event)
    }

    private fun setUpGestureDetector() {
        gestureDetector = GestureDetector(
            applicationContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                    // e1 can be null, so the !! can throw, and the catch only logs it. Example:
                    // e1.x = 400, e2.x = 300, velocityX = -800 gives 100 > 50 and 800 > 200, so
                    // Home opens. A left-to-right swipe gives a negative difference and never
                    // passes.
                    try {
                        // right to left page transition
                        if (e1!!.x - e2!!.x > MIN_SWIPE_DISTANCE && abs(velocityX) > MIN_SWIPE_SPEED) {
                            toAskingTutorial()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Always reports the fling as not consumed.
                    return false
                }
            })
    }

    companion object {
        /**
         * GestureDetector coordinates are in pixels and velocities in pixels per second.
         */
        private const val MIN_SWIPE_DISTANCE = 50
        private const val MIN_SWIPE_SPEED = 200
        @JvmStatic
        fun startTutorialSequence2(context: Context): Intent {
            val intent = Intent(context, Tutorial2ActivityV3::class.java)
            // Assigning flags replaces any flags already set, unlike addFlags in the first
            // tutorial activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }
    }

    override fun onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial2ActivityV3")
        super.onResume()
    }

    override fun onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.tutorial.Tutorial2ActivityV3")
        super.onStart()
    }
}
