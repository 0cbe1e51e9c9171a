/*
 * Lets the user pick one language key from LanguageInfoManager's map, after removing the disabled
 * keys passed in. It then acts on the choice according to the target request code. A factory fills
 * the arguments, onCreate turns them into mTag, and onCreateDialog builds the list with
 * createLanguageList and getSelectedItemPosition. A tap either sends the chosen language id to the
 * target fragment in an Intent, or opens LearningLevelSelectDialog for that language. Either way
 * the dialog is then dismissed, and request codes 120 to 123 also log a finish event.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

import com.bratetra.alrovio.enums.EventLogger;
import com.bratetra.alrovio.ui.LanguageInfoAdapter;
import com.bratetra.alrovio.ui.LanguageInfoManager;

import java.util.ArrayList;

public class LanguageSelectDialog extends DialogFragment {
    private static final String TAG = LanguageSelectDialog.class.getSimpleName();
    private static final String NATIVE = "native";
    private static final String STUDY = "study";
    /**
     * Key of the language that stays selectable and is checked first. It stays null only when no
     * arguments were set.
     */
    private Integer mTag;

    /**
     * The native id is narrowed to int and stored under viewTag, which onCreate then uses as mTag.
     * existingId is read back only for request codes 111 and 112.
     */
    public static LanguageSelectDialog newInstance(Fragment targetFragment, int requestCode, long nativeLanguageId, long existingId, ArrayList<String> disabledLanguageIds) {
        Bundle args = new Bundle();
        args.putInt("viewTag", (int) nativeLanguageId);
        args.putLong("existingId", existingId);
        args.putStringArrayList("selectedLanguageIds", new ArrayList<>(disabledLanguageIds));
        LanguageSelectDialog dialog = new LanguageSelectDialog();
        dialog.setTargetFragment(targetFragment, requestCode);
        dialog.setArguments(args);
        return dialog;
    }


    /**
     * languageId wins over viewTag in onCreate, so mTag becomes this id while viewTag is still
     * echoed back for codes 120 and 121.
     */
    public static LanguageSelectDialog newInstance(Fragment targetFragment, int requestCode, long languageId, int viewTag, ArrayList<String> disabledLanguageIds) {
        Bundle args = new Bundle();
        args.putLong("languageId", languageId);
        args.putInt("viewTag", viewTag);
        args.putStringArrayList("selectedLanguageIds", new ArrayList<>(disabledLanguageIds));
        LanguageSelectDialog dialog = new LanguageSelectDialog();
        dialog.setTargetFragment(targetFragment, requestCode);
        dialog.setArguments(args);
        return dialog;
    }


    public static LanguageSelectDialog newInstance(Fragment targetFragment, int requestCode, ArrayList<String> disabledLanguageIds) {
        Bundle args = new Bundle();
        args.putStringArrayList("selectedLanguageIds", new ArrayList<>(disabledLanguageIds));
        LanguageSelectDialog dialog = new LanguageSelectDialog();
        dialog.setTargetFragment(targetFragment, requestCode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With languageId 7 and viewTag 2, mTag is 7. With only viewTag 2, it is 2. With
            // neither, as in the three-argument factory, it is 0.
            mTag = getArguments().containsKey("languageId")
                    ? (int) getArguments().getLong("languageId")
                    : getArguments().getInt("viewTag", 0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ArrayList<String> languageList = getArguments().getStringArrayList("selectedLanguageIds");
        // From here on, languageList holds the selectable keys in the map's key order, and the
        // adapter shows them.
        languageList = createLanguageList(languageList);
        LanguageInfoAdapter languageInfoAdapter = new LanguageInfoAdapter(getActivity(), android.R.layout.simple_list_item_single_choice, languageList);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A checked position of -1, when mTag's key is missing, leaves nothing checked. Each tap
        // turns the position back into a key through the adapter and looks that key up in
        // languageInfoMap.
        builder.setSingleChoiceItems(languageInfoAdapter,getSelectedItemPosition(languageList) ,(dialog, which) -> {
            Intent intent = new Intent();
            // Codes 111 and 112 send the id as stored, with existingId. Codes 120 and 121 parse
            // the id to a long and send it with viewTag. Codes 116, 117, 122 and 123 hand over to
            // the level dialog. Any other code ignores the tap and leaves this dialog open.
            switch (getTargetRequestCode()) {
                case 111:
                    intent.putExtra("nativeLangId", LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id);
                    intent.putExtra("existingId", getArguments().getLong("existingId"));
                    getTargetFragment().onActivityResult(111, Activity.RESULT_OK, intent);
                    dismiss();
                    break;
                case 112:
                    intent.putExtra("studyLangId", LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id);
                    intent.putExtra("existingId", getArguments().getLong("existingId"));
                    getTargetFragment().onActivityResult(112, Activity.RESULT_OK, intent);
                    dismiss();
                    break;
                case 116:
                    // The level dialog gets the same target fragment and request code, so the
                    // caller hears back from it rather than from this dialog. It is shown in a
                    // back-stack transaction before this dialog closes.
                    LearningLevelSelectDialog.newInstance(getTargetFragment(), getTargetRequestCode(), Long.parseLong(LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id)).show(getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null), "LearningLevelSelectDialog");
                    dismiss();
                    break;
                case 117:
                    LearningLevelSelectDialog.newInstance(getTargetFragment(), getTargetRequestCode(), Long.parseLong(LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id)).show(getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null), "LearningLevelSelectDialog");
                    dismiss();
                    break;
                case 120:
                    intent.putExtra("nativeLangId", Long.parseLong(LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id));
                    intent.putExtra("viewTag", getArguments().getInt("viewTag"));
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dismissAndBackToSelectPage(NATIVE);
                    break;
                case 121:
                    intent.putExtra("studyLangId", Long.parseLong(LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id));
                    intent.putExtra("viewTag", getArguments().getInt("viewTag"));
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dismissAndBackToSelectPage(STUDY);
                    break;
                case 122:
                    LearningLevelSelectDialog.newInstance(getTargetFragment(), getTargetRequestCode(), Long.parseLong(LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id)).show(getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null), "LearningLevelSelectDialog");
                    // This is the same hand-over as in 116, plus the native finish event. Case 123
                    // logs the study one instead.
                    dismissAndBackToSelectPage(NATIVE);
                    break;
                case 123:
                    LearningLevelSelectDialog.newInstance(getTargetFragment(), getTargetRequestCode(), Long.parseLong(LanguageInfoManager.languageInfoMap.get(String.valueOf(languageInfoAdapter.getItem(which))).id)).show(getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null), "LearningLevelSelectDialog");
                    dismissAndBackToSelectPage(STUDY);
                    break;
                default:
                    break;
            }
        });

        return builder.create();
    }

    /**
     * Takes every map key, removes mTag's key from the disabled list, then drops the remaining
     * disabled keys. Example: keys 1,2,3,5 with disabled [3,5] and mTag 3 leave disabled as [5]
     * and give 1,2,3. The list passed in is modified.
     */
    public ArrayList<String> createLanguageList(ArrayList<String> disabledLanguages) {
        ArrayList<String> languageList = new ArrayList<>(LanguageInfoManager.languageInfoMap.keySet());
        disabledLanguages.remove(String.valueOf(mTag));
        languageList.removeAll(disabledLanguages);
        return languageList;
    }

    private int getSelectedItemPosition(ArrayList<String> languageList) {
        // Returns -1 when the key is absent, for example when mTag is 0 and the map has no key
        // "0".
        return languageList.indexOf(String.valueOf(mTag));
    }

    /**
     * Logs the finish event for the type, then dismisses. Any other type does neither and leaves
     * the dialog open.
     */
    public void dismissAndBackToSelectPage(String languageType) {
        switch (languageType) {
            case NATIVE:
                EventLogger.FINISH_SELECT_NATIVE_LANGUAGE.log(null);
                dismiss();
                break;
            case STUDY:
                EventLogger.FINISH_SELECT_STUDY_LANGUAGE.log(null);
                dismiss();
                break;
            default:
                break;
        }
    }
}
