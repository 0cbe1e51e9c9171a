/*
 * Hosts a question-composing screen for a given QuestionType. Callers build the launching intent
 * through the static factories, and onCreate inflates the layout, sets up the toolbar and adds a
 * ComposerFragment for that type. While the screen is resumed it listens on the default EventBus.
 * A QuestionPostedEvent ends it with RESULT_OK and the posted question in the result. When
 * launched for the tutorial, a back press reports RESULT_CANCELED.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.Event.QuestionPostedEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.enums.QuestionType;
import com.bratetra.alrovio.ui.Bases.BaseActivity;
import com.bratetra.alrovio.ui.HomeActivity;
import com.bratetra.alrovio.ui.SignUp.ToolbarIInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.e;

public class ComposerActivity extends BaseActivity implements ToolbarIInitializer {

    public static final String IS_TUTORIAL = "isTutorial";
    public static final String EXT_QUESTION_TYPE = "questionType";
    public static final int REQ_POST_TUTORIAL_QUESTION = 1;

    TextView toolbarTitle;
    Button postBtn;

    public static Intent createIntent(Context context, QuestionType questionType) {
        return createIntent(context, questionType, false);
    }

    public static Intent createIntentForTutorial(Context context) {
        // The tutorial always composes a WHAT question.
        return createIntent(context, QuestionType.WHAT, true);
    }

    private static Intent createIntent(Context context, QuestionType questionType, boolean isForTutorial) {
        return new Intent(context, ComposerActivity.class)
                .putExtra(IS_TUTORIAL, isForTutorial)
                .putExtra(EXT_QUESTION_TYPE, questionType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_composer);

        initToolbar();

        if (savedInstanceState == null) {
            // The fragment is added only on a fresh start; after recreation the fragment manager
            // restores it, so adding it again would stack a duplicate.
            ComposerFragment composerFragment = ComposerFragment.newInstance((QuestionType) getIntent().getSerializableExtra(EXT_QUESTION_TYPE));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.composeFragment, composerFragment)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume can run again after onPause without an intervening onStop, and EventBus throws
        // if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        if (isIntentFromTutorial()) {
            // The result is set before super finishes the activity, so the tutorial caller can
            // tell a skipped question from a posted one.
            setResult(RESULT_CANCELED);
        }
        super.onBackPressed();
    }

    boolean isIntentFromTutorial() {
        return getIntent().getBooleanExtra(IS_TUTORIAL, false);
    }

    @Subscribe
    public void showPostedQuestion(QuestionPostedEvent postedEvent) {
        Intent intent = new Intent(this, HomeActivity.class);
        // The posted question is stored under the "question" key after passing through e.a.
        intent.putExtra("question", e.a(postedEvent.getQuestion()));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initToolbar() {
        toolbarTitle = (TextView) findViewById(R.id.composer_toolbar_title);
        postBtn = (Button) findViewById(R.id.composer_toolbar_button_item_post);
        // The views must be looked up first, because these setters dereference toolbarTitle and
        // postBtn.
        setUpToolBarTitle();
        setUpBackBtn();
        setUpPostBtnState();
    }

    public Button getPostBtn() {
        return postBtn;
    }

    @Override
    public void setUpToolBarTitle() {
        toolbarTitle.setText(R.string.editing_question_navigation_title_new_question);
    }

    @Override
    public void setUpBackBtn() {

    }

    @Override
    public void setUpPostBtnState() {
        postBtn.setText(R.string.edit_question_bar_button_item_post);
    }
}
