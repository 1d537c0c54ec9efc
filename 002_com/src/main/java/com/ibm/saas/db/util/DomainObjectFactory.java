/*
 * Contract for building a Document of a given class from a source object.
 */
package com.ibm.saas.db.util;

import com.ibm.saas.db.doc.Document;

public interface DomainObjectFactory<E extends Document>
{
    public E toDomainObject(Object source, Class<E> domainClass);
}
