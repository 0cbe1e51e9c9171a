/*
 * Keeps a reference to one LinearLayout container and hands the component and root to the base
 * binding with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
	public final LinearLayout container;
	public ContainerBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container) {
		super(bindingComponent, root, 0);
		this.container = container;
	}
}
