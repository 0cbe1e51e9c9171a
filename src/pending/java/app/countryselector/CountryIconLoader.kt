/*
 * Looks up a country by id, fetches its icon file on the IO dispatcher, and reports to the
 * CountryEditFragment held in the presenter's s field. Success shows the country and fades the
 * error icon; an unknown id or any other exception hides it, and cancellation is ignored.
 */
package app.countryselector

import androidx.lifecycle.k_2
import androidx.lifecycle.m1_2
import app.api2.ApiDispatcherHolder
import app.country.CountryRegistry
import com.bratetra.alrovio.ui.coin.data.CoinHistoryType
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class CountryIconLoader {
    suspend fun loadIcon(presenter: m1_2, countryId: Int) {
        try {
            // An unknown id hides the error icon and shows no country or flag.
            val country = CountryRegistry.findCountry(countryId) ?: run {
                (presenter.s as CountryEditFragment).hideError()
                // Returns from loadIcon itself, not just the run block, so neither showCountry nor
                // fadeOutError runs.
                return
            }

            // The icon file is fetched off the main thread.
            @Suppress("UNCHECKED_CAST")
            val icon = withContext(
                Dispatchers.IO,
                k_2(presenter, country, null, 21) as suspend CoroutineScope.() -> File
            )
            (presenter.s as CountryEditFragment).showCountry(country.nameRes, icon)
            (presenter.s as CountryEditFragment).fadeOutError()
        } catch (e: CancellationException) {
        } catch (e: Exception) {
            (presenter.s as CountryEditFragment).hideError()
        }
    }

    /**
     * Passes the type's value, not the enum, to the API client.
     */
    suspend fun fetchCoinHistories(
        presenter: ApiDispatcherHolder,
        type: CoinHistoryType,
        page: Int
    ) = presenter.apiClient.getCoinHistories(type.value, page)
}
