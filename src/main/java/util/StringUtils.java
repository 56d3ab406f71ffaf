/*
 * Whitespace-only values count as empty, so a single space gives "Unknown"; otherwise the value is
 * returned untrimmed.
 */
package util;

/**
 * The shown form of a build value: a missing or empty one reads "Unknown".
 */
public final class StringUtils {
  public static String format(String value) {
    return value == null || value.trim().isEmpty() ? "Unknown" : value;
  }
}
