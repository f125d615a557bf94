/*
 * Adapts a DiskJournal to the Cache interface. get and edit hash the caller's key with hashKey,
 * pass the digest to the journal, and wrap any snapshot or editor it returns in SnapshotHandle or
 * EditorHandle; a null from the journal becomes null to the caller. Both handles map value index 0
 * to metadata and index 1 to data, and a snapshot can yield an editor and an editor a snapshot,
 * each rewrapped.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.Path
import okio.FileSystem

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : Cache {
    /**
     * valueCount = 2 matches the two paths per entry that the handles read at indexes 0 and 1.
     */
    private val journal = DiskJournal(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        indexes = 1,
        valueCount = 2,
    )

    // Keys are stored under the hex digest of their UTF-8 bytes.
    private fun hashKey(key: String): String {
        // Every key yields 64 lowercase hex characters, whatever its length or content.
        return key.encodeUtf8().sha256().hex()
    }

    override fun get(key: String): Cache.Snapshot? {
        val snapshot = journal.r0(hashKey(key))
            ?: return null
        return SnapshotHandle(snapshot)
    }

    override fun edit(key: String): Cache.Editor? {
        val editor = journal.q0(hashKey(key))
            ?: return null
        return EditorHandle(editor)
    }

    private class SnapshotHandle(
        private val snapshot: DiskJournal.JournalSnapshot,
    ) : Cache.Snapshot {
        override val metadata: Path
            get() = snapshot.c(0)
        override val data: Path
            get() = snapshot.c(1)

        override fun edit(): Cache.Editor? {
            val editor = snapshot.a()
                ?: return null
            return EditorHandle(editor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    private class EditorHandle(
        private val editor: DiskJournal.JournalEditor,
    ) : Cache.Editor {
        override val metadata: Path
            get() = editor.f(0)
        override val data: Path
            get() = editor.f(1)

        override fun commit() {
            editor.a()
        }

        override fun commitAndGet(): Cache.Snapshot? {
            val snapshot = editor.c()
                ?: return null
            return SnapshotHandle(snapshot)
        }
    }
}
