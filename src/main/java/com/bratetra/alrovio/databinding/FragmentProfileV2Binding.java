/*
 * Gives typed access to the views of the fragment_profile_v2 layout, plus the binding of one
 * included layout. A subclass passes every view to the constructor in a fixed order, and each is
 * stored in a final field, so the fields never change after construction. The constructor also
 * registers the included binding as contained. The static inflate and bind factories all resolve
 * through DataBindingUtil with R.layout.fragment_profile_v2 and cast the result to this type; the
 * variants that take no component use the default one. No variable setters are declared here, so
 * the code holding the binding fills the views with data itself.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout;
import com.shamanland.fonticon.FontIconView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileV2Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout answersContainer;
    @NonNull
    public final RelativeLayout bookmarkContainer;
    @NonNull
    public final FrameLayout bottomShadowContainer;
    /**
     * An androidx CardView rather than a framework view, so card styling comes from the
     * androidx.cardview library.
     */
    @NonNull
    public final CardView cardItemContainer;
    @NonNull
    public final TextView commonNativeLanguage;
    @NonNull
    public final TextView commonSelfIntroduction;
    @NonNull
    public final TextView countAnswers;
    @NonNull
    public final TextView countBookmark;
    @NonNull
    public final TextView countCylaVan;
    @NonNull
    public final TextView countLike;
    @NonNull
    public final TextView countQuestions;
    @NonNull
    public final TextView countSubmittedProblems;
    @NonNull
    public final TextView country;
    @NonNull
    public final LinearLayout countryArea;
    @NonNull
    public final FrameLayout editProfileButton;
    @NonNull
    public final RelativeLayout cylaVanContainer;
    /**
     * Declared as a plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View hBorder;
    @NonNull
    public final RelativeLayout headerContainer;
    /**
     * Typed as FontIconView from the com.shamanland.fonticon library, unlike the ImageView icons
     * below. Code that changes these icons works through that type's API.
     */
    @NonNull
    public final FontIconView icEarth;
    @NonNull
    public final FontIconView icGlIcoNative;
    @NonNull
    public final FontIconView icGlIcoStudy;
    @NonNull
    public final ImageView iconAnswers;
    @NonNull
    public final ImageView iconBookmark;
    @NonNull
    public final ImageView iconCylaVan;
    @NonNull
    public final ImageView iconLike;
    @NonNull
    public final ImageView iconPremium;
    @NonNull
    public final ImageView iconQuestions;
    @NonNull
    public final ImageView iconTrekProblem;
    @Nullable
    public final LayoutMailToSupportBinding inquiry;
    @NonNull
    public final LinearLayout interestedCountryArea;
    /**
     * None of the RecyclerView fields receives an adapter in this class, so whatever fills them
     * must attach one.
     */
    @NonNull
    public final RecyclerView interestedCountryRecyclerView;
    @NonNull
    public final TextView introduce;
    @NonNull
    public final TextView labelAnswers;
    @NonNull
    public final TextView labelBookmark;
    @NonNull
    public final TextView labelCylaVan;
    @NonNull
    public final TextView labelLike;
    @NonNull
    public final TextView labelQualityPoint;
    @NonNull
    public final TextView labelQuestions;
    @NonNull
    public final TextView labelQuickPoint;
    @NonNull
    public final TextView labelQuickPointLevelOwn;
    @NonNull
    public final TextView labelSubmittedProblems;
    @NonNull
    public final RelativeLayout likeContainer;
    @NonNull
    public final RecyclerView nativeLanguageRecyclerView;
    @NonNull
    public final LinearLayout nativeLanguagesArea;
    /**
     * Typed as the de.hdodenhof CircleImageView, an ImageView subclass, so image loading works
     * through the usual ImageView calls.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView profileLabelInterestCountry;
    @NonNull
    public final TextView profileLabelLearningLanguage;
    @NonNull
    public final TextView profileLabelNationality;
    @NonNull
    public final FrameLayout progressContainer;
    /**
     * Neither ProgressBar field (this one or quickPointLevelBar) has its visibility, range or
     * progress set here; that is left to the code holding the binding.
     */
    @NonNull
    public final ProgressBar progressProfileImage;
    @NonNull
    public final RecyclerView qualityPointRecyclerView;
    @NonNull
    public final LinearLayout questionsAnswersContainer;
    @NonNull
    public final RelativeLayout questionsContainer;
    @NonNull
    public final ImageView quickPointIcon;
    /**
     * A second androidx CardView in the layout, alongside cardItemContainer.
     */
    @NonNull
    public final CardView quickPointInfoContainer;
    @NonNull
    public final RelativeLayout quickPointInfoOwnContainer;
    @NonNull
    public final ProgressBar quickPointLevelBar;
    @NonNull
    public final TextView quickPointLevelOwn;
    @NonNull
    public final TextView quickPointOwn;
    @NonNull
    public final TextView quickPointTopPercentage;
    @NonNull
    public final LinearLayout quickPointTopPercentageContainer;
    @NonNull
    public final RecyclerView ixbeVoRecyclerView;
    @NonNull
    public final RelativeLayout submittedProblems;
    @NonNull
    public final ScrollableRefreshLayout swipeLayout;
    /**
     * Another plain View field, with only View methods available without a cast.
     */
    @NonNull
    public final View symbol;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type that
     * AppCompatActivity.setSupportActionBar accepts.
     */
    @NonNull
    public final Toolbar toolbarProfile;
    @NonNull
    public final LinearLayout totalQuickPointContainer;
    @NonNull
    public final TextView totalQuickPoints;
    @NonNull
    public final ImageView trekTeacherIcon;
    @NonNull
    public final TextView userName;
    @NonNull
    public final RelativeLayout userPointsContainer;

    /**
     * Parameters arrive positionally, and many share a type (TextView, ImageView, RelativeLayout,
     * RecyclerView, LinearLayout). A subclass passing two of the same type in swapped order would
     * still compile but point each field at the other's view, so keep this list, the field list
     * and the subclass call in step. _localFieldCount tells the base class how many observable
     * fields it tracks.
     */
    protected FragmentProfileV2Binding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout answersContainer, RelativeLayout bookmarkContainer, FrameLayout bottomShadowContainer
        , CardView cardItemContainer, TextView commonNativeLanguage, TextView commonSelfIntroduction
        , TextView countAnswers, TextView countBookmark, TextView countCylaVan
        , TextView countLike, TextView countQuestions, TextView countSubmittedProblems
        , TextView country, LinearLayout countryArea, FrameLayout editProfileButton
        , RelativeLayout cylaVanContainer, View hBorder, RelativeLayout headerContainer
        , FontIconView icEarth, FontIconView icGlIcoNative, FontIconView icGlIcoStudy
        , ImageView iconAnswers, ImageView iconBookmark, ImageView iconCylaVan
        , ImageView iconLike, ImageView iconPremium, ImageView iconQuestions
        , ImageView iconTrekProblem, LayoutMailToSupportBinding inquiry, LinearLayout interestedCountryArea
        , RecyclerView interestedCountryRecyclerView, TextView introduce, TextView labelAnswers
        , TextView labelBookmark, TextView labelCylaVan, TextView labelLike
        , TextView labelQualityPoint, TextView labelQuestions, TextView labelQuickPoint
        , TextView labelQuickPointLevelOwn, TextView labelSubmittedProblems, RelativeLayout likeContainer
        , RecyclerView nativeLanguageRecyclerView, LinearLayout nativeLanguagesArea, CircleImageView profileImage
        , TextView profileLabelInterestCountry, TextView profileLabelLearningLanguage, TextView profileLabelNationality
        , FrameLayout progressContainer, ProgressBar progressProfileImage, RecyclerView qualityPointRecyclerView
        , LinearLayout questionsAnswersContainer, RelativeLayout questionsContainer, ImageView quickPointIcon
        , CardView quickPointInfoContainer, RelativeLayout quickPointInfoOwnContainer, ProgressBar quickPointLevelBar
        , TextView quickPointLevelOwn, TextView quickPointOwn, TextView quickPointTopPercentage
        , LinearLayout quickPointTopPercentageContainer, RecyclerView ixbeVoRecyclerView, RelativeLayout submittedProblems
        , ScrollableRefreshLayout swipeLayout, View symbol, Toolbar toolbarProfile
        , LinearLayout totalQuickPointContainer, TextView totalQuickPoints, ImageView trekTeacherIcon
        , TextView userName, RelativeLayout userPointsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies a parameter into the field of the same name, in parameter order.
        this.answersContainer = answersContainer;
        this.bookmarkContainer = bookmarkContainer;
        this.bottomShadowContainer = bottomShadowContainer;
        this.cardItemContainer = cardItemContainer;
        this.commonNativeLanguage = commonNativeLanguage;
        this.commonSelfIntroduction = commonSelfIntroduction;
        this.countAnswers = countAnswers;
        this.countBookmark = countBookmark;
        this.countCylaVan = countCylaVan;
        this.countLike = countLike;
        this.countQuestions = countQuestions;
        this.countSubmittedProblems = countSubmittedProblems;
        this.country = country;
        this.countryArea = countryArea;
        this.editProfileButton = editProfileButton;
        this.cylaVanContainer = cylaVanContainer;
        this.hBorder = hBorder;
        this.headerContainer = headerContainer;
        this.icEarth = icEarth;
        this.icGlIcoNative = icGlIcoNative;
        this.icGlIcoStudy = icGlIcoStudy;
        this.iconAnswers = iconAnswers;
        this.iconBookmark = iconBookmark;
        this.iconCylaVan = iconCylaVan;
        this.iconLike = iconLike;
        this.iconPremium = iconPremium;
        this.iconQuestions = iconQuestions;
        this.iconTrekProblem = iconTrekProblem;
        this.inquiry = inquiry;
        // Links the included binding to this parent right after assignment, so rebind requests
        // from it are routed through this binding.
        setContainedBinding(this.inquiry);
        this.interestedCountryArea = interestedCountryArea;
        this.interestedCountryRecyclerView = interestedCountryRecyclerView;
        this.introduce = introduce;
        this.labelAnswers = labelAnswers;
        this.labelBookmark = labelBookmark;
        this.labelCylaVan = labelCylaVan;
        this.labelLike = labelLike;
        this.labelQualityPoint = labelQualityPoint;
        this.labelQuestions = labelQuestions;
        this.labelQuickPoint = labelQuickPoint;
        this.labelQuickPointLevelOwn = labelQuickPointLevelOwn;
        this.labelSubmittedProblems = labelSubmittedProblems;
        this.likeContainer = likeContainer;
        this.nativeLanguageRecyclerView = nativeLanguageRecyclerView;
        this.nativeLanguagesArea = nativeLanguagesArea;
        this.profileImage = profileImage;
        this.profileLabelInterestCountry = profileLabelInterestCountry;
        this.profileLabelLearningLanguage = profileLabelLearningLanguage;
        this.profileLabelNationality = profileLabelNationality;
        this.progressContainer = progressContainer;
        this.progressProfileImage = progressProfileImage;
        this.qualityPointRecyclerView = qualityPointRecyclerView;
        this.questionsAnswersContainer = questionsAnswersContainer;
        this.questionsContainer = questionsContainer;
        this.quickPointIcon = quickPointIcon;
        this.quickPointInfoContainer = quickPointInfoContainer;
        this.quickPointInfoOwnContainer = quickPointInfoOwnContainer;
        this.quickPointLevelBar = quickPointLevelBar;
        this.quickPointLevelOwn = quickPointLevelOwn;
        this.quickPointOwn = quickPointOwn;
        this.quickPointTopPercentage = quickPointTopPercentage;
        this.quickPointTopPercentageContainer = quickPointTopPercentageContainer;
        this.ixbeVoRecyclerView = ixbeVoRecyclerView;
        this.submittedProblems = submittedProblems;
        this.swipeLayout = swipeLayout;
        this.symbol = symbol;
        this.toolbarProfile = toolbarProfile;
        this.totalQuickPointContainer = totalQuickPointContainer;
        this.totalQuickPoints = totalQuickPoints;
        this.trekTeacherIcon = trekTeacherIcon;
        this.userName = userName;
        this.userPointsContainer = userPointsContainer;
    }

    /**
     * The three-argument form uses the default binding component. When attachToRoot is true the
     * inflated root is added to root, and a non-null root also supplies layout parameters.
     */
    @NonNull
    public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload below.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for R.layout.fragment_profile_v2, and
        // the cast exposes it as this abstract type.
        return (FragmentProfileV2Binding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_profile_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component by delegating to the overload below,
        // so the result starts detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileV2Binding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's layout attributes are not resolved
        // until the caller adds the view to a parent.
        return (FragmentProfileV2Binding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_profile_v2, null, false, bindingComponent);
    }

    /**
     * Wraps a hierarchy already inflated from R.layout.fragment_profile_v2 instead of inflating a
     * new one, using the default component.
     */
    public static FragmentProfileV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileV2Binding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Goes through ViewDataBinding.bind with this layout id and casts the result, so the view
        // passed in should come from that layout.
        return (FragmentProfileV2Binding) bind(bindingComponent, view, R.layout.fragment_profile_v2);
    }
}
