/*
 * Wraps the native language step, whose root includes one language row layout. mapBindings fills a
 * three-slot array: the include's binding goes to slot 1 and the title text to slot 2. The
 * included binding follows this one through invalidation, the pending check and execution, so a
 * single rebind pass covers both. No variables exist, so the pass only clears flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_sign_up_native_language_select: the native language row of the sign-up step and the text below it.
 */
public class FragmentSignUpNativeLanguageSelectBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include belongs to the root at index 0, and its binding is stored at index 1.
        sIncludes.setIncludes(0, new String[] {"row_sign_up_native_language_item"}, new int[] {1}, new int[] {R.layout.row_sign_up_native_language_item});
        sViewsWithIds = new SparseIntArray();
        // Index 2 is the highest, so three slots are requested below.
        sViewsWithIds.put(R.id.title_text, 2);
    }

    @NonNull
    public final SignUpNativeLanguageItemBinding languageItem;

    public long dirtyFlags = -1L;

    public FragmentSignUpNativeLanguageSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpNativeLanguageSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (SignUpNativeLanguageItemBinding) bindings[1]);
        // Slot 1 stays null when the walk found no include, so each use of languageItem is
        // guarded.
        if (this.languageItem != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.languageItem);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentSignUpNativeLanguageSelectBinding(DataBindingComponent bindingComponent, View root, SignUpNativeLanguageItemBinding languageItem) {
        // Zero observed fields means onFieldChange is never given anything to react to.
        super(bindingComponent, root, 0);
        this.languageItem = languageItem;
    }

    @NonNull
    public static FragmentSignUpNativeLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_native_language_select, root, attachToRoot);
    }

    @NonNull
    public static FragmentSignUpNativeLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_native_language_select, null, false);
    }

    @NonNull
    public static FragmentSignUpNativeLanguageSelectBinding bind(@NonNull View view) {
        return new FragmentSignUpNativeLanguageSelectBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        if (languageItem != null) {
            // Invalidates the included row too, so its bindings rerun in the same pass.
            languageItem.invalidateAll();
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
        // The step is pending if either its own flag or the included row still has work; for
        // example, flags at 0 with a dirty row returns true.
        if (languageItem != null && languageItem.hasPendingBindings()) {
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
            // Cleared under the lock before the child runs, so an invalidation during the child's
            // pass sets it again and is not lost.
            dirtyFlags = 0;
        }
        if (languageItem != null) {
            // Runs the row's pending bindings within this pass.
            executeBindingsOn(languageItem);
        }
    }
}
