/*
 * Holds the views of a paged tutorial screen: a ViewPager2 with a TabLayout and a page counter,
 * title and description text, next and skip controls, a close image, an animation view, and the
 * layouts that contain them. All are final, set once in the constructor, which passes zero
 * observed local fields to the base class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TutorialBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;
	public final LottieAnimationView animationView;
	public final LinearLayout headerLayout;
	public final TextView titleText;
	public final LinearLayout pageLayout;
	public final ConstraintLayout rootLayout;
	public final TextView descriptionText;
	public final ImageView closeImage;
	public final FrameLayout frameContainer;
	public final Button nextButton;
	public final TextView skipText;
	public final TabLayout tabLayout;
	public final TextView pageCounter;
	public final ViewPager2 viewPager;
	/**
	 * The thirteen arguments after the root are assigned to the fields in the same order. A caller
	 * that swaps two of the same type, such as the two LinearLayouts or the TextViews, gets no
	 * compile error, only mislabeled fields.
	 */
	public TutorialBinding(final DataBindingComponent bindingComponent, final View root, final LottieAnimationView animationView, final LinearLayout headerLayout, final TextView titleText, final LinearLayout pageLayout, final ConstraintLayout rootLayout, final TextView descriptionText, final ImageView closeImage, final FrameLayout frameContainer, final Button nextButton, final TextView skipText, final TabLayout tabLayout, final TextView pageCounter, final ViewPager2 viewPager) {
		super(bindingComponent, root, 0);
		this.animationView = animationView;
		this.headerLayout = headerLayout;
		this.titleText = titleText;
		this.pageLayout = pageLayout;
		this.rootLayout = rootLayout;
		this.descriptionText = descriptionText;
		this.closeImage = closeImage;
		this.frameContainer = frameContainer;
		this.nextButton = nextButton;
		this.skipText = skipText;
		this.tabLayout = tabLayout;
		this.pageCounter = pageCounter;
		this.viewPager = viewPager;
	}
}
