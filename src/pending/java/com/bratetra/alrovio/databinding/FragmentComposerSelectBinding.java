/*
 * Exposes the composer-select fragment layout as final fields. Ten fields are child bindings of
 * included row layouts, and five are plain views: a scroll view, three texts and an overlay frame.
 * The constructor stores each reference and registers every child binding with this parent. Static
 * factories inflate fragment_composer_select or bind a view already inflated from it. The forms
 * without a component fill in the library default.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

public abstract class FragmentComposerSelectBinding extends ViewDataBinding {

  /**
   * These nine row fields hold the bindings of included layouts, not views; each exposes its own
   * layout's views.
   */
  public final QuestionComposeRow7CountryBinding rowCountry;
  public final QuestionComposeRow3ExampleBinding rowExample;
  public final QuestionComposeRow6FreeBinding rowFree;
  public final QuestionComposeRow5HowBinding rowHow;
  public final QuestionComposeRow4MeanBinding rowMean;
  public final QuestionComposePronunciationRow2SoundBinding rowPronunciationSound;
  public final QuestionComposePronunciationRow1WhichBinding rowPronunciationWhich;
  public final QuestionComposeRow1WhatBinding rowWhat;
  public final QuestionComposeRow2WhichBinding rowWhich;
  /**
   * Plain views from the layout itself; they get no contained-binding registration.
   */
  public final ScrollView scrollView;
  public final TextView sectionCountryQuestion;
  public final TextView sectionLanguageQuestion;
  public final TextView sectionPronunciationQuestion;
  public final FrameLayout tutorialComposeOverlay;
  /**
   * A tenth included binding, registered like the rows.
   */
  public final QuestionComposeRow0TutorialBinding tutorialHeaderMessage;
  /**
   * Parameters are in alphabetical field order, not layout order. A subclass must pass each child
   * binding in the matching slot, because every argument type differs except the three TextViews,
   * which are easy to swap.
   */
  public FragmentComposerSelectBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, QuestionComposeRow7CountryBinding rowCountry,
        QuestionComposeRow3ExampleBinding rowExample, QuestionComposeRow6FreeBinding rowFree,
        QuestionComposeRow5HowBinding rowHow, QuestionComposeRow4MeanBinding rowMean,
        QuestionComposePronunciationRow2SoundBinding rowPronunciationSound,
        QuestionComposePronunciationRow1WhichBinding rowPronunciationWhich,
        QuestionComposeRow1WhatBinding rowWhat, QuestionComposeRow2WhichBinding rowWhich,
        ScrollView scrollView, TextView sectionCountryQuestion, TextView sectionLanguageQuestion,
        TextView sectionPronunciationQuestion, FrameLayout tutorialComposeOverlay,
        QuestionComposeRow0TutorialBinding tutorialHeaderMessage) {
    // The superclass must be set up before any setContainedBinding call, since registration links
    // each child to this parent instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowCountry = rowCountry;
    // Registering the child makes it part of this binding, so the parent drives the child's
    // rebinds instead of the child scheduling its own.
    setContainedBinding(this.rowCountry);
    this.rowExample = rowExample;
    setContainedBinding(this.rowExample);
    this.rowFree = rowFree;
    setContainedBinding(this.rowFree);
    this.rowHow = rowHow;
    setContainedBinding(this.rowHow);
    this.rowMean = rowMean;
    setContainedBinding(this.rowMean);
    this.rowPronunciationSound = rowPronunciationSound;
    setContainedBinding(this.rowPronunciationSound);
    this.rowPronunciationWhich = rowPronunciationWhich;
    setContainedBinding(this.rowPronunciationWhich);
    this.rowWhat = rowWhat;
    setContainedBinding(this.rowWhat);
    this.rowWhich = rowWhich;
    setContainedBinding(this.rowWhich);
    // The scroll view, three section texts and overlay frame are stored without registration
    // because they are views, not bindings.
    this.scrollView = scrollView;
    this.sectionCountryQuestion = sectionCountryQuestion;
    this.sectionLanguageQuestion = sectionLanguageQuestion;
    this.sectionPronunciationQuestion = sectionPronunciationQuestion;
    this.tutorialComposeOverlay = tutorialComposeOverlay;
    this.tutorialHeaderMessage = tutorialHeaderMessage;
    // Only the ten binding-typed fields are registered; leaving one out would let that child
    // rebind on its own schedule.
    setContainedBinding(this.tutorialHeaderMessage);
  }

  /**
   * Passes a null parent with no attach, so parent layout params are ignored and the caller must
   * add the root view.
   */
  public static FragmentComposerSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentComposerSelectBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Every inflate overload ends here or below with the same layout id, differing only in parent,
    // attach flag and component.
    return (FragmentComposerSelectBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_composer_select, null, false, component);
  }
  public static FragmentComposerSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentComposerSelectBinding bind(View view,
      DataBindingComponent component) {
    // The view must come from fragment_composer_select; the cast relies on the library returning
    // this type for that layout id, with the included rows' child bindings already created.
    return (FragmentComposerSelectBinding)bind(component, view, R.layout.fragment_composer_select);
  }
  public static FragmentComposerSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentComposerSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // When attachToRoot is true the hierarchy is added to root; otherwise root only supplies
    // layout params.
    return (FragmentComposerSelectBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_composer_select, root, attachToRoot, component);
  }
}
