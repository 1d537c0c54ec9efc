/*
 * Builds the entry form for an MqStat record. The constructor binds the form to MqStat's entity
 * definition, opens one group under the shared general caption and then adds every MqStat
 * attribute to it, one field per call. The whole layout is fixed at construction time, and the
 * form has no other methods or state.
 */
package com.ibm.cc.ui.mqstat;

import com.ibm.cc.model.MqStat;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * The entity form definition for a mqstat.
 */
public class MqStatForm extends EntityForm {

	/**
	 * Constructor
	 */
	public MqStatForm() {
		// super(...) must run first, and passing MqStat.DEFINITION ties the form to the MqStat
		// entity so that the attribute constants below belong to the same definition.
		super(MqStat.DEFINITION);
		// CHECKSTYLE:OFF
		// @formatter:off
		addGroup(CoreMessages.GENERAL);
		// Fields are added in alphabetical order of their constant names, not grouped by meaning.
		// MqStatTable adds its columns in the same sequence, so the two lists can be checked side
		// by side.
		addField(MqStat.ACTION);
		addField(MqStat.ACTION_TIME);
		addField(MqStat.AGENTROLE);
		addField(MqStat.CALL_CMD_ARGUMENT);
		addField(MqStat.CALL_CMD_NAME);
		addField(MqStat.CALL_CMD_RETRYCOUNT);
		addField(MqStat.CALL_CMD_RETRYWAIT);
		addField(MqStat.CALL_CMD_SUCCESSRC);
		addField(MqStat.CALL_CMD_TYPE);
		addField(MqStat.CALL_CRSLT_OC);
		addField(MqStat.CALL_CRSLT_RETRIES);
		addField(MqStat.CALL_CRSLT_RSLT_ERROR);
		addField(MqStat.CALL_CRSLT_RSLT_OC);
		addField(MqStat.CALL_CRSLT_RSLT_RC);
		addField(MqStat.CALL_CRSLT_RSLT_STDERR);
		addField(MqStat.CALL_CRSLT_RSLT_STDOUT);
		addField(MqStat.CALL_CRSLT_RSLT_TIME);
		addField(MqStat.CALL_TYPE);
		addField(MqStat.CC_NAME);
		// The DESTAGENT_* and SRCAGENT_* sets mirror each other with six attributes each: agent,
		// bridge URL, queue manager, and system architecture, name and version.
		addField(MqStat.DESTAGENT_AGENT);
		addField(MqStat.DESTAGENT_BRIDGEURL);
		addField(MqStat.DESTAGENT_QMGR);
		addField(MqStat.DESTAGENT_SYSTEMINFO_ARCH);
		addField(MqStat.DESTAGENT_SYSTEMINFO_NAME);
		addField(MqStat.DESTAGENT_SYSTEMINFO_VER);
		addField(MqStat.EVENT_ID);
		// ID falls between EVENT_ID and JOB_NAME only because of the alphabetical ordering, and
		// PART_KEY is placed the same way.
		addField(MqStat.ID);
		addField(MqStat.JOB_NAME);
		addField(MqStat.LOG_DATE_TIME);
		addField(MqStat.METADATA);
		addField(MqStat.ORIGINATOR_HOSTNAME);
		addField(MqStat.ORIGINATOR_MQMDUSERID);
		addField(MqStat.ORIGINATOR_USERID);
		addField(MqStat.PART_KEY);
		addField(MqStat.SRCAGENT_AGENT);
		addField(MqStat.SRCAGENT_BRIDGEURL);
		addField(MqStat.SRCAGENT_QMGR);
		addField(MqStat.SRCAGENT_SYSTEMINFO_ARCH);
		addField(MqStat.SRCAGENT_SYSTEMINFO_NAME);
		addField(MqStat.SRCAGENT_SYSTEMINFO_VER);
		addField(MqStat.STATISTICS_ACTUALSTARTTIME);
		addField(MqStat.STATISTICS_NUMFILEFAILURES);
		addField(MqStat.STATISTICS_NUMFILEWARNINGS);
		addField(MqStat.STATISTICS_RETRYCOUNT);
		addField(MqStat.STATUS_RSLTCODE);
		addField(MqStat.STATUS_SUPPLEMENT);
		addField(MqStat.TS_INDEX);
		// The TS_ITEM_DEST_* and TS_ITEM_SRC_* sets mostly mirror each other, but only DEST has
		// EXIST and only SRC has DISP.
		addField(MqStat.TS_ITEM_DEST_CS);
		addField(MqStat.TS_ITEM_DEST_CS_METH);
		addField(MqStat.TS_ITEM_DEST_EXIST);
		addField(MqStat.TS_ITEM_DEST_FILE);
		addField(MqStat.TS_ITEM_DEST_LMOD);
		addField(MqStat.TS_ITEM_DEST_QGROUPID);
		addField(MqStat.TS_ITEM_DEST_QMSGCOUNT);
		addField(MqStat.TS_ITEM_DEST_QMSGID);
		addField(MqStat.TS_ITEM_DEST_QMSGLENGTH);
		addField(MqStat.TS_ITEM_DEST_SIZE);
		addField(MqStat.TS_ITEM_MODE);
		addField(MqStat.TS_ITEM_SRC_CS);
		addField(MqStat.TS_ITEM_SRC_CS_METH);
		addField(MqStat.TS_ITEM_SRC_DISP);
		addField(MqStat.TS_ITEM_SRC_FILE);
		addField(MqStat.TS_ITEM_SRC_LMOD);
		addField(MqStat.TS_ITEM_SRC_QGROUPID);
		addField(MqStat.TS_ITEM_SRC_QMSGCOUNT);
		addField(MqStat.TS_ITEM_SRC_QMSGID);
		addField(MqStat.TS_ITEM_SRC_QMSGLENGTH);
		addField(MqStat.TS_ITEM_SRC_SIZE);
		addField(MqStat.TS_ITEM_STATUS_RSLTCODE);
		addField(MqStat.TS_ITEM_STATUS_SUPPLEMENT);
		addField(MqStat.TS_SIZE);
		addField(MqStat.TS_STARTTIME);
		addField(MqStat.TS_TOTAL);
		addField(MqStat.VER);
		// @formatter:on
		// CHECKSTYLE:ON
	}

}
