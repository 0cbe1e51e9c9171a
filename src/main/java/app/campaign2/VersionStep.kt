/*
 * Orders version steps by major number, then by minor, ignoring the from and to strings.
 */
package app.campaign2

class VersionStep(
    val major: Int,
    val minor: Int,
    val from: String,
    val to: String
) : Comparable<VersionStep> {
    override fun compareTo(other: VersionStep): Int {
        val majorCompare = major - other.major
        return if (majorCompare == 0) minor - other.minor else majorCompare
    }
}
