/*
 * Serializable bundle of list kind, user id and own-list flag.
 */
package app.follow

import java.io.Serializable

data class Params(val info: FollowListHandler, val userId: Long, val isOwnList: Boolean) : Serializable
