package app.signup

import org.junit.Assert.assertEquals
import org.junit.Test

/** Each sign-up check state reports its log tag; a failed check carries its detail in the tag. */
class SignUpStateTagTest {
    @Test
    fun statesReportTheirTags() {
        val states: List<SignUpState> = listOf(CheckFailed(null, "timeout"), NotStartedInProgressTag.INSTANCE, EmptyTag.INSTANCE)
        assertEquals(listOf("check_completed_failed_timeout", "check_notstarted_inprogress", ""), states.map { it.tag })
    }
}
