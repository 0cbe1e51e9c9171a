/*
 * Single os.z_2 created at class load, which e_2 only null-checks.
 */
package xs;

import os.z_2;

public abstract class d_2 {
    public static final z_2 a = new z_2();
}
