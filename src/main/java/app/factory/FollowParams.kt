/*
 * Serializable so it can be stored under "params" in the fragment's argument bundle.
 */
package app.factory

import java.io.Serializable

data class FollowParams(val info: FollowJob, val userId: Long, val isOwnList: Boolean) : Serializable {
    override fun toString(): String = "Params(info=$info, userId=$userId, isOwnList=$isOwnList)"
}
