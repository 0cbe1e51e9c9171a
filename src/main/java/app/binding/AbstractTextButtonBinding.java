/*
 * Base binding that keeps a title text view, an action button and a subtitle text view, taken in
 * that order from the constructor's three view arguments, with no observable fields registered.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class AbstractTextButtonBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView titleView;
    public final AppCompatButton actionButton;
    public final AppCompatTextView subtitleView;

    public AbstractTextButtonBinding(androidx.databinding.DataBindingComponent component, View root, AppCompatTextView tv, AppCompatButton b, AppCompatTextView tv1) {
        super(component, root, 0);
        this.titleView = tv;
        this.actionButton = b;
        this.subtitleView = tv1;
    }
}
