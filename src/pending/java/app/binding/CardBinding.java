package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Abstract holder for a card: a container view, a frame and a text.
 */
public abstract class CardBinding extends i_2 {

	public static final int sDefaultIndex = 0;

	public final View cardView;
	public final FrameLayout cardFrame;
	public final TextView cardText;

	/**
	 * Fields follow argument order: cardView, then cardFrame, then cardText.
	 */
	public CardBinding(c_2 bindingComponent, View root, View cardView, FrameLayout cardFrame, TextView cardText) {
		super(0, root, bindingComponent);
		this.cardView = cardView;
		this.cardFrame = cardFrame;
		this.cardText = cardText;
	}
}
