/*
 * Holds typed references to the views of the fragment_problem_detail_unanswered layout. These
 * include the homework text and audio answer areas, the record and submit buttons, a progress bar,
 * a scroll view and two bindings of included layouts. A subclass resolves each view from the
 * inflated tree and passes it to the constructor, which stores it in a final field, so the
 * references never change after construction. Every inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id. The overloads that take
 * no component fill in DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailHomeworkView;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;

public abstract class FragmentProblemDetailUnansweredBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout audioSubmitArea;

  @NonNull
  public final AudioThumbnailView audioThumbnailView;

  @NonNull
  public final EditText homeworkEditText;

  @NonNull
  public final ImageButton homeworkRecordButton;

  @NonNull
  public final LinearLayout homeworkRecordButtonArea;

  @NonNull
  public final FrameLayout homeworkRootLayout;

  @NonNull
  public final Button homeworkSubmitButton;

  @NonNull
  public final LinearLayout homeworkUnansweredLayout;

  /**
   * This field and voiceRecorderContainer hold bindings of included layouts rather than views, so
   * the included views are reached through the fields of those bindings.
   */
  @NonNull
  public final LayoutMailToSupportBinding layoutMailToSupport;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProblemDetailHomeworkView viewProblemDetailHomework;

  @NonNull
  public final VoiceRecordingLayoutBinding voiceRecorderContainer;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * arguments are stored exactly as given, so a subclass must pass them in this parameter order by
   * role, not by their position in the tree.
   */
  public FragmentProblemDetailUnansweredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout audioSubmitArea, AudioThumbnailView audioThumbnailView,
      EditText homeworkEditText, ImageButton homeworkRecordButton,
      LinearLayout homeworkRecordButtonArea, FrameLayout homeworkRootLayout,
      Button homeworkSubmitButton, LinearLayout homeworkUnansweredLayout,
      LayoutMailToSupportBinding layoutMailToSupport, ProgressBar progressBar,
      NestedScrollView scrollView, ProblemDetailHomeworkView viewProblemDetailHomework,
      VoiceRecordingLayoutBinding voiceRecorderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSubmitArea = audioSubmitArea;
    this.audioThumbnailView = audioThumbnailView;
    this.homeworkEditText = homeworkEditText;
    this.homeworkRecordButton = homeworkRecordButton;
    this.homeworkRecordButtonArea = homeworkRecordButtonArea;
    this.homeworkRootLayout = homeworkRootLayout;
    this.homeworkSubmitButton = homeworkSubmitButton;
    this.homeworkUnansweredLayout = homeworkUnansweredLayout;
    this.layoutMailToSupport = layoutMailToSupport;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.viewProblemDetailHomework = viewProblemDetailHomework;
    this.voiceRecorderContainer = voiceRecorderContainer;
  }

  @NonNull
  public static FragmentProblemDetailUnansweredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters from the XML
    // are not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailUnansweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated path taking an untyped component. It passes a null root and false, which are the
    // same values the one-argument inflate uses.
    return ViewDataBinding.<FragmentProblemDetailUnansweredBinding>inflateInternal(inflater, R.layout.fragment_problem_detail_unanswered, null, false, component);
  }

  /**
   * Pass the future parent as root so the layout parameters are resolved against it; attachToRoot
   * true also adds the inflated view to that parent.
   */
  @NonNull
  public static FragmentProblemDetailUnansweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailUnansweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemDetailUnansweredBinding>inflateInternal(inflater, R.layout.fragment_problem_detail_unanswered, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree, using the
   * default component.
   */
  public static FragmentProblemDetailUnansweredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProblemDetailUnansweredBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProblemDetailUnansweredBinding)bind(component, view, R.layout.fragment_problem_detail_unanswered);
  }
}
