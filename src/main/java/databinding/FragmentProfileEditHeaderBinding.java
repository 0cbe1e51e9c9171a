/*
 * Ties the header layout's views to the fields of a ProfileEditHeaderBinding. The public
 * constructor has mapBindings fill a seven-slot array from the ids in viewsWithIds. The private
 * constructor casts the slots it needs, and the last constructor passes them to the parent. The
 * layout has no variables, so a bind pass only clears dirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.ProfileEditHeaderBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of fragment_profile_edit_header: the profile editor's header: the divider, the profile image in its container with
 * the upload progress, the name label and the user name field. It is a ProfileEditHeaderBinding, the type the profile editor
 * reads; the image's container is the FrameLayout that holds the image.
 */
public class FragmentProfileEditHeaderBinding extends ProfileEditHeaderBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 2 and 5 are
        // filled, but no field or parent argument is taken from them.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 1);
        viewsWithIds.put(R.id.profileImageContainer, 2);
        viewsWithIds.put(R.id.profileImage, 3);
        viewsWithIds.put(R.id.progress_profile_image, 4);
        viewsWithIds.put(R.id.name_label, 5);
        viewsWithIds.put(R.id.profileEditText, 6);
    }

    @NonNull
    public final View divider;

    /**
     * Starts at -1, with every bit set, so a bind is already reported as pending before the
     * constructor's invalidateAll runs. invalidateAll sets it to 1, and executeBindings sets it
     * back to 0.
     */
    public long dirtyFlags = -1L;

    public FragmentProfileEditHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must exceed the highest index in viewsWithIds, which is 6 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private FragmentProfileEditHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (View) bindings[1], (EditText) bindings[6], (CircleImageView) bindings[3],
                (ProgressBar) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentProfileEditHeaderBinding(DataBindingComponent bindingComponent, View root, View divider,
            EditText profileEditText, CircleImageView profileImage, ProgressBar progressProfileImage) {
        // The container is taken from the image's parent instead of slot 2. The image's direct
        // parent must therefore be a FrameLayout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, profileEditText, profileImage, (FrameLayout) profileImage.getParent(),
                progressProfileImage);
        this.divider = divider;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set first, so hasPendingBindings reports true while the rebind is only
        // scheduled.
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
