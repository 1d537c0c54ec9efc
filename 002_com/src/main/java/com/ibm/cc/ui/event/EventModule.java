/*
 * Builds the navigation module for events. It adds saved queries by alert and direction, then one
 * group with a query per node type and one with a query per event type. Each generated query
 * selects events of that type, newest event id first, and is named after the type's description.
 * The type lists are read from the database when the module is constructed, so types added later
 * appear only in a newly built module.
 */
package com.ibm.cc.ui.event;

import com.ibm.cc.model.Event;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.EventType;
import com.ibm.tenx.app.ui.module.QueryModule;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;

public class EventModule extends QueryModule {

  public EventModule() {
    super(Event.DEFINITION.getPlural());

    setDisplayTitleInSecondLevelBanner(false);
    setInitialSplitterPosition(250);

    addQueries(Event.ALERT, false, false, true);
    addQueries(Event.DIRECTION, false, false, true);

    addGroup(NodeType.DEFINITION.getPlural());
    // Node types are listed alphabetically by description. Each one yields a query titled with the
    // attribute label and the description, such as "<node type label>: <description>".
    for (NodeType nodeType : NodeType.select().orderBy(NodeType.DESCRIPTION).execute()) {
      ObjectQuery<Event> query =
          Event.select().where(Event.NODE_TYPE.isEqualTo(nodeType))
              .orderBy(Event.EVENT_ID, OrderBy.Direction.DESCENDING);
      query.setName(nodeType.getDescription());
      query.setTitle(Event.NODE_TYPE.getLabel() + ": " + nodeType.getDescription());
      addQuery(query);
    }

    // Built the same way as the node-type group, keyed on Event.TYPE instead.
    addGroup(EventType.DEFINITION.getPlural());
    for (EventType eventType : EventType.select().orderBy(EventType.DESCRIPTION).execute()) {
      ObjectQuery<Event> query =
          Event.select().where(Event.TYPE.isEqualTo(eventType))
              .orderBy(Event.EVENT_ID, OrderBy.Direction.DESCENDING);
      query.setName(eventType.getDescription());
      query.setTitle(Event.TYPE.getLabel() + ": " + eventType.getDescription());
      addQuery(query);
    }
  }
}
