/*
 * Builds a properties table from a server's JRE property map. Keys on the exclusion list are
 * skipped. Each remaining key is relabeled through PropertyNameUtil's name map, or through
 * formatJreLabel when the map has no entry, before the rows are added. A null or empty map still
 * reaches addRows as an empty map.
 */
package com.ibm.cc.ui.server;

import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerProperty;
import com.ibm.cc.ui.misc.PropertiesTable;
import com.ibm.cc.util.PropertyNameUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventProcessorsPropertiesTable extends PropertiesTable
{
  private static final List<String> excludedProperties;
  static
  {
    excludedProperties = new ArrayList<String>();
    excludedProperties.add("user.timezone");
  }
  
  EventProcessorsPropertiesTable(Server server)
  {
    super(false);
    Map<String, String> props = ServerProperty.getJREPropertiesMap(server.getId());
    Map<String, String> labeledProps = new HashMap<String, String>();
    if (props != null && props.size() > 0)
    {
      for (Map.Entry<String, String> entry : props.entrySet())
      {
        String key = entry.getKey();
        if (excludedProperties.contains(key))
          continue;
        
        Map<String,String> javaPropName = PropertyNameUtil.getJavaPropertyNameMap();
        
        if(javaPropName.get(key)!=null)
          key = javaPropName.get(key);
        else
          key = PropertyNameUtil.formatJreLabel(key);
        // Two keys that resolve to the same label collide in the HashMap, and the one iterated
        // later wins.
        labeledProps.put(key, entry.getValue());
      }
    }
    addRows(labeledProps);
  }
}
