/*
 * Single j_2 created at class load, which e_2 stores as b.
 */
package xs;

import os.j_2;

public abstract class b_2 {
    public static final j_2 a = new j_2();
}
