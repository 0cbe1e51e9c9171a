/*
 * Mutable holder for receipt, signature and feature fields, with platform preset to "android".
 */
package com.bratetra.alrovio.data.entity.param

@Deprecated("old")
class ReceiptsParams {
    var platform: String? = "android"
    var receipt: String? = null
    var signature: String? = null
    var feature_source: String? = null
    var feature_type: String? = null
}
