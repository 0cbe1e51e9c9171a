/*
 * Gathers shared instances at class load: a comes from a_2.a, b from b_2.a and c from d0_2.c.
 * d_2.a and c_2.a are null-checked but not kept. Touching each holder runs its static initializer
 * here, in the order d_2, a_2, b_2, c_2.
 */
package xs;

import java.util.Objects;

import os.d0_2;
import os.j_2;

public abstract class e_2 {
    public static final os.e_2 a;
    public static final j_2 b;
    public static final d0_2 c;

    // Every holder must supply a scheduler; any failure is rethrown through rs.e_2
    static {
        try {
            Objects.requireNonNull(d_2.a, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw rs.e_2.f(error);
        }
        os.e_2 firstScheduler;
        try {
            firstScheduler = a_2.a;
            Objects.requireNonNull(firstScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw rs.e_2.f(error);
        }
        a = firstScheduler;
        j_2 secondScheduler;
        try {
            secondScheduler = b_2.a;
            Objects.requireNonNull(secondScheduler, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw rs.e_2.f(error);
        }
        b = secondScheduler;
        // c is assigned without a null check or the rs.e_2 wrapping.
        c = d0_2.c;
        try {
            Objects.requireNonNull(c_2.a, "Scheduler Supplier result can't be null");
        } catch (Throwable error) {
            throw rs.e_2.f(error);
        }
    }
}
