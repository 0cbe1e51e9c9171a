/*
 * Bottom sheet listing the users who gave gifts to one answer, loaded page by page. onCreate
 * builds the view-model factory, which viewModelLazy reads through GiftFactoryProvider on first
 * use, so the view model must not be touched before onCreate. onViewCreated subscribes
 * GifterStateObserver to the view model and requests page 1. The observer builds the list, whose
 * scroll listener calls loadNextPage, and currentPage and isLoadingPage are shared with it.
 */
package app.gift

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import sheet.SheetDialogFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.entity.UserEntity
import injection.ComponentHolder
import databinding.DialogBottomSheetGiftersBinding
import app.coin.ApiClientHolder
import app.coin.GiftAdapter
import app.coin.GiftTaskLambda
import app.coin.GiftViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import app.camera.FunctionObserver
import app.menu.InstantProfileDialog
import app.util.DialogHelper

class GifterBottomSheetDialog : SheetDialogFragment() {
    /**
     * The factory producer runs only when the view model is first created. That happens in
     * onViewCreated, after onCreate has set giftViewModelFactory.
     */
    private val viewModelLazy = run {
        val factoryProducer = GiftFactoryProvider(this, 0)
        createViewModelLazy(
            GiftViewModel::class,
            { viewModelStore },
            { defaultViewModelCreationExtras },
            { factoryProducer() as ViewModelProvider.Factory }
        )
    }

    lateinit var giftViewModelFactory: ViewModelProvider.Factory

    lateinit var binding: DialogBottomSheetGiftersBinding

    /**
     * Yields the "answer_id" argument as a Long, or 0 when the key is absent.
     */
    private val answerIdLazy = lazy(GiftFactoryProvider(this, 1))

    /**
     * Number of the last page requested. Page 1 is requested in onViewCreated, loadNextPage raises
     * it, and the observer lowers it again on ON_ERROR.
     */
    var currentPage = 1

    /**
     * True while a next page is being loaded, so reaching the list's end again starts no second
     * request.
     */
    var isLoadingPage = false

    override fun getTheme(): Int = R.style.BottomSheetDialogDarkTheme

    /**
     * Only the profile dialog's result is handled. It is passed to the parent fragment as
     * RESULT_OK, whatever resultCode arrived, and this sheet then closes; other request codes are
     * ignored.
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

        val apiClient = ComponentHolder.applicationComponent().getNewApiClient()
        giftViewModelFactory = viewModelFactory {
            initializer { GiftViewModel(ApiClientHolder().apply { this.apiClient = apiClient }) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogDarkTheme)
        // On show the sheet gets the default height share of the screen and opens expanded.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            // Example: with 2,000 pixels of display height the sheet is 1,200 pixels tall.
            sheet.layoutParams.height = (Resources.getSystem().displayMetrics.heightPixels * DEFAULT_BOTTOM_SHEET_HEIGHT).toInt()
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DialogBottomSheetGiftersBinding>(
            inflater, R.layout.dialog_bottom_sheet_gifters, null, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pushes the progress bar down by 0.4 of the sheet height; 2,000 pixels of display height
        // give a 480-pixel top margin. Reassigning layoutParams makes the change take effect.
        with (binding.progressBar.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(
                0,
                (Resources.getSystem().displayMetrics.heightPixels * DEFAULT_BOTTOM_SHEET_HEIGHT * 0.4).toInt(),
                0,
                0
            )
            binding.progressBar.layoutParams = this
        }

        // Events go to GifterStateObserver scenario 0 (footer and progress) and results to
        // scenario 1 (list setup and later pages). Both stop with the view's lifecycle.
        viewModelLazy.value.events.observe(viewLifecycleOwner, FunctionObserver(7, GifterStateObserver(this, 0)))

        viewModelLazy.value.results.observe(viewLifecycleOwner, FunctionObserver(7, GifterStateObserver(this, 1)))

        val viewModel = viewModelLazy.value
        val answerId = (answerIdLazy.value as Number).toLong()
        viewModel.launch {
            GiftTaskLambda(answerId, viewModel, 1).run()
        }

        val pagingViewModel = viewModelLazy.value
        val pagingAnswerId = (answerIdLazy.value as Number).toLong()
        // The first page of gifters is requested
        pagingViewModel.launch {
            pagingViewModel.loadGifters(pagingAnswerId, 1)
        }
    }

    @Suppress("PrivatePropertyName")
    private companion object {
        /**
         * The sheet's share of the screen height; the progress bar margin is taken from it too.
         */
        private const val DEFAULT_BOTTOM_SHEET_HEIGHT = 0.6
        private const val REQUEST_CODE_INSTANT_PROFILE_DIALOG = 2140
    }

    /**
     * Loads the page after currentPage while the first response's pagination has one.
     */
    fun loadNextPage(giftResponse: GiftResponseEntity) {
        // Example: with totalPages 3, a call at currentPage 1 raises it to 2 and loads page 2. At
        // 3 the call returns at once, as it does while a load is running.
        if (isLoadingPage || currentPage >= giftResponse.pagination.totalPages) return
        isLoadingPage = true
        currentPage++
        val viewModel = viewModelLazy.value
        val answerId = (answerIdLazy.value as Number).toLong()
        viewModel.launch {
            viewModel.loadGifters(answerId, currentPage)
            // Cleared only after loadGifters returns, so scroll callbacks during the load start
            // nothing.
            isLoadingPage = false
        }
    }

    /**
     * Opens the profile dialog for user, passing it as JSON with an "openFrom" of "gift". This
     * sheet is its target, so its result comes back to onActivityResult under
     * REQUEST_CODE_INSTANT_PROFILE_DIALOG.
     */
    fun showOpenGiftDialog(user: UserEntity) {
        val newFragment = InstantProfileDialog()
        val arguments = Bundle()
        arguments.putString("user", Gson().toJson(user))
        arguments.putString("openFrom", "gift")
        newFragment.arguments = arguments
        newFragment.setTargetFragment(this, REQUEST_CODE_INSTANT_PROFILE_DIALOG)
        DialogHelper.show(newFragment, parentFragmentManager, InstantProfileDialog::class.java.simpleName)
    }

    /**
     * Removes the adapter's footer item only when getAdapterPosition finds it, so a call while no
     * footer is shown changes nothing.
     */
    fun removeCurrentItem() {
        (binding.recyclerView.adapter as? GiftAdapter)
            ?.let { adapter ->
                val totalCount = adapter.footerItem
                val currentPosition = adapter.getAdapterPosition(totalCount)
                if (currentPosition >= 0) {
                    adapter.remove(totalCount)
                }
            }
    }
}
