/*
 * Callback receiving the LanguageInfo chosen in a language selection.
 */
package com.bratetra.alrovio.presentation.util

import com.bratetra.alrovio.ui.LanguageInfo

interface OnSelectLanguageListener {
    fun onSelectLanguage(language: LanguageInfo)
}
