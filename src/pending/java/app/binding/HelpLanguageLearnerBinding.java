package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

/**
 * Binding for the help screen with three buttons and no variables.
 */
public final class HelpLanguageLearnerBinding extends AbstractThreeButtonBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 6 map view ids; the id spelling must match the layout.
        sparseIntArray.put(R.id.header_image, 1);
        sparseIntArray.put(R.id.description, 2);
        sparseIntArray.put(R.id.help_language_leaner, 3);
        sparseIntArray.put(R.id.go_to_question_feed_button, 4);
        sparseIntArray.put(R.id.about_quality_point_button, 5);
        sparseIntArray.put(R.id.later_button, 6);
    }

    public HelpLanguageLearnerBinding(u5.c_2 bindingComponent, View view, AppCompatButton aboutQualityPointButton, TextView description, AppCompatButton goToQuestionFeedButton, TextView helpLanguageLeaner, AppCompatButton laterButton) {
        super(bindingComponent, view, aboutQualityPointButton, description, goToQuestionFeedButton, helpLanguageLeaner, laterButton);
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Marks dirty and schedules a pass with no view updates.
            this.dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
