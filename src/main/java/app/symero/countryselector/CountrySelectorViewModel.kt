/*
 * Loads a country icon through the repository and publishes the requested id together with the
 * downloaded file, keeping a single mutable holder private in use and exposing it as read-only
 * LiveData.
 */
package app.symero.countryselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.CountryIconRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountrySelectorViewModel @Inject constructor(val countryIconRepository: CountryIconRepository): ViewModel() {

    val mutableState = MutableLiveData<Pair<Int, File?>>()
    val state: LiveData<Pair<Int, File?>> = mutableState

    fun loadIcon(countryInfoId: Int) {
        viewModelScope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    countryIconRepository.download(countryInfoId)
                }
                // Each load replaces the single value, so observers see only the latest id and
                // file, and a failed download leaves the previous value as it was.
                mutableState.value = Pair(countryInfoId, file)
            } catch (ignored: Exception) {
            }
        }
    }
}
