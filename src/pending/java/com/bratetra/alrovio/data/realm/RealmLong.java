package com.bratetra.alrovio.data.realm;

import h.d.T;
import h.d.a.o_2;
import h.d.ca;

/**
 * Wraps one long so a single number can be stored as an object.
 */
public class RealmLong extends ca implements T {

    public long value;

    public RealmLong() {
        if (this instanceof o_2) {
            ((o_2) this).b();
        }
    }


    public long getValue() {
        return realmGet$value();
    }

    public void setValue(long value) {
        realmSet$value(value);
    }

    /**
     * Runs the same b() hook as the no-arg constructor before setting the value, so the set goes
     * through realmSet$value.
     */
    public RealmLong(long value) {
        if (this instanceof o_2) {
            ((o_2) this).b();
        }
        realmSet$value(value);
    }

    @Override
    public long realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(long value) {
        this.value = value;
    }
}
