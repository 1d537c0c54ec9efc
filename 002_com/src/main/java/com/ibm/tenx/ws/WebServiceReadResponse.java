package com.ibm.tenx.ws;

import com.ibm.tenx.db.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a read: the entities of the requested range, their positions (first and last,
 * -1 when there are none) and the total number available.
 */
public class WebServiceReadResponse
{
    private final WebServiceRequest _request;
    private final int _firstItem;
    private final int _lastItem;
    private final int _totalItems;
    /**
     * Filled by addEntity after construction; getEntities hands out this list itself, not a copy.
     */
    private final List<Entity> _entities = new ArrayList<Entity>();

    public WebServiceReadResponse(WebServiceRequest request, int firstItem, int lastItem, int totalItems)
    {
        _request = request;
        _firstItem = firstItem;
        _lastItem = lastItem;
        _totalItems = totalItems;
    }

    public void addEntity(Entity entity)
    {
        _entities.add(entity);
    }

    public List<Entity> getEntities()
    {
        return _entities;
    }

    public WebServiceRequest getRequest()
    {
        return _request;
    }

    public int getFirstItem()
    {
        return _firstItem;
    }

    public int getLastItem()
    {
        return _lastItem;
    }

    public int getTotalItems()
    {
        return _totalItems;
    }

    /**
     * @return true if the URL addressed one entity (so the response is that entity, not a list)
     */
    public boolean isSingleEntity()
    {
        // A URL ending in a key that found no entity, or more than one, is answered as a list.
        return _request != null && _request.getWebServiceURL().isSingleEntityRequest() && _entities.size() == 1;
    }

    /**
     * @return the value of the Content-Range header: "items first-last/total", or "items *&#47;total"
     *         when no entity is returned
     */
    public String getContentRange()
    {
        if (_firstItem < 0 || _lastItem < _firstItem)
        {
            return "items */" + _totalItems;
        }
        return "items " + _firstItem + "-" + _lastItem + "/" + _totalItems;
    }
}
