package com.ibm.tenx.ui.gwt.shared.service;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the browser tells the server when it asks for a page (getPage): the page URL (with query
 * and fragment), the window and screen sizes, the time zone offset (minutes, as JavaScript's
 * Date.getTimezoneOffset gives it) and whether daylight saving time is in effect, the id of the
 * page it showed before (if any), the engine, and the extra parameters of the page shell.
 */
public class ClientInfo implements Serializable
{
    private String _url;
    private int _clientWidth;
    private int _clientHeight;
    private int _screenWidth;
    private int _screenHeight;
    /**
     * This is in minutes as JavaScript gives it: UTC minus local time, so UTC+2 gives -120.
     */
    private int _timezoneOffset;
    private int _standardTimezoneOffset;
    private boolean _daylightSavingsTimeInEffect;
    private int _availableWidth;
    private int _availableHeight;
    private String _pageId;
    private String _engine;
    /**
     * This is false until setRequiresNewPage is called; the constructor never sets it.
     */
    private boolean _requiresNewPage;
    private Map<String, String> _parameters;

    public ClientInfo(String url, int clientWidth, int clientHeight, int screenWidth, int screenHeight, int timezoneOffset, int standardTimezoneOffset, boolean daylightSavingsTimeInEffect, int availableWidth, int availableHeight, String pageId, String engine)
    {
        _url = url;
        _clientWidth = clientWidth;
        _clientHeight = clientHeight;
        _screenWidth = screenWidth;
        _screenHeight = screenHeight;
        _timezoneOffset = timezoneOffset;
        _standardTimezoneOffset = standardTimezoneOffset;
        _daylightSavingsTimeInEffect = daylightSavingsTimeInEffect;
        _availableWidth = availableWidth;
        _availableHeight = availableHeight;
        _pageId = pageId;
        _engine = engine;
        // The query is parsed once, here. Later parameters arrive only through setParameter.
        _parameters = parseQuery(url);
    }

    private static Map<String, String> parseQuery(String url)
    {
        Map<String, String> parameters = new LinkedHashMap<String, String>();
        if (url == null)
        {
            return parameters;
        }
        // The fragment is cut off first, so a '?' after '#' is not taken as a query. For example,
        // "p#x?y=1" has no parameters.
        int hash = url.indexOf('#');
        String withoutFragment = hash == -1 ? url : url.substring(0, hash);
        int q = withoutFragment.indexOf('?');
        if (q == -1)
        {
            return parameters;
        }
        // split drops trailing empty pieces, and the empty pieces that "&&" produces are skipped.
        for (String pair : withoutFragment.substring(q + 1).split("&"))
        {
            if (pair.isEmpty())
            {
                continue;
            }
            int eq = pair.indexOf('=');
            // Only the first '=' splits a pair: "a=b=c" gives a -> "b=c", and "flag" with no '='
            // gives flag -> "".
            String name = eq == -1 ? pair : pair.substring(0, eq);
            String value = eq == -1 ? "" : pair.substring(eq + 1);
            // When a name repeats, the last value wins, but the name keeps its first position.
            parameters.put(decode(name), decode(value));
        }
        return parameters;
    }

    private static String decode(String s)
    {
        try
        {
            // URLDecoder turns '+' into a space. A malformed '%' escape throws
            // IllegalArgumentException, and the raw text is then kept.
            return URLDecoder.decode(s, "UTF-8");
        }
        catch (UnsupportedEncodingException | IllegalArgumentException e)
        {
            return s;
        }
    }

    /**
     * The full URL as the browser sent it.
     *
     * @return The URL.
     */
    public String getURL()
    {
        return _url;
    }

    /**
     * The URL with its fragment, and with or without its query.
     *
     * @param includeParameters Whether to keep the query.
     * @return The URL.
     */
    public String getURL(boolean includeParameters)
    {
        return getURL(includeParameters, true);
    }

    /**
     * The URL with or without its query and fragment.
     *
     * @param includeParameters Whether to keep the query.
     * @param includeFragment Whether to keep the fragment.
     * @return The URL.
     */
    public String getURL(boolean includeParameters, boolean includeFragment)
    {
        if (_url == null)
        {
            return null;
        }
        String url = _url;
        String fragment = null;
        int hash = url.indexOf('#');
        if (hash != -1)
        {
            // The fragment kept here includes its '#'.
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        if (!includeParameters)
        {
            int q = url.indexOf('?');
            if (q != -1)
            {
                // The query is cut only after the fragment is set aside, so a '?' inside the
                // fragment is left untouched.
                url = url.substring(0, q);
            }
        }
        if (includeFragment && fragment != null)
        {
            url += fragment;
        }
        return url;
    }

    /**
     * The fragment of the URL (after '#'), or null if it has none.
     *
     * @return The fragment.
     */
    public String getFragment()
    {
        if (_url == null)
        {
            return null;
        }
        int hash = _url.indexOf('#');
        // A trailing '#' gives "", while a URL with no '#' gives null.
        return hash == -1 ? null : _url.substring(hash + 1);
    }

    /**
     * The request parameters: those of the URL's query and those the page shell passed on.
     *
     * @return The parameters.
     */
    public Map<String, String> getParameters()
    {
        // This is a read-only view, but it shows later setParameter calls.
        return Collections.unmodifiableMap(_parameters);
    }

    public String getParameter(String name)
    {
        return _parameters.get(name);
    }

    /**
     * Add a parameter (from the page shell's hidden parameters); it overrides one of the URL.
     *
     * @param name The name.
     * @param value The value.
     */
    public void setParameter(String name, String value)
    {
        // This replaces a URL parameter of the same name.
        _parameters.put(name, value);
    }

    public int getClientWidth()
    {
        return _clientWidth;
    }

    public int getClientHeight()
    {
        return _clientHeight;
    }

    public int getTimezoneOffset()
    {
        return _timezoneOffset;
    }

    public boolean isDaylightSavingsTimeInEffect()
    {
        return _daylightSavingsTimeInEffect;
    }

    public String getPageId()
    {
        return _pageId;
    }

    public boolean requiresNewPage()
    {
        return _requiresNewPage;
    }

    public void setRequiresNewPage(boolean requiresNewPage)
    {
        _requiresNewPage = requiresNewPage;
    }

    @Override
    public String toString()
    {
        return "ClientInfo(" + _url + ", " + _clientWidth + "x" + _clientHeight + ", page " + _pageId + ")";
    }
}
