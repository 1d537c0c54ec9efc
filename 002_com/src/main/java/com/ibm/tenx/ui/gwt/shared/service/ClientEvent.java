package com.ibm.tenx.ui.gwt.shared.service;

import com.ibm.tenx.ui.gwt.shared.event.ComponentEvent;
import com.ibm.tenx.ui.gwt.shared.event.ComponentUpdate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The body of a fireEvent call: the page it is for, the page serial number the client last saw,
 * the changes the user made since the last call (client updates), the event itself and,
 * optionally, the serialized page state (for singleton pages).
 */
public class ClientEvent implements Serializable
{
    private String _pageId;
    private long _serialNumber;
    private List<ComponentUpdate> _clientUpdates;
    /**
     * This may be a GET_UPDATES poll that concerns no component.
     */
    private ComponentEvent _event;
    /**
     * This is null unless the page is a singleton.
     */
    private String _state;

    public ClientEvent(String pageId, long serialNumber, List<ComponentUpdate> clientUpdates, ComponentEvent event, String state)
    {
        _pageId = pageId;
        _serialNumber = serialNumber;
        // A null list becomes an empty one, so getClientUpdates never returns null. A list that is
        // passed in is kept as given, not copied.
        _clientUpdates = clientUpdates != null ? clientUpdates : new ArrayList<ComponentUpdate>();
        _event = event;
        _state = state;
    }

    public String getPageId()
    {
        return _pageId;
    }

    public long getSerialNumber()
    {
        return _serialNumber;
    }

    public List<ComponentUpdate> getClientUpdates()
    {
        return _clientUpdates;
    }

    public ComponentEvent getEvent()
    {
        return _event;
    }

    public String getState()
    {
        return _state;
    }
}
