/*
 * Holds a profile repository plus submit, message and saved LiveData for the residence settings
 * screen, each exposed read-only over a private mutable holder, and a postal code pattern.
 */
package residence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile3.ProfileRepository

class ResidenceSettingsViewModel(val repository: ProfileRepository) : ViewModel() {

    private val _canSubmit = MutableLiveData<Boolean>(true)

    val canSubmit: LiveData<Boolean> = _canSubmit

    private val _message = MutableLiveData<String>()

    val message: LiveData<String> = _message

    private val _saved = MutableLiveData<Boolean>()

    val saved: LiveData<Boolean> = _saved

    /**
     * Matches three digits, an optional hyphen and four digits over the whole input, for example
     * "1234567" or "123-4567".
     */
    val postalCodePattern = "[0-9]{3}-??[0-9]{4}".toRegex()
}
