/*
 * Abstract base that stores six views of a toolbar screen (a layout, a checked text, a progress
 * bar, a button, a title and the toolbar) for subclasses to use. It only keeps the views it is
 * given. It passes INCLUDE_INDEX, which is 0, as ViewDataBinding's local field count and has no
 * binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Because the class is abstract, executeBindings and the other ViewDataBinding methods come only
 * from a subclass.
 */
public abstract class ToolbarProgressBinding extends ViewDataBinding {
    /**
     * Passed as the first argument to the ViewDataBinding constructor.
     */
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final CheckedTextView checkedText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button button;
    /**
     * CheckedTextView is a TextView, so a checked text passed here by mistake would still compile.
     * Subclasses must keep to the declared parameter order.
     */
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ToolbarProgressBinding(@NonNull DataBindingComponent component, @NonNull View rootView,
                                  @NonNull LinearLayout layout,
                                  @NonNull CheckedTextView checkedText,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull Button button,
                                  @NonNull TextView title,
                                  @NonNull Toolbar toolbar
    ) {
        super(component, rootView, INCLUDE_INDEX);
        this.layout = layout;
        this.checkedText = checkedText;
        this.progressBar = progressBar;
        this.button = button;
        this.title = title;
        this.toolbar = toolbar;
    }

}
