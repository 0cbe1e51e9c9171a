/*
 * Abstract data-binding holder for a panel of two AppCompatButtons, each paired with a TextView,
 * plus one ImageView. The constructor registers zero observable local fields with ViewDataBinding
 * and stores the five views in parameter order as final fields, so they are fixed once at
 * construction and cannot be swapped later.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsPanelBinding extends ViewDataBinding {

	public static final int sDefaultIndex = 0;

	public final AppCompatButton primaryButton;
	public final TextView primaryText;
	public final ImageView iconImage;
	public final AppCompatButton secondaryButton;
	public final TextView secondaryText;

	public ButtonsPanelBinding(DataBindingComponent bindingComponent, View root, AppCompatButton primaryButton, TextView primaryText, ImageView iconImage, AppCompatButton secondaryButton, TextView secondaryText) {
		super(bindingComponent, root, 0);
		this.primaryButton = primaryButton;
		this.primaryText = primaryText;
		this.iconImage = iconImage;
		this.secondaryButton = secondaryButton;
		this.secondaryText = secondaryText;
	}
}
