/*
 * Applies the gifter view model's emissions to GifterBottomSheetDialog's views. Footer events add
 * or remove the list's footer item, show or hide the progress bar, and undo a failed page load.
 * Result actions set up the list on the first response and pass later pages to the same adapter.
 * The scroll listener set up here drives the sheet's loadNextPage, so paging state lives in the
 * sheet and is changed from both classes.
 */
package app.gift

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratetra.alrovio.R
import executors.gone
import executors.visible
import app.coin.AddGiftAction
import app.gift.ListFooterEvent
import app.coin.GiftAdapter
import app.coin.InitGiftAction
import app.util.AbstractAppHelper

/**
 * Scenario 0 handles ListFooterEvent values; any other scenario handles InitGiftAction or
 * AddGiftAction, and any other value throws NoWhenBranchMatchedException.
 */
class GifterStateObserver(private val owner: GifterBottomSheetDialog, private val scenario: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (scenario) {
            0 -> {
                when (value as ListFooterEvent?) {
                    ListFooterEvent.ADD_FOOTER -> {
                        (owner.binding.recyclerView.adapter as? GiftAdapter)?.let { adapter ->
                            val totalCount = adapter.footerItem
                            // Added only when getAdapterPosition reports it absent, so a
                            // repeated ADD_FOOTER event adds no duplicate.
                            val currentPosition = adapter.getAdapterPosition(totalCount)
                            if (currentPosition < 0) {
                                adapter.add(totalCount)
                            }
                        }
                    }
                    ListFooterEvent.REMOVE_FOOTER -> {
                        owner.removeCurrentItem()
                    }
                    ListFooterEvent.ADD_PROGRESS -> {
                        owner.binding.progressBar.visible()
                    }
                    ListFooterEvent.REMOVE_PROGRESS -> {
                        owner.binding.progressBar.gone()
                    }
                    ListFooterEvent.ON_ERROR -> {
                        // Undoes the increment made by loadNextPage, so the same page is requested
                        // again the next time the list's end is reached. The footer is then
                        // removed and, if the sheet is still attached, a generic error toast is
                        // shown.
                        owner.currentPage--

                        owner.removeCurrentItem()

                        owner.context?.let {
                            AbstractAppHelper.showToastResId(R.string.error_common_message, it)
                        }
                    }
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                when (value) {
                    is InitGiftAction -> {
                        val giftResponse = value.giftResponse

                        // Every InitGiftAction builds a fresh adapter holding the first page's
                        // gifts, with the sheet as its listener.
                        with (owner.binding.recyclerView) {
                            val layoutManager = LinearLayoutManager(owner.context)
                            clipChildren = false
                            layoutManager.recycleChildrenOnDetach = true
                            this.layoutManager = layoutManager
                            setHasFixedSize(false)
                            adapter = GiftAdapter().also {
                                it.setGifters(giftResponse.gifts)
                                it.setListener(owner)
                            }
                            itemAnimator = DefaultItemAnimator().apply {
                                // Item change notifications rebind rows without a cross-fade
                                // animation.
                                supportsChangeAnimations = false
                            }
                            // Paging is driven by the initial giftResponse, this list and the
                            // owner sheet: the list's end asks the sheet for the next page.
                            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    // canScrollVertically(1) is false once the list cannot move
                                    // further down. onScrolled also runs with dx and dy of 0 after
                                    // a layout changes the visible items, so a first page that
                                    // fits the screen asks for the next page without any
                                    // scrolling.
                                    if (!recyclerView.canScrollVertically(1)) owner.loadNextPage(giftResponse)
                                }
                            })
                        }
                    }
                    is AddGiftAction -> {
                        (owner.binding.recyclerView.adapter as? GiftAdapter)?.let { adapter ->
                            adapter.setGifters(value.giftResponse.gifts)
                            // Later pages reuse the adapter built on InitGiftAction. If no
                            // GiftAdapter is set yet, the page is dropped.
                            adapter.setListener(owner)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
