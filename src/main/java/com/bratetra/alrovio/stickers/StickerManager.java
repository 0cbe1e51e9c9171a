/*
 * Builds a fixed registry of thirteen stickers, each pairing an integer id with a drawable
 * resource. The registry is filled once when the class loads, kept in ascending id order, and read
 * through a static lookup.
 */
package com.bratetra.alrovio.stickers;

import com.bratetra.alrovio.R;
import sticker.Sticker;

import java.util.Comparator;
import java.util.TreeMap;

public class StickerManager {
    /**
     * Keys match the id passed to each Sticker, so get(n) returns the sticker constructed with id
     * n.
     */
    public static TreeMap<Integer, Sticker> stickerTreeMap = new TreeMap<>(new StickerMapComparator());

    static {
        stickerTreeMap.put(1, new Sticker(1, R.drawable.thankyou));
        stickerTreeMap.put(2, new Sticker(2, R.drawable.welcome));
        stickerTreeMap.put(3, new Sticker(3, R.drawable.gotit));
        stickerTreeMap.put(4, new Sticker(4, R.drawable.understand));
        stickerTreeMap.put(5, new Sticker(5, R.drawable.agree));
        stickerTreeMap.put(6, new Sticker(6, R.drawable.exmaples));
        stickerTreeMap.put(7, new Sticker(7, R.drawable.situation));
        stickerTreeMap.put(8, new Sticker(8, R.drawable.pronunciation));
        stickerTreeMap.put(9, new Sticker(9, R.drawable.moredetail));
        stickerTreeMap.put(10, new Sticker(10, R.drawable.askmore));
        stickerTreeMap.put(11, new Sticker(11, R.drawable.notquite));
        stickerTreeMap.put(12, new Sticker(12, R.drawable.old));
        stickerTreeMap.put(13, new Sticker(13, R.drawable.noereally));
    }

    /**
     * Returns null for any id outside 1 to 13, because TreeMap.get finds no such key.
     */
    public static Sticker get(int id) {
        return stickerTreeMap.get(id);
    }

    /**
     * Orders by plain comparison instead of subtraction, so even Integer.MIN_VALUE against
     * Integer.MAX_VALUE sorts correctly; equal values return 0.
     */
    static class StickerMapComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer o1, Integer o2) {
            if (o1 < o2) {
                return -1;
            } else if (o1 > o2) {
                return 1;
            }
            return 0;
        }
    }
}
