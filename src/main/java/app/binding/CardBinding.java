/*
 * Abstract data-binding holder for a card made of a plain View, a FrameLayout and a TextView, all
 * final and set once by the constructor, which registers zero observable local fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

	public static final int sDefaultIndex = 0;

	public final View cardView;
	public final FrameLayout cardFrame;
	public final TextView cardText;

	public CardBinding(DataBindingComponent bindingComponent, View root, View cardView, FrameLayout cardFrame, TextView cardText) {
		super(bindingComponent, root, 0);
		this.cardView = cardView;
		this.cardFrame = cardFrame;
		this.cardText = cardText;
	}
}
