/*
 * Builds objects for several provider roles from one class, with a variant field choosing what
 * get() returns, and offers static helpers for pending results and JSON text. The JSON path runs
 * parseString into parseReader, which reads one element with lenient strictness. parseString then
 * requires the input to be fully consumed and turns reader errors into JsonParseException. The
 * instance methods read the cached profile from ProfileCachePref: getIxbeVoIds builds on
 * getStudyLanguages. updateIxbeVo changes one study-language entry and writes the profile back
 * with putProfile.
 */
package app.state.restore

import android.content.Context
import androidx.fragment.app.j0_2
import app.coin.gift.GiftSelectionDialog
import app.config.ConfigProvider
import app.context.AppContextHolder
import app.engine.Engine
import app.engine.EngineFactory
import app.engine.client.ClientEngine
import app.engine.config.EngineConfiguration
import app.events.EventBusPoster
import app.exception.ExceptionHandler
import app.exception.ThrownException
import app.json.JsonNull
import app.json.JsonParseException
import app.json.JsonStrictness
import app.json.JsonValue
import app.json.parse.JsonElementParser
import app.priority.LogPriority
import app.profileedit.NativeLanguage
import di.internal.Provider
import app.report.ErrorReporter
import app.repository.CountryRepository
import app.result.PendingResult
import app.scheduler.ConstraintType
import app.scheduler.PriorityConfig
import app.scheduler.SchedulerConfig
import app.task.Task
import app.util.AppHelper
import app.view.ViewUtils
import action.CharArrayBuffer
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.data.preference.ProfileCacheEntity
import com.bratetra.alrovio.data.preference.ProfileCachePref
import com.bratetra.alrovio.data.preference.ProfileLanguageEntity
import java.io.IOException
import java.io.StringReader
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

// The parts of app.state.restore.DependencyProvider (an R8 merge of the app's providers with
// library internals) that only library code reaches: the data transport's scheduler config, an
// exception rethrower, a websocket engine factory, Play services' task list and Gson's lenient
// parse; with the variant that no own file constructs (11). Moved here as they stand; this file
// stays out of the build.
class DependencyProviderLibraryParts : ConfigProvider, EngineFactory, Provider, ExceptionHandler {
    /**
     * Chooses the branch taken by get(); it is fixed at construction and never reassigned.
     */
    @JvmField
    val variant: Int

    /**
     * The repository argument is not stored, and every object built by this constructor has
     * variant 11.
     */
    constructor(repository: CountryRepository) {
        variant = 11
    }

    /**
     * Rethrows the given exception unchanged, so a value is never returned.
     */
    override fun handle(exception: ThrownException): Any {
        throw exception
    }

    /**
     * Each configuration field is cast to what ClientEngine takes, so a context or callback of
     * another type throws ClassCastException; the name may be null.
     */
    override fun create(configuration: EngineConfiguration): Engine {
        return ClientEngine(
            configuration.context as Context,
            configuration.name as String?,
            configuration.callback as CharArrayBuffer,
            configuration.primaryFlag,
            configuration.secondaryFlag,
        )
    }

    // DependencyProvider.get(), variants 2 and 9
    override fun get(): Any {
        // Variants other than 2 and 9 fall through and return Unit.
        return when (variant) {
            2 -> {
                val clock = CountryRepository()
                // The map is filled for DEFAULT, HIGHEST and VERY_LOW, and the completeness check
                // below counts its keys.
                val configs = HashMap<LogPriority, PriorityConfig>()
                val flags: Set<ConstraintType>? = Collections.emptySet()
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // DEFAULT and HIGHEST share the empty flag set and differ only in their first
                // value.
                val defaultConfig = PriorityConfig(30000L, 86400000L, flags)
                configs[LogPriority.DEFAULT] = defaultConfig
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                val highestConfig = PriorityConfig(1000L, 86400000L, flags)
                configs[LogPriority.HIGHEST] = highestConfig
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                val idleFlags: Set<ConstraintType>? =
                    Collections.unmodifiableSet(HashSet(Arrays.asList(ConstraintType.DEVICE_IDLE)))
                if (idleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // VERY_LOW is the only priority given a constraint, DEVICE_IDLE.
                val veryLowConfig = PriorityConfig(86400000L, 86400000L, idleFlags)
                configs[LogPriority.VERY_LOW] = veryLowConfig
                // This passes only when LogPriority has no constants beyond the three configured
                // above. Adding an enum constant without a matching entry makes every variant-2
                // call throw.
                if (configs.keys.size < LogPriority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }
                HashMap<Any, Any>()
                SchedulerConfig(clock, configs)
            }
            9 -> {
                // Variant 9 passes the ErrorReporter singleton through AppHelper.requireNonNull
                // and returns that same instance.
                val reporter = ErrorReporter.getInstance()
                AppHelper.requireNonNull(reporter)
                reporter
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Fails with [UnsupportedOperationException] if any result has no value.
         */
        @JvmStatic
        fun resultsTask(results: List<*>): Task<*> {
            // Every element must be a PendingResult or the cast fails. The first null value ends
            // the loop with a failed task. An empty list yields a completed task holding that
            // empty list.
            for (result in results as List<PendingResult>) {
                if (result.value == null) {
                    return ViewUtils.failedTask(UnsupportedOperationException())
                }
            }
            return ViewUtils.completedTask(results)
        }

        @JvmStatic
        fun parseString(json: String): JsonValue {
            // For input "1 2", the lenient reader returns 1. peek() then sees a NUMBER rather than
            // END_DOCUMENT, so the call throws. A JsonNull result skips this trailing-content
            // check.
            val reader = StringReader(json)
            try {
                val jsonReader = JsonReader(reader)
                val element = parseReader(jsonReader)
                if (element !is JsonNull && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonParseException("Did not consume the entire document.", 9)
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonParseException(e, 9)
            } catch (e: NumberFormatException) {
                throw JsonParseException(e, 9)
            } catch (e: IOException) {
                throw JsonParseException(e, 9)
            }
        }

        /**
         * Parses with lenient strictness if the reader is legacy strict, restoring it afterwards.
         */
        @JvmStatic
        fun parseReader(reader: JsonReader): JsonValue {
            // The caller's strictness is saved so the finally block can put it back.
            val strictness = reader.strictness
            if (strictness == JsonStrictness.LEGACY_STRICT) {
                reader.strictness = JsonStrictness.LENIENT
            }
            try {
                return JsonElementParser.read(reader)
            } catch (e: StackOverflowError) {
                throw j0_2(9, "Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw j0_2(9, "Failed parsing JSON source: $reader to Json", e)
            } finally {
                // This runs on success and on every failure, so a LEGACY_STRICT reader never stays
                // lenient after the call.
                reader.strictness = strictness
            }
        }
    }

    // DependencyProvider's study-language members of another version (the profile editor's
    // ProfileEditIxbeVoPresenter use case; app.profileedit.NativeLanguage exists nowhere), reached by
    // no built file.
    /**
     * Maps the study languages of the cached profile that are not marked as destroyed.
     */
    fun getStudyLanguages(): MutableList<NativeLanguage> {
        // Two passes: the first drops entries marked destroy, the second maps the rest. A null
        // entity id stays null, and isNative is not copied.
        val studyLanguages = ProfileCachePref.profile.user.studyLanguages
        val list = ArrayList<ProfileLanguageEntity>()
        for (entity in studyLanguages) {
            if (!entity.destroy) {
                list.add(entity)
            }
        }
        val result = ArrayList<NativeLanguage>(list.size)
        for (entity in list) {
            val language = NativeLanguage()
            val id = entity.id
            language.id = id?.toLong()
            language.languageId = entity.languageId.toLong()
            language.level = entity.level
            entity.isNative
            entity.destroy
            result.add(language)
        }
        // A new list is returned on each call, so callers may change it without touching the
        // cached profile.
        return result.toMutableList()
    }

    /**
     * Narrows each Long languageId back to Int, keeping the cached order. For entries with
     * languageId 3 (destroyed) and 5 (active), the result is [5].
     */
    fun getIxbeVoIds(): Array<Int> {
        val list = ArrayList<Int>()
        val iterator = getStudyLanguages().iterator()
        while (iterator.hasNext()) {
            list.add(iterator.next().languageId.toInt())
        }
        return list.toTypedArray()
    }

    /**
     * Restores a destroyed study language with the given id, or changes the language of an
     * existing one. Returns an empty profile when neither is found.
     */
    fun updateIxbeVo(languageId: Int, addedLanguageId: Int, id: Long): ProfileCacheEntity {
        // Ids are compared as id.toInt(), so a Long outside Int range wraps. For example,
        // 4294967297 matches an entry with id 1.
        val profile = ProfileCachePref.profile
        val destroyed = profile.user.studyLanguages.firstOrNull { it.id == id.toInt() && it.destroy }
        val existing = profile.user.studyLanguages.firstOrNull { it.id == id.toInt() && !it.destroy }
        val added = profile.user.studyLanguages.firstOrNull {
            it.id == null && !it.destroy && it.languageId == addedLanguageId
        }
        // A destroyed match is checked first, so when both kinds of entry share the id, only the
        // destroyed one is revived and languageId is ignored.
        if (destroyed != null) {
            destroyed.destroy = false
            // The profile is written back before returning, so later reads of ProfileCachePref see
            // the change.
            ProfileCachePref.putProfile(profile)
            return profile
        }
        if (existing != null) {
            existing.languageId = languageId
            ProfileCachePref.putProfile(profile)
            return profile
        }
        // When no entry matches, nothing is written.
        return ProfileCacheEntity()
    }
}
