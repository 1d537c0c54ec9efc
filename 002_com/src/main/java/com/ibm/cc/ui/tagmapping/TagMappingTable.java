/*
 * Lists tag mappings in one unpaged table ordered by name, with name, type, server, event type and
 * attribute columns. One constructor filters by server type alone and asks only for the delete
 * action. The other filters by server type, server and event type together, sets them as defaults
 * for new rows and asks for the default actions. Both drop all actions when node types are not
 * editable, and style whichever of create and delete exist as medium dark-blue icon-only buttons.
 */
package com.ibm.cc.ui.tagmapping;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.EventType;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.TagMapping;
import com.ibm.cc.ui.misc.StatusColor;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.action.Action;
import com.ibm.tenx.ui.misc.IconDefinition;
import com.ibm.tenx.ui.table.Table;

public class TagMappingTable
  extends EntityTable
{ 
  public TagMappingTable()
  {
    // A null server type selects the default-mappings title and empty message below.
    this(null);
  }

  public TagMappingTable(NodeType serverType)
  {
    super(TagMapping.DEFINITION, isEditable() ? Table.Actions.DELETE : Table.Actions.NONE);          

    setFilterBarVisible(false);
    // Paired with hidden paging bars, so the list is shown without page navigation.
    setPageSize(-1);
    setPagingBarsVisible(false);
    setSelectionSensitivity(Table.SelectionSensitivity.TEXT);

    addColumn(TagMapping.NAME, true);
    addColumn(TagMapping.TYPE);
    addColumn(TagMapping.SERVER, false);
    addColumn(TagMapping.EVENT_TYPE, false);
    addColumn(TagMapping.ATTRIBUTE);

    setOrderBy(TagMapping.NAME);
    // The server type goes to isEqualTo as is, null included, so this table's rows depend on the
    // same value that picks the title.
    setWhere(TagMapping.SERVER_TYPE.isEqualTo(serverType));

    if (serverType != null)
    {
      setTitle(Messages.TAG_MAPPINGS_FOR_0.args(serverType.getDescription()));
      setNoRecordsFoundMessage(Messages.NO_TAG_MAPPINGS_FOUND_FOR_0_SERVERS_CREATE_NEW_MAPPINGS.args(serverType.getDescription()));
    }
    else
    {
      setTitle(Messages.DEFAULT_TAG_MAPPINGS);
      setNoRecordsFoundMessage(Messages.NO_DEFAULT_TAG_MAPPINGS_FOUND_CREATE_NEW_MAPPINGS);
    }
    
    // Either action may be absent, for example when the table was built with no actions, so each
    // is checked before styling.
    if (getDeleteAction() != null)
    {
      getDeleteAction().setActionStyle(Action.ActionStyle.ICON_ONLY);
      getDeleteAction().setIcon(new Icon(IconDefinition.CLOSE_CANCEL_ERROR, StatusColor.DARK_BLUE, Icon.Size.MEDIUM));  
      // Text and tooltip are the same, since icon-only buttons show the tooltip rather than the
      // text.
      getDeleteAction().setText(Messages.DELETE_0.args(TagMapping.DEFINITION.getName().toLowerCase()));
      getDeleteAction().setTooltip(Messages.DELETE_0.args(TagMapping.DEFINITION.getName().toLowerCase()));
    }    
    
    if (getCreateAction() != null)
    {
      getCreateAction().setActionStyle(Action.ActionStyle.ICON_ONLY);
      getCreateAction().setIcon(new Icon(IconDefinition.ADD_NEW, StatusColor.DARK_BLUE, Icon.Size.MEDIUM));
      getCreateAction().setText(Messages.CREATE_A_NEW_0.args(TagMapping.DEFINITION.getName().toLowerCase()));
      getCreateAction().setTooltip(Messages.CREATE_A_NEW_0.args(TagMapping.DEFINITION.getName().toLowerCase()));  
    }
  }

  /**
   * Narrows the list to one server type, server and event type combination and allows full editing
   * for users with rights.
   */
  public TagMappingTable(NodeType serverType, Server server, EventType eventType)
  {
    super(TagMapping.DEFINITION, isEditable() ? Table.Actions.DEFAULT : Table.Actions.NONE);

    setPageSize(-1);
    setPagingBarsVisible(false);
    setSelectionSensitivity(Table.SelectionSensitivity.TEXT);

    // New mappings created from this table get the same scope the table filters on, so they match
    // the where clause below.
    setDefault(TagMapping.SERVER_TYPE, serverType);
    setDefault(TagMapping.SERVER, server);
    setDefault(TagMapping.EVENT_TYPE, eventType);

    addColumn(TagMapping.NAME, true);
    addColumn(TagMapping.TYPE);
    addColumn(TagMapping.SERVER, false);
    addColumn(TagMapping.EVENT_TYPE, false);
    addColumn(TagMapping.ATTRIBUTE);

    setOrderBy(TagMapping.NAME);
    setFilterBarVisible(false);

    Expression serverTypeExp = TagMapping.SERVER_TYPE.isEqualTo(serverType);
    Expression serverExp = TagMapping.SERVER.isEqualTo(server);
    Expression eventTypeExp = TagMapping.EVENT_TYPE.isEqualTo(eventType);
    // A row must match all three values; a null in any of them is passed to isEqualTo unchanged.
    setWhere(serverTypeExp.and(serverExp).and(eventTypeExp));

    if (serverType != null)
    {
      setTitle(Messages.TAG_MAPPINGS_FOR_0.args(serverType.getDescription()));
      setNoRecordsFoundMessage(Messages.NO_TAG_MAPPINGS_FOUND_FOR_0_SERVERS_CREATE_NEW_MAPPINGS.args(serverType.getDescription()));
    }
    else
    {
      setTitle(Messages.DEFAULT_TAG_MAPPINGS);
      setNoRecordsFoundMessage(Messages.NO_DEFAULT_TAG_MAPPINGS_FOUND_CREATE_NEW_MAPPINGS);
    }
    
    if (getDeleteAction() != null)
    {
      getDeleteAction().setActionStyle(Action.ActionStyle.ICON_ONLY);
      getDeleteAction().setIcon(new Icon(IconDefinition.CLOSE_CANCEL_ERROR, StatusColor.DARK_BLUE, Icon.Size.MEDIUM));  
      getDeleteAction().setText(Messages.DELETE_0.args(TagMapping.DEFINITION.getName().toLowerCase()));
      getDeleteAction().setTooltip(Messages.DELETE_0.args(TagMapping.DEFINITION.getName().toLowerCase()));
    }    
    
    if (getCreateAction() != null)
    {
      getCreateAction().setActionStyle(Action.ActionStyle.ICON_ONLY);
      getCreateAction().setIcon(new Icon(IconDefinition.ADD_NEW, StatusColor.DARK_BLUE, Icon.Size.MEDIUM));
      getCreateAction().setText(Messages.CREATE_A_NEW_0.args(TagMapping.DEFINITION.getName().toLowerCase()));
      getCreateAction().setTooltip(Messages.CREATE_A_NEW_0.args(TagMapping.DEFINITION.getName().toLowerCase()));  
    }
  }
  
  /**
   * Both constructors use this check to pick their actions before any other setup.
   */
  private static boolean isEditable()
  {
    return SecurityUtil.isNodeTypeEditable();
  }
}
