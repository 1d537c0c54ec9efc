/*
 * Offers one button that exports the configuration and delivers it as a zip download. A click runs
 * doExport, which gets a directory of exported files from ExportUtil and creates a timestamped
 * archive next to it. It fills the archive with zipFiles and queues it for download. zipFiles
 * walks the tree through addToZip, which names each entry by its path relative to the exported
 * directory through getZipEntryName. A BaseException from any step is shown in an error dialog
 * instead of the acknowledgement.
 */
package com.ibm.cc.ui.export;

import com.ibm.cc.export.ExportUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.download.DownloadManager;
import com.ibm.tenx.ui.download.FileDownload;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ErrorDialog;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ExportModule
  extends Module
{
  public ExportModule()
  {
    super("Export Utility");
  }

  @Override
  protected Component createContent()
  {
    Button export = new Button("Export Configuration");
    export.addActionListener(new ActionListener() {
      @Override
      public void onActionPerformed(ActionEvent e)
      {
        doExport();
      }
    });

    VerticalPanel vp= new VerticalPanel();
    vp.setPadding(100);
    vp.add(export, CellLayoutData.centered());

    return vp;
  }

  private void doExport()
  {
    try {
      IFile effectiveConfDir = ExportUtil.export();

      // now zip up the files
      DateFormat format= new SimpleDateFormat("yyyy-MM-dd_HHmmss");
      String fileName= "conf-" +  format.format(new Date()) + ".zip";
      // Creating the archive in the parent directory keeps it out of the listing that zipFiles
      // walks, so it is never added to itself.
      IFile zipFile = effectiveConfDir.getParent().create(fileName);

      zipFiles(effectiveConfDir,
               zipFile);

      // The download and the acknowledgement are reached only when the export and zipping steps
      // throw nothing.
      DownloadManager.queue(new FileDownload(zipFile,
                                             false));

      Acknowledgement.show("That was easy!");
    }
    catch (BaseException e)
    {
      new ErrorDialog(e).setVisible(true);
    }
  }

  private static void zipFiles(IFile dir,
                               IFile zipFile) throws FileException
  {
    ZipOutputStream out = null;

    // Each entry name is cut from the full path using this prefix: with a directory of /x/conf,
    // the file /x/conf/a/b.xml becomes a/b.xml.
    String relativeToPath = dir.toString();

    try
    {
      out = new ZipOutputStream(zipFile.getOutputStream());
      for (IFile child : dir.list())
      {
        addToZip(relativeToPath,
                 child,
                 out);
      }
    }
    finally
    {
      // Flush and close failures are swallowed, so they cannot replace an exception thrown while
      // entries were being added.
      if (out != null)
      {
        try
        {
          out.flush();
        }
        catch (IOException e)
        {
          // DON'T FAIL
        }

        try
        {
          out.close();
        }
        catch (IOException e)
        {
          // DON'T FAIL
        }
      }
    }
  }

  private static void addToZip(String relativeToPath,
                               IFile f,
                               ZipOutputStream os) throws FileException
  {
    InputStream is = null;
    try
    {
      if (f.isDirectory())
      {
        Collection<IFile> listing = f.list();
        if (listing == null || listing.isEmpty())
        {
          // An empty directory has no children to carry its path, so it gets an entry of its own,
          // and the trailing slash is what marks a zip entry as a directory.
          os.putNextEntry(new ZipEntry(getZipEntryName(relativeToPath,
                                                       f) + "/")); // NOTE: end-slash is intentional and important
        }
        else
        {
          // A non-empty directory gets no entry of its own, because its path is already part of
          // the names of the entries beneath it.
          for (IFile subFile : listing)
          {
            addToZip(relativeToPath,
                     subFile,
                     os);
          }

          return; // short-circuit and continue to next file; everything below is just for non-directory
        }
      }
      else
      {
        // File contents are copied in 1024-byte chunks until read signals end of stream.
        // closeEntry then finishes the entry before the next putNextEntry.
        byte[] buf = new byte[1024];
        os.putNextEntry(new ZipEntry(getZipEntryName(relativeToPath,
                                                     f)));
        is = f.getInputStream();
        int len;
        while ((len = is.read(buf)) > 0)
        {
          os.write(buf,
                   0,
                   len);
        }

        os.flush();
        os.closeEntry();
      }
    }
    catch (IOException e)
    {
      // Read and write failures are rethrown as FileException, so callers deal with a single
      // exception type.
      throw new FileException(e);
    }
    finally
    {
      StreamUtil.close(is);
    }
  }

  private static String getZipEntryName(String relativeToPath,
                                        IFile f)
  {
    // entry name is the file's path relative to relativeToPath, or just its name if none is given
    String zipEntryName = f.getName();
    if (relativeToPath != null && relativeToPath.length() > 0)
    {
      String filePath = f.toString();
      // A path that lies outside the prefix cannot be made relative, so it fails at once with a
      // runtime exception.
      if (!filePath.startsWith(relativeToPath))
      {
        throw new BaseRuntimeException(filePath + " must be relative to " + relativeToPath + "!");
      }
      else
      {
        // The extra character skipped after the prefix is the separator between the directory and
        // the relative path.
        zipEntryName = filePath.substring(relativeToPath.length() + 1);
      }
    }
    return zipEntryName;
  }
}
