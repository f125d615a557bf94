/*
 * Holds one resource identifier as a compile-time int constant.
 */
package ids;

public final class ResourceIdHolder {

    public static final int resourceId = 2131296264;
}
