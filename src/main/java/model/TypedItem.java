/*
 * Immutable row value; nothing here checks that type is one of the known strings.
 */
package model;

/**
 * A titled row whose type string picks its layout in InfoAdapter ("det", "trivia", "core").
 */
public final class TypedItem {
  public final String title;
  public final String value;
  public final String type;

  public TypedItem(String title, String value, String type) {
    this.title = title;
    this.value = value;
    this.type = type;
  }
}
