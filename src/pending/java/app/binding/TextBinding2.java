package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import u5.c_2;
import u5.i_2;

/**
 * Binding that holds exactly one TextView.
 */
public abstract class TextBinding2 extends i_2 {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final TextView text;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public TextBinding2(@NonNull c_2 component, @NonNull View rootView,
                        @NonNull TextView contentView
    ) {
        super(INCLUDE_INDEX, rootView, component);
        this.text = contentView;
    }

}
