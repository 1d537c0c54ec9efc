package com.ibm.tenx.db.impl.codegen;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.impl.DefaultEntityManagerFactory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.conf.OpenJPAConfiguration;
import org.apache.openjpa.conf.OpenJPAConfigurationImpl;
import org.apache.openjpa.enhance.AsmAdaptor;
import org.apache.openjpa.enhance.PCEnhancer;
import org.apache.openjpa.meta.MetaDataRepository;

import serp.bytecode.BCClass;
import serp.bytecode.Project;

/**
 * Enhances the persistent classes of the metadata for OpenJPA 2.4.3 (whose enhancer cannot write
 * class files newer than Java 10): the class is read, marked as a Java 7 class file, enhanced with
 * the mapping generated from the metadata, and written back. Classes already enhanced are left
 * as they are.
 * <p>
 * Usage (after compiling, with the classes and the metadata on the class path):
 * <code>java com.ibm.tenx.db.impl.codegen.Enhancer &lt;classes directory&gt;</code>
 */
public class Enhancer
{
    private final OpenJPAConfiguration _conf;
    private final MetaDataRepository _repos;
    private final ClassLoader _loader;

    /**
     * An enhancer of the persistent classes of the entities, mapped by the orm.xml generated from
     * their metadata.
     */
    public Enhancer(List<EntityDefinition> entityDefinitions, ClassLoader loader)
    {
        _loader = loader;
        ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
        try
        {
            // GenerateOrmXmlAction loads the entity classes through the context loader, so the
            // given loader must be the context loader while it runs.
            Thread.currentThread().setContextClassLoader(loader);
            File dir = Files.createTempDirectory("10x-enhance").toFile();
            File ormXml = GenerateOrmXmlAction.generate(new File(dir, "META-INF"), entityDefinitions);
            ormXml.deleteOnExit();
            new File(dir, "META-INF").deleteOnExit();
            dir.deleteOnExit();

            _conf = new OpenJPAConfigurationImpl();
            _conf.setMetaDataFactory("jpa(URLs=" + ormXml.toURI() + ")");
            _repos = _conf.newMetaDataRepositoryInstance();
        }
        catch (IOException e)
        {
            throw new BaseRuntimeException(e);
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(contextLoader);
        }
    }

    /**
     * The bytes of the enhanced class, or null if the class needs no enhancement (it is not
     * persistent, or already enhanced).
     */
    public byte[] enhance(byte[] classBytes)
    {
        ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
        try
        {
            Thread.currentThread().setContextClassLoader(_loader);
            BCClass bc = new Project().loadClass(new ByteArrayInputStream(classBytes), _loader);
            // Only newer class files are relabeled; version 51 and older go through unchanged.
            if (bc.getMajorVersion() > 51)
            {
                bc.setMajorVersion(51);
                bc.setMinorVersion(0);
                // Java 11 nest attributes mean nothing in a Java 7 class file, and are copied with stale constant pool indices
                bc.removeAttribute("NestMembers");
                bc.removeAttribute("NestHost");
            }
            PCEnhancer enhancer = new PCEnhancer(_conf, bc, _repos, _loader);
            // ENHANCE_NONE covers both classes that are not persistent and classes already
            // enhanced.
            if (enhancer.run() == PCEnhancer.ENHANCE_NONE)
            {
                return null;
            }
            BCClass pc = enhancer.getPCBytecode();
            return AsmAdaptor.toByteArray(pc, pc.toByteArray());
        }
        catch (IOException e)
        {
            throw new BaseRuntimeException(e);
        }
        finally
        {
            Thread.currentThread().setContextClassLoader(contextLoader);
        }
    }

    /**
     * The names of the classes to enhance: those of the entities and their superclasses up to
     * com.ibm.tenx.db.Entity.
     */
    public static Set<String> getPersistentClassNames(List<EntityDefinition> entityDefinitions, ClassLoader loader)
    {
        // Because it is a set, a base class shared by several entities is enhanced once.
        Set<String> names = new LinkedHashSet<String>();
        for (EntityDefinition entityDefn : entityDefinitions)
        {
            try
            {
                // The walk stops before Entity and Object; for example, Order extends OrderBase
                // extends Entity gives Order and OrderBase.
                for (Class<?> c = Class.forName(entityDefn.getClassName(), false, loader); c != null && c != com.ibm.tenx.db.Entity.class && c != Object.class; c = c.getSuperclass())
                {
                    names.add(c.getName());
                }
            }
            catch (ClassNotFoundException e)
            {
                throw new BaseRuntimeException("No class for entity " + entityDefn.getClassName(), e);
            }
        }
        return names;
    }

    /**
     * Enhance, in place, the persistent classes found in the classes directory.
     */
    public static void main(String[] args) throws IOException
    {
        if (args.length != 1)
        {
            System.err.println("Usage: Enhancer <classes directory>");
            // Exit code 2 marks wrong usage.
            System.exit(2);
        }
        File classesDir = new File(args[0]);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<EntityDefinition> entityDefinitions = DefaultEntityManagerFactory.getMappedEntityDefinitions(loader);
        Enhancer enhancer = new Enhancer(entityDefinitions, loader);
        int enhanced = 0;
        for (String className : getPersistentClassNames(entityDefinitions, loader))
        {
            File file = new File(classesDir, className.replace('.', '/') + ".class");
            if (!file.isFile())
            {
                // Classes that live in other directories or in jars are skipped.
                continue;
            }
            byte[] original = Files.readAllBytes(file.toPath());
            byte[] bytes = enhancer.enhance(original);
            // Unchanged bytes are not written back, so the count covers only files that changed.
            if (bytes != null && !java.util.Arrays.equals(bytes, original))
            {
                Files.write(file.toPath(), bytes);
                enhanced++;
                System.out.println("Enhanced " + className);
            }
        }
        System.out.println(enhanced + " classes enhanced");
    }
}
