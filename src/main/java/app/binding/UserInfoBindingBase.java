/*
 * Holds a user name, a round user icon from CircleImageView and a language text view for
 * subclasses. No fields are observed, since 0 goes to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserInfoBindingBase extends ViewDataBinding {
    public final TextView language;
    public final CircleImageView userIcon;
    public final TextView userName;

    public UserInfoBindingBase(DataBindingComponent bindingComponent, View view, TextView userName, CircleImageView userIcon, TextView language) {
        super(bindingComponent, view, 0);
        this.userName = userName;
        this.userIcon = userIcon;
        this.language = language;
    }
}
