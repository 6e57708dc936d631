/*
 * Empty subclass of NullSafeComparator that inherits its static compareNullable helper.
 */
package app.compare;

class ComparisonBase extends NullSafeComparator {
    public ComparisonBase() {
    }
}
