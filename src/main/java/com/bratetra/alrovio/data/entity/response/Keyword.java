/*
 * Keyword value with a nullable id, name, count and choiced, plus a _destroy long, compared by
 * value.
 */
package com.bratetra.alrovio.data.entity.response;

import java.io.Serializable;

public class Keyword implements Serializable {

    public Long id;
    public String name;
    public Long count;
    public long _destroy;
    public Boolean choiced;

    /**
     * transient keeps this out of Java serialization, and equals and hashCode ignore it as well.
     */
    public transient boolean isAdded;

    /**
     * All numbers are 0 and choiced is false, so two tutorial keywords are equal exactly when
     * their names are.
     */
    public static Keyword tutorialKeyword(String name) {
        Keyword keyword = new Keyword();
        keyword.id = 0l;
        keyword.name = name;
        keyword.count = 0l;
        keyword._destroy = 0l;
        keyword.choiced = false;
        return keyword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Keyword keyword = (Keyword) o;

        // Compares the same five fields that hashCode mixes, so equal keywords always have equal
        // hashes.
        if (_destroy != keyword._destroy) return false;
        if (id != null ? !id.equals(keyword.id) : keyword.id != null) return false;
        if (name != null ? !name.equals(keyword.name) : keyword.name != null) return false;
        if (count != null ? !count.equals(keyword.count) : keyword.count != null) return false;
        return choiced != null ? choiced.equals(keyword.choiced) : keyword.choiced == null;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (choiced != null ? choiced.hashCode() : 0);
        // Folds the 64-bit _destroy into an int by XORing its high and low halves; for a value of
        // 1 the result is 1.
        result = 31 * result + (int) (_destroy ^ (_destroy >>> 32));
        return result;
    }
}
