/*
 * Handles clicks on one language row of a SelectorAdapter whose auxiliary is a
 * NativeLanguageFragment. Action 0 reopens the language selector with this row's id: request code
 * 3003 when the row has no level, 1001 when it does. Action 1 opens the level selector with 7007
 * when a level is set, 9009 otherwise. Any other action posts a DispatchTask to the clicked view,
 * so it runs after the current click event finishes.
 */
package app.profile.language

import android.view.View
import app.dispatch.DispatchTask
import app.listeners.NativeLanguageItem
import app.menu.SelectorAdapter
import usecase.ObserverHolder

class LanguageItemClickListener(
    val adapter: SelectorAdapter,
    val language: NativeLanguageItem,
    val action: Int,
) : View.OnClickListener {

    /**
     * The two-argument form selects action 2, which takes the posted-task branch.
     */
    constructor(
        adapter: SelectorAdapter,
        language: NativeLanguageItem,
    ) : this(adapter, language, 2)

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Throws a ClassCastException if the adapter's auxiliary is not a
                // NativeLanguageFragment.
                val fragment = (adapter.auxiliary as NativeLanguageFragment)
                val nativeLanguage = language
                val presenter = fragment.presenter
                val useCase = presenter.first as ObserverHolder
                // Both branches pass the same arguments, so the request code is the only thing
                // telling the result handler whether the row had a level.
                if (nativeLanguage.levelId == null) {
                    (presenter.second as NativeLanguageFragment).openLanguageSelector(
                        useCase.getSelectedIds(),
                        nativeLanguage.id!!.toInt(),
                        3003,
                    )
                } else {
                    (presenter.second as NativeLanguageFragment).openLanguageSelector(
                        useCase.getSelectedIds(),
                        nativeLanguage.id!!.toInt(),
                        1001,
                    )
                }
            }

            1 -> {
                val fragment = (adapter.auxiliary as NativeLanguageFragment)
                val nativeLanguage = language
                val presenter = fragment.presenter
                if (nativeLanguage.levelId != null) {
                    (presenter.second as NativeLanguageFragment).openLevelSelector(
                        nativeLanguage,
                        7007,
                    )
                } else {
                    (presenter.second as NativeLanguageFragment).openLevelSelector(
                        nativeLanguage,
                        9009,
                    )
                }
            }

            else -> {
                // The view must be non-null here, otherwise !! throws.
                view!!.post(
                    DispatchTask(
                        adapter,
                        language,
                        9,
                    )::invoke,
                )
            }
        }
    }
}
