package configdsl

/** The remote-config settings that AppController builds before it fetches. */
class ConfigSpec {
    var minimumFetchIntervalInSeconds: Long = 3600
}
