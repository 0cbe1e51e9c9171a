/*
 * Bottom sheet that shows a gift list and the user's coin balance, with a header that changes with
 * the loading type passed in its arguments. onCreate builds a dependency component to get the view
 * model factory, onCreateView wires observers on the view model's loading, balance, gift list and
 * error streams, and onViewCreated then asks the view model to load. Top-up runs through
 * startCoinFlow, which opens CoinActivity for a result; a successful return sets purchaseDone and
 * reloads. On dismiss the selected tab index is published as a fragment result.
 */
package app.coin.gift

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import coin2.CoinHistoryFrom
import sheet.SheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DialogBottomSheetGiftSelectionBinding
import di.ComponentBuilder
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import module.ContextModule
import premium.BottomSheetShowListener
import viewmodel.ViewModelFactory
import executors.hide

/**
 * This is BottomSheet
 * which show gift list
 *
 * flowType -> define where from this dialog is invoked to differentiate UI, data to show
 */
internal class GiftSelectionDialog : SheetDialogFragment(), GiftSelectionHost {

    /**
     * Set in onCreate and read by the viewModel delegate on first access, so viewModel must not be
     * touched before onCreate has run.
     */
    private lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView and read again in onDismiss.
     */
    private lateinit var binding: DialogBottomSheetGiftSelectionBinding

    private val viewModel: GiftSelectionViewModel by viewModels { viewModelFactory }

    /**
     * Null when arguments are absent or the value is not a LoadingType; then the tabs are hidden,
     * no data is loaded and startCoinFlow takes its non-livestreaming branch.
     */
    private val flowType by lazy { arguments?.getSerializable("arg_loading_type") as? LoadingType }
    /**
     * requireArguments throws when no arguments were set, and a missing key reads as 0.
     */
    private val answerId by lazy { requireArguments().getLong(ARG_ANSWER_ID) }
    private val contextId by lazy { requireArguments().getLong("arg_context_id") }
    private val contextCoinId by lazy { requireArguments().getLong("arg_context_coin_id") }
    private val contextMode by lazy { requireArguments().getString("arg_context_mode") }

    /**
     * Turns true after a top-up returns RESULT_OK and is passed into the FlowContext of every
     * later startCoinFlow call.
     */
    var purchaseDone = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a result other than RESULT_OK, is ignored.
        when (requestCode) {
            REQUEST_CODE_SHOW_TOP_UP_SCREEN -> {
                // when return back from CoinActivity, refresh list
                if (resultCode == Activity.RESULT_OK) {
                    purchaseDone = true

                    viewModel.onCoinsPurchased(flowType)
                }
            }
            // A successful return here starts the top-up flow, whose own result comes back under
            // REQUEST_CODE_SHOW_TOP_UP_SCREEN.
            REQUEST_CODE_FORCE_CHARGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    startCoinFlow()
                }
            }
            REQUEST_CODE_GIFT_SERVER_CHARGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The answer id goes back to the target fragment under its target request code
                    // before the sheet closes; with no target fragment only the dismiss happens.
                    val result =
                        Intent().apply { putExtra(ARG_ANSWER_ID, answerId) }
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, result)
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val builder = ComponentBuilder(3, false)
        builder.contextModule = ContextModule(requireContext())
        builder.applicationComponent = com.google.android.gms.measurement.internal.a_2.e()
        // The factory wraps the built component's viewModelProvider and is used by the viewModels
        // delegate when viewModel is first read.
        viewModelFactory = ViewModelFactory(builder.build().viewModelProvider)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogDarkTheme).apply {
            setOnShowListener(BottomSheetShowListener())
        }


    /**
     * The same dark bottom-sheet style is given to the dialog in onCreateDialog and here through
     * getTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogDarkTheme
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBottomSheetGiftSelectionBinding.inflate(inflater).apply {
            // Livestreaming shows the tabs and hides the title block; every other type, null
            // included, hides the tabs instead.
            if (flowType == LoadingType.LIVESTREAMING) {
                title.hide()
                subTitle.hide()
                description.hide()
            } else {
                tabLayout.hide()
            }
            closeImage.setOnClickListener {
                dismiss()
            }
            // Setting a listener makes the header clickable, so taps on it are taken there and do
            // nothing.
            headerLayout.setOnClickListener {
            }
        }

        // Observers are bound to viewLifecycleOwner so they stop with the view, and are registered
        // here before onViewCreated triggers the first load.
        viewModel.loadingData.observe(viewLifecycleOwner, binding::setLoading)
        // Failures of the coin balance fetch arrive here and go to showErrorResponse with the
        // extra flag set to true.
        viewModel.resultData.observe(viewLifecycleOwner) { throwable ->
            showErrorResponse(throwable, true)
        }
        viewModel.coinBalanceData.observe(viewLifecycleOwner) { coinBalance ->
            binding.apply {
                infoLayout.coinCountText.text = coinBalance.totalCoins.toString()
            }
        }
        viewModel.giftListData.observe(viewLifecycleOwner) { gifts ->
            showGiftList(gifts)
        }
        // errorData starts as null, so the initial value is skipped.
        viewModel.errorData.observe(viewLifecycleOwner) { throwable ->
            throwable?.let { showErrorResponse(it) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load of gifts and balance uses the same call as the refresh after a purchase.
        viewModel.onCoinsPurchased(flowType)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sends the selected tab position, which TabLayout gives as -1 when no tab is selected,
        // under the dismiss request key to listeners of the fragment result API.
        setFragmentResult(
            REQUEST_KEY_DISMISS_DIALOG_LAST_TAB_INDEX,
            bundleOf(
                ARG_LAST_TAB_INDEX to binding.tabLayout.selectedTabPosition
            )
        )
    }

    fun startCoinFlow() {
        // Livestreaming passes the context id and no answer id; every other type, null included,
        // passes the answer id instead, and both pass the current purchaseDone and
        // CoinHistoryFrom.SETTING.
        val intent = when (flowType) {
            LoadingType.LIVESTREAMING -> {
                CoinActivity.getIntent(
                    requireContext(),
                    FlowContext(null, contextId, purchaseDone, 2),
                    CoinHistoryFrom.SETTING
                )
            }
            else -> {
                CoinActivity.getIntent(
                    requireContext(),
                    FlowContext(answerId, null, purchaseDone, 4),
                    CoinHistoryFrom.SETTING
                )
            }
        }
        // The result returns to onActivityResult, where RESULT_OK marks the purchase and reloads
        // the list and balance.
        startActivityForResult(intent, REQUEST_CODE_SHOW_TOP_UP_SCREEN)
    }

    companion object {
        /**
         * Request codes that tell apart the three activity results handled in onActivityResult.
         */
        private const val REQUEST_CODE_SHOW_TOP_UP_SCREEN = 210
        private const val REQUEST_CODE_FORCE_CHARGE = 211
        private const val REQUEST_CODE_GIFT_SERVER_CHARGE = 212

        private const val ARG_ANSWER_ID = "arg_answer_id"
        /**
         * Bundle key and request key for the result sent from onDismiss.
         */
        private const val ARG_LAST_TAB_INDEX = "arg_last_tab_index"
        private const val REQUEST_KEY_DISMISS_DIALOG_LAST_TAB_INDEX =
            "request_key_dismiss_dialog_last_tab_index"
    }
}
