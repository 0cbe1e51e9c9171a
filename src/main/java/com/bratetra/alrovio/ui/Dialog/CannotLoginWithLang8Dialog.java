/*
 * Says that signing in the named way failed and offers two ways out; each one opens a page in a
 * Custom Tab tinted with the app's primary colour, then dismisses the dialog. The positive button
 * opens the web settings page. The negative button opens a sign-in help page whose language is
 * chosen from the device's default locale.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.bratetra.alrovio.R;

import java.util.Locale;

public class CannotLoginWithLang8Dialog extends DialogFragment {
    public static CannotLoginWithLang8Dialog newInstance() {
        Bundle args = new Bundle();
        CannotLoginWithLang8Dialog dialog = new CannotLoginWithLang8Dialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.can_not_login_with_lang8);

        builder.setPositiveButton(R.string.go_to_settings_page, (dialog, which) -> {
            intentToSettingPage();
            dismiss();
        });

        builder.setNegativeButton(R.string.see_lang8_login_description, (dialog, which) -> {
            intentToDescription();
            dismiss();
        });

        return builder.create();
    }

    private Uri getLang8LoginDescriptionUrlByLocale() {
        final Uri url;
        Locale locale = Locale.getDefault();
        // Only a default locale equal to Locale.JAPAN (ja_JP) or Locale.JAPANESE (ja) gets the
        // Japanese page. For example, en_US, or ja with another country such as ja_US, fails both
        // equals checks and gets the English page.
        if (!Locale.JAPAN.equals(locale) && !Locale.JAPANESE.equals(locale)) {
            url = Uri.parse("http://news-en.example/post/140617987430/sign-in-help");
        } else {
            url = Uri.parse("http://news-ja.example/post/140619132385/sign-in-help");
        }
        return url;
    }

    /**
     * Both launchers need getActivity() to be non-null, so they run from the button clicks while
     * the fragment is still attached; the click handlers dismiss only after the launch.
     */
    private void intentToSettingPage() {
        new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .enableUrlBarHiding()
                .build()
                .launchUrl(getActivity(), Uri.parse("https://app.example/setting"));
    }

    private void intentToDescription() {
        new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .enableUrlBarHiding()
                .build()
                .launchUrl(getActivity(), getLang8LoginDescriptionUrlByLocale());
    }
}
