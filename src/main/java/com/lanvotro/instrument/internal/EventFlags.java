package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Useful utilities and constants to work with EventTypes and Flags
 */
public final class EventFlags {

  /**
   * True only for the exact values 1 and 64, not for values that merely contain those bits.
   */
  public static boolean isSpecial(int flag) {
    return flag == 1 || flag == 64;
  }

  /**
   * Bit 30 plus bit 0; combineFlags subtracts this once from values at or above it.
   */
  public static final EventFlag flagSystem = new EventFlag(1073741825);
  public static final EventFlag flagPageView = new EventFlag(1 << 8);
  public static final EventFlag flagClick = new EventFlag(1 << 9);

  public static final EventFlag flagScroll = new EventFlag(1 << 10);
  public static final EventFlag flagInput = new EventFlag(1 << 11);

  public static final EventFlag flagNone = new EventFlag(0);

  /**
   * Same value as flagNone but a separate instance, so isValid accepts it.
   */
  public static final EventFlag flagUnset = new EventFlag(0);

  /**
   * flagSystem and flagPageView are absent here, so combineFlags and selectFlags never return
   * them.
   */
  private static List<EventFlag> eventTypes = Arrays.asList(
    EventType.Conversion,
    EventType.Login,
    EventType.EmailAddress,
    EventType.FirstName,
    EventType.LastName,
    EventType.CartValue,
    EventType.ABNSegment,
    EventType.Encrypted,
    flagClick,
    flagScroll,
    flagInput
  );

  /// keeps only the bits of the known event types; values at or above flagSystem have it subtracted first
  public static int combineFlags(EventFlag... flags) {
    int f = 0;
    for (EventFlag x : flags) {
      if (x != null) {
        int v = x.flag;
        // Example: flagSystem.flag + 512 becomes 512, which keeps flagClick's bit.
        if (v >= flagSystem.flag)
          v -= flagSystem.flag;
        for (EventFlag et : eventTypes) {
          // A type counts only when all of its bits are present in v.
          if (et.flag == (v & et.flag)) {
            f |= et.flag;
          }
        }
      }
    }
    return f;
  }

  /**
   * Matches when every bit of some flag is set; a zero-valued flag always matches, and no flags
   * gives false.
   */
  public static boolean hasAnyFlag(int eventFlags, EventFlag... flags) {
    for (EventFlag flag : flags) {
      if (flag != null && ((flag.flag & eventFlags) == flag.flag))
        return true;
    }
    return false;
  }

  /**
   * Known types come back in list order; extras are appended unchecked, so nulls and duplicates
   * pass through.
   */
  public static EventFlag[] selectFlags(int flags, EventFlag... extra) {
    List<EventFlag> f = new ArrayList<>();
    for (EventFlag et : eventTypes) {
      if (et != null && et.flag == (et.flag & flags))
        f.add(et);
    }
    if (extra != null && extra.length > 0) {
      f.addAll(Arrays.asList(extra));
    }
    return f.toArray(new EventFlag[0]);
  }

  /// returns true if any of the given flags contains all bits of userFlag
  public static boolean flagMatches(EventFlag userFlag, EventFlag... eventFlags) {
    if (userFlag == null || eventFlags == null) {
      return false;
    }
    for (EventFlag f : eventFlags) {
      // A zero-valued userFlag matches any non-null flag.
      if (f != null && userFlag.flag == (userFlag.flag & f.flag))
        return true;
    }
    return false;
  }

  /// a utility function for validating the event flags are valid
  /// an array that contains flagNone is not valid
  public static boolean isValid(EventFlag[] f) {
    // Compares by reference, and a null array throws; an empty array is valid.
    for (EventFlag ef : f) {
      if (ef == flagNone)
        return false;
    }
    return true;
  }
}
