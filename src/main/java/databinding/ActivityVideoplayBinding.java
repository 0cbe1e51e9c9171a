/*
 * Binds the activity_videoplay layout to typed fields for its player view and progress bar, with
 * no data variables. The view constructor has mapBindings walk the inflated tree and put each view
 * whose id is in sViewsWithIds into the array slot given there. The private constructor then casts
 * slots 2 and 3 into the fields and marks everything dirty. dirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * binding's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.media3.ui.PlayerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_videoplay: the video player screen's player view and the progress shown until
 * the video is ready
 */
public class ActivityVideoplayBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots start at 1 because mapBindings puts the root view in slot 0, and the array size 4
        // passed below must stay one more than the largest slot here, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_container, 1);
        sViewsWithIds.put(R.id.exoplayerview_activity_video, 2);
        sViewsWithIds.put(R.id.progress, 3);
    }

    @NonNull
    public final PlayerView exoplayerviewActivityVideo;
    @NonNull
    public final ProgressBar progress;

    /**
     * Starting at -1 sets every bit, so the binding counts as pending from creation until the
     * first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityVideoplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityVideoplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings finds slot 1, the player container, but no field keeps it; only slots 2 and
        // 3 are cast and stored.
        this(bindingComponent, root, (PlayerView) bindings[2], (ProgressBar) bindings[3]);
        // Clearing the tag the inflater left on the root and then calling setRootTag ties the root
        // view to this binding, so DataBindingUtil.getBinding on that view returns this object.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivityVideoplayBinding(DataBindingComponent bindingComponent, View root, PlayerView exoplayerviewActivityVideo,
            ProgressBar progress) {
        super(bindingComponent, root, 0);
        this.exoplayerviewActivityVideo = exoplayerviewActivityVideo;
        this.progress = progress;
    }

    @NonNull
    public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_videoplay, root, attachToRoot);
    }

    @NonNull
    public static ActivityVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_videoplay, null, false);
    }

    @NonNull
    public static ActivityVideoplayBinding bind(@NonNull View view) {
        return new ActivityVideoplayBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings until executeBindings
            // resets it to 0.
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
        // The layout declares no variables, so every variable id is rejected with false.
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
