package configdsl

/** The remote-config settings that a [ConfigSpec] holds. */
enum class ConfigDsl {
    MINIMUM_FETCH_INTERVAL
}
