/*
 * Concurrent map from integer keys to thread-safe lists of Long samples.
 */
package com.lanvotro.instrument.internal;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class TimestampListMap extends ConcurrentHashMap<Integer, CopyOnWriteArrayList<Sample<Long>>> {
}
