package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import u5.c_2;
import u5.i_2;

public abstract class AbstractButtonToolbarBinding2 extends i_2 {
    public final Button button;
    public final Toolbar toolbar;

    public AbstractButtonToolbarBinding2(c_2 bindingComponent, View root, Button button, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.button = button;
        this.toolbar = toolbar;
    }
}
