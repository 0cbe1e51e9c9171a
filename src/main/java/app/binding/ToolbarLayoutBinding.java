/*
 * Base binding for a toolbar layout that stores a root LinearLayout, an action Button, a title
 * TextView and the Toolbar as public final fields, with zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public static final int sIncludeIndex = 0;

    public final Button actionButton;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final LinearLayout rootLayout;


    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View view, LinearLayout linearLayout, Button button, TextView textView, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        // Each argument is stored once in the order given, with the LinearLayout first and the
        // Toolbar last.
        this.rootLayout = linearLayout;
        this.actionButton = button;
        this.titleText = textView;
        this.toolbar = toolbar;
    }
}
