/*
 * Wraps the inflated terms and privacy links and exposes both text views as fields, with no data
 * bound into them. The public two-argument constructor maps the layout, and the private one pulls
 * indices 3 and 1 out of the array. The private one then hands them to a four-argument constructor
 * that takes the views ready-made, and finishes by tagging the root and invalidating. dirtyFlags,
 * under the binding's lock, tracks whether a rebind is still pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of view_terms_and_policy: the terms-of-use and privacy-policy links.
 */
public class TermsAndPolicyBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The app's mapper's slots: the terms at 3, the privacy policy at 1.
        sViewsWithIds.put(R.id.terms_text_view, 3);
        // The privacy link's ID maps to index 1.
        sViewsWithIds.put(R.id.privacy_policy_text_view, 1);
    }

    @NonNull
    public final TextView termsTextView;
    @NonNull
    public final TextView privacyPolicyTextView;

    /**
     * Starts at -1, so the binding is pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public TermsAndPolicyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 gives indices 0 to 3; the terms link's index 3 is the highest, so the length
        // must stay above 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TermsAndPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Delegates first, so the fields are set before the root is tagged; the casts throw if
        // either index holds something other than a TextView.
        this(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[1]);
        root.setTag(null);
        // Stores this binding on the root, where DataBindingUtil looks it up from the view.
        setRootTag(root);
        // Runs only on the mapping path: a binding built through the four-argument constructor
        // keeps dirtyFlags at -1 and schedules nothing.
        invalidateAll();
    }

    public TermsAndPolicyBinding(DataBindingComponent bindingComponent, View root, TextView termsTextView, TextView privacyPolicyTextView) {
        // A binding built this way leaves the root's tags as they were.
        super(bindingComponent, root, 0);
        this.termsTextView = termsTextView;
        this.privacyPolicyTextView = privacyPolicyTextView;
    }

    @NonNull
    public static TermsAndPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this class, so the app's mapper must map view_terms_and_policy to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.view_terms_and_policy, root, attachToRoot);
    }

    @NonNull
    public static TermsAndPolicyBinding bind(@NonNull View view) {
        // Always a new binding, with DataBindingUtil's default component, which may be null.
        return new TermsAndPolicyBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Defers the pass to executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every ID, since the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            dirtyFlags = 0;
        }
    }
}
