/*
 * Describes one list row whose kind is fixed at construction: a footer, an announcement, a feature
 * card, a payment-issue alert, a plan-period selector or a padded divider. getLayoutId and bind
 * switch on the same type code, and the caller inflates the layout and then hands its binding back
 * to bind. The data stored with each type is the object that bind later casts and reads. Every
 * branch of bind resets the views it touches, so a reused binding shows no state from an earlier
 * row.
 */
package app.coin

import android.graphics.Rect
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.preference.MasterDataPref
import databinding.RowAnnouncementBinding
import databinding.RowDividerBinding
import databinding.RowFooterBinding
import databinding.RowLpFeatureBinding
import databinding.RowLpPaymentIssueAlertBinding
import databinding.RowLpPeriodSelectorBinding
import executors.ViewUtils
import app.menu.ClickDispatcher
import residence.PlanCheckedChangeListener
import com.squareup.picasso.Picasso
import ui.listeners.ClickHandler
import app.billing2.BillingContext
import app.billing2.FeatureName
import billing.SubscriptionConfig
import app.list.BaseListItem
import androidx.databinding.ViewDataBinding
import util.AppUtils
import dates.DateUtils

/**
 * Each public constructor fixes a type code that picks both the layout in getLayoutId and the
 * branch in bind. Data must hold the class that branch casts to, otherwise bindItem throws
 * ClassCastException.
 */
class RowItem : BaseListItem {
    val type: Int
    /**
     * This is a var, but bind casts it to the class its type expects. Replacing it with another
     * class makes the next bind throw.
     */
    var data: Any?

    constructor() : this(0, null)

    /**
     * A Rect gives type 5, which falls to the else branch in both getLayoutId and bind. Its four
     * fields are used as padding, not as bounds.
     */
    constructor(data: Rect) : this(5, data)

    constructor(data: SystemAnnouncementEntity) : this(1, data)

    /**
     * Type 3 stores the lambda, but its bind branch never reads data. It only passes this item to
     * ClickHandler.
     */
    constructor(data: () -> Unit) : this(3, data)

    constructor(data: BillingContext) : this(2, data)

    constructor(data: SubscriptionConfig) : this(4, data)

    /**
     * This constructor is private, so each type code is set only together with its matching data
     * class. The no-argument form gives a footer, type 0, with null data.
     */
    private constructor(type: Int, data: Any?) : super() {
        this.type = type
        this.data = data
    }

    override fun getLayoutId(): Int {
        return when (type) {
            0 -> R.layout.row_footer
            1 -> R.layout.row_announcement
            2 -> R.layout.row_lp_feature
            3 -> R.layout.row_lp_payment_issue_alert
            4 -> R.layout.row_lp_period_selector
            else -> R.layout.row_divider
        }
    }

    /**
     * baseLabel must be the binding inflated from getLayoutId for this same type, or the cast
     * fails.
     */
    override fun bind(baseLabel: ViewDataBinding, index: Int) {
        when (type) {
            0 -> {
                val binding = baseLabel as RowFooterBinding
                // The footer always binds in its loading state, with the progress bar shown and
                // the error layout hidden.
                ViewUtils.hide(binding.errorLayout)
                ViewUtils.show(binding.progressBar)
            }
            1 -> {
                val binding = baseLabel as RowAnnouncementBinding
                val context = binding.root.context
                val announcement = data as SystemAnnouncementEntity

                binding.contentsTextView.text = announcement.currentLocalizedContents

                // A null or blank icon URL falls back to a bundled image, so a reused view never
                // keeps an old icon.
                if (announcement.iconImageUrl?.isNotBlank() == true) {
                    Picasso.get().load(announcement.iconImageUrl).into(binding.iconImageView, null)
                } else {
                    Picasso.get().load(2131231436).into(binding.iconImageView, null)
                }

                val startAt = announcement.startAt
                // When startAt is null, the time label is hidden instead of left holding the
                // previous row's text.
                if (startAt != null) {
                    binding.timeago.text = DateUtils.formatRelativeTime(startAt)
                    ViewUtils.show(binding.timeago)
                } else {
                    ViewUtils.hide(binding.timeago)
                }

                // The row is clickable and shows an arrow only when there is a non-blank localized
                // URL. Otherwise the listener is cleared, so a reused row does not keep an old
                // handler.
                if (announcement.currentLocalizedUrl?.isNotBlank() == true) {
                    binding.root.setOnClickListener(ClickDispatcher(context, this, 15))
                    ViewUtils.show(binding.arrowImageView)
                } else {
                    binding.root.setOnClickListener(null)
                    ViewUtils.hide(binding.arrowImageView)
                }
            }
            2 -> {
                val binding = baseLabel as RowLpFeatureBinding
                val feature = data as BillingContext

                binding.iconImageView.setImageResource(feature.iconRes)

                binding.titleTextView.text = AppUtils.getAppController()
                    .getString(feature.titleRes)

                // Only the premium feature fills a format argument in its message, using the
                // monthly ticket count from MasterDataPref. Other features use the plain string.
                binding.descriptionTextView.text = if (feature == FeatureName.PREMIUM) {
                    AppUtils.getAppController().getString(
                        feature.messageRes,
                        MasterDataPref.getNormalTicketCountPerMonthForPremium()
                    )
                } else {
                    AppUtils.getAppController().getString(feature.messageRes)
                }
            }
            3 -> {
                val binding = baseLabel as RowLpPaymentIssueAlertBinding
                binding.root.setOnClickListener(ClickHandler(this, 12))
            }
            4 -> {
                val binding = baseLabel as RowLpPeriodSelectorBinding
                // The listener is detached before check() so that setting the saved period in code
                // does not fire PlanCheckedChangeListener as if the user chose it. It is attached
                // again afterwards.
                binding.periodRadioGroup.setOnCheckedChangeListener(null)
                if ((data as SubscriptionConfig).isYearly) {
                    binding.periodRadioGroup.check(R.id.button_yearly_plan)
                } else {
                    binding.periodRadioGroup.check(R.id.button_monthly_plan)
                }
                binding.periodRadioGroup.setOnCheckedChangeListener(PlanCheckedChangeListener(this, 1))
            }
            else -> {
                val binding = baseLabel as RowDividerBinding
                val padding = data as Rect
                binding.root.setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }
        }
    }
}
