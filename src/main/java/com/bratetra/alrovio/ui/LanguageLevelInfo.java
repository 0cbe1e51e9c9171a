/*
 * Keeps a fixed, statically built table of language levels keyed by the id strings "1" to "6",
 * each with a display label and a string resource, and looks them up by numeric id.
 */
package com.bratetra.alrovio.ui;

import com.bratetra.alrovio.R;

import java.util.Comparator;
import java.util.TreeMap;

public class LanguageLevelInfo {
    public String id;
    public String level;
    public int resourceId;

    public LanguageLevelInfo() {
    }

    public LanguageLevelInfo(String id, String level, int resourceId) {
        this.id = id;
        this.level = level;
        this.resourceId = resourceId;
    }

    static class LanguageLevelInfoMapComparator implements Comparator<String> {
        @Override
        public int compare(String first, String second) {
            // Keys are compared as integers, so "10" would sort after "9" rather than after "1"; a
            // key that isn't an integer makes parseInt throw on put or get.
            final int x = Integer.parseInt(first);
            final int y = Integer.parseInt(second);

            if (x < y) return -1;
            if (x > y) return 1;
            return 0;
        }
    }

    /**
     * The TreeMap also uses this comparator for equality, so a key such as "01" would match "1".
     */
    public static TreeMap<String, LanguageLevelInfo> languageLevelInfoMap = new TreeMap<>(new LanguageLevelInfoMapComparator());

    static {
        languageLevelInfoMap.put("1", new LanguageLevelInfo("1", "Beginner", R.string.edit_profile_label_learning_level_id_1));
        languageLevelInfoMap.put("2", new LanguageLevelInfo("2", "Beginner-Intermediate", R.string.edit_profile_label_learning_level_id_2));
        languageLevelInfoMap.put("3", new LanguageLevelInfo("3", "Intermediate", R.string.edit_profile_label_learning_level_id_3));
        languageLevelInfoMap.put("4", new LanguageLevelInfo("4", "Advanced", R.string.edit_profile_label_learning_level_id_4));
        languageLevelInfoMap.put("5", new LanguageLevelInfo("5", "Near Fluent", R.string.edit_profile_label_learning_level_id_6));
        languageLevelInfoMap.put("6", new LanguageLevelInfo("6", "Fluent", R.string.edit_profile_label_learning_level_id_5));
    }

    public static LanguageLevelInfo get(long id) {
        // get(3) looks up "3"; an id outside the table returns null.
        return languageLevelInfoMap.get(String.valueOf(id));
    }
}
