/*
 * Shows a premium subscription landing screen, starts a Google Play in-app billing purchase, and
 * turns a completed purchase into an updated user profile. When the view is created, it picks
 * which feature section to show from the "via" argument, builds the terms-of-use link, and loads
 * product details into sku, type and price, which the billing buttons and the trial label then
 * depend on. A button tap runs the buy request on a background thread. Results carrying the
 * helper's buy request code are handled in onActivityResult, which verifies the purchase, sends
 * the receipt to the server, reloads the profile, saves it locally and posts an
 * UpdateProfileEvent. A progress overlay is shown for that chain, and each success and error
 * callback hides it again.
 */
package com.bratetra.alrovio.ui.Setting.premium;

import android.app.Activity;
import android.content.Intent;
import android.databinding.e;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.bratetra.alrovio.Event.UpdateProfileEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.RemoteConfigManager;
import com.bratetra.alrovio.data.entity.param.ReceiptsParams;
import com.bratetra.alrovio.data.entity.response.Profile;
import com.bratetra.alrovio.data.entity.response.ReceiptsResponse;
import com.bratetra.alrovio.databinding.FragmentIntroducePremiumBinding;
import com.bratetra.alrovio.domain.model.ProfileModel;
import com.bratetra.alrovio.domain.model.UserModel;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.Dialog.BillingFailErrorDialog;
import com.bratetra.alrovio.ui.Dialog.BillingSuccessDialog;
import com.bratetra.alrovio.ui.SignUp.ToolbarIInitializer;
import com.bratetra.alrovio.util.IInAppBillingServiceHelper;
import com.bratetra.alrovio.util.LocaleManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.a.b.a_2;
import rx.schedulers.Schedulers;

/**
 * Of the ToolbarIInitializer hooks, only the title does anything; the post-button and back-button
 * hooks are empty.
 */
public class IntroducePremiumFragment extends BaseFragment implements ToolbarIInitializer {

    private static final String TAG = IntroducePremiumFragment.class.getSimpleName();

    private FragmentIntroducePremiumBinding binding;

    /**
     * Stores the entry point under "via"; a null value becomes an empty string so onViewCreated
     * can call equals on it and fall through to the default section.
     */
    public static IntroducePremiumFragment newInstance(String viaType) {
        if (viaType == null) {
            viaType = "";
        }
        Bundle args = new Bundle();
        args.putString("via", viaType);
        IntroducePremiumFragment fragment = new IntroducePremiumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Google Play In-app Billing
    private String sku;
    /**
     * Product type from the billing details. It starts as "subs" and is overwritten by
     * getSkuDetails when the product is found; buySubscription refuses to buy while it is empty.
     */
    private String type;
    /**
     * Localized price string from the product details; while it stays empty, the trial label in
     * the footer is hidden.
     */
    private String price;
    /**
     * Set from the current user in onViewCreated and used in onActivityResult to reload the
     * profile after a validated purchase; onClickBillingButton reads its own copy instead.
     */
    private Long userId;

    /**
     * The empty default makes onViewCreated show its fallback section when no arguments were set.
     */
    private String viaType = "";

    public IntroducePremiumFragment() {
        // Required empty public constructor
        this.type = "subs";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Arguments are read here, before onViewCreated uses viaType to choose the visible
        // section.
        Bundle arguments = getArguments();
        if (arguments != null) {
            viaType = arguments.getString("via");
        }

        // Inflates the layout through the data binding helper and keeps the binding; every later
        // view access, including the progress overlay, goes through this field.
        binding = (FragmentIntroducePremiumBinding) e.a(inflater, R.layout.fragment_introduce_premium, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The landing-page view is logged to both Firebase and Flurry each time the view is
        // created, so recreating the view logs it again.
        FirebaseEvent.sendEvent("show_landing_page");
        FlurryAgent.logEvent("show_landing_page");

        //setup toolbar
        setUpToolBarTitle();

        //hide mod imgview
        if (viaType.equals("audio")) {
            // Each known via value makes exactly one feature section visible; for example,
            // "bookmark" shows only the bookmark section. Any other value, including the empty
            // default, shows the ticket section and leaves the ad-close section as the layout sets
            // it.
            binding.introducePremiumAudio.getRoot().setVisibility(View.VISIBLE);
            binding.introducePremiumBookmark.getRoot().setVisibility(View.GONE);
            binding.introducePremiumTicket.getRoot().setVisibility(View.GONE);
            binding.introducePremiumQuestion.getRoot().setVisibility(View.GONE);
            binding.introduceWelroDorClose.getRoot().setVisibility(View.GONE);
        } else if (viaType.equals("ticket")) {
            binding.introducePremiumAudio.getRoot().setVisibility(View.GONE);
            binding.introducePremiumBookmark.getRoot().setVisibility(View.GONE);
            binding.introducePremiumTicket.getRoot().setVisibility(View.VISIBLE);
            binding.introducePremiumQuestion.getRoot().setVisibility(View.GONE);
            binding.introduceWelroDorClose.getRoot().setVisibility(View.GONE);
        } else if (viaType.equals("bookmark")) {
            binding.introducePremiumAudio.getRoot().setVisibility(View.GONE);
            binding.introducePremiumBookmark.getRoot().setVisibility(View.VISIBLE);
            binding.introducePremiumTicket.getRoot().setVisibility(View.GONE);
            binding.introducePremiumQuestion.getRoot().setVisibility(View.GONE);
            binding.introduceWelroDorClose.getRoot().setVisibility(View.GONE);
        } else if (viaType.equals("question")) {
            binding.introducePremiumAudio.getRoot().setVisibility(View.GONE);
            binding.introducePremiumBookmark.getRoot().setVisibility(View.GONE);
            binding.introducePremiumTicket.getRoot().setVisibility(View.GONE);
            binding.introducePremiumQuestion.getRoot().setVisibility(View.VISIBLE);
            binding.introduceWelroDorClose.getRoot().setVisibility(View.GONE);
        } else if (viaType.equals("ad_close")) {
            binding.introducePremiumAudio.getRoot().setVisibility(View.GONE);
            binding.introducePremiumBookmark.getRoot().setVisibility(View.GONE);
            binding.introducePremiumTicket.getRoot().setVisibility(View.GONE);
            binding.introducePremiumQuestion.getRoot().setVisibility(View.GONE);
            binding.introduceWelroDorClose.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.introducePremiumAudio.getRoot().setVisibility(View.GONE);
            binding.introducePremiumBookmark.getRoot().setVisibility(View.GONE);
            binding.introducePremiumTicket.getRoot().setVisibility(View.VISIBLE);
            binding.introducePremiumQuestion.getRoot().setVisibility(View.GONE);
        }

        // The agreement string carries a format specifier that receives an HTML anchor. With label
        // "Terms", the text gets <a href="…">Terms</a> in its place; Html.fromHtml turns that into
        // a link span and LinkMovementMethod makes it tappable. The same text goes to the header
        // and the footer.
        String termsLink = LocaleManager.getPremiumTermOfUseUrl(Locale.getDefault());
        String labelTerms = getString(R.string.premium_landing_label_terms);
        String txt = getString(R.string.premium_landing_label_agreement_on_terms);
        String formatter = String.format("<a href=\"%s\">%s</a>", termsLink, labelTerms);
        txt = String.format(txt, formatter);
        binding.introducePremiumHeader.premiumLandingLabelAgreementOnTerms.setText(Html.fromHtml(txt));
        binding.introducePremiumHeader.premiumLandingLabelAgreementOnTerms.setMovementMethod(LinkMovementMethod.getInstance());
        binding.introducePremiumFooter.premiumLandingLabelAgreementOnTerms2.setText(Html.fromHtml(txt));
        binding.introducePremiumFooter.premiumLandingLabelAgreementOnTerms2.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs synchronously before the buttons and trial label are set up, because the trial
        // label below reads the price it fills in. If no matching product is found, sku stays null
        // and button taps do nothing.
        getSkuDetails();
        // Only the exact remote config value "one week" selects the 7-day shield and the one-week
        // button text; any other value gives the 30-day variants.
        if ("one week".equals(RemoteConfigManager.INSTANCE.getPremiumTrialPeriodConfig())) {
            binding.introducePremiumHeader.premiumShield.setImageResource(R.drawable.premium_shield_7);
        } else {
            binding.introducePremiumHeader.premiumShield.setImageResource(R.drawable.premium_shield_30);
        }
        userId = getUser().getId();
        // For a user who is already premium, both buttons are disabled, show the platform name
        // from the user, and get no click listener, so no purchase can start from here.
        if (getUser().isPremium()) {
            String buttonTxt = getString(R.string.premium_landing_button_go_premium_title_purchased);
            buttonTxt = String.format(buttonTxt, getUser().getPremiumPlatform());
            binding.introducePremiumHeader.buttonBilling.setEnabled(false);
            binding.introducePremiumHeader.buttonBilling.setText(buttonTxt);

            binding.introducePremiumFooter.buttonBilling.setEnabled(false);
            binding.introducePremiumFooter.buttonBilling.setText(buttonTxt);
        } else {
            String buttonTxt = getString(R.string.premium_landing_button_go_premium_title_purchase_trial_one_month);
            if ("one week".equals(RemoteConfigManager.INSTANCE.getPremiumTrialPeriodConfig())) {
                buttonTxt = getString(R.string.premium_landing_button_go_premium_title_purchase_trial_one_week);
            }
            binding.introducePremiumHeader.buttonBilling.setEnabled(true);
            binding.introducePremiumHeader.buttonBilling.setText(buttonTxt);
            // Header and footer buttons share the same handler, so either one starts the same
            // purchase.
            binding.introducePremiumHeader.buttonBilling.setOnClickListener(v -> {
                onClickBillingButton(v);
            });

            binding.introducePremiumFooter.buttonBilling.setEnabled(true);
            binding.introducePremiumFooter.buttonBilling.setText(buttonTxt);
            binding.introducePremiumFooter.buttonBilling.setOnClickListener(v -> {
                onClickBillingButton(v);
            });
        }

        // Example: a price of "$4.99" is formatted into the trial label's string and the label is
        // shown; with no price found, the label is hidden.
        if (!TextUtils.isEmpty(price)) {
            String trialTxt = getString(R.string.premium_landing_label_trial);
            trialTxt = String.format(trialTxt, price);
            binding.introducePremiumFooter.premiumLandingLabelTrial.setText(trialTxt);
            binding.introducePremiumFooter.premiumLandingLabelTrial.setVisibility(View.VISIBLE);
        } else {
            binding.introducePremiumFooter.premiumLandingLabelTrial.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The toolbar title depends only on whether the user is already premium.
     */
    @Override
    public void setUpToolBarTitle() {
        if (getUser().isPremium()) {
            binding.toolbarWithShadow.toolbar.setTitle(R.string.premium_information_title);
        } else {
            binding.toolbarWithShadow.toolbar.setTitle(R.string.premium_title_premium_service);
        }
    }

    @Override
    public void setUpPostBtnState() {
        // no op
    }

    @Override
    public void setUpBackBtn() {
        // no op
    }

    /**
     * Logs the click, reads the user id on the calling thread, and then runs the purchase request
     * on a newly started thread.
     */
    final void onClickBillingButton(View v) {
        FirebaseEvent.sendEvent("click_registration");
        FlurryAgent.logEvent("click_registration");
        long userId = getUser().getId();
        new Thread(() -> {
            buySubscription(userId);
        }).start();
    }

    private void buySubscription(final long userId) {
        // Nothing happens unless getSkuDetails found the configured product and a type is set, so
        // a failed details lookup makes the tap silently do nothing.
        if (!TextUtils.isEmpty(sku) && !TextUtils.isEmpty(type)) {
            IInAppBillingServiceHelper.getBuyIntent(this, sku, userId);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Handles only a result with the helper's buy request code, RESULT_OK, a non-null intent
        // and a RESPONSE_CODE of 0; a missing RESPONSE_CODE extra also reads as 0. Any other
        // result is ignored with no message and no progress shown.
        if (requestCode == IInAppBillingServiceHelper.Companion.getBUY_REQUEST() && resultCode == Activity.RESULT_OK && intent != null && intent.getIntExtra("RESPONSE_CODE", 0) == 0) {
            final String dataStr = intent.getStringExtra("INAPP_PURCHASE_DATA");
            final String signatureStr = intent.getStringExtra("INAPP_DATA_SIGNATURE");
            startProgress();
            // The purchase data and signature are first checked locally; on failure the flow stops
            // here with the error dialog and no server call.
            boolean isSuccess = IInAppBillingServiceHelper.verifyPurchase(dataStr, signatureStr);
            if (isSuccess) {
                ReceiptsParams param = new ReceiptsParams();
                // The server receives the raw purchase JSON, Base64-encoded with the default flags
                // (which insert line breaks), together with the signature as received.
                param.receipt = Base64.encodeToString(dataStr.getBytes(), Base64.DEFAULT);
                param.signature = signatureStr;

                // The receipt request is bound to the fragment lifecycle and subscribed on a new
                // thread, and its callbacks, which touch views and dialogs, are delivered through
                // a_2.a().
                getActiveSession().getApiClient().receipts(param)
                        .a(bindToLifecycle())
                        .b(Schedulers.newThread())
                        .a(a_2.a())
                        .a((responseObj) -> {
                            ReceiptsResponse receiptsResponse = (ReceiptsResponse) responseObj;
                            // A receipt the server did not validate is treated like a failed
                            // purchase: progress is hidden and the error dialog is shown.
                            if (!receiptsResponse.validated) {
                                stopProgress();
                                BillingFailErrorDialog.newInstance().show(getActivity().getSupportFragmentManager(), "BillingFailErrorDialog");
                            } else {
                                FirebaseEvent.sendEvent("buy_subscription");
                                FlurryAgent.logEvent("buy_subscription");
                                // After validation, the profile is reloaded and saved through
                                // UserModel. Only after the save succeeds are the progress
                                // stopped, the UpdateProfileEvent posted and the success dialog
                                // shown.
                                ProfileModel.INSTANCE.getProfileByUserId(getActivity(), userId).a(bindToLifecycle()).b(Schedulers.io())
                                        .a(a_2.a())
                                        .a((profileObj) -> {
                                            Profile profile = (Profile) profileObj;
                                            UserModel.INSTANCE.updateUserById(profile.user.id, profile).a(a_2.a())
                                                    .a((userObj) -> {
                                                        //complete save data
                                                        stopProgress();
                                                        // Posted only after the local user record was
                                                        // updated, so listeners on the default EventBus
                                                        // receive the refreshed profile.
                                                        EventBus.getDefault().post(new UpdateProfileEvent(profile));
                                                        BillingSuccessDialog.newInstance().show(getActivity().getSupportFragmentManager(), "BillingSuccessDialog");
                                                    }, (errorObj) -> {
                                                        // A failure while saving the user only hides the
                                                        // progress; no dialog is shown, even though the
                                                        // server already accepted the receipt.
                                                        Throwable error = (Throwable) errorObj;
                                                        error.printStackTrace();
                                                        stopProgress();
                                                    });
                                        }, (errorObj) -> {
                                            // A failed profile reload is handled the same way:
                                            // progress hidden, no dialog.
                                            Throwable error = (Throwable) errorObj;
                                            error.printStackTrace();
                                            stopProgress();
                                        });
                            }
                        }, (errorObj) -> {
                            // A failed receipt request hides the progress and shows the billing
                            // error dialog.
                            Throwable error = (Throwable) errorObj;
                            error.printStackTrace();
                            stopProgress();
                            BillingFailErrorDialog.newInstance().show(getActivity().getSupportFragmentManager(), "BillingFailErrorDialog");
                        });
            } else {
                stopProgress();
                BillingFailErrorDialog.newInstance().show(getActivity().getSupportFragmentManager(), "BillingFailErrorDialog");
            }
        }
    }

    /**
     * Any exception, such as one from a binding that is not set, is swallowed and the overlay
     * stays as it was.
     */
    public void startProgress() {
        try {
            binding.progressContainer.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // no op
        }
    }

    public void stopProgress() {
        try {
            // Only a visible overlay is faded out, so repeated calls from the callback chain do no
            // harm. It becomes INVISIBLE rather than GONE, so it keeps its layout space.
            if (binding.progressContainer.getVisibility() == View.VISIBLE) {
                binding.progressContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
                binding.progressContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // no op
        }
    }

    private void showToast(int resid) {
        Toast.makeText(getActivity(), getString(resid), Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks the billing helper for details of the one configured product id and copies productId,
     * type and price from each returned JSON entry whose id matches; if several match, the last
     * one wins.
     */
    private void getSkuDetails() {
        try {
            ArrayList<String> skuList = new ArrayList<String>();
            skuList.add(getString(R.string.in_app_billing_product_id));
            List<String> purchaseSkuDetailsList = IInAppBillingServiceHelper.getSkuDetails(skuList);
            for (int i = 0; i < purchaseSkuDetailsList.size(); i++) {
                JSONObject object = new JSONObject(purchaseSkuDetailsList.get(i));
                String productId = object.getString("productId");
                String type = object.getString("type");
                String price = object.getString("price");
                if (productId.equals(getString(R.string.in_app_billing_product_id))) {
                    this.sku = productId;
                    this.type = type;
                    this.price = price;
                }
            }
        } catch (JSONException e) {
            // A malformed entry or missing key ends the loop. Fields set from earlier entries are
            // kept, and the screen carries on without a price.
            e.printStackTrace();
        }
    }

}
