/*
 * Checks the Parceler-generated wrappers around response entities. A wrapper is built around an
 * object and written out, the parcel is rewound, and CREATOR rebuilds a wrapper whose parcel
 * property holds the object that was read.
 */
package com.bratetra.alrovio.data.entity.response

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Parceler wrappers of the response entities: fields, nulls and shared references survive. */
@RunWith(RobolectricTestRunner::class)
class ParcelerWrapperTest {

    @Test
    fun answeredUserWithSharedCountryRoundTrips() {
        // The null id checks that a null boxed field comes back null rather than 0.
        val country = Country().apply { id = null; countryId = 81L; _destroy = 1 }
        val user = AnsweredUser().apply {
            id = 7L
            name = "mia"
            // The same Country instance appears twice, so the reader must restore one shared
            // object, not two copies.
            countryList = listOf(country, country)
            quickPointLevel = 4
        }
        val parcel = Parcel.obtain()
        `AnsweredUser$$Parcelable`(user).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // The read object is taken out of the wrapper before the parcel is recycled.
        val read = `AnsweredUser$$Parcelable`.CREATOR.createFromParcel(parcel).parcel
        parcel.recycle()

        assertEquals(7L, read.id)
        assertEquals("mia", read.name)
        assertEquals(4L, read.quickPointLevel)
        assertEquals(2, read.countryList.size)
        assertNull(read.countryList[0].id)
        assertEquals(81L, read.countryList[0].countryId)
        assertEquals(1L, read.countryList[0]._destroy)
        // The second entry was written as a back-reference to the first.
        assertSame(read.countryList[0], read.countryList[1])
    }

    @Test
    fun languageKeepsItsRelatedLanguageIds() {
        // The constructor's arguments are positional; only the second is checked, as languageId,
        // along with isNative and the related ids list.
        val language = Language(3L, 22L, 4L, 0).apply { isNative = true; relatedLanguageIds = listOf(45L, 46L) }
        val parcel = Parcel.obtain()
        `Language$$Parcelable`(language).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = `Language$$Parcelable`.CREATOR.createFromParcel(parcel).parcel
        parcel.recycle()

        assertEquals(listOf(45L, 46L), read.relatedLanguageIds)
        assertEquals(22L, read.languageId)
        assertEquals(true, read.isNative)
    }
}
