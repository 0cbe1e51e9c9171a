/*
 * Binding for a post detail screen with a toolbar, audio, image and video containers, a correction
 * list and a comment box. It forwards thirteen views to SearchFragmentBindingBase and keeps a
 * static map from nineteen view ids to slots 1 to 19. No variable or field is observed, so its
 * behaviour reduces to a dirty flag that invalidateAll sets to 1 and executeBindings clears
 * without updating views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class PostDetailBinding extends SearchFragmentBindingBase {
    /**
     * Each id gets a distinct slot, for example audio_container gets 5 and comment_edit_text gets
     * 18; this map assigns nothing to slot 0.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    /**
     * The two ShimmerFrameLayouts, two ProgressBars and four ImageViews share types, so the parent
     * tells them apart by argument position only.
     */
    public PostDetailBinding(DataBindingComponent bindingComponent, View root, RelativeLayout base, ImageView im, ProgressBar progress, EditText editText, RecyclerView recyclerView, ShimmerFrameLayout shimmer, ProgressBar p, TextView text, ImageView backIcon, ImageView image, Toolbar toolBar, ShimmerFrameLayout shimmerContainer, ImageView closeButton) {
        super(bindingComponent, root, base, im, progress, editText, recyclerView, shimmer, p, text, backIcon, image, toolBar, shimmerContainer, closeButton);

    }

    static {
        viewIdToIndex.put(R.id.app_bar, 1);
        viewIdToIndex.put(R.id.toolbar, 2);
        viewIdToIndex.put(R.id.container, 3);
        viewIdToIndex.put(R.id.scroll_view, 4);
        viewIdToIndex.put(R.id.audio_container, 5);
        viewIdToIndex.put(R.id.audio_progress, 6);
        viewIdToIndex.put(R.id.speaker_image, 7);
        viewIdToIndex.put(R.id.remain_time_text_view, 8);
        viewIdToIndex.put(R.id.audio_play_image, 9);
        viewIdToIndex.put(R.id.image_container, 10);
        viewIdToIndex.put(R.id.thumbnail_image, 11);
        viewIdToIndex.put(R.id.video_container, 12);
        viewIdToIndex.put(R.id.video_image, 13);
        viewIdToIndex.put(R.id.video_play_image, 14);
        viewIdToIndex.put(R.id.video_length, 15);
        viewIdToIndex.put(R.id.correction_recycler_view, 16);
        viewIdToIndex.put(R.id.supplement_text_view, 17);
        viewIdToIndex.put(R.id.comment_edit_text, 18);
        viewIdToIndex.put(R.id.progress, 19);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is the whole bind step; no view is updated here.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        // No observable field is registered, so any field change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
