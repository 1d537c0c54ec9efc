/*
 * Writes files into zip archives and reads exported rule archives. The writing path is flat:
 * zipFiles and addToZip add only direct, non-directory children, each streamed through
 * addFileToZip under an optional folder prefix. The reading path opens the archive by file path;
 * getRuleRelatedEntityXMLs parses each XML entry found under one of five folder markers into a map
 * keyed by folder, and isPrioritySet reports whether a marker entry exists. A blank path throws a
 * RuntimeException with a translated message, and an archive that cannot be opened becomes an
 * IOException with a translated message.
 */
package com.ibm.cc.util;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.util.StreamUtil;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.IFile;
import com.ibm.tenx.core.xml.XMLDocument;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipUtil {

  /**
   * For a directory only the direct files are added, without recursion, and each entry name is
   * placed under zipPath.
   */
  public static void addToZip(IFile file, String zipPath, ZipOutputStream out) throws FileException
  {
    if (file.isDirectory())
    {
      for (IFile child : file.list())
      {
        if (child.isDirectory())
        {
          continue;
        }
        // Each file child becomes an entry named zipPath + "/" + its name; nested directories are
        // skipped.
        addFileToZip(out, child, zipPath);
      }
    }
    else // file
    {
      addFileToZip(out, file, zipPath);
    }
  }

  /**
   * Entries go to the archive root. A child whose name equals the target archive's name is
   * skipped, which keeps the archive from containing itself when it is written inside dir; any
   * other child with that name is skipped too.
   */
  public static void zipFiles(IFile dir, IFile zipFile) throws FileException 
  {
    ZipOutputStream out = null;
    
    try
    {
      out = new ZipOutputStream(zipFile.getOutputStream());
      for (IFile child : dir.list())
      {
        if (child.getName().equals(zipFile.getName()))
        {
          continue;
        }
        if (child.isDirectory())
        {
          continue;
        }
        addFileToZip(out, child, null);
      }
    }
    finally {
      // Flush and close failures are swallowed so they cannot replace an exception already thrown
      // from the try block.
      if (out != null) { 
        try { out.flush(); } catch (IOException e) {}
        try { out.close(); } catch (IOException e) {}
      }
    }
  }

  /**
   * Streams the file through a 1024-byte buffer until read returns -1; an IOException becomes a
   * FileException, and the input stream is closed in all cases.
   */
  private static void addFileToZip(ZipOutputStream os, IFile f, String zipPath) throws FileException 
  {
    byte[] buf = new byte[1024];
    InputStream is = f.getInputStream();

    try
    {
      // A null zipPath yields an entry named "<name>" at the zip root.
      String zipEntryName = zipPath == null ? f.getName() : zipPath + "/" + f.getName();
      os.putNextEntry(new ZipEntry(zipEntryName));
      int len = is.read(buf);
      while (len > 0)
      {
        os.write(buf, 0, len);
        len = is.read(buf);
      }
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
  
  /**
   * The result always has the five keys "rules", "actions", "ruleSchedules", "calendars" and
   * "emailLists", each mapping the entry-name part after its folder marker to the parsed document.
   */
  public static Map<String, Map<String, XMLDocument>> getRuleRelatedEntityXMLs(String exportedRuleZip) throws IOException, InvalidXMLException
  {
    
  	Map<String, Map<String, XMLDocument>> ruleRelatedEntities = new HashMap<String, Map<String, XMLDocument>>();
  	if(exportedRuleZip == null || exportedRuleZip.trim().length() == 0){
  	  throw new RuntimeException(Messages.INVALID_INPUT_FILEFOLDER.translate());
  	}
  	
	  ZipFile zip = null;
	  
	  try {
		zip = new ZipFile(exportedRuleZip);
	} catch (IOException e) {
	    throw new IOException(com.ibm.cc.i18n.Messages.THE_FILE_SELECTED_WAS_NOT_A_ZIP_FILE_SELECT_A_ZIP_FILE_TO_IMPORT_THE_RULES.translate(), e);
	}
	
	Enumeration<? extends ZipEntry> entries = zip.entries();
	
	Map<String, XMLDocument> rules = new HashMap<String, XMLDocument>();
	ruleRelatedEntities.put("rules", rules);
		
	Map<String, XMLDocument> actions = new HashMap<String, XMLDocument>();
	ruleRelatedEntities.put("actions", actions);
		
	Map<String, XMLDocument> ruleSchedules = new HashMap<String, XMLDocument>();
	ruleRelatedEntities.put("ruleSchedules", ruleSchedules);
  	
	Map<String, XMLDocument> calendars = new HashMap<String, XMLDocument>();
	ruleRelatedEntities.put("calendars", calendars);
	
	Map<String, XMLDocument> emailLists = new HashMap<String, XMLDocument>();
	ruleRelatedEntities.put("emailLists", emailLists);
	
	while( entries.hasMoreElements()) 
	{
	   ZipEntry entry = entries.nextElement();
	   String name = entry.getName();
	   // Pattern.matches must match the whole name, so only names ending in ".xml"
	   // (case-sensitive) count. "export/rules/r1.xml" is stored under rules as "r1.xml", and
	   // "export/rules/sub/x.xml" as "sub/x.xml"; a root-level "rules/r1.xml" contains no
	   // "/rules/" and is skipped.
	   if (Pattern.matches(".*\\.xml",name) ) 
	   {
	     String rules_folder = "/rules/";
	     String actions_folder = "/actions/";
	     String schedules_folder = "/ruleSchedules/";
	     String calendars_folder = "/calendars/";
	     String email_list_folder = "/emailLists/";
	     // The folder checks are independent ifs, so a name holding two markers is parsed into
	     // both maps; a repeated key keeps the later entry.
	     if(name.indexOf(rules_folder) != -1){
	       String fileName = name.substring(name.indexOf(rules_folder) + rules_folder.length());
	       rules.put(fileName, getXMLDocumentFromEntry(zip, entry));
	     }
	     if(name.indexOf(actions_folder) != -1){
	       String fileName = name.substring(name.indexOf(actions_folder) + actions_folder.length());
	       actions.put(fileName, getXMLDocumentFromEntry(zip, entry));
	     }
	     if(name.indexOf(schedules_folder) != -1){
	       String fileName = name.substring(name.indexOf(schedules_folder) + schedules_folder.length());
	       ruleSchedules.put(fileName, getXMLDocumentFromEntry(zip, entry));
	     }
	     if(name.indexOf(calendars_folder) != -1){
	       String fileName = name.substring(name.indexOf(calendars_folder) + calendars_folder.length());
	       calendars.put(fileName, getXMLDocumentFromEntry(zip, entry));
	     }
	     if(name.indexOf(email_list_folder) != -1){
	       String fileName = name.substring(name.indexOf(email_list_folder) + email_list_folder.length());
	       emailLists.put(fileName, getXMLDocumentFromEntry(zip, entry));
	     }
	   }
	}
	   
	zip.close();
	return ruleRelatedEntities;
  }
  
  private static XMLDocument getXMLDocumentFromEntry(ZipFile zip, ZipEntry entry) throws IOException, InvalidXMLException{
    InputStream is = zip.getInputStream(entry);
    return new XMLDocument(is, false);
  }
  
  /**
   * Returns true as soon as any entry name ends in "priorityHasBeenSaved.txt", at any depth; path
   * checks and errors match getRuleRelatedEntityXMLs.
   */
  public static boolean isPrioritySet(String exportedRuleZip) throws IOException, InvalidXMLException
  {
    boolean prioritySet = false;
  	if(exportedRuleZip == null || exportedRuleZip.trim().length() == 0){
  	  throw new RuntimeException(Messages.INVALID_INPUT_FILEFOLDER.translate());
  	}
  	
	ZipFile zip = null;
	
    try {
	    zip = new ZipFile(exportedRuleZip);
	} catch (IOException e) {
	    throw new IOException(com.ibm.cc.i18n.Messages.THE_FILE_SELECTED_WAS_NOT_A_ZIP_FILE_SELECT_A_ZIP_FILE_TO_IMPORT_THE_RULES.translate(), e);
	}
	
	Enumeration<? extends ZipEntry> entries = zip.entries();
	
	while( entries.hasMoreElements()) 
	{
	  ZipEntry entry = entries.nextElement();
	  if (Pattern.matches(".*priorityHasBeenSaved\\.txt",entry.getName()) ) 
	  {
	    prioritySet = true;
	    break;
	  }
	}
	   
	zip.close();
	return prioritySet;
  }
}
