package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import u5.c_2;
import u5.i_2;

/**
 * Binding for a title, a subtitle and a frame container.
 */
public abstract class TitleFrameBinding extends i_2 {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final FrameLayout container;

    /**
     * Constructor.
     * @param rootView the root view, for which this binding is applied.
     */
    public TitleFrameBinding(
            View rootView,
            @NonNull FrameLayout container,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull c_2 component
    ) {
        super(INCLUDE_INDEX, rootView, component);
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }

}
