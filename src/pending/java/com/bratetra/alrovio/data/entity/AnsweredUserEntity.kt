package com.bratetra.alrovio.data.entity

/**
 * True only for a non-null badge whose type is "bot" and name is "answer-bot"; null gives false.
 */
val StaffBadge?.isBot: Boolean
    get() = this != null && badgeType == "bot" && name == "answer-bot"
