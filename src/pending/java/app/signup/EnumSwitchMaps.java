/*
 * Lookup tables from enum ordinals to dense switch case numbers, built once when the class loads.
 */
package app.signup;

public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[SignUpRequestState.values().length];
        try {
            iArr[2] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        int[] iArr2 = new int[SignUpMethod.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {}
        // A NoSuchFieldError from reading a missing constant leaves that slot at 0 instead of
        // failing class loading.
        try {
            SignUpMethodType type = SignUpMethod.EMAIL;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SignUpMethodType type = SignUpMethod.EMAIL;
            iArr2[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
