/*
 * Finds every view that has an id in the answered problem detail layout in a single tree walk,
 * then passes them, cast to their declared types, to the abstract binding's constructor. A static
 * table maps each view id to a slot in the array that mapBindings fills, with slot 0 for the root.
 * After construction the binding tags the root and marks itself dirty. Because no variables or
 * observable fields exist, setVariable and onFieldChange change nothing, and executeBindings only
 * clears the single dirty bit, which is read and written under the instance's monitor.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Maps 45 ids plus the root RelativeLayout. No variables are bound, so the only binding logic is
 * dirty-flag bookkeeping.
 */
public class ViewProblemDetailAnsweredBindingImpl extends ViewProblemDetailAnsweredBinding  {

    /**
     * Null because the layout has no included layouts to bind; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot in the bindings array. Slot numbers must stay unique and below 46,
     * or one view would take another's slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 45 are assigned here and index 0 is the root. That gives the 46 passed to
        // mapBindings, which must be kept in step with this table.
        sViewsWithIds = new SparseIntArray();
        // comment_compose_container gets slot 1 and ends up in commentComposeContainer. The
        // constructor below reads these same slot numbers, so renumbering here means renumbering
        // there too.
        sViewsWithIds.put(R.id.comment_compose_container, 1);
        sViewsWithIds.put(R.id.attachment_thumbnail_container, 2);
        sViewsWithIds.put(R.id.image_thumbnail_container, 3);
        sViewsWithIds.put(R.id.image_thumbnail, 4);
        sViewsWithIds.put(R.id.image_delete_button, 5);
        sViewsWithIds.put(R.id.audio_thumbnail_container, 6);
        sViewsWithIds.put(R.id.audio_thumbnail_default, 7);
        sViewsWithIds.put(R.id.audio_thumbnail_playing, 8);
        sViewsWithIds.put(R.id.audio_delete_button, 9);
        sViewsWithIds.put(R.id.comment_edit_text_container, 10);
        sViewsWithIds.put(R.id.divider_comment_compose_container, 11);
        sViewsWithIds.put(R.id.keyboard_switch_button_container, 12);
        sViewsWithIds.put(R.id.show_keyboard_button, 13);
        sViewsWithIds.put(R.id.show_attachment_button, 14);
        sViewsWithIds.put(R.id.stamp_selector_button_container, 15);
        sViewsWithIds.put(R.id.show_stamp_selector_button, 16);
        sViewsWithIds.put(R.id.comment_edit_text, 17);
        sViewsWithIds.put(R.id.answer_send_button, 18);
        sViewsWithIds.put(R.id.input_event_area_container, 19);
        sViewsWithIds.put(R.id.attachment_container, 20);
        sViewsWithIds.put(R.id.divider_attachment_container, 21);
        sViewsWithIds.put(R.id.sticker_container, 22);
        sViewsWithIds.put(R.id.sticker_grid_view, 23);
        sViewsWithIds.put(R.id.picker_container, 24);
        sViewsWithIds.put(R.id.attachment_select_container, 25);
        sViewsWithIds.put(R.id.album_button, 26);
        sViewsWithIds.put(R.id.camera_button, 27);
        sViewsWithIds.put(R.id.mic_button, 28);
        sViewsWithIds.put(R.id.voice_recorder_container, 29);
        sViewsWithIds.put(R.id.recording_progress, 30);
        sViewsWithIds.put(R.id.time_container, 31);
        sViewsWithIds.put(R.id.current_sec, 32);
        sViewsWithIds.put(R.id.slash, 33);
        sViewsWithIds.put(R.id.max_sec, 34);
        sViewsWithIds.put(R.id.recording_button_container, 35);
        sViewsWithIds.put(R.id.recording_status_image_view, 36);
        sViewsWithIds.put(R.id.start_record_button, 37);
        sViewsWithIds.put(R.id.audio_recording_note, 38);
        sViewsWithIds.put(R.id.content_container, 39);
        sViewsWithIds.put(R.id.question_detail_container, 40);
        sViewsWithIds.put(R.id.progress_answer_loading, 41);
        sViewsWithIds.put(R.id.answers_recycler_view, 42);
        sViewsWithIds.put(R.id.mention_target_list, 43);
        sViewsWithIds.put(R.id.level_hint_view, 44);
        sViewsWithIds.put(R.id.provide_answer_view, 45);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Set to -1, all bits, so the binding counts as pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root once and returns an array of 46 entries, which the
     * private constructor then casts slot by slot.
     */
    public ViewProblemDetailAnsweredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ViewProblemDetailAnsweredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's alphabetical order. For example, albumButton
        // comes first and takes bindings[26], the index given to R.id.album_button. Each cast must
        // match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.bratetra.alrovio.util.customView.DynamicalAnswerEditText) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.support.v4.widget.NestedScrollView) bindings[39]
            , (com.bratetra.alrovio.util.customView.NumericTextView) bindings[32]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[12]
            , (com.bratetra.alrovio.util.customView.FloatingAnswerHintView) bindings[44]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[41]
            , (com.bratetra.alrovio.util.customView.FloatingProvideAnswerView) bindings[45]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            );
        // Slot 0 is the root view itself. The abstract class exposes no field for it, so this is
        // the only reference kept.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag so that setRootTag can store this binding there for later bind()
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers mDirtyFlags from -1 to 0x1 and asks for a rebind, so one executeBindings pass
        // still runs even though all it does is clear the flag.
        invalidateAll();
    }

    /**
     * The flag is written inside the lock, and requestRebind is called after the lock is released,
     * so scheduling never holds this binding's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same monitor that invalidateAll and executeBindings use, so a
     * change made on one thread is visible on another.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is checked and the passed object is ignored; every call returns true and
     * changes no state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always returns false, so a field change never marks the binding dirty. With a local field
     * count of 0 there is nothing to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a pass only zeroes the dirty flags. After that,
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
