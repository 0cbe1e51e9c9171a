/*
 * Gives typed access to a LinearLayout row that holds an email EditText and a FontIconView, with
 * no data-binding expressions behind them. Every factory funnels into the constructor, either
 * through DataBindingUtil.inflate or through the tag check in bind. The constructor resolves both
 * children by ID into a three-slot array and then marks itself dirty. The only later state is a
 * one-bit flag that executeBindings clears.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;
import com.shamanland.fonticon.FontIconView;

/**
 * Binding for the DataBindingUtil-mail field row. It has no variables, so it only captures the edit text, the
 * clear button and the root.
 */
public class SettingChangeMailEdittextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the mapBindings array: slot 1 is the edit text, slot 2 the clear
     * icon, and slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FontIconView clearBtn;
    public final EditText emailEditText;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.email_edit_text, 1);
        sViewsWithIds.put(R.id.clearBtn, 2);
    }

    public SettingChangeMailEdittextBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // 3 is one more than the highest slot used above.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.clearBtn = (FontIconView) bindings[2];
        this.emailEditText = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag checked in bind before setRootTag stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings keeps answering true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observed fields, so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    public static SettingChangeMailEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates and creates the binding, and attachToRoot decides
     * whether the row is added to root.
     */
    public static SettingChangeMailEdittextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SettingChangeMailEdittextBinding) DataBindingUtil.inflate(inflater, R.layout.setting_change_mail_edittext, root, attachToRoot, bindingComponent);
    }

    public static SettingChangeMailEdittextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SettingChangeMailEdittextBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.setting_change_mail_edittext, null, false), bindingComponent);
    }

    public static SettingChangeMailEdittextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged for setting_change_mail_edittext is accepted; a mismatched or missing tag
     * throws, with the found tag in the message.
     */
    public static SettingChangeMailEdittextBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/setting_change_mail_edittext_0".equals(view.getTag())) {
            return new SettingChangeMailEdittextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
