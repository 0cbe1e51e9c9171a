/*
 * View model that only keeps the repository passed to its constructor.
 */
package app.languageselector

import androidx.lifecycle.ViewModel
import app.callbacks.SymeRoRepository

class LanguageSelectorViewModel(
    val repository: SymeRoRepository
) : ViewModel()
