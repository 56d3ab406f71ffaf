/*
 * Immutable value with no behaviour, fixed when it is built.
 */
package model;

/**
 * A gesture entry: its label and icon resource.
 */
public final class EventItem {
  public final String name;
  public final int icon;

  public EventItem(String name, int icon) {
    this.name = name;
    this.icon = icon;
  }
}
