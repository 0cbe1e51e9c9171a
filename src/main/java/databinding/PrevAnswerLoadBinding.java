/*
 * Builds a binding over the previous answer load row, keeping its left and right borders, the load
 * button and the progress bar as fields, with no layout variable. Inflation goes through
 * LayoutInflater and bind rather than DataBindingUtil, and bind runs mapBindings over six slots.
 * The private constructor passes the mapped views to the public view constructor, then sets the
 * root tag and marks the binding dirty. Callers who use the view constructor directly get the
 * fields but no root tag and no initial invalidation.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_question_detail_prev_answer_load: the row that loads the earlier answers: its button and the progress shown while they load.
 * It has no variables or expressions; the views are reached by id.
 */
public class PrevAnswerLoadBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_border, 1);
        // prev_load_button_container takes slot 2 so mapBindings records it, but no field keeps
        // it; the constructor reads slots 1, 3, 4 and 5 only.
        sViewsWithIds.put(R.id.prev_load_button_container, 2);
        sViewsWithIds.put(R.id.prev_load_button, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.right_border, 5);
    }

    @NonNull
    public final View leftBorder;
    @NonNull
    public final LinearLayout prevLoadButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View rightBorder;

    public long dirtyFlags = -1L;

    public PrevAnswerLoadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PrevAnswerLoadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (View) bindings[1], (LinearLayout) bindings[3], (ProgressBar) bindings[4], (View) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public PrevAnswerLoadBinding(DataBindingComponent bindingComponent, View root, View leftBorder, LinearLayout prevLoadButton, ProgressBar progressBar, View rightBorder) {
        super(bindingComponent, root, 0);
        this.leftBorder = leftBorder;
        this.prevLoadButton = prevLoadButton;
        this.progressBar = progressBar;
        this.rightBorder = rightBorder;
    }

    @NonNull
    public static PrevAnswerLoadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent with attachToRoot false, so the root can take layout params
        // from the parent, then adds it by hand. attachToParent true needs a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.row_question_detail_prev_answer_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrevAnswerLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with false, so addView is never reached and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrevAnswerLoadBinding bind(@NonNull View view) {
        return new PrevAnswerLoadBinding(DataBindingUtil.getDefaultComponent(), view);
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
