/*
 * Builds the edit form for an SLC. Scalar attributes go under a General group, and the milestone,
 * rule and schedule collections each get a tab of their own.
 */
package com.ibm.cc.ui.slc;

import com.ibm.cc.model.SLC;
import com.ibm.tenx.app.ui.form.EntityForm;
import com.ibm.tenx.core.CoreMessages;

/**
 * The Class SLCForm.
 */
public class SLCForm
    extends EntityForm
{

    /**
     * Instantiates a new SLC form.
     */
    public SLCForm()
    {
        // The definition passed to the superclass must be the entity that owns every attribute
        // added below.
        super(SLC.DEFINITION);
        // General information
        addGroup(CoreMessages.GENERAL);
        addField(SLC.CONCURRENCE_COUNT);
        addField(SLC.CORRELATOR_SOURCE);
        addField(SLC.DATA_VISIBILITY_GROUP);
        addField(SLC.DESCRIPTION);
        addField(SLC.ENABLED);
        addField(SLC.FIRE_ONCE_MESSAGE_LIST);
        addField(SLC.JEOPARDY_MESSAGE_LIST);
        addField(SLC.MISSING_EVENT);
        addField(SLC.MONITOR_TOLERANCE_END);
        addField(SLC.MONITOR_TOLERANCE_START);
        addField(SLC.NAME);
        addField(SLC.PRIORITY);
        addField(SLC.RELATIVE_MILESTONE_SCHEDULES);
        addField(SLC.S_LCMESSAGE_LIST);
        addField(SLC.SUPPRESS_MILESTONE_MESSAGES);
        addField(SLC.TYPE);
        
        // These three are collections of related records, so they appear as tabs instead of
        // fields.
        addTab(SLC.MILESTONES);
        addTab(SLC.RULES);
        addTab(SLC.SCHEDULES);
    }

}
