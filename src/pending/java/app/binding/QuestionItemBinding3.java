/*
 * Binding for a question row that pushes a QuestionEntity and a title into its views through
 * BindingAdapters. executeBindings snapshots and clears the dirty bits under the lock, then uses
 * masks to decide which adapter calls run; invalidateAll sets bit 8, which passes both masks, so a
 * full invalidation runs both calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.BindingAdapters;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.QuestionEntity;
import androidx.databinding.DataBindingComponent;

public final class QuestionItemBinding3 extends QuestionItemBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // Ids in this map start at slot 3.
        idIndexes.put(R.id.image, 3);
        idIndexes.put(R.id.description_text_view, 4);
    }

    public QuestionItemBinding3(DataBindingComponent bindingComponent, View root, TextView questionText, TextView userName, ImageView flagIcon, TextView timeText) {
        super(bindingComponent, root, questionText, userName, flagIcon, timeText);
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuestionEntity entity = this.question;
        String title = this.title;

        // Mask 14 covers bits 2, 4 and 8, and mask 10 bits 2 and 8; for dirty 4, setQuestionData
        // runs but setAnswersCount is skipped, and for dirty 1 neither runs.
        long changed = dirty & 14L;
        // The answers count is only read when the question itself changed.
        Long answersCount = changed != 0L && (dirty & 10L) != 0L && entity != null ? entity.getAnswersCount() : null;
        // When this runs with a null entity, answersCount is null and setAnswersCount receives
        // null.
        if ((dirty & 10L) != 0L) {
            BindingAdapters.setAnswersCount(this.questionText, answersCount);
        }

        if (changed != 0L) {
            BindingAdapters.setQuestionData(this.timeText, entity, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
