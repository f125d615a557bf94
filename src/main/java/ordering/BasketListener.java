package ordering;

/**
 * Marker for objects registered with BasketEvents to follow basket changes.
 */
public interface BasketListener {
}
