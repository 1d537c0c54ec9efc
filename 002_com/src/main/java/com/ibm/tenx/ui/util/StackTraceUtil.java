/*
 * Parses stack-trace text line by line into StackTraceElement objects, skipping every line that
 * does not match the frame pattern.
 */
package com.ibm.tenx.ui.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the stack frames out of a stack trace written as text (as a browser client reports
 * errors): lines of the form "at class.method(file:line)".
 */
public class StackTraceUtil
{
    /**
     * Group 1 is the class up to the last dot before "(", group 2 the method, group 3 the file up
     * to ':' or ')', and group 4 the optional line digits. For example, "at a.b.C.run(C.java:12)"
     * gives a.b.C, run, C.java and 12.
     */
    private static final Pattern FRAME = Pattern.compile("^\\s*at\\s+([^\\s(]+)\\.([^.\\s(]+)\\(([^:)]*)(?::(\\d+))?\\)");

    private StackTraceUtil()
    {
    }

    public static StackTraceElement[] extractStackTrace(String text) throws IOException
    {
        List<StackTraceElement> frames = new ArrayList<StackTraceElement>();
        BufferedReader reader = new BufferedReader(new StringReader(text));
        String line;
        while ((line = reader.readLine()) != null)
        {
            Matcher m = FRAME.matcher(line);
            if (m.find())
            {
                // An empty file or "Unknown Source" becomes null.
                String file = m.group(3).isEmpty() || m.group(3).equals("Unknown Source") ? null : m.group(3);
                // A frame without digits gets line number -1.
                int lineNumber = m.group(4) == null ? -1 : Integer.parseInt(m.group(4));
                frames.add(new StackTraceElement(m.group(1), m.group(2), file, lineNumber));
            }
        }
        return frames.toArray(new StackTraceElement[frames.size()]);
    }
}
