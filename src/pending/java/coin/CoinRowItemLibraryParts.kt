/*
 * Binds one row of a groupie list from what its constructor stored. The constructor fixes type,
 * data and listener together, and getLayout maps type to a layout. bind casts the binding inflated
 * from that layout, and the stored data, back and fills the row. Taps in rows 1 to 3 call the
 * stored listener with the stored data, so each listener's function type must match the cast in
 * its branch. Only the search result constructor passes an id to the base item.
 */
package coin

import android.graphics.drawable.ColorDrawable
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
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem
import app.binding.SuggestionBindingBase
import databinding.RowCoinBillingBinding
import databinding.RowCoinHistoryBinding
import databinding.RowLpHeroBinding
import databinding.RowSearchResultBinding
import executors.hide
import executors.show
import helpers.getPurchaseToken
import question2.QuestionQuery
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * One item class serves five row kinds. type picks the layout and binding, and bind casts data and
 * listener back. All three must therefore match the constructor that set them.
 */
// The row type of CoinRowItem that no own file constructs (2, the search result row; the coin
// history row 0 stands in CoinRowItem: CoinHistoryFragment builds it), moved here as it stood with the class
// (R8 merged the app's item classes);
// this file stays out of the build.
class CoinRowItemLibraryParts : BindableItem<ViewDataBinding> {
    /**
     * Only 1 to 4 are set here; getLayout and bind send any value other than 1, 2 and 3 to the
     * hero row.
     */
    val type: Int

    val data: Any

    /**
     * Holds a click callback for rows 1 to 3 and the plan Config for row 4.
     */
    var listener: Any?

    constructor(purchaseInfo: CoinPurchaseInfo, onButtonClicked: (CoinPurchaseInfo) -> Unit) : super() {
        type = 1
        data = purchaseInfo
        listener = onButtonClicked
    }

    /**
     * The question's id becomes the base item's id; the other constructors pass none.
     */
    constructor(question: QuestionQuery, onClickQuestion: (QuestionEntity, Int) -> Unit) : super(question.question.id) {
        type = 2
        data = question
        listener = onClickQuestion
    }

    constructor(exampleText: String) : super() {
        type = 3
        data = exampleText
        // Rows built here get a no-op callback, so a tap on a non-empty suggestion does nothing.
        listener = { _: String -> }
    }


    constructor(data: HeroFeatureItem, subsPlanViewConfig: Config) : super() {
        type = 4
        this.data = data
        listener = subsPlanViewConfig
    }

    @LayoutRes
    override fun getLayout(): Int {
        return when (type) {
            1 -> R.layout.row_coin_billing
            2 -> R.layout.row_search_result
            3 -> R.layout.recycler_row_suggestion
            else -> R.layout.row_lp_hero
        }
    }

    /**
     * The unchecked casts hold only while each constructor's listener type matches the cast in its
     * branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewDataBinding, position: Int) {
        when (type) {
            1 -> {
                val definition = binding as RowCoinBillingBinding
                val totalQuantityText = definition.totalQuantityText
                val purchaseButton = definition.purchaseButton

                val coinPurchaseInfo = data as CoinPurchaseInfo

                totalQuantityText.text = coinPurchaseInfo.totalQuantity.toString()

                val bonus = coinPurchaseInfo.bonusQuantity
                definition.bonusText.text = bonus.toString()
                // The group shows only for a positive bonus: 0 hides it, though the text still
                // reads 0.
                definition.incentiveGroup.visibility = if (bonus > 0) View.VISIBLE else View.GONE

                // The button's text comes from getPurchaseToken on the product details.
                purchaseButton.text = coinPurchaseInfo.productDetails.getPurchaseToken()
                // The callback receives the stored CoinPurchaseInfo itself.
                purchaseButton.setOnClickListener {
                    (listener as (CoinPurchaseInfo) -> Unit)(data as CoinPurchaseInfo)
                }
            }

            2 -> {
                val definition = binding as RowSearchResultBinding
                val searchResultItem = data as QuestionQuery
                definition.keyword = searchResultItem.query
                val searchQuestion = searchResultItem.question
                definition.question = searchQuestion

                definition.descriptionText.text = searchQuestion.description

                val imageUrl = searchQuestion.imageUrl
                // A null URL hides the image view, so a recycled view does not keep showing an
                // earlier row's image.
                if (imageUrl != null) {
                    definition.image.show()
                    Picasso.get().load(imageUrl)
                        .apply {
                            noFade()
                            // Until loading ends, the view shows the R.color.black300 color, and
                            // noFade skips the fade-in.
                            placeholder(ColorDrawable(definition.root.context.getColor(R.color.black300)))
                        }.into(definition.image, null)
                } else {
                    definition.image.hide()
                }

                // The callback receives the question and the position that bind was called with.
                definition.root.setOnClickListener {
                    (listener as (QuestionEntity, Int) -> Unit)(
                        (data as QuestionQuery).question,
                        position,
                    )
                }
            }

            3 -> {
                val definition = binding as SuggestionBindingBase
                val suggestionText = definition.suggestionText
                val root = definition.root
                suggestionText.text = data as String

                // An empty suggestion gets no click callback and is marked not clickable.
                if ((data as String).isNotEmpty()) {
                    root.setOnClickListener {
                        (listener as (String) -> Unit)(data as String)
                    }
                } else {
                    root.isClickable = false
                }

            }

            else -> {
                val definition = binding as RowLpHeroBinding
                val data = data as HeroFeatureItem

                definition.icon.setImageResource(data.iconRes)

                // Title and description are resolved through AppController.instance rather than
                // the binding's context.
                definition.titleText.text =
                    AppController.instance.getString(data.titleRes)

                definition.descText.text =
                    AppController.instance.getString(data.descRes)

                // The Config comes from the listener slot set by the hero constructor.
                definition.planView.setup(listener as Config)
            }
        }
    }

}
