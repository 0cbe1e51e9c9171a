package app.ui.wrappers

import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function0
import app.audio.AudioPlayerManager
import app.correction.CorrectionEditViewModel

/**
 * Selects a branch by caseIndex and runs it against the payload.
 */
class SwitchFunction0(@JvmField val payload: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {

    /**
     * Each case casts payload to the type that case expects, so a payload of another type throws
     * ClassCastException when invoked.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            // Kind 13; the other kinds (library internals, and kinds that no own file passes) stand in SwitchFunction0LibraryParts.kt.
            else -> {
                // The correction editor's audio players, scoped to its view model.
                val viewModel = payload as CorrectionEditViewModel
                AudioPlayerManager(viewModel.okHttpClient, viewModel.viewModelScope)
            }
        }
}
