/*
 * Loads event types once from the "ControlCenterPropertiesNWC" resource bundle into a sorted list
 * held by a lazily created single instance, and translates between event type descriptions and
 * numeric ids. The constructor reads the bundle and fills the list, and the other methods only
 * read it. convertDescriptionToEventTypes and getEventTypeDisplay both work on '|' separated
 * strings, mapping each segment through searchByName or getEventTypeByKey respectively.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.EventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

public class ControlCenterBundle {
  private static final String BUNDLE_NAME = "ControlCenterPropertiesNWC"; //$NON-NLS-1$
  private ResourceBundle ccBundle;
  private static ControlCenterBundle instance;
  private List<EventType> eventTypes;
  
  /**
   * The instance, and with it the bundle load, is created only on the first call.
   */
  public static ControlCenterBundle getInstance() {
    if (instance==null) {
      synchronized (MessageData.class) {
        if (instance==null) {
          instance = new ControlCenterBundle();
        }
      }
    }
    return instance;
  }
  
  private ControlCenterBundle() {
    eventTypes = new ArrayList<EventType>();
    ccBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    loadEventTypes();
  
  }
  
  /**
   * Returns the shared list itself, so a change made by a caller is seen by every user of the
   * instance.
   */
  public List<EventType> getEventTypes() {
    return eventTypes;
  }
  
  /**
   * Matches a case-insensitive substring of the description; a null or empty key returns every
   * type in a new list, and types without a description never match otherwise.
   */
  public List<EventType> searchByName(String key) {
    List<EventType> res = new ArrayList<EventType>();
    for (EventType msg : eventTypes) {
      if (key == null || key.length()<=0) {
        res.add(msg);
        continue;
      } 
      if (msg.getDescription() != null) {
        if (msg.getDescription().toLowerCase().contains(key.toLowerCase()))
          res.add(msg);
      }
    }
    return res;
  }
  
  public EventType getEventTypeByKey(String key) {
    for (EventType type : eventTypes) {
      // Ids are compared as text, so "5" finds id 5 but " 5" or null finds nothing and gives null.
      if (type.getId().toString().equals(key)) 
        return type;
    }
    return null;
  }
  
  /**
   * This method converts a '|' delimited list of Event Type descriptions to Ids.
   * If any segment is already an integer, the input is returned unchanged.
   * 
   * @param descValue eventTypes concatenated with '|'
   * @return the event type ids concatenated with '|'
   */
 
  public  String convertDescriptionToEventTypes(String descValue) {
    StringBuffer sb = new StringBuffer();
    String value = descValue;

    if (value==null || "".equals(value))
      return sb.toString();
    
    String[] segs = value.split("\\|");
    boolean first = true;
    for (String seg : segs) {
      if (valueIsInteger(seg)) {
        return descValue;
      } else {
        if (!first)
          sb.append("|");
        else 
          first = false;
      }
        
      // The first match in sorted order is taken; a segment with no match adds no id, so for
      // "Foo|Bar" where only Bar (id 7) matches, the result is "|7".
      List<EventType> ets = ControlCenterBundle.getInstance().searchByName(seg);
      if  (ets != null && !ets.isEmpty()) {
        sb.append(ets.get(0).getId());  
      }
    }
    
    return  sb.toString();
    
  }
  
  private boolean valueIsInteger(String value) {
    boolean isInteger = true;
    try {
      Integer.parseInt( value );
    } catch( NumberFormatException e ) {
      isInteger = false;
    }
    return isInteger;
  }
  
  public String getEventTypeDisplay(String realValue) {
    StringBuffer sb = new StringBuffer();
    String value = realValue;
    
    if (value!=null) {
      String[] segs = value.split("\\|");
      boolean first = true;
      for (String seg : segs) {
        if (!first)
          sb.append("|");
        else 
          first = false;
        // An unknown id adds nothing, so "3|99" with only 3 known gives its description followed
        // by a bare "|".
        EventType et = getInstance().getEventTypeByKey(seg);
        if (et != null) {
          sb.append(et.getDescription());  
        } 
      }
    }
    return sb.toString();
  }
  
  private void loadEventTypes() {
    String eventTypeIds = "eventType.ids";
    String eventTypeNames = "eventType.options";
    String ids = ccBundle.getString(eventTypeIds);
    String names = ccBundle.getString(eventTypeNames);
    String[] idList = ids.split(",");
    String[] nameList = names.split(",");
    
    // Ids and names are paired by position; the loop starts at index 1, so the first entry of each
    // list is not loaded. The names list must be at least as long as the ids list, and each id
    // must parse as an int.
    for (int i=1;i<idList.length;i++) {
      String key = idList[i];
      String desc = nameList[i];
      EventType type = new EventType();
      type.setId(Integer.parseInt(key));
      type.setDescription(desc);
      eventTypes.add(type);
    }
    
    Collections.sort(eventTypes);
  }
  
  
}
