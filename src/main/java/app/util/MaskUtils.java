/*
 * Replaces any input, null included, with one constant mask string.
 */
package app.util;

public abstract class MaskUtils {
  public static Object mask(Object input) {
    return "#####";
  }
}
