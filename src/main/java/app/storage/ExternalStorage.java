/*
 * Reads and writes files under a directory on external storage, defaulting to the external storage
 * root and replaceable through setDirectory. The mounted state is read once in the constructor
 * into readable and writable flags. writeFile needs both flags and readFile needs only readable.
 * When the flags forbid an operation it does nothing and gives no error, and readFile then returns
 * null.
 */
package app.storage;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import util.IoUtils;

/**
 * This class manages reading from and writing to external storage devices.
 * 
 * <p>
 * Recommended usage:
 * 
 * <blockquote><code><pre>
 * ExternalStorage storage = new ExternalStorage();
 * try {
 *     storage.writeFile("example.txt", data);
 * } catch (IOException e) {
 *     // Unable to write the file.
 * }
 * </pre></code></blockquote>
 */
public class ExternalStorage {
	private boolean readable = false;
	private boolean writable = false;
	private File directory;
	
	public ExternalStorage() {
		// Storage state is sampled only here, so later mount changes are not seen by this
		// instance.
		refreshStorageState();
		directory = Environment.getExternalStorageDirectory();
	}
	
	private void refreshStorageState() {
        String state = Environment.getExternalStorageState();
		switch (state) {
			// Only a read-write mount enables writing, a read-only mount allows reading only, and
			// every other state disables both.
			case Environment.MEDIA_MOUNTED:
				readable = true;
				writable = true;
				break;
			case Environment.MEDIA_MOUNTED_READ_ONLY:
				readable = true;
				writable = false;
				break;
			default:
				readable = false;
				writable = false;
				break;
		}
	}
	
	public void setDirectory(String directory) {
		this.directory = new File(directory);
	}
	
	public void writeFile(String name, byte[] data) throws IOException {
		if (readable && writable) {
			FileOutputStream fos = null;
			try {
				// Ensure that directories exist
                boolean created = directory.mkdirs();
				// mkdirs returns false when the directory already exists, so isDirectory lets
				// writing continue in that case. If both are false, the write is skipped without
				// an exception.
				if(created || directory.isDirectory()) {
					File file = new File(directory, name);
					fos = new FileOutputStream(file);
					fos.write(data);
				}
			}
			finally {
				IoUtils.closeQuietly(this.getClass(), fos);
			}
		}
	}

	public String readFile(String name) throws IOException {
		if (readable) {
			FileInputStream fis = null;
			byte[] buffer = new byte[1024];
			try {
				File file = new File(directory, name);
				fis = new FileInputStream(file);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();

				// Reads in chunks of up to 1024 bytes until read returns -1, then decodes the
				// whole buffer as UTF-8. A missing file throws FileNotFoundException from the
				// stream constructor.
				for (int readNum; (readNum = fis.read(buffer, 0, buffer.length)) != -1; ) {
					baos.write(buffer, 0, readNum);
				}

				byte[] data = baos.toByteArray();
				return new String(data, "UTF-8");
			} finally {
				IoUtils.closeQuietly(this.getClass(), fis);
			}
		}
		return null;
	}
}
