package app.bookmark

// Library parts of app.bookmark.SearchQueryItem, moved here as they stood: its constructors for a hero
// feature (SubscriptionConfig), a coin history entry and a coin purchase (RalnoZaCallback), and their
// layout and bind cases 1-3. No built file passes them (the other versions' premium feature list and coin
// screens); the search screen builds the suggestion (0) and search-result (4) rows. This file stays
// out of the build.
// 
//     constructor(entity: CoinHistoryEntity, historyType: CoinHistoryType) {
//         this.kind = 2
//         this.data = entity
//         this.handler = historyType
//     }
// 
//     constructor(feature: HeroFeatureItem, subsPlanViewConfig: SubscriptionConfig) {
//         this.kind = 1
//         this.data = feature
//         this.handler = subsPlanViewConfig
//     }
// 
//     constructor(coinInfo: CoinPurchaseInfo, onButtonClicked: RalnoZaCallback) {
//         this.kind = 3
//         this.data = coinInfo
//         this.handler = onButtonClicked
//     }
// 
//     getLayoutId: 1 -> R.layout.row_lp_hero, 2 -> R.layout.row_coin_history, 3 -> R.layout.row_coin_billing

import android.view.View
import androidx.databinding.ViewDataBinding
import coin2.CoinPurchaseInfo
import app.billing2.CoinEventType
import app.billing2.CoinCurrencyType
import app.binding.GroupBaseBinding
import app.binding.FourTextBinding
import app.binding.SubsPlanBinding
import common.AppContextHolder
import app.common.BillingUtils
import billing.HeroFeatureItem
import billing.SubscriptionConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoryEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import executors.ViewUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

internal object SearchQueryItemLibraryParts {
    fun bind(item: SearchQueryItem, viewBinding: ViewDataBinding, position: Int) {
        when (kind) {
        1 -> R.layout.row_lp_hero
        2 -> R.layout.row_coin_history
        3 -> R.layout.row_coin_billing
        1 -> {
            (viewBinding as SubsPlanBinding).run {
                val item = data as HeroFeatureItem
                iconView.setImageResource(item.heroIconRes)
                priceView.text = AppContextHolder.appContext().getString(item.heroTitleRes)
                titleView.text = AppContextHolder.appContext().getString(item.heroSummaryRes)
                subsPlanView.setup(handler as SubscriptionConfig)
            }
        }
        2 -> {
            (viewBinding as FourTextBinding).run {
                val item = data as CoinHistoryEntity
                // An event type that safeValueOf does not recognise falls back to the gift
                // label.
                val labelRes = CoinEventType.Companion.safeValueOf(item.eventType)?.labelRes ?: R.string.common_gift

                fourthText.setText(labelRes)
                // createdAt must have milliseconds and a literal Z, or parse throws. The Z is
                // matched as text, so the time is used as written, with no zone conversion.
                val date = LocalDateTime.parse(
                    item.createdAt,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                )
                // Month and day are not zero-padded. For example, month 3 and day 5 end in
                // ".3.5".
                thirdText.text = String.format("%s.%s.%s", date.year, date.monthValue, date.dayOfMonth)
                // The sign is dropped, so -30 and 30 both show as 30.
                secondText.text = Math.abs(item.quantity).toString()
                firstText.let { textView ->
                    if (handler as CoinHistoryType == CoinHistoryType.CREDIT) {
                        CoinCurrencyType.Companion.safeValueOf(item.coinType)?.let {
                            "(${root.context.getString(it.labelRes)})"
                        }
                    } else {
                        null
                    }?.run {
                        textView.text = this
                        ViewUtils.show(textView)
                    } ?: ViewUtils.hide(textView)
                }
            }
        }
        3 -> {
            (viewBinding as GroupBaseBinding).run {
                val item = data as CoinPurchaseInfo
                subtitleText.text = item.total.toString()
                titleText.text = item.quantity.toString()

                // The incentive group shows only when quantity is above zero.
                incentiveGroup.visibility = if (item.quantity > 0) View.VISIBLE else View.GONE

                button.text = BillingUtils.formatLabel(item.productDetails)
                // Case 20 passes this row's coin info to the RalnoZaCallback.
                button.setOnClickListener(ButtonClickListener(this@SearchQueryItem, 20))
            }
        }
        }
    }
}
