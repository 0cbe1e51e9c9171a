/*
 * Gives typed access to the views of the fragment_composer layout and to one bindable value, a
 * nullable Integer ticket count. A concrete subclass must implement the setter for that value. The
 * static inflate and bind factories all go through DataBindingUtil with
 * R.layout.fragment_composer, and the result is cast to this type; the variants that take no
 * component use the default one. The constructor receives every view in a fixed order and
 * registers the included attachment layout's binding as a contained binding. The view fields are
 * final, so they never change after construction.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.TicketCountTextView;

public abstract class FragmentComposerBinding extends ViewDataBinding {
    @NonNull
    public final Button addKeyword;
    @NonNull
    public final FrameLayout audioThumbLayout;
    @NonNull
    public final ImageView audioThumbPause;
    @NonNull
    public final ImageView audioThumbPlay;
    @NonNull
    public final ImageButton buttonTicketHelp;
    @Nullable
    public final QuestionComposeAttachmentBinding composerAttachment;
    @NonNull
    public final ImageView deleteAudio;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final LinearLayout form;
    @NonNull
    public final ImageView imageThumb;
    @NonNull
    public final FrameLayout imageThumbLayout;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final FloatingHintView priorityTicketHintBalloon;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText supplementEditText;
    @NonNull
    public final TextView supplementLabel;
    @NonNull
    public final LinearLayout thumbNails;
    @NonNull
    public final RelativeLayout ticketArea;
    @NonNull
    public final TicketCountTextView ticketCountTextView;
    @NonNull
    public final TextView usePriorText;
    @NonNull
    public final CheckBox useTicketCheckBox;
    /**
     * Last value handed to setTicketCount, and the value getTicketCount returns. It stays null
     * until the first call.
     */
    protected Integer mTicketCount;

    /**
     * Views arrive positionally, so a subclass must pass them in exactly this order. Several
     * parameters share a type (ImageView, TextView, LinearLayout, FrameLayout), so a swapped pair
     * would still compile and silently point two fields at each other's views. _localFieldCount
     * tells the base class how many observable fields it tracks.
     */
    protected FragmentComposerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button addKeyword, FrameLayout audioThumbLayout, ImageView audioThumbPause
        , ImageView audioThumbPlay, ImageButton buttonTicketHelp, QuestionComposeAttachmentBinding composerAttachment
        , ImageView deleteAudio, ImageView deleteImage, LinearLayout form
        , ImageView imageThumb, FrameLayout imageThumbLayout, LinearLayout layout
        , FloatingHintView priorityTicketHintBalloon, ScrollView scrollView, EditText supplementEditText
        , TextView supplementLabel, LinearLayout thumbNails, RelativeLayout ticketArea
        , TicketCountTextView ticketCountTextView, TextView usePriorText, CheckBox useTicketCheckBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addKeyword = addKeyword;
        this.audioThumbLayout = audioThumbLayout;
        this.audioThumbPause = audioThumbPause;
        this.audioThumbPlay = audioThumbPlay;
        this.buttonTicketHelp = buttonTicketHelp;
        this.composerAttachment = composerAttachment;
        // Links the included binding to this one, so rebind requests from it are routed through
        // this parent binding. It runs right after the field is assigned, so the link uses the
        // incoming value.
        setContainedBinding(this.composerAttachment);
        this.deleteAudio = deleteAudio;
        this.deleteImage = deleteImage;
        this.form = form;
        this.imageThumb = imageThumb;
        this.imageThumbLayout = imageThumbLayout;
        this.layout = layout;
        this.priorityTicketHintBalloon = priorityTicketHintBalloon;
        this.scrollView = scrollView;
        this.supplementEditText = supplementEditText;
        this.supplementLabel = supplementLabel;
        this.thumbNails = thumbNails;
        this.ticketArea = ticketArea;
        this.ticketCountTextView = ticketCountTextView;
        this.usePriorText = usePriorText;
        this.useTicketCheckBox = useTicketCheckBox;
    }

    /**
     * Implementations store the value and schedule a rebind. Null is accepted, so it must be
     * handled wherever the value is turned into text or view state.
     */
    public abstract void setTicketCount(@Nullable Integer ticketCount);

    @Nullable
    public Integer getTicketCount() {
        return mTicketCount;
    }

    /**
     * When attachToRoot is true the inflated root is added to root. A non-null root also supplies
     * layout parameters for the inflated root.
     */
    @NonNull
    public static FragmentComposerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component returned by androidx.databinding.DataBindingUtil.getDefaultComponent() when the caller
        // supplies none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComposerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for R.layout.fragment_composer, and
        // the cast exposes that result as this abstract type.
        return (FragmentComposerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_composer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentComposerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComposerBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false the new hierarchy is detached. Layout
        // attributes on its root have no parent to be resolved against until the caller adds it to
        // one.
        return (FragmentComposerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_composer, null, false, bindingComponent);
    }

    /**
     * Wraps a hierarchy already inflated from R.layout.fragment_composer instead of inflating a
     * new one, using the default component.
     */
    public static FragmentComposerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentComposerBinding bind(@NonNull View view,
                                               @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (FragmentComposerBinding) bind(bindingComponent, view, R.layout.fragment_composer);
    }
}
