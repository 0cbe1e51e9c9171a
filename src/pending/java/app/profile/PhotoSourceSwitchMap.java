/*
 * Builds a static lookup over Mode ordinals that gives the constant at ordinal 1 case number 1,
 * leaving every other slot at 0.
 */
package app.profile;

import app.mode.Mode;
import app.photo.PhotoSource;

public abstract class PhotoSourceSwitchMap {
    public static final int[] $SwitchMap$app$mode$Mode;

    static {
        // Sized by the runtime Mode constant count, so slot 1 exists only when Mode has at least
        // two constants.
        int[] mapping = new int[Mode.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$app$mode$Mode = mapping;
        int[] photoSourceMapping = new int[PhotoSource.values().length];
        try {
            photoSourceMapping[PhotoSource.TakePhoto.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            photoSourceMapping[PhotoSource.PickPhoto.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
