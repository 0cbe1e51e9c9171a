/*
 * Shows a user's profile screen. The fragment inflates the binding, sends taps to an injected
 * presenter or to list and dialog screens, and implements the presenter's view callbacks that fill
 * in counts, languages, countries, badges and animated point and level values. The presenter is
 * attached in onViewCreated, asked to load in onActivityCreated and detached in onDestroyView, so
 * its callbacks arrive only while the binding exists. EventBus events, received only between
 * onResume and onPause, trigger refreshes and end image-upload spinners. Profile photo changes go
 * through a storage-permission check and an image dialog, then camera or picker results in
 * onActivityResult start an upload service. userId is the profile being shown and currentUserId is
 * the signed-in user, and several paths compare the two.
 */
package com.bratetra.alrovio.ui.Profile;

import android.Manifest;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.Event.DeleteProfileImageEvent;
import com.bratetra.alrovio.Event.LoadProfileEvent;
import com.bratetra.alrovio.Event.UpdateProfileEvent;
import com.bratetra.alrovio.Event.UpdateProfileImageEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.response.Country;
import com.bratetra.alrovio.data.entity.response.Language;
import com.bratetra.alrovio.data.entity.response.Profile;
import com.bratetra.alrovio.databinding.FragmentProfileV2Binding;
import com.bratetra.alrovio.di.component.DaggerProfileComponent;
import com.bratetra.alrovio.di.component.ProfileComponent;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.enums.PaymentTypeJava;
import com.bratetra.alrovio.presentation.presenter.ProfilePresenter;
import com.bratetra.alrovio.presentation.view.ProfileView;
import com.bratetra.alrovio.presentation.view.activity.UserQABListActivity;
import com.bratetra.alrovio.presentation.view.activity.profileEdit.ProfileEditActivity2;
import com.bratetra.alrovio.presentation.view.adapter.profile.InterestedCountryRecyclerAdapter;
import com.bratetra.alrovio.presentation.view.adapter.profile.ProfileNativeLanguageRecyclerAdapter;
import com.bratetra.alrovio.presentation.view.adapter.profile.ProfileIxbeVoRecyclerAdapter;
import com.bratetra.alrovio.presentation.view.dialog.PermissionRequestDialog;
import com.bratetra.alrovio.presentation.view.dialog.QuickPointDescriptionDialog;
import com.bratetra.alrovio.service.UpdateProfileIntentService;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.Dialog.ImageShowingDialog;
import com.bratetra.alrovio.ui.Dialog.ItsPremiumFeatureDialog;
import com.bratetra.alrovio.ui.Dialog.LevelDescriptionDialog;
import com.bratetra.alrovio.ui.Dialog.ProfileImageDialog;
import com.bratetra.alrovio.util.CircleTransform;
import com.bratetra.alrovio.util.CrashLogger;
import com.bratetra.alrovio.util.HelpShiftUtil;
import com.bratetra.alrovio.util.IOUtil;
import com.bratetra.alrovio.util.customView.ScrollableRefreshLayout;
import com.squareup.picasso.Picasso;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import icepick.Icepick;
import icepick.State;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

/**
 * PermissionsDispatcher generates ProfileFragmentPermissionsDispatcher from this annotation. The
 * generated class is what calls openImageDialog and showRationaleForStorage below.
 */
@RuntimePermissions
public class ProfileFragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        ObservableScrollViewCallbacks,
        ProfileView, ProfileImageDialog.OnProfileImageChangeListener {
    private static final String TAG = ProfileFragment.class.getSimpleName();
    /**
     * Bundle key under which pictureFile is saved, so a camera capture can still be found after
     * the fragment is recreated.
     */
    private static final String PICTURE_FILE = "picture_file";

    /**
     * Set in onCreateView. Every view access, including getSwipeRefreshLayout and getScrollView,
     * depends on it being non-null.
     */
    private FragmentProfileV2Binding binding;
    private ProfileIxbeVoRecyclerAdapter ixbeVoRecyclerAdapter;
    private ProfileNativeLanguageRecyclerAdapter nativeLanguageRecyclerAdapter;
    private InterestedCountryRecyclerAdapter interestedCountryRecyclerAdapter;
    /**
     * The host activity, cast in onAttach. updateTabs forwards presenter requests to it.
     */
    private OnUpdateProfileListener onUpdateProfileListener;
    /**
     * True from the start of a photo upload until an UpdateProfileEvent or a failed
     * UpdateProfileImageEvent clears it, or the view is destroyed. While it is true, taps on the
     * profile image are ignored.
     */
    private boolean isUploadingImage = false;

    /**
     * The signed-in user's id, saved by Icepick. onCreate overwrites it from UserModel after
     * restoring, so the current session's user always wins.
     */
    @State long currentUserId;
    /**
     * Id of the profile being displayed, read from the arguments on every onCreate rather than
     * saved as state.
     */
    private long userId;
    /**
     * Target file for a camera capture. It is kept across recreation through PICTURE_FILE and used
     * when the camera result returns no data URI.
     */
    private File pictureFile = null;

    private ProfileComponent component;

    /**
     * Stores the id in the arguments so it survives recreation. The Long is unboxed for putLong,
     * so a null id throws NullPointerException.
     */
    public static ProfileFragment newInstance(Long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Inject
    ProfilePresenter profilePresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onUpdateProfileListener = (OnUpdateProfileListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (component == null) {
            component = DaggerProfileComponent.builder()
                    .applicationComponent(AppController.getInstance().getApplicationComponent())
                    .build();
        }
        component.inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        userId = getArguments().getLong("userId");
        currentUserId = UserModel.INSTANCE.getCurrentUser().getId();
        if (savedInstanceState != null) {

            Serializable file = savedInstanceState.getSerializable(PICTURE_FILE);
            if (file instanceof File) {
                pictureFile = (File) file;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
        if (pictureFile != null) {
            outState.putSerializable(PICTURE_FILE, pictureFile);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        AppController.getInstance().trackScreenView(ProfileFragment.class.getSimpleName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            AppController.getInstance().trackScreenView(getClass().getSimpleName());

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileV2Binding.inflate(inflater, container, false);
        binding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks opening the photo dialog or preview while an upload is in flight, so a
                // second upload cannot start on top of the first.
                if (!isUploadingImage) {
                    FirebaseEvent.sendEvent("click_profile_photo");
                    profilePresenter.showProfileDialogOrImage();
                }
            }
        });
        binding.editProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("show_profile_edit_from_profile");
                profilePresenter.intentToEditActivity();
            }
        });
        binding.cardQuestions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("click_num_of_questions");
                startActivity(UserQABListActivity.createIntent(getActivity(), userId, "question"));
            }
        });
        binding.cardAnswers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("click_num_of_answers");
                startActivity(UserQABListActivity.createIntent(getActivity(), userId, "answer"));
            }
        });
        binding.cardBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("click_bookmark");
                profilePresenter.showUserBookmarks();
            }
        });
        binding.countryArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.onClickCountryView();
            }
        });
        binding.interestedCountryArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePresenter.onClickInterestedCountryView();
            }
        });
        binding.symbol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("click_level_help_from_profile");
                LevelDescriptionDialog.newInstance().show(getActivity().getSupportFragmentManager(), "");
            }
        });
        binding.cardLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("click_num_of_likes");
                startActivity(UserQABListActivity.createIntent(getActivity(), userId, "like"));
            }
        });
        binding.cardCylaVan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("click_num_of_fa");
                startActivity(UserQABListActivity.createIntent(getActivity(), userId, "cylaVan"));
            }
        });
        binding.inquiry.inquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseEvent.sendEvent("inquiry_from_profile");
                HelpShiftUtil.showConversation(getActivity(), getUser(), "Profile");
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        profilePresenter.attachView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        profilePresenter.loadProfile(getArguments().getLong("userId"));
        getSwipeRefreshLayout().setView(binding.scrollView);
        getSwipeRefreshLayout().setOnRefreshListener(this);
        getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.primary));
        getScrollView().setScrollViewCallbacks(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        profilePresenter.detachView();
        isUploadingImage = false;
        hideLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
    }

    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        int[] username = new int[2];
        int[] userToolbar = new int[2];

        binding.userName.getLocationInWindow(username);
        binding.toolbarProfile.getLocationInWindow(userToolbar);

    }

    @Override
    public void setCountryLabel(int resId) {
        binding.profileLabelNationality.setText(resId);
    }

    @Override
    public void setLoadingShown(boolean shown) {
        if (shown) {
            if (!getSwipeRefreshLayout().isRefreshing()) {
                showLoading();
            }
            binding.profileImage.setClickable(false);
            binding.cardBookmark.setClickable(false);
            return;
        }
        binding.profileImage.setClickable(true);
        binding.cardBookmark.setClickable(true);
        hideLoading();
    }

    private void showLoading() {
        // Skips the change once the activity is gone or finishing. It also skips the overlay
        // during a pull-to-refresh so two indicators never show at once.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getSwipeRefreshLayout().isRefreshing()) {
            return;
        }
        binding.progressContainer.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        binding.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void showProfileImage(String imageUrl) {
        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equals("missing_thumb.png")) {
            Picasso.with(getContext()).load(imageUrl).fit().centerCrop().transform(new CircleTransform()).into(binding.profileImage, null);
        } else if (imageUrl != null && !imageUrl.isEmpty() && imageUrl.equals("missing_thumb.png")) {
            Picasso.with(getContext()).load(R.drawable.icon_h120).transform(new CircleTransform()).into(binding.profileImage, null);
        }
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showImagePreview(String url) {
        ImageShowingDialog.newInstance(url).show(getFragmentManager(), "ImageShowingDialog");

    }

    @Override
    public void checkPermissionAndOpenDialog(Profile profile) {
        ProfileFragmentPermissionsDispatcher.openImageDialogWithCheck(this, profile);
    }

    @Override
    public void showUserProfileMenu(Profile profile) {
        pictureFile = IOUtil.createPictureFile();
        ProfileImageDialog.newInstance(this, 1, Parcels.wrap(profile)).show(getFragmentManager(), "ProfileImageDialog");
    }

    @Override
    public void showProfileEditButton(boolean isMine) {
        if (isMine) {
            binding.editProfileBtn.setEnabled(true);
            binding.editProfileBtn.setVisibility(View.VISIBLE);
            binding.quickPointInfoNotOwnContainer.setVisibility(View.GONE);
            binding.quickPointInfoOwnContainer.setVisibility(View.VISIBLE);
            binding.quickPointInfoOwnContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickPointDescriptionDialog.newInstance(R.string.about_speed_point_title, R.string.about_speed_point_description)
                            .show(getActivity().getSupportFragmentManager(), "QuickPointDescriptionDialog");
                }
            });

        } else {
            binding.editProfileBtn.setEnabled(false);
            binding.editProfileBtn.setVisibility(View.INVISIBLE);
            binding.quickPointInfoOwnContainer.setVisibility(View.GONE);
            binding.quickPointInfoNotOwnContainer.setVisibility(View.VISIBLE);
            binding.quickPointInfoNotOwnContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickPointDescriptionDialog.newInstance(R.string.about_speed_point_title, R.string.about_speed_point_description)
                            .show(getActivity().getSupportFragmentManager(), "QuickPointDescriptionDialog");
                }
            });
        }
    }

    @Override
    public void showUserName(String name) {
        binding.userName.setText(name);
    }

    @Override
    public void hideFinishedProblem() {
        binding.cardSubmittedProblems.setVisibility(View.GONE);
    }

    @Override
    public void showFinishedProblemCount(long count) {
        binding.countSubmittedProblems.setText(String.valueOf(count));
    }

    @Override
    public void showUserQuestionCount(String count) {
        binding.countQuestions.setText(count);
    }

    @Override
    public void showUserAnswerCount(String count) {
        binding.countAnswers.setText(count);
    }

    @Override
    public void showUserBookmarkCount(String count, boolean isMine) {
        if (isMine) {
            binding.countBookmark.setText(count);
        } else {
            binding.cardBookmark.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuickResponseCount(String count) {

    }

    @Override
    public void showLikeCount(String count) {
        binding.countLike.setText(count);
    }

    @Override
    public void showCylaVanCount(String count) {
        binding.countCylaVan.setText(count);
    }

    @Override
    public void showSelfIntroduction(String introduction) {
        binding.introduce.setText(introduction);
    }

    @Override
    public void showUserNativeLanguage(List<Language> nativeLanguages) {
        if (nativeLanguageRecyclerAdapter == null) {
            nativeLanguageRecyclerAdapter = new ProfileNativeLanguageRecyclerAdapter(nativeLanguages);
            binding.nativeLanguageRecyclerView.setAdapter(nativeLanguageRecyclerAdapter);
            binding.nativeLanguageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.nativeLanguageRecyclerView.setNestedScrollingEnabled(false);
        } else {
            nativeLanguageRecyclerAdapter.update(nativeLanguages);
        }
    }

    @Override
    public void showUserIxbeVo(List<Language> studyLanguages) {
        if (ixbeVoRecyclerAdapter == null) {
            ixbeVoRecyclerAdapter = new ProfileIxbeVoRecyclerAdapter(studyLanguages);
            binding.ixbeVoRecyclerView.setAdapter(ixbeVoRecyclerAdapter);
            binding.ixbeVoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.ixbeVoRecyclerView.setNestedScrollingEnabled(false);
        } else {
            ixbeVoRecyclerAdapter.update(studyLanguages);
        }
    }

    @Override
    public void showUserWellKnownCountry(String country) {
        binding.country.setText(country);

    }

    @Override
    public void showUserInterestedCountry(List<Country> countries) {
        if (interestedCountryRecyclerAdapter == null) {
            interestedCountryRecyclerAdapter = new InterestedCountryRecyclerAdapter(getContext(), countries, LayoutInflater.from(getContext()));
            binding.interestedCountryRecyclerView.setAdapter(interestedCountryRecyclerAdapter);
            binding.interestedCountryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.interestedCountryRecyclerView.setNestedScrollingEnabled(false);

        } else {
            interestedCountryRecyclerAdapter.update(countries);
        }
    }

    @Override
    public void showPaymentTypeBadge(PaymentTypeJava paymentType) {
        paymentType.showRequiredBadge(binding);
    }

    @Override
    public void onRefresh() {
        profilePresenter.refreshProfile(getArguments().getLong("userId"), false);
    }

    @Override
    public void onFinishToRefresh() {
        getSwipeRefreshLayout().setRefreshing(false);

    }

    @Override
    public void init() {

    }
    @Override
    public void intentToEditActivity(Parcelable parcel) {
        Intent intent = ProfileEditActivity2.showProfileEditActivity(getActivity(), true);
        startActivityForResult(intent, 130);
    }

    @Override
    public void showUserData(String type) {
        startActivity(UserQABListActivity.createIntent(getActivity(), userId, type));
    }

    @Override
    public void showPremiumDialog() {
        if(getActivity() != null) {
            DialogFragment dialogFragment = ItsPremiumFeatureDialog.newInstance(1);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "ItsPremiumFeatureDialog");
        }
    }


    /**
     * Implemented by the host activity and called through updateTabs when the presenter asks for
     * the tabs to be updated.
     */
    public interface OnUpdateProfileListener {
        void onUpdateProfile();
    }

    @Subscribe
    public void update(UpdateProfileEvent event) {
        if(event != null && event.getProfile() != null) {
            if (currentUserId == userId && (userId == event.getProfile().user.id)) {
                hideLoadingOnProfileImage();
                isUploadingImage = false;
                profilePresenter.refreshProfile(currentUserId, false);
            }

        }else{
            profilePresenter.refreshProfile(userId, false);
            isUploadingImage = false;
            hideLoadingOnProfileImage();
        }
    }

    @Subscribe
    public void onFinishDeleteProfileImage(DeleteProfileImageEvent event) {
        Picasso.with(getContext()).load(R.drawable.icon_h120).transform(new CircleTransform()).into(binding.profileImage, null);
    }

    @Subscribe
    public void onUpdateProfileImage(UpdateProfileImageEvent event) {
        if (!event.isSuccess()) {
            isUploadingImage = false;
            Toast.makeText(getContext(), R.string.error_user_fail_to_upload_profile_image_message, Toast.LENGTH_SHORT).show();
        }
        hideLoadingOnProfileImage();
    }

    @Override
    public void onClickNavigationProfileIcon() {
        if (currentUserId == userId) {
            profilePresenter.refreshProfile(userId, true);
        } else {
            profilePresenter.onClickNavigationProfileIcon();
        }
    }

    @Override
    public void animateQuickPoint(long quick_points, long user_level, long base_points, long limit_points) {
        final Long target = quick_points;
        final Long points = Math.abs(target - base_points);
        final Long range = Math.abs(limit_points - base_points);
        final Long target_level = user_level;
        // The float division is rounded to the nearest whole percent and then boxed back to Long
        // for the bar target.
        final Long target_progress = Long.valueOf(Integer.valueOf(Math.round((points.floatValue() / range.floatValue()) * 100)));
        final String rangeText = String.valueOf(range);

        ValueAnimator animatorPoint = new ValueAnimator();
        animatorPoint.setInterpolator(new DecelerateInterpolator());
        // Counts from 0 to points. The int cast assumes the difference fits in an int.
        animatorPoint.setObjectValues(0, points.intValue());
        final SpannableStringBuilder text = new SpannableStringBuilder();
        final ForegroundColorSpan colorPrimary = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.seaweed));
        final ForegroundColorSpan colorDisable = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.warm_grey_two));
        animatorPoint.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // clear() drops the previous frame's text and spans, so every frame rebuilds
                // "value/range". The same two span objects are attached again each time.
                text.clear();
                String target = String.valueOf(animation.getAnimatedValue());
                text.append(target);
                // The animated number gets the highlight color, and everything from the slash to
                // the end gets the grey color.
                text.setSpan(colorPrimary, 0, target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.append("/");
                text.append(rangeText);
                text.setSpan(colorDisable, target.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.quickPointOwn.setText(text);
            }
        });
        animatorPoint.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animatorPoint.setDuration(700);


        ValueAnimator animatorProgress = new ValueAnimator();
        animatorProgress.setInterpolator(new DecelerateInterpolator());
        // With no points above the base, the bar stays at 0 whatever the percentage computed.
        animatorProgress.setObjectValues(0, points > 0 ? target_progress.intValue() : 0);
        animatorProgress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an Integer produced by the evaluator. It goes through a
                // String to reach setProgress's int.
                binding.quickPointLevelBar.setProgress(Integer.valueOf(String.valueOf(animation.getAnimatedValue())));
            }
        });
        animatorProgress.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animatorProgress.setDuration(700);

        ValueAnimator animatorLevel = new ValueAnimator();
        animatorLevel.setInterpolator(new DecelerateInterpolator());
        animatorLevel.setObjectValues(0, target_level.intValue());
        animatorLevel.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.quickPointLevelOwn.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animatorLevel.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animatorLevel.setDuration(700);


        // All three animators have the same duration and interpolator and start together, so the
        // number, level and bar finish at the same moment.
        animatorPoint.start();
        animatorLevel.start();
        animatorProgress.start();


    }

    @Override
    public void animateQuickPoint(long quick_points, long user_level) {
        final Long target = quick_points;
        final Long target_level = user_level;

        ValueAnimator animatorPoint = new ValueAnimator();
        animatorPoint.setInterpolator(new DecelerateInterpolator());
        animatorPoint.setObjectValues(0, target.intValue());
        animatorPoint.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.quickPointNotOwn.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animatorPoint.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animatorPoint.setDuration(700);


        ValueAnimator animatorLevel = new ValueAnimator();
        animatorLevel.setInterpolator(new DecelerateInterpolator());
        animatorLevel.setObjectValues(0, target_level.intValue());
        animatorLevel.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.quickPointLevelNotOwn.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animatorLevel.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                return Math.round(startValue + (endValue - startValue) * fraction);
            }
        });
        animatorLevel.setDuration(700);


        animatorPoint.start();
        animatorLevel.start();

    }

    @Override
    public void onClickTakePhoto(Intent intent, int requestCode, File pictureFile) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) return;
        try {
            Pair<Intent, File> intentFilePair = IOUtil.createCameraIntent(getContext());
            this.pictureFile = intentFilePair.second;
            startActivityForResult(intentFilePair.first, 9999);
        } catch (IllegalStateException e) {
            CrashLogger.getInstance().send(e);
        }
    }

    @Override
    public void onClickPickImage(Intent intent, int requestCode) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) return;
        try {
            startActivityForResult(intent, requestCode);
        } catch (IllegalStateException e) {
            CrashLogger.getInstance().send(e);
        }
    }

    @Override
    public void updateTabs() {
        onUpdateProfileListener.onUpdateProfile();
    }

    @Subscribe
    public void onUpdateProfileFromCountryRequirementDialog(LoadProfileEvent event) {
        profilePresenter.loadProfile(event.getId());
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void openImageDialog(Profile profile) {
        getFragmentManager().beginTransaction()
                .add(ProfileImageDialog.newInstance(ProfileFragment.this, 1, Parcels.<Profile>wrap(profile)), "ProfileImageDialog")
                .commitAllowingStateLoss();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForStorage(PermissionRequest request) {
        PermissionRequestDialog dialog = PermissionRequestDialog.newInstance();
        dialog.setRequest(request);
        dialog.show(getFragmentManager(), "PermissionRequestDialog");
    }

    public ScrollableRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeLayout;
    }

    public ObservableScrollView getScrollView() {
        return binding.scrollView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ProfileFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void showQuickPointTopPercentage(String percentage) {
        binding.quickPointTopPercentage.setText(percentage);
    }

    @Override
    public void hideQuickPointTopPercentage() {
        binding.quickPointTopPercentageContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showTotalQuickPts(String totalQuickPts) {
        binding.totalQuickPoints.setText(totalQuickPts);
    }

    private void showLoadingOnProfileImage() {
        binding.progressProfileImage.setVisibility(View.VISIBLE);
    }

    private void hideLoadingOnProfileImage() {
        binding.progressProfileImage.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 130:
                if (resultCode == Activity.RESULT_OK) {
                    // Expects the edited profile under "profile" in the result. Both prior
                    // question feed caches are cleared so feeds are rebuilt with the updated
                    // profile.
                    Profile profile = Parcels.unwrap(data.getParcelableExtra("profile"));
                    profilePresenter.updateProfileByProfile(profile);
                    AppController.getInstance().getApplicationComponent().getPriorQuestionFeedCacheForCountry().clear();
                    AppController.getInstance().getApplicationComponent().getPriorQuestionFeedCacheForLanguage().clear();
                    showMessage(getString(R.string.flash_messages_profiles_update));
                }
                break;
            case 8888:
                if (resultCode == Activity.RESULT_OK
                        && null != data) {
                    // Picked images whose URI contains "mediakey" are first copied to a local file
                    // by IOUtil, and that path is uploaded; other URIs are resolved to a path
                    // directly. The copy branch does not show the image spinner, and an
                    // IOException clears isUploadingImage and shows an error message.
                    if (data.getData().toString().contains("mediakey")) {
                        try {
                            isUploadingImage = true;
                            String filepath = IOUtil.createImageAndGetPath(data.getData());
                            UpdateProfileIntentService.startUploadPhoto(getActivity(), currentUserId, filepath);
                        } catch (IOException e) {
                            e.printStackTrace();
                            isUploadingImage = false;
                            Toast.makeText(getContext(), R.string.error_user_fail_to_upload_profile_image_message, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        isUploadingImage = true;
                        showLoadingOnProfileImage();
                        UpdateProfileIntentService.startUploadPhoto(getActivity(), currentUserId, IOUtil.getPath(data.getData(), getActivity()));
                    }
                }
                break;
            case 9999:
                // The returned data URI is preferred. Otherwise the stored pictureFile path is
                // used, and with neither an error is shown and the break skips the upload. The
                // image spinner and the upload service start only once a path is known.
                if (resultCode == Activity.RESULT_OK) {
                    String path = null;
                    if (data != null && data.getData() != null) {
                        isUploadingImage = true;
                        path = IOUtil.getPath(data.getData(), getContext());
                    } else if (pictureFile != null && !TextUtils.isEmpty(pictureFile.getPath())) {
                        isUploadingImage = true;
                        path = pictureFile.getPath();
                    } else {
                        isUploadingImage = false;
                        Toast.makeText(getContext(), R.string.error_user_fail_to_upload_profile_image_message, Toast.LENGTH_LONG).show();
                        break;
                    }
                    showLoadingOnProfileImage();
                    UpdateProfileIntentService.startUploadPhoto(getActivity(), currentUserId, path);
                }
                break;
        }
    }

}
