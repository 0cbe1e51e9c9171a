package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class FrameToolbarBinding extends u5.i_2 {

    public final FrameLayout bottomContainer;

    public final FrameLayout contentContainer;

    public final Toolbar toolbar;


    /**
     * Parameter order is content, bottom, toolbar, and the field declaration order differs, so
     * callers must follow the constructor.
     */
    public FrameToolbarBinding(u5.c_2 bindingComponent, View root, FrameLayout contentContainer, FrameLayout bottomContainer,
                               Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.contentContainer = contentContainer;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
    }

}
