package com.ibm.saas.core.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.text.NumberFormat;

public class CopyrightUtil {
  private CopyrightUtil() {}

  /**
   * Prints a message and returns when dir is missing; otherwise prints the absolute path, the
   * number of files rewritten and the elapsed milliseconds, formatted with the default locale's
   * integer grouping.
   */
  public static void update(File dir, String copyright) {
    if (!dir.exists()) {
      System.out.println(dir.getAbsolutePath() + " does not exist!");
      return;
    }

    NumberFormat format = NumberFormat.getIntegerInstance();

    long t0 = System.currentTimeMillis();

    int numUpdated = _update(dir, copyright);

    long t1 = System.currentTimeMillis();

    System.out.println(dir.getAbsolutePath() + ": Updated " + format.format(numUpdated) + " files in " + format.format(t1 - t0) + "ms");
  }

  /**
   * Returns how many .java files were rewritten under dir, summing the counts from recursive
   * calls; listFiles returns null when dir is not a readable directory, which yields 0.
   */
  private static int _update(File dir, String copyright) {
    File[] files = dir.listFiles();

    int numUpdated = 0;

    if (files != null) {
      for (File f : files) {
        if (f.isDirectory())
          numUpdated += _update(f, copyright);
        else if (f.getName().endsWith(".java")) {
          try {
            // The content is fully read and the reader closed before FileOutputStream is opened,
            // which matters because opening it truncates the same file.
            String replaced = getUpdatedContent(f, copyright);
            StreamUtil.copy(StreamUtil.toStream(replaced), new FileOutputStream(f));
            numUpdated++;
          }
          catch (Exception e) {
            // A failing file is reported by its exception message and skipped, so the walk
            // continues with the remaining files.
            System.out.println(e.getMessage());
          }
        }
      }
    }

    return numUpdated;
  }

  private static String getUpdatedContent(File f, String copyright) throws Exception {
    FileReader fr = null;
    BufferedReader br = null;

    try {
      fr = new FileReader(f);
      br = new BufferedReader(fr);

      String line = br.readLine();

      // Blank or whitespace-only lines before the header are skipped before the start check.
      while ((line != null) && (line.trim().length() <= 0))
        line = br.readLine();

      if (line == null)
        throw new Exception("No source code found: " + f.getAbsolutePath());

      // Make sure the first non-whitespace line is the start of the licensing
      if (!line.trim().equals("/*") && !line.trim().equals("/* BEGIN_COPYRIGHT"))
        throw new Exception("Copyright start pattern not found: " + f.getAbsolutePath());

      // Read until the end of the licensing
      while ((line != null) && (!line.trim().equals("*/")))
        line = br.readLine();

      if (line == null)
        throw new Exception("Copyright end pattern not found: " + f.getAbsolutePath());

      // Begin piecing content back together

      StringBuffer updated = new StringBuffer();

      updated.append(copyright);

      line = br.readLine();

      // Blank lines between the old header and the code are dropped, while blank lines further
      // down are kept.
      while ((line != null) && (line.trim().length() <= 0))
        line = br.readLine();

      // Lines are rejoined with '\n' only, so the original line separators and any trailing
      // newline at the end of the file are not kept.
      while (line != null) {
        updated.append('\n');
        updated.append(line);
        line = br.readLine();
      }

      return updated.toString();
    }
    finally {
      // Closing the BufferedReader also closes the wrapped FileReader.
      if (br != null)
        br.close();
    }
  }

  public static void main(String args[]) {
    String copyright =
      "/* BEGIN_COPYRIGHT\n" +
      " *\n" +
      " * Example Confidential\n" +
      " * OCO Source Materials\n" +
      " *\n" +
      " * SaaS Toolkit\n" +
      " * (C) Copyright Example Corp. 2017 All Rights Reserved.\n" +
      " *\n" +
      " * The source code for this program is not published or otherwise\n" +
      " * divested of its trade secrets, irrespective of what has been\n" +
      " * deposited with the U.S. Copyright Office.\n" +
      " *\n" +
      " * END_COPYRIGHT\n" +
      " */";

    update(new File("/Users/devuser/workspaces/sci/saas-core/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-core/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-db/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-db/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-db-mongo/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-db-mongo/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-file/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-file/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-mail/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-mail/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-sbs/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-sbs/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-sbs-doc/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-sbs-doc/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-sso/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-sso/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-svc/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-svc/src/test/java"), copyright);

    update(new File("/Users/devuser/workspaces/sci/saas-svc-db/src/main/java"), copyright);
    update(new File("/Users/devuser/workspaces/sci/saas-svc-db/src/test/java"), copyright);
  }

}
