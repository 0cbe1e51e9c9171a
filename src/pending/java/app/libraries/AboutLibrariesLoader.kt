/*
 * Uses its one productType string in three roles. It is the product type copied into an
 * AcknowledgeParamsBuilder, the JSON text parsed into libraries and licenses, and the text matched
 * against spans in process. A null productType makes toRequest and parseLibraries throw, and
 * process never matches.
 */
package app.libraries

import android.text.TextUtils
import android.util.Log
import app.config.LibrariesResult
import app.tracking.AcknowledgeParamsBuilder
import comparators.IndexedComparator
import executors.ViewUtils
import functions.IndexedFunction
import mapping.LibraryMapper
import model.License
import org.json.JSONObject
import result.ParsedLibraries

class AboutLibrariesLoader : CampaignPresenter {
    @JvmField
    var productType: String? = null

    override fun getResult(): AboutLibrariesLoader = this

    /**
     * Fails fast with IllegalArgumentException while productType is unset, rather than building a
     * request with no product type.
     */
    fun toRequest(): AcknowledgeParamsBuilder {
        if (productType == null) {
            throw IllegalArgumentException(
                "Product type must be set"
            )
        }
        val builder = AcknowledgeParamsBuilder()
        builder.productType = productType
        return builder
    }

    /**
     * JSON Deserializer for the `Libs` class structure found within the `*.json` file
     */
    fun parseLibraries(): LibrariesResult {
        val plainLibrariesJson = productType
            ?: throw IllegalStateException(
                "Please provide the required library data via the available APIs.\n" +
                    "Depending on the platform this can be done for example via `Libs.Builder().withJson()`.\n" +
                    "For Android there exists an `Libs.Builder().withContext(context).build()`," +
                    " automatically loading the `aboutlibraries.json` file from the `raw` resources folder.\n" +
                    "When using compose or other parent modules, please check their corresponding APIs."
            )

        val parsed = kotlin.runCatching {
            val jsonObject = JSONObject(plainLibrariesJson)

            val licenseData = jsonObject.getJSONObject("licenses")
            val licenseList: List<License> = ViewUtils.mapLicenses(licenseData, IndexedFunction(10))
            // Licenses are keyed by uniqueId so LibraryMapper can look up each library's licenses.
            // With duplicate ids, associateBy keeps the last one.
            val licenses = licenseList.associateBy { it.uniqueId }

            val libraryData = jsonObject.getJSONArray("libraries")
            val libraries = ViewUtils.mapLibraries(libraryData, LibraryMapper(licenses, 0))

            ParsedLibraries(libraries, licenseList)
        }.onFailure {
            Log.e("AboutLibraries", "Failed to parse the meta data *.json file: $it")
        }.getOrDefault(ParsedLibraries(emptyList(), emptyList()))

        // Libraries are sorted with IndexedComparator(19), and licenses are turned into a set.
        // After a failed parse, both are empty.
        return LibrariesResult(parsed.libraries.sortedWith(IndexedComparator(19)), parsed.licenses.toSet())
    }

    // Flags the target and stops when the span equals the stored text
    override fun process(text: CharSequence, start: Int, end: Int, target: ConstantFunction0): Boolean {
        // TextUtils.equals is false when exactly one side is null, so a null productType always
        // returns true.
        return if (TextUtils.equals(text.subSequence(start, end), productType)) {
            // The low two bits are kept, bit value 4 is set, and all higher bits are cleared. For
            // example, flags 11 becomes (11 and 3) or 4 = 7.
            target.flags = (target.flags and 3) or 4
            false
        } else {
            true
        }
    }

}
