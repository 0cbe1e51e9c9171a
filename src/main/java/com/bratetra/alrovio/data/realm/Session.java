/*
 * Holds the signed-in user's id, name, access token and image URL as a Realm object. Every public
 * getter and setter goes through a realmGet$/realmSet$ pair, which on a plain instance just reads
 * or writes the field. getActiveSession does not query Realm: it builds a new unmanaged Session
 * from the user kept in UserPref. getApiClient makes a client from this session's token, while the
 * static getApi asks UserModel for one.
 */
package com.bratetra.alrovio.data.realm;

import com.bratetra.alrovio.data.preference.UserPref;
import com.bratetra.alrovio.data.preference.UserPrefEntity;

import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.api.ApiClientManager;
import com.bratetra.alrovio.domain.model.UserModel;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_SessionRealmProxyInterface;

public class Session extends RealmObject implements com_bratetra_alrovio_data_realm_SessionRealmProxyInterface {

    public static final String TAG = "Session";

    /**
     * On a plain instance these public fields hold the values directly. Reading them on a managed
     * proxy skips its overridden realmGet$ methods, so other code should use the accessors
     * instead.
     */
    public long userId;
    public String userName;
    public String accessToken;
    public String imageUrl;

    public Session() {
        // Managed proxies set up their realm state on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    /**
     * Builds a new ApiClient on every call from the token this object holds, and passes null
     * through if no token was set.
     */
    public ApiClient getApiClient(){
        return ApiClientManager.buildApiClient(realmGet$accessToken());
    }

    public void setUserName(String userName) {
        realmSet$userName(userName);
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    /**
     * The signed-in user's session, as kept in UserPref; null when no one is signed in.
     */
    public static Session getActiveSession() {
        UserPrefEntity user = UserPref.INSTANCE.getUser();
        // Returns null as soon as the stored session reports empty, before any field is copied.
        if (user.getSession().isEmpty()) {
            return null;
        }
        // The id comes from the user entity itself, and name, token and image URL come from its
        // stored session. The result is a plain object and nothing writes back, so changing it
        // later leaves UserPref as it was.
        Session session = new Session();
        session.setUserId(user.getId());
        session.setUserName(user.getSession().getUserName());
        session.setAccessToken(user.getSession().getAccessToken());
        session.setImageUrl(user.getSession().getImageUrl());
        return session;
    }

    public static ApiClient getApi(){
        // This is static and ignores both any Session instance and getActiveSession: it returns
        // whatever client UserModel currently supplies.
        return UserModel.INSTANCE.getApiClient();
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
