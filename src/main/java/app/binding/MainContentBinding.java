/*
 * Abstract binding base for a large screen layout that only stores the 47 views and nested
 * bindings handed to its constructor in public final fields. It holds no other state and binds no
 * data itself. Four members are whole binding objects rather than views: two of the same tab type,
 * one divider-list binding and one icon-label binding. The constructor reserves four
 * observed-field slots in ViewDataBinding, matching that count.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout;
import com.shamanland.fonticon.FontIconButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeLayout headerLayout;

    public final RelativeLayout bodyLayout;

    /**
     * Seven consecutive TextView arguments fill titleText through countText in declaration order;
     * because they share a type, a misordered call still compiles but wires the wrong views.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView nameText;

    public final TextView bioText;

    public final TextView locationText;

    public final TextView joinedText;

    public final TextView countText;

    public final FrameLayout topFrame;

    public final AppCompatImageView badgeImage;

    public final RelativeLayout actionLayout;

    /**
     * editButton and shareButton are both FontIconButton arguments; the earlier one becomes
     * editButton.
     */
    public final FontIconButton editButton;

    /**
     * firstTabBinding and secondTabBinding share the type ConstraintTextBinding2, and the earlier
     * argument fills firstTabBinding, so swapping the arguments would silently swap them.
     */
    public final ConstraintTextBinding2 firstTabBinding;

    public final ConstraintTextBinding2 secondTabBinding;

    public final FontIconButton shareButton;

    public final RelativeLayout menuLayout;

    public final View divider;

    public final ImageView coverImage;

    public final LinearLayout tagLayout;

    /**
     * Four RecyclerView arguments are spread through the list and land in tagList, feedList,
     * commentList and footerList in that order; no adapter is attached here.
     */
    public final RecyclerView tagList;

    public final TextView tagCountText;

    public final AbstractDividerBinding listBinding;

    public final RelativeLayout emptyLayout;

    public final IconLabelBinding2 emptyBinding;

    public final RecyclerView feedList;

    public final CircleImageView avatarImage;

    public final TextView emptyText;

    public final FrameLayout bottomFrame;

    /**
     * loadingBar and commentProgress are both ProgressBar arguments, taken in that order.
     */
    public final ProgressBar loadingBar;

    public final RecyclerView commentList;

    public final RelativeLayout commentLayout;

    public final CardView commentCard;

    public final ProgressBar commentProgress;

    public final TextView commentText;

    public final TextView replyText;

    public final TextView likeText;

    public final LinearLayout statsLeftLayout;

    public final LinearLayout statsRightLayout;

    public final View separator;

    public final ImageView iconImage;

    public final TextView footerText;

    public final RecyclerView footerList;

    public final ScrollableRefreshLayout refreshLayout;

    /**
     * overlayView, divider and separator are typed only as View, so any view subclass is accepted
     * for them.
     */
    public final View overlayView;

    public final TextView noticeText;

    public final TextView hintText;

    /**
     * Holds 0; the observed-field count given to ViewDataBinding below is the literal 4, not this
     * constant.
     */
    public static final int sNumSections = 0;

    /**
     * The root view goes to ViewDataBinding and every later argument fills the next field in
     * declaration order. A new view must therefore be inserted at the same position in both the
     * parameter list and the assignments. Null arguments are stored without checks.
     */
    public MainContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, FrameLayout frameLayout, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout3, FontIconButton fontIconButton, ConstraintTextBinding2 constraintTextBinding2, ConstraintTextBinding2 constraintTextBinding22, FontIconButton fontIconButton2, RelativeLayout relativeLayout4, View view2, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView8, AbstractDividerBinding abstractDividerBinding, RelativeLayout relativeLayout5, IconLabelBinding2 iconLabelBinding2, RecyclerView recyclerView2, CircleImageView circleImageView, TextView textView9, FrameLayout frameLayout2, ProgressBar progressBar, RecyclerView recyclerView3, RelativeLayout relativeLayout6, CardView cardView, ProgressBar progressBar2, TextView textView10, TextView textView11, TextView textView12, LinearLayout linearLayout2, LinearLayout linearLayout3, View view3, ImageView imageView2, TextView textView13, RecyclerView recyclerView4, ScrollableRefreshLayout scrollableRefreshLayout, View view4, TextView textView14, TextView textView15) {
        // Four slots, equal to the number of nested binding fields in this class.
        super(bindingComponent, view, 4);
        this.headerLayout = relativeLayout;
        this.bodyLayout = relativeLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.nameText = textView3;
        this.bioText = textView4;
        this.locationText = textView5;
        this.joinedText = textView6;
        this.countText = textView7;
        this.topFrame = frameLayout;
        this.badgeImage = appCompatImageView;
        this.actionLayout = relativeLayout3;
        this.editButton = fontIconButton;
        this.firstTabBinding = constraintTextBinding2;
        this.secondTabBinding = constraintTextBinding22;
        this.shareButton = fontIconButton2;
        this.menuLayout = relativeLayout4;
        this.divider = view2;
        this.coverImage = imageView;
        this.tagLayout = linearLayout;
        this.tagList = recyclerView;
        this.tagCountText = textView8;
        this.listBinding = abstractDividerBinding;
        this.emptyLayout = relativeLayout5;
        this.emptyBinding = iconLabelBinding2;
        this.feedList = recyclerView2;
        this.avatarImage = circleImageView;
        this.emptyText = textView9;
        this.bottomFrame = frameLayout2;
        this.loadingBar = progressBar;
        this.commentList = recyclerView3;
        this.commentLayout = relativeLayout6;
        this.commentCard = cardView;
        this.commentProgress = progressBar2;
        this.commentText = textView10;
        this.replyText = textView11;
        this.likeText = textView12;
        this.statsLeftLayout = linearLayout2;
        this.statsRightLayout = linearLayout3;
        this.separator = view3;
        this.iconImage = imageView2;
        this.footerText = textView13;
        this.footerList = recyclerView4;
        this.refreshLayout = scrollableRefreshLayout;
        this.overlayView = view4;
        this.noticeText = textView14;
        this.hintText = textView15;
    }
}
