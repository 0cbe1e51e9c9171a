/*
 * Hosts the answer editing screen. On first creation it reads the question and answer from the
 * launching intent's "editInfo" bundle and places an AnswerEditFragment in its container, then
 * sets the toolbar title, a done button and a back button. It listens on the default EventBus for
 * UpdateAnswerEvent from onCreate or onResume until onPause. On success it closes; on failure it
 * shows an error through the fragment and then closes. Back presses, from the device or the
 * toolbar button, first ask the fragment's presenter whether the answer was edited.
 */
package com.bratetra.alrovio.presentation.view.activity.answerEdit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.bratetra.alrovio.Event.UpdateAnswerEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.view.fragment.AnswerEditFragment;
import com.bratetra.alrovio.ui.Bases.BaseActivity;
import com.bratetra.alrovio.ui.SignUp.ToolbarIInitializer;
import com.bratetra.alrovio.util.PreferencesManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AnswerEdit extends BaseActivity implements ToolbarIInitializer {
  Button postBtn;
  ImageView backBtn;

  @Override protected void onCreate(Bundle savedInstanceState) {
    AppStartTrace.setLauncherActivityOnCreateTime("com.bratetra.alrovio.presentation.view.activity.answerEdit.AnswerEdit");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_answer_edit);
    EventBus.getDefault().register(this);
    setUpToolBarTitle();
    setUpPostBtnState();
    setUpBackBtn();

    // Skipped on recreation, when the fragment manager restores the fragment itself; adding it
    // again would stack a second one. A missing "editInfo" bundle would throw here.
    if (savedInstanceState == null) {
      Parcelable questionDetail =
          getIntent().getBundleExtra("editInfo").getParcelable("question");
      Parcelable answer = getIntent().getBundleExtra("editInfo").getParcelable("answer");

      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      AnswerEditFragment answerEditFragment = AnswerEditFragment.newInstance(questionDetail, answer);
      // The tag is how onFinishUpdate finds this fragment later.
      fragmentTransaction.replace(R.id.answerEditFragment, answerEditFragment,
          AnswerEditFragment.getTAG());
      fragmentTransaction.commit();
    }
  }

  @Subscribe public void onFinishUpdate(UpdateAnswerEvent event) {
    // Runs on the UI thread because the event may be posted from another thread, and this code
    // touches views and fragments.
    runOnUiThread(()->{
      if (event.isSuccess()) {
        finish();
      } else {
        if (!isFinishing()){
          FragmentManager fragmentManager = getSupportFragmentManager();
          if (fragmentManager != null) {
            Fragment fragment =
                fragmentManager.findFragmentByTag(AnswerEditFragment.getTAG());
            if (fragment != null) {
              ((AnswerEditFragment) fragment).dismissCommonLoadingDialog();
              ((AnswerEditFragment) fragment).showMessage(R.string.error_answer_fail_to_patch_message);
              // Waits one second so the error message can be seen. The no-argument Handler binds
              // to the main looper here, since this runs inside runOnUiThread.
              new Handler().postDelayed(this::finish,1000);
            }
          }
        }
      }
    });
  }

  @Override protected void onResume() {
    AppStartTrace.setLauncherActivityOnResumeTime("com.bratetra.alrovio.presentation.view.activity.answerEdit.AnswerEdit");
    super.onResume();
    // onCreate has already registered before the first resume, so this only re-registers after
    // onPause has unregistered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // Events posted while the activity is paused are not delivered to it.
    EventBus.getDefault().unregister(this);
  }

  @Override public void onBackPressed() {

    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager != null) {
      AnswerEditFragment fragment = (AnswerEditFragment)
          fragmentManager.findFragmentById(R.id.answerEditFragment);
      // With unsaved edits the dialog takes over and the activity stays open.
      if (fragment != null && fragment.presenter.isAnswerEdited()) {
        fragment.showBackConfirmationDialog();
        return;
      }
    }
    super.onBackPressed();
    // Reached only when leaving without a pending edit.
    PreferencesManager.setEditedAnswerPositionToDefault();
  }

  @Override public void setUpToolBarTitle() {
    TextView title = (TextView) findViewById(R.id.navigationItemTitle);
    title.setText(R.string.edit_answer_navigation_item_title);
  }

  @Override public void setUpPostBtnState() {
    postBtn = (Button) findViewById(R.id.barButtonItem);
    postBtn.setText(R.string.edit_question_bar_button_item_done);
  }

  @Override public void setUpBackBtn() {
    backBtn = (ImageView) findViewById(R.id.backBtn);
    backBtn.setColorFilter(ContextCompat.getColor(this, R.color.primary));
    backBtn.setOnClickListener(view -> onBackPressed());
  }

  public Button getPostBtn() {
    return postBtn;
  }

  public ImageView getBackBtn() {
    return backBtn;
  }

  @Override protected void onStart() {
    AppStartTrace.setLauncherActivityOnStartTime("com.bratetra.alrovio.presentation.view.activity.answerEdit.AnswerEdit");
    super.onStart();
  }
}
