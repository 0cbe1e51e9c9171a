package com.bratetra.alrovio.util.functions

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import android.widget.TextView
import com.bratetra.alrovio.R
import com.shamanland.fonticon.FontIconView
import java.util.Locale

/**
 * Set the text color by color id
 * @param color: the color resource id
 */
fun TextView.setColor(color: Int) {
    // The argument is a resource id, not an ARGB value, so passing a raw color here fails lookup.
    this.setTextColor(ContextCompat.getColor(context,color))
}

/**
 * Set the text color by color id
 * @param color: the color resource id
 */
fun FontIconView.setColor(color: Int) {
    this.setTextColor(ContextCompat.getColor(context,color))
}

/**
 * set the icomoon symbol for the textview
 * @param icon: the icon string id
 * @param context
 * @return The textview with icomoon symbol
 */
fun TextView.setIcomoonFont(icon: Int, context: Context): TextView{
    // Loads the font from assets on every call; the file must exist there or this throws.
    val typeface = Typeface.createFromAsset(context.assets,"icomoon.ttf")
    this.typeface = typeface
    this.text = context.getString(icon)
    return this
}

/**
 * Set the text of current textview using the strings of the given locale
 * @param resId: The string resource id,
 * @param locale: the locale,
 * @param languageNameResId: the string resource id of the language name
 */
fun TextView.setTextWithLocale(resId: Int,
                               locale: Locale,
                               languageNameResId: Int? = null) {
    val resource = this.resources
    val configuration = resource.configuration
    val originLocale = configuration.locale
    // Read before the switch, so this value stays in the original locale while resId itself
    // resolves in the requested one.
    val countryTextValue = context.getString(R.string.walkthrough_ask3)
    // Temporarily switch the resources to the requested locale
    configuration.locale = locale
    resource.updateConfiguration(configuration, null)
    // This string takes the language name as a second argument; with a null languageNameResId the
    // text is left unchanged.
    if (resId == R.string.questions_show_whatsay) {
        if (languageNameResId != null) {
            text = context.getString(resId, countryTextValue, context.getString(languageNameResId))
        }
    } else {
        text = context.getString(resId, countryTextValue)
    }
    // Restores the saved locale so later lookups through these shared resources use the original
    // language again; if a getString above throws, this restore never runs.
    configuration.locale = originLocale
    resource.updateConfiguration(configuration, null)
}
