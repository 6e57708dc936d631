/*
 * Four plain constants: NONE, APPROVAL, CODE and UNDEFINED, without fields.
 */
package app.model;

public enum ResponseType {
	NONE,
	APPROVAL,
	CODE,
	UNDEFINED
}
