/*
 * Declares the abstract binding for the question-detail screen, whose public final fields expose
 * each view that has an id, plus the binding of the included voice recording layout. The generated
 * subclass maps the inflated layout into a 39-slot array, casts each entry and passes it to the
 * protected constructor, which stores the values and registers the include as a contained binding.
 * The static inflate and bind overloads work in pairs: the shorter one fills in DataBindingUtil's
 * default component, and the longer one calls the library with the fragment_question_detail_rev2
 * layout id and casts the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

/**
 * Base type for the question-detail layout; holds one field per view with an id plus the voice
 * recorder include, so callers can use the fields without knowing slot numbers.
 */
public abstract class FragmentQuestionDetailRev2Binding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields are declared in alphabetical order, not slot order: albumButton comes from slot 32
     * and the next field, answerSelectorButtonContainer, from slot 23, so the constructor's
     * argument list follows this order.
     */
    public final android.widget.ImageView albumButton;
    public final android.widget.FrameLayout answerSelectorButtonContainer;
    public final android.widget.Button answerSendButton;
    /**
     * This is one of three RecyclerViews, filled from slots 35, 36 and 30; nothing here sets
     * adapters or layout managers on them.
     */
    public final androidx.recyclerview.widget.RecyclerView answersRecyclerView;
    public final android.widget.RelativeLayout attachmentContainer;
    public final android.widget.LinearLayout attachmentSelectContainer;
    public final android.widget.RelativeLayout attachmentThumbnailContainer;
    public final android.widget.ImageView audioDeleteButton;
    public final android.widget.FrameLayout audioThumbnailContainer;
    public final android.widget.ImageView audioThumbnailDefault;
    public final android.widget.ImageView audioThumbnailPlaying;
    public final android.widget.ImageView cameraButton;
    public final android.widget.RelativeLayout commentComposeContainer;
    /**
     * The subclass casts slot 22 to DynamicalAnswerEditText, so the element with id
     * comment_edit_text must be that class or a subclass, or construction throws
     * ClassCastException.
     */
    public final com.bratetra.alrovio.util.customView.DynamicalAnswerEditText commentEditText;
    public final android.widget.RelativeLayout commentEditTextContainer;
    /**
     * Both dividers are typed as plain View and come from slots 28 and 13, so only View methods
     * are available on them.
     */
    public final android.view.View dividerAttachmentContainer;
    public final android.view.View dividerCommentComposeContainer;
    public final android.widget.ImageView imageDeleteButton;
    public final android.widget.ImageView imageThumbnail;
    public final android.widget.FrameLayout imageThumbnailContainer;
    public final android.widget.FrameLayout inputEventAreaContainer;
    public final android.widget.FrameLayout keyboardSwitchButtonContainer;
    /**
     * This and provideAnswerView are custom views taken from slots 37 and 38, the last two slots
     * in the id table.
     */
    public final com.bratetra.alrovio.util.customView.FloatingAnswerHintView levelHintView;
    public final androidx.recyclerview.widget.RecyclerView mentionTargetList;
    public final android.widget.ImageView micButton;
    public final android.widget.FrameLayout miceSelectorButtonContainer;
    public final android.widget.FrameLayout photoSelectorButtonContainer;
    /**
     * This is the only field taken from slot 1. That container wraps the include, and the subclass
     * clears its binding tag after construction along with the root's.
     */
    public final android.widget.RelativeLayout pickerContainer;
    /**
     * The subclass casts slot 38 to FloatingProvideAnswerView; a layout element of another class
     * would fail the cast in the same way.
     */
    public final com.bratetra.alrovio.util.customView.FloatingProvideAnswerView provideAnswerView;
    public final android.widget.ImageButton showAttachmentButton;
    public final android.widget.ImageButton showCameraButton;
    public final android.widget.ImageButton showKeyboardButton;
    public final android.widget.ImageButton showMiceSelectorButton;
    public final android.widget.ImageButton showPhotoSelectorButton;
    public final android.widget.ImageButton showStickerSelectorButton;
    public final android.widget.RelativeLayout stickerContainer;
    public final androidx.recyclerview.widget.RecyclerView stickerGridView;
    /**
     * Binding of the included voice recording layout, not a view; it has its own lifecycle and
     * pending work.
     */
    public final VoiceRecordingLayoutBinding voiceRecorderContainer;
    /**
     * Views are passed in already cast by the generated subclass; the argument order must match
     * the field order its super call uses.
     */
    protected FragmentQuestionDetailRev2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView albumButton
        , android.widget.FrameLayout answerSelectorButtonContainer
        , android.widget.Button answerSendButton
        , androidx.recyclerview.widget.RecyclerView answersRecyclerView
        , android.widget.RelativeLayout attachmentContainer
        , android.widget.LinearLayout attachmentSelectContainer
        , android.widget.RelativeLayout attachmentThumbnailContainer
        , android.widget.ImageView audioDeleteButton
        , android.widget.FrameLayout audioThumbnailContainer
        , android.widget.ImageView audioThumbnailDefault
        , android.widget.ImageView audioThumbnailPlaying
        , android.widget.ImageView cameraButton
        , android.widget.RelativeLayout commentComposeContainer
        , com.bratetra.alrovio.util.customView.DynamicalAnswerEditText commentEditText
        , android.widget.RelativeLayout commentEditTextContainer
        , android.view.View dividerAttachmentContainer
        , android.view.View dividerCommentComposeContainer
        , android.widget.ImageView imageDeleteButton
        , android.widget.ImageView imageThumbnail
        , android.widget.FrameLayout imageThumbnailContainer
        , android.widget.FrameLayout inputEventAreaContainer
        , android.widget.FrameLayout keyboardSwitchButtonContainer
        , com.bratetra.alrovio.util.customView.FloatingAnswerHintView levelHintView
        , androidx.recyclerview.widget.RecyclerView mentionTargetList
        , android.widget.ImageView micButton
        , android.widget.FrameLayout miceSelectorButtonContainer
        , android.widget.FrameLayout photoSelectorButtonContainer
        , android.widget.RelativeLayout pickerContainer
        , com.bratetra.alrovio.util.customView.FloatingProvideAnswerView provideAnswerView
        , android.widget.ImageButton showAttachmentButton
        , android.widget.ImageButton showCameraButton
        , android.widget.ImageButton showKeyboardButton
        , android.widget.ImageButton showMiceSelectorButton
        , android.widget.ImageButton showPhotoSelectorButton
        , android.widget.ImageButton showStickerSelectorButton
        , android.widget.RelativeLayout stickerContainer
        , androidx.recyclerview.widget.RecyclerView stickerGridView
        , VoiceRecordingLayoutBinding voiceRecorderContainer
    ) {
        // localFieldCount sizes the table of observed fields, one entry per include.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so each is set exactly once, after super returns. Adding a view
        // means adding a field, a constructor parameter at the matching position and an assignment
        // here.
        this.albumButton = albumButton;
        this.answerSelectorButtonContainer = answerSelectorButtonContainer;
        this.answerSendButton = answerSendButton;
        this.answersRecyclerView = answersRecyclerView;
        this.attachmentContainer = attachmentContainer;
        this.attachmentSelectContainer = attachmentSelectContainer;
        this.attachmentThumbnailContainer = attachmentThumbnailContainer;
        this.audioDeleteButton = audioDeleteButton;
        this.audioThumbnailContainer = audioThumbnailContainer;
        this.audioThumbnailDefault = audioThumbnailDefault;
        this.audioThumbnailPlaying = audioThumbnailPlaying;
        this.cameraButton = cameraButton;
        this.commentComposeContainer = commentComposeContainer;
        // The value stored here is the same object the subclass read from slot 22.
        this.commentEditText = commentEditText;
        this.commentEditTextContainer = commentEditTextContainer;
        this.dividerAttachmentContainer = dividerAttachmentContainer;
        this.dividerCommentComposeContainer = dividerCommentComposeContainer;
        this.imageDeleteButton = imageDeleteButton;
        this.imageThumbnail = imageThumbnail;
        this.imageThumbnailContainer = imageThumbnailContainer;
        this.inputEventAreaContainer = inputEventAreaContainer;
        this.keyboardSwitchButtonContainer = keyboardSwitchButtonContainer;
        this.levelHintView = levelHintView;
        this.mentionTargetList = mentionTargetList;
        this.micButton = micButton;
        this.miceSelectorButtonContainer = miceSelectorButtonContainer;
        this.photoSelectorButtonContainer = photoSelectorButtonContainer;
        this.pickerContainer = pickerContainer;
        // The value stored here is the same object the subclass read from slot 38.
        this.provideAnswerView = provideAnswerView;
        this.showAttachmentButton = showAttachmentButton;
        this.showCameraButton = showCameraButton;
        this.showKeyboardButton = showKeyboardButton;
        this.showMiceSelectorButton = showMiceSelectorButton;
        this.showPhotoSelectorButton = showPhotoSelectorButton;
        this.showStickerSelectorButton = showStickerSelectorButton;
        this.stickerContainer = stickerContainer;
        this.stickerGridView = stickerGridView;
        // This assignment must come before setContainedBinding, which reads the field. Swapping
        // the two lines would register null instead of the include.
        this.voiceRecorderContainer = voiceRecorderContainer;
        // Registers the include as a child so its bindings run when this one executes; without it,
        // calls on the include would not be driven by this parent.
        setContainedBinding(this.voiceRecorderContainer);
    }

    /**
     * Uses the default binding component for callers that do not supply one.
     */
    public static FragmentQuestionDetailRev2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged. The component is whatever was registered with
        // DataBindingUtil.setDefaultComponent, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_question_detail_rev2 and returns its binding; the cast holds only while
     * the layout resource maps to this binding type.
     */
    public static FragmentQuestionDetailRev2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout params. Either way, the returned binding is for the layout's root
        // view.
        return (FragmentQuestionDetailRev2Binding)androidx.databinding.DataBindingUtil.inflate(inflater, com.bratetra.alrovio.R.layout.fragment_question_detail_rev2, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so layout params from a container are not applied.
     */
    public static FragmentQuestionDetailRev2Binding inflate(android.view.LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the default-component lookup happens in one
        // place for the parentless path.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This two-argument form is the only parentless overload that lets a caller pass its own
     * component.
     */
    public static FragmentQuestionDetailRev2Binding inflate(android.view.LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Passes a null parent and false for attachment, so the view stays detached until the
        // caller adds it to a hierarchy.
        return (FragmentQuestionDetailRev2Binding)androidx.databinding.DataBindingUtil.inflate(inflater, com.bratetra.alrovio.R.layout.fragment_question_detail_rev2, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view; the view must come from fragment_question_detail_rev2, or
     * the cast in the overload below fails.
     */
    public static FragmentQuestionDetailRev2Binding bind(android.view.View view) {
        // The view argument is forwarded unchanged, and the shown code does not check it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component passed here is the one the subclass receives, through the bind path, as its
     * bindingComponent argument.
     */
    public static FragmentQuestionDetailRev2Binding bind(android.view.View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // This calls the protected static bind inherited from ViewDataBinding with the layout id.
        // That call returns a ViewDataBinding, so the cast to this type is needed.
        return (FragmentQuestionDetailRev2Binding)bind(bindingComponent, view, com.bratetra.alrovio.R.layout.fragment_question_detail_rev2);
    }
}
