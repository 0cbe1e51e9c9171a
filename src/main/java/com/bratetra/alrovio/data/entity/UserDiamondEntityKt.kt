/*
 * Builds a diamond summary from a profile's total and PayPal email.
 */
@file:JvmName("UserDiamondEntityKt")

package com.bratetra.alrovio.data.entity

/**
 * The safe call leaves the email null when the profile has no PayPal account.
 */
fun ProfileEntity.getDiamond(): UserDiamondEntity = UserDiamondEntity(totalDiamonds, paypalAccount?.email)
