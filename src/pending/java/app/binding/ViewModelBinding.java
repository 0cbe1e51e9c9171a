package app.binding;

import android.view.View;

import u5.c_2;
import u5.i_2;

/**
 * Abstract holder wrapping one nested binding. It passes 1 to super, where the plain view holders
 * pass 0.
 */
public abstract class ViewModelBinding extends i_2 {

	public final ToolbarActivityBinding viewModel;

	public ViewModelBinding(c_2 bindingComponent, View root, ToolbarActivityBinding viewModel) {
		super(1, root, bindingComponent);
		this.viewModel = viewModel;
	}
}
