/*
 * A loader whose path names the asset that loadLists opens and reads.
 */
package publicsuffix

class PublicSuffixAssetFile : PublicSuffixLoader() {
    @JvmField
    val path = "PublicSuffixDatabase.list"
}
