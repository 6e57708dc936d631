/*
 * Empty subclass of BridgeBase with only a public no-argument constructor.
 */
package app.support;

class BridgeImpl extends BridgeBase {
    public BridgeImpl() {
    }
}
