/*
 * Wraps a single homework, which stays null when the JSON omits it.
 */
package com.bratetra.alrovio.data.entity

data class HomeworksResponseEntity(var homework: HomeworkEntity? = null)
