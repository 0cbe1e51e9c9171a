/*
 * Builds the "others" settings screen. onCreateView inflates the layout, titles the toolbar and
 * wires each row to a handler. The support and bug-report rows both open a HelpShiftUtil
 * conversation tagged "OthersSettings", and the license and delete-account rows start activities.
 * The remaining rows open help-center pages through showRequestedPage. Page addresses are fixed
 * per instance when its fields are initialised, with getLocale choosing the language segment.
 */
package com.bratetra.alrovio.ui.Setting.others;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.a.c_2;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.view.activity.setting.DeleteAccountConfirmationActivity;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.util.HelpShiftUtil;

import java.util.Locale;

public class OthersSettingsFragment extends BaseFragment {
    private static final String LOCALE_EN = "en";
    private static final String LOCALE_JA = "ja";
    /**
     * These initialisers run during construction, before onCreate, so the segment reflects the
     * default locale when the fragment is created; nothing shown recomputes them later.
     */
    private String ABOUT_ALROVIO = ("http://support-" + getLocale() + ".helpcenter.example/about/");
    private String ASCT = ("http://support-" + getLocale() + ".helpcenter.example/asct");
    private String PRIVACY_POLICY = ("http://support-" + getLocale() + ".helpcenter.example/privacy/");
    private String TERMS_OF_USE = ("http://support-" + getLocale() + ".helpcenter.example/termsofuse/");
    private String TERMS_OF_USE_PREMIUM = ("http://support-" + getLocale() + ".helpcenter.example/termsofuse-premium");
    TextView newBadge;
    Toolbar toolbar;

    public static OthersSettingsFragment newInstance() {
        return new OthersSettingsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings_others, container, false);
        this.toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.others_setting_navigation_item_title);
        this.newBadge = (TextView) rootView.findViewById(R.id.newBadge);
        // Each row's click is bound by method reference to a handler below, and every handler
        // ignores its View argument.
        rootView.findViewById(R.id.layout_mail_to_support).setOnClickListener(this::onMailSupportClick);
        rootView.findViewById(R.id.about_alrovio).setOnClickListener(this::onAboutClick);
        rootView.findViewById(R.id.bug_report).setOnClickListener(this::onBugReportClick);
        rootView.findViewById(R.id.terms).setOnClickListener(this::onTermsClick);
        rootView.findViewById(R.id.terms_premium).setOnClickListener(this::onTermsPremiumClick);
        rootView.findViewById(R.id.privacy_policy).setOnClickListener(this::onPrivacyPolicyClick);
        rootView.findViewById(R.id.asct).setOnClickListener(this::onAsctClick);
        rootView.findViewById(R.id.licence).setOnClickListener(this::onLicenseClick);
        rootView.findViewById(R.id.delete_account).setOnClickListener(this::onDeleteAccountClick);
        return rootView;
    }

    void onMailSupportClick(View v) {
        // This is the same call as onBugReportClick, so both rows open an identical conversation
        // with the same tag.
        HelpShiftUtil.showConversation(getActivity(), getUser(), "OthersSettings");
    }

    void onAboutClick(View v) {
        showRequestedPage(this.ABOUT_ALROVIO);
    }

    void onBugReportClick(View v) {
        HelpShiftUtil.showConversation(getActivity(), getUser(), "OthersSettings");
    }

    void onTermsClick(View v) {
        showRequestedPage(this.TERMS_OF_USE);
    }

    void onTermsPremiumClick(View v) {
        showRequestedPage(this.TERMS_OF_USE_PREMIUM);
    }

    void onPrivacyPolicyClick(View v) {
        showRequestedPage(this.PRIVACY_POLICY);
    }

    void onAsctClick(View v) {
        showRequestedPage(this.ASCT);
    }

    void onLicenseClick(View v) {
        startActivity(new Intent(getActivity(), LicenseActivity.class));
    }

    void onDeleteAccountClick(View v) {
        startActivity(DeleteAccountConfirmationActivity.createIntent(getActivity()));
    }

    private String getLocale() {
        // It returns "ja" only when the default locale equals Locale.JAPAN (ja_JP) or
        // Locale.JAPANESE (ja). Any other locale, such as ja_US or en_US, yields "en".
        return Locale.JAPAN.equals(Locale.getDefault()) || Locale.JAPANESE.equals(Locale.getDefault()) ? LOCALE_JA : LOCALE_EN;
    }

    private void showRequestedPage(String url) {
        // A detached fragment (getActivity() null) or a finishing activity skips the page, so a
        // late click opens nothing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            // The primary color is resolved from resources on each call, and the chain ends by
            // receiving the activity and the parsed Uri.
            new c_2.a_2().a(ContextCompat.getColor(getActivity(), R.color.primary)).a().b().a(getActivity(), Uri.parse(url));
        }
    }
}
