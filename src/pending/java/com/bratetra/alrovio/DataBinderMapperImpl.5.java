package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import databinding.FragmentUserQabBinding;
import databinding.LayoutMailToSupportBinding;
import databinding.NotificationSettingRowLikeBinding;
import databinding.FeedLabelBinding;
import databinding.TemplateSelectBottomCardBinding;
import databinding.FragmentSettingsOthersBinding;
import databinding.ItemLiveStreamFollowBinding;
import databinding.NotificationSettingRowMentionBinding;
import databinding.ItemLiveStreamLoadingBinding;
import databinding.LayoutThankYouForFeedbackBinding;
import databinding.TemplateSelectTopCardBinding;
import databinding.FragmentSignInBinding;
import databinding.LayoutUserNameBinding;
import databinding.NotificationSettingRowOthersAnswerBinding;
import databinding.ItemProfileEditInterestedCountryBinding;
import databinding.TemplateSelectCardBinding;
import databinding.FragmentSignUp1Rev2Binding;
import databinding.LevelDiscriptionDialogBinding;
import databinding.NotificationSettingRowPleaseRespondBinding;
import databinding.IncludedHeaderBinding;
import databinding.ItemSymeRoCountrySelectorBinding;
import databinding.FragmentSignUp3Binding;
import databinding.ListRowLanguageLevelBinding;
import databinding.NotificationSettingRowQuestionersAnswerBinding;
import databinding.IncludedLanguageSelectorBinding;
import databinding.ItemSymeRoLanguageSelectorBinding;
import databinding.FragmentSignUpLanguageEditBinding;
import databinding.NotificationSettingRowAiAnswerBinding;
import databinding.NotificationSettingRowQuickPointsBinding;
import databinding.ItemSymeRoSelectorHeaderBinding;
import databinding.TemplateSelectMiddleCardBinding;
import databinding.FragmentSignUpNativeLanguageSelectBinding;
import databinding.NotificationSettingRowAnswerBinding;
import databinding.NotificationSettingRowRemindBinding;
import databinding.ItemQuestionDetailTranslationBinding;
import databinding.TemplateSelectSideCardBinding;
import databinding.FragmentSocialSignInBinding;
import databinding.NotificationSettingRowCylaVanBinding;
import databinding.NotificationSettingRowRepayBinding;
import databinding.ItemQuestionDetailTransliterationBinding;
import databinding.TemplateSelectListBinding;
import databinding.FragmentIxbeVoSelectBinding;
import databinding.NotificationSettingRowFollowUserQuestionBinding;
import databinding.NotificationSettingRowVoteBinding;
import databinding.ItemUserFeedbackBinding;
import databinding.TemplateSelectHeaderBinding;
import databinding.FragmentTemplateSelectBinding;
import databinding.NotificationSettingRowGiftReceivedBinding;
import databinding.PollResultsRowChooserNativeBinding;
import databinding.LayoutActivationEmailBinding;
import databinding.IncludedSwitchRowBinding;
import databinding.TemplateSelectFooterCardBinding;
import databinding.FragmentTutorial1Binding;
import databinding.FeedTabLabelBinding;
import databinding.NotificationSettingRowIconBinding;
import databinding.IncludedToggleRowBinding;
import databinding.TemplateSelectAuxCardBinding;
import databinding.FragmentUnansweredFeedBinding;
import databinding.LayoutFeedTabPlusBinding;
import databinding.NotificationSettingRowIconsBinding;
import databinding.TemplateSelectExtraCardBinding;
import databinding.FragmentUnfoldedFeedBinding;
import databinding.LayoutFeedTabViewBinding;
import databinding.NotificationSettingRowInfoBinding;
import databinding.TemplateSelectLeadCardBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratetra.alrovio.util.CustomSwipeRefreshLayout;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import com.bratetra.alrovio.util.customView.HomeTabView;
import com.bratetra.alrovio.util.customView.MaskLayout;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import bindingruntime.DataBinderMapper;
import bindingruntime.ViewDataBinding;

/**
 * Maps numeric layout ids to binding objects. This part handles ids 151 to 200: one case per
 * layout, each guarded by its own tag string and returning a fully wired binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layouts 151 to 200 after checking the root view's tag.
    public static ViewDataBinding createBinding(int layoutId, View view, Object tag) {
        // Any layoutId without a case here, meaning anything below 151 or above 200, falls out of
        // the switch, and the method returns null instead of throwing. A caller has to treat null
        // as "not handled by this switch", not as a failed tag check.
        switch (layoutId) {
            case 151:
                // The literal is on the left of equals, so a null tag fails the match and reaches
                // the exception below instead of raising a NullPointerException. The match is
                // exact: a tag that differs in case, in its prefix or in the trailing _0 also
                // throws.
                if (!"layout/fragment_settings_others_0".equals(tag)) {
                    // The throw comes before any view is read or any field is set. A mismatched
                    // tag never reaches the casts below and leaves no half-built binding behind.
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_settings_others is invalid. Received: "));
                }
                return new FragmentSettingsOthersBinding(view);
            case 152:
                if (!"layout/fragment_sign_in_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_sign_in is invalid. Received: "));
                }
                return new FragmentSignInBinding(view);
            case 153: {
                if (!"layout/fragment_sign_up_1_rev2_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_sign_up_1_rev2 is invalid. Received: "));
                }
                Object viewsWithIds = FragmentSignUp1Rev2Binding.viewsWithIds;
                // The count 15 is one more than the highest index read below (bindings[14]). Every
                // case in this switch keeps count = highest index + 1. A view added at a new index
                // has to raise the count with it, for example 15 to 16 for a view at bindings[15].
                Object[] bindings = ViewDataBinding.k(view, 15, null, FragmentSignUp1Rev2Binding.viewsWithIds);
                // Each slot is cast to the exact class expected at that index. If the layout puts
                // a different class there, the cast throws ClassCastException. An empty slot holds
                // null, which passes any cast and stays null.
                Button button = (Button) bindings[2];
                RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                TextInputEditText firstEditText = (TextInputEditText) bindings[7];
                TextView firstTextView = (TextView) bindings[10];
                TextView secondTextView = (TextView) bindings[9];
                TextInputLayout firstInputLayout = (TextInputLayout) bindings[6];
                LinearLayout linearLayout = (LinearLayout) bindings[8];
                TextInputEditText secondEditText = (TextInputEditText) bindings[12];
                TextInputLayout secondInputLayout = (TextInputLayout) bindings[11];
                TextInputEditText thirdEditText = (TextInputEditText) bindings[14];
                TextInputLayout thirdInputLayout = (TextInputLayout) bindings[13];
                ProgressBar progressBar = (ProgressBar) bindings[5];
                FrameLayout frameLayout = (FrameLayout) bindings[4];
                TextView thirdTextView = (TextView) bindings[3];
                Toolbar toolbar = (Toolbar) bindings[1];
                // Constructor arguments are positional, so their order follows the constructor's
                // parameters, not the index order of bindings. Here button (index 2) comes before
                // rootLayout (index 0), and firstEditText (index 7) before firstTextView (index
                // 10).
                FragmentSignUp1Rev2Binding binding = new FragmentSignUp1Rev2Binding(null, view, button, rootLayout,
                        firstEditText, firstTextView, firstInputLayout, linearLayout, secondEditText, secondInputLayout,
                        thirdEditText, thirdInputLayout, progressBar, toolbar);
                // -1L has all 64 bits set (0xFFFFFFFFFFFFFFFF), so every bit of dirtyFlags starts
                // set. Every case does this right after the constructor and before setRootTag and
                // invalidateAll.
                binding.dirtyFlags = -1L;
                // The tag of rootLayout, which is bindings[0] in this case, is replaced with null
                // after the binding has been constructed.
                binding.rootLayout.setTag(null);
                // setRootTag runs after the fields, the tag resets and any included-binding links
                // are done, and before invalidateAll. All fifty cases keep that order.
                binding.setRootTag(view);
                // invalidateAll is the last call before the binding is returned in every case.
                // Everything it may touch, including dirtyFlags and the back-links of included
                // bindings, is already set by then.
                binding.invalidateAll();
                return binding;
            }
            case 154:
                if (!"layout/fragment_sign_up_3_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_sign_up_3 is invalid. Received: "));
                }
                return new FragmentSignUp3Binding(view);
            case 155: {
                if (!"layout/fragment_sign_up_language_edit_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_sign_up_language_edit is invalid. Received: "));
                }
                Object viewsWithIds = FragmentSignUpLanguageEditBinding.viewsWithIds;
                // The count 7 covers indices 0 to 6. The root LinearLayout is index 0 and the
                // toolbar index 1.
                Object[] bindings = ViewDataBinding.k(view, 7, null, FragmentSignUpLanguageEditBinding.viewsWithIds);
                LinearLayout rootLayout = (LinearLayout) bindings[0];
                Button button = (Button) bindings[2];
                TextView firstTextView = (TextView) bindings[4];
                // Views here are passed to the constructor but not read from bindings again. From
                // this point the binding's fields are used, not the local variables.
                FrameLayout firstFrameLayout = (FrameLayout) bindings[5];
                FrameLayout secondFrameLayout = (FrameLayout) bindings[6];
                TextView secondTextView = (TextView) bindings[3];
                Toolbar toolbar = (Toolbar) bindings[1];
                // The constructor takes rootLayout first, then button, the first text view and the
                // toolbar, in parameter order rather than index order.
                FragmentSignUpLanguageEditBinding binding = new FragmentSignUpLanguageEditBinding(null, view, rootLayout,
                        button, firstTextView, toolbar);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 156: {
                if (!"layout/fragment_sign_up_native_language_select_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_sign_up_native_language_select is invalid. Received: "));
                }
                Object includes = FragmentSignUpNativeLanguageSelectBinding.includes;
                // Layouts with included bindings pass their class's includes as the third
                // argument, and layouts without pass null. Slot 1 here holds an included binding
                // object, not a view.
                Object[] bindings = ViewDataBinding.k(view, 3, FragmentSignUpNativeLanguageSelectBinding.includes,
                        FragmentSignUpNativeLanguageSelectBinding.viewsWithIds);
                // bindings[1] is cast to an included-binding class, not a View. A different
                // included layout in that slot throws ClassCastException here.
                IncludedLanguageSelectorBinding languageSelector = (IncludedLanguageSelectorBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                FragmentSignUpNativeLanguageSelectBinding binding = new FragmentSignUpNativeLanguageSelectBinding(null,
                        view, languageSelector);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.languageSelector;
                if (included != null) {
                    // The included binding read from slot 1 may be null, so the back-link is
                    // guarded. When the slot holds a binding, its mContainingBinding is pointed at
                    // the binding just built. This happens before setRootTag and invalidateAll, so
                    // the link is in place when they run.
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 157: {
                if (!"layout/fragment_social_sign_in_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_social_sign_in is invalid. Received: "));
                }
                Object viewsWithIds = FragmentSocialSignInBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3: the index-0 LinearLayout and three buttons at
                // indices 1 to 3.
                Object[] bindings = ViewDataBinding.k(view, 4, null, FragmentSocialSignInBinding.viewsWithIds);
                Button firstButton = (Button) bindings[2];
                Button secondButton = (Button) bindings[1];
                Button thirdButton = (Button) bindings[3];
                // secondButton (index 1) is passed after firstButton (index 2). The order follows
                // the constructor, not the indices.
                FragmentSocialSignInBinding binding = new FragmentSocialSignInBinding(null, view, firstButton,
                        secondButton, thirdButton);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 158: {
                if (!"layout/fragment_study_language_select_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_study_language_select is invalid. Received: "));
                }
                Object viewsWithIds = FragmentIxbeVoSelectBinding.viewsWithIds;
                // The count 2 covers index 0, the root LinearLayout, and index 1, the
                // RecyclerView.
                Object[] bindings = ViewDataBinding.k(view, 2, null, FragmentIxbeVoSelectBinding.viewsWithIds);
                RecyclerView recyclerView = (RecyclerView) bindings[1];
                FragmentIxbeVoSelectBinding binding = new FragmentIxbeVoSelectBinding(null, view,
                        recyclerView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 159: {
                if (!"layout/fragment_template_select_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_template_select is invalid. Received: "));
                }
                Object includes = FragmentTemplateSelectBinding.includes;
                // The count 17 covers indices 0 to 16. Index 0 is the LinearLayout, index 1 is
                // maskLayout, indices 2 to 12 are included bindings, index 13 is the ScrollView
                // and indices 14 to 16 are text views.
                Object[] bindings = ViewDataBinding.k(view, 17, FragmentTemplateSelectBinding.includes,
                        FragmentTemplateSelectBinding.viewsWithIds);
                // The constructor takes maskLayout and the eleven included bindings, in an order
                // that differs from their indices. For example, topCard is index 11 but comes
                // second, while templateList is index 2 and comes last.
                MaskLayout maskLayout = (MaskLayout) bindings[1];
                TemplateSelectTopCardBinding topCard = (TemplateSelectTopCardBinding) bindings[11];
                TemplateSelectCardBinding templateCard = (TemplateSelectCardBinding) bindings[5];
                TemplateSelectLeadCardBinding leadCard = (TemplateSelectLeadCardBinding) bindings[8];
                TemplateSelectBottomCardBinding bottomCard = (TemplateSelectBottomCardBinding) bindings[12];
                TemplateSelectExtraCardBinding extraCard = (TemplateSelectExtraCardBinding) bindings[7];
                TemplateSelectAuxCardBinding auxCard = (TemplateSelectAuxCardBinding) bindings[6];
                TemplateSelectSideCardBinding sideCard = (TemplateSelectSideCardBinding) bindings[9];
                TemplateSelectMiddleCardBinding middleCard = (TemplateSelectMiddleCardBinding) bindings[10];
                TemplateSelectHeaderBinding header = (TemplateSelectHeaderBinding) bindings[3];
                TemplateSelectFooterCardBinding footerCard = (TemplateSelectFooterCardBinding) bindings[4];
                ScrollView scrollView = (ScrollView) bindings[13];
                TextView firstTextView = (TextView) bindings[16];
                TextView secondTextView = (TextView) bindings[14];
                TextView thirdTextView = (TextView) bindings[15];
                TemplateSelectListBinding templateList = (TemplateSelectListBinding) bindings[2];
                FragmentTemplateSelectBinding binding = new FragmentTemplateSelectBinding(null, view, maskLayout,
                        topCard, templateCard, leadCard, bottomCard, extraCard, auxCard, sideCard, middleCard, header,
                        footerCard, templateList);
                binding.dirtyFlags = -1L;
                // Two views are reset here: maskLayout at index 1 and the LinearLayout at index 0.
                binding.maskLayout.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                // Eleven included bindings, at indices 2 to 12, each get the same null-guarded
                // back-link to this binding. An included card added to this layout needs its own
                // block here, or this method does not link it.
                ViewDataBinding includedTopCard = binding.topCard;
                if (includedTopCard != null) {
                    includedTopCard.mContainingBinding = binding;
                }
                ViewDataBinding includedTemplateCard = binding.templateCard;
                if (includedTemplateCard != null) {
                    includedTemplateCard.mContainingBinding = binding;
                }
                ViewDataBinding includedLeadCard = binding.leadCard;
                if (includedLeadCard != null) {
                    includedLeadCard.mContainingBinding = binding;
                }
                ViewDataBinding includedBottomCard = binding.bottomCard;
                if (includedBottomCard != null) {
                    includedBottomCard.mContainingBinding = binding;
                }
                ViewDataBinding includedExtraCard = binding.extraCard;
                if (includedExtraCard != null) {
                    includedExtraCard.mContainingBinding = binding;
                }
                ViewDataBinding includedAuxCard = binding.auxCard;
                if (includedAuxCard != null) {
                    includedAuxCard.mContainingBinding = binding;
                }
                ViewDataBinding includedSideCard = binding.sideCard;
                if (includedSideCard != null) {
                    includedSideCard.mContainingBinding = binding;
                }
                ViewDataBinding includedMiddleCard = binding.middleCard;
                if (includedMiddleCard != null) {
                    includedMiddleCard.mContainingBinding = binding;
                }
                ViewDataBinding includedHeader = binding.header;
                if (includedHeader != null) {
                    includedHeader.mContainingBinding = binding;
                }
                ViewDataBinding includedFooterCard = binding.footerCard;
                if (includedFooterCard != null) {
                    includedFooterCard.mContainingBinding = binding;
                }
                ViewDataBinding includedTemplateList = binding.templateList;
                if (includedTemplateList != null) {
                    includedTemplateList.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 160: {
                if (!"layout/fragment_tutorial1_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_tutorial1 is invalid. Received: "));
                }
                Object viewsWithIds = FragmentTutorial1Binding.viewsWithIds;
                // The count 10 covers indices 0 to 9, with the ConstraintLayout at index 0.
                Object[] bindings = ViewDataBinding.k(view, 10, null, FragmentTutorial1Binding.viewsWithIds);
                TextView firstTextView = (TextView) bindings[6];
                Guideline guideline = (Guideline) bindings[1];
                TextView secondTextView = (TextView) bindings[5];
                TextView thirdTextView = (TextView) bindings[4];
                TextView fourthTextView = (TextView) bindings[7];
                Button firstButton = (Button) bindings[8];
                ImageView imageView = (ImageView) bindings[2];
                Button secondButton = (Button) bindings[9];
                RelativeLayout relativeLayout = (RelativeLayout) bindings[3];
                // Five of the nine views read above are passed to this constructor, in parameter
                // order.
                FragmentTutorial1Binding binding = new FragmentTutorial1Binding(null, view, firstTextView,
                        fourthTextView, firstButton, imageView, secondButton);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 161: {
                if (!"layout/fragment_unanswered_feed_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_unanswered_feed is invalid. Received: "));
                }
                Object includes = FragmentUnansweredFeedBinding.includes;
                // The count 4 covers indices 0 to 3: root FrameLayout, included header,
                // swipe-refresh layout and RecyclerView.
                Object[] bindings = ViewDataBinding.k(view, 4, FragmentUnansweredFeedBinding.includes,
                        FragmentUnansweredFeedBinding.viewsWithIds);
                IncludedHeaderBinding header = (IncludedHeaderBinding) bindings[1];
                RecyclerView recyclerView = (RecyclerView) bindings[3];
                AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) bindings[2];
                FragmentUnansweredFeedBinding binding = new FragmentUnansweredFeedBinding(null, view, header,
                        recyclerView, swipeRefreshLayout);
                binding.dirtyFlags = -1L;
                // In this case the header back-link is set before the root's tag is reset. Case
                // 163 follows the same order.
                ViewDataBinding included = binding.header;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 162: {
                if (!"layout/fragment_unfolded_feed_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_unfolded_feed is invalid. Received: "));
                }
                Object viewsWithIds = FragmentUnfoldedFeedBinding.viewsWithIds;
                Object[] bindings = ViewDataBinding.k(view, 3, null, FragmentUnfoldedFeedBinding.viewsWithIds);
                Toolbar toolbar = (Toolbar) bindings[1];
                RecyclerView recyclerView = (RecyclerView) bindings[2];
                // This constructor takes view first and null last, unlike most cases, which pass
                // null first. Cases 180 and 182 use the same order. The order must follow this
                // class's constructor.
                FragmentUnfoldedFeedBinding binding = new FragmentUnfoldedFeedBinding(view, toolbar, recyclerView, null);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 163: {
                if (!"layout/fragment_user_qab_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for fragment_user_qab is invalid. Received: "));
                }
                Object includes = FragmentUserQabBinding.includes;
                // The count 9 covers indices 0 to 8. The included header is index 2.
                Object[] bindings = ViewDataBinding.k(view, 9, FragmentUserQabBinding.includes,
                        FragmentUserQabBinding.viewsWithIds);
                IncludedHeaderBinding header = (IncludedHeaderBinding) bindings[2];
                ListView listView = (ListView) bindings[5];
                FrameLayout firstFrameLayout = (FrameLayout) bindings[1];
                ProgressBar progressBar = (ProgressBar) bindings[7];
                FrameLayout secondFrameLayout = (FrameLayout) bindings[6];
                RecyclerView recyclerView = (RecyclerView) bindings[8];
                CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) bindings[4];
                Toolbar toolbar = (Toolbar) bindings[3];
                // The constructor takes the included header and the FrameLayout from index 1.
                FragmentUserQabBinding binding = new FragmentUserQabBinding(null, view, header, firstFrameLayout);
                binding.dirtyFlags = -1L;
                ViewDataBinding included = binding.header;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                // Both the frameLayout field and the index-0 LinearLayout have their tags reset.
                binding.frameLayout.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 164: {
                if (!"layout/item_live_stream_follow_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_live_stream_follow is invalid. Received: "));
                }
                Object viewsWithIds = ItemLiveStreamFollowBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3: rootLayout, circleImageView, userNameTextView
                // and imageView.
                Object[] bindings = ViewDataBinding.k(view, 4, null, ItemLiveStreamFollowBinding.viewsWithIds);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                CircleImageView circleImageView = (CircleImageView) bindings[1];
                UserNameTextView userNameTextView = (UserNameTextView) bindings[2];
                ItemLiveStreamFollowBinding binding = new ItemLiveStreamFollowBinding(null, view, rootLayout, imageView,
                        circleImageView, userNameTextView);
                binding.dirtyFlags = -1L;
                // Three views have their tags reset in this case: rootLayout, circleImageView and
                // userNameTextView. imageView keeps its tag.
                binding.rootLayout.setTag(null);
                binding.circleImageView.setTag(null);
                binding.userNameTextView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 165: {
                if (!"layout/item_live_stream_loading_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_live_stream_loading is invalid. Received: "));
                }
                // Both the includes and viewsWithIds arguments are null here, as in cases 174, 178
                // and 180. Only the slots listed in the layout itself are filled, and only index 0
                // is read.
                Object[] bindings = ViewDataBinding.k(view, 1, null, null);
                // This case passes 0 as the first argument and null as the last. Only slot 0 is
                // read, matching the count of 1 passed above.
                ItemLiveStreamLoadingBinding binding = new ItemLiveStreamLoadingBinding(0, view, null);
                binding.dirtyFlags = -1L;
                ((ProgressBar) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 166: {
                if (!"layout/item_profile_edit_interested_country_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_profile_edit_interested_country is invalid. Received: "));
                }
                Object viewsWithIds = ItemProfileEditInterestedCountryBinding.viewsWithIds;
                // The count 5 covers indices 0 to 4, with the FrameLayout root at index 0.
                Object[] bindings = ViewDataBinding.k(view, 5, null, ItemProfileEditInterestedCountryBinding.viewsWithIds);
                FrameLayout frameLayout = (FrameLayout) bindings[4];
                ImageView firstImageView = (ImageView) bindings[1];
                ImageView secondImageView = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[3];
                FrameLayout rootLayout = (FrameLayout) bindings[0];
                // rootLayout is index 0 but is the last constructor argument.
                ItemProfileEditInterestedCountryBinding binding = new ItemProfileEditInterestedCountryBinding(null, view,
                        frameLayout, firstImageView, secondImageView, textView, rootLayout);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 167: {
                if (!"layout/item_question_composer_country_selector_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_question_composer_country_selector is invalid. Received: "));
                }
                Object viewsWithIds = ItemSymeRoCountrySelectorBinding.viewsWithIds;
                // The count 3 covers indices 0 to 2: rootLayout, imageView and textView.
                Object[] bindings = ViewDataBinding.k(view, 3, null, ItemSymeRoCountrySelectorBinding.viewsWithIds);
                RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                ImageView imageView = (ImageView) bindings[1];
                TextView textView = (TextView) bindings[2];
                ItemSymeRoCountrySelectorBinding binding = new ItemSymeRoCountrySelectorBinding(null,
                        view, rootLayout, imageView, textView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 168: {
                if (!"layout/item_question_composer_language_selector_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_question_composer_language_selector is invalid. Received: "));
                }
                Object viewsWithIds = ItemSymeRoLanguageSelectorBinding.viewsWithIds;
                // The count 2 covers index 0, the FrameLayout root, and index 1, the text view.
                Object[] bindings = ViewDataBinding.k(view, 2, null, ItemSymeRoLanguageSelectorBinding.viewsWithIds);
                FrameLayout rootLayout = (FrameLayout) bindings[0];
                AppCompatTextView textView = (AppCompatTextView) bindings[1];
                ItemSymeRoLanguageSelectorBinding binding = new ItemSymeRoLanguageSelectorBinding(
                        null, view, rootLayout, textView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 169: {
                if (!"layout/item_question_composer_selector_header_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_question_composer_selector_header is invalid. Received: "));
                }
                Object viewsWithIds = ItemSymeRoSelectorHeaderBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3. rootLayout is index 0 but is passed last.
                Object[] bindings = ViewDataBinding.k(view, 4, null, ItemSymeRoSelectorHeaderBinding.viewsWithIds);
                View childView = (View) bindings[1];
                AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                AppCompatTextView textView = (AppCompatTextView) bindings[2];
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                ItemSymeRoSelectorHeaderBinding binding = new ItemSymeRoSelectorHeaderBinding(null,
                        view, childView, imageView, textView, rootLayout);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 170: {
                if (!"layout/item_question_detail_translation_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_question_detail_translation is invalid. Received: "));
                }
                Object viewsWithIds = ItemQuestionDetailTranslationBinding.viewsWithIds;
                // The count 6 covers indices 0 to 5, with the ConstraintLayout root at index 0.
                Object[] bindings = ViewDataBinding.k(view, 6, null, ItemQuestionDetailTranslationBinding.viewsWithIds);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                View childView = (View) bindings[1];
                AppCompatImageView imageView = (AppCompatImageView) bindings[2];
                Group group = (Group) bindings[5];
                AppCompatTextView firstTextView = (AppCompatTextView) bindings[4];
                AppCompatTextView secondTextView = (AppCompatTextView) bindings[3];
                ItemQuestionDetailTranslationBinding binding = new ItemQuestionDetailTranslationBinding(null, view,
                        rootLayout, childView, imageView, group, firstTextView, secondTextView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 171: {
                if (!"layout/item_question_detail_transliteration_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_question_detail_transliteration is invalid. Received: "));
                }
                Object viewsWithIds = ItemQuestionDetailTransliterationBinding.viewsWithIds;
                // The count 11 covers indices 0 to 10. The two Group views are at indices 9 and
                // 10.
                Object[] bindings = ViewDataBinding.k(view, 11, null, ItemQuestionDetailTransliterationBinding.viewsWithIds);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                View childView = (View) bindings[1];
                Group firstGroup = (Group) bindings[9];
                Group secondGroup = (Group) bindings[10];
                AppCompatImageView firstImageView = (AppCompatImageView) bindings[2];
                AppCompatImageView secondImageView = (AppCompatImageView) bindings[3];
                AppCompatTextView firstTextView = (AppCompatTextView) bindings[5];
                AppCompatTextView secondTextView = (AppCompatTextView) bindings[8];
                AppCompatTextView thirdTextView = (AppCompatTextView) bindings[4];
                AppCompatTextView fourthTextView = (AppCompatTextView) bindings[6];
                AppCompatTextView fifthTextView = (AppCompatTextView) bindings[7];
                // The text views are passed in the order 5, 8, 4, 6, 7 by index, which is the
                // constructor's order.
                ItemQuestionDetailTransliterationBinding binding = new ItemQuestionDetailTransliterationBinding(null,
                        view, rootLayout, childView, firstGroup, secondGroup, firstTextView, secondTextView,
                        thirdTextView, fourthTextView, fifthTextView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 172: {
                if (!"layout/item_user_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for item_user_feedback is invalid. Received: "));
                }
                Object viewsWithIds = ItemUserFeedbackBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3, with the FrameLayout root at index 0.
                Object[] bindings = ViewDataBinding.k(view, 4, null, ItemUserFeedbackBinding.viewsWithIds);
                TextView firstTextView = (TextView) bindings[3];
                CircleImageView circleImageView = (CircleImageView) bindings[1];
                TextView secondTextView = (TextView) bindings[2];
                ItemUserFeedbackBinding binding = new ItemUserFeedbackBinding(null, view, firstTextView, circleImageView,
                        secondTextView);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 173: {
                if (!"layout/layout_activation_email_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_activation_email is invalid. Received: "));
                }
                Object viewsWithIds = LayoutActivationEmailBinding.viewsWithIds;
                // The count 3 covers indices 0 to 2. The child view at index 2 is passed before
                // the FrameLayout at index 1.
                Object[] bindings = ViewDataBinding.k(view, 3, null, LayoutActivationEmailBinding.viewsWithIds);
                View childView = (View) bindings[2];
                FrameLayout frameLayout = (FrameLayout) bindings[1];
                LayoutActivationEmailBinding binding = new LayoutActivationEmailBinding(null, view, childView,
                        frameLayout);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 174: {
                if (!"layout/layout_feed_tab_label_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_feed_tab_label is invalid. Received: "));
                }
                // The returned array is indexed directly. The count of 1 matches the single index
                // 0 that is read.
                HomeTabView homeTabView = (HomeTabView) ViewDataBinding.k(view, 1, null, null)[0];
                FeedTabLabelBinding binding = new FeedTabLabelBinding(null, view, homeTabView);
                binding.dirtyFlags = -1L;
                binding.homeTabView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 175: {
                if (!"layout/layout_feed_tab_plus_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_feed_tab_plus is invalid. Received: "));
                }
                Object viewsWithIds = LayoutFeedTabPlusBinding.viewsWithIds;
                // The count 2 covers index 0, the FrameLayout root, and index 1, the ImageView.
                Object[] bindings = ViewDataBinding.k(view, 2, null, LayoutFeedTabPlusBinding.viewsWithIds);
                ImageView imageView = (ImageView) bindings[1];
                LayoutFeedTabPlusBinding binding = new LayoutFeedTabPlusBinding(null, view, imageView);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 176: {
                if (!"layout/layout_feed_tab_view_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_feed_tab_view is invalid. Received: "));
                }
                Object viewsWithIds = LayoutFeedTabViewBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3. The child view at index 3 is passed before
                // the text view at index 2.
                Object[] bindings = ViewDataBinding.k(view, 4, null, LayoutFeedTabViewBinding.viewsWithIds);
                ImageView imageView = (ImageView) bindings[1];
                View childView = (View) bindings[3];
                TextView textView = (TextView) bindings[2];
                LayoutFeedTabViewBinding binding = new LayoutFeedTabViewBinding(null, view, childView, textView);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 177: {
                if (!"layout/layout_mail_to_support_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_mail_to_support is invalid. Received: "));
                }
                Object viewsWithIds = LayoutMailToSupportBinding.viewsWithIds;
                // The count 3 covers indices 0 to 2. The child view at index 2 is passed before
                // the FrameLayout at index 1.
                Object[] bindings = ViewDataBinding.k(view, 3, null, LayoutMailToSupportBinding.viewsWithIds);
                View childView = (View) bindings[2];
                FrameLayout frameLayout = (FrameLayout) bindings[1];
                LayoutMailToSupportBinding binding = new LayoutMailToSupportBinding(null, view, childView, frameLayout);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 178: {
                if (!"layout/layout_quick_point_label_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_quick_point_label is invalid. Received: "));
                }
                Object[] bindings = ViewDataBinding.k(view, 2, null, null);
                LinearLayout rootLayout = (LinearLayout) bindings[0];
                TextView textView = (TextView) bindings[1];
                // The class name here does not follow the layout name. The id 178 and the tag
                // string layout/layout_quick_point_label_0 are what select FeedLabelBinding.
                FeedLabelBinding binding = new FeedLabelBinding(null, view, rootLayout, textView);
                binding.dirtyFlags = -1L;
                // Both views read in this case have their tags reset: rootLayout at index 0 and
                // textView at index 1.
                binding.rootLayout.setTag(null);
                binding.textView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 179: {
                if (!"layout/layout_thank_you_for_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_thank_you_for_feedback is invalid. Received: "));
                }
                Object viewsWithIds = LayoutThankYouForFeedbackBinding.viewsWithIds;
                // The count 2 covers index 0, the ConstraintLayout root, and index 1, the text
                // view.
                Object[] bindings = ViewDataBinding.k(view, 2, null, LayoutThankYouForFeedbackBinding.viewsWithIds);
                TextView textView = (TextView) bindings[1];
                LayoutThankYouForFeedbackBinding binding = new LayoutThankYouForFeedbackBinding(null, view, textView);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 180: {
                if (!"layout/layout_user_name_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for layout_user_name is invalid. Received: "));
                }
                // The count 3 covers indices 0 to 2. The imageView at index 2 is passed before the
                // textView at index 1.
                Object[] bindings = ViewDataBinding.k(view, 3, null, null);
                ImageView imageView = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[1];
                LayoutUserNameBinding binding = new LayoutUserNameBinding(view, imageView, textView, null);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.imageView.setTag(null);
                binding.textView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 181: {
                if (!"layout/level_discription_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for level_discription_dialog is invalid. Received: "));
                }
                Object viewsWithIds = LevelDiscriptionDialogBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3, with the LinearLayout root at index 0.
                Object[] bindings = ViewDataBinding.k(view, 4, null, LevelDiscriptionDialogBinding.viewsWithIds);
                ImageView firstImageView = (ImageView) bindings[3];
                ImageView secondImageView = (ImageView) bindings[1];
                FrameLayout frameLayout = (FrameLayout) bindings[2];
                LevelDiscriptionDialogBinding binding = new LevelDiscriptionDialogBinding(null, view, firstImageView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 182: {
                if (!"layout/list_row_language_level_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for list_row_language_level is invalid. Received: "));
                }
                Object viewsWithIds = ListRowLanguageLevelBinding.viewsWithIds;
                // The count 3 covers indices 0 to 2. rootLayout at index 0 is the second
                // constructor argument.
                Object[] bindings = ViewDataBinding.k(view, 3, null, ListRowLanguageLevelBinding.viewsWithIds);
                TextView firstTextView = (TextView) bindings[1];
                TextView secondTextView = (TextView) bindings[2];
                FrameLayout rootLayout = (FrameLayout) bindings[0];
                ListRowLanguageLevelBinding binding = new ListRowLanguageLevelBinding(view, rootLayout, firstTextView,
                        secondTextView, null);
                binding.dirtyFlags = -1L;
                // Only the tag of the binding's textView field is reset. Unlike most cases, no
                // view at index 0 has its tag reset.
                binding.textView.setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 183: {
                if (!"layout/notification_setting_row_ai_answer_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_ai_answer is invalid. Received: "));
                }
                Object includes = NotificationSettingRowAiAnswerBinding.includes;
                // The count 3 covers index 0, the root LinearLayout, index 1, the included row,
                // and index 2, a text view.
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowAiAnswerBinding.includes,
                        NotificationSettingRowAiAnswerBinding.viewsWithIds);
                // Rows 183, 194, 197 and 198 cast slot 1 to IncludedSwitchRowBinding. Rows 184 to
                // 187, 190 to 193, 195, 196 and 199 cast it to IncludedToggleRowBinding. Rows 188
                // and 189 have no included row. Swapping the two classes between cases throws
                // ClassCastException on the cast.
                IncludedSwitchRowBinding switchRow = (IncludedSwitchRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowAiAnswerBinding binding = new NotificationSettingRowAiAnswerBinding(null, view,
                        switchRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                // The field holding the included row is switchRow in switch-row cases and
                // toggleRow in toggle-row cases. The back-link has to read the field that matches
                // the constructor argument above.
                ViewDataBinding included = binding.switchRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 184: {
                if (!"layout/notification_setting_row_answer_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_answer is invalid. Received: "));
                }
                Object includes = NotificationSettingRowAnswerBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowAnswerBinding.includes,
                        NotificationSettingRowAnswerBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowAnswerBinding binding = new NotificationSettingRowAnswerBinding(null, view,
                        toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 185: {
                if (!"layout/notification_setting_row_featured_answer_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_featured_answer is invalid. Received: "));
                }
                Object includes = NotificationSettingRowCylaVanBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowCylaVanBinding.includes,
                        NotificationSettingRowCylaVanBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowCylaVanBinding binding = new NotificationSettingRowCylaVanBinding(
                        null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 186: {
                if (!"layout/notification_setting_row_follow_user_question_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_follow_user_question is invalid. Received: "));
                }
                Object includes = NotificationSettingRowFollowUserQuestionBinding.includes;
                // The count 4 adds a second text view at index 3 alongside the included row at
                // index 1.
                Object[] bindings = ViewDataBinding.k(view, 4, NotificationSettingRowFollowUserQuestionBinding.includes,
                        NotificationSettingRowFollowUserQuestionBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowFollowUserQuestionBinding binding = new NotificationSettingRowFollowUserQuestionBinding(
                        null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 187: {
                if (!"layout/notification_setting_row_gift_received_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_gift_received is invalid. Received: "));
                }
                Object includes = NotificationSettingRowGiftReceivedBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowGiftReceivedBinding.includes,
                        NotificationSettingRowGiftReceivedBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowGiftReceivedBinding binding = new NotificationSettingRowGiftReceivedBinding(null,
                        view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 188: {
                if (!"layout/notification_setting_row_icon_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_icon is invalid. Received: "));
                }
                Object viewsWithIds = NotificationSettingRowIconBinding.viewsWithIds;
                // No included row in this case. The count 2 covers the root LinearLayout and one
                // text view.
                Object[] bindings = ViewDataBinding.k(view, 2, null, NotificationSettingRowIconBinding.viewsWithIds);
                TextView textView = (TextView) bindings[1];
                NotificationSettingRowIconBinding binding = new NotificationSettingRowIconBinding(null, view, textView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 189: {
                if (!"layout/notification_setting_row_icons_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_icons is invalid. Received: "));
                }
                Object viewsWithIds = NotificationSettingRowIconsBinding.viewsWithIds;
                // No included row in this case. The count 3 covers the root LinearLayout and two
                // text views at indices 1 and 2.
                Object[] bindings = ViewDataBinding.k(view, 3, null, NotificationSettingRowIconsBinding.viewsWithIds);
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[1];
                // firstTextView (index 2) is passed before secondTextView (index 1).
                NotificationSettingRowIconsBinding binding = new NotificationSettingRowIconsBinding(null, view,
                        firstTextView, secondTextView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 190: {
                if (!"layout/notification_setting_row_info_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_info is invalid. Received: "));
                }
                Object includes = NotificationSettingRowInfoBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowInfoBinding.includes,
                        NotificationSettingRowInfoBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowInfoBinding binding = new NotificationSettingRowInfoBinding(null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 191: {
                if (!"layout/notification_setting_row_like_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_like is invalid. Received: "));
                }
                Object includes = NotificationSettingRowLikeBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowLikeBinding.includes,
                        NotificationSettingRowLikeBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowLikeBinding binding = new NotificationSettingRowLikeBinding(null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 192: {
                if (!"layout/notification_setting_row_mention_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_mention is invalid. Received: "));
                }
                Object includes = NotificationSettingRowMentionBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowMentionBinding.includes,
                        NotificationSettingRowMentionBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowMentionBinding binding = new NotificationSettingRowMentionBinding(null, view,
                        toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 193: {
                if (!"layout/notification_setting_row_others_answer_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_others_answer is invalid. Received: "));
                }
                Object includes = NotificationSettingRowOthersAnswerBinding.includes;
                // The count 4 covers indices 0 to 3. The included row is index 1, and the text
                // views are at 2 and 3.
                Object[] bindings = ViewDataBinding.k(view, 4, NotificationSettingRowOthersAnswerBinding.includes,
                        NotificationSettingRowOthersAnswerBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[3];
                TextView secondTextView = (TextView) bindings[2];
                NotificationSettingRowOthersAnswerBinding binding = new NotificationSettingRowOthersAnswerBinding(null,
                        view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 194: {
                if (!"layout/notification_setting_row_please_respond_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_please_respond is invalid. Received: "));
                }
                Object includes = NotificationSettingRowPleaseRespondBinding.includes;
                // The count 4 covers indices 0 to 3. The included switch row is index 1.
                Object[] bindings = ViewDataBinding.k(view, 4, NotificationSettingRowPleaseRespondBinding.includes,
                        NotificationSettingRowPleaseRespondBinding.viewsWithIds);
                IncludedSwitchRowBinding switchRow = (IncludedSwitchRowBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowPleaseRespondBinding binding = new NotificationSettingRowPleaseRespondBinding(null,
                        view, switchRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.switchRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 195: {
                if (!"layout/notification_setting_row_questioners_answer_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_questioners_answer is invalid. Received: "));
                }
                Object includes = NotificationSettingRowQuestionersAnswerBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 4, NotificationSettingRowQuestionersAnswerBinding.includes,
                        NotificationSettingRowQuestionersAnswerBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowQuestionersAnswerBinding binding = new NotificationSettingRowQuestionersAnswerBinding(
                        null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 196: {
                if (!"layout/notification_setting_row_quick_points_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_quick_points is invalid. Received: "));
                }
                Object includes = NotificationSettingRowQuickPointsBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowQuickPointsBinding.includes,
                        NotificationSettingRowQuickPointsBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowQuickPointsBinding binding = new NotificationSettingRowQuickPointsBinding(null,
                        view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 197: {
                if (!"layout/notification_setting_row_remind_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_remind is invalid. Received: "));
                }
                Object includes = NotificationSettingRowRemindBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 4, NotificationSettingRowRemindBinding.includes,
                        NotificationSettingRowRemindBinding.viewsWithIds);
                IncludedSwitchRowBinding switchRow = (IncludedSwitchRowBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowRemindBinding binding = new NotificationSettingRowRemindBinding(null, view,
                        switchRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.switchRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 198: {
                if (!"layout/notification_setting_row_repay_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_repay is invalid. Received: "));
                }
                Object includes = NotificationSettingRowRepayBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 4, NotificationSettingRowRepayBinding.includes,
                        NotificationSettingRowRepayBinding.viewsWithIds);
                IncludedSwitchRowBinding switchRow = (IncludedSwitchRowBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowRepayBinding binding = new NotificationSettingRowRepayBinding(null, view,
                        switchRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.switchRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 199: {
                if (!"layout/notification_setting_row_vote_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for notification_setting_row_vote is invalid. Received: "));
                }
                Object includes = NotificationSettingRowVoteBinding.includes;
                Object[] bindings = ViewDataBinding.k(view, 3, NotificationSettingRowVoteBinding.includes,
                        NotificationSettingRowVoteBinding.viewsWithIds);
                IncludedToggleRowBinding toggleRow = (IncludedToggleRowBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowVoteBinding binding = new NotificationSettingRowVoteBinding(null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.toggleRow;
                if (included != null) {
                    included.mContainingBinding = binding;
                }
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
            case 200: {
                if (!"layout/poll_results_row_chooser_native_0".equals(tag)) {
                    throw new IllegalArgumentException(a_2.l(tag, "The tag for poll_results_row_chooser_native is invalid. Received: "));
                }
                Object viewsWithIds = PollResultsRowChooserNativeBinding.viewsWithIds;
                // The count 5 covers indices 0 to 4, with the LinearLayout root at index 0.
                Object[] bindings = ViewDataBinding.k(view, 5, null, PollResultsRowChooserNativeBinding.viewsWithIds);
                TextView firstTextView = (TextView) bindings[3];
                RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
                TextView secondTextView = (TextView) bindings[4];
                View childView = (View) bindings[1];
                // The constructor takes the text views at indices 3 and 4, then the child view at
                // index 1.
                PollResultsRowChooserNativeBinding binding = new PollResultsRowChooserNativeBinding(null, view,
                        firstTextView, secondTextView, childView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.setRootTag(view);
                binding.invalidateAll();
                return binding;
            }
        }
        // Reached only when no case matched. Each case above returns or throws and never falls
        // through to the next.
        return null;
    }
}
