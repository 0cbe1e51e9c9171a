/*
 * Holds the views of fragment_profile_edit_study_language. mapBindings fills a five-slot array,
 * and the private constructor casts slot 0 to the root LinearLayout, slot 2 to the list and slot 3
 * to the add button; the title and note slots are dropped. dirtyFlags is the one piece of shared
 * state: invalidateAll sets it to 1, hasPendingBindings reads it, and executeBindings clears it,
 * each under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile_edit_study_language: the title, the list of study languages, the add button and the note.
 */
public class FragmentProfileEditIxbeVoBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not listed, because it is the root view, which the private constructor reads
        // as rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.button_add_ixbe_vo, 3);
        sViewsWithIds.put(R.id.note_text, 4);
    }

    @NonNull
    public final FrameLayout buttonAddIxbeVo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public FragmentProfileEditIxbeVoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentProfileEditIxbeVoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in parameter order, 3, 2 and then 0, not in slot order.
        this(bindingComponent, root, (FrameLayout) bindings[3], (RecyclerView) bindings[2], (LinearLayout) bindings[0]);
        root.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the binding settles once after construction.
        invalidateAll();
    }

    public FragmentProfileEditIxbeVoBinding(DataBindingComponent bindingComponent, View root, FrameLayout buttonAddIxbeVo, RecyclerView recyclerView, LinearLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.buttonAddIxbeVo = buttonAddIxbeVo;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static FragmentProfileEditIxbeVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_study_language, root, attachToRoot);
    }

    @NonNull
    public static FragmentProfileEditIxbeVoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_study_language, null, false);
    }

    @NonNull
    public static FragmentProfileEditIxbeVoBinding bind(@NonNull View view) {
        return new FragmentProfileEditIxbeVoBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind, so hasPendingBindings already reports true while the
            // rebind is only scheduled.
            dirtyFlags = 1L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because no expressions are bound to these views.
            dirtyFlags = 0;
        }
    }
}
