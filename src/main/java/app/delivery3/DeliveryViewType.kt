/*
 * Row kinds for DeliveryAdapter; their ordinals serve as RecyclerView view types.
 */
package app.delivery3

enum class DeliveryViewType {
  Error,
  Empty,
  Address,
  Header
}
