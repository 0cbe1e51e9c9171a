/*
 * Binds profile_header on top of UserItemBinding2. It hands the superclass the edit text and the
 * round profile image, and keeps those two plus the edit button as fields. Two paths build it. The
 * bindings-array path maps seven ids to slots, takes slots 5, 2 and 7, tags the root and marks the
 * binding dirty. The four-argument path takes the two views from its caller and finds the button
 * by id. Both paths end in the five-argument constructor that calls the superclass.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of profile_header: the profile's header with its action button. It is the user item (name text, round
 * image) that the delete-account dialog's case casts its include of this layout to.
 */
public class ProfileHeaderBinding extends app.binding.UserItemBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 3, 4 and 6 are mapped, so mapBindings finds those views, but no field keeps
        // them.
        sViewsWithIds.put(R.id.profileImageContainer, 1);
        sViewsWithIds.put(R.id.profileImage, 2);
        sViewsWithIds.put(R.id.premium_icon_left, 3);
        sViewsWithIds.put(R.id.premium_icon_right, 4);
        sViewsWithIds.put(R.id.profileEditText, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.editProfileBtn, 7);
    }

    @NonNull
    public final TextView profileEditText;
    @NonNull
    public final CircleImageView profileImage;
    /** The header's edit button (slot 7), which the profile screen listens to. */
    @NonNull
    public final Button actionButton;

    /**
     * Starts at -1. Only the bindings-array path then calls invalidateAll, which sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array path reads the button from slot 7 rather than searching the view tree again.
        this(bindingComponent, root, (TextView) bindings[5], (CircleImageView) bindings[2], (Button) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The app's mapper form: the edit text (slot 5) and the profile image (slot 2). */
    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, TextView profileEditText, CircleImageView profileImage) {
        // findViewById searches root and its descendants. If there is no editProfileBtn under
        // root, the button field is null.
        this(bindingComponent, root, profileEditText, profileImage, (Button) root.findViewById(R.id.editProfileBtn));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, TextView profileEditText, CircleImageView profileImage, Button actionButton) {
        // The superclass receives only the text and the image; the button is kept in this class
        // alone.
        super(bindingComponent, root, profileEditText, profileImage);
        this.profileEditText = profileEditText;
        this.profileImage = profileImage;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_header, root, attachToRoot);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.profile_header, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        // FragmentProfileBinding calls this for its header include, so that header is built by the
        // bindings-array path, not the four-argument form.
        return new ProfileHeaderBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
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
        // Returns false for every id, so setting a variable never reaches the views.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
