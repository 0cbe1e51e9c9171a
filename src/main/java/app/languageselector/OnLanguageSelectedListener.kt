package app.languageselector

import com.bratetra.alrovio.data.LanguageInfo

/**
 * Told which language a row of the language selector stands for when the row is tapped.
 */
fun interface OnLanguageSelectedListener {
    fun onLanguageSelected(language: LanguageInfo)
}
