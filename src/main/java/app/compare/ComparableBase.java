/*
 * Empty subclass of ComparisonBase with only a public no-argument constructor.
 */
package app.compare;

class ComparableBase extends ComparisonBase {
    public ComparableBase() {
    }
}
