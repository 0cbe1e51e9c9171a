/*
 * Shows the last sign-up step, where the user sees the terms-of-use links, chooses the newsletter
 * option and submits the registration. A tap on the register button first requests a push-token
 * registration, and the GCMTokenRegistrationEvent that comes back over EventBus triggers
 * register(), which fills in the SignUpUser passed through newInstance and posts it. Social
 * sign-ups go straight to saving the session, while other sign-ups first offer the email and
 * password to the Google credentials API, whose client is built in onActivityCreated only when
 * Play services are usable. Failure paths report to CrashLogger, show a generic message, re-enable
 * the button and hide the progress bar.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.content.IntentSender;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a.a.x;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.gson.f;
import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.Event.GCMTokenRegistrationEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.FirebaseSignUpEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.RemoteConfigManager;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.data.entity.param.NotificationAttribute;
import com.bratetra.alrovio.data.entity.param.SignUpMailSetting;
import com.bratetra.alrovio.data.entity.param.SignUpParams;
import com.bratetra.alrovio.data.entity.param.SignUpProfile;
import com.bratetra.alrovio.data.entity.param.SignUpUser;
import com.bratetra.alrovio.data.entity.response.SignInResponse;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.enums.EventLogger;
import com.bratetra.alrovio.enums.SignUpType;
import com.bratetra.alrovio.presentation.view.dialog.FinishRegistrationDialog;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.LanguageInfoManager;
import com.bratetra.alrovio.ui.SignUp.ToolbarIInitializer;
import com.bratetra.alrovio.util.CrashLogger;
import com.bratetra.alrovio.util.GCMTokenRegister;
import com.bratetra.alrovio.util.GoogleApiChecker;
import com.bratetra.alrovio.util.LocaleManager;
import com.bratetra.alrovio.util.PreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.e;

import retrofit.RetrofitError;

import rx.a.b.a_2;
import rx.d.a.m;
import rx.schedulers.Schedulers;

/**
 * The three connection callbacks below are empty, so connecting or failing to connect changes no
 * state here; saveCredential decides what to do from isGooglePlayServicesAvailable alone.
 */
public class SignUp3Fragment extends BaseFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ToolbarIInitializer {
    /**
     * Request code passed to startResolutionForResult when saving the credential needs a user
     * prompt; the user's answer is delivered to the activity under this code.
     */
    public static final int REQUEST_CODE_SAVE_CREDENTIAL = 9999;
    private static final String TAG = SignUp3Fragment.class.getSimpleName();
    private static final String ARG_SIGN_UP_USER = "signUpUser";
    /**
     * Sent as termsOfUse on every registration; no check box in this fragment gates it, so
     * reaching register() counts as acceptance.
     */
    private static final String CHECKED_TERMS_OF_USE = "1";

    /**
     * Set by register() before it branches, so handleResponse(null) can still finish with the last
     * sign-up response.
     */
    private SignInResponse signInResponse;

    private CheckBox newsLetterCheckBox;
    private Button registrationButton;
    private SignUpUser signUpUser;
    private GoogleApiClient credentialsApiClient;
    /**
     * Stays false until GoogleApiChecker reports success; saveCredential reads it to choose
     * between saving a credential and continuing directly.
     */
    private boolean isGooglePlayServicesAvailable = false;

    ImageView backBtn;
    TextView toolbarTitle;
    TextView postBtn;
    ProgressBar regProgress;

    /**
     * Stores the parcelable under ARG_SIGN_UP_USER for onCreate to read back; a fragment created
     * without this factory has no arguments and leaves signUpUser null.
     */
    public static SignUp3Fragment newInstance(Parcelable signUpUser) {
        SignUp3Fragment fragment = new SignUp3Fragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SIGN_UP_USER, signUpUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read here, before any view exists, so the click and event handlers can use it; the
            // confirmation screen is logged on each creation, including re-creation, because
            // arguments are kept.
            signUpUser = e.a(getArguments().getParcelable(ARG_SIGN_UP_USER));
            FirebaseSignUpEvent.from(signUpUser.oauthFrom).logShowConfirmation(1L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the toolbar views and the progress bar are bound here; the check box, button and
        // terms text are bound in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_sign_up_3, container, false);
        backBtn = (ImageView) view.findViewById(R.id.backBtn);
        toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitle);
        postBtn = (TextView) view.findViewById(R.id.postBtn);
        regProgress = (ProgressBar) view.findViewById(R.id.regProgress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventLogger.SHOW_TERMS_OF_USE_PAGE.log(null);

        // These run after onCreateView has bound toolbarTitle, backBtn and postBtn; calling them
        // earlier would hit null fields.
        setUpToolBarTitle();
        setUpBackBtn();
        setUpPostBtnState();

        newsLetterCheckBox = (CheckBox) view.findViewById(R.id.newsLetter);
        registrationButton = (Button) view.findViewById(R.id.register);
        // The click does not disable the button, so several clicks can each start a token
        // registration; register() disables it and onSuccessGCMTokenRegistered ignores events
        // while it is disabled, so only the first event posts a sign-up.
        registrationButton.setOnClickListener(v -> {
            regProgress.setVisibility(View.VISIBLE);
            // Sign-up does not start here: it waits for the GCMTokenRegistrationEvent, which is
            // only received while this fragment is registered with EventBus, between onStart or
            // onResume and onPause.
            GCMTokenRegister.getInstance().registration(getActivity(), true);
            EventLogger.CLICK_REGISTRATION_BUTTON.log(null);
            FirebaseSignUpEvent.from(signUpUser.oauthFrom).logClickRegistrationButton(1L);
        });

        TextView termOfUse = (TextView) view.findViewById(R.id.termOfUse);
        // The body string takes two arguments, each an HTML anchor built from the locale's URL and
        // its link text; Html.fromHtml turns them into link spans and LinkMovementMethod makes
        // them respond to taps.
        termOfUse.setText(Html.fromHtml(String.format(getString(R.string.signup_terms_of_use_attention_body),
                String.format("<a href=\"%s\">%s</a>", LocaleManager.getTermOfUseUrl(Locale.getDefault()), getString(R.string.signup_terms_of_use_attention_terms_of_use)),
                String.format("<a href=\"%s\">%s</a>", LocaleManager.getPrivacyPlicy(Locale.getDefault()), getString(R.string.signup_terms_of_use_attention_privacy_policy)))));
        termOfUse.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first callback runs when Play services are usable and the second when they are not;
        // which one runs decides whether credentials are saved after an email sign-up.
        GoogleApiChecker.INSTANCE.checkAvailability(() -> {
            isGooglePlayServicesAvailable = true;
            // The client is built at most once while the field holds one; onDestroy sets it back
            // to null.
            if (credentialsApiClient == null) {
                credentialsApiClient = new GoogleApiClient.Builder(getActivity())
                        .addConnectionCallbacks(this)
                        .enableAutoManage(getActivity(), this)
                        .addApi(Auth.CREDENTIALS_API)
                        .build();
            }
            return null;
        }, (availability, errorCode, requestCode) -> {
            isGooglePlayServicesAvailable = false;
            return null;
        });
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded here and in onResume because EventBus throws when the same subscriber registers
        // twice; whichever runs first registers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reconnects a client that onPause disconnected, and skips it while it is already
        // connecting or connected so connect() is not issued twice.
        if (credentialsApiClient != null && !credentialsApiClient.isConnecting() && !credentialsApiClient.isConnected()) {
            credentialsApiClient.connect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppController.getInstance().trackScreenView(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        // Only a connected client is detached and disconnected; one that is still connecting is
        // left alone, and onStart connects it again later.
        if (credentialsApiClient != null && credentialsApiClient.isConnected()) {
            credentialsApiClient.stopAutoManage(getActivity());
            credentialsApiClient.disconnect();
        }
        // From here until onStart or onResume no token events are delivered, so a token
        // registration that finishes while paused does not post the sign-up.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (credentialsApiClient != null && credentialsApiClient.isConnected()) {
            credentialsApiClient.stopAutoManage(getActivity());
            credentialsApiClient.disconnect();
        }
        credentialsApiClient = null;
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because register() and its error handling touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuccessGCMTokenRegistered(GCMTokenRegistrationEvent gcmTokenRegistrationEvent) {
        // isSignUp skips token events not started by the sign-up click; the enabled check drops
        // events that arrive after register() has disabled the button, for example from repeated
        // clicks.
        if (gcmTokenRegistrationEvent.isSignUp() && registrationButton.isEnabled()) {
            // Any exception while building or posting the request resets the button and progress
            // bar so the user can try again.
            try {
                register();
            } catch (Throwable t) {
                CrashLogger.getInstance().send(t);
                showMessage(getString(R.string.error_unknown_message));
                registrationButton.setEnabled(true);
                regProgress.setVisibility(View.GONE);
            }
        }
    }

    private void register() {
        // Saved as granted before the request, so it stays saved even if the sign-up then fails.
        UserModel.INSTANCE.saveNotificationPermission(true);
        registrationButton.setEnabled(false);
        final SignUpParams params = new SignUpParams();
        SignUpProfile profile = new SignUpProfile();
        // Built from the stored registration id; a null or empty token makes the list null, so the
        // user carries no attribute with a blank token.
        final NotificationAttribute notificationAttribute = new NotificationAttribute(PreferencesManager.getRegistrationId(), getActivity());
        List<NotificationAttribute> notificationAttributes = new ArrayList<>();
        notificationAttributes.add(notificationAttribute);
        signUpUser.notificationAttributes = notificationAttributes;
        if (notificationAttribute.token == null || notificationAttribute.token.equals("")) {
            signUpUser.notificationAttributes = null;
        }
        // Profile, mail setting, terms flag and platform are written onto signUpUser itself on
        // every attempt, so a retry after an error resends the same object with the current check
        // box state.
        profile.interfaceId = SignUpProfile.INTERFACE_ID_VIA_API;
        signUpUser.profile = profile;
        SignUpMailSetting mailSetting = new SignUpMailSetting();
        // Read when the token event arrives, not at the click, so the newsletter choice is
        // whatever the check box shows at that moment.
        mailSetting.info = newsLetterCheckBox.isChecked();
        signUpUser.mailSetting = mailSetting;
        signUpUser.termsOfUse = CHECKED_TERMS_OF_USE;
        signUpUser.platform = "android";
        params.user = signUpUser;
        // The subscription takes a success, an error and an empty completion callback; the error
        // callback falls back to the same reset of button and progress bar as the click path.
        m.a(ApiClientManager.getGuestApiClient()
                .signUp(params)
                .a(bindToLifecycle()), 5L).b(Schedulers.io()).a(a_2.a())
                .a(response -> {
            signInResponse = (SignInResponse) response;
            // Social sign-ups go straight to the session; others try to save email and password
            // first, and saveCredential calls handleResponse on every branch except a started
            // resolution.
            if (isSocialSignUp(params)) {
                handleResponse((SignInResponse) response);
            } else {
                saveCredential((SignInResponse) response);
            }
        }, throwable -> {
            try {
                handleError((Throwable) throwable);
            } catch (Throwable t) {
                CrashLogger.getInstance().send(t);
                showMessage(getString(R.string.error_unknown_message));
                registrationButton.setEnabled(true);
                regProgress.setVisibility(View.GONE);
            }
        }, () -> {
        });
    }

    /**
     * A null response falls back to signInResponse, which register() set; any exception while
     * saving the session resets the button and progress bar.
     */
    public void handleResponse(SignInResponse response) {
        try {
            saveSessionAndStartTutorial(response == null ? signInResponse : response);
        } catch (Throwable e) {
            CrashLogger.getInstance().send(e);
            showMessage(getString(R.string.error_unknown_message));
            registrationButton.setEnabled(true);
            regProgress.setVisibility(View.GONE);
        }
    }

    private void saveSessionAndStartTutorial(SignInResponse response) {
        // With no activity the session is not saved and no dialog is shown; the button stays
        // disabled because nothing resets it.
        if (getActivity() == null) {
            return;
        }
        // The session save is asynchronous, and the progress bar stays visible until it succeeds.
        UserModel.INSTANCE.saveCurrentUserSessionWithToken(response.token, response.profile)
                .a(bindToLifecycle())
                .a(a_2.a())
                .a(o -> {
                    // After the save: A/B segment event, hide progress, reset the tutorial and
                    // country-dialog flags for the new account, log the finished sign-up, then
                    // show FinishRegistrationDialog.
                    createSegmentForABTest();
                    regProgress.setVisibility(View.GONE);
                    PreferencesManager.resetTutorialStatus();
                    PreferencesManager.resetCountryDialogFlag();
                    FirebaseSignUpEvent.from(signUpUser.oauthFrom).logFinishSignUp(1L);
                    FinishRegistrationDialog dialog = FinishRegistrationDialog.newInstance();
                    // getActivity() is called again here; the earlier null check ran before the
                    // asynchronous save.
                    dialog.show(getActivity().getSupportFragmentManager(), FinishRegistrationDialog.class.getSimpleName());
                }, throwable -> {
                    try {
                        handleError((Throwable) throwable);
                    } catch (Throwable t) {
                        CrashLogger.getInstance().send(t);
                        showMessage(getString(R.string.error_unknown_message));
                        registrationButton.setEnabled(true);
                        regProgress.setVisibility(View.GONE);
                    }
                });
    }


    private void createSegmentForABTest() {
        try {
            // Sends the event only when the remote tutorial config equals 2 and the user picked
            // exactly one study language that maps to a Locale; two study languages, for example,
            // return without sending anything.
            if (RemoteConfigManager.INSTANCE.getTutorialConfig() != 2) {
                return;
            }
            if (signUpUser.studyLanguages == null || signUpUser.studyLanguages.size() != 1) {
                return;
            }
            if (signUpUser.studyLanguages.get(0) == null) {
                return;
            }
            Locale local = LanguageInfoManager.getLocaleByLanguageId(
                    signUpUser.studyLanguages.get(0).languageId);
            if (local == null) {
                return;
            }

            // Only this fixed event name is sent; the chosen language itself is not part of it.
            FirebaseEvent.sendEvent("target_of_tutorial_v3");
        } catch (Exception e) {
            CrashLogger.getInstance().send(e);
        }
    }

    /**
     * Results for a fragment that is gone are dropped. A RetrofitError without an HTTP response
     * shows a message and resets the button and the progress bar.
     */
    private void handleError(Throwable error) {
        // Checked first because getString and the views need an attached fragment.
        if (getActivity() == null || isDetached()) {
            return;
        }

        try {
            // A null error is treated like any unknown failure.
            if (error == null) {
                showMessage(getString(R.string.error_unknown_message));
                registrationButton.setEnabled(true);
                regProgress.setVisibility(View.GONE);
            } else if (error instanceof RetrofitError) {
                RetrofitError retrofitError = (RetrofitError) error;
                // A RetrofitError without a response never got an HTTP status, as with a network
                // failure, so there is nothing to switch on.
                if (retrofitError.getResponse() == null) {
                    showMessage(getString(R.string.error_unknown_message));
                    registrationButton.setEnabled(true);
                    regProgress.setVisibility(View.GONE);
                    return;
                }
                switch (retrofitError.getResponse().getStatus()) {
                    // Status 422 also sends the submitted sign-up fields with the crash report;
                    // every other status only resets the UI and shows the message.
                    case 422:
                        // Without signUpUser there is nothing to serialize, so only the error
                        // itself is reported.
                        if (signUpUser == null) {
                            CrashLogger.getInstance().send(error);
                            registrationButton.setEnabled(true);
                            regProgress.setVisibility(View.GONE);
                            showMessage(getString(R.string.error_unknown_message));
                            break;
                        }
                        f prettyGson = ApiClientManager.createPrettyGson();
                        x xCrash = new x();
                        // The password must not end up in the crash report
                        String password = signUpUser.password;
                        signUpUser.password = null;
                        String signUpUserJson;
                        // The finally block restores the password even if serialization throws, so
                        // a retry still sends it.
                        try {
                            signUpUserJson = prettyGson.a(signUpUser);
                        } finally {
                            signUpUser.password = password;
                        }
                        xCrash.a("PARAMETER", "SignUpUserParameter", signUpUserJson);
                        CrashLogger.getInstance().sendWithData(error, xCrash);
                        registrationButton.setEnabled(true);
                        regProgress.setVisibility(View.GONE);
                        showMessage(getString(R.string.error_unknown_message));
                        break;
                    default:
                        registrationButton.setEnabled(true);
                        regProgress.setVisibility(View.GONE);
                        showMessage(getString(R.string.error_unknown_message));
                        break;
                }
            } else {
                showMessage(getString(R.string.error_unknown_message));
                registrationButton.setEnabled(true);
                regProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CrashLogger.getInstance().send(e);
            if (getActivity() != null && !isDetached()) {
                showMessage(getString(R.string.error_unknown_message));
                registrationButton.setEnabled(true);
                regProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any oauthFrom that matches none of the three names, such as an email sign-up, is not social
     * and takes the credential-saving path.
     */
    private boolean isSocialSignUp(SignUpParams params) {
        return TextUtils.equals(params.user.oauthFrom, SignUpType.TWITTER.name) ||
                TextUtils.equals(params.user.oauthFrom, SignUpType.FACEBOOK.name) ||
                TextUtils.equals(params.user.oauthFrom, SignUpType.LANG8.name);
    }

    /**
     * Returns true when a save was started, whose outcome arrives in the callback, and false when
     * Play services are unusable and handleResponse has already run.
     */
    private boolean saveCredential(SignInResponse response) {
        if (isGooglePlayServicesAvailable) {
            // The credential is keyed by the email and holds the password entered in the earlier
            // sign-up steps.
            Credential credential = new Credential.Builder(signUpUser.email)
                    .setPassword(signUpUser.password)
                    .build();
            // credentialsApiClient is built in the same success branch that sets the flag, so it
            // is set here unless onDestroy has already cleared it.
            Auth.CredentialsApi.save(credentialsApiClient, credential).setResultCallback(status -> {
                Status resultStatus = status.getStatus();
                if (resultStatus.isSuccess()) {
                    // Handle response.
                    handleResponse(response);
                } else {
                    // Try to resolve the save request. This will prompt the user if
                    // the credential is new.
                    if (resultStatus.hasResolution()) {
                        try {
                            // Once a resolution starts, handleResponse is not called here; the
                            // user's answer comes back under REQUEST_CODE_SAVE_CREDENTIAL, and
                            // handleResponse(null) can finish with the stored response.
                            resultStatus.startResolutionForResult(getActivity(), REQUEST_CODE_SAVE_CREDENTIAL);
                        } catch (IntentSender.SendIntentException e) {
                            // Handle response.
                            handleResponse(response);
                        }
                    } else {
                        // Without a resolution the save is dropped and the sign-up goes on to the
                        // session.
                        handleResponse(response);
                    }
                }
            });
            return true;
        } else {
            handleResponse(response);
        }
        return false;
    }

    @Override
    public void setUpToolBarTitle() {
        // The title comes from the terms-of-use strings, matching the content shown on this step.
        toolbarTitle.setText(R.string.signup_terms_of_use_navigation_title);
    }

    @Override
    public void setUpPostBtnState() {
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        postBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUpBackBtn() {
        // Tinted with the primary color; a tap goes through the activity's onBackPressed, like the
        // system back key.
        backBtn.setColorFilter(ContextCompat.getColor(getActivity(), R.color.primary));
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(view -> getActivity().onBackPressed());
    }
}
