/*
 * Concrete binding for the share-question row. The public constructor maps the view tree into an
 * eight-slot array, made of the root LinearLayout plus the seven ids listed in sViewsWithIds. The
 * private constructor casts each slot into a superclass field. invalidateAll marks the single
 * dirty bit and requests a rebind, and executeBindings just clears it because this class binds no
 * values.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RowQuestionDetailShareQuestionBindingImpl extends RowQuestionDetailShareQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_button_container, 1);
        sViewsWithIds.put(R.id.share_facebook, 2);
        sViewsWithIds.put(R.id.share_twitter, 3);
        sViewsWithIds.put(R.id.share_instagram, 4);
        sViewsWithIds.put(R.id.share_wechat, 5);
        sViewsWithIds.put(R.id.share_weibo, 6);
        // These indices drive the casts below. For example, share_instagram maps to 4, so
        // bindings[4] becomes the shareInstagram argument, which is the third ImageView in the
        // superclass constructor.
        sViewsWithIds.put(R.id.share_other, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;

    public RowQuestionDetailShareQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowQuestionDetailShareQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
                // Accepts any variable id and stores nothing, since this class holds no variable
                // fields.
                return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
