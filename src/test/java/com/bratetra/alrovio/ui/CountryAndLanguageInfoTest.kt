/*
 * Robolectric tests of the country lookup table and of Parceler's `$$Parcelable` wrappers for
 * CountryInfo and LanguageInfo. The country test writes and reads with IdentityCollection objects,
 * which track instances already seen. The language test goes through the wrapper's writeToParcel
 * and CREATOR instead.
 */
package com.bratetra.alrovio.ui

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.IdentityCollection
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** Countries are looked up by id, and country and language picks travel between screens in parcels. */
@RunWith(RobolectricTestRunner::class)
class CountryAndLanguageInfoTest {
    @Test
    fun countriesAreLookedUpByIdInIdOrder() {
        // The context is used only to resolve the country's name resource.
        val context: Context = ApplicationProvider.getApplicationContext()
        assertEquals(247, CountryInfoManager.countryInfoMap.size)
        // Comparing the key list shows the map iterates in id order from 1 to 247 with no gaps.
        assertEquals((1..247).toList(), CountryInfoManager.countryInfoMap.keys.toList())
        val first = CountryInfoManager.get(1)
        assertEquals("AFGHANISTAN", first.name)
        assertEquals("Afghanistan", context.getString(first.resourceId!!))
        // Null, and 248 (one past the last id), both return null rather than throwing.
        assertNull(CountryInfoManager.get(null))
        assertNull(CountryInfoManager.get(248))
    }

    @Test
    fun countryParcelKeepsFieldsNullsAndSharedInstances() {
        // phoneticResId is set to null after it was built as 6, so the read must bring back null.
        val country = CountryInfo(12, "ARUBA", 5, 6).apply { locale = "nl_AW"; phoneticResId = null }
        val parcel = Parcel.obtain()
        val written = IdentityCollection()
        `CountryInfo$$Parcelable`.write(country, parcel, 0, written)
        `CountryInfo$$Parcelable`.write(country, parcel, 0, written)
        // The parcel is rewound so that reading starts at the first write.
        parcel.setDataPosition(0)
        val read = IdentityCollection()
        val back = `CountryInfo$$Parcelable`.read(parcel, read)
        assertEquals(listOf(12, "ARUBA", 5, null, "nl_AW"), listOf(back.id, back.name, back.resourceId, back.phoneticResId, back.locale))
        assertSame(back, `CountryInfo$$Parcelable`.read(parcel, read))
        parcel.recycle()
    }

    @Test
    fun languageParcelRoundTrips() {
        val language = LanguageInfo("7", "Japanese", "ja", 3, 4, Locale.JAPANESE)
        val parcel = Parcel.obtain()
        `LanguageInfo$$Parcelable`(language).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The read wrapper is unwrapped through its parcel property.
        val back = `LanguageInfo$$Parcelable`.CREATOR.createFromParcel(parcel).parcel
        // Constructor arguments map to id, name, locale, resourceId, phoneticResId and localeCode
        // in that order, and the Locale comes back equal.
        assertEquals(listOf("7", "Japanese", "ja", 3, 4, Locale.JAPANESE), listOf(back.id, back.name, back.locale, back.resourceId, back.phoneticResId, back.localeCode))
        parcel.recycle()
    }
}
