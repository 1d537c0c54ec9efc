/*
 * Builds the list table for Statistic entities with one column per field. Only the CC_NAME column
 * passes true as addColumn's second argument.
 */
package com.ibm.cc.ui.stat;

import com.ibm.cc.model.Statistic;
import com.ibm.tenx.app.ui.table.EntityTable;

public class StatisticTable
    extends EntityTable
{
  public StatisticTable()
  {
    super(Statistic.DEFINITION);

    addColumn(Statistic.CC_NAME, true);
    addColumn(Statistic.DVG_ID);
    addColumn(Statistic.NODE_ID);
    addColumn(Statistic.NODE_TYPE_ID);
    addColumn(Statistic.SEQ_NUM);
    addColumn(Statistic.TIME_STAMP);
    addColumn(Statistic.TYPE);
    addColumn(Statistic.VALUE);
  }
}
