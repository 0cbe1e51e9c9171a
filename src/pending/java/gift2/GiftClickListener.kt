/*
 * Bottom sheet that lists the gifters of one answer, whose id comes from the "answer_id" argument,
 * and loads more pages as the list is scrolled. onCreate builds the ViewModel factory, which must
 * happen before viewModel is first read in onViewCreated. onViewCreated observes two streams from
 * GiftViewModel. sentGiftsView drives the loading footer, the progress bar and errors.
 * sendGiftsView delivers the first page, which builds the RecyclerView, and later pages, which go
 * into the same adapter. showUserDialog opens a profile dialog targeted at this sheet, and
 * onActivityResult passes that dialog's result to the parent fragment and closes the sheet.
 */
package gift2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProgressRecyclerBinding
import app.feed.LoadMoreScrollListener
import app.gift.AddGiftAction
import app.gift.GiftListAdapter
import app.gift.GiftViewModel
import app.gift.InitGiftAction
import app.gift.ListFooterEvent
import app.viewmodel.factory.ViewModelFactory
import injection.ComponentHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import com.bratetra.alrovio.data.entity.UserEntity
import app.api2.ApiDispatcherHolder
import androidx.databinding.ViewDataBinding
import executor.DialogHelper
import com.google.gson.Gson
import recycler.ListItemAnimator
import resolver.ActivityTypeResolver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.holder.InstantProfileDialogFragment
import executors.hide
import executors.show

class GiftClickListener : BottomSheetDialogFragment() {

    /**
     * Set in onCreate. viewModels reads it lazily on first access to viewModel, so that access
     * must come after onCreate.
     */
    lateinit var giftViewModelFactory: ViewModelFactory

    private val viewModel: GiftViewModel by viewModels { giftViewModelFactory }

    override fun getTheme() = R.style.BottomSheetDialogDarkTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory's dependencies come from build() on this holder, which is given the resolver
        // and the application component first.
        val builder = ApiDispatcherHolder(3, false)
        builder.resolver = ActivityTypeResolver(requireContext())
        builder.appComponent = ComponentHolder.applicationComponent()
        giftViewModelFactory = ViewModelFactory(builder.build().dependencies)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Runs on every show: it finds the sheet's design_bottom_sheet container and resizes
            // it.
            setOnShowListener {
                with(findViewById<View>(R.id.design_bottom_sheet) as FrameLayout) {
                    updateLayoutParams {
                        // 60% of the full display height; for example, 2000 px gives 1200 px.
                        height = (Resources.getSystem().displayMetrics.heightPixels * 0.6).toInt()
                    }
                    // Expanded so the sheet opens at that full height.
                    BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    lateinit var binding: ProgressRecyclerBinding
    /**
     * Lazy because a property initializer runs at construction, before arguments are attached; a
     * missing key reads as 0.
     */
    private val answerIdLazy = lazy {
        requireArguments().getLong("answer_id")
    }
    /**
     * Starts at 1 for the first load, rises with each scroll-triggered page request and falls on
     * each ERROR event.
     */
    private var pendingRequests = 1
    /**
     * The latest page's response; its page key asks for the page after it.
     */
    private lateinit var giftResponse: GiftResponseEntity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ViewDataBinding.inflate(inflater, R.layout.dialog_bottom_sheet_gifters, null, false, null) as ProgressRecyclerBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.progressBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val screenH = Resources.getSystem().displayMetrics.heightPixels
            // The top margin is 0.6 × 0.4 of the display height, that is 40% of the way down the
            // 60% sheet; for example, 2000 px gives 480 px.
            setMargins(0, (screenH * 0.6 * 0.4).toInt(), 0, 0)
            binding.progressBar.layoutParams = this
        }

        viewModel.sentGiftsView.observe(viewLifecycleOwner) {
            when (it) {
                ListFooterEvent.SHOW_FOOTER -> {
                    // Before InitGiftAction sets the adapter, the cast yields null and footer
                    // events do nothing. The positionOf check keeps repeated SHOW_FOOTER events
                    // from adding the footer twice.
                    val adapter = binding.recyclerView.adapter as? GiftListAdapter
                    adapter?.let {
                        val footer = it.adapter
                        if (it.positionOf(footer) < 0) it.add(footer)
                    }
                }
                ListFooterEvent.REMOVE_FOOTER -> {
                    removeLoadingItem()
                }
                ListFooterEvent.SHOW_PROGRESS -> binding.progressBar.show()
                ListFooterEvent.HIDE_PROGRESS -> binding.progressBar.hide()
                ListFooterEvent.ERROR -> {
                    // The failed request is taken off the count and the footer is removed; the
                    // common error message is passed on only while a context is attached.
                    pendingRequests--
                    removeLoadingItem()
                    context?.let {
                        b_2.O(R.string.error_common_message, it)
                    }
                }
            }
        }

        viewModel.sendGiftsView.observe(viewLifecycleOwner) {
            when (it) {
                is InitGiftAction -> {
                    // Stored before the scroll listener is added, since that listener reads
                    // giftResponse's page key.
                    giftResponse = it.giftResponse
                    val recyclerView = binding.recyclerView
                    val manager = LinearLayoutManager(context)
                    recyclerView.clipChildren = false
                    manager.M = true
                    recyclerView.layoutManager = manager
                    recyclerView.setHasFixedSize(false)
                    recyclerView.adapter = GiftListAdapter().apply {
                        setGifters(giftResponse.gifts)
                        setListener(this@GiftClickListener)
                    }
                    recyclerView.itemAnimator = ListItemAnimator().apply {
                        animateChanges = false
                    }
                    // The lambda reads giftResponse when it fires, so each load asks for the page
                    // after the most recent response.
                    recyclerView.addOnScrollListener(LoadMoreScrollListener(manager, true) {
                        pendingRequests++
                        viewModel.loadSentGifts(giftResponse.pageKey, answerIdLazy.value)
                    })
                }
                is AddGiftAction -> {
                    // Replacing the response moves the page key on, so the next scroll asks for
                    // the following page. The adapter is the one built by InitGiftAction, and this
                    // step is skipped if that never ran.
                    giftResponse = it.giftResponse
                    (binding.recyclerView.adapter as? GiftListAdapter)?.apply {
                        setGifters(it.giftResponse.gifts)
                        setListener(this@GiftClickListener)
                    }
                }
            }
        }

        // Init values
        viewModel.initSendGifts(answerIdLazy.value)
        // Both requests use the same answer id; their results arrive through the observers
        // registered above.
        viewModel.sendListGifts(answerIdLazy.value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2140 is the request code that showUserDialog sets on the profile dialog. The result is
        // forwarded as RESULT_OK whatever resultCode was, and other codes are ignored.
        if (requestCode == 2140) {
            parentFragment?.onActivityResult(requestCode, Activity.RESULT_OK, data)
            dismiss()
        }
    }

    /**
     * Passes the user as JSON under "user" with "openFrom" set to "gift", and targets this sheet
     * with code 2140 so the result comes back to onActivityResult here. The dialog is shown
     * through the parent fragment manager, tagged with the class's simple name.
     */
    fun showUserDialog(user: UserEntity) {
        val instantUserDetails = InstantProfileDialogFragment().apply {
            arguments = Bundle().apply {
                putString("user", Gson().toJson(user))
                putString("openFrom", "gift")
            }
            setTargetFragment(this@GiftClickListener, 2140)
        }
        DialogHelper.showDialog(
            instantUserDetails,
            parentFragmentManager,
            InstantProfileDialogFragment::class.java.simpleName
        )
    }

    /**
     * Removes the footer only when it is present, so a call with no footer, or before the adapter
     * exists, does nothing.
     */
    fun removeLoadingItem() {
        val adapter = binding.recyclerView.adapter as? GiftListAdapter
        adapter?.let {
            val footer = it.adapter
            if (it.positionOf(footer) >= 0) it.remove(footer)
        }
    }
}
