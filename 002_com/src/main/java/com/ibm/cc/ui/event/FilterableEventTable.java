/*
 * Wraps an unbound EventTable with a date picker in its toolbar and limits the rows to the
 * partition key equal to the picked date. setWhere combines an outside filter with that date
 * condition, and the picker's value listener reapplies the last filter whenever the date changes.
 * No date condition is applied until setWhere is called or the date is changed.
 */
package com.ibm.cc.ui.event;

import com.ibm.cc.model.generated.Event;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.DateBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.misc.Extent;

import java.util.Date;

public class FilterableEventTable extends VerticalPanel implements ValueListener {
  private static final long serialVersionUID = 1L;

  private EventTable _table;
  private DateBox _picker;
  private Expression _where;

  public FilterableEventTable() {
    initPanel();
  }

  private void initPanel() {
    _picker = new DateBox();
    _picker.setLabel(UIMessages.DATE);
    // The picker starts at the current date and time, and that value is what gets compared with
    // the partition key.
    _picker.setValue(new Date());
    _picker.addValueListener(this);

    _table = new EventTable();
    _table.setWidth(Extent.PCT99);
    _table.getToolbar().addRight(_picker);

    add(_table);

  }

  /**
   * A non-null expression is remembered and joined with the date condition. A null argument
   * applies the date condition alone but does not clear the remembered expression, so the next
   * date change reapplies the earlier filter.
   */
  public void setWhere(Expression where) {
    if (where != null) {
      _where = where;
      _table.setWhere(_where.and(Event.PARTITION_KEY.isEqualTo(_picker.getValue())));
    } else {
      _table.setWhere(Event.PARTITION_KEY.isEqualTo(_picker.getValue()));
    }
  }

  public void setSupportsTotalRows(boolean supportsTotalRows) {
    _table.setSupportsTotalRows(supportsTotalRows);
  }

  public void setQuickFilterVisible(boolean visible) {
    _table.setQuickFilterVisible(visible);
  }

  /**
   * Any date change rebuilds the where clause from the stored expression and the new picker value.
   */
  public void onValueChanged(ValueEvent e) {
    setWhere(_where);
  }
}
