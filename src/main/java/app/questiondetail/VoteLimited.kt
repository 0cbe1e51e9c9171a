/*
 * Reports which vote quota ran out and the hours until refresh.
 */
package app.questiondetail

data class VoteLimited(
    val hoursUntilNextCountRefresh: Int,
    val liked: Boolean? = null,
    val disagreed: Boolean? = null
)
