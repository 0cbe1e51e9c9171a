/*
 * Exposes the full-screen premium offer layout's button and closing text view, taken from the
 * views mapped by id when the binding is built. Construction from bind or DataBindingUtil.inflate
 * goes through the public two-argument constructor. That constructor maps the tree, hands two of
 * the mapped views to the field constructor, then tags the root and marks the binding dirty. There
 * are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_fullscreen_premium_ad: the full-screen premium offer: the button that opens the plans and the text that closes it.
 */
public class DialogFullscreenWelroDorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each index is the slot in the mapped array where that view lands; the private
        // constructor reads button from slot 6 and text_view from slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.feature_text_1, 3);
        sViewsWithIds.put(R.id.feature_text_2, 4);
        sViewsWithIds.put(R.id.feature_text_3, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.text_view, 7);
    }

    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;

    public long dirtyFlags = -1L;

    public DialogFullscreenWelroDorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover slot 0 and the seven indices 1 to 7 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogFullscreenWelroDorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view with that id has another type. The text
        // view is passed before the button, matching the field constructor's parameter order.
        this(bindingComponent, root, (TextView) bindings[7], (Button) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogFullscreenWelroDorBinding(DataBindingComponent bindingComponent, View root, TextView textView, Button button) {
        // The 0 tells ViewDataBinding that this binding watches no observable fields.
        super(bindingComponent, root, 0);
        this.button = button;
        this.textView = textView;
    }

    @NonNull
    public static DialogFullscreenWelroDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout, builds this binding for it and returns it, typed by
        // the assignment.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fullscreen_premium_ad, root, attachToRoot);
    }

    @NonNull
    public static DialogFullscreenWelroDorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_fullscreen_premium_ad, null, false);
    }

    @NonNull
    public static DialogFullscreenWelroDorBinding bind(@NonNull View view) {
        return new DialogFullscreenWelroDorBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules a pending executeBindings instead of running it at once.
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
            // Nothing is bound from data; the views keep whatever the layout or callers set.
            dirtyFlags = 0;
        }
    }
}
