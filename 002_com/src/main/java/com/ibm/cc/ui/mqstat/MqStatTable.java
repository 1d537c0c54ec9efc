/*
 * Defines the list table for MqStat records. The constructor binds the table to MqStat's entity
 * definition and adds one column per MqStat attribute, in the same alphabetical order as
 * MqStatForm's fields. The column set is fixed at construction time, and the class has no other
 * members.
 */
package com.ibm.cc.ui.mqstat;

import com.ibm.cc.model.MqStat;
import com.ibm.tenx.app.ui.table.EntityTable;

/**
 * The entity table definition for mqstat.
 */
public class MqStatTable extends EntityTable {

	/**
	 * Constructor.
	 */
	public MqStatTable() {
		// MqStat.DEFINITION ties the table to the MqStat entity, and every column constant below
		// must come from that same definition.
		super(MqStat.DEFINITION);
		// CHECKSTYLE:OFF
		// @formatter:off
		addColumn(MqStat.ACTION, true);
		// ACTION, added just before this line, is the only column that passes the extra true
		// argument. Every later column uses the single-argument addColumn.
		addColumn(MqStat.ACTION_TIME);
		addColumn(MqStat.AGENTROLE);
		addColumn(MqStat.CALL_CMD_ARGUMENT);
		addColumn(MqStat.CALL_CMD_NAME);
		addColumn(MqStat.CALL_CMD_RETRYCOUNT);
		addColumn(MqStat.CALL_CMD_RETRYWAIT);
		addColumn(MqStat.CALL_CMD_SUCCESSRC);
		addColumn(MqStat.CALL_CMD_TYPE);
		addColumn(MqStat.CALL_CRSLT_OC);
		addColumn(MqStat.CALL_CRSLT_RETRIES);
		addColumn(MqStat.CALL_CRSLT_RSLT_ERROR);
		addColumn(MqStat.CALL_CRSLT_RSLT_OC);
		addColumn(MqStat.CALL_CRSLT_RSLT_RC);
		addColumn(MqStat.CALL_CRSLT_RSLT_STDERR);
		addColumn(MqStat.CALL_CRSLT_RSLT_STDOUT);
		addColumn(MqStat.CALL_CRSLT_RSLT_TIME);
		addColumn(MqStat.CALL_TYPE);
		addColumn(MqStat.CC_NAME);
		// DESTAGENT_* and SRCAGENT_* each add six parallel columns, so a change to one set usually
		// has a counterpart in the other.
		addColumn(MqStat.DESTAGENT_AGENT);
		addColumn(MqStat.DESTAGENT_BRIDGEURL);
		addColumn(MqStat.DESTAGENT_QMGR);
		addColumn(MqStat.DESTAGENT_SYSTEMINFO_ARCH);
		addColumn(MqStat.DESTAGENT_SYSTEMINFO_NAME);
		addColumn(MqStat.DESTAGENT_SYSTEMINFO_VER);
		addColumn(MqStat.EVENT_ID);
		addColumn(MqStat.ID);
		addColumn(MqStat.JOB_NAME);
		addColumn(MqStat.LOG_DATE_TIME);
		addColumn(MqStat.METADATA);
		addColumn(MqStat.ORIGINATOR_HOSTNAME);
		addColumn(MqStat.ORIGINATOR_MQMDUSERID);
		addColumn(MqStat.ORIGINATOR_USERID);
		addColumn(MqStat.PART_KEY);
		addColumn(MqStat.SRCAGENT_AGENT);
		addColumn(MqStat.SRCAGENT_BRIDGEURL);
		addColumn(MqStat.SRCAGENT_QMGR);
		addColumn(MqStat.SRCAGENT_SYSTEMINFO_ARCH);
		addColumn(MqStat.SRCAGENT_SYSTEMINFO_NAME);
		addColumn(MqStat.SRCAGENT_SYSTEMINFO_VER);
		addColumn(MqStat.STATISTICS_ACTUALSTARTTIME);
		addColumn(MqStat.STATISTICS_NUMFILEFAILURES);
		addColumn(MqStat.STATISTICS_NUMFILEWARNINGS);
		addColumn(MqStat.STATISTICS_RETRYCOUNT);
		// STATUS_RSLTCODE and STATUS_SUPPLEMENT are separate attributes from
		// TS_ITEM_STATUS_RSLTCODE and TS_ITEM_STATUS_SUPPLEMENT further down.
		addColumn(MqStat.STATUS_RSLTCODE);
		addColumn(MqStat.STATUS_SUPPLEMENT);
		addColumn(MqStat.TS_INDEX);
		addColumn(MqStat.TS_ITEM_DEST_CS);
		addColumn(MqStat.TS_ITEM_DEST_CS_METH);
		addColumn(MqStat.TS_ITEM_DEST_EXIST);
		addColumn(MqStat.TS_ITEM_DEST_FILE);
		addColumn(MqStat.TS_ITEM_DEST_LMOD);
		addColumn(MqStat.TS_ITEM_DEST_QGROUPID);
		addColumn(MqStat.TS_ITEM_DEST_QMSGCOUNT);
		addColumn(MqStat.TS_ITEM_DEST_QMSGID);
		addColumn(MqStat.TS_ITEM_DEST_QMSGLENGTH);
		addColumn(MqStat.TS_ITEM_DEST_SIZE);
		addColumn(MqStat.TS_ITEM_MODE);
		addColumn(MqStat.TS_ITEM_SRC_CS);
		addColumn(MqStat.TS_ITEM_SRC_CS_METH);
		addColumn(MqStat.TS_ITEM_SRC_DISP);
		addColumn(MqStat.TS_ITEM_SRC_FILE);
		addColumn(MqStat.TS_ITEM_SRC_LMOD);
		addColumn(MqStat.TS_ITEM_SRC_QGROUPID);
		addColumn(MqStat.TS_ITEM_SRC_QMSGCOUNT);
		addColumn(MqStat.TS_ITEM_SRC_QMSGID);
		addColumn(MqStat.TS_ITEM_SRC_QMSGLENGTH);
		addColumn(MqStat.TS_ITEM_SRC_SIZE);
		addColumn(MqStat.TS_ITEM_STATUS_RSLTCODE);
		addColumn(MqStat.TS_ITEM_STATUS_SUPPLEMENT);
		addColumn(MqStat.TS_SIZE);
		addColumn(MqStat.TS_STARTTIME);
		addColumn(MqStat.TS_TOTAL);
		// VER comes last only because of the alphabetical ordering.
		addColumn(MqStat.VER);
		// @formatter:on
		// CHECKSTYLE:ON
	}
}
