/*
 * Abstract class with no members at the end of the comparator inheritance chain.
 */
package app.compare;

public abstract class ObjectBase extends ComparableBase {
}
