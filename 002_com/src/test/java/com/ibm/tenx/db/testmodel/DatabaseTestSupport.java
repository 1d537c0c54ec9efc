package com.ibm.tenx.db.testmodel;

import com.ibm.saas.db.jdbc.ConnectionManager;
import com.ibm.saas.db.jdbc.SimpleConnectionManager;
import com.ibm.tenx.db.impl.codegen.Enhancer;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.MetadataManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Collections;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * What the database tests share: the PostgreSQL database "ccprod" on 127.0.0.1 (user postgres)
 * as the connection of the ConnectionManager, the table of TestPerson, and a class loader holding
 * TestPerson compiled from its source and enhanced for OpenJPA by the framework's Enhancer (the
 * tests make it the context class loader and use TestPerson only through the Entity API).
 */
public final class DatabaseTestSupport
{
    public static final String URL = "jdbc:postgresql://127.0.0.1:5432/ccprod";

    /** The entity of the tests. */
    public static final String PERSON = "com.ibm.tenx.db.testmodel.TestPerson";

    /**
     * Built once and guarded by the synchronized getter; later calls return the same loader.
     */
    private static ClassLoader s_loader;

    private DatabaseTestSupport()
    {
    }

    public static synchronized ClassLoader getEnhancingClassLoader() throws Exception
    {
        if (s_loader == null)
        {
            // Every class except TestPerson is loaded through this parent.
            final ClassLoader parent = DatabaseTestSupport.class.getClassLoader();
            File dir = compile(parent, PERSON);
            final URLClassLoader compiled = new URLClassLoader(new URL[] { dir.toURI().toURL() }, parent);
            EntityDefinition personDefn = MetadataManager.getInstance().getEntityDefinition(PERSON);
            Enhancer enhancer = new Enhancer(Collections.singletonList(personDefn), compiled);
            // The bytes of the compiled class are read from the temporary directory and rewritten
            // by the Enhancer before anything defines the class.
            final byte[] bytes = enhancer.enhance(read(compiled, PERSON.replace('.', '/') + ".class"));
            s_loader = new ClassLoader(parent)
            {
                @Override
                protected synchronized Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException
                {
                    // TestPerson is checked before delegating, so this loader defines it from the
                    // enhanced bytes even if the parent could load a TestPerson of its own.
                    if (!className.equals(PERSON))
                    {
                        return super.loadClass(className, resolve);
                    }
                    // Defining the same class twice in one loader throws a LinkageError, so a
                    // class already defined is reused.
                    Class<?> c = findLoadedClass(className);
                    if (c == null)
                    {
                        c = defineClass(className, bytes, 0, bytes.length);
                    }
                    return c;
                }
            };
        }
        return s_loader;
    }

    /**
     * Compile the source of the class (a test resource "&lt;class&gt;.java.txt") into a new
     * directory.
     */
    private static File compile(ClassLoader loader, String className) throws Exception
    {
        // A new temporary directory on each call. The caller compiles only once because the loader
        // is cached.
        File dir = Files.createTempDirectory("tenx-db-test").toFile();
        // javac requires a public class to sit in a file named after it, so the ".txt" suffix is
        // dropped.
        File source = new File(dir, className.substring(className.lastIndexOf('.') + 1) + ".java");
        Files.write(source.toPath(), read(loader, className.replace('.', '/') + ".java.txt"));
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // Annotation processors are skipped. The test's own class path lets the source see the
        // framework classes. A non-zero result means compilation failed.
        int result = javac.run(null, null, null, "-proc:none", "-nowarn", "-d", dir.getPath(), "-classpath", System.getProperty("java.class.path"), source.getPath());
        if (result != 0)
        {
            throw new IllegalStateException("Unable to compile " + source);
        }
        return dir;
    }

    private static byte[] read(ClassLoader loader, String resource) throws Exception
    {
        InputStream is = loader.getResourceAsStream(resource);
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = is.read(buffer)) != -1;)
            {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
        finally
        {
            is.close();
        }
    }

    /**
     * Connect the ConnectionManager to the test database (once) and create the table of
     * TestPerson, holding the specified rows (id, name, age, status, manager id).
     */
    public static synchronized void createPeople(Object[][] rows) throws Exception
    {
        try
        {
            ConnectionManager.getInstance().setConnectionManager(new SimpleConnectionManager("org.postgresql.Driver", URL, "postgres", "", 4));
        }
        catch (RuntimeException e)
        {
            // already connected by an earlier test
        }
        Connection con = ConnectionManager.getInstance().getConnection();
        try
        {
            Statement stmt = con.createStatement();
            // The table and the sequence are dropped and recreated on every call, so each test
            // starts with exactly the given rows and a sequence at 100.
            stmt.execute("DROP TABLE IF EXISTS TENX_TEST_PERSON");
            stmt.execute("DROP SEQUENCE IF EXISTS TENX_TEST_PERSON_SEQ");
            stmt.execute("CREATE TABLE TENX_TEST_PERSON (PERSON_ID BIGINT PRIMARY KEY, NAME VARCHAR(40) NOT NULL, AGE INTEGER, STATUS VARCHAR(1), MANAGER_ID BIGINT)");
            // Starting at 100 keeps generated ids clear of the small ids of the seeded rows.
            stmt.execute("CREATE SEQUENCE TENX_TEST_PERSON_SEQ START WITH 100");
            stmt.close();
            java.sql.PreparedStatement insert = con.prepareStatement("INSERT INTO TENX_TEST_PERSON (PERSON_ID, NAME, AGE, STATUS, MANAGER_ID) VALUES (?, ?, ?, ?, ?)");
            for (Object[] row : rows)
            {
                // Every row needs five values in column order. A null manager id stores NULL for a
                // person without a manager.
                for (int i = 0; i < 5; i++)
                {
                    insert.setObject(i + 1, row[i]);
                }
                insert.executeUpdate();
            }
            insert.close();
            // The rows are committed so the entity manager's own connections can see them.
            con.commit();
        }
        finally
        {
            con.close();
        }
    }
}
