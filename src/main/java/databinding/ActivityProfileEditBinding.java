/*
 * Binds the profile editor layout and keeps its root, save button, interested-country fragment
 * container, scroll view and toolbar. The root-taking constructor looks each view up with
 * findViewById, casting the root itself to LinearLayout, and hands them to the full constructor,
 * which stores them. It then tags the root and schedules the first rebind. No variable or observed
 * field exists, so a rebind only clears the dirty flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_profile_edit: the profile editor, a toolbar with the save button over the
 * scrolled containers of the editor's six fragments.
 */
public class ActivityProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final FrameLayout fragmentContainerInterestedCountry;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Toolbar toolbar;

    public long dirtyFlags = -1L;

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.save_button, 2);
        viewsWithIds.put(R.id.toolbar_title, 3);
        viewsWithIds.put(R.id.scroll_view, 4);
        viewsWithIds.put(R.id.fragment_containers, 5);
        viewsWithIds.put(R.id.fragment_container_header, 6);
        viewsWithIds.put(R.id.fragment_container_native_languages, 7);
        viewsWithIds.put(R.id.fragment_container_study_languages, 8);
        viewsWithIds.put(R.id.fragment_container_your_country, 9);
        viewsWithIds.put(R.id.fragment_container_interested_country, 10);
        // Eleven ids take slots 1 to 11, with slot 0 left for the root.
        viewsWithIds.put(R.id.fragment_container_self_introduction, 11);
    }

    public ActivityProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Each lookup
        // returns null for an absent id, and that null is stored in the matching field.
        this(bindingComponent, root, (LinearLayout) root, root.findViewById(R.id.save_button),
                root.findViewById(R.id.fragment_container_interested_country), root.findViewById(R.id.scroll_view),
                root.findViewById(R.id.toolbar));
        // Stores this binding on the root so it can be read back from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the given views as they are, without lookup or checks; the root-taking constructor
     * adds tagging and the first rebind.
     */
    public ActivityProfileEditBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, Button saveButton,
            FrameLayout fragmentContainerInterestedCountry, NestedScrollView scrollView, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.fragmentContainerInterestedCountry = fragmentContainerInterestedCountry;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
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
        // Every variable id is refused, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
