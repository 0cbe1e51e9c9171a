/*
 * Binds the not-helpful reasons layout, keeping only its close image and its reason list; the
 * other views are found but not held. Binding does nothing but clear the dirty flag, so anything
 * shown has to be set on the held views directly.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_not_helpful_detail_options: the not-helpful reasons dialog: its header and title, the close image, the reason list and
 * the description below it
 */
public class FragmentNotHelpfulDetailOptionsBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 follow the layout's views; the constructor reads slots 3 and 4 from this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.description_text, 5);
    }

    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerView list;

    /**
     * All bits stay set until the first executeBindings, so a fresh binding has pending bindings.
     */
    public long dirtyFlags = -1L;

    public FragmentNotHelpfulDetailOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the five of the table plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentNotHelpfulDetailOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By the table above, slots 3 and 4 are the image and the list; a view of another class
        // there throws ClassCastException.
        this(bindingComponent, root, (ImageView) bindings[3], (RecyclerView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentNotHelpfulDetailOptionsBinding(DataBindingComponent bindingComponent, View root, ImageView image, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.list = list;
    }

    @NonNull
    public static FragmentNotHelpfulDetailOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view only takes its layout params from root and is left for
        // the caller to add.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_not_helpful_detail_options, root, attachToRoot);
    }

    @NonNull
    public static FragmentNotHelpfulDetailOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no layout params from one.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_not_helpful_detail_options, null, false);
    }

    @NonNull
    public static FragmentNotHelpfulDetailOptionsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return new FragmentNotHelpfulDetailOptionsBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Returns true from construction, and again after invalidateAll, until executeBindings
        // runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
