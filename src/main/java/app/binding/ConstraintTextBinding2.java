/*
 * Abstract base that holds the three views of a name/value row inside a ConstraintLayout and
 * declares a text property for subclasses to set. It passes 0 as ViewDataBinding's local field
 * count, so it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ConstraintTextBinding2(@NonNull DataBindingComponent component, View rootView,
                                  @NonNull ConstraintLayout root,
                                  @NonNull AppCompatTextView title,
                                  @NonNull AppCompatTextView value) {
        super(component, rootView, 0);
        // The constructor's title parameter is stored as nameText, and its value parameter as
        // valueText.
        this.rootLayout = root;
        this.nameText = title;
        this.valueText = value;
    }

    /**
     * This public nullable field has no logic here. setText is left to subclasses, and nothing in
     * this class keeps the field and the two text views in step.
     */
    @Nullable
    public String text;

    public abstract void setText(@Nullable String text);

}
