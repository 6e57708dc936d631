/*
 * Three plain constants: ALIVE, DELETED and SUSPENDED, with no fields.
 */
package app.model;

public enum UserStatus {
	ALIVE,
	DELETED,
	SUSPENDED
}
