/*
 * Base binding for a language row that stores a FrameLayout and an AppCompatTextView as
 * languageTextView, with zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageItemBinding2 extends ViewDataBinding {

    public final AppCompatTextView languageTextView;

    public final FrameLayout frameLayout;


    public LanguageItemBinding2(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, AppCompatTextView languageTextView) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
        this.languageTextView = languageTextView;
    }
}
