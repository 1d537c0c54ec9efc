/*
 * Turns source objects such as JSON data into Document subclasses, caching one
 * DefaultDomainObjectFactory for each pair of source class and domain class. The factory chooses
 * its constructor once, when it is created.
 */
package com.ibm.saas.db.util;

import com.ibm.saas.db.doc.Document;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentUtil
{
    /**
     * Only read or written inside the synchronized getFactory.
     */
    static private Map<String, DefaultDomainObjectFactory<?>> s_factoriesByKey = new HashMap<String,DefaultDomainObjectFactory<?>>();
    
    private DocumentUtil()
    {
    }
    
    public static <E extends Document> E toDomainObject(Object source, Class<E> domainClass)
    {
        return getFactory(source, domainClass).toDomainObject(source, domainClass);
    }
    
    public static <E extends Document> List<E> toDomainList(List<?> sourceList, Class<E> domainClass)
    {
        List<E> docs = new ArrayList<E>();
        for (Object source : sourceList)
        {
            // A null element throws NullPointerException in getFactory, at source.getClass().
            docs.add(toDomainObject(source, domainClass));
        }
        return docs;
    }

    public static synchronized <E extends Document> DefaultDomainObjectFactory<E> getFactory(Object source, Class<E> domainClass)
    {
        // The key includes the source class because constructor choice depends on it; a String
        // source and domain class a.B give "java.lang.String:a.B".
        String key = source.getClass().getName() + ":" + domainClass.getName();
        DefaultDomainObjectFactory<?> factory = s_factoriesByKey.get(key);
        if (factory == null)
        {
            factory = new DefaultDomainObjectFactory<E>(source, domainClass);
            s_factoriesByKey.put(key, factory);
        }
        
        return (DefaultDomainObjectFactory<E>)factory;
    }
}
