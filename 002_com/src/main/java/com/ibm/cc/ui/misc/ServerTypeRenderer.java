/*
 * Turns a server type cell value, either a NodeType or its integer id, into short display text.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.model.NodeType;
import com.ibm.tenx.ui.table.TableCellRenderer;
import com.ibm.tenx.ui.table.TableColumn;
import com.ibm.tenx.ui.table.TableRow;

public class ServerTypeRenderer
    implements TableCellRenderer
{

  public Object render(TableRow row, TableColumn col)
  {
    // Null values and values of any other type render as an empty string.
    Object value = row.getValue(col.getName());

    if (value == null){
      return "";
    }
    
    if (value instanceof NodeType) {
      
      NodeType serverType = (NodeType) row.getValue(col.getName());
      if (serverType == null) {
        return "";
      }
    
      // Ids 1 to 8 map to fixed abbreviations; other ids use the type's code in upper case, or its
      // toString when no code is set.
      switch (serverType.getId()) {
        case 1:
          return "C:D";
        case 2:
          return "C:E";
        case 3:
          return "B2Bi/SFG";
        case 4:
          return "FTP";
        case 5:
          return "C:X";
        case 6:
          return "QF";
        case 7:
          return "MQMFT";
        case 8:
          return "SSP";
        default:
          if (serverType.getCode() != null) {
            return serverType.getCode().toUpperCase();
          }
          return serverType.toString();
      }
    }
    if (value instanceof Integer){
      Integer nodeTypeId = (Integer)value;
      switch (nodeTypeId) {
        case 1:
          return "C:D";
        case 2:
          return "C:E";
        case 3:
          return "B2Bi/SFG";
        case 4:
          return "FTP";
        case 5:
          return "C:X";
        case 6:
          return "QF";
        case 7:
          return "MQMFT";
        case 8:
          return "SSP";
        default:
          // Other integer ids are looked up by key to reach their code, so both branches give the
          // same text for the same id.
          NodeType serverType = NodeType.findByKey(nodeTypeId);
          if (serverType.getCode() != null) {
            return serverType.getCode().toUpperCase();
          }
          return serverType.toString();
      }
    }
    return "";
  }
}
