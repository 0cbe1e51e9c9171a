/*
 * Builds a ProjectInfo from one JSON object. License ids are mapped through the supplied map, and
 * developer, organization, SCM and funding records are built from nested objects and arrays. A
 * missing licenses or developers array gives an empty collection, and a missing organization or
 * scm object gives null. Most scalar fields use optional lookups, so uniqueId is the one key read
 * with a throwing getter.
 */
package app.metadata

import entity.Developer
import entity.Funding
import entity.License
import entity.Organization
import entity.ProjectInfo
import entity.Scm
import executors.ViewUtils
import json.optStringOrNull
import org.json.JSONObject

internal class ProjectInfoParser(
    private val licenseMap: Map<String, License>,
) : (JSONObject) -> ProjectInfo {
    override fun invoke(json: JSONObject): ProjectInfo {
        val licensesJson = json.optJSONArray("licenses")
        // License ids without a known license are skipped
        val licenseList: List<License?> =
            if (licensesJson == null) {
                emptyList()
            } else {
                val list = ArrayList<License?>()
                for (i in 0 until licensesJson.length()) {
                    // Ids missing from the map add null here. For example, ["MIT","x"] with only
                    // MIT in the map leaves MIT after filtering.
                    list.add(licenseMap[licensesJson.getString(i)])
                }
                list
            }
        // toHashSet collapses duplicates and drops list order, so ["MIT","MIT"] yields a
        // one-element set.
        val licenses = licenseList.filterNotNull().toHashSet()

        val developersJson = json.optJSONArray("developers")
        val developers = developersJson?.let { array ->
            ViewUtils.forEachObject(array) {
                Developer(optStringOrNull("name"), optStringOrNull("url"))
            }
        } ?: emptyList()
        val organization =
            json.optJSONObject("organization")?.let { jsonObject ->
                Organization(jsonObject.optString("name") ?: "", jsonObject.optStringOrNull("url"))
            }
        val scm =
            json.optJSONObject("scm")?.let { jsonObject ->
                Scm(
                    jsonObject.optStringOrNull("connection"),
                    jsonObject.optStringOrNull("developerConnection"),
                    jsonObject.optStringOrNull("url")
                )
            }
        val funding =
            ViewUtils.forEachObject(json.optJSONArray("funding")) {
                Funding(optStringOrNull("platform"), optStringOrNull("url"))
            }.toSet()

        // getString throws JSONException when uniqueId is absent, which fails the whole parse.
        val uniqueId = json.getString("uniqueId")
        val artifactVersion = json.optStringOrNull("artifactVersion")
        // Falls back to uniqueId, so {"uniqueId":"a:b"} gets the name "a:b".
        val name = json.optString("name", uniqueId)
        val description = json.optStringOrNull("description")
        val website = json.optStringOrNull("website")
        // The "tag" key fills the project field.
        val project = json.optStringOrNull("tag")

        return ProjectInfo(
            uniqueId,
            artifactVersion,
            name,
            description,
            website,
            developers,
            organization,
            scm,
            licenses,
            funding,
            project
        )
    }
}
