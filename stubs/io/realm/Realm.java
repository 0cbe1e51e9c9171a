package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm Java's Realm, the object store (Realm itself is not available here: it needs
 * its bytecode transformer and a native library). The default instance keeps the objects that
 * createObject made, per model class, in memory for the life of the process; queries run over them.
 * A transaction only marks its bounds: every change is seen at once.
 */
public class Realm {
    private static final Realm DEFAULT = new Realm();

    final Map<Class<?>, List<Object>> objects = new HashMap<>();
    private boolean inTransaction;

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("Not in a transaction");
        inTransaction = false;
    }

    public <E> E createObject(Class<E> type) {
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        try {
            E object = type.getDeclaredConstructor().newInstance();
            objects.computeIfAbsent(type, key -> new ArrayList<>()).add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, (List<E>) (List<?>) objects.computeIfAbsent(type, key -> new ArrayList<>()));
    }

    /** Objects here are plain objects already, so the copy is the object itself. */
    public <E> E copyFromRealm(E object) {
        return object;
    }

    /** Runs the transaction at once on this thread; an error ends it and is thrown on. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error error) {
            inTransaction = false;
            throw error;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    /** Runs the transaction at once on this thread, then the callback that matches its outcome. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable error) {
            inTransaction = false;
            if (onError != null) onError.onError(error);
            return;
        }
        if (onSuccess != null) onSuccess.onSuccess();
    }

    /** Deletes every object of the class. */
    public void delete(Class<?> type) {
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction");
        objects.remove(type);
    }

    void remove(Object object) {
        List<Object> list = objects.get(object.getClass());
        if (list != null) list.remove(object);
    }

    public void close() {
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
