package app.support;

/**
 * Empty root of the BridgeImpl chain.
 */
class BridgeBase {
}
