/*
 * Wires a question-compose screen into Android data binding. A static table maps eleven included
 * row layouts and four view ids to slot indexes, and the constructor passes the views to the base
 * class. Each binding lifecycle method first handles this binding's own dirty flags under its
 * lock, then makes the same call on each of the eleven included bindings. The binding declares no
 * variables, so its executeBindings only clears its flags and runs the included bindings.
 * invalidateAll marks everything dirty and then requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.MaskLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Composes eleven included row layouts at slots 2 to 12 plus four views at slots 13 to 16; 17
 * slots in total.
 */
public final class QuestionComposeBinding3 extends MainScreenBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    /**
     * Sized 17 so slot indexes 0 to 16 fit; the first argument of setIncludes, 1, places the
     * eleven includes under the view at slot 1.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(17);
    /**
     * Maps a view id to its slot, so a view found by id lands at the index the base class expects.
     */
    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // The names, slots and layout ids are parallel arrays; an entry at one index must line up
        // across all three.
        includes.setIncludes(1, new String[] {"question_compose_row_0_tutorial", "question_compose_row_1_what", "question_compose_row_2_which", "question_compose_row_8_diary", "question_compose_row_3_mean", "question_compose_row_4_how", "question_compose_row_5_example", "question_compose_pronunciation_row_2_sound", "question_compose_pronunciation_row_1_which", "question_compose_row_7_country", "question_compose_row_6_free"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[] {R.layout.question_compose_row_0_tutorial, R.layout.question_compose_row_1_what, R.layout.question_compose_row_2_which, R.layout.question_compose_row_8_diary, R.layout.question_compose_row_3_mean, R.layout.question_compose_row_4_how, R.layout.question_compose_row_5_example, R.layout.question_compose_pronunciation_row_2_sound, R.layout.question_compose_pronunciation_row_1_which, R.layout.question_compose_row_7_country, R.layout.question_compose_row_6_free});
        // Slots 13 to 16 follow the last include at 12; reusing an index from 2 to 12 would give
        // two views the same slot.
        idIndexes.put(R.id.scrollView, 13);
        idIndexes.put(R.id.section_language_question, 14);
        idIndexes.put(R.id.section_pronunciation_question, 15);
        idIndexes.put(R.id.section_country_question, 16);
    }

    /**
     * Arguments go to the base class unchanged and in the same order, so each view or included
     * binding must sit in the position the base constructor expects.
     */
    public QuestionComposeBinding3(DataBindingComponent bindingComponent, View root, MaskLayout scrollView4, FrameLayoutBinding bindView5, FrameBaseBinding bindView6, FrameOnlyBinding2 addOnBody, FrameBinding updateIcon, FrameBaseBinding2 addOnFooter, FrameOnlyBinding hideSide, FrameBinding2 addOnSide, FrameLayoutBase hideHeader, ImageFrameBindingBase showMask, DividerFrameBinding addOnScroll, AbstractContainerBinding addOnEngagement) {
        super(bindingComponent, root, scrollView4, bindView5, bindView6, addOnBody, updateIcon, addOnFooter, hideSide, addOnSide, hideHeader, showMask, addOnScroll, addOnEngagement);
    }

    /**
     * Clears its own flags, then has each included binding run its pending bind.
     */
    @Override
    public final void executeBindings() {
        // Flags are read and written only under this object's lock in this class, so clearing here
        // cannot interleave with invalidateAll or onFieldChange.
        synchronized(this) {
            // Clearing comes before the included bindings run, so a field change raised while they
            // bind sets a flag again instead of being wiped.
            dirtyFlags = 0;
        }
        footerButtons.executePendingBindings();
        actionsView.executePendingBindings();
        tabView.executePendingBindings();
        bodyView.executePendingBindings();
        iconView.executePendingBindings();
        sideView.executePendingBindings();
        footerView.executePendingBindings();
        listView.executePendingBindings();
        cardView.executePendingBindings();
        headerView.executePendingBindings();
        bannerView.executePendingBindings();
    }

    /**
     * Pending if this binding or any included binding is dirty; the checks stop at the first true.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are checked under the lock; the included bindings are
        // queried after it is released.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerButtons.hasPendingBindings()) {
            return true;
        }
        if (actionsView.hasPendingBindings()) {
            return true;
        }
        if (tabView.hasPendingBindings()) {
            return true;
        }
        if (bodyView.hasPendingBindings()) {
            return true;
        }
        if (iconView.hasPendingBindings()) {
            return true;
        }
        if (sideView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (listView.hasPendingBindings()) {
            return true;
        }
        if (cardView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (bannerView.hasPendingBindings()) {
            return true;
        }
        // Reached only when the own flags are zero and all eleven included bindings report nothing
        // pending.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Flag 8192 is the "all" bit; each included binding is also invalidated before n().
            dirtyFlags = 8192L;
        }
        // The included bindings keep their own flags, so each must be invalidated as well, or it
        // would skip its rebind.
        footerButtons.invalidateAll();
        actionsView.invalidateAll();
        tabView.invalidateAll();
        bodyView.invalidateAll();
        iconView.invalidateAll();
        sideView.invalidateAll();
        footerView.invalidateAll();
        listView.invalidateAll();
        cardView.invalidateAll();
        headerView.invalidateAll();
        bannerView.invalidateAll();
        // Called last, so the rebind sees this binding's flag and the included bindings' flags
        // already set.
        requestRebind();
    }

    /**
     * Only field 0 is observed, and a change to it sets flag 1; other ids report no change.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        // The cast runs before the id test, whatever fieldId is.
        FrameBinding2 changed = (FrameBinding2) value;
        if (fieldId == 0) {
            synchronized(this) {
                // ORed in so earlier bits stay set: with 8192 pending, the flags become 8193.
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The lifecycle owner is passed down so included bindings observe the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The base class gets the owner first, then each included binding gets the same owner.
        super.setLifecycleOwner(owner);
        footerButtons.setLifecycleOwner(owner);
        actionsView.setLifecycleOwner(owner);
        tabView.setLifecycleOwner(owner);
        bodyView.setLifecycleOwner(owner);
        iconView.setLifecycleOwner(owner);
        sideView.setLifecycleOwner(owner);
        footerView.setLifecycleOwner(owner);
        listView.setLifecycleOwner(owner);
        cardView.setLifecycleOwner(owner);
        headerView.setLifecycleOwner(owner);
        bannerView.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is refused, and false tells the caller it was not
        // handled.
        return false;
    }
}
