/*
 * Adapts a commons-fileupload FileItem to the IFile interface as a single top-level file. Name,
 * content type, size, streams and delete are passed to the wrapped item, and its I/O errors become
 * FileException. Tree operations (list, create, mkdirs) throw UnsupportedOperationException, while
 * exists and isDirectory return fixed values and getParent returns null. The path is "/" plus the
 * item name, and equality and hashing compare that path.
 */
package com.ibm.saas.file.upload;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Date;

import org.apache.commons.fileupload.FileItem;

/**
 * <p>
 * The {@link IFile} implementation of the Apache commons {@link FileItem}.
 * </p>
 */
public class ApacheCommonsFile implements IFile
{
	private FileItem _fileItem;
	/**
	 * The creation time is when this wrapper was built, not a time taken from the item.
	 */
	private Date _created = new Date();
	
	/**
	 * Constructor.
	 * 
	 * @param fileItem - the file item to wrap.
	 */
	public ApacheCommonsFile(FileItem fileItem)
	{
		_fileItem = fileItem;
	}

	public String getName()
	{
		return _fileItem.getName();
	}

	public String getContentType()
	{
		return _fileItem.getContentType();
	}

	public long getSize()
	{
		return _fileItem.getSize();
	}
	
	public InputStream getInputStream() throws FileException
	{
		try {
			return _fileItem.getInputStream();
		}
		catch(IOException e) {
			throw new FileException(e);
		}
	}

	public OutputStream getOutputStream() throws FileException, UnsupportedOperationException
	{
		try {
			return _fileItem.getOutputStream();
		}
		catch(IOException e) {
			throw new FileException(e);
		}
	}

	public void write(InputStream is) throws FileException
	{
		try {
			StreamUtil.copy(is,getOutputStream());
		}
		catch(UnsupportedOperationException e) {
			throw new FileException(e);
		}
		catch(BaseException e) {
			throw new FileException(e);
		}
	}

	public void delete()
	{
		_fileItem.delete();
	}

	public Collection<IFile> list()
	{
		// An uploaded item has no children, so listing is refused instead of returning an empty
		// collection.
		throw new UnsupportedOperationException("ApacheCommonsFileItem does not support iterating over children!");
	}

	public boolean isDirectory()
	{
		return false;
	}

	public IFile create(String name) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException("ApacheCommonsFile does not support ad-hoc creation of files!");
	}

	public boolean exists()
	{
		return true;
	}

	public void mkdirs()
	{
		throw new UnsupportedOperationException("ApacheCommonsFile does not support ad-hoc creation of directories!");
	}

	public IFile getParent()
	{
		return null;
	}

	public Date getCreated()
	{
		return _created;
	}

	public int hashCode()
	{
		// Derived from the path, so two wrappers whose items share a name are equal and hash
		// alike.
		return toString().hashCode();
	}

	public boolean equals(Object that)
	{
		if(that instanceof ApacheCommonsFile) {
			return toString().equals(((ApacheCommonsFile)that).toString());
		}
		else {
			return false;
		}
	}

	public String getPath()
	{
		// A null item name yields "/null" through string concatenation.
		return "/" + getName();
	}
	
	public String toString()
	{
		return getPath();
	}
}
