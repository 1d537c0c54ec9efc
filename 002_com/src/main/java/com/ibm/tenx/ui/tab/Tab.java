package com.ibm.tenx.ui.tab;

import com.ibm.saas.core.i18n.Message;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.misc.HasContent;

/**
 * One tab of a tab panel: a title (text or a title component) and content, which the tab makes
 * when it is first shown. A tab that is not stateful makes its content again each time it is
 * selected.
 */
public abstract class Tab extends Component implements HasContent
{
    private static final long serialVersionUID = 1L;

    /**
     * Content is kept by default; TabPanel drops it on deselection only when this is false.
     */
    private boolean _stateful = true;

    protected Tab(Object title)
    {
        setTitle(title);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.TAB;
    }

    /**
     * Make the content of this tab.
     *
     * @return The content.
     */
    protected abstract Component createContent();

    /**
     * The content (made when first asked for).
     *
     * @return The content.
     */
    public Component getContent()
    {
        // A null CONTENT means the content has not been made yet. If createContent returns null,
        // nothing is cached and it is called again on the next request.
        Component content = (Component)get(Property.CONTENT);
        if (content == null)
        {
            content = createContent();
            set(Property.CONTENT, content);
        }
        return content;
    }

    /**
     * Whether the content has been made.
     *
     * @return Whether there is content.
     */
    public boolean hasContent()
    {
        return get(Property.CONTENT) != null;
    }

    /**
     * Drop the content, so it is made again when next shown.
     */
    void discardContent()
    {
        set(Property.CONTENT, null);
    }

    public void setTitle(Object title)
    {
        set(Property.TITLE, title);
    }

    /**
     * The title as shown (a message translated).
     *
     * @return The title, or null.
     */
    public String getTitle()
    {
        Object title = get(Property.TITLE);
        if (title == null)
        {
            return null;
        }
        // A Message is translated on every call, so the title follows the current context. Any
        // other object is shown through toString.
        return title instanceof Message ? ((Message)title).translate() : title.toString();
    }

    /**
     * A component shown as the tab's title instead of its text.
     *
     * @param titleComponent The component.
     */
    public void setTitleComponent(Component titleComponent)
    {
        set(Property.LABEL, titleComponent);
    }

    public Component getTitleComponent()
    {
        Object label = get(Property.LABEL);
        // A LABEL value that is not a component counts as no title component.
        return label instanceof Component ? (Component)label : null;
    }

    /**
     * Whether the content is kept when another tab is selected (true by default).
     *
     * @param stateful Whether to keep the content.
     */
    public void setStateful(boolean stateful)
    {
        _stateful = stateful;
    }

    public boolean isStateful()
    {
        return _stateful;
    }

    /**
     * The tab panel this tab is in, or null.
     *
     * @return The panel.
     */
    public TabPanel getTabPanel()
    {
        return getAncestor(TabPanel.class);
    }

    /**
     * The form this tab is on, or null.
     *
     * @return The form.
     */
    public Form getForm()
    {
        return getAncestor(Form.class);
    }
}
