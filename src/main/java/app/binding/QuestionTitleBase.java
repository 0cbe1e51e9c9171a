package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of QuestionTitleBinding4: holds the row's root frame; the icon and texts are mapped by id
 * but not kept.
 */
public abstract class QuestionTitleBase extends ViewDataBinding {
    public final FrameLayout rootLayout;

    public QuestionTitleBase(DataBindingComponent bindingComponent, View root, FrameLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
