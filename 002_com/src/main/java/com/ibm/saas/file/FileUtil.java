package com.ibm.saas.file;

import com.ibm.saas.core.CoreMessages;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.util.StringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.servlet.ServletContext;

/**
 * Static helpers that work on both IFile and java.io.File; the File overloads wrap the file in a
 * LocalFile.
 */
public class FileUtil
{
    private FileUtil()
    {
        //private
    }

    /** Extracts the file and returns the list of files in the zip file
     *  Assumes that the file is a zip file.
     *  Defaults to expanding it into memory.
     *
     * @param file The file to expand
     * @return The list of files
     * @throws FileException file exception
     */
    public static List<IFile> unzipFile(IFile file) throws FileException
    {
        return unzipFile(file, null);
    }

    /** Extracts the file and returns the list of files in the zip file
     *  Assumes that the file is a zip file.
     *
     * @param file The file to expand
     * @param destinationDirectory The directory to extract to, set to null and it will extract to memory.
     * @return The list of files
     * @throws FileException file obj exception
     */
    public static List<IFile> unzipFile(IFile file, IFile destinationDirectory) throws FileException
    {
        if (!file.exists())
        {
            throw new FileException(CoreMessages.X_DOES_NOT_EXIST.args(file));
        }
        if (file.isDirectory())
        {
            throw new FileException(FileMessages.X_IS_A_DIRECTORY.args(file));
        }
        if (destinationDirectory == null )
        {
            // With no destination given, extraction goes to an in-memory directory, and the
            // returned files live only in memory.
            destinationDirectory = MemoryFile.newDirectory();
        }
        if ( destinationDirectory.exists() )
        {
            if ( !destinationDirectory.isDirectory() )
            {
                throw new FileException(FileMessages.X_IS_NOT_A_DIRECTORY.args(destinationDirectory));
            }
        }
        else
        {
            destinationDirectory.mkdirs();
        }

        InputStream is = null;
        BufferedInputStream bis = null;
        ZipInputStream zis = null;
        try
        {
            List<IFile> files = new ArrayList<>();
            is = file.getInputStream();
            bis = new BufferedInputStream(is);
            zis = new ZipInputStream(bis);
            ZipEntry entry = zis.getNextEntry();
            while (entry != null)
            {
                String entryName = entry.getName();
                // If an entry name already carries the destination path as a prefix, the prefix is
                // removed so the path is not nested twice under the destination.
                if ( entryName.startsWith( destinationDirectory.getPath() ))
                {
                    entryName = entryName.substring(destinationDirectory.getPath().length() );
                }
                // Reject entries that would escape the destination directory
                for (String segment : entryName.split("[/\\\\]"))
                {
                    if (segment.equals(".."))
                    {
                        throw new FileException("Invalid zip entry: " + entry.getName());
                    }
                }
                IFile f = destinationDirectory.create(entryName);
                if (entry.isDirectory())
                {
                    f.mkdirs();
                }
                else
                {
                    // Entries are not always preceded by their directory entries, so the parent
                    // directories are created here.
                    f.getParent().mkdirs();
                    // Only regular files are returned; directory entries are created but left out
                    // of the list.
                    files.add(f);

                    OutputStream os = f.getOutputStream();
                    // The false flag is passed because zis has to stay usable for the next
                    // getNextEntry call.
                    StreamUtil.copy(zis, os, false);
                    os.flush();
                    os.close();
                }
                entry = zis.getNextEntry();
            }
            return files;
        }
        catch (IOException e)
        {
            throw new FileException(e);
        }
        catch (BaseException e)
        {
            throw new FileException(e);
        }
        finally
        {
            // Streams are closed outermost first. Closing is attempted for each one even if an
            // earlier close failed.
            if (zis != null)
            {
                try
                {
                    zis.close();
                }
                catch (IOException e)
                {
                    //do nothing
                }
            }
            StreamUtil.close(bis);
            StreamUtil.close(is);
        }
    }

    /** Writes the string to the file
     *
     * @param f            The file to write to
     * @param contents     The contents of hte file as a string
     * @param overwrite set to true to overwrite if it exists
     * @throws FileException            file obj exception
     */
    public static void write(File f, String contents, boolean overwrite) throws FileException
    {
        write(f, contents, null, overwrite);
    }

    /** Writes the string to the file
     *
     * @param f            The file to write to
     * @param contents     The contents of hte file as a string
     * @param encoding     The encoding to use
     * @param overwrite set to true to overwrite if it exists
     * @throws FileException                 file exception
     * @throws UnsupportedOperationException operation not allowed
     */
    public static void write(File f, String contents, String encoding, boolean overwrite) throws FileException, UnsupportedOperationException
    {
        write(new LocalFile(f), contents, encoding, overwrite);
    }

    /** Writes the string to the file
     *
     * @param f            The file to write to
     * @param contents     The contents of the file as a string
     * @param overwrite set to true to overwrite if it exists
     * @throws FileException                 file obj exception
     * @throws UnsupportedOperationException opt not supported
     */
    public static void write(IFile f, String contents, boolean overwrite) throws FileException
    {
        write(f, contents, null, overwrite);
    }

    /** Writes the string to the file
     *
     * @param f            The file to write to
     * @param contents     The contents of the file as a string
     * @param encoding     The encoding to use
     * @param overwrite set to true to overwrite if it exists
     * @throws FileException                 file obj exception
     * @throws UnsupportedOperationException opt not supported on file obj
     */
    public static void write(IFile f, String contents, String encoding, boolean overwrite) throws FileException, UnsupportedOperationException
    {
        // Missing parent directories are created before the existence check.
        if (!f.getParent().exists())
        {
            f.getParent().mkdirs();
        }
        if (f.exists())
        {
            if (!overwrite)
            {
                // When the file exists and overwrite is false, the call returns quietly without
                // writing anything.
                return;
            }
            f.delete();
        }
        try
        {
            if ( encoding == null )
            {
                StreamUtil.copy(StreamUtil.toStream(contents), f.getOutputStream());
            }
            else
            {
                StreamUtil.copy(StreamUtil.toStream(contents), f.getOutputStream(), encoding, true);
            }
        }
        catch (BaseException e)
        {
            throw new FileException(e);
        }
    }

    /** Deletes the files and directories recursively.
     *
     * @param f The file to delete
     * @throws FileException operation not supported on the file obj itself
     */
    public static void delete(File f) throws FileException
    {
        delete(new LocalFile(f));
    }


    /** Deletes the files and directories recursively.
     *
     * @param f The file to delete
     * @throws FileException operation not supported on the file obj itself
     */
    public static void delete(IFile f) throws FileException
    {
        // Children are deleted depth-first, before the directory that holds them.
        if (f.isDirectory())
        {
            for (IFile child : f.list())
            {
                delete(child);
            }
        }
        f.delete();
    }

    /** Gets the content type for the file obj
     *
     * @param f the file
     * @return The content type
     */
    public static String getContentType(IFile f)
    {
        String contentType = URLConnection.guessContentTypeFromName(f.getName());
        if (contentType == null)
        {
            // Used when the file name gives no recognised type; for example "data.xyz" returns
            // application/octet-stream.
            contentType = "application/octet-stream";
        }
        return contentType;
    }
    /** Zips up the contents of the directory into the zip file
     *  @param dir The directory
     *  @param zipFile The zip file
     *  @param deleteSourceFiles set to true to delete the files directly in the directory (sub directories are kept)
     *  @throws FileException file obj error

     */
    public static void zipFiles(IFile dir, IFile zipFile, boolean deleteSourceFiles) throws FileException
    {
        ZipOutputStream out = null;
        try
        {
            // If zipFile is inside dir, zipDirectory also lists the zip being written. The delete
            // step skips any child whose name matches the zip's name.
            out = new ZipOutputStream(zipFile.getOutputStream());
            zipDirectory(dir, dir, out);
            if ( deleteSourceFiles )
            {
                // Only direct non-directory children are deleted; subdirectories and their
                // contents are kept.
                for ( IFile child : dir.list() )
                {
                    if ( !child.getName().equals( zipFile.getName() )
                    &&   !child.isDirectory() )
                    {
                        delete(child);
                    }
                }
            }

        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.flush();
                }
                catch (IOException e)
                {
                    //Void
                }
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    //Void
                }
            }
        }
    }

    /** Recursively adds all files under the current directory to the zip file with addFileToZip
     *
     * @param rootDirectory the root directory
     * @param currentDirectory The current one we're in
     * @param os The output stream
     * @throws FileException File Error
     */
    private static void zipDirectory(IFile rootDirectory, IFile currentDirectory, ZipOutputStream os) throws FileException
    {
        Collection<IFile> children = currentDirectory.list();
        for (IFile childFile : children)
        {
            if (childFile.isDirectory() )
            {
                zipDirectory(rootDirectory, childFile, os);
            }
            else
            {
                addFileToZip(rootDirectory, childFile, os);
            }
        }
    }

    /** Adds a file to the output stream
     *
     * @param rootDirectory the root directory
     * @param f                File to add to the zip output stream
     * @param os               The output stream
     * @throws FileException File Error
     */
    private static void addFileToZip(IFile rootDirectory, IFile f, ZipOutputStream os) throws FileException
    {
        byte[] buf = new byte[1024];
        int len;
        InputStream is = f.getInputStream();
        try
        {
            // The root prefix is stripped with the separator used by the root path (forward slash if
            // it contains one, else backslash). For example, with root "C:\d\" and file "C:\d\a.txt"
            // the entry is "a.txt".
            String root = rootDirectory.toString();
            String rootDir = root.endsWith("\\") || root.endsWith("/") ? root : root + (root.contains("/") ? "/" : "\\");
            os.putNextEntry(new ZipEntry(f.toString().replace(rootDir, "")));
            // read returns -1 at end of stream. A read of 0 would also end the loop.
            while ((len = is.read(buf)) > 0)
            {
                os.write(buf, 0, len);
            }
            os.flush();
            os.closeEntry();
        }
        catch (IOException e)
        {
            throw new FileException(e);
        }
        finally
        {
            StreamUtil.close(is);
        }
    }

    /** Get all of the files and directories within this directory
     *  optionally including the files, directories create regex to search for files beginning with tpv_
     *  regex as ^tpv_.*
     *
     * @param dir              The root directory
     * @param includeFiles     Set to true to include files
     * @param includeDirectories Set to true to include directories
     * @param recursive set to true for recursive search
     * @return The list of files.  Returns an empty list if none are found
     */
    public static List<IFile> getListing(IFile dir, boolean includeFiles, boolean includeDirectories, boolean recursive)
    {
        return getListing(dir, includeFiles, includeDirectories, recursive, null);
    }

    /** Get all of the files and directories within this directory
     *  optionally including the files, directories create regex to search for files beginning with tpv_
     *  regex as ^tpv_.*
     *
     * @param dir              The root directory
     * @param includeFiles     Set to true to include files
     * @param includeDirectories Set to true to include directories
     * @param recursive set to true for recursive search
     * @param fileNamePattern The criteria to search for
     * @return The list of files.  Returns an empty list if none are found
     */
    public static List<IFile> getListing(IFile dir, boolean includeFiles, boolean includeDirectories, boolean recursive,
            Pattern fileNamePattern)
    {
        List<IFile> files = new ArrayList<IFile>();
        Collection<IFile> children = dir.list();

        for (IFile child : children)
        {
            // With a null pattern every name matches. The pattern must match the whole name, not
            // just a prefix.
            boolean fileMatches = fileNamePattern == null ? true : fileNamePattern.matcher(child.getName()).matches();
            if (child.isDirectory() && includeDirectories && fileMatches )
            {
                files.add(child);
            }
            if (!child.isDirectory() && includeFiles && fileMatches )
            {
                files.add(child);
            }
            // Recursion into a subdirectory happens whether or not the subdirectory itself matched
            // the pattern.
            if (child.isDirectory() && recursive)
            {
                files.addAll(getListing(child, includeFiles, includeDirectories, recursive, fileNamePattern));
            }
        }

        return files;
    }

    /** Checks against the file system and validates that the directory exists
     * and can be accessed and written to.
     *
     * @param dir file the validate
     */
    public static void assertValidDirectory(File dir)
    {
        if (!dir.exists())
        {
            throw new BaseRuntimeException(dir + " does not exist!");
        }
        if (!dir.isDirectory())
        {
            throw new BaseRuntimeException(dir + " is not a directory!");
        }
        if (!dir.canWrite())
        {
            throw new BaseRuntimeException(dir + " is not writable!");
        }
    }

    /** Copies the source files to the target
     *
     * @param source source file
     * @param target target file
     * @throws BaseException Error copying
     */
    public static void copy(final IFile source, final IFile target) throws BaseException
    {

        // Any existing target is removed first, so nothing stale is left in a directory target.
        if (target.exists())
        {
            delete(target);
        }

        if (source.isDirectory())
        {
            target.mkdirs();

            for (IFile sourceFile : source.list())
            {
                // Child targets are named after the source children, so the tree structure is
                // copied.
                IFile targetFile = target.create(sourceFile.getName());
                copy(sourceFile, targetFile);
            }
        }
        else
        {
            StreamUtil.copy( source.getInputStream(), target.getOutputStream());
        }
    }

    /** Turns the string into something that is valid to use in a file name.
     * Runs of characters that are not alphanumeric are converted to a single underscore,
     * leading ones are dropped.
     * All alpha characters are converted to lower case
     * Digits are not changed
     *
     * @param s string to change
     * @return The newly formatted string
     */
    public static String forFileName(String s)
    {
        // Example: "  Hello, World!" becomes "hello_world_". Leading separators are dropped and a
        // trailing one is kept.
        StringBuffer name = new StringBuffer();
        for (char c : s.toCharArray())
        {
            if (Character.isLetterOrDigit(c))
            {
                name.append(Character.toLowerCase(c));
            }
            else
            {
                // Because of the endsWith check, a run of separators produces one underscore.
                if (name.length() > 0 && !name.toString().endsWith("_"))
                {
                    name.append('_');
                }
            }
        }
        return name.toString();
    }

    /** Gets the string contents of a file and returns them as a string
     *
     * @param f file to read
     * @return The string contents of the file object
     * @throws BaseException Error reading
     */

    public static String getString(File f) throws BaseException
    {
        return getString(new LocalFile(f));
    }


    /** Gets the string contents of a file and returns them as a string
     *
     * @param f file to read
     * @return The string contents of the file object
     * @throws BaseException Error reading
     */
    public static String getString(IFile f) throws BaseException
    {
        return StreamUtil.getString(  f.getInputStream() );
    }

    public static byte[] getBytes(IFile file) throws BaseException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        StreamUtil.copy(file.getInputStream(), baos);
        return baos.toByteArray();
    }

    /** Gets the temporary directory.  Uses the FileProperties.TEMP_DIR system property if it exists.  If ctx isn't
     * null then it will look for the servlet context attribute javax.servlet.context.tempdir for the temp directory.
     * If neither of those exist, then it uses the java.io.tmpdir System property
     *
     * @return the temporary directory that we can store files in. It is guaranteed to exist.
     */
    public static File getTemporaryDirectory()
    {
        return getTemporaryDirectory(null);
    }

    /** Gets the temporary directory.  Uses the FileProperties.TEMP_DIR system property if it exists.  If ctx isn't
     * null then it will look for the servlet context attribute javax.servlet.context.tempdir for the temp directory.
     * If neither of those exist, then it uses the java.io.tmpdir System property
     *
     * @param ctx The servlet context
     * @return the temporary directory that we can store files in. It is guaranteed to exist.
     */
    public static File getTemporaryDirectory(ServletContext ctx)
    {
        File temp = null;
        // Order of choice: the TEMP_DIR property, then the servlet context tempdir attribute, then
        // java.io.tmpdir.
        if ( FileProperties.TEMP_DIR != null )
        {
            temp = new File(FileProperties.TEMP_DIR);
        }
        else
        if ( ctx != null )
        {
            Object tempDir = ctx.getAttribute( ServletContext.TEMPDIR );
            if ( tempDir instanceof File )
            {
                temp = (File)tempDir;
            }
            else
            {
                // A non-File attribute value is turned into a path through its string form.
                temp = new File( StringUtil.toString( tempDir ) );
            }
        }
        else
        {
            temp = new File(System.getProperty("java.io.tmpdir"));
        }
        if (!temp.exists())
        {
            // The result of mkdirs is not checked, so the returned directory may still not exist.
            temp.mkdirs();
        }
        return temp;
    }

    /** Gets the local file input stream
     *
     * @param f The file
     * @return The FileInputStream
     */
    public static InputStream getInputStream(File f)
    {
        InputStream is;
        try
        {
            is = new BufferedInputStream( new FileInputStream(f));
        }
        catch (FileNotFoundException e)
        {
            throw new BaseRuntimeException(e);
        }
        return is;
    }

    /** Gets the output stream for the file
     *
     * @param f File to get the outputstream for
     * @return the stream
     */
    public static OutputStream getOutputStream(File f)
    {
        OutputStream os;
        try
        {
            os = new BufferedOutputStream( new FileOutputStream(f));
        }
        catch (FileNotFoundException e)
        {
            throw new BaseRuntimeException(e);
        }
        return os;
    }

    public static void replace(File f, String replace, String with) throws BaseException
    {
        String origContent = getString(f);
        String replacedContent = StringUtil.replace(origContent, replace, with);
        // The file is rewritten only when the content actually changed, which leaves the timestamp
        // alone when nothing was replaced.
        if ( !origContent.equals(replacedContent))
        {
            write(f, replacedContent,  true );
        }
    }

}
