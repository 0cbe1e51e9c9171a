/*
 * Maps integer codes to check-mark choices, and each choice reveals at most one icon in a supplied
 * list. Callers turn a stored int into a constant with from and then call showCheckMark on it.
 * Codes 0 to 3 reveal the icon at the same index, and any other code falls back to ERROR.
 */
package com.bratetra.alrovio.util.enums;

import android.view.View;

import com.shamanland.fonticon.FontIconView;

import java.util.List;

public enum ChoicedCheckIconType {
    NATURAL(0) {
        @Override
        public void showCheckMark(List<FontIconView> iconList) {
            iconList.get(0).setVisibility(View.VISIBLE);
        }
    },
    A_LITTLE_UN_NATURAL(1) {
        @Override
        public void showCheckMark(List<FontIconView> iconList) {
            iconList.get(1).setVisibility(View.VISIBLE);
        }
    },
    UN_NATURAL(2) {
        @Override
        public void showCheckMark(List<FontIconView> iconList) {
            iconList.get(2).setVisibility(View.VISIBLE);
        }
    },
    NOT_UNDERSTAND(3) {
        @Override
        public void showCheckMark(List<FontIconView> iconList) {
            iconList.get(3).setVisibility(View.VISIBLE);
        }
    },
    /**
     * ERROR is what from returns for any code without a match, and its showCheckMark leaves every
     * icon untouched.
     */
    ERROR(4) {
        @Override
        public void showCheckMark(List<FontIconView> iconList) {
        }
    };

    public final int type;

    ChoicedCheckIconType(int type) {
        this.type = type;
    }

    /**
     * This scans all constants in order. For example, from(2) gives UN_NATURAL, while from(7) or
     * from(-1) gives ERROR.
     */
    public static ChoicedCheckIconType from(int type) {
        ChoicedCheckIconType[] typeList = ChoicedCheckIconType.values();
        for (ChoicedCheckIconType element : typeList) {
            if (element.type == type) {
                return element;
            }
        }
        return ERROR;
    }

    /**
     * Implementations only make one icon visible and hide none, so icons shown earlier stay
     * visible. The list needs more entries than the chosen index, or get throws
     * IndexOutOfBoundsException.
     */
    public abstract void showCheckMark(List<FontIconView> iconList);
}
