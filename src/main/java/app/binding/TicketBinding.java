/*
 * Holds the views of a ticket card: price, validity and expiry text, a purchase button, a frame, a
 * custom ticket view, and three nested bindings for the header, footer and detail parts. It
 * reserves three observed local field slots in the base class and carries a selected value.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bratetra.alrovio.util.customView.TicketView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TicketBinding extends ViewDataBinding {
	public final TextView priceText;
	public final FrameBindingBase headerPart;
	public final FrameBinding3 footerPart;
	public final FrameLayout ticketFrame;
	public final MaterialButton purchaseButton;
	public final TextView validText;
	public final TextView expiryText;
	public final ThreeTextRowBindingBase detailPart;
	public final TicketView ticketView;
	/**
	 * Boxed Boolean: it is null until assigned, so unboxing it straight into a boolean before then
	 * throws a NullPointerException.
	 */
	public Boolean selected;
	public TicketBinding(final DataBindingComponent bindingComponent, final View view, final TextView priceText, final FrameBindingBase headerPart, final FrameBinding3 footerPart, final FrameLayout frameLayout, final MaterialButton purchaseButton, final TextView validText, final TextView expiryText, final ThreeTextRowBindingBase detailPart, final TicketView ticketView) {
		super(bindingComponent, view, 3);
		this.priceText = priceText;
		this.headerPart = headerPart;
		this.footerPart = footerPart;
		this.ticketFrame = frameLayout;
		this.purchaseButton = purchaseButton;
		this.validText = validText;
		this.expiryText = expiryText;
		this.detailPart = detailPart;
		this.ticketView = ticketView;
	}
}
