/*
 * Holds the views of one liker row, namely the avatar, name and native language, and passes the
 * same three views to the superclass. Views are mapped into a four-slot array (slot 1 the avatar,
 * 2 the name, 3 the native language), and the private constructor passes them to the public one in
 * its parameter order. inflate creates the row with the plain LayoutInflater and binds it
 * afterwards. There are no variables, so the dirty flag only tracks the pass scheduled at
 * construction.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of item_user_feedback: a liker's row: avatar, name and native language.
 * It has no variables or expressions; the views are reached by id.
 * It is the UserInfoBindingBase that the likes/disagrees user list (daltevex.UserAdapter) casts it to.
 */
public class ItemUserFeedbackBinding extends app.binding.UserInfoBindingBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the three ids fill slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.name_text_view, 2);
        sViewsWithIds.put(R.id.native_language, 3);
    }

    @NonNull
    public final TextView nativeLanguage;
    @NonNull
    public final CircleImageView userIcon;
    @NonNull
    public final TextView nameTextView;

    /**
     * Starts at -1 so the row counts as pending until the first pass.
     */
    public long dirtyFlags = -1L;

    public ItemUserFeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemUserFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are nativeLanguage from slot 3, userIcon from slot 1 and nameTextView from
        // slot 2.
        this(bindingComponent, root, (TextView) bindings[3], (CircleImageView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemUserFeedbackBinding(DataBindingComponent bindingComponent, View root, TextView nativeLanguage, CircleImageView userIcon, TextView nameTextView) {
        // The superclass takes the views in a different order: name, icon, language. Both text
        // views are TextView, so swapping them would still compile but would put the wrong text
        // view in each role.
        super(bindingComponent, root, nameTextView, userIcon, nativeLanguage);
        this.nativeLanguage = nativeLanguage;
        this.userIcon = userIcon;
        this.nameTextView = nameTextView;
    }

    @NonNull
    public static ItemUserFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the row's own root, not the parent, is passed
        // to bind.
        View root = inflater.inflate(R.layout.item_user_feedback, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row is inflated without a parent's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFeedbackBinding bind(@NonNull View view) {
        // The view has to come from item_user_feedback so that the slot table matches it.
        return new ItemUserFeedbackBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules a pass that only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until the first executeBindings pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The row declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; the avatar, name and language are not written here.
            dirtyFlags = 0;
        }
    }
}
