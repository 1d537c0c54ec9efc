/*
 * Builds a new email list from checked input. Roles and the explicit users are validated first.
 * Those users are then merged with users found or created from the address string, and the result
 * must contain at least one user or nested list. The new list is marked VALID or INVALID according
 * to whether all of its children are valid.
 */
package com.ibm.cc.svc.emaillist.impl;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.emaillist.impl.generated.CreateEmailListSupport;
import com.ibm.cc.util.ValidateUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;

import java.util.HashSet;
import java.util.Set;

public class CreateEmailListServiceImpl extends CreateEmailListSupport
{
    @Override
    protected EmailList create(String name, String description, Set<EmailList> emailLists, Set<ControlCenterUser> users, String emailAddresses,
                               int visibility, Set<Role> roles) throws BaseException
    {
        ValidateUtil.validateRolesForCreate(roles);

        EmailList.validateUsers(users);

        Set<ControlCenterUser> allUsers = new HashSet<ControlCenterUser>();

        // users may be null, so it is merged only when present. The set collapses a user who is
        // both given directly and matched by address.
        if (users != null)
        {
            allUsers.addAll(users);
        }

        allUsers.addAll(EmailList.getOrCreateUsersByEmailAddress(emailAddresses));

        // One user, whether explicit or taken from an address, or one nested list, is enough to
        // pass this check.
        if ( allUsers.isEmpty() && (emailLists == null || emailLists.isEmpty()) )
        {
            throw new ValidationException(Messages.NO_EMAIL_LIST_USERS_MSG.translate());
        }

        EmailList emailList = EmailList.DEFINITION.newInstance();

        emailList.setName(name);
        emailList.setDescription(description);
        emailList.setUsers(allUsers);
        emailList.setEmailLists(emailLists);
        emailList.setVisibility(visibility);
        emailList.setRoles(roles);

        // Status is derived from the children at creation time rather than supplied by the caller.
        if (emailList.isAllChildrenValid())
        {
            emailList.setStatus(EmailList.Status.VALID);
        }
        else
        {
            emailList.setStatus(EmailList.Status.INVALID);
        }

        return emailList;
    }
}
