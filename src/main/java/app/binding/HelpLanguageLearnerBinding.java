/*
 * Binding for a layout with six mapped views, three of them buttons, that declares no variables.
 * invalidateAll sets its single dirty bit and requests a rebind, executeBindings clears it without
 * updating any view, and hasPendingBindings reports the bit under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class HelpLanguageLearnerBinding extends AbstractThreeButtonBinding {
    /**
     * Slots 1 to 6 follow the order of the put calls below.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.header_image, 1);
        sparseIntArray.put(R.id.description, 2);
        sparseIntArray.put(R.id.help_language_leaner, 3);
        sparseIntArray.put(R.id.go_to_question_feed_button, 4);
        sparseIntArray.put(R.id.about_quality_point_button, 5);
        sparseIntArray.put(R.id.later_button, 6);
    }

    /**
     * The five views are forwarded in alphabetical order of their names, not in viewIdMap slot
     * order, where description is 2 and aboutQualityPointButton is 5, so a caller must match this
     * parameter list.
     */
    public HelpLanguageLearnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatButton aboutQualityPointButton, TextView description, AppCompatButton goToQuestionFeedButton, TextView helpLanguageLeaner, AppCompatButton laterButton) {
        super(bindingComponent, view, aboutQualityPointButton, description, goToQuestionFeedButton, helpLanguageLeaner, laterButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // Returns false for every field change, since nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so every call is rejected.
        return false;
    }
}
