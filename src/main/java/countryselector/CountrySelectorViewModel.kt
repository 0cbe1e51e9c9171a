/*
 * Holds the icon repository and a LiveData for the fetched icon file; countryIcon is the same
 * object as _countryIcon.
 */
package countryselector

import java.io.File
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flags.CountryIconCache

class CountrySelectorViewModel(val countryIconRepository: CountryIconCache): ViewModel() {
    val _countryIcon = MutableLiveData<File?>()
    val countryIcon: MutableLiveData<File?> = _countryIcon
}
