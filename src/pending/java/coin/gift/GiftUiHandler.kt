/*
 * Reacts to values observed by GiftSelectionDialog, with one body per kind. Kind 0 takes the
 * user's coin balance, shows it and posts a gift-page analytics event for the dialog's source.
 * Kind 1 takes the loaded gift list and builds the pager and tabs, or shows an error toast when
 * the list is empty. Any other kind takes the selected product or null: for answers it opens the
 * send confirmation, and for live streams it returns the choice and closes the dialog.
 */
package coin.gift

import androidx.lifecycle.z0_2

import app.analytics.GiftSendingEvent
import app.analytics.LiveGiftSendingEvent
import app.coroutine.SuspendBlock
import app.fragment.ToastHelper
import app.handlers.ClickHandler
import app.util5.AppUtils
import executors.ViewUtils

import databinding.GiftTabHost

import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import livefeed.TabConfigurator

/** Shared observer body for the gift dialog; [kind] selects which update runs. */
class GiftUiHandler(
    @JvmField val binding: GiftTabHost,
    @JvmField val fragment: GiftSelectionDialog,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * The secondary constructor fixes kind 1, the gift-list handler.
     */
    constructor(fragment: GiftSelectionDialog, binding: GiftTabHost) : this(binding, fragment, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val entity = o as UserCoinEntity
                binding.totalCoinsText.text = entity.totalCoins.toString()
                ViewUtils.show(binding.coinContainer)
                // Events are posted per source; with no source nothing is posted, though the
                // balance is still shown.
                when (fragment.source) {
                    GiftSource.ANSWER -> {
                        val totalCoins = entity.totalCoins
                        val answerId = fragment.answerId
                        val purchaseCompleted = fragment.purchaseCompleted
                        val source = fragment.balanceLazy.value as String
                        AppUtils.postEvent(
                            GiftSendingEvent(
                                "gift_sending_question_detail",
                                GiftSendingEvent.Params(totalCoins, "gift_option_page", source, answerId, purchaseCompleted)
                            )
                        )
                    }

                    GiftSource.LIVESTREAMING -> {
                        // Live events carry only whether the balance is nonzero, not the amount.
                        val hasCoins = entity.totalCoins != 0L
                        val purchaseCompleted = fragment.purchaseCompleted
                        val liveId = (fragment.liveIdLazy.value as Number).toLong()
                        AppUtils.postEvent(
                            LiveGiftSendingEvent(
                                LiveGiftSendingEvent.Params(hasCoins, purchaseCompleted, liveId, "gift_option_page")
                            )
                        )
                    }

                    null -> {}
                }
                Unit
            }

            1 -> {
                val pager = binding.pager
                val list = o as List<*>
                // An empty list leaves the pager without an adapter.
                if (list.isEmpty()) {
                    val string = fragment.getString(R.string.error_unknown_message)
                    ToastHelper.showMessage(fragment, string)
                } else {
                    // Answers get a single ALL tab and live streams get every GiftTab value; the
                    // same list goes to both the pager adapter and the tab labeller, so their
                    // positions line up.
                    val tabs: List<GiftTab> = when (fragment.source) {
                        GiftSource.ANSWER -> listOf(GiftTab.ALL)
                        GiftSource.LIVESTREAMING -> GiftTab.values().toList()
                        null -> emptyList()
                    }
                    pager.setAdapter(GiftPagerAdapter(fragment, tabs, list))
                    // TabConfigurator labels each tab by looking up tabs at its position.
                    b2.a_2(binding.tabLayout, pager, TabConfigurator(tabs, 1)).b()
                    // The coroutine is started only after the pager has an adapter.
                    z0_2.f(fragment).launch(block = SuspendBlock(fragment, binding, null, 20) as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }

            else -> {
                val sendButton = binding.sendButton
                val confirmOverlay = binding.confirmOverlay
                val product = o as GiftProductItem?
                if (product == null) {
                    ViewUtils.hide(confirmOverlay)
                    confirmOverlay.setOnClickListener(null)
                    sendButton.setOnClickListener(null)
                } else {
                    // The balance is read from the view model's current value; if it has none yet,
                    // 0 is reported.
                    val entity = fragment.viewModel.userCoin.d() as UserCoinEntity?
                    val totalCoins = entity?.totalCoins ?: 0L
                    when (fragment.source) {
                        GiftSource.ANSWER -> {
                            ViewUtils.show(confirmOverlay)
                            confirmOverlay.setOnClickListener(GiftDialogClickListener(fragment, 0))

                            val answerId = fragment.answerId
                            val purchaseCompleted = fragment.purchaseCompleted
                            val source = fragment.balanceLazy.value as String
                            AppUtils.postEvent(
                                GiftSendingEvent(
                                    "gift_sending_question_detail",
                                    GiftSendingEvent.Params(totalCoins, "gift_confirm", source, answerId, purchaseCompleted)
                                )
                            )

                            binding.giftAnimation.apply {
                                // The !! throws if this gift type has no animation resource.
                                setAnimation(product.type.animationRes!!)
                                e()
                            }

                            // The send button captures this product; a later selection replaces
                            // the listener.
                            sendButton.setOnClickListener(ClickHandler(fragment, product, 2))
                        }

                        GiftSource.LIVESTREAMING -> {
                            // Live streams skip the overlay: the product id and balance are set as
                            // the result under request_key_send_livestreaming_gift, and then the
                            // dialog closes.
                            ToastHelper.setResult(
                                a.b_2.c("arg_gift_product_id" to product.product.id, "arg_total_coins" to totalCoins),
                                fragment,
                                "request_key_send_livestreaming_gift"
                            )
                            fragment.dismiss()
                        }

                        null -> {}
                    }
                }
                Unit
            }
        }
    }
}
