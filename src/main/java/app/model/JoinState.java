/*
 * Two states: JOINED or NOT_JOINED, with no further data attached.
 */
package app.model;

public enum JoinState {
	JOINED,
	NOT_JOINED
}
