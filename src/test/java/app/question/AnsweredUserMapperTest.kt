/*
 * Runs AnsweredUserMapper.TO_USER_ID over tag candidates, checked against the user stored in
 * UserPref.
 */
package app.question

import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.chibatching.kotpref.Kotpref
import cylavan.TagInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Mention candidates leave out the signed-in user and users without an id. */
@RunWith(RobolectricTestRunner::class)
class AnsweredUserMapperTest {
    @Test
    fun signedInUserIsNotACandidate() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        // The signed-in user is whatever UserPref holds, here id 5.
        UserPref.putUser(UserPrefEntity(id = 5))
        val tags = listOf(TagInfo(5, "me", ""), TagInfo(6, "you", ""), TagInfo(null, "", ""))
        // Tag 5 matches the stored user and the null-id tag has no user, so only 6 passes.
        assertEquals(listOf(6L), tags.filter { AnsweredUserMapper.TO_USER_ID.test(it) }.map { it.tagId })
    }
}
