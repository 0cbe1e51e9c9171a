/*
 * Runs a paged tutorial in a ViewPager, choosing on each resume between two pager adapters from
 * the stored passed-tutorial value (4 picks the second set, any other value the first). Page
 * selections send analytics events, EventBus NextOrBackButtonClickEvent messages and the back key
 * move the pager, and a user drag held at a set's final index starts the next screen.
 * hasIntentCreated and viewPagerScrollState are shared between the page listener and the lifecycle
 * methods: onResume resets the guard and registers for EventBus, and onPause unregisters it.
 */
package com.bratetra.alrovio.ui.tutorial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.view.activity.tutorial.TutorialAnswerActivity;
import com.bratetra.alrovio.ui.Bases.BaseActivity;
import com.bratetra.alrovio.ui.home.HomeActivity;
import com.bratetra.alrovio.ui.tutorial.NextOrBackButtonClickEvent;
import com.bratetra.alrovio.ui.tutorial.adapter.FirstTutorialPagerAdapter;
import com.bratetra.alrovio.ui.tutorial.adapter.SecondTutorialPagerAdapter;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial1Fragment;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial2Fragment;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial3Fragment;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial5Fragment;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial6Fragment;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial7Fragment;
import com.bratetra.alrovio.ui.tutorial.fragment.Tutorial8Fragment;
import com.bratetra.alrovio.util.PreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TutorialActivity extends BaseActivity implements Tutorial8Fragment.OnClickNextButtonListener {
    private static final String TAG = TutorialActivity.class.getSimpleName();

    /**
     * Guards the drag-to-advance launch, because onPageScrolled fires many times during one drag
     * and each call meeting the conditions would otherwise start another activity; cleared again
     * in onResume.
     */
    private boolean hasIntentCreated = false;
    private ViewPager viewPager;
    /**
     * Last state from onPageScrollStateChanged, read by onPageScrolled so that only a drag in
     * progress, not settling or a programmatic scroll, triggers a launch.
     */
    private int viewPagerScrollState;
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Dragging further on the last page moves on to the next screen, once per resume
            if (position == 2
                    && TutorialActivity.this.viewPager.getAdapter() instanceof FirstTutorialPagerAdapter
                    && positionOffset == 0
                    && positionOffsetPixels == 0
                    && viewPagerScrollState == ViewPager.SCROLL_STATE_DRAGGING
                    && !hasIntentCreated) {
                hasIntentCreated = true;
                startActivity(new Intent(TutorialActivity.this, TutorialAnswerActivity.class));
            } else if (position == 3
                    && TutorialActivity.this.viewPager.getAdapter() instanceof SecondTutorialPagerAdapter
                    && positionOffset == 0
                    && positionOffsetPixels == 0
                    && viewPagerScrollState == ViewPager.SCROLL_STATE_DRAGGING
                    && !hasIntentCreated) {
                hasIntentCreated = true;
                launchHomeActivity();
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Uses getCurrentItem rather than the position argument; the else branch casts to
            // SecondTutorialPagerAdapter whenever the first adapter is not set.
            if (isFirstTutorial(viewPager)) {
                logEvent(((FirstTutorialPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()));
            } else {
                logEvent(((SecondTutorialPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem()));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            TutorialActivity.this.viewPagerScrollState = state;
        }
    };

    @Override
    public void onClickNextButtonFromTutorial8() {
        launchHomeActivity();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Records lifecycle timestamps for Firebase Performance app-start tracing; each hook is
        // called before the matching super call.
        AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.ui.tutorial.activity.TutorialActivity");

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // Later methods use viewPager without a null check, so they rely on the layout providing
        // this view.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.ui.tutorial.activity.TutorialActivity");

        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.ui.tutorial.activity.TutorialActivity");

        super.onResume();
        // Lets drag-to-advance fire again after the user comes back, for example from
        // TutorialAnswerActivity.
        hasIntentCreated = false;
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The adapter is replaced on every resume; for example a stored value of 4 shows the
        // second set, while 0 or 3 shows the first.
        final int passedTutorial = PreferencesManager.getPassedTutorial();
        switch (passedTutorial) {
            case 4:
                showSecondTutorial();
                break;

            default:
                showFirstTutorial();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so button events are handled only while this
        // activity is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Results returned to this activity are ignored.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TutorialActivity.class);
        // NEW_TASK with CLEAR_TASK clears the existing task, so the tutorial starts as its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void showFirstTutorial() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FirstTutorialPagerAdapter firstTutorialPagerAdapter = new FirstTutorialPagerAdapter(fragmentManager);
        viewPager.setAdapter(firstTutorialPagerAdapter);
        // Logs the opening page's event as soon as the first set is shown.
        FirebaseEvent.sendEvent("tutorial_v2_01");
    }

    private void showSecondTutorial() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final SecondTutorialPagerAdapter secondTutorialPagerAdapter = new SecondTutorialPagerAdapter(fragmentManager);
        viewPager.setAdapter(secondTutorialPagerAdapter);
        FirebaseEvent.sendEvent("tutorial_v2_05");
    }

    @Subscribe
    public void pagingTutorial(NextOrBackButtonClickEvent event) {
        // Event pages count from 1 and pager indices from 0, so page 3 selects index 2; any page
        // outside 1 to 4 is ignored.
        switch (event.getPage()) {
            case 1:
                viewPager.setCurrentItem(0, true);
                break;

            case 2:
                viewPager.setCurrentItem(1, true);
                break;

            case 3:
                viewPager.setCurrentItem(2, true);
                break;

            case 4:
                viewPager.setCurrentItem(3, true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps one page toward the start; on index 0, or any index above 3, it falls through
        // to the default back behaviour.
        switch (viewPager.getCurrentItem()) {
            case 0:
                super.onBackPressed();
                break;

            case 1:
                viewPager.setCurrentItem(0, true);
                break;

            case 2:
                viewPager.setCurrentItem(1, true);
                break;

            case 3:
                viewPager.setCurrentItem(2, true);
                break;

            default:
                super.onBackPressed();
        }
    }

    private void launchHomeActivity() {
        // finish removes the tutorial after the home screen is started with NEW_TASK and
        // CLEAR_TOP.
        startActivity(HomeActivity.createIntent(this, "tutorial").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void logEvent(Fragment f) {
        // Maps each fragment type to its event name; any other fragment type sends nothing.
        if (f instanceof Tutorial1Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_01");
        } else if (f instanceof Tutorial2Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_02");
        } else if (f instanceof Tutorial3Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_03");
        } else if (f instanceof Tutorial5Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_05");
        } else if (f instanceof Tutorial6Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_06");
        } else if (f instanceof Tutorial7Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_07");
        } else if (f instanceof Tutorial8Fragment) {
            FirebaseEvent.sendEvent("tutorial_v2_08");
        }
    }

    private boolean isFirstTutorial(ViewPager viewPager) {
        // False when no adapter is set yet.
        return viewPager.getAdapter() != null && viewPager.getAdapter() instanceof FirstTutorialPagerAdapter;
    }
}
