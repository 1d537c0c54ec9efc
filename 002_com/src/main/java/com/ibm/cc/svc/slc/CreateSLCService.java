package com.ibm.cc.svc.slc;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SLCMilestone;
import com.ibm.cc.model.Schedule;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

/**
 * Service that creates a SLC instance
 */
public interface CreateSLCService extends Serializable {
/** Service factory for this class */
ServiceFactory<CreateSLCService> FACTORY = new ServiceFactory<>(SLC.DEFINITION, CreateSLCService.class);

/**
 * Create SLC instance 
 * @param name Value used to set the SLC name field.
 * @param description Value used to set the SLC description field.
 * @param enabled Value used to set the SLC enabled field.
 * @param type Value used to set the SLC type field.
 * @param dataVisibilityGroup The data visibility group that will give access to this data
 * @param rules Value used to set the rules relationship on the SLC instance.
 * @param schedules Value used to set the schedules relationship on the SLC instance.
 * @param milestones Value used to set the milestones relationship on the SLC instance.
 * @param priority Value used to set the SLC priority field.
 * @param commit If true, commit the current transaction
 * @return The created SLC
 * @throws BaseException If the SLC cannot be created, e.g. because validation fails.
 */
SLC create(
String name
,String description
,boolean enabled
,int type
,DataVisibilityGroup dataVisibilityGroup
,Collection<Rule> rules
,Collection<Schedule> schedules
,Collection<SLCMilestone> milestones
,Integer priority
,boolean commit) throws BaseException;

}
