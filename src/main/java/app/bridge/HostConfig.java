package app.bridge;

public abstract class HostConfig {

	private static String gameId = "WCCJ";

	/**
	 * Called from ActivityHelper.init; it has no body.
	 */
	public static void init() {
	}

	public static String getServerUrl() {
		String url = "http://auth.gameserver.example:5014";
		return url;
	}

	public static String getGameId() {
		return gameId;
	}
}
