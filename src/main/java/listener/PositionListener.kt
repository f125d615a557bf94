/*
 * Callback with one method that receives a selected position.
 */
package listener

interface PositionListener {
    fun onPositionSelected(position: Int)
}
