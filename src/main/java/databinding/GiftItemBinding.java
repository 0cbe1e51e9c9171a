/*
 * Holds the views of one gift row: its root container, image and price text, which are passed to
 * the superclass and also kept in this class's own fields. mapBindings fills a four-slot array
 * where slot 0 is the root, 1 is the image and 3 is the price. The row has no variables and
 * observes nothing, so the dirty flag only records whether the rebind scheduled at construction
 * has run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.bratetra.alrovio.R;

/**
 * Binding of view_gift_item: a gift in the gift list: its image and price, the whole row being the click target. It is
 * the title/image/layout binding the gift product item reads this layout as.
 */
public class GiftItemBinding extends app.binding.TextImageLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only views whose id is listed here get a slot; the root takes slot 0 from its layout
        // tag, so it needs no entry.
        sViewsWithIds = new SparseIntArray();
        // The root is the gift container (slot 0), as the app's mapper binds this row.
        sViewsWithIds.put(R.id.gift_image, 1);
        sViewsWithIds.put(R.id.price_text, 3);
    }

    @NonNull
    public final ConstraintLayout giftContainer;
    @NonNull
    public final ImageView giftImage;
    @NonNull
    public final TextView priceText;

    /**
     * Starts at -1 so the row counts as pending from creation; invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public GiftItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the highest slot used (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: price from 3, image from 1 and container from 0, in the
        // order the public constructor takes them.
        this(bindingComponent, root, (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        // The root's layout tag is cleared so that setRootTag can attach this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The app's mapper's constructor: the price (slot 3), the image (slot 1) and the root container. */
    public GiftItemBinding(DataBindingComponent bindingComponent, View root, TextView priceText, ImageView giftImage,
            ConstraintLayout giftContainer) {
        // The same three views go to the superclass in the order price, image, container, before
        // this class keeps its own references.
        super(bindingComponent, root, priceText, giftImage, giftContainer);
        this.giftContainer = giftContainer;
        this.giftImage = giftImage;
        this.priceText = priceText;
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate resolves the binding class for this layout id and returns it
        // already bound.
        return DataBindingUtil.inflate(inflater, R.layout.view_gift_item, root, attachToRoot);
    }

    @NonNull
    public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_gift_item, null, false);
    }

    @NonNull
    public static GiftItemBinding bind(@NonNull View view) {
        // The view has to come from view_gift_item so that its ids and root tag match the slot
        // table.
        return new GiftItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules executeBindings; with no expressions, that pass only clears the flag.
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
        // The row declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, because the views carry no bound values to refresh.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
