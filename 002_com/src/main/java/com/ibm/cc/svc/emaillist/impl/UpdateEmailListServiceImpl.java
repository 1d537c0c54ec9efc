/*
 * Applies new settings to an existing email list with the same user and nested-list rules as
 * creation. After a committed update, it marks the list's parents valid. Role validation compares
 * the list's current visibility and roles with the requested ones, so it must run before the
 * setters overwrite them. The name is never changed here, and version is only passed through to
 * the support class.
 */
package com.ibm.cc.svc.emaillist.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.emaillist.impl.generated.UpdateEmailListSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class UpdateEmailListServiceImpl extends UpdateEmailListSupport
{
    @Override
    protected void update(EmailList emailList, Object version, String description, Set<EmailList> emailLists, Set<ControlCenterUser> users,
                          String emailAddresses, int visibility, Set<Role> roles) throws BaseException
    {
        // Runs first because it reads the old visibility and roles, which the setters below
        // replace.
        ValidateUtil.validateRolesForUpdate(emailList, emailList.getVisibility(), emailList.getRoles(), visibility, roles);

        EmailList.validateUsers(users);

        Set<ControlCenterUser> allUsers = new HashSet<ControlCenterUser>();

        // A null users collection is skipped, so the list can be built from addresses or nested
        // lists alone.
        if (users != null)
        {
            allUsers.addAll(users);
        }

        allUsers.addAll(EmailList.getOrCreateUsersByEmailAddress(emailAddresses));

        // Same rule as creation: the list needs at least one user or one nested list after
        // merging.
        if (allUsers.isEmpty() && (emailLists == null || emailLists.isEmpty()) )
        {
            throw new ValidationException(Messages.NO_EMAIL_LIST_USERS_MSG.translate());
        }

        emailList.setDescription(description);
        emailList.setUsers(allUsers);
        emailList.setEmailLists(emailLists);
        emailList.setVisibility(visibility);
        emailList.setRoles(roles);

        // Status is recomputed on every update, so a list can move between VALID and INVALID.
        if (emailList.isAllChildrenValid())
        {
            emailList.setStatus(EmailList.Status.VALID);
        }
        else
        {
            emailList.setStatus(EmailList.Status.INVALID);
        }
    }

    @Override
    public void update(EmailList emailList, Object version, String description, Collection<EmailList> emailLists, Collection<ControlCenterUser> users,
                       String emailAddresses, int visibility, Collection<Role> roles, boolean commit) throws BaseException
    {
        super.update(emailList, version, description, emailLists, users, emailAddresses, visibility, roles, commit);

        // markParentsValid runs only after super.update has returned with commit set, so it sees
        // the list with its new users and status.
        if (commit)
        {
            emailList.markParentsValid();
        }
    }
}
