/*
 * Enum with two constants, CachedData and OriginalData, and no other members.
 */
package app.model2;

public enum CacheMode {
    CachedData,
    OriginalData
}
