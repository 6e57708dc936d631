/*
 * Compares two Comparable values with null ordered before any non-null value. This class is the
 * root of a chain of otherwise empty subclasses.
 */
package app.compare;

class NullSafeComparator {
    public NullSafeComparator() {
    }

    // Null sorts before any non-null value.
    public static int compareNullable(Comparable compared,
            Comparable target) {
        // Identical references, including two nulls, return 0 before compareTo is ever reached.
        if (compared == target) {
            return 0;
        }
        if (compared == null) {
            return -1;
        }
        if (target == null) {
            return 1;
        }
        return compared.compareTo(target);
    }
}
