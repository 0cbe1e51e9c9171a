/*
 * Abstract base that holds an icon, an AppCompat image, an AppCompat text and their
 * ConstraintLayout as final fields. It passes zero watched fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewImageTextBinding extends ViewDataBinding {
	/**
	 * Typed as a plain View, so any view class can fill the icon slot.
	 */
	public final View icon;
	public final AppCompatImageView image;
	public final AppCompatTextView text;
	public final ConstraintLayout layout;

	public ViewImageTextBinding(DataBindingComponent bindingComponent, View root, View icon, AppCompatImageView image, AppCompatTextView text, ConstraintLayout layout) {
		super(bindingComponent, root, 0);
		this.icon = icon;
		this.image = image;
		this.text = text;
		this.layout = layout;
	}
}
