package app.binding;

import android.view.View;

/**
 * Wraps an included row layout; its dirty state and lifecycle are forwarded to the nested
 * contentBinding.
 */
public final class RowFeedQuestionBinding extends ContentBindingBase {

    /**
     * Two slots: 0 is the root, 1 receives the included layout.
     */
    public static final l.c0_2 INCLUDES = new l.c0_2(2);
    public long mDirtyFlags;

    static {
        INCLUDES.O(0, new String[]{"row_feed_question"}, new int[]{1}, new int[]{com.bratetra.alrovio.R.layout.row_feed_question});
    }

    public RowFeedQuestionBinding(u5.c_2 bindingComponent, View root, QuestionDetailBinding2 contentBinding) {
        super(bindingComponent, root, contentBinding);
    }
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested binding is executed after this one's flags are cleared so its own pending
        // changes apply in the same pass.
        this.contentBinding.c();
    }
    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included one is dirty.
        return this.contentBinding.g();
    }
    @Override
    public final void i() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; 0x1 is kept for changes reported by the included
            // binding.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before n() so the scheduled pass finds it dirty too.
        this.contentBinding.i();
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        // The cast happens before the id check, so any object passed in must be a
        // QuestionDetailBinding2 or this throws.
        QuestionDetailBinding2 binding = (QuestionDetailBinding2) object;
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding(binding);
        }
        return false;
    }

    private boolean onChangeContentBinding(QuestionDetailBinding2 ContentBinding) {
        synchronized (this) {
            // ORed so that a pending full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    @Override
    public final void p(androidx.lifecycle.z_2 lifecycleOwner) {
        // Lifecycle owner is forwarded so the included binding observes with the same owner.
        super.p(lifecycleOwner);
        this.contentBinding.p(lifecycleOwner);
    }
}
