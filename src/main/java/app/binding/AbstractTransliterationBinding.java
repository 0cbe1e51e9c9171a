/*
 * Holds the views of a transliteration layout for a subclass, which does the binding work. It
 * declares no inflate or bind method, so the subclass finds the views and hands them to the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the transliteration view: two original texts, their transliterated results and
 * backgrounds, and a status text; it observes no fields.
 */
public abstract class AbstractTransliterationBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final View divider;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so each
     * background group shows or hides one result's background as a whole.
     */
    public final Group transliterationBackground1;
    public final Group transliterationBackground2;
    public final AppCompatTextView transliterationStatusTextView;
    public final AppCompatTextView transliterationResult1;
    public final AppCompatTextView transliterationText1;
    public final AppCompatTextView transliterationText2;
    public final AppCompatTextView transliterationResult2;

    /**
     * Each view is kept as given in a final field, so the set of views is fixed for the life of
     * the binding.
     */
    public AbstractTransliterationBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout constraintLayout, View divider, Group transliterationBackground1, Group transliterationBackground2, AppCompatTextView transliterationStatusTextView, AppCompatTextView transliterationResult1, AppCompatTextView transliterationText1, AppCompatTextView transliterationText2, AppCompatTextView transliterationResult2) {
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.divider = divider;
        this.transliterationBackground1 = transliterationBackground1;
        this.transliterationBackground2 = transliterationBackground2;
        this.transliterationStatusTextView = transliterationStatusTextView;
        this.transliterationResult1 = transliterationResult1;
        this.transliterationText1 = transliterationText1;
        this.transliterationText2 = transliterationText2;
        this.transliterationResult2 = transliterationResult2;
    }
}
