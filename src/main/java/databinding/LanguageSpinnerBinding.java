/*
 * Gives the question editor's language spinner a typed field, with no variables or expressions
 * behind it. The view-mapping constructor fills a two-slot array through mapBindings and hands
 * slot 1 to the three-argument constructor. It then tags the root and queues an empty rebind. The
 * public three-argument constructor only calls super and stores the spinner, so a binding built
 * through it alone does not run setRootTag or invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_language_select_spinner: the question editor's choice of the language that the question is about.
 */
public class LanguageSpinnerBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.languageSelectSpinner, 1);
    }

    @NonNull
    public final Spinner languageSelectSpinner;

    public long dirtyFlags = -1L;

    public LanguageSpinnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 is the highest slot in viewsWithIds plus one, and slot 0 stays unused by the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private LanguageSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (Spinner) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from all bits set to just bit 1 and schedules the pass that clears it.
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public LanguageSpinnerBinding(DataBindingComponent bindingComponent, View root, Spinner languageSelectSpinner) {
        super(bindingComponent, root, 0);
        this.languageSelectSpinner = languageSelectSpinner;
    }

    @NonNull
    public static LanguageSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_language_select_spinner, root, attachToRoot);
    }

    @NonNull
    public static LanguageSpinnerBinding bind(@NonNull View view) {
        return new LanguageSpinnerBinding(DataBindingUtil.getDefaultComponent(), view);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variable exists, so every variable id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the spinner. The pass only marks the binding clean,
            // so hasPendingBindings turns false.
            dirtyFlags = 0L;
        }
    }
}
