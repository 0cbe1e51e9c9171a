// Kind 4 of ui.holder.CountryLoadBlock, moved here as it stood (this file stays out of the build): it
// loads a country badge into a list row for app.ui.animation.MixedAdapter, which stays out and is its
// only passer.
package ui.holder

import app.countryselector.CountryViewHolder
import app.ui.animation.MixedAdapter
import com.bratetra.alrovio.ui.CountryInfo
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// CountryLoadBlock's case: 4 -> (first as CountryViewHolder).loadIcon(second as MixedAdapter, third as CountryInfo)

private suspend fun CountryViewHolder.loadIcon(adapter: MixedAdapter, country: CountryInfo) {
	try {
		// Clears the previous image first so a reused holder does not show another country's badge
		// while loading.
		binding.badge.setImageBitmap(null)
		val file = withContext(Dispatchers.IO) { adapter.countryIconRepository.getIconFile(country.id) }
		Picasso.get().load(file).into(binding.badge, null)
	} catch (e: Exception) { /* do nothing */
	}
}
