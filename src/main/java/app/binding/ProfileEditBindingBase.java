/*
 * Holds the views of a profile edit form for subclasses: name, email, password and confirmation
 * inputs, a gender radio group with two buttons, a country spinner, a submit button, a label, a
 * frame and a constraint group. It registers no observed fields with ViewDataBinding, and
 * layoutVersion is fixed at 0.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBindingBase extends ViewDataBinding {
    public static final int layoutVersion;
    public final EditText confirmInput;
    public final Spinner countrySpinner;
    public final EditText emailInput;
    public final RadioButton femaleButton;
    public final FrameLayout frame;
    public final RadioGroup genderGroup;
    /**
     * A ConstraintLayout Group, which applies one visibility change to every view it references.
     */
    public final Group group;
    public final TextView label;
    public final RadioButton maleButton;
    public final EditText nameInput;
    public final EditText passwordInput;
    public final Button submitButton;

    static {
        layoutVersion = 0;
    }

    /**
     * Each argument lands in the field of the same name. Callers must keep this order, in which
     * the frame comes first and the submit button last.
     */
    public ProfileEditBindingBase(DataBindingComponent bindingComponent, View view, FrameLayout frame, EditText nameInput, RadioGroup genderGroup, RadioButton maleButton, RadioButton femaleButton, TextView label, EditText emailInput, Group group, EditText passwordInput, EditText confirmInput, Spinner countrySpinner, Button submitButton) {
        super(bindingComponent, view, 0);
        this.frame = frame;
        this.nameInput = nameInput;
        this.genderGroup = genderGroup;
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
        this.label = label;
        this.emailInput = emailInput;
        this.group = group;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.countrySpinner = countrySpinner;
        this.submitButton = submitButton;
    }
}
