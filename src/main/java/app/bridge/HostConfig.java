/*
 * Supplies fixed host settings, a server base URL and game id; init does nothing.
 */
package app.bridge;

public abstract class HostConfig {

	private static String gameId = "WCCJ";

	public static void init() {
	}

	public static String getServerUrl() {
		return "http://auth.gameserver.example:5014";
	}

	public static String getGameId() {
		return gameId;
	}
}
