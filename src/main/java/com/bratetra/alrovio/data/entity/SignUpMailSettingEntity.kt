package com.bratetra.alrovio.data.entity

/**
 * Whether the user opted in to information mails when signing up.
 */
data class SignUpMailSettingEntity(
    var info: Boolean = false
)
