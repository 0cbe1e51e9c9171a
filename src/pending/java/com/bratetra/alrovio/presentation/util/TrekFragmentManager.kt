/*
 * Chooses the fragment to show. Trek users get the full problem list. Everyone else gets
 * TrekLPFragment for the first native language that passes isTrekLanguageIdByAlroVioLanguageId, or
 * language id 45 when none matches.
 */
package com.bratetra.alrovio.presentation.util

import androidx.fragment.app.Fragment
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.ProblemRepository
import com.bratetra.alrovio.presentation.view.fragment.ProblemFragment
import com.bratetra.alrovio.presentation.view.fragment.setting.TrekLPFragment
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.util.extension.isNotTrekUser
import kotlin.jvm.JvmStatic

class TrekFragmentManager {

    companion object {

        @JvmStatic
        fun newInstance(): Fragment {
            val currentUser = UserModel.getCurrentUser()
            // Trekユーザーは問題一覧を表示する
            if (currentUser?.isNotTrekUser() == false) {
                return ProblemFragment.newInstance(ProblemRepository.ProblemStatus.ALL)
            }
            val userNatives = currentUser?.nativeLanguages
            val trekNatives = userNatives?.filter { LanguageInfoManager.isTrekLanguageIdByAlroVioLanguageId(it.languageId.toLong()) }
            // The loop returns on its first element, so only the first matching native language is
            // used.
            for (trekNative in trekNatives.orEmpty()) {
                return TrekLPFragment.newInstance(trekNative.languageId.toLong(), "tab")
            }
            return TrekLPFragment.newInstance(45, "tab")
        }
    }
}
