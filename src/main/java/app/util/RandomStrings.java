/*
 * Builds random strings from character sets, each character drawn independently and uniformly
 * through SecureRandom.
 */
package app.util;

import java.security.SecureRandom;

public abstract class RandomStrings {
    /**
     * Fields initialize top to bottom, so letters and alphanumerics must stay below their parts;
     * alphanumerics ends up with 62 characters.
     */
    private static final String lowerLetters = charRange('a', 'z');
    private static final String upperLetters = charRange('A', 'Z');
    private static final String digits = charRange('0', '9');
    private static final String letters = lowerLetters + upperLetters;
    private static final String alphanumerics = letters + digits;
    private static final SecureRandom random = new SecureRandom();

    public static String randomAlphanumeric(int length) {
        return randomString(alphanumerics, length);
    }

    /**
     * A length of zero or less gives an empty string. An empty chars with a positive length makes
     * nextInt throw.
     */
    public static String randomString(String chars, int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * Both ends are included, and a start after the end gives "".
     */
    public static String charRange(char start, char end) {
        StringBuilder builder = new StringBuilder();
        for (char c = start; c <= end; c++) {
            builder.append(c);
        }
        return builder.toString();
    }
}
