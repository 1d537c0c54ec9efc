/*
 * Describes a style sheet a page links, identified to the client only by its URL, with equality
 * and hashing based on that URL. Framework sheets build the URL for the current request at each
 * call, so the same constant can give different URLs on different requests.
 */
package com.ibm.tenx.ui.page;

import com.ibm.saas.core.Context;
import com.ibm.tenx.ui.ComponentProperty;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;

import java.io.Serializable;

/**
 * A style sheet a page links (the browser gets its URL). The framework's own sheets are served by
 * the servlet's resource manager under resources/css/.
 */
public abstract class StyleSheet implements ComponentProperty, Serializable
{
    public static final StyleSheet DESKTOP_IDL = new FrameworkStyleSheet("desktop-idl");
    public static final StyleSheet WEB_SERVICES_DOCUMENTATION = new FrameworkStyleSheet("web-services-documentation");
    private static final StyleSheet HIGH_CONTRAST = new FrameworkStyleSheet("high-contrast");

    protected StyleSheet()
    {
    }

    /**
     * The sheet for users who need high contrast.
     *
     * @return The sheet.
     */
    public static StyleSheet highContrast()
    {
        return HIGH_CONTRAST;
    }

    public abstract String getURL();

    public Value toValue()
    {
        return new StringValue(getURL());
    }

    @Override
    public boolean equals(Object o)
    {
        // Both objects must have the same runtime class, so sheets of two different subclasses are
        // never equal even when their URLs match.
        return o != null && o.getClass() == getClass() && getURL().equals(((StyleSheet)o).getURL());
    }

    @Override
    public int hashCode()
    {
        return getURL().hashCode();
    }

    @Override
    public String toString()
    {
        return getURL();
    }

    /**
     * A sheet of the framework, at &lt;context&gt;&lt;servlet&gt;/resources/css/&lt;name&gt;.css.
     */
    private static final class FrameworkStyleSheet extends StyleSheet
    {
        private String _name;

        private FrameworkStyleSheet(String name)
        {
            _name = name;
        }

        @Override
        public String getURL()
        {
            StringBuilder url = new StringBuilder();
            Context ctx = Context.currentContext();
            // Outside a web request, or with no request attached, the URL is root-relative, for
            // example "/resources/css/desktop-idl.css".
            if (ctx instanceof WebAppContext && ((WebAppContext)ctx).getRequest() != null)
            {
                url.append(((WebAppContext)ctx).getContextPath());
                url.append(((WebAppContext)ctx).getRequest().getServletPath());
            }
            // This prevents a doubled or missing slash: context path "/app" and servlet path "/ui"
            // give "/app/ui/", while an empty prefix becomes "/".
            if (url.length() == 0 || url.charAt(url.length() - 1) != '/')
            {
                url.append('/');
            }
            url.append("resources/css/").append(_name).append(".css");
            return url.toString();
        }

        @Override
        public boolean equals(Object o)
        {
            // Comparing names rather than URLs keeps equality and the hash code the same whichever
            // request context is current.
            return o instanceof FrameworkStyleSheet && ((FrameworkStyleSheet)o)._name.equals(_name);
        }

        @Override
        public int hashCode()
        {
            return _name.hashCode();
        }
    }
}
