package app.async

import app.questiondetail.ItemAction
import androidx.lifecycle.viewModelScope
import callbacks.ListenerBox
import app.viewmodel2.CoinHistoryFragment
import app.viewmodel2.CoinHistoryViewModel
import app.viewmodel2.FetchCoinHistoryCoroutine
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.Activity.adapter.ActivityListAdapter
import kotlinx.coroutines.launch
import languageselect.LanguageSelectFragment
import rx.EventRelay

/**
 * Runs one of several small actions on two captured values; [kind] selects the action.
 */
class DispatchTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            14 -> {
                val box = first as ListenerBox
                val language = second as LanguageEntity
                val fragment = box.listener as LanguageSelectFragment
                fragment.presenter().selectLanguage(language)
                Unit
            }
            25 -> {
                val fragment = first as CoinHistoryFragment
                val adapter = second as ActivityListAdapter
                val totalObjects = fragment.pagination?.totalObjects ?: 0L
                val totalPages = fragment.pagination?.totalPages ?: 0L
                // Another page is loaded only when the server reports more objects than the
                // adapter's last index and the current page is below totalPages; missing
                // pagination counts as zero, so nothing loads.
                if (totalObjects > adapter.items.lastIndex) {
                    var page = fragment.page
                    if (page < totalPages) {
                        page++
                        fragment.page = page
                        val viewModel = fragment.viewModel.value as CoinHistoryViewModel
                        val historyType = fragment.historyType.value as CoinHistoryType
                        val nextPage = fragment.page
                        viewModel.viewModelScope.launch(
                            block = FetchCoinHistoryCoroutine(viewModel, historyType, nextPage)
                        )
                    }
                }
                Unit
            }
            27 -> {
                val box = first as ListenerBox
                val action = second as ItemAction
                (box.emitter as EventRelay).onNext(action)
                Unit
            }
            // The other kinds, which no own file passes, stand in DispatchTaskLibraryParts.kt.
            else -> throw IllegalArgumentException("DispatchTask has no case $kind")
        }
    }
}
