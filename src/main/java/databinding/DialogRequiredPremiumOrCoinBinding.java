/*
 * Gives the premium-or-coins dialog code typed access to its close image, coin count, message and
 * input texts, and its two buttons. The two-argument constructor maps the tree by id and passes
 * six slots, not in id order, to the field constructor. It then tags the root and marks the
 * binding dirty. The binding has no variables, so the dirty flag is its only state: invalidateAll
 * sets it and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_required_premium_or_coin: the dialog asking for premium or coins: its images, the coin count, the texts and its two buttons.
 */
public class DialogRequiredPremiumOrCoinBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // header_image has slot 1 but is not kept as a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.close_image, 2);
        sViewsWithIds.put(R.id.coin_count_text, 3);
        sViewsWithIds.put(R.id.message_text, 4);
        sViewsWithIds.put(R.id.positive_button, 5);
        sViewsWithIds.put(R.id.input_text, 6);
        sViewsWithIds.put(R.id.submit_button, 7);
    }

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView coinCountText;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final TextView inputText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final AppCompatButton submitButton;

    /**
     * All bits are set, so the binding is pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public DialogRequiredPremiumOrCoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 and the seven indices above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogRequiredPremiumOrCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: inputText is slot 6 and messageText is slot 4,
        // so a change to either list needs the other kept in step. Each cast throws
        // ClassCastException for a view of another type.
        this(bindingComponent, root, (ImageView) bindings[2], (TextView) bindings[3], (AppCompatButton) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (AppCompatButton) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogRequiredPremiumOrCoinBinding(DataBindingComponent bindingComponent, View root, ImageView closeImage, TextView coinCountText, AppCompatButton positiveButton, TextView inputText, TextView messageText, AppCompatButton submitButton) {
        super(bindingComponent, root, 0);
        this.closeImage = closeImage;
        this.coinCountText = coinCountText;
        this.positiveButton = positiveButton;
        this.inputText = inputText;
        this.messageText = messageText;
        this.submitButton = submitButton;
    }

    @NonNull
    public static DialogRequiredPremiumOrCoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_required_premium_or_coin, root, attachToRoot);
    }

    @NonNull
    public static DialogRequiredPremiumOrCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_required_premium_or_coin, null, false);
    }

    @NonNull
    public static DialogRequiredPremiumOrCoinBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return new DialogRequiredPremiumOrCoinBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Gives the same result as returning dirtyFlags != 0: true for any non-zero flag,
            // including the starting -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
            // Clears the flag; no view is touched.
            dirtyFlags = 0;
        }
    }
}
