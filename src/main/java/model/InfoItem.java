/*
 * Immutable value; value is already the display string, so nothing is formatted here.
 */
package model;

/**
 * A device-info row: title, shown value and icon resource.
 */
public final class InfoItem {
  public final String title;
  public final String value;
  public final int image;

  public InfoItem(String title, String value, int image) {
    this.title = title;
    this.value = value;
    this.image = image;
  }
}
