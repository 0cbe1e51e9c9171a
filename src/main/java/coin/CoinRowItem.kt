/*
 * Builds Groupie rows for the coin screens: history entries, purchase offers, suggestion text, and
 * feature highlights with a plan view. Groupie inflates the layout that getLayout returns and
 * passes its binding to bind. The listener slot holds a callback for types 1 and 3, but a
 * CoinHistoryType for type 0 and a Config for type 4.
 */
package coin

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import billing.Config
import billing.HeroFeatureItem
import coin2.CoinHistoryEvent
import coin2.CoinPurchaseInfo
import coin2.CoinTypeName
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoryEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.xwray.groupie.databinding.BindableItem
import app.binding.SuggestionBindingBase
import databinding.RowCoinBillingBinding
import databinding.RowCoinHistoryBinding
import databinding.RowLpHeroBinding
import app.util6.AppUtils
import executors.hide
import executors.show
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * One item class serves five row kinds. type picks the layout and binding, and bind casts data and
 * listener back. All three must therefore match the constructor that set them. The search result
 * row (type 2), which no own file constructs, stands in CoinRowItemLibraryParts.kt.
 */
class CoinRowItem : BindableItem<ViewDataBinding> {
    val type: Int

    val data: Any

    var listener: Any?

    constructor(coinHistory: CoinHistoryEntity, historyType: CoinHistoryType) : super() {
        type = 0
        data = coinHistory
        listener = historyType
    }

    constructor(purchaseInfo: CoinPurchaseInfo, onButtonClicked: (CoinPurchaseInfo) -> Unit) : super() {
        type = 1
        data = purchaseInfo
        listener = onButtonClicked
    }

    constructor(exampleText: String) : super() {
        type = 3
        data = exampleText
        // Type 3 gets a no-op callback, so a non-empty suggestion row is clickable but does
        // nothing.
        listener = { _: String -> }
    }


    /**
     * The parameter data shadows the property, hence this.data.
     */
    constructor(data: HeroFeatureItem, subsPlanViewConfig: Config) : super() {
        type = 4
        this.data = data
        listener = subsPlanViewConfig
    }

    @LayoutRes
    override fun getLayout(): Int {
        // Every type other than 0, 1 and 3, including 4, falls to row_lp_hero.
        return when (type) {
            0 -> R.layout.row_coin_history
            1 -> R.layout.row_coin_billing
            3 -> R.layout.recycler_row_suggestion
            else -> R.layout.row_lp_hero
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewDataBinding, position: Int) {
        when (type) {
            0 -> {
                val definition = binding as RowCoinHistoryBinding
                val coinHistory = data as CoinHistoryEntity

                // The label comes from the CoinHistoryEvent whose code equals eventType; an
                // unknown code shows common_gift.
                definition.typeText.setText(
                    CoinHistoryEvent.values()
                        .firstOrNull { it.code == coinHistory.eventType }?.labelRes
                        ?: R.string.common_gift
                )

                // The 'Z' is matched as literal text, so the time is read as is, with no zone
                // conversion, and any other shape throws DateTimeParseException. Fields are not
                // zero-padded: month 3 and day 5 print as 3 and 5, not 03 and 05.
                definition.dateText.text = coinHistory.createdAt.let {
                    LocalDateTime.parse(
                        it,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    )
                }
                    .let { String.format("%s.%s.%s", it.year, it.monthValue, it.dayOfMonth) }

                // The sign is dropped, so a quantity of -30 shows as 30.
                definition.quantityText.text = abs(coinHistory.quantity).toString()

                val historyType = listener as CoinHistoryType

                // Only credit rows show a coin type. A coinType with no CoinTypeName match also
                // yields null, and null hides the view below.
                val coinTypeString = if (historyType == CoinHistoryType.CREDIT) {
                    CoinTypeName.values()
                        .firstOrNull { it.code == coinHistory.coinType }
                        ?.let { definition.root.context.getString(it.labelRes) }
                        ?.let { "($it)" }
                } else null

                with(definition.coinTypeText) {
                    coinTypeString?.run {
                        text = this
                        show()
                    } ?: hide()
                }
            }

            1 -> {
                val definition = binding as RowCoinBillingBinding
                val totalQuantityText = definition.totalQuantityText
                val purchaseButton = definition.purchaseButton

                val coinPurchaseInfo = data as CoinPurchaseInfo

                totalQuantityText.text = coinPurchaseInfo.totalQuantity.toString()

                val bonus = coinPurchaseInfo.bonusQuantity
                definition.bonusText.text = bonus.toString()
                // A bonus of zero or less hides the whole incentive group.
                definition.incentiveGroup.visibility = if (bonus > 0) View.VISIBLE else View.GONE

                purchaseButton.text = AppUtils.formattedPrice(coinPurchaseInfo.productDetails)
                // Invokes the callback with this row's own CoinPurchaseInfo.
                purchaseButton.setOnClickListener {
                    (listener as (CoinPurchaseInfo) -> Unit)(data)
                }
            }

            3 -> {
                val definition = binding as SuggestionBindingBase
                val suggestionText = definition.suggestionText
                val root = definition.root
                suggestionText.text = data as String

                // An empty suggestion gets no click handler, and its row is marked non-clickable.
                if (data.isNotEmpty()) {
                    root.setOnClickListener {
                        (listener as (String) -> Unit)(data)
                    }
                } else {
                    root.isClickable = false
                }

            }

            else -> {
                val definition = binding as RowLpHeroBinding
                // This local data shadows the property for the rest of the branch.
                val data = data as HeroFeatureItem

                definition.icon.setImageResource(data.iconRes)

                // Strings are resolved through the application instance rather than the view's
                // context.
                definition.titleText.text =
                    AppController.instance.getString(data.titleRes)

                definition.descText.text =
                    AppController.instance.getString(data.summaryRes)

                // The plan view is configured from the Config that the type 4 constructor stored
                // in the listener slot.
                definition.planView.setup(listener as Config)
            }
        }
    }

}
