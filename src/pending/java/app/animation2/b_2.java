/*
 * Builds a 101-entry table at class load, then turns a progress fraction into a distance
 * coefficient and a local slope that serves as the velocity coefficient. For each target i/100,
 * bisection finds the curve parameter whose first coordinate lies within 1e-5 of the target, and
 * the table stores the second coordinate at that parameter.
 */
package app.animation2;

import kotlin.ranges.RangesKt;

public abstract class b_2 {
    public static final float[] a = new float[101];

    // Fills the table by bisecting two cubic curves at 100 evenly spaced points; the second table is computed but not kept
    static {
        float[] secondTable = new float[101];
        // The lower bounds persist across iterations. Targets only grow, so each search resumes
        // from the previous hit instead of from 0.
        float lowA = 0.0f;
        float lowB = 0.0f;
        for (int i = 0; i < 100; i++) {
            float target = (float) i / 100;
            float highA = 1.0f;
            float midA;
            float restA;
            float weightA;
            float cubeA;
            while (true) {
                midA = ((highA - lowA) / 2.0f) + lowA;
                restA = 1.0f - midA;
                weightA = midA * 3.0f * restA;
                cubeA = midA * midA * midA;
                // First coordinate at midpoint t: 3t(1-t)(0.35t + 0.175(1-t)) + t^3.
                float valueA = ((midA * 0.35000002f) + (restA * 0.175f)) * weightA + cubeA;
                if (Math.abs(valueA - target) < 1.0E-5d) {
                    break;
                }
                if (valueA > target) {
                    highA = midA;
                } else {
                    lowA = midA;
                }
            }
            // Second coordinate at the found t: 3t(1-t)(0.5(1-t) + t) + t^3.
            a[i] = ((restA * 0.5f) + midA) * weightA + cubeA;
            float highB = 1.0f;
            float midB;
            float restB;
            float weightB;
            float cubeB;
            while (true) {
                midB = ((highB - lowB) / 2.0f) + lowB;
                restB = 1.0f - midB;
                weightB = midB * 3.0f * restB;
                cubeB = midB * midB * midB;
                float valueB = ((restB * 0.5f) + midB) * weightB + cubeB;
                if (Math.abs(valueB - target) < 1.0E-5d) {
                    break;
                }
                if (valueB > target) {
                    highB = midB;
                } else {
                    lowB = midB;
                }
            }
            secondTable[i] = ((midB * 0.35000002f) + (restB * 0.175f)) * weightB + cubeB;
        }
        secondTable[100] = 1.0f;
        // The loop stops at 99, so the last entry is set directly.
        a[100] = 1.0f;
    }

    public static FlingResult a(float progress) {
        float velocity = 0.0f;
        float distance = 1.0f;
        float clamped = RangesKt.coerceIn(progress, 0.0f, 1.0f);
        float steps = 100;
        // Progress 0.237 gives index 23, start 0.23 and velocity (a[24] - a[23]) / 0.01. Progress
        // 1 gives index 100, which skips the block and yields distance 1 and velocity 0.
        int index = (int) (steps * clamped);
        if (index < 100) {
            float start = index / steps;
            int next = index + 1;
            float[] table = b_2.a;
            float startValue = table[index];
            velocity = (table[next] - startValue) / (next / steps - start);
            distance = k1.c_2.a(clamped, start, velocity, startValue);
        }
        return new FlingResult(distance, velocity);
    }
}
