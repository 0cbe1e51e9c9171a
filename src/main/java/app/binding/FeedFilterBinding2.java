/*
 * Base binding that exposes a layout's RelativeLayout and its FeedFilterView as public final
 * fields; it registers no observed fields and performs no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.util.customView.FeedFilterView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FeedFilterBinding2 extends ViewDataBinding {

    public final RelativeLayout filterLayout;

    public final FeedFilterView feedFilterView;

    public FeedFilterBinding2(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, FeedFilterView feedFilterView) {
        super(bindingComponent, view, 0);
        this.filterLayout = relativeLayout;
        this.feedFilterView = feedFilterView;
    }
}
