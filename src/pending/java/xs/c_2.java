/*
 * Single k_2 created at class load, which e_2 only null-checks.
 */
package xs;

import os.k_2;

public abstract class c_2 {
    public static final k_2 a = new k_2();
}
