/*
 * Hosts the sign-in screen: it shows SignInFragment in the shared fragment container with the
 * bottom navigation and toolbar hidden, and acts as listener for the email and social sign-in
 * fragments nested inside it. Each sign-in callback toggles signInProgress and posts a
 * SignInFromSignInActivityEvent on the default EventBus, with (true, false) on start, (false,
 * true) on success and (false, false) on failure. Activity results arrive here and are routed to
 * the nested fragments by request code. Of the sign-in callbacks, only onSuccess opens
 * MainActivity and finishes this screen.
 */
package com.bratetra.alrovio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.auth.api.credentials.Credential;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.Bases.BaseActivity;
import com.bratetra.alrovio.ui.signup.EmailSignInFragment;
import com.bratetra.alrovio.util.PreferencesManager;
import com.bratetra.alrovio.util.event.SignInFromSignInActivityEvent;
import com.bratetra.alrovio.util.event.SignUpSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class SignInActivity extends BaseActivity implements SocialSignInFragment.OnSocialSignInListener,
        EmailSignInFragment.CredentialLoadingListener,
        EmailSignInFragment.SignInListener {

    View globalNavigation;
    Toolbar toolbar;
    ProgressBar signInProgress;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK lets this be started from a non-activity Context, and CLEAR_TOP drops any
        // activities above an existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        globalNavigation = findViewById(R.id.bottom_navigation);
        toolbar = (Toolbar) findViewById(R.id.toolbar_home_activity);
        signInProgress = (ProgressBar) findViewById(R.id.signInProgress);
        globalNavigation.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        // After recreation the fragment manager restores SignInFragment itself, so adding it again
        // would stack a second copy; the "SignInFragment" tag is how the other methods find it.
        if (savedInstanceState == null) {
            SignInFragment signInFragment = SignInFragment.Companion.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, signInFragment, "SignInFragment")
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment signInFragment = getSupportFragmentManager().findFragmentByTag("SignInFragment");
        // These lookups run for every request code, so SignInFragment must be attached whenever a
        // result arrives; the email child fragment is used only for 8888 and 9999.
        EmailSignInFragment emailSignInFragment = (EmailSignInFragment) signInFragment.getChildFragmentManager().findFragmentById(R.id.email_sign_in_fragment);

        switch (requestCode) {
            case 8888:
                // A cancelled or failed credential request still calls onCredentialRetrieved, with
                // null, so the email fragment gets an answer either way.
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    emailSignInFragment.onCredentialRetrieved(credential);
                } else {
                    emailSignInFragment.onCredentialRetrieved(null);
                }
                break;
            case 9999:
                // saveAndSignIn runs whatever resultCode came back.
                emailSignInFragment.saveAndSignIn();
                break;
            default:
                // Any other request code is passed on to the social sign-in fragment when it is
                // present.
                Fragment socialSignInFragment = signInFragment.getChildFragmentManager().findFragmentById(R.id.social_sign_in_fragment);
                if (socialSignInFragment != null) {
                    socialSignInFragment.onActivityResult(requestCode, resultCode, data);
                }
        }
    }

    @Override
    public void onSignIn() {
        EventBus.getDefault().post(new SignInFromSignInActivityEvent(true, false));
        signInProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess() {
        // The email path also posts SignUpSuccessEvent, marks the tutorial finished and replaces
        // this task with MainActivity.
        EventBus.getDefault().post(new SignUpSuccessEvent());
        EventBus.getDefault().post(new SignInFromSignInActivityEvent(false, true));
        signInProgress.setVisibility(View.GONE);

        PreferencesManager.setTutorialFinished();

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFail() {
        EventBus.getDefault().post(new SignInFromSignInActivityEvent(false, false));

        Fragment signInFragment = getSupportFragmentManager().findFragmentByTag("SignInFragment");
        // On failure the social sign-in buttons are enabled again so the user can retry.
        SocialSignInFragment socialSignInFragment = (SocialSignInFragment) signInFragment.getChildFragmentManager().findFragmentById(R.id.social_sign_in_fragment);
        if (socialSignInFragment != null) {
            socialSignInFragment.signInButtonsEnable(true);
        }
        signInProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSocialSignIn() {
        EventBus.getDefault().post(new SignInFromSignInActivityEvent(true, false));
        signInProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSocialSignInSuccess() {
        // Unlike onSuccess, this stays on the screen and posts no SignUpSuccessEvent.
        PreferencesManager.setTutorialFinished();
        EventBus.getDefault().post(new SignInFromSignInActivityEvent(false, true));
        signInProgress.setVisibility(View.GONE);
    }

    @Override
    public void onSocialSignInFail() {
        EventBus.getDefault().post(new SignInFromSignInActivityEvent(false, false));
        signInProgress.setVisibility(View.GONE);
    }

    @Override
    public void onLoadCredential() {
        // Credential loading only shows or hides the progress bar; no event is posted.
        signInProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessToLoadCredential() {
        signInProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailToLoadCredential() {
        signInProgress.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calling finish after super closes this activity even when super only popped a fragment
        // from the back stack.
        finish();
    }
}
