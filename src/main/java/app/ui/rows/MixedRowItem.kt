/*
 * Lets one Groupie item class stand for six list rows. Each constructor stores a kind code and its
 * payload in data. getLayout maps the kind to a layout, and bind maps it to a binding cast and a
 * helper that reads data back with a matching cast. Codes 0 to 4 are announcement, feature,
 * payment alert, period selector and divider; any other code, including the no-argument 5, is the
 * footer. Each layout must stay paired with the binding class bind casts to.
 */
package app.ui.rows

import android.graphics.Rect
import androidx.databinding.ViewDataBinding
import app.binding.AvatarItemBaseBinding
import app.binding.ErrorRetryBaseBinding
import app.binding.PlaceholderBinding2
import app.binding.RadioGroupBindingBase
import app.binding.SimpleBinding
import app.binding.TextIconBinding
import app.bookmark.ButtonClickListener
import app.callbacks.ClickDispatcher
import util.timeAgo
import com.bratetra.alrovio.AppController
import app.follow.ObjectPool
import app.residence.CheckedChangeListener
import executors.ViewUtils
import billing.FeatureItem
import billing.PriorityFeature
import billing.SubscriptionConfig
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.squareup.picasso.Picasso
import com.xwray.groupie.databinding.BindableItem

/**
 * data is mutable so the footer can receive its value after construction. Every other kind relies
 * on the type its constructor stored.
 */
class MixedRowItem private constructor(
    val kind: Int,
    var data: Any?
) : BindableItem<ViewDataBinding>() {

    // Footer row; its data is assigned after construction
    constructor() : this(5, null)

    constructor(announcement: SystemAnnouncementEntity) : this(0, announcement)

    constructor(feature: FeatureItem) : this(1, feature)

    constructor(onClick: () -> Unit) : this(2, onClick)

    constructor(config: SubscriptionConfig) : this(3, config)

    constructor(offset: Rect) : this(4, offset)

    override fun getLayout(): Int {
        return when (kind) {
            0 -> R.layout.row_announcement
            1 -> R.layout.row_lp_feature
            2 -> R.layout.row_lp_payment_issue_alert
            3 -> R.layout.row_lp_period_selector
            4 -> R.layout.row_divider
            else -> R.layout.row_footer
        }
    }

    /**
     * Every helper casts data with as, so swapping data for a value of another type makes the next
     * bind throw.
     */
    override fun bind(binder: ViewDataBinding, index: Int) {
        when (kind) {
            0 -> bindAnnouncement(binder as AvatarItemBaseBinding)
            1 -> bindFeature(binder as TextIconBinding)
            2 -> bindPaymentAlert(binder as PlaceholderBinding2)
            3 -> bindPeriodSelector(binder as RadioGroupBindingBase)
            4 -> bindDivider(binder as SimpleBinding)
            else -> {
                // The footer resets to a loading state, with the error layout hidden and the
                // progress bar shown. It then casts data only as a check and discards the result.
                val footer = binder as ErrorRetryBaseBinding
                val root = footer.errorLayout
                ViewUtils.hide(root)
                val progressBar = footer.progressBar
                ViewUtils.show(progressBar)
                // The footer requires its data to have been set
                data as ObjectPool
            }
        }
    }

    private fun bindAnnouncement(binder: AvatarItemBaseBinding) {
        val announcement = data as SystemAnnouncementEntity
        val context = binder.root.context

        binder.nameText.text = announcement.currentLocalizedContents

        val iconUrl = announcement.iconImageUrl
        // Null and blank icon URLs both use the bundled missing_thumb drawable.
        if (iconUrl.isNullOrBlank()) {
            Picasso.get()
                .load(R.drawable.missing_thumb)
                .into(binder.avatarImage, null)
        } else {
            Picasso.get()
                .load(announcement.iconImageUrl)
                .into(binder.avatarImage, null)
        }

        // In this binding the announcement's time is subtitleText and its arrow imageView.
        val startAt = announcement.startAt
        if (startAt != null) {
            // Recycled views are re-shown here, since a row bound earlier without startAt hid the
            // time.
            binder.subtitleText.text = startAt.timeAgo()
            ViewUtils.show(binder.subtitleText)
        } else {
            ViewUtils.hide(binder.subtitleText)
        }

        val url = announcement.currentLocalizedUrl
        if (url.isNullOrBlank()) {
            // isClickable is reset explicitly because setOnClickListener marks a view clickable,
            // and this recycled root may have had a listener from an earlier bind.
            binder.root.setOnClickListener(null)
            binder.root.isClickable = false
            ViewUtils.hide(binder.imageView)
        } else {
            // The row becomes clickable only when a localized URL exists; the listener is
            // cleared on the blank branch.
            binder.root.setOnClickListener(ClickDispatcher(context, this, 1))
            ViewUtils.show(binder.imageView)
        }
    }

    private fun bindFeature(binder: TextIconBinding) {
        // The icon resource and, below, the title and summary all come from the same FeatureItem.
        binder.icon.setImageResource((data as FeatureItem).iconRes)

        val feature = data as FeatureItem
        // Strings are resolved through the application context rather than the row's own view.
        val context = AppController.instance
        // In this row, subtitleText receives the feature's title and titleText its summary.
        binder.subtitleText.text = context.getString(feature.titleRes)

        // Only PRIORITY's summary takes a format argument, the monthly premium ticket count read
        // from MasterDataPref. Other summaries are formatted with no arguments.
        val description = if (feature == PriorityFeature.PRIORITY) {
            context.getString(feature.summaryRes, MasterDataPref.getNormalTicketCountPerMonthForPremium())
        } else {
            context.getString(feature.summaryRes)
        }
        binder.titleText.text = description
    }

    private fun bindPaymentAlert(binder: PlaceholderBinding2) {
        // The whole row is the tap target and hands this item to ButtonClickListener.
        binder.root.setOnClickListener(ButtonClickListener(this, 5))
    }

    private fun bindPeriodSelector(binder: RadioGroupBindingBase) {
        val config = data as SubscriptionConfig
        binder.radioGroup.setOnCheckedChangeListener(null)
        // isYearlySelected checks the yearly button and anything else checks the monthly one, so
        // exactly one plan is checked after every bind.
        if (config.isYearlySelected) {
            binder.radioGroup.check(R.id.button_yearly_plan)
        } else {
            binder.radioGroup.check(R.id.button_monthly_plan)
        }
        // The listener is cleared before check and set after it, so restoring the saved selection
        // fires neither this item's nor a recycled row's earlier one.
        binder.radioGroup.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    private fun bindDivider(binder: SimpleBinding) {
        // The Rect's four edges become padding in pixels. For example, Rect(0, 16, 0, 16) gives 16
        // px above and below, with no side padding.
        val padding = data as android.graphics.Rect
        binder.root.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }
}
