/*
 * Feeds FollowResultMapper hand-built WorkInfo values and reads both the LiveData it returns and
 * the user it stores in UserPref.
 */
package app.factory

import android.os.Looper
import androidx.work.Data
import androidx.work.WorkInfo
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** The follow work's outcome: success stores one more followed user, a "blocked" error says BLOCKED. */
@RunWith(RobolectricTestRunner::class)
class FollowResultMapperTest {

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        // Clearing UserPref keeps each test from seeing the user stored by another.
        UserPref.clear()
    }

    /**
     * The mapper is built with the given user, 9 and "ana"; idling the main looper lets any posted
     * value arrive, and the result is null when the LiveData holds none.
     */
    private fun map(user: UserPrefEntity, state: WorkInfo.State, output: Data = Data.EMPTY): FollowOutcome? {
        val info = WorkInfo(UUID.randomUUID(), state, emptySet(), output)
        val liveData = FollowResultMapper(user, 9L, "ana").invoke(info)
        shadowOf(Looper.getMainLooper()).idle()
        return liveData.value
    }

    @Test
    fun succeededWorkCountsTheFollowAndStoresTheUser() {
        val user = UserPrefEntity(id = 1, followingCount = 3)
        assertEquals(FollowResult(9L, "ana", true, null), map(user, WorkInfo.State.SUCCEEDED))
        // followingCount 3 on the given user becomes 4 on the stored user.
        assertEquals(4, UserPref.getUser().followingCount)
    }

    @Test
    fun failedWorkGivesBlockedOnlyForBlockedError() {
        val user = UserPrefEntity(id = 1)
        val blocked = Data.Builder().putString("error", "blocked").build()
        assertEquals(FollowResult(9L, "ana", false, FollowErrorReason.BLOCKED), map(user, WorkInfo.State.FAILED, blocked))
        // A failure with no error value falls back to UNKNOWN; the 9 and "ana" given to the mapper
        // come back in both results.
        assertEquals(FollowResult(9L, "ana", false, FollowErrorReason.UNKNOWN), map(user, WorkInfo.State.FAILED))
        // Work that is still running gives no value.
        assertNull(map(user, WorkInfo.State.RUNNING))
    }
}
