package com.ibm.tenx.db.impl;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.db.impl.codegen.GenerateOrmXmlAction;
import com.ibm.tenx.db.impl.codegen.GeneratePersistenceXmlAction;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Cache;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.metamodel.Metamodel;
import javax.sql.DataSource;

import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.apache.openjpa.util.ClassResolver;

/**
 * The OpenJPA entity manager factory of the entities: init(DataSource) writes the persistence
 * unit and its mapping, generated from the metadata (GeneratePersistenceXmlAction,
 * GenerateOrmXmlAction), into a temporary directory and creates the OpenJPA factory on them with
 * the DataSource. Entities whose class is missing are left out (with a warning). The persistent
 * classes must be enhanced (at build time, see Enhancer); one that is not fails when it is used.
 */
public class DefaultEntityManagerFactory implements EntityManagerFactory
{
    private static final Logger s_log = LogManager.getLogger(DefaultEntityManagerFactory.class);

    private static boolean s_synchronizeSchema;

    private EntityManagerFactory _factory;

    /**
     * Should factories created from now on bring the database schema in line with the mapping
     * (create missing tables and columns)? Off by default.
     */
    public static synchronized void setSynchronizeSchema(boolean synchronizeSchema)
    {
        s_synchronizeSchema = synchronizeSchema;
    }

    public static synchronized boolean isSynchronizeSchema()
    {
        return s_synchronizeSchema;
    }

    public DefaultEntityManagerFactory()
    {
    }

    public synchronized void init(DataSource ds)
    {
        ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
        // Some threads have no context loader; the loader of this class is used for them.
        if (contextLoader == null)
        {
            contextLoader = DefaultEntityManagerFactory.class.getClassLoader();
        }

        List<EntityDefinition> entityDefinitions = getMappedEntityDefinitions(contextLoader);

        File dir;
        try
        {
            // Each init writes into a directory of its own, so several factories do not overwrite
            // each other's files.
            dir = Files.createTempDirectory("10x-jpa").toFile();
        }
        catch (IOException e)
        {
            throw new BaseRuntimeException(e);
        }
        dir.deleteOnExit();
        File metaInfDir = new File(dir, "META-INF");
        File persistenceXml = GeneratePersistenceXmlAction.generate(metaInfDir);
        File ormXml = GenerateOrmXmlAction.generate(metaInfDir, entityDefinitions);
        persistenceXml.deleteOnExit();
        ormXml.deleteOnExit();
        metaInfDir.deleteOnExit();

        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("openjpa.ConnectionFactory", ds);
        // The mapping is read from the generated orm.xml by its URL instead of being searched for
        // on the class path.
        properties.put("openjpa.MetaDataFactory", "jpa(URLs=" + ormXml.toURI() + ")");
        // Classes are not enhanced at run time; they have to be enhanced at build time by
        // Enhancer.
        properties.put("openjpa.DynamicEnhancementAgent", "false");
        if (isSynchronizeSchema())
        {
            // Read when init runs, so the setting affects only factories initialized afterwards.
            properties.put("openjpa.jdbc.SynchronizeMappings", "buildSchema(ForeignKeys=true)");
        }
        // a class that is not enhanced fails when it is used, not the whole unit
        properties.put("openjpa.RuntimeUnenhancedClasses", "warn");
        properties.put("openjpa.Log", "DefaultLevel=WARN, Runtime=INFO, Tool=INFO");

        try
        {
            // Adds the generated META-INF to the class path, with the application's loader as
            // parent so the entity classes still resolve.
            final URLClassLoader unitLoader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, contextLoader);
            // the entity classes are those of the application's class loader
            properties.put("openjpa.ClassResolver", new ClassResolver()
            {
                public ClassLoader getClassLoader(Class<?> contextClass, ClassLoader envLoader)
                {
                    return unitLoader;
                }
            });
            // The persistence.xml is looked up through the context loader, so the unit loader is
            // set only for this call and restored in finally.
            Thread.currentThread().setContextClassLoader(unitLoader);
            _factory = OpenJPAPersistence.createEntityManagerFactory(GeneratePersistenceXmlAction.UNIT_NAME, "META-INF/" + GeneratePersistenceXmlAction.FILE_NAME, properties);
        }
        catch (IOException e)
        {
            throw new BaseRuntimeException(e);
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(contextLoader);
        }
        s_log.info("Persistence unit created for " + entityDefinitions.size() + " entities");
    }

    /**
     * The entities the persistence unit maps: those with a table and a class (an entity whose
     * class is missing is left out, with a warning).
     */
    public static List<EntityDefinition> getMappedEntityDefinitions(ClassLoader loader)
    {
        List<EntityDefinition> entityDefinitions = new ArrayList<EntityDefinition>();
        for (EntityDefinition entityDefn : EntityDefinition.getEntityDefinitions())
        {
            // Interfaces and entities without a table have nothing to map.
            if (entityDefn.getTable() == null || entityDefn.isInterface())
            {
                continue;
            }
            try
            {
                // Passing false checks that the class exists without initializing it.
                Class.forName(entityDefn.getClassName(), false, loader);
                entityDefinitions.add(entityDefn);
            }
            catch (ClassNotFoundException e)
            {
                s_log.warn("Entity " + entityDefn.getClassName() + " is not mapped: its class is missing");
            }
        }
        return entityDefinitions;
    }

    private EntityManagerFactory getFactory()
    {
        // Every delegating method except isOpen fails before init.
        if (_factory == null)
        {
            throw new IllegalStateException("Not initialized");
        }
        return _factory;
    }

    public EntityManager createEntityManager()
    {
        return getFactory().createEntityManager();
    }

    @SuppressWarnings("rawtypes")
    public EntityManager createEntityManager(Map map)
    {
        return getFactory().createEntityManager(map);
    }

    public CriteriaBuilder getCriteriaBuilder()
    {
        return getFactory().getCriteriaBuilder();
    }

    public Metamodel getMetamodel()
    {
        return getFactory().getMetamodel();
    }

    public boolean isOpen()
    {
        // Answers false before init instead of failing.
        return _factory != null && _factory.isOpen();
    }

    public void close()
    {
        getFactory().close();
    }

    public Map<String, Object> getProperties()
    {
        return getFactory().getProperties();
    }

    public Cache getCache()
    {
        return getFactory().getCache();
    }

    public PersistenceUnitUtil getPersistenceUnitUtil()
    {
        return getFactory().getPersistenceUnitUtil();
    }
}
