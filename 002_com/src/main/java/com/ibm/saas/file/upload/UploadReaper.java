package com.ibm.saas.file.upload;

import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.RecurringTask;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;

/**
 * <p>
 * A recurring task to periodically clean-up temporary uploads.
 * </p>
 */
public class UploadReaper extends RecurringTask
{
	private IFile _dir;
	
	/**
	 * Constructor.
	 * 
	 * @param dir        - the directory to clean-up.
	 * @param timeToLive - the time to live (the interval over which tasks are run).
	 */
	public UploadReaper(IFile dir, long timeToLive)
	{
		// The time to live is also used as the run interval, so a file can remain for up to about
		// twice that long before it is removed.
		super(timeToLive);
		_dir = dir;
		
		// The task starts itself during construction, so the instance begins running as soon as it
		// is created.
		start();
	}

	protected void execute()
	{
		try {
			// Any failure during a pass is rethrown unchecked, which ends that pass partway
			// through.
			cleanUpOldUploads(_dir,getSleepInterval());
		}
		catch(FileException e) {
			throw new BaseRuntimeException(e);
		}
		catch(UnsupportedOperationException e) {
			throw new BaseRuntimeException(e);
		}
	}

	/**
	 * Returns true only when every file in the subtree was old enough and was deleted. Example:
	 * with a time to live of 60000 ms, a file created 90 s ago is deleted, while one created 30 s
	 * ago keeps its directory alive.
	 */
	private static boolean cleanUpOldUploads(IFile dir, long timeToLive) throws FileException, UnsupportedOperationException
	{
		long now = System.currentTimeMillis();
		boolean deletedAll = true;

		for(IFile f : dir.list()) {
			if(f.isDirectory()) {
				boolean deletedAllGrandChildren = cleanUpOldUploads(f,timeToLive);
				if(!deletedAllGrandChildren) {
					deletedAll = false;
				}
				else {
					f.delete();
				}
			}
			else {
				boolean isOld = f.getCreated().getTime() < (now - timeToLive);
				if(isOld) {
					f.delete();
				}
				else {
					deletedAll = false;
				}
			}
		}
		
		// An empty directory counts as fully reaped; the caller deletes fully reaped
		// subdirectories, so the root directory passed to the constructor is kept.
		return deletedAll;
	}
}
