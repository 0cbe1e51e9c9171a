/*
 * Shares c_2.p, which g_2 invokes to build each color's converter.
 */
package app.animation2;

public abstract class d_2 {
    public static final c_2 a = c_2.p;
}
