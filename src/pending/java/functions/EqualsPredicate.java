/*
 * Tests values against the stored expected value with Objects.equals, so two nulls count as equal.
 */
package functions;

import functional.ValuePredicate;

import java.util.Objects;

public final class EqualsPredicate implements ValuePredicate {
    public Object expected;

    public EqualsPredicate(Object obj) {
        this.expected = obj;
    }

    @Override
    public boolean test(Object obj) {
        return Objects.equals(obj, this.expected);
    }
}
