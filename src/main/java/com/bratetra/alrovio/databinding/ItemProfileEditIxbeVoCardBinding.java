/*
 * Holds typed references to eight views of the item_profile_edit_study_language_card layout, and
 * builds them either by inflating that layout or by binding to a root view that is already
 * inflated. Every inflate and bind overload ends in DataBindingUtil with the same layout resource,
 * and casts the result to this type. The concrete subclass fills the fields from the view tree.
 * The fields are final and set once in the constructor, so each binding stays tied to the one view
 * tree it was made for.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Declares no binding variables, so callers change the card only by working on the view fields
 * directly.
 */
public abstract class ItemProfileEditIxbeVoCardBinding extends ViewDataBinding {
    public final ImageView buttonDelete;
    public final LinearLayout buttonLanguage;
    public final LinearLayout buttonLanguageLevel;
    public final FrameLayout deleteButtonContainer;
    public final TextView icPencil;
    /**
     * Receives the view whose id is study_language, and ixbeVoLevel receives study_language_level,
     * as the subclass maps them.
     */
    public final TextView ixbeVo;
    public final TextView ixbeVoLevel;
    public final TextView textView29;

    protected ItemProfileEditIxbeVoCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonDelete
        , LinearLayout buttonLanguage
        , LinearLayout buttonLanguageLevel
        , FrameLayout deleteButtonContainer
        , TextView icPencil
        , TextView ixbeVo
        , TextView ixbeVoLevel
        , TextView textView29
        ) {
        // _localFieldCount is the number of observable fields the subclass watches; the card
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDelete = buttonDelete;
        this.buttonLanguage = buttonLanguage;
        this.buttonLanguageLevel = buttonLanguageLevel;
        this.deleteButtonContainer = deleteButtonContainer;
        this.icPencil = icPencil;
        this.ixbeVo = ixbeVo;
        this.ixbeVoLevel = ixbeVoLevel;
        this.textView29 = textView29;
    }

    /**
     * Overloads without a component use the default one from DataBindingUtil.getDefaultComponent(), so custom binding adapters
     * apply only when passed explicitly.
     */
    public static ItemProfileEditIxbeVoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileEditIxbeVoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated card is added to root; when false, root only
        // supplies layout parameters and the caller adds the view later.
        return (ItemProfileEditIxbeVoCardBinding)DataBindingUtil.inflate(inflater, R.layout.item_profile_edit_study_language_card, root, attachToRoot, bindingComponent);
    }
    public static ItemProfileEditIxbeVoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileEditIxbeVoCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the card's root layout parameters are
        // not resolved against any container until the caller adds it.
        return (ItemProfileEditIxbeVoCardBinding)DataBindingUtil.inflate(inflater, R.layout.item_profile_edit_study_language_card, null, false, bindingComponent);
    }
    public static ItemProfileEditIxbeVoCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProfileEditIxbeVoCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // view must be the root of an inflated item_profile_edit_study_language_card layout,
        // because the cast expects the binding class that matches that layout.
        return (ItemProfileEditIxbeVoCardBinding)bind(bindingComponent, view, R.layout.item_profile_edit_study_language_card);
    }
   
}
