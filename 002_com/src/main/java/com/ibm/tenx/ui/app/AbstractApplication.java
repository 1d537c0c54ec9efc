package com.ibm.tenx.ui.app;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.http.HttpHeader;
import com.ibm.saas.core.http.RequestMethod;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.WebAppContext;
import com.ibm.tenx.ui.DockPanel;
import com.ibm.tenx.ui.IconMenu;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Menu;
import com.ibm.tenx.ui.MenuBar;
import com.ibm.tenx.ui.MenuComponent;
import com.ibm.tenx.ui.MenuItem;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.window.Buttons;
import com.ibm.tenx.ui.window.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * An application page: a top banner (title, module menu, user menu, help menu) above the content
 * of the selected module. Modules come from {@link #createModules()}; the URL fragment ("#id")
 * or the path after the servlet selects one, else the first granted module is shown.
 */
public abstract class AbstractApplication extends Page
{
    private String _name;
    /**
     * Filled on first use from the create methods and kept for the application's lifetime.
     */
    private List<Module> _modules;
    private List<Module> _userModules;
    private Module _settingsModule;
    private Module _helpModule;
    private Module _selectedModule;
    /** The application's layout: the top banner (north) and the selected module's content (center). */
    protected DockPanel _dock;
    private TopBanner _topBanner;
    private boolean _ignoreBrowserTimeZone;

    protected AbstractApplication(String name, Object title)
    {
        // The singleton flag is false unless the three-argument constructor sets it.
        this(name, title, false);
    }

    protected AbstractApplication(String name, Object title, boolean singleton)
    {
        super(title);
        _name = name;
        setSingleton(singleton);
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Whether the user must sign in to use the application.
     *
     * @return false here; authenticated applications say true.
     */
    public boolean isAuthenticationRequired()
    {
        return false;
    }

    // ------------------------------------------------------------------ modules

    /**
     * The modules of the module menu.
     *
     * @return The modules.
     */
    public List<? extends Module> createModules()
    {
        // Empty by default; subclasses return the modules of their menu.
        return new ArrayList<Module>();
    }

    /**
     * The modules of the user menu (settings, profile).
     *
     * @return The modules.
     */
    protected List<Module> createUserModules()
    {
        return new ArrayList<Module>();
    }

    public Module createSettingsModule()
    {
        return null;
    }

    public Module createHelpModule()
    {
        return null;
    }

    public List<Module> getModules()
    {
        if (_modules == null)
        {
            // Copied once; the list returned is this cache, so changes made to it persist.
            _modules = new ArrayList<Module>(createModules());
        }
        return _modules;
    }

    public List<Module> getUserModules()
    {
        if (_userModules == null)
        {
            List<Module> modules = createUserModules();
            // A null from createUserModules is taken as no modules.
            _userModules = modules == null ? new ArrayList<Module>() : new ArrayList<Module>(modules);
        }
        return _userModules;
    }

    public Module getSettingsModule()
    {
        // A null result is not cached, so createSettingsModule is called again on the next call.
        if (_settingsModule == null)
        {
            _settingsModule = createSettingsModule();
        }
        return _settingsModule;
    }

    public Module getHelpModule()
    {
        if (_helpModule == null)
        {
            _helpModule = createHelpModule();
        }
        return _helpModule;
    }

    private List<Module> getAllModules()
    {
        // Depth first, each module before its submodules. The help module is not included, so it
        // cannot be found by id.
        List<Module> all = new ArrayList<Module>();
        collect(getModules(), all);
        collect(getUserModules(), all);
        if (getSettingsModule() != null)
        {
            collect(java.util.Collections.singletonList(getSettingsModule()), all);
        }
        return all;
    }

    private static void collect(List<Module> modules, List<Module> all)
    {
        for (Module m : modules)
        {
            // Null entries are skipped.
            if (m != null)
            {
                all.add(m);
                collect(m.getSubmodules(), all);
            }
        }
    }

    /**
     * The module with an id (URL fragment) or identifier.
     *
     * @param id The id.
     * @return The module, or null.
     */
    public Module getModule(String id)
    {
        if (id == null)
        {
            return null;
        }
        for (Module m : getAllModules())
        {
            // The id matches regardless of case, the identifier's id exactly; the first module in
            // getAllModules order wins.
            if (id.equalsIgnoreCase(m.getId()) || (m.getIdentifier() != null && id.equals(m.getIdentifier().getId())))
            {
                return m;
            }
        }
        return null;
    }

    public Module getModule(com.ibm.saas.core.Identifier identifier)
    {
        for (Module m : getAllModules())
        {
            if (identifier != null && identifier.equals(m.getIdentifier()))
            {
                return m;
            }
        }
        return null;
    }

    /**
     * The module of a class.
     *
     * @param c The class.
     * @return The module, or null.
     */
    public Module getModule(Class<? extends Module> c)
    {
        for (Module m : getAllModules())
        {
            if (c.isInstance(m))
            {
                return m;
            }
        }
        return null;
    }

    private Module getParentModule(Module module)
    {
        for (Module m : getAllModules())
        {
            if (m.getSubmodules().contains(module))
            {
                return m;
            }
        }
        return null;
    }

    /**
     * The module whose content shows a component.
     *
     * @param c A component.
     * @return The module, or null.
     */
    public Module getModuleOf(Component c)
    {
        Module found = null;
        for (Module m : getAllModules())
        {
            if (m.hasContent() && c.isDescendantOf(m.getContent()))
            {
                // the innermost module wins (a submodule's content lies inside its parent's)
                found = m;
            }
        }
        return found;
    }

    /**
     * The HTTP method of the current request.
     *
     * @return The method, or null outside a request.
     * @throws BaseException If the request's method is not an HTTP method.
     */
    public RequestMethod getMethod() throws BaseException
    {
        WebAppContext ctx = getWebAppContext();
        if (ctx == null || ctx.getRequest() == null)
        {
            return null;
        }
        try
        {
            // Lower-case methods are accepted: "get" becomes GET.
            return RequestMethod.valueOf(ctx.getRequest().getMethod().toUpperCase());
        }
        catch (IllegalArgumentException e)
        {
            // An unknown method becomes a checked BaseException carrying the method's name.
            throw new BaseException(ctx.getRequest().getMethod() + " is not an HTTP method", e);
        }
    }

    /**
     * A header of the current request.
     *
     * @param header The header.
     * @return Its value, or null.
     */
    public String getHeader(HttpHeader header)
    {
        WebAppContext ctx = getWebAppContext();
        return ctx == null || ctx.getRequest() == null ? null : ctx.getRequest().getHeader(header.getName());
    }

    public Module getSelectedModule()
    {
        return _selectedModule;
    }

    /**
     * Show a module's content in the center (and remember it as selected).
     *
     * @param module The module.
     */
    public void selectModule(Module module)
    {
        _selectedModule = module;
        // The module must not be null. A module that is not stateful is refreshed on every
        // selection.
        if (!module.isStateful())
        {
            module.refresh();
        }
        // An ungranted module is still recorded as selected, but the center content is left as it
        // was.
        if (module.isGranted())
        {
            // a submodule chosen from its parent's sub-menu shows selected in its parent's content
            Module parent = getParentModule(module);
            setCenterContent(parent != null && parent.isShowSubMenus() ? new ModuleWithSubmodulesContent(parent, module) : module.getContent());
        }
        // The selected module's id is sent to the client even when its content is not shown.
        setMisc("selectedModule", module.getId());
        if (_dock != null)
        {
            // Null clears the title and secondary content left by a previously selected module.
            _dock.setMisc("moduleTitle", module.shouldDisplayTitleInSecondLevelBanner() ? module.getTitle() : null);
            _dock.setMisc("secondaryContent", module.isSecondaryContentEnabled() ? Boolean.TRUE : null);
        }
    }

    /**
     * Select the module of a class.
     *
     * @param c The class.
     */
    public void open(Class<? extends Module> c)
    {
        Module module = getModule(c);
        if (module == null)
        {
            throw new IllegalArgumentException("No module " + c.getName() + " in " + getClass().getName());
        }
        selectModule(module);
    }

    // ------------------------------------------------------------------ layout

    @Override
    public void init()
    {
        // By default the content is built at init.
        login();
    }

    /**
     * Build the application's content (once the user may see it): the banner and the default
     * module.
     */
    public void login()
    {
        setContent(createContent());
    }

    @Override
    protected Component createContent()
    {
        // _dock must be set before setDefaultContent, since selecting a module puts its content in
        // the dock's center.
        _dock = new DockPanel();
        _dock.setFullSize();
        _topBanner = createTopBanner();
        // The banner's height depends on its style, taken from the style defaults.
        _dock.setNorth(_topBanner, getStyleDefaults().getTopBannerHeight(_topBanner.getBannerStyle()));
        setDefaultContent();
        return _dock;
    }

    public DockPanel getDock()
    {
        return _dock;
    }

    /**
     * The banner: title, module menu, user menu and help menu.
     *
     * @return The banner.
     */
    protected TopBanner createTopBanner()
    {
        return new TopBanner(getTitle(), TopBanner.Style.SHORT, createModulesMenuBar(getModules()), createUserMenuBar(), createHelpMenuBar());
    }

    /**
     * The menu of the given modules.
     *
     * @param modules The modules.
     * @return The menu bar.
     */
    protected MenuBar createModulesMenuBar(List<? extends Module> modules)
    {
        MenuBar bar = new MenuBar(Style.TOP_BANNER_MENU_BAR);
        for (Module module : modules)
        {
            // Hidden and ungranted modules get no menu entry.
            if (module.isVisible() && module.isGranted())
            {
                bar.add(module.getMenuComponent());
            }
        }
        return bar;
    }

    protected MenuBar createUserMenuBar()
    {
        List<Module> userModules = new ArrayList<Module>(getUserModules());
        if (getSettingsModule() != null)
        {
            // The settings module comes last in the user menu.
            userModules.add(getSettingsModule());
        }
        if (userModules.isEmpty())
        {
            // There is no user menu bar when there are no user modules. If none of them is visible
            // and granted, the bar is empty instead.
            return null;
        }
        MenuBar bar = new MenuBar(Style.TOP_BANNER_MENU_BAR);
        for (Module module : userModules)
        {
            if (module.isVisible() && module.isGranted())
            {
                bar.add(module.getMenuComponent());
            }
        }
        return bar;
    }

    /**
     * The help menu: the help module's entries (or its submodules'), a separator and "About".
     *
     * @return The help menu bar.
     */
    protected MenuBar createHelpMenuBar()
    {
        MenuBar bar = new MenuBar(Style.TOP_BANNER_MENU_BAR);
        bar.addStyle(Style.HELP_MENU_BAR);
        Menu helpMenu = new IconMenu(Style.HELP_MENU, UIMessages.HELP);
        Module helpModule = getHelpModule();
        if (helpModule != null)
        {
            // A help module with submodules contributes them instead of itself.
            if (helpModule.getSubmodules().isEmpty())
            {
                helpMenu.add(helpModule.createMenuComponent());
            }
            else
            {
                for (Module submodule : helpModule.getSubmodules())
                {
                    helpMenu.add(submodule.createMenuComponent());
                }
            }
            // The separator sets the help entries apart from About, which is always present.
            helpMenu.addSeparator();
        }
        helpMenu.add(createAboutMenuItem());
        bar.add(helpMenu);
        return bar;
    }

    private MenuComponent createAboutMenuItem()
    {
        MenuItem about = new MenuItem(UIMessages.ABOUT);
        about.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                Dialog dialog = new Dialog(UIMessages.ABOUT, 500, 250, true, Buttons.OK);
                VerticalPanel vp = new VerticalPanel();
                vp.add(new Label(getProductTitle()));
                if (getProductVersion() != null)
                {
                    vp.add(new Label(getProductVersion()));
                }
                if (getProductCopyright() != null)
                {
                    vp.add(new Label(getProductCopyright()));
                }
                dialog.setContent(vp);
                dialog.setVisible(true);
            }
        });
        return about;
    }

    /**
     * Show the module the URL asks for (fragment, then the path after the servlet), else the first
     * granted module.
     */
    protected void setDefaultContent()
    {
        // The order is the URL fragment, then the path after the servlet, then the first usable
        // module. E.g. "#orders" selects the module with id "orders" in any case.
        Module module = getModule(getFragment());
        if (module == null && getClientInfo() != null)
        {
            // Query and fragment are stripped, so ".../ctx/app/orders?x=1" looks up "orders".
            String path = com.ibm.tenx.ui.WebAppContext.getPathAfterServlet(getClientInfo().getURL(), true, true);
            module = getModule(path);
        }
        if (module == null)
        {
            for (Module m : getModules())
            {
                // Separators and menu-only modules cannot be the default.
                if (m.isVisible() && m.isGranted() && !(m instanceof SeparatorModule) && !(m instanceof MenuModule))
                {
                    module = m;
                    // Descends to the first submodule while the module shows sub-menus, so a
                    // parent with sub-menus opens on its first child.
                    while (module.hasSubmodules() && !module.getSubmodules().isEmpty() && module.isShowSubMenus())
                    {
                        module = module.getSubmodules().get(0);
                    }
                    break;
                }
            }
        }
        if (module != null)
        {
            selectModule(module);
        }
    }

    public void setCenterContent(Component content)
    {
        // Allowed only after createContent has built the dock.
        if (_dock == null)
        {
            throw new IllegalStateException("The application has no content yet");
        }
        _dock.setCenter(content);
    }

    public Component getCenterContent()
    {
        // Null before the content is built.
        return _dock == null ? null : _dock.getCenter();
    }

    // ------------------------------------------------------------------ settings

    /**
     * Whether times are shown in the server's time zone rather than the browser's.
     *
     * @param ignoreBrowserTimeZone Whether to ignore the browser's time zone.
     */
    public void setIgnoreBrowserTimeZone(boolean ignoreBrowserTimeZone)
    {
        _ignoreBrowserTimeZone = ignoreBrowserTimeZone;
    }

    /**
     * Where the browser goes when the session has expired.
     *
     * @param sessionTimeoutURL The URL.
     */
    public void setSessionTimeoutURL(String sessionTimeoutURL)
    {
        setMisc("sessionTimeoutURL", sessionTimeoutURL);
    }

    /**
     * Times are shown in the browser's time zone (from the offset the browser reported) unless
     * the application ignores it.
     */
    @Override
    public void updateContext()
    {
        super.updateContext();
        // Applies only when the client has reported its URL and the browser zone is not ignored.
        if (!_ignoreBrowserTimeZone && getClientInfo() != null && getClientInfo().getURL() != null)
        {
            // The reported offset is negated: a reported -120 gives 120 minutes, a zone 7,200,000
            // ms ahead of UTC.
            int offsetMinutes = -getClientInfo().getTimezoneOffset();
            // A fixed offset with no daylight rules, so times across a daylight change keep the
            // current offset.
            com.ibm.icu.util.TimeZone zone = new com.ibm.icu.util.SimpleTimeZone(offsetMinutes * 60 * 1000, "Browser");
            com.ibm.saas.core.Context.currentContext().setTimeZone(zone);
        }
    }
}
