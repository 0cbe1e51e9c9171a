/*
 * Binds the profile_nationality layout and exposes its flag image and country name views as fields
 * for callers to fill; it declares no variables and sets nothing on them itself. The id table maps
 * each child id to a slot of the array that mapBindings returns, and the private constructor reads
 * the views from those slots. As in ProfileIntroBinding, construction marks the binding dirty and
 * executeBindings only clears the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_nationality: the profile's nationality line: the country's flag and name
 */
public class ProfileNationalityBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, country_icon goes to slot 1 and country_name to slot 2, so the array
        // needs 3 slots, the count passed to mapBindings.
        sViewsWithIds.put(R.id.country_icon, 1);
        sViewsWithIds.put(R.id.country_name, 2);
    }

    @NonNull
    public final ImageView countryIcon;
    @NonNull
    public final TextView countryName;

    public long dirtyFlags = -1L;

    public ProfileNationalityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProfileNationalityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts hold only while the layout's views with these ids are an ImageView and a
        // TextView; any other view type throws ClassCastException here.
        this.countryIcon = (ImageView) bindings[1];
        this.countryName = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ProfileNationalityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_nationality, root, attachToRoot);
    }

    @NonNull
    public static ProfileNationalityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_nationality, null, false);
    }

    @NonNull
    public static ProfileNationalityBinding bind(@NonNull View view) {
        return new ProfileNationalityBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until that later pass clears the flag.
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
