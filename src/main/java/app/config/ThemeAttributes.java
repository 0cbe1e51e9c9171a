/*
 * Holds one public static array of eight integer attribute identifiers.
 */
package app.config;

public abstract class ThemeAttributes {
    public static final int[] themeAttributes = {2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585};
}
