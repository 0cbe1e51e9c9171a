/*
 * Result of a receipt validation, with an optional expiry and reason.
 */
package com.bratetra.alrovio.data.entity

import java.util.Date

data class ReceiptsResponseEntity(var validated: Boolean, var expirationTimestamp: Date? = null, var reason: String? = null)
