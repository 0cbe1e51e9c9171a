/*
 * Binds a header layout with probability and answer-count columns. It finds the root
 * ConstraintLayout, a title, two value TextViews and two header views by walking the inflated view
 * tree. On each rebind it paints the title and both values black_alpha_87 and the root white. A
 * dirty-flag word, guarded by the instance lock, ties the calls together: invalidateAll marks it,
 * the base class schedules executeBindings, and that method takes and clears the flags before it
 * touches any view.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class AnswerCountBinding extends ProbabilityHeaderBase {

    /**
     * Layout ids and their slots in the array mapBindings fills; the constructor reads the tagged
     * views from slots 0 to 3, so these ids start at 4.
     */
    public static final SparseIntArray countIds;
    public long mDirtyFlags;

    static {
        countIds = new SparseIntArray();
        countIds.put(R.id.probability_header, 4);
        countIds.put(R.id.probability_graph_image, 5);
        countIds.put(R.id.half_width_guide, 6);
        countIds.put(R.id.answer_count_header, 7);
        countIds.put(R.id.answer_count_graph_image, 8);
    }
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public AnswerCountBinding(View view) {
        // Nine slots: 0 to 3 for tagged views and 4 to 8 for the ids in countIds; slots 5, 6 and 8
        // (graph images and guide) are found but not kept in fields.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, countIds));
    }

    private AnswerCountBinding(View view, Object[] bindings) {
        // Slots 7 and 4 become the two header views; slots 3 and 1 become the probability and
        // answer-count values.
        super(null, view, (View) bindings[7], (TextView) bindings[3], (View) bindings[4], (TextView) bindings[1]);
        // invalidateAll below replaces this with 2 at once; either value is nonzero, so a rebind
        // is pending from construction.
        this.mDirtyFlags = -1L;
        // Tags on the views found by tag are cleared once captured; the root and the other tagged
        // views get the same treatment below.
        this.probabilityValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.answerCountValue.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int probabilityColor;
        int titleColor;
        int backgroundColor;
        int answerCountColor;
        // The flags are copied and zeroed under the lock, so an invalidateAll that arrives while
        // views are being updated sets a fresh bit and is not lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Example: after invalidateAll the flags are 2, and 3 & 2 = 2, so all four colors are
        // read; after a finished pass the flags are 0 and nothing is touched.
        if ((3 & flags) != 0) {
            if ((flags & 3) != 0) {
                flags |= 0x154L;
            }
            probabilityColor = getColorFromResource(this.probabilityValue, R.color.black_alpha_87);
            titleColor = getColorFromResource(this.titleText, R.color.black_alpha_87);
            backgroundColor = getColorFromResource(this.rootLayout, R.color.white);
            answerCountColor = getColorFromResource(this.answerCountValue, R.color.black_alpha_87);
        } else {
            // Placeholders only: the step below applies colors under the same mask, so with no bit
            // set the views keep their current colors.
            probabilityColor = 0;
            titleColor = 0;
            backgroundColor = 0;
            answerCountColor = 0;
        }
        if ((3 & flags) != 0) {
            this.probabilityValue.setTextColor(probabilityColor);
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            this.titleText.setTextColor(titleColor);
            this.answerCountValue.setTextColor(answerCountColor);
        }
    }

    /**
     * Public, so a row item that sets this binding's graph state can schedule the rebind itself.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    /**
     * True from construction, or from any invalidateAll, until executeBindings zeroes the word.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Sets the value 2 so the mask of 3 in executeBindings matches; any other bits are replaced,
     * not kept.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a change is never reported as handled.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    /**
     * Declares no variables; every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
