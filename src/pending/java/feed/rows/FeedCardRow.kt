/*
 * A Groupie row that the feed inserts in one of two forms, chosen by which constructor is called:
 * rowType 0 is a search form prompt and rowType 1 is a seasonal premium campaign card. getLayout
 * and bind both switch on rowType, and bind casts the binding and the stored objects to the types
 * that constructor received. The campaign card logs one impression per row instance, guarded by
 * visibilityLogged, and only while its visibility source reports itself visible.
 */
package feed.rows

import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import app.analytics.PremiumSeasonalCampaignLogs
import app.audio.UserVisibleHintOwner
import app.binding.PremiumSeasonalCampaignCardBinding
import databinding.SearchFormBinding
import app.bookmark.ButtonClickListener
import app.country.LanguageRegistry
import app.feed.FeedFragment
import app.premium.PremiumCampaign
import app.signup.ActionDispatcher
import database.ClickCallback
import com.bratetra.alrovio.R
import tracking.Analytics
import executors.hide
import executors.show

/**
 * タイムライン上に挿入される説明カード用クラス。要素はレイアウトでタイプごとに決定。
 */
class FeedCardRow : BindableItem<ViewDataBinding> {
    /**
     * This flag is per instance and, once true, stays true, so rebinding the same row never logs
     * again.
     */
    private var visibilityLogged = false
    private val rowType: Int

    val campaignType: Int
    val visibilitySource: Any
    val clickListener: Any

    /**
     * Here visibilitySource holds the ActionDispatcher and clickListener holds the FeedFragment.
     * The rowType 0 branch of bind depends on clickListener being the FeedFragment.
     */
    constructor(type: Int, onClick: ActionDispatcher, userVisibleHint: FeedFragment) {
        this.rowType = 0
        this.campaignType = type
        this.visibilitySource = onClick
        this.clickListener = userVisibleHint
    }

    constructor(
        type: Int,
        userVisibleHint: FeedFragment,
        onClick: ClickCallback
    ) {
        this.rowType = 1
        this.campaignType = type
        this.visibilitySource = userVisibleHint
        this.clickListener = onClick
    }

    override fun getLayout(): Int {
        when (rowType) {
            0 -> {
                return R.layout.row_search_form
            }
            else -> {
                return R.layout.row_stay_at_home_campaign_lead
            }
        }
    }

    override fun bind(viewDataBinding: ViewDataBinding, position: Int) {
        when (rowType) {
            1 -> {
                val binding = viewDataBinding as PremiumSeasonalCampaignCardBinding
                // ButtonClickListener receives this row with kind 27 here, and with kind 26 for
                // the search form.
                binding.root.setOnClickListener(ButtonClickListener(this, 27))

                // True only on the first bind that happens while the source is visible. A bind
                // while it is hidden leaves the impression for a later visible bind.
                val dayMessage =
                    (visibilitySource as UserVisibleHintOwner).userVisibleHint
                        && !visibilityLogged
                if (dayMessage) {
                    visibilityLogged = true
                    Analytics.log(
                        PremiumSeasonalCampaignLogs(
                            params = PremiumSeasonalCampaignLogs.PremiumSeasonalCampaignParams(
                                campaignType,
                                "imp",
                                "feed_card",
                                null
                            )
                        )
                    )
                }

                val root = binding.root

                // 0 hides the extension, while 1 and 2 show it with the campaign's until-text. Any
                // other value leaves the extension and the label untouched.
                when (campaignType) {
                    0 -> binding.campaignExtension.hide()

                    1,
                    2 -> {
                        val text = PremiumCampaign.getCampaignUntilText(
                            campaignType,
                            root.context
                        )
                        binding.campaignExtension.show()
                        binding.label.text = text
                    }
                }
            }
            0 -> {
                val binding = viewDataBinding as SearchFormBinding
                binding.root.setOnClickListener(ButtonClickListener(this, 26))
                // The placeholder is formatted with the name of the language registered under id
                // 22, and the !! throws if the registry has no such entry.
                binding.messageText.text = binding.root.context.getString(
                    R.string.feed_search_placeholder_lang,
                    binding.root.context.getString(
                        LanguageRegistry.getLanguageByLong(22L)!!.resourceId
                    )
                )
                if ((clickListener as FeedFragment).userVisibleHint) {
                    if (!visibilityLogged) {
                        visibilityLogged = true
                    }
                }
            }
        }
    }
}
