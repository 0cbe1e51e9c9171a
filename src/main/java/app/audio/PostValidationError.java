/*
 * Immutable value that pairs a supplement flag with a maximum length. Equality and hashing both
 * use the two fields, so equal pairs collapse to one entry in sets and maps.
 */
package app.audio;

public final class PostValidationError {
    public final boolean isSupplement;
    public final int maxLength;

    public PostValidationError(boolean z, int i) {
        this.isSupplement = z;
        this.maxLength = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostValidationError)) {
            return false;
        }
        PostValidationError postValidationError = (PostValidationError) obj;
        if (this.isSupplement != postValidationError.isSupplement) {
            return false;
        }
        return this.maxLength == postValidationError.maxLength;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the flag's hash plus the length's hash; for example, false with 100
        // gives 31*1237+100 = 38447.
        return Integer.hashCode(this.maxLength) + (Boolean.hashCode(this.isSupplement) * 31);
    }

    @Override
    public final String toString() {
        // The printed name is QuestionPostValidationError, not the class name.
        return "QuestionPostValidationError(isSupplement=" + this.isSupplement + ", maxLength=" + this.maxLength + ")";
    }
}
