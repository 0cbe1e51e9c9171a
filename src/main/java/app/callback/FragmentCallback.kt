package app.callback

import com.bratetra.alrovio.data.entity.GoogleTranslationEntity

/**
 * What the search screen hears from its translation row: a tap on the translator's logo.
 */
interface FragmentCallback {
    fun onTranslatedByClicked(translation: GoogleTranslationEntity)
}
