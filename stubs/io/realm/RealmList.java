package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm Java's RealmList, the list type of a model's to-many fields (Realm itself is
 * not available here). Unmanaged, as a RealmList built in code is: a plain list of its elements,
 * which a query can run over.
 */
public class RealmList<E> extends ArrayList<E> {
    /** A query over this list's elements. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(Realm.getDefaultInstance(), this);
    }
}
