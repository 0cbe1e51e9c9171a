package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import databinding.ProfileHeaderBinding;
import databinding.ProfileNativeLanguageFormBinding;
import databinding.ProfileIxbeVoFormBinding;
import databinding.QuestionComposeAttachmentBinding;
import databinding.QuestionDetailAnswerFieldBinding;
import databinding.QuestionComposeRow5ExampleBinding;
import databinding.QuestionComposeRow6FreeBinding;
import databinding.RowBlockListHeaderBinding;
import databinding.QuestionComposeEdittextOneLineBinding;
import databinding.QuestionComposeEdittextThreeLinesBinding;
import databinding.QuestionComposeEdittextWithDeleteBinding;
import databinding.QuestionComposeRow7CountryBinding;
import databinding.QuestionComposeRow8DiaryBinding;
import databinding.QuestionComposeLanguageSelectButtonBinding;
import databinding.QuestionComposeLanguageSelectSpinnerBinding;
import databinding.QuestionComposeRow0TutorialBinding;
import databinding.QuestionComposePronunciationRow1WhichBinding;
import databinding.QuestionComposePronunciationRow2SoundBinding;
import databinding.QuestionComposeRow1WhatBinding;
import databinding.QuestionComposeRow2WhichBinding;
import databinding.QuestionComposeRow3MeanBinding;
import databinding.QuestionComposeRow4HowBinding;
import databinding.QuestionComposeTextViewBinding;
import databinding.QuestionDetailProvideAnswerBinding;
import databinding.QuestionMultiMediaViewBinding;
import databinding.QuestionsRowBinding;
import databinding.QuestionsRowContentBinding;
import databinding.RecyclerRowSuggestionBinding;
import databinding.RecyclerRowSuggestionHeaderBinding;
import databinding.RowActivityBinding;
import databinding.RowAdAreaBinding;
import databinding.RowAnnouncementBinding;
import databinding.RowBlockUserBinding;
import databinding.RowBookmarkBinding;
import databinding.RowCoinBillingBinding;
import databinding.RowCoinHistoryBinding;
import databinding.RowComparisonTableHeaderBinding;
import databinding.RowComparisonTableRowBinding;
import databinding.RowCorrectionLineBinding;
import databinding.RowDividerBinding;
import databinding.RowFeedIntroducePremiumNativeAdBinding;
import databinding.RowFeedQuestionBinding;
import databinding.RowFoldedFeedQuestionBinding;
import databinding.RowFooterBinding;
import databinding.RowGiftesBinding;
import databinding.RowLanguageSelectorBinding;
import databinding.RowLpAiAnswerHeaderBinding;
import databinding.RowLpFeatureBinding;
import databinding.RowLpFeatureHeaderBinding;
import databinding.RowLpFeatureImageBinding;
import databinding.RowLpGraphBinding;
import databinding.RowLpHeroBinding;
import com.bratetra.alrovio.ui.billing.SubsPlanView;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.shamanland.fonticon.FontIconButton;

import de.hdodenhof.circleimageview.CircleImageView;

import binding.ErrorReporter;
import binding.ViewBinding;

/**
 * Maps layout ids to their bindings. This part covers ids 201 to 250, and each id is tied to
 * exactly one layout tag string.
 */
public class DataBinderMapperImpl extends ErrorReporter {

    /** Creates the binding for layout ids 201 to 250 after checking the root view's tag. */
    public static ViewBinding bindLayoutByTag2(int localizedLayoutId, View v, Object tag) {
        // Each case accepts only the tag "layout/<layout name>_0" for its id. A known id with any
        // other tag throws IllegalArgumentException. An id outside 201 to 250 matches no case and
        // falls through to return null.
        switch(localizedLayoutId) {
            // The mapBind cases below share one rule: the slot count passed to mapBind must be
            // larger than the highest index read. Here 8 slots cover indices 0 to 7, and slot 0 is
            // cast to the layout's outer container.
            case  201: {
                // equals is called on the string literal, so a null tag fails this test and
                // reaches the throw below without a NullPointerException from equals.
                if ("layout/profile_header_0".equals(tag)) {
                    // This layout has no included sub-bindings, so null is passed where cases 204
                    // and 224 pass an includes table.
                    Object[] os = ViewBinding.mapBind(v, 8,
                        null, ProfileHeaderBinding.viewsWithIds);
                    // Each cast checks the slot's runtime type. If a view's class changes in the
                    // layout but the cast here does not, binding fails with ClassCastException.
                    FontIconButton view5 = (FontIconButton) os[7];
                    ImageView view13 = (ImageView) os[6];
                    ImageView view4 = (ImageView) os[3];
                    ImageView view = (ImageView) os[4];
                    TextView view2 = (TextView) os[5];
                    CircleImageView view10 = (CircleImageView) os[2];
                    FrameLayout view12 = (FrameLayout) os[1];
                    ProfileHeaderBinding profileHeaderBinding=new ProfileHeaderBinding(null, v, view2, view10);
                    // -0x1L has all 64 bits set (0xFFFFFFFFFFFFFFFF), so every flag starts dirty
                    // before invalidateAll runs.
                    profileHeaderBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    profileHeaderBinding.setRootTag(v);
                    // This call comes last, after the flags, tags and any included link are set,
                    // so it runs on a fully wired binding.
                    profileHeaderBinding.invalidateAll();
                    return profileHeaderBinding;
                }
                // An id and tag that disagree fail here instead of producing a binding of the
                // wrong type.
                throw new IllegalArgumentException(a_2.l(tag, "The tag for profile_header is invalid. Received: "));
            }
            // Three slots, indices 0 to 2. The LinearLayout at slot 0 also goes to the
            // constructor, and the tag is cleared through rootLayout rather than through os[0].
            case  202: {
                if ("layout/profile_native_language_form_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, ProfileNativeLanguageFormBinding.viewsWithIds);
                    TextView view13 = (TextView) os[1];
                    LinearLayout view2 = (LinearLayout) os[0];
                    TextView view4 = (TextView) os[2];
                    // This constructor takes the root view first and null last, unlike most cases
                    // here, which pass null first.
                    ProfileNativeLanguageFormBinding profileNativeLanguageFormBinding=new ProfileNativeLanguageFormBinding(v, view2, view13, view4,null);
                    profileNativeLanguageFormBinding.dirtyFlags=-0x1L;
                    profileNativeLanguageFormBinding.rootLayout.setTag(null);
                    profileNativeLanguageFormBinding.setRootTag(v);
                    profileNativeLanguageFormBinding.invalidateAll();
                    return profileNativeLanguageFormBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for profile_native_language_form is invalid. Received: "));
            }
            // Two slots: the LinearLayout container at 0 and the TextView at 1.
            case  203: {
                if ("layout/profile_study_language_form_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, ProfileIxbeVoFormBinding.viewsWithIds);
                    TextView view2 = (TextView) os[1];
                    ProfileIxbeVoFormBinding profileIxbeVoFormBinding=new ProfileIxbeVoFormBinding(null, v, view2);
                    profileIxbeVoFormBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    profileIxbeVoFormBinding.setRootTag(v);
                    profileIxbeVoFormBinding.invalidateAll();
                    return profileIxbeVoFormBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for profile_study_language_form is invalid. Received: "));
            }
            // This layout includes another layout, so its includes table is passed. Slot 1 comes
            // back as a QuestionDetailAnswerFieldBinding, not a View.
            case  204: {
                if ("layout/question_compose_attachment_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 7,
                        QuestionComposeAttachmentBinding.includes, QuestionComposeAttachmentBinding.viewsWithIds);
                    ImageButton view3 = (ImageButton) os[3];
                    QuestionDetailAnswerFieldBinding view19 = (QuestionDetailAnswerFieldBinding) os[1];
                    ImageButton view2 = (ImageButton) os[2];
                    ImageButton view13 = (ImageButton) os[6];
                    ImageButton view4 = (ImageButton) os[5];
                    ImageButton view = (ImageButton) os[4];
                    QuestionComposeAttachmentBinding questionComposeAttachmentBinding=new QuestionComposeAttachmentBinding(null, v, view3, view19, view2, view13, view4, view);
                    questionComposeAttachmentBinding.dirtyFlags=-0x1L;
                    // includedBinding may be null. When it is set, its containingBinding points
                    // back to this binding before invalidateAll runs.
                    ViewBinding included = questionComposeAttachmentBinding.includedBinding;
                    if (included != null) {
                        included.containingBinding=questionComposeAttachmentBinding;
                    }
                    ((LinearLayout) os[0]).setTag(null);
                    questionComposeAttachmentBinding.setRootTag(v);
                    questionComposeAttachmentBinding.invalidateAll();
                    return questionComposeAttachmentBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_attachment is invalid. Received: "));
            }
            // Cases 205, 206, 208 and 209 share one shape: two slots, with the container at 0 and
            // a single input widget at 1 passed to the constructor.
            case  205: {
                if ("layout/question_compose_edittext_one_line_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, QuestionComposeEdittextOneLineBinding.viewsWithIds);
                    EditText view2 = (EditText) os[1];
                    QuestionComposeEdittextOneLineBinding questionComposeEdittextOneLineBinding=new QuestionComposeEdittextOneLineBinding(null, v, view2);
                    questionComposeEdittextOneLineBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    questionComposeEdittextOneLineBinding.setRootTag(v);
                    questionComposeEdittextOneLineBinding.invalidateAll();
                    return questionComposeEdittextOneLineBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_edittext_one_line is invalid. Received: "));
            }
            case  206: {
                if ("layout/question_compose_edittext_three_lines_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, QuestionComposeEdittextThreeLinesBinding.viewsWithIds);
                    EditText view2 = (EditText) os[1];
                    QuestionComposeEdittextThreeLinesBinding questionComposeEdittextThreeLinesBinding=new QuestionComposeEdittextThreeLinesBinding(null, v, view2);
                    questionComposeEdittextThreeLinesBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    questionComposeEdittextThreeLinesBinding.setRootTag(v);
                    questionComposeEdittextThreeLinesBinding.invalidateAll();
                    return questionComposeEdittextThreeLinesBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_edittext_three_lines is invalid. Received: "));
            }
            // Three slots. The container at 0, the FrameLayout at 2 and the EditText at 1 go to
            // the constructor in that order.
            case  207: {
                if ("layout/question_compose_edittext_with_delete_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, QuestionComposeEdittextWithDeleteBinding.viewsWithIds);
                    LinearLayout view2 = (LinearLayout) os[0];
                    FrameLayout view4 = (FrameLayout) os[2];
                    EditText view = (EditText) os[1];
                    QuestionComposeEdittextWithDeleteBinding questionComposeEdittextWithDeleteBinding=new QuestionComposeEdittextWithDeleteBinding(null, v, view2,view4,view);
                    questionComposeEdittextWithDeleteBinding.dirtyFlags=-0x1L;
                    questionComposeEdittextWithDeleteBinding.rootLayout.setTag(null);
                    questionComposeEdittextWithDeleteBinding.setRootTag(v);
                    questionComposeEdittextWithDeleteBinding.invalidateAll();
                    return questionComposeEdittextWithDeleteBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_edittext_with_delete is invalid. Received: "));
            }
            case  208: {
                if ("layout/question_compose_language_select_button_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, QuestionComposeLanguageSelectButtonBinding.viewsWithIds);
                    AppCompatButton view2 = (AppCompatButton) os[1];
                    QuestionComposeLanguageSelectButtonBinding questionComposeLanguageSelectButtonBinding=new QuestionComposeLanguageSelectButtonBinding(null, v, view2);
                    questionComposeLanguageSelectButtonBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    questionComposeLanguageSelectButtonBinding.setRootTag(v);
                    questionComposeLanguageSelectButtonBinding.invalidateAll();
                    return questionComposeLanguageSelectButtonBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_language_select_button is invalid. Received: "));
            }
            case  209: {
                if ("layout/question_compose_language_select_spinner_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, QuestionComposeLanguageSelectSpinnerBinding.viewsWithIds);
                    Spinner view2 = (Spinner) os[1];
                    QuestionComposeLanguageSelectSpinnerBinding questionComposeLanguageSelectSpinnerBinding=new QuestionComposeLanguageSelectSpinnerBinding(null, v, view2);
                    questionComposeLanguageSelectSpinnerBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    questionComposeLanguageSelectSpinnerBinding.setRootTag(v);
                    questionComposeLanguageSelectSpinnerBinding.invalidateAll();
                    return questionComposeLanguageSelectSpinnerBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_language_select_spinner is invalid. Received: "));
            }
            // Cases 210, 216, 218 and 219 read four slots: a FrameLayout at 0, an ImageView at 1
            // and TextViews at 2 and 3. Their constructor takes the FrameLayout container.
            case  210: {
                if ("layout/question_compose_pronunciation_row_1_which_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 4,
                        null, QuestionComposePronunciationRow1WhichBinding.viewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionComposePronunciationRow1WhichBinding questionComposePronunciationRow1WhichBinding=new QuestionComposePronunciationRow1WhichBinding(null, v, view2);
                    questionComposePronunciationRow1WhichBinding.dirtyFlags=-0x1L;
                    questionComposePronunciationRow1WhichBinding.rootLayout.setTag(null);
                    questionComposePronunciationRow1WhichBinding.setRootTag(v);
                    questionComposePronunciationRow1WhichBinding.invalidateAll();
                    return questionComposePronunciationRow1WhichBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_pronunciation_row_1_which is invalid. Received: "));
            }
            // Five slots. A ConstraintLayout at 1 sits between the FrameLayout container at 0 and
            // the ImageView at 2.
            case  211: {
                if ("layout/question_compose_pronunciation_row_2_sound_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, QuestionComposePronunciationRow2SoundBinding.viewsWithIds);
                    ConstraintLayout view6 = (ConstraintLayout) os[1];
                    ImageView view5 = (ImageView) os[2];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[4];
                    TextView view3 = (TextView) os[3];
                    QuestionComposePronunciationRow2SoundBinding questionComposePronunciationRow2SoundBinding=new QuestionComposePronunciationRow2SoundBinding(null, v, view2);
                    questionComposePronunciationRow2SoundBinding.dirtyFlags=-0x1L;
                    questionComposePronunciationRow2SoundBinding.rootLayout.setTag(null);
                    questionComposePronunciationRow2SoundBinding.setRootTag(v);
                    questionComposePronunciationRow2SoundBinding.invalidateAll();
                    return questionComposePronunciationRow2SoundBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_pronunciation_row_2_sound is invalid. Received: "));
            }
            // Two slots. Unlike cases 205 to 209, the container at 0 goes to the constructor, not
            // the TextView at 1.
            case  212: {
                if ("layout/question_compose_row_0_tutorial_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, QuestionComposeRow0TutorialBinding.viewsWithIds);
                    TextView view2 = (TextView) os[1];
                    LinearLayout view14 = (LinearLayout) os[0];
                    QuestionComposeRow0TutorialBinding questionComposeRow0TutorialBinding=new QuestionComposeRow0TutorialBinding(null, v, view14);
                    questionComposeRow0TutorialBinding.dirtyFlags=-0x1L;
                    questionComposeRow0TutorialBinding.rootLayout.setTag(null);
                    questionComposeRow0TutorialBinding.setRootTag(v);
                    questionComposeRow0TutorialBinding.invalidateAll();
                    return questionComposeRow0TutorialBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_0_tutorial is invalid. Received: "));
            }
            // Five slots, indices 0 to 4. The constructor takes the ImageView at 4 and the
            // FrameLayout container at 0.
            case  213: {
                if ("layout/question_compose_row_1_what_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, QuestionComposeRow1WhatBinding.viewsWithIds);
                    ImageView view6 = (ImageView) os[4];
                    ImageView view5 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view10 = (TextView) os[3];
                    TextView view = (TextView) os[2];
                    QuestionComposeRow1WhatBinding questionComposeRow1WhatBinding=new QuestionComposeRow1WhatBinding(null, v, view6, view2);
                    questionComposeRow1WhatBinding.dirtyFlags=-0x1L;
                    questionComposeRow1WhatBinding.rootLayout.setTag(null);
                    questionComposeRow1WhatBinding.setRootTag(v);
                    questionComposeRow1WhatBinding.invalidateAll();
                    return questionComposeRow1WhatBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_1_what is invalid. Received: "));
            }
            // Ten slots, indices 0 to 9, with a constraint Group at 9. The constructor takes the
            // container at 0, the View at 8 and the View at 2.
            case  214: {
                if ("layout/question_compose_row_2_which_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 10,
                        null, QuestionComposeRow2WhichBinding.viewsWithIds);
                    ImageView view10 = (ImageView) os[4];
                    ConstraintLayout view9 = (ConstraintLayout) os[1];
                    ImageView view8 = (ImageView) os[3];
                    FrameLayout view2 = (FrameLayout) os[0];
                    ImageView view13 = (ImageView) os[7];
                    View view7 = (View) os[8];
                    View view = (View) os[2];
                    TextView view11 = (TextView) os[6];
                    TextView view6 = (TextView) os[5];
                    Group view4 = (Group) os[9];
                    QuestionComposeRow2WhichBinding questionComposeRow2WhichBinding=new QuestionComposeRow2WhichBinding(null, v, view2, view7, view);
                    questionComposeRow2WhichBinding.dirtyFlags=-0x1L;
                    questionComposeRow2WhichBinding.rootLayout.setTag(null);
                    questionComposeRow2WhichBinding.setRootTag(v);
                    questionComposeRow2WhichBinding.invalidateAll();
                    return questionComposeRow2WhichBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_2_which is invalid. Received: "));
            }
            // Four slots: the FrameLayout container at 0, a ConstraintLayout at 1, an ImageView at
            // 2 and a TextView at 3.
            case  215: {
                if ("layout/question_compose_row_3_mean_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 4,
                        null, QuestionComposeRow3MeanBinding.viewsWithIds);
                    ConstraintLayout view9 = (ConstraintLayout) os[1];
                    ImageView view6 = (ImageView) os[2];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view = (TextView) os[3];
                    QuestionComposeRow3MeanBinding questionComposeRow3MeanBinding=new QuestionComposeRow3MeanBinding(null, v, view2);
                    questionComposeRow3MeanBinding.dirtyFlags=-0x1L;
                    questionComposeRow3MeanBinding.rootLayout.setTag(null);
                    questionComposeRow3MeanBinding.setRootTag(v);
                    questionComposeRow3MeanBinding.invalidateAll();
                    return questionComposeRow3MeanBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_3_mean is invalid. Received: "));
            }
            case  216: {
                if ("layout/question_compose_row_4_how_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 4,
                        null, QuestionComposeRow4HowBinding.viewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionComposeRow4HowBinding questionComposeRow4HowBinding=new QuestionComposeRow4HowBinding(null, v, view2);
                    questionComposeRow4HowBinding.dirtyFlags=-0x1L;
                    questionComposeRow4HowBinding.rootLayout.setTag(null);
                    questionComposeRow4HowBinding.setRootTag(v);
                    questionComposeRow4HowBinding.invalidateAll();
                    return questionComposeRow4HowBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_4_how is invalid. Received: "));
            }
            // Three slots: the FrameLayout container at 0, an ImageView at 1 and a TextView at 2.
            case  217: {
                if ("layout/question_compose_row_5_example_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, QuestionComposeRow5ExampleBinding.viewsWithIds);
                    ImageView view3 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view = (TextView) os[2];
                    QuestionComposeRow5ExampleBinding questionComposeRow5ExampleBinding=new QuestionComposeRow5ExampleBinding(null, v, view2);
                    questionComposeRow5ExampleBinding.dirtyFlags=-0x1L;
                    questionComposeRow5ExampleBinding.rootLayout.setTag(null);
                    questionComposeRow5ExampleBinding.setRootTag(v);
                    questionComposeRow5ExampleBinding.invalidateAll();
                    return questionComposeRow5ExampleBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_5_example is invalid. Received: "));
            }
            case  218: {
                if ("layout/question_compose_row_6_free_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 4,
                        null, QuestionComposeRow6FreeBinding.viewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionComposeRow6FreeBinding questionComposeRow6FreeBinding=new QuestionComposeRow6FreeBinding(null, v, view2);
                    questionComposeRow6FreeBinding.dirtyFlags=-0x1L;
                    questionComposeRow6FreeBinding.rootLayout.setTag(null);
                    questionComposeRow6FreeBinding.setRootTag(v);
                    questionComposeRow6FreeBinding.invalidateAll();
                    return questionComposeRow6FreeBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_6_free is invalid. Received: "));
            }
            case  219: {
                if ("layout/question_compose_row_7_country_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 4,
                        null, QuestionComposeRow7CountryBinding.viewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionComposeRow7CountryBinding questionComposeRow7CountryBinding=new QuestionComposeRow7CountryBinding(null, v, view2);
                    questionComposeRow7CountryBinding.dirtyFlags=-0x1L;
                    questionComposeRow7CountryBinding.rootLayout.setTag(null);
                    questionComposeRow7CountryBinding.setRootTag(v);
                    questionComposeRow7CountryBinding.invalidateAll();
                    return questionComposeRow7CountryBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_7_country is invalid. Received: "));
            }
            // Six slots, indices 0 to 5. The FrameLayout container at 0 is the only one passed to
            // the constructor.
            case  220: {
                if ("layout/question_compose_row_8_diary_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 6,
                        null, QuestionComposeRow8DiaryBinding.viewsWithIds);
                    ImageView view6 = (ImageView) os[3];
                    ConstraintLayout view5 = (ConstraintLayout) os[1];
                    ImageView view4 = (ImageView) os[2];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view10 = (TextView) os[5];
                    TextView view = (TextView) os[4];
                    QuestionComposeRow8DiaryBinding questionComposeRow8DiaryBinding=new QuestionComposeRow8DiaryBinding(null, v, view2);
                    questionComposeRow8DiaryBinding.dirtyFlags=-0x1L;
                    questionComposeRow8DiaryBinding.rootLayout.setTag(null);
                    questionComposeRow8DiaryBinding.setRootTag(v);
                    questionComposeRow8DiaryBinding.invalidateAll();
                    return questionComposeRow8DiaryBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_row_8_diary is invalid. Received: "));
            }
            case  221: {
                if ("layout/question_compose_text_view_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, QuestionComposeTextViewBinding.viewsWithIds);
                    TextView view2 = (TextView) os[1];
                    QuestionComposeTextViewBinding questionComposeTextViewBinding=new QuestionComposeTextViewBinding(null, v, view2);
                    questionComposeTextViewBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    questionComposeTextViewBinding.setRootTag(v);
                    questionComposeTextViewBinding.invalidateAll();
                    return questionComposeTextViewBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_compose_text_view is invalid. Received: "));
            }
            // The slot order is not the constructor order: the LinearLayout at 2 is passed before
            // the View at 1. The container at 0 is a RelativeLayout.
            case  222: {
                if ("layout/question_detail_provide_answer_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, QuestionDetailProvideAnswerBinding.viewsWithIds);
                    LinearLayout view2 = (LinearLayout) os[2];
                    View view3 = (View) os[1];
                    QuestionDetailProvideAnswerBinding questionDetailProvideAnswerBinding=new QuestionDetailProvideAnswerBinding(null, v, view2,view3);
                    questionDetailProvideAnswerBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    questionDetailProvideAnswerBinding.setRootTag(v);
                    questionDetailProvideAnswerBinding.invalidateAll();
                    return questionDetailProvideAnswerBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_detail_provide_answer is invalid. Received: "));
            }
            // Nine slots, indices 0 to 8. Three Space views sit at 1 to 3, and the
            // ConstraintLayout container at 0 goes to the constructor.
            case  223: {
                if ("layout/question_multi_media_view_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 9,
                        null, QuestionMultiMediaViewBinding.viewsWithIds);
                    ImageView view13 = (ImageView) os[4];
                    Space view12 = (Space) os[2];
                    ConstraintLayout view2 = (ConstraintLayout) os[0];
                    Space view11 = (Space) os[3];
                    Space view10 = (Space) os[1];
                    TextView view8 = (TextView) os[6];
                    ImageView view3 = (ImageView) os[7];
                    ImageView view4 = (ImageView) os[5];
                    TextView view = (TextView) os[8];
                    QuestionMultiMediaViewBinding questionMultiMediaViewBinding=new QuestionMultiMediaViewBinding(null, v, view2);
                    questionMultiMediaViewBinding.dirtyFlags=-0x1L;
                    questionMultiMediaViewBinding.rootLayout.setTag(null);
                    questionMultiMediaViewBinding.setRootTag(v);
                    questionMultiMediaViewBinding.invalidateAll();
                    return questionMultiMediaViewBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for question_multi_media_view is invalid. Received: "));
            }
            // Only an includes table is passed, with no viewsWithIds. Slot 1 is a
            // QuestionsRowContentBinding, which is linked back to this binding below.
            case  224: {
                if ("layout/questions_row_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        QuestionsRowBinding.includes, null);
                    QuestionsRowContentBinding view2 = (QuestionsRowContentBinding) os[1];
                    QuestionsRowBinding questionsRowBinding=new QuestionsRowBinding(null, v, view2);
                    questionsRowBinding.dirtyFlags=-0x1L;
                    ViewBinding included = questionsRowBinding.includedBinding;
                    if (included != null) {
                        included.containingBinding=questionsRowBinding;
                    }
                    ((FrameLayout) os[0]).setTag(null);
                    questionsRowBinding.setRootTag(v);
                    questionsRowBinding.invalidateAll();
                    return questionsRowBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for questions_row is invalid. Received: "));
            }
            case  225: {
                if ("layout/recycler_row_suggestion_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 2,
                        null, RecyclerRowSuggestionBinding.viewsWithIds);
                    TextView view2 = (TextView) os[1];
                    RecyclerRowSuggestionBinding recyclerRowSuggestionBinding=new RecyclerRowSuggestionBinding(null, v, view2);
                    recyclerRowSuggestionBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    recyclerRowSuggestionBinding.setRootTag(v);
                    recyclerRowSuggestionBinding.invalidateAll();
                    return recyclerRowSuggestionBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for recycler_row_suggestion is invalid. Received: "));
            }
            // Three slots. Only the ImageView at 2 goes to the constructor, and the container at 0
            // is a RelativeLayout.
            case  226: {
                if ("layout/recycler_row_suggestion_header_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, RecyclerRowSuggestionHeaderBinding.viewsWithIds);
                    ImageView view4 = (ImageView) os[2];
                    TextView view3 = (TextView) os[1];
                    RecyclerRowSuggestionHeaderBinding recyclerRowSuggestionHeaderBinding=new RecyclerRowSuggestionHeaderBinding(null, v, view4);
                    recyclerRowSuggestionHeaderBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    recyclerRowSuggestionHeaderBinding.setRootTag(v);
                    recyclerRowSuggestionHeaderBinding.invalidateAll();
                    return recyclerRowSuggestionHeaderBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for recycler_row_suggestion_header is invalid. Received: "));
            }
            // Six slots. The constructor takes the slots in the order 4, 3, 2, 5, 1.
            case  227: {
                if ("layout/row_activity_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 6,
                        null, RowActivityBinding.viewsWithIds);
                    ImageView view7 = (ImageView) os[4];
                    TextView view3 = (TextView) os[3];
                    TextView view = (TextView) os[2];
                    TextView view13 = (TextView) os[5];
                    CircleImageView view10 = (CircleImageView) os[1];
                    RowActivityBinding rowActivityBinding=new RowActivityBinding(null, v, view7, view3, view, view13, view10);
                    rowActivityBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    rowActivityBinding.setRootTag(v);
                    rowActivityBinding.invalidateAll();
                    return rowActivityBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_activity is invalid. Received: "));
            }
            // Five slots. The ConstraintLayout container at 0 is passed to the constructor and its
            // tag is cleared through rootLayout.
            case  228: {
                if ("layout/row_ad_area_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowAdAreaBinding.viewsWithIds);
                    LinearLayout view3 = (LinearLayout) os[2];
                    FrameLayout view6 = (FrameLayout) os[3];
                    ConstraintLayout view2 = (ConstraintLayout) os[0];
                    ProgressBar view9 = (ProgressBar) os[4];
                    TextView view5 = (TextView) os[1];
                    RowAdAreaBinding rowAdAreaBinding=new RowAdAreaBinding(null, v, view2);
                    rowAdAreaBinding.dirtyFlags=-0x1L;
                    rowAdAreaBinding.rootLayout.setTag(null);
                    rowAdAreaBinding.setRootTag(v);
                    rowAdAreaBinding.invalidateAll();
                    return rowAdAreaBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_ad_area is invalid. Received: "));
            }
            // Five slots. The constructor takes the slots in the order 4, 2, 1, 3.
            case  229: {
                if ("layout/row_announcement_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowAnnouncementBinding.viewsWithIds);
                    ImageView view6 = (ImageView) os[4];
                    TextView view2 = (TextView) os[2];
                    CircleImageView view10 = (CircleImageView) os[1];
                    TextView view = (TextView) os[3];
                    RowAnnouncementBinding rowAnnouncementBinding=new RowAnnouncementBinding(null, v, view6, view2, view10, view);
                    rowAnnouncementBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    rowAnnouncementBinding.setRootTag(v);
                    rowAnnouncementBinding.invalidateAll();
                    return rowAnnouncementBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_announcement is invalid. Received: "));
            }
            // Three slots. The View at 2 is passed before the TextView at 1.
            case  230: {
                if ("layout/row_block_list_header_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, RowBlockListHeaderBinding.viewsWithIds);
                    View view3 = (View) os[2];
                    TextView view = (TextView) os[1];
                    RowBlockListHeaderBinding rowBlockListHeaderBinding=new RowBlockListHeaderBinding(null, v, view3,view);
                    rowBlockListHeaderBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    rowBlockListHeaderBinding.setRootTag(v);
                    rowBlockListHeaderBinding.invalidateAll();
                    return rowBlockListHeaderBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_block_list_header is invalid. Received: "));
            }
            // Five slots. The constructor takes the slots in the order 1, 4, 2, 3.
            case  231: {
                if ("layout/row_block_user_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowBlockUserBinding.viewsWithIds);
                    TextView view4 = (TextView) os[1];
                    View view7 = (View) os[4];
                    TextView view3 = (TextView) os[2];
                    CircleImageView view10 = (CircleImageView) os[3];
                    RowBlockUserBinding rowBlockUserBinding=new RowBlockUserBinding(null, v, view4, view7, view3, view10);
                    rowBlockUserBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    rowBlockUserBinding.setRootTag(v);
                    rowBlockUserBinding.invalidateAll();
                    return rowBlockUserBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_block_user is invalid. Received: "));
            }
            // This binding is built from the view alone. No mapBind, dirtyFlags, tag clearing or
            // invalidateAll step happens in this method for it, and the same holds for cases 236,
            // 240, 241 and 249.
            case  232: {
                if ("layout/row_bookmark_0".equals(tag)) {
                    return new RowBookmarkBinding(v);
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_bookmark is invalid. Received: "));
            }
            // Six slots, indices 0 to 5. The Group at 4 and the Button at 5 are passed along with
            // the TextViews at 2 and 1.
            case  233: {
                if ("layout/row_coin_billing_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 6,
                        null, RowCoinBillingBinding.viewsWithIds);
                    TextView view6 = (TextView) os[2];
                    Group view5 = (Group) os[4];
                    TextView view4 = (TextView) os[3];
                    Button view9 = (Button) os[5];
                    TextView view = (TextView) os[1];
                    RowCoinBillingBinding rowCoinBillingBinding=new RowCoinBillingBinding(null, v, view6,view5,view9,view);
                    rowCoinBillingBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowCoinBillingBinding.setRootTag(v);
                    rowCoinBillingBinding.invalidateAll();
                    return rowCoinBillingBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_coin_billing is invalid. Received: "));
            }
            // Five slots. The four TextViews go to the constructor in reverse index order, 4 down
            // to 1.
            case  234: {
                if ("layout/row_coin_history_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowCoinHistoryBinding.viewsWithIds);
                    TextView view6 = (TextView) os[4];
                    TextView view5 = (TextView) os[3];
                    TextView view4 = (TextView) os[2];
                    TextView view9 = (TextView) os[1];
                    RowCoinHistoryBinding rowCoinHistoryBinding=new RowCoinHistoryBinding(null, v, view6, view5, view4, view9);
                    rowCoinHistoryBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowCoinHistoryBinding.setRootTag(v);
                    rowCoinHistoryBinding.invalidateAll();
                    return rowCoinHistoryBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_coin_history is invalid. Received: "));
            }
            // The constructor gets 0 and null here and in cases 238, 239 and 245, so no slot is
            // handed to it and slot 0 is used only to clear the tag.
            case  235: {
                if ("layout/row_comparison_table_header_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, RowComparisonTableHeaderBinding.viewsWithIds);
                    Guideline view3 = (Guideline) os[1];
                    Guideline view = (Guideline) os[2];
                    RowComparisonTableHeaderBinding rowComparisonTableHeaderBinding=new RowComparisonTableHeaderBinding(0, v, null);
                    rowComparisonTableHeaderBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowComparisonTableHeaderBinding.setRootTag(v);
                    rowComparisonTableHeaderBinding.invalidateAll();
                    return rowComparisonTableHeaderBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_comparison_table_header is invalid. Received: "));
            }
            case  236: {
                if ("layout/row_comparison_table_row_0".equals(tag)) {
                    return new RowComparisonTableRowBinding(v);
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_comparison_table_row is invalid. Received: "));
            }
            // Five slots. The constructor takes the TextView at 4 and then the TextView at 2.
            case  237: {
                if ("layout/row_correction_line_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowCorrectionLineBinding.viewsWithIds);
                    ImageView view7 = (ImageView) os[3];
                    TextView view3 = (TextView) os[4];
                    ImageView view4 = (ImageView) os[1];
                    TextView view = (TextView) os[2];
                    RowCorrectionLineBinding rowCorrectionLineBinding=new RowCorrectionLineBinding(null, v, view3,view);
                    rowCorrectionLineBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowCorrectionLineBinding.setRootTag(v);
                    rowCorrectionLineBinding.invalidateAll();
                    return rowCorrectionLineBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_correction_line is invalid. Received: "));
            }
            // One slot: only the FrameLayout container, with neither an includes nor a
            // viewsWithIds table.
            case  238: {
                if ("layout/row_divider_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 1,
                        null, null);
                    RowDividerBinding rowDividerBinding=new RowDividerBinding(0, v, null);
                    rowDividerBinding.dirtyFlags=-0x1L;
                    ((FrameLayout) os[0]).setTag(null);
                    rowDividerBinding.setRootTag(v);
                    rowDividerBinding.invalidateAll();
                    return rowDividerBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_divider is invalid. Received: "));
            }
            // Nine slots, indices 0 to 8, including a BalloonLayout at 3. The container at 0 is a
            // RelativeLayout.
            case  239: {
                if ("layout/row_feed_introduce_premium_native_ad_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 9,
                        null, RowFeedIntroducePremiumNativeAdBinding.viewsWithIds);
                    TextView view9 = (TextView) os[7];
                    FrameLayout view6 = (FrameLayout) os[5];
                    BalloonLayout view4 = (BalloonLayout) os[3];
                    Button view12 = (Button) os[8];
                    LinearLayout view2 = (LinearLayout) os[6];
                    TextView view11 = (TextView) os[4];
                    ImageView view3 = (ImageView) os[2];
                    TextView view = (TextView) os[1];
                    RowFeedIntroducePremiumNativeAdBinding rowFeedIntroducePremiumNativeAdBinding=new RowFeedIntroducePremiumNativeAdBinding(0, v, null);
                    rowFeedIntroducePremiumNativeAdBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    rowFeedIntroducePremiumNativeAdBinding.setRootTag(v);
                    rowFeedIntroducePremiumNativeAdBinding.invalidateAll();
                    return rowFeedIntroducePremiumNativeAdBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_feed_introduce_premium_native_ad is invalid. Received: "));
            }
            case  240: {
                if ("layout/row_feed_question_0".equals(tag)) {
                    return new RowFeedQuestionBinding(v);
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_feed_question is invalid. Received: "));
            }
            case  241: {
                if ("layout/row_folded_feed_question_0".equals(tag)) {
                    return new RowFoldedFeedQuestionBinding(v);
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_folded_feed_question is invalid. Received: "));
            }
            // Five slots. The constructor takes the RelativeLayout at 2, the ProgressBar at 1 and
            // the Button at 4.
            case  242: {
                if ("layout/row_footer_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowFooterBinding.viewsWithIds);
                    RelativeLayout view2 = (RelativeLayout) os[2];
                    TextView view9 = (TextView) os[3];
                    ProgressBar view5 = (ProgressBar) os[1];
                    Button view = (Button) os[4];
                    RowFooterBinding rowFooterBinding=new RowFooterBinding(null, v, view2,view5,view);
                    rowFooterBinding.dirtyFlags=-0x1L;
                    ((FrameLayout) os[0]).setTag(null);
                    rowFooterBinding.setRootTag(v);
                    rowFooterBinding.invalidateAll();
                    return rowFooterBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_footer is invalid. Received: "));
            }
            // Five slots. The LinearLayout at 0 is passed third, after the View at 4 and the
            // ImageView at 3.
            case  243: {
                if ("layout/row_giftes_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 5,
                        null, RowGiftesBinding.viewsWithIds);
                    View view4 = (View) os[4];
                    ImageView view8 = (ImageView) os[3];
                    LinearLayout view3 = (LinearLayout) os[0];
                    CircleImageView view10 = (CircleImageView) os[1];
                    TextView view12 = (TextView) os[2];
                    RowGiftesBinding rowGiftesBinding=new RowGiftesBinding(null, v, view4,view8,view3,view10,view12);
                    rowGiftesBinding.dirtyFlags=-0x1L;
                    rowGiftesBinding.rootLayout.setTag(null);
                    rowGiftesBinding.setRootTag(v);
                    rowGiftesBinding.invalidateAll();
                    return rowGiftesBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_giftes is invalid. Received: "));
            }
            // Three slots. The FrameLayout container at 0 is passed between the View at 2 and the
            // TextView at 1.
            case  244: {
                if ("layout/row_language_selector_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, RowLanguageSelectorBinding.viewsWithIds);
                    View view3 = (View) os[2];
                    FrameLayout view15 = (FrameLayout) os[0];
                    TextView view2 = (TextView) os[1];
                    RowLanguageSelectorBinding rowLanguageSelectorBinding=new RowLanguageSelectorBinding(null, v, view3,view15,view2);
                    rowLanguageSelectorBinding.dirtyFlags=-0x1L;
                    rowLanguageSelectorBinding.rootLayout.setTag(null);
                    rowLanguageSelectorBinding.setRootTag(v);
                    rowLanguageSelectorBinding.invalidateAll();
                    return rowLanguageSelectorBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_language_selector is invalid. Received: "));
            }
            // Eight slots, indices 0 to 7. A Guideline sits at 3, and the ConstraintLayout
            // container is at 0.
            case  245: {
                if ("layout/row_lp_ai_answer_header_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 8,
                        null, RowLpAiAnswerHeaderBinding.viewsWithIds);
                    Guideline view8 = (Guideline) os[3];
                    TextView view11 = (TextView) os[4];
                    LinearLayout view2 = (LinearLayout) os[5];
                    TextView view9 = (TextView) os[6];
                    TextView view7 = (TextView) os[7];
                    ImageView view3 = (ImageView) os[2];
                    ImageView view4 = (ImageView) os[1];
                    RowLpAiAnswerHeaderBinding rowLpAiAnswerHeaderBinding=new RowLpAiAnswerHeaderBinding(0, v, null);
                    rowLpAiAnswerHeaderBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowLpAiAnswerHeaderBinding.setRootTag(v);
                    rowLpAiAnswerHeaderBinding.invalidateAll();
                    return rowLpAiAnswerHeaderBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_lp_ai_answer_header is invalid. Received: "));
            }
            // Four slots. The root view comes first and null comes last, as in case 248.
            case  246: {
                if ("layout/row_lp_feature_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 4,
                        null, RowLpFeatureBinding.viewsWithIds);
                    TextView view5 = (TextView) os[3];
                    ImageView view4 = (ImageView) os[1];
                    TextView view = (TextView) os[2];
                    RowLpFeatureBinding rowLpFeatureBinding=new RowLpFeatureBinding(v, view4, view5, view,null);
                    rowLpFeatureBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowLpFeatureBinding.setRootTag(v);
                    rowLpFeatureBinding.invalidateAll();
                    return rowLpFeatureBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_lp_feature is invalid. Received: "));
            }
            case  247: {
                if ("layout/row_lp_feature_header_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, RowLpFeatureHeaderBinding.viewsWithIds);
                    View view3 = (View) os[2];
                    TextView view = (TextView) os[1];
                    RowLpFeatureHeaderBinding rowLpFeatureHeaderBinding=new RowLpFeatureHeaderBinding(null, v, view3);
                    rowLpFeatureHeaderBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    rowLpFeatureHeaderBinding.setRootTag(v);
                    rowLpFeatureHeaderBinding.invalidateAll();
                    return rowLpFeatureHeaderBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_lp_feature_header is invalid. Received: "));
            }
            case  248: {
                if ("layout/row_lp_feature_image_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 3,
                        null, RowLpFeatureImageBinding.viewsWithIds);
                    TextView view3 = (TextView) os[2];
                    ImageView view = (ImageView) os[1];
                    RowLpFeatureImageBinding rowLpFeatureImageBinding=new RowLpFeatureImageBinding(v, view, view3,null);
                    rowLpFeatureImageBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowLpFeatureImageBinding.setRootTag(v);
                    rowLpFeatureImageBinding.invalidateAll();
                    return rowLpFeatureImageBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_lp_feature_image is invalid. Received: "));
            }
            case  249: {
                if ("layout/row_lp_graph_0".equals(tag)) {
                    return new RowLpGraphBinding(v);
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_lp_graph is invalid. Received: "));
            }
            // Ten slots, indices 0 to 9, with the SubsPlanView at 9. The constructor takes six of
            // them, in the order 8, 6, 5, 4, 9, 7.
            case  250: {
                if ("layout/row_lp_hero_0".equals(tag)) {
                    Object[] os = ViewBinding.mapBind(v, 10,
                        null, RowLpHeroBinding.viewsWithIds);
                    TextView view13 = (TextView) os[8];
                    View view12 = (View) os[6];
                    Space view8 = (Space) os[3];
                    Space view2 = (Space) os[1];
                    Space view10 = (Space) os[2];
                    ImageView view3 = (ImageView) os[5];
                    View view4 = (View) os[4];
                    SubsPlanView view5 = (SubsPlanView) os[9];
                    TextView view7 = (TextView) os[7];
                    RowLpHeroBinding rowLpHeroBinding=new RowLpHeroBinding(null, v, view13, view12, view3, view4, view5, view7);
                    rowLpHeroBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    rowLpHeroBinding.setRootTag(v);
                    rowLpHeroBinding.invalidateAll();
                    return rowLpHeroBinding;
                }
                throw new IllegalArgumentException(a_2.l(tag, "The tag for row_lp_hero is invalid. Received: "));
            }
        }
        // Reached only for ids outside 201 to 250, because every matched case either returns or
        // throws.
        return null;
    }
}
