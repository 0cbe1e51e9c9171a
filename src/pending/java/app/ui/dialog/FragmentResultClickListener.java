/*
 * Click handler for a translation-or-transliteration dialog that reports the choice to the
 * dialog's target fragment as an activity-style result, then closes the dialog. Kind 0 sends mode
 * 1 and any other kind sends mode 0, each with the dialog's "id" argument.
 */
package app.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentResultClickListener implements View.OnClickListener {
    public final int kind;
    public final TranslationOrTransliterationDialog dialog;

    public FragmentResultClickListener(TranslationOrTransliterationDialog translationOrTransliterationDialog, int i) {
        this.kind = i;
        this.dialog = translationOrTransliterationDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                TranslationOrTransliterationDialog translationOrTransliterationDialog = this.dialog;
                // requireArguments throws if the dialog was shown without arguments; a missing
                // "id" key reads as 0.
                Bundle arguments = translationOrTransliterationDialog.requireArguments();
                intent.putExtra("id", arguments.getLong("id"));
                intent.putExtra("mode", 1);
                Fragment targetFragment = translationOrTransliterationDialog.getTargetFragment();
                if (targetFragment != null) {
                    // The result code -1 is the standard OK result; the target request code lets
                    // the fragment tell this result apart.
                    targetFragment.onActivityResult(translationOrTransliterationDialog.getTargetRequestCode(), -1, intent);
                }
                // Dismissal happens even when no target fragment is set, in which case the choice
                // is dropped.
                translationOrTransliterationDialog.dismiss();
                return;
            default:
                Intent intent2 = new Intent();
                TranslationOrTransliterationDialog translationOrTransliterationDialog2 = this.dialog;
                Bundle arguments2 = translationOrTransliterationDialog2.requireArguments();
                intent2.putExtra("id", arguments2.getLong("id"));
                intent2.putExtra("mode", 0);
                Fragment targetFragment2 = translationOrTransliterationDialog2.getTargetFragment();
                if (targetFragment2 != null) {
                    targetFragment2.onActivityResult(translationOrTransliterationDialog2.getTargetRequestCode(), -1, intent2);
                }
                translationOrTransliterationDialog2.dismiss();
                return;
        }
    }
}
