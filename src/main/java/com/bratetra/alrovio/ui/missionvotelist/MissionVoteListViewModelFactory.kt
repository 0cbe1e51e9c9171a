/*
 * Lets ViewModelProvider build MissionVoteListViewModel with its repository.
 */
package com.bratetra.alrovio.ui.missionvotelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.bratetra.alrovio.ui.missionvotelist.data.MissionQuestionsRepository

class MissionVoteListViewModelFactory(
    val repository: MissionQuestionsRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>) = when (modelClass) {
        // The unchecked cast holds because modelClass equals this exact class. Any other requested
        // class throws IllegalArgumentException.
        MissionVoteListViewModel::class.java -> MissionVoteListViewModel(repository) as T
        else -> throw IllegalArgumentException("unknown class $modelClass")
    }
}
