/*
 * Abstract, empty subclass of super__2 that adds no members.
 */
package kotlin.text;

public abstract class for__2 extends super__2 {
}
