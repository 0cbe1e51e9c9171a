/*
 * Gives the question option screen typed access to its views. Construction maps the layout into
 * eleven slots, hands eight of them to the base class, clears the root's tag, tags the root as
 * this binding's and marks it dirty. With no variables or observed fields, a rebind only resets
 * the dirty flag, which hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.TicketCountTextView;
import com.bratetra.alrovio.util.customView.UseTicketOptionView;

/**
 * Binding of fragment_question_option (the question option screen): slots as the app's mapper
 * reads them, 0 the root (hintContainer), 1 the ticket option, 2 and 3 the ticket counts, 6 and 9
 * the hint balloons, 8 the help button, 10 the progress container; 4, 5 and 7 are the layout's
 * scroll view and containers, which the screen does not read.
 */
public final class TicketOptionBinding extends TicketBindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.use_ticket_option, 1);
        viewsWithIds.put(R.id.second_ticket_count_view, 2);
        viewsWithIds.put(R.id.ticket_count_view, 3);
        viewsWithIds.put(R.id.option_scroll_view, 4);
        viewsWithIds.put(R.id.option_content_layout, 5);
        viewsWithIds.put(R.id.right_hint_view, 6);
        viewsWithIds.put(R.id.option_list_layout, 7);
        viewsWithIds.put(R.id.back_button, 8);
        viewsWithIds.put(R.id.left_hint_view, 9);
        viewsWithIds.put(R.id.ticket_option_container, 10);
    }

    /**
     * Starts with every bit set; invalidateAll during construction narrows it to the single bit 1,
     * and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    public TicketOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 11 slots because the highest index in viewsWithIds is 10; mapBindings
        // fills each slot with the view it finds for that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewsWithIds));
    }

    private TicketOptionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The casts must match the layout: slot 8 is the back button, 3 the ticket count, 0 the
        // root frame, 9 and 6 the left and right hints, 10 the option container, 2 the second
        // count and 1 the use-ticket option. A layout change that changes one of these view types
        // fails here with a ClassCastException.
        this(bindingComponent, root, (ImageButton) views[8], (TicketCountTextView) views[3], (FrameLayout) views[0],
                (FloatingHintView) views[9], (FloatingHintView) views[6], (FrameLayout) views[10],
                (TicketCountTextView) views[2], (UseTicketOptionView) views[1]);
        // The root's tag is cleared before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public TicketOptionBinding(DataBindingComponent bindingComponent, View root, ImageButton backButton,
            TicketCountTextView ticketCountView, FrameLayout hintContainer, FloatingHintView leftHintView,
            FloatingHintView rightHintView, FrameLayout ticketOptionContainer, TicketCountTextView secondTicketCountView,
            UseTicketOptionView useTicketOption) {
        super(bindingComponent, root, backButton, ticketCountView, hintContainer, leftHintView, rightHintView,
                ticketOptionContainer, secondTicketCountView, useTicketOption);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
