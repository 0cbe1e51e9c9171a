/*
 * Parcelable pair of a feed kind and a numeric id, so it can be passed as an Intent or Bundle
 * extra.
 */
package com.bratetra.alrovio.ui.home.feed.domain.model

import android.os.Parcelable
import com.bratetra.alrovio.ui.home.feed.domain.model.FeedKindModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedInfo(
    val kind: FeedKindModel,
    val id: Long
) : Parcelable
