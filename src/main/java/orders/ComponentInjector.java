/*
 * The fragment base casts its generated component to this type to inject itself.
 */
package orders;

public interface ComponentInjector {

  void inject(OrderRecentsFragment fragment);

}
