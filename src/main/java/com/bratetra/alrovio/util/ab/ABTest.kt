package com.bratetra.alrovio.util.ab

/**
 * The app's A/B tests. A user is put in a group by their id, so one user always sees the same
 * variant of a test.
 */
object ABTest {
    enum class Group { A, B, C }

    /** The group of the three-way test "abcA": the remainder of the user's id divided by three. */
    @JvmStatic
    fun abcA(userId: Long): Group = Group.values()[Math.floorMod(userId, 3L).toInt()]
}
