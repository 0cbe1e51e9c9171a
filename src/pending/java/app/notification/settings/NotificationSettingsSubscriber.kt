/*
 * Bridges the settings screen and RxJava: as an ObservableOnSubscribe it emits one settings object
 * collected from the screen and then completes, and as a Consumer it wraps the received object in
 * a response entity and hands it to the parent fragment's save methods.
 */
package app.notification.settings

import io.reactivex.rxjava3.functions.Consumer
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import logging.Logger3

// kind selects which settings an instance emits and which settings it saves.
class NotificationSettingsSubscriber(
    private val view: NotificationSettingsScreen,
    private val kind: Int
) : ObservableOnSubscribe<Any>, Consumer<Any?> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            // Kind 0 emits the push settings collected from the screen; any other value emits the
            // mail settings.
            0 -> emitter.onNext(view.collectPushSettings())
            else -> emitter.onNext(view.collectMailSettings())
        }
        emitter.onComplete()
    }

    override fun accept(data: Any?) {
        when (kind) {
            1 -> {
                // The cast throws ClassCastException if data is not a
                // PushNotificationSettingsEntity; it sits outside the try, which catches only
                // NullPointerException.
                val params = PushSettingResponseEntity(data as PushNotificationSettingsEntity)
                try {
                    view.parent.showPushSettings(params)
                } catch (e: NullPointerException) {
                    Logger3.logger.e(e)
                }
            }
            else -> {
                val params = MailSettingResponseEntity(data as MailNotificationSettingsEntity)
                try {
                    view.parent.showMailSettings(params)
                } catch (e: NullPointerException) {
                    Logger3.logger.e(e)
                }
            }
        }
    }
}
