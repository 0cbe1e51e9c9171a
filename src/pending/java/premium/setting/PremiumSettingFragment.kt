/*
 * Premium settings screen that shows the user's membership, AI credits and subscription dates, and
 * reloads them after a purchase. onCreate resolves the API client, the view model factory and the
 * user id that later steps read. onViewCreated shows the ticket frame, wires the three click
 * listeners and asks the view model for the profile, and the profile callbacks hide the frame
 * again. A purchase result with request code 10000 fetches stripes, and that handler reloads and
 * updates the profile. Coroutines run in this fragment's own main-thread scope and are cancelled
 * with the view.
 */
package premium.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import api.ApiService
import checks.NullChecks
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.viewmodel.factory.ViewModelFactory
import inflation.BindingInflater
import injection.ComponentProvider
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import app.binding.PremiumSettingsBinding
import logging.ErrorReporter
import providers.ProviderAdapter

class PremiumSettingFragment : Fragment(), CoroutineScope {
    lateinit var binding: PremiumSettingsBinding

    var userId: Long = 0L

    lateinit var newApiClient: ApiService

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory is read lazily on first access of viewModel, so the view model must not be
     * touched before onCreate sets viewModelFactory.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PremiumSettingViewModel by viewModels(
            factoryProducer = PremiumSettingCallback0(this, 0) as () -> ViewModelProvider.Factory
    )

    /**
     * SupervisorJob keeps one failed child from cancelling the others. onDestroyView cancels only
     * the children, so the scope stays usable when the view is created again.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ErrorReporter.tree.debug(
                "onActivityResult(requestCode=$requestCode, resultCode=$resultCode, data=$data)"
        )
        // Any other request code, or a result that is not OK, is only logged.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            binding.ticketFrame.visibility = View.VISIBLE
            viewModel.fetchStripes(
                    PremiumSettingCallback1(this, 3),
                    PremiumSettingCallback1(this, 4)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component: ApplicationComponent = AppController.getApplicationComponent()
        val componentProvider = ComponentProvider(component, 5)
        val provider = ProviderAdapter(componentProvider, 10)
        val apiClient = component.getNewApiClient()
        NullChecks.checkNotNull(apiClient)
        this.newApiClient = apiClient
        this.viewModelFactory = ViewModelFactory(provider)
        // userId is fixed here and reused by every later loadProfile call, including the reload
        // after a purchase.
        this.userId = UserPref.getUser().id
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = BindingInflater.inflate(inflater, R.layout.fragment_premium_setting, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subscription: SubscriptionEntity? = UserPref.getSubscription()
        // A null subscription counts as not canceled; only a stored subscription that no longer
        // auto-renews sets the flag.
        binding.setSubscriptionCanceled(subscription != null && !subscription.autoRenewing)

        binding.priceText.setOnClickListener(
                PremiumSettingClickListener(this, 0)
        )
        binding.footerPart.landingPageButton.setOnClickListener(
                PremiumSettingClickListener(this, 1)
        )
        // The frame stays visible until kind 2 of the one-argument callback or kind 4 of the
        // argument-less one hides it.
        binding.ticketFrame.visibility = View.VISIBLE
        binding.purchaseButton.setOnClickListener(
                PremiumSettingClickListener(this, 2)
        )
        viewModel.loadProfile(
                userId,
                PremiumSettingCallback1(this, 1),
                PremiumSettingCallback0(this, 4),
                PremiumSettingCallback1(this, 2)
        )
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** Formats a "yyyy-MM-dd HH:mm:ss" date in the long date format of the device. */
        @JvmStatic
        fun formatDate(fragment: PremiumSettingFragment, date: String): String {
            // Returns the original string if parse yields null, and an empty string when parsing
            // throws. Text after the matched pattern is ignored by parse.
            if (!TextUtils.isEmpty(date)) {
                val longDateFormat: DateFormat =
                        android.text.format.DateFormat.getLongDateFormat(fragment.activity)
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                return try {
                    format.parse(date)?.let { longDateFormat.format(it) } ?: date
                } catch (e: ParseException) {
                    ErrorReporter.tree.error(e)
                    ""
                }
            }
            return ""
        }
    }
}
