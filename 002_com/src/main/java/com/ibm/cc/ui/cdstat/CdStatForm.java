/*
 * Builds the form for one CdStat record, laying its attributes out under titled groups: general,
 * submission, execution and completion, data transferred and encryption. The sequence of addGroup
 * and addField calls sets the layout, so moving a call moves the field to another group. The
 * source and destination file fields, and the primary and secondary node fields, are built into
 * standalone one-column FieldGroups instead. Each pair is placed side by side in a horizontal
 * panel, and each panel is added to the form after an untitled one-column group.
 */
package com.ibm.cc.ui.cdstat;

import com.ibm.cc.model.CdStat;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.misc.Extent;

public class CdStatForm extends EntityForm
{
    public CdStatForm()
    {
        super(CdStat.DEFINITION);
        addGroup(CoreMessages.GENERAL);
        addField(CdStat.EVENT_ID);
        addField(CdStat.STATUS);
        addField(CdStat.TYPE);
        addField(CdStat.HOLD_STATUS);
        addField(CdStat.GENERATED);
        addField(CdStat.ALIAS_MEMBER_NAME);
        addField(CdStat.PRIORITY);
        addField(CdStat.CHECK_POINT);
        addField(CdStat.CLAZZ);
        addField(CdStat.FEED_BACK);
        addField(CdStat.FUNCTION);
        addField(CdStat.LOG_DATE_TIME);
        addField(CdStat.NODE_NAME);
        addField(CdStat.QUEUE);
        addField(CdStat.RECORD_CATEGORY);
        addField(CdStat.SERVER_NAME);
        addField(CdStat.SYSTEM_OPERATIONS);
        addField(CdStat.TARGET_MEMBER_NAME);
        addField(CdStat.TRANSLATED);
        addGroup("Submission");
        addField(CdStat.PROCESS_SUBMITTED);
        addField(CdStat.SUBMIT_NODE);
        addField(CdStat.SUBMITTER_NODE);
        addField(CdStat.START_TIME);
        addField(CdStat.SOURCE_MEMBER_NAME);
        addGroup("Execution & Completion");
        addField(CdStat.LOCAL_COND_CODE);
        addField(CdStat.OTHER_COND_CODE);
        addField(CdStat.LOCAL_MSG_ID);
        addField(CdStat.OTHER_MSG_ID);
        addField(CdStat.LOCAL_NODE);
        addField(CdStat.STOP_TIME);
        addField(CdStat.EXEC_PRIORITY);
        addField(CdStat.RESTART_ACTIVATED);
        addField(CdStat.PROCESS_SCHEDULED);
        addField(CdStat.LINK_FAILURE_OCCURRED);
        addField(CdStat.STEP_TERM_CODE);
        addField(CdStat.MEMBER_COPIED);
        addField(CdStat.RETAIN);
        addGroup("Data Transferred");
        addField(CdStat.BYTES_RECEIVED);
        addField(CdStat.DEST_FILE_NUM_BUFFERS_RECEIVED);
        addField(CdStat.BYTES_SENT);
        addField(CdStat.DEST_FILE_NUM_BUFFERS_SENT);
        addField(CdStat.BYTES_READ);
        addField(CdStat.RECORDS_READ);
        addField(CdStat.BYTES_WRITTEN);
        addField(CdStat.RECORDS_WRITTEN);
        addField(CdStat.DEST_FILE_SIZE_OF_BUFFERS);
        addGroup("Encryption");
        addField(CdStat.SECURE_ENABLED);
        addField(CdStat.SECURE_PROTOCOL);
        addField(CdStat.ENCRYPTION_ALGORITHM);
        addField(CdStat.CERT_ISSUER);
        addField(CdStat.CERT_SUBJECT);
        addField(CdStat.CIPHER_SUITE);
        addField(CdStat.PREV_SIGNATURE_VERIFIED);
        addField(CdStat.CUR_KEY_USED_TO_VERIFY_SIG);
        addField(CdStat.MERGED_ENC_ALG);
        addField(CdStat.MERGED_SIGNATURE);
        addField(CdStat.STD_COMPRESSION_ENABLED);
        addField(CdStat.EXT_COMPRESSION_ENABLED);
        // These groups get fields made directly from each attribute with createField, because they
        // are placed into a panel rather than added through the form's current group.
        FieldGroup sourceFileGroup = new FieldGroup("Source File", 1);
        sourceFileGroup.addField(CdStat.SOURCE_FILE_ACCESS_DURING_COPY.createField());
        sourceFileGroup.addField(CdStat.SOURCE_FILE_ACTION_AFTER_NORMAL_STEP_TERM.createField());
        sourceFileGroup.addField(CdStat.SOURCE_FILE_ACTION_AFTER_ABNORMAL_STEP_TERM.createField());
        FieldGroup destFileGroup = new FieldGroup("Destination File", 1);
        destFileGroup.addField(CdStat.DEST_FILE_ACTION_AFTER_COPY.createField());
        destFileGroup.addField(CdStat.DEST_FILE_ACTION_AFTER_NORMAL_STEP_TERM.createField());
        destFileGroup.addField(CdStat.DEST_FILE_ACTION_AFTER_ABNORMAL_STEP_TERM.createField());
        // The panel spans the form width and gives each group half of it, with the source group
        // anchored top-left and the destination group top-right, so both columns start at the top
        // even when their heights differ.
        HorizontalPanel hp = new HorizontalPanel();
        hp.setFullWidth();
        hp.add(sourceFileGroup, CellLayoutData.northwest());
        hp.add(destFileGroup, CellLayoutData.northeast());
        hp.setWidth(sourceFileGroup, Extent.PCT50);
        hp.setWidth(destFileGroup, Extent.PCT50);
        // Opens an untitled one-column group to hold the panel that follows, so the panel comes
        // after the Encryption fields with no heading of its own.
        addGroup(null, 1);
        add(hp);
        // Node details use the same side-by-side pattern: five matching attributes per node, added
        // in the same order, so the two columns list their counterparts in parallel.
        FieldGroup pnode = new FieldGroup("Primary Node", 1);
        pnode.addField(CdStat.PNODE_ACCT_INFO.createField());
        pnode.addField(CdStat.PNODE_ENC_ALG_LIST.createField());
        pnode.addField(CdStat.PNODE_ENC_DATA.createField());
        pnode.addField(CdStat.PNODE_PLEX_CLASS.createField());
        pnode.addField(CdStat.PNODE_SIGNATURES_ENABLED.createField());
        FieldGroup snode = new FieldGroup("Secondary Node", 1);
        snode.addField(CdStat.SNODE_ACCT_INFO.createField());
        snode.addField(CdStat.SNODE_ENC_ALG_LIST.createField());
        snode.addField(CdStat.SNODE_ENC_DATA.createField());
        snode.addField(CdStat.SNODE_PLEX_CLASS.createField());
        snode.addField(CdStat.SNODE_SIGNATURES_ENABLED.createField());
        // hp is pointed at a new panel; the first panel has already been added to the form, so
        // reusing the variable leaves it in place.
        hp = new HorizontalPanel();
        hp.setFullWidth();
        hp.add(pnode, CellLayoutData.northwest());
        hp.add(snode, CellLayoutData.northeast());
        hp.setWidth(pnode, Extent.PCT50);
        hp.setWidth(snode, Extent.PCT50);
        // A further untitled one-column group is opened for the node panel, as was done for the
        // file panel.
        addGroup(null, 1);
        add(hp);
    }
}
