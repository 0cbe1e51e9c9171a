/*
 * Parses library project JSON into Project objects, with the tag choosing the role. Tag 0 takes a
 * JSONObject and builds a Project; any other tag takes a license id string and looks it up in
 * licenseMap. Tag 0 creates a second instance with tag 1 that shares the same map to resolve each
 * license id, so only licenses already in the map reach the Project.
 */
package widgets

import jsonhelpers.forEachObject
import jsonutils.optStringOrNull
import org.json.JSONObject
import serializers.Developer
import serializers.Funding
import serializers.License
import serializers.Organization
import serializers.Project
import serializers.Scm

class ProjectInfoParser(val licenseMap: LinkedHashMap<String, License>, val tag: Int) : (Any?) -> Any? {
    override fun invoke(json: Any?): Any? {
        when (tag) {
            0 -> {
                json as JSONObject
                val parseLicense = ProjectInfoParser(licenseMap, 1)
                // A missing array gives an empty set. Ids not found in the map become null and are
                // dropped, and repeated ids collapse into one entry.
                val licenses = json.optJSONArray("licenses")?.let { array ->
                    (0 until array.length()).map { parseLicense(json = array.getString(it)) as License? }
                }.orEmpty().filterNotNull().toHashSet()

                // A null result from forEachObject becomes an empty list.
                val developers = json.optJSONArray("developers")?.forEachObject {
                    val name = optString("name").orEmpty()
                    val email = optString("email").orEmpty()
                    val organization = optString("organization").orEmpty()
                    val organizationUrl: String? = optStringOrNull("organizationUrl", this)
                    Developer(
                        name,
                        email,
                        organization,
                        organizationUrl
                    )
                }.orEmpty()
                val orgJson = json.optJSONObject("organization")
                val organization = orgJson?.let {
                    // An absent organization object gives null; a present one with no name gets an
                    // empty name.
                    Organization(orgJson.optString("name").orEmpty(), optStringOrNull("url", orgJson))
                }
                val scmJson = json.optJSONObject("scm")
                val scm = scmJson?.let {
                    Scm(
                        connection = optStringOrNull("connection", scmJson),
                        developerConnection = optStringOrNull("developerConnection", scmJson),
                        url = optStringOrNull("url", scmJson)
                    )
                }
                val fundingJson = json.optJSONArray("funding")
                val funding = fundingJson.forEachObject {
                    val name = optString("name").orEmpty()
                    val url: String? = optStringOrNull("url", this)
                    Funding(
                        name,
                        url
                    )
                }.toSet()
                // getString throws JSONException when uniqueId is absent. The same value is the
                // fallback for the project name.
                val uniqueId = json.getString("uniqueId")
                return Project(
                    mavenCoordinates = uniqueId,
                    artifactVersion = optStringOrNull("artifactVersion", json),
                    name = json.optString("name", uniqueId),
                    description = optStringOrNull("description", json),
                    url = optStringOrNull("website", json),
                    developers = developers,
                    organization = organization,
                    scm = scm,
                    licenses = licenses,
                    funding = funding,
                    tag = optStringOrNull("tag", json)
                )
            }
        }
        // Reached only for tags other than 0, because that branch always returns. A non-String
        // argument throws ClassCastException, and an unknown key returns null.
        val key = json as String
        return licenseMap[key]
    }
}
