/*
 * Binds the native-language layout's views: the restriction text, the list, the lock overlay and
 * the add button. mapBindings fills a seven-slot array from sViewsWithIds, the private constructor
 * casts four slots, and the last constructor stores them. No variables or observed fields exist,
 * so invalidateAll, hasPendingBindings and executeBindings only set, read and clear dirtyFlags
 * under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_profile_edit_native_language: the title, the restriction text, the list of native languages, the lock overlay, the add button and the note.
 */
public class FragmentProfileEditNativeLanguageBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids take slots 1 to 6. The title (1) and note (6) slots are filled but kept by no
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.restriction_text, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.lock_overlay, 4);
        sViewsWithIds.put(R.id.button_add_native_language, 5);
        sViewsWithIds.put(R.id.note_text, 6);
    }

    @NonNull
    public final FrameLayout buttonAddNativeLanguage;
    @NonNull
    public final FrameLayout lockOverlay;
    @NonNull
    public final TextView restrictionText;
    @NonNull
    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    public FragmentProfileEditNativeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 must exceed the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentProfileEditNativeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read as 5, 4, 2, 3 to match the parameter list. buttonAddNativeLanguage
        // and lockOverlay are both FrameLayouts, so swapping slots 5 and 4 would still compile but
        // would bind the wrong views.
        this(bindingComponent, root, (FrameLayout) bindings[5], (FrameLayout) bindings[4], (TextView) bindings[2], (RecyclerView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first bind pass is scheduled right after construction.
        invalidateAll();
    }

    public FragmentProfileEditNativeLanguageBinding(DataBindingComponent bindingComponent, View root, FrameLayout buttonAddNativeLanguage, FrameLayout lockOverlay, TextView restrictionText, RecyclerView recyclerView) {
        // Zero local fields: no observable is tracked, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        this.buttonAddNativeLanguage = buttonAddNativeLanguage;
        this.lockOverlay = lockOverlay;
        this.restrictionText = restrictionText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentProfileEditNativeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_native_language, root, attachToRoot);
    }

    @NonNull
    public static FragmentProfileEditNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_profile_edit_native_language, null, false);
    }

    @NonNull
    public static FragmentProfileEditNativeLanguageBinding bind(@NonNull View view) {
        return new FragmentProfileEditNativeLanguageBinding(DataBindingUtil.getDefaultComponent(), view);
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
            if (dirtyFlags != 0) {
                // True between an invalidateAll and the executeBindings that follows it, including
                // before the first bind, since the flag starts at -1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, any variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; after this, hasPendingBindings returns false
            // until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
