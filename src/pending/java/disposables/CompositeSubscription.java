/*
 * Groups Disposable resources so they can be released together, keeping them per variant either in
 * a j_2 set probed by hash or in a LinkedList. Every read or change of resources happens inside
 * synchronized(this); the volatile disposed flag is checked once without the lock as a fast path
 * and again inside it, since another thread may dispose in between. Once disposed, the container
 * stays so and add disposes any newcomer at once. Bulk disposal runs after the lock is released,
 * collecting each failure and rethrowing at the end.
 */
package disposables;

import androidx.datastore.preferences.protobuf.j_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import exceptions.CompositeError;
import schedulers.ScheduledDisposable;
import converters.DataConverter;
import checks.NullChecks;

public final class CompositeSubscription implements Disposable, DisposableContainer {
    // 0 keeps resources in an open-addressed set, any other value in a linked list
    public final int variant;
    /**
     * Only dispose sets this and nothing here resets it; volatile lets the unlocked fast-path
     * reads see a dispose made on another thread.
     */
    public volatile boolean disposed;
    /**
     * Null until the first add and again after clear or dispose; its runtime type follows the
     * variant.
     */
    public Object resources;

    public CompositeSubscription(int i) {
        this.variant = i;
    }

    /**
     * Disposes every Disposable found in the set's key array; null slots fail the instanceof test
     * and are skipped. A failing dispose does not stop the loop, and once all are tried a single
     * error is rethrown via NullChecks.wrap while several travel together in a CompositeError. A
     * null set does nothing.
     */
    public static void disposeAll(j_2 set) {
        if (set != null) {
            Object[] keys = (Object[]) set.e;
            List list = null;
            for (Object key : keys) {
                if (key instanceof Disposable) {
                    try {
                        ((Disposable) key).dispose();
                    } catch (Throwable error) {
                        DataConverter.checkFatal(error);
                        // The list is built only on the first failure, so the error-free path
                        // allocates nothing.
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(error);
                    }
                }
            }
            if (list != null) {
                if (list.size() == 1) {
                    throw NullChecks.wrap((Throwable) list.get(0));
                }
                throw new CompositeError(list);
            }
        }
    }

    @Override // disposables.DisposableContainer
    public final boolean remove(Disposable disposable) {
        boolean removed;
        switch (this.variant) {
            case 0:
                // Rejects null with a NullPointerException carrying this message before any
                // locking.
                Objects.requireNonNull(disposable, "disposable is null");
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    j_2 set = (j_2) this.resources;
                    boolean found = false;
                    if (set != null) {
                        Object[] keys = (Object[]) set.e;
                        int mask = set.b;
                        // The multiply scrambles the hash, its high 16 bits are XORed into the low
                        // ones, and the mask cuts it to a slot. Example with 16 slots (mask 15): a
                        // product of 0x00030005 becomes 0x00030006 after the XOR, so probing
                        // starts at slot 6.
                        int hashCode = disposable.hashCode() * -1640531527;
                        int index = (hashCode ^ (hashCode >>> 16)) & mask;
                        Object entry = keys[index];
                        // An empty home slot means the disposable is absent, and found stays
                        // false.
                        if (entry != null) {
                            if (entry.equals(disposable)) {
                                set.F(keys, index, mask);
                            } else {
                                // Linear probing until the disposable or an empty slot is reached
                                Object next;
                                do {
                                    index = (index + 1) & mask;
                                    next = keys[index];
                                    if (next == null) {
                                        return false;
                                    }
                                } while (!next.equals(disposable));
                                // The matched slot is handed to F, as in the direct-hit branch.
                                set.F(keys, index, mask);
                            }
                            found = true;
                        }
                    }
                    return found;
                }
            default:
                // LinkedList.remove drops only the first equal element and reports whether it
                // found one; a null list means nothing was ever added.
                removed = false;
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList linkedList = (LinkedList) this.resources;
                            if (linkedList != null) {
                                removed = linkedList.remove(disposable);
                            }
                        }
                    }
                }
                return removed;
        }
    }

    @Override // disposables.DisposableContainer
    public final boolean add(Disposable disposable) {
        switch (this.variant) {
            case 0:
                Objects.requireNonNull(disposable, "disposable is null");
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            j_2 set = (j_2) this.resources;
                            boolean added = true;
                            if (set == null) {
                                // numberOfLeadingZeros(15) is 28, so capacity is 1 << 4 = 16, the
                                // mask is 15 and field d gets 16 * 0.75 = 12.
                                int capacity = 1 << (32 - Integer.numberOfLeadingZeros(15));
                                int mask = capacity - 1;
                                j_2 created = new j_2(4);
                                created.b = mask;
                                created.d = (int) (((float) capacity) * 0.75f);
                                created.e = new Object[capacity];
                                this.resources = created;
                                set = created;
                            }
                            // On this path the method returns true whatever set.d does with the
                            // entry.
                            set.d(disposable);
                            return added;
                        }
                    }
                }
                // Reached only when the container is disposed: the resource is disposed
                // immediately instead of kept, and false tells the caller it was not added.
                disposable.dispose();
                return false;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList linkedList = (LinkedList) this.resources;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.resources = linkedList;
                            }
                            // The list allows duplicates, so adding one disposable twice stores it
                            // twice and one remove takes out only one copy.
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                return false;
        }
    }

    @Override // disposables.DisposableContainer
    public final boolean delete(Disposable disposable) {
        switch (this.variant) {
            case 0:
                // Disposes only what remove actually took out; an absent disposable is left
                // untouched and false is returned. The dispose call runs after remove has released
                // the lock.
                if (!remove(disposable)) {
                    return false;
                }
                disposable.dispose();
                return true;
            default:
                if (!remove(disposable)) {
                    return false;
                }
                ((ScheduledDisposable) disposable).dispose();
                return true;
        }
    }

    public void clear() {
        if (this.disposed) {
            return;
        }
        j_2 set;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            set = (j_2) this.resources;
            // Detaching under the lock and disposing afterwards keeps resource callbacks from
            // running while this lock is held; disposed stays false, so later adds start a new
            // set.
            this.resources = null;
        }
        disposeAll(set);
    }

    @Override // disposables.Disposable
    public final void dispose() {
        LinkedList linkedList;
        switch (this.variant) {
            case 0:
                if (!this.disposed) {
                    j_2 set;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        // Set before the resources are detached and within the same lock, so any
                        // later add or remove sees it and only the first dispose call receives the
                        // resources.
                        this.disposed = true;
                        set = (j_2) this.resources;
                        this.resources = null;
                    }
                    // May throw after disposed is already true; the container stays disposed
                    // either way.
                    disposeAll(set);
                }
                return;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            this.disposed = true;
                            linkedList = (LinkedList) this.resources;
                            this.resources = null;
                        } else {
                            return;
                        }
                    }
                    ArrayList arrayList = null;
                    if (linkedList != null) {
                        Iterator it = linkedList.iterator();
                        while (it.hasNext()) {
                            Disposable disposable = (Disposable) it.next();
                            try {
                                disposable.dispose();
                            } catch (Throwable error) {
                                DataConverter.checkFatal(error);
                                if (arrayList == null) {
                                    arrayList = new ArrayList();
                                }
                                arrayList.add(error);
                            }
                        }
                        if (arrayList != null) {
                            if (arrayList.size() == 1) {
                                throw NullChecks.wrap((Throwable) arrayList.get(0));
                            }
                            throw new CompositeError(arrayList);
                        }
                    }
                    return;
                }
                return;
        }
    }

    public int size() {
        if (this.disposed) {
            return 0;
        }
        synchronized (this) {
            if (!this.disposed) {
                j_2 set = (j_2) this.resources;
                if (set != null) {
                    // Reports the set's c field; 0 when disposed or when nothing was ever added.
                    return set.c;
                }
                return 0;
            }
            return 0;
        }
    }

    @Override // disposables.Disposable
    public final boolean isDisposed() {
        switch (this.variant) {
            case 0:
                return this.disposed;
            default:
                return this.disposed;
        }
    }
}
