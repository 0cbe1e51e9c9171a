package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.z_2;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.MaskLayout;
import app.state.c0_2;
import u5.c_2;

/**
 * Composes eleven included row layouts at slots 2 to 12 plus four views at slots 13 to 16; 17
 * slots in total.
 */
public final class QuestionComposeBinding3 extends MainScreenBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final c0_2 includes = new c0_2(17);
    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // The names, slots and layout ids are parallel arrays; an entry at one index must line up
        // across all three.
        includes.O(1, new String[] {"question_compose_row_0_tutorial", "question_compose_row_1_what", "question_compose_row_2_which", "question_compose_row_8_diary", "question_compose_row_3_mean", "question_compose_row_4_how", "question_compose_row_5_example", "question_compose_pronunciation_row_2_sound", "question_compose_pronunciation_row_1_which", "question_compose_row_7_country", "question_compose_row_6_free"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
                new int[] {R.layout.question_compose_row_0_tutorial, R.layout.question_compose_row_1_what, R.layout.question_compose_row_2_which, R.layout.question_compose_row_8_diary, R.layout.question_compose_row_3_mean, R.layout.question_compose_row_4_how, R.layout.question_compose_row_5_example, R.layout.question_compose_pronunciation_row_2_sound, R.layout.question_compose_pronunciation_row_1_which, R.layout.question_compose_row_7_country, R.layout.question_compose_row_6_free});
        idIndexes.put(R.DetailIds.scrollView, 13);
        idIndexes.put(R.DetailIds.section_language_question, 14);
        idIndexes.put(R.DetailIds.section_pronunciation_question, 15);
        idIndexes.put(R.DetailIds.section_country_question, 16);
    }

    public QuestionComposeBinding3(c_2 bindingComponent, View root, MaskLayout scrollView4, FrameLayoutBinding bindView5, FrameBaseBinding bindView6, FrameOnlyBinding2 addOnBody, FrameBinding updateIcon, FrameBaseBinding2 addOnFooter, FrameOnlyBinding hideSide, FrameBinding2 addOnSide, FrameLayoutBase hideHeader, ImageFrameBindingBase showMask, DividerFrameBinding addOnScroll, AbstractContainerBinding addOnEngagement) {
        super(bindingComponent, root, scrollView4, bindView5, bindView6, addOnBody, updateIcon, addOnFooter, hideSide, addOnSide, hideHeader, showMask, addOnScroll, addOnEngagement);
    }

    /**
     * Clears its own flags, then has each included binding run its pending bind.
     */
    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        footerButtons.c();
        actionsView.c();
        tabView.c();
        bodyView.c();
        iconView.c();
        sideView.c();
        footerView.c();
        listView.c();
        cardView.c();
        headerView.c();
        bannerView.c();
    }

    /**
     * Pending if this binding or any included binding is dirty; the checks stop at the first true.
     */
    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footerButtons.g()) {
            return true;
        }
        if (actionsView.g()) {
            return true;
        }
        if (tabView.g()) {
            return true;
        }
        if (bodyView.g()) {
            return true;
        }
        if (iconView.g()) {
            return true;
        }
        if (sideView.g()) {
            return true;
        }
        if (footerView.g()) {
            return true;
        }
        if (listView.g()) {
            return true;
        }
        if (cardView.g()) {
            return true;
        }
        if (headerView.g()) {
            return true;
        }
        if (bannerView.g()) {
            return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized(this) {
            // Flag 8192 is the "all" bit; each included binding is also invalidated before n().
            dirtyFlags = 8192L;
        }
        footerButtons.i();
        actionsView.i();
        tabView.i();
        bodyView.i();
        iconView.i();
        sideView.i();
        footerView.i();
        listView.i();
        cardView.i();
        headerView.i();
        bannerView.i();
        n();
    }

    /**
     * Only field 0 is observed, and a change to it sets flag 1; other ids report no change.
     */
    @Override
    public final boolean l(int fieldId, Object value) {
        FrameBinding2 changed = (FrameBinding2) value;
        if (fieldId == 0) {
            synchronized(this) {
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
    public final void p(z_2 owner) {
        super.p(owner);
        footerButtons.p(owner);
        actionsView.p(owner);
        tabView.p(owner);
        bodyView.p(owner);
        iconView.p(owner);
        sideView.p(owner);
        footerView.p(owner);
        listView.p(owner);
        cardView.p(owner);
        headerView.p(owner);
        bannerView.p(owner);
    }
}
