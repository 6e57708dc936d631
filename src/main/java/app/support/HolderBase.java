package app.support;

/**
 * Empty root of the ResultHolder chain.
 */
class HolderBase {
}
