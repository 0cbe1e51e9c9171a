package app.residence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.action.UserRepository

class ResidenceSettingsViewModel(private val repository: UserRepository) : ViewModel() {
    /**
     * Starts as true so the fragment's isValid observer gets a non-null value as soon as it
     * subscribes.
     */
    private val _isValid = MutableLiveData<Boolean>(true)
    val isValid: LiveData<Boolean> = _isValid
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    // valid 7-digit postal code; [xxx-xxxx] or [xxxxxxx]
    val postalCodeRegex = Regex("[0-9]{3}-??[0-9]{4}")

    fun load() {
        viewModelScope.launch {
            // Sets loading to true and then to false in the same coroutine, so loading always ends
            // as false.
            _loading.value = true
            _loading.value = false
        }
    }
}
