/*
 * Compresses a byte array into gzip format entirely in memory, returning the bytes only after the
 * stream is finished and closed so the gzip trailer is included; IOExceptions are rethrown
 * unchecked.
 */
package com.ibm.saas.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class CompressionUtil {
  private CompressionUtil() {}

  public static byte[] compress(byte[] bytes) {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    try {
      GZIPOutputStream zip = new GZIPOutputStream(baos);
      zip.write(bytes);
      zip.flush();
      zip.finish();
      zip.close();
      return baos.toByteArray();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

}
