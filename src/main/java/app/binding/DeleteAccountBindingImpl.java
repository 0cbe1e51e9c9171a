/*
 * Binds the delete-account screen, whose layout embeds a profile header with its own child binding
 * held in includedLayout. The outer binding keeps two dirty bits: 0x2 comes from invalidateAll and
 * 0x1 is set when the child reports a change at local field 0. Invalidation, the lifecycle owner,
 * the pending check and executeBindings are each passed on to the child so that both bindings stay
 * in step. No variable is accepted and no view of this layout is updated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public final class DeleteAccountBindingImpl extends DualButtonBaseBinding  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are nine slots in all, 0 to 8: the child binding sits at 2, the six ids fill 3 to
        // 8, and slots 0 and 1 have no id entry.
        sIncludes = new IncludedLayouts(9);
        // The view in slot 1 contains a single include of profile_header, and that include's
        // binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[] {"profile_header"}, new int[] {2}, new int[] {R.layout.profile_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout                       , 3);
        sViewsWithIds.put(R.id.message_text_view                    , 4);
        sViewsWithIds.put(R.id.button_cancel                        , 5);
        sViewsWithIds.put(R.id.button_delete_account                , 6);
        sViewsWithIds.put(R.id.progress_layout                      , 7);
        sViewsWithIds.put(R.id.progress_profile_image               , 8);
    }

    public DeleteAccountBindingImpl(final DataBindingComponent bindingComponent, final View root, final Button cancelButton, final Button deleteButton, final RelativeLayout contentLayout, final TextView messageText, final UserItemBinding2 includedLayout, final FrameLayout progressLayout) {
        super(bindingComponent, root, cancelButton
        , deleteButton
        , contentLayout
        , messageText
        , includedLayout
        , progressLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which replaces any pending 0x1 from the child; the child is
                // invalidated separately just below.
                dirtyFlags = 0x2L;
        }
        // The included header keeps its own dirty state, so it needs its own invalidation for a
        // full refresh.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included header observe the same lifecycle as this
        // binding.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This check runs after the outer flags are tested, so a child with pending work still
        // counts as pending here even when dirtyFlags is 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change event is treated as coming from the included header. The object is cast to
        // UserItemBinding2, so any other type throws ClassCastException, and localFieldId is the
        // value passed on to be matched.
        return onChangeIncludedLayout((UserItemBinding2) object, localFieldId);
    }
    private boolean onChangeIncludedLayout(UserItemBinding2 includedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps a bit that invalidateAll has already set: 0x2 | 0x1 gives 0x3,
                        // and executeBindings later resets the value to 0.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any local id other than 0 is ignored and reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags have been cleared.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
