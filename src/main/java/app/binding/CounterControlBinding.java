/*
 * Holds direct references to the ten views of a counter control row, plus a favorite flag and a
 * quantity that a subclass stores and binds through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.util.customView.NumericTextView;

public abstract class CounterControlBinding extends ViewDataBinding  {

    // views
    public final ImageButton backButton;

    public final ImageView badge;

    public final NumericTextView counter;

    public final ImageButton forwardButton;

    public final TextView noteText;

    public final ProgressBar progressBar;

    public final LinearLayout rootLayout;

    public final TextView subtitleText;

    public final ImageView thumbnail;

    public final TextView titleText;

    // variables
    public Boolean favorite;
    /**
     * Because this is a primitive int, it starts at 0 until setQuantity is called.
     */
    public int quantity;

    /**
     * The parameter is a Boolean rather than a boolean, so null is a possible value that an
     * implementation has to allow for.
     */
    public abstract void setFavorite(final Boolean favorite);
    /**
     * An int cannot be null, so an implementation only has to handle the numeric range, including
     * zero and negative values.
     */
    public abstract void setQuantity(final int quantity);

    public CounterControlBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout rootLayout, final TextView titleText, final ImageButton backButton, final NumericTextView counter, final ImageButton forwardButton, final TextView subtitleText, final TextView noteText, final ImageView thumbnail, final ImageView badge, final ProgressBar progressBar) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields. Java requires
        // super to run first, so the final view fields are assigned after it.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.backButton = backButton;
        this.counter = counter;
        this.forwardButton = forwardButton;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.progressBar = progressBar;
    }
}
