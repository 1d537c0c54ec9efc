package com.ibm.cc.ui.slc;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.SLCMilestoneProperty;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.SimpleSLC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;

/**
 * The Class SLCUtils.
 */
public class SLCUtils
{
    /**
     * Creates an SLC with a single milestone holding the properties taken from the given values.
     * The SLC is not persisted and its correlatorSource is not set.
     *
     * @param param - Map of values taken from the event
     * @return transient SLC (not persisted)
     */
    public static SLC createSLC(
        Map<String, Object> param)
    {
        // The SLC is built in memory only and always has exactly one milestone, even when no key
        // matches and it holds no properties.
        SLC slc = SLC.newInstance();
        Set<SLCMilestone> milestones = new HashSet<SLCMilestone>();
        SLCMilestone milestone = new SLCMilestone();

        Set<SLCMilestoneProperty> props = new HashSet<SLCMilestoneProperty>();
        SLCMilestoneProperty prop;

        // Name assignments run in the order process, dest file, source file, so the last key
        // present wins: a source file overrides both others.
        if (param.containsKey(SLCConstants.PROCESS_NAME))
        {
            // A key mapped to null throws NullPointerException here, and the same holds for the
            // other toString calls below.
            String processName = param.get(SLCConstants.PROCESS_NAME).toString();

            // set SLC name
            slc.setName("Monitor process " + processName);

            prop = new SLCMilestoneProperty();
            prop.setIsRegex(false);
            prop.setName(SLCConstants.PROCESS_NAME);
            prop.setValue(processName);

            props.add(prop);
        }

        /*
         * FOR DEST_FILE
         */
        if (param.containsKey(SLCConstants.DEST_FILE))
        {
            String fileName = param.get(SLCConstants.DEST_FILE).toString();

            // set SLC name
            slc.setName("Monitor file " + getFileBaseName(fileName));

            prop = new SLCMilestoneProperty();
            prop.setIsRegex(false);
            prop.setName(SLCConstants.DEST_FILE);
            prop.setValue(fileName);

            props.add(prop);
        }
        
        /*
         * FOR SOURCE_FILE
         */
        if (param.containsKey(SLCConstants.SOURCE_FILE))
        {
            String sourcefileName = param.get(SLCConstants.SOURCE_FILE).toString();

            // set SLC name
            slc.setName("Monitor file " + getFileBaseName(sourcefileName));

            prop = new SLCMilestoneProperty();
            prop.setIsRegex(false);
            prop.setName(SLCConstants.SOURCE_FILE);
            prop.setValue(sourcefileName);

            props.add(prop);
        }        
        
        if (param.containsKey(SLCConstants.SUBMITTER))
        {
            prop = new SLCMilestoneProperty();
            prop.setIsRegex(false);
            prop.setName(SLCConstants.SUBMITTER);
            prop.setValue(param.get(SLCConstants.SUBMITTER).toString());

            props.add(prop);
        }

        if (param.containsKey(SLCConstants.REMOTE_NODE))
        {
            prop = new SLCMilestoneProperty();
            prop.setIsRegex(false);
            prop.setName(SLCConstants.REMOTE_NODE);
            prop.setValue(param.get(SLCConstants.REMOTE_NODE).toString());

            props.add(prop);
        }
        
        if (param.containsKey(SLCConstants.SERVER))
        {
            // The value must be an ArrayList, or the cast throws ClassCastException. A null or
            // empty list adds no property.
            Collection<Server> servers = (ArrayList<Server>) param.get(SLCConstants.SERVER);
            if (servers != null && servers.size()>0){
                prop = new SLCMilestoneProperty();
                prop.setIsRegex(true);
                prop.setName(SLCConstants.SERVER);
                StringBuilder serverName =  new StringBuilder();
                for(Server server : servers)
                {
                    serverName.append(server.getName() + SLCConstants.SERVER_SEPARTOR);
                }
                // Trims the trailing separator, for example servers A and B give "A|B|" and then
                // "A|B".
                prop.setValue(serverName.toString().substring(0, serverName.length()-1)); // substring removes the | symbol at end
                props.add(prop);
            }
        }
        
        if (param.containsKey(SLCConstants.SERVER_GROUP))
        {
            // The same cast and empty-list rules apply as for servers.
            Collection<ServerGroup> serverGroups = (ArrayList<ServerGroup>) param.get(SLCConstants.SERVER_GROUP);
            if (serverGroups != null && serverGroups.size() >0){
                prop = new SLCMilestoneProperty();
                prop.setIsRegex(false);
                prop.setName(SLCConstants.SERVER_GROUP);
                StringBuilder serverName =  new StringBuilder();
                for(ServerGroup serverGroup : serverGroups)
                {
                    serverName.append(serverGroup.getName() + SLCConstants.SERVER_GROUP_SEPARTOR);
                }
                // For example groups G1 and G2 give "G1,G2," and then "G1,G2".
                prop.setValue(serverName.toString().substring(0, serverName.length()-1)); // substring removes the comma symbol at end
                props.add(prop);
            }
        }
        
        milestone.setMilestoneProperties(props);
        milestones.add(milestone);
        slc.setMilestones(milestones);

        return slc;
    }

    /**
     * Gets the base name from a File that may or may not have a path, extension, etc.
     *
     * @param name - the relative or absolute File to strip down
     * 
     * @return String - the bare File base name
     */
    private static String getFileBaseName(
        final String name)
    {
        // Drops the directory and extension, for example "/tmp/data.txt" gives "data".
        return FilenameUtils.getBaseName(name);
    }
    
    /**
     * formatDate will take a string and formats it as time eg: 100 ==> "01:00", 1 ==> "00:01", etc.
     *
     * @param date in String format
     * @return formatted date
     */
    public static String formatDate(String date)
    {
        String formatDate = "";
        // A null input throws NullPointerException, and an empty string returns "".
        int size = date.toCharArray().length;

        if (size>0)
        {
            if (size==1)
            {
                formatDate = "00:" + "0" + date;
            } 
            else if (size==2)
            {
                formatDate = "00:" + date;
            }
            else if (size ==3)
            {
                formatDate = "0" + date.substring(0,1) + ":" + date.substring(1);
            }
            else
            {
                // Four or more digits keep everything after the second digit as minutes, for
                // example "1234" gives "12:34" and "12345" gives "12:345".
                formatDate = date.substring(0,2) + ":" + date.substring(2);
            }
        }
            
        return formatDate;
    }

    /**
     * generateMonitorThisName (Gets the friendly name for monitor this form)
     *
     * @param eventInfo - the Map of values taken from the event
     * @return the friendly monitor name
     */
    public static String generateMonitorThisName(Map<String,String> eventInfo)
    {
        StringBuilder builder = new StringBuilder();
        builder.append(Messages.MONITOR.translate());
        
        if (eventInfo.containsKey(SLCConstants.TYPE))
        {
            // If TYPE is missing or matches neither code, only the translated monitor word is
            // returned.
            if (SimpleSLC.Type.PROCESS.getCode().equals(eventInfo.get(SLCConstants.TYPE)))
            {
                builder.append(" " + Messages.PROCESS.translate().toLowerCase());
                if (eventInfo.containsKey(SLCConstants.PROCESS_NAME))
                {
                    builder.append(" " + eventInfo.get(SLCConstants.PROCESS_NAME));
                }
            }
            else if (SimpleSLC.Type.FILE_TRANSFER.getCode().equals(eventInfo.get(SLCConstants.TYPE)))
            {
                builder.append(" " + Messages.FILE.translate().toLowerCase());
                String fileName = "";
                
                if (eventInfo.containsKey(SLCConstants.DEST_FILE))
                {
                    fileName = getFileBaseName(eventInfo.get(SLCConstants.DEST_FILE));
                }
                // The source file is checked after the dest file, so it wins when both are
                // present. If neither is present, the name ends with a trailing space.
                if (eventInfo.containsKey(SLCConstants.SOURCE_FILE))
                {
                    fileName = getFileBaseName(eventInfo.get(SLCConstants.SOURCE_FILE));
                }
                
                builder.append(" " + fileName);
            }
        }
        
        return builder.toString();
    }
}
