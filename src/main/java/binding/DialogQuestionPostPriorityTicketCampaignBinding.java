/*
 * Holds direct references to the three views with ids in the priority ticket campaign dialog
 * layout. Construction uses viewsWithIds to map each id to a slot and casts each slot into its
 * field. It then tags the root with this binding and marks the binding dirty. The layout has no
 * variables, so a rebind only clears dirtyFlags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_question_post_priority_ticket_campaign (app.question.TicketCampaignDialog, the
 * popup about the tickets a campaign added): its close icon, its action button and its title,
 * which leads to the priority feature's landing page.
 */
public class DialogQuestionPostPriorityTicketCampaignBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Keys are view ids and values are slots in the array that mapBindings returns; no id
        // takes slot 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon_image, 1);
        viewsWithIds.put(R.id.action_button, 2);
        viewsWithIds.put(R.id.title_text_view, 3);
    }

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleTextView;

    /**
     * -1 sets every bit before the constructor body runs. invalidateAll then lowers it to 1, and
     * executeBindings clears it to 0, which is when hasPendingBindings turns false.
     */
    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public DialogQuestionPostPriorityTicketCampaignBinding(View root) {

        // With a null component, no DataBindingComponent adapters take part. executeBindings
        // writes nothing to the views in any case.
        this(null, root);

    }


    public DialogQuestionPostPriorityTicketCampaignBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: one more than the highest slot, 3, in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private DialogQuestionPostPriorityTicketCampaignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconImage = (ImageView) bindings[1];
        this.actionButton = (Button) bindings[2];
        this.titleTextView = (TextView) bindings[3];
        // Clears the plain view tag, then attaches this binding through setRootTag so that
        // DataBindingUtil.getBinding can find it from the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogQuestionPostPriorityTicketCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_question_post_priority_ticket_campaign, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
