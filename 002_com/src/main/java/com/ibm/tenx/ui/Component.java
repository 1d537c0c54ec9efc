package com.ibm.tenx.ui;

import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.event.DragListener;
import com.ibm.tenx.ui.event.DropEvent;
import com.ibm.tenx.ui.event.DropListener;
import com.ibm.tenx.ui.event.EventListener;
import com.ibm.tenx.ui.event.SelectionEvent;
import com.ibm.tenx.ui.event.SelectionListener;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.gwt.shared.EventType;
import com.ibm.tenx.ui.gwt.shared.command.ComponentCommand;
import com.ibm.tenx.ui.gwt.shared.command.FocusCommand;
import com.ibm.tenx.ui.gwt.shared.event.ComponentAdd;
import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;
import com.ibm.tenx.ui.gwt.shared.event.ElementAdd;
import com.ibm.tenx.ui.gwt.shared.event.ElementPut;
import com.ibm.tenx.ui.gwt.shared.event.ElementRemove;
import com.ibm.tenx.ui.gwt.shared.property.Property;
import com.ibm.tenx.ui.gwt.shared.service.Data;
import com.ibm.tenx.ui.gwt.shared.service.DataRequest;
import com.ibm.tenx.ui.gwt.shared.service.ServiceException;
import com.ibm.tenx.ui.gwt.shared.value.ComponentValues;
import com.ibm.tenx.ui.gwt.shared.value.ListValue;
import com.ibm.tenx.ui.gwt.shared.value.StringValue;
import com.ibm.tenx.ui.gwt.shared.value.Value;
import com.ibm.tenx.ui.misc.Color;
import com.ibm.tenx.ui.misc.Cursor;
import com.ibm.tenx.ui.misc.Extent;
import com.ibm.tenx.ui.misc.Font;
import com.ibm.tenx.ui.misc.HorizontalAlignment;
import com.ibm.tenx.ui.misc.Overflow;
import com.ibm.tenx.ui.misc.Position;
import com.ibm.tenx.ui.misc.VerticalAlignment;
import com.ibm.tenx.ui.misc.Whitespace;
import com.ibm.tenx.ui.page.Page;
import com.ibm.tenx.ui.util.ValueUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of every server-side UI component.
 *
 * A component keeps its state as property values (see {@link Property}); {@link #toValues()} writes
 * them, with those of its child components, into the ComponentValues the browser renders. Once the
 * browser shows a component (it is "managed"), every change made while the page tracks changes
 * (during fireEvent, file uploads and tasks) is recorded and handed out by {@link #getUpdates()},
 * which the page collects into the answer of fireEvent. The browser's own changes come back through
 * {@link #applyClientUpdate(ComponentUpdate)}, and its events through {@link #fireEvent(ComponentEvent)},
 * which calls the listeners registered with {@link #addListener(EventType, EventListener)}.
 *
 * Child components are the component-valued properties: a Component, or a list or map holding
 * components (COMPONENTS for panels, CONTENT for windows, NORTH/CENTER/... for dock panels).
 */
public abstract class Component implements Serializable
{
    private static final Logger s_log = LogManager.getLogger(Component.class);

    /**
     * The counter is shared by all threads, so generated ids are unique within the JVM. An id
     * given through setId is not checked against others.
     */
    private static final AtomicLong s_nextId = new AtomicLong();

    /**
     * Properties that the browser may not change through client updates: they are decided by the
     * server alone.
     */
    private static final Set<Property> s_serverOnlyProperties = EnumSet.of(Property.COMPONENT_ID, Property.COMPONENT_TYPE,
        Property.COMPONENTS, Property.COMMANDS, Property.SERIAL_NUMBER, Property.ENABLED, Property.VISIBLE, Property.READ_ONLY,
        Property.EDITABLE, Property.REQUIRED, Property.ITEMS, Property.URL, Property.HTML, Property.ATTRIBUTES, Property.STYLES,
        Property.INLINE_STYLE, Property.SELECTABLE, Property.MULTIPLE_SELECT, Property.CONTENT, Property.BUTTONS);

    /**
     * ARIA attributes a component can carry for assistive technology.
     */
    public enum AriaAttribute
    {
        LABEL("aria-label"),
        LABELLEDBY("aria-labelledby"),
        DESCRIBEDBY("aria-describedby"),
        HIDDEN("aria-hidden"),
        /**
         * ROLE maps to the plain "role" attribute, not to an "aria-" one.
         */
        ROLE("role");

        private String _name;

        private AriaAttribute(String name)
        {
            _name = name;
        }

        public String getName()
        {
            return _name;
        }
    }

    /**
     * ARIA roles a component can take.
     */
    public enum AriaRole
    {
        PRESENTATION,
        BUTTON,
        DIALOG,
        GRID,
        LINK,
        MENU,
        MENUITEM,
        NAVIGATION,
        REGION,
        TAB,
        TABLIST,
        TABPANEL,
        TREE;

        public String getName()
        {
            // For example, MENUITEM becomes "menuitem".
            return name().toLowerCase();
        }
    }

    private String _id;
    /** The parent (subclasses may set it directly, as setParent does). */
    protected Component _parent;
    /**
     * Insertion order is kept, and it is the order in which getComponents, removeChild and
     * toValues visit properties.
     */
    private Map<Property, Object> _properties = new LinkedHashMap<Property, Object>();
    private Map<EventType, List<EventListener>> _listeners;
    private List<PropertyListener> _propertyListeners;
    /**
     * This list holds ComponentUpdates, PendingProperties, PendingAdds, PendingElementAdds and
     * PendingPuts in the order they were recorded; toUpdate turns each into an update.
     */
    private List<Object> _pendingUpdates;
    private List<ComponentCommand> _commands;
    private boolean _managed;
    private boolean _requiresScrollPanel;

    protected Component()
    {
        // The first component created gets "c1", the next "c2", and so on.
        _id = "c" + s_nextId.incrementAndGet();
    }

    // ------------------------------------------------------------------ identity and tree

    public String getId()
    {
        return _id;
    }

    public void setId(String id)
    {
        _id = id;
    }

    /**
     * The type the browser renders this component as.
     *
     * @return The component type.
     */
    protected ComponentType getType()
    {
        return ComponentType.PANEL;
    }

    public Component getParent()
    {
        return _parent;
    }

    public void setParent(Component parent)
    {
        _parent = parent;
    }

    /**
     * The page this component is on: its nearest Page ancestor, or, for a component not (yet) on a
     * page, the current page.
     *
     * @return The page, or null.
     */
    public Page getPage()
    {
        Component c = this;
        while (c != null)
        {
            if (c instanceof Page)
            {
                return (Page)c;
            }
            c = c.getParent();
        }
        // The current page is used only when no ancestor is a Page, so a component on a page
        // always finds its own page.
        return Page.currentPage();
    }

    /**
     * The nearest component above this one that is of the given class, or null.
     *
     * @param type The class.
     * @return The component.
     */
    protected <T> T getAncestor(Class<T> type)
    {
        for (Component c = getParent(); c != null; c = c.getParent())
        {
            if (type.isInstance(c))
            {
                return type.cast(c);
            }
        }
        return null;
    }

    /**
     * Whether this component is inside the given one (or is it).
     *
     * @param ancestor A component.
     * @return true if ancestor is this component or one of its ancestors.
     */
    public boolean isDescendantOf(Component ancestor)
    {
        for (Component c = this; c != null; c = c.getParent())
        {
            if (c == ancestor)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The direct child components, in property order.
     *
     * @return The children (never null).
     */
    public List<Component> getComponents()
    {
        return getComponents(false);
    }

    /**
     * The child components; with recursive, all descendants (depth first).
     *
     * @param recursive Whether to include descendants.
     * @return The components (never null).
     */
    public List<Component> getComponents(boolean recursive)
    {
        List<Component> components = new ArrayList<Component>();
        for (Object value : new ArrayList<Object>(_properties.values()))
        {
            collectComponents(value, components, recursive);
        }
        return components;
    }

    /**
     * Lists and maps nested inside lists or maps are searched too. Each component is followed
     * directly by its own descendants (pre-order). Values that are not components are skipped.
     */
    private static void collectComponents(Object value, List<Component> components, boolean recursive)
    {
        if (value instanceof Component)
        {
            Component c = (Component)value;
            components.add(c);
            if (recursive)
            {
                components.addAll(c.getComponents(true));
            }
        }
        else if (value instanceof Collection)
        {
            for (Object o : new ArrayList<Object>((Collection<?>)value))
            {
                collectComponents(o, components, recursive);
            }
        }
        else if (value instanceof Map)
        {
            for (Object o : new ArrayList<Object>(((Map<?, ?>)value).values()))
            {
                collectComponents(o, components, recursive);
            }
        }
    }

    /**
     * Find this component or a descendant by id.
     *
     * @param id A component id.
     * @return The component, or null.
     */
    public Component getComponent(String id)
    {
        if (Objects.equals(getId(), id))
        {
            return this;
        }
        // This component is checked first, then its descendants depth first. With duplicate ids,
        // the first one in that order wins. Each call builds the full list of descendants.
        for (Component c : getComponents(true))
        {
            if (Objects.equals(c.getId(), id))
            {
                return c;
            }
        }
        return null;
    }

    /**
     * Take this component out of its parent (from whatever property holds it).
     */
    public void removeFromParent()
    {
        Component parent = getParent();
        if (parent != null)
        {
            parent.removeChild(this);
        }
    }

    /**
     * Remove a child component from the property that holds it.
     *
     * @param child The child.
     * @return Whether the child was found.
     */
    protected boolean removeChild(Component child)
    {
        // The first property holding the child, in property order, is the only one changed, even
        // if the child appears in more than one.
        for (Map.Entry<Property, Object> e : new ArrayList<Map.Entry<Property, Object>>(_properties.entrySet()))
        {
            Object value = e.getValue();
            if (value == child)
            {
                set(e.getKey(), null);
                return true;
            }
            else if (value instanceof List && ((List<?>)value).contains(child))
            {
                removeElement(e.getKey(), child);
                return true;
            }
            else if (value instanceof Map && ((Map<?, ?>)value).containsValue(child))
            {
                for (Map.Entry<?, ?> entry : new ArrayList<Map.Entry<?, ?>>(((Map<?, ?>)value).entrySet()))
                {
                    if (entry.getValue() == child)
                    {
                        // The key is passed as a String because removeElement looks up map keys
                        // through String.valueOf.
                        removeElement(e.getKey(), String.valueOf(entry.getKey()));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ properties

    /**
     * Set a property and, if this component is managed, send the change to the browser.
     *
     * @param property The property.
     * @param value The new value (null removes it).
     */
    public void set(Property property, Object value)
    {
        set(property, value, true);
    }

    /**
     * Set a property.
     *
     * @param property The property.
     * @param value The new value (null removes it).
     * @param sendUpdate Whether the browser should be told (if this component is managed).
     */
    public void set(Property property, Object value, boolean sendUpdate)
    {
        Object old = _properties.get(property);
        // Setting the very same object is never a change. A different collection or map always
        // counts as a change, even if it equals the old one; other values are compared with
        // equals.
        if (old == value || (value != null && !(value instanceof Collection) && !(value instanceof Map) && value.equals(old)))
        {
            return;
        }
        // The old value is released before the new one is adopted. For example, replacing child A
        // by child B leaves A with no parent and unmanaged, and gives B this component as parent.
        release(old);
        if (value == null)
        {
            _properties.remove(property);
        }
        else
        {
            // If the new value is a component held by another parent, adopt first takes it out of
            // that parent.
            adopt(value);
            _properties.put(property, value);
        }
        // With sendUpdate false, only the recording for the browser is skipped; property listeners
        // are still told.
        if (sendUpdate)
        {
            recordPropertyChange(property);
        }
        firePropertyChanged(property, old, value);
    }

    public Object get(Property property)
    {
        return _properties.get(property);
    }

    public boolean has(Property property)
    {
        return _properties.containsKey(property);
    }

    public String getString(Property property)
    {
        Object value = _properties.get(property);
        if (value == null)
        {
            return null;
        }
        // A Message is translated on every call, not once when it is stored.
        if (value instanceof com.ibm.saas.core.i18n.Message)
        {
            return ((com.ibm.saas.core.i18n.Message)value).translate();
        }
        return value.toString();
    }

    public boolean getBoolean(Property property)
    {
        return getBoolean(property, false);
    }

    /**
     * A String is parsed, so "TRUE" gives true and any other text gives false, not the default.
     * The default applies only when the value is absent or of another type.
     */
    public boolean getBoolean(Property property, boolean defaultValue)
    {
        Object value = _properties.get(property);
        if (value instanceof Boolean)
        {
            return (Boolean)value;
        }
        if (value instanceof String)
        {
            return Boolean.parseBoolean((String)value);
        }
        return defaultValue;
    }

    /**
     * Numbers are truncated by intValue, so 2.9 gives 2. Text that does not parse gives the
     * default.
     */
    public int getInt(Property property, int defaultValue)
    {
        Object value = _properties.get(property);
        if (value instanceof Number)
        {
            return ((Number)value).intValue();
        }
        if (value instanceof String)
        {
            try
            {
                return Integer.parseInt((String)value);
            }
            catch (NumberFormatException e)
            {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * The list held by a list property (a copy; empty if the property is not set).
     *
     * @param property The property.
     * @return The elements.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(Property property)
    {
        Object value = _properties.get(property);
        if (value instanceof Collection)
        {
            return new ArrayList<T>((Collection<T>)value);
        }
        return new ArrayList<T>();
    }

    /**
     * A collection that is not a List, such as a Set, is replaced by an ArrayList copy stored
     * under the property. The list returned is live, so editing it changes the property without
     * recording anything.
     */
    @SuppressWarnings("unchecked")
    private List<Object> getOrCreateList(Property property)
    {
        Object value = _properties.get(property);
        if (!(value instanceof List))
        {
            List<Object> list = new ArrayList<Object>();
            if (value instanceof Collection)
            {
                list.addAll((Collection<Object>)value);
            }
            _properties.put(property, list);
            return list;
        }
        return (List<Object>)value;
    }

    /**
     * Any value under the property that is not a map is replaced by a new, empty map.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> getOrCreateMap(Property property)
    {
        Object value = _properties.get(property);
        if (!(value instanceof Map))
        {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            _properties.put(property, map);
            return map;
        }
        return (Map<String, Object>)value;
    }

    /**
     * Append an element (a value or a component) to a list property.
     *
     * @param property The property.
     * @param element The element.
     */
    public void addElement(Property property, Object element)
    {
        addElement(property, -1, element);
    }

    /**
     * Insert an element into a list property.
     *
     * @param property The property.
     * @param index The position (-1 or past the end appends).
     * @param element The element.
     */
    public void addElement(Property property, int index, Object element)
    {
        List<Object> list = getOrCreateList(property);
        // For example, with 3 elements, an index of -1 or 5 appends at position 3.
        if (index < 0 || index > list.size())
        {
            index = list.size();
        }
        // Adopting first means a component moved here is taken out of its old parent before it is
        // added.
        adopt(element);
        list.add(index, element);
        // A component is sent whole, with its state as it is when the updates are built; other
        // elements are sent as plain values.
        if (element instanceof Component)
        {
            record(new PendingAdd(property, index, (Component)element));
        }
        else
        {
            record(new PendingElementAdd(property, index, element));
        }
        // Listeners get null as the old value and the live list as the new one.
        firePropertyChanged(property, null, list);
    }

    /**
     * Remove an element from a list property (or, given a key, from a map property).
     *
     * @param property The property.
     * @param element The element, or the key of a map property.
     */
    public void removeElement(Property property, Object element)
    {
        removeElement(property, element, true);
    }

    /**
     * Remove an element from a list property (or, given a key, from a map property).
     *
     * @param property The property.
     * @param element The element, or the key of a map property.
     * @param sendUpdate Whether the browser should be told.
     */
    public void removeElement(Property property, Object element, boolean sendUpdate)
    {
        Object value = _properties.get(property);
        if (value instanceof List)
        {
            List<?> list = (List<?>)value;
            // Only the first element equal to the given one is removed.
            int index = list.indexOf(element);
            if (index == -1)
            {
                return;
            }
            list.remove(index);
            release(element);
            if (sendUpdate)
            {
                if (element instanceof Component)
                {
                    // A component is removed in the browser by its id. Any other element is
                    // removed by the index it had before the removal.
                    record(new ElementRemove(getId(), property, ((Component)element).getId()));
                }
                else
                {
                    record(new ElementRemove(getId(), property, index));
                }
            }
            firePropertyChanged(property, element, null);
        }
        else if (value instanceof Map)
        {
            // Map keys are compared as strings, so the key 5 and the key "5" reach the same entry.
            String key = String.valueOf(element);
            Map<?, ?> map = (Map<?, ?>)value;
            if (!map.containsKey(key))
            {
                return;
            }
            Object removed = map.remove(key);
            release(removed);
            if (sendUpdate)
            {
                record(new ElementRemove(getId(), property, key));
            }
            firePropertyChanged(property, removed, null);
        }
    }

    /**
     * Put an element into a map property under a key.
     *
     * @param property The property.
     * @param key The key.
     * @param element The element (null removes the key).
     */
    public void putElement(Property property, String key, Object element)
    {
        putElement(property, key, element, true, true);
    }

    /**
     * Put an element into a map property under a key.
     *
     * @param property The property.
     * @param key The key.
     * @param element The element (null removes the key).
     * @param sendUpdate Whether the browser should be told.
     * @param notifyListeners Whether the property listeners should be told.
     */
    public void putElement(Property property, String key, Object element, boolean sendUpdate, boolean notifyListeners)
    {
        // A null element removes the key. An equal element already under the key changes nothing
        // and is neither recorded nor reported to listeners.
        if (element == null)
        {
            removeElement(property, key, sendUpdate);
            return;
        }
        Map<String, Object> map = getOrCreateMap(property);
        Object old = map.get(key);
        if (Objects.equals(old, element))
        {
            return;
        }
        release(old);
        adopt(element);
        map.put(key, element);
        if (sendUpdate)
        {
            // The element is turned into a value only when the updates are built, so changes made
            // to it before then go along too.
            record(new PendingPut(property, key, element));
        }
        if (notifyListeners)
        {
            firePropertyChanged(property, old, element);
        }
    }

    /**
     * The element of a map property under a key.
     *
     * @param property The property.
     * @param key The key.
     * @return The element, or null.
     */
    public Object getElement(Property property, String key)
    {
        Object value = _properties.get(property);
        if (value instanceof Map)
        {
            return ((Map<?, ?>)value).get(key);
        }
        return null;
    }

    /**
     * Empty a list or map property.
     *
     * @param property The property.
     */
    public void removeAll(Property property)
    {
        // The property is emptied but stays set. A collection becomes a new empty ArrayList (a Set
        // becomes a list), and a map becomes a new empty map. The browser is sent the whole
        // property again, not one removal per element, and listeners get the old contents as the
        // old value.
        Object value = _properties.get(property);
        if (value == null)
        {
            return;
        }
        if (value instanceof Collection)
        {
            for (Object o : (Collection<?>)value)
            {
                release(o);
            }
            _properties.put(property, new ArrayList<Object>());
        }
        else if (value instanceof Map)
        {
            for (Object o : ((Map<?, ?>)value).values())
            {
                release(o);
            }
            _properties.put(property, new LinkedHashMap<String, Object>());
        }
        else
        {
            release(value);
            _properties.remove(property);
        }
        recordPropertyChange(property);
        firePropertyChanged(property, value, null);
    }

    /**
     * Only components get a parent; other values are stored as they are.
     */
    private void adopt(Object value)
    {
        if (value instanceof Component)
        {
            Component child = (Component)value;
            if (child.getParent() != null && child.getParent() != this)
            {
                child.removeFromParent();
            }
            child.setParent(this);
        }
    }

    private void release(Object value)
    {
        // A child is released only while this component is still its parent, so a child that has
        // already moved elsewhere keeps its new parent and managed state.
        if (value instanceof Component && ((Component)value).getParent() == this)
        {
            Component child = (Component)value;
            child.setParent(null);
            // Unmanaging the child also drops its own pending updates and those of its
            // descendants.
            child.setManaged(false);
        }
    }

    // ------------------------------------------------------------------ listeners and events

    public void addListener(EventType type, EventListener listener)
    {
        // A null listener is ignored, and a listener equal to one already registered is not added
        // twice. Listeners are called in the order they were registered.
        if (listener == null)
        {
            return;
        }
        if (_listeners == null)
        {
            _listeners = new LinkedHashMap<EventType, List<EventListener>>();
        }
        List<EventListener> listeners = _listeners.get(type);
        if (listeners == null)
        {
            listeners = new ArrayList<EventListener>();
            _listeners.put(type, listeners);
        }
        if (!listeners.contains(listener))
        {
            listeners.add(listener);
        }
    }

    public void removeListener(EventType type, EventListener listener)
    {
        if (_listeners != null && _listeners.get(type) != null)
        {
            _listeners.get(type).remove(listener);
        }
    }

    /**
     * The listeners registered for an event type (a copy, so listeners may remove themselves).
     *
     * @param type The event type.
     * @return The listeners (never null).
     */
    public List<EventListener> getListeners(EventType type)
    {
        // With no listeners, this returns a shared empty list that cannot be changed.
        if (_listeners == null || _listeners.get(type) == null)
        {
            return Collections.emptyList();
        }
        return new ArrayList<EventListener>(_listeners.get(type));
    }

    public boolean hasListeners(EventType type)
    {
        return !getListeners(type).isEmpty();
    }

    public void addPropertyListener(PropertyListener listener)
    {
        if (_propertyListeners == null)
        {
            _propertyListeners = new ArrayList<PropertyListener>();
        }
        if (!_propertyListeners.contains(listener))
        {
            _propertyListeners.add(listener);
        }
    }

    protected void firePropertyChanged(Property property, Object oldValue, Object newValue)
    {
        if (_propertyListeners != null && !_propertyListeners.isEmpty())
        {
            PropertyEvent e = new PropertyEvent(this, property, oldValue, newValue);
            for (PropertyListener l : new ArrayList<PropertyListener>(_propertyListeners))
            {
                l.onPropertyChanged(e);
            }
        }
    }

    public void addActionListener(ActionListener listener)
    {
        addListener(EventType.ACTION_PERFORMED, listener);
    }

    public void removeActionListener(ActionListener listener)
    {
        removeListener(EventType.ACTION_PERFORMED, listener);
    }

    /**
     * Dispatch an event from the browser to this component's listeners.
     *
     * @param e The event.
     */
    public void fireEvent(ComponentEvent e)
    {
        switch (e.getType())
        {
            case ACTION_PERFORMED:
                fireActionPerformed();
                break;
            case VALUE_CHANGED:
                fireValueChanged();
                break;
            case SELECTION_CHANGED:
                fireSelectionChanged();
                break;
            case FOCUS_GAINED:
                fireFocusGained();
                break;
            case FOCUS_LOST:
                fireFocusLost();
                break;
            case COMPONENT_DROPPED:
            {
                // The event data is the id of the dragged component, looked up on this page. The
                // dragged component is null when there is no page, the data is not a string or no
                // component has that id.
                Page page = getPage();
                Value data = e.getEventData();
                Component dragged = page != null && data instanceof StringValue ? page.getComponent(((StringValue)data).get()) : null;
                fireComponentDropped(dragged);
                break;
            }
            case DRAG_STARTED:
                for (EventListener l : getListeners(EventType.DRAG_STARTED))
                {
                    ((DragListener)l).onDragStarted(this);
                }
                break;
            case DRAG_STOPPED:
                for (EventListener l : getListeners(EventType.DRAG_STOPPED))
                {
                    ((DragListener)l).onDragStopped(this);
                }
                break;
            default:
                // Event types without a case here are logged at debug level and dropped.
                s_log.debug("unhandled event " + e + " on " + this);
                break;
        }
    }

    public void fireActionPerformed()
    {
        ActionEvent e = new ActionEvent(this);
        for (EventListener l : getListeners(EventType.ACTION_PERFORMED))
        {
            ((ActionListener)l).onActionPerformed(e);
        }
    }

    public void fireValueChanged()
    {
        ValueEvent e = new ValueEvent(this, getEventValue());
        for (EventListener l : getListeners(EventType.VALUE_CHANGED))
        {
            ((ValueListener)l).onValueChanged(e);
        }
    }

    /**
     * The value a ValueEvent of this component carries (the VALUE property unless overridden).
     *
     * @return The value.
     */
    protected Object getEventValue()
    {
        return get(Property.VALUE);
    }

    public void fireSelectionChanged()
    {
        SelectionEvent e = new SelectionEvent(this);
        for (EventListener l : getListeners(EventType.SELECTION_CHANGED))
        {
            ((SelectionListener)l).onSelectionChanged(e);
        }
    }

    /**
     * These focus hooks do nothing here; subclasses override them to react.
     */
    public void fireFocusGained()
    {
    }

    public void fireFocusLost()
    {
    }

    public void addDropListener(DropListener listener)
    {
        // Registering a drop listener marks the component as droppable in the browser.
        addListener(EventType.COMPONENT_DROPPED, listener);
        set(Property.DROPPABLE, true);
    }

    /**
     * A drop on this component (e.g. a tree's node) is told to the listeners of the nearest
     * component, from this one up, that has any; the event names this component as dropped upon.
     */
    protected void fireComponentDropped(Component dragged)
    {
        DropEvent e = new DropEvent(this, dragged);
        Component listening = this;
        // The walk goes up to the first component with drop listeners, or to the root. If the root
        // has none either, nobody is told. For example, a drop on a tree node reaches the tree's
        // listeners.
        while (listening.getParent() != null && !listening.hasListeners(EventType.COMPONENT_DROPPED))
        {
            listening = listening.getParent();
        }
        for (EventListener l : listening.getListeners(EventType.COMPONENT_DROPPED))
        {
            ((DropListener)l).onComponentDropped(e);
        }
    }

    /**
     * Apply the changes the browser made to this component (a client update). Properties the server
     * alone decides are ignored.
     *
     * @param update The client update.
     */
    public void applyClientUpdate(ComponentUpdate update)
    {
        for (Map.Entry<Property, Value> e : update.getValues().entrySet())
        {
            Property property = e.getKey();
            if (s_serverOnlyProperties.contains(property))
            {
                // COMPONENT_ID is dropped without a warning; the other server-only properties are
                // logged.
                if (property != Property.COMPONENT_ID)
                {
                    s_log.warn("ignoring client update of " + property + " on " + this);
                }
                continue;
            }
            setFromClient(property, e.getValue());
        }
    }

    /**
     * Take one property value from the browser. The value is stored without being echoed back.
     * Components whose values are not plain (dates, typed items, ...) override this to convert.
     *
     * @param property The property.
     * @param value The value the browser sent.
     */
    protected void setFromClient(Property property, Value value)
    {
        set(property, ValueUtil.fromValue(value), false);
    }

    /**
     * Data for the browser (getData): components that serve rows (tables, trees, charts) override
     * this.
     *
     * @param request The request.
     * @return The data.
     * @throws ServiceException If the component serves no data.
     */
    public Data getData(DataRequest request) throws ServiceException
    {
        // Only components that serve data override this; for all others a request for data is an
        // error.
        throw new ServiceException("getData", getClass().getName() + " does not serve data", ServiceException.TYPE_SYSTEM_ERROR, true);
    }

    // ------------------------------------------------------------------ updates for the browser

    /**
     * Whether the browser shows this component (so changes must be sent as updates).
     *
     * @return Whether this component is managed.
     */
    public boolean isManaged()
    {
        return _managed;
    }

    /**
     * Mark this component and its descendants as shown (or no longer shown) by the browser.
     *
     * @param managed Whether the browser shows the component.
     */
    public void setManaged(boolean managed)
    {
        // Each direct child recurses into its own children, so the whole subtree changes together.
        // Unmanaging drops pending updates but keeps queued commands. Managing records nothing.
        _managed = managed;
        if (!managed && _pendingUpdates != null)
        {
            _pendingUpdates.clear();
        }
        for (Component c : getComponents(false))
        {
            c.setManaged(managed);
        }
    }

    private boolean shouldRecord()
    {
        // Changes are recorded only while both hold; changes made outside change tracking, or
        // before the component is managed, are not recorded.
        return _managed && Page.isTrackingChanges();
    }

    private void record(Object pending)
    {
        if (!shouldRecord())
        {
            return;
        }
        if (_pendingUpdates == null)
        {
            _pendingUpdates = new ArrayList<Object>();
        }
        _pendingUpdates.add(pending);
    }

    private void recordPropertyChange(Property property)
    {
        if (!shouldRecord())
        {
            return;
        }
        if (_pendingUpdates == null)
        {
            _pendingUpdates = new ArrayList<Object>();
        }
        // Consecutive property changes are merged into one entry, while an add, put or removal in
        // between starts a new one, so the browser gets them in order. For example, setting WIDTH,
        // then HEIGHT, then adding an element, then setting WIDTH again gives three entries:
        // {WIDTH, HEIGHT}, the add, and {WIDTH}.
        Object last = _pendingUpdates.isEmpty() ? null : _pendingUpdates.get(_pendingUpdates.size() - 1);
        if (last instanceof PendingProperties)
        {
            ((PendingProperties)last).add(property);
        }
        else
        {
            PendingProperties pending = new PendingProperties();
            pending.add(property);
            _pendingUpdates.add(pending);
        }
    }

    /**
     * Add an update for the browser (sent with the next response if this component is managed).
     *
     * @param update The update.
     */
    public void addUpdate(ComponentUpdate update)
    {
        record(update);
    }

    /**
     * The updates recorded since the last call, followed by the queued commands; both are cleared.
     *
     * @return The updates, or null if there are none.
     */
    public List<ComponentUpdate> getUpdates()
    {
        List<ComponentUpdate> updates = null;
        if (_pendingUpdates != null && !_pendingUpdates.isEmpty())
        {
            updates = new ArrayList<ComponentUpdate>();
            for (Object pending : _pendingUpdates)
            {
                // Property values are read now, not when they were set, so several sets of one
                // property send only its latest value.
                updates.add(toUpdate(pending));
            }
            _pendingUpdates.clear();
        }
        // Commands go out here only while the component is managed. Otherwise they stay queued
        // until toValues sends them under COMMANDS.
        if (_managed && _commands != null && !_commands.isEmpty())
        {
            if (updates == null)
            {
                updates = new ArrayList<ComponentUpdate>();
            }
            updates.addAll(_commands);
            _commands.clear();
        }
        return updates;
    }

    private ComponentUpdate toUpdate(Object pending)
    {
        if (pending instanceof ComponentUpdate)
        {
            return (ComponentUpdate)pending;
        }
        if (pending instanceof PendingProperties)
        {
            ComponentUpdate update = new ComponentUpdate(getId());
            for (Property p : ((PendingProperties)pending).properties)
            {
                update.set(p, toValue(p));
            }
            return update;
        }
        if (pending instanceof PendingAdd)
        {
            PendingAdd add = (PendingAdd)pending;
            // The added component's full state is built now. Its toValues call also clears that
            // component's queued commands and pending updates.
            return new ComponentAdd(getId(), add.property, add.index, add.component.toValues());
        }
        if (pending instanceof PendingElementAdd)
        {
            PendingElementAdd add = (PendingElementAdd)pending;
            return new ElementAdd(getId(), add.property, add.index, ValueUtil.toValue(add.element));
        }
        // Only the five kinds listed in the field comment are ever recorded, so anything left over
        // here is a PendingPut.
        PendingPut put = (PendingPut)pending;
        return new ElementPut(getId(), put.property, put.key, ValueUtil.toValue(put.element));
    }

    /**
     * Queue a command for the browser.
     *
     * @param cmd The command.
     */
    public void queue(ComponentCommand cmd)
    {
        if (_commands == null)
        {
            _commands = new ArrayList<ComponentCommand>();
        }
        // A command with no id of its own is aimed at this component.
        if (cmd.getId() == null)
        {
            cmd.setId(getId());
        }
        _commands.add(cmd);
    }

    /**
     * The queued commands.
     *
     * @return The commands (a copy; never null).
     */
    public List<ComponentCommand> getCommands()
    {
        return _commands == null ? new ArrayList<ComponentCommand>() : new ArrayList<ComponentCommand>(_commands);
    }

    public void drainCommands()
    {
        if (_commands != null)
        {
            _commands.clear();
        }
    }

    public void drainCommands(Class<? extends ComponentCommand> type)
    {
        if (_commands != null)
        {
            _commands.removeIf(type::isInstance);
        }
    }

    /**
     * The value of one property as the browser gets it.
     *
     * @param property The property.
     * @return The value.
     */
    protected Value toValue(Property property)
    {
        return ValueUtil.toValue(_properties.get(property));
    }

    /**
     * The full state of this component and its children for the browser; queued commands go along
     * (under COMMANDS) and are cleared.
     *
     * @return The values.
     */
    public ComponentValues toValues()
    {
        ComponentValues values = new ComponentValues(getId(), getType());
        for (Property property : new ArrayList<Property>(_properties.keySet()))
        {
            values.set(property, toValue(property));
        }
        if (_commands != null && !_commands.isEmpty())
        {
            ListValue commands = new ListValue();
            for (ComponentCommand cmd : _commands)
            {
                commands.add(cmd);
            }
            values.set(Property.COMMANDS, commands);
            // Once the full state goes out, the queued commands travel with it and the pending
            // updates are covered by it. Both are cleared so that getUpdates does not send them a
            // second time.
            _commands.clear();
        }
        if (_pendingUpdates != null)
        {
            _pendingUpdates.clear();
        }
        return values;
    }

    // ------------------------------------------------------------------ common appearance

    public void setVisible(boolean visible)
    {
        set(Property.VISIBLE, visible ? null : Boolean.FALSE);
    }

    /**
     * Visible and enabled are stored only when false, so an absent property means true, and both
     * getters default to true.
     */
    public boolean isVisible()
    {
        return getBoolean(Property.VISIBLE, true);
    }

    public void setEnabled(boolean enabled)
    {
        set(Property.ENABLED, enabled ? null : Boolean.FALSE);
    }

    public boolean isEnabled()
    {
        return getBoolean(Property.ENABLED, true);
    }

    public void setTooltip(Object tooltip)
    {
        set(Property.TOOLTIP, tooltip);
    }

    public Object getTooltip()
    {
        return get(Property.TOOLTIP);
    }

    public void addStyle(Style style)
    {
        addStyle(style == null ? null : style.getName());
    }

    public void addStyle(String style)
    {
        // A null style is ignored, and a style already present is not added twice.
        if (style != null && !hasStyle(style))
        {
            addElement(Property.STYLES, style);
        }
    }

    public void removeStyle(Style style)
    {
        removeStyle(style == null ? null : style.getName());
    }

    public void removeStyle(String style)
    {
        if (style != null)
        {
            removeElement(Property.STYLES, style);
        }
    }

    /**
     * Replace all styles by one.
     *
     * @param style The style (null clears the styles).
     */
    public void setStyle(Style style)
    {
        setStyle(style == null ? null : style.getName());
    }

    public void setStyle(String style)
    {
        // The new list is always a different instance, so the styles are sent again even when they
        // are unchanged.
        List<Object> styles = new ArrayList<Object>();
        if (style != null)
        {
            styles.add(style);
        }
        set(Property.STYLES, styles);
    }

    public boolean hasStyle(Style style)
    {
        return style != null && hasStyle(style.getName());
    }

    public boolean hasStyle(String style)
    {
        return getList(Property.STYLES).contains(style);
    }

    /**
     * The styles as one blank-separated string.
     *
     * @return The styles.
     */
    public String getStyle()
    {
        // For example, the styles "a" and "b" give "a b", and no styles give "".
        return String.join(" ", getStyles());
    }

    public List<String> getStyles()
    {
        return getList(Property.STYLES);
    }

    public void setStyle(InlineStyle style)
    {
        setInlineStyle(style);
    }

    public void setInlineStyle(InlineStyle style)
    {
        set(Property.INLINE_STYLE, style);
    }

    public void setWidth(int width)
    {
        setWidth(new Extent(width));
    }

    public void setWidth(Extent width)
    {
        set(Property.WIDTH, width);
    }

    public Extent getWidth()
    {
        return Extent.valueOf(get(Property.WIDTH));
    }

    public void setHeight(int height)
    {
        setHeight(new Extent(height));
    }

    public void setHeight(Extent height)
    {
        set(Property.HEIGHT, height);
    }

    public Extent getHeight()
    {
        return Extent.valueOf(get(Property.HEIGHT));
    }

    public void setSize(Extent width, Extent height)
    {
        setWidth(width);
        setHeight(height);
    }

    public void setFullWidth()
    {
        setWidth(Extent.FULL);
    }

    public void setFullHeight()
    {
        setHeight(Extent.FULL);
    }

    public void setFullSize()
    {
        setFullWidth();
        setFullHeight();
    }

    public void setMinWidth(int width)
    {
        set(Property.MIN_WIDTH, new Extent(width));
    }

    public void setMargin(int margin)
    {
        setMargin(margin, margin, margin, margin);
    }

    public void setMargin(int top, int right, int bottom, int left)
    {
        setMarginTop(top);
        setMarginRight(right);
        setMarginBottom(bottom);
        setMarginLeft(left);
    }

    public void setMarginTop(int margin)
    {
        setMarginTop(new Extent(margin));
    }

    public void setMarginTop(Extent margin)
    {
        set(Property.MARGIN_TOP, margin);
    }

    public void setMarginRight(int margin)
    {
        setMarginRight(new Extent(margin));
    }

    public void setMarginRight(Extent margin)
    {
        set(Property.MARGIN_RIGHT, margin);
    }

    public void setMarginBottom(int margin)
    {
        setMarginBottom(new Extent(margin));
    }

    public void setMarginBottom(Extent margin)
    {
        set(Property.MARGIN_BOTTOM, margin);
    }

    public void setMarginLeft(int margin)
    {
        setMarginLeft(new Extent(margin));
    }

    public void setMarginLeft(Extent margin)
    {
        set(Property.MARGIN_LEFT, margin);
    }

    public void setPadding(int padding)
    {
        setPadding(padding, padding, padding, padding);
    }

    public void setPadding(int top, int right, int bottom, int left)
    {
        setPaddingTop(top);
        setPaddingRight(right);
        setPaddingBottom(bottom);
        setPaddingLeft(left);
    }

    public void setPaddingTop(int padding)
    {
        setPaddingTop(new Extent(padding));
    }

    public void setPaddingTop(Extent padding)
    {
        set(Property.PADDING_TOP, padding);
    }

    public void setPaddingRight(int padding)
    {
        setPaddingRight(new Extent(padding));
    }

    public void setPaddingRight(Extent padding)
    {
        set(Property.PADDING_RIGHT, padding);
    }

    public void setPaddingBottom(int padding)
    {
        setPaddingBottom(new Extent(padding));
    }

    public void setPaddingBottom(Extent padding)
    {
        set(Property.PADDING_BOTTOM, padding);
    }

    public void setPaddingLeft(int padding)
    {
        setPaddingLeft(new Extent(padding));
    }

    public void setPaddingLeft(Extent padding)
    {
        set(Property.PADDING_LEFT, padding);
    }

    public void setBorder(Border border)
    {
        set(Property.BORDER, border);
    }

    public void setBackgroundColor(Color color)
    {
        set(Property.BACKGROUND_COLOR, color);
    }

    public void setColor(Color color)
    {
        set(Property.COLOR, color);
    }

    public void setCursor(Cursor cursor)
    {
        set(Property.CURSOR, cursor);
    }

    public void setOverflow(Overflow overflow)
    {
        set(Property.OVERFLOW, overflow);
    }

    public void setWhitespace(Whitespace whitespace)
    {
        set(Property.WHITESPACE, whitespace);
    }

    public void setHorizontalAlignment(HorizontalAlignment alignment)
    {
        set(Property.HORIZONTAL_ALIGNMENT, alignment);
    }

    public void setVerticalAlignment(VerticalAlignment alignment)
    {
        set(Property.VERTICAL_ALIGNMENT, alignment);
    }

    public void setAttribute(String name, String value)
    {
        // A null value removes the attribute.
        putElement(Property.ATTRIBUTES, name, value);
    }

    public String getAttribute(String name)
    {
        Object value = getElement(Property.ATTRIBUTES, name);
        return value == null ? null : value.toString();
    }

    public void setAttribute(AriaAttribute attribute, Object value)
    {
        setAriaAttribute(attribute, value);
    }

    public void setAriaAttribute(AriaAttribute attribute, Object value)
    {
        putElement(Property.ARIA_ATTRIBUTES, attribute.getName(), value);
    }

    public void setBorderBottom(Border border)
    {
        // The side borders live in the MISC map, not in properties of their own.
        setMisc("borderBottom", border);
    }

    public void setBorderLeft(Border border)
    {
        setMisc("borderLeft", border);
    }

    /**
     * How the parent lays this component out in its cell.
     *
     * @param layoutData The layout data.
     */
    public void setLayoutData(CellLayoutData layoutData)
    {
        set(Property.LAYOUT_DATA, layoutData);
    }

    public void setPosition(Position position)
    {
        set(Property.POSITION, position);
    }

    public void setTop(int top)
    {
        set(Property.Y, new Extent(top));
    }

    public void setLeft(int left)
    {
        set(Property.X, new Extent(left));
    }

    public void setZIndex(int zIndex)
    {
        set(Property.Z_INDEX, zIndex);
    }

    /**
     * Let the user drag this component (onto components with drop listeners).
     *
     * @param draggable Whether it can be dragged.
     */
    public void setDraggable(boolean draggable)
    {
        set(Property.DRAGGABLE, draggable ? Boolean.TRUE : null);
    }

    public boolean isDraggable()
    {
        return getBoolean(Property.DRAGGABLE);
    }

    public void setDragText(Object text)
    {
        set(Property.DRAG_TEXT, text);
    }

    /**
     * The menu that pops up on this component.
     *
     * @param menu The menu (null for none).
     */
    public void setContextMenu(ContextMenu menu)
    {
        set(Property.CONTEXT_MENU, menu);
    }

    /**
     * Whether a container should put this component into a scroll panel.
     *
     * @return Whether a scroll panel is needed.
     */
    public boolean requiresScrollPanel()
    {
        return _requiresScrollPanel;
    }

    public void setRequiresScrollPanel(boolean requiresScrollPanel)
    {
        _requiresScrollPanel = requiresScrollPanel;
    }

    public void setRole(AriaRole role)
    {
        // A null role removes the role attribute.
        setAriaAttribute(AriaAttribute.ROLE, role == null ? null : role.getName());
    }

    /**
     * Set an entry of the MISC map (settings of a component that have no property of their own).
     *
     * @param name The name.
     * @param value The value (null removes it).
     */
    public void setMisc(String name, Object value)
    {
        putElement(Property.MISC, name, value);
    }

    public Object getMisc(String name)
    {
        return getElement(Property.MISC, name);
    }

    /**
     * Set the label (accessible name, or the text a container shows for this component).
     *
     * @param label The label (String or Message).
     */
    public void setLabel(Object label)
    {
        set(Property.LABEL, label);
    }

    public Object getLabel()
    {
        return get(Property.LABEL);
    }

    /**
     * Whether this component is on a page and it and all its ancestors are visible.
     *
     * @return Whether the component is showing.
     */
    public boolean isShowing()
    {
        // This walks up from the component itself. A hidden ancestor, or no Page at the top, means
        // the component is not showing. For example, a visible button in a hidden panel on a page
        // is not showing.
        Component c = this;
        while (c != null)
        {
            if (!c.isVisible())
            {
                return false;
            }
            if (c instanceof Page)
            {
                return true;
            }
            c = c.getParent();
        }
        return false;
    }

    public void setFont(Font font)
    {
        set(Property.FONT, font);
    }

    public void setAlternativeText(Object text)
    {
        set(Property.ALTERNATIVE_TEXT, text);
    }

    public void setCanReceiveFocus(boolean canReceiveFocus)
    {
        set(Property.CAN_RECEIVE_FOCUS, canReceiveFocus ? Boolean.TRUE : null);
    }

    /**
     * Ask the browser to give this component the keyboard focus.
     */
    public void focus()
    {
        // The command is sent with the next updates while the component is managed, or with the
        // full state from toValues.
        queue(new FocusCommand());
    }

    /**
     * Run a task in the background for this component's page.
     *
     * @param task The task.
     */
    public void schedule(Task task)
    {
        Page page = getPage();
        if (page == null)
        {
            // A task needs a page; without an ancestor Page or a current page, scheduling fails at
            // once.
            throw new IllegalStateException("No page to run " + task + " for " + this);
        }
        page.schedule(task);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "(" + getId() + ")";
    }

    // ------------------------------------------------------------------ pending updates

    private static final class PendingProperties implements Serializable
    {
        private List<Property> properties = new ArrayList<Property>();

        private void add(Property property)
        {
            // Each property is listed once, in the order of its first change.
            if (!properties.contains(property))
            {
                properties.add(property);
            }
        }
    }

    private static final class PendingAdd implements Serializable
    {
        private Property property;
        /**
         * This is the index the element had when it was inserted, not where it is once the update
         * is sent.
         */
        private int index;
        private Component component;

        private PendingAdd(Property property, int index, Component component)
        {
            this.property = property;
            this.index = index;
            this.component = component;
        }
    }

    private static final class PendingElementAdd implements Serializable
    {
        private Property property;
        private int index;
        private Object element;

        private PendingElementAdd(Property property, int index, Object element)
        {
            this.property = property;
            this.index = index;
            this.element = element;
        }
    }

    private static final class PendingPut implements Serializable
    {
        private Property property;
        private String key;
        private Object element;

        private PendingPut(Property property, String key, Object element)
        {
            this.property = property;
            this.key = key;
            this.element = element;
        }
    }
}
