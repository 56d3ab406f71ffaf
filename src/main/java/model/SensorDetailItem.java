/*
 * Immutable entry whose target string names the screen to open; nothing here validates it.
 */
package model;

/**
 * A sensor list entry: label, the detail screen it opens and its icon.
 */
public final class SensorDetailItem {
  public final String name;
  public final String target;
  public final int icon;

  public SensorDetailItem(String name, String target, int icon) {
    this.name = name;
    this.target = target;
    this.icon = icon;
  }
}
