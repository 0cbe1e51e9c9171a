package app.tormemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.country.ApiResult
import com.bratetra.alrovio.data.preference.UserPref
import repository.AccountRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class QuestionEditViewModel(val repository: AccountRepository) : ViewModel(), CoroutineScope {
    /**
     * mutableResult is private; result exposes the same object under the MutableLiveData type.
     */
    private val mutableResult = MutableLiveData<ApiResult>()
    val result: MutableLiveData<ApiResult> = mutableResult
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()

    /**
     * The support issue types the form's spinner lists, in the server's order; each entry of the
     * server's list is a [label, key] pair.
     */
    val categories: MutableLiveData<List<LabelKeyPair>> = MutableLiveData()

    fun loadCategories() {
        launch {
            // A failed request or an empty body leaves the list as it was.
            runCatching { repository.api.getNewSupportIssue().body() }
                .getOrNull()
                ?.types
                ?.let { types -> categories.value = types.map { LabelKeyPair(it[0], it[1]) } }
        }
    }

    /**
     * Files the support issue of the type at spinner position [category], with the attached image
     * (if [imagePath] is set) uploaded first; nothing is sent while the types are not loaded.
     */
    fun submitSupplementCategory(
        category: Int,
        supplement: String,
        email: String,
        imagePath: String?,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        val type = categories.value?.getOrNull(category) ?: return
        val userId = UserPref.getUser().id
        launch {
            imageUploadTask(imagePath, userId, this@QuestionEditViewModel, type, supplement, email, onSuccess, onError)
        }
    }
    override fun onCleared() {
        // Cancels pending calls when the ViewModel is cleared while keeping the scope itself
        // active.
        coroutineContext.cancelChildren()
    }
}
