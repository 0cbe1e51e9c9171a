/*
 * Feeds a country selector list with sticky letter headers. It keeps the full list and a filtered
 * visible list, and every count, header and row bind reads the visible one. Header ids come from
 * the first character of each country name, so adjacent rows sharing an initial share one header.
 * Binding a row cancels the holder's previous icon load, then starts a new one in the adapter's
 * own main-thread scope.
 */
package stickyheader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickDispatcher
import app.country.CountryInfo
import app.repository.CountryIconRepository
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import j9.b1_2
import j9.g0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.l0_2
import app.ui.misc.v_2
import java.io.File
import kotlin.coroutines.CoroutineContext

class CountryHeaderAdapter(val context: CountrySelectorActivity, counries: List<CountryInfo>, val listener: CountrySelectorActivity, val repository: CountryIconRepository) : g0_2<b1_2>(), l0_2, v_2, CoroutineScope {

    /**
     * SupervisorJob keeps one failed icon load from cancelling the scope and the other rows'
     * loads.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    val allCountries: List<CountryInfo> = counries
    var visibleCountries: List<CountryInfo> = counries

    /**
     * A null or empty query restores the full list; otherwise matching is a case-sensitive
     * substring test on both strings, so "Fr" would match "France" but "fr" would not.
     */
    fun filterCountries(query: String?) {
        val countries = allCountries
        if (query == null) {
            visibleCountries = countries
        }
        else if (query.length < 1) {
            visibleCountries = countries
        }
        else {
            visibleCountries = countries
            visibleCountries = countries.filter { country ->
                context.getString(country.nameResId).contains(query) || context.getString(country.displayNameResId).contains(query)
            }.toMutableList()
        }
        n()
    }

    override fun a(parent: RecyclerView): b1_2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sticky_header_view, parent, false)
        return StickyHeaderHolder(view, this)
    }

    override fun c(index: Int): String {
        val name = context.getString(visibleCountries[index].nameResId)
        // first() throws on an empty name.
        return name.first().toString()
    }

    override fun e(holder: b1_2?, position: Int) {
        val stickyHeaderHolder = holder as StickyHeaderHolder?
        if (stickyHeaderHolder != null) {
            stickyHeaderHolder.headerTextView.text = context.getString(visibleCountries[position].nameResId).first().toString()
        }
    }

    /**
     * Example: "Germany" gives 'G', code 71, so every row starting with G gets header id 71.
     */
    override fun h(position: Int): Long {
        return context.getString(visibleCountries[position].nameResId).subSequence(0, 1)[0].code.toLong()
    }

    override fun k(): Int {
        return visibleCountries.size
    }

    override fun q(holder: b1_2, position: Int) {
        val stickyHeaderHolder = holder as StickyHeaderHolder
        val countryInfo = visibleCountries[position]
        val regionCode = countryInfo.countryId
        // A recycled holder may still be loading the previous row's icon; cancelling first stops
        // that load from landing on this row.
        stickyHeaderHolder.job.cancel()
        stickyHeaderHolder.job = stickyHeaderHolder.coroutineScope.launch {
            // Any exception, cancellation included, is caught and ignored, leaving the icon empty.
            try {
                val iconImageView = stickyHeaderHolder.view.findViewById<ImageView>(R.id.icon)
                // Cleared so the recycled view does not show the old icon while loading.
                iconImageView.setImageBitmap(null)
                val file = withContext(Dispatchers.IO) {
                    repository.getIconFile(regionCode)
                } as File
                tr.x_2.d().f(file).c(iconImageView, null)
            }
            catch (e: Exception) {
            }
        }
        stickyHeaderHolder.languageTextView.setText(countryInfo.displayNameResId)
        stickyHeaderHolder.view.setOnClickListener(ClickDispatcher(listener, countryInfo, 2))
    }

    override fun s(parent: ViewGroup, viewType: Int): b1_2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_selector_country, parent, false)
        return StickyHeaderHolder(view, this)
    }

}
