/*
 * Declares the contract for updating an email list. It is reached through FACTORY, which is bound
 * to the EmailList definition. update sets the description, nested lists, users, addresses,
 * visibility and roles of a given list; version travels with it and commit chooses whether to
 * commit.
 */
package com.ibm.cc.svc.emaillist;

import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.tenx.db.svc.ServiceFactory;

import java.io.Serializable;
import java.util.Collection;

public interface UpdateEmailListService extends Serializable
{
    public static final ServiceFactory<UpdateEmailListService> FACTORY = new ServiceFactory(EmailList.DEFINITION, UpdateEmailListService.class);

    public void update(EmailList emailList, Object version, String description, Collection<EmailList> emailLists, Collection<ControlCenterUser> users,
                       String emailAddresses, int visibility, Collection<Role> roles, boolean commit) throws BaseException;
}
