/*
 * Wraps the thank-you note's text view and runs the binding lifecycle with nothing to bind. The
 * only constructor takes the view ready-made and just stores it, so it neither tags the root nor
 * invalidates. Until executeBindings runs, dirtyFlags keeps its starting -1 and hasPendingBindings
 * reports true. inflate hands creation to DataBindingUtil and the app's mapper.
 */
package databinding;

import android.util.SparseIntArray;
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
 * Binding of layout_thank_you_for_feedback (the app mapper's case for it makes this class): the thank-you note that the
 * question detail screen shows for a while after feedback.
 */
public class ThankYouFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView feedbackText;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.feedback_text, 1);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ThankYouFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, android.widget.TextView feedbackText) {
        // The parent constructor receives 0 as the count of observed objects, matching an
        // onFieldChange that never reacts.
        super(bindingComponent, root, 0);
        this.feedbackText = feedbackText;
    }

    @NonNull
    public static ThankYouFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this class, so layout_thank_you_for_feedback must map to it.
        return DataBindingUtil.inflate(inflater, R.layout.layout_thank_you_for_feedback, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // Every variable ID is refused; the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched, so no rebind comes from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, which ends the pending state.
            dirtyFlags = 0;
        }
    }
}
