/*
 * Loads the user's push and mail notification settings from the API client into a
 * NotificationSettingView and sends edited settings back. onCreateView builds the view helper,
 * onActivityCreated starts the first fetch, and a completed push or mail patch re-runs that fetch
 * through updateView. Push settings are requested first, mail settings only in the push completion
 * callback, and the icons are filled in only after both finish. Network errors show an alert
 * message instead.
 */
package com.bratetra.alrovio.ui.Setting.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.MailSettingResponse;
import com.bratetra.alrovio.data.entity.response.PushSettingResponse;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.ui.Bases.BaseFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NotificationSettingFragment extends BaseFragment {

    private static final String TAG = NotificationSettingFragment.class.getSimpleName();

    /**
     * Created in onCreateView; every fetch and update method dereferences it, so none of them may
     * run before the view has been built.
     */
    private NotificationSettingView notificationSettingView;

    public static NotificationSettingFragment newInstance() {
        return new NotificationSettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_setting, container, false);
        // The helper gets this fragment and the inflated layout; initView must run before any
        // settings are pushed into it.
        notificationSettingView = new NotificationSettingView(this, view);
        notificationSettingView.initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // An exception thrown while building the subscriptions is printed and swallowed so the
            // screen still appears; network failures arrive through the error callbacks instead.
            fetchNotificationSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fetchNotificationSettings() {
        notificationSettingView.showLoading();

        Observable<PushSettingResponse> pushSettingsObservable = getApiClient().getPushSettings();
        Observable<MailSettingResponse> mailSettingsObservable = getApiClient().getMailSettings();
        // Binding to the lifecycle ends the subscription when the fragment is torn down; the
        // request runs on a new thread and results are delivered on the main thread so the view
        // can be touched.
        pushSettingsObservable = pushSettingsObservable.compose(bindToLifecycle());
        pushSettingsObservable = pushSettingsObservable.subscribeOn(Schedulers.newThread());
        pushSettingsObservable = pushSettingsObservable.observeOn(AndroidSchedulers.mainThread());

        // Mail settings are fetched only after the push settings have completed
        pushSettingsObservable.subscribe(
                pushSettingResponse -> {
                    notificationSettingView.setPushSettings(pushSettingResponse.pushNotificationSettings);
                    // The push info flag is also saved on the shared UserModel singleton, not only
                    // shown in the view.
                    UserModel.INSTANCE.saveNotificationPermission(pushSettingResponse.pushNotificationSettings.getInfo());
                },
                throwable -> {
                    showMessage(getString(R.string.networkerror_alert_view_message));
                },
                () -> mailSettingsObservable.compose(bindToLifecycle())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mailSettingResponse -> {
                                    // Icons are set in the completion callback from the push and
                                    // mail settings the view now holds; if either request errors,
                                    // that callback never runs and the icons keep their previous
                                    // state.
                                    notificationSettingView.setMailSettings(mailSettingResponse.mailNotificationSettings);
                                },
                                throwable -> {
                                    showMessage(getString(R.string.networkerror_alert_view_message));
                                },
                                () -> notificationSettingView.setNotificationSettingsToIcons(notificationSettingView.getPushSettings(), notificationSettingView.getMailSettings())
                        )
        );
    }

    public void updatePushSettings(PushSettingResponse pushSettingResponse) {
        notificationSettingView.showLoading();
        // The emitted response is not applied to the view; on completion updateView refetches both
        // settings so the screen shows what the server now holds.
        getApiClient().patchPushNotification(pushSettingResponse).compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> response.toString(),
                        throwable -> {
                            showMessage(getString(R.string.networkerror_alert_view_message));
                        },
                        () -> updateView()
                );
    }

    /**
     * Same flow as updatePushSettings, for the mail settings.
     */
    public void updateMailSettings(MailSettingResponse mailSettingResponse) {
        notificationSettingView.showLoading();
        getApiClient().patchMailNotification(mailSettingResponse).compose(bindToLifecycle())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> response.toString(),
                        throwable -> {
                            showMessage(getString(R.string.networkerror_alert_view_message));
                        },
                        () -> updateView()
                );
    }

    final void updateView() {
        try {
            fetchNotificationSettings();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shown right after the refetch is started, not after it finishes, so the message can
        // appear while loading is still displayed.
        showMessage(getString(R.string.common_messsage_updated));
    }
}
