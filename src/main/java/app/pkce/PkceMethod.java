/*
 * Each constant carries its exact string form, e.g. "plain" for PLAIN.
 */
package app.pkce;

public enum PkceMethod {
	PLAIN("plain"),
	S256("S256");

	private final String value;

	PkceMethod(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
