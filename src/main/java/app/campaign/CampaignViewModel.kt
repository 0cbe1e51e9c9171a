package app.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The id of a question that the question detail screen changed, shared by the feed screens of one
 * owner that opened it (the home fragment's feed pages, the activity's unfolded feed).
 */
class CampaignViewModel : ViewModel() {
    val questionIdInput = MutableLiveData<Long>()
    val resultLiveData: LiveData<Long> = questionIdInput
}
