/*
 * Abstract data-binding holder whose single child is a ToolbarActivityBinding stored in viewModel;
 * the constructor reserves one observable local field with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBinding extends ViewDataBinding {

	public final ToolbarActivityBinding viewModel;

	public ViewModelBinding(DataBindingComponent bindingComponent, View root, ToolbarActivityBinding viewModel) {
		super(bindingComponent, root, 1);
		this.viewModel = viewModel;
	}
}
