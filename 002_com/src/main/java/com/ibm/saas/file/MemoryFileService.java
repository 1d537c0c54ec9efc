/*
 * Resolves slash- or backslash-separated paths against one in-memory root directory, creating
 * nodes along the way. Empty segments are skipped, so "a//b" and "/a/b" reach the same node, and
 * "/" returns the root.
 */
package com.ibm.saas.file;

import com.ibm.saas.core.util.StringUtil;

/**
 * <p>
 * An in-memory file service.
 * </p>
 */
public class MemoryFileService implements FileService
{
	private MemoryFile _root = new MemoryFile(null,"");
	
	public MemoryFileService()
	{
		_root.mkdirs();
	}

	public synchronized IFile getFile(String path)
	{
		path = StringUtil.replace(path,"\\","/");
		
		IFile f = _root;

		for(String element : path.split("/")) {
			if(element.trim().length()==0) {
				continue;
			}
			f = f.create(element);
		}

		return f;
	}
}
