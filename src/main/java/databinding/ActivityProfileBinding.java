/*
 * Binds the profile layout by looking up its toolbar directly with findViewById rather than
 * through a mapped array. The root-taking constructor finds the toolbar and lets the
 * three-argument constructor store it, then tags the root and requests the first rebind. inflate
 * goes through the platform inflater and that constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_profile: the profile screen, a toolbar over the container of the profile
 * fragment.
 */
public class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.profile_fragment, 3);
    }

    public ActivityProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById searches the root and its descendants and returns null when the toolbar id
        // is absent, in which case the field holds null.
        this(bindingComponent, root, root.findViewById(R.id.toolbar));
        // The root carries this binding, as a generated binding's does: a rebind requested before the
        // root is attached is run on attach through the binding read from that tag.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the toolbar only; a caller using this constructor directly gets no root tag and no
     * scheduled rebind.
     */
    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, and binds with the default component, which may be
        // null.
        return new ActivityProfileBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_profile, null, false));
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
            // With no variables, clearing the flag is all a rebind does.
            dirtyFlags = 0L;
        }
    }
}
