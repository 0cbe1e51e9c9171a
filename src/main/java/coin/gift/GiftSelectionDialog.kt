/*
 * A bottom-sheet dialog for picking a gift for a livestream or an answer, as chosen by the source
 * argument. onCreate builds the view model factory, and that must happen before viewModel is first
 * read in onCreateView. onViewCreated starts loading gifts. The balance LiveData then rebuilds the
 * pager and tabs, while loading, userCoin and error drive the buy button, the coin labels and the
 * description. A successful coin purchase sets purchaseCompleted and reloads gifts. On dismiss,
 * the selected tab index is published as a fragment result.
 */
package coin.gift

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import injection.ComponentHolder
import app.helpers.AppHelper
import coin2.CoinHistoryFrom
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.coin.data.FlowContext
import databinding.GiftTabHostBinding
import executors.show

class GiftSelectionDialog : BottomSheetDialogFragment(), GiftSelectionListener {
    /**
     * Kotlin lazy runs the provider on the first read of source, and later reads reuse that value.
     */
    private val sourceLazy = lazy(GiftArgumentProvider(this, 1))

    val source: GiftSource?
        get() = sourceLazy.value as GiftSource?

    private val answerIdLazy = lazy {
        // A missing arguments bundle or a missing key both give 0L, because Bundle.getLong
        // defaults to 0.
        arguments?.getLong(ARG_ANSWER_ID) ?: 0L
    }

    val answerId: Long
        get() = answerIdLazy.value

    private val userIdLazy = lazy {
        arguments?.getLong(ARG_USER_ID) ?: 0L
    }

    val userId: Long
        get() = userIdLazy.value

    private val balanceLazy = lazy {
        // This is null only when arguments is missing. A missing key in a present bundle reads as
        // false.
        arguments?.getBoolean(ARG_BALANCE)
    }

    private val balance: Boolean?
        get() = balanceLazy.value

    private val purchaseSourceLazy = lazy(GiftArgumentProvider(this, 4))

    val purchaseSource: String?
        get() = purchaseSourceLazy.value as String?

    val viewModel: GiftSelectionViewModel by viewModels { tracker }
    private lateinit var binding: GiftTabHostBinding
    /**
     * Kept so that the next balance emission can detach the old mediator before a new one is
     * attached.
     */
    private var tabMediator: TabLayoutMediator? = null
    lateinit var tracker: ViewModelProvider.Factory
    /**
     * Set after a successful return from the coin purchase screen, and carried into the
     * FlowContext of any later coin purchase.
     */
    var purchaseCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Takes the view model's dependencies from the application component
        val component = ComponentHolder.applicationComponent()
        // The factory reads the current user, the repository, master data and livestream coin
        // products from the component when the view model is created.
        tracker = viewModelFactory {
            initializer {
                val userRepository = component.provideUserRepository()
                GiftSelectionViewModel(userRepository.getMyUser(), userRepository, component.provideMasterData(), component.provideLivestreamingCoinProducts())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GiftTabHostBinding.inflate(inflater).apply {
            // Livestream mode shows the coin labels and the description. Other modes show the tab
            // layout instead.
            if (source == GiftSource.LIVESTREAMING) {
                title.show()
                subTitle.show()
                description.show()
            } else {
                tabLayout.show()
            }

            vGiftPurchase.setOnClickListener {
                launchCoinPurchase()
            }

            vCloseShopGift.setOnClickListener {
                dismiss()
            }

            // A null value counts as not loading, so the button is enabled.
            viewModel.loading.observe(viewLifecycleOwner) { loading ->
                vGiftPurchase.isEnabled = loading != true
            }

            // This LiveData carries the failure from fetching the coin balance, and the toast
            // shows that failure's message.
            viewModel.purchase.observe(viewLifecycleOwner) { error ->
                Toast.makeText(requireContext(), error?.message, Toast.LENGTH_SHORT).show()
            }

            viewModel.userCoin.observe(viewLifecycleOwner) { userCoin ->
                if (source == GiftSource.LIVESTREAMING) {
                    // This gives text such as "<paid label> : 120". A null userCoin sets the text
                    // to null.
                    title.text = userCoin?.let { "${getString(R.string.coinHistory_label_coinBreakdown_detailPaid)} : ${it.paidCoins}" }
                    subTitle.text = userCoin?.let { "${getString(R.string.coinHistory_label_coinBreakdown_detailFree)} : ${it.freeCoins}" }
                }
            }

            // Every emission, including the reload after a purchase, replaces both the adapter and
            // the mediator.
            viewModel.balance.observe(viewLifecycleOwner) { gifts ->
                // Livestream gifts get one tab per GiftTab value, in declaration order; answer gifts
                // a single ALL tab.
                val tabs = if (source == GiftSource.LIVESTREAMING) {
                    GiftTab.values().toList()
                } else {
                    listOf(GiftTab.ALL)
                }
                val pagerAdapter = GiftPagerAdapter(
                    fragment = this@GiftSelectionDialog,
                    tabs = tabs,
                    gifts = gifts
                )
                // Detaching first means the old mediator stops syncing tabs before the pager gets
                // a new adapter.
                tabMediator?.detach()
                vViewPager.adapter = pagerAdapter
                tabMediator = TabLayoutMediator(tabLayout, vViewPager) { tab, position ->
                    tab.text = when (tabs[position]) {
                        GiftTab.ALL -> getString(R.string.live_stream_feed_all_live)
                        // NEW shows the history icon and no text.
                        GiftTab.NEW -> ""
                        GiftTab.COIN_1 -> "1"
                        GiftTab.COIN_2_9 -> "2~9"
                        GiftTab.COIN_10_99 -> "10~99"
                        GiftTab.COIN_100_ -> "100~"
                    }
                    // The icon is added after the text, so the NEW tab is identified by its icon.
                    if (tabs[position] == GiftTab.NEW) tab.setIcon(R.drawable.icon_live_gift_selection_history)
                }.also { it.attach() }
            }

            viewModel.error.observe(viewLifecycleOwner) { error ->
                description.isVisible = error != null
            }
        }
        return binding.root
    }

    /**
     * Results are told apart by request code. Only RESULT_OK triggers any action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GIFT_BUY_ANSWER -> {
                if (resultCode == Activity.RESULT_OK) {
                    val intent = Intent().apply {
                        putExtra(ARG_ANSWER_ID, answerId)
                    }
                    // Forwards answerId to the target fragment under that fragment's own request
                    // code, then closes the sheet.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }
            }

            REQUEST_CODE_GIFT_PURCHASE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Marked before reloading so that any later purchase flow knows a purchase has
                    // already happened.
                    purchaseCompleted = true
                    viewModel.loadGifts(source)
                }
            }

            REQUEST_CODE_PURCHASE_COIN -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This request code restarts the coin purchase flow.
                    launchCoinPurchase()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only after onCreateView has registered its observers. A null source makes
        // loadGifts return without doing anything.
        viewModel.loadGifts(source)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val bundle =
            bundleOf(ARG_LAST_TAB_INDEX to binding.tabLayout.selectedTabPosition)
        setFragmentResult(REQUEST_KEY_DISMISS_DIALOG_LAST_TAB_INDEX, bundle)
    }

    private fun launchCoinPurchase() {
        // Both intents differ only in the target. Livestream mode passes userId as buyToUserId,
        // and answer mode passes answerId.
        val intent = if (source == GiftSource.LIVESTREAMING) {
            AppHelper.createCoinIntent(
                context = requireContext(),
                flowContext = FlowContext(
                    buyToUserId = userId,
                    purchaseCompleted = purchaseCompleted,
                ),
                coinHistoryType = CoinHistoryFrom.SETTING,
            )
        } else {
            AppHelper.createCoinIntent(
                context = requireContext(),
                flowContext = FlowContext(
                    answerId = answerId,
                    purchaseCompleted = purchaseCompleted,
                ),
                coinHistoryType = CoinHistoryFrom.SETTING,
            )
        }
        // The result comes back to onActivityResult under REQUEST_CODE_GIFT_PURCHASE.
        startActivityForResult(
            intent,
            REQUEST_CODE_GIFT_PURCHASE,
        )
    }

    override fun getTheme(): Int {
        // onCreateDialog uses the same style.
        return R.style.BottomSheetDialogDarkTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogDarkTheme,
        ).apply {
            // On show the sheet opens expanded.
            setOnShowListener {
                // The lookup is null-safe. If the Material sheet container is absent, the sheet
                // keeps its default state.
                findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * The argument keys and the fragment result key are shared with callers. The request codes
     * route results in onActivityResult.
     */
    companion object {
        private const val ARG_SOURCE = "arg_source"
        private const val ARG_ANSWER_ID = "arg_answer_id"
        private const val ARG_USER_ID = "arg_user_id"
        private const val ARG_BALANCE = "arg_balance"
        private const val ARG_PURCHASE_SOURCE = "arg_purchase_source"
        private const val ARG_LAST_TAB_INDEX = "arg_last_tab_index"
        private const val REQUEST_KEY_DISMISS_DIALOG_LAST_TAB_INDEX =
            "request_key_dismiss_dialog_last_tab_index"
        private const val REQUEST_CODE_GIFT_PURCHASE = 210
        private const val REQUEST_CODE_PURCHASE_COIN = 211
        private const val REQUEST_CODE_GIFT_BUY_ANSWER = 212
    }
}
