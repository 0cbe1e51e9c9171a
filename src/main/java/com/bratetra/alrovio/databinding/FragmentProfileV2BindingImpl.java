/*
 * Binds the profile screen's view tree. At construction it scans the inflated root once and
 * collects 74 views and one nested layout binding into an array addressed by slot index. It then
 * hands them to the parent type's fields by slot. Beyond that lookup, its only binding work is
 * forwarding invalidation, pending checks, the lifecycle owner and execution to inquiry, the
 * included layout_mail_to_support binding. One long, mDirtyFlags, guarded by synchronized(this),
 * records what changed: onFieldChange and invalidateAll set it and executeBindings clears it, so
 * the constructor must end with invalidateAll for the first pass to run.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class FragmentProfileV2BindingImpl extends FragmentProfileV2Binding {

    /**
     * Describes the nested layouts of a layout with 74 binding slots: which slot hosts each
     * include, and which slot receives the include's own binding object.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 74 is the size of the bindings array and must exceed the highest slot used below, 73.
        // Adding a view means raising it both here and in the mapBindings call in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(74);
        // Inside the view at slot 1, layout_mail_to_support is bound and its binding is stored at
        // slot 4, which the constructor later casts to LayoutMailToSupportBinding.
        sIncludes.setIncludes(1,
            new String[] {"layout_mail_to_support"},
            new int[] {4},
            new int[] {com.bratetra.alrovio.R.layout.layout_mail_to_support});
        // Maps each view id to its slot in the bindings array, and mapBindings finds views by
        // these ids. Slots 0, 1 and 2 have no entry here, so they are located by their layout tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        // The constructor indexes by these slot numbers. For example, userName goes to slot 11,
        // and bindings[11] is the TextView passed second to last to the parent constructor.
        // Changing a number here without changing the matching cast hands the wrong view to that
        // field or throws ClassCastException.
        sViewsWithIds.put(com.bratetra.alrovio.R.id.symbol, 3);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.toolbar_profile, 5);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.swipeLayout, 6);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.bottom_shadow_container, 7);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.header_container, 8);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.profileImage, 9);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.edit_profile_button, 10);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.userName, 11);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_premium, 12);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.trek_teacher_icon, 13);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.progress_profile_image, 14);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.user_points_container, 15);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_quick_point, 16);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_info_container, 17);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_info_own_container, 18);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_icon, 19);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_quick_point_level_own, 20);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_level_own, 21);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_own, 22);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_level_bar, 23);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.total_quick_point_container, 24);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.total_quick_points, 25);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_top_percentage_container, 26);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quick_point_top_percentage, 27);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_quality_point, 28);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.quality_point_recycler_view, 29);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.card_item_container, 30);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.submitted_problems, 31);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_submitted_problems, 32);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_trek_problem, 33);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.count_submitted_problems, 34);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.questions_answers_container, 35);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.questions_container, 36);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_questions, 37);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_questions, 38);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.count_questions, 39);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.answers_container, 40);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_answers, 41);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_answers, 42);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.count_answers, 43);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.featured_answer_container, 44);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_featured_answer, 45);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_featured_answer, 46);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.count_featured_answer, 47);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.like_container, 48);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_like, 49);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_like, 50);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.count_like, 51);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.bookmark_container, 52);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.label_bookmark, 53);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.icon_bookmark, 54);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.count_bookmark, 55);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.ic_gl_ico_native, 56);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.common_native_language, 57);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.nativeLanguageRecyclerView, 58);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.ic_gl_ico_study, 59);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.profile_label_learning_language, 60);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.ixbeVoRecyclerView, 61);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.ic_earth, 62);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.profile_label_nationality, 63);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.countryArea, 64);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.country, 65);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.profile_label_interest_country, 66);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.interested_country_area, 67);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.interested_country_recycler_view, 68);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.common_self_introduction, 69);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.nativeLanguagesArea, 70);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.introduce, 71);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.hBorder, 72);
        sViewsWithIds.put(com.bratetra.alrovio.R.id.progress_container, 73);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Slots 1 and 2 are kept in this class rather than the parent. Slot 1 is the view that hosts
     * the included layout.
     */
    private final RelativeLayout mboundView1;
    private final LinearLayout mboundView2;

    /**
     * mapBindings walks the existing root's view tree and fills a 74-element array using the id
     * map and include table. The private constructor then unpacks that array.
     */
    public FragmentProfileV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    private FragmentProfileV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one is the included binding,
        // which is local field 0 in onFieldChange. The remaining arguments must follow the parent
        // constructor's parameter order exactly, and each cast must match the real type of the
        // view at that slot.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[65]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.view.View) bindings[72]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.shamanland.fonticon.FontIconView) bindings[62]
            , (com.shamanland.fonticon.FontIconView) bindings[56]
            , (com.shamanland.fonticon.FontIconView) bindings[59]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[33]
            , (LayoutMailToSupportBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[67]
            , (androidx.recyclerview.widget.RecyclerView) bindings[68]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.LinearLayout) bindings[70]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[63]
            , (android.widget.FrameLayout) bindings[73]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.bratetra.alrovio.util.customView.ScrollableRefreshLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that were used to find the id-less views stops them being read as
        // binding tags later. setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Must run last. It replaces the all-ones initial value of mDirtyFlags with 0x2 and
        // schedules the first execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 (0x2) is set, which marks a full rebind. Flag 0 for inquiry stays
                // clear because the include is invalidated directly just after.
                mDirtyFlags = 0x2L;
        }
        inquiry.invalidateAll();
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means work is pending, for example 0x2 after invalidateAll or 0x1
            // after the include reports a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending for this binding as well, so a zero flag set can
        // still return true.
        if (inquiry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that lifecycle-aware values inside the include observe the same owner as
        // this binding.
        inquiry.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Called when observed local field localFieldId reports a property change. Field 0, the
     * include, is the only one, so any other id returns false and triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInquiry((LayoutMailToSupportBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id data binding uses for a change to all properties, sets flag 0 and
     * returns true, which tells the caller a rebind is needed. Any other fieldId leaves the flags
     * unchanged and returns false.
     */
    private boolean onChangeInquiry(LayoutMailToSupportBinding Inquiry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The OR keeps flags already set: 0x2 from invalidateAll becomes 0x3 here,
                        // and executeBindings later clears both.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so a change reported
            // while the include executes sets a fresh flag and is handled on the next pass instead
            // of being wiped. No flag is read, because all the binding work belongs to the
            // include.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(inquiry);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inquiry
        flag 1 (0x2L): null
    flag mapping end*/
}
