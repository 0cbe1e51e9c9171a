/*
 * A view model that only holds a SymeRoRepository and exposes no state or actions.
 */
package app.symero

import androidx.lifecycle.ViewModel
import com.bratetra.alrovio.data.repository.SymeRoRepository

class LanguageViewModel(val repository: SymeRoRepository) : ViewModel() {
}
