/*
 * Holds a tutorial page's title and message text, back and next buttons and page image. It offers
 * a static inflate that builds the binding from one fixed layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialPageBinding extends ViewDataBinding {
	public final TextView titleText;
	public final TextView messageText;
	public final Button backButton;
	public final ImageView pageImage;
	public final Button nextButton;
	public TutorialPageBinding(final DataBindingComponent bindingComponent, final View root, final TextView titleText, final TextView messageText, final Button backButton, final ImageView pageImage, final Button nextButton) {
		super(bindingComponent, root, 0);
		this.titleText = titleText;
		this.messageText = messageText;
		this.backButton = backButton;
		this.pageImage = pageImage;
		this.nextButton = nextButton;
	}

	/**
	 * Inflates with attachToParent false, so root only supplies layout parameters and the caller
	 * must add the view itself. The cast requires that layout to produce this binding type;
	 * otherwise a ClassCastException follows.
	 */
	public static TutorialPageBinding inflate(final LayoutInflater inflater, final ViewGroup root) {
		return (TutorialPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tutorial1, root, false);
	}
}
