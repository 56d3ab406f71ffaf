/*
 * Adds the item to the given list and returns a new, empty StringBuilder.
 */
package util;

import java.util.List;

/**
 * Adds a detail row and hands back a fresh builder for the next row's text.
 */
public final class ListTextBuilder {
  public static StringBuilder addItem(List list, Object item) {
    list.add(item);
    return new StringBuilder();
  }
}
