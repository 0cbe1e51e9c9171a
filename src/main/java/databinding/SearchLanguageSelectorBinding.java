/*
 * Holds the toolbar and recycler view of the language search screen. Both inflate overloads go
 * through DataBindingUtil with this screen's layout, and bind wraps a view that already exists.
 * The public constructor maps a three-slot array, and the private one casts slots 1 and 2. The
 * root's tag is then swapped for this binding and the binding is marked dirty. Binding passes only
 * clear the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_search_language_selector: the language search screen: its toolbar above the list of languages found.
 */
public class SearchLanguageSelectorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 1 is the toolbar and slot 2 the list, matching the casts below.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLanguageSelector, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final Toolbar toolbarLanguageSelector;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * -1 keeps a pass pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public SearchLanguageSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are slot 0 plus the toolbar and list ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private SearchLanguageSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an appcompat Toolbar and slot 2 a RecyclerView, or the cast throws.
        this(root, (Toolbar) bindings[1], (RecyclerView) bindings[2], bindingComponent);
        // Drops the layout tag so setRootTag can put this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them: the component comes last. */
    public SearchLanguageSelectorBinding(View root, Toolbar toolbarLanguageSelector, RecyclerView recyclerView,
            DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.toolbarLanguageSelector = toolbarLanguageSelector;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SearchLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding for the layout, and the generic return casts it to
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.activity_search_language_selector, root, attachToRoot);
    }

    @NonNull
    public static SearchLanguageSelectorBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return new SearchLanguageSelectorBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the toolbar and list are set up by callers.
            dirtyFlags = 0L;
        }
    }
}
