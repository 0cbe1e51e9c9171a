/*
 * Holds one follower row's views and the FollowEntity that the row shows. setFollow stores the
 * entity, sets bit 0 of the dirty flags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and, if bit 0 was set and an entity is present, writes the
 * entity's name into the name view. The icon and the follow button are never written by
 * executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.UserNameTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.bratetra.alrovio.data.entity.FollowEntity;

/**
 * Binding of item_live_stream_follow: a follower row: the user's icon and name, and the follow button.
 */
public class ItemLiveStreamFollowBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The container has no id entry; it is the root, so it fills slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.follow_icon, 3);
    }

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatImageView followIcon;
    @NonNull
    public final CircleImageView icon;
    @NonNull
    public final UserNameTextView name;

    /** The follower shown by the row; its name goes in name when the bindings run. */
    @Nullable
    protected FollowEntity mFollow;

    /**
     * Starts at -1 so bit 0 is set; the constructor's invalidateAll then sets it to exactly 1, and
     * the first pass finds no follow yet, so name keeps its inflated text.
     */
    public long dirtyFlags = -1L;

    public ItemLiveStreamFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemLiveStreamFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container comes from slot 0 (the root), followIcon from 3, icon from 1 and name from 2.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3],
                (CircleImageView) bindings[1], (UserNameTextView) bindings[2]);
        root.setTag(null);
        // The root carries this binding once its layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    public ItemLiveStreamFollowBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
            AppCompatImageView followIcon, CircleImageView icon, UserNameTextView name) {
        super(bindingComponent, root, 0);
        this.container = container;
        this.followIcon = followIcon;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static ItemLiveStreamFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_live_stream_follow, root, attachToRoot);
    }

    @NonNull
    public static ItemLiveStreamFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_live_stream_follow, null, false);
    }

    @NonNull
    public static ItemLiveStreamFollowBinding bind(@NonNull View view) {
        return new ItemLiveStreamFollowBinding(DataBindingUtil.getDefaultComponent(), view);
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

    public void setFollow(@Nullable FollowEntity follow) {
        // The field is written before the lock; the lock guards only the flags.
        this.mFollow = follow;
        synchronized (this) {
            // OR keeps any other bits that are set; since only bit 0 is used, the flags become 1.
            dirtyFlags |= 1L;
        }
        // The name is written on the next pass, not immediately.
        requestRebind();
    }

    @Nullable
    public FollowEntity getFollow() {
        return mFollow;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so setFollow is the only way to set the follow.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // FollowEntity is not observed, so changes inside it are not picked up until setFollow or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setFollow that races this
            // pass sets bit 0 again and triggers another pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // With no follow, name keeps its previous text; for example, after setFollow(a) and then
        // setFollow(null), the row still shows a's name.
        if ((flags & 1L) != 0 && mFollow != null) {
            name.setText(mFollow.getName());
        }
    }
}
