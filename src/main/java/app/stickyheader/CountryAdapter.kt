/*
 * Shows a filterable list of countries with sticky headers keyed by the first character of each
 * localized name. allCountries keeps the full list, and countries holds what is shown; every
 * position-based method reads countries. Each bound row loads its flag in a coroutine on this
 * adapter's own scope, finding the file on the IO dispatcher and drawing it with Picasso on the
 * main thread.
 */
package app.stickyheader

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.audio.PostErrorMessages
import com.bratetra.alrovio.ui.CountryInfo
import com.squareup.picasso.Picasso
import app.menu.ClickDispatcher
import recycler.BaseAdapter2
import recycler.BaseViewHolder
import app.flags.CountryIconCache
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CountryAdapter(
    private val context: CountrySelectorActivity,
    counries: MutableList<CountryInfo>,
    private val listener: CountrySelectorActivity,
    private val repository: CountryIconCache
) : BaseAdapter2(), PostErrorMessages, StickyRecyclerHeadersAdapter<BaseViewHolder>, CoroutineScope {

    /**
     * Starts as the same list object as allCountries; filtering replaces it with a new list and
     * never changes allCountries.
     */
    private var countries: MutableList<CountryInfo> = counries
    private val allCountries = counries

    /**
     * SupervisorJob keeps one failed icon job from cancelling the others, and Main lets launched
     * blocks touch views directly.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun filterCountries(query: String?) {
        countries = allCountries
        if (query == null) {
            notifyDataSetChanged()
            return
        }
        // An empty query shows the full list, the same as null.
        if (query.length < 1) {
            countries = allCountries
            notifyDataSetChanged()
            return
        }
        // A row is kept if either its localized name or its phonetic name contains the query,
        // ignoring case, so "an" matches a name containing "An".
        val filteredList = allCountries.filter {
            context.getString(it.resourceId).contains(query, ignoreCase = true) ||
                    context.getString(it.phoneticResId).contains(query, ignoreCase = true)
        }

        countries = filteredList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder {
        return StickyHeaderHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.sticky_header_view, parent, false),
            coroutineScope = this
        )
    }

    override fun getMessage(pos: Int): String {
        return context.getString(countries[pos].resourceId).first().toString()
    }

    override fun getItemCount(): Int = countries.size

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, pos: Int) {
        (holder as StickyHeaderHolder?)?.headerText?.text =
            context.getString(countries[pos].resourceId).first().toString()
    }

    /**
     * Rows whose names start with the same character get the same id, for example 70 for every
     * 'F'. Adjacent rows with the same id share one header. The name must be non-empty or get(0)
     * throws.
     */
    override fun getHeaderId(pos: Int): Long {
        return context.getString(countries[pos].resourceId).get(0).code.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return StickyHeaderHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_selector_country, parent, false),
            coroutineScope = this
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, pos: Int) {
        val uHolder = (holder as StickyHeaderHolder)
        val country = countries[pos]
        val countryCode = country.id
        val repo = repository

        // Cancel existing job and create new one
        uHolder.job.cancel()
        uHolder.job = uHolder.coroutineScope.launch {
            // Any exception, including cancellation, is swallowed, so a failed lookup leaves the
            // icon blank.
            try {
                val icon = uHolder.view.findViewById<ImageView>(R.id.icon)
                // Clearing the bitmap stops the recycled row from showing the old flag until the
                // new file arrives.
                icon.setImageBitmap(null)
                val iconFile = withContext(Dispatchers.IO) {
                    repo.getCountryIconFile(countryCode)
                }
                Picasso.get()
                    .load(iconFile)
                    .into(icon, null)
            } catch (iconException: Exception) {
                // Ignore icon loading errors
            }
        }
        uHolder.languageText.setText(country.phoneticResId)
        // A click hands this row's country to ClickDispatcher.
        uHolder.view.setOnClickListener(ClickDispatcher(listener, country, 16))
    }
}
