package com.ibm.tenx.db.svc;

import java.util.List;

/**
 * What a read service returns: the entities read and how many there are in all (the list may be
 * one page of them).
 */
public interface ReadResponse<E>
{
    public List<E> list();

    /**
     * The total number of matching entities, which can be larger than the size of list() when the
     * list holds only one page.
     */
    public long count();
}
