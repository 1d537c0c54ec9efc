package com.ibm.tenx.db;

import com.ibm.tenx.db.metadata.Attribute;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tracks the elements added to and removed from a collection attribute since the snapshot; an
 * element added and removed again (or the other way round) counts as neither.
 */
public class CollectionTracker implements Serializable
{
    private final Attribute _attribute;
    /**
     * Linked sets keep registration order and hold each entity once, by its equals.
     */
    private final Set<Entity> _added = new LinkedHashSet<Entity>();
    private final Set<Entity> _removed = new LinkedHashSet<Entity>();

    public CollectionTracker(Attribute attribute)
    {
        _attribute = attribute;
    }

    public Attribute getAttribute()
    {
        return _attribute;
    }

    public void registerAdded(Entity added)
    {
        // Adding an element registered as removed cancels the removal: remove x, then add x,
        // leaves both sets without x.
        if (!_removed.remove(added))
        {
            _added.add(added);
        }
    }

    public void registerRemoved(Entity removed)
    {
        if (!_added.remove(removed))
        {
            _removed.add(removed);
        }
    }

    public Set<Entity> getAdded()
    {
        // Returns the live set, not a copy, so changes through it change the tracker.
        return _added;
    }

    public Set<Entity> getRemoved()
    {
        return _removed;
    }

    public boolean hasChanges()
    {
        return !_added.isEmpty() || !_removed.isEmpty();
    }
}
