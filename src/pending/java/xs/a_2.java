/*
 * Single os.e_2 created at class load, which e_2 stores as a.
 */
package xs;

public abstract class a_2 {
    public static final os.e_2 a = new os.e_2();
}
