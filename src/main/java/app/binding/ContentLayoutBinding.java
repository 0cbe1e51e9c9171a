/*
 * Base binding that keeps a header FrameLayout, two LinearLayouts and four TextViews of one layout
 * as public final fields, with zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public static final int includeIndex = 0;

    public final TextView leftText;

    public final TextView centerText;

    public final TextView rightText;

    public final TextView footerText;

    public final FrameLayout headerLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;


    public ContentLayoutBinding(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // The four TextView parameters are stored in order as leftText, centerText, rightText and
        // footerText, so swapping two arguments at a call site silently swaps those fields rather
        // than failing.
        super(bindingComponent, view, 0);
        this.headerLayout = frameLayout;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
        this.leftText = textView;
        this.centerText = textView2;
        this.rightText = textView3;
        this.footerText = textView4;
    }
}
