/*
 * Binds the question title header, which keeps a frame layout in the parent and maps the question
 * icon, title text and subtitle text ids to slots 1 to 3. With no variables to bind, invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings only clears the mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class QuestionTitleBinding3 extends FrameLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        QuestionTitleBinding3.sViewsWithIds.put(R.id.question_icon, 1);
        QuestionTitleBinding3.sViewsWithIds.put(R.id.text_title, 2);
        QuestionTitleBinding3.sViewsWithIds.put(R.id.text_subtitle, 3);
    }

    public QuestionTitleBinding3(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, frameLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true between invalidateAll and the next executeBindings.
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
}
