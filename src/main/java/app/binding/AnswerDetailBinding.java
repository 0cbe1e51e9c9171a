/*
 * Abstract binding that exposes the views of an answer-detail screen as public final fields, so
 * callers reach them without looking views up. The constructor gives ViewDataBinding one
 * observable field slot and stores each argument as given. answerAdapterHolder holds an included
 * binding rather than a view, and a subclass supplies the binding methods ViewDataBinding leaves
 * abstract.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AnswerDetailBinding extends ViewDataBinding {
  public final ImageView answerImage;

  public final ImageView answerImageSecondary;

  public final RecyclerView answerList;

  public final ImageView badgeImage;

  public final RecyclerView commentList;

  public final CircleImageView profileImage;

  public final ProgressBar progressBar;

  public final RecyclerView replyList;

  public final RecyclerView tagList;

  public final View divider;

  public final LinearLayout contentLayout;

  public final TextView titleText;

  public final UserNameTextView userNameText;

  /**
   * Parameter order differs from the field order above, so a subclass must pass arguments in
   * exactly this order; the IconLabelBinding2 comes sixth, between answerList and commentList.
   */
  public AnswerDetailBinding(DataBindingComponent component, View root, ImageView answerImage, ImageView answerImageSecondary, RecyclerView answerList, IconLabelBinding2 answerAdapterHolder, RecyclerView commentList, RecyclerView replyList, CircleImageView profileImage, ProgressBar progressBar, LinearLayout contentLayout, View divider, ImageView badgeImage, TextView titleText, RecyclerView tagList, UserNameTextView userNameText) {
    // The 1 is the number of observable fields this binding can track, which the base class uses
    // to size its listener storage.
    super(component, root, 1);
    this.answerImage = answerImage;
    this.answerImageSecondary = answerImageSecondary;
    this.answerList = answerList;
    this.answerAdapterHolder = answerAdapterHolder;
    this.commentList = commentList;
    this.replyList = replyList;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.tagList = tagList;
    this.userNameText = userNameText;
  }

  public final IconLabelBinding2 answerAdapterHolder;
}
