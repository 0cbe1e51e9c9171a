/*
 * Binds one sticker cell: the root FrameLayout and the sticker ImageView inside it. mapBindings
 * fills a two-slot array. The private constructor passes slots 1 and 0 to the public constructor,
 * then tags the root and invalidates the binding. There are no variables, so a rebind only clears
 * the flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of sticker_item_recycler_row: one sticker cell of the sticker menu
 */
public class StickerItemRecyclerRowBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root is the sticker container (slot 0), as the app's mapper binds this row.
        sViewsWithIds.put(R.id.chat_iv_sticker, 1);
    }

    @NonNull
    public final FrameLayout stickerContainer;
    @NonNull
    public final ImageView chatIvSticker;

    public long dirtyFlags = -1L;

    public StickerItemRecyclerRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for the image, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StickerItemRecyclerRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so the root view must be a FrameLayout or this cast fails.
        this(bindingComponent, root, (ImageView) bindings[1], (FrameLayout) bindings[0]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The app's mapper's constructor: the sticker image (slot 1) and the root container (slot 0). */
    public StickerItemRecyclerRowBinding(DataBindingComponent bindingComponent, View root, ImageView chatIvSticker,
            FrameLayout stickerContainer) {
        // This constructor only stores the views. Clearing and setting the root tag and calling
        // invalidateAll happen in the private constructor, so a caller that uses this one directly
        // gets a binding that is not stored as the root's tag.
        super(bindingComponent, root, 0);
        this.stickerContainer = stickerContainer;
        this.chatIvSticker = chatIvSticker;
    }

    @NonNull
    public static StickerItemRecyclerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sticker_item_recycler_row, root, attachToRoot);
    }

    @NonNull
    public static StickerItemRecyclerRowBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.sticker_item_recycler_row, null, false);
    }

    @NonNull
    public static StickerItemRecyclerRowBinding bind(@NonNull View view) {
        return new StickerItemRecyclerRowBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 instead of OR-ing is enough, since hasPendingBindings only tests for any
            // nonzero value.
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
            dirtyFlags = 0;
        }
    }
}
