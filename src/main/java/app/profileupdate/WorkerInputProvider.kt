/*
 * Wraps a ProfileUpdateWorker as a no-argument function that returns one decoded input value
 * chosen at construction, so callers must know which type each index yields.
 */
package app.profileupdate

import android.net.Uri
import com.bratetra.alrovio.data.entity.ProfileParamsEntity
import com.bratetra.alrovio.data.worker.profileupdate.ProfileUpdateWorker

// Reads one of the worker's input values, selected by index.
class WorkerInputProvider(
  private val worker: ProfileUpdateWorker,
  private val index: Int
) : () -> Any? {
  /**
   * Indices 0 to 3 read primitives with defaults (0 for userId, false for either flag when
   * absent), while any other index, such as 4 or -1, decodes profile_param from JSON with the
   * worker's gson.
   */
  override fun invoke() = when (index) {
    0 -> worker.inputData.getLong("userId", 0)
    1 -> Uri.parse(worker.inputData.getString("imageUri"))
    2 -> worker.inputData.getBoolean("isDelete", false)
    3 -> worker.inputData.getBoolean("isUpdateIxbeVoOrInterestedCountry", false)
    else -> worker.gson.fromJson(worker.inputData.getString("profile_param"), ProfileParamsEntity::class.java)
  }
}
