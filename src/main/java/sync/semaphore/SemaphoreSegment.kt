/*
 * Keeps one fixed-size block of atomically updated cells, linked to earlier blocks through the
 * Segment chain.
 */
package sync.semaphore

import concurrent.Segment
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    val cells: AtomicReferenceArray<Any?> = AtomicReferenceArray(SemaphoreConstants.segmentSize())
    override val maxSlots: Int get() = SemaphoreConstants.segmentSize()

    /**
     * The cancelled marker is written before onSlotCleaned runs, so the cell already holds it when
     * the slot is counted as cleaned.
     */
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Mark the cell as cancelled
        cells.set(index, SemaphoreConstants.cancelledMarker())
        onSlotCleaned()
    }

    override fun toString(): String =  "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
