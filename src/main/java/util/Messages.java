/*
 * A null value appears as the text null, as Java concatenation writes it.
 */
package util;

/** String building for the data-binding mapper's error messages. */
public final class Messages {
  private Messages() {}

  public static String concat(String text, Object value) {
    return text + value;
  }
}
