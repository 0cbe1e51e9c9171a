package app.symero

import androidx.lifecycle.ViewModel
import app.callbacks.SymeRoRepository

/**
 * Holds the repository and exposes no state or methods.
 */
class LanguageViewModel(val repository: SymeRoRepository) : ViewModel() {
}
