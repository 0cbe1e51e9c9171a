package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base binding for a title, an action button and a subtitle, kept in constructor order.
 */
public abstract class AbstractTextButtonBinding extends u5.i_2 {

    public final AppCompatTextView titleView;
    public final AppCompatButton actionButton;
    public final AppCompatTextView subtitleView;

    public AbstractTextButtonBinding(u5.c_2 component, View root, AppCompatTextView tv, AppCompatButton b, AppCompatTextView tv1) {
        super(0, root, component);
        this.titleView = tv;
        this.actionButton = b;
        this.subtitleView = tv1;
    }
}
