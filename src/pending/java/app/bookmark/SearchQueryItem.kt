package app.bookmark

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.animation.ActionClickListener
import app.engine.QuestionTypeSwitchMap
import coin2.CoinPurchaseInfo
import app.billing2.CoinEventType
import app.billing2.CoinCurrencyType
import app.coin.billing.RalnoZaCallback
import app.binding.GroupBaseBinding
import app.binding.FourTextBinding
import app.binding.SubsPlanBinding
import app.binding.SuggestionBindingBase
import app.binding.QuestionItemBindingBase
import common.AppContextHolder
import app.common.BillingUtils
import com.squareup.picasso.Picasso as ImageLoader
import app.items.BindingItem
import app.mappers.FollowStateMapper
import billing.HeroFeatureItem
import billing.SubscriptionConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CoinHistoryEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import question2.QuestionQuery
import executors.ViewUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Five row kinds, each chosen by its constructor. The types of data and handler depend on kind,
 * and bind casts them to match, so the pairs must not be mixed.
 */
class SearchQueryItem : BindingItem {
    // 0: suggestion, 1: hero feature, 2: coin history, 3: coin billing, else: search result
    val kind: Int
    val data: Any
    var handler: Any

    /**
     * Only search results pass an id to the base item, taken from the question.
     */
    constructor(searchResult: QuestionQuery, onClickQuestion: QuestionTypeSwitchMap) : super(searchResult.question.id) {
        this.kind = 4
        this.data = searchResult
        this.handler = onClickQuestion
    }

    constructor(entity: CoinHistoryEntity, historyType: CoinHistoryType) {
        this.kind = 2
        this.data = entity
        this.handler = historyType
    }

    constructor(query: String) {
        this.kind = 0
        this.data = query
        this.handler = FollowStateMapper(16)
    }

    constructor(feature: HeroFeatureItem, subsPlanViewConfig: SubscriptionConfig) {
        this.kind = 1
        this.data = feature
        this.handler = subsPlanViewConfig
    }

    constructor(coinInfo: CoinPurchaseInfo, onButtonClicked: RalnoZaCallback) {
        this.kind = 3
        this.data = coinInfo
        this.handler = onButtonClicked
    }

    override fun getLayoutId(): Int {
        return when (kind) {
            0 -> R.layout.recycler_row_suggestion
            1 -> R.layout.row_lp_hero
            2 -> R.layout.row_coin_history
            3 -> R.layout.row_coin_billing
            else -> R.layout.row_search_result
        }
    }

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        when (kind) {
            0 -> {
                (viewBinding as SuggestionBindingBase).run {
                    val view = suggestionText
                    val root = root
                    val item = data as String
                    view.text = item
                    // An empty suggestion gets no click listener and is marked not clickable.
                    if (item.isNotEmpty()) {
                        root.setOnClickListener(ButtonClickListener(this@SearchQueryItem, 1))
                    } else {
                        root.isClickable = false
                    }
                }
            }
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
            else -> {
                (viewBinding as QuestionItemBindingBase).run {
                    val shared = data as QuestionQuery
                    val title = shared.query
                    this.title = title
                    val question = shared.question
                    this.question = question
                    userName.text = question.description
                    val iconImage = question.imageUrl
                    // Without an image URL the image view is hidden. With one, a colour
                    // placeholder is shown while the image loads.
                    if (iconImage != null) {
                        ViewUtils.show(image)
                        val req = ImageLoader.get().load(iconImage)
                        req.centerCrop = true
                        req.setPlaceholder(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    root.context,
                                    R.color.black300
                                )
                            )
                        )
                        req.into(image, null)
                    } else {
                        ViewUtils.hide(image)
                    }
                    // The position is captured at bind time, so it can be stale if rows move
                    // without being rebound.
                    root.setOnClickListener(ActionClickListener(position, 10, this@SearchQueryItem))
                }
            }
        }
    }
}
