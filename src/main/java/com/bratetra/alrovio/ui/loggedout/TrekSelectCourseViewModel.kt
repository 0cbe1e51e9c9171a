package com.bratetra.alrovio.ui.loggedout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import com.bratetra.alrovio.data.entity.MasterDataEntity
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The logged-out course choice's state: the card payment plan key of each Trek course, read from
 * the server's master data when the view model is made. Loading fails when the master data offers
 * no Trek plan of one of the three courses.
 */
class TrekSelectCourseViewModel(private val api: ApiService) : ViewModel() {

    enum class LoadingState { Initialized, Loading, Failed, Completed }

    private val _loadingState = MutableLiveData(LoadingState.Initialized)
    val loadingState: LiveData<LoadingState> = _loadingState

    var businessCoursePlan: String = ""
        private set
    var it1CoursePlan: String = ""
        private set
    var it2CoursePlan: String = ""
        private set

    init {
        loadPlans()
    }

    private fun loadPlans() {
        _loadingState.value = LoadingState.Loading
        viewModelScope.launch {
            try {
                val plans = api.getMasterData().trek?.stripePaymentPlans.orEmpty()
                businessCoursePlan = plans.first { it.kind == MasterDataEntity.TrekCourseKind.BUSINESS }.plan
                it1CoursePlan = plans.first { it.kind == MasterDataEntity.TrekCourseKind.IT1 }.plan
                it2CoursePlan = plans.first { it.kind == MasterDataEntity.TrekCourseKind.IT2 }.plan
                _loadingState.value = LoadingState.Completed
            } catch (e: Exception) {
                Timber.e(e)
                _loadingState.value = LoadingState.Failed
            }
        }
    }
}
