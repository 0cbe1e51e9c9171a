/*
 * Binds the correction screen layout to typed fields for its toolbar, audio, image and video
 * areas, the correction list, the comment field and two progress bars, with no bound variables.
 * mapBindings puts the root at slot 0 and each of the nineteen ids in viewsWithIds at its slot of
 * a twenty-slot array. The private constructor then casts thirteen of those slots and passes them
 * to the field constructor. dirtyFlags starts fully set, is reset to 1 by invalidateAll and is
 * cleared by executeBindings, all under the binding's lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_correction: the correction screen: its toolbar, the question's audio, image and video, the lines to correct and the comment.
 */
public class CorrectionBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // mapBindings finds slots 1, 3, 4, 14, 15 and 17, but no field keeps them. The array size
        // of 20 below has to stay above the largest slot, 19.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.contentFrame, 3);
        viewsWithIds.put(R.id.scrollView, 4);
        viewsWithIds.put(R.id.audioLayout, 5);
        viewsWithIds.put(R.id.audioProgress, 6);
        viewsWithIds.put(R.id.speakerImage, 7);
        viewsWithIds.put(R.id.remainTimeTextView, 8);
        viewsWithIds.put(R.id.audioButton, 9);
        viewsWithIds.put(R.id.imageLayout, 10);
        viewsWithIds.put(R.id.imageView, 11);
        viewsWithIds.put(R.id.videoLayout, 12);
        viewsWithIds.put(R.id.videoThumbnailView, 13);
        viewsWithIds.put(R.id.correctionIcon, 14);
        viewsWithIds.put(R.id.questionTextLabel, 15);
        viewsWithIds.put(R.id.recyclerView, 16);
        viewsWithIds.put(R.id.questionText, 17);
        viewsWithIds.put(R.id.commentText, 18);
        viewsWithIds.put(R.id.progress, 19);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout audioLayout;
    @NonNull
    public final ImageView audioButton;
    @NonNull
    public final FrameLayout imageLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout videoLayout;
    @NonNull
    public final ImageView videoThumbnailView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText commentText;
    @NonNull
    public final ProgressBar audioProgress;
    @NonNull
    public final TextView remainTimeTextView;
    @NonNull
    public final ImageView speakerImage;
    @NonNull
    public final ProgressBar progress;

    /**
     * With -1 every bit is set, so the binding reports pending work from creation until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public CorrectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewsWithIds));
    }

    private CorrectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 and 12 are cast to ShimmerFrameLayout, so those views must be of that type in
        // the layout or construction throws ClassCastException. They fit the FrameLayout fields
        // because ShimmerFrameLayout extends FrameLayout. The arguments follow the parameter order
        // below, which starts with the audio layout, not the slot or field order. A new view
        // therefore needs matching changes in the cast list, the parameter list and the
        // assignments.
        this(bindingComponent, root, (RelativeLayout) bindings[5], (ImageView) bindings[9], (ProgressBar) bindings[6],
                (EditText) bindings[18], (RecyclerView) bindings[16], (ShimmerFrameLayout) bindings[10],
                (ProgressBar) bindings[19], (TextView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[11],
                (Toolbar) bindings[2], (ShimmerFrameLayout) bindings[12], (ImageView) bindings[13]);
        // Clearing the inflater's tag on the root before setRootTag lets
        // DataBindingUtil.getBinding on this root return this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public CorrectionBinding(DataBindingComponent bindingComponent, View root, RelativeLayout audioLayout, ImageView audioButton,
            ProgressBar audioProgress, EditText commentText, RecyclerView recyclerView, ShimmerFrameLayout imageLayout,
            ProgressBar progress, TextView remainTimeTextView, ImageView speakerImage, ImageView imageView, Toolbar toolbar,
            ShimmerFrameLayout videoLayout, ImageView videoThumbnailView) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.audioLayout = audioLayout;
        this.audioButton = audioButton;
        this.imageLayout = imageLayout;
        this.imageView = imageView;
        this.videoLayout = videoLayout;
        this.videoThumbnailView = videoThumbnailView;
        this.recyclerView = recyclerView;
        this.commentText = commentText;
        this.audioProgress = audioProgress;
        this.remainTimeTextView = remainTimeTextView;
        this.speakerImage = speakerImage;
        this.progress = progress;
    }

    @NonNull
    public static CorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_correction, root, attachToRoot);
    }

    @NonNull
    public static CorrectionBinding bind(@NonNull View view) {
        return new CorrectionBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings, and requestRebind below
            // schedules the executeBindings that clears it.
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
        // The layout has no variables, so every id is rejected with false.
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
