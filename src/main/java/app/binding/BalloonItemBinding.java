/*
 * Abstract binding for a row layout with avatar, name, message, member and list views. It stores
 * fifteen view references passed in by a subclass's constructor and exposes a viewModel field of
 * type BookmarkDataBindingModel. No binding work happens here; a concrete subclass supplies
 * executeBindings and the other ViewDataBinding hooks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.BookmarkDataBindingModel;

import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BalloonItemBinding extends ViewDataBinding {
    public final TextView avatarDate;
    public final View avatarDivider;
    public final BalloonLayout balloonLayout;
    public final TextView balloonMessage;
    public final RecyclerView balloonRecyclerView;
    public final TextView balloonUserName;
    public final TextView balloonUserSubName;
    public final ImageView groupAvatar;
    public final ImageView imgCrown;
    public final TextView memberCount;
    public final RelativeLayout memberLayout;
    public final TextView numberInitiator;
    public final View separatorMine;
    public final CircleImageView userAvatar;
    public final TextView userAvatarInitiator;
    /**
     * This field is neither final nor set by the constructor, so it holds null until something
     * assigns it; this class never reads it.
     */
    public BookmarkDataBindingModel viewModel;

    public BalloonItemBinding(DataBindingComponent component, View root, TextView avatarDate, View avatarDivider, BalloonLayout balloonLayout, TextView balloonMessage, RecyclerView balloonRecyclerView, TextView balloonUserName,
                              TextView balloonUserSubName, ImageView groupAvatar, ImageView imgCrown, TextView memberCount, RelativeLayout memberLayout, TextView numberInitiator, View separatorMine, CircleImageView userAvatar, TextView userAvatarInitiator) {
        // The 0 is the local field count, so no slots are reserved for observed fields. Each view
        // is then stored exactly as passed, and a null argument leaves that field null.
        super(component, root, 0);
        this.avatarDate = avatarDate;
        this.avatarDivider = avatarDivider;
        this.balloonLayout = balloonLayout;
        this.balloonMessage = balloonMessage;
        this.balloonRecyclerView = balloonRecyclerView;
        this.balloonUserName = balloonUserName;
        this.balloonUserSubName = balloonUserSubName;
        this.groupAvatar = groupAvatar;
        this.imgCrown = imgCrown;
        this.memberCount = memberCount;
        this.memberLayout = memberLayout;
        this.numberInitiator = numberInitiator;
        this.separatorMine = separatorMine;
        this.userAvatar = userAvatar;
        this.userAvatarInitiator = userAvatarInitiator;
    }
}
