package com.bratetra.alrovio;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.lottie.LottieAnimationView;
import com.bratetra.alrovio.databinding.FragmentCoinBillingBinding;
import com.bratetra.alrovio.databinding.FragmentEmailSignInBinding;
import com.bratetra.alrovio.databinding.LayoutMailToSupportBinding;
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding;
import com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding;
import com.bratetra.alrovio.ui.billing.SubsPlanView;
import com.bratetra.alrovio.ui.camera.AutoFitTextureView;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView;
import com.bratetra.alrovio.ui.search.SearchForm;
import com.bratetra.alrovio.util.CustomSwipeRefreshLayout;
import com.bratetra.alrovio.util.RecyclerViewFastScroller;
import com.bratetra.alrovio.util.Tooltip;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;
import com.bratetra.alrovio.util.customView.AudioPlayerView;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;
import com.bratetra.alrovio.util.customView.CheckableImage;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;
import com.bratetra.alrovio.util.customView.HomeTabView;
import com.bratetra.alrovio.util.customView.ImageOrVideoView;
import com.bratetra.alrovio.util.customView.MaskLayout;
import com.bratetra.alrovio.util.customView.RecyclerTabLayout;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TicketCountTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UseTicketOptionView;
import com.bratetra.alrovio.util.customView.UserNameTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shamanland.fonticon.FontIconButton;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import app.binding.AccountSettingBinding;
import app.binding.ActivationEmailBinding;
import app.binding.AddButtonBinding;
import app.binding.AlertDialogBinding2;
import app.binding.AnswerEditBinding;
import app.binding.AnswerEditBinding2;
import app.binding.AnswerSendBinding;
import app.binding.AppBarBinding;
import app.binding.BlockedUserItemBinding;
import app.binding.CameraVideoBinding;
import app.binding.ChangeMailBinding;
import app.binding.ChangePasswordBinding;
import app.binding.CommentItemBinding;
import app.binding.CountryBinding;
import app.binding.DeletableItemBinding;
import app.binding.DialogBinding;
import app.binding.DialogConfirmBinding;
import app.binding.DialogMessageBinding;
import app.binding.DialogReviewBinding;
import app.binding.EmailPermissionBinding;
import app.binding.EmptyBinding2;
import app.binding.ErrorRetryBinding;
import app.binding.FeedFilterBinding;
import app.binding.FeedFilterBinding3;
import app.binding.FollowUserSettingBinding;
import app.binding.GiftDialogBinding;
import app.binding.GiftDialogBinding2;
import app.binding.GifterBinding;
import app.binding.HeroBannerBinding;
import app.binding.HeroImageBinding;
import app.binding.HomeTabBinding;
import app.binding.IconSpBinding;
import app.binding.IconsBinding;
import app.binding.LanguageRowBinding;
import app.binding.LevelUpBinding;
import app.binding.LikeDislikeBinding;
import app.binding.MainHomeBinding;
import app.binding.MessageDialogBinding;
import app.binding.NotificationSettingBinding;
import app.binding.NotificationSettingBinding2;
import app.binding.NotificationSettingBinding4;
import app.binding.NotificationSettingBinding5;
import app.binding.NotificationSettingBindingImpl;
import app.binding.NotificationSettingRowBinding;
import app.binding.NotificationSettingRowBinding2;
import app.binding.NotificationSettingRowIconBinding;
import app.binding.NotificationSettingRowIconsBinding;
import app.binding.NotificationSettingRowIconsBinding2;
import app.binding.NotificationSettingRowsBinding;
import app.binding.NotificationSettingsBinding;
import app.binding.NotificationSettingsBinding2;
import app.binding.NotificationSettingsBindingImpl;
import app.binding.PlayerImagesBinding;
import app.binding.RecyclerProgressBinding2;
import app.binding.RowCorrectionLineBinding;
import app.binding.SettingInfoBinding;
import app.binding.SingleViewBinding;
import app.binding.SuggestionItemBinding;
import app.binding.TabItemBinding;
import app.binding.TabTitleBinding;
import app.binding.TextItemBinding;
import app.binding.ToolbarActivityBinding;
import app.binding.ToolbarBinding10;
import app.binding.ToolbarRecyclerFastScrollBindingImpl;
import app.binding.TranslationResultBinding2;
import app.binding.TriangleTextAreaBinding;
import app.binding.TwoTextBinding3;
import app.binding.UnfoldedFeedBinding;
import app.binding.VoteSettingBinding;
import app.databinding.ItemSymeRoLanguageSelectorBinding;
import binding.DialogQuestionPostPriorityTicketCampaignBinding;
import bindings.FragmentProfileBinding;
import databinding.AnnouncementWebViewBinding;
import databinding.ActivityActivationEmailBinding;
import databinding.ActivityBillingBinding;
import app.binding.LayoutToolbarBinding;
import app.binding.ToolbarFragmentBinding;
import databinding.ActivityCountrySelectorBinding;
import databinding.ActivityDiamondBinding;
import databinding.ActivityListErrorBinding;
import databinding.ActivityFollowListBinding;
import databinding.ActivityImageDetailBinding;
import databinding.ActivityLevelSelectorBinding;
import databinding.ActivityListEmptyBinding;
import databinding.ActivityLoggedoutBinding;
import databinding.ActivityLpTestBinding;
import databinding.MaintenanceBinding;
import databinding.ActivityPollResultsBinding;
import databinding.ActivityProfileBinding;
import databinding.ActivityProfileEditBinding;
import databinding.ActivityQuestionCreateBinding;
import app.binding.QaDetailBinding;
import databinding.ActivityQuestionEditBinding;
import databinding.SearchLanguageSelectorBinding;
import databinding.ActivitySendGiftBinding;
import databinding.ActivitySettingsBinding;
import databinding.ActivitySignInBinding;
import app.binding.ToolbarRecyclerBindingImpl;
import app.binding.ViewPagerBinding2Impl;
import com.bratetra.alrovio.databinding.ActivityUserQablistBinding;
import databinding.ActivityVideoplayBinding;
import databinding.WebViewBinding;
import databinding.InstantProfileCountryBinding;
import databinding.BlockUsersBinding;
import databinding.YourCountryRowBinding;
import app.binding.UserItemBinding2;
import databinding.DialogAboutAiCreditBinding;
import databinding.DialogAboutFreeTicketBinding;
import databinding.DialogAboutGiftBinding;
import com.bratetra.alrovio.databinding.DialogAdCloseBinding;
import databinding.DialogBottomSheetAnswerFeedbackBinding;
import app.binding.CoinSendFragmentBinding;
import databinding.DialogBottomSheetGiftersBinding;
import databinding.DialogTranslationBinding;
import databinding.DialogBottomSheetWithListBinding;
import databinding.DialogCommonCenteredWithRoundedButtonBinding;
import databinding.DialogConfirmDisagreeBinding;
import app.binding.DeleteAccountBindingImpl;
import databinding.DialogDisagreeDescriptionBinding;
import databinding.DialogFinishAllTutorialV3Binding;
import databinding.DialogFinishAskingTutorialV3Binding;
import databinding.DialogForcePremium1WeekAdBinding;
import databinding.DialogFullscreenWelroDorBinding;
import databinding.DialogGiftSentBinding;
import databinding.InstantProfileBinding;
import databinding.DialogNotPermittedAnswerBinding;
import app.binding.DialogBindingImpl;
import com.bratetra.alrovio.databinding.DialogPointAnimationBinding;
import databinding.PremiumOneMonthAdBinding;
import app.binding.PremiumTrialBinding;
import databinding.DialogPremiumNewYearCampaignBinding;
import app.binding.DialogPremiumStayAtHomeCampaignBinding;
import app.binding.PlanDialogBinding;
import databinding.DialogPriorityTicketDescriptionBinding;
import app.binding.RecyclerBinding;
import app.binding.PremiumPurchaseBinding;
import app.binding.ChoiceKeywordBinding;
import databinding.DialogQuestionPostCampaignBinding;
import databinding.DialogQuestionTutorialHintBinding;
import com.bratetra.alrovio.databinding.DialogQuickPointsDescriptionBinding;
import app.binding.AlertDialogBinding;
import databinding.DialogRequiredPremiumOrCoinBinding;
import databinding.DialogResponseRateDescriptionBinding;
import com.bratetra.alrovio.databinding.DialogSurveyRequestBinding;
import app.binding.OkCancelDialogBinding;
import databinding.DialogTrialCampaignChoiceQuestionBinding;
import databinding.DialogTrialCancelConfirmBinding;
import app.binding.ConditionalVisibilityBinding;
import app.binding.EmptyMainBinding;
import app.binding.EmptyStateBinding2;
import app.binding.EmptyStateBinding3;
import app.binding.PointsBinding;
import databinding.FeedQuestionBinding;
import databinding.FilterDetailViewBinding;
import databinding.FilterToolbarViewBinding;
import com.bratetra.alrovio.databinding.FragmentActivityListBinding;
import databinding.FragmentActivityTabBinding;
import databinding.FragmentBillingBinding;
import databinding.FragmentBookmarkBinding;
import databinding.FragmentChangeMailAddressBinding;
import app.binding.PasswordChangeBinding;
import databinding.FragmentCoinBinding;
import databinding.FragmentDeleteAccountConfirmationBinding;
import com.bratetra.alrovio.databinding.FragmentDiamondBinding;
import com.bratetra.alrovio.databinding.FragmentDiamondPaypalBinding;
import databinding.FragmentDisagreesBinding;
import databinding.FragmentFeedBinding;
import databinding.FragmentFollowListBinding;
import databinding.FragmentGiftListBinding;
import com.bratetra.alrovio.databinding.FragmentHomeBinding;
import databinding.FragmentIxbeVoSelectBinding;
import databinding.FragmentLikeBinding;
import databinding.FragmentLoggedOutHomeBinding;
import app.binding.FragmentNotHelpfulDetailOptionsBinding;
import databinding.FragmentPlusButtonBinding;
import databinding.FragmentPremiumSettingBinding;
import databinding.FragmentProfileEditHeaderBinding;
import databinding.FragmentProfileEditInterestedCountryBinding;
import databinding.FragmentProfileEditIxbeVoBinding;
import databinding.FragmentProfileEditNativeLanguageBinding;
import databinding.ProfileEditSelfIntroduceBinding;
import databinding.FragmentProfileEditYourCountryBinding;
import databinding.FragmentQuestionCreateBinding;
import databinding.ComposeBinding;
import databinding.FragmentResidenceSettingsBinding;
import databinding.FragmentSearchBinding;
import databinding.FragmentSearchResultTabBinding;
import app.binding.PostEditorBinding;
import app.binding.AbstractAudioThumbnailBinding;
import app.binding.SettingsBinding;
import databinding.FragmentSettingsOthersBinding;
import app.binding.SignInBinding;
import databinding.FragmentSignUp1Rev2Binding;
import databinding.FragmentSignUp3Binding;
import app.binding.FragmentSignUpLanguageEditBinding;
import databinding.FragmentSignUpNativeLanguageSelectBinding;
import databinding.FragmentSocialSignInBinding;
import databinding.TemplateSelectBinding;
import app.binding.TutorialBinding2;
import databinding.FragmentUnansweredFeedBinding;
import app.binding.UserListBinding;
import app.binding.RelativeContainerBinding;
import databinding.IncludedLanguageSelectorBinding;
import databinding.SignUpNativeLanguageItemBinding;
import databinding.ItemLiveStreamFollowBinding;
import app.binding.BasicBinding;
import app.binding.InterestedCountryItemBinding;
import app.binding.TranslationResultBinding;
import databinding.CountrySelectorItemBinding;
import app.binding.HeaderHelpBinding;
import app.binding.TransliterationBinding;
import databinding.ItemUserFeedbackBinding;
import databinding.LanguageSpinnerBinding;
import databinding.LaunchErrorBinding;
import app.binding.InquiryBinding2;
import app.binding.PlainTextBinding;
import app.binding.QuestionUserBinding;
import app.binding.MongasamaDialogBindingImpl;
import app.binding.LevelItemBindingImpl;
import databinding.OneLineEditTextBinding;
import app.binding.AbstractTitleBinding;
import bindings.ProfileHeaderBinding;
import databinding.ProfileItemBinding;
import databinding.ProfileNativeLanguageFormBinding;
import com.bratetra.alrovio.databinding.QuestionComposeAttachmentBinding;
import databinding.AttachmentViewHolder;
import databinding.QuestionComposeLanguageSelectButtonBinding;
import app.binding.QuestionTitleBinding2;
import app.binding.QuestionItemBinding2;
import app.binding.SignupTutorialAskBinding;
import app.binding.ItemQuestionBinding;
import app.binding.QuestionContentBinding;
import app.binding.QuestionIconBinding;
import app.binding.QuestionTitleBinding3;
import app.binding.QuestionTitleBinding;
import app.binding.QuestionTitleBinding4;
import app.binding.QuestionTitleBinding5;
import app.binding.QuestionPremiumBindingImpl;
import databinding.QuestionComposeAttachmentBarBinding;
import databinding.QuestionEditToolbarBinding;
import databinding.QuestionComposeAttachmentsBinding;
import databinding.QuestionHolder;
import app.binding.VideoButtonsBinding;
import databinding.QuestionsRowBinding;
import databinding.QuestionsRowContentBinding;
import app.binding.AdLayoutBinding;
import app.binding.NotificationItemBinding;
import databinding.RowBlockListHeaderBinding;
import databinding.RowBookmarkBinding;
import databinding.RowCoinBillingBinding;
import databinding.RowCoinHistoryBinding;
import app.binding.ColumnStartBinding;
import app.binding.PremiumUserBinding;
import app.binding.SimpleBinding;
import app.binding.AdCardBinding;
import databinding.FeedQuestionBinding;
import databinding.RowFoldedFeedQuestionBinding;
import app.binding.UserGiftBinding;
import app.binding.DividerLanguageBinding;
import app.binding.OnboardingBinding;
import app.binding.ImageTextItemBinding;
import app.binding.DividerTitleBinding;
import app.binding.AnswerCountBinding;
import databinding.RowLpHeroBinding;
import app.binding.TitleImageBinding;
import app.binding.PlaceholderBinding2;
import app.binding.PaymentScheduleBinding;
import app.binding.PlanSelectorBinding;
import app.binding.SingleViewBinding;
import app.binding.QaBinding;
import app.binding.SingleViewBinding;
import app.binding.UserCardsBinding;
import app.binding.UserProfilesBinding;
import databinding.RowMenuItemBinding;
import databinding.NotHelpfulDetailOptionBinding;
import app.binding.UserChooserBinding;
import app.binding.VoteBinding;
import app.binding.EmptyBinding2;
import databinding.OptionRowBinding;
import databinding.RowProfileQualityPointBinding;
import app.binding.AnswerLayoutBinding;
import app.binding.QuestionDetailBinding;
import databinding.MenuItemBinding;
import databinding.PrevAnswerLoadBinding;
import app.binding.UseTicketBinding;
import app.binding.SingleViewBinding;
import databinding.RowSearchFormBinding;
import databinding.RowSearchResultBinding;
import databinding.ThankYouFeedbackBinding;
import app.binding.EmptyBinding2;
import app.binding.EmptyBinding2;
import databinding.RowSelectorCountryBindingImpl;
import app.binding.LanguageItemBinding;
import databinding.CampaignLeadBinding;
import app.binding.TicketInfoBinding;
import databinding.SearchFormBinding;
import databinding.SearchLanguageSectionTitleRowViewBindingImpl;
import databinding.SearchResultTabHeaderBinding;
import databinding.ViewSearchLanguageSelectorBinding;
import app.binding.FooterTranslateBinding;
import app.binding.DeleteAccountBinding;
import app.binding.PremiumTicketsBinding;
import app.binding.TranslationCountItemBinding;
import app.binding.TranslationTimeBinding;
import app.binding.TicketsBinding;
import app.binding.SettingsLabelBinding;
import app.binding.SettingsLicenseBinding;
import app.binding.PrivacyPolicyBinding;
import app.binding.BugReportSettingBinding;
import app.binding.UserAgreementBinding;
import app.binding.SettingsTermsBinding;
import app.binding.PremiumCancellationBinding;
import app.binding.PremiumInformationBinding;
import app.binding.PremiumInfoBinding;
import app.binding.AccountSettingsBinding;
import app.binding.CoinSettingBinding;
import app.binding.ContactSettingBinding;
import app.binding.DiamondBinding;
import app.binding.HelpSettingBinding;
import app.binding.SettingsHiringBinding;
import app.binding.NotificationSettingBinding3;
import app.binding.OthersSettingBinding;
import app.binding.PremiumRowBinding;
import app.binding.SettingsVersionBinding;
import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding3;
import databinding.SettingTicketsViewBinding;
import app.binding.TwoLinearBinding;
import app.binding.ConstraintTextBinding;
import app.binding.DualLinearLayoutBase;
import app.binding.InfoRowBaseBinding;
import app.binding.TextBinding;
import app.binding.ListFooterBinding;
import app.binding.SectionHeaderBinding;
import app.binding.ListContainerBinding;
import app.binding.LinearContainerBinding2;
import app.binding.SingleTextBinding2;
import databinding.StickerItemRecyclerRowBinding;
import databinding.StickyHeaderViewBinding;
import databinding.SubsPlanBinding;
import databinding.TemplateSelectFooterBinding;
import databinding.TemplateSelectHeaderBinding;
import databinding.TemplateSelectOptionBinding;
import databinding.TermsAndPolicyBinding;
import databinding.TextToolTipBinding;
import databinding.TextviewRemainingDateTimeBinding;
import databinding.ThreeLinesEditTextBinding;
import app.binding.TicketOptionBinding;
import databinding.TranslationTicketBinding;
import databinding.ViewActivityTabBinding;
import app.binding.AudioPlayerBinding;
import app.binding.ErrorRetryBindingImpl;
import app.binding.FollowCountBindingImpl;
import databinding.GiftItemBinding;
import app.binding.ShimmerMediaBinding;
import app.binding.MediaAttachmentBinding;
import app.binding.TranslationBinding;
import databinding.ViewQuestionDetailTranslationOrTransliterationBinding;
import databinding.ViewSearchTabNormalBinding;
import databinding.ViewSearchTabPremiumBinding;
import ri.ActivityCallback;

/**
 * This class adds no instance fields of its own here, so every instance reads the one static
 * table. The table is filled once, when the class is initialized.
 *
 * Maps a layout id and its root view to the generated binding of that layout,
 * after checking that the root view carries the expected layout tag.
 *
 * Maps layout indexes 51 through 100 to binding objects. Every branch checks the tag before
 * touching any child view, so a view from a different layout fails with IllegalArgumentException
 * before any cast can fail.
 *
 * Maps a local layout id to the generated binding for its layout. Each branch first compares the
 * view's tag with the expected "layout/<name>_0" string. It then either passes the view straight
 * to the binding's constructor, or fills a slot array with ViewDataBinding.mapBindings and wires the
 * result here.
 *
 * Maps numeric layout ids to binding objects. This part handles ids 151 to 200: one case per
 * layout, each guarded by its own tag string and returning a fully wired binding.
 *
 * Maps layout ids to their bindings. This part covers ids 201 to 250, and each id is tied to
 * exactly one layout tag string.
 *
 * Builds the binding object for an inflated view from its layout id, after checking that the
 * view's tag names the expected layout. getLayoutId maps a layout tag back to its id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource IDs to their index numbers.
    // The capacity of 342 only presizes the array. SparseIntArray.get returns 0 for a key that was
    // never put, so getDataBinder treats both absent layout ids and ids mapped to 0 as unknown.
    // Maps a layout id to an internal id from 1 to 342. The capacity of 342 matches the highest
    // internal id handled in getDataBinder, and SparseIntArray grows if more entries are put. The array is
    // public and static, so an entry put anywhere changes what getDataBinder returns.
    public static final SparseIntArray layoutIdToIndex = new SparseIntArray(342);

    static {
        // Numbering starts at 1, not 0, because get(key) on a SparseIntArray returns 0 for a key
        // that was never put. That keeps 0 free to mean "this layout has no entry". Each value is
        // the layout's position in alphabetical order of resource names; for example,
        // activity_home is the 16th name, so it gets 16. Inserting a layout in the middle keeps
        // that rule only if every later value moves up by one, and any code that branches on these
        // numbers has to move with it. Keys are R.layout ids, which the build tools generate per
        // build, so the table is built from the R fields at runtime rather than from literal ids.
        // SparseIntArray keeps its keys sorted by id whatever the insertion order, so only the
        // values carry the alphabetical order. A second put with an existing key overwrites the
        // earlier value, leaving one number with no layout. Two layouts given the same value could
        // not be told apart by whatever reads the value back.
        layoutIdToIndex.put(R.layout.activity_account_setting, 1);
        layoutIdToIndex.put(R.layout.activity_activation_email, 2);
        layoutIdToIndex.put(R.layout.activity_announcement_web_view, 3);
        layoutIdToIndex.put(R.layout.activity_answer_edit, 4);
        layoutIdToIndex.put(R.layout.activity_billing, 5);
        layoutIdToIndex.put(R.layout.activity_block_users, 6);
        layoutIdToIndex.put(R.layout.activity_bookmark, 7);
        layoutIdToIndex.put(R.layout.activity_camera, 8);
        layoutIdToIndex.put(R.layout.activity_change_mail_address, 9);
        layoutIdToIndex.put(R.layout.activity_change_password, 10);
        layoutIdToIndex.put(R.layout.activity_coin, 11);
        layoutIdToIndex.put(R.layout.activity_correction, 12);
        layoutIdToIndex.put(R.layout.activity_country_selector, 13);
        layoutIdToIndex.put(R.layout.activity_diamond, 14);
        layoutIdToIndex.put(R.layout.activity_follow_list, 15);
        layoutIdToIndex.put(R.layout.activity_home, 16);
        layoutIdToIndex.put(R.layout.activity_image_detail, 17);
        layoutIdToIndex.put(R.layout.activity_language_selector, 18);
        layoutIdToIndex.put(R.layout.activity_launch_error, 19);
        layoutIdToIndex.put(R.layout.activity_level_selector, 20);
        layoutIdToIndex.put(R.layout.activity_like_ddisagrees, 21);
        layoutIdToIndex.put(R.layout.activity_loggedout, 22);
        layoutIdToIndex.put(R.layout.activity_lp_test, 23);
        layoutIdToIndex.put(R.layout.activity_maintenance, 24);
        layoutIdToIndex.put(R.layout.activity_notification_setting, 25);
        layoutIdToIndex.put(R.layout.activity_poll_results, 26);
        layoutIdToIndex.put(R.layout.activity_premium_setting, 27);
        layoutIdToIndex.put(R.layout.activity_profile, 28);
        layoutIdToIndex.put(R.layout.activity_profile_edit, 29);
        layoutIdToIndex.put(R.layout.activity_question_composer_country_selector, 30);
        layoutIdToIndex.put(R.layout.activity_question_composer_language_selector, 31);
        layoutIdToIndex.put(R.layout.activity_question_create, 32);
        layoutIdToIndex.put(R.layout.activity_question_detail, 33);
        layoutIdToIndex.put(R.layout.activity_question_edit, 34);
        layoutIdToIndex.put(R.layout.activity_question_option, 35);
        layoutIdToIndex.put(R.layout.activity_search_language_selector, 36);
        layoutIdToIndex.put(R.layout.activity_send_gift, 37);
        layoutIdToIndex.put(R.layout.activity_settings, 38);
        layoutIdToIndex.put(R.layout.activity_signin, 39);
        layoutIdToIndex.put(R.layout.activity_tutorial, 40);
        layoutIdToIndex.put(R.layout.activity_user_qablist, 41);
        layoutIdToIndex.put(R.layout.activity_videoplay, 42);
        layoutIdToIndex.put(R.layout.activity_web_view, 43);
        // Here answer_ sorts after activity_ and before dialog_, so this single entry takes 44 and
        // the dialog entries start at 45. The order is purely alphabetical by name, not grouped by
        // kind of layout.
        layoutIdToIndex.put(R.layout.answer_edit_attachment, 44);
        // The dialog_ layouts occupy 45 through 97, which is 53 entries. Adding one more dialog
        // layout shifts every value from its position up to 342 by one.
        layoutIdToIndex.put(R.layout.dialog_about_ai_credit, 45);
        layoutIdToIndex.put(R.layout.dialog_about_free_ticket, 46);
        layoutIdToIndex.put(R.layout.dialog_about_gift, 47);
        layoutIdToIndex.put(R.layout.dialog_ad_close, 48);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_answer_feedback, 49);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_gift_selection, 50);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_gifters, 51);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_translation_or_transliteration, 52);
        layoutIdToIndex.put(R.layout.dialog_bottom_sheet_with_list, 53);
        layoutIdToIndex.put(R.layout.dialog_cancel_like_disagree_confirm, 54);
        layoutIdToIndex.put(R.layout.dialog_common_centered_with_rounded_button, 55);
        layoutIdToIndex.put(R.layout.dialog_confirm_disagree, 56);
        layoutIdToIndex.put(R.layout.dialog_delete_account_confirmation, 57);
        layoutIdToIndex.put(R.layout.dialog_disagree_description, 58);
        layoutIdToIndex.put(R.layout.dialog_email_permission_request, 59);
        layoutIdToIndex.put(R.layout.dialog_featured_answer_prompt, 60);
        layoutIdToIndex.put(R.layout.dialog_finish_all_tutorial_v3, 61);
        layoutIdToIndex.put(R.layout.dialog_finish_asking_tutorial_v3, 62);
        layoutIdToIndex.put(R.layout.dialog_force_premium_1_week_ad, 63);
        layoutIdToIndex.put(R.layout.dialog_fullscreen_premium_ad, 64);
        layoutIdToIndex.put(R.layout.dialog_gift_animation, 65);
        layoutIdToIndex.put(R.layout.dialog_gift_receive, 66);
        layoutIdToIndex.put(R.layout.dialog_gift_sent, 67);
        layoutIdToIndex.put(R.layout.dialog_instant_profile, 68);
        layoutIdToIndex.put(R.layout.dialog_level_up_animation, 69);
        layoutIdToIndex.put(R.layout.dialog_not_permitted_answer, 70);
        layoutIdToIndex.put(R.layout.dialog_permission_denied, 71);
        layoutIdToIndex.put(R.layout.dialog_permission_rationale, 72);
        layoutIdToIndex.put(R.layout.dialog_point_animation, 73);
        layoutIdToIndex.put(R.layout.dialog_premium_1_month_ad, 74);
        layoutIdToIndex.put(R.layout.dialog_premium_access_again_after_long_time_trial_1month, 75);
        layoutIdToIndex.put(R.layout.dialog_premium_cancel_confirm, 76);
        layoutIdToIndex.put(R.layout.dialog_premium_new_year_campaign, 77);
        layoutIdToIndex.put(R.layout.dialog_premium_stay_at_home_campaign, 78);
        layoutIdToIndex.put(R.layout.dialog_premium_trial_start, 79);
        layoutIdToIndex.put(R.layout.dialog_priority_ticket_description, 80);
        layoutIdToIndex.put(R.layout.dialog_profile_option, 81);
        layoutIdToIndex.put(R.layout.dialog_purchase_cancel, 82);
        layoutIdToIndex.put(R.layout.dialog_question_more_detail, 83);
        layoutIdToIndex.put(R.layout.dialog_question_post_campaign, 84);
        layoutIdToIndex.put(R.layout.dialog_question_post_priority_ticket_campaign, 85);
        layoutIdToIndex.put(R.layout.dialog_question_tutorial_hint, 86);
        layoutIdToIndex.put(R.layout.dialog_quick_points_description, 87);
        layoutIdToIndex.put(R.layout.dialog_registration_finish, 88);
        layoutIdToIndex.put(R.layout.dialog_required_premium_or_coin, 89);
        layoutIdToIndex.put(R.layout.dialog_response_rate_description, 90);
        layoutIdToIndex.put(R.layout.dialog_review_reminder, 91);
        layoutIdToIndex.put(R.layout.dialog_survey_request, 92);
        layoutIdToIndex.put(R.layout.dialog_ticket_boost, 93);
        layoutIdToIndex.put(R.layout.dialog_trial_campaign_choice_question, 94);
        layoutIdToIndex.put(R.layout.dialog_trial_cancel_confirm, 95);
        layoutIdToIndex.put(R.layout.dialog_version_up, 96);
        layoutIdToIndex.put(R.layout.dialog_vote_totals_info, 97);
        layoutIdToIndex.put(R.layout.empty_disagrees_view, 98);
        layoutIdToIndex.put(R.layout.empty_likes_view, 99);
        layoutIdToIndex.put(R.layout.empty_view, 100);
        layoutIdToIndex.put(R.layout.empty_view_activities, 101);
        layoutIdToIndex.put(R.layout.feed_header, 102);
        layoutIdToIndex.put(R.layout.filter_detail_view, 103);
        layoutIdToIndex.put(R.layout.filter_toolbar_view, 104);
        // The fragment_ layouts occupy 105 through 163, which is 59 entries. An activity_ layout
        // and its fragment_ counterpart get unrelated numbers, e.g. 1 and 105 for account_setting.
        layoutIdToIndex.put(R.layout.fragment_account_setting, 105);
        layoutIdToIndex.put(R.layout.fragment_activation_email, 106);
        layoutIdToIndex.put(R.layout.fragment_activity_list, 107);
        layoutIdToIndex.put(R.layout.fragment_activity_tab, 108);
        layoutIdToIndex.put(R.layout.fragment_answer_edit, 109);
        layoutIdToIndex.put(R.layout.fragment_billing, 110);
        layoutIdToIndex.put(R.layout.fragment_block_users, 111);
        layoutIdToIndex.put(R.layout.fragment_bookmark, 112);
        layoutIdToIndex.put(R.layout.fragment_change_mail_address, 113);
        layoutIdToIndex.put(R.layout.fragment_change_password, 114);
        layoutIdToIndex.put(R.layout.fragment_coin, 115);
        layoutIdToIndex.put(R.layout.fragment_coin_billing, 116);
        layoutIdToIndex.put(R.layout.fragment_delete_account_confirmation, 117);
        layoutIdToIndex.put(R.layout.fragment_diamond, 118);
        layoutIdToIndex.put(R.layout.fragment_diamond_paypal, 119);
        layoutIdToIndex.put(R.layout.fragment_disagrees, 120);
        layoutIdToIndex.put(R.layout.fragment_email_sign_in, 121);
        layoutIdToIndex.put(R.layout.fragment_feed, 122);
        layoutIdToIndex.put(R.layout.fragment_filter_select_dialog, 123);
        layoutIdToIndex.put(R.layout.fragment_follow_list, 124);
        layoutIdToIndex.put(R.layout.fragment_gift_list, 125);
        layoutIdToIndex.put(R.layout.fragment_home, 126);
        layoutIdToIndex.put(R.layout.fragment_like, 127);
        layoutIdToIndex.put(R.layout.fragment_logged_out_home, 128);
        layoutIdToIndex.put(R.layout.fragment_not_helpful_detail_options, 129);
        layoutIdToIndex.put(R.layout.fragment_notification_setting, 130);
        layoutIdToIndex.put(R.layout.fragment_plus_button, 131);
        layoutIdToIndex.put(R.layout.fragment_poll_results, 132);
        layoutIdToIndex.put(R.layout.fragment_premium_setting, 133);
        layoutIdToIndex.put(R.layout.fragment_profile, 134);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_header, 135);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_interested_country, 136);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_native_language, 137);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_self_introduce, 138);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_study_language, 139);
        layoutIdToIndex.put(R.layout.fragment_profile_edit_your_country, 140);
        layoutIdToIndex.put(R.layout.fragment_question_create, 141);
        layoutIdToIndex.put(R.layout.fragment_question_detail, 142);
        layoutIdToIndex.put(R.layout.fragment_question_edit, 143);
        layoutIdToIndex.put(R.layout.fragment_question_option, 144);
        layoutIdToIndex.put(R.layout.fragment_residence_settings, 145);
        layoutIdToIndex.put(R.layout.fragment_search, 146);
        layoutIdToIndex.put(R.layout.fragment_search_result_tab, 147);
        layoutIdToIndex.put(R.layout.fragment_search_result_tab_premium_banner, 148);
        layoutIdToIndex.put(R.layout.fragment_settings, 149);
        layoutIdToIndex.put(R.layout.fragment_settings_contact, 150);
        layoutIdToIndex.put(R.layout.fragment_settings_others, 151);
        layoutIdToIndex.put(R.layout.fragment_sign_in, 152);
        layoutIdToIndex.put(R.layout.fragment_sign_up_1_rev2, 153);
        layoutIdToIndex.put(R.layout.fragment_sign_up_3, 154);
        layoutIdToIndex.put(R.layout.fragment_sign_up_language_edit, 155);
        layoutIdToIndex.put(R.layout.fragment_sign_up_native_language_select, 156);
        layoutIdToIndex.put(R.layout.fragment_social_sign_in, 157);
        layoutIdToIndex.put(R.layout.fragment_study_language_select, 158);
        layoutIdToIndex.put(R.layout.fragment_template_select, 159);
        layoutIdToIndex.put(R.layout.fragment_tutorial1, 160);
        layoutIdToIndex.put(R.layout.fragment_unanswered_feed, 161);
        layoutIdToIndex.put(R.layout.fragment_unfolded_feed, 162);
        layoutIdToIndex.put(R.layout.fragment_user_qab, 163);
        // Each R.layout field name follows a file under res/layout, so renaming or removing a
        // layout file makes its line here fail to compile. The name on the line must match the
        // file name exactly as spelled.
        layoutIdToIndex.put(R.layout.item_live_stream_follow, 164);
        layoutIdToIndex.put(R.layout.item_live_stream_loading, 165);
        layoutIdToIndex.put(R.layout.item_profile_edit_interested_country, 166);
        layoutIdToIndex.put(R.layout.item_question_composer_country_selector, 167);
        layoutIdToIndex.put(R.layout.item_question_composer_language_selector, 168);
        layoutIdToIndex.put(R.layout.item_question_composer_selector_header, 169);
        // The notification_setting_row_ layouts run from 183 to 199 in alphabetical order of their
        // suffixes, not in the order the rows may appear on screen.
        layoutIdToIndex.put(R.layout.item_question_detail_translation, 170);
        layoutIdToIndex.put(R.layout.item_question_detail_transliteration, 171);
        layoutIdToIndex.put(R.layout.item_user_feedback, 172);
        layoutIdToIndex.put(R.layout.layout_activation_email, 173);
        layoutIdToIndex.put(R.layout.layout_feed_tab_label, 174);
        layoutIdToIndex.put(R.layout.layout_feed_tab_plus, 175);
        layoutIdToIndex.put(R.layout.layout_feed_tab_view, 176);
        layoutIdToIndex.put(R.layout.layout_mail_to_support, 177);
        layoutIdToIndex.put(R.layout.layout_quick_point_label, 178);
        layoutIdToIndex.put(R.layout.layout_thank_you_for_feedback, 179);
        layoutIdToIndex.put(R.layout.layout_user_name, 180);
        layoutIdToIndex.put(R.layout.level_discription_dialog, 181);
        layoutIdToIndex.put(R.layout.list_row_language_level, 182);
        layoutIdToIndex.put(R.layout.notification_setting_row_ai_answer, 183);
        layoutIdToIndex.put(R.layout.notification_setting_row_answer, 184);
        layoutIdToIndex.put(R.layout.notification_setting_row_featured_answer, 185);
        layoutIdToIndex.put(R.layout.notification_setting_row_follow_user_question, 186);
        layoutIdToIndex.put(R.layout.notification_setting_row_gift_received, 187);
        layoutIdToIndex.put(R.layout.notification_setting_row_icon, 188);
        layoutIdToIndex.put(R.layout.notification_setting_row_icons, 189);
        layoutIdToIndex.put(R.layout.notification_setting_row_info, 190);
        layoutIdToIndex.put(R.layout.notification_setting_row_like, 191);
        layoutIdToIndex.put(R.layout.notification_setting_row_mention, 192);
        layoutIdToIndex.put(R.layout.notification_setting_row_others_answer, 193);
        layoutIdToIndex.put(R.layout.notification_setting_row_please_respond, 194);
        layoutIdToIndex.put(R.layout.notification_setting_row_questioners_answer, 195);
        layoutIdToIndex.put(R.layout.notification_setting_row_quick_points, 196);
        layoutIdToIndex.put(R.layout.notification_setting_row_remind, 197);
        layoutIdToIndex.put(R.layout.notification_setting_row_repay, 198);
        layoutIdToIndex.put(R.layout.notification_setting_row_vote, 199);
        layoutIdToIndex.put(R.layout.poll_results_row_chooser_native, 200);
        layoutIdToIndex.put(R.layout.profile_header, 201);
        layoutIdToIndex.put(R.layout.profile_native_language_form, 202);
        layoutIdToIndex.put(R.layout.profile_study_language_form, 203);
        layoutIdToIndex.put(R.layout.question_compose_attachment, 204);
        layoutIdToIndex.put(R.layout.question_compose_edittext_one_line, 205);
        layoutIdToIndex.put(R.layout.question_compose_edittext_three_lines, 206);
        layoutIdToIndex.put(R.layout.question_compose_edittext_with_delete, 207);
        layoutIdToIndex.put(R.layout.question_compose_language_select_button, 208);
        layoutIdToIndex.put(R.layout.question_compose_language_select_spinner, 209);
        layoutIdToIndex.put(R.layout.question_compose_pronunciation_row_1_which, 210);
        layoutIdToIndex.put(R.layout.question_compose_pronunciation_row_2_sound, 211);
        layoutIdToIndex.put(R.layout.question_compose_row_0_tutorial, 212);
        layoutIdToIndex.put(R.layout.question_compose_row_1_what, 213);
        layoutIdToIndex.put(R.layout.question_compose_row_2_which, 214);
        layoutIdToIndex.put(R.layout.question_compose_row_3_mean, 215);
        layoutIdToIndex.put(R.layout.question_compose_row_4_how, 216);
        layoutIdToIndex.put(R.layout.question_compose_row_5_example, 217);
        layoutIdToIndex.put(R.layout.question_compose_row_6_free, 218);
        layoutIdToIndex.put(R.layout.question_compose_row_7_country, 219);
        layoutIdToIndex.put(R.layout.question_compose_row_8_diary, 220);
        layoutIdToIndex.put(R.layout.question_compose_text_view, 221);
        layoutIdToIndex.put(R.layout.question_detail_provide_answer, 222);
        layoutIdToIndex.put(R.layout.question_multi_media_view, 223);
        layoutIdToIndex.put(R.layout.questions_row, 224);
        layoutIdToIndex.put(R.layout.recycler_row_suggestion, 225);
        layoutIdToIndex.put(R.layout.recycler_row_suggestion_header, 226);
        // The row_ layouts span 227 through 291, which is 65 entries, the largest single prefix in
        // the table. A new row_ layout shifts everything from its position through 342.
        layoutIdToIndex.put(R.layout.row_activity, 227);
        layoutIdToIndex.put(R.layout.row_ad_area, 228);
        layoutIdToIndex.put(R.layout.row_announcement, 229);
        layoutIdToIndex.put(R.layout.row_block_list_header, 230);
        layoutIdToIndex.put(R.layout.row_block_user, 231);
        layoutIdToIndex.put(R.layout.row_bookmark, 232);
        layoutIdToIndex.put(R.layout.row_coin_billing, 233);
        layoutIdToIndex.put(R.layout.row_coin_history, 234);
        layoutIdToIndex.put(R.layout.row_comparison_table_header, 235);
        layoutIdToIndex.put(R.layout.row_comparison_table_row, 236);
        layoutIdToIndex.put(R.layout.row_correction_line, 237);
        layoutIdToIndex.put(R.layout.row_divider, 238);
        layoutIdToIndex.put(R.layout.row_feed_introduce_premium_native_ad, 239);
        layoutIdToIndex.put(R.layout.row_feed_question, 240);
        layoutIdToIndex.put(R.layout.row_folded_feed_question, 241);
        layoutIdToIndex.put(R.layout.row_footer, 242);
        layoutIdToIndex.put(R.layout.row_giftes, 243);
        layoutIdToIndex.put(R.layout.row_language_selector, 244);
        layoutIdToIndex.put(R.layout.row_lp_ai_answer_header, 245);
        layoutIdToIndex.put(R.layout.row_lp_feature, 246);
        layoutIdToIndex.put(R.layout.row_lp_feature_header, 247);
        layoutIdToIndex.put(R.layout.row_lp_feature_image, 248);
        layoutIdToIndex.put(R.layout.row_lp_graph, 249);
        layoutIdToIndex.put(R.layout.row_lp_hero, 250);
        layoutIdToIndex.put(R.layout.row_lp_new_feature, 251);
        layoutIdToIndex.put(R.layout.row_lp_new_hero, 252);
        layoutIdToIndex.put(R.layout.row_lp_payment_issue_alert, 253);
        layoutIdToIndex.put(R.layout.row_lp_payment_schedule, 254);
        layoutIdToIndex.put(R.layout.row_lp_period_selector, 255);
        layoutIdToIndex.put(R.layout.row_lp_plan_selector, 256);
        layoutIdToIndex.put(R.layout.row_lp_qa, 257);
        layoutIdToIndex.put(R.layout.row_lp_spacing, 258);
        layoutIdToIndex.put(R.layout.row_lp_user_voice_type_a, 259);
        layoutIdToIndex.put(R.layout.row_lp_user_voice_type_b, 260);
        layoutIdToIndex.put(R.layout.row_menu_item, 261);
        layoutIdToIndex.put(R.layout.row_native_language_card, 262);
        layoutIdToIndex.put(R.layout.row_normal_section_header, 263);
        layoutIdToIndex.put(R.layout.row_not_helpful_detail_option, 264);
        layoutIdToIndex.put(R.layout.row_poll_chooser, 265);
        layoutIdToIndex.put(R.layout.row_poll_header, 266);
        layoutIdToIndex.put(R.layout.row_priority_section_header, 267);
        layoutIdToIndex.put(R.layout.row_profile_country, 268);
        layoutIdToIndex.put(R.layout.row_profile_other_option, 269);
        layoutIdToIndex.put(R.layout.row_profile_quality_point, 270);
        layoutIdToIndex.put(R.layout.row_question_detail, 271);
        layoutIdToIndex.put(R.layout.row_question_detail_ai_answer, 272);
        layoutIdToIndex.put(R.layout.row_question_detail_answer, 273);
        layoutIdToIndex.put(R.layout.row_question_detail_option, 274);
        layoutIdToIndex.put(R.layout.row_question_detail_prev_answer_load, 275);
        layoutIdToIndex.put(R.layout.row_question_line, 276);
        layoutIdToIndex.put(R.layout.row_question_option, 277);
        layoutIdToIndex.put(R.layout.row_review_request, 278);
        layoutIdToIndex.put(R.layout.row_search_form, 279);
        layoutIdToIndex.put(R.layout.row_search_result, 280);
        layoutIdToIndex.put(R.layout.row_search_result_count, 281);
        layoutIdToIndex.put(R.layout.row_search_translation_result, 282);
        layoutIdToIndex.put(R.layout.row_second_opinion_offer, 283);
        layoutIdToIndex.put(R.layout.row_section_spacing_item, 284);
        layoutIdToIndex.put(R.layout.row_selector_country, 285);
        layoutIdToIndex.put(R.layout.row_sign_up_study_language_card, 286);
        layoutIdToIndex.put(R.layout.row_spacing_item, 287);
        layoutIdToIndex.put(R.layout.row_stay_at_home_campaign_lead, 288);
        layoutIdToIndex.put(R.layout.row_subs_plan, 289);
        layoutIdToIndex.put(R.layout.row_unfolded_feed_question, 290);
        layoutIdToIndex.put(R.layout.row_unreliable_section_header, 291);
        // Names without a common prefix, such as search_form, still sort in among the rest. Here
        // search_form follows row_unreliable_section_header and takes 292.
        layoutIdToIndex.put(R.layout.search_form, 292);
        layoutIdToIndex.put(R.layout.search_language_section_title_row_view, 293);
        layoutIdToIndex.put(R.layout.search_language_select_textview, 294);
        layoutIdToIndex.put(R.layout.setting_account_footer_translate, 295);
        layoutIdToIndex.put(R.layout.setting_account_row_delete_account, 296);
        layoutIdToIndex.put(R.layout.setting_account_row_free_tickets, 297);
        layoutIdToIndex.put(R.layout.setting_account_row_remind_times, 298);
        layoutIdToIndex.put(R.layout.setting_account_row_reset_time, 299);
        layoutIdToIndex.put(R.layout.setting_account_row_tickets, 300);
        layoutIdToIndex.put(R.layout.setting_others_row_asct, 301);
        layoutIdToIndex.put(R.layout.setting_others_row_licence, 302);
        layoutIdToIndex.put(R.layout.setting_others_row_privacy_plicy, 303);
        layoutIdToIndex.put(R.layout.setting_others_row_report_problem, 304);
        layoutIdToIndex.put(R.layout.setting_others_row_terms_of_use, 305);
        layoutIdToIndex.put(R.layout.setting_others_row_terms_of_use_premium, 306);
        layoutIdToIndex.put(R.layout.setting_premium_row_cancellation, 307);
        layoutIdToIndex.put(R.layout.setting_premium_row_detail, 308);
        layoutIdToIndex.put(R.layout.setting_premium_row_introduction, 309);
        layoutIdToIndex.put(R.layout.setting_row_account, 310);
        layoutIdToIndex.put(R.layout.setting_row_coin, 311);
        layoutIdToIndex.put(R.layout.setting_row_contact, 312);
        layoutIdToIndex.put(R.layout.setting_row_diamond, 313);
        layoutIdToIndex.put(R.layout.setting_row_help, 314);
        layoutIdToIndex.put(R.layout.setting_row_hiring, 315);
        layoutIdToIndex.put(R.layout.setting_row_notification, 316);
        layoutIdToIndex.put(R.layout.setting_row_other, 317);
        layoutIdToIndex.put(R.layout.setting_row_premium, 318);
        layoutIdToIndex.put(R.layout.setting_row_version, 319);
        layoutIdToIndex.put(R.layout.setting_tickets_view, 320);
        layoutIdToIndex.put(R.layout.sticker_item_recycler_row, 321);
        layoutIdToIndex.put(R.layout.sticky_header_view, 322);
        layoutIdToIndex.put(R.layout.text_tool_tip, 323);
        layoutIdToIndex.put(R.layout.textview_remaining_date_time, 324);
        layoutIdToIndex.put(R.layout.toolbar_with_shadow, 325);
        layoutIdToIndex.put(R.layout.view_activity_tab, 326);
        layoutIdToIndex.put(R.layout.view_audio_player, 327);
        layoutIdToIndex.put(R.layout.view_audio_thumbnail, 328);
        layoutIdToIndex.put(R.layout.view_error, 329);
        layoutIdToIndex.put(R.layout.view_follow_count, 330);
        layoutIdToIndex.put(R.layout.view_gift_item, 331);
        layoutIdToIndex.put(R.layout.view_image_or_video, 332);
        layoutIdToIndex.put(R.layout.view_like_disagrees_tab, 333);
        layoutIdToIndex.put(R.layout.view_media_thumbnail_container, 334);
        layoutIdToIndex.put(R.layout.view_premium_trial_detail_text_white_pink, 335);
        layoutIdToIndex.put(R.layout.view_question_detail_translation_or_transliteration, 336);
        layoutIdToIndex.put(R.layout.view_search_tab_normal, 337);
        layoutIdToIndex.put(R.layout.view_search_tab_premium, 338);
        layoutIdToIndex.put(R.layout.view_sent_gift, 339);
        layoutIdToIndex.put(R.layout.view_subs_plan, 340);
        layoutIdToIndex.put(R.layout.view_terms_and_policy, 341);
        // The last value equals both the entry count and the capacity given above, so size() is
        // 342 after the block when no key repeats. A layout sorting after this one would take 343,
        // and the capacity has to rise with it to keep the arrays from growing.
        layoutIdToIndex.put(R.layout.voice_recording_layout, 342);
        // The layouts after the sorted block, from 343 on, in the order they were added (the
        // array grows past the capacity above).
        layoutIdToIndex.put(R.layout.fragment_problem_detail_unanswered, 343);
        layoutIdToIndex.put(R.layout.view_problem_detail_homework, 344);
        layoutIdToIndex.put(R.layout.layout_sign_in_support, 345);
        layoutIdToIndex.put(R.layout.item_profile_edit_study_language_card, 346);
        layoutIdToIndex.put(R.layout.question_create_activity, 347);
        layoutIdToIndex.put(R.layout.activity_other_setting, 348);
        layoutIdToIndex.put(R.layout.questions_row_content, 349);
        layoutIdToIndex.put(R.layout.gift_tab_host, 350);
        layoutIdToIndex.put(R.layout.view_search_language_selector, 351);
        layoutIdToIndex.put(R.layout.view_header_toolbar, 352);
        layoutIdToIndex.put(R.layout.activity_qadetail, 353);
        layoutIdToIndex.put(R.layout.dialog_recording_tutorial, 354);
        layoutIdToIndex.put(R.layout.toast_vote_limit, 355);
        layoutIdToIndex.put(R.layout.feed_footer, 356);
        layoutIdToIndex.put(R.layout.layout_feed_tab_country, 357);
        layoutIdToIndex.put(R.layout.coin_activity, 358);
        layoutIdToIndex.put(R.layout.language_selector_activity, 359);
        layoutIdToIndex.put(R.layout.country_selector_activity, 360);
        layoutIdToIndex.put(R.layout.premium_trial_start, 361);
        layoutIdToIndex.put(R.layout.question_compose_recorder_panel, 362);
        layoutIdToIndex.put(R.layout.question_compose_attachment_bar, 363);
        layoutIdToIndex.put(R.layout.question_compose_attachments, 364);
        layoutIdToIndex.put(R.layout.premium_status_layout, 365);
        layoutIdToIndex.put(R.layout.template_select_header, 366);
        layoutIdToIndex.put(R.layout.template_select_footer, 367);
        layoutIdToIndex.put(R.layout.template_select_option, 368);
        layoutIdToIndex.put(R.layout.activity_list_error, 369);
        layoutIdToIndex.put(R.layout.activity_list_empty, 370);
        layoutIdToIndex.put(R.layout.like_empty, 371);
        layoutIdToIndex.put(R.layout.instant_profile_country, 372);
        layoutIdToIndex.put(R.layout.row_profile_edit_your_country, 373);
        layoutIdToIndex.put(R.layout.row_sign_up_native_language_item, 374);
        layoutIdToIndex.put(R.layout.question_edit_recorder, 375);
        layoutIdToIndex.put(R.layout.question_edit_toolbar, 376);
        layoutIdToIndex.put(R.layout.profile_intro, 377);
        layoutIdToIndex.put(R.layout.profile_inquiry, 378);
        layoutIdToIndex.put(R.layout.profile_nationality, 379);
        layoutIdToIndex.put(R.layout.profile_count, 380);
        layoutIdToIndex.put(R.layout.activity_mission_list, 381);
        layoutIdToIndex.put(R.layout.activity_mission_like_list, 382);
        layoutIdToIndex.put(R.layout.activity_mission_vote_list, 383);
        layoutIdToIndex.put(R.layout.activity_mission_like_description, 384);
        layoutIdToIndex.put(R.layout.activity_mission_vote_description, 385);
        layoutIdToIndex.put(R.layout.activity_mission_get_like_description, 386);
        layoutIdToIndex.put(R.layout.dialog_got_mission_reward, 387);
        layoutIdToIndex.put(R.layout.row_mission_item, 388);
        layoutIdToIndex.put(R.layout.row_mission_header_item, 389);
        layoutIdToIndex.put(R.layout.row_mission_got_reward, 390);
        layoutIdToIndex.put(R.layout.row_mission_getlike, 391);
        layoutIdToIndex.put(R.layout.activity_stripe, 392);
        layoutIdToIndex.put(R.layout.activity_timezone_setting, 393);
        layoutIdToIndex.put(R.layout.recycler_row_timezone_selector, 394);
        layoutIdToIndex.put(R.layout.dialog_push_share, 395);
        layoutIdToIndex.put(R.layout.activity_trek_tutorial, 396);
        layoutIdToIndex.put(R.layout.activity_trek_setting, 397);
        layoutIdToIndex.put(R.layout.row_trek_tutorial_view_pager, 398);
        layoutIdToIndex.put(R.layout.view_problem_answer_recycler_item_homework_user, 399);
        layoutIdToIndex.put(R.layout.view_problem_answer_recycler_item_login_user, 400);
        layoutIdToIndex.put(R.layout.view_problem_answer_recycler_item_not_login_user, 401);
        layoutIdToIndex.put(R.layout.view_problem_answer_recycler_item_sample_user, 402);
        layoutIdToIndex.put(R.layout.activity_tutorial_1_v3, 403);
        layoutIdToIndex.put(R.layout.activity_tutorial2_v3, 404);
        layoutIdToIndex.put(R.layout.fragment_tutorial_1_v3, 405);
        layoutIdToIndex.put(R.layout.fragment_tutorial_2_v3, 406);
        layoutIdToIndex.put(R.layout.fragment_tutorial_3_v3, 407);
        layoutIdToIndex.put(R.layout.dialog_finish_answering_tutorial_v3, 408);
        layoutIdToIndex.put(R.layout.fragment_trek_lp, 409);
        layoutIdToIndex.put(R.layout.activity_billing_test, 410);
        layoutIdToIndex.put(R.layout.activity_fragment_container, 411);
        layoutIdToIndex.put(R.layout.activity_introduce_premiun, 412);
        layoutIdToIndex.put(R.layout.activity_logged_out_home2, 413);
        layoutIdToIndex.put(R.layout.activity_problem_detail, 414);
        layoutIdToIndex.put(R.layout.activity_question_composer, 415);
        layoutIdToIndex.put(R.layout.activity_question_composer_select, 416);
        layoutIdToIndex.put(R.layout.activity_sign_up1_interested_language_select, 417);
        layoutIdToIndex.put(R.layout.activity_sign_up1_language_select, 418);
        layoutIdToIndex.put(R.layout.activity_sign_up2_native_language_select, 419);
        layoutIdToIndex.put(R.layout.activity_sign_up3_account_information_edit, 420);
        layoutIdToIndex.put(R.layout.activity_trek_select_course, 421);
        layoutIdToIndex.put(R.layout.activity_trek_start_course, 422);
        layoutIdToIndex.put(R.layout.activity_tutorial_question, 423);
        layoutIdToIndex.put(R.layout.dialog_account_edit, 424);
        layoutIdToIndex.put(R.layout.dialog_featured_answer_share, 425);
        layoutIdToIndex.put(R.layout.dialog_let_use_ticket, 426);
        layoutIdToIndex.put(R.layout.dialog_mission_completed, 427);
        layoutIdToIndex.put(R.layout.dialog_premium_1_month_ad_b, 428);
        layoutIdToIndex.put(R.layout.dialog_premium_1_month_ad_c, 429);
        layoutIdToIndex.put(R.layout.dialog_premium_search, 430);
        layoutIdToIndex.put(R.layout.dialog_profile_image, 431);
        layoutIdToIndex.put(R.layout.feed_row_admob_native_ad, 432);
        layoutIdToIndex.put(R.layout.feed_row_facebook_native_ad, 433);
        layoutIdToIndex.put(R.layout.fragment_composer, 434);
        layoutIdToIndex.put(R.layout.fragment_introduce_premium, 435);
        layoutIdToIndex.put(R.layout.fragment_native_language_select, 436);
        layoutIdToIndex.put(R.layout.fragment_problem, 437);
        layoutIdToIndex.put(R.layout.fragment_profile_v2, 438);
        layoutIdToIndex.put(R.layout.fragment_sign_up_language_edit_trek, 439);
        layoutIdToIndex.put(R.layout.global_navigation, 440);
        layoutIdToIndex.put(R.layout.introduce_premium_ad_close, 441);
        layoutIdToIndex.put(R.layout.introduce_premium_audio, 442);
        layoutIdToIndex.put(R.layout.introduce_premium_bookmark, 443);
        layoutIdToIndex.put(R.layout.introduce_premium_footer, 444);
        layoutIdToIndex.put(R.layout.introduce_premium_header, 445);
        layoutIdToIndex.put(R.layout.introduce_premium_question, 446);
        layoutIdToIndex.put(R.layout.introduce_premium_ticket, 447);
        layoutIdToIndex.put(R.layout.item_profile_edit_native_language_card, 448);
        layoutIdToIndex.put(R.layout.layout_answerer_quick_point_level_label, 449);
        layoutIdToIndex.put(R.layout.layout_feed_tab_language, 450);
        layoutIdToIndex.put(R.layout.layout_feed_tab_trek, 451);
        layoutIdToIndex.put(R.layout.layout_premium_banner, 452);
        layoutIdToIndex.put(R.layout.notification_setting_row_delivery_time, 453);
        layoutIdToIndex.put(R.layout.notification_setting_row_timezone, 454);
        layoutIdToIndex.put(R.layout.poll_results_row_chooser, 455);
        layoutIdToIndex.put(R.layout.profile_edit_add_native_language, 456);
        layoutIdToIndex.put(R.layout.profile_edit_add_study_language, 457);
        layoutIdToIndex.put(R.layout.profile_edit_header, 458);
        layoutIdToIndex.put(R.layout.profile_edit_label_native_language, 459);
        layoutIdToIndex.put(R.layout.question_compose_edittext, 460);
        layoutIdToIndex.put(R.layout.question_compose_mic_view, 461);
        layoutIdToIndex.put(R.layout.question_detail_admob_native_ad, 462);
        layoutIdToIndex.put(R.layout.row_bookmark_link, 463);
        layoutIdToIndex.put(R.layout.row_feed_admob_native_ad, 464);
        layoutIdToIndex.put(R.layout.row_feed_awaiting_footer, 465);
        layoutIdToIndex.put(R.layout.row_feed_awaiting_header, 466);
        layoutIdToIndex.put(R.layout.row_feed_awaiting_header_space, 467);
        layoutIdToIndex.put(R.layout.row_gifters_footer, 468);
        layoutIdToIndex.put(R.layout.row_lp_campaign, 469);
        layoutIdToIndex.put(R.layout.row_lp_comparison_header, 470);
        layoutIdToIndex.put(R.layout.row_mission_lead, 471);
        layoutIdToIndex.put(R.layout.row_premium_ad, 472);
        layoutIdToIndex.put(R.layout.row_profile_edit_native_language, 473);
        layoutIdToIndex.put(R.layout.row_question_detail_share_question, 474);
        layoutIdToIndex.put(R.layout.row_sign_up_native_language_card, 475);
        layoutIdToIndex.put(R.layout.row_trek_campaign_ad, 476);
        layoutIdToIndex.put(R.layout.search_language_select_spinner, 477);
        layoutIdToIndex.put(R.layout.search_toolbar, 478);
        layoutIdToIndex.put(R.layout.setting_change_mail_edittext, 479);
        layoutIdToIndex.put(R.layout.setting_forgot_password, 480);
        layoutIdToIndex.put(R.layout.setting_others_row_about_alrovio, 481);
        layoutIdToIndex.put(R.layout.setting_others_row_terms_of_use_trek, 482);
        layoutIdToIndex.put(R.layout.setting_row_trek, 483);
        layoutIdToIndex.put(R.layout.toolbar_with_post_btn, 484);
        layoutIdToIndex.put(R.layout.view_media_big_thumbnail_container, 485);
        layoutIdToIndex.put(R.layout.view_problem, 486);
        layoutIdToIndex.put(R.layout.view_problem_empty, 487);
        layoutIdToIndex.put(R.layout.view_problem_header, 488);
        layoutIdToIndex.put(R.layout.view_problem_theme, 489);
        layoutIdToIndex.put(R.layout.view_template_banner, 490);
        layoutIdToIndex.put(R.layout.fragment_trek_select_course, 491);
        layoutIdToIndex.put(R.layout.fragment_trek_start_course, 492);
        layoutIdToIndex.put(R.layout.activity_debug_menu, 493);
        layoutIdToIndex.put(R.layout.dialog_template_free_period_description, 494);
        layoutIdToIndex.put(R.layout.fragment_problem_detail_answered, 495);
    }

  /**
   * These are the case keys for bindLayoutByTag, numbered 1 to 50 in alphabetical order of layout
   * name. The values must stay distinct because a switch with duplicate case labels does not
   * compile. Any id outside this range reaches the null return.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSETTING = 1;
  private static final int LAYOUT_ACTIVITYACTIVATIONEMAIL = 2;
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTWEBVIEW = 3;
  private static final int LAYOUT_ACTIVITYANSWEREDIT = 4;
  private static final int LAYOUT_ACTIVITYBILLING = 5;
  private static final int LAYOUT_ACTIVITYBLOCKUSERS = 6;
  private static final int LAYOUT_ACTIVITYBOOKMARK = 7;
  private static final int LAYOUT_ACTIVITYCAMERA = 8;
  private static final int LAYOUT_ACTIVITYCHANGEMAILADDRESS = 9;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 10;
  private static final int LAYOUT_ACTIVITYCOIN = 11;
  private static final int LAYOUT_ACTIVITYCORRECTION = 12;
  private static final int LAYOUT_ACTIVITYCOUNTRYSELECTOR = 13;
  private static final int LAYOUT_ACTIVITYDIAMOND = 14;
  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 15;
  private static final int LAYOUT_ACTIVITYHOME = 16;
  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 17;
  private static final int LAYOUT_ACTIVITYLANGUAGESELECTOR = 18;
  private static final int LAYOUT_ACTIVITYLAUNCHERROR = 19;
  private static final int LAYOUT_ACTIVITYLEVELSELECTOR = 20;
  private static final int LAYOUT_ACTIVITYLIKEDDISAGREES = 21;
  private static final int LAYOUT_ACTIVITYLOGGEDOUT = 22;
  private static final int LAYOUT_ACTIVITYLPTEST = 23;
  private static final int LAYOUT_ACTIVITYMAINTENANCE = 24;
  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 25;
  private static final int LAYOUT_ACTIVITYPOLLRESULTS = 26;
  private static final int LAYOUT_ACTIVITYPREMIUMSETTING = 27;
  private static final int LAYOUT_ACTIVITYPROFILE = 28;
  private static final int LAYOUT_ACTIVITYPROFILEEDIT = 29;
  private static final int LAYOUT_ACTIVITYQUESTIONCOMPOSERCOUNTRYSELECTOR = 30;
  private static final int LAYOUT_ACTIVITYQUESTIONCOMPOSERLANGUAGESELECTOR = 31;
  private static final int LAYOUT_ACTIVITYQUESTIONCREATE = 32;
  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 33;
  private static final int LAYOUT_ACTIVITYQUESTIONEDIT = 34;
  private static final int LAYOUT_ACTIVITYQUESTIONOPTION = 35;
  private static final int LAYOUT_ACTIVITYSEARCHLANGUAGESELECTOR = 36;
  private static final int LAYOUT_ACTIVITYSENDGIFT = 37;
  private static final int LAYOUT_ACTIVITYSETTINGS = 38;
  private static final int LAYOUT_ACTIVITYSIGNIN = 39;
  private static final int LAYOUT_ACTIVITYTUTORIAL = 40;
  private static final int LAYOUT_ACTIVITYUSERQABLIST = 41;
  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 42;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 43;
  private static final int LAYOUT_ANSWEREDITATTACHMENT = 44;
  private static final int LAYOUT_DIALOGABOUTAICREDIT = 45;
  private static final int LAYOUT_DIALOGABOUTFREETICKET = 46;
  private static final int LAYOUT_DIALOGABOUTGIFT = 47;
  private static final int LAYOUT_DIALOGADCLOSE = 48;
  private static final int LAYOUT_DIALOGBOTTOMSHEETANSWERFEEDBACK = 49;
  private static final int LAYOUT_DIALOGBOTTOMSHEETGIFTSELECTION = 50;
  private static final int LAYOUT_FRAGMENTPROBLEMDETAILUNANSWERED = 343;
  private static final int LAYOUT_VIEWPROBLEMDETAILHOMEWORK = 344;
  private static final int LAYOUT_LAYOUTSIGNINSUPPORT = 345;
  private static final int LAYOUT_ITEMPROFILEEDITSTUDYLANGUAGECARD = 346;
  private static final int LAYOUT_QUESTIONCREATEACTIVITY = 347;
  private static final int LAYOUT_ACTIVITYOTHERSETTING = 348;
  private static final int LAYOUT_QUESTIONSROWCONTENT = 349;
  private static final int LAYOUT_GIFTTABHOST = 350;
  private static final int LAYOUT_VIEWSEARCHLANGUAGESELECTOR = 351;
  private static final int LAYOUT_VIEWHEADERTOOLBAR = 352;
  private static final int LAYOUT_ACTIVITYQADETAIL = 353;
  private static final int LAYOUT_DIALOGRECORDINGTUTORIAL = 354;
  private static final int LAYOUT_TOASTVOTELIMIT = 355;
  private static final int LAYOUT_FEEDFOOTER = 356;
  private static final int LAYOUT_LAYOUTFEEDTABCOUNTRY = 357;
  private static final int LAYOUT_COINACTIVITY = 358;
  private static final int LAYOUT_LANGUAGESELECTORACTIVITY = 359;
  private static final int LAYOUT_COUNTRYSELECTORACTIVITY = 360;
  private static final int LAYOUT_PREMIUMTRIALSTART = 361;
  private static final int LAYOUT_QUESTIONCOMPOSERECORDERPANEL = 362;
  private static final int LAYOUT_QUESTIONCOMPOSEATTACHMENTBAR = 363;
  private static final int LAYOUT_QUESTIONCOMPOSEATTACHMENTS = 364;
  private static final int LAYOUT_PREMIUMSTATUSLAYOUT = 365;
  private static final int LAYOUT_TEMPLATESELECTHEADER = 366;
  private static final int LAYOUT_TEMPLATESELECTFOOTER = 367;
  private static final int LAYOUT_TEMPLATESELECTOPTION = 368;
  private static final int LAYOUT_ACTIVITYLISTERROR = 369;
  private static final int LAYOUT_ACTIVITYLISTEMPTY = 370;
  private static final int LAYOUT_LIKEEMPTY = 371;
  private static final int LAYOUT_INSTANTPROFILECOUNTRY = 372;
  private static final int LAYOUT_ROWPROFILEEDITYOURCOUNTRY = 373;
  private static final int LAYOUT_ROWSIGNUPNATIVELANGUAGEITEM = 374;
  private static final int LAYOUT_QUESTIONEDITRECORDER = 375;
  private static final int LAYOUT_QUESTIONEDITTOOLBAR = 376;
  private static final int LAYOUT_PROFILEINTRO = 377;
  private static final int LAYOUT_PROFILEINQUIRY = 378;
  private static final int LAYOUT_PROFILENATIONALITY = 379;
  private static final int LAYOUT_PROFILECOUNT = 380;
  private static final int LAYOUT_ACTIVITYMISSIONLIST = 381;
  private static final int LAYOUT_ACTIVITYMISSIONLIKELIST = 382;
  private static final int LAYOUT_ACTIVITYMISSIONVOTELIST = 383;
  private static final int LAYOUT_ACTIVITYMISSIONLIKEDESCRIPTION = 384;
  private static final int LAYOUT_ACTIVITYMISSIONVOTEDESCRIPTION = 385;
  private static final int LAYOUT_ACTIVITYMISSIONGETLIKEDESCRIPTION = 386;
  private static final int LAYOUT_DIALOGGOTMISSIONREWARD = 387;
  private static final int LAYOUT_ROWMISSIONITEM = 388;
  private static final int LAYOUT_ROWMISSIONHEADERITEM = 389;
  private static final int LAYOUT_ROWMISSIONGOTREWARD = 390;
  private static final int LAYOUT_ROWMISSIONGETLIKE = 391;
  private static final int LAYOUT_ACTIVITYSTRIPE = 392;
  private static final int LAYOUT_ACTIVITYTIMEZONESETTING = 393;
  private static final int LAYOUT_RECYCLERROWTIMEZONESELECTOR = 394;
  private static final int LAYOUT_DIALOGPUSHSHARE = 395;
  private static final int LAYOUT_ACTIVITYTREKTUTORIAL = 396;
  private static final int LAYOUT_ACTIVITYTREKSETTING = 397;
  private static final int LAYOUT_ROWTREKTUTORIALVIEWPAGER = 398;
  private static final int LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMHOMEWORKUSER = 399;
  private static final int LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMLOGINUSER = 400;
  private static final int LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMNOTLOGINUSER = 401;
  private static final int LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMSAMPLEUSER = 402;
  private static final int LAYOUT_ACTIVITYTUTORIAL1V3 = 403;
  private static final int LAYOUT_ACTIVITYTUTORIAL2V3 = 404;
  private static final int LAYOUT_FRAGMENTTUTORIAL1V3 = 405;
  private static final int LAYOUT_FRAGMENTTUTORIAL2V3 = 406;
  private static final int LAYOUT_FRAGMENTTUTORIAL3V3 = 407;
  private static final int LAYOUT_DIALOGFINISHANSWERINGTUTORIALV3 = 408;
  private static final int LAYOUT_FRAGMENTTREKLP = 409;
  private static final int LAYOUT_ACTIVITYBILLINGTEST = 410;
  private static final int LAYOUT_ACTIVITYFRAGMENTCONTAINER = 411;
  private static final int LAYOUT_ACTIVITYINTRODUCEPREMIUN = 412;
  private static final int LAYOUT_ACTIVITYLOGGEDOUTHOME2 = 413;
  private static final int LAYOUT_ACTIVITYPROBLEMDETAIL = 414;
  private static final int LAYOUT_ACTIVITYQUESTIONCOMPOSER = 415;
  private static final int LAYOUT_ACTIVITYQUESTIONCOMPOSERSELECT = 416;
  private static final int LAYOUT_ACTIVITYSIGNUP1INTERESTEDLANGUAGESELECT = 417;
  private static final int LAYOUT_ACTIVITYSIGNUP1LANGUAGESELECT = 418;
  private static final int LAYOUT_ACTIVITYSIGNUP2NATIVELANGUAGESELECT = 419;
  private static final int LAYOUT_ACTIVITYSIGNUP3ACCOUNTINFORMATIONEDIT = 420;
  private static final int LAYOUT_ACTIVITYTREKSELECTCOURSE = 421;
  private static final int LAYOUT_ACTIVITYTREKSTARTCOURSE = 422;
  private static final int LAYOUT_ACTIVITYTUTORIALQUESTION = 423;
  private static final int LAYOUT_DIALOGACCOUNTEDIT = 424;
  private static final int LAYOUT_DIALOGFEATUREDANSWERSHARE = 425;
  private static final int LAYOUT_DIALOGLETUSETICKET = 426;
  private static final int LAYOUT_DIALOGMISSIONCOMPLETED = 427;
  private static final int LAYOUT_DIALOGPREMIUM1MONTHADB = 428;
  private static final int LAYOUT_DIALOGPREMIUM1MONTHADC = 429;
  private static final int LAYOUT_DIALOGPREMIUMSEARCH = 430;
  private static final int LAYOUT_DIALOGPROFILEIMAGE = 431;
  private static final int LAYOUT_FEEDROWADMOBNATIVEAD = 432;
  private static final int LAYOUT_FEEDROWFACEBOOKNATIVEAD = 433;
  private static final int LAYOUT_FRAGMENTCOMPOSER = 434;
  private static final int LAYOUT_FRAGMENTINTRODUCEPREMIUM = 435;
  private static final int LAYOUT_FRAGMENTNATIVELANGUAGESELECT = 436;
  private static final int LAYOUT_FRAGMENTPROBLEM = 437;
  private static final int LAYOUT_FRAGMENTPROFILEV2 = 438;
  private static final int LAYOUT_FRAGMENTSIGNUPLANGUAGEEDITTREK = 439;
  private static final int LAYOUT_GLOBALNAVIGATION = 440;
  private static final int LAYOUT_INTRODUCEPREMIUMADCLOSE = 441;
  private static final int LAYOUT_INTRODUCEPREMIUMAUDIO = 442;
  private static final int LAYOUT_INTRODUCEPREMIUMBOOKMARK = 443;
  private static final int LAYOUT_INTRODUCEPREMIUMFOOTER = 444;
  private static final int LAYOUT_INTRODUCEPREMIUMHEADER = 445;
  private static final int LAYOUT_INTRODUCEPREMIUMQUESTION = 446;
  private static final int LAYOUT_INTRODUCEPREMIUMTICKET = 447;
  private static final int LAYOUT_ITEMPROFILEEDITNATIVELANGUAGECARD = 448;
  private static final int LAYOUT_LAYOUTANSWERERQUICKPOINTLEVELLABEL = 449;
  private static final int LAYOUT_LAYOUTFEEDTABLANGUAGE = 450;
  private static final int LAYOUT_LAYOUTFEEDTABTREK = 451;
  private static final int LAYOUT_LAYOUTPREMIUMBANNER = 452;
  private static final int LAYOUT_NOTIFICATIONSETTINGROWDELIVERYTIME = 453;
  private static final int LAYOUT_NOTIFICATIONSETTINGROWTIMEZONE = 454;
  private static final int LAYOUT_POLLRESULTSROWCHOOSER = 455;
  private static final int LAYOUT_PROFILEEDITADDNATIVELANGUAGE = 456;
  private static final int LAYOUT_PROFILEEDITADDSTUDYLANGUAGE = 457;
  private static final int LAYOUT_PROFILEEDITHEADER = 458;
  private static final int LAYOUT_PROFILEEDITLABELNATIVELANGUAGE = 459;
  private static final int LAYOUT_QUESTIONCOMPOSEEDITTEXT = 460;
  private static final int LAYOUT_QUESTIONCOMPOSEMICVIEW = 461;
  private static final int LAYOUT_QUESTIONDETAILADMOBNATIVEAD = 462;
  private static final int LAYOUT_ROWBOOKMARKLINK = 463;
  private static final int LAYOUT_ROWFEEDADMOBNATIVEAD = 464;
  private static final int LAYOUT_ROWFEEDAWAITINGFOOTER = 465;
  private static final int LAYOUT_ROWFEEDAWAITINGHEADER = 466;
  private static final int LAYOUT_ROWFEEDAWAITINGHEADERSPACE = 467;
  private static final int LAYOUT_ROWGIFTERSFOOTER = 468;
  private static final int LAYOUT_ROWLPCAMPAIGN = 469;
  private static final int LAYOUT_ROWLPCOMPARISONHEADER = 470;
  private static final int LAYOUT_ROWMISSIONLEAD = 471;
  private static final int LAYOUT_ROWPREMIUMAD = 472;
  private static final int LAYOUT_ROWPROFILEEDITNATIVELANGUAGE = 473;
  private static final int LAYOUT_ROWQUESTIONDETAILSHAREQUESTION = 474;
  private static final int LAYOUT_ROWSIGNUPNATIVELANGUAGECARD = 475;
  private static final int LAYOUT_ROWTREKCAMPAIGNAD = 476;
  private static final int LAYOUT_SEARCHLANGUAGESELECTSPINNER = 477;
  private static final int LAYOUT_SEARCHTOOLBAR = 478;
  private static final int LAYOUT_SETTINGCHANGEMAILEDITTEXT = 479;
  private static final int LAYOUT_SETTINGFORGOTPASSWORD = 480;
  private static final int LAYOUT_SETTINGOTHERSROWABOUTALROVIO = 481;
  private static final int LAYOUT_SETTINGOTHERSROWTERMSOFUSETREK = 482;
  private static final int LAYOUT_SETTINGROWTREK = 483;
  private static final int LAYOUT_TOOLBARWITHPOSTBTN = 484;
  private static final int LAYOUT_VIEWMEDIABIGTHUMBNAILCONTAINER = 485;
  private static final int LAYOUT_VIEWPROBLEM = 486;
  private static final int LAYOUT_VIEWPROBLEMEMPTY = 487;
  private static final int LAYOUT_VIEWPROBLEMHEADER = 488;
  private static final int LAYOUT_VIEWPROBLEMTHEME = 489;
  private static final int LAYOUT_VIEWTEMPLATEBANNER = 490;
  private static final int LAYOUT_FRAGMENTTREKSELECTCOURSE = 491;
  private static final int LAYOUT_FRAGMENTTREKSTARTCOURSE = 492;
  private static final int LAYOUT_ACTIVITYDEBUGMENU = 493;
  private static final int LAYOUT_DIALOGTEMPLATEFREEPERIODDESCRIPTION = 494;
  private static final int LAYOUT_FRAGMENTPROBLEMDETAILANSWERED = 495;

  /**
   * Returns the binding for layoutId once tag matches that layout's expected tag. A mismatched tag
   * throws IllegalArgumentException, and an id outside 1 to 50 returns null. Every case follows
   * the same steps in the same order: map the child views, cast them, build the binding, set all
   * dirty flags, clear a root tag, call setRootTag, then call invalidateAll.
   */
  public static ViewDataBinding createBinding1To50(int layoutId, View view, Object tag) {
    // Every case ends in a return or a throw, so none falls through into the next. A new case has
    // to end the same way.
    switch (layoutId) {
    case  LAYOUT_ACTIVITYACCOUNTSETTING: {
      // The string literal is the receiver of equals, so a null or non-String tag fails this check
      // and throws IllegalArgumentException rather than NullPointerException. The check runs
      // before mapBindings, so a view from another layout is rejected before any of its children
      // are read.
      if (!"layout/activity_account_setting_0".equals(tag)) {
        String message = "The tag for activity_account_setting is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object includes = AccountSettingBinding.includedLayouts;
      // The count 3 is one more than the highest index read below (views[2]). Because the includes
      // table is passed here, views[1] holds the included layout's binding rather than a view, and
      // it is cast to a binding type for that reason.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, AccountSettingBinding.includedLayouts, AccountSettingBinding.sViewsWithIds);
      // All casts run before the binding is constructed. If a view at one of these indices has a
      // different type, a ClassCastException is thrown and no binding is created.
      FrameLayout frameLayout = (FrameLayout) views[2];
      ToolbarActivityBinding includedBinding = (ToolbarActivityBinding) views[1];
      AccountSettingBinding binding = new AccountSettingBinding(null, view, includedBinding);
      // -1L has all 64 bits set, so every dirty flag starts out set.
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      // link the included layout's binding back to the binding that contains it
      ViewDataBinding included = binding.viewModel;
      // Only a non-null include field gets the back-link. These same steps come after construction
      // in every case that passes an includes table.
      if (included != null) {
        ViewDataBindingAccess.setContainedBinding(binding, included);
      }
      // setRootTag is called only after the fields and any include back-link are in place, and
      // invalidateAll comes last.
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYACTIVATIONEMAIL: {
      if (!"layout/activity_activation_email_0".equals(tag)) {
        String message = "The tag for activity_activation_email is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityActivationEmailBinding.sViewsWithIds;
      // Layouts without includes pass null for the includes table. The count 3 covers indices 0 to
      // 2, so views[0] is the root cast below.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ActivityActivationEmailBinding.sViewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      Toolbar toolbar = (Toolbar) views[2];
      ActivityActivationEmailBinding binding = new ActivityActivationEmailBinding(null, view, toolbar);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYANNOUNCEMENTWEBVIEW: {
      if (!"layout/activity_announcement_web_view_0".equals(tag)) {
        String message = "The tag for activity_announcement_web_view is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = AnnouncementWebViewBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, AnnouncementWebViewBinding.viewsWithIds);
      ProgressBar progressBar = (ProgressBar) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      WebView webView = (WebView) views[2];
      AnnouncementWebViewBinding binding = new AnnouncementWebViewBinding(null, view, progressBar, toolbar, webView);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYANSWEREDIT: {
      if (!"layout/activity_answer_edit_0".equals(tag)) {
        String message = "The tag for activity_answer_edit is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = AnswerEditBinding.VIEW_IDS;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, AnswerEditBinding.VIEW_IDS);
      FrameLayout frameLayout = (FrameLayout) views[4];
      Button button = (Button) views[2];
      TextView textView = (TextView) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      AnswerEditBinding binding = new AnswerEditBinding(null, view, button, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYBILLING: {
      if (!"layout/activity_billing_0".equals(tag)) {
        String message = "The tag for activity_billing is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object includes = ActivityBillingBinding.includes;
      // Same include handling as the account-setting case: views[1] is a binding, and the
      // back-link is set after construction.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, ActivityBillingBinding.includes, ActivityBillingBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      ToolbarActivityBinding includedBinding = (ToolbarActivityBinding) views[1];
      ActivityBillingBinding binding = new ActivityBillingBinding(null, view, includedBinding);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBinding included = binding.toolbarLayout;
      if (included != null) {
        ViewDataBindingAccess.setContainedBinding(binding, included);
      }
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYBLOCKUSERS: {
      if (!"layout/activity_block_users_0".equals(tag)) {
        String message = "The tag for activity_block_users is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = LayoutToolbarBinding.toolbarIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, LayoutToolbarBinding.toolbarIds);
      LinearLayout linearLayout = (LinearLayout) views[0];
      Toolbar toolbar = (Toolbar) views[1];
      LayoutToolbarBinding binding = new LayoutToolbarBinding(null, view, linearLayout, toolbar);
      binding.dirtyFlags = -1L;
      // The tag is cleared through the binding's rootLayout field here instead of through a cast
      // of views[0]. views[0] itself was passed to the constructor as its first view.
      binding.container.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYBOOKMARK: {
      if (!"layout/activity_bookmark_0".equals(tag)) {
        String message = "The tag for activity_bookmark is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = AppBarBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, AppBarBinding.sViewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[1];
      FrameLayout frameLayout = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[2];
      AppBarBinding binding = new AppBarBinding(null, view, toolbar);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCAMERA: {
      if (!"layout/activity_camera_0".equals(tag)) {
        String message = "The tag for activity_camera is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = CameraVideoBinding.sViewsWithIds;
      // 27 entries cover indices 0 to 26. The constructor takes views in its own parameter order,
      // not index order, so after a layout change each argument has to be matched to its local by
      // name.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 27, null, CameraVideoBinding.sViewsWithIds);
      ImageView imageView24 = (ImageView) views[24];
      ImageView imageView1 = (ImageView) views[1];
      MotionLayout motionLayout = (MotionLayout) views[22];
      View childView9 = (View) views[9];
      CheckableImage checkableImage = (CheckableImage) views[2];
      Space space = (Space) views[8];
      AutoFitTextureView textureView = (AutoFitTextureView) views[4];
      ImageView imageView6 = (ImageView) views[6];
      VideoView videoView = (VideoView) views[5];
      FrameLayout frameLayout = (FrameLayout) views[26];
      ImageView imageView3 = (ImageView) views[3];
      ImageView imageView25 = (ImageView) views[25];
      ImageView imageView20 = (ImageView) views[20];
      ImageView imageView23 = (ImageView) views[23];
      ImageView imageView15 = (ImageView) views[15];
      ProgressBar progressBar = (ProgressBar) views[7];
      TextView textView10 = (TextView) views[10];
      ImageView imageView18 = (ImageView) views[18];
      ImageView imageView17 = (ImageView) views[17];
      ImageView imageView16 = (ImageView) views[16];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[14];
      TextView textView13 = (TextView) views[13];
      TextView textView12 = (TextView) views[12];
      LinearLayout linearLayout = (LinearLayout) views[11];
      RelativeLayout relativeLayout = (RelativeLayout) views[19];
      TextView textView21 = (TextView) views[21];
      CameraVideoBinding binding = new CameraVideoBinding(null, view, imageView24, imageView1, motionLayout, childView9,
          checkableImage, textureView, imageView6, videoView, frameLayout, imageView3, imageView25, imageView23,
          imageView15, progressBar, textView10, imageView18, imageView17, imageView16, constraintLayout, textView13,
          textView12, linearLayout, relativeLayout);
      binding.mDirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCHANGEMAILADDRESS: {
      if (!"layout/activity_change_mail_address_0".equals(tag)) {
        String message = "The tag for activity_change_mail_address is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ChangeMailBinding.viewIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, ChangeMailBinding.viewIds);
      FrameLayout frameLayout = (FrameLayout) views[4];
      Button button = (Button) views[2];
      TextView textView = (TextView) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ChangeMailBinding binding = new ChangeMailBinding(null, view, button, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
      if (!"layout/activity_change_password_0".equals(tag)) {
        String message = "The tag for activity_change_password is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ChangePasswordBinding.viewIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ChangePasswordBinding.viewIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      Button button = (Button) views[3];
      Toolbar toolbar = (Toolbar) views[2];
      ChangePasswordBinding binding = new ChangePasswordBinding(null, view, button, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCOIN: {
      if (!"layout/activity_coin_0".equals(tag)) {
        String message = "The tag for activity_coin is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ToolbarFragmentBinding.sViewIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ToolbarFragmentBinding.sViewIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ToolbarFragmentBinding binding = new ToolbarFragmentBinding(null, view, toolbar);
      binding.mDirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCORRECTION: {
      if (!"layout/activity_correction_0".equals(tag)) {
        String message = "The tag for activity_correction is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = databinding.CorrectionBinding.viewsWithIds;
      // 20 entries cover indices 0 to 19. The two ProgressBars (6 and 19) and the two
      // ShimmerFrameLayouts (10 and 12) can be told apart only by their index.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 20, null, databinding.CorrectionBinding.viewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[1];
      RelativeLayout relativeLayout = (RelativeLayout) views[5];
      ImageView imageView9 = (ImageView) views[9];
      ProgressBar progressBar6 = (ProgressBar) views[6];
      EditText editText = (EditText) views[18];
      FrameLayout frameLayout = (FrameLayout) views[3];
      RecyclerView recyclerView = (RecyclerView) views[16];
      ShimmerFrameLayout shimmerLayout10 = (ShimmerFrameLayout) views[10];
      ProgressBar progressBar19 = (ProgressBar) views[19];
      TextView textView8 = (TextView) views[8];
      NestedScrollView scrollView = (NestedScrollView) views[4];
      ImageView imageView7 = (ImageView) views[7];
      SelectableTextView selectableTextView = (SelectableTextView) views[17];
      ImageView imageView11 = (ImageView) views[11];
      Toolbar toolbar = (Toolbar) views[2];
      ShimmerFrameLayout shimmerLayout12 = (ShimmerFrameLayout) views[12];
      ImageView imageView13 = (ImageView) views[13];
      TextView textView15 = (TextView) views[15];
      ImageView imageView14 = (ImageView) views[14];
      databinding.CorrectionBinding binding = new databinding.CorrectionBinding(null, view, relativeLayout, imageView9, progressBar6,
          editText, recyclerView, shimmerLayout10, progressBar19, textView8, imageView7, imageView11, toolbar,
          shimmerLayout12, imageView13);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYCOUNTRYSELECTOR: {
      if (!"layout/activity_country_selector_0".equals(tag)) {
        String message = "The tag for activity_country_selector is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityCountrySelectorBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivityCountrySelectorBinding.viewsWithIds);
      RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) views[3];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityCountrySelectorBinding binding = new ActivityCountrySelectorBinding(null, view, fastScroller, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYDIAMOND: {
      if (!"layout/activity_diamond_0".equals(tag)) {
        String message = "The tag for activity_diamond is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityDiamondBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ActivityDiamondBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityDiamondBinding binding = new ActivityDiamondBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYFOLLOWLIST: {
      if (!"layout/activity_follow_list_0".equals(tag)) {
        String message = "The tag for activity_follow_list is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object includes = ActivityFollowListBinding.includes;
      // Same include handling as the account-setting case: views[1] is a binding, and the
      // back-link is set after construction.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, ActivityFollowListBinding.includes, ActivityFollowListBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      ToolbarActivityBinding includedBinding = (ToolbarActivityBinding) views[1];
      ActivityFollowListBinding binding = new ActivityFollowListBinding(null, view, includedBinding);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBinding included = binding.toolbarLayout;
      if (included != null) {
        ViewDataBindingAccess.setContainedBinding(binding, included);
      }
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYHOME: {
      if (!"layout/activity_home_0".equals(tag)) {
        String message = "The tag for activity_home is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = MainHomeBinding.sViewsWithIds;
      // 11 entries cover indices 0 to 10. The index order differs from the constructor's parameter
      // order.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 11, null, MainHomeBinding.sViewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[3];
      BottomNavigationView bottomNavigationView = (BottomNavigationView) views[1];
      ExtendedFloatingActionButton floatingActionButton = (ExtendedFloatingActionButton) views[9];
      FrameLayout frameLayout = (FrameLayout) views[8];
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[2];
      SearchForm searchForm = (SearchForm) views[6];
      LinearLayout linearLayout = (LinearLayout) views[5];
      TabLayout tabLayout = (TabLayout) views[7];
      ProgressBar progressBar = (ProgressBar) views[10];
      Toolbar toolbar = (Toolbar) views[4];
      MainHomeBinding binding = new MainHomeBinding(null, view, bottomNavigationView, floatingActionButton, frameLayout,
          searchForm, linearLayout, tabLayout, toolbar);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYIMAGEDETAIL: {
      if (!"layout/activity_image_detail_0".equals(tag)) {
        String message = "The tag for activity_image_detail is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityImageDetailBinding.viewsWithIds;
      // 6 entries cover indices 0 to 5. The two FrameLayouts at 2 and 5 are passed to the
      // constructor in that order.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, ActivityImageDetailBinding.viewsWithIds);
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout5 = (FrameLayout) views[5];
      ImageView imageView = (ImageView) views[3];
      ProgressBar progressBar = (ProgressBar) views[4];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityImageDetailBinding binding = new ActivityImageDetailBinding(null, view, frameLayout2, frameLayout5, imageView,
          progressBar, toolbar);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLANGUAGESELECTOR: {
      if (!"layout/activity_language_selector_0".equals(tag)) {
        String message = "The tag for activity_language_selector is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ToolbarRecyclerFastScrollBindingImpl.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ToolbarRecyclerFastScrollBindingImpl.sViewsWithIds);
      RecyclerViewFastScroller fastScroller = (RecyclerViewFastScroller) views[3];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ToolbarRecyclerFastScrollBindingImpl binding = new ToolbarRecyclerFastScrollBindingImpl(null, view, fastScroller, recyclerView, toolbar);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLAUNCHERROR: {
      if (!"layout/activity_launch_error_0".equals(tag)) {
        String message = "The tag for activity_launch_error is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = LaunchErrorBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, LaunchErrorBinding.sViewsWithIds);
      TextView textView = (TextView) views[1];
      Button button = (Button) views[2];
      LaunchErrorBinding binding = new LaunchErrorBinding(null, view, textView, button);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLEVELSELECTOR: {
      if (!"layout/activity_level_selector_0".equals(tag)) {
        String message = "The tag for activity_level_selector is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLevelSelectorBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivityLevelSelectorBinding.viewsWithIds);
      LinearLayout linearLayout = (LinearLayout) views[3];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityLevelSelectorBinding binding = new ActivityLevelSelectorBinding(null, view, linearLayout, recyclerView, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLIKEDDISAGREES: {
      if (!"layout/activity_like_ddisagrees_0".equals(tag)) {
        String message = "The tag for activity_like_ddisagrees is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = LikeDislikeBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, LikeDislikeBinding.sViewsWithIds);
      LinearLayout linearLayout = (LinearLayout) views[2];
      TabLayout tabLayout = (TabLayout) views[3];
      ViewPager viewPager = (ViewPager) views[4];
      Toolbar toolbar = (Toolbar) views[1];
      LikeDislikeBinding binding = new LikeDislikeBinding(null, view, tabLayout, viewPager, toolbar);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLOGGEDOUT: {
      if (!"layout/activity_loggedout_0".equals(tag)) {
        String message = "The tag for activity_loggedout is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLoggedoutBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ActivityLoggedoutBinding.sViewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      RelativeLayout relativeLayout = (RelativeLayout) views[0];
      ProgressBar progressBar = (ProgressBar) views[2];
      ActivityLoggedoutBinding binding = new ActivityLoggedoutBinding(null, view, relativeLayout);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // relativeLayout.
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYLPTEST: {
      if (!"layout/activity_lp_test_0".equals(tag)) {
        String message = "The tag for activity_lp_test is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityLpTestBinding.viewsWithIds;
      // 2 entries: views[0] is the root FrameLayout and views[1] is the SubsPlanView.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, ActivityLpTestBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[0];
      SubsPlanView subsPlanView = (SubsPlanView) views[1];
      ActivityLpTestBinding binding = new ActivityLpTestBinding(null, view, frameLayout, subsPlanView);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // frameLayout.
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYMAINTENANCE: {
      if (!"layout/activity_maintenance_0".equals(tag)) {
        String message = "The tag for activity_maintenance is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = MaintenanceBinding.viewsWithIds;
      // 2 entries: views[0] is the root and views[1] is the WebView.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, MaintenanceBinding.viewsWithIds);
      WebView webView = (WebView) views[1];
      MaintenanceBinding binding = new MaintenanceBinding(null, view, webView);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
      if (!"layout/activity_notification_setting_0".equals(tag)) {
        String message = "The tag for activity_notification_setting is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object includes = NotificationSettingBinding5.includedLayouts;
      // Same include handling as the account-setting case: views[1] is a binding, and the
      // back-link is set after construction.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingBinding5.includedLayouts, NotificationSettingBinding5.viewIdToIndex);
      FrameLayout frameLayout = (FrameLayout) views[2];
      ToolbarActivityBinding includedBinding = (ToolbarActivityBinding) views[1];
      NotificationSettingBinding5 binding = new NotificationSettingBinding5(null, view, includedBinding);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBinding included = binding.actionHolder;
      if (included != null) {
        ViewDataBindingAccess.setContainedBinding(binding, included);
      }
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPOLLRESULTS: {
      if (!"layout/activity_poll_results_0".equals(tag)) {
        String message = "The tag for activity_poll_results is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityPollResultsBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivityPollResultsBinding.viewsWithIds);
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout3 = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityPollResultsBinding binding = new ActivityPollResultsBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPREMIUMSETTING: {
      if (!"layout/activity_premium_setting_0".equals(tag)) {
        String message = "The tag for activity_premium_setting is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ToolbarBinding10.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ToolbarBinding10.sViewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ToolbarBinding10 binding = new ToolbarBinding10(null, view, toolbar);
      binding.mDirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPROFILE: {
      if (!"layout/activity_profile_0".equals(tag)) {
        String message = "The tag for activity_profile is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityProfileBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivityProfileBinding.viewsWithIds);
      AppBarLayout appBarLayout = (AppBarLayout) views[1];
      FrameLayout frameLayout = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[2];
      ActivityProfileBinding binding = new ActivityProfileBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYPROFILEEDIT: {
      if (!"layout/activity_profile_edit_0".equals(tag)) {
        String message = "The tag for activity_profile_edit is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityProfileEditBinding.viewsWithIds;
      // 12 entries cover indices 0 to 11. views[0] goes to the constructor as a LinearLayout, and
      // its tag is cleared through rootLayout below.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 12, null, ActivityProfileEditBinding.viewsWithIds);
      LinearLayout linearLayout0 = (LinearLayout) views[0];
      Button button = (Button) views[2];
      FrameLayout frameLayout6 = (FrameLayout) views[6];
      FrameLayout frameLayout10 = (FrameLayout) views[10];
      FrameLayout frameLayout7 = (FrameLayout) views[7];
      FrameLayout frameLayout11 = (FrameLayout) views[11];
      FrameLayout frameLayout8 = (FrameLayout) views[8];
      FrameLayout frameLayout9 = (FrameLayout) views[9];
      LinearLayout linearLayout5 = (LinearLayout) views[5];
      NestedScrollView scrollView = (NestedScrollView) views[4];
      TextView textView = (TextView) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityProfileEditBinding binding = new ActivityProfileEditBinding(null, view, linearLayout0, button, frameLayout10,
          scrollView, toolbar);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONCOMPOSERCOUNTRYSELECTOR: {
      if (!"layout/activity_question_composer_country_selector_0".equals(tag)) {
        String message = "The tag for activity_question_composer_country_selector is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ToolbarRecyclerBindingImpl.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ToolbarRecyclerBindingImpl.sViewsWithIds);
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ToolbarRecyclerBindingImpl binding = new ToolbarRecyclerBindingImpl(null, view,
          constraintLayout, recyclerView, toolbar);
      binding.mDirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // constraintLayout.
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONCOMPOSERLANGUAGESELECTOR: {
      if (!"layout/activity_question_composer_language_selector_0".equals(tag)) {
        String message = "The tag for activity_question_composer_language_selector is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ToolbarRecyclerBindingImpl.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ToolbarRecyclerBindingImpl.sViewsWithIds);
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ToolbarRecyclerBindingImpl binding = new ToolbarRecyclerBindingImpl(null, view,
          constraintLayout, recyclerView, toolbar);
      binding.mDirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // constraintLayout.
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONCREATE: {
      if (!"layout/activity_question_create_0".equals(tag)) {
        String message = "The tag for activity_question_create is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityQuestionCreateBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ActivityQuestionCreateBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityQuestionCreateBinding binding = new ActivityQuestionCreateBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
      if (!"layout/activity_question_detail_0".equals(tag)) {
        String message = "The tag for activity_question_detail is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = QaDetailBinding.sViewsWithIds;
      // 6 entries cover indices 0 to 5. Only the FrameLayouts at 3 and 4 are passed to the
      // constructor, with 3 first.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, QaDetailBinding.sViewsWithIds);
      FrameLayout frameLayout3 = (FrameLayout) views[3];
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout4 = (FrameLayout) views[4];
      ProgressBar progressBar = (ProgressBar) views[5];
      Toolbar toolbar = (Toolbar) views[1];
      QaDetailBinding binding = new QaDetailBinding(null, view, frameLayout3, frameLayout4, toolbar);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONEDIT: {
      if (!"layout/activity_question_edit_0".equals(tag)) {
        String message = "The tag for activity_question_edit is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityQuestionEditBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ActivityQuestionEditBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityQuestionEditBinding binding = new ActivityQuestionEditBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYQUESTIONOPTION: {
      if (!"layout/activity_question_option_0".equals(tag)) {
        String message = "The tag for activity_question_option is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ToolbarBinding10.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ToolbarBinding10.sViewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ToolbarBinding10 binding = new ToolbarBinding10(null, view, toolbar);
      binding.mDirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSEARCHLANGUAGESELECTOR: {
      if (!"layout/activity_search_language_selector_0".equals(tag)) {
        String message = "The tag for activity_search_language_selector is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = SearchLanguageSelectorBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, SearchLanguageSelectorBinding.viewsWithIds);
      RecyclerView recyclerView = (RecyclerView) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      // This constructor takes the root view as its first argument and null as its last, unlike
      // the other cases, so its arguments are matched by type and position rather than by the
      // shared pattern.
      SearchLanguageSelectorBinding binding = new SearchLanguageSelectorBinding(view, toolbar, recyclerView, null);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSENDGIFT: {
      if (!"layout/activity_send_gift_0".equals(tag)) {
        String message = "The tag for activity_send_gift is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      // No view here is read by id, so both tables are null and the count 1 covers only views[0].
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
      ActivitySendGiftBinding binding = new ActivitySendGiftBinding(null, view, 0, 0);
      binding.dirtyFlags = -1L;
      ((FrameLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSETTINGS: {
      if (!"layout/activity_settings_0".equals(tag)) {
        String message = "The tag for activity_settings is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySettingsBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ActivitySettingsBinding.sViewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      Toolbar toolbar = (Toolbar) views[1];
      ActivitySettingsBinding binding = new ActivitySettingsBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYSIGNIN: {
      if (!"layout/activity_signin_0".equals(tag)) {
        String message = "The tag for activity_signin is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivitySignInBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivitySignInBinding.viewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[2];
      RelativeLayout relativeLayout = (RelativeLayout) views[1];
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) views[0];
      ProgressBar progressBar = (ProgressBar) views[3];
      ActivitySignInBinding binding = new ActivitySignInBinding(null, view, coordinatorLayout, progressBar);
      binding.dirtyFlags = -1L;
      // The tag is cleared through rootLayout. views[0] was passed to the constructor as
      // coordinatorLayout.
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYTUTORIAL: {
      if (!"layout/activity_tutorial_0".equals(tag)) {
        String message = "The tag for activity_tutorial is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ViewPagerBinding2Impl.viewsWithIds;
      // 2 entries: views[0] is the root and views[1] is the ViewPager.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, ViewPagerBinding2Impl.viewsWithIds);
      ViewPager viewPager = (ViewPager) views[1];
      ViewPagerBinding2Impl binding = new ViewPagerBinding2Impl(null, view, viewPager);
      binding.mDirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYUSERQABLIST: {
      if (!"layout/activity_user_qablist_0".equals(tag)) {
        String message = "The tag for activity_user_qablist is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityUserQablistBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivityUserQablistBinding.viewsWithIds);
      FrameLayout frameLayout2 = (FrameLayout) views[2];
      FrameLayout frameLayout3 = (FrameLayout) views[3];
      Toolbar toolbar = (Toolbar) views[1];
      ActivityUserQablistBinding binding = new ActivityUserQablistBinding(null, view, toolbar);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYVIDEOPLAY: {
      if (!"layout/activity_videoplay_0".equals(tag)) {
        String message = "The tag for activity_videoplay is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = ActivityVideoplayBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, ActivityVideoplayBinding.sViewsWithIds);
      FrameLayout frameLayout = (FrameLayout) views[1];
      PlayerView playerView = (PlayerView) views[2];
      ProgressBar progressBar = (ProgressBar) views[3];
      ActivityVideoplayBinding binding = new ActivityVideoplayBinding(null, view, playerView, progressBar);
      binding.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ACTIVITYWEBVIEW: {
      if (!"layout/activity_web_view_0".equals(tag)) {
        String message = "The tag for activity_web_view is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = WebViewBinding.viewsWithIds;
      // 5 entries cover indices 0 to 4. Both views[0] and views[1] are ConstraintLayouts, and only
      // views[1] is passed to the constructor.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, WebViewBinding.viewsWithIds);
      ImageView imageView = (ImageView) views[2];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[1];
      ProgressBar progressBar = (ProgressBar) views[4];
      WebView webView = (WebView) views[3];
      WebViewBinding binding = new WebViewBinding(null, view, imageView, constraintLayout, progressBar, webView);
      binding.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_ANSWEREDITATTACHMENT: {
      if (!"layout/answer_edit_attachment_0".equals(tag)) {
        String message = "The tag for answer_edit_attachment is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = AnswerSendBinding.VIEW_IDS;
      // 5 entries cover indices 0 to 4. The constructor takes the ImageView at 2 first and the one
      // at 1 second, so the index order is not the argument order.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, AnswerSendBinding.VIEW_IDS);
      ImageView imageView2 = (ImageView) views[2];
      Button button = (Button) views[4];
      ImageView imageView1 = (ImageView) views[1];
      ImageView imageView3 = (ImageView) views[3];
      AnswerSendBinding binding = new AnswerSendBinding(null, view, imageView2, button, imageView1, imageView3);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGABOUTAICREDIT: {
      if (!"layout/dialog_about_ai_credit_0".equals(tag)) {
        String message = "The tag for dialog_about_ai_credit is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAboutAiCreditBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, DialogAboutAiCreditBinding.sViewsWithIds);
      AppCompatButton button = (AppCompatButton) views[1];
      DialogAboutAiCreditBinding binding = new DialogAboutAiCreditBinding(null, view, button);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGABOUTFREETICKET: {
      if (!"layout/dialog_about_free_ticket_0".equals(tag)) {
        String message = "The tag for dialog_about_free_ticket is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAboutFreeTicketBinding.sViewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, DialogAboutFreeTicketBinding.sViewsWithIds);
      AppCompatButton button = (AppCompatButton) views[1];
      DialogAboutFreeTicketBinding binding = new DialogAboutFreeTicketBinding(null, view, button);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGABOUTGIFT: {
      if (!"layout/dialog_about_gift_0".equals(tag)) {
        String message = "The tag for dialog_about_gift is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAboutGiftBinding.viewsWithIds;
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, DialogAboutGiftBinding.viewsWithIds);
      AppCompatButton button = (AppCompatButton) views[1];
      DialogAboutGiftBinding binding = new DialogAboutGiftBinding(0, view, null);
      binding.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGADCLOSE: {
      if (!"layout/dialog_ad_close_0".equals(tag)) {
        String message = "The tag for dialog_ad_close is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogAdCloseBinding.viewsWithIds;
      // 6 entries cover indices 0 to 5. The two Buttons (4 and 5) and the two TextViews (2 and 3)
      // can be told apart only by their index.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogAdCloseBinding.viewsWithIds);
      Button button5 = (Button) views[5];
      Button button4 = (Button) views[4];
      ImageView imageView = (ImageView) views[1];
      TextView textView3 = (TextView) views[3];
      LinearLayout linearLayout = (LinearLayout) views[0];
      TextView textView2 = (TextView) views[2];
      DialogAdCloseBinding binding = new DialogAdCloseBinding(null, view, linearLayout);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGBOTTOMSHEETANSWERFEEDBACK: {
      if (!"layout/dialog_bottom_sheet_answer_feedback_0".equals(tag)) {
        String message = "The tag for dialog_bottom_sheet_answer_feedback is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = DialogBottomSheetAnswerFeedbackBinding.sViewsWithIds;
      // 13 entries cover indices 0 to 12. views[0] is passed to the constructor as
      // constraintLayout.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 13, null, DialogBottomSheetAnswerFeedbackBinding.sViewsWithIds);
      ImageView imageView3 = (ImageView) views[3];
      ImageView imageView4 = (ImageView) views[4];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      View childView9 = (View) views[9];
      ScrollView scrollView = (ScrollView) views[7];
      FrameLayout frameLayout12 = (FrameLayout) views[12];
      Button button = (Button) views[8];
      FrameLayout frameLayout10 = (FrameLayout) views[10];
      TextView textView11 = (TextView) views[11];
      TextView textView2 = (TextView) views[2];
      View childView6 = (View) views[6];
      CircleImageView circleImageView = (CircleImageView) views[1];
      Group group = (Group) views[5];
      DialogBottomSheetAnswerFeedbackBinding binding = new DialogBottomSheetAnswerFeedbackBinding(null, view, imageView3,
          imageView4, constraintLayout, childView9, frameLayout12, button, frameLayout10, textView2, childView6,
          circleImageView, group);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    case  LAYOUT_DIALOGBOTTOMSHEETGIFTSELECTION: {
      if (!"layout/dialog_bottom_sheet_gift_selection_0".equals(tag)) {
        String message = "The tag for dialog_bottom_sheet_gift_selection is invalid. Received: " + tag;
        throw new IllegalArgumentException(message);
      }
      Object viewsWithIds = CoinSendFragmentBinding.sViewsWithIds;
      // 13 entries cover indices 0 to 12. views[0] is passed to the constructor as
      // constraintLayout, and views[6] is a ViewPager2 rather than a ViewPager.
      Object[] views = ViewDataBindingAccess.mapBindings(null, view, 13, null, CoinSendFragmentBinding.sViewsWithIds);
      LottieAnimationView animationView = (LottieAnimationView) views[10];
      LinearLayout linearLayout7 = (LinearLayout) views[7];
      TextView textView8 = (TextView) views[8];
      LinearLayout linearLayout9 = (LinearLayout) views[9];
      ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
      TextView textView4 = (TextView) views[4];
      ImageView imageView = (ImageView) views[2];
      FrameLayout frameLayout = (FrameLayout) views[12];
      Button button = (Button) views[11];
      TextView textView3 = (TextView) views[3];
      TabLayout tabLayout = (TabLayout) views[5];
      TextView textView1 = (TextView) views[1];
      ViewPager2 viewPager = (ViewPager2) views[6];
      CoinSendFragmentBinding binding = new CoinSendFragmentBinding(null, view, animationView,
          linearLayout7, textView8, linearLayout9, constraintLayout, textView4, imageView, frameLayout, button,
          textView3, tabLayout, textView1, viewPager);
      binding.dirtyFlags = -1L;
      binding.rootLayout.setTag(null);
      ViewDataBindingAccess.setRootTag(binding, view);
      binding.invalidateAll();
      return binding;
    }
    }
    // This is reached only when layoutId matches none of the 50 constants. The caller gets null,
    // not an exception, and has to handle that.
    return null;
  }


  /**
   * Creates the binding for the layouts numbered 51 to 100, after checking that the
   * view carries the expected layout tag.
   */
  public static ViewDataBinding createBinding51To100(int layoutIndex, View view, Object tag) {
    // Any index outside 51 to 100 reaches the default and returns null rather than throwing, so
    // callers must handle a null binding for those indexes.
    switch (layoutIndex) {
      case 51:
        {
          // The literal is the receiver of equals, so a null tag fails the check and reaches the
          // IllegalArgumentException below instead of raising NullPointerException.
          if (!"layout/dialog_bottom_sheet_gifters_0".equals(tag)) {
            String message = "The tag for dialog_bottom_sheet_gifters is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogBottomSheetGiftersBinding.sViewsWithIds;
          // Indexes 0 through 5 are read from this array, matching the count of 6 passed here. If
          // a view is added to the layout, the count and the reads must change together, or a read
          // past the end throws ArrayIndexOutOfBoundsException.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogBottomSheetGiftersBinding.sViewsWithIds);
          // Each cast checks the type at its index and throws ClassCastException on a mismatch, so
          // the index-to-type pairs must agree with the layout.
          ProgressBar bar = (ProgressBar) views[5];
          View view1 = (View) views[1];
          ConstraintLayout layout = (ConstraintLayout) views[0];
          ProgressBar bar1 = (ProgressBar) views[3];
          RecyclerView view2 = (RecyclerView) views[4];
          TextView view3 = (TextView) views[2];
          DialogBottomSheetGiftersBinding binding = new DialogBottomSheetGiftersBinding(null, view, view1, layout, bar1, view2);
          // -1L has all 64 bits set, so every bit of dirtyFlags starts set before setRootTag and invalidateAll run.
          binding.dirtyFlags = -1L;
          // The check above compares the tag argument, not the view, so clearing this tag does not
          // affect it.
          binding.rootLayout.setTag(null);
          // Every multi-view branch ends with setRootTag(view) and then invalidateAll(), after the flags, tags and
          // include links are set. New branches should keep that order.
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 52:
        {
          if (!"layout/dialog_bottom_sheet_translation_or_transliteration_0".equals(tag)) {
            String message = "The tag for dialog_bottom_sheet_translation_or_transliteration is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogTranslationBinding.viewsWithIds;
          // A count of 4 covers indexes 0 through 3.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, DialogTranslationBinding.viewsWithIds);
          ConstraintLayout layout = (ConstraintLayout) views[0];
          View view1 = (View) views[1];
          AppCompatTextView view2 = (AppCompatTextView) views[3];
          AppCompatTextView view3 = (AppCompatTextView) views[2];
          DialogTranslationBinding binding =
              new DialogTranslationBinding(null, view, layout, view1, view2, view3);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 53:
        {
          // The same exact-match rule applies here as in every other branch.
          if (!"layout/dialog_bottom_sheet_with_list_0".equals(tag)) {
            String message = "The tag for dialog_bottom_sheet_with_list is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // With a count of 1 and both arrays null, only index 0 exists, and it is the
          // RecyclerView itself.
          RecyclerView view1 = (RecyclerView) ViewDataBindingAccess.mapBindings(null, view, 1, null, null)[0];
          DialogBottomSheetWithListBinding binding = new DialogBottomSheetWithListBinding(null, view, view1);
          binding.dirtyFlags = -1L;
          // This layout has no separate container, so the tag cleared is the RecyclerView's own.
          binding.recyclerView.setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 54:
        {
          if (!"layout/dialog_cancel_like_disagree_confirm_0".equals(tag)) {
            String message = "The tag for dialog_cancel_like_disagree_confirm is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5. The root at index 0 is not a constructor
          // argument, so its tag is cleared through the array.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[3];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[2];
          DialogBinding binding =
              new DialogBinding(null, view, button, view1, view2, button1, view3);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 55:
        {
          if (!"layout/dialog_common_centered_with_rounded_button_0".equals(tag)) {
            String message = "The tag for dialog_common_centered_with_rounded_button is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogCommonCenteredWithRoundedButtonBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4. Index 0 is a FrameLayout and index 1 is a
          // ConstraintLayout.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogCommonCenteredWithRoundedButtonBinding.sViewsWithIds);
          AppCompatTextView view1 = (AppCompatTextView) views[4];
          AppCompatButton button = (AppCompatButton) views[3];
          ConstraintLayout layout = (ConstraintLayout) views[1];
          AppCompatTextView view2 = (AppCompatTextView) views[2];
          DialogCommonCenteredWithRoundedButtonBinding binding =
              new DialogCommonCenteredWithRoundedButtonBinding(null, view, view1, button, view2);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 56:
        {
          if (!"layout/dialog_confirm_disagree_0".equals(tag)) {
            String message = "The tag for dialog_confirm_disagree is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogConfirmDisagreeBinding.sViewsWithIds;
          // A count of 7 covers indexes 0 through 6.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, null, DialogConfirmDisagreeBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[4];
          ImageView view2 = (ImageView) views[2];
          AppCompatButton button1 = (AppCompatButton) views[6];
          TextView view3 = (TextView) views[1];
          TextView view4 = (TextView) views[3];
          DialogConfirmDisagreeBinding binding = new DialogConfirmDisagreeBinding(null, view, button, view2, button1, view3);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          // Two tags are cleared in this branch: the RelativeLayout at index 0 and boundView.
          binding.boundView.setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 57:
        {
          if (!"layout/dialog_delete_account_confirmation_0".equals(tag)) {
            String message = "The tag for dialog_delete_account_confirmation is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includes = DeleteAccountBindingImpl.sIncludes;
          // The includes array is passed as the third argument only in branches whose layout holds
          // an include. A count of 9 covers indexes 0 through 8.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 9, DeleteAccountBindingImpl.sIncludes,
              DeleteAccountBindingImpl.sViewsWithIds);
          Button button = (Button) views[5];
          Button button1 = (Button) views[6];
          RelativeLayout layout = (RelativeLayout) views[3];
          TextView view1 = (TextView) views[4];
          // Index 2 holds an included binding rather than a View, so its cast is to the binding
          // class.
          UserItemBinding2 include = (UserItemBinding2) views[2];
          FrameLayout layout1 = (FrameLayout) views[7];
          ProgressBar bar = (ProgressBar) views[8];
          DeleteAccountBindingImpl binding =
              new DeleteAccountBindingImpl(null, view, button, button1, layout, view1, include, layout1);
          // Two tags are cleared here: the FrameLayout at index 0 and the LinearLayout at index 1.
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          // The include field may be null, which the check guards. When it is present, its j field
          // points to this outer binding before setRootTag and invalidateAll run.
          ViewDataBinding included = binding.includedLayout;
          if (included != null) {
            ViewDataBindingAccess.setContainedBinding(binding, included);
          }
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 58:
        if (!"layout/dialog_disagree_description_0".equals(tag)) {
          String message = "The tag for dialog_disagree_description is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // This binding takes only the view. In this method, no flags are set and neither q nor i
        // is called for it.
        return new DialogDisagreeDescriptionBinding(view);
      case 59:
        {
          if (!"layout/dialog_email_permission_request_0".equals(tag)) {
            String message = "The tag for dialog_email_permission_request is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = EmailPermissionBinding.emailIds;
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, EmailPermissionBinding.emailIds);
          ButtonBarLayout layout = (ButtonBarLayout) views[3];
          Button button = (Button) views[4];
          Button button1 = (Button) views[5];
          FrameLayout layout1 = (FrameLayout) views[1];
          TextView view1 = (TextView) views[2];
          EmailPermissionBinding binding = new EmailPermissionBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 60:
        if (!"layout/dialog_featured_answer_prompt_0".equals(tag)) {
          String message = "The tag for dialog_featured_answer_prompt is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivitySendGiftBinding(view);
      case 61:
        {
          if (!"layout/dialog_finish_all_tutorial_v3_0".equals(tag)) {
            String message = "The tag for dialog_finish_all_tutorial_v3 is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogFinishAllTutorialV3Binding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogFinishAllTutorialV3Binding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[4];
          TextView view3 = (TextView) views[3];
          Button button = (Button) views[5];
          // This constructor takes (0, view, null) instead of the looked-up views. The casts above
          // still check each type.
          DialogFinishAllTutorialV3Binding binding = new DialogFinishAllTutorialV3Binding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 62:
        {
          if (!"layout/dialog_finish_asking_tutorial_v3_0".equals(tag)) {
            String message = "The tag for dialog_finish_asking_tutorial_v3 is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogFinishAskingTutorialV3Binding.sViewsWithIds;
          // A count of 7 covers indexes 0 through 6.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, null, DialogFinishAskingTutorialV3Binding.sViewsWithIds);
          FrameLayout layout = (FrameLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[4];
          TextView view3 = (TextView) views[3];
          ImageView view4 = (ImageView) views[6];
          Button button = (Button) views[5];
          // Same (0, view, null) constructor form as the branch above.
          DialogFinishAskingTutorialV3Binding binding = new DialogFinishAskingTutorialV3Binding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 63:
        {
          if (!"layout/dialog_force_premium_1_week_ad_0".equals(tag)) {
            String message = "The tag for dialog_force_premium_1_week_ad is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogForcePremium1WeekAdBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogForcePremium1WeekAdBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[4];
          TextView view1 = (TextView) views[2];
          AppCompatButton button1 = (AppCompatButton) views[3];
          TextView view2 = (TextView) views[1];
          DialogForcePremium1WeekAdBinding binding = new DialogForcePremium1WeekAdBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 64:
        {
          if (!"layout/dialog_fullscreen_premium_ad_0".equals(tag)) {
            String message = "The tag for dialog_fullscreen_premium_ad is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogFullscreenWelroDorBinding.sViewsWithIds;
          // A count of 8 covers indexes 0 through 7.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 8, null, DialogFullscreenWelroDorBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[4];
          TextView view3 = (TextView) views[5];
          ImageView view4 = (ImageView) views[1];
          TextView view5 = (TextView) views[7];
          TextView view6 = (TextView) views[2];
          Button button = (Button) views[6];
          DialogFullscreenWelroDorBinding binding = new DialogFullscreenWelroDorBinding(null, view, view5, button);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 65:
        {
          if (!"layout/dialog_gift_animation_0".equals(tag)) {
            String message = "The tag for dialog_gift_animation is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = GiftDialogBinding.viewIds;
          // A count of 4 covers indexes 0 through 3.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, GiftDialogBinding.viewIds);
          TextView view1 = (TextView) views[2];
          LottieAnimationView view2 = (LottieAnimationView) views[1];
          Button button = (Button) views[3];
          GiftDialogBinding binding = new GiftDialogBinding(null, view, view1, view2, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 66:
        {
          if (!"layout/dialog_gift_receive_0".equals(tag)) {
            String message = "The tag for dialog_gift_receive is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = GiftDialogBinding2.sViewIds;
          // A count of 8 covers indexes 0 through 7.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 8, null, GiftDialogBinding2.sViewIds);
          LottieAnimationView view1 = (LottieAnimationView) views[7];
          Button button = (Button) views[4];
          LinearLayout layout = (LinearLayout) views[1];
          ImageView view2 = (ImageView) views[5];
          Button button1 = (Button) views[3];
          CircleImageView view3 = (CircleImageView) views[6];
          TextView view4 = (TextView) views[2];
          GiftDialogBinding2 binding =
              new GiftDialogBinding2(null, view, view1, button, view2, button1, view3, view4);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 67:
        {
          if (!"layout/dialog_gift_sent_0".equals(tag)) {
            String message = "The tag for dialog_gift_sent is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogGiftSentBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogGiftSentBinding.sViewsWithIds);
          LinearLayout layout = (LinearLayout) views[1];
          ImageView view1 = (ImageView) views[4];
          TextView view2 = (TextView) views[2];
          Button button = (Button) views[3];
          CircleImageView view3 = (CircleImageView) views[5];
          DialogGiftSentBinding binding = new DialogGiftSentBinding(null, view, view2, button, view3);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 68:
        {
          if (!"layout/dialog_instant_profile_0".equals(tag)) {
            String message = "The tag for dialog_instant_profile is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includes = InstantProfileBinding.sIncludes;
          // A count of 20 covers indexes 0 through 19, the largest in this method. Index 2 is the
          // InstantProfileCountryBinding include.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 20, InstantProfileBinding.sIncludes, InstantProfileBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[19];
          FrameLayout layout = (FrameLayout) views[3];
          RelativeLayout layout1 = (RelativeLayout) views[6];
          LinearLayout layout2 = (LinearLayout) views[4];
          ImageView view2 = (ImageView) views[8];
          RecyclerView view3 = (RecyclerView) views[17];
          InstantProfileCountryBinding avatarHolder = (InstantProfileCountryBinding) views[2];
          RecyclerView view4 = (RecyclerView) views[14];
          RecyclerView view5 = (RecyclerView) views[15];
          CircleImageView view6 = (CircleImageView) views[5];
          ProgressBar bar = (ProgressBar) views[18];
          LinearLayout layout3 = (LinearLayout) views[10];
          View view7 = (View) views[9];
          ImageView view8 = (ImageView) views[13];
          TextView view9 = (TextView) views[12];
          TextView view10 = (TextView) views[11];
          RecyclerView view11 = (RecyclerView) views[16];
          UserNameTextView view12 = (UserNameTextView) views[7];
          InstantProfileBinding binding = new InstantProfileBinding(null, view, view1, view2, view3,
              avatarHolder, view4, view5, view6, bar, layout3, view7, view8, view9, view11, view12);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ((LinearLayout) views[1]).setTag(null);
          // Same null-guarded include link as in the account confirmation branch. It must stay
          // before setRootTag and invalidateAll.
          ViewDataBinding included = binding.countryLayout;
          if (included != null) {
            ViewDataBindingAccess.setContainedBinding(binding, included);
          }
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 69:
        {
          if (!"layout/dialog_level_up_animation_0".equals(tag)) {
            String message = "The tag for dialog_level_up_animation is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = LevelUpBinding.sViewsWithIds;
          // A count of 9 covers indexes 0 through 8.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 9, null, LevelUpBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[2];
          ImageView view2 = (ImageView) views[3];
          ImageView view3 = (ImageView) views[7];
          ImageView view4 = (ImageView) views[5];
          ImageView view5 = (ImageView) views[1];
          ImageView view6 = (ImageView) views[8];
          TextView view7 = (TextView) views[6];
          RelativeLayout layout = (RelativeLayout) views[4];
          LevelUpBinding binding =
              new LevelUpBinding(null, view, view1, view2, view3, view5, view6, view7, layout);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 70:
        {
          if (!"layout/dialog_not_permitted_answer_0".equals(tag)) {
            String message = "The tag for dialog_not_permitted_answer is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogNotPermittedAnswerBinding.sViewsWithIds;
          // A count of 7 covers indexes 0 through 6.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, null, DialogNotPermittedAnswerBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[2];
          AppCompatButton button1 = (AppCompatButton) views[4];
          ImageView view2 = (ImageView) views[1];
          TextView view3 = (TextView) views[3];
          AppCompatButton button2 = (AppCompatButton) views[6];
          DialogNotPermittedAnswerBinding binding =
              new DialogNotPermittedAnswerBinding(null, view, button, view1, button1, view3, button2);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 71:
        {
          if (!"layout/dialog_permission_denied_0".equals(tag)) {
            String message = "The tag for dialog_permission_denied is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogConfirmBinding.viewIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogConfirmBinding.viewIds);
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[1];
          AppCompatButton button = (AppCompatButton) views[3];
          AppCompatButton button1 = (AppCompatButton) views[4];
          // This constructor takes the view first and null last, unlike the (null, view, ...)
          // order used elsewhere. Argument order differs between binding classes.
          DialogConfirmBinding binding = new DialogConfirmBinding(view, view1, view2, button, button1, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 72:
        {
          if (!"layout/dialog_permission_rationale_0".equals(tag)) {
            String message = "The tag for dialog_permission_rationale is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogBindingImpl.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogBindingImpl.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[2];
          ImageView view3 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[4];
          DialogBindingImpl binding = new DialogBindingImpl(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 73:
        {
          if (!"layout/dialog_point_animation_0".equals(tag)) {
            String message = "The tag for dialog_point_animation is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPointAnimationBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogPointAnimationBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[4];
          ImageView view2 = (ImageView) views[3];
          ImageView view3 = (ImageView) views[1];
          ImageView view4 = (ImageView) views[2];
          TextView view5 = (TextView) views[5];
          DialogPointAnimationBinding binding = new DialogPointAnimationBinding(null, view, view1, view2, view3, view4, view5);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 74:
        {
          if (!"layout/dialog_premium_1_month_ad_0".equals(tag)) {
            String message = "The tag for dialog_premium_1_month_ad is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = PremiumOneMonthAdBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, PremiumOneMonthAdBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[3];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[1];
          PremiumOneMonthAdBinding binding = new PremiumOneMonthAdBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 75:
        {
          if (!"layout/dialog_premium_access_again_after_long_time_trial_1month_0".equals(tag)) {
            String message = "The tag for dialog_premium_access_again_after_long_time_trial_1month is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object includes = PremiumTrialBinding.sIncludes;
          // A count of 7 covers indexes 0 through 6. Index 2 holds the included binding, so the
          // includes array is passed.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, PremiumTrialBinding.sIncludes,
              PremiumTrialBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[6];
          ImageView view2 = (ImageView) views[3];
          LinearLayout layout = (LinearLayout) views[1];
          AbstractTitleBinding include = (AbstractTitleBinding) views[2];
          TextView view3 = (TextView) views[5];
          RelativeLayout layout1 = (RelativeLayout) views[4];
          PremiumTrialBinding binding =
              new PremiumTrialBinding(null, view, view1, view2, layout, include,
                  view3, layout1);
          binding.mDirtyFlags = -1L;
          // In this branch boundView's tag and the include link are set before the root tag is
          // cleared. That order differs from the other include branches, but all three steps still
          // come before setRootTag and invalidateAll.
          binding.container.setTag(null);
          ViewDataBinding included = binding.includedBinding;
          if (included != null) {
            ViewDataBindingAccess.setContainedBinding(binding, included);
          }
          ((FrameLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 76:
        {
          if (!"layout/dialog_premium_cancel_confirm_0".equals(tag)) {
            String message = "The tag for dialog_premium_cancel_confirm is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogMessageBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogMessageBinding.sViewsWithIds);
          Button button = (Button) views[4];
          Button button1 = (Button) views[5];
          ImageView view1 = (ImageView) views[1];
          TextView view2 = (TextView) views[3];
          TextView view3 = (TextView) views[2];
          DialogMessageBinding binding = new DialogMessageBinding(null, view, button, button1);
          binding.mDirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 77:
        {
          if (!"layout/dialog_premium_new_year_campaign_0".equals(tag)) {
            String message = "The tag for dialog_premium_new_year_campaign is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremiumNewYearCampaignBinding.sViewsWithIds;
          // A count of 11 covers indexes 0 through 10.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 11, null, DialogPremiumNewYearCampaignBinding.sViewsWithIds);
          ScrollView view1 = (ScrollView) views[4];
          AppCompatButton button = (AppCompatButton) views[7];
          TextView view2 = (TextView) views[3];
          TextView view3 = (TextView) views[5];
          TextView view4 = (TextView) views[9];
          LinearLayout layout = (LinearLayout) views[1];
          AppCompatButton button1 = (AppCompatButton) views[6];
          TextView view5 = (TextView) views[2];
          TextView view6 = (TextView) views[10];
          FrameLayout layout1 = (FrameLayout) views[8];
          DialogPremiumNewYearCampaignBinding binding = new DialogPremiumNewYearCampaignBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 78:
        {
          if (!"layout/dialog_premium_stay_at_home_campaign_0".equals(tag)) {
            String message = "The tag for dialog_premium_stay_at_home_campaign is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPremiumStayAtHomeCampaignBinding.sViewsWithIds;
          // A count of 11 covers indexes 0 through 10.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 11, null, DialogPremiumStayAtHomeCampaignBinding.sViewsWithIds);
          ScrollView view1 = (ScrollView) views[7];
          AppCompatButton button = (AppCompatButton) views[10];
          TextView view2 = (TextView) views[8];
          TextView view3 = (TextView) views[5];
          LinearLayout layout = (LinearLayout) views[1];
          AppCompatButton button1 = (AppCompatButton) views[9];
          TextView view4 = (TextView) views[2];
          TextView view5 = (TextView) views[3];
          TextView view6 = (TextView) views[6];
          FrameLayout layout1 = (FrameLayout) views[4];
          DialogPremiumStayAtHomeCampaignBinding binding =
              new DialogPremiumStayAtHomeCampaignBinding(view, view3, view6, button, button1, null);
          binding.dirtyFlags = -1L;
          ((FrameLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 79:
        {
          if (!"layout/dialog_premium_trial_start_0".equals(tag)) {
            String message = "The tag for dialog_premium_trial_start is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = PlanDialogBinding.sViewsWithIds;
          // A count of 9 covers indexes 0 through 8.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 9, null, PlanDialogBinding.sViewsWithIds);
          TextView view1 = (TextView) views[7];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[8];
          TextView view3 = (TextView) views[5];
          TextView view4 = (TextView) views[6];
          ConstraintLayout layout = (ConstraintLayout) views[4];
          TextView view5 = (TextView) views[3];
          CircleImageView view6 = (CircleImageView) views[2];
          PlanDialogBinding binding = new PlanDialogBinding(null, view, view1, button, view4, view6);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 80:
        {
          if (!"layout/dialog_priority_ticket_description_0".equals(tag)) {
            String message = "The tag for dialog_priority_ticket_description is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogPriorityTicketDescriptionBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogPriorityTicketDescriptionBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[5];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[2];
          DialogPriorityTicketDescriptionBinding binding = new DialogPriorityTicketDescriptionBinding(0, view, null);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 81:
        {
          if (!"layout/dialog_profile_option_0".equals(tag)) {
            String message = "The tag for dialog_profile_option is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // As with dialog_bottom_sheet_with_list, only index 0 exists and it is the RecyclerView,
          // whose own tag is cleared below.
          RecyclerView view1 = (RecyclerView) ViewDataBindingAccess.mapBindings(null, view, 1, null, null)[0];
          RecyclerBinding binding = new RecyclerBinding(null, view, view1);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 82:
        if (!"layout/dialog_purchase_cancel_0".equals(tag)) {
          String message = "The tag for dialog_purchase_cancel is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // This binding takes only the view. This method sets no flags and makes no further calls
        // for it.
        return new PremiumPurchaseBinding(view);
      case 83:
        {
          if (!"layout/dialog_question_more_detail_0".equals(tag)) {
            String message = "The tag for dialog_question_more_detail is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ChoiceKeywordBinding.viewIds;
          // A count of 3 covers indexes 0 through 2.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ChoiceKeywordBinding.viewIds);
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[1];
          ChoiceKeywordBinding binding = new ChoiceKeywordBinding(null, view, view1, view2);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 84:
        if (!"layout/dialog_question_post_campaign_0".equals(tag)) {
          String message = "The tag for dialog_question_post_campaign is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogQuestionPostCampaignBinding(view);
      case 85:
        if (!"layout/dialog_question_post_priority_ticket_campaign_0".equals(tag)) {
          String message = "The tag for dialog_question_post_priority_ticket_campaign is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogQuestionPostPriorityTicketCampaignBinding(view);
      case 86:
        {
          if (!"layout/dialog_question_tutorial_hint_0".equals(tag)) {
            String message = "The tag for dialog_question_tutorial_hint is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogQuestionTutorialHintBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogQuestionTutorialHintBinding.sViewsWithIds);
          TextView view1 = (TextView) views[1];
          TextView view2 = (TextView) views[2];
          TextView view3 = (TextView) views[3];
          Button button = (Button) views[4];
          DialogQuestionTutorialHintBinding binding = new DialogQuestionTutorialHintBinding(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 87:
        {
          if (!"layout/dialog_quick_points_description_0".equals(tag)) {
            String message = "The tag for dialog_quick_points_description is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogQuickPointsDescriptionBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogQuickPointsDescriptionBinding.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[2];
          ImageView view3 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[4];
          DialogQuickPointsDescriptionBinding binding = new DialogQuickPointsDescriptionBinding(null, view, view1, view2, view3, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 88:
        {
          if (!"layout/dialog_registration_finish_0".equals(tag)) {
            String message = "The tag for dialog_registration_finish is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = AlertDialogBinding.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, AlertDialogBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[1];
          TextView view2 = (TextView) views[3];
          Button button = (Button) views[4];
          TextView view3 = (TextView) views[2];
          AlertDialogBinding binding = new AlertDialogBinding(null, view, button);
          binding.mDirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 89:
        {
          if (!"layout/dialog_required_premium_or_coin_0".equals(tag)) {
            String message = "The tag for dialog_required_premium_or_coin is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogRequiredPremiumOrCoinBinding.sViewsWithIds;
          // A count of 8 covers indexes 0 through 7.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 8, null, DialogRequiredPremiumOrCoinBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[2];
          ImageView view2 = (ImageView) views[1];
          TextView view3 = (TextView) views[3];
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view4 = (TextView) views[6];
          TextView view5 = (TextView) views[4];
          AppCompatButton button1 = (AppCompatButton) views[7];
          DialogRequiredPremiumOrCoinBinding binding =
              new DialogRequiredPremiumOrCoinBinding(null, view, view1, view3, button, view4, view5, button1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 90:
        {
          if (!"layout/dialog_response_rate_description_0".equals(tag)) {
            String message = "The tag for dialog_response_rate_description is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogResponseRateDescriptionBinding.sViewsWithIds;
          // A count of 3 covers indexes 0 through 2.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, DialogResponseRateDescriptionBinding.sViewsWithIds);
          ImageView view1 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[2];
          DialogResponseRateDescriptionBinding binding = new DialogResponseRateDescriptionBinding(null, view, button);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 91:
        {
          if (!"layout/dialog_review_reminder_0".equals(tag)) {
            String message = "The tag for dialog_review_reminder is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogReviewBinding.VIEW_IDS;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, DialogReviewBinding.VIEW_IDS);
          FrameLayout layout = (FrameLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[3];
          ImageButton button = (ImageButton) views[4];
          ImageButton button1 = (ImageButton) views[5];
          DialogReviewBinding binding = new DialogReviewBinding(null, view, button, button1);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 92:
        {
          if (!"layout/dialog_survey_request_0".equals(tag)) {
            String message = "The tag for dialog_survey_request is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DialogSurveyRequestBinding.viewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, DialogSurveyRequestBinding.viewsWithIds);
          MaterialButton button = (MaterialButton) views[4];
          TextView view1 = (TextView) views[2];
          MaterialButton button1 = (MaterialButton) views[3];
          TextView view2 = (TextView) views[1];
          DialogSurveyRequestBinding binding = new DialogSurveyRequestBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 93:
        {
          if (!"layout/dialog_ticket_boost_0".equals(tag)) {
            String message = "The tag for dialog_ticket_boost is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = OkCancelDialogBinding.sViewsWithIds;
          // A count of 6 covers indexes 0 through 5.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, OkCancelDialogBinding.sViewsWithIds);
          AppCompatButton button = (AppCompatButton) views[5];
          TextView view1 = (TextView) views[3];
          ImageView view2 = (ImageView) views[1];
          AppCompatButton button1 = (AppCompatButton) views[4];
          TextView view3 = (TextView) views[2];
          OkCancelDialogBinding binding = new OkCancelDialogBinding(null, view, button, button1);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 94:
        if (!"layout/dialog_trial_campaign_choice_question_0".equals(tag)) {
          String message = "The tag for dialog_trial_campaign_choice_question is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogTrialCampaignChoiceQuestionBinding(view);
      case 95:
        if (!"layout/dialog_trial_cancel_confirm_0".equals(tag)) {
          String message = "The tag for dialog_trial_cancel_confirm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new DialogTrialCancelConfirmBinding(view);
      case 96:
        {
          if (!"layout/dialog_version_up_0".equals(tag)) {
            String message = "The tag for dialog_version_up is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = AlertDialogBinding2.sViewsWithIds;
          // A count of 5 covers indexes 0 through 4.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, AlertDialogBinding2.sViewsWithIds);
          TextView view1 = (TextView) views[3];
          TextView view2 = (TextView) views[2];
          ImageView view3 = (ImageView) views[1];
          AppCompatButton button = (AppCompatButton) views[4];
          AlertDialogBinding2 binding = new AlertDialogBinding2(null, view, view1, view2, view3, button);
          binding.mDirtyFlags = -1L;
          ((RelativeLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 97:
        {
          if (!"layout/dialog_vote_totals_info_0".equals(tag)) {
            String message = "The tag for dialog_vote_totals_info is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = MessageDialogBinding.sViewsWithIds;
          // A count of 4 covers indexes 0 through 3.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, MessageDialogBinding.sViewsWithIds);
          Button button = (Button) views[3];
          TextView view1 = (TextView) views[2];
          TextView view2 = (TextView) views[1];
          MessageDialogBinding binding = new MessageDialogBinding(null, view, button);
          binding.dirtyFlags = -1L;
          ((LinearLayout) views[0]).setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 98:
        if (!"layout/empty_disagrees_view_0".equals(tag)) {
          String message = "The tag for empty_disagrees_view is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Single-argument constructor. Nothing else is set up for it in this method.
        return new ConditionalVisibilityBinding(view);
      case 99:
        {
          if (!"layout/empty_likes_view_0".equals(tag)) {
            String message = "The tag for empty_likes_view is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = EmptyMainBinding.sViewsWithIds;
          // A count of 2 covers indexes 0 and 1. Index 0 is passed to the constructor, and its tag
          // is cleared below through rootLayout.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, EmptyMainBinding.sViewsWithIds);
          TextView view1 = (TextView) views[1];
          RelativeLayout layout = (RelativeLayout) views[0];
          EmptyMainBinding binding = new EmptyMainBinding(null, view, layout);
          binding.mDirtyFlags = -1L;
          binding.containerLayout.setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      case 100:
        {
          if (!"layout/empty_view_0".equals(tag)) {
            String message = "The tag for empty_view is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = EmptyStateBinding3.VIEW_IDS;
          // A count of 5 covers indexes 0 through 4. Both index 0 and index 1 are RelativeLayouts,
          // and only index 0 goes to the constructor.
          Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, EmptyStateBinding3.VIEW_IDS);
          RelativeLayout layout = (RelativeLayout) views[1];
          ImageView view1 = (ImageView) views[2];
          TextView view2 = (TextView) views[3];
          TextView view3 = (TextView) views[4];
          RelativeLayout layout1 = (RelativeLayout) views[0];
          EmptyStateBinding3 binding = new EmptyStateBinding3(null, view, layout1);
          binding.dirtyFlags = -1L;
          binding.container.setTag(null);
          ViewDataBindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
      default:
        return null;
    }
  }


  // Builds the binding for the local layout ids 101 to 150 after checking the view's layout tag.
  public static ViewDataBinding createBinding101To150(int localLayoutId, View view, Object tag) {
    // Only ids 101 to 150 have a branch. Any other id falls through to the default branch and
    // yields null rather than an exception, so callers must handle a null result.
    switch (localLayoutId) {
      case 101: {
        // The tag is checked before any slot is read or cast. A view inflated from a different
        // layout therefore fails here with an IllegalArgumentException instead of a
        // ClassCastException further down. A null tag also lands here, because equals is called on
        // the literal and returns false for null.
        if (!"layout/empty_view_activities_0".equals(tag)) {
          String message = "The tag for empty_view_activities is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // The slot table used below is read straight from the binding's static field.
        Object viewsWithIds = EmptyStateBinding2.viewIds;
        // The count passed to mapBindings is one more than the highest slot read below: 4 gives
        // slots 0 to 3, and slot 0 is the layout root. If a read index is raised without raising
        // the count, the read goes past the array. Passing null for includes means no slot here
        // holds a nested binding.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, EmptyStateBinding2.viewIds);
        // Slots 1 to 3 are cast but never passed to the constructor. The casts still throw
        // ClassCastException if the layout changes the class of those views.
        ImageView image1 = (ImageView) views[1];
        TextView text2 = (TextView) views[2];
        TextView text3 = (TextView) views[3];
        RelativeLayout rootLayout = (RelativeLayout) views[0];
        EmptyStateBinding2 binding = new EmptyStateBinding2(null, view, rootLayout);
        // -1L sets every bit of the long, so no flag starts clear. Every hand-wired branch assigns
        // it before any tag is cleared and before invalidateAll.
        binding.dirtyFlags = -1L;
        // The root's tag is cleared after mapping and before setRootTag(view). Every hand-wired
        // branch keeps this order of mapping, clearing, setRootTag and then invalidateAll.
        binding.emptyLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 102:
        if (!"layout/feed_header_0".equals(tag)) {
          String message = "The tag for feed_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Branches like this one check only the tag. Looking up the views is left entirely to the
        // binding's constructor.
        return new FeedFilterBinding3(view);
      case 103:
        if (!"layout/filter_detail_view_0".equals(tag)) {
          String message = "The tag for filter_detail_view is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FilterDetailViewBinding(view);
      case 104:
        if (!"layout/filter_toolbar_view_0".equals(tag)) {
          String message = "The tag for filter_toolbar_view is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FilterToolbarViewBinding(view);
      case 105:
        if (!"layout/fragment_account_setting_0".equals(tag)) {
          String message = "The tag for fragment_account_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TranslationTicketBinding(view);
      case 106:
        if (!"layout/fragment_activation_email_0".equals(tag)) {
          String message = "The tag for fragment_activation_email is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ActivationEmailBinding(view);
      case 107: {
        if (!"layout/fragment_activity_list_0".equals(tag)) {
          String message = "The tag for fragment_activity_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // A non-null includes table means some slots hold bindings of included layouts rather than
        // views. That is why slots 1 and 2 are cast to binding types. The count 6 covers slots 0
        // to 5.
        Object includes = FragmentActivityListBinding.sIncludes;
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, FragmentActivityListBinding.sIncludes,
            FragmentActivityListBinding.sViewsWithIds);
        FrameLayout rootLayout = (FrameLayout) views[0];
        ActivityListEmptyBinding activityListItem = (ActivityListEmptyBinding) views[1];
        ActivityListErrorBinding activityEmptyState = (ActivityListErrorBinding) views[2];
        ProgressBar progressBar = (ProgressBar) views[5];
        RecyclerView recycler4 = (RecyclerView) views[4];
        // Slots are read out of order, 5, 4 and then 3, so each variable's type is tied to its
        // slot number, not to its position in the list.
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[3];
        FragmentActivityListBinding binding = new FragmentActivityListBinding(null, view, rootLayout,
            activityListItem, activityEmptyState, progressBar, recycler4, swipeRefreshLayout);
        binding.dirtyFlags = -1L;
        binding.rootContainer.setTag(null);
        // An include slot can be null, so the back-link is set only when the included binding
        // exists. When it is set, each included binding records this binding as its container.
        ViewDataBinding includedListItem = binding.empty;
        if (includedListItem != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedListItem);
        }
        ViewDataBinding includedEmptyState = binding.error;
        if (includedEmptyState != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedEmptyState);
        }
        // setRootTag runs only after both included bindings have their container set.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 108:
        if (!"layout/fragment_activity_tab_0".equals(tag)) {
          String message = "The tag for fragment_activity_tab is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentActivityTabBinding(view);
      case 109:
        if (!"layout/fragment_answer_edit_0".equals(tag)) {
          String message = "The tag for fragment_answer_edit is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new AnswerEditBinding2(view);
      case 110:
        if (!"layout/fragment_billing_0".equals(tag)) {
          String message = "The tag for fragment_billing is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentBillingBinding(view);
      case 111:
        if (!"layout/fragment_block_users_0".equals(tag)) {
          String message = "The tag for fragment_block_users is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new BlockUsersBinding(view);
      case 112: {
        if (!"layout/fragment_bookmark_0".equals(tag)) {
          String message = "The tag for fragment_bookmark is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentBookmarkBinding.sViewsWithIds;
        // The count 9 covers slots 0 to 8. Slot 0 is the swipe-refresh layout, so it is the layout
        // root, and its tag is the one cleared below.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 9, null, FragmentBookmarkBinding.sViewsWithIds);
        ImageView image3 = (ImageView) views[3];
        TextView text5 = (TextView) views[5];
        ImageView image7 = (ImageView) views[7];
        RelativeLayout relative6 = (RelativeLayout) views[6];
        TextView text8 = (TextView) views[8];
        RelativeLayout relative2 = (RelativeLayout) views[2];
        RecyclerView recycler1 = (RecyclerView) views[1];
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[0];
        TextView text4 = (TextView) views[4];
        // The constructor takes only four of the eight cast views. The other casts still check
        // their slot types.
        FragmentBookmarkBinding binding = new FragmentBookmarkBinding(null, view, relative6, relative2, recycler1,
            swipeRefreshLayout);
        binding.dirtyFlags = -1L;
        binding.swipeRefresh.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 113:
        if (!"layout/fragment_change_mail_address_0".equals(tag)) {
          String message = "The tag for fragment_change_mail_address is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentChangeMailAddressBinding(view);
      case 114:
        if (!"layout/fragment_change_password_0".equals(tag)) {
          String message = "The tag for fragment_change_password is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PasswordChangeBinding(view);
      case 115: {
        if (!"layout/fragment_coin_0".equals(tag)) {
          String message = "The tag for fragment_coin is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentCoinBinding.sViewsWithIds;
        // The count 10 covers slots 0 to 9. Slot 6 is the tab layout and slot 7 the pager, so the
        // order of the slot numbers does not follow the order of the variables.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 10, null, FragmentCoinBinding.sViewsWithIds);
        Button button5 = (Button) views[5];
        TextView text3 = (TextView) views[3];
        TextView text4 = (TextView) views[4];
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        Group group8 = (Group) views[8];
        TextView text1 = (TextView) views[1];
        TextView text2 = (TextView) views[2];
        FrameLayout frame9 = (FrameLayout) views[9];
        TabLayout tabLayout = (TabLayout) views[6];
        ViewPager2 viewPager = (ViewPager2) views[7];
        FragmentCoinBinding binding = new FragmentCoinBinding(null, view, button5, text4, rootLayout, group8, text2,
            frame9, tabLayout, viewPager);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 116:
        if (!"layout/fragment_coin_billing_0".equals(tag)) {
          String message = "The tag for fragment_coin_billing is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentCoinBillingBinding(view);
      case 117:
        if (!"layout/fragment_delete_account_confirmation_0".equals(tag)) {
          String message = "The tag for fragment_delete_account_confirmation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDeleteAccountConfirmationBinding(view);
      case 118: {
        if (!"layout/fragment_diamond_0".equals(tag)) {
          String message = "The tag for fragment_diamond is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentDiamondBinding.sViewsWithIds;
        // The count 23 covers slots 0 to 22. Seventeen of the cast views reach the constructor;
        // the rest are cast only.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 23, null, FragmentDiamondBinding.sViewsWithIds);
        TextView text21 = (TextView) views[21];
        TextView text5 = (TextView) views[5];
        View view3 = (View) views[3];
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        ImageView image8 = (ImageView) views[8];
        ConstraintLayout contentLayout = (ConstraintLayout) views[1];
        View view2 = (View) views[2];
        TextView text20 = (TextView) views[20];
        FrameLayout frame6 = (FrameLayout) views[6];
        TextView text7 = (TextView) views[7];
        TextView text4 = (TextView) views[4];
        FrameLayout frame22 = (FrameLayout) views[22];
        CheckBox checkBox = (CheckBox) views[14];
        TextView text15 = (TextView) views[15];
        LinearLayout linear16 = (LinearLayout) views[16];
        TextView text18 = (TextView) views[18];
        TextView text17 = (TextView) views[17];
        TextView text9 = (TextView) views[9];
        EditText edit13 = (EditText) views[13];
        Button button19 = (Button) views[19];
        FrameLayout frame10 = (FrameLayout) views[10];
        TextView text12 = (TextView) views[12];
        ConstraintLayout constraint11 = (ConstraintLayout) views[11];
        FragmentDiamondBinding binding = new FragmentDiamondBinding(null, view, text21, text5, view3, rootLayout,
            contentLayout, view2, text20, text4, frame22, checkBox, linear16, text18, text9, edit13, button19);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        // Two tags are cleared here: the root in slot 0 and contentLayout in slot 1.
        binding.contentLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 119: {
        if (!"layout/fragment_diamond_paypal_0".equals(tag)) {
          String message = "The tag for fragment_diamond_paypal is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentDiamondPaypalBinding.sViewsWithIds;
        // The count 4 covers slots 0 to 3. Slot 1 is cast but not passed on.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, FragmentDiamondPaypalBinding.sViewsWithIds);
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        EditText edit2 = (EditText) views[2];
        FrameLayout frame3 = (FrameLayout) views[3];
        TextView text1 = (TextView) views[1];
        FragmentDiamondPaypalBinding binding = new FragmentDiamondPaypalBinding(null, view, rootLayout, edit2, frame3);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 120:
        if (!"layout/fragment_disagrees_0".equals(tag)) {
          String message = "The tag for fragment_disagrees is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentDisagreesBinding(view);
      case 121:
        if (!"layout/fragment_email_sign_in_0".equals(tag)) {
          String message = "The tag for fragment_email_sign_in is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentEmailSignInBinding(view);
      case 122:
        if (!"layout/fragment_feed_0".equals(tag)) {
          String message = "The tag for fragment_feed is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentFeedBinding(view);
      case 123:
        if (!"layout/fragment_filter_select_dialog_0".equals(tag)) {
          String message = "The tag for fragment_filter_select_dialog is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FeedFilterBinding(view);
      case 124:
        if (!"layout/fragment_follow_list_0".equals(tag)) {
          String message = "The tag for fragment_follow_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentFollowListBinding(view);
      case 125: {
        if (!"layout/fragment_gift_list_0".equals(tag)) {
          String message = "The tag for fragment_gift_list is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentGiftListBinding.sViewsWithIds;
        // The count 2 leaves only slot 0, the root, and slot 1, the recycler.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, FragmentGiftListBinding.sViewsWithIds);
        RecyclerView recycler1 = (RecyclerView) views[1];
        // The binding keeps no root field. The root's tag is therefore cleared through the
        // ConstraintLayout cast of views[0], and that cast throws if the layout root becomes
        // another view class.
        FragmentGiftListBinding binding = new FragmentGiftListBinding(null, view, recycler1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 126: {
        if (!"layout/fragment_home_0".equals(tag)) {
          String message = "The tag for fragment_home is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentHomeBinding.viewsWithIds;
        // The count 7 covers slots 0 to 6. Slot 1 holds the tab layout and slot 6 the pager. The
        // frame in slot 2 is cast but not passed on.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, null, FragmentHomeBinding.viewsWithIds);
        FrameLayout frame2 = (FrameLayout) views[2];
        ImageView image4 = (ImageView) views[4];
        TextView text5 = (TextView) views[5];
        ConstraintLayout constraint3 = (ConstraintLayout) views[3];
        ViewPager viewPager = (ViewPager) views[6];
        RecyclerTabLayout tabLayout = (RecyclerTabLayout) views[1];
        RelativeLayout rootLayout = (RelativeLayout) views[0];
        FragmentHomeBinding binding = new FragmentHomeBinding(null, view, image4, text5, constraint3, viewPager,
            tabLayout, rootLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 127:
        if (!"layout/fragment_like_0".equals(tag)) {
          String message = "The tag for fragment_like is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentLikeBinding(view);
      case 128: {
        if (!"layout/fragment_logged_out_home_0".equals(tag)) {
          String message = "The tag for fragment_logged_out_home is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentLoggedOutHomeBinding.sViewsWithIds;
        // The count 11 covers slots 0 to 10. The root is reached only through the FrameLayout cast
        // of views[0] below.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 11, null, FragmentLoggedOutHomeBinding.sViewsWithIds);
        FrameLayout frame7 = (FrameLayout) views[7];
        FrameLayout frame9 = (FrameLayout) views[9];
        Button button5 = (Button) views[5];
        Button button4 = (Button) views[4];
        FrameLayout frame1 = (FrameLayout) views[1];
        TextView text3 = (TextView) views[3];
        ProgressBar progressBar = (ProgressBar) views[10];
        LinearLayout linear2 = (LinearLayout) views[2];
        LinearLayout linear8 = (LinearLayout) views[8];
        Button button6 = (Button) views[6];
        FragmentLoggedOutHomeBinding binding = new FragmentLoggedOutHomeBinding(null, view, frame7, frame9, button5,
            button4, frame1, progressBar, linear2, linear8, button6);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 129: {
        if (!"layout/fragment_not_helpful_detail_options_0".equals(tag)) {
          String message = "The tag for fragment_not_helpful_detail_options is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentNotHelpfulDetailOptionsBinding.sViewsWithIds;
        // The count 6 covers slots 0 to 5. The constructor takes only slots 3 and 4, and the root
        // is cleared through the cast of views[0].
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 6, null, FragmentNotHelpfulDetailOptionsBinding.sViewsWithIds);
        ImageView image3 = (ImageView) views[3];
        TextView text5 = (TextView) views[5];
        ConstraintLayout constraint1 = (ConstraintLayout) views[1];
        TextView text2 = (TextView) views[2];
        RecyclerView recycler4 = (RecyclerView) views[4];
        FragmentNotHelpfulDetailOptionsBinding binding = new FragmentNotHelpfulDetailOptionsBinding(null, view, image3,
            recycler4);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 130:
        if (!"layout/fragment_notification_setting_0".equals(tag)) {
          String message = "The tag for fragment_notification_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NotificationSettingsBinding2(view);
      case 131: {
        if (!"layout/fragment_plus_button_0".equals(tag)) {
          String message = "The tag for fragment_plus_button is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentPlusButtonBinding.sViewsWithIds;
        // The count 3 covers slots 0 to 2. Only the button in slot 2 reaches the constructor, and
        // the root is cleared through the LinearLayout cast.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, FragmentPlusButtonBinding.sViewsWithIds);
        Button button2 = (Button) views[2];
        ImageView image1 = (ImageView) views[1];
        FragmentPlusButtonBinding binding = new FragmentPlusButtonBinding(null, view, button2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 132: {
        if (!"layout/fragment_poll_results_0".equals(tag)) {
          String message = "The tag for fragment_poll_results is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = RecyclerProgressBinding2.idIndexes;
        // The count 4 covers slots 0 to 3.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 4, null, RecyclerProgressBinding2.idIndexes);
        ProgressBar progressBar = (ProgressBar) views[2];
        FrameLayout frame1 = (FrameLayout) views[1];
        RecyclerView recycler3 = (RecyclerView) views[3];
        // This constructor takes the view first and null last, unlike most constructors in this
        // method, which take null first. The argument order must match RecyclerProgressBinding2.
        RecyclerProgressBinding2 binding = new RecyclerProgressBinding2(view, frame1, recycler3, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 133:
        if (!"layout/fragment_premium_setting_0".equals(tag)) {
          String message = "The tag for fragment_premium_setting is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentPremiumSettingBinding(view);
      case 134:
        if (!"layout/fragment_profile_0".equals(tag)) {
          String message = "The tag for fragment_profile is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new FragmentProfileBinding(view);
      case 135: {
        if (!"layout/fragment_profile_edit_header_0".equals(tag)) {
          String message = "The tag for fragment_profile_edit_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditHeaderBinding.viewsWithIds;
        // The count 7 covers slots 0 to 6. The CircleImageView in slot 3 comes from an imported
        // library class, so the layout must use that class at that position for the cast to
        // succeed.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, null, FragmentProfileEditHeaderBinding.viewsWithIds);
        View view1 = (View) views[1];
        TextView text5 = (TextView) views[5];
        EditText edit6 = (EditText) views[6];
        CircleImageView circleImage3 = (CircleImageView) views[3];
        FrameLayout frame2 = (FrameLayout) views[2];
        ProgressBar progressBar = (ProgressBar) views[4];
        FragmentProfileEditHeaderBinding binding = new FragmentProfileEditHeaderBinding(null, view, view1, edit6,
            circleImage3, progressBar);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 136: {
        if (!"layout/fragment_profile_edit_interested_country_0".equals(tag)) {
          String message = "The tag for fragment_profile_edit_interested_country is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditInterestedCountryBinding.sViewsWithIds;
        // The count 5 covers slots 0 to 4.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null,
            FragmentProfileEditInterestedCountryBinding.sViewsWithIds);
        FrameLayout frame3 = (FrameLayout) views[3];
        TextView text1 = (TextView) views[1];
        RecyclerView recycler2 = (RecyclerView) views[2];
        FrameLayout frame4 = (FrameLayout) views[4];
        // As with the poll-results binding, the view comes first and null comes last.
        FragmentProfileEditInterestedCountryBinding binding = new FragmentProfileEditInterestedCountryBinding(view,
            frame3, recycler2, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 137: {
        if (!"layout/fragment_profile_edit_native_language_0".equals(tag)) {
          String message = "The tag for fragment_profile_edit_native_language is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditNativeLanguageBinding.sViewsWithIds;
        // The count 7 covers slots 0 to 6. The root is cleared through views[0] because it is not
        // passed to the constructor.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 7, null, FragmentProfileEditNativeLanguageBinding.sViewsWithIds);
        TextView text6 = (TextView) views[6];
        FrameLayout frame5 = (FrameLayout) views[5];
        TextView text1 = (TextView) views[1];
        FrameLayout frame4 = (FrameLayout) views[4];
        TextView text2 = (TextView) views[2];
        RecyclerView recycler3 = (RecyclerView) views[3];
        FragmentProfileEditNativeLanguageBinding binding = new FragmentProfileEditNativeLanguageBinding(null, view,
            frame5, frame4, text2, recycler3);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 138: {
        if (!"layout/fragment_profile_edit_self_introduce_0".equals(tag)) {
          String message = "The tag for fragment_profile_edit_self_introduce is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = ProfileEditSelfIntroduceBinding.sViewsWithIds;
        // The count 3 covers slots 0 to 2. Only the edit text in slot 2 is kept by the binding.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 3, null, ProfileEditSelfIntroduceBinding.sViewsWithIds);
        TextView text1 = (TextView) views[1];
        EditText edit2 = (EditText) views[2];
        ProfileEditSelfIntroduceBinding binding = new ProfileEditSelfIntroduceBinding(null, view,
            edit2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 139: {
        if (!"layout/fragment_profile_edit_study_language_0".equals(tag)) {
          String message = "The tag for fragment_profile_edit_study_language is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentProfileEditIxbeVoBinding.sViewsWithIds;
        // The count 5 covers slots 0 to 4. Here the root is passed in, so its tag is cleared
        // through the binding's field.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, null, FragmentProfileEditIxbeVoBinding.sViewsWithIds);
        FrameLayout frame3 = (FrameLayout) views[3];
        TextView text1 = (TextView) views[1];
        TextView text4 = (TextView) views[4];
        RecyclerView recycler2 = (RecyclerView) views[2];
        LinearLayout rootLayout = (LinearLayout) views[0];
        FragmentProfileEditIxbeVoBinding binding = new FragmentProfileEditIxbeVoBinding(null, view,
            frame3, recycler2, rootLayout);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 140: {
        if (!"layout/fragment_profile_edit_your_country_0".equals(tag)) {
          String message = "The tag for fragment_profile_edit_your_country is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentProfileEditYourCountryBinding.sIncludes;
        // Slot 2 holds the included country-list binding. Its neighbours, the card in slot 1 and
        // the views in slots 3 and 4, are plain views.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 5, FragmentProfileEditYourCountryBinding.sIncludes,
            FragmentProfileEditYourCountryBinding.sViewsWithIds);
        LinearLayout rootLayout = (LinearLayout) views[0];
        YourCountryRowBinding countryList = (YourCountryRowBinding) views[2];
        TextView text3 = (TextView) views[3];
        FrameLayout frame4 = (FrameLayout) views[4];
        CardView cardView = (CardView) views[1];
        FragmentProfileEditYourCountryBinding binding = new FragmentProfileEditYourCountryBinding(null, view,
            rootLayout, countryList, cardView);
        binding.dirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        ViewDataBinding includedCountryList = binding.row;
        if (includedCountryList != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedCountryList);
        }
        // The card in slot 1 has its tag cleared as well as the root.
        binding.cardView.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 141: {
        if (!"layout/fragment_question_create_0".equals(tag)) {
          String message = "The tag for fragment_question_create is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentQuestionCreateBinding.sIncludes;
        // The count 16 covers slots 0 to 15. The included form section is in slot 3 and the
        // included form field in slot 4.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 16, FragmentQuestionCreateBinding.sIncludes,
            FragmentQuestionCreateBinding.sViewsWithIds);
        Button button13 = (Button) views[13];
        QuestionComposeAttachmentBarBinding questionFormField = (QuestionComposeAttachmentBarBinding) views[4];
        TextView text9 = (TextView) views[9];
        QuestionComposeAttachmentsBinding questionFormSection = (QuestionComposeAttachmentsBinding) views[3];
        LinearLayout linear7 = (LinearLayout) views[7];
        FrameLayout frame5 = (FrameLayout) views[5];
        LinearLayout contentLayout = (LinearLayout) views[1];
        FrameLayout frame15 = (FrameLayout) views[15];
        FloatingHintView floatingHint14 = (FloatingHintView) views[14];
        ScrollView scrollView = (ScrollView) views[6];
        LinearLayout linear8 = (LinearLayout) views[8];
        TextView text10 = (TextView) views[10];
        EditText edit12 = (EditText) views[12];
        TextView text11 = (TextView) views[11];
        LinearLayout innerContentLayout = (LinearLayout) views[2];
        FragmentQuestionCreateBinding binding = new FragmentQuestionCreateBinding(null, view, button13,
            questionFormField, text9, questionFormSection, linear7, contentLayout, floatingHint14, scrollView,
            linear8, text10, edit12, text11, innerContentLayout);
        binding.dirtyFlags = -1L;
        // Both included bindings are linked before any tag is cleared. The links are skipped if
        // either include slot is null.
        ViewDataBinding includedFormField = binding.attachmentBar;
        if (includedFormField != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedFormField);
        }
        ViewDataBinding includedFormSection = binding.attachments;
        if (includedFormSection != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedFormSection);
        }
        // Three tags are cleared: contentLayout in slot 1, the root in slot 0 and
        // innerContentLayout in slot 2.
        binding.contentLayout.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        binding.questionContainer.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 142: {
        if (!"layout/fragment_question_detail_0".equals(tag)) {
          String message = "The tag for fragment_question_detail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = databinding.QuestionDetailBinding.sIncludes;
        // The count 41 covers slots 0 to 40. The included form field is in slot 3 and the included
        // answer field in slot 4. Every other slot holds a plain view.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 41, databinding.QuestionDetailBinding.sIncludes,
            databinding.QuestionDetailBinding.sViewsWithIds);
        ImageView image25 = (ImageView) views[25];
        Tooltip tooltip = (Tooltip) views[36];
        ImageButton imageButton17 = (ImageButton) views[17];
        TextView text27 = (TextView) views[27];
        TextView text38 = (TextView) views[38];
        FrameLayout frame37 = (FrameLayout) views[37];
        RecyclerView recycler29 = (RecyclerView) views[29];
        RelativeLayout relative19 = (RelativeLayout) views[19];
        LinearLayout linear23 = (LinearLayout) views[23];
        FrameLayout contentFrame = (FrameLayout) views[1];
        ImageView image34 = (ImageView) views[34];
        ImageView image24 = (ImageView) views[24];
        TextView text40 = (TextView) views[40];
        RelativeLayout relative5 = (RelativeLayout) views[5];
        DynamicalAnswerEditText answerEditText = (DynamicalAnswerEditText) views[16];
        RelativeLayout relative6 = (RelativeLayout) views[6];
        View view20 = (View) views[20];
        View view7 = (View) views[7];
        RelativeLayout relative14 = (RelativeLayout) views[14];
        FrameLayout frame18 = (FrameLayout) views[18];
        FrameLayout frame8 = (FrameLayout) views[8];
        FloatingAnswerHintView answerHint = (FloatingAnswerHintView) views[31];
        RecyclerView recycler30 = (RecyclerView) views[30];
        ImageView image26 = (ImageView) views[26];
        RelativeLayout detailLayout = (RelativeLayout) views[2];
        FrameLayout frame39 = (FrameLayout) views[39];
        FloatingProvideAnswerView provideAnswer = (FloatingProvideAnswerView) views[32];
        RelativeLayout relative33 = (RelativeLayout) views[33];
        ImageButton imageButton10 = (ImageButton) views[10];
        ImageButton imageButton11 = (ImageButton) views[11];
        ImageButton imageButton9 = (ImageButton) views[9];
        ImageButton imageButton13 = (ImageButton) views[13];
        ImageButton imageButton12 = (ImageButton) views[12];
        ImageButton imageButton15 = (ImageButton) views[15];
        RelativeLayout relative21 = (RelativeLayout) views[21];
        RecyclerView recycler22 = (RecyclerView) views[22];
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[28];
        ImageView image35 = (ImageView) views[35];
        QuestionComposeAttachmentsBinding questionFormField = (QuestionComposeAttachmentsBinding) views[3];
        VoiceRecordingLayoutBinding answerField = (VoiceRecordingLayoutBinding) views[4];
        // The constructor's parameter order follows its declaration, not the slot order. Adding or
        // moving a slot means changing both the cast and its position in this call.
        databinding.QuestionDetailBinding binding = new databinding.QuestionDetailBinding(null, view, image25, tooltip,
            imageButton17, text27, text38, frame37, recycler29, relative19, linear23, contentFrame, image34, image24,
            text40, relative5, answerEditText, view20, view7, frame18, frame8, answerHint, recycler30, image26,
            detailLayout, frame39, provideAnswer, relative33, imageButton10, imageButton11, imageButton9,
            imageButton13, imageButton12, imageButton15, relative21, recycler22, swipeRefreshLayout, image35,
            questionFormField, answerField);
        binding.dirtyFlags = -1L;
        // Tags are cleared on contentFrame in slot 1, the root in slot 0 and detailLayout in slot
        // 2. The included bindings are linked after that.
        binding.contentLayout.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        binding.commentComposeContainer.setTag(null);
        ViewDataBinding includedFormField = binding.attachmentPreview;
        if (includedFormField != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedFormField);
        }
        ViewDataBinding includedAnswerField = binding.audioRecorder;
        if (includedAnswerField != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedAnswerField);
        }
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 143: {
        if (!"layout/fragment_question_edit_0".equals(tag)) {
          String message = "The tag for fragment_question_edit is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = ComposeBinding.sIncludes;
        // The count 9 covers slots 0 to 8. The included form section is in slot 2 and the form
        // field in slot 3.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 9, ComposeBinding.sIncludes,
            ComposeBinding.sViewsWithIds);
        Button button8 = (Button) views[8];
        QuestionEditToolbarBinding questionFormField = (QuestionEditToolbarBinding) views[3];
        QuestionComposeAttachmentsBinding questionFormSection = (QuestionComposeAttachmentsBinding) views[2];
        LinearLayout linear5 = (LinearLayout) views[5];
        LinearLayout contentLayout = (LinearLayout) views[1];
        ScrollView scrollView = (ScrollView) views[4];
        EditText edit7 = (EditText) views[7];
        TextView text6 = (TextView) views[6];
        ComposeBinding binding = new ComposeBinding(null, view, button8, questionFormField,
            questionFormSection, linear5, contentLayout, scrollView, edit7, text6);
        binding.dirtyFlags = -1L;
        ViewDataBinding includedFormField = binding.composeToolbar;
        if (includedFormField != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedFormField);
        }
        ViewDataBinding includedFormSection = binding.attachmentLayout;
        if (includedFormSection != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedFormSection);
        }
        // The contentLayout in slot 1 and the root in slot 0 are cleared after both includes are
        // linked.
        binding.contentLayout.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 144: {
        // This branch checks the fragment_question_option tag and returns a TicketOptionBinding.
        if (!"layout/fragment_question_option_0".equals(tag)) {
          String message = "The tag for fragment_question_option is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = TicketOptionBinding.viewsWithIds;
        // The count 11 covers slots 0 to 10. Two slots, 6 and 9, hold FloatingHintView, and two, 2
        // and 3, hold TicketCountTextView.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 11, null, TicketOptionBinding.viewsWithIds);
        ImageButton imageButton8 = (ImageButton) views[8];
        TicketCountTextView ticketCount3 = (TicketCountTextView) views[3];
        ConstraintLayout constraint5 = (ConstraintLayout) views[5];
        FrameLayout rootLayout = (FrameLayout) views[0];
        FloatingHintView floatingHint9 = (FloatingHintView) views[9];
        FloatingHintView floatingHint6 = (FloatingHintView) views[6];
        FrameLayout frame10 = (FrameLayout) views[10];
        ScrollView scrollView = (ScrollView) views[4];
        TicketCountTextView ticketCount2 = (TicketCountTextView) views[2];
        LinearLayout linear7 = (LinearLayout) views[7];
        UseTicketOptionView useTicketOption = (UseTicketOptionView) views[1];
        TicketOptionBinding binding = new TicketOptionBinding(null, view, imageButton8, ticketCount3, rootLayout,
            floatingHint9, floatingHint6, frame10, ticketCount2, useTicketOption);
        binding.dirtyFlags = -1L;
        // Four tags are cleared through the binding's fields after construction, and setRootTag
        // comes last.
        binding.ticketCountView.setTag(null);
        binding.hintContainer.setTag(null);
        binding.secondTicketCountView.setTag(null);
        binding.useTicketOption.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 145: {
        if (!"layout/fragment_residence_settings_0".equals(tag)) {
          String message = "The tag for fragment_residence_settings is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentResidenceSettingsBinding.sViewsWithIds;
        // The count 21 covers slots 0 to 20. Slot 2 is the radio group, and its two buttons are in
        // slots 3 and 4.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 21, null, FragmentResidenceSettingsBinding.sViewsWithIds);
        FrameLayout frame20 = (FrameLayout) views[20];
        EditText edit13 = (EditText) views[13];
        TextView text12 = (TextView) views[12];
        RadioGroup radioGroup = (RadioGroup) views[2];
        RadioButton radio3 = (RadioButton) views[3];
        TextView text1 = (TextView) views[1];
        RadioButton radio4 = (RadioButton) views[4];
        TextView text5 = (TextView) views[5];
        EditText edit15 = (EditText) views[15];
        TextView text14 = (TextView) views[14];
        Group group19 = (Group) views[19];
        EditText edit17 = (EditText) views[17];
        TextView text16 = (TextView) views[16];
        TextView text8 = (TextView) views[8];
        EditText edit7 = (EditText) views[7];
        TextView text6 = (TextView) views[6];
        FrameLayout frame10 = (FrameLayout) views[10];
        Spinner spinner = (Spinner) views[11];
        TextView text9 = (TextView) views[9];
        Button button18 = (Button) views[18];
        FragmentResidenceSettingsBinding binding = new FragmentResidenceSettingsBinding(null, view, frame20, edit13,
            radioGroup, radio3, radio4, text5, edit15, group19, edit17, edit7, spinner, button18);
        binding.dirtyFlags = -1L;
        ((ScrollView) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 146: {
        if (!"layout/fragment_search_0".equals(tag)) {
          String message = "The tag for fragment_search is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object viewsWithIds = FragmentSearchBinding.sViewsWithIds;
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 2, null, FragmentSearchBinding.sViewsWithIds);
        ViewPager viewPager = (ViewPager) views[1];
        FragmentSearchBinding binding = new FragmentSearchBinding(null, view, viewPager);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 147: {
        if (!"layout/fragment_search_result_tab_0".equals(tag)) {
          String message = "The tag for fragment_search_result_tab is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = FragmentSearchResultTabBinding.sIncludes;
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 16, FragmentSearchResultTabBinding.sIncludes,
            FragmentSearchResultTabBinding.sViewsWithIds);
        LinearLayout linear8 = (LinearLayout) views[8];
        ImageView image9 = (ImageView) views[9];
        TextView text10 = (TextView) views[10];
        LinearLayout linear11 = (LinearLayout) views[11];
        FlexboxLayout flexbox3 = (FlexboxLayout) views[3];
        ImageView image13 = (ImageView) views[13];
        FrameLayout frame12 = (FrameLayout) views[12];
        RecyclerView recycler7 = (RecyclerView) views[7];
        RecyclerView recycler15 = (RecyclerView) views[15];
        AppCompatTextView appCompatText4 = (AppCompatTextView) views[4];
        MaterialButton materialButton = (MaterialButton) views[14];
        ViewSearchLanguageSelectorBinding tabHeader = (ViewSearchLanguageSelectorBinding) views[2];
        FrameLayout headerContainer = (FrameLayout) views[1];
        Space space5 = (Space) views[5];
        AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) views[6];
        FragmentSearchResultTabBinding binding = new FragmentSearchResultTabBinding(null, view, linear8, linear11,
            image13, frame12, recycler7, recycler15, materialButton, tabHeader, headerContainer, swipeRefreshLayout);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        ViewDataBinding includedTabHeader = binding.languageSelector;
        if (includedTabHeader != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedTabHeader);
        }
        binding.headerContainer.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 148: {
        if (!"layout/fragment_search_result_tab_premium_banner_0".equals(tag)) {
          String message = "The tag for fragment_search_result_tab_premium_banner is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // With no includes and no id table, the count 1 fills only slot 0, the root.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
        // No mapped view is passed to this constructor. It gets only the root view and the two int
        // arguments.
        ActivitySendGiftBinding binding = new ActivitySendGiftBinding(null, view, 0, 2);
        binding.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 149: {
        if (!"layout/fragment_settings_0".equals(tag)) {
          String message = "The tag for fragment_settings is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = SettingsBinding.includedLayouts;
        // The count 13 covers slots 0 to 12. Slots 2 to 11 hold ten included row bindings, slot 12
        // holds a Space, and slots 0 and 1 are plain LinearLayouts.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 13, SettingsBinding.includedLayouts,
            SettingsBinding.sViewsWithIds);
        TwoLinearBinding accountProfileRow = (TwoLinearBinding) views[3];
        LinearContainerBinding2 supportRow = (LinearContainerBinding2) views[8];
        ListFooterBinding notificationRow = (ListFooterBinding) views[7];
        ListContainerBinding profileRow = (ListContainerBinding) views[2];
        SectionHeaderBinding privacyRow = (SectionHeaderBinding) views[9];
        DualLinearLayoutBase helpRow = (DualLinearLayoutBase) views[4];
        TextBinding logoutRow = (TextBinding) views[10];
        SingleTextBinding2 themeRow = (SingleTextBinding2) views[11];
        InfoRowBaseBinding languageRow = (InfoRowBaseBinding) views[5];
        ConstraintTextBinding accountRow = (ConstraintTextBinding) views[6];
        Space space12 = (Space) views[12];
        SettingsBinding binding = new SettingsBinding(null, view, accountProfileRow, supportRow,
            notificationRow, profileRow, privacyRow, helpRow, logoutRow, themeRow, languageRow, accountRow);
        binding.mDirtyFlags = -1L;
        // Each of the ten row bindings is linked to this binding only if its slot is non-null.
        // Tags on slots 0 and 1 are cleared partway through, between the third and fourth links.
        ViewDataBinding includedAccountProfileRow = binding.headerSection;
        if (includedAccountProfileRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedAccountProfileRow);
        }
        ViewDataBinding includedSupportRow = binding.bodySection;
        if (includedSupportRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedSupportRow);
        }
        ViewDataBinding includedNotificationRow = binding.footerSection;
        if (includedNotificationRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedNotificationRow);
        }
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        ViewDataBinding includedProfileRow = binding.listSection;
        if (includedProfileRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedProfileRow);
        }
        ViewDataBinding includedPrivacyRow = binding.imageSection;
        if (includedPrivacyRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedPrivacyRow);
        }
        ViewDataBinding includedHelpRow = binding.buttonSection;
        if (includedHelpRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedHelpRow);
        }
        ViewDataBinding includedLogoutRow = binding.emptySection;
        if (includedLogoutRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedLogoutRow);
        }
        ViewDataBinding includedThemeRow = binding.menuSection;
        if (includedThemeRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedThemeRow);
        }
        ViewDataBinding includedLanguageRow = binding.infoSection;
        if (includedLanguageRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedLanguageRow);
        }
        ViewDataBinding includedAccountRow = binding.extraSection;
        if (includedAccountRow != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedAccountRow);
        }
        // setRootTag runs only after all ten rows are linked and both LinearLayout tags are
        // cleared.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 150: {
        if (!"layout/fragment_settings_contact_0".equals(tag)) {
          String message = "The tag for fragment_settings_contact is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        Object includes = PostEditorBinding.sIncludes;
        // The count 8 covers slots 0 to 7. The included contact form field is in slot 2 and the
        // question form field in slot 3.
        Object[] views = ViewDataBindingAccess.mapBindings(null, view, 8, PostEditorBinding.sIncludes,
            PostEditorBinding.viewIds);
        AbstractAudioThumbnailBinding questionFormField = (AbstractAudioThumbnailBinding) views[3];
        EditText edit7 = (EditText) views[7];
        TextView text6 = (TextView) views[6];
        EditText edit5 = (EditText) views[5];
        ToolbarActivityBinding contactFormField = (ToolbarActivityBinding) views[2];
        Spinner spinner = (Spinner) views[4];
        PostEditorBinding binding = new PostEditorBinding(null, view, questionFormField,
            edit7, text6, edit5, contactFormField, spinner);
        binding.dirtyFlags = -1L;
        // The two includes are linked on either side of clearing the tags on slots 0 and 1. Each
        // link still requires a non-null slot.
        ViewDataBinding includedFormField = binding.categoryView;
        if (includedFormField != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedFormField);
        }
        ((LinearLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        ViewDataBinding includedContactFormField = binding.toolbar;
        if (includedContactFormField != null) {
          ViewDataBindingAccess.setContainedBinding(binding, includedContactFormField);
        }
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      // Unknown ids return null with no tag check, so nothing is thrown for them here.
      default:
        return null;
    }
  }


    // Creates the binding for layouts 151 to 200 after checking the root view's tag.
    public static ViewDataBinding createBinding151To200(int layoutId, View view, Object tag) {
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
                    throw new IllegalArgumentException("The tag for fragment_settings_others is invalid. Received: " + tag);
                }
                return new FragmentSettingsOthersBinding(view);
            case 152:
                if (!"layout/fragment_sign_in_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
                }
                return new SignInBinding(view);
            case 153: {
                if (!"layout/fragment_sign_up_1_rev2_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sign_up_1_rev2 is invalid. Received: " + tag);
                }
                Object viewsWithIds = FragmentSignUp1Rev2Binding.sViewsWithIds;
                // The count 15 is one more than the highest index read below (bindings[14]). Every
                // case in this switch keeps count = highest index + 1. A view added at a new index
                // has to raise the count with it, for example 15 to 16 for a view at bindings[15].
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 15, null, FragmentSignUp1Rev2Binding.sViewsWithIds);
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
                binding.contentContainer.setTag(null);
                // setRootTag runs after the fields, the tag resets and any included-binding links
                // are done, and before invalidateAll. All fifty cases keep that order.
                ViewDataBindingAccess.setRootTag(binding, view);
                // invalidateAll is the last call before the binding is returned in every case.
                // Everything it may touch, including dirtyFlags and the back-links of included
                // bindings, is already set by then.
                binding.invalidateAll();
                return binding;
            }
            case 154:
                if (!"layout/fragment_sign_up_3_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sign_up_3 is invalid. Received: " + tag);
                }
                return new FragmentSignUp3Binding(view);
            case 155: {
                if (!"layout/fragment_sign_up_language_edit_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sign_up_language_edit is invalid. Received: " + tag);
                }
                Object viewsWithIds = FragmentSignUpLanguageEditBinding.sViewsWithIds;
                // The count 7 covers indices 0 to 6. The root LinearLayout is index 0 and the
                // toolbar index 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 7, null, FragmentSignUpLanguageEditBinding.sViewsWithIds);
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
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 156: {
                if (!"layout/fragment_sign_up_native_language_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sign_up_native_language_select is invalid. Received: " + tag);
                }
                Object includes = FragmentSignUpNativeLanguageSelectBinding.sIncludes;
                // Layouts with included bindings pass their class's includes as the third
                // argument, and layouts without pass null. Slot 1 here holds an included binding
                // object, not a view.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, FragmentSignUpNativeLanguageSelectBinding.sIncludes,
                        FragmentSignUpNativeLanguageSelectBinding.sViewsWithIds);
                // bindings[1] is cast to an included-binding class, not a View. A different
                // included layout in that slot throws ClassCastException here.
                SignUpNativeLanguageItemBinding languageSelector = (SignUpNativeLanguageItemBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                FragmentSignUpNativeLanguageSelectBinding binding = new FragmentSignUpNativeLanguageSelectBinding(null,
                        view, languageSelector);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.languageItem;
                if (included != null) {
                    // The included binding read from slot 1 may be null, so the back-link is
                    // guarded. When the slot holds a binding, its mContainingBinding is pointed at
                    // the binding just built. This happens before setRootTag and invalidateAll, so
                    // the link is in place when they run.
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 157: {
                if (!"layout/fragment_social_sign_in_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_social_sign_in is invalid. Received: " + tag);
                }
                Object viewsWithIds = FragmentSocialSignInBinding.viewsWithIds;
                // The count 4 covers indices 0 to 3: the index-0 LinearLayout and three buttons at
                // indices 1 to 3.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, FragmentSocialSignInBinding.viewsWithIds);
                Button firstButton = (Button) bindings[2];
                Button secondButton = (Button) bindings[1];
                Button thirdButton = (Button) bindings[3];
                // secondButton (index 1) is passed after firstButton (index 2). The order follows
                // the constructor, not the indices.
                FragmentSocialSignInBinding binding = new FragmentSocialSignInBinding(null, view, firstButton,
                        secondButton, thirdButton);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 158: {
                if (!"layout/fragment_study_language_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_study_language_select is invalid. Received: " + tag);
                }
                Object viewsWithIds = FragmentIxbeVoSelectBinding.sViewsWithIds;
                // The count 2 covers index 0, the root LinearLayout, and index 1, the
                // RecyclerView.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, FragmentIxbeVoSelectBinding.sViewsWithIds);
                RecyclerView recyclerView = (RecyclerView) bindings[1];
                FragmentIxbeVoSelectBinding binding = new FragmentIxbeVoSelectBinding(null, view,
                        recyclerView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 159: {
                if (!"layout/fragment_template_select_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_template_select is invalid. Received: " + tag);
                }
                Object includes = TemplateSelectBinding.sIncludes;
                // The count 17 covers indices 0 to 16. Index 0 is the LinearLayout, index 1 is
                // maskLayout, indices 2 to 12 are included bindings, index 13 is the ScrollView
                // and indices 14 to 16 are text views.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 17, TemplateSelectBinding.sIncludes,
                        TemplateSelectBinding.sViewsWithIds);
                // The constructor takes maskLayout and the eleven included bindings, in an order
                // that differs from their indices. For example, topCard is index 11 but comes
                // second, while templateList is index 2 and comes last.
                MaskLayout maskLayout = (MaskLayout) bindings[1];
                TemplateSelectOptionBinding topCard = (TemplateSelectOptionBinding) bindings[11];
                TemplateSelectOptionBinding templateCard = (TemplateSelectOptionBinding) bindings[5];
                TemplateSelectOptionBinding leadCard = (TemplateSelectOptionBinding) bindings[8];
                TemplateSelectOptionBinding bottomCard = (TemplateSelectOptionBinding) bindings[12];
                TemplateSelectOptionBinding extraCard = (TemplateSelectOptionBinding) bindings[7];
                TemplateSelectOptionBinding auxCard = (TemplateSelectOptionBinding) bindings[6];
                TemplateSelectOptionBinding sideCard = (TemplateSelectOptionBinding) bindings[9];
                TemplateSelectOptionBinding middleCard = (TemplateSelectOptionBinding) bindings[10];
                TemplateSelectHeaderBinding header = (TemplateSelectHeaderBinding) bindings[3];
                TemplateSelectFooterBinding footerCard = (TemplateSelectFooterBinding) bindings[4];
                ScrollView scrollView = (ScrollView) bindings[13];
                TextView firstTextView = (TextView) bindings[16];
                TextView secondTextView = (TextView) bindings[14];
                TextView thirdTextView = (TextView) bindings[15];
                TemplateSelectOptionBinding templateList = (TemplateSelectOptionBinding) bindings[2];
                TemplateSelectBinding binding = new TemplateSelectBinding(null, view, maskLayout,
                        topCard, templateCard, leadCard, bottomCard, extraCard, auxCard, sideCard, middleCard, header,
                        footerCard, templateList);
                binding.dirtyFlags = -1L;
                // Two views are reset here: maskLayout at index 1 and the LinearLayout at index 0.
                binding.maskLayout.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                // Eleven included bindings, at indices 2 to 12, each get the same null-guarded
                // back-link to this binding. An included card added to this layout needs its own
                // block here, or this method does not link it.
                ViewDataBinding includedTopCard = binding.option9;
                if (includedTopCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedTopCard);
                }
                ViewDataBinding includedTemplateCard = binding.option2;
                if (includedTemplateCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedTemplateCard);
                }
                ViewDataBinding includedLeadCard = binding.option6;
                if (includedLeadCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedLeadCard);
                }
                ViewDataBinding includedBottomCard = binding.option10;
                if (includedBottomCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedBottomCard);
                }
                ViewDataBinding includedExtraCard = binding.option5;
                if (includedExtraCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedExtraCard);
                }
                ViewDataBinding includedAuxCard = binding.option4;
                if (includedAuxCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedAuxCard);
                }
                ViewDataBinding includedSideCard = binding.option7;
                if (includedSideCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedSideCard);
                }
                ViewDataBinding includedMiddleCard = binding.option8;
                if (includedMiddleCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedMiddleCard);
                }
                ViewDataBinding includedHeader = binding.header;
                if (includedHeader != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedHeader);
                }
                ViewDataBinding includedFooterCard = binding.footer;
                if (includedFooterCard != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedFooterCard);
                }
                ViewDataBinding includedTemplateList = binding.option1;
                if (includedTemplateList != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, includedTemplateList);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 160: {
                if (!"layout/fragment_tutorial1_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_tutorial1 is invalid. Received: " + tag);
                }
                Object viewsWithIds = TutorialBinding2.sViewsWithIds;
                // The count 10 covers indices 0 to 9, with the ConstraintLayout at index 0.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 10, null, TutorialBinding2.sViewsWithIds);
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
                TutorialBinding2 binding = new TutorialBinding2(null, view, firstTextView,
                        fourthTextView, firstButton, imageView, secondButton);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 161: {
                if (!"layout/fragment_unanswered_feed_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_unanswered_feed is invalid. Received: " + tag);
                }
                Object includes = FragmentUnansweredFeedBinding.sIncludes;
                // The count 4 covers indices 0 to 3: root FrameLayout, included header,
                // swipe-refresh layout and RecyclerView.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, FragmentUnansweredFeedBinding.sIncludes,
                        FragmentUnansweredFeedBinding.sViewsWithIds);
                RelativeContainerBinding header = (RelativeContainerBinding) bindings[1];
                RecyclerView recyclerView = (RecyclerView) bindings[3];
                AlroVioSwipeRefreshLayout swipeRefreshLayout = (AlroVioSwipeRefreshLayout) bindings[2];
                FragmentUnansweredFeedBinding binding = new FragmentUnansweredFeedBinding(null, view, header,
                        recyclerView, swipeRefreshLayout);
                binding.dirtyFlags = -1L;
                // In this case the header back-link is set before the root's tag is reset. Case
                // 163 follows the same order.
                ViewDataBinding included = binding.header;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 162: {
                if (!"layout/fragment_unfolded_feed_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_unfolded_feed is invalid. Received: " + tag);
                }
                Object viewsWithIds = UnfoldedFeedBinding.sViewsWithIds;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, UnfoldedFeedBinding.sViewsWithIds);
                Toolbar toolbar = (Toolbar) bindings[1];
                RecyclerView recyclerView = (RecyclerView) bindings[2];
                // This constructor takes view first and null last, unlike most cases, which pass
                // null first. Cases 180 and 182 use the same order. The order must follow this
                // class's constructor.
                UnfoldedFeedBinding binding = new UnfoldedFeedBinding(view, toolbar, recyclerView, null);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 163: {
                if (!"layout/fragment_user_qab_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_user_qab is invalid. Received: " + tag);
                }
                Object includes = UserListBinding.sIncludes;
                // The count 9 covers indices 0 to 8. The included header is index 2.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 9, UserListBinding.sIncludes,
                        UserListBinding.viewIds);
                RelativeContainerBinding header = (RelativeContainerBinding) bindings[2];
                ListView listView = (ListView) bindings[5];
                FrameLayout firstFrameLayout = (FrameLayout) bindings[1];
                ProgressBar progressBar = (ProgressBar) bindings[7];
                FrameLayout secondFrameLayout = (FrameLayout) bindings[6];
                RecyclerView recyclerView = (RecyclerView) bindings[8];
                CustomSwipeRefreshLayout swipeRefreshLayout = (CustomSwipeRefreshLayout) bindings[4];
                Toolbar toolbar = (Toolbar) bindings[3];
                // The constructor takes the included header and the FrameLayout from index 1.
                UserListBinding binding = new UserListBinding(null, view, header, firstFrameLayout);
                binding.dirtyFlags = -1L;
                ViewDataBinding included = binding.headerView;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                // Both the frameLayout field and the index-0 LinearLayout have their tags reset.
                binding.contentFrame.setTag(null);
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 164: {
                if (!"layout/item_live_stream_follow_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_live_stream_follow is invalid. Received: " + tag);
                }
                Object viewsWithIds = ItemLiveStreamFollowBinding.sViewsWithIds;
                // The count 4 covers indices 0 to 3: rootLayout, circleImageView, userNameTextView
                // and imageView.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, ItemLiveStreamFollowBinding.sViewsWithIds);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                CircleImageView circleImageView = (CircleImageView) bindings[1];
                UserNameTextView userNameTextView = (UserNameTextView) bindings[2];
                ItemLiveStreamFollowBinding binding = new ItemLiveStreamFollowBinding(null, view, rootLayout, imageView,
                        circleImageView, userNameTextView);
                binding.dirtyFlags = -1L;
                // Three views have their tags reset in this case: rootLayout, circleImageView and
                // userNameTextView. imageView keeps its tag.
                binding.container.setTag(null);
                binding.icon.setTag(null);
                binding.name.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 165: {
                if (!"layout/item_live_stream_loading_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_live_stream_loading is invalid. Received: " + tag);
                }
                // Both the includes and viewsWithIds arguments are null here, as in cases 174, 178
                // and 180. Only the slots listed in the layout itself are filled, and only index 0
                // is read.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
                // This case passes 0 as the first argument and null as the last. Only slot 0 is
                // read, matching the count of 1 passed above.
                BasicBinding binding = new BasicBinding(0, view, null);
                binding.mDirtyFlags = -1L;
                ((ProgressBar) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 166: {
                if (!"layout/item_profile_edit_interested_country_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_profile_edit_interested_country is invalid. Received: " + tag);
                }
                Object viewsWithIds = InterestedCountryItemBinding.viewIds;
                // The count 5 covers indices 0 to 4, with the FrameLayout root at index 0.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, InterestedCountryItemBinding.viewIds);
                FrameLayout frameLayout = (FrameLayout) bindings[4];
                ImageView firstImageView = (ImageView) bindings[1];
                ImageView secondImageView = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[3];
                FrameLayout rootLayout = (FrameLayout) bindings[0];
                // rootLayout is index 0 but is the last constructor argument.
                InterestedCountryItemBinding binding = new InterestedCountryItemBinding(null, view,
                        frameLayout, firstImageView, secondImageView, textView, rootLayout);
                binding.dirtyFlags = -1L;
                binding.frame.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 167: {
                if (!"layout/item_question_composer_country_selector_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_question_composer_country_selector is invalid. Received: " + tag);
                }
                Object viewsWithIds = CountrySelectorItemBinding.sViewsWithIds;
                // The count 3 covers indices 0 to 2: rootLayout, imageView and textView.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, CountrySelectorItemBinding.sViewsWithIds);
                RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                ImageView imageView = (ImageView) bindings[1];
                TextView textView = (TextView) bindings[2];
                CountrySelectorItemBinding binding = new CountrySelectorItemBinding(null,
                        view, rootLayout, imageView, textView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 168: {
                if (!"layout/item_question_composer_language_selector_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_question_composer_language_selector is invalid. Received: " + tag);
                }
                Object viewsWithIds = ItemSymeRoLanguageSelectorBinding.viewsWithIds;
                // The count 2 covers index 0, the FrameLayout root, and index 1, the text view.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, ItemSymeRoLanguageSelectorBinding.viewsWithIds);
                FrameLayout rootLayout = (FrameLayout) bindings[0];
                AppCompatTextView textView = (AppCompatTextView) bindings[1];
                ItemSymeRoLanguageSelectorBinding binding = new ItemSymeRoLanguageSelectorBinding(
                        null, view, rootLayout, textView);
                binding.dirtyFlags = -1L;
                binding.rootLayout.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 169: {
                if (!"layout/item_question_composer_selector_header_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_question_composer_selector_header is invalid. Received: " + tag);
                }
                Object viewsWithIds = HeaderHelpBinding.headerIds;
                // The count 4 covers indices 0 to 3. rootLayout is index 0 but is passed last.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, HeaderHelpBinding.headerIds);
                View childView = (View) bindings[1];
                AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                AppCompatTextView textView = (AppCompatTextView) bindings[2];
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                HeaderHelpBinding binding = new HeaderHelpBinding(null,
                        view, childView, imageView, textView, rootLayout);
                binding.dirtyFlags = -1L;
                binding.layout.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 170: {
                if (!"layout/item_question_detail_translation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_question_detail_translation is invalid. Received: " + tag);
                }
                Object viewsWithIds = TranslationResultBinding.sViewsWithIds;
                // The count 6 covers indices 0 to 5, with the ConstraintLayout root at index 0.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, TranslationResultBinding.sViewsWithIds);
                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                View childView = (View) bindings[1];
                AppCompatImageView imageView = (AppCompatImageView) bindings[2];
                Group group = (Group) bindings[5];
                AppCompatTextView firstTextView = (AppCompatTextView) bindings[4];
                AppCompatTextView secondTextView = (AppCompatTextView) bindings[3];
                TranslationResultBinding binding = new TranslationResultBinding(null, view,
                        rootLayout, childView, imageView, group, firstTextView, secondTextView);
                binding.mDirtyFlags = -1L;
                binding.root.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 171: {
                if (!"layout/item_question_detail_transliteration_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_question_detail_transliteration is invalid. Received: " + tag);
                }
                Object viewsWithIds = TransliterationBinding.VIEW_IDS;
                // The count 11 covers indices 0 to 10. The two Group views are at indices 9 and
                // 10.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 11, null, TransliterationBinding.VIEW_IDS);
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
                TransliterationBinding binding = new TransliterationBinding(null,
                        view, rootLayout, childView, firstGroup, secondGroup, firstTextView, secondTextView,
                        thirdTextView, fourthTextView, fifthTextView);
                binding.mDirtyFlags = -1L;
                binding.constraintLayout.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 172: {
                if (!"layout/item_user_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_user_feedback is invalid. Received: " + tag);
                }
                Object viewsWithIds = ItemUserFeedbackBinding.sViewsWithIds;
                // The count 4 covers indices 0 to 3, with the FrameLayout root at index 0.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, ItemUserFeedbackBinding.sViewsWithIds);
                TextView firstTextView = (TextView) bindings[3];
                CircleImageView circleImageView = (CircleImageView) bindings[1];
                TextView secondTextView = (TextView) bindings[2];
                ItemUserFeedbackBinding binding = new ItemUserFeedbackBinding(null, view, firstTextView, circleImageView,
                        secondTextView);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 173: {
                if (!"layout/layout_activation_email_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_activation_email is invalid. Received: " + tag);
                }
                Object viewsWithIds = InquiryBinding2.viewIds;
                // The count 3 covers indices 0 to 2. The child view at index 2 is passed before
                // the FrameLayout at index 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, InquiryBinding2.viewIds);
                View childView = (View) bindings[2];
                FrameLayout frameLayout = (FrameLayout) bindings[1];
                InquiryBinding2 binding = new InquiryBinding2(null, view, childView,
                        frameLayout);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 174: {
                if (!"layout/layout_feed_tab_label_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_feed_tab_label is invalid. Received: " + tag);
                }
                // The returned array is indexed directly. The count of 1 matches the single index
                // 0 that is read.
                HomeTabView homeTabView = (HomeTabView) ViewDataBindingAccess.mapBindings(null, view, 1, null, null)[0];
                HomeTabBinding binding = new HomeTabBinding(null, view, homeTabView);
                binding.dirtyFlags = -1L;
                binding.homeTabView.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 175: {
                if (!"layout/layout_feed_tab_plus_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_feed_tab_plus is invalid. Received: " + tag);
                }
                Object viewsWithIds = AddButtonBinding.sViewsWithIds;
                // The count 2 covers index 0, the FrameLayout root, and index 1, the ImageView.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, AddButtonBinding.sViewsWithIds);
                ImageView imageView = (ImageView) bindings[1];
                AddButtonBinding binding = new AddButtonBinding(null, view, imageView);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 176: {
                if (!"layout/layout_feed_tab_view_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_feed_tab_view is invalid. Received: " + tag);
                }
                Object viewsWithIds = TabTitleBinding.sViewsWithIds;
                // The count 4 covers indices 0 to 3. The child view at index 3 is passed before
                // the text view at index 2.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, TabTitleBinding.sViewsWithIds);
                ImageView imageView = (ImageView) bindings[1];
                View childView = (View) bindings[3];
                TextView textView = (TextView) bindings[2];
                TabTitleBinding binding = new TabTitleBinding(null, view, childView, textView);
                binding.mDirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 177: {
                if (!"layout/layout_mail_to_support_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_mail_to_support is invalid. Received: " + tag);
                }
                Object viewsWithIds = LayoutMailToSupportBinding.viewsWithIds;
                // The count 3 covers indices 0 to 2. The child view at index 2 is passed before
                // the FrameLayout at index 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, LayoutMailToSupportBinding.viewsWithIds);
                View childView = (View) bindings[2];
                FrameLayout frameLayout = (FrameLayout) bindings[1];
                LayoutMailToSupportBinding binding = new LayoutMailToSupportBinding(null, view, childView, frameLayout);
                binding.dirtyFlags = -1L;
                ((FrameLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 178: {
                if (!"layout/layout_quick_point_label_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_quick_point_label is invalid. Received: " + tag);
                }
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, null);
                LinearLayout rootLayout = (LinearLayout) bindings[0];
                TextView textView = (TextView) bindings[1];
                // The class name here does not follow the layout name. The id 178 and the tag
                // string layout/layout_quick_point_label_0 are what select FeedLabelBinding.
                PointsBinding binding = new PointsBinding(null, view, rootLayout, textView);
                binding.mDirtyFlags = -1L;
                // Both views read in this case have their tags reset: rootLayout at index 0 and
                // textView at index 1.
                binding.container.setTag(null);
                binding.pointsText.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 179: {
                if (!"layout/layout_thank_you_for_feedback_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_thank_you_for_feedback is invalid. Received: " + tag);
                }
                Object viewsWithIds = ThankYouFeedbackBinding.viewIds;
                // The count 2 covers index 0, the ConstraintLayout root, and index 1, the text
                // view.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, ThankYouFeedbackBinding.viewIds);
                TextView textView = (TextView) bindings[1];
                ThankYouFeedbackBinding binding = new ThankYouFeedbackBinding(null, view, textView);
                binding.dirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 180: {
                if (!"layout/layout_user_name_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_user_name is invalid. Received: " + tag);
                }
                // The count 3 covers indices 0 to 2. The imageView at index 2 is passed before the
                // textView at index 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, null);
                ImageView imageView = (ImageView) bindings[2];
                TextView textView = (TextView) bindings[1];
                QuestionUserBinding binding = new QuestionUserBinding(view, imageView, textView, null);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                binding.icon.setTag(null);
                binding.nameText.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 181: {
                if (!"layout/level_discription_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for level_discription_dialog is invalid. Received: " + tag);
                }
                Object viewsWithIds = MongasamaDialogBindingImpl.sViewsWithIds;
                // The count 4 covers indices 0 to 3, with the LinearLayout root at index 0.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, MongasamaDialogBindingImpl.sViewsWithIds);
                ImageView firstImageView = (ImageView) bindings[3];
                ImageView secondImageView = (ImageView) bindings[1];
                FrameLayout frameLayout = (FrameLayout) bindings[2];
                MongasamaDialogBindingImpl binding = new MongasamaDialogBindingImpl(null, view, firstImageView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 182: {
                if (!"layout/list_row_language_level_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_row_language_level is invalid. Received: " + tag);
                }
                Object viewsWithIds = LevelItemBindingImpl.sViewsWithIds;
                // The count 3 covers indices 0 to 2. rootLayout at index 0 is the second
                // constructor argument.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, LevelItemBindingImpl.sViewsWithIds);
                TextView firstTextView = (TextView) bindings[1];
                TextView secondTextView = (TextView) bindings[2];
                FrameLayout rootLayout = (FrameLayout) bindings[0];
                LevelItemBindingImpl binding = new LevelItemBindingImpl(view, rootLayout, firstTextView,
                        secondTextView, null);
                binding.mDirtyFlags = -1L;
                // Only the tag of the binding's textView field is reset. Unlike most cases, no
                // view at index 0 has its tag reset.
                binding.title.setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 183: {
                if (!"layout/notification_setting_row_ai_answer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_ai_answer is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingRowBinding.sIncludes;
                // The count 3 covers index 0, the root LinearLayout, index 1, the included row,
                // and index 2, a text view.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingRowBinding.sIncludes,
                        NotificationSettingRowBinding.sViewsWithIds);
                // Rows 183, 194, 197 and 198 cast slot 1 to IncludedSwitchRowBinding. Rows 184 to
                // 187, 190 to 193, 195, 196 and 199 cast it to IncludedToggleRowBinding. Rows 188
                // and 189 have no included row. Swapping the two classes between cases throws
                // ClassCastException on the cast.
                TextItemBinding switchRow = (TextItemBinding) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowBinding binding = new NotificationSettingRowBinding(null, view,
                        switchRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                // The field holding the included row is switchRow in switch-row cases and
                // toggleRow in toggle-row cases. The back-link has to read the field that matches
                // the constructor argument above.
                ViewDataBinding included = binding.contentBinding;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 184: {
                if (!"layout/notification_setting_row_answer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_answer is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingRowIconsBinding.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingRowIconsBinding.sIncludes,
                        NotificationSettingRowIconsBinding.sViewsWithIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowIconsBinding binding = new NotificationSettingRowIconsBinding(null, view,
                        toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.item;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 185: {
                if (!"layout/notification_setting_row_featured_answer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_featured_answer is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingRowIconsBinding2.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingRowIconsBinding2.sIncludes,
                        NotificationSettingRowIconsBinding2.sViewsWithIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowIconsBinding2 binding = new NotificationSettingRowIconsBinding2(
                        null, view, toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.innerBinding;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 186: {
                if (!"layout/notification_setting_row_follow_user_question_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_follow_user_question is invalid. Received: " + tag);
                }
                Object includes = FollowUserSettingBinding.includedLayouts;
                // The count 4 adds a second text view at index 3 alongside the included row at
                // index 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, FollowUserSettingBinding.includedLayouts,
                        FollowUserSettingBinding.viewIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                FollowUserSettingBinding binding = new FollowUserSettingBinding(
                        null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.viewModel;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 187: {
                if (!"layout/notification_setting_row_gift_received_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_gift_received is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingBinding4.includes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingBinding4.includes,
                        NotificationSettingBinding4.idIndexes);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingBinding4 binding = new NotificationSettingBinding4(null,
                        view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.item;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 188: {
                if (!"layout/notification_setting_row_icon_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_icon is invalid. Received: " + tag);
                }
                Object viewsWithIds = IconSpBinding.sViewsWithIds;
                // No included row in this case. The count 2 covers the root LinearLayout and one
                // text view.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, IconSpBinding.sViewsWithIds);
                TextView textView = (TextView) bindings[1];
                IconSpBinding binding = new IconSpBinding(null, view, textView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 189: {
                if (!"layout/notification_setting_row_icons_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_icons is invalid. Received: " + tag);
                }
                Object viewsWithIds = IconsBinding.sViewsWithIds;
                // No included row in this case. The count 3 covers the root LinearLayout and two
                // text views at indices 1 and 2.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, IconsBinding.sViewsWithIds);
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[1];
                // firstTextView (index 2) is passed before secondTextView (index 1).
                IconsBinding binding = new IconsBinding(null, view,
                        firstTextView, secondTextView);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 190: {
                if (!"layout/notification_setting_row_info_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_info is invalid. Received: " + tag);
                }
                Object includes = SettingInfoBinding.includedLayouts;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, SettingInfoBinding.includedLayouts,
                        SettingInfoBinding.sViewsWithIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                SettingInfoBinding binding = new SettingInfoBinding(null, view, toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.contentSection;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 191: {
                if (!"layout/notification_setting_row_like_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_like is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingBinding.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingBinding.sIncludes,
                        NotificationSettingBinding.viewIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingBinding binding = new NotificationSettingBinding(null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.contentView;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 192: {
                if (!"layout/notification_setting_row_mention_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_mention is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingBinding2.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingBinding2.sIncludes,
                        NotificationSettingBinding2.sViewIdMap);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingBinding2 binding = new NotificationSettingBinding2(null, view,
                        toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.content;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 193: {
                if (!"layout/notification_setting_row_others_answer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_others_answer is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingsBinding.sIncludes;
                // The count 4 covers indices 0 to 3. The included row is index 1, and the text
                // views are at 2 and 3.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, NotificationSettingsBinding.sIncludes,
                        NotificationSettingsBinding.sViewsWithIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView firstTextView = (TextView) bindings[3];
                TextView secondTextView = (TextView) bindings[2];
                NotificationSettingsBinding binding = new NotificationSettingsBinding(null,
                        view, toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.embeddedView;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 194: {
                if (!"layout/notification_setting_row_please_respond_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_please_respond is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingBindingImpl.sIncludes;
                // The count 4 covers indices 0 to 3. The included switch row is index 1.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, NotificationSettingBindingImpl.sIncludes,
                        NotificationSettingBindingImpl.sViewsWithIds);
                TextItemBinding switchRow = (TextItemBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingBindingImpl binding = new NotificationSettingBindingImpl(null,
                        view, switchRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.includedLayout;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 195: {
                if (!"layout/notification_setting_row_questioners_answer_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_questioners_answer is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingsBindingImpl.includedLayouts;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, NotificationSettingsBindingImpl.includedLayouts,
                        NotificationSettingsBindingImpl.sViewsWithIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingsBindingImpl binding = new NotificationSettingsBindingImpl(
                        null, view, toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.contentItem;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 196: {
                if (!"layout/notification_setting_row_quick_points_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_quick_points is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingRowsBinding.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, NotificationSettingRowsBinding.sIncludes,
                        NotificationSettingRowsBinding.sViewsWithIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                NotificationSettingRowsBinding binding = new NotificationSettingRowsBinding(null,
                        view, toggleRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.contentBinding;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 197: {
                if (!"layout/notification_setting_row_remind_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_remind is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingRowIconBinding.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, NotificationSettingRowIconBinding.sIncludes,
                        NotificationSettingRowIconBinding.sViewsWithIds);
                TextItemBinding switchRow = (TextItemBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowIconBinding binding = new NotificationSettingRowIconBinding(null, view,
                        switchRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.item;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 198: {
                if (!"layout/notification_setting_row_repay_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_repay is invalid. Received: " + tag);
                }
                Object includes = NotificationSettingRowBinding2.sIncludes;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, NotificationSettingRowBinding2.sIncludes,
                        NotificationSettingRowBinding2.sViewsWithIds);
                TextItemBinding switchRow = (TextItemBinding) bindings[1];
                TextView firstTextView = (TextView) bindings[2];
                TextView secondTextView = (TextView) bindings[3];
                NotificationSettingRowBinding2 binding = new NotificationSettingRowBinding2(null, view,
                        switchRow);
                binding.mDirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.innerBinding;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 199: {
                if (!"layout/notification_setting_row_vote_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for notification_setting_row_vote is invalid. Received: " + tag);
                }
                Object includes = VoteSettingBinding.includedLayouts;
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, VoteSettingBinding.includedLayouts,
                        VoteSettingBinding.viewIds);
                TwoTextBinding3 toggleRow = (TwoTextBinding3) bindings[1];
                TextView textView = (TextView) bindings[2];
                VoteSettingBinding binding = new VoteSettingBinding(null, view, toggleRow);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBinding included = binding.viewModel;
                if (included != null) {
                    ViewDataBindingAccess.setContainedBinding(binding, included);
                }
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
            case 200: {
                if (!"layout/poll_results_row_chooser_native_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for poll_results_row_chooser_native is invalid. Received: " + tag);
                }
                Object viewsWithIds = LanguageRowBinding.idIndexes;
                // The count 5 covers indices 0 to 4, with the LinearLayout root at index 0.
                Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, LanguageRowBinding.idIndexes);
                TextView firstTextView = (TextView) bindings[3];
                RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
                TextView secondTextView = (TextView) bindings[4];
                View childView = (View) bindings[1];
                // The constructor takes the text views at indices 3 and 4, then the child view at
                // index 1.
                LanguageRowBinding binding = new LanguageRowBinding(null, view,
                        firstTextView, secondTextView, childView);
                binding.dirtyFlags = -1L;
                ((LinearLayout) bindings[0]).setTag(null);
                ViewDataBindingAccess.setRootTag(binding, view);
                binding.invalidateAll();
                return binding;
            }
        }
        // Reached only when no case matched. Each case above returns or throws and never falls
        // through to the next.
        return null;
    }


    /** Creates the binding for layout ids 201 to 250 after checking the root view's tag. */
    public static ViewDataBinding createBinding201To250(int localizedLayoutId, View v, Object tag) {
        // Each case accepts only the tag "layout/<layout name>_0" for its id. A known id with any
        // other tag throws IllegalArgumentException. An id outside 201 to 250 matches no case and
        // falls through to return null.
        switch(localizedLayoutId) {
            // The mapBindings cases below share one rule: the slot count passed to mapBindings must be
            // larger than the highest index read. Here 8 slots cover indices 0 to 7, and slot 0 is
            // cast to the layout's outer container.
            case  201: {
                // equals is called on the string literal, so a null tag fails this test and
                // reaches the throw below without a NullPointerException from equals.
                if ("layout/profile_header_0".equals(tag)) {
                    // This layout has no included sub-bindings, so null is passed where cases 204
                    // and 224 pass an includes table.
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 8,
                        null, ProfileHeaderBinding.sViewsWithIds);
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
                    ViewDataBindingAccess.setRootTag(profileHeaderBinding, v);
                    // This call comes last, after the flags, tags and any included link are set,
                    // so it runs on a fully wired binding.
                    profileHeaderBinding.invalidateAll();
                    return profileHeaderBinding;
                }
                // An id and tag that disagree fail here instead of producing a binding of the
                // wrong type.
                throw new IllegalArgumentException("The tag for profile_header is invalid. Received: " + tag);
            }
            // Three slots, indices 0 to 2. The LinearLayout at slot 0 also goes to the
            // constructor, and the tag is cleared through rootLayout rather than through os[0].
            case  202: {
                if ("layout/profile_native_language_form_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, ProfileNativeLanguageFormBinding.sViewsWithIds);
                    TextView view13 = (TextView) os[1];
                    LinearLayout view2 = (LinearLayout) os[0];
                    TextView view4 = (TextView) os[2];
                    // This constructor takes the root view first and null last, unlike most cases
                    // here, which pass null first.
                    ProfileNativeLanguageFormBinding profileNativeLanguageFormBinding=new ProfileNativeLanguageFormBinding(v, view2, view13, view4,null);
                    profileNativeLanguageFormBinding.dirtyFlags=-0x1L;
                    profileNativeLanguageFormBinding.contentLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(profileNativeLanguageFormBinding, v);
                    profileNativeLanguageFormBinding.invalidateAll();
                    return profileNativeLanguageFormBinding;
                }
                throw new IllegalArgumentException("The tag for profile_native_language_form is invalid. Received: " + tag);
            }
            // Two slots: the LinearLayout container at 0 and the TextView at 1.
            case  203: {
                if ("layout/profile_study_language_form_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, ProfileItemBinding.sViewsWithIds);
                    TextView view2 = (TextView) os[1];
                    ProfileItemBinding profileIxbeVoFormBinding=new ProfileItemBinding(null, v, view2);
                    profileIxbeVoFormBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(profileIxbeVoFormBinding, v);
                    profileIxbeVoFormBinding.invalidateAll();
                    return profileIxbeVoFormBinding;
                }
                throw new IllegalArgumentException("The tag for profile_study_language_form is invalid. Received: " + tag);
            }
            // This layout includes another layout, so its includes table is passed. Slot 1 comes
            // back as a QuestionDetailAnswerFieldBinding, not a View.
            case  204: {
                if ("layout/question_compose_attachment_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 7,
                        QuestionComposeAttachmentBinding.includes, QuestionComposeAttachmentBinding.sViewsWithIds);
                    ImageButton view3 = (ImageButton) os[3];
                    VoiceRecordingLayoutBinding view19 = (VoiceRecordingLayoutBinding) os[1];
                    ImageButton view2 = (ImageButton) os[2];
                    ImageButton view13 = (ImageButton) os[6];
                    ImageButton view4 = (ImageButton) os[5];
                    ImageButton view = (ImageButton) os[4];
                    QuestionComposeAttachmentBinding questionComposeAttachmentBinding=new QuestionComposeAttachmentBinding(null, v, view3, view19, view2, view13, view4, view);
                    questionComposeAttachmentBinding.dirtyFlags=-0x1L;
                    // includedBinding may be null. When it is set, its containingBinding points
                    // back to this binding before invalidateAll runs.
                    ViewDataBinding included = questionComposeAttachmentBinding.includedBinding;
                    if (included != null) {
                        ViewDataBindingAccess.setContainedBinding(questionComposeAttachmentBinding, included);
                    }
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeAttachmentBinding, v);
                    questionComposeAttachmentBinding.invalidateAll();
                    return questionComposeAttachmentBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_attachment is invalid. Received: " + tag);
            }
            // Cases 205, 206, 208 and 209 share one shape: two slots, with the container at 0 and
            // a single input widget at 1 passed to the constructor.
            case  205: {
                if ("layout/question_compose_edittext_one_line_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, OneLineEditTextBinding.viewsWithIds);
                    EditText view2 = (EditText) os[1];
                    OneLineEditTextBinding questionComposeEdittextOneLineBinding=new OneLineEditTextBinding(null, v, view2);
                    questionComposeEdittextOneLineBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeEdittextOneLineBinding, v);
                    questionComposeEdittextOneLineBinding.invalidateAll();
                    return questionComposeEdittextOneLineBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_edittext_one_line is invalid. Received: " + tag);
            }
            case  206: {
                if ("layout/question_compose_edittext_three_lines_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, ThreeLinesEditTextBinding.viewsWithIds);
                    EditText view2 = (EditText) os[1];
                    ThreeLinesEditTextBinding questionComposeEdittextThreeLinesBinding=new ThreeLinesEditTextBinding(null, v, view2);
                    questionComposeEdittextThreeLinesBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeEdittextThreeLinesBinding, v);
                    questionComposeEdittextThreeLinesBinding.invalidateAll();
                    return questionComposeEdittextThreeLinesBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_edittext_three_lines is invalid. Received: " + tag);
            }
            // Three slots. The container at 0, the FrameLayout at 2 and the EditText at 1 go to
            // the constructor in that order.
            case  207: {
                if ("layout/question_compose_edittext_with_delete_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, AttachmentViewHolder.viewsWithIds);
                    LinearLayout view2 = (LinearLayout) os[0];
                    FrameLayout view4 = (FrameLayout) os[2];
                    EditText view = (EditText) os[1];
                    AttachmentViewHolder questionComposeEdittextWithDeleteBinding=new AttachmentViewHolder(null, v, view2,view4,view);
                    questionComposeEdittextWithDeleteBinding.dirtyFlags=-0x1L;
                    questionComposeEdittextWithDeleteBinding.deletableRoot.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeEdittextWithDeleteBinding, v);
                    questionComposeEdittextWithDeleteBinding.invalidateAll();
                    return questionComposeEdittextWithDeleteBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_edittext_with_delete is invalid. Received: " + tag);
            }
            case  208: {
                if ("layout/question_compose_language_select_button_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, QuestionComposeLanguageSelectButtonBinding.sViewsWithIds);
                    AppCompatButton view2 = (AppCompatButton) os[1];
                    QuestionComposeLanguageSelectButtonBinding questionComposeLanguageSelectButtonBinding=new QuestionComposeLanguageSelectButtonBinding(null, v, view2);
                    questionComposeLanguageSelectButtonBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeLanguageSelectButtonBinding, v);
                    questionComposeLanguageSelectButtonBinding.invalidateAll();
                    return questionComposeLanguageSelectButtonBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_language_select_button is invalid. Received: " + tag);
            }
            case  209: {
                if ("layout/question_compose_language_select_spinner_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, LanguageSpinnerBinding.viewsWithIds);
                    Spinner view2 = (Spinner) os[1];
                    LanguageSpinnerBinding questionComposeLanguageSelectSpinnerBinding=new LanguageSpinnerBinding(null, v, view2);
                    questionComposeLanguageSelectSpinnerBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeLanguageSelectSpinnerBinding, v);
                    questionComposeLanguageSelectSpinnerBinding.invalidateAll();
                    return questionComposeLanguageSelectSpinnerBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_language_select_spinner is invalid. Received: " + tag);
            }
            // Cases 210, 216, 218 and 219 read four slots: a FrameLayout at 0, an ImageView at 1
            // and TextViews at 2 and 3. Their constructor takes the FrameLayout container.
            case  210: {
                if ("layout/question_compose_pronunciation_row_1_which_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 4,
                        null, QuestionTitleBinding2.sViewIdMap);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionTitleBinding2 questionComposePronunciationRow1WhichBinding=new QuestionTitleBinding2(null, v, view2);
                    questionComposePronunciationRow1WhichBinding.mDirtyFlags =-0x1L;
                    questionComposePronunciationRow1WhichBinding.frame.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposePronunciationRow1WhichBinding, v);
                    questionComposePronunciationRow1WhichBinding.invalidateAll();
                    return questionComposePronunciationRow1WhichBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_pronunciation_row_1_which is invalid. Received: " + tag);
            }
            // Five slots. A ConstraintLayout at 1 sits between the FrameLayout container at 0 and
            // the ImageView at 2.
            case  211: {
                if ("layout/question_compose_pronunciation_row_2_sound_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, QuestionItemBinding2.sViewsWithIds);
                    ConstraintLayout view6 = (ConstraintLayout) os[1];
                    ImageView view5 = (ImageView) os[2];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[4];
                    TextView view3 = (TextView) os[3];
                    QuestionItemBinding2 questionComposePronunciationRow2SoundBinding=new QuestionItemBinding2(null, v, view2);
                    questionComposePronunciationRow2SoundBinding.mDirtyFlags =-0x1L;
                    questionComposePronunciationRow2SoundBinding.frameLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposePronunciationRow2SoundBinding, v);
                    questionComposePronunciationRow2SoundBinding.invalidateAll();
                    return questionComposePronunciationRow2SoundBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_pronunciation_row_2_sound is invalid. Received: " + tag);
            }
            // Two slots. Unlike cases 205 to 209, the container at 0 goes to the constructor, not
            // the TextView at 1.
            case  212: {
                if ("layout/question_compose_row_0_tutorial_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, SignupTutorialAskBinding.viewIds);
                    TextView view2 = (TextView) os[1];
                    LinearLayout view14 = (LinearLayout) os[0];
                    SignupTutorialAskBinding questionComposeRow0TutorialBinding=new SignupTutorialAskBinding(null, v, view14);
                    questionComposeRow0TutorialBinding.dirtyFlags=-0x1L;
                    questionComposeRow0TutorialBinding.container.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow0TutorialBinding, v);
                    questionComposeRow0TutorialBinding.invalidateAll();
                    return questionComposeRow0TutorialBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_0_tutorial is invalid. Received: " + tag);
            }
            // Five slots, indices 0 to 4. The constructor takes the ImageView at 4 and the
            // FrameLayout container at 0.
            case  213: {
                if ("layout/question_compose_row_1_what_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, ItemQuestionBinding.viewIds);
                    ImageView view6 = (ImageView) os[4];
                    ImageView view5 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view10 = (TextView) os[3];
                    TextView view = (TextView) os[2];
                    ItemQuestionBinding questionComposeRow1WhatBinding=new ItemQuestionBinding(null, v, view6, view2);
                    questionComposeRow1WhatBinding.dirtyFlags=-0x1L;
                    questionComposeRow1WhatBinding.frame.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow1WhatBinding, v);
                    questionComposeRow1WhatBinding.invalidateAll();
                    return questionComposeRow1WhatBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_1_what is invalid. Received: " + tag);
            }
            // Ten slots, indices 0 to 9, with a constraint Group at 9. The constructor takes the
            // container at 0, the View at 8 and the View at 2.
            case  214: {
                if ("layout/question_compose_row_2_which_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 10,
                        null, QuestionContentBinding.sViewsWithIds);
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
                    QuestionContentBinding questionComposeRow2WhichBinding=new QuestionContentBinding(null, v, view2, view7, view);
                    questionComposeRow2WhichBinding.dirtyFlags=-0x1L;
                    questionComposeRow2WhichBinding.frameLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow2WhichBinding, v);
                    questionComposeRow2WhichBinding.invalidateAll();
                    return questionComposeRow2WhichBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_2_which is invalid. Received: " + tag);
            }
            // Four slots: the FrameLayout container at 0, a ConstraintLayout at 1, an ImageView at
            // 2 and a TextView at 3.
            case  215: {
                if ("layout/question_compose_row_3_mean_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 4,
                        null, QuestionIconBinding.sViewsWithIds);
                    ConstraintLayout view9 = (ConstraintLayout) os[1];
                    ImageView view6 = (ImageView) os[2];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view = (TextView) os[3];
                    QuestionIconBinding questionComposeRow3MeanBinding=new QuestionIconBinding(null, v, view2);
                    questionComposeRow3MeanBinding.mDirtyFlags =-0x1L;
                    questionComposeRow3MeanBinding.frameLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow3MeanBinding, v);
                    questionComposeRow3MeanBinding.invalidateAll();
                    return questionComposeRow3MeanBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_3_mean is invalid. Received: " + tag);
            }
            case  216: {
                if ("layout/question_compose_row_4_how_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 4,
                        null, QuestionTitleBinding3.sViewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionTitleBinding3 questionComposeRow4HowBinding=new QuestionTitleBinding3(null, v, view2);
                    questionComposeRow4HowBinding.mDirtyFlags =-0x1L;
                    questionComposeRow4HowBinding.frameLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow4HowBinding, v);
                    questionComposeRow4HowBinding.invalidateAll();
                    return questionComposeRow4HowBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_4_how is invalid. Received: " + tag);
            }
            // Three slots: the FrameLayout container at 0, an ImageView at 1 and a TextView at 2.
            case  217: {
                if ("layout/question_compose_row_5_example_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, QuestionTitleBinding.viewIds);
                    ImageView view3 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view = (TextView) os[2];
                    QuestionTitleBinding questionComposeRow5ExampleBinding=new QuestionTitleBinding(null, v, view2);
                    questionComposeRow5ExampleBinding.dirtyFlags=-0x1L;
                    questionComposeRow5ExampleBinding.frameLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow5ExampleBinding, v);
                    questionComposeRow5ExampleBinding.invalidateAll();
                    return questionComposeRow5ExampleBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_5_example is invalid. Received: " + tag);
            }
            case  218: {
                if ("layout/question_compose_row_6_free_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 4,
                        null, QuestionTitleBinding4.sViewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionTitleBinding4 questionComposeRow6FreeBinding=new QuestionTitleBinding4(null, v, view2);
                    questionComposeRow6FreeBinding.mDirtyFlags =-0x1L;
                    questionComposeRow6FreeBinding.rootLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow6FreeBinding, v);
                    questionComposeRow6FreeBinding.invalidateAll();
                    return questionComposeRow6FreeBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_6_free is invalid. Received: " + tag);
            }
            case  219: {
                if ("layout/question_compose_row_7_country_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 4,
                        null, QuestionTitleBinding5.sViewsWithIds);
                    ImageView view4 = (ImageView) os[1];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view8 = (TextView) os[3];
                    TextView view3 = (TextView) os[2];
                    QuestionTitleBinding5 questionComposeRow7CountryBinding=new QuestionTitleBinding5(null, v, view2);
                    questionComposeRow7CountryBinding.mDirtyFlags =-0x1L;
                    questionComposeRow7CountryBinding.frameLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow7CountryBinding, v);
                    questionComposeRow7CountryBinding.invalidateAll();
                    return questionComposeRow7CountryBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_7_country is invalid. Received: " + tag);
            }
            // Six slots, indices 0 to 5. The FrameLayout container at 0 is the only one passed to
            // the constructor.
            case  220: {
                if ("layout/question_compose_row_8_diary_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 6,
                        null, QuestionPremiumBindingImpl.sViewsWithIds);
                    ImageView view6 = (ImageView) os[3];
                    ConstraintLayout view5 = (ConstraintLayout) os[1];
                    ImageView view4 = (ImageView) os[2];
                    FrameLayout view2 = (FrameLayout) os[0];
                    TextView view10 = (TextView) os[5];
                    TextView view = (TextView) os[4];
                    QuestionPremiumBindingImpl questionComposeRow8DiaryBinding=new QuestionPremiumBindingImpl(null, v, view2);
                    questionComposeRow8DiaryBinding.dirtyFlags=-0x1L;
                    questionComposeRow8DiaryBinding.contentFrame.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeRow8DiaryBinding, v);
                    questionComposeRow8DiaryBinding.invalidateAll();
                    return questionComposeRow8DiaryBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_row_8_diary is invalid. Received: " + tag);
            }
            case  221: {
                if ("layout/question_compose_text_view_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, QuestionComposeTextViewBinding.viewsWithIds);
                    TextView view2 = (TextView) os[1];
                    QuestionComposeTextViewBinding questionComposeTextViewBinding=new QuestionComposeTextViewBinding(null, v, view2);
                    questionComposeTextViewBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionComposeTextViewBinding, v);
                    questionComposeTextViewBinding.invalidateAll();
                    return questionComposeTextViewBinding;
                }
                throw new IllegalArgumentException("The tag for question_compose_text_view is invalid. Received: " + tag);
            }
            // The slot order is not the constructor order: the LinearLayout at 2 is passed before
            // the View at 1. The container at 0 is a RelativeLayout.
            case  222: {
                if ("layout/question_detail_provide_answer_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, TriangleTextAreaBinding.triangleIds);
                    LinearLayout view2 = (LinearLayout) os[2];
                    View view3 = (View) os[1];
                    TriangleTextAreaBinding questionDetailProvideAnswerBinding=new TriangleTextAreaBinding(null, v, view2,view3);
                    questionDetailProvideAnswerBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionDetailProvideAnswerBinding, v);
                    questionDetailProvideAnswerBinding.invalidateAll();
                    return questionDetailProvideAnswerBinding;
                }
                throw new IllegalArgumentException("The tag for question_detail_provide_answer is invalid. Received: " + tag);
            }
            // Nine slots, indices 0 to 8. Three Space views sit at 1 to 3, and the
            // ConstraintLayout container at 0 goes to the constructor.
            case  223: {
                if ("layout/question_multi_media_view_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 9,
                        null, VideoButtonsBinding.sViewsWithIds);
                    ImageView view13 = (ImageView) os[4];
                    Space view12 = (Space) os[2];
                    ConstraintLayout view2 = (ConstraintLayout) os[0];
                    Space view11 = (Space) os[3];
                    Space view10 = (Space) os[1];
                    TextView view8 = (TextView) os[6];
                    ImageView view3 = (ImageView) os[7];
                    ImageView view4 = (ImageView) os[5];
                    TextView view = (TextView) os[8];
                    VideoButtonsBinding questionMultiMediaViewBinding=new VideoButtonsBinding(null, v, view2);
                    questionMultiMediaViewBinding.mDirtyFlags =-0x1L;
                    questionMultiMediaViewBinding.constraintLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(questionMultiMediaViewBinding, v);
                    questionMultiMediaViewBinding.invalidateAll();
                    return questionMultiMediaViewBinding;
                }
                throw new IllegalArgumentException("The tag for question_multi_media_view is invalid. Received: " + tag);
            }
            // Only an includes table is passed, with no viewsWithIds. Slot 1 is a
            // QuestionsRowContentBinding, which is linked back to this binding below.
            case  224: {
                if ("layout/questions_row_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        QuestionsRowBinding.includes, null);
                    QuestionsRowContentBinding view2 = (QuestionsRowContentBinding) os[1];
                    QuestionsRowBinding questionsRowBinding=new QuestionsRowBinding(null, v, view2);
                    questionsRowBinding.dirtyFlags=-0x1L;
                    ViewDataBinding included = questionsRowBinding.questionItem;
                    if (included != null) {
                        ViewDataBindingAccess.setContainedBinding(questionsRowBinding, included);
                    }
                    ((FrameLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(questionsRowBinding, v);
                    questionsRowBinding.invalidateAll();
                    return questionsRowBinding;
                }
                throw new IllegalArgumentException("The tag for questions_row is invalid. Received: " + tag);
            }
            case  225: {
                if ("layout/recycler_row_suggestion_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 2,
                        null, SuggestionItemBinding.viewIds);
                    TextView view2 = (TextView) os[1];
                    SuggestionItemBinding recyclerRowSuggestionBinding=new SuggestionItemBinding(null, v, view2);
                    recyclerRowSuggestionBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(recyclerRowSuggestionBinding, v);
                    recyclerRowSuggestionBinding.invalidateAll();
                    return recyclerRowSuggestionBinding;
                }
                throw new IllegalArgumentException("The tag for recycler_row_suggestion is invalid. Received: " + tag);
            }
            // Three slots. Only the ImageView at 2 goes to the constructor, and the container at 0
            // is a RelativeLayout.
            case  226: {
                if ("layout/recycler_row_suggestion_header_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, DeletableItemBinding.viewIds);
                    ImageView view4 = (ImageView) os[2];
                    TextView view3 = (TextView) os[1];
                    DeletableItemBinding recyclerRowSuggestionHeaderBinding=new DeletableItemBinding(null, v, view4);
                    recyclerRowSuggestionHeaderBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(recyclerRowSuggestionHeaderBinding, v);
                    recyclerRowSuggestionHeaderBinding.invalidateAll();
                    return recyclerRowSuggestionHeaderBinding;
                }
                throw new IllegalArgumentException("The tag for recycler_row_suggestion_header is invalid. Received: " + tag);
            }
            // Six slots. The constructor takes the slots in the order 4, 3, 2, 5, 1.
            case  227: {
                if ("layout/row_activity_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 6,
                        null, CommentItemBinding.viewIdIndex);
                    ImageView view7 = (ImageView) os[4];
                    TextView view3 = (TextView) os[3];
                    TextView view = (TextView) os[2];
                    TextView view13 = (TextView) os[5];
                    CircleImageView view10 = (CircleImageView) os[1];
                    CommentItemBinding rowActivityBinding=new CommentItemBinding(null, v, view7, view3, view, view13, view10);
                    rowActivityBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowActivityBinding, v);
                    rowActivityBinding.invalidateAll();
                    return rowActivityBinding;
                }
                throw new IllegalArgumentException("The tag for row_activity is invalid. Received: " + tag);
            }
            // Five slots. The ConstraintLayout container at 0 is passed to the constructor and its
            // tag is cleared through rootLayout.
            case  228: {
                if ("layout/row_ad_area_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, AdLayoutBinding.viewIdToIndex);
                    LinearLayout view3 = (LinearLayout) os[2];
                    FrameLayout view6 = (FrameLayout) os[3];
                    ConstraintLayout view2 = (ConstraintLayout) os[0];
                    ProgressBar view9 = (ProgressBar) os[4];
                    TextView view5 = (TextView) os[1];
                    AdLayoutBinding rowAdAreaBinding=new AdLayoutBinding(null, v, view2);
                    rowAdAreaBinding.dirtyFlags=-0x1L;
                    rowAdAreaBinding.constraintLayout.setTag(null);
                    ViewDataBindingAccess.setRootTag(rowAdAreaBinding, v);
                    rowAdAreaBinding.invalidateAll();
                    return rowAdAreaBinding;
                }
                throw new IllegalArgumentException("The tag for row_ad_area is invalid. Received: " + tag);
            }
            // Five slots. The constructor takes the slots in the order 4, 2, 1, 3.
            case  229: {
                if ("layout/row_announcement_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, NotificationItemBinding.sViewsWithIds);
                    ImageView view6 = (ImageView) os[4];
                    TextView view2 = (TextView) os[2];
                    CircleImageView view10 = (CircleImageView) os[1];
                    TextView view = (TextView) os[3];
                    NotificationItemBinding rowAnnouncementBinding=new NotificationItemBinding(null, v, view6, view2, view10, view);
                    rowAnnouncementBinding.mDirtyFlags =-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowAnnouncementBinding, v);
                    rowAnnouncementBinding.invalidateAll();
                    return rowAnnouncementBinding;
                }
                throw new IllegalArgumentException("The tag for row_announcement is invalid. Received: " + tag);
            }
            // Three slots. The View at 2 is passed before the TextView at 1.
            case  230: {
                if ("layout/row_block_list_header_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, RowBlockListHeaderBinding.viewsWithIds);
                    View view3 = (View) os[2];
                    TextView view = (TextView) os[1];
                    RowBlockListHeaderBinding rowBlockListHeaderBinding=new RowBlockListHeaderBinding(null, v, view3,view);
                    rowBlockListHeaderBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowBlockListHeaderBinding, v);
                    rowBlockListHeaderBinding.invalidateAll();
                    return rowBlockListHeaderBinding;
                }
                throw new IllegalArgumentException("The tag for row_block_list_header is invalid. Received: " + tag);
            }
            // Five slots. The constructor takes the slots in the order 1, 4, 2, 3.
            case  231: {
                if ("layout/row_block_user_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, BlockedUserItemBinding.viewIdMap);
                    TextView view4 = (TextView) os[1];
                    View view7 = (View) os[4];
                    TextView view3 = (TextView) os[2];
                    CircleImageView view10 = (CircleImageView) os[3];
                    BlockedUserItemBinding rowBlockUserBinding=new BlockedUserItemBinding(null, v, view4, view7, view3, view10);
                    rowBlockUserBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowBlockUserBinding, v);
                    rowBlockUserBinding.invalidateAll();
                    return rowBlockUserBinding;
                }
                throw new IllegalArgumentException("The tag for row_block_user is invalid. Received: " + tag);
            }
            // This binding is built from the view alone. No mapBindings, dirtyFlags, tag clearing or
            // invalidateAll step happens in this method for it, and the same holds for cases 236,
            // 240, 241 and 249.
            case  232: {
                if ("layout/row_bookmark_0".equals(tag)) {
                    return new RowBookmarkBinding(v);
                }
                throw new IllegalArgumentException("The tag for row_bookmark is invalid. Received: " + tag);
            }
            // Six slots, indices 0 to 5. The Group at 4 and the Button at 5 are passed along with
            // the TextViews at 2 and 1.
            case  233: {
                if ("layout/row_coin_billing_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 6,
                        null, RowCoinBillingBinding.sViewsWithIds);
                    TextView view6 = (TextView) os[2];
                    Group view5 = (Group) os[4];
                    TextView view4 = (TextView) os[3];
                    Button view9 = (Button) os[5];
                    TextView view = (TextView) os[1];
                    RowCoinBillingBinding rowCoinBillingBinding=new RowCoinBillingBinding(null, v, view6,view5,view9,view);
                    rowCoinBillingBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowCoinBillingBinding, v);
                    rowCoinBillingBinding.invalidateAll();
                    return rowCoinBillingBinding;
                }
                throw new IllegalArgumentException("The tag for row_coin_billing is invalid. Received: " + tag);
            }
            // Five slots. The four TextViews go to the constructor in reverse index order, 4 down
            // to 1.
            case  234: {
                if ("layout/row_coin_history_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, RowCoinHistoryBinding.sViewsWithIds);
                    TextView view6 = (TextView) os[4];
                    TextView view5 = (TextView) os[3];
                    TextView view4 = (TextView) os[2];
                    TextView view9 = (TextView) os[1];
                    RowCoinHistoryBinding rowCoinHistoryBinding=new RowCoinHistoryBinding(null, v, view6, view5, view4, view9);
                    rowCoinHistoryBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowCoinHistoryBinding, v);
                    rowCoinHistoryBinding.invalidateAll();
                    return rowCoinHistoryBinding;
                }
                throw new IllegalArgumentException("The tag for row_coin_history is invalid. Received: " + tag);
            }
            // The constructor gets 0 and null here and in cases 238, 239 and 245, so no slot is
            // handed to it and slot 0 is used only to clear the tag.
            case  235: {
                if ("layout/row_comparison_table_header_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, ColumnStartBinding.columnIds);
                    Guideline view3 = (Guideline) os[1];
                    Guideline view = (Guideline) os[2];
                    ColumnStartBinding rowComparisonTableHeaderBinding=new ColumnStartBinding(0, v, null);
                    rowComparisonTableHeaderBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowComparisonTableHeaderBinding, v);
                    rowComparisonTableHeaderBinding.invalidateAll();
                    return rowComparisonTableHeaderBinding;
                }
                throw new IllegalArgumentException("The tag for row_comparison_table_header is invalid. Received: " + tag);
            }
            case  236: {
                if ("layout/row_comparison_table_row_0".equals(tag)) {
                    return new PremiumUserBinding(v);
                }
                throw new IllegalArgumentException("The tag for row_comparison_table_row is invalid. Received: " + tag);
            }
            // Five slots. The constructor takes the TextView at 4 and then the TextView at 2.
            case  237: {
                if ("layout/row_correction_line_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, RowCorrectionLineBinding.viewsWithIds);
                    ImageView view7 = (ImageView) os[3];
                    TextView view3 = (TextView) os[4];
                    ImageView view4 = (ImageView) os[1];
                    TextView view = (TextView) os[2];
                    RowCorrectionLineBinding rowCorrectionLineBinding=new RowCorrectionLineBinding(null, v, view3,view);
                    rowCorrectionLineBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowCorrectionLineBinding, v);
                    rowCorrectionLineBinding.invalidateAll();
                    return rowCorrectionLineBinding;
                }
                throw new IllegalArgumentException("The tag for row_correction_line is invalid. Received: " + tag);
            }
            // One slot: only the FrameLayout container, with neither an includes nor a
            // viewsWithIds table.
            case  238: {
                if ("layout/row_divider_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 1,
                        null, null);
                    SimpleBinding rowDividerBinding=new SimpleBinding(0, v, null);
                    rowDividerBinding.mDirtyFlags =-0x1L;
                    ((FrameLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowDividerBinding, v);
                    rowDividerBinding.invalidateAll();
                    return rowDividerBinding;
                }
                throw new IllegalArgumentException("The tag for row_divider is invalid. Received: " + tag);
            }
            // Nine slots, indices 0 to 8, including a BalloonLayout at 3. The container at 0 is a
            // RelativeLayout.
            case  239: {
                if ("layout/row_feed_introduce_premium_native_ad_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 9,
                        null, AdCardBinding.viewIds);
                    TextView view9 = (TextView) os[7];
                    FrameLayout view6 = (FrameLayout) os[5];
                    BalloonLayout view4 = (BalloonLayout) os[3];
                    Button view12 = (Button) os[8];
                    LinearLayout view2 = (LinearLayout) os[6];
                    TextView view11 = (TextView) os[4];
                    ImageView view3 = (ImageView) os[2];
                    TextView view = (TextView) os[1];
                    AdCardBinding rowFeedIntroducePremiumNativeAdBinding=new AdCardBinding(0, v, null);
                    rowFeedIntroducePremiumNativeAdBinding.dirtyFlags=-0x1L;
                    ((RelativeLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowFeedIntroducePremiumNativeAdBinding, v);
                    rowFeedIntroducePremiumNativeAdBinding.invalidateAll();
                    return rowFeedIntroducePremiumNativeAdBinding;
                }
                throw new IllegalArgumentException("The tag for row_feed_introduce_premium_native_ad is invalid. Received: " + tag);
            }
            case  240: {
                if ("layout/row_feed_question_0".equals(tag)) {
                    return new FeedQuestionBinding(v);
                }
                throw new IllegalArgumentException("The tag for row_feed_question is invalid. Received: " + tag);
            }
            case  241: {
                if ("layout/row_folded_feed_question_0".equals(tag)) {
                    return new RowFoldedFeedQuestionBinding(v);
                }
                throw new IllegalArgumentException("The tag for row_folded_feed_question is invalid. Received: " + tag);
            }
            // Five slots. The constructor takes the RelativeLayout at 2, the ProgressBar at 1 and
            // the Button at 4.
            case  242: {
                if ("layout/row_footer_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, ErrorRetryBinding.viewIdToIndex);
                    RelativeLayout view2 = (RelativeLayout) os[2];
                    TextView view9 = (TextView) os[3];
                    ProgressBar view5 = (ProgressBar) os[1];
                    Button view = (Button) os[4];
                    ErrorRetryBinding rowFooterBinding=new ErrorRetryBinding(null, v, view2,view5,view);
                    rowFooterBinding.dirtyFlags=-0x1L;
                    ((FrameLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowFooterBinding, v);
                    rowFooterBinding.invalidateAll();
                    return rowFooterBinding;
                }
                throw new IllegalArgumentException("The tag for row_footer is invalid. Received: " + tag);
            }
            // Five slots. The LinearLayout at 0 is passed third, after the View at 4 and the
            // ImageView at 3.
            case  243: {
                if ("layout/row_giftes_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 5,
                        null, UserGiftBinding.sViewsWithIds);
                    View view4 = (View) os[4];
                    ImageView view8 = (ImageView) os[3];
                    LinearLayout view3 = (LinearLayout) os[0];
                    CircleImageView view10 = (CircleImageView) os[1];
                    TextView view12 = (TextView) os[2];
                    UserGiftBinding rowGiftesBinding=new UserGiftBinding(null, v, view4,view8,view3,view10,view12);
                    rowGiftesBinding.mDirtyFlags =-0x1L;
                    rowGiftesBinding.container.setTag(null);
                    ViewDataBindingAccess.setRootTag(rowGiftesBinding, v);
                    rowGiftesBinding.invalidateAll();
                    return rowGiftesBinding;
                }
                throw new IllegalArgumentException("The tag for row_giftes is invalid. Received: " + tag);
            }
            // Three slots. The FrameLayout container at 0 is passed between the View at 2 and the
            // TextView at 1.
            case  244: {
                if ("layout/row_language_selector_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, DividerLanguageBinding.sViewsWithIds);
                    View view3 = (View) os[2];
                    FrameLayout view15 = (FrameLayout) os[0];
                    TextView view2 = (TextView) os[1];
                    DividerLanguageBinding rowLanguageSelectorBinding=new DividerLanguageBinding(null, v, view3,view15,view2);
                    rowLanguageSelectorBinding.dirtyFlags=-0x1L;
                    rowLanguageSelectorBinding.cardFrame.setTag(null);
                    ViewDataBindingAccess.setRootTag(rowLanguageSelectorBinding, v);
                    rowLanguageSelectorBinding.invalidateAll();
                    return rowLanguageSelectorBinding;
                }
                throw new IllegalArgumentException("The tag for row_language_selector is invalid. Received: " + tag);
            }
            // Eight slots, indices 0 to 7. A Guideline sits at 3, and the ConstraintLayout
            // container is at 0.
            case  245: {
                if ("layout/row_lp_ai_answer_header_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 8,
                        null, OnboardingBinding.sViewsWithIds);
                    Guideline view8 = (Guideline) os[3];
                    TextView view11 = (TextView) os[4];
                    LinearLayout view2 = (LinearLayout) os[5];
                    TextView view9 = (TextView) os[6];
                    TextView view7 = (TextView) os[7];
                    ImageView view3 = (ImageView) os[2];
                    ImageView view4 = (ImageView) os[1];
                    OnboardingBinding rowLpAiAnswerHeaderBinding=new OnboardingBinding(0, v, null);
                    rowLpAiAnswerHeaderBinding.mDirtyFlags =-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowLpAiAnswerHeaderBinding, v);
                    rowLpAiAnswerHeaderBinding.invalidateAll();
                    return rowLpAiAnswerHeaderBinding;
                }
                throw new IllegalArgumentException("The tag for row_lp_ai_answer_header is invalid. Received: " + tag);
            }
            // Four slots. The root view comes first and null comes last, as in case 248.
            case  246: {
                if ("layout/row_lp_feature_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 4,
                        null, ImageTextItemBinding.viewIds);
                    TextView view5 = (TextView) os[3];
                    ImageView view4 = (ImageView) os[1];
                    TextView view = (TextView) os[2];
                    ImageTextItemBinding rowLpFeatureBinding=new ImageTextItemBinding(v, view4, view5, view,null);
                    rowLpFeatureBinding.dirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowLpFeatureBinding, v);
                    rowLpFeatureBinding.invalidateAll();
                    return rowLpFeatureBinding;
                }
                throw new IllegalArgumentException("The tag for row_lp_feature is invalid. Received: " + tag);
            }
            case  247: {
                if ("layout/row_lp_feature_header_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, DividerTitleBinding.VIEW_IDS);
                    View view3 = (View) os[2];
                    TextView view = (TextView) os[1];
                    DividerTitleBinding rowLpFeatureHeaderBinding=new DividerTitleBinding(null, v, view3);
                    rowLpFeatureHeaderBinding.dirtyFlags=-0x1L;
                    ((LinearLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowLpFeatureHeaderBinding, v);
                    rowLpFeatureHeaderBinding.invalidateAll();
                    return rowLpFeatureHeaderBinding;
                }
                throw new IllegalArgumentException("The tag for row_lp_feature_header is invalid. Received: " + tag);
            }
            case  248: {
                if ("layout/row_lp_feature_image_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 3,
                        null, HeroImageBinding.sViewsWithIds);
                    TextView view3 = (TextView) os[2];
                    ImageView view = (ImageView) os[1];
                    HeroImageBinding rowLpFeatureImageBinding=new HeroImageBinding(v, view, view3,null);
                    rowLpFeatureImageBinding.mDirtyFlags=-0x1L;
                    ((ConstraintLayout) os[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(rowLpFeatureImageBinding, v);
                    rowLpFeatureImageBinding.invalidateAll();
                    return rowLpFeatureImageBinding;
                }
                throw new IllegalArgumentException("The tag for row_lp_feature_image is invalid. Received: " + tag);
            }
            case  249: {
                if ("layout/row_lp_graph_0".equals(tag)) {
                    return new AnswerCountBinding(v);
                }
                throw new IllegalArgumentException("The tag for row_lp_graph is invalid. Received: " + tag);
            }
            // Ten slots, indices 0 to 9, with the SubsPlanView at 9. The constructor takes six of
            // them, in the order 8, 6, 5, 4, 9, 7.
            case  250: {
                if ("layout/row_lp_hero_0".equals(tag)) {
                    Object[] os = ViewDataBindingAccess.mapBindings(null, v, 10,
                        null, RowLpHeroBinding.sViewsWithIds);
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
                    ViewDataBindingAccess.setRootTag(rowLpHeroBinding, v);
                    rowLpHeroBinding.invalidateAll();
                    return rowLpHeroBinding;
                }
                throw new IllegalArgumentException("The tag for row_lp_hero is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 201 to 250, because every matched case either returns or
        // throws.
        return null;
    }


  // Checks the root view's layout tag, then builds and wires the generated binding for it.
  public static ViewDataBinding createBinding251To300(int index, View view, Object tag) {
    // Only indices 251 through 300 are handled, and any other index falls to default and yields
    // null instead of throwing. Within a handled index, a null tag fails the equals test and
    // throws IllegalArgumentException.
    switch(index) {
      case 251: {
        // The expected tag is "layout/" plus the layout name plus "_0". A root inflated from a
        // different layout is rejected here, before any of the casts below can fail with a
        // ClassCastException.
        if (!"layout/row_lp_new_feature_0".equals(tag)) {
          String s = "The tag for row_lp_new_feature is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TitleImageBinding.VIEW_IDS;
        // The count of 7 matches slots 0 through 6 read below. It stays one above the highest slot
        // index used.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 7, null, TitleImageBinding.VIEW_IDS);
        View view1 = (View) bindings[5];
        TextView view2 = (TextView) bindings[3];
        ImageView view3 = (ImageView) bindings[6];
        TextView view4 = (TextView) bindings[2];
        LinearLayout layout = (LinearLayout) bindings[4];
        TextView view5 = (TextView) bindings[1];
        TitleImageBinding binding = new TitleImageBinding(null, view, view1, view2, view3, view4, view5);
        // -1L sets all 64 bits of dirtyFlags, so no flag starts out clear.
        binding.mDirtyFlags = -1L;
        // Tags are cleared on the root and on the caption, description and title views; the image
        // and layout slots keep their tags.
        binding.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.valueText.setTag(null);
        binding.titleText.setTag(null);
        // setRootTag and invalidateAll run only after dirtyFlags is set and the tags are cleared. Every multi-step
        // branch below keeps this order.
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 252: {
        if (!"layout/row_lp_new_hero_0".equals(tag)) {
          String s = "The tag for row_lp_new_hero is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = HeroBannerBinding.viewIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, HeroBannerBinding.viewIds);
        ImageView view1 = (ImageView) bindings[3];
        TextView view2 = (TextView) bindings[5];
        ImageView view3 = (ImageView) bindings[4];
        ImageView view4 = (ImageView) bindings[1];
        TextView view5 = (TextView) bindings[2];
        // Arguments come in the constructor's order, not slot order: slot 4, then slot 5, then
        // slot 2.
        HeroBannerBinding binding = new HeroBannerBinding(view, view3, view2, view5, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 253: {
        if (!"layout/row_lp_payment_issue_alert_0".equals(tag)) {
          String s = "The tag for row_lp_payment_issue_alert is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // With a null id table and a count of 1, only slot 0, the root TextView, is read.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
        // This class has no Impl suffix but is built in the same (0, view, null) form as the other
        // such branches.
        PlaceholderBinding2 binding = new PlaceholderBinding2(0, view, null);
        binding.dirtyFlags = -1L;
        ((TextView) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 254: {
        if (!"layout/row_lp_payment_schedule_0".equals(tag)) {
          String s = "The tag for row_lp_payment_schedule is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = PaymentScheduleBinding.sViewIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, PaymentScheduleBinding.sViewIds);
        TextView view1 = (TextView) bindings[1];
        PaymentScheduleBinding binding = new PaymentScheduleBinding(null, view, view1);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 255: {
        if (!"layout/row_lp_period_selector_0".equals(tag)) {
          String s = "The tag for row_lp_period_selector is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = PlanSelectorBinding.viewIdToIndex;
        // The root must be a FrameLayout and slot 1 a RadioGroup. If either type changes in the
        // layout, this branch fails with ClassCastException.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, PlanSelectorBinding.viewIdToIndex);
        RadioButton button = (RadioButton) bindings[3];
        RadioButton button1 = (RadioButton) bindings[2];
        RadioGroup group = (RadioGroup) bindings[1];
        PlanSelectorBinding binding = new PlanSelectorBinding(null, view, group);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 256: {
        if (!"layout/row_lp_plan_selector_0".equals(tag)) {
          String s = "The tag for row_lp_plan_selector is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // All setup is left to the single-argument constructor. This branch sets no flags, clears
        // no tags and calls neither q nor i.
        return new SingleViewBinding(view);
      }
      case 257: {
        if (!"layout/row_lp_qa_0".equals(tag)) {
          String s = "The tag for row_lp_qa is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = QaBinding.viewIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, QaBinding.viewIds);
        TextView view1 = (TextView) bindings[4];
        View view2 = (View) bindings[2];
        TextView view3 = (TextView) bindings[3];
        TextView view4 = (TextView) bindings[5];
        TextView view5 = (TextView) bindings[1];
        QaBinding binding = new QaBinding(null, view, view2);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 258: {
        if (!"layout/row_lp_spacing_0".equals(tag)) {
          String s = "The tag for row_lp_spacing is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // As with row_lp_plan_selector, construction alone does the setup here.
        return new SingleViewBinding(view);
      }
      case 259: {
        if (!"layout/row_lp_user_voice_type_a_0".equals(tag)) {
          String s = "The tag for row_lp_user_voice_type_a is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = UserCardsBinding.sViewsWithIds;
        // The count of 14 covers slots 0 through 13, with the root LinearLayout at slot 0.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 14, null, UserCardsBinding.sViewsWithIds);
        TextView view1 = (TextView) bindings[1];
        ImageView view2 = (ImageView) bindings[2];
        TextView view3 = (TextView) bindings[5];
        TextView view4 = (TextView) bindings[4];
        TextView view5 = (TextView) bindings[3];
        ImageView view6 = (ImageView) bindings[6];
        TextView view7 = (TextView) bindings[9];
        TextView view8 = (TextView) bindings[8];
        TextView view9 = (TextView) bindings[7];
        ImageView view10 = (ImageView) bindings[10];
        TextView view11 = (TextView) bindings[13];
        TextView view12 = (TextView) bindings[12];
        TextView view13 = (TextView) bindings[11];
        // Only 0, the root and null reach the constructor. The slot casts above still run, so a
        // changed view type in the layout still throws ClassCastException here.
        UserCardsBinding binding = new UserCardsBinding(0, view, null);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 260: {
        if (!"layout/row_lp_user_voice_type_b_0".equals(tag)) {
          String s = "The tag for row_lp_user_voice_type_b is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = UserProfilesBinding.viewIds;
        // The count of 11 covers slots 0 through 10, with the root LinearLayout at slot 0.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 11, null, UserProfilesBinding.viewIds);
        TextView view1 = (TextView) bindings[1];
        ImageView view2 = (ImageView) bindings[2];
        TextView view3 = (TextView) bindings[4];
        TextView view4 = (TextView) bindings[3];
        ImageView view5 = (ImageView) bindings[5];
        TextView view6 = (TextView) bindings[7];
        TextView view7 = (TextView) bindings[6];
        ImageView view8 = (ImageView) bindings[8];
        TextView view9 = (TextView) bindings[10];
        TextView view10 = (TextView) bindings[9];
        // The same (0, view, null) form as row_lp_user_voice_type_a. The casts still check every
        // slot type.
        UserProfilesBinding binding = new UserProfilesBinding(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 261: {
        if (!"layout/row_menu_item_0".equals(tag)) {
          String s = "The tag for row_menu_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowMenuItemBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, RowMenuItemBinding.sViewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        // Slot 1, the ImageView, goes before slot 2, the TextView; null is the last argument.
        RowMenuItemBinding binding = new RowMenuItemBinding(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 262: {
        if (!"layout/row_native_language_card_0".equals(tag)) {
          String s = "The tag for row_native_language_card is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = IncludedLanguageSelectorBinding.sViewsWithIds;
        // The count of 8 covers slots 0 through 7, and the root is a CardView.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 8, null, IncludedLanguageSelectorBinding.sViewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[4];
        LinearLayout layout1 = (LinearLayout) bindings[1];
        LinearLayout layout2 = (LinearLayout) bindings[5];
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[6];
        TextView view3 = (TextView) bindings[3];
        TextView view4 = (TextView) bindings[7];
        // Arguments run slot 4, 1, 5, 2, 6, 3, 7, following the constructor rather than slot
        // order.
        IncludedLanguageSelectorBinding binding = new IncludedLanguageSelectorBinding(null, view, layout, layout1, layout2, view1, view2, view3, view4);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 263: {
        if (!"layout/row_normal_section_header_0".equals(tag)) {
          String s = "The tag for row_normal_section_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // With no id table and a count of 1, only the root LinearLayout is read.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
        EmptyBinding2 binding = new EmptyBinding2(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 264: {
        if (!"layout/row_not_helpful_detail_option_0".equals(tag)) {
          String s = "The tag for row_not_helpful_detail_option is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // Only slot 0 exists. It is cast to TextView and passed to the constructor, and its tag is
        // cleared through optionText.
        TextView view1 = (TextView) ViewDataBindingAccess.mapBindings(null, view, 1, null, null)[0];
        NotHelpfulDetailOptionBinding binding = new NotHelpfulDetailOptionBinding(null, view, view1);
        binding.dirtyFlags = -1L;
        binding.text.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 265: {
        if (!"layout/row_poll_chooser_0".equals(tag)) {
          String s = "The tag for row_poll_chooser is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = UserChooserBinding.sViewsWithIds;
        // Slot 2 must be a CircleImageView and slot 3 a UserNameTextView, inside a RelativeLayout
        // root.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, UserChooserBinding.sViewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[1];
        AppCompatImageView view1 = (AppCompatImageView) bindings[5];
        LinearLayout layout1 = (LinearLayout) bindings[4];
        CircleImageView view2 = (CircleImageView) bindings[2];
        UserNameTextView view3 = (UserNameTextView) bindings[3];
        UserChooserBinding binding = new UserChooserBinding(null, view, layout, view1, layout1, view2, view3);
        binding.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 266: {
        if (!"layout/row_poll_header_0".equals(tag)) {
          String s = "The tag for row_poll_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = VoteBinding.VIEW_IDS;
        // The count of 5 covers slots 0 through 4.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, VoteBinding.VIEW_IDS);
        FrameLayout layout = (FrameLayout) bindings[1];
        TextView view1 = (TextView) bindings[3];
        ImageView view2 = (ImageView) bindings[4];
        TextView view3 = (TextView) bindings[2];
        VoteBinding binding = new VoteBinding(null, view, layout, view1, view2, view3);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 267: {
        if (!"layout/row_priority_section_header_0".equals(tag)) {
          String s = "The tag for row_priority_section_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = EmptyBinding2.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, EmptyBinding2.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        EmptyBinding2 binding = new EmptyBinding2(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 268: {
        if (!"layout/row_profile_country_0".equals(tag)) {
          String s = "The tag for row_profile_country is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = CountryBinding.viewIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, CountryBinding.viewIds);
        TextView view1 = (TextView) bindings[2];
        ImageView view2 = (ImageView) bindings[1];
        // Slot 1, the ImageView, is passed before slot 2, the TextView, even though slot 2 is cast
        // first.
        CountryBinding binding = new CountryBinding(view, view2, view1, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 269: {
        if (!"layout/row_profile_other_option_0".equals(tag)) {
          String s = "The tag for row_profile_other_option is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = OptionRowBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, OptionRowBinding.sViewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        OptionRowBinding binding = new OptionRowBinding(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 270: {
        if (!"layout/row_profile_quality_point_0".equals(tag)) {
          String s = "The tag for row_profile_quality_point is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowProfileQualityPointBinding.sViewsWithIds;
        // Slot 0 is cast to FrameLayout and passed in, and its tag is cleared below through
        // rootContainer.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 8, null, RowProfileQualityPointBinding.sViewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[0];
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        TextView view3 = (TextView) bindings[4];
        ImageView view4 = (ImageView) bindings[3];
        TextView view5 = (TextView) bindings[7];
        LinearLayout layout1 = (LinearLayout) bindings[6];
        TextView view6 = (TextView) bindings[5];
        RowProfileQualityPointBinding binding = new RowProfileQualityPointBinding(null, view, layout, view1, view2, view3, view5, layout1);
        binding.dirtyFlags = -1L;
        binding.itemContainer.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 271: {
        if (!"layout/row_question_detail_0".equals(tag)) {
          String s = "The tag for row_question_detail is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = QuestionDetailBinding.viewsWithIds;
        // The count of 58 covers slots 0 through 57, and slot 57, cast to ProgressBar, is the
        // highest one read. The root LinearLayout is slot 0.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 58, null, QuestionDetailBinding.viewsWithIds);
        FrameLayout layout = (FrameLayout) bindings[28];
        ImageView view1 = (ImageView) bindings[48];
        AudioPlayerView view2 = (AudioPlayerView) bindings[19];
        ImageView view3 = (ImageView) bindings[47];
        LinearLayout layout1 = (LinearLayout) bindings[21];
        SelectableTextView view4 = (SelectableTextView) bindings[16];
        View view5 = (View) bindings[9];
        RelativeLayout layout2 = (RelativeLayout) bindings[45];
        TextView view6 = (TextView) bindings[7];
        TextView view7 = (TextView) bindings[10];
        TextView view8 = (TextView) bindings[13];
        ImageView view9 = (ImageView) bindings[44];
        ImageOrVideoView view10 = (ImageOrVideoView) bindings[20];
        ImageView view11 = (ImageView) bindings[46];
        TextView view12 = (TextView) bindings[12];
        TextView view13 = (TextView) bindings[11];
        FrameLayout layout3 = (FrameLayout) bindings[23];
        FrameLayout layout4 = (FrameLayout) bindings[38];
        TextView view14 = (TextView) bindings[29];
        TextView view15 = (TextView) bindings[24];
        TextView view16 = (TextView) bindings[39];
        TextView view17 = (TextView) bindings[34];
        TextView view18 = (TextView) bindings[22];
        ProgressBar bar = (ProgressBar) bindings[57];
        ProgressBar bar1 = (ProgressBar) bindings[32];
        ProgressBar bar2 = (ProgressBar) bindings[27];
        ProgressBar bar3 = (ProgressBar) bindings[42];
        ProgressBar bar4 = (ProgressBar) bindings[37];
        TextView view19 = (TextView) bindings[15];
        BalloonLayout layout5 = (BalloonLayout) bindings[6];
        TextView view20 = (TextView) bindings[30];
        TextView view21 = (TextView) bindings[25];
        TextView view22 = (TextView) bindings[40];
        TextView view23 = (TextView) bindings[35];
        RelativeLayout layout6 = (RelativeLayout) bindings[3];
        FrameLayout layout7 = (FrameLayout) bindings[43];
        LinearLayout layout8 = (LinearLayout) bindings[50];
        ImageView view24 = (ImageView) bindings[51];
        ImageView view25 = (ImageView) bindings[53];
        ImageView view26 = (ImageView) bindings[56];
        ImageView view27 = (ImageView) bindings[52];
        ImageView view28 = (ImageView) bindings[54];
        ImageView view29 = (ImageView) bindings[55];
        TextView view30 = (TextView) bindings[14];
        SelectableTextView view31 = (SelectableTextView) bindings[18];
        TextView view32 = (TextView) bindings[8];
        FloatingHintView view33 = (FloatingHintView) bindings[49];
        ImageView view34 = (ImageView) bindings[1];
        TimeAgoTextView view35 = (TimeAgoTextView) bindings[2];
        QuestionDetailTranslationOrTransliterationView view36 = (QuestionDetailTranslationOrTransliterationView) bindings[17];
        FrameLayout layout9 = (FrameLayout) bindings[33];
        CircleImageView view37 = (CircleImageView) bindings[5];
        UserNameTextView view38 = (UserNameTextView) bindings[4];
        TextView view39 = (TextView) bindings[31];
        TextView view40 = (TextView) bindings[26];
        TextView view41 = (TextView) bindings[41];
        TextView view42 = (TextView) bindings[36];
        // Arguments follow the constructor's parameter order, which is not slot order: slot 28
        // goes first, and slot 57 sits among the ProgressBars. Adding a view means changing the
        // slot count, the cast and the argument position together.
        QuestionDetailBinding binding = new QuestionDetailBinding(null, view, layout, view1, view2, view3, layout1, view4, view5, layout2, view6,
                view7, view8, view10, view11, view12, layout3, layout4, view14, view15, view16, view17,
                view18, bar, bar1, bar2, bar3, bar4, view19, layout5, layout6, layout7, layout8, view24,
                view25, view26, view27, view28, view29, view30, view31, view32, view33, view34, view35,
                view36, layout9, view37, view38, view39, view40, view41, view42);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Besides the root, only mineIndicator and timeAgo have their tags cleared in this branch.
        binding.favoriteIcon.setTag(null);
        binding.timeAgoTextView.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 272: {
        if (!"layout/row_question_detail_ai_answer_0".equals(tag)) {
          String s = "The tag for row_question_detail_ai_answer is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = AnswerLayoutBinding.sViewsWithIds;
        // The count of 15 covers slots 0 through 14. Slot 0, a RelativeLayout, is passed as an
        // argument rather than cleared through a cast.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 15, null, AnswerLayoutBinding.sViewsWithIds);
        TextView view1 = (TextView) bindings[1];
        FrameLayout layout = (FrameLayout) bindings[14];
        SelectableTextView view2 = (SelectableTextView) bindings[10];
        BalloonLayout layout1 = (BalloonLayout) bindings[5];
        LinearLayout layout2 = (LinearLayout) bindings[8];
        CircleImageView view3 = (CircleImageView) bindings[4];
        LinearLayout layout3 = (LinearLayout) bindings[3];
        FrameLayout layout4 = (FrameLayout) bindings[6];
        RelativeLayout layout5 = (RelativeLayout) bindings[7];
        RecyclerView view4 = (RecyclerView) bindings[9];
        LinearLayout layout6 = (LinearLayout) bindings[13];
        FrameLayout layout7 = (FrameLayout) bindings[12];
        Button button = (Button) bindings[11];
        RelativeLayout layout8 = (RelativeLayout) bindings[0];
        TextView view5 = (TextView) bindings[2];
        AnswerLayoutBinding binding = new AnswerLayoutBinding(null, view, view1, layout, view2, layout1, view3, layout3, layout7, button,
                layout8, view5);
        binding.mDirtyFlags = -1L;
        // answerContainer is the only view whose tag is cleared in this branch.
        binding.headerLayout.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 273: {
        if (!"layout/row_question_detail_answer_0".equals(tag)) {
          String s = "The tag for row_question_detail_answer is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // Setup is left entirely to the single-argument constructor, with no flag, tag, q or i
        // steps in this branch.
        return new QuestionHolder(view);
      }
      case 274: {
        if (!"layout/row_question_detail_option_0".equals(tag)) {
          String s = "The tag for row_question_detail_option is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = MenuItemBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, MenuItemBinding.sViewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        MenuItemBinding binding = new MenuItemBinding(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 275: {
        if (!"layout/row_question_detail_prev_answer_load_0".equals(tag)) {
          String s = "The tag for row_question_detail_prev_answer_load is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = PrevAnswerLoadBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, PrevAnswerLoadBinding.sViewsWithIds);
        View view1 = (View) bindings[1];
        LinearLayout layout = (LinearLayout) bindings[3];
        FrameLayout layout1 = (FrameLayout) bindings[2];
        ProgressBar bar = (ProgressBar) bindings[4];
        View view2 = (View) bindings[5];
        PrevAnswerLoadBinding binding = new PrevAnswerLoadBinding(null, view, view1, layout, bar, view2);
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 276: {
        if (!"layout/row_question_line_0".equals(tag)) {
          String s = "The tag for row_question_line is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = app.binding.CorrectionBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, app.binding.CorrectionBinding.sViewsWithIds);
        EditText text = (EditText) bindings[2];
        TextView view1 = (TextView) bindings[1];
        app.binding.CorrectionBinding binding = new app.binding.CorrectionBinding(null, view, text, view1);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 277: {
        if (!"layout/row_question_option_0".equals(tag)) {
          String s = "The tag for row_question_option is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = UseTicketBinding.viewIds;
        // Slot 1 must be a CheckBox; the three TextViews sit at slots 2, 3 and 4.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, UseTicketBinding.viewIds);
        TextView view1 = (TextView) bindings[4];
        TextView view2 = (TextView) bindings[2];
        CheckBox box = (CheckBox) bindings[1];
        TextView view3 = (TextView) bindings[3];
        UseTicketBinding binding = new UseTicketBinding(null, view, view1, view2, box, view3);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 278: {
        if (!"layout/row_review_request_0".equals(tag)) {
          String s = "The tag for row_review_request is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SingleViewBinding.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, SingleViewBinding.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        SelectableTextView view2 = (SelectableTextView) bindings[2];
        // Same (0, view, null) form as the other such branches; the casts still check slot types.
        SingleViewBinding binding = new SingleViewBinding(0, view, null);
        binding.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 279: {
        if (!"layout/row_search_form_0".equals(tag)) {
          String s = "The tag for row_search_form is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSearchFormBinding.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, RowSearchFormBinding.viewsWithIds);
        TextView view1 = (TextView) bindings[3];
        FrameLayout layout = (FrameLayout) bindings[1];
        TextView view2 = (TextView) bindings[2];
        RowSearchFormBinding binding = new RowSearchFormBinding(null, view, view2);
        binding.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 280: {
        if (!"layout/row_search_result_0".equals(tag)) {
          String s = "The tag for row_search_result is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSearchResultBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, RowSearchResultBinding.sViewsWithIds);
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[4];
        ImageView view3 = (ImageView) bindings[3];
        TextView view4 = (TextView) bindings[1];
        RowSearchResultBinding binding = new RowSearchResultBinding(null, view, view1, view2, view3, view4);
        binding.dirtyFlags = -1L;
        // Three tags are cleared: resultBody, the root, then resultTitle.
        binding.descriptionText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        binding.titleText.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 281: {
        if (!"layout/row_search_result_count_0".equals(tag)) {
          String s = "The tag for row_search_result_count is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = PlainTextBinding.viewIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, PlainTextBinding.viewIds);
        TextView view1 = (TextView) bindings[1];
        PlainTextBinding binding = new PlainTextBinding(null, view, view1);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 282: {
        if (!"layout/row_search_translation_result_0".equals(tag)) {
          String s = "The tag for row_search_translation_result is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TranslationResultBinding2.viewIdIndex;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, TranslationResultBinding2.viewIdIndex);
        ImageView view1 = (ImageView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        TextView view3 = (TextView) bindings[3];
        TranslationResultBinding2 binding = new TranslationResultBinding2(view, view1, view2, view3, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 283: {
        if (!"layout/row_second_opinion_offer_0".equals(tag)) {
          String s = "The tag for row_second_opinion_offer is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = EmptyBinding2.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, EmptyBinding2.viewsWithIds);
        BalloonLayout layout = (BalloonLayout) bindings[3];
        LinearLayout layout1 = (LinearLayout) bindings[2];
        TextView view1 = (TextView) bindings[1];
        // Same (0, view, null) form; slot 3 must still be a BalloonLayout.
        EmptyBinding2 binding = new EmptyBinding2(0, view, null);
        binding.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 284: {
        if (!"layout/row_section_spacing_item_0".equals(tag)) {
          String s = "The tag for row_section_spacing_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = EmptyBinding2.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, EmptyBinding2.viewsWithIds);
        View view1 = (View) bindings[1];
        EmptyBinding2 binding = new EmptyBinding2(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 285: {
        if (!"layout/row_selector_country_0".equals(tag)) {
          String s = "The tag for row_selector_country is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = RowSelectorCountryBindingImpl.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, RowSelectorCountryBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[1];
        FrameLayout layout = (FrameLayout) bindings[0];
        TextView view2 = (TextView) bindings[2];
        // Slot 0 is passed in, and its tag is cleared through countryRow after a cast to
        // FrameLayout.
        RowSelectorCountryBindingImpl binding = new RowSelectorCountryBindingImpl(null, view, layout);
        binding.dirtyFlags = -1L;
        binding.countryRow.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 286: {
        if (!"layout/row_sign_up_study_language_card_0".equals(tag)) {
          String s = "The tag for row_sign_up_study_language_card is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = LanguageItemBinding.viewIdMap;
        // The same slot layout as row_native_language_card: a count of 8 with a CardView root at
        // slot 0.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 8, null, LanguageItemBinding.viewIdMap);
        FrameLayout layout = (FrameLayout) bindings[4];
        LinearLayout layout1 = (LinearLayout) bindings[1];
        LinearLayout layout2 = (LinearLayout) bindings[5];
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[6];
        TextView view3 = (TextView) bindings[3];
        TextView view4 = (TextView) bindings[7];
        LanguageItemBinding binding = new LanguageItemBinding(null, view, layout, layout1, layout2, view1, view3, view4);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 287: {
        if (!"layout/row_spacing_item_0".equals(tag)) {
          String s = "The tag for row_spacing_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // Constructor-only branch: no dirtyFlags, tag clearing, q or i calls follow.
        return new SingleViewBinding(view);
      }
      case 288: {
        if (!"layout/row_stay_at_home_campaign_lead_0".equals(tag)) {
          String s = "The tag for row_stay_at_home_campaign_lead is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = CampaignLeadBinding.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 7, null, CampaignLeadBinding.viewsWithIds);
        TextView view1 = (TextView) bindings[2];
        LinearLayout layout = (LinearLayout) bindings[3];
        TextView view2 = (TextView) bindings[4];
        TextView view3 = (TextView) bindings[5];
        TextView view4 = (TextView) bindings[1];
        ImageView view5 = (ImageView) bindings[6];
        CampaignLeadBinding binding = new CampaignLeadBinding(null, view, layout, view3);
        binding.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 289: {
        if (!"layout/row_subs_plan_0".equals(tag)) {
          String s = "The tag for row_subs_plan is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TicketInfoBinding.VIEW_IDS;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, TicketInfoBinding.VIEW_IDS);
        // Slot 2 must be a SubsPlanView.
        SubsPlanView view1 = (SubsPlanView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        TicketInfoBinding binding = new TicketInfoBinding(null, view, view1, view2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 290: {
        // The tag checked names row_unfolded_feed_question while the binding built is
        // FeedQuestionBinding. The tag decides acceptance, not the class name.
        if (!"layout/row_unfolded_feed_question_0".equals(tag)) {
          String s = "The tag for row_unfolded_feed_question is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // Constructor-only branch, the same as row_spacing_item.
        return new FeedQuestionBinding(view);
      }
      case 291: {
        if (!"layout/row_unreliable_section_header_0".equals(tag)) {
          String s = "The tag for row_unreliable_section_header is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 1, null, null);
        EmptyBinding2 binding = new EmptyBinding2(0, view, null);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 292: {
        if (!"layout/search_form_0".equals(tag)) {
          String s = "The tag for search_form is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SearchFormBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, SearchFormBinding.sViewsWithIds);
        MaterialButton button = (MaterialButton) bindings[1];
        EditText text = (EditText) bindings[2];
        SearchFormBinding binding = new SearchFormBinding(null, view, button, text);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 293: {
        if (!"layout/search_language_section_title_row_view_0".equals(tag)) {
          String s = "The tag for search_language_section_title_row_view is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = SearchLanguageSectionTitleRowViewBindingImpl.viewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, SearchLanguageSectionTitleRowViewBindingImpl.viewsWithIds);
        ImageView view1 = (ImageView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        SearchLanguageSectionTitleRowViewBindingImpl binding = new SearchLanguageSectionTitleRowViewBindingImpl(view, view1, view2, null);
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 294: {
        // This tag builds SearchResultTabHeaderBinding. The layout name and the binding class name
        // differ.
        if (!"layout/search_language_select_textview_0".equals(tag)) {
          String s = "The tag for search_language_select_textview is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        // With a null id table and a count of 1, only slot 0 exists; it is cast to TextView and
        // passed straight in.
        TextView view1 = (TextView) ViewDataBindingAccess.mapBindings(null, view, 1, null, null)[0];
        SearchResultTabHeaderBinding binding = new SearchResultTabHeaderBinding(null, view, view1);
        binding.dirtyFlags = -1L;
        // The root tag is cleared through languageSelectText rather than through a fresh cast of
        // slot 0.
        binding.languageSelectText.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 295: {
        if (!"layout/setting_account_footer_translate_0".equals(tag)) {
          String s = "The tag for setting_account_footer_translate is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = FooterTranslateBinding.idIndexes;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, FooterTranslateBinding.idIndexes);
        TextView view1 = (TextView) bindings[1];
        FooterTranslateBinding binding = new FooterTranslateBinding(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 296: {
        if (!"layout/setting_account_row_delete_account_0".equals(tag)) {
          String s = "The tag for setting_account_row_delete_account is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = DeleteAccountBinding.viewIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, DeleteAccountBinding.viewIds);
        TextView view1 = (TextView) bindings[1];
        LinearLayout layout = (LinearLayout) bindings[0];
        // Slot 0 is passed in, and its tag is cleared through deleteAccountRow.
        DeleteAccountBinding binding = new DeleteAccountBinding(null, view, layout);
        binding.dirtyFlags = -1L;
        binding.container.setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 297: {
        if (!"layout/setting_account_row_free_tickets_0".equals(tag)) {
          String s = "The tag for setting_account_row_free_tickets is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = PremiumTicketsBinding.viewIdIndex;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, PremiumTicketsBinding.viewIdIndex);
        TextView view1 = (TextView) bindings[2];
        TextView view2 = (TextView) bindings[1];
        PremiumTicketsBinding binding = new PremiumTicketsBinding(null, view, view1);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 298: {
        if (!"layout/setting_account_row_remind_times_0".equals(tag)) {
          String s = "The tag for setting_account_row_remind_times is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TranslationCountItemBinding.sViewsWithIds;
        // The count of 3 with a root LinearLayout at slot 0. setting_account_row_reset_time and
        // setting_account_row_tickets share this shape.
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, TranslationCountItemBinding.sViewsWithIds);
        TextView view1 = (TextView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        TranslationCountItemBinding binding = new TranslationCountItemBinding(null, view, view2);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 299: {
        if (!"layout/setting_account_row_reset_time_0".equals(tag)) {
          String s = "The tag for setting_account_row_reset_time is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TranslationTimeBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, TranslationTimeBinding.sViewsWithIds);
        TextView view1 = (TextView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        TranslationTimeBinding binding = new TranslationTimeBinding(null, view, view2);
        binding.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      case 300: {
        if (!"layout/setting_account_row_tickets_0".equals(tag)) {
          String s = "The tag for setting_account_row_tickets is invalid. Received: " + tag;
          throw new IllegalArgumentException(s);
        }
        Object viewIds = TicketsBinding.sViewsWithIds;
        Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, TicketsBinding.sViewsWithIds);
        TextView view1 = (TextView) bindings[1];
        TextView view2 = (TextView) bindings[2];
        TicketsBinding binding = new TicketsBinding(null, view, view2);
        binding.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ViewDataBindingAccess.setRootTag(binding, view);
        binding.invalidateAll();
        return binding;
      }
      default:
        // An unmapped index yields null here instead of throwing.
        return null;
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    // The androidx base-adapters mapper is added first and the wada811 mapper second, and the
    // returned list keeps that order.
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.wada811.databinding.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Evaluation order matters here. The length test runs first, so an empty array never reaches
    // views[0] and cannot throw ArrayIndexOutOfBoundsException. The index lookup runs next, so the
    // tag is read only for layout ids mapped to a positive index. A null views array still throws
    // NullPointerException at views.length.
    if (views.length != 0 && layoutIdToIndex.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw returns null: an empty array, an unmapped layout id, and a
    // mapped layout whose first view carries a tag.
    return null;
  }


  /**
   * Returns a new binding for view, or null when layoutId has no internal id above 0 or that id
   * has no case. Throws RuntimeException for a view without a tag, and IllegalArgumentException
   * when the tag does not name the expected layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put, so an unknown layoutId, like an
    // internal id of zero or less, skips every tag check and falls through to return null.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The null check comes before the group switch, so an untagged view fails here for every
      // group, including the ones handled by the createBinding methods, instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in groups of 50; ids from 301 on are created here.
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps each internal id to its group: ids 1 to 50 give 0, 51 gives 1, 300
        // gives 5, and 301 and 342 both give 6. The layouts listed after 342 take
        // 343 on and are created in the group of 6 (the groups after it fall through to it).
        case 0:
          return createBinding1To50(localizedLayoutId, view, tag);
        case 1:
          return createBinding51To100(localizedLayoutId, view, tag);
        case 2:
          return createBinding101To150(localizedLayoutId, view, tag);
        case 3:
          return createBinding151To200(localizedLayoutId, view, tag);
        case 4:
          return createBinding201To250(localizedLayoutId, view, tag);
        case 5:
          return createBinding251To300(localizedLayoutId, view, tag);
        case 6:
        case 7:
        case 8:
        case 9:
          // 301 to 342 are the sorted layouts; from 343 on come the layouts listed after them
          // (other versions' screens, layouts written under other names), in the order they were added.
          switch(localizedLayoutId) {
            case 301: {
              // The tag must be this exact String. equals fails for a tag of any other type or
              // value, so a view carrying another layout's tag is rejected before any child view
              // is read.
              if (!"layout/setting_others_row_asct_0".equals(tag)) {
                String message = "The tag for setting_others_row_asct is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingsLabelBinding.sViewsWithIds;
              // The count passed to mapBindings equals the number of slots read afterwards: here 2, for
              // indexes 0 and 1. Every case keeps that rule, for example 8 in case 308 with
              // indexes up to 7, so reading a new slot means raising the count as well.
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, SettingsLabelBinding.sViewsWithIds);
              // Each cast throws ClassCastException if the view in that slot has another type. A
              // null slot passes a cast without error.
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingsLabelBinding binding = new SettingsLabelBinding(null, view, layout);
              // -1L sets all 64 bits of the flag word. Every case assigns it after construction
              // and before invalidateAll() is called, and keeps that order.
              binding.mDirtyFlags = -1L;
              binding.listLayout.setTag(null);
              // This keyed tag is stored apart from the plain tag read by getTag() above, so it
              // does not change what the layout-tag check sees.
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 302: {
              if (!"layout/setting_others_row_licence_0".equals(tag)) {
                String message = "The tag for setting_others_row_licence is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingsLicenseBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, SettingsLicenseBinding.viewIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingsLicenseBinding binding = new SettingsLicenseBinding(null, view, layout);
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 303: {
              if (!"layout/setting_others_row_privacy_plicy_0".equals(tag)) {
                String message = "The tag for setting_others_row_privacy_plicy is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = PrivacyPolicyBinding.VIEW_IDS;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, PrivacyPolicyBinding.VIEW_IDS);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              PrivacyPolicyBinding binding = new PrivacyPolicyBinding(null, view, layout);
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 304: {
              if (!"layout/setting_others_row_report_problem_0".equals(tag)) {
                String message = "The tag for setting_others_row_report_problem is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = BugReportSettingBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, BugReportSettingBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              BugReportSettingBinding binding = new BugReportSettingBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.sectionLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 305: {
              if (!"layout/setting_others_row_terms_of_use_0".equals(tag)) {
                String message = "The tag for setting_others_row_terms_of_use is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = UserAgreementBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, UserAgreementBinding.viewIds);
              TextView textView = (TextView) bindings[1];
              LinearLayout layout = (LinearLayout) bindings[0];
              UserAgreementBinding binding = new UserAgreementBinding(null, view, layout);
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 306: {
              if (!"layout/setting_others_row_terms_of_use_premium_0".equals(tag)) {
                String message = "The tag for setting_others_row_terms_of_use_premium is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingsTermsBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, SettingsTermsBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              LinearLayout layout = (LinearLayout) bindings[0];
              SettingsTermsBinding binding = new SettingsTermsBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 307: {
              if (!"layout/setting_premium_row_cancellation_0".equals(tag)) {
                String message = "The tag for setting_premium_row_cancellation is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = PremiumCancellationBinding.VIEW_IDS;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, PremiumCancellationBinding.VIEW_IDS);
              FrameLayout layout = (FrameLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              PremiumCancellationBinding binding = new PremiumCancellationBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.containerLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 308: {
              if (!"layout/setting_premium_row_detail_0".equals(tag)) {
                String message = "The tag for setting_premium_row_detail is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = PremiumInformationBinding.idIndexes;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 8, null, PremiumInformationBinding.idIndexes);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textViewAt6 = (TextView) bindings[6];
              TextView textViewAt7 = (TextView) bindings[7];
              TextView textViewAt2 = (TextView) bindings[2];
              TextView textViewAt3 = (TextView) bindings[3];
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt4 = (TextView) bindings[4];
              TextView textViewAt5 = (TextView) bindings[5];
              // Only slots 0, 3, 5 and 7 reach the constructor. The casts of slots 1, 2, 4 and 6
              // still check those views' types, and they throw if the layout changes them.
              PremiumInformationBinding binding = new PremiumInformationBinding(null, view, layout, textViewAt7, textViewAt3, textViewAt5);
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 309: {
              if (!"layout/setting_premium_row_introduction_0".equals(tag)) {
                String message = "The tag for setting_premium_row_introduction is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = PremiumInfoBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, PremiumInfoBinding.viewIds);
              FrameLayout layout = (FrameLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              PremiumInfoBinding binding = new PremiumInfoBinding(null, view, layout);
              binding.dirtyFlags = -1L;
              binding.frameLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 310: {
              if (!"layout/setting_row_account_0".equals(tag)) {
                String message = "The tag for setting_row_account is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = AccountSettingsBinding.viewIdIndex;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, AccountSettingsBinding.viewIdIndex);
              LinearLayout layout = (LinearLayout) bindings[0];
              LinearLayout innerLayout = (LinearLayout) bindings[1];
              TextView textView = (TextView) bindings[2];
              AccountSettingsBinding binding = new AccountSettingsBinding(null, view, layout, innerLayout);
              binding.dirtyFlags = -1L;
              binding.leftLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 311: {
              if (!"layout/setting_row_coin_0".equals(tag)) {
                String message = "The tag for setting_row_coin is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = CoinSettingBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, CoinSettingBinding.sViewsWithIds);
              View viewAt2 = (View) bindings[2];
              ImageView imageView = (ImageView) bindings[3];
              ConstraintLayout layout = (ConstraintLayout) bindings[1];
              TextView textViewAt4 = (TextView) bindings[4];
              TextView textViewAt5 = (TextView) bindings[5];
              CoinSettingBinding binding = new CoinSettingBinding(null, view, viewAt2, layout, textViewAt5);
              binding.mDirtyFlags = -1L;
              // Both boundView and the slot 0 FrameLayout have their plain tag cleared. This row
              // then calls setRootTag(view) instead of setting the keyed dataBinding tag directly, as the
              // LinearLayout rows above do.
              binding.container.setTag(null);
              ((FrameLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 312: {
              if (!"layout/setting_row_contact_0".equals(tag)) {
                String message = "The tag for setting_row_contact is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ContactSettingBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, ContactSettingBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              ContactSettingBinding binding = new ContactSettingBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.container.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 313: {
              if (!"layout/setting_row_diamond_0".equals(tag)) {
                String message = "The tag for setting_row_diamond is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = DiamondBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 6, null, DiamondBinding.sViewsWithIds);
              View viewAt2 = (View) bindings[2];
              ImageView imageView = (ImageView) bindings[3];
              ConstraintLayout layout = (ConstraintLayout) bindings[1];
              TextView textViewAt4 = (TextView) bindings[4];
              TextView textViewAt5 = (TextView) bindings[5];
              DiamondBinding binding = new DiamondBinding(null, view, viewAt2, layout, textViewAt5);
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              ((FrameLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 314: {
              if (!"layout/setting_row_help_0".equals(tag)) {
                String message = "The tag for setting_row_help is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = HelpSettingBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, HelpSettingBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[1];
              TextView textView = (TextView) bindings[2];
              HelpSettingBinding binding = new HelpSettingBinding(null, view, layout);
              // This row clears only the slot 0 tag, not boundView's, and then calls setRootTag(view).
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 315: {
              if (!"layout/setting_row_hiring_0".equals(tag)) {
                String message = "The tag for setting_row_hiring is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingsHiringBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, SettingsHiringBinding.viewIds);
              TextView textView = (TextView) bindings[1];
              SettingsHiringBinding binding = new SettingsHiringBinding(null, view, textView);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 316: {
              if (!"layout/setting_row_notification_0".equals(tag)) {
                String message = "The tag for setting_row_notification is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = NotificationSettingBinding3.VIEW_IDS;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, NotificationSettingBinding3.VIEW_IDS);
              TextView textView = (TextView) bindings[2];
              LinearLayout layout = (LinearLayout) bindings[1];
              NotificationSettingBinding3 binding = new NotificationSettingBinding3(null, view, layout);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 317: {
              if (!"layout/setting_row_other_0".equals(tag)) {
                String message = "The tag for setting_row_other is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = OthersSettingBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, OthersSettingBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              OthersSettingBinding binding = new OthersSettingBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.headerLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 318: {
              if (!"layout/setting_row_premium_0".equals(tag)) {
                String message = "The tag for setting_row_premium is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = PremiumRowBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, PremiumRowBinding.viewIds);
              LinearLayout layout = (LinearLayout) bindings[1];
              LinearLayout rootLayout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[2];
              PremiumRowBinding binding = new PremiumRowBinding(null, view, layout, rootLayout);
              binding.dirtyFlags = -1L;
              binding.rightContainer.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 319: {
              if (!"layout/setting_row_version_0".equals(tag)) {
                String message = "The tag for setting_row_version is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingsVersionBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, SettingsVersionBinding.sViewsWithIds);
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt2 = (TextView) bindings[2];
              SettingsVersionBinding binding = new SettingsVersionBinding(null, view, textViewAt2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 320: {
              if (!"layout/setting_tickets_view_0".equals(tag)) {
                String message = "The tag for setting_tickets_view is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object includes = SettingTicketsViewBinding.sIncludes;
              // Unlike the other cases, mapBindings receives sIncludes here. Slots 1 and 2 are then cast to
              // binding classes rather than to views.
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, SettingTicketsViewBinding.sIncludes, SettingTicketsViewBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[3];
              SingleTextBinding3 card = (SingleTextBinding3) bindings[2];
              SingleTextBinding button = (SingleTextBinding) bindings[1];
              SettingTicketsViewBinding binding = new SettingTicketsViewBinding(null, view, textView, card, button);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              // Link the included bindings back to their containing binding.
              ViewDataBinding includedCard = binding.ticketsCard;
              // The included bindings come from the constructor arguments but are checked for null
              // anyway. A missing include is skipped instead of throwing NullPointerException.
              if (includedCard != null) {
                ViewDataBindingAccess.setContainedBinding(binding, includedCard);
              }
              ViewDataBinding includedButton = binding.ticketsButton;
              if (includedButton != null) {
                ViewDataBindingAccess.setContainedBinding(binding, includedButton);
              }
              // The included bindings get their containingBinding link before setRootTag(view) and invalidateAll() run. Keep that order
              // if steps are added.
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 321: {
              if (!"layout/sticker_item_recycler_row_0".equals(tag)) {
                String message = "The tag for sticker_item_recycler_row is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = StickerItemRecyclerRowBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, StickerItemRecyclerRowBinding.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[1];
              FrameLayout layout = (FrameLayout) bindings[0];
              StickerItemRecyclerRowBinding binding = new StickerItemRecyclerRowBinding(null, view, imageView, layout);
              binding.dirtyFlags = -1L;
              binding.stickerContainer.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 322: {
              if (!"layout/sticky_header_view_0".equals(tag)) {
                String message = "The tag for sticky_header_view is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = StickyHeaderViewBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, StickyHeaderViewBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              // This constructor takes a 0 and a null around the view, rather than the null-first
              // form used by most rows. Cases 337 and 338 use the same form.
              StickyHeaderViewBinding binding = new StickyHeaderViewBinding(0, view, null);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 323: {
              if (!"layout/text_tool_tip_0".equals(tag)) {
                String message = "The tag for text_tool_tip is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TextToolTipBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, TextToolTipBinding.sViewsWithIds);
              TextView textViewAt3 = (TextView) bindings[3];
              TextView textViewAt4 = (TextView) bindings[4];
              LinearLayout layout = (LinearLayout) bindings[2];
              ImageView imageView = (ImageView) bindings[1];
              TextToolTipBinding binding = new TextToolTipBinding(null, view, textViewAt3);
              binding.dirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 324: {
              if (!"layout/textview_remaining_date_time_0".equals(tag)) {
                String message = "The tag for textview_remaining_date_time is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TextviewRemainingDateTimeBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, TextviewRemainingDateTimeBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              TextviewRemainingDateTimeBinding binding = new TextviewRemainingDateTimeBinding(null, view, textView);
              binding.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 325: {
              if (!"layout/toolbar_with_shadow_0".equals(tag)) {
                String message = "The tag for toolbar_with_shadow is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ToolbarBinding10.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, ToolbarBinding10.sViewsWithIds);
              Toolbar toolbar = (Toolbar) bindings[1];
              ToolbarBinding10 binding = new ToolbarBinding10(null, view, toolbar);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 326: {
              if (!"layout/view_activity_tab_0".equals(tag)) {
                String message = "The tag for view_activity_tab is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewActivityTabBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, ViewActivityTabBinding.sViewsWithIds);
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt2 = (TextView) bindings[2];
              ViewActivityTabBinding binding = new ViewActivityTabBinding(null, view, textViewAt1, textViewAt2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 327: {
              if (!"layout/view_audio_player_0".equals(tag)) {
                String message = "The tag for view_audio_player is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = AudioPlayerBinding.viewIdMap;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, AudioPlayerBinding.viewIdMap);
              ProgressBar progressBar = (ProgressBar) bindings[1];
              AppCompatImageView imageViewAt2 = (AppCompatImageView) bindings[2];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatTextView textView = (AppCompatTextView) bindings[4];
              AppCompatImageView imageViewAt3 = (AppCompatImageView) bindings[3];
              AudioPlayerBinding binding = new AudioPlayerBinding(null, view, progressBar, imageViewAt2, layout, textView, imageViewAt3);
              binding.dirtyFlags = -1L;
              binding.container.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 328: {
              if (!"layout/view_audio_thumbnail_0".equals(tag)) {
                String message = "The tag for view_audio_thumbnail is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = PlayerImagesBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, PlayerImagesBinding.sViewsWithIds);
              ImageView imageViewAt1 = (ImageView) bindings[1];
              ImageView imageViewAt3 = (ImageView) bindings[3];
              ImageView imageViewAt2 = (ImageView) bindings[2];
              PlayerImagesBinding binding = new PlayerImagesBinding(null, view, imageViewAt1, imageViewAt3, imageViewAt2);
              binding.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 329: {
              if (!"layout/view_error_0".equals(tag)) {
                String message = "The tag for view_error is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ErrorRetryBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 5, null, ErrorRetryBindingImpl.sViewsWithIds);
              RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
              TextView textView = (TextView) bindings[3];
              FrameLayout frameLayout = (FrameLayout) bindings[0];
              ImageView imageView = (ImageView) bindings[2];
              Button button = (Button) bindings[4];
              ErrorRetryBindingImpl binding = new ErrorRetryBindingImpl(null, view, frameLayout, button);
              binding.dirtyFlags = -1L;
              binding.frameLayout.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 330: {
              if (!"layout/view_follow_count_0".equals(tag)) {
                String message = "The tag for view_follow_count is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = FollowCountBindingImpl.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, FollowCountBindingImpl.sViewsWithIds);
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatTextView textViewAt2 = (AppCompatTextView) bindings[2];
              AppCompatTextView textViewAt1 = (AppCompatTextView) bindings[1];
              FollowCountBindingImpl binding = new FollowCountBindingImpl(null, view, layout, textViewAt2, textViewAt1);
              binding.mDirtyFlags = -1L;
              binding.rootLayout.setTag(null);
              // This layout clears the plain tag on a second bound view besides boundView.
              binding.valueText.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 331: {
              if (!"layout/view_gift_item_0".equals(tag)) {
                String message = "The tag for view_gift_item is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = GiftItemBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, GiftItemBinding.sViewsWithIds);
              ImageView imageViewAt2 = (ImageView) bindings[2];
              TextView textView = (TextView) bindings[3];
              ImageView imageViewAt1 = (ImageView) bindings[1];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              GiftItemBinding binding = new GiftItemBinding(null, view, textView, imageViewAt1, layout);
              binding.dirtyFlags = -1L;
              binding.giftContainer.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 332: {
              if (!"layout/view_image_or_video_0".equals(tag)) {
                String message = "The tag for view_image_or_video is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ShimmerMediaBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 7, null, ShimmerMediaBinding.sViewsWithIds);
              AppCompatImageView imageViewAt2 = (AppCompatImageView) bindings[2];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              ShimmerFrameLayout shimmerAt1 = (ShimmerFrameLayout) bindings[1];
              ShimmerFrameLayout shimmerAt3 = (ShimmerFrameLayout) bindings[3];
              AppCompatImageView imageViewAt4 = (AppCompatImageView) bindings[4];
              AppCompatTextView textView = (AppCompatTextView) bindings[6];
              AppCompatImageView imageViewAt5 = (AppCompatImageView) bindings[5];
              ShimmerMediaBinding binding = new ShimmerMediaBinding(null, view, imageViewAt2, layout, shimmerAt1, shimmerAt3, imageViewAt4, textView);
              binding.mDirtyFlags = -1L;
              binding.root.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 333: {
              if (!"layout/view_like_disagrees_tab_0".equals(tag)) {
                String message = "The tag for view_like_disagrees_tab is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TabItemBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, TabItemBinding.sViewsWithIds);
              TextView textViewAt3 = (TextView) bindings[3];
              FrameLayout layout = (FrameLayout) bindings[2];
              TextView textViewAt1 = (TextView) bindings[1];
              TabItemBinding binding = new TabItemBinding(view, layout, textViewAt3, textViewAt1, null);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 334: {
              if (!"layout/view_media_thumbnail_container_0".equals(tag)) {
                String message = "The tag for view_media_thumbnail_container is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = MediaAttachmentBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 8, null, MediaAttachmentBinding.viewIds);
              RelativeLayout layout = (RelativeLayout) bindings[0];
              AudioThumbnailView audioThumbnail = (AudioThumbnailView) bindings[7];
              ImageView imageViewAt3 = (ImageView) bindings[3];
              ImageView imageViewAt6 = (ImageView) bindings[6];
              ImageView imageViewAt2 = (ImageView) bindings[2];
              FrameLayout frameLayoutAt1 = (FrameLayout) bindings[1];
              ImageView imageViewAt5 = (ImageView) bindings[5];
              FrameLayout frameLayoutAt4 = (FrameLayout) bindings[4];
              MediaAttachmentBinding binding = new MediaAttachmentBinding(null, view, layout, audioThumbnail, imageViewAt3, imageViewAt6, imageViewAt2, frameLayoutAt1, imageViewAt5,
                  frameLayoutAt4);
              binding.dirtyFlags = -1L;
              binding.root.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 335: {
              if (!"layout/view_premium_trial_detail_text_white_pink_0".equals(tag)) {
                String message = "The tag for view_premium_trial_detail_text_white_pink is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TranslationBinding.viewIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, TranslationBinding.viewIds);
              TextView textViewAt2 = (TextView) bindings[2];
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt3 = (TextView) bindings[3];
              TranslationBinding binding = new TranslationBinding(null, view, textViewAt2);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 336: {
              if (!"layout/view_question_detail_translation_or_transliteration_0".equals(tag)) {
                String message = "The tag for view_question_detail_translation_or_transliteration is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewQuestionDetailTranslationOrTransliterationBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, ViewQuestionDetailTranslationOrTransliterationBinding.sViewsWithIds);
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              RecyclerView recyclerView = (RecyclerView) bindings[2];
              AppCompatTextView textView = (AppCompatTextView) bindings[1];
              ViewQuestionDetailTranslationOrTransliterationBinding binding = new ViewQuestionDetailTranslationOrTransliterationBinding(null, view, layout, recyclerView, textView);
              binding.dirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            case 337: {
              if (!"layout/view_search_tab_normal_0".equals(tag)) {
                String message = "The tag for view_search_tab_normal is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewSearchTabNormalBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, ViewSearchTabNormalBinding.sViewsWithIds);
              AppCompatTextView textView = (AppCompatTextView) bindings[1];
              ViewSearchTabNormalBinding binding = new ViewSearchTabNormalBinding(0, view, null);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 338: {
              if (!"layout/view_search_tab_premium_0".equals(tag)) {
                String message = "The tag for view_search_tab_premium is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewSearchTabPremiumBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 2, null, ViewSearchTabPremiumBinding.sViewsWithIds);
              AppCompatTextView textView = (AppCompatTextView) bindings[1];
              ViewSearchTabPremiumBinding binding = new ViewSearchTabPremiumBinding(0, view, null);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 339: {
              if (!"layout/view_sent_gift_0".equals(tag)) {
                String message = "The tag for view_sent_gift is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = GifterBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 3, null, GifterBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[2];
              CircleImageView imageView = (CircleImageView) bindings[1];
              GifterBinding binding = new GifterBinding(null, view, textView, imageView);
              binding.dirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 340:
              if (!"layout/view_subs_plan_0".equals(tag)) {
                String message = "The tag for view_subs_plan is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              // Here mapBindings is not called and no tag is cleared. After the tag check, the view goes
              // straight to the binding's constructor.
              return new SubsPlanBinding(view);
            case 341: {
              if (!"layout/view_terms_and_policy_0".equals(tag)) {
                String message = "The tag for view_terms_and_policy is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TermsAndPolicyBinding.sViewsWithIds;
              Object[] bindings = ViewDataBindingAccess.mapBindings(null, view, 4, null, TermsAndPolicyBinding.sViewsWithIds);
              TextView textViewAt3 = (TextView) bindings[3];
              TextView textViewAt2 = (TextView) bindings[2];
              TextView textViewAt1 = (TextView) bindings[1];
              TermsAndPolicyBinding binding = new TermsAndPolicyBinding(null, view, textViewAt3, textViewAt1);
              binding.dirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case 342:
              if (!"layout/voice_recording_layout_0".equals(tag)) {
                String message = "The tag for voice_recording_layout is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              // As in case 340, only the tag is checked before the view is passed to the
              // constructor.
              return new VoiceRecordingLayoutBinding(view);
            case LAYOUT_FRAGMENTPROBLEMDETAILUNANSWERED: {
              if (!"layout/fragment_problem_detail_unanswered_0".equals(tag)) {
                String message = "The tag for fragment_problem_detail_unanswered is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentProblemDetailUnansweredBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMDETAILHOMEWORK: {
              if (!"layout/view_problem_detail_homework_0".equals(tag)) {
                String message = "The tag for view_problem_detail_homework is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemDetailHomeworkBindingImpl(component, view);
            }
            case LAYOUT_LAYOUTSIGNINSUPPORT: {
              if (!"layout/layout_sign_in_support_0".equals(tag)) {
                String message = "The tag for layout_sign_in_support is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.LayoutSignInSupportBinding(component, view);
            }
            case LAYOUT_ITEMPROFILEEDITSTUDYLANGUAGECARD: {
              if (!"layout/item_profile_edit_study_language_card_0".equals(tag)) {
                String message = "The tag for item_profile_edit_study_language_card is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ItemProfileEditIxbeVoCardBindingImpl(component, view);
            }
            case LAYOUT_QUESTIONCREATEACTIVITY: {
              if (!"layout/question_create_activity_0".equals(tag)) {
                String message = "The tag for question_create_activity is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new app.binding.ToolbarBinding10(component, view, view.findViewById(R.id.toolbar));
            }
            case LAYOUT_ACTIVITYOTHERSETTING: {
              if (!"layout/activity_other_setting_0".equals(tag)) {
                String message = "The tag for activity_other_setting is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new app.binding.ToolbarBinding10(component, view, view.findViewById(R.id.toolbar));
            }
            case LAYOUT_QUESTIONSROWCONTENT: {
              if (!"layout/questions_row_content_0".equals(tag)) {
                String message = "The tag for questions_row_content is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              // questions_row's included question (the app mapper's case 224 reads it as slot 1)
              ViewDataBinding binding = new databinding.QuestionsRowContentBinding(view);
              ViewDataBindingAccess.setRootTag(binding, view);
              binding.invalidateAll();
              return binding;
            }
            case LAYOUT_GIFTTABHOST: {
              if (!"layout/gift_tab_host_0".equals(tag)) {
                String message = "The tag for gift_tab_host is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.GiftTabHostBinding(component, view);
            }
            case LAYOUT_VIEWSEARCHLANGUAGESELECTOR: {
              if (!"layout/view_search_language_selector_0".equals(tag)) {
                String message = "The tag for view_search_language_selector is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.ViewSearchLanguageSelectorBinding(component, view);
            }
            case LAYOUT_VIEWHEADERTOOLBAR: {
              if (!"layout/view_header_toolbar_0".equals(tag)) {
                String message = "The tag for view_header_toolbar is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.ViewHeaderToolbarBinding(component, view);
            }
            case LAYOUT_ACTIVITYQADETAIL: {
              if (!"layout/activity_qadetail_0".equals(tag)) {
                String message = "The tag for activity_qadetail is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityQadetailBindingImpl(component, view);
            }
            case LAYOUT_DIALOGRECORDINGTUTORIAL: {
              if (!"layout/dialog_recording_tutorial_0".equals(tag)) {
                String message = "The tag for dialog_recording_tutorial is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogRecordingTutorialBindingImpl(component, view);
            }
            case LAYOUT_TOASTVOTELIMIT: {
              if (!"layout/toast_vote_limit_0".equals(tag)) {
                String message = "The tag for toast_vote_limit is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ToastVoteLimitBindingImpl(component, view);
            }
            case LAYOUT_FEEDFOOTER: {
              if (!"layout/feed_footer_0".equals(tag)) {
                String message = "The tag for feed_footer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FeedFooterBinding(component, view);
            }
            case LAYOUT_LAYOUTFEEDTABCOUNTRY: {
              if (!"layout/layout_feed_tab_country_0".equals(tag)) {
                String message = "The tag for layout_feed_tab_country is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.LayoutFeedTabCountryBinding(component, view);
            }
            case LAYOUT_COINACTIVITY: {
              if (!"layout/coin_activity_0".equals(tag)) {
                String message = "The tag for coin_activity is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.CoinActivityBinding(component, view);
            }
            case LAYOUT_LANGUAGESELECTORACTIVITY: {
              if (!"layout/language_selector_activity_0".equals(tag)) {
                String message = "The tag for language_selector_activity is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.LanguageSelectorActivityBinding(component, view);
            }
            case LAYOUT_COUNTRYSELECTORACTIVITY: {
              if (!"layout/country_selector_activity_0".equals(tag)) {
                String message = "The tag for country_selector_activity is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.CountrySelectorActivityBinding(component, view);
            }
            case LAYOUT_PREMIUMTRIALSTART: {
              if (!"layout/premium_trial_start_0".equals(tag)) {
                String message = "The tag for premium_trial_start is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.PremiumTrialStartBinding(component, view);
            }
            case LAYOUT_QUESTIONCOMPOSERECORDERPANEL: {
              if (!"layout/question_compose_recorder_panel_0".equals(tag)) {
                String message = "The tag for question_compose_recorder_panel is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.QuestionComposeRecorderPanelBinding(component, view);
            }
            case LAYOUT_QUESTIONCOMPOSEATTACHMENTBAR: {
              if (!"layout/question_compose_attachment_bar_0".equals(tag)) {
                String message = "The tag for question_compose_attachment_bar is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.QuestionComposeAttachmentBarBinding(component, view);
            }
            case LAYOUT_QUESTIONCOMPOSEATTACHMENTS: {
              if (!"layout/question_compose_attachments_0".equals(tag)) {
                String message = "The tag for question_compose_attachments is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.QuestionComposeAttachmentsBinding(component, view);
            }
            case LAYOUT_PREMIUMSTATUSLAYOUT: {
              if (!"layout/premium_status_layout_0".equals(tag)) {
                String message = "The tag for premium_status_layout is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.PremiumStatusLayoutBinding(component, view);
            }
            case LAYOUT_TEMPLATESELECTHEADER: {
              if (!"layout/template_select_header_0".equals(tag)) {
                String message = "The tag for template_select_header is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.TemplateSelectHeaderBinding(component, view);
            }
            case LAYOUT_TEMPLATESELECTFOOTER: {
              if (!"layout/template_select_footer_0".equals(tag)) {
                String message = "The tag for template_select_footer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.TemplateSelectFooterBinding(component, view);
            }
            case LAYOUT_TEMPLATESELECTOPTION: {
              if (!"layout/template_select_option_0".equals(tag)) {
                String message = "The tag for template_select_option is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.TemplateSelectOptionBinding(component, view);
            }
            case LAYOUT_ACTIVITYLISTERROR: {
              if (!"layout/activity_list_error_0".equals(tag)) {
                String message = "The tag for activity_list_error is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.ActivityListErrorBinding(component, view);
            }
            case LAYOUT_ACTIVITYLISTEMPTY: {
              if (!"layout/activity_list_empty_0".equals(tag)) {
                String message = "The tag for activity_list_empty is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.ActivityListEmptyBinding(component, view);
            }
            case LAYOUT_LIKEEMPTY: {
              if (!"layout/like_empty_0".equals(tag)) {
                String message = "The tag for like_empty is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.LikeEmptyBinding(component, view);
            }
            case LAYOUT_INSTANTPROFILECOUNTRY: {
              if (!"layout/instant_profile_country_0".equals(tag)) {
                String message = "The tag for instant_profile_country is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.InstantProfileCountryBinding(component, view);
            }
            case LAYOUT_ROWPROFILEEDITYOURCOUNTRY: {
              if (!"layout/row_profile_edit_your_country_0".equals(tag)) {
                String message = "The tag for row_profile_edit_your_country is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.YourCountryRowBinding(component, view);
            }
            case LAYOUT_ROWSIGNUPNATIVELANGUAGEITEM: {
              if (!"layout/row_sign_up_native_language_item_0".equals(tag)) {
                String message = "The tag for row_sign_up_native_language_item is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.SignUpNativeLanguageItemBinding(component, view);
            }
            case LAYOUT_QUESTIONEDITRECORDER: {
              if (!"layout/question_edit_recorder_0".equals(tag)) {
                String message = "The tag for question_edit_recorder is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.QuestionEditRecorderBinding(component, view);
            }
            case LAYOUT_QUESTIONEDITTOOLBAR: {
              if (!"layout/question_edit_toolbar_0".equals(tag)) {
                String message = "The tag for question_edit_toolbar is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new databinding.QuestionEditToolbarBinding(component, view);
            }
            case LAYOUT_PROFILEINTRO: {
              if (!"layout/profile_intro_0".equals(tag)) {
                String message = "The tag for profile_intro is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new bindings.ProfileIntroBinding(component, view);
            }
            case LAYOUT_PROFILEINQUIRY: {
              if (!"layout/profile_inquiry_0".equals(tag)) {
                String message = "The tag for profile_inquiry is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new bindings.ProfileInquiryBinding(component, view);
            }
            case LAYOUT_PROFILENATIONALITY: {
              if (!"layout/profile_nationality_0".equals(tag)) {
                String message = "The tag for profile_nationality is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new bindings.ProfileNationalityBinding(component, view);
            }
            case LAYOUT_PROFILECOUNT: {
              if (!"layout/profile_count_0".equals(tag)) {
                String message = "The tag for profile_count is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new bindings.ProfileCountBinding(component, view);
            }
            case LAYOUT_ACTIVITYMISSIONLIST: {
              if (!"layout/activity_mission_list_0".equals(tag)) {
                String message = "The tag for activity_mission_list is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityMissionListBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYMISSIONLIKELIST: {
              if (!"layout/activity_mission_like_list_0".equals(tag)) {
                String message = "The tag for activity_mission_like_list is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityMissionLikeListBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYMISSIONVOTELIST: {
              if (!"layout/activity_mission_vote_list_0".equals(tag)) {
                String message = "The tag for activity_mission_vote_list is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityMissionVoteListBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYMISSIONLIKEDESCRIPTION: {
              if (!"layout/activity_mission_like_description_0".equals(tag)) {
                String message = "The tag for activity_mission_like_description is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityMissionLikeDescriptionBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYMISSIONVOTEDESCRIPTION: {
              if (!"layout/activity_mission_vote_description_0".equals(tag)) {
                String message = "The tag for activity_mission_vote_description is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityMissionVoteDescriptionBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYMISSIONGETLIKEDESCRIPTION: {
              if (!"layout/activity_mission_get_like_description_0".equals(tag)) {
                String message = "The tag for activity_mission_get_like_description is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityMissionGetLikeDescriptionBindingImpl(component, view);
            }
            case LAYOUT_DIALOGGOTMISSIONREWARD: {
              if (!"layout/dialog_got_mission_reward_0".equals(tag)) {
                String message = "The tag for dialog_got_mission_reward is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogGotMissionRewardBindingImpl(component, view);
            }
            case LAYOUT_ROWMISSIONITEM: {
              if (!"layout/row_mission_item_0".equals(tag)) {
                String message = "The tag for row_mission_item is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowMissionItemBindingImpl(component, view);
            }
            case LAYOUT_ROWMISSIONHEADERITEM: {
              if (!"layout/row_mission_header_item_0".equals(tag)) {
                String message = "The tag for row_mission_header_item is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowMissionHeaderItemBindingImpl(component, view);
            }
            case LAYOUT_ROWMISSIONGOTREWARD: {
              if (!"layout/row_mission_got_reward_0".equals(tag)) {
                String message = "The tag for row_mission_got_reward is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowMissionGotRewardBindingImpl(component, view);
            }
            case LAYOUT_ROWMISSIONGETLIKE: {
              if (!"layout/row_mission_getlike_0".equals(tag)) {
                String message = "The tag for row_mission_getlike is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowMissionGetlikeBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYSTRIPE: {
              if (!"layout/activity_stripe_0".equals(tag)) {
                String message = "The tag for activity_stripe is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityStripeBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTIMEZONESETTING: {
              if (!"layout/activity_timezone_setting_0".equals(tag)) {
                String message = "The tag for activity_timezone_setting is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTimezoneSettingBindingImpl(component, view);
            }
            case LAYOUT_RECYCLERROWTIMEZONESELECTOR: {
              if (!"layout/recycler_row_timezone_selector_0".equals(tag)) {
                String message = "The tag for recycler_row_timezone_selector is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RecyclerRowTimezoneSelectorBindingImpl(component, view);
            }
            case LAYOUT_DIALOGPUSHSHARE: {
              if (!"layout/dialog_push_share_0".equals(tag)) {
                String message = "The tag for dialog_push_share is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogPushShareBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTREKTUTORIAL: {
              if (!"layout/activity_trek_tutorial_0".equals(tag)) {
                String message = "The tag for activity_trek_tutorial is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTrekTutorialBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTREKSETTING: {
              if (!"layout/activity_trek_setting_0".equals(tag)) {
                String message = "The tag for activity_trek_setting is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTrekSettingBindingImpl(component, view);
            }
            case LAYOUT_ROWTREKTUTORIALVIEWPAGER: {
              if (!"layout/row_trek_tutorial_view_pager_0".equals(tag)) {
                String message = "The tag for row_trek_tutorial_view_pager is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowTrekTutorialViewPagerBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMHOMEWORKUSER: {
              if (!"layout/view_problem_answer_recycler_item_homework_user_0".equals(tag)) {
                String message = "The tag for view_problem_answer_recycler_item_homework_user is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemHomeworkUserBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMLOGINUSER: {
              if (!"layout/view_problem_answer_recycler_item_login_user_0".equals(tag)) {
                String message = "The tag for view_problem_answer_recycler_item_login_user is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemLoginUserBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMNOTLOGINUSER: {
              if (!"layout/view_problem_answer_recycler_item_not_login_user_0".equals(tag)) {
                String message = "The tag for view_problem_answer_recycler_item_not_login_user is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemNotLoginUserBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMANSWERRECYCLERITEMSAMPLEUSER: {
              if (!"layout/view_problem_answer_recycler_item_sample_user_0".equals(tag)) {
                String message = "The tag for view_problem_answer_recycler_item_sample_user is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemAnswerRecyclerItemSampleUserBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTUTORIAL1V3: {
              if (!"layout/activity_tutorial_1_v3_0".equals(tag)) {
                String message = "The tag for activity_tutorial_1_v3 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTutorial1V3BindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTUTORIAL2V3: {
              if (!"layout/activity_tutorial2_v3_0".equals(tag)) {
                String message = "The tag for activity_tutorial2_v3 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTutorial2V3BindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTTUTORIAL1V3: {
              if (!"layout/fragment_tutorial_1_v3_0".equals(tag)) {
                String message = "The tag for fragment_tutorial_1_v3 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentTutorial1V3Binding(component, view);
            }
            case LAYOUT_FRAGMENTTUTORIAL2V3: {
              if (!"layout/fragment_tutorial_2_v3_0".equals(tag)) {
                String message = "The tag for fragment_tutorial_2_v3 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentTutorial2V3Binding(component, view);
            }
            case LAYOUT_FRAGMENTTUTORIAL3V3: {
              if (!"layout/fragment_tutorial_3_v3_0".equals(tag)) {
                String message = "The tag for fragment_tutorial_3_v3 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentTutorial3V3Binding(component, view);
            }
            case LAYOUT_DIALOGFINISHANSWERINGTUTORIALV3: {
              if (!"layout/dialog_finish_answering_tutorial_v3_0".equals(tag)) {
                String message = "The tag for dialog_finish_answering_tutorial_v3 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogFinishAnsweringTutorialV3Binding(component, view);
            }
            case LAYOUT_FRAGMENTTREKLP: {
              if (!"layout/fragment_trek_lp_0".equals(tag)) {
                String message = "The tag for fragment_trek_lp is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentTrekLpBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYBILLINGTEST: {
              if (!"layout/activity_billing_test_0".equals(tag)) {
                String message = "The tag for activity_billing_test is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityBillingTestBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYFRAGMENTCONTAINER: {
              if (!"layout/activity_fragment_container_0".equals(tag)) {
                String message = "The tag for activity_fragment_container is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityFragmentContainerBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYINTRODUCEPREMIUN: {
              if (!"layout/activity_introduce_premiun_0".equals(tag)) {
                String message = "The tag for activity_introduce_premiun is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityIntroducePremiunBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYLOGGEDOUTHOME2: {
              if (!"layout/activity_logged_out_home2_0".equals(tag)) {
                String message = "The tag for activity_logged_out_home2 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityLoggedOutHome2BindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYPROBLEMDETAIL: {
              if (!"layout/activity_problem_detail_0".equals(tag)) {
                String message = "The tag for activity_problem_detail is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityProblemDetailBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYQUESTIONCOMPOSER: {
              if (!"layout/activity_question_composer_0".equals(tag)) {
                String message = "The tag for activity_question_composer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivitySymeRoBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYQUESTIONCOMPOSERSELECT: {
              if (!"layout/activity_question_composer_select_0".equals(tag)) {
                String message = "The tag for activity_question_composer_select is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivitySymeRoSelectBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYSIGNUP1INTERESTEDLANGUAGESELECT: {
              if (!"layout/activity_sign_up1_interested_language_select_0".equals(tag)) {
                String message = "The tag for activity_sign_up1_interested_language_select is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivitySignUp1InterestedLanguageSelectBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYSIGNUP1LANGUAGESELECT: {
              if (!"layout/activity_sign_up1_language_select_0".equals(tag)) {
                String message = "The tag for activity_sign_up1_language_select is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivitySignUp1LanguageSelectBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYSIGNUP2NATIVELANGUAGESELECT: {
              if (!"layout/activity_sign_up2_native_language_select_0".equals(tag)) {
                String message = "The tag for activity_sign_up2_native_language_select is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivitySignUp2NativeLanguageSelectBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYSIGNUP3ACCOUNTINFORMATIONEDIT: {
              if (!"layout/activity_sign_up3_account_information_edit_0".equals(tag)) {
                String message = "The tag for activity_sign_up3_account_information_edit is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivitySignUp3AccountInformationEditBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTREKSELECTCOURSE: {
              if (!"layout/activity_trek_select_course_0".equals(tag)) {
                String message = "The tag for activity_trek_select_course is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTrekSelectCourseBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTREKSTARTCOURSE: {
              if (!"layout/activity_trek_start_course_0".equals(tag)) {
                String message = "The tag for activity_trek_start_course is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTrekStartCourseBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYTUTORIALQUESTION: {
              if (!"layout/activity_tutorial_question_0".equals(tag)) {
                String message = "The tag for activity_tutorial_question is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityTutorialQuestionBindingImpl(component, view);
            }
            case LAYOUT_DIALOGACCOUNTEDIT: {
              if (!"layout/dialog_account_edit_0".equals(tag)) {
                String message = "The tag for dialog_account_edit is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogAccountEditBindingImpl(component, view);
            }
            case LAYOUT_DIALOGFEATUREDANSWERSHARE: {
              if (!"layout/dialog_featured_answer_share_0".equals(tag)) {
                String message = "The tag for dialog_featured_answer_share is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogCylaVanShareBindingImpl(component, view);
            }
            case LAYOUT_DIALOGLETUSETICKET: {
              if (!"layout/dialog_let_use_ticket_0".equals(tag)) {
                String message = "The tag for dialog_let_use_ticket is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogLetUseTicketBindingImpl(component, view);
            }
            case LAYOUT_DIALOGMISSIONCOMPLETED: {
              if (!"layout/dialog_mission_completed_0".equals(tag)) {
                String message = "The tag for dialog_mission_completed is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogMissionCompletedBindingImpl(component, view);
            }
            case LAYOUT_DIALOGPREMIUM1MONTHADB: {
              if (!"layout/dialog_premium_1_month_ad_b_0".equals(tag)) {
                String message = "The tag for dialog_premium_1_month_ad_b is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogPremium1MonthAdBBindingImpl(component, view);
            }
            case LAYOUT_DIALOGPREMIUM1MONTHADC: {
              if (!"layout/dialog_premium_1_month_ad_c_0".equals(tag)) {
                String message = "The tag for dialog_premium_1_month_ad_c is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogPremium1MonthAdCBindingImpl(component, view);
            }
            case LAYOUT_DIALOGPREMIUMSEARCH: {
              if (!"layout/dialog_premium_search_0".equals(tag)) {
                String message = "The tag for dialog_premium_search is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogPremiumSearchBindingImpl(component, view);
            }
            case LAYOUT_DIALOGPROFILEIMAGE: {
              if (!"layout/dialog_profile_image_0".equals(tag)) {
                String message = "The tag for dialog_profile_image is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogProfileImageBindingImpl(component, view);
            }
            case LAYOUT_FEEDROWADMOBNATIVEAD: {
              if (!"layout/feed_row_admob_native_ad_0".equals(tag)) {
                String message = "The tag for feed_row_admob_native_ad is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FeedRowAdmobNativeAdBinding(component, view);
            }
            case LAYOUT_FEEDROWFACEBOOKNATIVEAD: {
              if (!"layout/feed_row_facebook_native_ad_0".equals(tag)) {
                String message = "The tag for feed_row_facebook_native_ad is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FeedRowFacebookNativeAdBinding(component, view);
            }
            case LAYOUT_FRAGMENTCOMPOSER: {
              if (!"layout/fragment_composer_0".equals(tag)) {
                String message = "The tag for fragment_composer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentComposerBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTINTRODUCEPREMIUM: {
              if (!"layout/fragment_introduce_premium_0".equals(tag)) {
                String message = "The tag for fragment_introduce_premium is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentIntroducePremiumBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTNATIVELANGUAGESELECT: {
              if (!"layout/fragment_native_language_select_0".equals(tag)) {
                String message = "The tag for fragment_native_language_select is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentNativeLanguageSelectBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTPROBLEM: {
              if (!"layout/fragment_problem_0".equals(tag)) {
                String message = "The tag for fragment_problem is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentProblemBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTPROFILEV2: {
              if (!"layout/fragment_profile_v2_0".equals(tag)) {
                String message = "The tag for fragment_profile_v2 is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentProfileV2BindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTSIGNUPLANGUAGEEDITTREK: {
              if (!"layout/fragment_sign_up_language_edit_trek_0".equals(tag)) {
                String message = "The tag for fragment_sign_up_language_edit_trek is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentSignUpLanguageEditTrekBindingImpl(component, view);
            }
            case LAYOUT_GLOBALNAVIGATION: {
              if (!"layout/global_navigation_0".equals(tag)) {
                String message = "The tag for global_navigation is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.GlobalNavigationBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMADCLOSE: {
              if (!"layout/introduce_premium_ad_close_0".equals(tag)) {
                String message = "The tag for introduce_premium_ad_close is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroduceWelroDorCloseBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMAUDIO: {
              if (!"layout/introduce_premium_audio_0".equals(tag)) {
                String message = "The tag for introduce_premium_audio is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroducePremiumAudioBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMBOOKMARK: {
              if (!"layout/introduce_premium_bookmark_0".equals(tag)) {
                String message = "The tag for introduce_premium_bookmark is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroducePremiumBookmarkBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMFOOTER: {
              if (!"layout/introduce_premium_footer_0".equals(tag)) {
                String message = "The tag for introduce_premium_footer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroducePremiumFooterBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMHEADER: {
              if (!"layout/introduce_premium_header_0".equals(tag)) {
                String message = "The tag for introduce_premium_header is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroducePremiumHeaderBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMQUESTION: {
              if (!"layout/introduce_premium_question_0".equals(tag)) {
                String message = "The tag for introduce_premium_question is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroducePremiumQuestionBindingImpl(component, view);
            }
            case LAYOUT_INTRODUCEPREMIUMTICKET: {
              if (!"layout/introduce_premium_ticket_0".equals(tag)) {
                String message = "The tag for introduce_premium_ticket is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.IntroducePremiumTicketBindingImpl(component, view);
            }
            case LAYOUT_ITEMPROFILEEDITNATIVELANGUAGECARD: {
              if (!"layout/item_profile_edit_native_language_card_0".equals(tag)) {
                String message = "The tag for item_profile_edit_native_language_card is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ItemProfileEditNativeLanguageCardBindingImpl(component, view);
            }
            case LAYOUT_LAYOUTANSWERERQUICKPOINTLEVELLABEL: {
              if (!"layout/layout_answerer_quick_point_level_label_0".equals(tag)) {
                String message = "The tag for layout_answerer_quick_point_level_label is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.LayoutAnswererQuickPointLevelLabelBindingImpl(component, view);
            }
            case LAYOUT_LAYOUTFEEDTABLANGUAGE: {
              if (!"layout/layout_feed_tab_language_0".equals(tag)) {
                String message = "The tag for layout_feed_tab_language is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.LayoutFeedTabLanguageBindingImpl(component, view);
            }
            case LAYOUT_LAYOUTFEEDTABTREK: {
              if (!"layout/layout_feed_tab_trek_0".equals(tag)) {
                String message = "The tag for layout_feed_tab_trek is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.LayoutFeedTabTrekBindingImpl(component, view);
            }
            case LAYOUT_LAYOUTPREMIUMBANNER: {
              if (!"layout/layout_premium_banner_0".equals(tag)) {
                String message = "The tag for layout_premium_banner is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.LayoutPremiumBannerBindingImpl(component, view);
            }
            case LAYOUT_NOTIFICATIONSETTINGROWDELIVERYTIME: {
              if (!"layout/notification_setting_row_delivery_time_0".equals(tag)) {
                String message = "The tag for notification_setting_row_delivery_time is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.NotificationSettingRowDeliveryTimeBindingImpl(component, view);
            }
            case LAYOUT_NOTIFICATIONSETTINGROWTIMEZONE: {
              if (!"layout/notification_setting_row_timezone_0".equals(tag)) {
                String message = "The tag for notification_setting_row_timezone is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.NotificationSettingRowTimezoneBindingImpl(component, view);
            }
            case LAYOUT_POLLRESULTSROWCHOOSER: {
              if (!"layout/poll_results_row_chooser_0".equals(tag)) {
                String message = "The tag for poll_results_row_chooser is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.PollResultsRowChooserBindingImpl(component, view);
            }
            case LAYOUT_PROFILEEDITADDNATIVELANGUAGE: {
              if (!"layout/profile_edit_add_native_language_0".equals(tag)) {
                String message = "The tag for profile_edit_add_native_language is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ProfileEditAddNativeLanguageBindingImpl(component, view);
            }
            case LAYOUT_PROFILEEDITADDSTUDYLANGUAGE: {
              if (!"layout/profile_edit_add_study_language_0".equals(tag)) {
                String message = "The tag for profile_edit_add_study_language is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ProfileEditAddIxbeVoBindingImpl(component, view);
            }
            case LAYOUT_PROFILEEDITHEADER: {
              if (!"layout/profile_edit_header_0".equals(tag)) {
                String message = "The tag for profile_edit_header is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ProfileEditHeaderBindingImpl(component, view);
            }
            case LAYOUT_PROFILEEDITLABELNATIVELANGUAGE: {
              if (!"layout/profile_edit_label_native_language_0".equals(tag)) {
                String message = "The tag for profile_edit_label_native_language is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ProfileEditLabelNativeLanguageBindingImpl(component, view);
            }
            case LAYOUT_QUESTIONCOMPOSEEDITTEXT: {
              if (!"layout/question_compose_edittext_0".equals(tag)) {
                String message = "The tag for question_compose_edittext is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.QuestionComposeEdittextBindingImpl(component, view);
            }
            case LAYOUT_QUESTIONCOMPOSEMICVIEW: {
              if (!"layout/question_compose_mic_view_0".equals(tag)) {
                String message = "The tag for question_compose_mic_view is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.QuestionComposeMicViewBindingImpl(component, view);
            }
            case LAYOUT_QUESTIONDETAILADMOBNATIVEAD: {
              if (!"layout/question_detail_admob_native_ad_0".equals(tag)) {
                String message = "The tag for question_detail_admob_native_ad is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.QuestionDetailAdmobNativeAdBindingImpl(component, view);
            }
            case LAYOUT_ROWBOOKMARKLINK: {
              if (!"layout/row_bookmark_link_0".equals(tag)) {
                String message = "The tag for row_bookmark_link is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowBookmarkLinkBindingImpl(component, view);
            }
            case LAYOUT_ROWFEEDADMOBNATIVEAD: {
              if (!"layout/row_feed_admob_native_ad_0".equals(tag)) {
                String message = "The tag for row_feed_admob_native_ad is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowFeedAdmobNativeAdBindingImpl(component, view);
            }
            case LAYOUT_ROWFEEDAWAITINGFOOTER: {
              if (!"layout/row_feed_awaiting_footer_0".equals(tag)) {
                String message = "The tag for row_feed_awaiting_footer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowFeedAwaitingFooterBindingImpl(component, view);
            }
            case LAYOUT_ROWFEEDAWAITINGHEADER: {
              if (!"layout/row_feed_awaiting_header_0".equals(tag)) {
                String message = "The tag for row_feed_awaiting_header is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowFeedAwaitingHeaderBindingImpl(component, view);
            }
            case LAYOUT_ROWFEEDAWAITINGHEADERSPACE: {
              if (!"layout/row_feed_awaiting_header_space_0".equals(tag)) {
                String message = "The tag for row_feed_awaiting_header_space is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowFeedAwaitingHeaderSpaceBindingImpl(component, view);
            }
            case LAYOUT_ROWGIFTERSFOOTER: {
              if (!"layout/row_gifters_footer_0".equals(tag)) {
                String message = "The tag for row_gifters_footer is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowGiftersFooterBindingImpl(component, view);
            }
            case LAYOUT_ROWLPCAMPAIGN: {
              if (!"layout/row_lp_campaign_0".equals(tag)) {
                String message = "The tag for row_lp_campaign is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowLpCampaignBindingImpl(component, view);
            }
            case LAYOUT_ROWLPCOMPARISONHEADER: {
              if (!"layout/row_lp_comparison_header_0".equals(tag)) {
                String message = "The tag for row_lp_comparison_header is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowLpComparisonHeaderBindingImpl(component, view);
            }
            case LAYOUT_ROWMISSIONLEAD: {
              if (!"layout/row_mission_lead_0".equals(tag)) {
                String message = "The tag for row_mission_lead is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowMissionLeadBindingImpl(component, view);
            }
            case LAYOUT_ROWPREMIUMAD: {
              if (!"layout/row_premium_ad_0".equals(tag)) {
                String message = "The tag for row_premium_ad is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowWelroDorBindingImpl(component, view);
            }
            case LAYOUT_ROWPROFILEEDITNATIVELANGUAGE: {
              if (!"layout/row_profile_edit_native_language_0".equals(tag)) {
                String message = "The tag for row_profile_edit_native_language is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowProfileEditNativeLanguageBindingImpl(component, view);
            }
            case LAYOUT_ROWQUESTIONDETAILSHAREQUESTION: {
              if (!"layout/row_question_detail_share_question_0".equals(tag)) {
                String message = "The tag for row_question_detail_share_question is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowQuestionDetailShareQuestionBindingImpl(component, view);
            }
            case LAYOUT_ROWSIGNUPNATIVELANGUAGECARD: {
              if (!"layout/row_sign_up_native_language_card_0".equals(tag)) {
                String message = "The tag for row_sign_up_native_language_card is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowSignUpNativeLanguageCardBindingImpl(component, view);
            }
            case LAYOUT_ROWTREKCAMPAIGNAD: {
              if (!"layout/row_trek_campaign_ad_0".equals(tag)) {
                String message = "The tag for row_trek_campaign_ad is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.RowTrekCampaignAdBindingImpl(component, view);
            }
            case LAYOUT_SEARCHLANGUAGESELECTSPINNER: {
              if (!"layout/search_language_select_spinner_0".equals(tag)) {
                String message = "The tag for search_language_select_spinner is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SearchLanguageSelectSpinnerBindingImpl(component, view);
            }
            case LAYOUT_SEARCHTOOLBAR: {
              if (!"layout/search_toolbar_0".equals(tag)) {
                String message = "The tag for search_toolbar is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SearchToolbarBindingImpl(component, view);
            }
            case LAYOUT_SETTINGCHANGEMAILEDITTEXT: {
              if (!"layout/setting_change_mail_edittext_0".equals(tag)) {
                String message = "The tag for setting_change_mail_edittext is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SettingChangeMailEdittextBinding(component, view);
            }
            case LAYOUT_SETTINGFORGOTPASSWORD: {
              if (!"layout/setting_forgot_password_0".equals(tag)) {
                String message = "The tag for setting_forgot_password is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SettingForgotPasswordBindingImpl(component, view);
            }
            case LAYOUT_SETTINGOTHERSROWABOUTALROVIO: {
              if (!"layout/setting_others_row_about_alrovio_0".equals(tag)) {
                String message = "The tag for setting_others_row_about_alrovio is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SettingOthersRowAboutAlrovioBindingImpl(component, view);
            }
            case LAYOUT_SETTINGOTHERSROWTERMSOFUSETREK: {
              if (!"layout/setting_others_row_terms_of_use_trek_0".equals(tag)) {
                String message = "The tag for setting_others_row_terms_of_use_trek is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SettingOthersRowTermsOfUseTrekBindingImpl(component, view);
            }
            case LAYOUT_SETTINGROWTREK: {
              if (!"layout/setting_row_trek_0".equals(tag)) {
                String message = "The tag for setting_row_trek is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.SettingRowTrekBindingImpl(component, view);
            }
            case LAYOUT_TOOLBARWITHPOSTBTN: {
              if (!"layout/toolbar_with_post_btn_0".equals(tag)) {
                String message = "The tag for toolbar_with_post_btn is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ToolbarWithPostBtnBindingImpl(component, view);
            }
            case LAYOUT_VIEWMEDIABIGTHUMBNAILCONTAINER: {
              if (!"layout/view_media_big_thumbnail_container_0".equals(tag)) {
                String message = "The tag for view_media_big_thumbnail_container is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewMediaBigThumbnailContainerBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEM: {
              if (!"layout/view_problem_0".equals(tag)) {
                String message = "The tag for view_problem is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMEMPTY: {
              if (!"layout/view_problem_empty_0".equals(tag)) {
                String message = "The tag for view_problem_empty is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemEmptyBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMHEADER: {
              if (!"layout/view_problem_header_0".equals(tag)) {
                String message = "The tag for view_problem_header is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemHeaderBindingImpl(component, view);
            }
            case LAYOUT_VIEWPROBLEMTHEME: {
              if (!"layout/view_problem_theme_0".equals(tag)) {
                String message = "The tag for view_problem_theme is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewProblemThemeBindingImpl(component, view);
            }
            case LAYOUT_VIEWTEMPLATEBANNER: {
              if (!"layout/view_template_banner_0".equals(tag)) {
                String message = "The tag for view_template_banner is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ViewTemplateBannerBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTTREKSELECTCOURSE: {
              if (!"layout/fragment_trek_select_course_0".equals(tag)) {
                String message = "The tag for fragment_trek_select_course is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentTrekSelectCourseBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTTREKSTARTCOURSE: {
              if (!"layout/fragment_trek_start_course_0".equals(tag)) {
                String message = "The tag for fragment_trek_start_course is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentTrekStartCourseBindingImpl(component, view);
            }
            case LAYOUT_ACTIVITYDEBUGMENU: {
              if (!"layout/activity_debug_menu_0".equals(tag)) {
                String message = "The tag for activity_debug_menu is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.ActivityDebugMenuBindingImpl(component, view);
            }
            case LAYOUT_DIALOGTEMPLATEFREEPERIODDESCRIPTION: {
              if (!"layout/dialog_template_free_period_description_0".equals(tag)) {
                String message = "The tag for dialog_template_free_period_description is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.DialogTemplateFreePeriodDescriptionBindingImpl(component, view);
            }
            case LAYOUT_FRAGMENTPROBLEMDETAILANSWERED: {
              if (!"layout/fragment_problem_detail_answered_0".equals(tag)) {
                String message = "The tag for fragment_problem_detail_answered is invalid. Received: " + tag;
                throw new IllegalArgumentException(message);
              }
              return new com.bratetra.alrovio.databinding.FragmentProblemDetailAnsweredBindingImpl(component, view);
            }
            default:
              break;
          }
          break;
        default:
          break;
      }
    }
    // Reached for an internal id of 0 or less and for an id above the last case.
    return null;
  }

  /**
   * Returns the id stored for tag in ActivityCallback.LAYOUTS, or 0 when the tag has no entry, so callers
   * never receive null.
   */
  @Override
  public final int getLayoutId(String tag) {
    Integer tmpVal = (Integer) ActivityCallback.LAYOUTS.get(tag);
    // The null check has to come before unboxing, since unboxing a missing entry would throw
    // NullPointerException. The cast above throws ClassCastException if the map holds a
    // non-Integer value for the key.
    return tmpVal == null ? 0 : tmpVal;
  }

  // This mapper reads no property names back (nothing in the app asks for them),
  // so no BR id has a name here.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
