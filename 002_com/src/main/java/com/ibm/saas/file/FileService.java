package com.ibm.saas.file;

/** Single method interface that provides access to some kind of file repository
 *
 */
public interface FileService
{
    /** Gets a file from the file repository.  The file does not need to exist, this might be used to create a file or
     *  to reference one that exists.
     *
     * @param path The path of the file
     * @return The file
     */
    IFile getFile(String path);
}
