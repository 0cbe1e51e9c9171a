package app.alrovio;

import app.brand.Brand;

public abstract class AlroVioSwitchMap {
    public static final int[] $SwitchMap$app$brand$Brand;

    static {
        int[] mapping = new int[Brand.values().length];
        try {
            // Reading the constant lets a missing one end up in the catch below.
            Brand brand = Brand.ALROVIO;
            // This fixed slot matches ALROVIO only while it is the first Brand constant.
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$app$brand$Brand = mapping;
    }
}
