/*
 * Sorts a User-Agent header into one Browser value by testing markers in a fixed order, where the
 * first match wins. An "MSIE n" token decides by its version alone; otherwise tokens are checked
 * from the most specific to the most generic. The raw header is kept next to the result, and a
 * null header gives OTHER with a null header.
 */
package com.ibm.tenx.ui.servlet;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

/**
 * The user agent of a request (from the User-Agent header): which browser it is.
 */
public class UserAgent implements Serializable
{
    /**
     * find() is used, so the token may sit anywhere in the header; the group holds the major
     * version digits.
     */
    private static final Pattern MSIE = Pattern.compile("MSIE (\\d+)");

    private String _header;
    private Browser _browser;

    private UserAgent(String header, Browser browser)
    {
        _header = header;
        _browser = browser;
    }

    public static UserAgent parse(HttpServletRequest request)
    {
        return parse(request.getHeader("User-Agent"));
    }

    public static UserAgent parse(String header)
    {
        Browser browser = Browser.OTHER;
        if (header != null)
        {
            Matcher m = MSIE.matcher(header);
            if (m.find())
            {
                // For example "MSIE 8.0; Windows NT 6.1" gives 8 and IE8; a version outside 6 to
                // 10 gives OTHER and skips every later test.
                switch (Integer.parseInt(m.group(1)))
                {
                    case 6:
                        browser = Browser.IE6;
                        break;
                    case 7:
                        browser = Browser.IE7;
                        break;
                    case 8:
                        browser = Browser.IE8;
                        break;
                    case 9:
                        browser = Browser.IE9;
                        break;
                    case 10:
                        browser = Browser.IE10;
                        break;
                    default:
                        browser = Browser.OTHER;
                        break;
                }
            }
            else if (header.contains("Trident/7"))
            {
                browser = Browser.IE11;
            }
            else if (header.contains("Edge/") || header.contains("Edg/"))
            {
                browser = Browser.EDGE;
            }
            else if (header.contains("OPR/") || header.contains("Opera"))
            {
                browser = Browser.OPERA;
            }
            else if (header.contains("Firefox/"))
            {
                browser = Browser.FIREFOX;
            }
            else if (header.contains("Chrome/"))
            {
                browser = Browser.CHROME;
            }
            else if (header.contains("Safari/"))
            {
                browser = Browser.SAFARI;
            }
        }
        // A header that matches no test leaves browser at OTHER.
        return new UserAgent(header, browser);
    }

    public Browser getBrowser()
    {
        return _browser;
    }

    public String getHeader()
    {
        return _header;
    }

    @Override
    public String toString()
    {
        // A null header shows as "null" in the parentheses.
        return _browser + " (" + _header + ")";
    }
}
