package kotlin.text;

/**
 * Empty root of the super__2 chain.
 */
class final__2 {
}
