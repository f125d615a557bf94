/*
 * Every service interface in ordering extends this, so each one offers refresh().
 */
package ordering;

public interface ServiceBase {
    void refresh() throws Exception;
}
