/*
 * Immutable pair; icon holds a resource id, not a drawable.
 */
package model;

/**
 * A category tile: its label and icon resource.
 */
public final class CategoryItem {
  public final String name;
  public final int icon;

  public CategoryItem(String name, int icon) {
    this.name = name;
    this.icon = icon;
  }
}
