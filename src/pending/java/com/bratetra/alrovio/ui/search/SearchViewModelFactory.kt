/*
 * Builds SearchViewModel for a ViewModelProvider, passing in the repository and database given to
 * the factory.
 */
package com.bratetra.alrovio.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetra.alrovio.data.database.AlroVioDatabase
import com.bratetra.alrovio.ui.search.data.SearchRepository

class SearchViewModelFactory(private val repository: SearchRepository, private val database: AlroVioDatabase)
    : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact SearchViewModel class is accepted. Subclasses and any other class throw,
        // so the cast on return matches the requested type.
        if (modelClass != SearchViewModel::class.java) {
            throw IllegalArgumentException("unknown class $modelClass")
        }
        return SearchViewModel(repository, database) as T
    }
}
