/*
 * Immutable entry; available is taken once, when the entry is built, and never worked out again
 * here.
 */
package model;

/**
 * A test entry: label, icon, the test it opens and whether its sensor is on this device.
 */
public final class SensorItem {
  public final String name;
  public final int icon;
  public final String target;
  public final boolean available;

  public SensorItem(String name, int icon, String target, boolean available) {
    this.name = name;
    this.icon = icon;
    this.target = target;
    this.available = available;
  }
}
