/*
 * Empty abstract base class for the bridge package, with no members.
 */
package app.bridge;

public abstract class ApiBase {
}
