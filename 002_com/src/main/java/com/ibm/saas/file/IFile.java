package com.ibm.saas.file;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/** Filesystem interface
 *
 */
public interface IFile extends Serializable
{
    /** Gets the name of the file
     *
     * @return The name of the file
     */
    String getName();

    /** Gets the content type
     *
     * @return The content type to use in HTTP headers
     */
    String getContentType();


    /** Gets the size of the file
     *
     * @return The size of the file
     */
    long getSize();

    /** Gets the stream in order to read it
     *
     * @return The stream
     * @throws FileException problem with file obj
     */
    InputStream getInputStream() throws FileException;

    /** Gets the stream in order to write to it
     *
     * @return The stream
     * @throws FileException   problem with file obj
     * @throws UnsupportedOperationException operation not supported
     */
    OutputStream getOutputStream() throws FileException, UnsupportedOperationException;

    /** Deletes the file
     *
     * @throws UnsupportedOperationException perform not allowed
     * @throws FileException problem with file obj delete operation
     */
    void delete() throws FileException, UnsupportedOperationException;

    /** Lists all sub files and directories
     *
     * @return The sub files and directories
     */
    Collection<IFile> list();

    /** Returns true if it is a directory
     *
     * @return Returns true if it is a directory
     */
    boolean isDirectory();

    /** Creates the child file or directory.
     *
     * @param name The name of the child file or directory
     * @return The file
     * @throws UnsupportedOperationException operation not allowed on the file obj
     */
    IFile create(String name)throws UnsupportedOperationException;

    /** Returns true if the file exists
     *
     * @return Returns true if the file exists
     */
    boolean exists();

    /** Creates the directories that may not exist yet
     *
     */
    void mkdirs();

    /** Gets the parent file or directory.  Will return null if there is no parent
     *
     * @return The parent file
     */
    IFile getParent();

    /**
     * equals and hashCode are redeclared so implementations compare files by value.
     */
    @SuppressWarnings("squid:S1214")
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();

    /** Gets the timestamp for this entity.
     *
     * @return The timestamp
     */
    Date getCreated();

    /** Gets the path for the file.  If the path is "/documents/default/test.txt" then getParent().getPath()
     * will return "/documents/default/".
     *
     * @return The path
     */
    String getPath();

    /** Write an entire input stream into a file.
     *
     * @param is The input stream to write
     * @throws FileException if error
     */
    void write(InputStream is) throws FileException;

    /** Gets the path of the file as a string, if it is a directory it will have a trailing '/'
     *
     * @return The path of the file
     */
    @Override
    String toString();
}
