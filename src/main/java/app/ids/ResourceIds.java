/*
 * Two adjacent int constants, where SECOND_ID is FIRST_ID plus one.
 */
package app.ids;

public final class ResourceIds {
  public static final int FIRST_ID = 2130771997;

  public static final int SECOND_ID = 2130771998;
}
