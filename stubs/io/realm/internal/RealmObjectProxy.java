package io.realm.internal;

/**
 * Stand-in for Realm Java's RealmObjectProxy, the interface of the managed subclasses that Realm
 * generates for each model (Realm itself is not available here). No such subclass exists without
 * Realm, so the models' constructors never reach this call.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
