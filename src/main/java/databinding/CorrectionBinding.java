package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.audioLayout, 2);
        viewsWithIds.put(R.id.audioButton, 3);
        viewsWithIds.put(R.id.imageLayout, 4);
        viewsWithIds.put(R.id.imageView, 5);
        viewsWithIds.put(R.id.videoLayout, 6);
        viewsWithIds.put(R.id.videoThumbnailView, 7);
        viewsWithIds.put(R.id.recyclerView, 8);
        viewsWithIds.put(R.id.commentText, 9);
        viewsWithIds.put(R.id.audioProgress, 10);
        viewsWithIds.put(R.id.remainTimeTextView, 11);
        viewsWithIds.put(R.id.speakerImage, 12);
        viewsWithIds.put(R.id.progress, 13);
    }

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout audioLayout;
    @NonNull
    public final ImageButton audioButton;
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

    public long dirtyFlags = -1L;

    public CorrectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, viewsWithIds));
    }

    private CorrectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.audioLayout = (FrameLayout) bindings[2];
        this.audioButton = (ImageButton) bindings[3];
        this.imageLayout = (FrameLayout) bindings[4];
        this.imageView = (ImageView) bindings[5];
        this.videoLayout = (FrameLayout) bindings[6];
        this.videoThumbnailView = (ImageView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.commentText = (EditText) bindings[9];
        this.audioProgress = (ProgressBar) bindings[10];
        this.remainTimeTextView = (TextView) bindings[11];
        this.speakerImage = (ImageView) bindings[12];
        this.progress = (ProgressBar) bindings[13];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static CorrectionBinding inflate(@NonNull LayoutInflater inflater) {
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
