/*
 * Applies observed dialog data to the gift selection screen, with each instance handling one data
 * stream. It reads flowType, answerId, liveId, source and trackingFlag from the dialog to choose
 * its behaviour and fill analytics. Coin totals show the coin area, and a gift list builds the
 * tabbed pager. A selection reads the coins last seen by the view model, so it counts zero until
 * coins have arrived. In the livestreaming flow a selection is sent back at once, while in the
 * answer flow it opens a confirmation layout instead.
 */
package app.coin.gift

import androidx.lifecycle.lifecycleScope
import app.analytics.CoinGiftLogs
import app.analytics.GiftSendingLiveLogs
import app.binding.TutorialBinding
import app.bundle.DeviceIdProvider
import app.callbacks.ClickDispatcher
import app.controller.TabBinder
import app.coroutine.TabMediator
import app.support.AdapterUtils
import app.core.MultiTaskCoroutine
import app.tracking.Analytics
import app.ui.AttachmentHelper
import app.view.ViewUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import kotlinx.coroutines.launch

/**
 * Observer for the gift selection dialog. [kind] 0 handles the user's coins, 1 the gift list
 * and any other value the selected gift.
 */
class GiftScreenObserver(
    private val binding: TutorialBinding,
    private val fragment: GiftSelectionDialog,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Two-argument form with the dialog first, fixed to the gift list kind.
     */
    constructor(fragment: GiftSelectionDialog, binding: TutorialBinding) : this(binding, fragment, 1)
    
    override fun invoke(data: Any?) {
        when (kind) {
            // Shows the user's total coins and logs the gift option page.
            0 -> binding.apply {
                val entity = data as UserCoinEntity
                titleText.text = entity.totalCoins.toString()
                fragment.apply {
                    ViewUtils.show(coinContainer)

                    // Both flows log the gift option page step. The answer flow sends the coin
                    // count, while livestreaming sends only whether any coins exist.
                    when (flowType) {
                        GiftFlowType.ANSWER -> {
                            val totalCoins = entity.totalCoins
                            val questionAnswerId = answerId
                            val flag = trackingFlag
                            val giftSource = source
                            val coinGiftParams = CoinGiftLogs.CoinGiftParams(totalCoins, "gift_option_page", giftSource, questionAnswerId, flag)
                            Analytics.log(CoinGiftLogs("gift_sending_question_detail", coinGiftParams))
                        }

                        GiftFlowType.LIVESTREAMING -> {
                            val hasCoins = entity.totalCoins != 0L
                            val flag = trackingFlag
                            val live = liveId
                            val giftSendingLiveParams = GiftSendingLiveLogs.GiftSendingLiveParams(hasCoins, flag, live, "gift_option_page")
                            Analytics.log(GiftSendingLiveLogs(giftSendingLiveParams))
                        }

                        else -> {}
                    }
                }
            }

            1 -> binding.viewPager.let { pager ->
                @Suppress("UNCHECKED_CAST")
                val gifts = data as List<GiftProductItem>
                // An empty list shows an error and sets up no pager or tabs.
                if (gifts.isEmpty()) {
                    val message = fragment.getString(R.string.error_unknown_message)
                    AttachmentHelper.showMessage(fragment, message)
                } else {
                    // A flow type other than the two known ones yields no tabs, so the pager shows
                    // no pages.
                    val tabs = when (fragment.flowType) {
                        GiftFlowType.LIVESTREAMING -> GiftTab.values().toList()
                        GiftFlowType.ANSWER -> listOf(GiftTab.ALL)
                        else -> emptyList()
                    }
                    pager.adapter = GiftPagerAdapter(fragment, tabs, gifts)
                    // Labels the tabs from the same tab list the adapter pages over.
                    TabMediator(binding.tabLayout, pager, TabBinder(tabs, 3)).attach()
                    fragment.lifecycleScope.launch(block = MultiTaskCoroutine(fragment, binding, null, 21))
                }
            }

            else -> binding.apply {
                val layout = pageLayout
                val button = nextButton
                val item = data as GiftProductItem?
                if (item == null) {
                    // A cleared selection hides the confirmation layout and drops both listeners,
                    // so an earlier gift can't still be sent. The return ends invoke here.
                    ViewUtils.hide(layout)
                    layout.setOnClickListener(null)
                    button.setOnClickListener(null)
                    return
                }

                // Coins not yet loaded count as 0.
                fragment.let { giftDialog ->
                    val userCoinEntity = giftDialog.viewModel.userCoins.value as UserCoinEntity?
                    val totalCoins = userCoinEntity?.totalCoins ?: 0L

                    when (giftDialog.flowType) {
                        GiftFlowType.LIVESTREAMING -> {
                            // Sends the product id and coin total back under the livestreaming
                            // request key, then dismisses without any confirmation step.
                            val pairs = arrayOf("arg_gift_product_id" to item.product.id, "arg_total_coins" to totalCoins)
                            AdapterUtils.sendResult(DeviceIdProvider.bundleOf(*pairs), giftDialog, "request_key_send_livestreaming_gift")
                            giftDialog.dismiss()
                        }

                        GiftFlowType.ANSWER -> {
                            // Shows the confirmation layout, whose own click goes to an
                            // AcknowledgeScope bound to the dialog.
                            ViewUtils.show(layout)
                            layout.setOnClickListener(AcknowledgeScope(giftDialog, 0))
                            val questionAnswerId = giftDialog.answerId
                            val flag = giftDialog.trackingFlag
                            val giftSource = giftDialog.source
                            val coinGiftParams = CoinGiftLogs.CoinGiftParams(totalCoins, "gift_confirm", giftSource, questionAnswerId, flag)
                            Analytics.log(CoinGiftLogs("gift_sending_question_detail", coinGiftParams))

                            // Plays the animation tied to the gift's id before the user confirms.
                            binding.animationView.apply {
                                setAnimation(item.id.animationRes)
                                playAnimation()
                            }
                            // The next button carries the chosen item, so each new selection
                            // replaces the earlier listener.
                            button.setOnClickListener(ClickDispatcher(giftDialog, item, 26))
                        }

                        else -> {}
                    }
                }
            }
        }
    }
}
