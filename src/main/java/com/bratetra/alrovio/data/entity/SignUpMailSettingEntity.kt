package com.bratetra.alrovio.data.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the user opted in to information mails when signing up.
 */
@Parcelize
data class SignUpMailSettingEntity(
    var info: Boolean = false
) : Parcelable
