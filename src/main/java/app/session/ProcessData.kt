package app.session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Contains information about an instance of the current process.
 */
@Serializable
@SerialName("com.google.firebase.sessions.ProcessData")
internal data class ProcessData(
  /** The process ID of the current instance. */
  val pid: Int,
  /** UUID representing the current instance. */
  val uuid: String
)
