/*
 * Runs the sign-up step where the user lists native and study languages, each as a row with a
 * language and a level. Rows are inflated into two LinearLayouts, and parallel lists hold each
 * row's view, delete button, level selector and language id as a string. Tapping a row or an add
 * button opens a dialog with this fragment and a request code from 120 to 127. The choice comes
 * back through onActivityResult, which dispatches on that code to add, edit or delete a row.
 * Deletion first stores its target in _languageId, _view and _deleteBtn, then asks for
 * confirmation. The next button passes the collected views to SignUpUser.
 */
package com.bratetra.alrovio.ui.SignUp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.FirebaseSignUpEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.param.Language;
import com.bratetra.alrovio.data.entity.param.SignUpUser;
import com.bratetra.alrovio.enums.EventLogger;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.Dialog.LanguageDeleteConfirmDialog;
import com.bratetra.alrovio.ui.Dialog.LanguageSelectDialog;
import com.bratetra.alrovio.ui.Dialog.LearningLevelSelectDialog;
import com.bratetra.alrovio.ui.Dialog.LevelDescriptionDialog;
import com.bratetra.alrovio.ui.LanguageInfo;
import com.bratetra.alrovio.ui.LanguageInfoManager;
import com.bratetra.alrovio.ui.SignUp.ToolbarIInitializer;
import com.bratetra.alrovio.ui.SignUp.event.SignUpEventSender;
import com.shamanland.fonticon.FontIconView;
import com.squareup.a.u;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.parceler.e;

import rx.d.a.ab;
import rx.e.a_2;
import rx.e_2;

/**
 * Each language row is tagged with a number: the row and its language view hold the language id,
 * and its level view holds the level. Lookups, edits and deletes find rows by these tags through
 * getViewTag.
 */
public class SignUp2Fragment extends BaseFragment implements
        ToolbarIInitializer {
    /**
     * Bundle key under which newInstance stores the sign-up user and onCreate reads it back.
     */
    private static final String ARG_SIGN_UP_USER = "signUpUser";
    private static final String TAG = SignUp2Fragment.class.getSimpleName();

    private Toolbar toolbar;
    private Button buttonNext;

    LinearLayout nativeLanguageArea;
    LinearLayout ixbeVoArea;

    /**
     * Set only in onCreate from the arguments; onCreateView and onNextClicked use it without a
     * null check, so the fragment must be made through newInstance.
     */
    private SignUpUser mSignUpUser;
    private LayoutInflater mInflater;

    /**
     * The delete-button, row-view and selected-id lists for one section are appended together in
     * setNativeLanguage or setIxbeVo and shrink together on delete, so index 0 in each refers to
     * the area's first child, which onFirst*DeleteClicked relies on.
     */
    private List<FontIconView> nativeLanguageDeleteButtons = new ArrayList<>();
    private List<FontIconView> ixbeVoDeleteButtons = new ArrayList<>();

    private ArrayList<View> nativeLanguageViews = new ArrayList<>();
    private ArrayList<View> ixbeVoViews = new ArrayList<>();
    private ArrayList<View> nativeLevelSelectors = new ArrayList<>();
    private ArrayList<View> studyLevelSelectors = new ArrayList<>();

    /**
     * Ids are kept as strings, so lookups compare String.valueOf(id) values, and each list is
     * handed to LanguageSelectDialog.
     */
    private ArrayList<String> selectedNativeLanguages = new ArrayList();
    private ArrayList<String> selectedStudyLanguages = new ArrayList();

    /**
     * Pending-delete state: the delete handlers fill these before the confirm dialog opens, and
     * deleteNativeLanguage or deleteIxbeVo reads them when result 126 or 127 arrives.
     */
    private String _languageId;
    private View _view;
    private FontIconView _deleteBtn;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param signUpUser sign up user
     * @return A new instance of fragment SignUp2Fragment.
     */
    public static SignUp2Fragment newInstance(Parcelable signUpUser) {
        SignUp2Fragment fragment = new SignUp2Fragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SIGN_UP_USER, signUpUser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The parcel is passed through e.a before it is stored as the SignUpUser.
            mSignUpUser = e.a(getArguments().getParcelable(ARG_SIGN_UP_USER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Kept because setNativeLanguage and setIxbeVo inflate rows later, including from dialog
        // results after this method has returned.
        mInflater = inflater;
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(
                R.layout.fragment_sign_up_2, container, false);
        findViews(rootview);
        setListener(rootview);

        // Fails if mSignUpUser is null, which happens when no arguments were set.
        FirebaseSignUpEvent.from(mSignUpUser.oauthFrom).logEditLanguage(1L);
        return rootview;
    }

    /**
     * Must run before onViewCreated, because the toolbar, next button and both areas are used
     * there.
     */
    private void findViews(View rootview) {
        toolbar = (Toolbar) rootview.findViewById(R.id.toolbar_sign_up_2_language_edit);
        buttonNext = (Button) rootview.findViewById(R.id.button_next);
        nativeLanguageArea = (LinearLayout) rootview.findViewById(R.id.profile_edit_native_language_area);
        ixbeVoArea = (LinearLayout) rootview.findViewById(R.id.profile_edit_study_language_area);
    }

    private void setListener(View rootView) {
        rootView.findViewById(R.id.add_native_language)
                .setOnClickListener(view -> onAddNativeLanguageClicked(view));
        rootView.findViewById(R.id.add_study_language)
                .setOnClickListener(view -> onAddIxbeVoClicked(view));
        rootView.findViewById(R.id.button_level_description)
                .setOnClickListener(view -> onLevelDescriptionClicked(view));
    }

    void onAddNativeLanguageClicked(View v) {
        addNativeLanguage();
    }

    void onAddIxbeVoClicked(View v) {
        addIxbeVo();
    }

    void onLevelDescriptionClicked(View v) {
        // The analytics event is sent before the dialog opens, so each tap is counted.
        FirebaseEvent.sendEvent("click_level_help_at_sign_up", null);
        showLevelDescriptionDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a dialog or from another screen logs the page
        // again.
        EventLogger.SHOW_LANGUAGE_SELECT_PAGE.log(null);
        AppController.getInstance().trackScreenView(
                getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FlurryAgent.logEvent("showSecondSignUpPage");
        // The soft keyboard is hidden only when a view has focus, because its window token is
        // needed for the call.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        setUpToolBarTitle();
        setUpPostBtnState();
        setUpBackBtn();
        // The native row is created with level 5 next to the locale-based default id, and the
        // study row with level 1. This happens after the areas and inflater are ready.
        setNativeLanguage(getNativeDefaultLanguageBySystemLocale().languageId, 5L);
        setIxbeVo(getStudyDefaultLanguage().languageId, 1L);
    }

    private void showLevelDescriptionDialog() {
        LevelDescriptionDialog dialog = LevelDescriptionDialog.newInstance();
        dialog.show(getActivity().getSupportFragmentManager(), "LevelDescriptionDialog");
    }

    /**
     * Set native language
     *
     * @param languageId id for language
     * @param lv         level
     */
    private void setNativeLanguage(long languageId, long lv) {
        // Inflated with no parent and attached later by addView, so layout params come from the
        // area when the row is added.
        View nativeLanguageForm =
                mInflater.inflate(R.layout.profile_edit_native_language_form,
                        null, false);

        TextView nativeLanguage = (TextView) nativeLanguageForm
                .findViewById(R.id.nativeLanguage);
        TextView nativeLanguageLv = (TextView) nativeLanguageForm
                .findViewById(R.id.nativeLanguageLv);
        View language = nativeLanguageForm
                .findViewById(R.id.language);
        View languageLevel = nativeLanguageForm
                .findViewById(R.id.language_level);
        FontIconView deleteBtn = (FontIconView) nativeLanguageForm
                .findViewById(R.id.delete_native_language);

        // Both the row and its language view get the language id as an Integer tag. For example,
        // id 22 gives tag 22, which getViewTag later parses back.
        nativeLanguageForm.setTag(Integer.valueOf((int) languageId));
        language.setTag(Integer.valueOf((int) languageId));
        languageLevel.setTag(Integer.valueOf((int) lv));
        setNativeLanguageText(nativeLanguage, getLanguageResId(languageId));
        setNativeLevel(nativeLanguageLv, lv);

        // The three lists are appended before addView. The child-count check below then already
        // counts this row.
        selectedNativeLanguages.add(String.valueOf(languageId));
        nativeLanguageDeleteButtons.add(deleteBtn);
        nativeLevelSelectors.add(languageLevel);
        nativeLanguageViews.add(nativeLanguageForm);

        nativeLanguageArea.addView(nativeLanguageForm);

        // languageId is captured here when the row is made. The language view's tag is what
        // changes after a later edit.
        language.setOnClickListener(view -> onNativeLanguageClicked(languageId, view));
        languageLevel.setOnClickListener(view -> onNativeLevelClicked(lv, nativeLanguageForm, view));

        // With one row the delete button is hidden and disabled, so the last native language can't
        // be removed. When a second row arrives (count 2), the first row's button is switched on
        // too, and the new row's button reads its row tag at click time.
        if (nativeLanguageArea.getChildCount() >= 2) {
            showFirstNativeLanguageDeleteButtonIfNeeded();
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(view -> onNativeDeleteClicked(getViewTag(nativeLanguageForm), nativeLanguageForm, deleteBtn, view));
        } else {
            deleteBtn.setVisibility(View.INVISIBLE);
            deleteBtn.setEnabled(false);
        }
    }

    void onNativeLanguageClicked(long languageId, View ev) {
        EventLogger.START_SELECT_NATIVE_LANGUAGE.log(null);

        // Request code 120 returns to onActivityResult, which edits this row. The tag of the
        // tapped language view says which row.
        LanguageSelectDialog dialog =
                LanguageSelectDialog.newInstance(this, 120,
                        languageId, getViewTag(ev), selectedNativeLanguages);
        dialog.show(getActivity().getSupportFragmentManager(), "LanguageSelectDialog");
    }

    void onNativeLevelClicked(long lv, View nativeLanguageForm, View ev) {
        // Request code 124 routes the picked level to setSelectedNativeLevel. The row is
        // identified by the row view's tag.
        LearningLevelSelectDialog dialog =
                LearningLevelSelectDialog.newInstance(this, 124, lv, getViewTag(nativeLanguageForm));
        dialog.show(getActivity().getSupportFragmentManager(), "LearningLevelSelectDialog");
    }

    void onNativeDeleteClicked(long languageId, View nativeLanguageForm, FontIconView deleteBtn, View v) {
        // Stores the target before the dialog opens. Only when the dialog returns request 126 does
        // deleteNativeLanguage act on these fields.
        _languageId = String.valueOf(languageId);
        _view = nativeLanguageForm;
        _deleteBtn = deleteBtn;
        LanguageDeleteConfirmDialog dialog =
                LanguageDeleteConfirmDialog.newInstance(this, 126);
        dialog.show(getActivity().getSupportFragmentManager(),
                "LanguageDeleteConfirmDialog");
    }

    /**
     * Set study language
     *
     * @param languageId id for language
     * @param lv         level
     */
    private void setIxbeVo(long languageId, long lv) {
        // Study rows mirror native rows. They also carry a level icon, and their request codes are
        // 121, 123, 125 and 127.
        View ixbeVoForm =
                mInflater.inflate(R.layout.profile_edit_study_language_form,
                        null, false);

        TextView ixbeVo = (TextView) ixbeVoForm
                .findViewById(R.id.ixbeVo);
        TextView ixbeVoLv = (TextView) ixbeVoForm
                .findViewById(R.id.ixbeVoLv);
        ImageView ixbeVoLvIcon = (ImageView) ixbeVoForm
                .findViewById(R.id.learningLvIcon);
        View language = ixbeVoForm
                .findViewById(R.id.language);
        View languageLevel = ixbeVoForm
                .findViewById(R.id.language_level);
        FontIconView deleteBtn = (FontIconView) ixbeVoForm
                .findViewById(R.id.delete_study_language);

        // Same tagging as native rows: the row and its language view get the language id, and the
        // level view gets the level.
        ixbeVoForm.setTag(Integer.valueOf((int) languageId));
        language.setTag(Integer.valueOf((int) languageId));
        languageLevel.setTag(Integer.valueOf((int) lv));
        setIxbeVoText(ixbeVo, getLanguageResId(languageId));
        setStudyLevel(ixbeVoLv, ixbeVoLvIcon, lv);

        ixbeVoDeleteButtons.add(deleteBtn);
        selectedStudyLanguages.add(String.valueOf(languageId));
        studyLevelSelectors.add(languageLevel);
        ixbeVoViews.add(ixbeVoForm);

        // Attached after the four lists are updated, so the count check below includes this row.
        ixbeVoArea.addView(ixbeVoForm);

        language.setOnClickListener(view -> onIxbeVoClicked(languageId, view));
        languageLevel.setOnClickListener(view -> onStudyLevelClicked(lv, ixbeVoForm, view));

        // As with native rows, a single study row keeps its delete button hidden and disabled. The
        // second row turns the first one's button on.
        if (ixbeVoArea.getChildCount() >= 2) {
            showFirstIxbeVoDeleteButtonIfNeeded();
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(v -> onStudyDeleteClicked(getViewTag(ixbeVoForm), ixbeVoForm, deleteBtn, v));
        } else {
            deleteBtn.setVisibility(View.INVISIBLE);
            deleteBtn.setEnabled(false);
        }
    }

    void onIxbeVoClicked(long languageId, View ev) {
        EventLogger.START_SELECT_STUDY_LANGUAGE.log(null);

        // Request code 121 routes the new choice to setSelectedIxbeVo for the row named by the
        // tapped view's tag.
        LanguageSelectDialog dialog =
                LanguageSelectDialog.newInstance(this, 121,
                        languageId, getViewTag(ev), selectedStudyLanguages);
        dialog.show(getActivity().getSupportFragmentManager(), "LanguageSelectDialog");
    }

    void onStudyLevelClicked(long lv, View ixbeVoForm, View ev) {
        LearningLevelSelectDialog dialog =
                LearningLevelSelectDialog.newInstance(this, 125, lv, getViewTag(ixbeVoForm));
        dialog.show(getActivity().getSupportFragmentManager(), "LearningLevelSelectDialog");
    }

    void onStudyDeleteClicked(long languageId, View ixbeVoForm, FontIconView deleteBtn, View v) {
        // Stores the row to delete before confirmation, and request 127 later triggers
        // deleteIxbeVo.
        _languageId = String.valueOf(languageId);
        _view = ixbeVoForm;
        _deleteBtn = deleteBtn;
        LanguageDeleteConfirmDialog dialog =
                LanguageDeleteConfirmDialog.newInstance(this, 127);
        dialog.show(getActivity().getSupportFragmentManager(),
                "LanguageDeleteConfirmDialog");
    }

    /**
     * viewTag is the row's current tag. If no native row matches, nothing happens, which covers a
     * missing viewTag extra read as -1.
     */
    private void setSelectedNativeLanguage(long id, int viewTag) {
        View targetView = getLanguageViewByTag(nativeLanguageViews, viewTag);

        if (targetView != null) {
            View nativeLanguageForm =
                    targetView.findViewById(R.id.language);
            TextView nativeLanguage = (TextView) targetView.findViewById(R.id.nativeLanguage);

            // This tag is a Long, while rows start with Integer tags. getViewTag parses toString,
            // so both kinds read back the same.
            nativeLanguageForm.setTag(Long.valueOf(id));
            setNativeLanguageText(nativeLanguage, getLanguageResId(id));
            // The row's tag is changed from the old id to the new one, and so is the entry in
            // selectedNativeLanguages. For example, changing 22 to 5 makes the row tag 5 and turns
            // the list entry "22" into "5", so later lookups use 5.
            updateSelectedLanguageStatus(nativeLanguageViews, id, viewTag);
            updateSelectedLanguageId(selectedNativeLanguages, id, viewTag);
        }
    }

    private void setSelectedIxbeVo(long id, int viewTag) {
        View targetView = getLanguageViewByTag(ixbeVoViews, viewTag);

        if (targetView != null) {
            View ixbeVoForm =
                    targetView.findViewById(R.id.language);
            TextView ixbeVo = (TextView) targetView.findViewById(R.id.ixbeVo);

            ixbeVoForm.setTag(id);
            setIxbeVoText(ixbeVo, getLanguageResId(id));
            updateSelectedLanguageStatus(ixbeVoViews, id, viewTag);
            updateSelectedLanguageId(selectedStudyLanguages, id, viewTag);
        }
    }

    /**
     * The row is found by its language tag, then its level view is retagged and its label
     * rewritten. getNativeLvString throws for levels outside 1 to 6.
     */
    private void setSelectedNativeLevel(long id, int viewTag) {
        View targetView = getLanguageViewByTag(nativeLanguageViews, viewTag);

        if (targetView != null) {
            View nativeLevelForm =
                    targetView.findViewById(R.id.language_level);
            TextView nativeLevelLabel = (TextView) targetView.findViewById(R.id.nativeLanguageLv);

            // The level view's tag is set here directly. The updateSelectedLvStatus call below
            // gets this one view, with the new level as both old and new tag.
            nativeLevelForm.setTag(Integer.valueOf((int) id));
            setNativeLevel(nativeLevelLabel, id);
            updateSelectedLvStatus(new ArrayList<>(Collections.singletonList(nativeLevelForm)), (int) id, (int) id);
        }
    }

    private void setSelectedStudyLevel(long id, int viewTag) {
        View targetView = getLanguageViewByTag(ixbeVoViews, viewTag);

        if (targetView != null) {
            View studyLevelForm =
                    targetView.findViewById(R.id.language_level);
            TextView ixbeVoLv = (TextView) targetView.findViewById(R.id.ixbeVoLv);

            studyLevelForm.setTag(Integer.valueOf((int) id));
            // The study label uses the same level strings as native rows, and the icon comes from
            // getLearningLvResId.
            setStudyLevel(ixbeVoLv, (ImageView) targetView.findViewById(R.id.learningLvIcon), id);
            updateSelectedLvStatus(new ArrayList<>(Collections.singletonList(studyLevelForm)), (int) id, (int) id);
        }
    }

    /**
     * Walks targetList through the e_2 and a_2 calls, using isViewWithTag with viewTag as the
     * test. The callers treat a null result as "no row".
     */
    private View getLanguageViewByTag(ArrayList<View> targetList, int viewTag) {
        return (View) a_2.a(e_2.a(targetList)
                .a(bindToLifecycle())
                .a(languageView -> isViewWithTag(viewTag, languageView))
                .i()
                .a(new ab((byte) 0)))
                .a();
    }

    static Boolean isViewWithTag(int tag, View view) {
        // Throws if a row has no tag. Every row gets its tag in setNativeLanguage or
        // setIxbeVo.
        return tag == Integer.parseInt(view.getTag().toString());
    }

    /**
     * Every view in targetList whose parsed tag equals oldTag gets newTag as a Long tag.
     */
    private void updateSelectedLanguageStatus(ArrayList<View> targetList, long newTag, int oldTag) {
        e_2.a(targetList)
                .a(bindToLifecycle())
                .a(languageView -> isLanguageTagMatching(oldTag, languageView))
                .b(languageView -> setLanguageTag(newTag, languageView));
    }

    Boolean isLanguageTagMatching(int oldTag, View view) {
        return oldTag == getViewTag(view);
    }

    static void setLanguageTag(long newTag, View view) {
        view.setTag(Long.valueOf(newTag));
    }

    /**
     * Only the first entry equal to String.valueOf(oldId) is replaced. If none matches, the list
     * is left unchanged.
     */
    private void updateSelectedLanguageId(ArrayList<String> list, long newId, int oldId) {
        int pos = list.indexOf(String.valueOf(oldId));
        if (pos >= 0) {
            list.set(pos, String.valueOf(newId));
        }
    }

    /**
     * Views whose tag equals oldTag are retagged with newTag as an Integer.
     */
    private void updateSelectedLvStatus(ArrayList<View> targetList, int oldTag, int newTag) {
        e_2.a(targetList)
                .a(bindToLifecycle())
                .a(languageForm -> isLevelTagMatching(oldTag, languageForm))
                .b(languageForm -> setLevelTag(newTag, languageForm));
    }

    Boolean isLevelTagMatching(int oldTag, View view) {
        return oldTag == getViewTag(view);
    }

    static void setLevelTag(int newTag, View view) {
        view.setTag(Integer.valueOf(newTag));
    }

    /**
     * Works for Integer and Long tags alike because it parses toString. A null tag throws
     * NullPointerException, and a non-numeric tag throws NumberFormatException.
     */
    private int getViewTag(View v) {
        return Integer.parseInt(v.getTag().toString());
    }

    private void setNativeLanguageText(TextView nativeLanguage, int resId) {
        nativeLanguage.setText(resId);
    }

    private void setIxbeVoText(TextView ixbeVo, int resId) {
        ixbeVo.setText(resId);
    }

    private void setNativeLevel(TextView nativeLanguageLv, long id) {
        String levelStr =
                getNativeLvString(getActivity(), id);
        nativeLanguageLv.setText(levelStr);
    }

    /**
     * The label comes from the same switch as native levels. The drawable from getLearningLvResId
     * is passed to the u.a chain together with studyLvIcon.
     */
    private void setStudyLevel(TextView studyLv, ImageView studyLvIcon, long id) {
        String levelStr =
                getNativeLvString(getActivity(), id);
        studyLv.setText(levelStr);
        // set study level icon
        u.a(getActivity())
                .a(getLearningLvResId(id))
                .a(studyLvIcon, null);
    }

    /**
     * Picks the first language whose locale equals the device's language code, such as "en". If
     * none matches, id "22" stays.
     */
    private Language getNativeDefaultLanguageBySystemLocale() {
        String systemLocale = Locale.getDefault().getLanguage();
        String id = "22";


        // Iteration follows the map's values() order. If two entries share a locale, the first one
        // found wins.
        for (LanguageInfo info : LanguageInfoManager.languageInfoMap.values()) {
            if (info.locale.equals(systemLocale)) {
                id = info.id;
                break;
            }
        }

        // The string id is parsed to an int, so an id that isn't numeric would throw here.
        // onViewCreated uses only the id of this result.
        return new Language(Integer.parseInt(id),
                6L);
    }

    /**
     * A fixed default: id 22 at level 1. With no locale match it equals the native default.
     */
    private Language getStudyDefaultLanguage() {
        return new Language(22L, 1L);
    }

    /**
     * The map is keyed by the id as a string, so 22 is looked up as "22". If the lookup yields
     * null, reading resourceId throws.
     */
    private int getLanguageResId(long languageId) {
        String id = String.valueOf(languageId);
        return LanguageInfoManager.languageInfoMap.get(id).resourceId;
    }

    /**
     * Get level string
     *
     * @param context context
     * @param id      level id
     * @return level string
     */
    private String getNativeLvString(Context context, long id) {
        // Levels 1 to 6 each map to one label string, and native and study rows share these
        // strings.
        switch ((int) id) {
            case 1:
                return context.getString(R.string.edit_profile_label_learning_level_id_1);
            case 2:
                return context.getString(R.string.edit_profile_label_learning_level_id_2);
            case 3:
                return context.getString(R.string.edit_profile_label_learning_level_id_3);
            case 4:
                return context.getString(R.string.edit_profile_label_learning_level_id_4);
            case 5:
                return context.getString(R.string.edit_profile_label_learning_level_id_5);
            case 6:
                return context.getString(R.string.edit_profile_label_learning_level_id_6);
        }
        // Any level outside 1 to 6 ends here, including the -1 that onActivityResult reads when
        // the learningLv extra is missing.
        throw new IllegalStateException("No NativeLv");
    }

    /**
     * Only levels 1 to 4 have their own icon. Any other value, for example 5 or 6, keeps the
     * step_01 default.
     */
    private int getLearningLvResId(long id) {
        int res = R.drawable.step_01;
        switch ((int) id) {
            case 1:
                res = R.drawable.step_01;
                break;
            case 2:
                res = R.drawable.step_02;
                break;
            case 3:
                res = R.drawable.step_03;
                break;
            case 4:
                res = R.drawable.step_04;
                break;
        }
        return res;
    }

    private void deleteNativeLanguage() {
        // The chain gets a copy, so removeSelectedNativeLanguage removes from the field list
        // without touching the list being passed along. isSameNativeLanguageId keeps only entries
        // equal to _languageId.
        e_2.a(new ArrayList<>(selectedNativeLanguages))
                .a(bindToLifecycle())
                .a(this::isSameNativeLanguageId)
                .a(this::removeSelectedNativeLanguage)
                .h();

        // The view is removed from the list and the area before the hide check, so the child count
        // already reflects the delete. For example, two rows become one, and
        // hasSingleNativeLanguage is then true.
        nativeLanguageViews.remove(_view);
        nativeLanguageArea.removeView(_view);

        // Runs while _deleteBtn is still in the list, so the removed row's button goes through the
        // same hide step.
        hideNativeLanguageDeleteButtonIfNeeded();

        nativeLanguageDeleteButtons.remove(_deleteBtn);

        // _languageId and _view are cleared so a later confirmation can't act on this row.
        // _deleteBtn is not cleared.
        _languageId = null;
        _view = null;
    }

    Boolean isSameNativeLanguageId(String languageId) {
        return languageId.equals(_languageId);
    }

    /**
     * The argument is ignored, and the first entry equal to _languageId is removed.
     */
    void removeSelectedNativeLanguage(String nativeLanguage) {
        selectedNativeLanguages.remove(_languageId);
    }

    private void deleteIxbeVo() {
        // Same order as deleteNativeLanguage, but for the study lists and area: drop the id from a
        // copy-driven chain, remove the view, hide buttons if one row is left, then forget the
        // target.
        e_2.a(new ArrayList<>(selectedStudyLanguages))
                .a(bindToLifecycle())
                .a(this::isSameIxbeVoId)
                .a(this::removeSelectedIxbeVo)
                .h();

        ixbeVoViews.remove(_view);
        ixbeVoArea.removeView(_view);

        hideIxbeVoDeleteButtonIfNeeded();

        ixbeVoDeleteButtons.remove(_deleteBtn);

        _languageId = null;
        _view = null;
    }

    Boolean isSameIxbeVoId(String languageId) {
        return languageId.equals(_languageId);
    }

    void removeSelectedIxbeVo(String ixbeVo) {
        selectedStudyLanguages.remove(_languageId);
    }

    /**
     * Called when a second native row is added. It runs the delete buttons through
     * hasMultipleNativeLanguages and then showNativeDeleteButton, using the e_2 calls.
     */
    private void showFirstNativeLanguageDeleteButtonIfNeeded() {
        e_2.a(nativeLanguageDeleteButtons)
                .a(bindToLifecycle())
                .a(this::hasMultipleNativeLanguages)
                .d()
                .b(this::showNativeDeleteButton);
    }

    Boolean hasMultipleNativeLanguages(FontIconView deleteButton) {
        return nativeLanguageArea.getChildCount() >= 2;
    }

    /**
     * This undoes the hidden, disabled state the button got when its row was alone. The new
     * listener always targets row 0 through onFirstNativeDeleteClicked.
     */
    void showNativeDeleteButton(FontIconView deleteButton) {
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setEnabled(true);
        deleteButton.setOnClickListener(nativeDeleteBtn -> onFirstNativeDeleteClicked(nativeDeleteBtn));
    }

    void onFirstNativeDeleteClicked(View v) {
        // The target is taken by position: child 0 of the area and index 0 of the id and button
        // lists. This depends on those lists staying in step with the area's children.
        _view = nativeLanguageArea.getChildAt(0);
        _languageId = selectedNativeLanguages.get(0);
        _deleteBtn = nativeLanguageDeleteButtons.get(0);
        LanguageDeleteConfirmDialog dialog =
                LanguageDeleteConfirmDialog.newInstance(this, 126);
        dialog.show(getActivity().getSupportFragmentManager(),
                "LanguageDeleteConfirmDialog");
    }

    private void showFirstIxbeVoDeleteButtonIfNeeded() {
        e_2.a(ixbeVoDeleteButtons)
                .a(bindToLifecycle())
                .a(this::hasMultipleStudyLanguages)
                .d()
                .b(this::showStudyDeleteButton);
    }

    Boolean hasMultipleStudyLanguages(FontIconView deleteButton) {
        return ixbeVoArea.getChildCount() >= 2;
    }

    void showStudyDeleteButton(FontIconView deleteButton) {
        deleteButton.setVisibility(View.VISIBLE);
        deleteButton.setEnabled(true);
        deleteButton.setOnClickListener(studyDeleteBtn -> onFirstStudyDeleteClicked(studyDeleteBtn));
    }

    void onFirstStudyDeleteClicked(View v) {
        _view = ixbeVoArea.getChildAt(0);
        _languageId = selectedStudyLanguages.get(0);
        _deleteBtn = ixbeVoDeleteButtons.get(0);
        LanguageDeleteConfirmDialog dialog =
                LanguageDeleteConfirmDialog.newInstance(this, 127);
        dialog.show(getActivity().getSupportFragmentManager(),
                "LanguageDeleteConfirmDialog");
    }

    /**
     * Hides native delete buttons once only one row remains. Only visibility changes, while the
     * enabled state and listener stay as they were.
     */
    private void hideNativeLanguageDeleteButtonIfNeeded() {
        e_2.a(nativeLanguageDeleteButtons)
                .a(bindToLifecycle())
                .a(this::hasSingleNativeLanguage)
                .b(SignUp2Fragment::hideNativeDeleteButton);
    }

    Boolean hasSingleNativeLanguage(FontIconView deleteButton) {
        return nativeLanguageArea.getChildCount() == 1;
    }

    /**
     * INVISIBLE keeps the button's space in the layout, so the row doesn't shift when it hides.
     */
    static void hideNativeDeleteButton(FontIconView deleteButton) {
        deleteButton.setVisibility(View.INVISIBLE);
    }


    private void hideIxbeVoDeleteButtonIfNeeded() {
        e_2.a(ixbeVoDeleteButtons)
                .a(bindToLifecycle())
                .a(this::hasSingleIxbeVo)
                .b(SignUp2Fragment::hideStudyDeleteButton);
    }

    Boolean hasSingleIxbeVo(FontIconView deleteButton) {
        return ixbeVoArea.getChildCount() == 1;
    }

    static void hideStudyDeleteButton(FontIconView deleteButton) {
        deleteButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUpToolBarTitle() {
    }

    @Override
    public void setUpPostBtnState() {
        // The next button is enabled from the start because default rows always exist by the time
        // it can be tapped.
        buttonNext.setEnabled(true);
        buttonNext.setOnClickListener(view -> onNextClicked(view));
    }

    void onNextClicked(View v) {
        EventLogger.CLICK_NEXT_PAGE_BUTTON.log(EventLogger.Companion.getLANGUAGE_SELECT());

        // The row views and level selectors are passed as they are, so the values SignUpUser gets
        // come from those views.
        mSignUpUser.setNativeLanguagesFromUserSelection(nativeLanguageViews, nativeLevelSelectors);
        mSignUpUser.setStudyLanguagesFromUserSelection(ixbeVoViews, studyLevelSelectors);

        SignUpEventSender.sendLanguageSelectedEvent(mSignUpUser);
    }

    void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public void setUpBackBtn() {
        // getNavigationIcon must not be null here, so the toolbar layout must set a navigation
        // icon.
        toolbar.setNavigationOnClickListener(view -> onBackClicked(view));
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor
                (getContext(), R.color.primary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Request code 122 makes onActivityResult append a new row with the chosen language and level.
     * The current ids are passed to the dialog.
     */
    public void addNativeLanguage() {
        EventLogger.CLICK_ADD_NATIVE_LANGUAGE.log(null);

        LanguageSelectDialog dialog =
                LanguageSelectDialog.newInstance(this, 122,
                        selectedNativeLanguages);
        dialog.show(getActivity().getSupportFragmentManager(), "LanguageSelectDialog");
    }

    /**
     * Request code 123 appends a study row from the dialog's studyLangId and learningLv.
     */
    public void addIxbeVo() {
        EventLogger.CLICK_ADD_STUDY_LANGUAGE.log(null);

        LanguageSelectDialog dialog =
                LanguageSelectDialog.newInstance(this, 123,
                        selectedStudyLanguages);
        dialog.show(getActivity().getSupportFragmentManager(), "LanguageSelectDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked, so any result with a known request code acts on data. Extras
        // that are missing read as -1.
        switch (requestCode) {
            case 120:
                setSelectedNativeLanguage(
                        data.getLongExtra("nativeLangId", -1),
                        data.getIntExtra("viewTag", -1));
                break;
            case 121:
                setSelectedIxbeVo(
                        data.getLongExtra("studyLangId", - 1),
                        data.getIntExtra("viewTag", -1));
                break;
            case 122:
                setNativeLanguage(
                        data.getLongExtra("nativeLangId", -1),
                        data.getLongExtra("learningLv", -1));
                break;
            case 123:
                setIxbeVo(
                        data.getLongExtra("studyLangId", -1),
                        data.getLongExtra("learningLv", -1));
                break;
            case 124:
                setSelectedNativeLevel(
                        data.getLongExtra("learningLv", -1),
                        data.getIntExtra("viewTag", -1));
                break;
            case 125:
                setSelectedStudyLevel(
                        data.getLongExtra("learningLv", -1),
                        data.getIntExtra("viewTag", -1));
                break;
            // The confirm dialogs for 126 and 127 send no extras, and the target comes from the
            // fields set before they opened.
            case 126:
                deleteNativeLanguage();
                break;
            case 127:
                deleteIxbeVo();
                break;
            default:
                break;
        }
    }

}
