package app.coroutines

import android.content.SharedPreferences
import android.widget.Toast
import app.audio.AudioPlayerManager
import logging.ErrorReporter
import app.audio.UpdateProfileOnSubscribe
import billing.BillingRepository
import app.billing.PurchaseQueryTask
import app.billing2.PurchaseStore
import app.binding.CacheDirectory
import app.dispatch.ChannelDispatchTask
import app.error.ErrorMessages
import app.io.FileCopier
import app.listeners.ProfileEditPresenter
import app.listeners.ProfileUpdateException
import app.notification.settings.MailSettingsHolder
import app.notification.settings.NotificationSettingsFunction0
import app.premium2.PremiumResponseHandler
import app.premium2.PremiumViewModel
import app.session.AcknowledgeCallback
import app.settings.NotificationSettingsUpdateTask
import app.text.StringFormat
import app.util.DialogHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.DeleteStripesParams
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Library code that R8 merged into [ProfileSyncTask]: DataStore's SharedPreferences migration run
 * and a Compose channel collector. No own file calls these; they are moved here as they stand and
 * stay out of the build.
 */
internal class ProfileSyncTaskLibraryParts {
    suspend fun syncPreferences(migrations: List<c6.d_2>, results: ArrayList<Any>, initialData: Any?): Any? {
        var data: Any? = initialData
        for (migration in migrations) {
            // Migrations run in list order, each receiving the data produced by the one before;
            // with no applicable migration the initial data comes back unchanged.
            if (migration.a(data)) {
                val actionReceipt = SuspendAction(migration, null, 0)
                results.add(actionReceipt)
                data = migration.b.invoke(c6.f_2(migration.e.value as SharedPreferences, migration.f), data)
            }
        }
        return data
    }

    suspend fun collectChannel(channel: Channel<Any>, coroutineScope: CoroutineScope, eventSource: z.c_2, state: b1.l1_2, secondState: b1.l1_2) {
        for (item in channel) {
            // Skip to the newest pending value if more have arrived.
            val latest = channel.tryReceive().getOrNull() ?: item
            coroutineScope.launch(block = ChannelDispatchTask(latest, eventSource, state, secondState, null, 13))
        }
    }
}
