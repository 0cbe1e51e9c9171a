/*
 * Looks up the follow list's recycler, empty view, empty text and progress bar by id and keeps
 * them as fields. The view-only constructor passes a null component. Both paths tag the root with
 * this binding and mark it dirty. dirtyFlags is -1 at creation, 1 after invalidateAll and 0 after
 * executeBindings, which has nothing else to apply.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_follow_list: the follow/follower list, its empty view with its text and the
 * first page's progress bar.
 */
public class FragmentFollowListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ProgressBar progress;

    public long dirtyFlags = -1L;

    public FragmentFollowListBinding(@NonNull View root) {
        // Null component, for callers that have no DataBindingComponent to supply.
        this(null, root);
    }

    public FragmentFollowListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.recycler = root.findViewById(R.id.recycler);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.progress = root.findViewById(R.id.progress);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it.
        setRootTag(root);
        // Schedules the first executeBindings, which turns the -1 start value into 0.
        invalidateAll();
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
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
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
        // No variables, so resetting the flags completes the rebind.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
