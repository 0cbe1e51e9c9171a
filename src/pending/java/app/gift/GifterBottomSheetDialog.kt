package app.gift

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bindingcore.BindingBase
import bottomsheet.SheetDialog
import sheet.SheetDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserEntity
import component.ComponentBuilder
import injection.ComponentHolder
import databinding.DialogBottomSheetGiftersBinding
import factory.GiftViewModelFactory
import app.coin.GiftAdapter
import app.coin.GiftViewModel
import json.JsonConverter
import kotlinx.coroutines.launch
import module.ContextModule
import app.camera.FunctionObserver
import producers.LazyProducerLambda
import producers.ProducerLambda
import app.menu.InstantProfileDialog
import app.util.DialogHelper
import app.result.AppRouter

class GifterBottomSheetDialog : SheetDialogFragment() {
    /**
     * The factory producer reads giftViewModelFactory, set only in onCreate, so this lazy must not
     * be read earlier.
     */
    private val viewModelLazy = run {
        val factoryProducer = GiftFactoryProvider(this, 0)
        val ownerProducer = ProducerLambda(this, 9)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProducerLambda(ownerProducer, 10))
        AppRouter.createViewModelLazy(
            this,
            GiftViewModel::class,
            LazyProducerLambda(ownerLazy, 12),
            LazyProducerLambda(ownerLazy, 13),
            factoryProducer
        )
    }

    lateinit var giftViewModelFactory: GiftViewModelFactory

    lateinit var binding: DialogBottomSheetGiftersBinding

    private val answerIdLazy = lazy(GiftFactoryProvider(this, 1))

    /**
     * Starts at 1 to match the first loadGifters call; a Failed footer event decrements it.
     */
    var currentPage = 1

    override fun getTheme(): Int = R.style.BottomSheetDialogDarkTheme

    /**
     * A result from InstantProfileDialog reaches the parent fragment as RESULT_OK whatever its
     * real result code, then this sheet closes. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_INSTANT_PROFILE_DIALOG -> {
                parentFragment?.onActivityResult(requestCode, Activity.RESULT_OK, data)
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built here so giftViewModelFactory exists before viewModelLazy is first read in
        // onViewCreated.
        val componentBuilder = ComponentBuilder(8, false)
        componentBuilder.contextModule = ContextModule(requireContext())
        componentBuilder.appComponent = ComponentHolder.applicationComponent()
        giftViewModelFactory = GiftViewModelFactory(componentBuilder.build().viewModelProvider)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(requireContext(), R.style.BottomSheetDialogDarkTheme)
        dialog.setOnShowListener(SheetShowListener(0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        binding = BindingBase.inflateInternal(
            inflater, R.layout.dialog_bottom_sheet_gifters, null, false, null
        ) as DialogBottomSheetGiftersBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with (binding.progressBar.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(
                0,
                (Resources.getSystem().displayMetrics.heightPixels * DEFAULT_BOTTOM_SHEET_HEIGHT * 0.4).toInt(),
                0,
                0
            )
            // Reassigned so the view picks up the changed margins.
            binding.progressBar.layoutParams = this
        }

        (viewModelLazy.value as GiftViewModel).events.observe(viewLifecycleOwner, FunctionObserver(7, GifterStateObserver(this, 0)))

        (viewModelLazy.value as GiftViewModel).results.observe(viewLifecycleOwner, FunctionObserver(7, GifterStateObserver(this, 1)))

        // Both observers are registered before the initial gift load and the first page load are
        // launched.
        val viewModel = viewModelLazy.value as GiftViewModel
        val answerId = (answerIdLazy.value as Number).toLong()
        viewModel.launch {
            viewModel.initGift(answerId)
        }

        val pagingViewModel = viewModelLazy.value as GiftViewModel
        val pagingAnswerId = (answerIdLazy.value as Number).toLong()
        // The first page of gifters is requested
        pagingViewModel.launch {
            pagingViewModel.loadGifters(pagingAnswerId, 1)
        }
    }

    @Suppress("PrivatePropertyName")
    private companion object {
        /**
         * Used only for the progress bar margin.
         */
        private const val DEFAULT_BOTTOM_SHEET_HEIGHT = 0.6
        private const val REQUEST_CODE_INSTANT_PROFILE_DIALOG = 2140
    }

    fun showOpenGiftDialog(user: UserEntity) {
        val newFragment = InstantProfileDialog()
        val arguments = Bundle()
        // The user travels as a JSON string; the target fragment sends the result back here under
        // request code 2140.
        arguments.putString("user", JsonConverter().toJson(user))
        arguments.putString("openFrom", "gift")
        newFragment.arguments = arguments
        newFragment.setTargetFragment(this, REQUEST_CODE_INSTANT_PROFILE_DIALOG)
        DialogHelper.show(newFragment, parentFragmentManager, InstantProfileDialog::class.java.simpleName)
    }

    /**
     * Removes the tracked item only when present, so repeated Exhausted or Failed events do
     * nothing more.
     */
    fun removeCurrentItem() {
        (binding.recyclerView.adapter as? GiftAdapter)
            ?.let { adapter ->
                val totalCount = adapter.adapter
                val currentPosition = adapter.indexOfItem(totalCount)
                if (currentPosition >= 0) {
                    adapter.removeItem(totalCount)
                }
            }
    }
}
