/*
 * Builds a single-choice level picker whose list, starting row and reply all depend on the request
 * code registered with the target fragment. Each factory stores its inputs in the arguments
 * bundle. onCreate copies the learning level into a field, and onCreateDialog reads that field and
 * branches on the request code. On a click, the chosen level and the stored id, language id or
 * view tag are packed into an Intent, passed straight to the target fragment's onActivityResult,
 * and the dialog is dismissed. Levels 5 and 6 appear only in a two-row list; the other levels come
 * from the shared level map through the custom adapter.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v7.app.d_2;

import com.e.a.a.a.b_2;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.LanguageLevelInfo;
import com.bratetra.alrovio.ui.LanguageLevelInfoCustomAdapter;
import com.bratetra.alrovio.util.Optional;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.bratetra.alrovio.ui.LanguageLevelInfo.languageLevelInfoMap;

public class LearningLevelSelectDialog extends b_2 {
    private static final String TAG = LearningLevelSelectDialog.class.getSimpleName();
    /**
     * Set in onCreate from the arguments; it stays 0 when the bundle has no "learningLv", as with
     * the languageId factory, because Bundle.getLong falls back to 0.
     */
    private long mLearningLv;

    /**
     * A null existingId is replaced with the 1L fallback through the project's Optional helper
     * before storing. putLong takes a primitive, so a null Long would fail on unboxing.
     */
    public static LearningLevelSelectDialog newInstance(Fragment targetFragment, int targetRequestCode, long learningLv, Long existingId) {
        Long existingIdNonNull = Optional.orElse(Optional.ofNullable(existingId), 1L);
        Bundle args = new Bundle();
        args.putLong("learningLv", learningLv);
        args.putLong("existingId", existingIdNonNull);

        LearningLevelSelectDialog dialog = new LearningLevelSelectDialog();
        dialog.setTargetFragment(targetFragment, targetRequestCode);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Carries an int view tag instead of an id, and cases 124 and 125 copy it into the result
     * Intent. No "existingId" is stored here, so a getLong on it would return 0.
     */
    public static LearningLevelSelectDialog newInstance(Fragment targetFragment, int targetRequestCode, long learningLv, int viewTag) {
        Bundle args = new Bundle();
        args.putLong("learningLv", learningLv);
        args.putInt("viewTag", viewTag);

        LearningLevelSelectDialog dialog = new LearningLevelSelectDialog();
        dialog.setTargetFragment(targetFragment, targetRequestCode);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * Stores only a language id, so mLearningLv reads as 0. The branches that use this id (116,
     * 117, 122, 123) pass literal zeros rather than checked.
     */
    public static LearningLevelSelectDialog newInstance(Fragment targetFragment, int targetRequestCode, long languageId) {
        Bundle args = new Bundle();
        args.putLong("languageId", languageId);

        LearningLevelSelectDialog dialog = new LearningLevelSelectDialog();
        dialog.setTargetFragment(targetFragment, targetRequestCode);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mLearningLv keeps its default of 0.
        if (getArguments() != null) {
            mLearningLv = getArguments().getLong("learningLv");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Matching learning level with language level
        long checked = 0;
        // checked ends up equal to mLearningLv only when the map holds an entry with that id.
        // Example: mLearningLv 3 with an entry "3" gives 3, while 9 with no such entry leaves
        // checked at 0.
        for (LanguageLevelInfo languageLevelInfo : languageLevelInfoMap.values()) {
            if (languageLevelInfo.id.equals(String.valueOf(mLearningLv))) {
                checked = Long.parseLong(languageLevelInfo.id);
                break;
            }
        }
        d_2 dialog;
        switch (getTargetRequestCode()) {
            case 114:
                // Row 0 of the two-row list is level 5 and row 1 is level 6 (see getNativeLv).
                // Example: checked 5 gives 0, while checked 6, or 0 from no match, gives 1.
                long selectedLv = checked == 5 ? 0 : 1;
                d_2.a_2 selectNativeLvBuilder = new d_2.a_2(getActivity());
                selectNativeLvBuilder
                        .a(createItems(), (int) selectedLv, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            // getNativeLv turns the clicked row back into 5 or 6, so the reply
                            // carries a level id, not a row index.
                            intent.putExtra("learningLv", getNativeLv(pos));
                            intent.putExtra("existingId", getArguments().getLong("existingId"));
                            // The literal 114 equals the request code in this branch. existingId
                            // is only set by the first factory; otherwise getLong yields 0.
                            getTargetFragment().onActivityResult(114, Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = selectNativeLvBuilder.b();
                break;
            case 115:
                // The adapter receives checked itself, while the value passed next to it is
                // checked - 1. Example: checked 3 passes 3 and 2.
                LanguageLevelInfoCustomAdapter learningLvAdapter = new LanguageLevelInfoCustomAdapter(
                        getActivity(),
                        createLearningLvMenu(),
                        (int) checked);
                d_2.a_2 selectLearningLvBuilder = new d_2.a_2(getActivity());
                selectLearningLvBuilder
                        .a(learningLvAdapter, (int) checked - 1, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            // Unlike the other adapter branches, this extra is the map's id
                            // String, not a parsed long, so a receiver must read it as a string.
                            // The clicked row's item id is turned into a string key for the map
                            // lookup.
                            intent.putExtra("learningLv", languageLevelInfoMap.get(String.valueOf(
                                    learningLvAdapter.getItemId(pos))).id);
                            intent.putExtra("existingId", getArguments().getLong("existingId"));
                            getTargetFragment().onActivityResult(115, Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = selectLearningLvBuilder.b();
                break;
            case 116:
                // The starting row is fixed at 0 here. The reply pairs the 5-or-6 level with the
                // languageId argument under "nativeLangId".
                d_2.a_2 selectLvBuilder = new d_2.a_2(getActivity());
                selectLvBuilder
                        .a(createItems(), 0, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            intent.putExtra("nativeLangId", getArguments().getLong("languageId"));
                            intent.putExtra("learningLv", getNativeLv(pos));
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = selectLvBuilder.b();
                break;
            case 117:
                // Both the adapter's third argument and the starting value are 0. The reply holds
                // the language id as "studyLangId" and the level parsed to a long.
                LanguageLevelInfoCustomAdapter manualInputLearningLvAdapter = new LanguageLevelInfoCustomAdapter(
                        getActivity(),
                        createLearningLvMenu(),
                        0);
                d_2.a_2 manualInputLearningLvBuilder = new d_2.a_2(getActivity());
                manualInputLearningLvBuilder
                        .a(manualInputLearningLvAdapter, 0, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            intent.putExtra("studyLangId", getArguments().getLong("languageId"));
                            intent.putExtra("learningLv", Long.parseLong(languageLevelInfoMap.get(String.valueOf(
                                    manualInputLearningLvAdapter.getItemId(pos))).id));
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = manualInputLearningLvBuilder.b();
                break;
            case 122:
                // selectLvBuilder is the variable declared in case 116. All cases of a switch
                // share one scope, so it is reassigned here instead of being declared again.
                selectLvBuilder = new d_2.a_2(getActivity());
                selectLvBuilder
                        .a(createItems(), 0, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            intent.putExtra("nativeLangId", getArguments().getLong("languageId"));
                            intent.putExtra("learningLv", getNativeLv(pos));
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = selectLvBuilder.b();
                break;
            case 123:
                LanguageLevelInfoCustomAdapter studyLvAdapter = new LanguageLevelInfoCustomAdapter(
                        getActivity(),
                        createLearningLvMenu(),
                        0);
                // Reuses manualInputLearningLvBuilder, declared in case 117 in the same switch
                // scope. The reply matches case 117's, with "studyLangId" and a long level.
                manualInputLearningLvBuilder = new d_2.a_2(getActivity());
                manualInputLearningLvBuilder
                        .a(studyLvAdapter, 0, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            intent.putExtra("studyLangId", getArguments().getLong("languageId"));
                            intent.putExtra("learningLv", Long.parseLong(languageLevelInfoMap.get(String.valueOf(
                                    studyLvAdapter.getItemId(pos))).id));
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = manualInputLearningLvBuilder.b();
                break;
            case 124:
                // Uses the same 5-or-6 starting row as case 114, but the reply returns "viewTag"
                // instead of "existingId".
                long selectedLvForFragment = checked == 5 ? 0 : 1;
                d_2.a_2 selectNativeLvBuilderForFragment = new d_2.a_2(getActivity());
                selectNativeLvBuilderForFragment
                        .a(createItems(), (int) selectedLvForFragment, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            intent.putExtra("learningLv", getNativeLv(pos));
                            intent.putExtra("viewTag", getArguments().getInt("viewTag"));
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = selectNativeLvBuilderForFragment.b();
                break;
            case 125:
                LanguageLevelInfoCustomAdapter learningLvAdapterForFragment = new LanguageLevelInfoCustomAdapter(
                        getActivity(),
                        createLearningLvMenu(),
                        (int) checked);
                // The arguments are derived from checked as in case 115. The level is parsed to a
                // long, as in cases 117 and 123, and sent with viewTag.
                d_2.a_2 selectLearningLvBuilderForFragment = new d_2.a_2(getActivity());
                selectLearningLvBuilderForFragment
                        .a(learningLvAdapterForFragment, (int) checked - 1, (dialogInterface, pos) -> {
                            Intent intent = new Intent();
                            intent.putExtra("learningLv", Long.parseLong(languageLevelInfoMap.get(String.valueOf(
                                    learningLvAdapterForFragment.getItemId(pos))).id));

                            intent.putExtra("viewTag", getArguments().getInt("viewTag"));
                            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                            dismiss();
                        });
                dialog = selectLearningLvBuilderForFragment.b();
                break;
            default:
                // Any request code outside these eight cases throws as soon as the dialog is
                // built, so a new caller needs a matching case.
                throw new IllegalStateException("Check your lv");
        }
        return dialog;
    }

    /**
     * The labels are in the same order that getNativeLv decodes: row 0 is the level-5 string and
     * row 1 is the level-6 string. Reordering one without the other changes the level that is
     * returned.
     */
    private CharSequence[] createItems() {
        return new CharSequence[]{
                getString(R.string.edit_profile_label_learning_level_id_5),
                getString(R.string.edit_profile_label_learning_level_id_6)
        };
    }

    /**
     * Every position other than 0 yields 6, so a third label added to createItems would also map
     * to 6.
     */
    private long getNativeLv(int pos) {
        return pos == 0 ? 5 : 6;
    }

    private List<LanguageLevelInfo> createLearningLvMenu() {
        // Works on a copy of the map's values, so removing items from the list leaves the shared
        // map unchanged. Entries keep the map's own iteration order.
        List<LanguageLevelInfo> allLangLevels = new ArrayList<>(languageLevelInfoMap.values());
        Iterator<LanguageLevelInfo> levelInfoIterator = allLangLevels.iterator();

        while (levelInfoIterator.hasNext()) {
            LanguageLevelInfo langLevel = levelInfoIterator.next();
            if (langLevel.id.equals("5") || langLevel.id.equals("6")) {
                // Iterator.remove drops levels 5 and 6 during the loop without a
                // ConcurrentModificationException. Those two levels are offered only through
                // createItems.
                levelInfoIterator.remove();
            }
        }
        return allLangLevels;
    }
}
