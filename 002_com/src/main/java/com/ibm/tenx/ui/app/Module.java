package com.ibm.tenx.ui.app;

import com.ibm.saas.core.Context;
import com.ibm.saas.core.Identifier;
import com.ibm.tenx.core.ApplicationSecurityManager;
import com.ibm.tenx.core.Grantable;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.Menu;
import com.ibm.tenx.ui.MenuComponent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A part of an application the user navigates to from the module menu. A module has a title,
 * icons, an identifier (by which roles grant it), optional submodules (shown as a sub-menu) and
 * content, created on first use by {@link #createContent()}. Its URL fragment ("#id") selects it.
 */
public abstract class Module implements Grantable, Serializable
{
    private Object _title;
    private Identifier _identifier;
    /**
     * Kept in insertion order, which is the order of the sub-menu entries.
     */
    private List<Module> _submodules = new ArrayList<Module>();
    private Icon _icon;
    private Icon _activeIcon;
    private Icon _selectedIcon;
    private boolean _showSubMenus = true;
    private boolean _visible = true;
    private Component _content;
    private MenuComponent _menuComponent;
    private boolean _stateful = true;
    private boolean _secondaryContentEnabled;
    private boolean _displayTitleInSecondLevelBanner = true;

    protected Module(Object title)
    {
        this(title, null);
    }

    protected Module(Object title, Identifier identifier)
    {
        _title = title;
        _identifier = identifier;
    }

    /**
     * The module's content (created on first use).
     *
     * @return The content.
     */
    protected abstract Component createContent();

    public Component getContent()
    {
        // Created once and cached until refresh(). A null from createContent() leads to another
        // call on the next use.
        if (_content == null)
        {
            _content = createContent();
        }
        return _content;
    }

    /**
     * Whether the content was already created.
     *
     * @return Whether there is content.
     */
    public boolean hasContent()
    {
        return _content != null;
    }

    /**
     * Throw the content away, so the next use creates it again.
     */
    public void refresh()
    {
        _content = null;
    }

    /**
     * Whether the module keeps its content when the user leaves it (else it is created anew on
     * each selection).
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

    public void setSecondaryContentEnabled(boolean secondaryContentEnabled)
    {
        _secondaryContentEnabled = secondaryContentEnabled;
    }

    public boolean isSecondaryContentEnabled()
    {
        return _secondaryContentEnabled;
    }

    public void setDisplayTitleInSecondLevelBanner(boolean display)
    {
        _displayTitleInSecondLevelBanner = display;
    }

    public boolean shouldDisplayTitleInSecondLevelBanner()
    {
        return _displayTitleInSecondLevelBanner;
    }

    public Object getTitle()
    {
        return _title;
    }

    public void setTitle(Object title)
    {
        _title = title;
        // Only an entry already created as a MenuItem gets the new text. An entry made later reads
        // the title when it is built.
        if (_menuComponent instanceof com.ibm.tenx.ui.MenuItem)
        {
            ((com.ibm.tenx.ui.MenuItem)_menuComponent).setText(title);
        }
    }

    public Identifier getIdentifier()
    {
        return _identifier;
    }

    /**
     * The id used in URL fragments: the class name without "Module", lower case
     * (CognosPersonalWorkspaceModule -> "cognospersonalworkspace").
     *
     * @return The id.
     */
    public String getId()
    {
        String name = getClass().getSimpleName();
        // The length check keeps a class named exactly "Module" from getting an empty id.
        // "ReportsModule" and "Reports" both give "reports", so such classes share one id.
        if (name.endsWith("Module") && name.length() > "Module".length())
        {
            name = name.substring(0, name.length() - "Module".length());
        }
        return name.toLowerCase();
    }

    /**
     * Whether the current user may use this module (always, when the application has no security
     * manager).
     *
     * @return Whether the module is granted.
     */
    public boolean isGranted()
    {
        ApplicationSecurityManager secMgr = Context.currentContext().getSecurityManager();
        // With no security manager in the context, every module is granted.
        return secMgr == null || secMgr.isGranted(this);
    }

    public void add(Module submodule)
    {
        // A menu entry already built by getMenuComponent() does not pick up submodules added or
        // removed later.
        _submodules.add(submodule);
    }

    public void remove(Module submodule)
    {
        _submodules.remove(submodule);
    }

    public List<Module> getSubmodules()
    {
        // A read-only view, so add and remove are the only ways to change the list.
        return Collections.unmodifiableList(_submodules);
    }

    public boolean hasSubmodules()
    {
        return !_submodules.isEmpty();
    }

    public void setShowSubMenus(boolean showSubMenus)
    {
        _showSubMenus = showSubMenus;
    }

    public boolean isShowSubMenus()
    {
        return _showSubMenus;
    }

    public void setIcon(Icon icon)
    {
        _icon = icon;
    }

    public void setIcon(com.ibm.tenx.ui.misc.IconDefinition definition)
    {
        setIcon(new Icon(definition));
    }

    public Icon getIcon()
    {
        return _icon;
    }

    public void setActiveIcon(Icon activeIcon)
    {
        _activeIcon = activeIcon;
    }

    public Icon getActiveIcon()
    {
        return _activeIcon;
    }

    public void setSelectedIcon(Icon selectedIcon)
    {
        _selectedIcon = selectedIcon;
    }

    public Icon getSelectedIcon()
    {
        return _selectedIcon;
    }

    public void setVisible(boolean visible)
    {
        _visible = visible;
        // Before the entry exists, the flag is only stored; getMenuComponent() applies it on
        // creation.
        if (_menuComponent != null)
        {
            _menuComponent.setVisible(visible);
        }
    }

    public boolean isVisible()
    {
        return _visible;
    }

    /**
     * The entry of this module in the module menu: a sub-menu of the submodules' entries, or an item
     * that selects the module.
     *
     * @return The menu component.
     */
    public MenuComponent createMenuComponent()
    {
        // With setShowSubMenus(false), a module with submodules gets a plain item that selects it.
        // Submodules hidden at build time are left out of the sub-menu.
        if (hasSubmodules() && _showSubMenus)
        {
            Menu menu = new Menu(getTitle());
            for (Module submodule : _submodules)
            {
                if (submodule.isVisible())
                {
                    menu.add(submodule.getMenuComponent());
                }
            }
            return menu;
        }
        return new ModuleMenuItem(this);
    }

    public MenuComponent getMenuComponent()
    {
        if (_menuComponent == null)
        {
            _menuComponent = createMenuComponent();
            _menuComponent.setVisible(_visible);
        }
        return _menuComponent;
    }

    /**
     * Make this module the selected one of the current application.
     */
    public void select()
    {
        // Needs a current application to select in.
        Application.currentApplication().selectModule(this);
    }

    public boolean isSelected()
    {
        Application app = Application.currentApplication();
        // An identity check: only this exact instance counts as selected.
        return app != null && app.getSelectedModule() == this;
    }

    /**
     * The URL that selects this module.
     *
     * @return The URL.
     */
    public String getURL()
    {
        Application app = Application.currentApplication();
        // Without a current application, the URL is just the fragment, e.g. "#reports".
        String base = app != null ? app.getURL(false, false) : "";
        return base + "#" + getId();
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "(" + getId() + ")";
    }
}
