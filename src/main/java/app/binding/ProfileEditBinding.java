/*
 * Binds the profile edit screen. A toolbar, an update button, a nested scroll view and a frame
 * layout of section containers go to the parent, and eleven view ids are mapped to slots 1 to 11,
 * including the header, language, country and self-introduction containers. Nothing is data-bound,
 * so the methods only manage the dirty flag: invalidateAll sets it and schedules a rebind, which
 * executeBindings answers by clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ProfileEditBinding extends ScrollButtonBinding {

    /**
     * Shared static table; fragment_container_header sits in slot 6 and
     * fragment_container_self_introduction in slot 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        ProfileEditBinding.sViewsWithIds.put(R.id.toolbar_profile_edit, 1);
        ProfileEditBinding.sViewsWithIds.put(R.id.button_update_profile, 2);
        ProfileEditBinding.sViewsWithIds.put(R.id.title, 3);
        ProfileEditBinding.sViewsWithIds.put(R.id.nested_scroll_view, 4);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_containers_container, 5);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_container_header, 6);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_container_native_languages, 7);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_container_study_languages, 8);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_container_your_country, 9);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_container_interested_country, 10);
        ProfileEditBinding.sViewsWithIds.put(R.id.fragment_container_self_introduction, 11);
    }

    /**
     * Views arrive already located and go straight to the parent constructor; this constructor
     * adds no state of its own.
     */
    public ProfileEditBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, Button button, FrameLayout frameLayout, NestedScrollView nestedScrollView, Toolbar toolbar) {
        super(bindingComponent, view, linearLayout, button, frameLayout, nestedScrollView, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes are always ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
