package app.util

import java.util.UUID

/** The work id that the block screens derive from a user id, the same for every call. */
object UuidHelper {
    @JvmStatic
    fun toUuid(userId: Long): UUID = UUID.nameUUIDFromBytes(userId.toString().toByteArray())
}
