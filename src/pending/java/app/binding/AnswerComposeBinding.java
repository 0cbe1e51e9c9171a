/*
 * Maps a compose screen's layout onto view fields held by the base class and keeps a small
 * dirty-flag word for this binding's own state. The static tables tell the base which view ids and
 * included layouts sit in which of the 40 slots, and the constructor only forwards every view, in
 * order, to the super call. Two child bindings, answerState and actionListener, follow this
 * binding: each receives the lifecycle owner and is consulted for pending work, executed and
 * invalidated right after this binding updates its own flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.Tooltip;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

/**
 * Answer compose screen with two included layouts. includedLayouts holds 40 entries, one per slot:
 * 0 to 4 for the root, containers and includes, and 5 to 39 for the viewIds below.
 */
public final class AnswerComposeBinding extends AnswerScreenBase
{
    /**
     * The size 40 is one more than the highest slot assigned below (39 for progress_circular), so
     * every slot used here falls inside it.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(40);
    
    /**
     * Keyed by resource id and valued by slot; the 35 entries below use slots 5 to 39 in order,
     * with no gaps and no repeats.
     */
    public static final SparseIntArray viewIds;
    
    /**
     * Guarded by synchronized(this) everywhere it is touched: onFieldChange ORs in 0x1,
     * invalidateAll sets it to 4, executeBindings resets it to 0, and hasPendingBindings tests it
     * for nonzero.
     */
    public long dirtyFlags;
    
    static 
    {
        // The media thumbnail layout is included inside slot 1 and itself takes slot 3.
        includedLayouts.setIncludes(1, new String[] {"view_media_thumbnail_container"}, new int[] {3}, new int[] {R.layout.view_media_thumbnail_container});
        // The voice recording layout is included inside slot 2 and takes slot 4.
        includedLayouts.setIncludes(2, new String[] {"voice_recording_layout"}, new int[] {4}, new int[] {R.layout.voice_recording_layout});
        
        // viewIds continues at 5 because slots 0 to 4 are already taken above.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.comment_compose_container, 5);
        viewIds.put(R.id.comment_edit_text_container, 6);
        viewIds.put(R.id.divider_comment_compose_container, 7);
        viewIds.put(R.id.keyboard_switch_button_container, 8);
        viewIds.put(R.id.show_keyboard_button, 9);
        viewIds.put(R.id.show_attachment_button, 10);
        viewIds.put(R.id.show_camera_button, 11);
        viewIds.put(R.id.show_photo_selector_button, 12);
        viewIds.put(R.id.show_mice_selector_button, 13);
        viewIds.put(R.id.form_layout, 14);
        viewIds.put(R.id.show_sticker_selector_button, 15);
        viewIds.put(R.id.comment_edit_text, 16);
        viewIds.put(R.id.answer_send_button, 17);
        viewIds.put(R.id.input_event_area_container, 18);
        viewIds.put(R.id.attachment_container, 19);
        viewIds.put(R.id.divider_attachment_container, 20);
        viewIds.put(R.id.sticker_container, 21);
        viewIds.put(R.id.sticker_grid_view, 22);
        viewIds.put(R.id.attachment_select_container, 23);
        viewIds.put(R.id.camera_button, 24);
        viewIds.put(R.id.album_button, 25);
        viewIds.put(R.id.mic_button, 26);
        viewIds.put(R.id.answers_count_limit_warning_text_view, 27);
        viewIds.put(R.id.swipe_refresh, 28);
        viewIds.put(R.id.answers_recycler_view, 29);
        viewIds.put(R.id.mention_target_list, 30);
        viewIds.put(R.id.level_hint_view, 31);
        viewIds.put(R.id.provide_answer_view, 32);
        viewIds.put(R.id.quick_reply_animation_container, 33);
        viewIds.put(R.id.background, 34);
        viewIds.put(R.id.time_image, 35);
        viewIds.put(R.id.answer_hint_view, 36);
        viewIds.put(R.id.answers_count_reached_max_alert_layout, 37);
        viewIds.put(R.id.answers_count_max_alert_text_view, 38);
        viewIds.put(R.id.progress_circular, 39);
    }

    /**
     * Parameter names often do not match their types, for example timeImage is a swipe refresh
     * layout. The super call passes them by position, so keep the order.
     */
    public AnswerComposeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView backIcon, Tooltip coinIcon, ImageButton closeImageView, TextView coinValue, TextView title, FrameLayout coinHolder, RecyclerView answersCountReachedMaxAlertLayout, RelativeLayout answersCountMaxAlertTextView, LinearLayout answersRecyclerView, FrameLayout mentionTargetList, ImageView answerHintView, ImageView answerSendButton, RelativeLayout commentComposeContainer, DynamicalAnswerEditText commentEditTextContainer, View dividerCommentEditTextContainer, View keyboardSwitchButtonContainer, FrameLayout sendContainer, FrameLayout dividerSendContainer, FloatingAnswerHintView inputEventAreaContainer, RecyclerView levelHintView, ImageView provideAnswerView, RelativeLayout quickReplyAnimationContainer, FrameLayout responseContainer, FloatingProvideAnswerView showKeyboardButton, RelativeLayout showAttachmentButton, ImageButton showCameraButton, ImageButton showPhotoSelectorButton, ImageButton showMiceSelectorButton, ImageButton showStickerSelectorButton, ImageButton showAttachmentImageButton, ImageButton showKeyboardImageButton, RelativeLayout selectContainer, RecyclerView stickerGridView, AlroVioSwipeRefreshLayout timeImage, ImageView progressCircular, AbstractAudioThumbnailBinding background, CounterControlBinding counterControl) 
    {
        // This class declares no view fields of its own, so the views reach the binding only
        // through this call; answerState and actionListener, used below, also come from the base.
        super(bindingComponent, root, backIcon, coinIcon, closeImageView, coinValue, title, coinHolder, answersCountReachedMaxAlertLayout, answersCountMaxAlertTextView, answersRecyclerView, mentionTargetList, answerHintView, answerSendButton, commentComposeContainer, commentEditTextContainer, dividerCommentEditTextContainer, keyboardSwitchButtonContainer, sendContainer, dividerSendContainer, inputEventAreaContainer, levelHintView, provideAnswerView, quickReplyAnimationContainer, responseContainer, showKeyboardButton, showAttachmentButton, showCameraButton, showPhotoSelectorButton, showMiceSelectorButton, showStickerSelectorButton, showAttachmentImageButton, showKeyboardImageButton, selectContainer, stickerGridView, timeImage, progressCircular, background, counterControl);
    }
    
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base gets the owner first, then both child bindings get the same one, so all three
        // share one owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.answerState.setLifecycleOwner(lifecycleOwner);
        this.actionListener.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        // The cast runs before the id check, so a variable of the wrong type fails even when the
        // id is not 0.
        AbstractAudioThumbnailBinding state = (AbstractAudioThumbnailBinding) variable;
        // Only variable id 0 marks this binding dirty, and fieldId is ignored, so any field change
        // on that variable sets bit 0x1 and returns true; for example, variableId 3 returns false
        // and leaves the flags unchanged.
        if (variableId == 0) 
        {
            // The OR is a read-modify-write, so it takes the same lock as the other writers;
            // without it a concurrent reset in executeBindings could be lost or overwritten.
            synchronized (this) 
            {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void executeBindings() 
    {
        synchronized (this) 
        {
            // The flags are cleared without being read, so no bit selects any work here; clearing
            // before the children run means a change flagged during their execution stays pending
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // answerState always runs before actionListener, and both run on every call, whatever the
        // flags held.
        this.answerState.executePendingBindings();
        this.actionListener.executePendingBindings();
    }
    
    @Override
    public final boolean hasPendingBindings() 
    {
        // The lock covers only this binding's own flags and is released before the children are
        // asked, so it is not held across their calls.
        synchronized (this) {
            if (this.dirtyFlags != 0) 
            {
                return true;
            }
        }
        // The checks short-circuit: the first source reporting work returns true, and false comes
        // back only when the flags are 0 and neither child has pending work.
        if (this.answerState.hasPendingBindings()) 
        {
            return true;
        }
        if (this.actionListener.hasPendingBindings()) 
        {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() 
    {
        synchronized (this) 
        {
            // This is an assignment, not an OR, so a set 0x1 bit is replaced by 4 alone; either
            // value is nonzero, so hasPendingBindings reports true until executeBindings clears
            // it.
            this.dirtyFlags = 4;

        }
        this.answerState.invalidateAll();
        this.actionListener.invalidateAll();
        // n() is called only after both children have been invalidated.
        this.n();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id and value is rejected with false, so no variable can be set on this binding
        // through this path.
        return false;
    }
}
