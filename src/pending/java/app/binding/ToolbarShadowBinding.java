package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import u5.c_2;
import u5.i_2;

/**
 * Same shape as ToolbarBinding, but a separate type, so the two layouts cannot be swapped at
 * compile time.
 */
public abstract class ToolbarShadowBinding extends i_2 {

	public final Toolbar toolbar;

	public ToolbarShadowBinding(c_2 bindingComponent, View root, Toolbar toolbar) {
		super(0, root, bindingComponent);
		this.toolbar = toolbar;
	}
}
