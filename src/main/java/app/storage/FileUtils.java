package app.storage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

import logging.Logger;
import util.IoUtils;

/** Provides methods for dealing with {@link File}s.
 */
public final class FileUtils {

  /** Retrieves the content of a {@link File} as a {@link String}.
   * 
   * @param file The file to read.
   *
   * @return A string representing the contents of the file; or {@code ""} if there was a problem
   * opening or reading from the file.
   */
  public static String readText(File file) {
    String fileContent;
    RandomAccessFile textImage = null;
    try {
      textImage = new RandomAccessFile(file, "r");
      // The long length is cast to int. A file over Integer.MAX_VALUE bytes gets a wrapped array
      // size.
      byte[] textImageData = new byte[(int) textImage.length()];
      textImage.readFully(textImageData);
      fileContent = new String(textImageData, "UTF-8");
    } catch (Exception e) {
      Logger.debug(FileUtils.class.getSimpleName(), e);
      fileContent = "";
    } finally {
      IoUtils.closeQuietly(FileUtils.class, textImage);
    }
    return fileContent;
  }

  /** Writes properly encoded text into a file.
   * @param file The file to write.
   * 
   * @return A {@code boolean}: {@code true} if the operation was successful, {@code false}
   * otherwise.
   */
  public static boolean writeText(File file, String text) {
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file);
      // Replaces any existing content rather than appending. Any exception returns false.
      out.write(text.getBytes("UTF-8"));
      return true;
    } catch (Exception e) {
      Logger.debug(FileUtils.class.getSimpleName(), e);
      return false;
    } finally {
      IoUtils.closeQuietly(FileUtils.class, out);
    }
  }

  /** Determines whether *any* files from a set of paths exists with the given name - or, if
   * the name is empty, whether any of the paths refers to a file.
   *
   * @param rootPaths A set of directories to search under.
   * @param fileNameOrNull Search for a file under every directory in {@code rootPaths}, or only
   * check the paths themselves if this parameter is empty.
   * 
   * @return Whether any of the paths exists; {@code false} if either parameter is {@code null}.
   */
  public static boolean anyFileExists(String[] rootPaths, String fileNameOrNull) {
    if (rootPaths == null || fileNameOrNull == null) return false;
    // An empty name checks the root paths themselves. Otherwise each check is baseDir/name.
    boolean searchForFiles = !fileNameOrNull.isEmpty();
    for (String baseDir : rootPaths) {
      File target = searchForFiles ? new File(baseDir, fileNameOrNull) : new File(baseDir);
      // Stops at the first path that exists.
      if (target.exists()) return true;
    }
    return false;
  }

  public static String readLines(File file){
    StringBuilder text = new StringBuilder();
    BufferedReader reader = null;

    try {
      reader = new BufferedReader(new FileReader(file));

      String line;
      while ((line = reader.readLine()) != null) {
        // Line breaks are dropped, so "a\nb" reads back as "ab".
        text.append(line);
      }
    } catch (IOException e) {
      // On an IOException, -403 is appended after any text already read, so the result is then
      // never null.
      text.append(-403);
      Logger.debug(FileUtils.class.getSimpleName(), e);
    } finally {
      IoUtils.closeQuietly(FileUtils.class, reader);
    }

    // An empty file, or one holding only line breaks, returns null rather than "".
    return text.toString().isEmpty() ? null : text.toString();
  }

  public static boolean deleteCachedConfig(File cacheFile) {
    try {
      if (cacheFile.exists()) {
        Logger.detail("deleting CachedConfigDataFromDisk");
        // Returns false when the file is missing, the delete fails or an exception is thrown.
        return cacheFile.delete();
      }
    } catch (Exception e) {
      Logger.debug(FileUtils.class.getSimpleName(), e);
    }

    return false;
  }

  private FileUtils(){}
}
