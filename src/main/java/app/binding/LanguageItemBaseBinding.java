/*
 * Keeps the views of a language item row (a FrameLayout, four TextViews and a LinearLayout) in
 * final fields and observes nothing, so 0 local fields are passed on.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageItemBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final FrameLayout frameLayout;
    public final TextView languageName;
    public final TextView languageLevel;
    public final TextView qualityPoint;
    public final TextView percentageText;
    public final LinearLayout percentageContainer;

    /**
     * Four arguments share the TextView type, so only position tells them apart: language, lev,
     * quality and quickPointTxtView fill languageName, languageLevel, qualityPoint and
     * percentageText.
     */
    public LanguageItemBaseBinding(DataBindingComponent bindingComponent, View root, FrameLayout base, TextView language, TextView lev, TextView quality, TextView quickPointTxtView, LinearLayout linearLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = base;
        this.languageName = language;
        this.languageLevel = lev;
        this.qualityPoint = quality;
        this.percentageText = quickPointTxtView;
        this.percentageContainer = linearLayout;
    }
}
