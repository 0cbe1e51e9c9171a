package app.residence

import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.action.UserRepository
import app.country.ApiResult
import app.sync.MultiTaskCoroutine
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import java.io.IOException
import java.util.Locale

class ResidenceSettingsViewModel(private val repository: UserRepository) : ViewModel() {
    /**
     * Starts as true so the fragment's isValid observer gets a non-null value as soon as it
     * subscribes.
     */
    private val _isValid = MutableLiveData<Boolean>(true)
    val isValid: LiveData<Boolean> = _isValid
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    // Set by the save (MultiTaskCoroutine type 6) as well.
    val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    // The save's outcome; the address the postcode lookup found (MultiTaskCoroutine types 6 and 7)
    val residenceResult = MutableLiveData<ApiResult>()
    val address = MutableLiveData<AddressEntity>()
    // valid 7-digit postal code; [xxx-xxxx] or [xxxxxxx]
    val postalCodeRegex = Regex("[0-9]{3}-??[0-9]{4}")

    /**
     * Sends the residence to the server (MultiTaskCoroutine type 6); the outcome goes to
     * [residenceResult].
     */
    fun update(residence: MyResidenceEntity) {
        viewModelScope.launch { MultiTaskCoroutine(this@ResidenceSettingsViewModel, residence, 6)(this) }
    }

    suspend fun saveResidence(residence: MyResidenceEntity) = repository.apiService.updateMyResidence(residence)

    /**
     * Looks up the address of a 7-digit postcode (MultiTaskCoroutine type 7); what is found goes to
     * [address].
     */
    fun updateCurrentCountryByPostalCode(context: Context, zipCode: String) {
        viewModelScope.launch { MultiTaskCoroutine(this@ResidenceSettingsViewModel, context, zipCode, 7)(this) }
    }

    // The first address the platform geocoder gives for the postcode, null when it finds none or
    // the lookup fails (no geocoder service or network).
    @Suppress("DEPRECATION")
    fun findAddress(zipCode: String, context: Context): Address? = try {
        Geocoder(context, Locale.JAPAN).getFromLocationName(zipCode, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    }

    fun load() {
        viewModelScope.launch {
            // Sets loading to true and then to false in the same coroutine, so loading always ends
            // as false.
            _loading.value = true
            _loading.value = false
        }
    }
}
