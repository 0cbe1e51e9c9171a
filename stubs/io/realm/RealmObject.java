package io.realm;

/**
 * Stand-in for Realm Java's RealmObject, the base class of the app's Realm models (Realm itself
 * is not available here: it needs its bytecode transformer and a native library). A model object
 * is a plain, unmanaged Java object that keeps its values in its own fields.
 */
public abstract class RealmObject {
}
