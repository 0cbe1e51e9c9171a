/*
 * Abstract data-binding holder exposing one AppCompat Toolbar; it registers zero observable local
 * fields with ViewDataBinding and stores the toolbar once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

	public final Toolbar toolbar;

	public ToolbarBinding(DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
		super(bindingComponent, root, 0);
		this.toolbar = toolbar;
	}
}
