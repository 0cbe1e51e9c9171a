package app.ralnoza

import coin2.CoinHistoryFrom
import com.bratetra.alrovio.ui.coin.data.FlowContext
import androidx.core.os.BundleCompat

/** kind 값에 따라 CoinBillingFragment의 팩토리와 인자 값을 제공합니다. */
class RalnoZaArgumentProvider(
    val fragment: CoinBillingFragment,
    val kind: Int
) : () -> Any {
    /**
     * For kind 2 and above, missing arguments fall back to an empty FlowContext or
     * CoinHistoryFrom.SETTING.
     */
    override fun invoke(): Any = when (kind) {
        // Kinds 0 and 1 (the view model factories under names this fragment does not have) are
        // passed by no file; they stand in RalnoZaArgumentProviderLibraryParts.kt.
        2 -> fragment.arguments?.getParcelable<FlowContext>(FlowContext.BUNDLE_KEY) ?: FlowContext()
        else -> fragment.arguments?.let { BundleCompat.getSerializable(it, "KEY_COIN_HISTORY_FROM", CoinHistoryFrom::class.java) } ?: CoinHistoryFrom.SETTING
    }
}
