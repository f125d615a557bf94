package res;

/**
 * The toolkit module's data-binding variable ids (its BR): 0 is "_all", the variables follow by
 * name.
 */
public final class BindingIds {
    public static final int store = 1;
}
