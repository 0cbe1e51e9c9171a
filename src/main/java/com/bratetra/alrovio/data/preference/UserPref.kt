package com.bratetra.alrovio.data.preference

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.entity.SubscriptionState
import com.bratetra.alrovio.data.entity.UserEntity
import com.chibatching.kotpref.KotprefModel

/**
 * Keeps the user, subscription and permission-check state as JSON strings in preference-backed
 * properties.
 */
object UserPref : KotprefModel() {

    // Stored under the key "user"; the property user below reads it as the entity.
    private var userJson : String by stringPref(key = "user")
    private var subscription : String by stringPref()
    private var permissionCheckState : String by stringPref()

    /** Whether the user accepted notifications (sign-up and the notification settings store it, sent as the "accepts_notifications" tag). */
    var isNotificationsAccepted : Boolean by booleanPref(false)

    private val userLiveData = MutableLiveData<UserPrefEntity>()
    private val subscriptionStateLiveData = MutableLiveData<SubscriptionState>()

    /**
     * The JSON is stored before observers are notified, so an observer that calls getUser reads
     * the new value.
     */
    fun putUser(user: UserPrefEntity) {
        this.userJson = AbstractAppHelper.gson.toJson(user)
        userLiveData.value = user
    }

    fun getUser(): UserPrefEntity {
        // With no stored user, a fresh default entity is returned and, unless observers already
        // hold an empty user, pushed to them; nothing is persisted, so each call builds a new one.
        if (userJson.isBlank()) {
            return UserPrefEntity().apply {
                if (userLiveData.value?.isEmpty() != true) userLiveData.value = this
            }
        }

        // Throws if the stored JSON parses to null.
        return AbstractAppHelper.gson.fromJson(userJson, UserPrefEntity::class.java)!!
    }

    /** The stored user, read as getUser() reads it. */
    val user: UserPrefEntity
        @JvmName("user") get() = getUser()

    fun registerUserObserver(observer: Observer<UserPrefEntity>) {
        userLiveData.observeForever(observer)
    }

    fun unregisterUserObserver(observer: Observer<UserPrefEntity>) {
        userLiveData.removeObserver(observer)
    }

    fun isPremium(user: UserEntity): Boolean {
        // For the signed-in user the stored preference wins over the entity's own premium flag.
        return if (user.id == getUser().id) {
            isPremium()
        } else user.premium
    }
    fun isPremium(): Boolean {
        return getUser().isPremium
    }

    fun isPremiumPro(): Boolean {
        return getUser().isPremiumPro
    }

    fun eligiblePremiumFeatures() = isPremium() || isPremiumPro()

    fun putPermissionCheckState(state: PermissionCheckEntity) {
        permissionCheckState = state.toJson()
    }

    fun getPermissionCheckState(): PermissionCheckEntity {
        // Only an empty string yields the default; any other content goes to the parser.
        if (permissionCheckState.isEmpty())
            return PermissionCheckEntity()

        return PermissionCheckEntity.fromJson(permissionCheckState)
    }

    fun putSubscription(subscription: SubscriptionEntity) {
        UserPref.subscription = AbstractAppHelper.gson.toJson(subscription)
        subscriptionStateLiveData.value = getSubscriptionState()
    }

    fun getSubscription(): SubscriptionEntity? {
        // A blank stored value means no subscription and gives null rather than parsing.
        return subscription.takeUnless { it.isBlank() }?.let {
            AbstractAppHelper.gson.fromJson(it, SubscriptionEntity::class.java)
        }
    }

    fun getSubscriptionState(): SubscriptionState {
        // No stored subscription maps to None.
        return getSubscription()?.enumState ?: SubscriptionState.None
    }

    /** The state of the stored subscription, read as getSubscriptionState() reads it. */
    val subscriptionState: SubscriptionState
        @JvmName("subscriptionState") get() = getSubscriptionState()

    fun registerSubscriptionStateObserver(observer: Observer<SubscriptionState>) {
        subscriptionStateLiveData.observeForever(observer)
    }

    fun unregisterSubscriptionStateObserver(observer: Observer<SubscriptionState>) {
        subscriptionStateLiveData.removeObserver(observer)
    }
}
