/*
 * Shows a debug settings screen backed by a private SharedPreferences file, lets the user edit the
 * settings, and writes them back on save. onCreate inflates the binding, fills the URL field and
 * checkboxes from stored values, and then wires up the radio group, the save button and a
 * long-press reset. The base URL is stored as free text, and the radio group only fills that text
 * with one of three constants. Two tutorial flags and the log flag are kept through
 * PreferencesManager and DebugMenuPref instead of the debug file. The companion holds the keys and
 * URLs, plus helpers that open this screen and return the same preference file elsewhere.
 */
package com.bratetra.alrovio

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.widget.Toast
import androidx.core.content.edit
import com.bratetra.alrovio.data.preference.DebugMenuPref
import com.bratetra.alrovio.databinding.ActivityDebugMenuBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.util.PreferencesManager

class DebugMenuActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityDebugMenuBinding>(this, R.layout.activity_debug_menu)
        with(binding) {
            // This opens the same file name and mode as getDebugMenuPreferences, so values saved
            // here are the ones other callers read.
            val preference: SharedPreferences = getSharedPreferences(DEBUG_OPTION, Context.MODE_PRIVATE)
            // With no current user, or a user without an id, the label shows "Not Login".
            userId.text = UserModel.currentUser?.id?.toString() ?: "Not Login"

            // Before any save, the field starts as DEFAULT_API_URL, so the block below checks
            // default_url.
            baseUrlEditText.text = preference.getString(BASE_URL, DEFAULT_API_URL)
            // Picking a button only replaces the text, and nothing is stored until save. Picking
            // local_url overwrites any custom text with LOCAL_API_URL.
            apiUrlGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.default_url -> baseUrlEditText.text = DEFAULT_API_URL
                    R.id.local_url -> baseUrlEditText.text = LOCAL_API_URL
                    R.id.staging_url -> baseUrlEditText.text = STAGING_API_URL
                }
            }

            // Runs after the listener is set, so checking a radio button rewrites the text with
            // that button's URL. A stored URL that matches neither default nor staging selects
            // local_url, and the stored text is then put back in the field.
            when (val storedUrl = baseUrlEditText.text.toString()) {
                DEFAULT_API_URL -> apiUrlGroup.check(R.id.default_url)
                STAGING_API_URL -> apiUrlGroup.check(R.id.staging_url)
                else -> {
                    apiUrlGroup.check(R.id.local_url)
                    baseUrlEditText.text = storedUrl
                }
            }

            gcmTokenEmptyCheckbox.isChecked = preference.getBoolean(GCM_EMPTY, false)
            gcmTokenNullCheckbox.isChecked = preference.getBoolean(GCM_NULL, false)
            recordWithDefaultSettingsCheckbox.isChecked = preference.getBoolean("key_recording_settings", false)
            alreadyOpenTutorial.isChecked = preference.getBoolean(ALWAYS_OPEN_TUTORIAL, false)
            stripeTestMode.isChecked = preference.getBoolean(ENABLED_STRIPE_TEST_MODE, false)
            picassoIndicatorEnabledCheckbox.isChecked = preference.getBoolean(ENABLED_PICASSO_INDICATOR, false)
            // These two come from PreferencesManager rather than the debug file.
            recordingTutorialAEnabledCheckbox.isChecked = PreferencesManager.isRecordingTutorialAFinish()
            recordingTutorialBEnabledCheckbox.isChecked = PreferencesManager.isRecordingTutorialBFinish()
            sendLog.isChecked = DebugMenuPref.sendLog

            reviewReminderReset.setOnClickListener { }

            // All debug-file values are written in one edit batch. The two tutorial flags are
            // written separately through PreferencesManager after that batch.
            saveButton.setOnClickListener {
                preference.edit {
                    // A null text falls back to DEFAULT_API_URL. Any other text, including a
                    // custom address, is stored unchanged.
                    putString(BASE_URL, binding.baseUrlEditText.text?.toString() ?: DEFAULT_API_URL)
                    putBoolean(GCM_EMPTY, binding.gcmTokenEmptyCheckbox.isChecked)
                    putBoolean(GCM_NULL, binding.gcmTokenNullCheckbox.isChecked)
                    putBoolean("key_recording_settings", binding.recordWithDefaultSettingsCheckbox.isChecked)
                    putBoolean(ALWAYS_OPEN_TUTORIAL, binding.alreadyOpenTutorial.isChecked)
                    putBoolean(ENABLED_STRIPE_TEST_MODE, binding.stripeTestMode.isChecked)
                    putBoolean(ENABLED_PICASSO_INDICATOR, binding.picassoIndicatorEnabledCheckbox.isChecked)
                    DebugMenuPref.sendLog = binding.sendLog.isChecked
                }
                PreferencesManager.setIsRecordingTutorialAFinish(binding.recordingTutorialAEnabledCheckbox.isChecked)
                PreferencesManager.setIsRecordingTutorialBFinish(binding.recordingTutorialBEnabledCheckbox.isChecked)
                Toast.makeText(this@DebugMenuActivity, "Saved!!", Toast.LENGTH_SHORT).show()
            }

            // A long press writes the listed keys back to their starting values and then reloads
            // the widgets from the file, so the screen shows what was actually stored. Returning
            // true consumes the long click.
            androidMongaSama.setOnLongClickListener {
                preference.edit {
                    putString(BASE_URL, DEFAULT_API_URL)
                    putBoolean(GCM_EMPTY, false)
                    putBoolean(GCM_NULL, false)
                    putBoolean("key_recording_settings", false)
                    putBoolean(ALWAYS_OPEN_TUTORIAL, false)
                    putBoolean(ENABLED_STRIPE_TEST_MODE, false)
                    DebugMenuPref.sendLog = false
                }
                Toast.makeText(this@DebugMenuActivity, "Cleared!!", Toast.LENGTH_SHORT).show()
                // Once the reset has been written, BASE_URL holds DEFAULT_API_URL, so the empty
                // default here is not reached.
                binding.baseUrlEditText.text = preference.getString(BASE_URL, "")
                binding.gcmTokenEmptyCheckbox.isChecked = preference.getBoolean(GCM_EMPTY, false)
                binding.gcmTokenNullCheckbox.isChecked = preference.getBoolean(GCM_NULL, false)
                binding.recordWithDefaultSettingsCheckbox.isChecked = preference.getBoolean("key_recording_settings", false)
                binding.alreadyOpenTutorial.isChecked = preference.getBoolean(ALWAYS_OPEN_TUTORIAL, false)
                binding.stripeTestMode.isChecked = preference.getBoolean(ENABLED_STRIPE_TEST_MODE, false)
                binding.picassoIndicatorEnabledCheckbox.isChecked = preference.getBoolean(ENABLED_PICASSO_INDICATOR, false)
                true
            }
        }
    }

    companion object {
        /**
         * These keys name entries in the shared debugOpt file. Changing a string leaves earlier
         * stored values under the old key, where this screen no longer reads them.
         */
        val DEBUG_OPTION = "debugOpt"
        val BASE_URL = "baseUrl"
        val GCM_EMPTY = "gcmEmpty"
        val GCM_NULL = "gcmNull"
        val ALWAYS_OPEN_TUTORIAL = "always_open_tutorial"
        val ENABLED_STRIPE_TEST_MODE = "enabledStripeTestMode"
        val ENABLED_PICASSO_INDICATOR = "enabled_picasso_cache"

        /**
         * The constants are compared with the stored text by exact string equality, so a trailing
         * slash or scheme difference makes a URL count as local.
         */
        const val DEFAULT_API_URL = "https://service.example/"
        const val STAGING_API_URL = "http://staging.service.example/"
        const val LOCAL_API_URL = "http://10.0.2.2:3000/"

        fun createIntent(context: Context): Intent {
            return Intent(context, DebugMenuActivity::class.java)
        }

        /**
         * Returns the same file this screen edits, so other code can read the saved debug options.
         */
        fun getDebugMenuPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(DEBUG_OPTION, Context.MODE_PRIVATE)
        }
    }
}
