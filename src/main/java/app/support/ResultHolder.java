/*
 * Abstract subclass of HolderBase that adds no members of its own.
 */
package app.support;

public abstract class ResultHolder extends HolderBase {
}
