/*
 * Abstract data-binding holder whose one bound view is an AppCompat Toolbar, stored as a final
 * field; the constructor registers no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarShadowBinding extends ViewDataBinding {

	public final Toolbar toolbar;

	public ToolbarShadowBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
		super(bindingComponent, root, 0);
		this.toolbar = toolbar;
	}
}
