/*
 * Binds the country editor layout, which includes a row layout with a binding of its own.
 * mapBindings fills a five-slot array using sIncludes, so slot 2 holds the row's
 * YourCountryRowBinding rather than a View. The private constructor then registers that row as a
 * contained binding. From then on, invalidateAll, hasPendingBindings and executeBindings each act
 * on this binding's dirtyFlags first and then pass on to the row, so one call covers both.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile_edit_your_country: the profile's country editor: the card, the one country row, the note and the footer
 */
public class FragmentProfileEditYourCountryBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the five slots. setIncludes(0, ...) declares that the root, slot 0, contains
        // the row_profile_edit_your_country include, whose binding goes into slot 2.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"row_profile_edit_your_country"}, new int[] {2}, new int[] {R.layout.row_profile_edit_your_country});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4, the note and footer, are filled but kept by no field.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.note_text, 3);
        sViewsWithIds.put(R.id.footer_container, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final YourCountryRowBinding row;
    @NonNull
    public final CardView cardView;

    public long dirtyFlags = -1L;

    public FragmentProfileEditYourCountryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes is what makes mapBindings place a binding object in slot 2; without it
        // the cast to YourCountryRowBinding would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentProfileEditYourCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[0], (YourCountryRowBinding) bindings[2], (CardView) bindings[1]);
        // Makes this binding the row's container. The null check skips the step when slot 2 stayed
        // empty.
        if (this.row != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.row);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentProfileEditYourCountryBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, YourCountryRowBinding row, CardView cardView) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.row = row;
        this.cardView = cardView;
    }

    @NonNull
    public static FragmentProfileEditYourCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_your_country, root, attachToRoot);
    }

    @NonNull
    public static FragmentProfileEditYourCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_your_country, null, false);
    }

    @NonNull
    public static FragmentProfileEditYourCountryBinding bind(@NonNull View view) {
        return new FragmentProfileEditYourCountryBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Also marks the row dirty, so a single call here invalidates both bindings before the
        // rebind is requested.
        if (row != null) {
            row.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the row has any; the row is only asked
        // once this binding's own flag is clean.
        if (row != null && row.hasPendingBindings()) {
            return true;
        }
        return false;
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
        if (row != null) {
            // Runs the row's bind pass inside this one, after this binding's flag is cleared, so
            // one parent rebind also flushes the row.
            executeBindingsOn(row);
        }
    }
}
