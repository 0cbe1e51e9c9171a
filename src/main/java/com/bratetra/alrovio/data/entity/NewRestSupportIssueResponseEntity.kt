/*
 * Wraps the support issue types as a list of string lists.
 */
package com.bratetra.alrovio.data.entity

data class NewRestSupportIssueResponseEntity(
        val types: List<List<String>>
)
