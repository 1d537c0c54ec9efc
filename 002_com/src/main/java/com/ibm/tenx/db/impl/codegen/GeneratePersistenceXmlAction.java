/*
 * Builds a JPA persistence.xml document in memory as an Element tree and writes it as UTF-8 into a
 * given directory, either when the UI action is performed or through the static generate method.
 * The single persistence unit names the OpenJPA provider and points at the file named by
 * GenerateOrmXmlAction, so both files are expected in the same META-INF directory.
 */
package com.ibm.tenx.db.impl.codegen;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.event.ActionEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes META-INF/persistence.xml: the persistence unit "10x" of OpenJPA, resource-local, mapped
 * by the orm.xml beside it (GenerateOrmXmlAction). The connection is given when the factory is
 * created (DefaultEntityManagerFactory).
 */
public class GeneratePersistenceXmlAction extends Action
{
    public static final String FILE_NAME = "persistence.xml";

    public static final String UNIT_NAME = "10x";

    private final File _metaInfDir;

    public GeneratePersistenceXmlAction(File metaInfDir)
    {
        super("Generate " + FILE_NAME);
        _metaInfDir = metaInfDir;
    }

    @Override
    public void onActionPerformed(ActionEvent e)
    {
        // Delegates to the static method with the directory given at construction; the returned
        // file is not used here.
        generate(_metaInfDir);
    }

    /**
     * Write persistence.xml into the directory.
     *
     * @return the file written
     */
    public static File generate(File metaInfDir)
    {
        Element root = new Element("persistence");
        root.setAttribute("xmlns", "http://java.sun.com/xml/ns/persistence");
        root.setAttribute("version", "2.0");
        Element unit = root.addChild("persistence-unit");
        unit.setAttribute("name", UNIT_NAME);
        unit.setAttribute("transaction-type", "RESOURCE_LOCAL");
        unit.addChild("provider", "org.apache.openjpa.persistence.PersistenceProviderImpl");
        unit.addChild("mapping-file", "META-INF/" + GenerateOrmXmlAction.FILE_NAME);
        // Under JPA, true limits the unit to classes listed or mapped (here those of the mapping
        // file) instead of scanning for annotated classes.
        unit.addChild("exclude-unlisted-classes", "true");

        File file = new File(metaInfDir, FILE_NAME);
        try
        {
            // The result of mkdirs is ignored; if the directory still does not exist, the write
            // throws and lands in the catch below.
            metaInfDir.mkdirs();
            Files.write(file.toPath(), new XMLDocument(root).toXML().getBytes(StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new BaseRuntimeException("Unable to write " + file, e);
        }
        return file;
    }
}
