/*
 * Adds nothing to ServiceBase, so its only method is refresh.
 */
package ordering;

public interface OrderServiceContract extends ServiceBase {

}
