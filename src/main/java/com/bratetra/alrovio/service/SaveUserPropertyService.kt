/*
 * Starts and runs an IntentService that saves user properties. The companion helpers each build an
 * explicit Intent to this service, set an action constant plus extras, and call startService.
 * onHandleIntent then reads the user id extra, stores it in the userId field and picks a handler
 * by action. Intents without a user id can reach only the notification handler.
 * createUserAttributes turns the intent's extras into a map keyed by the same constants that name
 * the bundle entries.
 */
package com.bratetra.alrovio.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.Bundle

class SaveUserPropertyService : IntentService("SaveUserPropertyService") {

    /**
     * onHandleIntent overwrites this field for each intent that carries a user id; it stays empty
     * until then.
     */
    var userId = ""
    var info = ""
    var numberOfQuestion: Int = 0
    var numberOfAnswer: Int = 0
    companion object {
        @JvmStatic val USER_ID = "userId"
        @JvmStatic val INFO_NOTIFICATION_SETTING = "info"
        @JvmStatic val ACTION_ONLY_NUM_OF_QUESTION = "numOfQuestion"
        @JvmStatic val ACTION_ALL = "all"
        @JvmStatic val ACTION_ONLY_NOTIFICATION = "notification"
        @JvmStatic val NATIVE = "Native Language"
        @JvmStatic val INTERESTED = "Interested Language"
        @JvmStatic val QUESTIONS = "Number Of Questions"
        @JvmStatic val ANSWERS = "Number Of Answers"
        @JvmStatic val ACCEPTS = "Acceptance Of Notifications"

        @JvmStatic
        fun saveAttribute(context: Context, bundle: Bundle, userId: Long) {
            val intent = Intent(context, SaveUserPropertyService::class.java)
            // The caller's bundle is copied first, so any USER_ID entry inside it is replaced by
            // the putExtra on the next line.
            intent.putExtras(bundle)
            // The Long id is stored as a String because onHandleIntent reads it back with
            // getStringExtra, which yields null for a Long extra.
            intent.putExtra(USER_ID, userId.toString())
            intent.action = ACTION_ALL
            context.startService(intent)
        }

        @JvmStatic
        fun saveNotificationSetting(context: Context, notification: String) {
            val intent = Intent(context, SaveUserPropertyService::class.java)
            // No USER_ID extra is added, so onHandleIntent handles this intent in its null-id
            // branch.
            intent.putExtra(INFO_NOTIFICATION_SETTING, notification)
            intent.action = ACTION_ONLY_NOTIFICATION
            context.startService(intent)
        }

        @JvmStatic
        fun saveNumOfQuestion(context: Context, userId: Long) {
            val intent = Intent(context, SaveUserPropertyService::class.java)
            intent.putExtra(USER_ID, userId.toString())
            intent.action = ACTION_ONLY_NUM_OF_QUESTION
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) return
        // Every action except the notification one needs a user id extra; saveNotificationSetting
        // never puts one, so its intents are handled here before returning.
        when (val stringExtra = intent.getStringExtra(USER_ID)) {
            null -> {
                if (intent.action == ACTION_ONLY_NOTIFICATION) saveNotificationAttributes(intent)
                return
            }
            else -> {
                userId = stringExtra
                // This when has no else branch, so an intent with a user id but an unrecognised
                // action does nothing.
                when (intent.action) {
                    ACTION_ALL -> {
                        saveAllAttributes(intent, userId)
                    }

                    ACTION_ONLY_NOTIFICATION -> {
                        saveNotificationAttributes(intent)
                    }

                    ACTION_ONLY_NUM_OF_QUESTION -> {
                        updateNumberOfQuestion(userId)
                    }
                }
            }
        }
    }

    /**
     * Create user attribute to update.
     */
    fun createUserAttributes(intent: Intent, infoSetting: String): MutableMap<String, Any> {

        val attributes = mutableMapOf<String, Any>()
        val bundle = intent.extras

        // Each value is copied unchanged from the String extras under the same key, so QUESTIONS
        // and ANSWERS come from the bundle and not from the numberOfQuestion or numberOfAnswer
        // fields.
        attributes[NATIVE] = bundle.getString(NATIVE)
        attributes[INTERESTED] = bundle.getString(INTERESTED)
        attributes[QUESTIONS] = bundle.getString(QUESTIONS)
        attributes[ANSWERS] = bundle.getString(ANSWERS)
        // Unlike the other four entries, ACCEPTS comes from the infoSetting argument, not from the
        // intent's extras.
        attributes[ACCEPTS] = infoSetting
        return attributes
    }

    /**
     * Save user attributes. Currently does nothing.
     */
    fun saveAllAttributes(intent: Intent, id: String) {
    }

    /**
     * Update notification setting only. Currently does nothing.
     */

    fun saveNotificationAttributes(intent: Intent) {
    }

    /**
     * Returns true only when number is exactly 10; for any other value it calls stopSelf on the
     * service before returning false.
     */
    private fun shouldUpdateNumOfQuestion(number: Int): Boolean {
        if (number == 10) {
            return true
        } else {
            stopSelf()
            return false
        }
    }

    private fun convertBoolean(bool: Boolean): String {
        // Produces capitalised text, so true gives "True" and false gives "False".
        return if (bool) "True" else "False"
    }

    /**
     * Update number of questions. Currently does nothing.
     */
    fun updateNumberOfQuestion(userId: String) {
    }

    /**
     * Update number of answers. Currently does nothing.
     */
    fun updateNumberOfAnswer(userId: String) {
    }

}
