/*
 * Wraps a DataPaypalAccountEntity in a single data field, so the payload sits one level down.
 */
package com.bratetra.alrovio.data.entity

data class SavePaypalAccountResponseEntity(
    val data: DataPaypalAccountEntity
)
