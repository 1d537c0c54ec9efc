/*
 * Builds the edit form for Statistic entities. It shows all eight fields in one general group, in
 * the same order as the columns of StatisticTable.
 */
package com.ibm.cc.ui.stat;

import com.ibm.cc.model.Statistic;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class StatisticForm
    extends EntityForm
{
  public StatisticForm()
  {
    super(Statistic.DEFINITION);

    addGroup(CoreMessages.GENERAL);

    addField(Statistic.CC_NAME);
    addField(Statistic.DVG_ID);
    addField(Statistic.NODE_ID);
    addField(Statistic.NODE_TYPE_ID);
    addField(Statistic.SEQ_NUM);
    addField(Statistic.TIME_STAMP);
    addField(Statistic.TYPE);
    addField(Statistic.VALUE);
  }
}
