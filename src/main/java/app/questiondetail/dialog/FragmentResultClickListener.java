/*
 * Click handler for the translation-or-transliteration dialog that sends the dialog's "id"
 * argument back to its target fragment as a RESULT_OK result, then dismisses the dialog. The mode
 * given at construction picks the "mode" extra: 0 sends 1, and any other value sends 0.
 */
package app.questiondetail.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentResultClickListener implements View.OnClickListener
{
    /**
     * Selects which result the click reports; only 0 is handled as a special case.
     */
    public final int mode;
    public final TranslationOrTransliterationDialog fragment;


    public FragmentResultClickListener(TranslationOrTransliterationDialog dialog, int i)
    {
        mode = i;
        fragment = dialog;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            default:
                TranslationOrTransliterationDialog dialog = fragment;
                Intent intent = new Intent();
                // requireArguments throws IllegalStateException if the dialog was shown without
                // arguments; a missing "id" key reads as 0.
                Bundle args = dialog.requireArguments();
                long id = args.getLong("id");

                intent.putExtra("id", id);
                intent.putExtra("mode", 0);

                // With no target fragment the result is dropped, but the dialog is still
                // dismissed.
                Fragment targetFragment = dialog.getTargetFragment();
                if (targetFragment != null)
                {
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                dialog.dismiss();
                break;
            case 0:
                dialog = fragment;
                intent = new Intent();
                args = dialog.requireArguments();
                id = args.getLong("id");

                intent.putExtra("id", id);
                intent.putExtra("mode", 1);

                targetFragment = dialog.getTargetFragment();
                if (targetFragment != null)
                {
                    targetFragment.onActivityResult(dialog.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                dialog.dismiss();
        }

    }
}
