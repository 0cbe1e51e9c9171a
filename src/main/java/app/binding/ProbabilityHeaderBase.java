/*
 * Stores two header views and two value TextViews for subclasses. AnswerCountBinding supplies them
 * from its mapped slots and recolors both TextViews on each rebind. With a local field count of 0,
 * no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class ProbabilityHeaderBase extends androidx.databinding.ViewDataBinding {
    public final View answerCountHeader;
    public final TextView probabilityValue;
    public final View probabilityHeader;
    public final TextView answerCountValue;

    public ProbabilityHeaderBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, View answerCountHeader, TextView probabilityValue, View probabilityHeader, TextView answerCountValue) {
        super(dataBindingComponent, view, 0);
        this.answerCountHeader = answerCountHeader;
        this.probabilityValue = probabilityValue;
        this.probabilityHeader = probabilityHeader;
        this.answerCountValue = answerCountValue;
    }
}
