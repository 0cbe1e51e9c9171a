package com.bratetra.alrovio.ui.Dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.a.c_2;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.R;

import java.util.Locale;

/**
 * Offers two ways out when sign-in fails: the settings page or a help article. Both open in a
 * browser tab tinted with the primary colour and then close this dialog.
 */
public class CannotLoginWithLang8Dialog extends DialogFragment {
    public static CannotLoginWithLang8Dialog newInstance() {
        Bundle args = new Bundle();
        CannotLoginWithLang8Dialog dialog = new CannotLoginWithLang8Dialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        final d_2.a_2 builder = new d_2.a_2(getActivity());
        builder.b(R.string.can_not_login_with_lang8);

        builder.a(R.string.go_to_settings_page, (dialog, which) -> {
            intentToSettingPage();
            dismiss();
        });

        builder.b(R.string.see_lang8_login_description, (dialog, which) -> {
            intentToDescription();
            dismiss();
        });

        return builder.b();
    }

    private Uri getLang8LoginDescriptionUrlByLocale() {
        final Uri url;
        Locale locale = Locale.getDefault();
        // Both Japan and plain Japanese locales get the Japanese article; every other locale gets
        // the English one. A locale such as Japanese with another region matches neither and falls
        // to English.
        if (!Locale.JAPAN.equals(locale) && !Locale.JAPANESE.equals(locale)) {
            url = Uri.parse("http://news-en.example/post/140617987430/sign-in-help");
        } else {
            url = Uri.parse("http://news-ja.example/post/140619132385/sign-in-help");
        }
        return url;
    }

    /**
     * Opens the fixed settings address, whatever the locale.
     */
    private void intentToSettingPage() {
        new c_2.a_2()
                .a(ContextCompat.getColor(getActivity(), R.color.primary))
                .a()
                .b()
                .a(getActivity(), Uri.parse("https://app.example/setting"));
    }

    private void intentToDescription() {
        new c_2.a_2()
                .a(ContextCompat.getColor(getActivity(), R.color.primary))
                .a()
                .b()
                .a(getActivity(), getLang8LoginDescriptionUrlByLocale());
    }
}
