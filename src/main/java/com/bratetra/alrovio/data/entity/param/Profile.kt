/*
 * Groups the profile fields sent for an update, and every field starts null.
 */
package com.bratetra.alrovio.data.entity.param

@Deprecated("")
class Profile {
    var user_attributes: UserAttributes? = null
    var self_introduction: String? = null
    var country_id: String? = null
    var interface_id: String? = null
    var timezone: String? = null
}
