package setup

import configdsl.ConfigSpec

/** Fills a [ConfigSpec]; kind 11 is AppController's remote-config setup (one hour between fetches). */
class SetupBlock(private val kind: Int) : (ConfigSpec) -> Unit {
    override fun invoke(spec: ConfigSpec) {
        when (kind) {
            11 -> spec.minimumFetchIntervalInSeconds = 3600
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
