/*
 * Abstract binding base that exposes a frame container and a SubsPlanView, both handed in by the
 * subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.ui.billing.SubsPlanView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSubsPlanBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final SubsPlanView subsPlanView;

    public AbstractSubsPlanBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, SubsPlanView subsPlanView) {
        // The trailing 0 tells ViewDataBinding there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        this.container = container;
        this.subsPlanView = subsPlanView;
    }
}
