package app.gift

import androidx.recyclerview.widget.LinearLayoutManager
import com.bratetra.alrovio.R
import executors.gone
import executors.visible
import app.coin.AddGiftAction
import app.coin.FooterEvent
import app.coin.GiftAdapter
import app.coin.InitGiftAction
import app.follow.EndlessScrollListener
import recycler.ListItemAnimator
import app.coroutines3.SessionRequest
import app.util.AbstractAppHelper

/**
 * Scenario 0 handles FooterEvent values; any other scenario handles InitGiftAction or
 * AddGiftAction, and any other value throws NoWhenBranchMatchedException.
 */
class GifterStateObserver(private val owner: GifterBottomSheetDialog, private val scenario: Int): Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (scenario) {
            0 -> {
                when (value as FooterEvent?) {
                    FooterEvent.Uninitialized -> {
                        (owner.binding.recyclerView.adapter as? GiftAdapter)?.let { adapter ->
                            val totalCount = adapter.adapter
                            // Added only when indexOfItem reports it absent, so a repeated
                            // Uninitialized event adds no duplicate.
                            val currentPosition = adapter.indexOfItem(totalCount)
                            if (currentPosition < 0) {
                                adapter.addItem(totalCount)
                            }
                        }
                    }
                    FooterEvent.Exhausted -> {
                        owner.removeCurrentItem()
                    }
                    FooterEvent.NetworkFailure -> {
                        owner.binding.progressBar.visible()
                    }
                    FooterEvent.Succeeded, FooterEvent.Inputting, FooterEvent.Loading -> {
                        owner.binding.progressBar.gone()
                    }
                    FooterEvent.Failed -> {
                        // Steps currentPage back by one before dropping the item; the error toast
                        // is skipped when the sheet has no context.
                        owner.currentPage--

                        owner.removeCurrentItem()

                        owner.context?.let {
                            AbstractAppHelper.showToastResId(R.string.error_common_message, it)
                        }
                    }
                    // A null event throws instead of being ignored.
                    null -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                when (value) {
                    is InitGiftAction -> {
                        val giftResponse = value.giftResponse

                        with (owner.binding.recyclerView) {
                            val layoutManager = LinearLayoutManager(owner.context)
                            // Lets items draw outside their own bounds.
                            clipChildren = false
                            layoutManager.M = true
                            this.layoutManager = layoutManager
                            setHasFixedSize(false)
                            // Each InitGiftAction installs a new adapter, replacing any list
                            // already shown.
                            adapter = GiftAdapter().also {
                                it.setGifters(giftResponse.gifts)
                                it.setListener(owner)
                            }
                            // Rows updated in place are not animated as changes.
                            itemAnimator = ListItemAnimator().apply {
                                supportsChangeAnimations = false
                            }
                            // Paging is driven by the initial giftResponse, this list and the
                            // owner sheet.
                            j(
                                EndlessScrollListener(
                                    layoutManager,
                                    true,
                                    SessionRequest(giftResponse, this, owner, 1)
                                )
                            )
                        }
                    }
                    is AddGiftAction -> {
                        (owner.binding.recyclerView.adapter as? GiftAdapter)?.let { adapter ->
                            adapter.setGifters(value.giftResponse.gifts)
                            // AddGiftAction reuses the existing adapter; nothing happens if no
                            // GiftAdapter is set yet.
                            adapter.setListener(owner)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
