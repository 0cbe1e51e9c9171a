/*
 * Shows the logged-out landing screen, where the user can open email sign-in, start email sign-up,
 * or log in through Twitter or Facebook. Email sign-up goes through a permission check and a
 * lookup of the device's Google accounts, then an optional address chooser, and ends in
 * intentToSignUpActivity, whose target is picked by a remote config value. A social login passes
 * its credential to ProfileModel sign-in; when that fails, signUpIfUserNotFinishRegistration asks
 * ProfileModel for sign-up data and opens SignUpActivity. onActivityResult is where results from
 * the chooser, the permission dialog and both SDK flows come back. The five buttons are disabled
 * while a flow is running and re-enabled on each cancel, error or hand-off path.
 */
package com.bratetra.alrovio.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.b.f;
import com.facebook.e;
import com.facebook.h;
import com.facebook.k;
import com.facebook.login.g;
import com.bratetra.alrovio.Event.SignUpSuccessEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.RemoteConfigManager;
import com.bratetra.alrovio.data.entity.param.SignInParams;
import com.bratetra.alrovio.data.entity.param.SignUpUser;
import com.bratetra.alrovio.data.entity.response.SignInResponse;
import com.bratetra.alrovio.domain.model.ProfileModel;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.enums.SignUpType;
import com.bratetra.alrovio.presentation.view.activity.signUp.SignUp1LanguageSelectActivity;
import com.bratetra.alrovio.presentation.view.dialog.AccountPermissionRequestDialog;
import com.bratetra.alrovio.presentation.view.dialog.EmailAddressSelectDialogFragment;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.Dialog.CannotLoginWithLang8Dialog;
import com.bratetra.alrovio.ui.SignUp.activity.SignUpActivity;
import com.bratetra.alrovio.ui.tutorial.activity.TutorialActivity;
import com.bratetra.alrovio.util.GCMTokenRegister;
import com.bratetra.alrovio.util.PreferencesManager;
import com.twitter.sdk.android.core.identity.i;
import com.twitter.sdk.android.core.l;
import com.twitter.sdk.android.core.q;
import com.twitter.sdk.android.core.r;
import com.twitter.sdk.android.core.s;
import com.twitter.sdk.android.core.v;

import d.a.b_2;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;

import rx.a.b.a_2;
import rx.e_2;

public class LoggedOutHomeFragment extends BaseFragment {

    private static final String TAG = LoggedOutHomeFragment.class.getSimpleName();
    /**
     * Request code given to AccountPermissionRequestDialog; onActivityResult uses it to tell that
     * dialog's result apart from the chooser and SDK results.
     */
    private static final int REQ_ACCOUNT_PERMISSION = 10;
    private TextView titleLogo;
    private Button signInButton;
    private Button twitterLoginButton;
    private Button facebookLoginButton;
    private Button lang8LoginButton;
    private Button signUpButton;
    /**
     * Collects the email picked during email sign-up and goes to SignUpActivity as the
     * "signUpUser" extra when the config value is 1.
     */
    private SignUpUser signUpUser = new SignUpUser();
    private ProgressBar signInProgress;
    /**
     * Replaced on each Twitter click and only assigned there, so it stays null until a Twitter
     * flow has started; onActivityResult null-checks it for that reason.
     */
    private i mTwitterAuthClient;
    /**
     * Only assigned in signUpOrSignInWithFacebook, so it is null if no Facebook flow ran before a
     * result arrives.
     */
    private e mManager;
    /**
     * Saved by showRationaleDialogForEmail so that onActivityResult can call proceed or cancel on
     * it once the rationale dialog closes; null if no rationale was shown.
     */
    b_2 request;

    public static LoggedOutHomeFragment newInstance() {
        return new LoggedOutHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_logged_out_home, container, false);
        titleLogo = (TextView) v.findViewById(R.id.titleLogo);
        signInButton = (Button) v.findViewById(R.id.sign_in_button);
        twitterLoginButton = (Button) v.findViewById(R.id.twitter_login_button);
        facebookLoginButton = (Button) v.findViewById(R.id.facebook_login_button);
        lang8LoginButton = (Button) v.findViewById(R.id.lang8_login_button);
        signUpButton = (Button) v.findViewById(R.id.sign_up_button);
        signInProgress = (ProgressBar) v.findViewById(R.id.signInProgress);

        // The logo text is drawn with the icomoon.ttf asset font instead of the default typeface.
        titleLogo.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "icomoon.ttf"));
        titleLogo.setText(getActivity().getString(R.string.ic_alrovio_logo));
        signInButton.setOnClickListener(v1 -> intentToSignInActivity());
        // Sign-up does not call requestEmail directly; it goes through the permissions dispatcher,
        // which runs the account lookup with the needed permission handled first.
        signUpButton.setOnClickListener(v1 -> LoggedOutHomeFragmentPermissionsDispatcher.requestEmailWithCheck(LoggedOutHomeFragment.this));
        twitterLoginButton.setOnClickListener(view -> signUpOrSignInWithTwitter());
        facebookLoginButton.setOnClickListener(view -> signUpOrSignInWithFacebook());
        lang8LoginButton.setOnClickListener(new LoggedOutHomeFragmentLambda5(this));
        titleLogo.setOnClickListener(new LoggedOutHomeFragmentLambda6(this));
        return v;
    }

    void onLang8LoginButtonClick(View view) {
        signUpOrSignInWithLang8();
    }

    void onTitleLogoClick(View view) {
        showDebugMenu();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs GCMTokenRegister.registration each time the view is created, before any login.
        GCMTokenRegister.getInstance().registration(getActivity(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Prefills the sign-up email from the device's Google accounts: with 0 accounts sign-up starts
     * with no email, with 1 its name is used, and with 3 all names go to a chooser dialog.
     * onActivityResult then reads an "email" extra for the chooser's request code.
     */
    void requestEmail() {
        ArrayList<String> emails = new ArrayList<String>();
        Account[] accounts = AccountManager.get(getContext()).getAccountsByType("com.google");

        if (accounts.length == 0) {
            intentToSignUpActivity();
        } else if (accounts.length == 1) {
            signUpUser.email = accounts[0].name;
            intentToSignUpActivity();
        } else if (accounts.length > 1) {
            for (Account account: accounts) {
                emails.add(account.name);
            }
            EmailAddressSelectDialogFragment dialogFragment = EmailAddressSelectDialogFragment.newInstance(emails, this);
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, which would make a plain commit throw; the cost is that the transaction
            // may be lost.
            getFragmentManager().beginTransaction().add(dialogFragment, "EmailAddressSelectDialogFragment").commitAllowingStateLoss();
        }
    }

    void onDeniedGetAccountsPermissions() {
    }

    /**
     * Shows the permission rationale and keeps the pending request until the dialog's result
     * arrives under REQ_ACCOUNT_PERMISSION.
     */
    void showRationaleDialogForEmail(b_2 request) {
        this.request = request;
        getFragmentManager().beginTransaction().add(AccountPermissionRequestDialog.newInstance(this, REQ_ACCOUNT_PERMISSION), "").commitAllowingStateLoss();
    }

    /**
     * When the permission can no longer be asked for, sign-up goes on without a prefilled email.
     */
    void onNeverAskAgainAccountsPermission() {
        intentToSignUpActivity();
    }

    private void intentToSignInActivity() {
        FirebaseEvent.sendEvent("click_sign_in_v1");
        Intent intent = new Intent(getActivity(), SignInActivity.class);
        startActivity(intent);
    }

    /**
     * Picks the sign-up flow from the remote config value, cast to int. With 1, SignUpActivity
     * opens with type EMAIL and the collected signUpUser, in a new task. With 2, the
     * language-select flow opens without signUpUser. Any other value does nothing, so the user
     * stays on this screen. Both handled cases finish the host activity.
     */
    void intentToSignUpActivity() {
        switch ((int)RemoteConfigManager.INSTANCE.emailSignUpConfig()) {
            case 1:
                final String firebaseEventType = "click_email_sign_up";
                FirebaseEvent.sendEvent(firebaseEventType);
                Intent intent = new Intent(getActivity(), SignUpActivity.class);
                intent.putExtra("signUpType", SignUpType.EMAIL);
                intent.putExtra("signUpUser", org.parceler.e.a(signUpUser));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().finish();
                break;
            case 2:
                FirebaseEvent.sendEvent("click_email_sign_up_v2");
                startActivity(SignUp1LanguageSelectActivity.Companion.createIntent(getActivity()));
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to the permissions dispatcher, which decides which of the
        // permission hooks above to call.
        LoggedOutHomeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void signUpOrSignInWithTwitter() {
        disableButtons();
        mTwitterAuthClient = new i();
        mTwitterAuthClient.a(getActivity(), new com.twitter.sdk.android.core.e<v>() {
            @Override
            public void success(l<v> vl) {
                startSignInWithTwitter(vl);
            }

            @Override
            public void failure(s e) {
                // The callback can arrive after the fragment has left its activity, and the UI
                // calls below would fail without one, so it returns early.
                if (isDetached() || getActivity() == null) return;

                enableButtons();
                // Failures of type q re-enable the buttons without showing a message; any other
                // failure also shows the unknown-error text.
                if (!(e instanceof q)) {
                    showMessage(getString(R.string.signup_basic_info_error_unknown));
                }
            }
        });
    }

    private void signUpOrSignInWithFacebook() {
        disableButtons();
        mManager = e.a_2.a();
        // Asks only for the "email" permission.
        g.b().a(getActivity(), Collections.singletonList("email"));
        g.b().a(mManager, new h<com.facebook.login.h>() {
            @Override
            public void onSuccess(com.facebook.login.h loginResult) {
                // The AccessToken from the login result is what startSigInWithFacebook passes on
                // to sign-in and, after a failure, to sign-up.
                startSigInWithFacebook(loginResult.a());
            }

            @Override
            public void onCancel() {
                enableButtons();
            }

            @Override
            public void onError(k e) {
                if (isDetached() || getActivity() == null) return;

                enableButtons();
                showMessage(getString(R.string.signup_basic_info_error_unknown));
            }
        });
    }

    public void signUpOrSignInWithLang8() {
        FirebaseEvent.sendEvent("click_lang8_sign_up");
        CannotLoginWithLang8Dialog.newInstance().show(getActivity().getSupportFragmentManager(), "");
    }

    public void showDebugMenu() {
    }

    private void startSigInWithFacebook(AccessToken token) {
        // Only the first argument, token.b(), is filled, which marks these as Facebook parameters;
        // startSignInWithTwitter fills the second argument instead.
        SignInParams signInParams = ProfileModel.INSTANCE.createSignInParams(token.b(), null, null, null);
        // Buttons are disabled again and the spinner is shown until a success or error handler
        // runs.
        disableButtons();
        signInProgress.setVisibility(View.VISIBLE);
        ProfileModel.INSTANCE.signInWithParams(signInParams).a(bindToLifecycle()).a(a_2.a()).a(
                new LoggedOutHomeFragmentLambda7(this),
                new LoggedOutHomeFragmentLambda8(this, token)
        );
    }

    void onFacebookSignInError(AccessToken token, Throwable error) {
       // Treats a failed Facebook sign-in as a possible unfinished registration: the Twitter
       // session is null and isFacebook is true.
       signUpIfUserNotFinishRegistration(token, null, error, true);
    }

    private void startSignInWithTwitter(l<v> session) {
        SignInParams signInParams = ProfileModel.INSTANCE.createSignInParams(null, session, null, null);
        disableButtons();
        signInProgress.setVisibility(View.VISIBLE);
        ProfileModel.INSTANCE.signInWithParams(signInParams).a(bindToLifecycle()).a(a_2.a()).a(
                new LoggedOutHomeFragmentLambda9(this),
                error -> signUpIfUserNotFinishRegistration(null, session, (Throwable) error, false)
        );
    }

    /**
     * Re-enables the buttons, then opens HomeActivity if the tutorial is done. Otherwise it sets
     * the passed-tutorial flag to 1 and opens TutorialActivity.
     */
    private void intentToQuestionFeedIfTutorialIsFinished(boolean isTutorialFinish) {
        enableButtons();
        if (isTutorialFinish) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
        } else {
            PreferencesManager.setPassedTutorial(1);
            Intent intent = new Intent(getActivity(), TutorialActivity.class);
            startActivity(intent);
        }
    }

    private void startSignUp(SignUpUser signUpUser, boolean isFacebook) {
        // Clearing the tutorial-finished flag means a later sign-in from this screen, after
        // sign-up, goes to the tutorial first.
        PreferencesManager.setIsTutorialFinish(false);

        if (isFacebook) {
            FirebaseEvent.sendEvent("click_facebook_sign_up");
            Intent intent = new Intent(getActivity(), SignUpActivity.class);
                    intent.putExtra("signUpUser", org.parceler.e.a(signUpUser));
                    intent.putExtra("signUpType", SignUpType.FACEBOOK);
            startActivity(intent);
            enableButtons();
            getActivity().finish();
        } else {
            FirebaseEvent.sendEvent("click_twitter_sign_up");
            Intent intent = new Intent(getActivity(), SignUpActivity.class)
                    .putExtra("signUpUser", org.parceler.e.a(signUpUser))
                    .putExtra("signUpType", SignUpType.TWITTER);
            startActivity(intent);
            enableButtons();
            getActivity().finish();
        }
    }


    /**
     * Saves the returned token and profile through UserModel. Once saved, it posts
     * SignUpSuccessEvent, routes by the stored tutorial flag and finishes the activity. A save
     * error goes to handleError.
     */
    final void setSessionToRealm(final SignInResponse response) {
        UserModel.INSTANCE.saveCurrentUserSessionWithToken(response.token, response.profile)
        .a(bindToLifecycle())
        .a(a_2.a())
        .a(session -> {
            // Each SDK call has its own try block, so an exception in either is only printed and
            // the event, navigation and finish still run.
            try {
                // Facebook
                g.b();
                g.c();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Twitter
                r.a().g();
            } catch (Exception e) {
                e.printStackTrace();
            }

            EventBus.getDefault().post(new SignUpSuccessEvent());

            intentToQuestionFeedIfTutorialIsFinished(PreferencesManager.isTutorialFinish());

            // A different user than last time resets the country dialog flag
            if (response.profile.user.id != PreferencesManager.getLastLoginUserId()) {
                // Example: if the last login user id was 7 and this profile's id is 9, the flag is
                // reset; logging in again as 7 keeps it.
                PreferencesManager.resetCountryDialogFlag();
            }

            getActivity().finish();
        }, error -> handleError((Throwable) error));
    }


    /**
     * Returns Boolean, not boolean, so there is a third result: TRUE for a 422 response on the
     * Facebook path, FALSE for any other status or for 422 on Twitter, and null when the error is
     * not a RetrofitError or has no response, since the cast or getResponse() then throws into the
     * empty catch.
     */
    private Boolean shouldSignUpWithFacebook(Throwable error, boolean isFacebook) {
        Boolean shouldSignUp = null;
        try {
            RetrofitError retrofitError = (RetrofitError) error;
            int statusCode = retrofitError.getResponse().getStatus();
            shouldSignUp = (statusCode == 422 && isFacebook);
        } catch (Exception e) {

        }
        return shouldSignUp;
    }

    /**
     * Shared fallback after a failed social sign-in. It hides the spinner and re-enables the
     * buttons first, so every exit leaves the screen usable. It then asks ProfileModel for sign-up
     * data, passing the possibly null result of shouldSignUpWithFacebook.
     */
    private void signUpIfUserNotFinishRegistration(AccessToken facebookToken, l<v> twitterSession, Throwable error, boolean isFacebook) {
        if (isDetached() || getActivity() == null) return;

        signInProgress.setVisibility(View.GONE);
        enableButtons();

        if (error == null) {
            showMessage(getString(R.string.error_common_message));
            return;
        }

        e_2 observable = ProfileModel.INSTANCE.signUpWithSocialAccount(facebookToken, twitterSession, shouldSignUpWithFacebook(error, isFacebook));
        // A null observable ends the flow with no message; otherwise its emitted SignUpUser starts
        // sign-up for the same provider.
        if (observable != null) {
            observable.a(bindToLifecycle())
                    .a(a_2.a())
            .a(
                    signUpUser -> startSignUp((SignUpUser)signUpUser, isFacebook),
                    myError -> showMessage(getString(R.string.error_common_message))
            );
        }
    }

    /**
     * Disables all five entry points so a second flow cannot start while one is running;
     * enableButtons is the exact inverse.
     */
    private void disableButtons() {
        twitterLoginButton.setEnabled(false);
        facebookLoginButton.setEnabled(false);
        lang8LoginButton.setEnabled(false);
        signUpButton.setEnabled(false);
        signInButton.setEnabled(false);
    }

    private void enableButtons() {
        twitterLoginButton.setEnabled(true);
        facebookLoginButton.setEnabled(true);
        lang8LoginButton.setEnabled(true);
        signUpButton.setEnabled(true);
        signInButton.setEnabled(true);
    }

    /**
     * Common error handler: it shows the unknown-error message, passes the throwable to
     * com.a.a.g.a, prints it and resets the spinner and buttons.
     */
    final void handleError(Throwable throwable) {
        showMessage(getString(R.string.signup_basic_info_error_unknown));
        com.a.a.g.a(throwable);
        throwable.printStackTrace();
        signInProgress.setVisibility(View.GONE);
        enableButtons();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == EmailAddressSelectDialogFragment.getREQ_SET_EMAIL()) {
            if (resultCode == Activity.RESULT_OK) {
                String email = data.getStringExtra("email");
                signUpUser.email = email;
                intentToSignUpActivity();
            } else {
                // Closing the chooser without a pick clears any earlier email and still goes on to
                // sign-up.
                signUpUser.email = "";
                intentToSignUpActivity();
            }
        } else if (requestCode == REQ_ACCOUNT_PERMISSION) {
            // A cancelled rationale cancels the pending request if there is one, and sign-up goes
            // on either way. Otherwise the request proceeds, or, with none stored, sign-up starts
            // directly.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (request == null) {
                    intentToSignUpActivity();
                } else {
                    request.cancel();
                    intentToSignUpActivity();
                }
            } else {
                if (request == null) {
                    intentToSignUpActivity();
                } else {
                    request.proceed();
                }
            }
        } else if (requestCode == f.b_2.Login.a()) {
            // The NullPointerException is caught because mManager is null when no Facebook flow
            // was started in this fragment instance.
            try {
                mManager.a(requestCode, resultCode, data);
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
        } else if (requestCode == 140) {
            // Request code 140 with RESULT_CANCELED re-enables the buttons here; other result
            // codes leave them as they are.
            switch (resultCode) {
                case Activity.RESULT_CANCELED:
                    enableButtons();
                    break;
            }

            // Pass the activity result back to the Twitter client
            if (mTwitterAuthClient != null) {
                mTwitterAuthClient.a(requestCode, resultCode, data);
            }
        }
    }
}
