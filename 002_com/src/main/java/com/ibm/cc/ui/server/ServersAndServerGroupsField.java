package com.ibm.cc.ui.server;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.DefaultSuggestBox;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.form.field.RequiredFieldException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the field for servers and server groups. This is a subclass of MultiSelectField,
 * which suggests options based on what you type. This MultiSelectField allows the selection
 * of either multiple servers, multiple server groups, or a mix of servers and server groups,
 * whichever the user desires.
 */
public class ServersAndServerGroupsField extends MultiSelectField<ServerOrServerGroupSuggestion>
{
   /**
    * Constructs a new instance of ServersAndServerGroupsField using the lookups from the
    * Messages properties file.
    */
   public ServersAndServerGroupsField()
   {
      super(
         Messages.SERVER,
         true,
         MultiSelectField.EditorType.SUGGEST_BOX);

      setLabel(Messages.SERVER);
      setPlaceholder(Messages.SEARCH_SERVERS_AND_SERVER_GROUPS);
      setSuggestBox(new ServerOrServerGroupSuggestBox(this));
      
      // Validation runs on every change, so the required-field error appears or clears as items
      // are added or removed.
      setValidateOnValueChanged(true);
   }
   

   /**
    * super.validate runs first so errors from the search text box surface before the
    * empty-selection check.
    */
   @Override
   public void validate() throws ValidationException
   {
      super.validate();
      
      // MultiSelectField does not validate the selected objects in the list
      // (it only validates the search text box), so check them here.
      if(isRequired() == true)
      {
         Collection<ServerOrServerGroupSuggestion> value = getValue();
         // A null value is treated as empty here, so a null or empty collection fails the
         // required check.
         if ((value == null) || value.isEmpty())
         {
            RequiredFieldException e = new RequiredFieldException(this);
            setError(e.getLocalizedMessage());
            throw e;
         }
      }
      
      // Reached only when validation passes, so an error left from an earlier failed check is
      // removed.
      clearError();
   }
   
   @Override
   public void setValue(
      Collection<ServerOrServerGroupSuggestion> value,
      boolean fireValueChanged)
   {
      super.setValue(value, fireValueChanged);

      // To prevent the suggest box from displaying an already selected item
      // we need to refresh the suggest box so that it will hide them
      getEditor();
      ServerOrServerGroupSuggestBox serverOrServerGroupSuggestBox = 
         (ServerOrServerGroupSuggestBox)getSuggestBox();
      
      if (serverOrServerGroupSuggestBox != null)
      {
         // Rebuilds the suggestion list so that items just selected no longer appear as choices.
         serverOrServerGroupSuggestBox.refresh();
      }
   }


   /**
    * Sets servers and server groups
    * 
    * @param servers The servers to set
    * @param serverGroups The server groups to set
    */
   public void setValue(
      Collection<Server> servers,
      Collection<ServerGroup> serverGroups)
   {
      List<ServerOrServerGroupSuggestion> value =
         new ArrayList<ServerOrServerGroupSuggestion>();
      
      // Duplicates are found by name, not by equals, so two servers with the same name keep only
      // the first one met.
      Set<String> serverNames = new HashSet<String>();
      if (servers != null)
      {
         for (Server server : servers)
         {
            // If there is a duplicate, ignore it! DO NOT ADD IT, it is a duplicate!.
            if (!serverNames.contains(server.getName()))
            {
               value.add(new ServerOrServerGroupSuggestion(server));
               serverNames.add(server.getName());
            }
         }
      }
      
      // Server group names are tracked apart from server names, so a server and a group with the
      // same name are both kept.
      Set<String> serverGroupNames = new HashSet<String>();
      if (serverGroups != null)
      {
         for (ServerGroup serverGroup : serverGroups)
         {
            // If there is a duplicate, ignore it! DO NOT ADD IT, it is a duplicate!.
            if (!serverGroupNames.contains(serverGroup.getName()))
            {
               // Servers are always added before server groups, so getValue lists servers first.
               value.add(new ServerOrServerGroupSuggestion(serverGroup));
               serverGroupNames.add(serverGroup.getName());
            }
         }
      }
      
      // Always fires a value change, which lets the suggest box's listener refresh its choices.
      setValue(value, true);
   }
   
   /**
    * Gets servers, taking out any of the server group options
    * @return the selected servers in this field
    */
   public Collection<Server> getServers()
   {
      Collection<ServerOrServerGroupSuggestion> serversOrServerGroups = getValue();
      List<Server> servers = new ArrayList<Server>();

      // If nothing is selected in the field return an empty list
      if (serversOrServerGroups != null)
      {
         for (ServerOrServerGroupSuggestion serverOrServerGroup : serversOrServerGroups)
         {
            // We only want to add servers
            if (serverOrServerGroup.getServer() != null)
               servers.add(serverOrServerGroup.getServer());
         }
      }
      
      return servers;
   }

   /**
    * Gets server groups, taking out any of the server options
    * @return the selected server groups in this field
    */
   public Collection<ServerGroup> getServerGroups()
   {
      Collection<ServerOrServerGroupSuggestion> serversOrServerGroups = getValue();
      List<ServerGroup> serverGroups = new ArrayList<ServerGroup>();

      // If nothing is selected in the field return an empty list
      if (serversOrServerGroups != null)
      {
         for (ServerOrServerGroupSuggestion serverOrServerGroup : serversOrServerGroups)
         {
            // We only want to add server groups
            if (serverOrServerGroup.getServerGroup() != null)
               serverGroups.add(serverOrServerGroup.getServerGroup());
         }
      }
      
      return serverGroups;
   }

   private static final class ServerOrServerGroupSuggestBox
   extends DefaultSuggestBox<ServerOrServerGroupSuggestion>
   implements ValueListener
   {
      private ServersAndServerGroupsField _parent;
      
      private ServerOrServerGroupSuggestBox(ServersAndServerGroupsField parent)
      {
         super(false);
         
         _parent = parent;
         
         setLabel(Messages.SERVER);
         setSimilarityAlgorithm(SuggestBox.SimilarityAlgorithm.CONTAINS);
         setTooltip("");
         
         // The box listens to its parent field so that every selection change rebuilds the offered
         // items.
         parent.addValueListener(this);
      }
      
      /**
       * Offers every server and server group not already selected; each one is checked against the
       * whole selection, so the cost grows with both sizes.
       */
      private void refresh()
      {
         removeAllItems();
         
         Collection<ServerOrServerGroupSuggestion> currentlySelected = _parent.getValue();
         
         List<Server> servers = Server.selectServers();
         Set<Server> addedServers = new HashSet<Server>();
         
         for (Server server : servers)
         {
            boolean alreadySelected = false;
            
            if (currentlySelected != null)
            {
               for (ServerOrServerGroupSuggestion suggestion : currentlySelected)
               {
                  if (server.equals(suggestion.getServer()))
                  {
                     alreadySelected = true;
                  }
               }
            }
            
            // The set drops a server that the query returns twice, so it is offered only once.
            if ((!alreadySelected) && (addedServers.add(server)))
            {
               addItem(new ServerOrServerGroupSuggestion(server));
            }
         }

         // Groups are ordered by name, so suggestions follow that order after the servers.
         List<ServerGroup> serverGroups = 
            ServerGroup.select().orderBy(ServerGroup.NAME).execute();
         Set<ServerGroup> addedServerGroups = new HashSet<ServerGroup>();

         for (ServerGroup serverGroup : serverGroups)
         {
            boolean alreadySelected = false;
            
            if (currentlySelected != null)
            {
               for (ServerOrServerGroupSuggestion suggestion : currentlySelected)
               {
                  if (serverGroup.equals(suggestion.getServerGroup()))
                  {
                     alreadySelected = true;
                  }
               }
            }
            
            if ((!alreadySelected) && (addedServerGroups.add(serverGroup)))
            {
               addItem(new ServerOrServerGroupSuggestion(serverGroup));
            }
         }
      }


      public void onValueChanged(ValueEvent e)
      {
         refresh();
      }
   }
}
