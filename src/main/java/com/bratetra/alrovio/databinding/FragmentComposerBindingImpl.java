/*
 * Implements the composer binding by finding every view once, keeping pending work as bits in
 * mDirtyFlags and applying that work in executeBindings. Setting the ticket count, or a change
 * reported by the included attachment binding, sets a bit and requests a rebind. executeBindings
 * reads and clears the bits under a lock. When the ticket-count bit or the full-invalidate bit is
 * set, it updates the ticket label and the checkbox's enabled state. It then always lets the
 * included binding run its own pending work. The constructor ends with invalidateAll, so the first
 * pass fills every bound view.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

public class FragmentComposerBindingImpl extends FragmentComposerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 22 slots. Slot 0 is the root, slots 1 and 2 are the checkbox and ticket
        // label that carry binding expressions, slot 3 is the included layout and slots 4 through
        // 21 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits under the view in slot 0, and its binding is stored in slot 3.
        sIncludes.setIncludes(
            0
            , new String[] {"question_compose_attachment"}
            , new int[] {3}
            , new int[] {R.layout.question_compose_attachment});
        // Maps view ids to their slot index, for views that are exposed only as fields and carry
        // no expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.form, 6);
        sViewsWithIds.put(R.id.supplementLabel, 7);
        sViewsWithIds.put(R.id.supplementEditText, 8);
        sViewsWithIds.put(R.id.thumbNails, 9);
        sViewsWithIds.put(R.id.imageThumbLayout, 10);
        sViewsWithIds.put(R.id.imageThumb, 11);
        sViewsWithIds.put(R.id.deleteImage, 12);
        sViewsWithIds.put(R.id.audioThumbLayout, 13);
        sViewsWithIds.put(R.id.audioThumbPlay, 14);
        sViewsWithIds.put(R.id.audioThumbPause, 15);
        sViewsWithIds.put(R.id.deleteAudio, 16);
        sViewsWithIds.put(R.id.addKeyword, 17);
        sViewsWithIds.put(R.id.ticketArea, 18);
        sViewsWithIds.put(R.id.usePriorText, 19);
        sViewsWithIds.put(R.id.button_ticket_help, 20);
        sViewsWithIds.put(R.id.priority_ticket_hint_balloon, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentComposerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentComposerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] mappedBindings) {
        // localFieldCount is 1 because the only observed field is composerAttachment, which
        // onFieldChange receives as local field id 0.
        super(bindingComponent, root, 1 // localFieldCount
            , (android.widget.Button) mappedBindings[17] // addKeyword
            , (android.widget.FrameLayout) mappedBindings[13] // audioThumbLayout
            , (android.widget.ImageView) mappedBindings[15] // audioThumbPause
            , (android.widget.ImageView) mappedBindings[14] // audioThumbPlay
            , (android.widget.ImageButton) mappedBindings[20] // buttonTicketHelp
            , (com.bratetra.alrovio.databinding.QuestionComposeAttachmentBinding) mappedBindings[3] // composerAttachment
            , (android.widget.ImageView) mappedBindings[16] // deleteAudio
            , (android.widget.ImageView) mappedBindings[12] // deleteImage
            , (android.widget.LinearLayout) mappedBindings[6] // form
            , (android.widget.ImageView) mappedBindings[11] // imageThumb
            , (android.widget.FrameLayout) mappedBindings[10] // imageThumbLayout
            , (android.widget.LinearLayout) mappedBindings[5] // layout
            , (com.bratetra.alrovio.util.customView.FloatingHintView) mappedBindings[21] // priorityTicketHintBalloon
            , (android.widget.ScrollView) mappedBindings[4] // scrollView
            , (android.widget.EditText) mappedBindings[8] // supplementEditText
            , (android.widget.TextView) mappedBindings[7] // supplementLabel
            , (android.widget.LinearLayout) mappedBindings[9] // thumbNails
            , (android.widget.RelativeLayout) mappedBindings[18] // ticketArea
            , (com.bratetra.alrovio.util.customView.TicketCountTextView) mappedBindings[2] // ticketCountTextView
            , (android.widget.TextView) mappedBindings[19] // usePriorText
            , (android.widget.CheckBox) mappedBindings[1] // useTicketCheckBox
        );
        this.mboundView0 = (android.widget.RelativeLayout) mappedBindings[0];
        // Clears the tags that were used to locate the expression-bound views during mapping,
        // leaving those tags free for other use.
        this.mboundView0.setTag(null);
        this.ticketCountTextView.setTag(null);
        this.useTicketCheckBox.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-invalidate
                // bit 0x4. That bit falls inside the 0x6 mask that executeBindings tests, so the
                // ticket views are recomputed.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, because its work runs inside this binding's
        // pass.
        composerAttachment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (composerAttachment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46: ticketCount
        if (46 == variableId) {
            setTicketCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTicketCount(@Nullable Integer ticketCount) {
        // The field is written before the bit is set, so the scheduled pass reads the new value.
        this.mTicketCount = ticketCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers of id 46, then schedules executeBindings.
        notifyPropertyChanged(46);
        super.requestRebind();
    }


    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so its lifecycle-aware bindings follow
        // this one.
        this.composerAttachment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field id 0 is composerAttachment; any other id reports no change.
                return onChangeComposerAttachment((QuestionComposeAttachmentBinding) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeComposerAttachment(QuestionComposeAttachmentBinding ComposerAttachment, int fieldId) {
        // 0: any field of the binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setter called during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer ticketCount = mTicketCount;
        java.lang.String ticketCountTicketCountTextViewAndroidStringTicketsRemainingNumberLabelTitleTicketCount = null;
        boolean booleanEnableFals = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // read unboxed ticketCount
            int boxingTmp = androidx.databinding.ViewDataBinding.safeUnbox(ticketCount);
            // read ticketCount == null ? null : ticketCount.toString()
            ticketCountTicketCountTextViewAndroidStringTicketsRemainingNumberLabelTitleTicketCount = (ticketCount) == null ? null : ticketCount.toString();
            // read ticketCount > 0
            booleanEnableFals = (boxingTmp)>(0);

            // The count string is the format argument of the tickets_remaining_number_label_title
            // resource. A null count passes null as that argument.
            ticketCountTicketCountTextViewAndroidStringTicketsRemainingNumberLabelTitleTicketCount = ticketCountTextView.getResources().getString(R.string.tickets_remaining_number_label_title, ticketCountTicketCountTextViewAndroidStringTicketsRemainingNumberLabelTitleTicketCount);
            if((dirtyFlags & 0x6L) != 0) {
                if(booleanEnableFals) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only when bit 0x2 (ticket count) or bit 0x4 (full invalidate) was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCountTextView, ticketCountTicketCountTextViewAndroidStringTicketsRemainingNumberLabelTitleTicketCount);
            this.useTicketCheckBox.setEnabled(booleanEnableFals);
        }

        // included composerAttachment binding
        executeBindingsOn(composerAttachment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): composerAttachment
        flag 1 (0x2L): ticketCount
        flag 2 (0x4L): null
        flag 3 (0x8L): ticketCount > 0 ? true : false
        flag 4 (0x10L): ticketCount > 0 ? true : false
    flag mapping end*/
}
