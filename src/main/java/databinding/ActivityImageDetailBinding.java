/*
 * Binding of the image detail screen. mapBindings fills a six-slot array from viewsWithIds: root
 * 0, toolbar 1, container 2, image 3, progress spinner 4 and edit button 5. The private
 * constructor casts each slot into the public constructor, whose parameters come in name order
 * rather than slot order. inflate goes through DataBindingUtil by layout id, while bind maps an
 * inflated view itself. There are no variables, so rebinds only toggle dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_image_detail: the image detail screen: its toolbar, the image in its container, the loading spinner and the edit button.
 */
public class ActivityImageDetailBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarImageDetail, 1);
        viewsWithIds.put(R.id.containerLayout, 2);
        viewsWithIds.put(R.id.image, 3);
        viewsWithIds.put(R.id.progress, 4);
        viewsWithIds.put(R.id.editProfileImageButton, 5);
    }

    @NonNull
    public final Toolbar toolbarImageDetail;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout editProfileImageButton;

    /**
     * -1 sets every bit, so hasPendingBindings is true until executeBindings first clears it.
     */
    public long dirtyFlags = -1L;

    public ActivityImageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root and 1 to 5 come from viewsWithIds; a view whose id is missing
        // from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private ActivityImageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as 2 container, 5 edit button, 3 image, 4 progress and 1
        // toolbar. Changing a slot number in viewsWithIds needs the same change here, or a cast
        // picks the wrong view or throws ClassCastException.
        this(bindingComponent, root, (FrameLayout) bindings[2], (FrameLayout) bindings[5], (ImageView) bindings[3], (ProgressBar) bindings[4], (Toolbar) bindings[1]);
        // Drops the layout tag of the inflated root so that setRootTag can store this binding
        // there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public ActivityImageDetailBinding(DataBindingComponent bindingComponent, View root, FrameLayout containerLayout, FrameLayout editProfileImageButton, ImageView image, ProgressBar progress, Toolbar toolbarImageDetail) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.editProfileImageButton = editProfileImageButton;
        this.image = image;
        this.progress = progress;
        this.toolbarImageDetail = toolbarImageDetail;
    }

    @NonNull
    public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with attachToRoot false: the root comes back unattached, with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_detail, root, attachToRoot);
    }

    @NonNull
    public static ActivityImageDetailBinding bind(@NonNull View view) {
        return new ActivityImageDetailBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
