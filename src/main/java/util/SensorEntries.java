/*
 * Static helper that wraps its arguments in a SensorDetailItem, taking them in an order that
 * differs from that item's constructor.
 */
package util;

import java.util.List;

import model.SensorDetailItem;

/**
 * Appends a sensor list entry that opens the screen named by target.
 */
public final class SensorEntries {
  public static void add(String name, String target, int icon, List list) {
    list.add(new SensorDetailItem(name, target, icon));
  }
}
