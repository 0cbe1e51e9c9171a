/*
 * Routes an activity result back into an IxbeVoSelectFragment's presenter. On RESULT_OK with data,
 * it reads a LanguageEntity from the "LANGUAGE" extra and, depending on the fragment's
 * selectedIndex, either saves that language or updates its level. The target is held untyped and
 * cast only when the result arrives, so it must be that fragment by then.
 */
package app.messaging2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import app.signup.IxbeVoSelectFragment
import com.bratetra.alrovio.data.entity.LanguageEntity

/**
 * The activity results of study-language sign-up (any kind, as IxbeVoSelectFragment passes 11). The
 * answer action dialog's case (kind 8) and native-language sign-up's (kind 9, passed only by the
 * stays-out SignUpNativeLanguageFragment) stand in TaggedCallbackLibraryParts.kt.
 */
internal class TaggedCallback(val target: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(p0: ActivityResult) {
        // Every kind falls into the single else branch, so kind does not change what happens here.
        when (kind) {
            else -> {
                // Throws ClassCastException if target is null or any other type.
                val fragment = target as IxbeVoSelectFragment
                val result = p0
                // A cancelled or other result code, or a result without data, does nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Indexes other than 3 to 6 are ignored, and 3 and 5 run the same save.
                        when (fragment.selectedIndex) {
                            3 -> {
                                val presenter = fragment.presenter
                                // !! throws if the extra is missing.
                                val entity = IntentCompat.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!!
                                presenter.saveLanguage(entity)
                            }
                            4 -> {
                                val entity = IntentCompat.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!!
                                // The entity's own languageId is passed as the id to update,
                                // unlike case 6.
                                fragment.presenter.updateLanguageLevel(entity, entity.languageId)
                            }
                            5 -> {
                                val presenter = fragment.presenter
                                val entity = IntentCompat.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!!
                                presenter.saveLanguage(entity)
                            }
                            6 -> {
                                val presenter = fragment.presenter
                                val entity = IntentCompat.getParcelableExtra(data, "LANGUAGE", LanguageEntity::class.java)!!
                                val extras = data.extras
                                // Bundle.getInt gives 0 for an absent key, so missing
                                // oldLanguageId yields 0L; extras holding 7 yields 7L.
                                val oldLanguageId: Long? = if (extras != null) extras.getInt("oldLanguageId").toLong() else null
                                presenter.updateLanguageLevel(entity, oldLanguageId!!)
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
