/*
 * Wraps the list of subscriptions returned in a subscription state response.
 */
package com.bratetra.alrovio.data.entity

data class SubscriptionStateResponseEntity(val subscriptions: List<SubscriptionEntity>)
