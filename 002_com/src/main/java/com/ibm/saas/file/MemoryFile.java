/*
 * Keeps a tree of files and directories in memory, each node holding its parent, its children by
 * name and, for a file, a byte buffer of content. Constructing a node with a parent turns that
 * parent into a directory, but the child enters the parent's map only through create or its first
 * getOutputStream call. Content comes into being lazily on that first output-stream call, which
 * also marks the node as existing. Paths are built by walking up the parent chain, and equality
 * and hashing follow the path.
 */
package com.ibm.saas.file;

import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.util.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * <p>
 * An in-memory file implementation.
 * </p>
 */
public class MemoryFile implements IFile
{
	/**
	 * Null marks a root; getPath and mkdirs recurse up through this link.
	 */
	private MemoryFile _parent;
	private String _name;
	/**
	 * Null until the first getOutputStream call and set back to null by delete.
	 */
	private transient ByteArrayOutputStream _baos;
	private boolean _exists;
	private boolean _dir;
	private Date _created = new Date();
	
	/**
	 * Keyed by name, so create with a name already present returns the existing node rather than a
	 * new one.
	 */
	private Map<String,IFile> _childrenByName = new HashMap<String,IFile>();
	
	/**
	 * Constructor.
	 * 
	 * @param parent - the parent (null for a root).
	 * @param name   - the (unique) name of the file.
	 */
	public MemoryFile(MemoryFile parent, String name)
	{
		// Slashes are refused because getPath joins names with "/", so a slash inside a name would
		// produce a misleading path.
		if(name.indexOf("/")!=-1) {
			throw new IllegalArgumentException("Memory file names (and directory names) may not contain slashes!");	
		}
		
		_parent = parent;
		_name = name;
		
		if(parent!=null) {
			// The parent becomes a directory here even though the child does not yet exist or
			// appear in the parent's list.
			parent.setDirectory(true);
		}
	}

	/**
	 * Static factory method for generating a new root directory.
	 * 
	 * @return See description.
	 */
	public static IFile newDirectory()
	{
		// mkdirs on a parentless node that does not yet exist sets both the directory and exists
		// flags.
		MemoryFile f = (MemoryFile)newFile();
		f.mkdirs();
		
		return f;
	}
	
	/**
	 * Static factory method for generating a new (anonymous) file.
	 * 
	 * @return See description.
	 */
	public static IFile newFile()
	{
		return newFile(UUID.randomUUID().toString());
	}

	/**
	 * Static factory method for generating a new file.
	 * 
	 * @param name - the (unique) name of the file.
	 * 
	 * @return See description.
	 */
	public static IFile newFile(String name)
	{
		return new MemoryFile(null,name);
	}

	public String getName()
	{
		return _name;
	}

	public String getContentType()
	{
		if(isDirectory()) {
			return null;
		}
		else {
			return FileUtil.getContentType(this);
		}
	}

	public synchronized long getSize()
	{
		// Directories and files never written to report 0 instead of reading the null buffer.
		if(isDirectory() || !exists()) {
			return 0;
		}
		else {
			return _baos.size();
		}
	}

	public synchronized InputStream getInputStream() throws FileException
	{
		if(isDirectory()) {
			throw new FileException("Can't obtain an input stream on a directory!");
		}
		else if(!exists()) {
			throw new FileException("File does not exist!");
		}

		// The stream reads a copy of the bytes, so later writes do not show up in it.
		return new ByteArrayInputStream(_baos.toByteArray());
	}

	public synchronized OutputStream getOutputStream() throws FileException, UnsupportedOperationException
	{
		if(isDirectory()) {
			throw new FileException("Can't obtain an output stream on a directory!");
		}
		else if(!exists()){
			// The first call creates the buffer, marks the file as existing and registers it with
			// its parent; later calls return that same buffer, so new writes append.
			_baos = new ByteArrayOutputStream();
			_exists = true;
			if(_parent != null){
				_parent.add(this);
			}
		}
		
		return _baos;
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

	public synchronized void delete() throws FileException, UnsupportedOperationException
	{
		if(isDirectory()) {
			// Children are removed first, each through its own delete, which takes itself out of
			// this map; list returns a copy, so the loop is not disturbed.
			for(IFile child : list()){
				child.delete();
			}
		}
		
		if(_parent != null){
			_parent.remove(getName());
		}

		_baos = null;
		_exists = false;
	}

	private synchronized void remove(String name) {
		_childrenByName.remove(name);
	}

	private synchronized void add(MemoryFile child) {
		_childrenByName.put(child.getName(), child);
	}

	public boolean isDirectory()
	{
		return _dir;
	}

	private void setDirectory(boolean dir)
	{
		_dir = dir;
	}

	public boolean exists()
	{
		return _exists;
	}

	public synchronized Collection<IFile> list()
	{
		// a snapshot, so callers may delete children while iterating
		return new ArrayList<IFile>(_childrenByName.values());
	}

	public synchronized IFile create(String name)
	{
		IFile file = _childrenByName.get(name);
		
		if(file == null){
			file = new MemoryFile(this,name);
			_childrenByName.put(name, file);
		}
		
		return file;
	}

	public synchronized void mkdirs()
	{
		if(_parent!=null) {
			// Ancestors are handled before this node, so the whole chain up to the root exists; a
			// node that already exists as a file is left a file.
			_parent.mkdirs();
		}
		
		if(!exists()) {
			_dir = true;
			_exists = true;
		}
	}

	public IFile getParent()
	{
		return _parent;
	}

	public Date getCreated()
	{
		return _created;
	}
	
	public int hashCode()
	{
		return getPath().hashCode();
	}
	
	public boolean equals(Object that)
	{
		return that instanceof MemoryFile && getPath().equals(((MemoryFile)that).getPath());
	}

	public String getPath()
	{
		// For example, a root named "" holding directory "a" holding file "b.txt" gives "/", "/a/"
		// and "/a/b.txt".
		StringBuffer sb = new StringBuffer();
		
		if(_parent!=null) {
			sb.append(_parent.getPath());	
		}
		
		sb.append(getName());
		
		if(isDirectory()) {
			sb.append("/");
		}

		return sb.toString();
	}
	
	public String toString()
	{
		return getPath();
	}
}
