package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import u5.c_2;
import u5.i_2;

/**
 * Abstract holder for a layout whose only named child is a Toolbar. Subclasses supply the
 * dirtyFlags handling.
 */
public abstract class ToolbarBinding extends i_2 {

	public final Toolbar toolbar;

	public ToolbarBinding(c_2 bindingComponent, View root, Toolbar toolbar) {
		// Passes 0 as the first super argument, the same as the other single-view holders here.
		super(0, root, bindingComponent);
		this.toolbar = toolbar;
	}
}
