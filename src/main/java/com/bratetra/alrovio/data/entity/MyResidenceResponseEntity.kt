/*
 * Top-level residence response whose data is nullable, so callers must handle an absent payload.
 */
package com.bratetra.alrovio.data.entity

data class MyResidenceResponseEntity (
    val data: MyResidenceEntity?
)
