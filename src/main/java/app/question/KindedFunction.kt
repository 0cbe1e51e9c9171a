package app.question

import android.content.Context

import androidx.lifecycle.switchMap
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.follow.FollowWorker

import com.bratetra.alrovio.AppController
import app.factory.FollowResultMapper
import com.bratetra.alrovio.util.CrashLogger

// One function per kind: error logging and follow work.
class KindedFunction(val kind: Int) : (Any) -> Any {
    /**
     * The kind picks the branch, and value must have the type that branch casts to, or the cast
     * throws.
     */
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            val e = value as Throwable
            CrashLogger.getInstance().send(e)
            Unit
        }
        1 -> {
            // Expects (Context, user id as any Number, label).
            val triple = value as Triple<*, *, *>
            val context = triple.component1() as Context
            val userId = (triple.component2() as Number).toLong()
            val label = triple.component3() as String
            val user = UserPref.user
            val builder = OneTimeWorkRequest.Builder(FollowWorker::class.java)
            // FollowWorker reads the id under "followed_user_id".
            val pair = "followed_user_id" to userId
            val dataBuilder = Data.Builder()
            dataBuilder.putLong(pair.first, pair.second)
            val inputData = dataBuilder.build()
            builder.setInputData(inputData)
            val request = builder.build()
            // enqueue the follow work, then map its state
            WorkManager.getInstance(AppController.instance).enqueue(request)
            val requestId = request.id
            WorkManager.getInstance(context).getWorkInfoByIdLiveData(requestId).switchMap(FollowResultMapper(user, userId, label))
        }
        // The other kinds are library converters and helpers: KindedFunctionLibraryParts.kt.
        else -> throw IllegalArgumentException("kind $kind")
    }
}
