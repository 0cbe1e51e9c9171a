package app.profileedit

/**
 * One interested country of the profile as the profile screens list it: the row id of the stored
 * country (null for one not saved yet) and the country id (null while none is chosen).
 */
class CountryItem {
    var id: Long? = null
    var countryId: Long? = null
}
