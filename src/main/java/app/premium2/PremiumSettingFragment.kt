/*
 * Drives the premium settings screen. onCreate builds the view model factory and reads the stored
 * user, and onViewCreated binds the auto-renew flag, wires the manage and purchase buttons and
 * requests the profile. The profile callbacks hide the progress bar, then onComplete adds one
 * purchase-history row per purchase or sets the default plan text. When the purchase screen
 * returns with RESULT_OK, the subscription is synced and the outcome is shown in a toast.
 */
package app.premium2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import action.SwitchingListener
import api.ApiService
import billing.AiAnswerFeature
import billing.PremiumParams
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import databinding.FragmentPremiumSettingBinding
import logging.Logger
import viewmodel.ViewModelFactory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class PremiumSettingFragment : Fragment(), CoroutineScope {

    /**
     * Each read of this property builds a new context: the main dispatcher plus a fresh
     * SupervisorJob.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPremiumSettingBinding

    /**
     * Stays 0 until onCreate copies the id of the user stored in UserPref.
     */
    var userId: Long = 0
    lateinit var apiClient: ApiService
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The viewModels delegate is lazy, so viewModelFactory must be assigned in onCreate before the
     * first access in onViewCreated.
     */
    val viewModel: PremiumViewModel by viewModels { viewModelFactory }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug("onActivityResult(requestCode=$requestCode, resultCode=$resultCode, data=$data)")

        // 10000 is the request code used when the purchase screen is started
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            binding.progressBar.visibility = View.VISIBLE
            // Both callbacks hide the progress bar again, so the spinner never outlives the sync.
            viewModel.syncSubscription(
                { binding.progressBar.visibility = View.GONE; showToast("ok: " + it.toString()) },
                { binding.progressBar.visibility = View.GONE; showToast("ko: " + it.toString()) }
            )
        }
    }

    fun showToast(text: String?) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component: ApplicationComponent = AppController.instance.applicationComponent
        // Both lambdas defer their work, so the repository is fetched only when the factory
        // actually builds the view model.
        val userRepositoryProvider = { component.provideUserRepository() }
        val viewModelProvider = { PremiumViewModel(userRepositoryProvider()) }
        val newApiClient = component.getNewApiClient()
        // A null client throws IllegalStateException here and stops fragment creation.
        checkNotNull(newApiClient)
        apiClient = newApiClient
        viewModelFactory = ViewModelFactory(viewModelProvider)

        val user = UserPref.getUser()
        userId = user.id
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_setting, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscription: SubscriptionEntity? = UserPref.getSubscription()
        // A missing subscription counts as auto-renewing, so the flag is true only for a stored
        // subscription whose autoRenewing is false.
        val notAutoRenewing = subscription != null && !subscription.autoRenewing
        binding.setNotAutoRenewing(notAutoRenewing)
        binding.premiumStatusLayout.manageSubscriptionButton.setOnClickListener {
            // The Play Store's subscriptions screen (as the twin premium/setting screen opens it).
            activity?.let { SwitchingListener.openDeepLink(it, getString(R.string.google_play_subscriptions_screen_deeplink)) }
        }

        // Stays visible until onProfileLoaded or onProfileFailed hides it.
        binding.progressBar.visibility = View.VISIBLE

        binding.purchaseButton.setOnClickListener {
            // The billing landing page (as the twin premium/setting screen opens it).
            val intent = BillingActivity.createIntent(
                requireContext(),
                PremiumParams(AiAnswerFeature.AI_ANSWER, "show_landing_page_from_premium_setting"),
                false
            )
            startActivityForResult(intent, 10000)
        }
        // The view model calls onProfileLoaded and then onComplete(profile), or onProfileFailed
        // and then onComplete(null).
        viewModel.loadProfile(userId, ::onProfileLoaded, ::onProfileFailed, ::onComplete)
    }

    private fun onProfileLoaded(profile: ProfileEntity) {
        binding.progressBar.visibility = View.GONE
    }

    private fun onProfileFailed() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Runs after either outcome, so profile is null when loading failed.
     */
    private fun onComplete(profile: ProfileEntity?) {
        val subscription = profile?.subscription

        // A null subscription or a false flag leaves the button visible.
        if (subscription?.autoRenewing == true) {
            binding.excludeNationalityButton.visibility = View.GONE
        }

        // Purchase history is listed only for an active subscription. A failed load, a missing
        // subscription or an inactive state falls through to the default plan text.
        if (profile != null && subscription != null && subscription.enumState.isActive()) {
            val purchaseInfoList = profile.purchaseInfoList
            if (!purchaseInfoList.isNullOrEmpty()) {
                for (purchaseInfoEntity in purchaseInfoList) {
                    // Builds "[price] from <start> to <end>". A date that is empty or cannot be
                    // parsed contributes an empty string.
                    val text = "[" + purchaseInfoEntity.localPrice.toString() + "] from " + formatDate(
                        this@PremiumSettingFragment,
                        purchaseInfoEntity.requestedPremiumStartDatetime
                    ) + " to" + " " + formatDate(
                        this@PremiumSettingFragment,
                        purchaseInfoEntity.requestedPremiumEndDatetime
                    )
                    val textView = TextView(activity)
                    textView.text = text
                    // Each row is appended after any views the layout already holds.
                    binding.purchaseHistoryLayout.addView(textView)
                }
            } else {
                binding.premiumStatusLayout.planText.setText(R.string.premium_setting_table_row_1)
            }
        } else {
            binding.premiumStatusLayout.planText.setText(R.string.premium_setting_table_row_1)
        }
    }

    companion object {
        /**
         * Parses the timestamp with the pattern yyyy-MM-dd HH:mm:ss in the default locale, then
         * reformats it with the long date format for the fragment's activity. A null or empty
         * input returns "", and a ParseException is logged and also yields "".
         */
        fun formatDate(fragment: PremiumSettingFragment, date: String?): String {
            if (!TextUtils.isEmpty(date)) {
                val dateFormat = DateFormat.getLongDateFormat(fragment.activity)
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                try {
                    // falls back to the raw value when it cannot be parsed into a date
                    return format.parse(date!!)?.let { dateFormat.format(it) } ?: date
                } catch (e: ParseException) {
                    Logger.error(e)
                    return ""
                }
            }
            return ""
        }
    }
}
