/*
 * Routes clicks on a language row in LanguageListAdapter by kind. Kind 0 reopens the language
 * selector, kind 1 opens the level selector, and the default kind 2 hands the view and a
 * LanguageItemState to ViewUtils.setErrorState. Kinds 0 and 1 require adapter.extra to be a
 * NativeLanguageFragment.
 */
package ixbevo

import android.view.View
import app.contract.LanguageListAdapter
import com.bratetra.alrovio.data.repository.ProfileEditRepositoryImpl.Companion.LanguageParam
import state.LanguageItemState
import usecase.NativeLanguageUseCase
import executors.ViewUtils

class LanguageClickListener(val adapter: LanguageListAdapter, val language: LanguageParam, val kind: Int = 2) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if adapter.extra holds anything else.
                val clickedFragment = adapter.extra as NativeLanguageFragment
                val clickedLanguage = language
                clickedFragment.presenter.let {
                    val useCase = it.useCase as NativeLanguageUseCase
                    // apply returns its non-null receiver, so the elvis branch runs only for a
                    // null languageId: 1001 for a row with a language, 3003 for one without. level
                    // must be non-null for toInt.
                    clickedLanguage.languageId?.apply {
                        it.view.openLanguageSelector(useCase.getSelectedIds(), clickedLanguage.level.toInt(), 1001)
                    } ?: it.view.openLanguageSelector(useCase.getSelectedIds(), clickedLanguage.level.toInt(), 3003)
                }
            }
            1 -> {
                // Open languageLevel if clicked level row.
                val clickedFragment = adapter.extra as NativeLanguageFragment
                val clickedLanguage = language
                clickedFragment.presenter.let {
                    // Same null split as kind 0: 7007 when languageId is set, 9009 when it is
                    // null.
                    clickedLanguage.languageId?.apply { it.view.openLevelSelector(clickedLanguage, 7007) } ?: it.view.openLevelSelector(clickedLanguage, 9009)
                }
            }
            else -> ViewUtils.setErrorState(view!!, LanguageItemState(adapter, language, 1))
        }
    }
}
