/*
 * Stand-in for the installer's platform helpers (outside code that cannot be had): reads the
 * process environment and runs a command, copying its output.
 */
package com.ibm.cic.common.core.api.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

public final class PlatformUtils {

	private PlatformUtils() {
	}

	/** The value of the environment variable, or null when it is not set. */
	public static String getEnvironmentVariable(String name) {
		return System.getenv(name);
	}

	/**
	 * Runs the command and waits for it; env (NAME=value entries) and dir are taken as by
	 * Runtime.exec, null meaning this process's environment and directory. Standard output is
	 * copied to out and standard error to err (both may be the same writer). Returns the exit code;
	 * when the command cannot be started or the wait is interrupted, the reason is written to err
	 * and -1 is returned.
	 */
	public static int runProcess(String[] cmd, String[] env, File dir, Writer out, Writer err) {
		try {
			Process process = Runtime.getRuntime().exec(cmd, env, dir);
			Thread errCopier = new Thread(() -> copy(process.getErrorStream(), err));
			errCopier.start();
			copy(process.getInputStream(), out);
			errCopier.join();
			return process.waitFor();
		} catch (IOException e) {
			write(err, e.getMessage());
			return -1;
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			write(err, e.toString());
			return -1;
		}
	}

	private static void copy(InputStream in, Writer to) {
		char[] buffer = new char[4096];
		try (Reader reader = new InputStreamReader(in, Charset.defaultCharset())) {
			for (int n; (n = reader.read(buffer)) > 0;) {
				synchronized (to) {
					to.write(buffer, 0, n);
				}
			}
		} catch (IOException e) {
			write(to, e.getMessage());
		}
	}

	private static void write(Writer to, String text) {
		synchronized (to) {
			try {
				to.write(text);
			} catch (IOException e) {
				// the writer itself failed: nothing left to report to
			}
		}
	}
}
