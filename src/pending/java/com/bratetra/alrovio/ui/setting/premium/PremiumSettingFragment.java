/*
 * Shows the premium settings screen. When the view is created it loads the user's profile from the
 * API, then fills in the ticket count and, for subscriptions bought on Android, the product title,
 * purchase date and price from the in-app billing helper. The cancel button gets its listener only
 * once a profile arrives, and what it does depends on the profile's premium platform. A confirmed
 * result with request code 10000 in onActivityResult calls deleteStripes, reloads the profile,
 * stores it on the user, posts an UpdateProfileEvent and leaves the screen, with mUserId and
 * mProfile shared across these steps.
 */
package com.bratetra.alrovio.ui.Setting.premium;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.a.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.bratetra.alrovio.Event.UpdateProfileEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.param.DeleteStripesParams;
import com.bratetra.alrovio.data.entity.response.DeleteStripesResponse;
import com.bratetra.alrovio.data.entity.response.Profile;
import com.bratetra.alrovio.data.entity.response.ProfileResponse;
import com.bratetra.alrovio.data.realm.User;
import com.bratetra.alrovio.databinding.FragmentPremiumSettingBinding;
import com.bratetra.alrovio.domain.model.ProfileModel;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.presentation.view.dialog.PremiumCancelConfirmDialog;
import com.bratetra.alrovio.presentation.view.dialog.PremiumWebCancelConfirmDialog;
import com.bratetra.alrovio.presentation.view.dialog.TicketDescriptionDialog;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.SignUp.ToolbarIInitializer;
import com.bratetra.alrovio.util.HelpShiftUtil;
import com.bratetra.alrovio.util.IInAppBillingServiceHelper;
import com.bratetra.alrovio.util.Optional;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.a.b.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PremiumSettingFragment extends BaseFragment implements ToolbarIInitializer {
  private static final String TAG = PremiumSettingFragment.class.getSimpleName();
  private FragmentPremiumSettingBinding binding;
  /**
   * Id of the signed-in user, read once in onCreate and used for the profile request, the profile
   * refresh after cancellation and the purchase lookup.
   */
  private long mUserId;
  /**
   * Starts as an empty Profile in onCreate and is replaced by the API's profile when one arrives;
   * if the request completes without emitting, the completion step reads the empty one, whose null
   * ticket count is shown as 0.
   */
  private Profile mProfile;

  public static PremiumSettingFragment newInstance(String via) {
    // A null via is stored as an empty string, so the "via" argument is always a non-null String.
    if (via == null) {
      via = "";
    }

    Bundle bundle = new Bundle();
    bundle.putString("via", via);

    PremiumSettingFragment fragment = new PremiumSettingFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mProfile = new Profile();
    mUserId = getUser().getId();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_setting, container, false);
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // These analytics events fire each time the view is created, so a view recreated from the back
    // stack logs them again.
    FirebaseEvent.sendEvent("show_premium_setting");
    FlurryAgent.logEvent("show_premium_setting");
    setUpToolBarTitle();
    binding.layoutMailToSupport.inquiry.setOnClickListener(v -> {
      HelpShiftUtil.showConversation(getActivity(), getUser(), "PremiumSettings");
    });
    binding.settingAccountRowTickets.buttonTicketHelp.setOnClickListener((view1) -> {
      TicketDescriptionDialog.newInstance().show(getActivity().getSupportFragmentManager(), "TicketDescriptionDialog");
    });
    binding.introduction.introduction.setOnClickListener(v -> startActivity(IntroducePremiumActivity.createIntentFromPremium(getActivity())));
    // The progress overlay is hidden by the error or completion callback; the success callback
    // alone leaves it showing.
    binding.progressContainer.setVisibility(View.VISIBLE);
    // bindToLifecycle ties the request to the fragment's lifecycle; the call runs on a new thread
    // and results arrive on the main thread, where the binding is touched.
    getActiveSession().getApiClient().getProfile(mUserId)
          .compose(bindToLifecycle())
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
                profileResponse -> {
                  mProfile = profileResponse.profile;
                  // The cancel button has no listener from this fragment until a profile has
                  // arrived; "android" opens the in-app confirm dialog, "ios" opens the
                  // cancellation web page, and any other value opens the web-cancel dialog.
                  binding.cancellation.cancellation.setOnClickListener((g) -> {
                    if (mProfile.premiumPlatform.equals("android")) {
                      PremiumCancelConfirmDialog.newInstance().show(getActivity().getSupportFragmentManager(), "premiumCancelConfirmDialog");
                    } else if (mProfile.premiumPlatform.equals("ios")) {
                      showRequestedPage(getString(R.string.premium_information_url_cancellacion));
                    } else {
                      // The dialog gets this fragment and request code 10000, the same code
                      // onActivityResult checks before it calls deleteStripes.
                      PremiumWebCancelConfirmDialog.newInstance(PremiumSettingFragment.this, 10000)
                            .show(getActivity().getSupportFragmentManager(), "premiumWebCancelConfirmDialog");
                    }
                  });
                },
                throwable -> {
                  binding.progressContainer.setVisibility(View.GONE);
                  showToast(getString(R.string.error_common_message));
                },
                () -> {
                  // Runs after onNext has stored the profile, so the ticket count and subscription
                  // details come from the fetched profile.
                  setTicketsCount(mProfile.numOfTickets);
                  getSkuDetails();
                  binding.progressContainer.setVisibility(View.GONE);
                });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void setUpBackBtn() {
  }

  @Override public void setUpToolBarTitle() {
    binding.toolbarWithShadow.toolbar.setTitle(R.string.premium_information_title);
  }

  @Override public void setUpPostBtnState() {
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 10000 with RESULT_OK starts the deletion; any other result is ignored and
    // the screen stays as it is.
    if (requestCode == 10000) {
      if (resultCode == Activity.RESULT_OK) {
        binding.progressContainer.setVisibility(View.VISIBLE);
        DeleteStripesParams params = new DeleteStripesParams();
        getActiveSession().getApiClient().deleteStripes(params)
              .compose(bindToLifecycle())
              .subscribeOn(Schedulers.newThread())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                    response -> {
                      // A response counts as failed only when its status is not "OK" and it
                      // carries a non-empty error message, which is shown; a null response or a
                      // non-OK status with an empty message still goes on to refresh the profile.
                      boolean success = true;
                      if (response != null) {
                        if (!response.status.equals("OK")) {
                          if (!TextUtils.isEmpty(response.errorMessage)) {
                            showToast(response.errorMessage);
                            success = false;
                          }
                        }
                      }
                      if (success) {
                        // On success the profile is fetched again by user id and saved to the
                        // stored user, so the refreshed profile can be posted as an
                        // UpdateProfileEvent.
                        ProfileModel.INSTANCE.getProfileByUserId(getActivity(), mUserId)
                              .compose(bindToLifecycle())
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(profile -> {
                                        // The user update must finish before the screen closes:
                                        // onNext hides the overlay and posts the event, and
                                        // onCompleted hides it again and navigates back.
                                        UserModel.INSTANCE.updateUserById(profile.user.id, profile)
                                              .observeOn(AndroidSchedulers.mainThread())
                                              .subscribe(
                                                    user -> {
                                                      binding.progressContainer.setVisibility(View.GONE);
                                                      EventBus.getDefault().post(new UpdateProfileEvent(profile));
                                                    },
                                                    throwable -> {
                                                      throwable.printStackTrace();
                                                      binding.progressContainer.setVisibility(View.GONE);
                                                      showToast(getString(R.string.error_common_message));
                                                    },
                                                    () -> {
                                                      binding.progressContainer.setVisibility(View.GONE);
                                                      // Going back happens only on completion, after the
                                                      // event has already been posted in onNext; an error
                                                      // keeps the screen open with a toast.
                                                      getActivity().onBackPressed();
                                                    }
                                              );
                                      },
                                      throwable -> {
                                        throwable.printStackTrace();
                                        binding.progressContainer.setVisibility(View.GONE);
                                        showToast(getString(R.string.error_common_message));
                                      });
                      } else {
                        // Reached when the server returned an error message: the toast shown above
                        // is followed by closing the screen without refreshing the profile.
                        binding.progressContainer.setVisibility(View.GONE);
                        getActivity().onBackPressed();
                      }
                    },
                    throwable -> {
                      throwable.printStackTrace();
                      binding.progressContainer.setVisibility(View.GONE);
                      showToast(getString(R.string.error_common_message));
                    });
      }
    }
  }

  private void showToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the user's ticket count.
   */
  private void setTicketsCount(Long numOfTickets) {
    // A null count becomes 0L; for example 3 is shown as "3" followed by the suffix string.
    Long numOfTicketsUnwrapped = Optional.orElse(Optional.ofNullable(numOfTickets), 0L);
    // Both exceptions are only logged, so a failure while building the text, such as getString on
    // a fragment no longer attached, leaves the label's previous text in place.
    try {
      binding.settingAccountRowTickets.ticketsCount.setText(numOfTicketsUnwrapped.toString() + getString(R.string.premium_priority_counter_suffix));
    } catch (NullPointerException | IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Reads the current purchase from the billing helper, looks up SKU details for its product id,
   * and for each detail entry whose productId matches, shows its title and "purchase date, price"
   * in the detail row and makes that row visible.
   */
  private void getSkuDetails() {
    // get subscription info
    if (mProfile != null && !TextUtils.isEmpty(mProfile.premiumPlatform) && mProfile.premiumPlatform.equals("android")) {
      // Reached only when a profile exists and its premium platform is exactly "android"; other
      // platforms leave the detail row untouched.
      try {
        // Both stay empty when there are no purchases, and an empty productId skips the SKU
        // lookup, so nothing in the detail row is changed.
        String purchaseDate = "";
        String productId = "";
        HashMap<String, String> purchases = IInAppBillingServiceHelper.getPurchases(mUserId);
        if (!purchases.isEmpty()) {
          // Only the entry stored under the helper's PURCHASE_DATA key is parsed; purchaseTime is
          // taken as epoch milliseconds and formatted as yyyy/MM/dd.
          String purchaseData = purchases.get(IInAppBillingServiceHelper.Companion.getPURCHASE_DATA());
          JSONObject obj = new JSONObject(purchaseData);
          Date date = new Date(obj.getLong("purchaseTime"));
          productId = obj.getString("productId");
          purchaseDate = String.valueOf(DateFormat.format("yyyy/MM/dd", date));
        }

        if (!TextUtils.isEmpty(productId)) {
          ArrayList<String> skuList = new ArrayList<>();
          skuList.add(productId);
          List<String> details = IInAppBillingServiceHelper.getSkuDetails(skuList);
          for (String detail : details) {
            JSONObject object = new JSONObject(detail);
            String itemProductId = object.getString("productId");
            String title = object.getString("title");
            object.getString("description");
            String price = object.getString("price");
            // Entries for other product ids are skipped, so only the purchased product's details
            // reach the labels.
            if (itemProductId.equals(productId)) {
              // Text from " (" onward is cut from the title, so "Premium (AlroVio)" is shown as
              // "Premium"; a title that starts with " (" is kept whole.
              int index = title.indexOf(" (");
              if (index > 0) {
                title = title.substring(0, index);
              }
              // Purchase date and price are joined with two spaces in the detail label.
              String detailStr = purchaseDate + "  " + price;
              binding.settingPremiumRowDetail.premiumInformationLabelTitle.setText(title);
              binding.settingPremiumRowDetail.premiumInformationLabelDetail.setText(detailStr);
              binding.settingPremiumRowDetail.detail.setVisibility(View.VISIBLE);
            }
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Logs the web-cancel analytics event under both analytics services, then opens the given URL
   * through a CustomTabsIntent built with the app's primary colour.
   */
  private void showRequestedPage(String url) {
    FirebaseEvent.sendEvent("show_premium_cancel_web");
    FlurryAgent.logEvent("show_premium_cancel_web");
    new CustomTabsIntent.Builder()
          .a(ContextCompat.getColor(getActivity(), R.color.primary))
          .a()
          .b()
          .a(getActivity(), Uri.parse(url));
  }
}
