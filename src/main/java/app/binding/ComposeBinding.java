/*
 * Base binding for a compose screen that gathers its views and two nested bindings into public
 * final fields for callers to use directly. It binds no data itself, and the constructor only
 * stores the views it is given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bratetra.alrovio.util.customView.FloatingHintView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {

    public static final int sIncludeIndex = 0;

    public final Button sendButton;

    public final TextView titleText;

    public final TextView countText;

    public final TextView errorText;

    public final EditText bodyEditText;

    public final ScrollView scrollView;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final FloatingHintView hintView;

    public final ImageButtonBarBinding suggestionView;

    public final AbstractAudioThumbnailBinding inputView;


    public ComposeBinding(DataBindingComponent bindingComponent, View view, Button button, AbstractAudioThumbnailBinding bottomNavigationInputView, TextView textView, ImageButtonBarBinding imageButtonBarBinding, LinearLayout linearLayout, LinearLayout linearLayout2, FloatingHintView floatingHintView, ScrollView scrollView, LinearLayout linearLayout3, TextView textView2, EditText editText, TextView textView3, LinearLayout linearLayout4) {
        // Passes two as the observed local field count; the class also holds two nested bindings,
        // inputView and suggestionView.
        super(bindingComponent, view, 2);
        // Parameters arrive in a different order from the fields: for example, the second view
        // after the root becomes inputView and the eleventh, editText, becomes bodyEditText, so
        // callers must pass views in parameter order, not field order.
        this.sendButton = button;
        this.titleText = textView;
        this.countText = textView2;
        this.errorText = textView3;
        this.bodyEditText = editText;
        this.scrollView = scrollView;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.contentLayout = linearLayout3;
        this.footerLayout = linearLayout4;
        this.inputView = bottomNavigationInputView;
        this.suggestionView = imageButtonBarBinding;
        this.hintView = floatingHintView;
    }
}
