package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_required_premium_or_coin: the dialog asking for premium or coins: the input, the coin count and its buttons
 */
public class DialogRequiredPremiumOrCoinBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_text, 1);
        sViewsWithIds.put(R.id.coin_count_text, 2);
        sViewsWithIds.put(R.id.positive_button, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
    }

    @NonNull
    public final EditText inputText;
    @NonNull
    public final TextView coinCountText;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button submitButton;

    public long dirtyFlags = -1L;

    public DialogRequiredPremiumOrCoinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRequiredPremiumOrCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.inputText = (EditText) bindings[1];
        this.coinCountText = (TextView) bindings[2];
        this.positiveButton = (Button) bindings[3];
        this.submitButton = (Button) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        return new DialogRequiredPremiumOrCoinBinding(DataBindingUtil.getDefaultComponent(), view);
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
