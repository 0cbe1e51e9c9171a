package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java's RealmResults (Realm itself is not available here): the objects a query
 * found, which can be deleted from the Realm and from the list the query ran over.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;
    private final List<E> source;

    RealmResults(Realm realm, List<E> source) {
        this.realm = realm;
        this.source = source;
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E object : this) {
            source.remove(object);
            realm.remove(object);
        }
        clear();
        return true;
    }
}
