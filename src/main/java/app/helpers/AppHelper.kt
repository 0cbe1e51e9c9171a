/*
 * Reads and edits the study-language list of the cached profile, and builds the intents, fragments
 * and response-rate buckets used by the coin and question screens. getIxbeVoItems drops entries
 * flagged destroy and maps the rest to NativeLanguageItem. getLanguageIds reuses that list.
 * updateIxbeVo changes one entry of the cached ProfileCacheEntity in place and then writes the
 * whole entity back through putProfile. The companion helpers keep no state apart from the mutable
 * instance field.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.listeners.NativeLanguageItem
import app.ralnoza.CoinBillingFragment
import coin2.CoinHistoryFrom
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import com.bratetra.alrovio.ui.coin.CoinActivity
import com.bratetra.alrovio.ui.coin.data.FlowContext
import com.bratetra.alrovio.ui.symero.QuestionCreateActivity
import java.io.Serializable
import question.QuestionType
import responserate.ResponseRate

// The library parts that the shrinker merged into this class stand in AppHelperLibraryParts.kt.
class AppHelper(@JvmField val kind: Int) {

    /**
     * The context argument is not stored; this constructor only sets kind to 17.
     */
    constructor(context: Context) : this(17)

    // Kind 14 is the study-language use case built over the profile repository.
    constructor(repository: Any?) : this(14)

    /**
     * Reads ProfileCachePref.cachedProfile on every call, so the result reflects the latest cached
     * profile and not a snapshot.
     */
    fun getIxbeVoItems(): MutableList<NativeLanguageItem> {
        val list: MutableList<ProfileLanguageEntity> = ArrayList()
        for (o in ProfileCachePref.cachedProfile.user.studyLanguages) {
            if (!o.destroy) {
                list.add(o)
            }
        }
        val items: MutableList<NativeLanguageItem> = ArrayList(list.size)
        for (profileLanguageEntity in list) {
            val nativeLanguageItem = NativeLanguageItem()
            val id = profileLanguageEntity.id
            // An entry that has no id yet keeps a null id; any other id is widened to Long.
            nativeLanguageItem.id = if (id != null) id.toLong() else null
            nativeLanguageItem.languageId = profileLanguageEntity.languageId.toLong()
            nativeLanguageItem.level = profileLanguageEntity.level
            profileLanguageEntity.isNative
            profileLanguageEntity.destroy
            items.add(nativeLanguageItem)
        }
        // Returns a fresh copy, so callers can change the list without touching the one built
        // above.
        return items.toMutableList()
    }

    // Same filter as getIxbeVoItems, with languageId narrowed back to Int.
    fun getLanguageIds(): Array<Int> {
        val list: MutableList<Int> = ArrayList()
        for (nativeLanguageItem in getIxbeVoItems()) {
            list.add(nativeLanguageItem.languageId.toInt())
        }
        return list.toTypedArray()
    }

    /**
     * The three scans set a fixed priority: a destroyed entry with the id, then an active entry
     * with the id, then an entry with no id whose languageId equals pendingLanguageId. For
     * example, if id 5 appears both destroyed and active, only the destroyed one is changed.
     * ixbeVoId is narrowed with toInt before it is compared.
     */
    fun updateIxbeVo(languageId: Int, pendingLanguageId: Int, ixbeVoId: Long): ProfileCacheEntity {
        val profileCacheEntity: ProfileCacheEntity = ProfileCachePref.cachedProfile
        var destroyedEntity: ProfileLanguageEntity? = null
        for (entity in profileCacheEntity.user.studyLanguages) {
            if (entity.id == ixbeVoId.toInt() && entity.destroy) {
                destroyedEntity = entity
                break
            }
        }
        var activeEntity: ProfileLanguageEntity? = null
        for (entity in profileCacheEntity.user.studyLanguages) {
            if (entity.id == ixbeVoId.toInt() && !entity.destroy) {
                activeEntity = entity
                break
            }
        }
        var pendingEntity: ProfileLanguageEntity? = null
        for (entity in profileCacheEntity.user.studyLanguages) {
            if (entity.id == null && !entity.destroy && entity.languageId == pendingLanguageId) {
                pendingEntity = entity
                break
            }
        }
        // Reviving a destroyed entry only clears its flag; languageId is not set on this path.
        if (destroyedEntity != null) {
            destroyedEntity.destroy = false
            ProfileCachePref.putProfile(profileCacheEntity)
            return profileCacheEntity
        }
        if (activeEntity != null) {
            activeEntity.languageId = languageId
            ProfileCachePref.putProfile(profileCacheEntity)
            return profileCacheEntity
        }
        if (pendingEntity != null) {
            pendingEntity.languageId = languageId
            ProfileCachePref.putProfile(profileCacheEntity)
            return profileCacheEntity
        }
        // When nothing matches, nothing is persisted, and the caller gets a new empty entity
        // instead of the cache.
        return ProfileCacheEntity()
    }

    companion object {

        /**
         * Nullable and writable from anywhere; no code here assigns it.
         */
        @JvmField
        var instance: AppHelper? = null

        /**
         * A missing rate counts as 0. The buckets are half-open: 0.005 gives RATE_NONE, 0.65 gives
         * RATE_3, and exactly 0.9 gives RATE_1, so higher rates map to lower-numbered constants.
         */
        fun toResponseRate(profileEntity: ProfileEntity): ResponseRate {
            val responseRate: Float = profileEntity.responseRate ?: 0.0f
            return if (responseRate < 0.01f)
                ResponseRate.RATE_NONE
            else if (responseRate >= 0.01f && responseRate < 0.5f)
                ResponseRate.RATE_4
            else if (responseRate >= 0.5f && responseRate < 0.7f)
                ResponseRate.RATE_3
            else if (responseRate >= 0.7f && responseRate < 0.9f)
                ResponseRate.RATE_2
            else
                ResponseRate.RATE_1
        }

        fun createCoinIntent(context: Context, flowContext: FlowContext?, coinHistoryType: CoinHistoryFrom?): Intent {
            val intent = Intent(context, CoinActivity::class.java)
            if (flowContext != null) {
                intent.putExtra(FlowContext.KEY, flowContext)
            }
            // This extra is always added, even when coinHistoryType is null, unlike the flow
            // context above it.
            intent.putExtra("KEY_COIN_HISTORY_FROM", coinHistoryType)
            return intent
        }

        // Bits set in mask mark arguments that fall back to their defaults.
        fun newCoinFragment(appHelper: AppHelper, billingFlowContext: FlowContext?, coinHistoryType: CoinHistoryFrom?, mask: Int): CoinBillingFragment {
            // With mask 5, bit 1 drops flowContext and bit 4 makes isFromQuestionOption false.
            // With mask 0, both the given context and true are kept.
            var flowContext = billingFlowContext
            if ((mask and 1) != 0) {
                flowContext = null
            }
            val isFromQuestionOption = (mask and 4) == 0
            val coinBillingFragment = CoinBillingFragment()
            val bundle: Bundle = Bundle()
            if (flowContext != null) {
                bundle.putParcelable(FlowContext.BUNDLE_KEY, flowContext)
            }
            if (coinHistoryType != null) {
                bundle.putSerializable("KEY_COIN_HISTORY_FROM", coinHistoryType)
            }
            bundle.putBoolean("args_is_from_question_option", isFromQuestionOption)
            coinBillingFragment.setArguments(bundle)
            return coinBillingFragment
        }

        // Bits set in mask mark arguments that fall back to their defaults.
        fun createQuestionIntent(mask: Int, context: Context): Intent {
            // Bit 2 clears the WHAT_SAY default, so no questionType extra is added. The promotion
            // flag and log_info are the same for every mask.
            var questionType: QuestionType? = QuestionType.WHAT_SAY
            if ((mask and 2) != 0) { questionType = null }
            val intent = Intent(context, QuestionCreateActivity::class.java)
            if (questionType != null) {
                intent.putExtra("questionType", questionType)
            }
            intent.putExtra("is_question_promotion", false)
            intent.putExtra("log_info", null as Serializable?)
            return intent
        }

    }

}
