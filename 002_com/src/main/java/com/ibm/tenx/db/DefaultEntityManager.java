package com.ibm.tenx.db;

import com.ibm.tenx.db.impl.OpenJPAEntityManager;

/**
 * The entity manager used for an entity whose configured entity manager class cannot be loaded:
 * the OpenJPA one.
 */
public class DefaultEntityManager extends OpenJPAEntityManager
{
}
