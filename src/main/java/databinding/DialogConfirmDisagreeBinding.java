package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.binding.ButtonRowBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_confirm_disagree (the disagree confirmation): firstButton cancels, secondButton
 * confirms, textView is the point description that the showPointDescription variable shows.
 */
public class DialogConfirmDisagreeBinding extends ButtonRowBinding {
    private boolean showPointDescription;
    private long mDirtyFlags = 0x1L;

    public DialogConfirmDisagreeBinding(@Nullable DataBindingComponent component, View root, AppCompatButton firstButton,
                                        ImageView imageView, AppCompatButton secondButton, TextView textView) {
        super(component, root, firstButton, imageView, secondButton, textView);
    }

    /** Binds the views of an inflated dialog_confirm_disagree. */
    public static DialogConfirmDisagreeBinding bind(@Nullable DataBindingComponent component, View root) {
        return new DialogConfirmDisagreeBinding(component, root, root.findViewById(R.id.first_button),
                root.findViewById(R.id.icon_view), root.findViewById(R.id.second_button),
                root.findViewById(R.id.point_description));
    }

    public boolean getShowPointDescription() {
        return showPointDescription;
    }

    public void setShowPointDescription(boolean showPointDescription) {
        this.showPointDescription = showPointDescription;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        textView.setVisibility(showPointDescription ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
