/*
 * Extracts a zip archive into a directory, copying each file entry only after checking that its
 * resolved path stays inside the destination. Directory entries are created with mkdir, file
 * entries get their parent folders created first, and file entries whose path contains __MACOSX
 * are skipped. An exception while writing a single file entry is swallowed, so extraction moves on
 * to the next entry. Failures opening the archive or an entry's stream still propagate.
 */
package app.utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

object ZipExtractor {
    /**
     * Throws when the entry's canonical path is neither the directory itself nor below it.
     * Example: outputDir /data/out gives the prefix /data/out/, so /data/out2/a.txt and
     * /data/out/../x (which resolves to /data/x) are both rejected.
     */
    @Throws(Exception::class)
    fun verifyEntryPath(entryFile: File, outputDir: String) {
        val outputDirCanonicalPath = File(outputDir).canonicalPath
        val outputFileCanonicalPath = entryFile.canonicalPath
        // Compare with a trailing separator so that sibling folders sharing the same prefix are rejected
        val outputDirPrefix = if (outputDirCanonicalPath.endsWith(File.separator)) {
            outputDirCanonicalPath
        } else {
            outputDirCanonicalPath + File.separator
        }

        if (outputFileCanonicalPath != outputDirCanonicalPath && !outputFileCanonicalPath.startsWith(outputDirPrefix)) {
            throw Exception(
                String.format(
                    "found zip path traversal vulnerability with " + entryFile.canonicalPath
                )
            )
        }
    }

    @Throws(IOException::class)
    fun copyStream(fis: InputStream, destinationPath: String) {
        // Copies in 4096-byte chunks until read returns -1. Only the output stream is closed here;
        // the caller owns the input.
        BufferedOutputStream(FileOutputStream(destinationPath)).use { bos ->
        val bytesIn = ByteArray(4096)
        var read: Int
        while ((fis.read(bytesIn).also { read = it }) != -1) {
            bos.write(bytesIn, 0, read)
        }
        }
    }


    @Throws(IOException::class)
    fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }

        ZipFile(zipFilePath).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val filePath = destDirectory + File.separator + entry.name
                    if (!entry.isDirectory) {
                        try {
                            if (!filePath.contains("__MACOSX")) {
                                verifyEntryPath(File(filePath), destDirectory)
                                File(filePath).parentFile?.mkdirs()
                                copyStream(input, filePath)
                            }
                        } catch (_: Exception) {
                        }
                    } else {
                        val dir = File(filePath)
                        // mkdir creates only the last path level and its result is ignored; file
                        // entries create their own parent folders later.
                        dir.mkdir()
                    }
                }
            }
        }
    }
}
