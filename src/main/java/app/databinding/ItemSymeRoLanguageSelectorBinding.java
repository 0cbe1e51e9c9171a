/*
 * Wraps one composer language row. Construction maps the row into two slots, passes the root frame
 * and the language name view to the base class, and also keeps them in this class's own fields. It
 * then tags the root and marks the binding dirty. inflate and bind go through DataBindingUtil, and
 * a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

/**
 * Binding of item_question_composer_language_selector: one language row of the composer's language
 * selector. It has no variables or expressions, so there is nothing to execute; the views are
 * reached by id. It is the language item binding that the language selector's rows (LanguageSelectorItem) read
 * this layout as.
 */
public class ItemSymeRoLanguageSelectorBinding extends app.binding.LanguageItemBinding2 {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The root frame has its own id entry at slot 0 and the name is at slot 1, so mapBindings
        // is asked for exactly 2 slots.
        viewsWithIds.put(R.id.rootLayout, 0);
        viewsWithIds.put(R.id.languageName, 1);
    }

    @NonNull
    public final AppCompatTextView languageName;
    @NonNull
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public ItemSymeRoLanguageSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private ItemSymeRoLanguageSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to the root FrameLayout and slot 1 to the text view; the cast fails if
        // the layout's views change type.
        this(bindingComponent, root, (FrameLayout) bindings[0], (AppCompatTextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    public ItemSymeRoLanguageSelectorBinding(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout, AppCompatTextView languageName) {
        super(bindingComponent, root, rootLayout, languageName);
        this.languageName = languageName;
        this.rootLayout = rootLayout;
    }

    /**
     * DataBindingUtil inflates item_question_composer_language_selector and returns the binding it
     * creates for that layout, so the return type relies on that layout resolving to this class.
     */
    @NonNull
    public static ItemSymeRoLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_question_composer_language_selector, root, attachToRoot);
    }

    @NonNull
    public static ItemSymeRoLanguageSelectorBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    /**
     * Sets only bit 1 and asks for a rebind; executeBindings later resets it to 0, and only then
     * does hasPendingBindings turn false.
     */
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
