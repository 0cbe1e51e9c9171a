/*
 * Gives a view model whose coroutines run on the main dispatcher under one parent job, cancelling
 * them when the model is cleared, plus companion lookups of language ids from the stored user.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bratetra.alrovio.data.preference.UserPref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class LanguageViewModel(application: Application) :
    AndroidViewModel(application), CoroutineScope {
    val events = MutableLiveData<Any>()

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        // cancelChildren cancels running coroutines but leaves the parent job active.
        coroutineContext.cancelChildren()
    }

    companion object {
        fun getIxbeVoId(): Int {
            // first() throws NoSuchElementException if the user has no study languages.
            return UserPref.user.studyLanguages.first().languageId
        }

        fun getNativeLanguageId(): Int {
            return UserPref.user.nativeLanguages.first().languageId
        }
    }
}
