package com.bratetra.alrovio;

import android.support.v4.media.session.a_2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import databinding.SettingTicketsButtonBinding;
import databinding.ViewActivityTabBinding;
import databinding.ViewSentGiftBinding;
import databinding.SettingRowDiamondBinding;
import databinding.ViewAudioPlayerBinding;
import databinding.ViewSubsPlanBinding;
import databinding.SettingOthersRowAsctBinding;
import databinding.SettingRowHelpBinding;
import databinding.ViewAudioThumbnailBinding;
import databinding.SettingOthersRowLicenceBinding;
import databinding.SettingRowHiringBinding;
import databinding.ViewTermsAndPolicyBinding;
import databinding.ViewErrorBinding;
import databinding.SettingOthersRowPrivacyPolicyBinding;
import databinding.SettingRowNotificationBinding;
import databinding.VoiceRecordingLayoutBinding;
import databinding.ViewFollowCountBinding;
import databinding.SettingOthersRowReportProblemBinding;
import databinding.SettingRowOtherBinding;
import databinding.ViewGiftItemBinding;
import databinding.SettingOthersRowTermsOfUseBinding;
import databinding.SettingRowPremiumBinding;
import databinding.ViewImageOrVideoBinding;
import databinding.SettingOthersRowTermsOfUsePremiumBinding;
import databinding.SettingRowVersionBinding;
import databinding.ViewLikeDisagreesTabBinding;
import databinding.SettingPremiumRowCancellationBinding;
import databinding.SettingTicketsViewBinding;
import databinding.ViewMediaThumbnailContainerBinding;
import databinding.SettingPremiumRowDetailBinding;
import databinding.StickerItemRecyclerRowBinding;
import databinding.StickyHeaderViewBinding;
import databinding.ViewPremiumTrialDetailTextWhitePinkBinding;
import databinding.SettingPremiumRowIntroductionBinding;
import databinding.SettingTicketsCardBinding;
import databinding.TextToolTipBinding;
import databinding.ViewQuestionDetailTranslationOrTransliterationBinding;
import databinding.SettingRowAccountBinding;
import databinding.TextViewRemainingDateTimeBinding;
import databinding.ViewSearchTabNormalBinding;
import databinding.SettingRowCoinBinding;
import databinding.ToolbarWithShadowBinding;
import databinding.ViewSearchTabPremiumBinding;
import databinding.SettingRowContactBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.LayoutIdMap;
import w5.b_2;
import w5.i_2;

/**
 * Builds the binding object for an inflated view from its layout id, after checking that the
 * view's tag names the expected layout. d maps a layout tag back to its id.
 */
public class DataBinderMapperImpl extends b_2 {
  /**
   * Maps a layout id to an internal id from 1 to 342. The capacity of 342 matches the highest
   * internal id handled in c, and SparseIntArray grows if more entries are put. The array is
   * public and static, so an entry put anywhere changes what c returns.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(342);

  /**
   * Returns a new binding for view, or null when layoutId has no internal id above 0 or that id
   * has no case. Throws RuntimeException for a view without a tag, and IllegalArgumentException
   * when the tag does not name the expected layout.
   */
  @Override
  public final i_2 c(View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
        // gives 5, and 301 and 342 both give 6. An id of 351 or more gives 7 and reaches the outer
        // default.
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
          // Only 301 to 342 are matched in this group. Ids 343 to 350 still land here through the
          // division above, then leave through the inner default with a null result.
          switch(localizedLayoutId) {
            case 301: {
              // The tag must be this exact String. equals fails for a tag of any other type or
              // value, so a view carrying another layout's tag is rejected before any child view
              // is read.
              if (!"layout/setting_others_row_asct_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_others_row_asct is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingOthersRowAsctBinding.sViewsWithIds;
              // The count passed to k equals the number of slots read afterwards: here 2, for
              // indexes 0 and 1. Every case keeps that rule, for example 8 in case 308 with
              // indexes up to 7, so reading a new slot means raising the count as well.
              Object[] bindings = i_2.k(view, 2, null, SettingOthersRowAsctBinding.sViewsWithIds);
              // Each cast throws ClassCastException if the view in that slot has another type. A
              // null slot passes a cast without error.
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingOthersRowAsctBinding binding = new SettingOthersRowAsctBinding(null, view, layout);
              // -1L sets all 64 bits of the flag word. Every case assigns it after construction
              // and before i() is called, and keeps that order.
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              // This keyed tag is stored apart from the plain tag read by getTag() above, so it
              // does not change what the layout-tag check sees.
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 302: {
              if (!"layout/setting_others_row_licence_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_others_row_licence is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingOthersRowLicenceBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingOthersRowLicenceBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingOthersRowLicenceBinding binding = new SettingOthersRowLicenceBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 303: {
              if (!"layout/setting_others_row_privacy_plicy_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_others_row_privacy_plicy is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingOthersRowPrivacyPolicyBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingOthersRowPrivacyPolicyBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingOthersRowPrivacyPolicyBinding binding = new SettingOthersRowPrivacyPolicyBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 304: {
              if (!"layout/setting_others_row_report_problem_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_others_row_report_problem is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingOthersRowReportProblemBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingOthersRowReportProblemBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingOthersRowReportProblemBinding binding = new SettingOthersRowReportProblemBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 305: {
              if (!"layout/setting_others_row_terms_of_use_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_others_row_terms_of_use is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingOthersRowTermsOfUseBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingOthersRowTermsOfUseBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              LinearLayout layout = (LinearLayout) bindings[0];
              SettingOthersRowTermsOfUseBinding binding = new SettingOthersRowTermsOfUseBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 306: {
              if (!"layout/setting_others_row_terms_of_use_premium_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_others_row_terms_of_use_premium is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingOthersRowTermsOfUsePremiumBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingOthersRowTermsOfUsePremiumBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              LinearLayout layout = (LinearLayout) bindings[0];
              SettingOthersRowTermsOfUsePremiumBinding binding = new SettingOthersRowTermsOfUsePremiumBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 307: {
              if (!"layout/setting_premium_row_cancellation_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_premium_row_cancellation is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingPremiumRowCancellationBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingPremiumRowCancellationBinding.sViewsWithIds);
              FrameLayout layout = (FrameLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingPremiumRowCancellationBinding binding = new SettingPremiumRowCancellationBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 308: {
              if (!"layout/setting_premium_row_detail_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_premium_row_detail is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingPremiumRowDetailBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 8, null, SettingPremiumRowDetailBinding.sViewsWithIds);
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
              SettingPremiumRowDetailBinding binding = new SettingPremiumRowDetailBinding(null, view, layout, textViewAt7, textViewAt3, textViewAt5);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 309: {
              if (!"layout/setting_premium_row_introduction_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_premium_row_introduction is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingPremiumRowIntroductionBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingPremiumRowIntroductionBinding.sViewsWithIds);
              FrameLayout layout = (FrameLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingPremiumRowIntroductionBinding binding = new SettingPremiumRowIntroductionBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 310: {
              if (!"layout/setting_row_account_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_account is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowAccountBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, SettingRowAccountBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              LinearLayout innerLayout = (LinearLayout) bindings[1];
              TextView textView = (TextView) bindings[2];
              SettingRowAccountBinding binding = new SettingRowAccountBinding(null, view, layout, innerLayout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 311: {
              if (!"layout/setting_row_coin_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_coin is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowCoinBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 6, null, SettingRowCoinBinding.sViewsWithIds);
              View viewAt2 = (View) bindings[2];
              ImageView imageView = (ImageView) bindings[3];
              ConstraintLayout layout = (ConstraintLayout) bindings[1];
              TextView textViewAt4 = (TextView) bindings[4];
              TextView textViewAt5 = (TextView) bindings[5];
              SettingRowCoinBinding binding = new SettingRowCoinBinding(null, view, viewAt2, layout, textViewAt5);
              binding.mDirtyFlags = -1L;
              // Both boundView and the slot 0 FrameLayout have their plain tag cleared. This row
              // then calls q(view) instead of setting the keyed dataBinding tag directly, as the
              // LinearLayout rows above do.
              binding.boundView.setTag(null);
              ((FrameLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 312: {
              if (!"layout/setting_row_contact_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_contact is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowContactBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingRowContactBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingRowContactBinding binding = new SettingRowContactBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 313: {
              if (!"layout/setting_row_diamond_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_diamond is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowDiamondBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 6, null, SettingRowDiamondBinding.sViewsWithIds);
              View viewAt2 = (View) bindings[2];
              ImageView imageView = (ImageView) bindings[3];
              ConstraintLayout layout = (ConstraintLayout) bindings[1];
              TextView textViewAt4 = (TextView) bindings[4];
              TextView textViewAt5 = (TextView) bindings[5];
              SettingRowDiamondBinding binding = new SettingRowDiamondBinding(null, view, viewAt2, layout, textViewAt5);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              ((FrameLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 314: {
              if (!"layout/setting_row_help_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_help is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowHelpBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, SettingRowHelpBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[1];
              TextView textView = (TextView) bindings[2];
              SettingRowHelpBinding binding = new SettingRowHelpBinding(null, view, layout);
              // This row clears only the slot 0 tag, not boundView's, and then calls q(view).
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 315: {
              if (!"layout/setting_row_hiring_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_hiring is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowHiringBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingRowHiringBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              SettingRowHiringBinding binding = new SettingRowHiringBinding(null, view, textView);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 316: {
              if (!"layout/setting_row_notification_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_notification is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowNotificationBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, SettingRowNotificationBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[2];
              LinearLayout layout = (LinearLayout) bindings[1];
              SettingRowNotificationBinding binding = new SettingRowNotificationBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 317: {
              if (!"layout/setting_row_other_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_other is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowOtherBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, SettingRowOtherBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[1];
              SettingRowOtherBinding binding = new SettingRowOtherBinding(null, view, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 318: {
              if (!"layout/setting_row_premium_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_premium is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowPremiumBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, SettingRowPremiumBinding.sViewsWithIds);
              LinearLayout layout = (LinearLayout) bindings[1];
              LinearLayout rootLayout = (LinearLayout) bindings[0];
              TextView textView = (TextView) bindings[2];
              SettingRowPremiumBinding binding = new SettingRowPremiumBinding(null, view, layout, rootLayout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 319: {
              if (!"layout/setting_row_version_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_row_version is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = SettingRowVersionBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, SettingRowVersionBinding.sViewsWithIds);
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt2 = (TextView) bindings[2];
              SettingRowVersionBinding binding = new SettingRowVersionBinding(null, view, textViewAt2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 320: {
              if (!"layout/setting_tickets_view_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for setting_tickets_view is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object includes = SettingTicketsViewBinding.sIncludes;
              // Unlike the other cases, k receives sIncludes here. Slots 1 and 2 are then cast to
              // binding classes rather than to views.
              Object[] bindings = i_2.k(view, 4, SettingTicketsViewBinding.sIncludes, SettingTicketsViewBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[3];
              SettingTicketsCardBinding card = (SettingTicketsCardBinding) bindings[2];
              SettingTicketsButtonBinding button = (SettingTicketsButtonBinding) bindings[1];
              SettingTicketsViewBinding binding = new SettingTicketsViewBinding(null, view, textView, card, button);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              // Link the included bindings back to their containing binding.
              i_2 includedCard = binding.ticketsCard;
              // The included bindings come from the constructor arguments but are checked for null
              // anyway. A missing include is skipped instead of throwing NullPointerException.
              if (includedCard != null) {
                includedCard.j = binding;
              }
              i_2 includedButton = binding.ticketsButton;
              if (includedButton != null) {
                includedButton.j = binding;
              }
              // The included bindings get their j link before q(view) and i() run. Keep that order
              // if steps are added.
              binding.q(view);
              binding.i();
              return binding;
            }
            case 321: {
              if (!"layout/sticker_item_recycler_row_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for sticker_item_recycler_row is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = StickerItemRecyclerRowBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, StickerItemRecyclerRowBinding.sViewsWithIds);
              ImageView imageView = (ImageView) bindings[1];
              FrameLayout layout = (FrameLayout) bindings[0];
              StickerItemRecyclerRowBinding binding = new StickerItemRecyclerRowBinding(null, view, imageView, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 322: {
              if (!"layout/sticky_header_view_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for sticky_header_view is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = StickyHeaderViewBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, StickyHeaderViewBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              // This constructor takes a 0 and a null around the view, rather than the null-first
              // form used by most rows. Cases 337 and 338 use the same form.
              StickyHeaderViewBinding binding = new StickyHeaderViewBinding(0, view, null);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 323: {
              if (!"layout/text_tool_tip_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for text_tool_tip is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TextToolTipBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 5, null, TextToolTipBinding.sViewsWithIds);
              TextView textViewAt3 = (TextView) bindings[3];
              TextView textViewAt4 = (TextView) bindings[4];
              LinearLayout layout = (LinearLayout) bindings[2];
              ImageView imageView = (ImageView) bindings[1];
              TextToolTipBinding binding = new TextToolTipBinding(null, view, textViewAt3);
              binding.mDirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 324: {
              if (!"layout/textview_remaining_date_time_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for textview_remaining_date_time is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = TextViewRemainingDateTimeBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, TextViewRemainingDateTimeBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[1];
              TextViewRemainingDateTimeBinding binding = new TextViewRemainingDateTimeBinding(null, view, textView);
              binding.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 325: {
              if (!"layout/toolbar_with_shadow_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for toolbar_with_shadow is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ToolbarWithShadowBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, ToolbarWithShadowBinding.sViewsWithIds);
              Toolbar toolbar = (Toolbar) bindings[1];
              ToolbarWithShadowBinding binding = new ToolbarWithShadowBinding(null, view, toolbar);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 326: {
              if (!"layout/view_activity_tab_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_activity_tab is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewActivityTabBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, ViewActivityTabBinding.sViewsWithIds);
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt2 = (TextView) bindings[2];
              ViewActivityTabBinding binding = new ViewActivityTabBinding(null, view, textViewAt1, textViewAt2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 327: {
              if (!"layout/view_audio_player_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_audio_player is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewAudioPlayerBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 5, null, ViewAudioPlayerBinding.sViewsWithIds);
              ProgressBar progressBar = (ProgressBar) bindings[1];
              AppCompatImageView imageViewAt2 = (AppCompatImageView) bindings[2];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatTextView textView = (AppCompatTextView) bindings[4];
              AppCompatImageView imageViewAt3 = (AppCompatImageView) bindings[3];
              ViewAudioPlayerBinding binding = new ViewAudioPlayerBinding(null, view, progressBar, imageViewAt2, layout, textView, imageViewAt3);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 328: {
              if (!"layout/view_audio_thumbnail_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_audio_thumbnail is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewAudioThumbnailBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 4, null, ViewAudioThumbnailBinding.sViewsWithIds);
              ImageView imageViewAt1 = (ImageView) bindings[1];
              ImageView imageViewAt3 = (ImageView) bindings[3];
              ImageView imageViewAt2 = (ImageView) bindings[2];
              ViewAudioThumbnailBinding binding = new ViewAudioThumbnailBinding(null, view, imageViewAt1, imageViewAt3, imageViewAt2);
              binding.mDirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 329: {
              if (!"layout/view_error_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_error is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewErrorBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 5, null, ViewErrorBinding.sViewsWithIds);
              RelativeLayout relativeLayout = (RelativeLayout) bindings[1];
              TextView textView = (TextView) bindings[3];
              FrameLayout frameLayout = (FrameLayout) bindings[0];
              ImageView imageView = (ImageView) bindings[2];
              Button button = (Button) bindings[4];
              ViewErrorBinding binding = new ViewErrorBinding(null, view, frameLayout, button);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 330: {
              if (!"layout/view_follow_count_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_follow_count is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewFollowCountBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, ViewFollowCountBinding.sViewsWithIds);
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              AppCompatTextView textViewAt2 = (AppCompatTextView) bindings[2];
              AppCompatTextView textViewAt1 = (AppCompatTextView) bindings[1];
              ViewFollowCountBinding binding = new ViewFollowCountBinding(null, view, layout, textViewAt2, textViewAt1);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              // This layout clears the plain tag on a second bound view besides boundView.
              binding.boundTextView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 331: {
              if (!"layout/view_gift_item_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_gift_item is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewGiftItemBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 4, null, ViewGiftItemBinding.sViewsWithIds);
              ImageView imageViewAt2 = (ImageView) bindings[2];
              TextView textView = (TextView) bindings[3];
              ImageView imageViewAt1 = (ImageView) bindings[1];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              ViewGiftItemBinding binding = new ViewGiftItemBinding(null, view, textView, imageViewAt1, layout);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 332: {
              if (!"layout/view_image_or_video_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_image_or_video is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewImageOrVideoBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 7, null, ViewImageOrVideoBinding.sViewsWithIds);
              AppCompatImageView imageViewAt2 = (AppCompatImageView) bindings[2];
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              ShimmerFrameLayout shimmerAt1 = (ShimmerFrameLayout) bindings[1];
              ShimmerFrameLayout shimmerAt3 = (ShimmerFrameLayout) bindings[3];
              AppCompatImageView imageViewAt4 = (AppCompatImageView) bindings[4];
              AppCompatTextView textView = (AppCompatTextView) bindings[6];
              AppCompatImageView imageViewAt5 = (AppCompatImageView) bindings[5];
              ViewImageOrVideoBinding binding = new ViewImageOrVideoBinding(null, view, imageViewAt2, layout, shimmerAt1, shimmerAt3, imageViewAt4, textView);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 333: {
              if (!"layout/view_like_disagrees_tab_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_like_disagrees_tab is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewLikeDisagreesTabBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 4, null, ViewLikeDisagreesTabBinding.sViewsWithIds);
              TextView textViewAt3 = (TextView) bindings[3];
              FrameLayout layout = (FrameLayout) bindings[2];
              TextView textViewAt1 = (TextView) bindings[1];
              ViewLikeDisagreesTabBinding binding = new ViewLikeDisagreesTabBinding(view, layout, textViewAt3, textViewAt1, null);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 334: {
              if (!"layout/view_media_thumbnail_container_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_media_thumbnail_container is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewMediaThumbnailContainerBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 8, null, ViewMediaThumbnailContainerBinding.sViewsWithIds);
              RelativeLayout layout = (RelativeLayout) bindings[0];
              AudioThumbnailView audioThumbnail = (AudioThumbnailView) bindings[7];
              ImageView imageViewAt3 = (ImageView) bindings[3];
              ImageView imageViewAt6 = (ImageView) bindings[6];
              ImageView imageViewAt2 = (ImageView) bindings[2];
              FrameLayout frameLayoutAt1 = (FrameLayout) bindings[1];
              ImageView imageViewAt5 = (ImageView) bindings[5];
              FrameLayout frameLayoutAt4 = (FrameLayout) bindings[4];
              ViewMediaThumbnailContainerBinding binding = new ViewMediaThumbnailContainerBinding(null, view, layout, audioThumbnail, imageViewAt3, imageViewAt6, imageViewAt2, frameLayoutAt1, imageViewAt5,
                  frameLayoutAt4);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 335: {
              if (!"layout/view_premium_trial_detail_text_white_pink_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_premium_trial_detail_text_white_pink is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewPremiumTrialDetailTextWhitePinkBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 4, null, ViewPremiumTrialDetailTextWhitePinkBinding.sViewsWithIds);
              TextView textViewAt2 = (TextView) bindings[2];
              TextView textViewAt1 = (TextView) bindings[1];
              TextView textViewAt3 = (TextView) bindings[3];
              ViewPremiumTrialDetailTextWhitePinkBinding binding = new ViewPremiumTrialDetailTextWhitePinkBinding(null, view, textViewAt2);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 336: {
              if (!"layout/view_question_detail_translation_or_transliteration_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_question_detail_translation_or_transliteration is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewQuestionDetailTranslationOrTransliterationBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, ViewQuestionDetailTranslationOrTransliterationBinding.sViewsWithIds);
              ConstraintLayout layout = (ConstraintLayout) bindings[0];
              RecyclerView recyclerView = (RecyclerView) bindings[2];
              AppCompatTextView textView = (AppCompatTextView) bindings[1];
              ViewQuestionDetailTranslationOrTransliterationBinding binding = new ViewQuestionDetailTranslationOrTransliterationBinding(null, view, layout, recyclerView, textView);
              binding.mDirtyFlags = -1L;
              binding.boundView.setTag(null);
              view.setTag(R.id.dataBinding, binding);
              binding.i();
              return binding;
            }
            case 337: {
              if (!"layout/view_search_tab_normal_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_search_tab_normal is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewSearchTabNormalBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, ViewSearchTabNormalBinding.sViewsWithIds);
              AppCompatTextView textView = (AppCompatTextView) bindings[1];
              ViewSearchTabNormalBinding binding = new ViewSearchTabNormalBinding(0, view, null);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 338: {
              if (!"layout/view_search_tab_premium_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_search_tab_premium is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewSearchTabPremiumBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 2, null, ViewSearchTabPremiumBinding.sViewsWithIds);
              AppCompatTextView textView = (AppCompatTextView) bindings[1];
              ViewSearchTabPremiumBinding binding = new ViewSearchTabPremiumBinding(0, view, null);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 339: {
              if (!"layout/view_sent_gift_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_sent_gift is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewSentGiftBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 3, null, ViewSentGiftBinding.sViewsWithIds);
              TextView textView = (TextView) bindings[2];
              CircleImageView imageView = (CircleImageView) bindings[1];
              ViewSentGiftBinding binding = new ViewSentGiftBinding(null, view, textView, imageView);
              binding.mDirtyFlags = -1L;
              ((LinearLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 340:
              if (!"layout/view_subs_plan_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_subs_plan is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              // Here k is not called and no tag is cleared. After the tag check, the view goes
              // straight to the binding's constructor.
              return new ViewSubsPlanBinding(view);
            case 341: {
              if (!"layout/view_terms_and_policy_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for view_terms_and_policy is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              Object viewsWithIds = ViewTermsAndPolicyBinding.sViewsWithIds;
              Object[] bindings = i_2.k(view, 4, null, ViewTermsAndPolicyBinding.sViewsWithIds);
              TextView textViewAt3 = (TextView) bindings[3];
              TextView textViewAt2 = (TextView) bindings[2];
              TextView textViewAt1 = (TextView) bindings[1];
              ViewTermsAndPolicyBinding binding = new ViewTermsAndPolicyBinding(null, view, textViewAt3, textViewAt1);
              binding.mDirtyFlags = -1L;
              ((ConstraintLayout) bindings[0]).setTag(null);
              binding.q(view);
              binding.i();
              return binding;
            }
            case 342:
              if (!"layout/voice_recording_layout_0".equals(tag)) {
                String message = a_2.l(tag, "The tag for voice_recording_layout is invalid. Received: ");
                throw new IllegalArgumentException(message);
              }
              // As in case 340, only the tag is checked before the view is passed to the
              // constructor.
              return new VoiceRecordingLayoutBinding(view);
            default:
              break;
          }
          break;
        default:
          break;
      }
    }
    // Reached for an internal id of 0 or less, for ids 343 to 350, and for any id of 351 or above.
    return null;
  }

  /**
   * Returns the id stored for tag in LayoutIdMap.sKeys, or 0 when the tag has no entry, so callers
   * never receive null.
   */
  @Override
  public final int d(String tag) {
    Integer tmpVal = (Integer) LayoutIdMap.sKeys.get(tag);
    // The null check has to come before unboxing, since unboxing a missing entry would throw
    // NullPointerException. The cast above throws ClassCastException if the map holds a
    // non-Integer value for the key.
    return tmpVal == null ? 0 : tmpVal;
  }
}
