/*
 * Builds the settings screen: it inflates the layout binding, shows the app's version name and
 * gives each settings row a click action that may log an analytics event before it opens another
 * screen. The binding field is set in onCreateView and read by onViewCreated and the helpers it
 * calls, so those must run after it. A billing status update is requested each time the fragment
 * is shown again after being hidden. A screen view is tracked each time it becomes visible to the
 * user.
 */
package com.bratetra.alrovio.ui.Setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.e;
import android.net.Uri;
import android.os.Bundle;
import android.support.a.c_2;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.DebugMenuActivity;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.service.BillingStatusUpdateIntentService;
import com.bratetra.alrovio.databinding.FragmentSettingsBinding;
import com.bratetra.alrovio.presentation.view.activity.setting.AccountSettingActivity;
import com.bratetra.alrovio.presentation.view.activity.setting.NotificationSettingActivity;
import com.bratetra.alrovio.presentation.view.activity.setting.OtherSettingActivity;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.Setting.premium.IntroducePremiumActivity;
import com.bratetra.alrovio.util.HelpShiftUtil;

import java.util.Locale;

public class SettingsFragment extends BaseFragment {

    private FragmentSettingsBinding binding;

    /**
     * Takes no arguments and attaches no bundle, so every instance starts the same.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        new StringBuilder("onHiddenChanged(").append(hidden).append(")");
        // Only the change to shown requests the billing update; hiding the fragment does not.
        if (!hidden) {
            BillingStatusUpdateIntentService.Companion.updateBillingStatus(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks only when the fragment becomes visible, using the simple class name
        // "SettingsFragment" as the screen name.
        if (isVisibleToUser) {
            AppController.getInstance().trackScreenView(getClass().getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated, setVersion and showDebugOption
        // read it after this method returns.
        binding = e.a(inflater, R.layout.fragment_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers read binding, so they run here rather than in onCreate, before the row
        // listeners are set.
        showDebugOption();
        setVersion();
        binding.notificationSetting.notificationSettingRow.setOnClickListener(v -> {
            FirebaseEvent.sendEvent("click_notification_setting");
            startActivity(NotificationSettingActivity.createIntent(getActivity()));
        });
        binding.accountSetting.accountSettingRow.setOnClickListener(
                v -> startActivity(AccountSettingActivity.createIntent(getActivity())));
        binding.premiumSetting.premiumRow.setOnClickListener(v -> {
            FirebaseEvent.sendEvent("click_premium_from_setting");
            startActivity(IntroducePremiumActivity.createIntent(getActivity()));
        });
        binding.helpSetting.helpSetting.setOnClickListener(v -> {
            showHelpPage();
        });
        binding.otherSetting.other.setOnClickListener(
                v -> startActivity(OtherSettingActivity.createIntent(getActivity())));
        binding.layoutMailToSupport.inquiry.setOnClickListener(v -> {
            FirebaseEvent.sendEvent("inquiry_from_setting");
            // Opens a support conversation for the current user with "Settings" as its source
            // label.
            HelpShiftUtil.showConversation(getActivity(), getUser(), "Settings");
        });
        // The row is set to GONE by showDebugOption, so this listener fires only if something
        // makes the row visible again.
        binding.debugOption.setOnClickListener(
                v -> startActivity(new Intent(getActivity(), DebugMenuActivity.class)));

        binding.toolbarSetting.setTitle(R.string.common_settings);
    }

    private void showHelpPage() {
        // Opens the page chosen by getHelpUrlFromLanguage, passing the app's primary colour
        // resolved from the application context.
        new c_2.a_2()
                .a()
                .a(ContextCompat.getColor(AppController.getInstance(), R.color.primary))
                .b()
                .a(getActivity(), getHelpUrlFromLanguage());
    }

    private Uri getHelpUrlFromLanguage() {
        Uri japaneseUrl = Uri.parse("http://help-ja.support.example/post/119418931871/index");
        Uri englishUrl = Uri.parse("http://help-en.support.example/post/119421002137/index");
        // Locale equality compares both language and country. A default of ja_JP matches JAPAN and
        // plain "ja" matches JAPANESE, so both get the Japanese page. ja_US matches neither and
        // gets the English page.
        return Locale.JAPAN.equals(Locale.getDefault())
                || Locale.JAPANESE.equals(Locale.getDefault()) ? japaneseUrl : englishUrl;
    }

    private void showDebugOption() {
        binding.debugOption.setVisibility(View.GONE);
    }

    private void setVersion() {
        // Uses the application context, so the lookup does not depend on the fragment still being
        // attached to an activity.
        Context context = AppController.getInstance();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        String version = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.rowVersion.version.setText(version);
    }
}
