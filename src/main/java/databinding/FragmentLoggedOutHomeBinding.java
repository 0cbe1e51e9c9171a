/*
 * Collects the logged-out home screen's sign-up forms, header, buttons and sign-in progress bar
 * into final fields, found through mapBindings with ten mapped ids. The view constructor fills an
 * eleven-slot array. The private constructor casts the slots and passes them in field order to the
 * public constructor, then clears and sets the root's binding tag and marks the binding dirty. No
 * layout variables exist, so executeBindings only clears dirtyFlags, which starts at -1 and is set
 * to 1 by invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_logged_out_home: the logged-out home: the sign-up forms and the sign-up, sign-in, e-mail, Facebook and Google buttons and the sign-in progress.
 */
public class FragmentLoggedOutHomeBinding extends ViewDataBinding {
    /**
     * Ten ids take slots 1 through 10; slot 0 is not in the table. The Facebook and Google entries
     * are FrameLayouts, not Buttons, and the private constructor casts them that way.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.sign_up_form, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.email_button, 4);
        sViewsWithIds.put(R.id.sign_in_button, 5);
        sViewsWithIds.put(R.id.sign_up_button, 6);
        sViewsWithIds.put(R.id.facebook_button, 7);
        sViewsWithIds.put(R.id.sign_up_form_for_chinese, 8);
        sViewsWithIds.put(R.id.google_button, 9);
        sViewsWithIds.put(R.id.sign_in_progress, 10);
    }

    @NonNull
    public final FrameLayout facebookButton;
    @NonNull
    public final FrameLayout googleButton;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button emailButton;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final ProgressBar signInProgress;
    @NonNull
    public final LinearLayout signUpForm;
    @NonNull
    public final LinearLayout signUpFormForChinese;
    @NonNull
    public final Button signUpButton;

    /**
     * Starts with every bit set, so the binding reports pending work until its first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public FragmentLoggedOutHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, because the highest index used, sign_in_progress's, is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentLoggedOutHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the public constructor's, not slot order: facebookButton comes
        // from slot 7, googleButton from 9, signInButton from 5 and signUpButton from 6. Adding a
        // view means adding it to sViewsWithIds, to this call and to that constructor, in matching
        // positions.
        this(bindingComponent, root, (FrameLayout) bindings[7], (FrameLayout) bindings[9], (Button) bindings[5], (Button) bindings[4], (FrameLayout) bindings[1], (ProgressBar) bindings[10], (LinearLayout) bindings[2], (LinearLayout) bindings[8], (Button) bindings[6]);
        // Clearing comes before setRootTag, which may store the binding in this same tag.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
        invalidateAll();
    }

    public FragmentLoggedOutHomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout facebookButton, FrameLayout googleButton, Button signInButton, Button emailButton, FrameLayout headerContainer, ProgressBar signInProgress, LinearLayout signUpForm, LinearLayout signUpFormForChinese, Button signUpButton) {
        // 0 watched fields. This constructor only assigns, so root tagging and the first
        // invalidateAll come from the private constructor.
        super(bindingComponent, root, 0);
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.signInButton = signInButton;
        this.emailButton = emailButton;
        this.headerContainer = headerContainer;
        this.signInProgress = signInProgress;
        this.signUpForm = signUpForm;
        this.signUpFormForChinese = signUpFormForChinese;
        this.signUpButton = signUpButton;
    }

    @NonNull
    public static FragmentLoggedOutHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil so the app's mapper builds the binding for
        // fragment_logged_out_home.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_logged_out_home, root, attachToRoot);
    }

    @NonNull
    public static FragmentLoggedOutHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_logged_out_home, null, false);
    }

    @NonNull
    public static FragmentLoggedOutHomeBinding bind(@NonNull View view) {
        // The view must hold the mapped ids, and a view of the wrong type under one of them fails
        // its cast.
        return new FragmentLoggedOutHomeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called outside the lock; executeBindings takes the lock again to clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means construction or an invalidateAll has not yet been followed by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole rebind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
