/*
 * View binding for the activity_profile_edit2 layout. The constructor maps the inflated tree into
 * typed fields for the toolbar, title, update button, scroll view and fragment container frames,
 * and the class binds no variables. The inflate overloads either go through DataBindingUtil or
 * inflate the layout directly and then call bind, which rejects a view whose tag does not name
 * this layout. The dirty-flag methods only track whether a rebind is pending; executeBindings
 * writes nothing to the views.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public class ActivityProfileEdit2Binding extends ViewDataBinding {
  /**
   * Null because the layout has no included sub-layouts to bind.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view ID to its slot in the array that mapBindings returns; the constructor reads the
   * same slots, so the two must agree.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final LinearLayout activityProfileEdit2;
  
  public final Button buttonUpdateProfile;
  
  public final FrameLayout fragmentContainerHeader;
  
  public final FrameLayout fragmentContainerInterestedCountry;
  
  public final FrameLayout fragmentContainerNativeLanguages;
  
  public final FrameLayout fragmentContainerSelfIntroduction;
  
  public final FrameLayout fragmentContainerStudyLanguages;
  
  public final FrameLayout fragmentContainerYourCountry;
  
  public final LinearLayout fragmentContainersContainer;
  
  public final NestedScrollView nestedScrollView;
  
  public final TextView title;
  
  public final Toolbar toolbarProfileEdit2;
  
  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings clears it;
   * invalidateAll later sets it to 1.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.toolbar_profile_edit2, 1);
    sViewsWithIds.put(R.id.button_update_profile, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.nested_scroll_view, 4);
    sViewsWithIds.put(R.id.fragment_containers_container, 5);
    sViewsWithIds.put(R.id.fragment_container_header, 6);
    sViewsWithIds.put(R.id.fragment_container_native_languages, 7);
    sViewsWithIds.put(R.id.fragment_container_study_languages, 8);
    sViewsWithIds.put(R.id.fragment_container_your_country, 9);
    sViewsWithIds.put(R.id.fragment_container_interested_country, 10);
    sViewsWithIds.put(R.id.fragment_container_self_introduction, 11);
  }
  
  public ActivityProfileEdit2Binding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Twelve slots: index 0 is the root LinearLayout and indices 1 to 11 come from sViewsWithIds.
    Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.activityProfileEdit2 = (LinearLayout)bindings[0];
    this.activityProfileEdit2.setTag(null);
    this.buttonUpdateProfile = (Button)bindings[2];
    this.fragmentContainerHeader = (FrameLayout)bindings[6];
    this.fragmentContainerInterestedCountry = (FrameLayout)bindings[10];
    this.fragmentContainerNativeLanguages = (FrameLayout)bindings[7];
    this.fragmentContainerSelfIntroduction = (FrameLayout)bindings[11];
    this.fragmentContainerStudyLanguages = (FrameLayout)bindings[8];
    this.fragmentContainerYourCountry = (FrameLayout)bindings[9];
    this.fragmentContainersContainer = (LinearLayout)bindings[5];
    this.nestedScrollView = (NestedScrollView)bindings[4];
    this.title = (TextView)bindings[3];
    this.toolbarProfileEdit2 = (Toolbar)bindings[1];
    // Stores this binding on the root so DataBindingUtil can find it from the view, then marks it
    // dirty to schedule the first binding pass.
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      // A single dirty bit is enough because the layout has no variables or observed fields.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
          if (this.mDirtyFlags != 0L)
            return true; 
          return false;
    } 
  }
  
  public boolean setVariable(int variableId, Object variable) {
      // Returning false tells the caller the variable ID is not handled, because this layout
      // declares no variables.
      return false;
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are bound, so a field change never triggers a rebind.
      return false;
  }
  
  protected void executeBindings() {
    synchronized (this) {
      // Clears the pending state only; no values are set on the views.
      this.mDirtyFlags = 0L;
              return;
    } 
  }
  
  public static ActivityProfileEdit2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityProfileEdit2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityProfileEdit2Binding)DataBindingUtil.inflate(inflater, R.layout.activity_profile_edit2, root, attachToRoot, bindingComponent);
  }
  
  public static ActivityProfileEdit2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityProfileEdit2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then bind checks the root tag before building the
    // binding.
    return bind(inflater.inflate(R.layout.activity_profile_edit2, null, false), bindingComponent);
  }
  
  public static ActivityProfileEdit2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityProfileEdit2Binding bind(View view, DataBindingComponent bindingComponent) {
    // A view inflated from a different layout, or one with no tag at all, fails this check and
    // raises a RuntimeException instead of being bound.
    if (!"layout/activity_profile_edit2_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); 
    return new ActivityProfileEdit2Binding(bindingComponent, view);
  }
}
