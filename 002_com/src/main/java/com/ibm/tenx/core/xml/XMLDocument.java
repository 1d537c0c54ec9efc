/*
 * Extends a base XML document type so it can also be read from and written to abstract file
 * handles, as well as plain files, strings and streams. Most constructors pass their input
 * straight to the superclass. Writing to a java.io.File wraps it as a LocalFile and takes the same
 * path as the handle overload.
 */
package com.ibm.tenx.core.xml;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;

import java.io.File;
import java.io.InputStream;

public class XMLDocument extends com.ibm.saas.core.xml.XMLDocument
{
    public XMLDocument()
    {
        super();
    }
    
    public XMLDocument(Element root)
    {
        super(root);
    }
    
    public XMLDocument(String xml) throws InvalidXMLException
    {
        super(xml);
    }
    
    public XMLDocument(String xml, boolean allowDoctype) throws InvalidXMLException
    {
        super(xml, allowDoctype);
    }
    
    public XMLDocument(File file) throws InvalidXMLException
    {
        super(file);
    }
    
    public XMLDocument(InputStream is) throws InvalidXMLException
    {
        super(is);
    }
    
    public XMLDocument(InputStream is, boolean allowDoctype) throws InvalidXMLException
    {
        super(is, allowDoctype);
    }
    
    public XMLDocument(IFile file) throws InvalidXMLException
    {
        // The stream is opened in a static helper because the superclass call must come first in a
        // constructor.
        super(getInputStream(file));
    }
    
    public void write(File file) throws BaseException
    {
        write(new LocalFile(file));
    }
    
    public void write(IFile file) throws BaseException
    {
        // The whole document is serialised again on every call.
        FileUtil.write(file, toXML(), true);
    }
    
    private static InputStream getInputStream(IFile file) throws InvalidXMLException
    {
        try
        {
            return file.getInputStream();
        }
        catch (FileException e)
        {
            // A failure to open the file surfaces as InvalidXMLException, so callers handle read
            // and parse failures as one checked type.
            throw new InvalidXMLException(e);
        }
    }
}
