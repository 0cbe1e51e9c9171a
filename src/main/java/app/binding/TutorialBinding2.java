/*
 * Passes five views to TutorialPageBinding: two page-number TextViews, back and next Buttons, and
 * an ImageView. It adds only a one-bit dirty flag and no variables. invalidateAll sets the flag to
 * 0x1 and requests a rebind. executeBindings clears it without writing to any view, and
 * hasPendingBindings reports whether it is set, all under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class TutorialBinding2 extends TutorialPageBinding {
    /**
     * Nine ids take slots 1 to 9 in listed order, from image_bottom_guide to tutorial_next.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.image_bottom_guide, 1);
        sViewsWithIds.put(R.id.tutorial_image, 2);
        sViewsWithIds.put(R.id.tutorial_number, 3);
        sViewsWithIds.put(R.id.slash, 4);
        sViewsWithIds.put(R.id.last_page_num, 5);
        sViewsWithIds.put(R.id.current_page_num, 6);
        sViewsWithIds.put(R.id.text_view, 7);
        sViewsWithIds.put(R.id.tutorial_back, 8);
        sViewsWithIds.put(R.id.tutorial_next, 9);
    }

    public TutorialBinding2(DataBindingComponent bindingComponent, View view, TextView currentPageNum, TextView lastPageNum, Button tutorialBack, ImageView tutorialImage, Button tutorialNext) {
        super(bindingComponent, view, currentPageNum, lastPageNum, tutorialBack, tutorialImage, tutorialNext);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; the text and visibility of the page views are not changed
            // here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
