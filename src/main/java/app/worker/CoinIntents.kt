package app.worker

import android.content.Context
import android.content.Intent
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext

/**
 * The coin screen's intent. The screens that build their components construct a bare instance as
 * a module argument. Its library members (remote config provider, showcase reveal animations,
 * protocol encoding, crash-report settings) stand in CoinIntentsLibraryParts.kt.
 */
class CoinIntents {

    companion object {
        fun createCoinIntent(
            context: Context,
            flowContext: FlowContext?,
            source: CoinHistoryFrom?
        ): Intent {
            return Intent(context, CoinActivity::class.java).apply {
                if (flowContext != null) {
                    putExtra(FlowContext.KEY, flowContext)
                }
                // Put even when source is null, so the extra is always present.
                putExtra("KEY_COIN_HISTORY_FROM", source)
            }
        }
    }
}
