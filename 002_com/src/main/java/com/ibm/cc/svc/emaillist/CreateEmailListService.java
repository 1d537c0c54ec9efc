/*
 * Declares the contract for creating an email list. It is reached through FACTORY, which is bound
 * to the EmailList definition. create takes a name, description, nested lists, users, an address
 * string, visibility and roles, returns the list, and commits if asked.
 */
package com.ibm.cc.svc.emaillist;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

public interface CreateEmailListService extends Serializable
{
    public static final ServiceFactory<CreateEmailListService> FACTORY = new ServiceFactory(EmailList.DEFINITION, CreateEmailListService.class);

    public EmailList create(String name, String description, Collection<EmailList> emailLists, Collection<ControlCenterUser> users, String emailAddresses,
                            int visibility, Collection<Role> roles, boolean commit) throws BaseException;
}
