package listeners

/** Told by ToolkitQuantitySelectorView each time its add or remove button changes the quantity. */
interface QuantityChangeListener {
    fun onQuantityIncreased(quantity: Int)
    fun onQuantityDecreased(quantity: Int)
}
