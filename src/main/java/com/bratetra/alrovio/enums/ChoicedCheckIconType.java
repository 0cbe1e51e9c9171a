/*
 * Turns an integer choice rating into a constant that shows the matching check mark. Values 0 to 3
 * make the view at the same index of the given list visible, so the list needs at least four
 * entries.
 */
package com.bratetra.alrovio.enums;

import android.view.View;

import com.shamanland.fonticon.FontIconView;

import java.util.List;

public enum ChoicedCheckIconType {
    NATURAL(0) {
        @Override
        public void showCheckMark(List<FontIconView> list) {
            list.get(0).setVisibility(View.VISIBLE);
        }
    },
    A_LITTLE_UN_NATURAL(1) {
        @Override
        public void showCheckMark(List<FontIconView> list) {
            list.get(1).setVisibility(View.VISIBLE);
        }
    },
    UN_NATURAL(2) {
        @Override
        public void showCheckMark(List<FontIconView> list) {
            list.get(2).setVisibility(View.VISIBLE);
        }
    },
    NOT_UNDERSTAND(3) {
        @Override
        public void showCheckMark(List<FontIconView> list) {
            list.get(3).setVisibility(View.VISIBLE);
        }
    },
    ERROR(4) {
        // ERROR shows nothing, so an unknown rating leaves every check mark as it was.
        @Override
        public void showCheckMark(List<FontIconView> list) {
        }
    };

    public final int type;

    ChoicedCheckIconType(int type) {
        this.type = type;
    }

    /**
     * Any unmatched value, such as 7 or -1, falls back to ERROR instead of null, so callers can
     * always call showCheckMark on the result.
     */
    public static ChoicedCheckIconType from(int choiceType) {
        for (ChoicedCheckIconType type : ChoicedCheckIconType.values()) {
            if (type.type == choiceType) {
                return type;
            }
        }
        return ChoicedCheckIconType.ERROR;
    }

    public abstract void showCheckMark(List<FontIconView> list);
}
