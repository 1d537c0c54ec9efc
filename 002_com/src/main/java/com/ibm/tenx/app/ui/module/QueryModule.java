/*
 * Builds a tabbed module from items registered before its content is created: group markers and
 * query names, kept in _items in registration order. The queries themselves live in
 * _queriesByName. createContent walks _items, adding a disabled header tab per group and a
 * QueryTab per name. A QueryTab's content comes from createTable, which looks the query up again
 * by name and shows the default table of its entity type, limited by the query's where. Items
 * added after createContent has run get no tab.
 */
package com.ibm.tenx.app.ui.module;

import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.tab.Tab;
import com.ibm.tenx.ui.tab.TabPanel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A module offering saved queries, in groups: one tab per query, whose content is the table of
 * the entities the query finds (createTable).
 */
public abstract class QueryModule
    extends Module
{
    private static final long serialVersionUID = 1L;

    private final TabPanel.TabOrientation _orientation;
    /**
     * Mixes Group markers and String query names; their order is the order of the tabs.
     */
    private final List<Object> _items = new ArrayList<Object>();
    /**
     * Insertion-ordered. Adding an existing name replaces its query here, but _items gets the name
     * again, so both tabs show the later query.
     */
    private final Map<String, ObjectQuery<? extends Entity>> _queriesByName = new LinkedHashMap<String, ObjectQuery<? extends Entity>>();
    /**
     * -1 means unset; the tab panel's own width is then kept.
     */
    private int _initialSplitterPosition = -1;

    protected QueryModule(Object title)
    {
        // No identifier, tabs on the west side.
        this(title, null, TabPanel.TabOrientation.WEST);
    }

    protected QueryModule(Object title, Identifier identifier, TabPanel.TabOrientation orientation)
    {
        super(title, identifier);
        _orientation = orientation;
    }

    /**
     * Starts a group; the queries added next belong to it.
     */
    public void addGroup(Object title)
    {
        _items.add(new Group(title));
    }

    /**
     * Adds a query, known by its name.
     */
    public void addQuery(ObjectQuery<? extends Entity> query)
    {
        addQuery(query.getName(), query);
    }

    public void addQuery(String name, ObjectQuery<? extends Entity> query)
    {
        // A name is given only to an unnamed query. A named query keeps its own name but is still
        // stored under the name passed here.
        if (query.getName() == null)
        {
            query.setName(name);
        }
        _queriesByName.put(name, query);
        _items.add(name);
    }

    /**
     * Adds one query per value of the attribute (its constrained values, true and false, or the
     * entities of its type), titled "label: value".
     *
     * @param includeAll also a query without condition
     * @param includeNone also a query for no value
     * @param addGroup put the queries into a group titled by the attribute's label
     */
    @SuppressWarnings("unchecked")
    public void addQueries(Attribute attribute, boolean includeAll, boolean includeNone, boolean addGroup)
    {
        // Every query built here selects from the type declaring the attribute, not from the
        // attribute's value type.
        EntityDefinition entityDefn = attribute.getDeclaredBy();
        if (addGroup)
        {
            addGroup(attribute.getLabel());
        }
        if (includeAll)
        {
            ObjectQuery<Entity> all = (ObjectQuery<Entity>)entityDefn.select();
            all.setTitle(attribute.getLabel());
            addQuery(attribute.getName() + ":*", all);
        }

        // Maps each value to its display text, in insertion order. Only the first matching kind is
        // used: constrained values, then booleans, then entities. Any other attribute yields no
        // value queries.
        Map<Object, String> values = new LinkedHashMap<Object, String>();
        if (attribute.isConstrained())
        {
            for (ConstrainedValue value : attribute.getConstrainedValues())
            {
                values.put(value.getCode(), value.getDisplay());
            }
        }
        else if (attribute.isBoolean())
        {
            values.put(Boolean.TRUE, com.ibm.tenx.ui.UIMessages.YES.translate());
            values.put(Boolean.FALSE, com.ibm.tenx.ui.UIMessages.NO.translate());
        }
        else if (attribute.getType() instanceof EntityDefinition)
        {
            // Runs a select of every entity of the attribute's type and makes one query per entity
            // found.
            for (Entity entity : ((EntityDefinition)attribute.getType()).select().execute())
            {
                values.put(entity, entity.toDisplay());
            }
        }
        for (Map.Entry<Object, String> e : values.entrySet())
        {
            ObjectQuery<Entity> query = (ObjectQuery<Entity>)entityDefn.select();
            query.where(attribute.isEqualTo(e.getKey()));
            query.setTitle(attribute.getLabel() + ": " + e.getValue());
            // For example, an attribute named status with a value displayed as "Open" gets the
            // name "status:Open" and a title of its label plus ": Open". Two values with the same
            // display text end up under one map name, with the later query kept.
            addQuery(attribute.getName() + ":" + e.getValue(), query);
        }
        if (includeNone)
        {
            ObjectQuery<Entity> none = (ObjectQuery<Entity>)entityDefn.select();
            none.where(attribute.isNull());
            none.setTitle(attribute.getLabel() + ": " + com.ibm.tenx.app.AppMessages.NO_VALUE.translate());
            // Named with an empty suffix, e.g. "status:", so it does not clash with the "status:*"
            // query of includeAll.
            addQuery(attribute.getName() + ":", none);
        }
    }

    /**
     * The width of the list of queries (pixels).
     */
    public void setInitialSplitterPosition(int position)
    {
        _initialSplitterPosition = position;
    }

    public ObjectQuery<? extends Entity> getQuery(String name)
    {
        return _queriesByName.get(name);
    }

    /**
     * The table of a query: the default table of its entity type, showing what the query finds.
     */
    public EntityTable createTable(String name)
    {
        ObjectQuery<? extends Entity> query = _queriesByName.get(name);
        // Only the query's where and its title, if set, are carried onto the table.
        EntityTable table = (EntityTable)query.getFrom().createDefaultTable();
        table.setWhere(query.getWhere());
        if (query.getTitle() != null)
        {
            table.setTitle(query.getTitle());
        }
        return table;
    }

    @Override
    protected Component createContent()
    {
        TabPanel tabs = new TabPanel(_orientation);
        tabs.setFullSize();
        // The width is passed as the tab panel's "tabListWidth" setting only when it has been set
        // to zero or more.
        if (_initialSplitterPosition >= 0)
        {
            tabs.setMisc("tabListWidth", _initialSplitterPosition);
        }
        // Tracks the first query tab; group headers are disabled, so they are never chosen as the
        // initial selection.
        Tab first = null;
        for (Object item : _items)
        {
            if (item instanceof Group)
            {
                Tab header = new GroupTab(((Group)item).getTitle());
                header.setEnabled(false);
                tabs.add(header);
            }
            else
            {
                String name = (String)item;
                ObjectQuery<? extends Entity> query = _queriesByName.get(name);
                // The tab is titled by the query's title, or by its name when the title's string
                // form is null.
                Tab tab = new QueryTab(name, StringUtil.toString(query.getTitle()) == null ? name : query.getTitle());
                tabs.add(tab);
                if (first == null)
                {
                    first = tab;
                }
            }
        }
        if (first != null)
        {
            tabs.setSelectedTab(first);
        }
        return tabs;
    }

    /**
     * Marker for a group start in _items; serializable because it is held in the module's item
     * list.
     */
    private static final class Group
        implements java.io.Serializable
    {
        private static final long serialVersionUID = 1L;

        private final Object _title;

        private Group(Object title)
        {
            _title = title;
        }

        private Object getTitle()
        {
            return _title;
        }
    }

    /**
     * The title of a group of queries (not selectable).
     */
    private static final class GroupTab
        extends Tab
    {
        private static final long serialVersionUID = 1L;

        private GroupTab(Object title)
        {
            super(title);
            addStyle("GROUP");
        }

        @Override
        protected Component createContent()
        {
            return new Label(getTitle());
        }
    }

    /**
     * A query: its content is the query's table.
     */
    private final class QueryTab
        extends Tab
    {
        private static final long serialVersionUID = 1L;

        private final String _name;

        private QueryTab(String name, Object title)
        {
            super(title);
            _name = name;
        }

        @Override
        protected Component createContent()
        {
            // The table is built when the tab's content is created, through createTable with this
            // tab's query name.
            return createTable(_name);
        }
    }
}
