/*
 * Pins how data entities map to Gson JSON keys and how they survive an Android Parcel under
 * Robolectric. JSON fixtures use snake-case keys, and the assertions show which property each key
 * fills and which defaults stay when a key is missing. Each parcel case writes an entity, rewinds
 * and reads it back through its creator, then compares the result by equals.
 */
package com.bratetra.alrovio.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.bratetra.alrovio.data.preference.PermissionCheckEntity
import com.bratetra.alrovio.data.preference.campaign.SeasonalCampaignDialogFlags
import com.google.gson.Gson
import cq.QuestionIdType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The entities' JSON keys and parcel formats. */
@RunWith(RobolectricTestRunner::class)
class EntityMappingTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the first written byte,
     * and recycles the parcel even if reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun gsonReadsSnakeCaseKeysAndPlainNames() {
        val gson = Gson()
        val settings = gson.fromJson(
            """{"featured_answer":true,"answer":true,"point_history":true,"created_question_to_follower":true}""",
            PushNotificationSettingsEntity::class.java
        )
        // The key featured_answer fills cylaVan, so the property name alone does not give the JSON
        // key.
        assertTrue(settings.cylaVan)
        assertTrue(settings.answer)
        assertTrue(settings.pointHistory)
        assertTrue(settings.createdQuestionToFollower)
        // The key for like is absent, so it keeps false.
        assertFalse(settings.like)

        assertEquals(7L, gson.fromJson("""{"unanswered_count":7}""", ProblemsUnansweredCountResponseEntity::class.java).unansweredCount)
        // unread_count sits one level down, under activities, and is reached through unreadInfo.
        assertEquals(4L, gson.fromJson("""{"activities":{"unread_count":4}}""", ActivityUnreadResponseEntity::class.java).unreadInfo.unreadCount)

        val flags = gson.fromJson("""{"extension_1_dialog_already_showed":true}""", SeasonalCampaignDialogFlags::class.java)
        assertTrue(flags.extension1DialogAlreadyShowed)
        assertFalse(flags.startCampaignDialogAlreadyShowed)
    }

    @Test
    fun permissionCheckJsonRoundTripAndOneDayInterval() {
        val check = PermissionCheckEntity(lastCheckedTimeInMillis = 5L, descriptionDisplayedCount = 2, permissionGranted = true)
        assertEquals(check, PermissionCheckEntity.fromJson(check.toJson()))
        // The same JSON with ,"extra":1 put before its closing brace still reads back equal, so
        // fromJson ignores unknown keys.
        assertEquals(check, PermissionCheckEntity.fromJson(check.toJson().dropLast(1) + ",\"extra\":1}"))

        // 24 × 60 × 60 × 1000 = 86,400,000 ms. Against a default-built entity, exactly that much
        // passes and one millisecond less does not, so the boundary at one day is inclusive.
        val day = 24L * 60 * 60 * 1000
        assertTrue(PermissionCheckEntity(lastCheckedTimeInMillis = day).isMoreThanSpecifiedTimeSince(PermissionCheckEntity()))
        assertFalse(PermissionCheckEntity(lastCheckedTimeInMillis = day - 1).isMoreThanSpecifiedTimeSince(PermissionCheckEntity()))
    }

    @Test
    fun parcelsRoundTrip() {
        val questionId = QuestionId(12L, 34L, QuestionIdType.COUNTRY)
        assertEquals(questionId, roundTrip(questionId, QuestionId.CREATOR))

        assertEquals(VideoParamEntity(99L), roundTrip(VideoParamEntity(99L), VideoParamEntity.CREATOR))
        // The object from deleteObject parcels back with a null id.
        assertNull(roundTrip(VideoParamEntity.deleteObject(), VideoParamEntity.CREATOR).id)

        assertNull(roundTrip(PaypalAccountEntity(null), PaypalAccountEntity.CREATOR).email)
    }

    @Test
    fun profileMapsNestedJsonKeepsDefaultsAndParcels() {
        val profile = Gson().fromJson(
            """{"user_attributes":{"id":5,"name":"kim"},"country_id":81,"quick_point_level":{"level":3,"thresholdPoint":40},
               "total_coins":9,"free_coins":4,"paid_coins":5,"total_diamonds":1.5,"paypal_account":{"email":"a@b.c"},
               "disagree":{"remaining_count":0}}""",
            ProfileEntity::class.java
        )
        assertEquals(5L, profile.user.id)
        assertEquals(81, profile.countryId)
        assertEquals(3L, profile.quickPointLevel.level)
        assertEquals(UserCoinEntity(9, 4, 5), profile.getCoin())
        assertEquals(UserDiamondEntity(1.5f, "a@b.c"), profile.getDiamond())
        assertFalse(profile.disagree.canDisagree)
        // No key fills quickPointTopPercentage, and it is expected to be NaN rather than 0. NaN
        // never equals itself, hence isNaN instead of assertEquals.
        assertTrue(profile.quickPointTopPercentage.isNaN())
        assertEquals(TranslationEntity(), profile.translation)

        // These nested values are set after parsing so that the parcel carries them too.
        profile.purchaseInfoList = listOf(PurchaseInfoEntity("$4.99", "2024-01-01", "2024-02-01"))
        profile.rankMeter = RankMeterEntity(2)
        val parcel = Parcel.obtain()
        // writeParcelable stores the class name ahead of the data, so readParcelable needs a class
        // loader that can find ProfileEntity's creator.
        parcel.writeParcelable(profile, 0)
        parcel.setDataPosition(0)
        assertEquals(profile, parcel.readParcelable<ProfileEntity>(ProfileEntity::class.java.classLoader))
        parcel.recycle()
    }
}
