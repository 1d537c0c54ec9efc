/*
 * Writes a timestamped snapshot of the configuration directory, merged with configuration held in
 * the database, and moves imported files aside. The public no-argument export checks the
 * configuration directory and creates conf-exported/<yyyyMMddHHmmss>/conf next to it. It then
 * hands both folders to the two-argument export and afterwards prunes the oldest snapshots. The
 * two-argument export copies the tree, removes folders whose names start with "imported", writes
 * each entity type to its own folder through the private helpers, and sets a flag in the copy's
 * installation properties. Database reads turn row-level security off. moveToImported is
 * independent: it moves the given files into a new imported-<timestamp> folder beside them, and a
 * later export leaves that folder out.
 */
package com.ibm.cc.export;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.AlertCategoryLimit;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Files;
import com.ibm.cc.model.MetaDataLabel;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.ServerComponent;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.ServerMessage;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.model.TableView;
import com.ibm.cc.model.Text;
import com.ibm.cc.model.generated.ActionGroup;
import com.ibm.cc.model.generated.Report;
import com.ibm.cc.model.generated.Server;
import com.ibm.cc.model.generated.TableLayout;
import com.ibm.cc.model.generated.TagMapping;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.cc.ui.rule.migration.Constants;
import com.ibm.cc.util.CCInstallationInfo;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.XMLDocument;
import com.ibm.saas.file.FileException;
import com.ibm.saas.file.FileUtil;
import com.ibm.saas.file.IFile;
import com.ibm.saas.file.LocalFile;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.config.model.Property;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.obbenor.component.common.util.XMLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("deprecation")
public class ExportUtil {

    private static final Logger s_log = LogManager.getLogger( ExportUtil.class );
    private final static String INSTALLATION_INFO_FILE_NAME = "InstallationInfo.properties";
    /**
     * Snapshot limit used when the installation property for the maximum number of retained
     * exports is missing or empty.
     */
    private static final int s_maxExportsToRetain = 50;

    // Folder holding the root password properties exported from the database
    public static final String ROOT_PASS_IN_DB = "RootPassInDB";
	/**
	 * File name under services/nodes that exportFileAgentNodeConfXML writes the file agent list
	 * to.
	 */
	private static final String FILE_AGENT_NODES_FILENAME = "fileAgentNodes.conf";
    private static final String SERVICES_NODES_DIR = "services/nodes";

    /**
     * Private so the class is used only through its static methods.
     */
    private ExportUtil()
    {
    }

    
    /**
     * Returns the new snapshot folder. Throws BaseException when Constants.CONF_DIR is null or
     * names a path that does not exist.
     */
    public static IFile export()
        throws BaseException
    {
		String confDirPath = Constants.CONF_DIR;
		if(confDirPath == null)
		{
			throw new BaseException( Messages.CONFIGURATION_DIRECTORY_IS_NOT_SET.translate() );
		}   

        File confDir = new File(Constants.CONF_DIR);
        if (!confDir.exists())
        {
            throw new BaseException( Messages.CONFIGURATION_DIRECTORY_0_DOES_NOT_EXIST.args( confDir ) );
        }
        // Snapshots live in a sibling of the configuration directory, so a directory <parent>/conf
        // exports into <parent>/conf-exported.
        File confExportedDir = new File( confDir.getParent(), "conf-exported" );

        DateFormat format = new SimpleDateFormat( "yyyyMMddHHmmss" );
        // The folder name is the current time to the second in a fixed-width form, so names sort
        // in time order as plain strings. Two exports within the same second get the same name.
        String exportedDirName = format.format( new Date() );
        File effectiveConfDir = new File( new File( confExportedDir, exportedDirName ), "conf" );
        s_log.debug( "exporting effective configuration to " + effectiveConfDir + "..." );
        // If a folder of that name already exists it is deleted; directories are created here only
        // when the name is new.
        if ( effectiveConfDir.exists() )
        {
        	effectiveConfDir.delete();
        }
        else
        {
        	effectiveConfDir.mkdirs();
        }
        export( new LocalFile( confDir ), new LocalFile( effectiveConfDir ) );
		System.out.println("Export is completed...");
        // Pruning scans the whole conf-exported folder after the new snapshot is written, so the
        // new snapshot counts toward the limit.
        File[] exportedDirectories = confExportedDir.listFiles();
        int maxConfigExportsToRetain = 0;
        // The limit comes from the installation property when it is set. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException after the snapshot has already been
        // written.
        String maxConfigExportsToRetainStr = CCInstallationInfo.getProperty(CCInstallationInfo.MAX_CONFIG_EXPORTS_TO_RETAIN);
        if((maxConfigExportsToRetainStr!=null) && ( !maxConfigExportsToRetainStr.isEmpty()) ){
        	maxConfigExportsToRetain = Integer.parseInt(maxConfigExportsToRetainStr);
        }else{
        	maxConfigExportsToRetain = s_maxExportsToRetain;
        }
        if (exportedDirectories != null) {
            List<String> dirNames = new ArrayList<String>();
            for (File exportedDir : exportedDirectories) {
                dirNames.add(exportedDir.getName());
            }
            // Sorting puts the oldest timestamp name at index 0 when every name is such a
            // timestamp. With 52 folders and a limit of 50 the loop deletes the two oldest. With a
            // limit of 0 it deletes every folder, the new one included.
            Collections.sort(dirNames);
            // Ensures the over-limit notice is printed only once per run, before the first
            // deletion.
            boolean displayed = false;
            while (dirNames.size() > maxConfigExportsToRetain) {
            	if(!displayed){
            		System.out.println("More than " + maxConfigExportsToRetain +" exported configuration folders exist...");
            		displayed = true;
            	}
        		System.out.println("Removing oldest exported configuration folder(" + dirNames.get(0) + ")...");
                FileUtil.delete(new File(confExportedDir, dirNames.remove(0)));
            }
        }
        return new LocalFile( effectiveConfDir );
    }

    /**
     * Order matters here. The copy comes first so that the database-backed files from
     * exportEntities are written into the copied tree. Imported folders are removed from the copy
     * before the entity folders are written.
     */
    public static void export( IFile confDir, IFile effectiveConfDir )
        throws BaseException
    {
        long t0 = System.currentTimeMillis();
        FileUtil.copy( confDir, effectiveConfDir );
        deleteImportedFolders( effectiveConfDir );
        exportEntities( effectiveConfDir );
        
        /* Set EXPORTED_CONFIGURATION as true in InstallationInfo.Properties */
        try {
		    // The path is built from the string form of effectiveConfDir. If the copy has no
		    // InstallationInfo.properties, nothing is created. A failure while opening or reading
		    // the file is only logged, so the export still completes.
		    String fullPathToInstallInfo = effectiveConfDir + "/" + INSTALLATION_INFO_FILE_NAME;
					
		    File file = new File(fullPathToInstallInfo);
			Properties installInfo = new Properties();
	        if (file.exists()) {
			    InputStream in = new FileInputStream(fullPathToInstallInfo);
			    installInfo.load(in);
                in.close();
                FileOutputStream fos = null;

                try {
                    // Rewrites the whole file with EXPORTED_CONFIGURATION=true. Properties.store
                    // serializes every entry again, so comments and entry order from the copied
                    // file are not kept, and the header comment becomes the file name.
                    installInfo.setProperty("EXPORTED_CONFIGURATION",
                                            "true");
                    fos =
 new FileOutputStream(fullPathToInstallInfo);
                    installInfo.store(fos, INSTALLATION_INFO_FILE_NAME);
                    fos.close();
                } catch (IOException ioe) {
                    // On a write failure the stream is closed and the method carries on without
                    // logging.
                    if (null != fos) {
                        try {
                            fos.close();
                        } catch (Throwable t1) { /* do nothing */
                        }
                    }
                }
            }
        } catch (IOException ioe) {
            s_log.error(ioe);
        }
        
        long t1 = System.currentTimeMillis();
        s_log.debug( "exported effective configuration in " + (t1-t0) + " ms" );
    }

    /**
     * Walks the tree depth first. A directory whose name starts with "imported" is deleted whole
     * and not searched; any other directory is searched recursively; plain files are left alone. A
     * FileException is rethrown unchecked, which stops the export.
     */
    private static void deleteImportedFolders( IFile dir )
    {
        Collection<IFile> files = dir.list();
        if ( files != null )
        {
            for ( IFile file : files )
            {
                if (file.isDirectory())
                {
                    if (file.getName().startsWith("imported")) {
                        try {
                            FileUtil.delete(file);
                        } catch (FileException e) {
                            throw new BaseRuntimeException(e);
                        }
                    } else {
                        deleteImportedFolders(file);
                    }
                }
            }
        }
    }

    /**
     * Each call writes one kind of configuration. The folder argument is only the default
     * location, because exportEntities moves several types elsewhere; for example, schedules end
     * up under slcs/schedules or ruleSchedules rather than temp.
     */
    private static void exportEntities( IFile dir )
        throws BaseException
    {
        exportEntities( dir, ActionGroup.DEFINITION, "actions" );
        exportEntities( dir, Calendar.DEFINITION, "calendars" );
        exportEntities( dir, EmailList.DEFINITION, "emailLists" );
        exportEntities( dir, Rule.DEFINITION, "rules" );
        exportEntities( dir, Schedule.DEFINITION, "temp" );
        exportEntities( dir, ServerGroup.DEFINITION, "servergroups" );
        exportEntities( dir, SLC.DEFINITION, "slcs/groups" );
        exportEntities( dir, Role.DEFINITION, "roles" );
        exportEntities( dir, ControlCenterUser.DEFINITION, "usersInDB" );
        //TableLayout.class,TableView.class and TagMapping will be exported here 
        exportEntities( dir, TableLayout.DEFINITION, "tableLayouts" );
        exportEntities( dir, TableView.DEFINITION, "tableViews" );
        exportEntities( dir, TagMapping.DEFINITION, "tagMappings" );
        //CC Text tag data will be exported here
        exportCCText( dir, "tagLabels" );
        //MetadataLabel data will be exported here
        exportMetadataLabels( dir, "metadataLabels" );
        exportEntities( dir, Report.DEFINITION, "reports" );
        exportEntities( dir, NodeType.DEFINITION, "nodeType" );
        exportEntities( dir, Server.DEFINITION, "servers" );    
		exportFileAgentNodeConfXML(dir);
        exportEntities( dir, Files.DEFINITION, "files" );
        //Entities not in string_lang
        Text.init();
        // Each of these three types goes to a single TSV file whose folder and file share a name,
        // for example messageCategories/messageCategories.tsv.
        exportEntitiesToSingleFile( dir, ServerMessageCategory.DEFINITION, "messageCategories", "tsv");
        exportEntitiesToSingleFile( dir, ServerMessage.DEFINITION, "serverMessages", "tsv");
        exportEntitiesToSingleFile( dir, AlertCategoryLimit.DEFINITION, "categoryLimits", "tsv");
        // Both password-related properties go into the same RootPassInDB folder, each in a file
        // named after its property key.
        exportStringProperties( dir, WebRootPassMgr.USER_PASS_ENCRYPTED_FILE, ROOT_PASS_IN_DB);
        exportStringProperties( dir, WebRootPassMgr.USER_PASS_DIGEST_FILE, ROOT_PASS_IN_DB); 
    }

    /**
     * Writes one file per selected entity in three stages. First a file name is chosen by type.
     * Then the type may move the target to another folder. Finally the content is written as
     * entity XML, as the raw report XML, or, for Files, in a format picked from the stored name
     * and path. A Schedule of an unexpected type throws BaseRuntimeException, which aborts the
     * rest of the export.
     */
    private static void exportEntities( IFile confDir, EntityDefinition entityDefn, String folderName )
        throws BaseException
    {

            // The default folder is created up front, even for types whose files are then placed
            // elsewhere below.
            IFile dir = confDir.create( folderName );
                    
                ObjectQuery<? extends Entity> query = entityDefn.select();
                query.setApplyRowLevelSecurity( false );
                
                // Servers are exported without the default filter expression
                if(  entityDefn.equals(Server.DEFINITION) )
                {
                	// Servers are read without the definition's default filter expression, so rows
                	// that this filter would otherwise exclude are also exported.
                	query.setApplyDefaultExpression(false);
                }
                
                
                for ( Entity entity : query.execute() )
                {
                	 String fileName = null;
                	 // Skips email-only users, servers whose type is the event repository or the
                	 // web client, and engine servers that have neither a location nor a host
                	 // name. Every other entity is written.
                	 if(!((entity instanceof ControlCenterUser) && ((ControlCenterUser)entity).isEmailOnly()) &&  
                     		!((entity instanceof Server) && 
                     		        (((Server) entity).getType().getId() == NodeType.CONTROL_CENTER_EVENT_REPOSITORY ||
                     		         ((Server) entity).getType().getId() == NodeType.CONTROL_CENTER_WEB_CLIENT)) &&
                     		!((entity instanceof Server) && 
                     		        (((Server) entity).getLocation() == null) &&
                     		        (((Server) entity).getHostName() == null) &&
                     		        (((Server) entity).getType().getId() == NodeType.CONTROL_CENTER_ENGINE)) ) 
                     {	
                		if ( entity instanceof ControlCenterUser )
	                    {
	                		// Users are named by user name, so user admin becomes admin.xml.
	                		fileName= entity.getValue( ControlCenterUser.USERNAME ) + ".xml";
	                    }else if(folderName.equals("files")){
	                    	fileName = ((Files)entity).getFileName();
	                    }else if(entity instanceof TableLayout){
	                    	// Table layouts, views, tag mappings and node types use a fixed prefix
	                    	// plus the value read with TableLayout.ID; for example, ID 7 gives
	                    	// tableLayout7.xml.
	                    	fileName = "tableLayout" +  entity.getValue(TableLayout.ID) + ".xml";
	                    }else if(entity instanceof TableView){
	                    	fileName = "tableView" +  entity.getValue(TableLayout.ID) + ".xml";
	                    }else if(entity instanceof TagMapping){
	                    	fileName = "tagMapping" +  entity.getValue(TableLayout.ID) + ".xml";
	                    }else if(entity instanceof NodeType){
	                    	fileName = "nodeType" +  entity.getValue(TableLayout.ID) + ".xml";
	                    }else if(entity instanceof Server){
	                    	Server server = (Server)entity;
	                    	// Server file names put the numeric type id in front of the name, so
	                    	// type id 3 and name east give 3east.xml.
	                    	fileName = server.getType().getId() + server.getName() + ".xml";
	                    }else {
	                    	// Every other type is named by its name field; a null name gives
	                    	// null.xml through string concatenation.
	                    	fileName = entity.getValue( "name" )  + ".xml";
	                    }
	                    // add the "name.xml"
	                    IFile f = dir.create( fileName );  // "name.xml"
                          
                          //Files are written back into the directory structure given by their stored path
                          if(entity instanceof Files){
                          	// A Files entity is placed at its stored path under the configuration
                          	// root, one folder per element of getFilePathArray. This replaces the
                          	// default target in the files folder.
                          	Files ccfile = (Files)entity;
                            String dirNodes[] = ccfile.getFilePathArray();
                          	IFile fileDir = confDir;
                          	for (int i=0;i<dirNodes.length;i++){
                          		fileDir =fileDir.create(dirNodes[i]); 	  
                          }
                            f = fileDir.create(fileName);       
                  }
                      
                    if ( entity instanceof Schedule )
                    {
                    	Schedule schedule = (Schedule)entity;
                		// Calendar-repeat and duration schedules go to slcs/schedules, and rule
                		// schedules go to ruleSchedules. Report schedules are logged and skipped
                		// through continue. Any other type value throws.
                		switch ( schedule.getTypeEnum() )
                		{
                			case CALENDAR_DAYS_AND_TIMES_THAT_REPEAT:
                			case DURATION_OF_TIME:
                				{
                                    IFile slcsDir = confDir.create("slcs");
                                    f = slcsDir.create("schedules").create(fileName);
                				}
                				break;
                				
                			case REPORT_SCHEDULE:
                				s_log.warn( "Report schedule (" + schedule + ") should not be in the database!" );
                				continue;
                				
                			case RULE_SCHEDULE:
                				f = confDir.create("ruleSchedules").create(fileName);
                				break;
                				
                			default:
                				throw new BaseRuntimeException();
                		}
                    }
                    
                    if ( entity instanceof TableLayout ){
                    	f = confDir.create("tablelayouts").create(fileName);
                    }
                    if ( entity instanceof TableView ){
                        IFile tagsDir = confDir.create("tags");
                        f = tagsDir.create("views").create(fileName);
                    }
                    
                    if ( entity instanceof TagMapping ){
                        IFile tagsDir = confDir.create("tags");
                        f = tagsDir.create("mappings").create(fileName);
                    }
                    if ( entity instanceof NodeType ){
                    	f = confDir.create("nodeTypes").create(fileName);
                    }
                    	
                    if ( entity instanceof Server ){
                    	// Servers with type id 0 go to eps. All other servers go to
                    	// services/nodes/ccservers, and logically deleted ones go to its
                    	// logicallyDeleted subfolder.
                    	if(((Server) entity).getType().getId() == 0 )
                    	{
                    		f = confDir.create("eps").create(fileName);
                    	}else{
                    		IFile serviceDir = confDir.create("services");
                    		serviceDir = serviceDir.create("nodes");
                    		serviceDir = serviceDir.create("ccservers");
                    		if (((Server)entity).isLogicallyDeleted())
                                {
                                  f = serviceDir.create("logicallyDeleted").create(fileName);
                                }else{
                                	f = serviceDir.create(fileName);
                                    }
                                }
                    }
                    
                    if ( entity instanceof Report ){
                        IFile serviceDir = confDir.create("reports");
                        f = serviceDir.create("criteria").create(fileName);
                        }
                    if ( entity instanceof SLC){
                    	// Only simple SLCs are written; other SLC types are skipped before any
                    	// content is produced.
                    	if (!((SLC)entity).isTypeSimpleSLC()){
                    		//TODO shouldn't we export other SLC types??
							continue;
                    	}
                    	DataVisibilityGroup dvg= ((SLC)entity).getDataVisibilityGroup();
                    	// SLCs and rules with a named data visibility group are nested under
                    	// <folder>/visibilityGroups/<group name>, with the SLC folder being
                    	// slcs/groups. Those without a group stay in the default folder.
                    	if (dvg != null  && dvg.getName() != null){
                    		IFile slcsDir = confDir.create(folderName);
                    		
                    		f = slcsDir.create("visibilityGroups").create(dvg.getName()).create(fileName);
                    	}           	
                    }
                    if ( entity instanceof Rule)
                    {
                    	DataVisibilityGroup dvg= ((Rule)entity).getDvg();
                    	if (dvg != null && dvg.getName() != null){
                    		IFile ruleDir = confDir.create(folderName);
                    		f = ruleDir.create("visibilityGroups").create(dvg.getName()).create(fileName);
                    	}
                    }
                    
                    // writeXML stays true only for types that the Files and Report branches below
                    // do not handle.
                    boolean writeXML  = true;  
                    // Files entities are written as their own content rather than as XML
                    if ( entity instanceof Files ){
                    	writeXML = false;
                    	Files files = ((Files)entity);
                    	String fName = files.getFileName();
                    	// passwordPolicy.xml and JDBCService.xml, in any letter case, are never
                    	// written from the database.
                    	if (!fName.equalsIgnoreCase("passwordPolicy.xml") && !fName.equalsIgnoreCase("JDBCService.xml")) {
	                    	// The output format depends on path and name. User profiles and
	                    	// .properties files are converted from XML to key=value lines. The two
	                    	// ordering files become one entry per line. Everything else is written
	                    	// verbatim.
	                    	if (files.getFilePath().equals("../conf/users/profiles") || fName.endsWith(".properties")){
								exportEntitiesAsPropertiesToFile(f, files);
	                    	} else if ( fName.equalsIgnoreCase("WCOrdering.txt") || fName.equalsIgnoreCase("WFOrdering.txt") ){
								exportEntitiesToOrderingFile(f, files);
	                    	}else{
	                    		exportEntitiesToFile(f, files);
	                    	}
                    	}
                    }
                    
                    if ( entity instanceof Report ){
                    	writeXML = false;
                    	// Reports are written from their stored XML string rather than through
                    	// toXML.
                    	FileUtil.write( f, ((Report)entity).getXml(), true );
                    }
                    
                    if ( writeXML ) {
                    	Element element = entity.toXML();
                    	// An entity with no XML form is reported on the log and the console and
                    	// produces no file.
                    	if(element != null){
	                    	XMLDocument doc = new XMLDocument( entity.toXML() );
	                    	FileUtil.write( f, doc.toXML(), true );
                    	}else{
                    		s_log.warn("File " + f.getName() + " had empty or invalid content so it has not been exported!");
                    		System.out.println("File " + f.getName() + " had empty or invalid content so it has not been exported!");
                    	}
					}
                }
            }
       
        }

    
    //Added to insert records into single file
    private static void exportEntitiesToSingleFile(IFile confDir, EntityDefinition entityDefn, String folderName, String extn)
    {
        // Every entity is collected into one buffer and written in a single call, so an unknown
        // entity type throws before anything is written.
        IFile dir = confDir.create(folderName);
        
        IFile categorieFile = dir.create(folderName + "." + extn);
        
    	final String LINE_SEP = System.getProperty( "line.separator" );
    	StringBuffer buf = new StringBuffer();
    	
    	ObjectQuery<? extends Entity> query = entityDefn.select();
        query.setApplyRowLevelSecurity( false );
        
    	for ( Entity entity : query.execute() ){				
	    	if (entity instanceof ServerMessage){
	    		buf.append(((ServerMessage)entity).toTSV() + LINE_SEP);
	    	}else if (entity instanceof ServerMessageCategory){
	    		buf.append(((ServerMessageCategory)entity).toTSV() + LINE_SEP);
	    	}else if (entity instanceof AlertCategoryLimit){
	    		buf.append(((AlertCategoryLimit)entity).toTSV() + LINE_SEP);
	    	}else{
	    		throw new BaseRuntimeException("Unknown entity:" + entity.getTypeName());
	    	}
    	}
    	
        try
		{
			FileUtil.write( categorieFile, buf.toString(), true );  
		} catch (FileException e)
		{
			throw new BaseRuntimeException( e );
		} 
    }

    //Writes the comma separated content one entry per line
    private static void exportEntitiesToOrderingFile(IFile f, Files entity)
    {
    	final String LINE_SEP = System.getProperty( "line.separator" );
    	StringBuffer buf = new StringBuffer();
    	
        // Splits the stored content on commas without trimming, so "a, b" becomes the lines "a"
        // and " b". Null or blank content writes an empty file.
        String content = entity.getContent();
        String[] slcs = null;
        if (content != null && content.trim().length() > 0) {
            slcs = content.split(",");
        }
        if (slcs != null) {
            for (String slc : slcs) {
                buf.append(slc + LINE_SEP);
            }
        }
    	
        try
		{
			FileUtil.write( f, buf.toString(), true );  
		} catch (FileException e)
		{
			throw new BaseRuntimeException( e );
		}
    }

    //Writes the stored XML content as key=value properties
    private static void exportEntitiesAsPropertiesToFile(IFile f, Files entity)
    {
    	final String LINE_SEP = System.getProperty( "line.separator" );
    	StringBuffer buf = new StringBuffer();
    	
        // Treats the stored content as an XML document whose direct child elements are the
        // properties: each element name encodes a key and its text content is the value. A nested
        // element contributes all of its joined text.
        String xml = entity.getContent();
        if ( xml != null ) {
		    try{
	        	if (entity.getFilePath().equals("../conf/users/profiles")){
	                // For profile files, every z/OS in the content is rewritten as z_fslash_OS
	                // before parsing, because a slash is not allowed in an XML element name. In
	                // keys, the _fslash_ mapping below restores the slash.
	                xml = xml.replaceAll("z\\/OS", "z_fslash_OS"); 
	        	}
                Document document = XMLUtil.getDocument( xml );
    	        Node node = document.getDocumentElement();
    	        NodeList nodeList = node.getChildNodes();
    	        for ( int i = 0 ; i < nodeList.getLength(); i++ ) {
    	            Node currentNode = nodeList.item(i);
    	            if ( currentNode.getNodeType() == Node.ELEMENT_NODE ) {
    	                String key = currentNode.getNodeName();
    	                // The order of these replacements matters. _default_ is replaced before
    	                // _default, so a_default_b becomes a<default>b and not a^default_b.
    	                key = key.replace("_default_", "<default>");
    	                key = key.replace("_default", "^default");
    	                key = key.replace("_period_", ".");	                
    	                key = key.replace("_leftParen_", "(");	                
    	                key = key.replace("_rightParen_", ")");
    	                key = key.replace("_leftBracket_", "[");	                
    	                key = key.replace("_rightBracket_", "]");
    	                key = key.replace("_plus_", "+");
    	                key = key.replace("_fslash_", "/");
    	                key = key.replace("_colon_", ":");
    	                key = key.replace("_asterick_", "*");
    	                key = key.replace("_question_", "?");
    	                // Only a leading _number_ followed by a digit is removed, since XML names
    	                // cannot start with a digit; for example, _number_5min becomes 5min.
    	                key = key.replaceFirst("^_number_([0-9])", "$1");
    	                String value = currentNode.getTextContent(); 
    	                // Values reverse only the _default_ marker, so element server_period_name
    	                // holding _default_ becomes the line server.name=<default>.
    	                value = value.replace("_default_", "<default>");
    	                buf.append( key + "=" + value + LINE_SEP);
    	            }
    	        }
          
					FileUtil.write( f, buf.toString(), true );  
		        }catch (Exception e){
		        	s_log.warn( "Warning: When trying to export file '" + entity.getFilePath() + "/" + entity.getFileName() + "' from table CC_FILES, an exception occurred so it was not exported. Error: " + e.getMessage());
		            System.out.println( "Warning: When trying to export file '" + entity.getFilePath() + "/" + f.getName() + "' from table CC_FILES, an exception occurred so it was not exported. Error: " + e.getMessage());
		        }
			}else{
	            
	            s_log.warn( "Warning: File '" + entity.getFilePath() + "/" + f.getName() + "' from table CC_FILES, had empty or invalid content so it has not been exported." );
	            System.out.println( "Warning: File '" + entity.getFilePath() + "/" + f.getName() + "' from table CC_FILES, had empty or invalid content so it has not been exported." );
	        }
    }
    
    //Writes the stored content as is
    private static void exportEntitiesToFile(IFile f, Files entity)
    {
    	StringBuffer buf = new StringBuffer();
    	
    	// Null or empty content is logged and skipped. Anything else, including whitespace-only
    	// content, is written unchanged.
    	String content = entity.getContent();
        if (content != null && content.length() > 0) {
	        buf.append(content);
	        try
			{
				FileUtil.write( f, buf.toString(), true );  
			} catch (FileException e)
			{
				throw new BaseRuntimeException( e );
			}
        }else{
            s_log.warn("File " + f.getName() + " had empty or invalid content so it has not been exported!");
            System.out.println("File " + f.getName() + " had empty or invalid content so it has not been exported!");
        }
    }
    
    /* Exports CC Text tags */
    private static void exportCCText( IFile confDir, String folderName )
            throws BaseException
        {

                // Selects Text rows whose key starts with "tag." in any letter case. Each row is
                // written as tags/labels/tagLabel<ID>.xml, and the tagLabels folder serves only as
                // the first target before being replaced.
                IFile dir = confDir.create( folderName );
                
                ObjectQuery<Text> query = Text.select().where(Text.TEXT_KEY.startsWithIgnoreCase("tag.") );
                query.setApplyRowLevelSecurity( false );
                
                for ( Entity entity : query.execute() )
                {
                       String fileName = null;
                       fileName= "tagLabel" +  entity.getValue(TableLayout.ID) + ".xml";
                      
                       // add the "name.xml"
                       IFile f = dir.create( fileName );  // "name.xml"
                       IFile tagsDir = confDir.create("tags");
                       f = tagsDir.create("labels").create(fileName);

                       
                        Element element = entity.toXML();
                         if(element != null){
	                        XMLDocument doc = new XMLDocument( entity.toXML() );
	                        FileUtil.write( f, doc.toXML(), true );
                         }else{
                                 s_log.warn("File " + f.getName() + " had empty or invalid content so it has not been exported!");
                                 System.out.println("File " + f.getName() + " had empty or invalid content so it has not been exported!");
                         }
                }

            
            }         
    
    // Exports the MetadataLabel entities
    private static void exportMetadataLabels( IFile confDir, String folderName)
            throws BaseException
    {
        // User and server labels go to separate files in metadataLabels. Each file is a
        // <metadataFieldMap> with one element per row, named by its title and holding its field,
        // so title userData1 with field Dept gives <userData1>Dept</userData1>.
        IFile dir = confDir.create( folderName );
        
        // handle User data based Meta data Labels
        String fileName = "userMetadataLabels.xml";
        ObjectQuery<MetaDataLabel> userQuery = MetaDataLabel.select()
                        .where(MetaDataLabel.USER_DATA_TITLE.startsWithIgnoreCase("userData"));
        userQuery.setApplyRowLevelSecurity( false );
        List<MetaDataLabel> userRecs = userQuery.execute();
        StringBuilder xml = new StringBuilder();
        IFile f=null;
        // A file is created only when the query returns rows. With no rows the builder stays empty
        // and the write is skipped, so f is never written while null.
        if (userRecs.size() > 0) { // If records found then add 'xml' 
            f = dir.create( fileName );
            xml.append("<metadataFieldMap>");
            for (Entity entity : userRecs) {
                xml.append("<" + entity.getValue(MetaDataLabel.USER_DATA_TITLE) + ">" + entity.getValue(MetaDataLabel.USER_DATA_FIELD)+ "</" + entity.getValue(MetaDataLabel.USER_DATA_TITLE) + ">");                
            }
            xml.append("</metadataFieldMap>");
        }
        StringBuffer buf = new StringBuffer();
        if (xml != null && xml.length() > 0){
            buf.append(xml.toString());        
            try
            {
                FileUtil.write( f, buf.toString(), true );  
            } catch (FileException e)
            {
                throw new BaseRuntimeException( e );
            }
        }
       
        // Now handle server data based Meta data Labels
        ObjectQuery<MetaDataLabel> serverQuery = MetaDataLabel.select()
        .where(MetaDataLabel.USER_DATA_TITLE.startsWithIgnoreCase("serverMetaData"));
        serverQuery.setApplyRowLevelSecurity( false );
        List<MetaDataLabel> serverRecs = serverQuery.execute();
        // The builder is reset so that the server file does not repeat the user labels. f still
        // points at the user file until it is reassigned, but the write below runs only when
        // server rows exist.
        xml = new StringBuilder();
        if (serverRecs.size() > 0) { // If records found then add 'xml' 
            fileName = "serverMetadataLabels.xml";
            f = dir.create( fileName );  
            xml.append("<metadataFieldMap>");
            for (Entity entity : serverRecs) {
                xml.append("<" + entity.getValue(MetaDataLabel.USER_DATA_TITLE) + ">" + entity.getValue(MetaDataLabel.USER_DATA_FIELD)+ "</" + entity.getValue(MetaDataLabel.USER_DATA_TITLE) + ">");                
            }
            xml.append("</metadataFieldMap>");
        }
        
        buf = new StringBuffer();
        if (xml != null && xml.length() > 0){
            buf.append(xml.toString());        
            try
            {
                FileUtil.write( f, buf.toString(), true );  
            } catch (FileException e)
            {
                throw new BaseRuntimeException( e );
            }
        }    
    }
    
    // String Properties read from CC_PROPERTIES and exported as file
    private static void exportStringProperties( IFile confDir, String PropertyKey, String folderName )
    {
    	IFile dir = confDir.create( folderName );
        // The file is named after the property key and holds the string value stored for that key.
        IFile propFile = dir.create(PropertyKey);
    		
    		String value = Property.getStringValue(PropertyKey,"");
    		

            try
            {
                FileUtil.write( propFile, value, true );
            }
            catch ( FileException e )
            {
                throw new BaseRuntimeException( e );
            }
       
    }
    

    /**
     * Creates one imported-<yyyyMMddHHmmss> folder in the parent of the first file and renames
     * every given file into it. A null collection does nothing. All files go to that single
     * folder, even when they come from different directories.
     */
    public static void moveToImported( Collection<File> files )
    {
        DateFormat format = new SimpleDateFormat( "yyyyMMddHHmmss" );
        File importedDir = null;
        if ( files != null )
        {
            File dir = null;
            for ( File file : files )
            {
                if ( dir == null )
                {
                    dir = file.getParentFile();
                }
                else if ( !dir.equals( file.getParentFile() ) )
                {
                    //TODO decide if imported files can be from more than one directory!
                }

            }
            for ( File file : files )
            {
                if ( importedDir == null )
                {
                    importedDir = new File( file.getParentFile(), "imported-" + format.format( new Date() ) );
					// A folder of the same name left by an earlier call in the same second is
					// deleted with its content and recreated empty.
					if (importedDir.exists())
					{
						try
						{
							FileUtil.delete(importedDir);
							importedDir.mkdirs();
						} catch (FileException e)
						{
							throw new BaseRuntimeException( e );
						}
					}
					else
					{
						 importedDir.mkdirs();
					}

                }
                File target = new File( importedDir, file.getName() );
                file.renameTo( target );
            }
        }
    }
    
    /**
     * Groups file agent names by server name and writes one <node> entry per server inside
     * <nodes>, so server S1 with agents A and B gives <node>S1,A,B</node>. The order of nodes
     * follows the HashMap iteration and is not fixed.
     */
    private static void exportFileAgentNodeConfXML( IFile confDir )
    {
        Map<String,List<String>> xmlData = new HashMap<String,List<String>>();
        List<ServerComponent> fileAgents = getFileAgentComponents();

        // generate the XML
        for ( ServerComponent fileAgent : fileAgents )
        {
            String serverName = fileAgent.getServer().getName();
            List<String> agents = xmlData.get( serverName );
            if ( agents == null )
            {
                agents = new ArrayList<String>();
                xmlData.put( serverName, agents );
            }
            agents.add( fileAgent.getName() );
        }

        StringBuilder xml = new StringBuilder();

        xml.append( "<nodes>" );
        for ( String serverName : xmlData.keySet() )
        {
            xml.append( "<node>" );
            List<String> agents = xmlData.get( serverName );
            
            xml.append( serverName );

            for ( String agent : agents )
            {
                xml.append(",").append(agent);
            }

            xml.append( "</node>" );
        }
        xml.append( "</nodes>" );
        // The target path is built from confDir's string form plus
        // services/nodes/fileAgentNodes.conf, and it is written through java.io.File rather than
        // IFile.
        String fullPathToServicesNodes  = confDir + "/" + SERVICES_NODES_DIR + "/" + FILE_AGENT_NODES_FILENAME;
        File f = new File(fullPathToServicesNodes) ;
        StringBuffer buf = new StringBuffer();
        if (xml != null && xml.length() > 0){
            buf.append(xml.toString());        
            try
            {
                FileUtil.write( f, buf.toString(), true );  
            } catch (FileException e)
            {
                throw new BaseRuntimeException( e );
            }
        }else{
            s_log.warn("CC_SERVER_COMPONENT had no File Agent records to be exported.");
            System.out.println("CC_SERVER_COMPONENT had no File Agent records to be exported.");
        }
    }
    
    /**
     * Loads server components with row-level security off and keeps, in query order, only those
     * whose type is file agent.
     */
    private static List<ServerComponent> getFileAgentComponents()
    {
        List<ServerComponent> fileAgents = new ArrayList<ServerComponent>();

        ObjectQuery<ServerComponent> query =  ServerComponent.select();

        query.setApplyRowLevelSecurity( false );

        for ( Entity entity : query.execute() )
        {
            if (!((ServerComponent)entity).isTypeFileagent() )
            {
                continue;
            }

            fileAgents.add((ServerComponent)entity);
        }

        return fileAgents;
    }

}
