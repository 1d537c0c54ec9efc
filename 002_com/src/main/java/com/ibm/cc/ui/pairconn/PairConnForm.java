/*
 * Defines the edit/view form for PairConn records: every field sits in one General group, covering
 * the name, the discovery ids and times, the two source flags, and both LAST_CONN and TIMES_CONN
 * pairs.
 */
package com.ibm.cc.ui.pairconn;

import com.ibm.cc.model.PairConn;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

public class PairConnForm extends EntityForm {

	public PairConnForm() {
		super(PairConn.DEFINITION);
		addGroup(CoreMessages.GENERAL);
		addField(PairConn.CC_NAME);
		addField(PairConn.DISCOVERED_ID);
		addField(PairConn.DISCOVERY_START_TM);
		addField(PairConn.DISCOVERY_STOP_TIM);
		addField(PairConn.EXPLORER_ID);
		addField(PairConn.FROM_NETMAP);
		addField(PairConn.FROM_STATS);
		addField(PairConn.LAST_CONN_D2E);
		addField(PairConn.LAST_CONN_E2D);
		addField(PairConn.TIMES_CONN_D2E);
		addField(PairConn.TIMES_CONN_E2D);
	}
}
