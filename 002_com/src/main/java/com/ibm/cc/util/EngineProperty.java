package com.ibm.cc.util;

import com.ibm.cc.model.Files;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.core.xml.XMLDocument;
import com.obbenor.component.common.util.NetworkUtil;

import java.util.List;

/**
 * Settings of the engine that the console also uses. They are kept in the engine's configuration
 * file engine.properties, stored as a Files row in XML form: a root element with one child element
 * per setting, whose text is the value (e.g. &lt;WEB_REFRESH_INTERVAL&gt;60&lt;/...&gt;). A setting
 * that is absent, or a file that is absent, gives the default.
 */
public class EngineProperty
{
    public static final String ENGINE_PROPERTIES = "engine.properties";

    /** Seconds between refreshes of live web components (default 30). */
    public static final String WEB_REFRESH_INTERVAL = "WEB_REFRESH_INTERVAL";
    /** Number of rows above which tables stop counting and show "n+" (default 10000). */
    public static final String TABLE_PAGINATION_THRESHOLD = "TABLE_PAGINATION_THRESHOLD";
    /** Whether that threshold applies (default false). */
    public static final String TABLE_PAGINATION_THRESHOLD_ENABLED = "TABLE_PAGINATION_THRESHOLD_ENABLED";
    /** Host name of the web server (default: this host's name). */
    public static final String WEB_SERVER_HOST = "WEB_SERVER_HOST";
    /** Port of the web server (no default). */
    public static final String WEB_SERVER_PORT = "WEB_SERVER_PORT";

    public static final long DEFAULT_WEB_REFRESH_INTERVAL_SECONDS = 30;
    public static final int DEFAULT_TABLE_PAGINATION_THRESHOLD = 10000;

    private EngineProperty()
    {
    }

    /**
     * The stored content of engine.properties, or null when there is none.
     */
    public static String getXmlContent()
    {
        // Only the first matching row is read.
        List<Files> files = Files.findByFileName(ENGINE_PROPERTIES, false);
        if (files == null || files.isEmpty())
        {
            return null;
        }
        return files.get(0).getContent();
    }

    /**
     * The refresh interval in seconds from the given engine.properties content (positive values
     * only), else the default.
     */
    public static long getWebRefreshIntervalSeconds(String xmlContent)
    {
        // The content is passed in so a caller can read the row once and reuse it; the other
        // getters query it again on every call.
        String value = getValue(xmlContent, WEB_REFRESH_INTERVAL);
        if (value != null)
        {
            try
            {
                long seconds = Long.parseLong(value);
                // Zero or a negative value falls back to the default, as a non-number does.
                if (seconds > 0)
                {
                    return seconds;
                }
            }
            catch (NumberFormatException e)
            {
                // not a number: the default applies
            }
        }
        return DEFAULT_WEB_REFRESH_INTERVAL_SECONDS;
    }

    public static int getTablePaginationThreshold()
    {
        String value = getValue(getXmlContent(), TABLE_PAGINATION_THRESHOLD);
        if (value != null)
        {
            try
            {
                int threshold = Integer.parseInt(value);
                // Zero or a negative value falls back to the default.
                if (threshold > 0)
                {
                    return threshold;
                }
            }
            catch (NumberFormatException e)
            {
                // not a number: the default applies
            }
        }
        return DEFAULT_TABLE_PAGINATION_THRESHOLD;
    }

    public static boolean isTablePaginationThresholdEnabled()
    {
        // A missing setting gives false; only "true", in any case, enables the threshold.
        return Boolean.parseBoolean(getValue(getXmlContent(), TABLE_PAGINATION_THRESHOLD_ENABLED));
    }

    /**
     * True when the threshold applies and the count is above it.
     */
    public static boolean isOverPaginationThreshold(int count)
    {
        // When the threshold is disabled, the threshold value is never read.
        return isTablePaginationThresholdEnabled() && count > getTablePaginationThreshold();
    }

    public static String getWebServerHost()
    {
        String host = getValue(getXmlContent(), WEB_SERVER_HOST);
        // Only the host has a fallback; the port returns null when unset.
        return (host != null) ? host : NetworkUtil.getLocalHostname();
    }

    public static String getWebServerPort()
    {
        return getValue(getXmlContent(), WEB_SERVER_PORT);
    }

    /**
     * Trimmed text of the setting's element (name matched ignoring case), or null.
     */
    static String getValue(String xmlContent, String name)
    {
        // Content that is not XML, such as key=value text, is treated as having no settings
        // instead of failing to parse.
        if (xmlContent == null || !xmlContent.trim().startsWith("<"))
        {
            return null;
        }
        Element root;
        try
        {
            root = new XMLDocument(xmlContent).getRoot();
        }
        catch (InvalidXMLException e)
        {
            return null;
        }
        for (Element child : root.getChildren())
        {
            // When several elements match, the first one wins.
            if (child.getName().equalsIgnoreCase(name))
            {
                String text = child.getText();
                text = (text == null) ? null : text.trim();
                // Empty or blank text counts as absent, so the default applies.
                return (text == null || text.length() == 0) ? null : text;
            }
        }
        return null;
    }
}
