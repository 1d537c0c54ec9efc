package com.ibm.tenx.ui.widget;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.HasNamedValues;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.gwt.shared.service.ClientInfo;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.misc.DynamicIconDefinition;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.Window;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A page that makes widgets by name for another web page (the browser asks with initWidget): the
 * widget is made from its registered class, given the parameters and shown (a window is opened).
 */
public abstract class WidgetPage extends Page
{
    private static final long serialVersionUID = 1L;

    /**
     * The widget classes of a page, by name.
     */
    public static final class WidgetRegistry implements Serializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Keeps registration order; registering a name again replaces its class.
         */
        private Map<String, Class<? extends Widget>> _classesByName = new LinkedHashMap<String, Class<? extends Widget>>();

        public void register(String name, Class<? extends Widget> widgetClass)
        {
            _classesByName.put(name, widgetClass);
        }

        /**
         * Throws for an unknown name. The class needs a no-argument constructor, and reflection
         * failures are rethrown wrapped.
         */
        Widget newInstance(String name)
        {
            Class<? extends Widget> widgetClass = _classesByName.get(name);
            if (widgetClass == null)
            {
                throw new BaseRuntimeException("No widget named " + name);
            }
            try
            {
                return widgetClass.getDeclaredConstructor().newInstance();
            }
            catch (ReflectiveOperationException e)
            {
                throw new BaseRuntimeException(e);
            }
        }
    }

    /**
     * Built on the first initWidget call, so registerWidgets runs at most once per page.
     */
    private WidgetRegistry _registry;
    private boolean _stripParameters = true;

    protected WidgetPage()
    {
        super(null);
    }

    /**
     * Register the widgets this page makes.
     *
     * @param registry The registry.
     */
    protected abstract void registerWidgets(WidgetRegistry registry);

    /**
     * The page itself shows nothing; the widgets are its windows.
     */
    @Override
    protected Component createContent()
    {
        return new FlowPanel();
    }

    /**
     * Make a widget, give it the parameters and show it.
     *
     * @param name The widget's name.
     * @param parameters The parameters.
     * @return The widget's values for the browser.
     */
    public ComponentValues initWidget(String name, HasNamedValues parameters)
    {
        if (_registry == null)
        {
            _registry = new WidgetRegistry();
            registerWidgets(_registry);
        }
        Widget widget = _registry.newInstance(name);
        widget.init(parameters);
        // The widget class must also extend Component, or this cast fails.
        Component c = (Component)widget;
        // A window widget opens over the page. Any other widget replaces the page's content, so
        // only the last one made stays.
        if (c instanceof Window)
        {
            ((Window)c).setVisible(true);
        }
        else
        {
            setContent(c);
        }
        ComponentValues values = c.toValues();
        c.setManaged(true);
        return values;
    }

    /**
     * Preload an icon the widgets draw in the browser.
     *
     * @param definition The icon.
     * @param size Its size.
     */
    public void addIconDefinition(DynamicIconDefinition definition, Icon.Size size)
    {
        // Stored under "icon." plus the definition's name, with the size's name as the value.
        putElement(com.ibm.tenx.ui.gwt.shared.property.Property.MISC, "icon." + definition.name(), size.name());
    }

    /**
     * Whether the page's URL parameters are removed from the address the browser shows.
     *
     * @param stripParameters Whether to strip them.
     */
    public void setStripParameters(boolean stripParameters)
    {
        _stripParameters = stripParameters;
    }

    @Override
    public boolean shouldStripParameters(ClientInfo clientInfo)
    {
        // Parameters are stripped only when both this flag (true by default) and the base page
        // allow it.
        return _stripParameters && super.shouldStripParameters(clientInfo);
    }

    /**
     * Parameters given as a map, as named values.
     */
    static HasNamedValues toNamedValues(final Map<String, Object> map)
    {
        // A live view over the map: later changes to the map show through, and a name not in the
        // map gives null.
        return new HasNamedValues()
        {
            private static final long serialVersionUID = 1L;

            public Set<String> nameSet()
            {
                return map.keySet();
            }

            public Object getValue(String name)
            {
                return map.get(name);
            }
        };
    }
}
