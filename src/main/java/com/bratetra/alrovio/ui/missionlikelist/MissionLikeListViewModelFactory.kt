/*
 * Builds MissionLikeListViewModel with a fixed user id and repository for ViewModelProvider.
 */
package com.bratetra.alrovio.ui.missionlikelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bratetra.alrovio.ui.missionlikelist.data.UserQuestionsRepository

class MissionLikeListViewModelFactory(
        val userId: Long,
        val repository: UserQuestionsRepository) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact class is accepted, and even a subclass throws, which is what makes the
        // unchecked cast below hold.
        if (modelClass != MissionLikeListViewModel::class.java) {
            throw IllegalArgumentException("unknown class $modelClass")
        }
        return MissionLikeListViewModel(userId, repository) as T
    }
}
