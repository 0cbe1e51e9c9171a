/*
 * Binds the interested-country layout to two view fields. The public constructor has mapBindings
 * fill a five-slot array from sViewsWithIds, and the private constructor casts slot 3 to
 * newInterestedRow and slot 2 to recyclerViewInterested. inflate builds the binding through
 * DataBindingUtil, while bind builds it directly with the default component. With no variables and
 * no observed fields, a bind pass only resets dirtyFlags, the one state the methods share under
 * the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile_edit_interested_country: the title, the list of the interested countries, the row that adds one and the footer.
 */
public class FragmentProfileEditInterestedCountryBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 4. The title and footer slots are filled but not kept in any
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.recycler_view_interested, 2);
        sViewsWithIds.put(R.id.new_interested_row, 3);
        sViewsWithIds.put(R.id.footer_container, 4);
    }

    @NonNull
    public final FrameLayout newInterestedRow;
    @NonNull
    public final RecyclerView recyclerViewInterested;

    public long dirtyFlags = -1L;

    public FragmentProfileEditInterestedCountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers every index up to the highest one, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentProfileEditInterestedCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (FrameLayout) bindings[3], (RecyclerView) bindings[2]);
        // Clears the layout tag that mapBindings read and records this binding on the root. It
        // then schedules the first bind through invalidateAll.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentProfileEditInterestedCountryBinding(DataBindingComponent bindingComponent, View root, FrameLayout newInterestedRow, RecyclerView recyclerViewInterested) {
        // A local field count of zero means nothing is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.newInterestedRow = newInterestedRow;
        this.recyclerViewInterested = recyclerViewInterested;
    }

    @NonNull
    public static FragmentProfileEditInterestedCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_interested_country, root, attachToRoot);
    }

    @NonNull
    public static FragmentProfileEditInterestedCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached and no parent
        // layout params are applied to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_interested_country, null, false);
    }

    @NonNull
    public static FragmentProfileEditInterestedCountryBinding bind(@NonNull View view) {
        return new FragmentProfileEditInterestedCountryBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Stays true from the latest invalidateAll until executeBindings has reset the flag.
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
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Takes the same arguments as the four-argument constructor, with the component moved last,
     * and only reorders them before delegating.
     */
    public FragmentProfileEditInterestedCountryBinding(View root, FrameLayout newInterestedRow, RecyclerView recyclerViewInterested, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, newInterestedRow, recyclerViewInterested);
    }
}
