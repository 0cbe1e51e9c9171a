package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of thank_you_feedback: the thank-you note that the question detail screen shows for a while after feedback.
 */
public class ThankYouFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView feedbackText;

    public long dirtyFlags = -1L;

    public ThankYouFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.feedbackText = root.findViewById(R.id.feedback_text);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ThankYouFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ThankYouFeedbackBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.thank_you_feedback, root, attachToRoot));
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
