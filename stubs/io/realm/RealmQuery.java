/*
 * Keeps the objects of a Realm or RealmList that pass every condition added before findAll.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm Java's RealmQuery (Realm itself is not available here): conditions on a model's
 * public fields, by name, over the objects of a Realm or of a RealmList.
 */
public class RealmQuery<E> {
    private final Realm realm;
    private final List<E> source;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, List<E> source) {
        this.realm = realm;
        this.source = source;
    }

    private static Object read(Object object, String fieldName) {
        try {
            // Finds public fields only, while Realm resolves any persisted field, private ones
            // included, from the model schema.
            Field field = object.getClass().getField(fieldName);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'", e);
        }
    }

    private static boolean same(Object value, Object expected) {
        if (value instanceof Number && expected instanceof Number) {
            return ((Number) value).longValue() == ((Number) expected).longValue();
        }
        return Objects.equals(value, expected);
    }

    private RealmQuery<E> where(Predicate<E> condition) {
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(object -> same(read(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(object -> same(read(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(object -> same(read(object, fieldName), value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(object -> same(read(object, fieldName), value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return where(object -> read(object, fieldName) == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(object -> read(object, fieldName) != null);
    }

    public RealmResults<E> findAll() {
        // Results are a snapshot, unlike Realm's live, self-updating RealmResults.
        RealmResults<E> results = new RealmResults<>(realm, source);
        for (E object : source) {
            boolean matches = true;
            for (Predicate<E> condition : conditions) matches &= condition.test(object);
            if (matches) results.add(object);
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
