package com.bratetra.alrovio.util.extension

import com.bratetra.alrovio.data.realm.User

// paidStudent: 0 = not a Trek user, 1 = paid, 2 = unsubscribed (as UserEntity reads it).

fun User.isNotTrekUser(): Boolean = paidStudent == 0

fun User.isTrekUnsubscribedUser(): Boolean = paidStudent == 2

/** True for both paid (1) and unsubscribed (2). */
fun User.isTrekUserIncludingUnsubscribed(): Boolean = paidStudent > 0
