/*
 * Property delegate that reads a remote config value of one fixed type for one key. Each
 * constructor sets kind and key together, and getValue dispatches on kind. Lookups try the
 * activated cache first, then the defaults cache, and finally a logged fallback for the type. Only
 * a hit in the activated cache is reported through notifyValueRead.
 */
package app.config

import app.configstore.ConfigValueReader
import app.delegate.KeyValueDelegate
import app.remoteconfig.RemoteConfigStore
import java.util.regex.Pattern
import kotlin.reflect.KProperty
import org.json.JSONException

/**
 * Reads a remote config value for [key]. [kind] selects the value type:
 * 0 boolean, 1 double, 2 int, 3 string.
 */
class RemoteConfigDelegate : KeyValueDelegate<AcknowledgeScopeLambda, Any> {
    /**
     * Set once by whichever constructor is used and never changed, so one instance always reads
     * the same type.
     */
    private val kind: Int
    private val key: String

    /**
     * No-argument form for one double key, with 10.0 passed to the base class.
     */
    constructor() : super("question_detail_top_percentage_answer_boundary", 10.0) {
        this.kind = 1
        this.key = "question_detail_top_percentage_answer_boundary"
    }

    /**
     * Values come from the store singleton on each read, so a later activation changes what the
     * property returns.
     */
    override fun getValue(thisRef: AcknowledgeScopeLambda, property: KProperty<*>): Any {
        return when (kind) {
            0 -> {
                val reader = RemoteConfigStore.getInstance().valueReader
                val falsePattern: Pattern = ConfigValueReader.FALSE_PATTERN
                val truePattern: Pattern = ConfigValueReader.TRUE_PATTERN
                val activated = reader.activatedCache
                val activatedValue = ConfigValueReader.readString(activated, key)
                // A value matching neither pattern is treated like a missing one and falls through
                // to the defaults.
                if (activatedValue != null) {
                    if (truePattern.matcher(activatedValue).matches()) {
                        // activated.current() is fetched again, so the report carries the
                        // container as it is at that moment.
                        reader.notifyValueRead(key, activated.current())
                        return true
                    }
                    if (falsePattern.matcher(activatedValue).matches()) {
                        reader.notifyValueRead(key, activated.current())
                        return false
                    }
                }
                val defaultValue = ConfigValueReader.readString(reader.defaultsCache, key)
                if (defaultValue == null) {
                    ConfigValueReader.logMissing(key, "Boolean")
                    return false
                }
                if (truePattern.matcher(defaultValue).matches()) {
                    return true
                }
                // A default matching neither pattern is logged and read as false.
                if (!falsePattern.matcher(defaultValue).matches()) {
                    ConfigValueReader.logMissing(key, "Boolean")
                }
                false
            }

            1 -> {
                val reader = RemoteConfigStore.getInstance().valueReader
                val activated = reader.activatedCache
                val container = activated.current()
                // getDouble throws JSONException for a missing key or a non-numeric value, and
                // here that counts as absent.
                val activatedValue: Double? = if (container != null) {
                    try {
                        container.json.getDouble(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (activatedValue != null) {
                    reader.notifyValueRead(key, activated.current())
                    return activatedValue
                }
                // Hits in the defaults cache are not reported through notifyValueRead.
                val defaults = reader.defaultsCache.current()
                var defaultValue: Double? = null
                if (defaults != null) {
                    try {
                        defaultValue = defaults.json.getDouble(key)
                    } catch (e: JSONException) {
                    }
                }
                if (defaultValue != null) {
                    return defaultValue
                }
                // Reached when neither cache has a usable number, so 0.0 is returned after
                // logging.
                ConfigValueReader.logMissing(key, "Double")
                0.0
            }

            2 -> {
                val reader = RemoteConfigStore.getInstance().valueReader
                val activated = reader.activatedCache
                val container = activated.current()
                val activatedValue: Long? = if (container != null) {
                    try {
                        container.json.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (activatedValue != null) {
                    reader.notifyValueRead(key, activated.current())
                    // toInt keeps only the low 32 bits, so 4294967297 becomes 1.
                    return activatedValue.toInt()
                }
                val defaults = reader.defaultsCache.current()
                var defaultValue: Long? = null
                if (defaults != null) {
                    try {
                        defaultValue = defaults.json.getLong(key)
                    } catch (e: JSONException) {
                    }
                }
                if (defaultValue != null) {
                    return defaultValue.toInt()
                }
                // Logged under the Long type name, since the value is read as a long before
                // narrowing.
                ConfigValueReader.logMissing(key, "Long")
                0
            }

            else -> {
                // String branch, used for kind 3. A value missing from both caches is logged and
                // replaced by an empty string.
                val reader = RemoteConfigStore.getInstance().valueReader
                val activated = reader.activatedCache
                var value = ConfigValueReader.readString(activated, key)
                if (value != null) {
                    reader.notifyValueRead(key, activated.current())
                } else {
                    value = ConfigValueReader.readString(reader.defaultsCache, key)
                    if (value == null) {
                        ConfigValueReader.logMissing(key, "String")
                        value = ""
                    }
                }
                value
            }
        }
    }

    /**
     * Int delegate: reads use the long branch and narrow the result.
     */
    constructor(key: String, value: Int) : super(key, value) {
        this.kind = 2
        this.key = key
    }

    /**
     * String delegate, handled by getValue's else branch.
     */
    constructor(key: String, value: String) : super(key, value) {
        this.kind = 3
        this.key = key
    }

    /**
     * A delegate for boolean config values. The stored string is matched against the
     * true and false patterns.
     */
    constructor(key: String, value: Boolean) : super(key, value) {
        this.kind = 0
        this.key = key
    }
}
