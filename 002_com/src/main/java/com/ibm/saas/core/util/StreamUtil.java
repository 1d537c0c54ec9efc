package com.ibm.saas.core.util;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URL;
import java.net.URLConnection;

/**
 * Static helpers for reading classpath resources, copying streams with optional limits and
 * decoding, and closing streams quietly.
 */
public class StreamUtil {

	private StreamUtil() {
	}

	/**
	 * Returns null when the context class loader finds no such resource; an I/O failure while
	 * opening is rethrown unchecked.
	 */
	public static InputStream getStream(String resource) {
		URL url = Thread.currentThread().getContextClassLoader().getResource(resource);

		if (url == null) {
			return null;
		}

		try {
			URLConnection con = url.openConnection();
			// Caching is turned off so a resource changed on disk is read fresh rather than from a
			// cached connection.
			con.setUseCaches(false);

			return new BufferedInputStream(con.getInputStream());
		} catch (IOException ioe) {
			throw new BaseRuntimeException(ioe);
		}
	}

	public static String getString(String resource) throws BaseException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// A missing resource gives copy a null stream, which fails inside the copy rather than
		// returning an empty string.
		copy(getStream(resource), baos);

		// Decodes with the platform default charset, unlike getString(InputStream), which uses
		// UTF-8.
		return baos.toString();
	}

	public static long copy(InputStream in, OutputStream out) throws BaseException {
		return copy(in, out, true);
	}

	public static long copy(InputStream in, OutputStream out, boolean closeStreams) throws BaseException {
		return copy(in, out, -1, closeStreams);
	}

	public static long copy(InputStream in, OutputStream out, String charsetName, boolean closeStreams)
			throws BaseException {
		return copy(in, out, -1, charsetName, closeStreams);
	}

	public static long copy(InputStream in, OutputStream out, int maxLength) throws BaseException {
		return copy(in, out, maxLength, true);
	}

	public static long copy(InputStream in, OutputStream out, String charsetName) throws BaseException {
		return copy(in, out, -1, charsetName);
	}

	public static long copy(InputStream in, OutputStream out, int maxLength, String charsetName) throws BaseException {
		return copy(in, out, maxLength, charsetName, true);
	}

	public static long copy(InputStream in, OutputStream out, int maxLength, boolean closeStreams) throws BaseException {
		return copy(in, out, maxLength, null, closeStreams);
	}

	/**
	 * Copies the given InputStream to the given OutputStream, optionally decoding the InputStream with the specified
	 * charsetName first.
	 * 
	 * @param in
	 *            the InputStream to copy
	 * @param out
	 *            the OutputStream to copy
	 * @param maxLength
	 *            the maximum length to copy to the OutputStream (-1 if no limit)
	 * @param charsetName
	 *            the character set used to read the given InputStream (null to copy the raw bytes)
	 * @param closeStreams
	 *            whether the streams should be closed when done (false will leave the streams open)
	 * @return the number of bytes read from the InputStream
	 * @throws BaseException
	 *             if any errors occurred while copying the streams
	 */
	public static long copy(InputStream in, OutputStream out, int maxLength, String charsetName, boolean closeStreams)
			throws BaseException {
		long len = 0;

		if (charsetName != null) {
			// Decode the input stream with the given charset; the lines are re-encoded with the platform default
			InputStreamReader isr = null;
			try {
				isr = new InputStreamReader(in, charsetName);
			} catch (UnsupportedEncodingException uee) {
				if (closeStreams) {
					close(in);
				}
				throw new BaseException(uee);
			}
			BufferedReader br = new BufferedReader(isr);

			// Pull the input stream content into a StringBuffer
			StringBuffer sb = new StringBuffer();
			try {
				// readLine drops every line terminator, so CRLF becomes LF and a trailing newline
				// is lost; "a\r\nb\n" comes out as "a\nb".
				for (String line = br.readLine(); line != null; line = br.readLine()) {
					if (sb.length() > 0) {
						sb.append('\n');
					}
					sb.append(line);
				}
			} catch (IOException e) {
				throw new BaseException(e);
			} finally {
				if (closeStreams) {
					close(in);
				}
			}

			in = new ByteArrayInputStream(sb.toString().getBytes());
		}

		int chunkSize = 10240;
		byte[] buffer = new byte[chunkSize];

		if (!(in instanceof BufferedInputStream)) {
			in = new BufferedInputStream(in);
		}

		if (!(out instanceof BufferedOutputStream)) {
			out = new BufferedOutputStream(out);
		}

		try {
			// The return value counts bytes read, which can exceed maxLength; with maxLength 100
			// and a 150-byte input, 150 is returned but only 100 are written.
			int l = in.read(buffer);
			while (l > 0) {
				len += l;
				// Only the chunk that crosses the limit is trimmed: with maxLength 15000, the
				// second 10240-byte read brings len to 20480, so l becomes 10240 - 5480 = 4760. A
				// maxLength of 0 or less means no limit.
				if (maxLength > 0 && len > maxLength) {
					l -= len - maxLength;
				}
				out.write(buffer, 0, l);
				if (maxLength > 0 && len > maxLength) {
					break;
				}

				l = in.read(buffer);
			}

			// Flushing is needed even when the streams stay open, because the wrapping
			// BufferedOutputStream may still hold the tail of the data.
			out.flush();

			return len;
		} catch (IOException e) {
			throw new BaseException(e);
		} finally {
			// Closing the wrappers also closes the caller's streams; when closeStreams is false
			// they stay open but may already have been read past the copied bytes through
			// buffering.
			if (closeStreams) {
				close(in);
				close(out);
			}
		}
	}

	public static String getString(InputStream is) throws BaseException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		copy(is, baos);

		byte[] bytes = baos.toByteArray();

		try {
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException uee) {
			throw new BaseRuntimeException(uee);
		}
	}

	/**
	 * Null-tolerant close that swallows the IOException so it can be used in finally blocks.
	 */
	public static void close(Reader r) {
		if (r != null) {
			try {
				r.close();
			} catch (IOException ioe) {
			}
		}
	}

	public static void close(Writer w) {
		if (w != null) {
			try {
				w.close();
			} catch (IOException ioe) {
			}
		}
	}

	public static void close(InputStream is) {
		if (is != null) {
			try {
				is.close();
			} catch (IOException ioe) {
			}
		}
	}

	public static void close(OutputStream os) {
		if (os != null) {
			try {
				os.close();
			} catch (IOException ioe) {
			}
		}
	}

	/**
	 * Encodes as UTF-8, matching getString(InputStream).
	 */
	public static InputStream toStream(String s) {
		try {
			return new ByteArrayInputStream(s.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException uee) {
			throw new BaseRuntimeException(uee);
		}
	}

}
