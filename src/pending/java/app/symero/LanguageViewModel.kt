package app.symero

import androidx.lifecycle.ViewModel
import app.purchase.SymeRoRepository

/**
 * Holds the repository and exposes no state or methods.
 */
class LanguageViewModel(private val repository: SymeRoRepository) : ViewModel() {
}
