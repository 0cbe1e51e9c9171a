/*
 * Handles a click on one part of a language row. The stored type picks the action: the country and
 * level types call the presenter held by the adapter's fragment. Any other type runs a delete
 * state through ViewUtils.debounceClick.
 */
package ixbevo

import android.view.View
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import state.FieldErrorState
import executors.ViewUtils

class IxbeVoClickListener constructor(
    private val adapter: IxbeVoRecyclerAdapter,
    private val language: LanguageParam
) : View.OnClickListener {
    /**
     * Defaults to DELETE_TYPE, so the two-argument constructor always builds a delete listener.
     */
    private var onClickType: Int

    init {
        onClickType = DELETE_TYPE
    }

    // The position is accepted but not kept; only the click type is stored.
    constructor(
        adapter: IxbeVoRecyclerAdapter,
        language: LanguageParam,
        position: Int,
        onClickType: Int
    ) : this(adapter, language) {
        this.onClickType = onClickType
    }

    override fun onClick(v: View) {
        when (onClickType) {
            COUNTRY_TYPE -> adapter.listener.presenter.onCountryItemClicked(language)
            LEVEL_TYPE -> adapter.listener.presenter.onLevelItemClicked(language)
            else -> ViewUtils.debounceClick(
                v,
                FieldErrorState(adapter, language, 2)
            )
        }
    }

    companion object {
        const val COUNTRY_TYPE: Int = 0
        const val LEVEL_TYPE: Int = 1
        const val DELETE_TYPE: Int = 2
    }
}
