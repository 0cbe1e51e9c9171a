package app.alrovio.support2

import com.cookpad.puree.PureeLog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.bratetra.alrovio.util.enums.SignUpType
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.ui.signup.SignUpActivity
import com.google.gson.Gson
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratetra.alrovio.data.worker.feedback.FeedbackWorker
import common.AppContextHolder
import java.util.UUID

/**
 * Static helpers that own files call: [dispatchToPlugins] sends an analytics log (through
 * tracking.Analytics, Puree), [getAppVersionName] reads the app's version name, the
 * create*SignUpIntent helpers build the sign-up screen's intent for a user of each sign-up type,
 * [enqueueFeedbackWork] sends an answer's feedback.
 */
abstract class Analytics {

  companion object {
    @JvmStatic
    fun dispatchToPlugins(analyticsEvent: PureeLog) {
      tracking.Analytics.log(analyticsEvent)
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
      return try {
        // Both a missing package and a null versionName yield an empty string.
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0)?.versionName ?: ""
      } catch (e: PackageManager.NameNotFoundException) {
        ""
      }
    }

    @JvmStatic
    fun createEmailSignUpIntent(
      context: Context,
      gson: Gson,
      signUpUserEntity: SignUpUserEntity
    ): Intent {
        return Intent(context, SignUpActivity::class.java)
            .putExtra("signUpUser", signUpUserEntity)
            .putExtra("signUpType", SignUpType.EMAIL)
    }

    @JvmStatic
    fun createFacebookSignUpIntent(
      context: Context,
      gson: Gson,
      signUpUserEntity: SignUpUserEntity
    ): Intent {
        return Intent(context, SignUpActivity::class.java)
            .putExtra("signUpUser", signUpUserEntity)
            .putExtra("signUpType", SignUpType.FACEBOOK)
    }

    @JvmStatic
    fun createGoogleSignUpIntent(
      context: Context,
      gson: Gson,
      signUpUserEntity: SignUpUserEntity
    ): Intent {
        return Intent(context, SignUpActivity::class.java)
            .putExtra("signUpUser", signUpUserEntity)
            .putExtra("signUpType", SignUpType.GOOGLE)
    }

    /** Sends the questioner's feedback on an answer through FeedbackWorker; [detailOption] may be null. */
    @JvmStatic
    fun enqueueFeedbackWork(
      answerId: Long,
      feedback: String,
      detailOption: String?
    ): UUID {
      val workRequest = OneTimeWorkRequestBuilder<FeedbackWorker>()
        .setInputData(workDataOf(
          "answer_Id" to answerId,
          "feedback" to feedback,
          "not_helpful_detail_option" to detailOption
        ))
        .build()
      WorkManager.getInstance(AppContextHolder.instance())
        .enqueueUniqueWork(
          "FeedbackWorker_$answerId",
          ExistingWorkPolicy.REPLACE,
          workRequest
        )
      // The returned id is that of the request just built, which was enqueued under a name unique
      // to its answer.
      return workRequest.id
    }
  }
}
