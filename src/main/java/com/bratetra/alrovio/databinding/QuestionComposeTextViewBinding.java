/*
 * Wraps an inflated question_compose_text_view layout and exposes its one TextView as baseTxt.
 * Construction maps the view tree once into a two-slot array (the root at 0, baseTxt at 1),
 * records this binding on the root and calls invalidateAll. The pass that follows only clears the
 * dirty flag, because the layout has no variables or observables for it to bind.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_text_view: a fixed text of a question template in the composer.
 */
public class QuestionComposeTextViewBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Every slot must be
        // below the count passed there (2), so R.id.baseTxt lands in bindings[1], which the
        // private constructor casts to TextView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.baseTxt, 1);
    }

    @NonNull
    public final TextView baseTxt;

    /**
     * Starts with every bit set (-1), so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the single bit 1.
     */
    public long dirtyFlags = -1L;

    public QuestionComposeTextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private QuestionComposeTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (TextView) bindings[1]);
        // Clears the root's layout tag before setRootTag records this binding on the root view, so
        // later lookups of the root's binding find this object.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public QuestionComposeTextViewBinding(DataBindingComponent bindingComponent, View root, TextView baseTxt) {
        // Passes 0 as the local field count: no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        this.baseTxt = baseTxt;
    }

    @NonNull
    public static QuestionComposeTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_text_view, root, attachToRoot);
    }

    @NonNull
    public static QuestionComposeTextViewBinding bind(@NonNull View view) {
        // Maps the given view directly with the default component instead of going through
        // DataBindingUtil's lookup by layout.
        return new QuestionComposeTextViewBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // The layout has no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views here. The pass only clears the flag, so
        // hasPendingBindings turns false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
