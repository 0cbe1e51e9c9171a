/*
 * Loads the flag for one country id and updates the row's view with the result. The id is looked
 * up in CountryInfoManager, the icon file is fetched on the IO dispatcher, and then the name and
 * icon are shown. An unknown id or a thrown exception shows the error icon instead.
 */
package app.languageselector

import app.core.MultiHolder
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import com.bratetra.alrovio.ui.CountryInfoManager
import data.BackgroundThread
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiHolder.loadCountryIcon(countryId: Int) {
    // The CancellationException catch comes before the generic one, so a cancelled load shows no
    // error icon.
    try {
        val matchedCountry = CountryInfoManager.get(countryId)
        if (matchedCountry == null) {
            view.showErrorIcon()
            return
        }

        val imgFile: File = withContext(Dispatchers.IO) {
            repository.getIconFile(matchedCountry)
        }

        view.showCountryIcon(matchedCountry.id, imgFile)
        view.hideErrorIcon()
    } catch (ignore: CancellationException) {
        // ignore cancel
    } catch (e: Exception) {
        view.showErrorIcon()
    }
}

suspend fun BackgroundThread.loadCoinHistories(coinHistoryType: CoinHistoryType, countryId: Int) =
        this.apiService.getCoinHistories(coinHistoryType.code, countryId)
