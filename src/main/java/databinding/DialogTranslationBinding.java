/*
 * Gives the translation or reading bottom sheet's code typed access to its root ConstraintLayout,
 * handle bar and two toggles. The two-argument constructor maps the tree by id and passes slot 0
 * as the root layout, along with slots 1, 3 and 2. It then clears the root layout's tag, records
 * the binding on the root and marks it dirty. With no variables, a rebind only clears the dirty
 * flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_bottom_sheet_translation_or_transliteration: the question detail's sheet with the
 * reading (romaji, pinyin) and the Google translation of a text.
 */
public class DialogTranslationBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // These ids take indices 1 to 3; slot 0 of the mapped array is read as the root layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.handle_bar, 1);
        viewsWithIds.put(R.id.translation_toggle, 2);
        viewsWithIds.put(R.id.romaji_toggle, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View handleBar;

    @NonNull
    public final AppCompatTextView romajiToggle;

    @NonNull
    public final AppCompatTextView translationToggle;

    public long dirtyFlags = -1L;

    public DialogTranslationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 plus the three indices above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private DialogTranslationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must hold a ConstraintLayout or the cast throws. Slots 3 and 2 come in that order
        // because romajiToggle precedes translationToggle in the field constructor.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (View) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        // The tag is cleared on rootLayout, the view read from slot 0, while setRootTag records
        // the binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogTranslationBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout,
            View handleBar, AppCompatTextView romajiToggle, AppCompatTextView translationToggle) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.handleBar = handleBar;
        this.romajiToggle = romajiToggle;
        this.translationToggle = translationToggle;
    }

    @NonNull
    public static DialogTranslationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding through DataBindingUtil for this layout, attaching the root to the
        // given parent only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_translation_or_transliteration, root, attachToRoot);
    }

    @NonNull
    public static DialogTranslationBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, with the default component.
        return new DialogTranslationBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requests a rebind once the flag is set and the lock released.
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
        // The sheet's layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; the toggles keep what callers set on them.
            dirtyFlags = 0L;
        }
    }
}
