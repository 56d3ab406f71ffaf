/*
 * Immutable row in which iconOrLevel means different things depending on type, so readers must
 * check type before using it.
 */
package model;

/**
 * A battery row: type "meter" shows two meters (iconOrLevel is the first one's charge level and
 * second* the second one's texts), any other type a plain row with iconOrLevel as its icon.
 */
public final class MeterItem {
  public final String title;
  public final String value;
  /**
   * Either a charge level or an icon resource id, decided per row by type.
   */
  public final int iconOrLevel;
  public final String type;
  public final String secondTitle;
  public final String secondValue;

  public MeterItem(String title, String value, int iconOrLevel, String type, String secondTitle, String secondValue) {
    this.title = title;
    this.value = value;
    this.iconOrLevel = iconOrLevel;
    this.type = type;
    this.secondTitle = secondTitle;
    this.secondValue = secondValue;
  }
}
