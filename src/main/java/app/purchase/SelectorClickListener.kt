/*
 * Launches a selector listing the entries already registered: idx 0 passes country ids as an int
 * array to the country selector through filePickerLauncher, and any other idx passes language ids
 * as a long array to the language selector through audioPickerLauncher.
 */
package app.purchase

import android.content.Intent
import android.view.View
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity
import com.bratetra.alrovio.ui.symero.selector.language.SymeRoLanguageSelectorActivity

// Opens the country or language selector with the already registered entries.
class SelectorClickListener(
    val items: List<*>,
    val fragment: QuestionCreateFragment,
    val idx: Int
) : View.OnClickListener {

  /**
   * items must hold CountryInfo for idx 0 and LanguageInfo otherwise. A mismatch fails when the ids
   * are mapped.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onClick(view: View) {
    val f = fragment
    when (idx) {
      0 -> {
        // Ids keep the list's order; an empty list sends an empty array.
        val countryIds = (items as List<CountryInfo>).map { it.id }
        val context = f.requireContext()
        val intent = Intent(context, SymeRoCountrySelectorActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        intent.putExtra("registeredCountryIds", countryIds.toIntArray())
        f.filePickerLauncher.launch(intent, null)
      }
      else -> {
        // Language ids are sent as longs under a separate extra key, so the two selectors never
        // share a key.
        val languageIds = (items as List<LanguageInfo>).map { it.idAsLong }
        val context = f.requireContext()
        val intent = Intent(context, SymeRoLanguageSelectorActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        intent.putExtra("registeredLanguageIds", languageIds.toLongArray())
        f.audioPickerLauncher.launch(intent, null)
      }
    }
  }
}
