/*
 * Holds the views of the question detail screen's layout. inflate inflates the layout unattached,
 * adds it to the parent only on request, and builds the binding through the two-argument
 * constructor. That constructor finds every view by id under the root and binds the two included
 * layouts from their own root views. The long constructor instead takes views already located by a
 * mapper and looks up the remaining ones by id. Some fields alias others: animatedView and
 * fadeOutView hold the same view as leadFadeInView, and progressView holds loadingImage. The
 * binding has no layout variables, so dirtyFlags only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_question_detail, QuestionDetailFragment's screen: the answer list under pull to refresh, the
 * level hint and mention list, the answer composer with its input buttons, the attachment and sticker pickers, the
 * attachment previews (question_compose_attachments) and the voice recorder (voice_recording_layout).
 */
public class QuestionDetailBinding extends ViewDataBinding {
    /** The app mapper's slots: 3 and 4 are the included attachment previews and voice recorder, children of the root. */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in a mapped bindings array, slots 1 to 40. Slot 0 is left to
     * the root and slots 3 and 4 to the included layouts, so no id here may take those numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 41 so that every slot from 0 to 40 has an entry.
        sIncludes = new IncludedLayouts(41);
        // The name, slot and layout arrays run in parallel: slot 3 is question_compose_attachments
        // and slot 4 is voice_recording_layout. Reordering one array without the others would pair
        // a slot with the wrong layout.
        sIncludes.setIncludes(0, new String[] {"question_compose_attachments", "voice_recording_layout"}, new int[] {3, 4},
                new int[] {R.layout.question_compose_attachments, R.layout.voice_recording_layout});
        // Each id appears once and each slot once, so two views never land in the same slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.comment_compose_container, 2);
        sViewsWithIds.put(R.id.attachment_container, 5);
        sViewsWithIds.put(R.id.detail_header_layout, 6);
        sViewsWithIds.put(R.id.lead_fade_in_view, 7);
        sViewsWithIds.put(R.id.keyboard_switch_button_container, 8);
        sViewsWithIds.put(R.id.show_keyboard_button, 9);
        sViewsWithIds.put(R.id.show_attachment_button, 10);
        sViewsWithIds.put(R.id.show_camera_button, 11);
        sViewsWithIds.put(R.id.show_photo_selector_button, 12);
        sViewsWithIds.put(R.id.show_mice_selector_button, 13);
        sViewsWithIds.put(R.id.input_area_layout, 14);
        sViewsWithIds.put(R.id.show_sticker_selector_button, 15);
        sViewsWithIds.put(R.id.comment_edit_text, 16);
        sViewsWithIds.put(R.id.keyboard_button, 17);
        sViewsWithIds.put(R.id.sticker_frame, 18);
        sViewsWithIds.put(R.id.picker_container, 19);
        sViewsWithIds.put(R.id.divider_view, 20);
        sViewsWithIds.put(R.id.sticker_container, 21);
        sViewsWithIds.put(R.id.sticker_list, 22);
        sViewsWithIds.put(R.id.answers_count_reached_max_alert_layout, 23);
        sViewsWithIds.put(R.id.mic_button, 24);
        sViewsWithIds.put(R.id.camera_button, 25);
        sViewsWithIds.put(R.id.album_button, 26);
        sViewsWithIds.put(R.id.answers_count_limit_warning_text_view, 27);
        sViewsWithIds.put(R.id.question_detail_container, 28);
        sViewsWithIds.put(R.id.question_detail_answers, 29);
        sViewsWithIds.put(R.id.mention_target_list, 30);
        sViewsWithIds.put(R.id.level_hint_view, 31);
        sViewsWithIds.put(R.id.auido_view, 32);
        sViewsWithIds.put(R.id.answer_area_layout, 33);
        sViewsWithIds.put(R.id.loading_image, 34);
        sViewsWithIds.put(R.id.flash_background, 35);
        sViewsWithIds.put(R.id.tooltip, 36);
        sViewsWithIds.put(R.id.tooltip_container, 37);
        sViewsWithIds.put(R.id.answers_count_reached_max_title_text_view, 38);
        sViewsWithIds.put(R.id.hint_container, 39);
        sViewsWithIds.put(R.id.question_title_text, 40);
    }

    /**
     * Not a constructor parameter; both constructors look it up by id, and findViewById returns
     * null when no view under the root has root_container.
     */
    @NonNull
    public final android.widget.RelativeLayout rootContainer;
    @NonNull
    public final com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout questionDetailContainer;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView questionDetailAnswers;
    @NonNull
    public final android.widget.ProgressBar progressCircular;
    @NonNull
    public final android.widget.ImageView loadingImage;
    /** The overlay of the opening animation: faded in first (leadFadeInView, shown as animatedView) and faded out last (fadeOutView). */
    public final android.view.View leadFadeInView;
    public final android.view.View animatedView;
    public final android.view.View fadeOutView;
    /** The loading image of the opening animation, shown and hidden with the overlay. */
    public final android.widget.ImageView progressView;
    @NonNull
    public final android.widget.ImageView flashBackground;
    @NonNull
    public final com.bratetra.alrovio.util.Tooltip tooltip;
    @NonNull
    public final com.bratetra.alrovio.util.customView.FloatingAnswerHintView levelHintView;
    @NonNull
    public final com.bratetra.alrovio.util.customView.FloatingProvideAnswerView auidoView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mentionTargetList;
    @NonNull
    public final android.widget.TextView answersCountLimitWarningTextView;
    @NonNull
    public final android.widget.LinearLayout answersCountReachedMaxAlertLayout;
    @NonNull
    public final android.widget.TextView answersCountReachedMaxTitleTextView;
    @NonNull
    public final android.widget.RelativeLayout commentComposeContainer;
    @NonNull
    public final com.bratetra.alrovio.util.customView.DynamicalAnswerEditText commentEditText;
    @NonNull
    public final android.widget.Button answerSendButton;
    @NonNull
    public final android.widget.FrameLayout keyboardSwitchButtonContainer;
    @NonNull
    public final android.widget.ImageButton showKeyboardButton;
    @NonNull
    public final android.widget.ImageButton showAttachmentButton;
    @NonNull
    public final android.widget.ImageButton showCameraButton;
    @NonNull
    public final android.widget.ImageButton showPhotoSelectorButton;
    @NonNull
    public final android.widget.ImageButton showMiceSelectorButton;
    @NonNull
    public final android.widget.ImageButton showStickerSelectorButton;
    @NonNull
    public final android.widget.ImageView micButton;
    @NonNull
    public final android.widget.ImageView cameraButton;
    @NonNull
    public final android.widget.ImageView albumButton;
    @NonNull
    public final android.widget.ImageButton imageButton;
    @NonNull
    public final android.widget.ImageButton videoButton;
    @NonNull
    public final android.widget.ImageButton stickerButton;
    @NonNull
    public final android.widget.ImageButton templateButton;
    @NonNull
    public final android.widget.ImageButton recordVoiceButton;
    @NonNull
    public final android.widget.ImageButton keyboardButton;
    @NonNull
    public final android.widget.Button postButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button mentionButton;
    @NonNull
    public final android.widget.Button hintButton;
    @NonNull
    public final android.widget.Button commentButton;
    @NonNull
    public final android.widget.RelativeLayout attachmentContainer;
    @NonNull
    public final android.widget.LinearLayout attachmentSelectContainer;
    @NonNull
    public final android.widget.RelativeLayout pickerContainer;
    @NonNull
    public final android.widget.RelativeLayout stickerContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView stickerList;
    /**
     * In the two-argument constructor, this comes from QuestionComposeAttachmentsBinding.bind on
     * the view with id attachment_preview. The include in the layout therefore needs that id.
     */
    @NonNull
    public final QuestionComposeAttachmentsBinding attachmentPreview;
    /**
     * In the two-argument constructor, this is built directly on the view with id audio_recorder,
     * with the same binding component this binding received.
     */
    @NonNull
    public final com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding audioRecorder;

    @NonNull
    public final android.widget.FrameLayout stickerFrame;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.RelativeLayout answerAreaLayout;
    @NonNull
    public final android.widget.FrameLayout tooltipContainer;
    @NonNull
    public final android.widget.FrameLayout hintContainer;
    @NonNull
    public final android.widget.TextView questionTitleText;

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true from construction.
     * invalidateAll sets it to 1 and executeBindings clears it to 0. The long constructor leaves
     * it at -1, because it calls neither invalidateAll nor setRootTag.
     */
    public long dirtyFlags = -1L;

    /** The views the app's mapper maps (slots of sViewsWithIds and sIncludes); the composer's other buttons are found by id. */
    public QuestionDetailBinding(DataBindingComponent bindingComponent, View root,
            android.widget.ImageView cameraButton,
            com.bratetra.alrovio.util.Tooltip tooltip,
            android.widget.ImageButton keyboardButton,
            android.widget.TextView answersCountLimitWarningTextView,
            android.widget.TextView answersCountReachedMaxTitleTextView,
            android.widget.FrameLayout tooltipContainer,
            androidx.recyclerview.widget.RecyclerView questionDetailAnswers,
            android.widget.RelativeLayout pickerContainer,
            android.widget.LinearLayout answersCountReachedMaxAlertLayout,
            android.widget.FrameLayout contentLayout,
            android.widget.ImageView loadingImage,
            android.widget.ImageView micButton,
            android.widget.TextView questionTitleText,
            android.widget.RelativeLayout attachmentContainer,
            com.bratetra.alrovio.util.customView.DynamicalAnswerEditText commentEditText,
            android.view.View dividerView,
            android.view.View leadFadeInView,
            android.widget.FrameLayout stickerFrame,
            android.widget.FrameLayout keyboardSwitchButtonContainer,
            com.bratetra.alrovio.util.customView.FloatingAnswerHintView levelHintView,
            androidx.recyclerview.widget.RecyclerView mentionTargetList,
            android.widget.ImageView albumButton,
            android.widget.RelativeLayout commentComposeContainer,
            android.widget.FrameLayout hintContainer,
            com.bratetra.alrovio.util.customView.FloatingProvideAnswerView auidoView,
            android.widget.RelativeLayout answerAreaLayout,
            android.widget.ImageButton showAttachmentButton,
            android.widget.ImageButton showCameraButton,
            android.widget.ImageButton showKeyboardButton,
            android.widget.ImageButton showMiceSelectorButton,
            android.widget.ImageButton showPhotoSelectorButton,
            android.widget.ImageButton showStickerSelectorButton,
            android.widget.RelativeLayout stickerContainer,
            androidx.recyclerview.widget.RecyclerView stickerList,
            com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout questionDetailContainer,
            android.widget.ImageView flashBackground,
            QuestionComposeAttachmentsBinding attachmentPreview,
            com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding audioRecorder) {
        // Passes 0 local observable fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.cameraButton = cameraButton;
        this.tooltip = tooltip;
        this.keyboardButton = keyboardButton;
        this.answersCountLimitWarningTextView = answersCountLimitWarningTextView;
        this.answersCountReachedMaxTitleTextView = answersCountReachedMaxTitleTextView;
        this.tooltipContainer = tooltipContainer;
        this.questionDetailAnswers = questionDetailAnswers;
        this.pickerContainer = pickerContainer;
        this.answersCountReachedMaxAlertLayout = answersCountReachedMaxAlertLayout;
        this.contentLayout = contentLayout;
        this.loadingImage = loadingImage;
        this.micButton = micButton;
        this.questionTitleText = questionTitleText;
        this.attachmentContainer = attachmentContainer;
        this.commentEditText = commentEditText;
        this.dividerView = dividerView;
        this.leadFadeInView = leadFadeInView;
        this.stickerFrame = stickerFrame;
        this.keyboardSwitchButtonContainer = keyboardSwitchButtonContainer;
        this.levelHintView = levelHintView;
        this.mentionTargetList = mentionTargetList;
        this.albumButton = albumButton;
        this.commentComposeContainer = commentComposeContainer;
        this.hintContainer = hintContainer;
        this.auidoView = auidoView;
        this.answerAreaLayout = answerAreaLayout;
        this.showAttachmentButton = showAttachmentButton;
        this.showCameraButton = showCameraButton;
        this.showKeyboardButton = showKeyboardButton;
        this.showMiceSelectorButton = showMiceSelectorButton;
        this.showPhotoSelectorButton = showPhotoSelectorButton;
        this.showStickerSelectorButton = showStickerSelectorButton;
        this.stickerContainer = stickerContainer;
        this.stickerList = stickerList;
        this.questionDetailContainer = questionDetailContainer;
        this.flashBackground = flashBackground;
        this.attachmentPreview = attachmentPreview;
        this.audioRecorder = audioRecorder;
        // rootContainer and progressCircular are not among the parameters, so they are found by id
        // under the root.
        this.rootContainer = root.findViewById(R.id.root_container);
        this.progressCircular = root.findViewById(R.id.progress_circular);
        // These three assignments must come after leadFadeInView and loadingImage are assigned,
        // because Java rejects reading a final field before it is definitely assigned.
        this.animatedView = this.leadFadeInView;
        this.fadeOutView = this.leadFadeInView;
        this.progressView = this.loadingImage;
        this.answerSendButton = root.findViewById(R.id.answer_send_button);
        this.imageButton = root.findViewById(R.id.image_button);
        this.videoButton = root.findViewById(R.id.video_button);
        this.stickerButton = root.findViewById(R.id.sticker_button);
        this.templateButton = root.findViewById(R.id.template_button);
        this.recordVoiceButton = root.findViewById(R.id.record_voice_button);
        this.postButton = root.findViewById(R.id.post_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.mentionButton = root.findViewById(R.id.mention_button);
        this.hintButton = root.findViewById(R.id.hint_button);
        this.commentButton = root.findViewById(R.id.comment_button);
        this.attachmentSelectContainer = root.findViewById(R.id.attachment_select_container);
    }

    /**
     * Ignores the slot table and finds every view by id, so each field gets its view by id alone,
     * wherever that view sits in the tree.
     */
    public QuestionDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.rootContainer = root.findViewById(R.id.root_container);
        this.questionDetailContainer = root.findViewById(R.id.question_detail_container);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.questionDetailAnswers = root.findViewById(R.id.question_detail_answers);
        this.progressCircular = root.findViewById(R.id.progress_circular);
        this.loadingImage = root.findViewById(R.id.loading_image);
        this.leadFadeInView = root.findViewById(R.id.lead_fade_in_view);
        this.animatedView = this.leadFadeInView;
        this.fadeOutView = this.leadFadeInView;
        this.progressView = this.loadingImage;
        this.flashBackground = root.findViewById(R.id.flash_background);
        this.tooltip = root.findViewById(R.id.tooltip);
        this.levelHintView = root.findViewById(R.id.level_hint_view);
        this.auidoView = root.findViewById(R.id.auido_view);
        this.mentionTargetList = root.findViewById(R.id.mention_target_list);
        this.answersCountLimitWarningTextView = root.findViewById(R.id.answers_count_limit_warning_text_view);
        this.answersCountReachedMaxAlertLayout = root.findViewById(R.id.answers_count_reached_max_alert_layout);
        this.answersCountReachedMaxTitleTextView = root.findViewById(R.id.answers_count_reached_max_title_text_view);
        this.commentComposeContainer = root.findViewById(R.id.comment_compose_container);
        this.commentEditText = root.findViewById(R.id.comment_edit_text);
        this.answerSendButton = root.findViewById(R.id.answer_send_button);
        this.keyboardSwitchButtonContainer = root.findViewById(R.id.keyboard_switch_button_container);
        this.showKeyboardButton = root.findViewById(R.id.show_keyboard_button);
        this.showAttachmentButton = root.findViewById(R.id.show_attachment_button);
        this.showCameraButton = root.findViewById(R.id.show_camera_button);
        this.showPhotoSelectorButton = root.findViewById(R.id.show_photo_selector_button);
        this.showMiceSelectorButton = root.findViewById(R.id.show_mice_selector_button);
        this.showStickerSelectorButton = root.findViewById(R.id.show_sticker_selector_button);
        this.micButton = root.findViewById(R.id.mic_button);
        this.cameraButton = root.findViewById(R.id.camera_button);
        this.albumButton = root.findViewById(R.id.album_button);
        this.imageButton = root.findViewById(R.id.image_button);
        this.videoButton = root.findViewById(R.id.video_button);
        this.stickerButton = root.findViewById(R.id.sticker_button);
        this.templateButton = root.findViewById(R.id.template_button);
        this.recordVoiceButton = root.findViewById(R.id.record_voice_button);
        this.keyboardButton = root.findViewById(R.id.keyboard_button);
        this.postButton = root.findViewById(R.id.post_button);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.mentionButton = root.findViewById(R.id.mention_button);
        this.hintButton = root.findViewById(R.id.hint_button);
        this.commentButton = root.findViewById(R.id.comment_button);
        this.attachmentContainer = root.findViewById(R.id.attachment_container);
        this.attachmentSelectContainer = root.findViewById(R.id.attachment_select_container);
        this.pickerContainer = root.findViewById(R.id.picker_container);
        this.stickerContainer = root.findViewById(R.id.sticker_container);
        this.stickerList = root.findViewById(R.id.sticker_list);
        // The two included layouts are bound from the roots of their own subtrees. Their ids are
        // resolved inside those subtrees, not in this layout.
        this.attachmentPreview = QuestionComposeAttachmentsBinding.bind(root.findViewById(R.id.attachment_preview));
        this.audioRecorder = new com.bratetra.alrovio.databinding.VoiceRecordingLayoutBinding(bindingComponent, root.findViewById(R.id.audio_recorder));
        this.stickerFrame = root.findViewById(R.id.sticker_frame);
        this.dividerView = root.findViewById(R.id.divider_view);
        this.answerAreaLayout = root.findViewById(R.id.answer_area_layout);
        this.tooltipContainer = root.findViewById(R.id.tooltip_container);
        this.hintContainer = root.findViewById(R.id.hint_container);
        this.questionTitleText = root.findViewById(R.id.question_title_text);
        // setRootTag stores this binding on the root view so the library can find it again from
        // that view. invalidateAll then marks everything dirty and schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false, so the parent only supplies layout parameters. The
        // view is added by hand below, and only when a parent exists.
        View view = inflater.inflate(R.layout.fragment_question_detail, root, false);
        // With attachToRoot true but a null root, the view is returned unattached instead of
        // failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        // Uses the library's default binding component, since callers of inflate pass none.
        return new QuestionDetailBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 stands for "everything"; requestRebind then schedules executeBindings, which
            // is what clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds true from construction until executeBindings runs, then false until the next
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 was passed to the superclass), so no notification can trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are bound from data, so clearing the flags is the only effect, and
            // hasPendingBindings becomes false.
            dirtyFlags = 0;
        }
    }
}
