/*
 * Persistent email list entity built on a generated base class. It tells the cluster about
 * creates, updates and deletes, and it refuses deletion while action groups or other lists still
 * reference it. It also converts to and from a simple XML form and validates collections of user
 * and list members. Nested membership is walked recursively for containment and visibility checks,
 * with a depth cap of 1000. Validity status spreads through the reference graph: markInvalid saves
 * INVALID on a copy looked up by name and then recurses into referencing action groups and lists,
 * while markValid flips a list back only once every direct child is valid and then walks up to its
 * parents. The closing section registers the class with the OpenJPA PCRegistry and sends every
 * field operation to the superclass, because this subclass declares no persistent fields of its
 * own.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.user.UserOrEmailListSuggestion;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.ObjectQuery;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Extends the generated entity and also serves as a suggestion entry, with the list name as both
 * the popup text and the text-box text.
 */
@SuppressWarnings("serial")
public class EmailList extends com.ibm.cc.model.generated.EmailList implements PersistenceCapable {

    /**
     * Log for this class.
     */
    private static final Logger s_log = LogManager.getLogger(EmailList.class);

    /**
     * Return the text to use in the popup panel
     */
    @Override
    public String getPopupPanelText() {
        return getName();
    }
    
    /**
     * Return the text to use in the text box (after the user selects a value from the popup panel)
     */
    @Override
    public String getTextBoxText() {
        return getName();
    }
    
    /**
     * Each lifecycle hook runs the generated superclass logic first and only then passes this
     * instance to Cluster, so the notification follows local post-processing.
     */
    @Override
    protected void postPersist() {
        super.postPersist();
        Cluster.notifyCreated(this);
    }

    @Override
    protected void postUpdate() {
        super.postUpdate();
        Cluster.notifyUpdated(this);
    }

    @Override
    protected void postRemove() {
        super.postRemove();
        Cluster.notifyDeleted(this);
    }

    
    @Override
    public void validateDelete() throws ValidationException {
        // Perform super class validation.
        super.validateDelete();
        // getObjectsReferencedBy returns null when nothing refers to this list. Any non-null value
        // means at least one action group or containing list blocks the delete, and the message
        // appends their names separated by commas.
        String references = getObjectsReferencedBy();
        if (references != null) {
            throw new ValidationException(
                    Messages.EMAIL_LIST.translate()
                            + " \""
                            + this.getName()
                            + "\" "
                            + Messages.CANNOT_BE_REMOVED_BECAUSE_IT_IS_REFERENCED_BY_THE_FOLLOWING
                                    .translate() + " " + references);
        } else if (!isVisible()) {
            // Even with no references, deletion is refused when isVisible is false for the current
            // user, which happens if this list or any list nested in it is hidden from them.
            throw new ValidationException(
                    Messages.EMAIL_LIST_CANNOT_BE_DELETED_BECAUSE_IT_USES_ANOTHER_EMAIL_LIST_THAT_YOU_DO_NOT_HAVE_PERMISSION_TO_USE);
        }
    }

    /**
     * determine if any Action Groups reference this instance.
     * 
     * @return List of ActionGroups
     */
    private List<ActionGroup> getActionGroupsReferencedBy() {
        // Finds every recipient row that points at this list, then for each recipient looks up the
        // actions using that recipient's template. Row-level security is switched off on the
        // action query so that groups the current user cannot see are still found.
        ObjectQuery<com.ibm.cc.model.EmailRecipient> query = com.ibm.cc.model.EmailRecipient
                .select().where(com.ibm.cc.model.EmailRecipient.EMAIL_LIST.isEqualTo(this));
        List<com.ibm.cc.model.EmailRecipient> recipients = query.execute();
        List<ActionGroup> groups = new ArrayList<ActionGroup>();
        if (!recipients.isEmpty()) {
            for (com.ibm.cc.model.EmailRecipient recipient : recipients) {
                EmailTemplate et = recipient.getTemplate();
                ObjectQuery<Action> objectQuery = Action.select().where(
                        Action.EMAIL_TEMPLATE.isEqualTo(Integer.parseInt(et.getKey())));
                objectQuery.setApplyRowLevelSecurity(false);
                List<Action> actions = objectQuery.execute();
                if (actions.size() > 0) {
                    for (Action action : actions) {
                        // Actions without a group are skipped. The same group is added once per
                        // matching action, so it can appear several times when several actions or
                        // recipients lead to it.
                        if (action.getGroup() != null) {
                            groups.add(action.getGroup());
                        }
                    }
                }
            }
        }
        return groups;
    }

    /**
     * @return comma-separated names of the referencing action groups, or null if none
     */
    private String getActionsReferencedBy() {
        String prefix;
        StringBuffer sb = new StringBuffer();
        prefix = "";
        List<ActionGroup> actionGroups = getActionGroupsReferencedBy();
        if (actionGroups.size() > 0) {
            for (ActionGroup group : actionGroups) {
                if (group != null) {
                    sb.append(prefix);
                    // The prefix becomes a comma after the first name, so separators go only
                    // between names; groups A and B give "A,B".
                    prefix = ",";
                    sb.append(group.getName());
                }
            }
        }
        // Returns null rather than an empty string so that callers can test for presence without
        // checking length.
        return (sb.length() == 0) ? null : sb.toString();
    }

    /**
     * @return the email lists that contain this email list
     */
    private List<EmailList> getEmailListListsReferencedBy() {
        // Loads every email list with row-level security disabled and scans each one's members in
        // memory, so the cost grows with the total number of lists.
        ObjectQuery<EmailList> query = select();
        query.setApplyRowLevelSecurity(false);
        List<EmailList> lists = query.execute();
        List<EmailList> referencedEmailLists = new ArrayList<EmailList>();
        if (!lists.isEmpty()) {
            for (EmailList emailList : lists) {
                boolean referenced = false;
                // A list whose name equals this list's name is skipped, so the list is never
                // reported as its own container; all matching is by name, not by key.
                if (!emailList.getName().equals(this.getName())) {
                    for (Object element : emailList.getEmailLists()) {
                        EmailList el = (EmailList) element;
                        // Null members are ignored, and the break stops at the first match so each
                        // containing list is added only once.
                        if ((el != null) && el.getName().equals(this.getName())) {
                            referenced = true;
                            break;
                        }
                    }
                }
                if (referenced) {
                    referencedEmailLists.add(emailList);
                }
            }
        }
        return referencedEmailLists;
    }

    /**
     * @return comma-separated names of the email lists that contain this one, or null if none
     */
    private String getEmailListsReferencedBy() {
        StringBuffer sb = new StringBuffer();
        String prefix = "";
        List<EmailList> emailLists = getEmailListListsReferencedBy();
        if (emailLists.size() > 0) {
            for (EmailList el : emailLists) {
                if (el != null) {
                    sb.append(prefix);
                    prefix = ",";
                    sb.append(el.getName());
                }
            }
        }
        // Null when no list contains this one; lists L1 and L2 give "L1,L2".
        return (sb.length() == 0) ? null : sb.toString();
    }

    /**
     * Return a string containing referencing actions and/or email lists
     * 
     * @return the referencing names, or null if none
     */
    private String getObjectsReferencedBy() {
        StringBuffer sb = new StringBuffer();
        String actions = getActionsReferencedBy();
        if (actions != null) {
            sb.append(actions);
        }
        // Action group names come first, then the names of containing lists, joined by a single
        // comma; actions giving "G1" and lists giving "L1,L2" produce "G1,L1,L2".
        String emailists = getEmailListsReferencedBy();
        if (emailists != null) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(emailists);
        }
        return (sb.length() == 0) ? null : sb.toString();
    }

    public static EmailList getEmailListByName(String name) {
        return getEmailListByName(name, false);
    }

    /**
     * Names are expected to be unique: no match returns null, and more than one raises
     * BaseRuntimeException. When applySecurity is true, only rows the current user may see are
     * searched; the one-argument overload passes false.
     */
    public static EmailList getEmailListByName(String name, boolean applySecurity) {
        ObjectQuery<EmailList> query = select().where(NAME.isEqualTo(name));
        query.setApplyRowLevelSecurity(applySecurity);
        List<EmailList> emailLists = query.execute();
        EmailList emailList = null;
        if (emailLists.isEmpty()) {
            return null;
        } else if (emailLists.size() > 1) {
            throw new BaseRuntimeException("Found more than one email list with name \"" + name
                    + "\"!");
        }
        emailList = emailLists.get(0);
        return emailList;
    }

    public boolean isInUse() {
        // The string key is parsed to an int and widened to long for the recipient query below.
        long emailListKey = Integer.parseInt(this.getKey());

        // check if the email list is used by other lists
        ObjectQuery<EmailList> query = select();
        // First pass: every list, this one included, is scanned for a member with this list's
        // name. Unlike getEmailListListsReferencedBy, there is no self-name skip here.
        query.setApplyRowLevelSecurity(false);
        List<EmailList> lists = query.execute();
        if (!lists.isEmpty()) {
            for (EmailList emailList : lists) {
                for (Object element : emailList.getEmailLists()) {
                    EmailList el = (EmailList) element;
                    if (el.getName().equals(this.getName())) {
                        return true;
                    }
                }
            }
        }

        // check if the list is used by email recipients
        ObjectQuery<EmailRecipient> recQuery = EmailRecipient.select().where(
                EmailRecipient.EMAIL_LIST.isEqualTo(emailListKey));
        // Second pass: any recipient row that references the key counts as use. This query sets no
        // row-level security flag of its own.
        List<EmailRecipient> recipients = recQuery.execute();
        if (recipients.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Builds an unsaved list from the XML shape that toXML writes: id becomes the name, desc the
     * description, and the current context user the creator. The vistype and roles elements are
     * not read.
     */
    public static EmailList fromXML(XMLDocument emailListXML) {
        EmailList emailList = EmailList.newInstance();

        Element root = emailListXML.getRoot();

        emailList.setName(root.getChild("id").getText());
        ControlCenterUser user = (ControlCenterUser) Context.currentContext().getUser();
        emailList.setCreatedBy(user);
        emailList.setDescription(root.getChild("desc").getText());
        // Visibility 0 is the value that toXML reports as "public".
        emailList.setVisibility(0);

        String addrs = root.getChild("emailAddresses").getText();

        Set<ControlCenterUser> users = new HashSet<ControlCenterUser>();
        Set<EmailList> lists = new HashSet<EmailList>();
        // Each comma-separated token either resolves to an email-only user or, when the helper
        // returns null because a list of that name exists, becomes a new unsaved list object
        // holding only that name. Tokens are used exactly as split, with no trimming.
        if (null != addrs) {
            String[] addr = addrs.split(",");
            for (String s : addr) {
                ControlCenterUser u = getOrCreateUserByEmailAddress(s);
                if (null != u) {
                    users.add(u);
                } else {
                    EmailList childEmailList = EmailList.newInstance();
                    childEmailList.setName(s);
                    lists.add(childEmailList);
                }
            }
        }
        emailList.setUsers(users);
        emailList.setEmailLists(lists);
        return emailList;
    }

    /**
     * Resolution order: an existing email-only user with this address wins. Otherwise, if no list
     * has the name, a new email-only user is built with both username and address set to the
     * string; it is not committed here. If a list does have the name, null is returned so the
     * caller treats the token as a list reference.
     */
    private static ControlCenterUser getOrCreateUserByEmailAddress(String emailAddress) {
        ObjectQuery<User> query = ControlCenterUser.select().where(
                ControlCenterUser.EMAIL_ADDRESS.isEqualTo(emailAddress).and(
                        ControlCenterUser.EMAIL_ONLY.isTrue()));
        query.setApplyRowLevelSecurity(false);
        List<User> users = query.execute();
        ControlCenterUser user = null;
        if (users.isEmpty()) {
            ObjectQuery<EmailList> q = select().where(NAME.isEqualTo(emailAddress));
            q.setApplyRowLevelSecurity(false);
            if (q.executeCount() == 0) {
                user = (ControlCenterUser) ControlCenterUser.DEFINITION.newInstance();
                user.setUsername(emailAddress);
                user.setEmailAddress(emailAddress);
                user.setEmailOnly(true);
            }
        } else if (users.size() > 1) {
            // Two or more email-only users sharing the address count as inconsistent data and stop
            // processing with a runtime exception.
            throw new BaseRuntimeException(
                    "Found more than one email only user with username \"" + emailAddress + "\"!");
        } else {
            user = (ControlCenterUser) users.get(0);
        }
        return user;
    }

    /**
     * Locate an EmailList by name.
     * @param name The desired value for name.
     * @return The EmailList or null if none is found.
     */
    public static EmailList findByName(String name) {
        // Unlike getEmailListByName, this sets no row-level security flag and returns the first
        // match instead of rejecting duplicates.
        ObjectQuery<EmailList> query = select().where(NAME.isEqualTo(name));
        List<EmailList> lists = query.execute();
        if ( ( lists != null ) && ( lists.size() > 0 ) ) {
            return lists.get(0);
        }
        return null;
    }

    /**
     * Validate a collection of UserOrEmailListSuggestion.
     * @param userOrEmailLists
     * @throws ValidationException If a member is invalid.
     */
    public static void validateEmailList(Collection<UserOrEmailListSuggestion> userOrEmailLists) 			throws ValidationException {
        // Null or empty input fails at once with the "must supply a value" message.
        if ( ( userOrEmailLists == null ) || userOrEmailLists.isEmpty() ) {
            throw new ValidationException(Messages.YOU_MUST_SUPPLY_A_VALUE_FOR_EMAIL_ADDRESSES.translate());
        }

        // check if the email address is valid or the email list is duplicate
        HashMap<String, String> validAddresses = new HashMap <String, String>(); //store valid email addresses
        // validAddresses is used as a set of names already seen, and its values are always null.
        // badAddresses maps each rejected entry to its reason, and a later problem under the same
        // key replaces the earlier reason.
        HashMap<String, String> badAddresses = new HashMap <String, String>();   //store invalid email addresses        
        Iterator<UserOrEmailListSuggestion> itor = userOrEmailLists.iterator();
        while (itor.hasNext()){
        	UserOrEmailListSuggestion userOrEmailList =(UserOrEmailListSuggestion) itor.next();
        	if (null != userOrEmailList.getUser()){
                try {
	   	     			// Users are checked with a strict InternetAddress validate. A parse or
	   	     			// validation failure records the exception message as the reason.
	   	     			InternetAddress address = new InternetAddress(userOrEmailList.getUser().getEmailAddress());
	   	     			address.validate();
	   	     			// Users and lists share one seen-map, so the first occurrence of a name
	   	     			// stays valid and only later repeats are flagged; a list named the same as
	   	     			// an earlier address is also reported as a duplicate.
	   	     			if (validAddresses.containsKey(userOrEmailList.getUser().getEmailAddress().trim())){
	   	     				badAddresses.put(userOrEmailList.getUser().getEmailAddress(), Messages.DUPLICATE.translate());
	   	     			}
	   	     			else {
	   	     				validAddresses.put(userOrEmailList.getUser().getEmailAddress(), null);
	   	     			}
                }
                catch (AddressException e) {
                     	badAddresses.put(userOrEmailList.getUser().getEmailAddress(), e.getMessage().toString());
                }
            }
        	// One suggestion may carry both a user and a list, and each part is checked on its
        	// own.
        	if (null != userOrEmailList.getEmailList()){
            	if (validAddresses.containsKey(userOrEmailList.getEmailList().getName().trim())){
            		badAddresses.put(userOrEmailList.getEmailList().getName(), Messages.DUPLICATE.translate());
            	}
            	else if (userOrEmailList.getEmailList().isRecursive(userOrEmailList.getEmailList().getName().trim())){
            		badAddresses.put(userOrEmailList.getEmailList().getName(), Messages.RECURSIVE.translate());
            	}
            	else { //it is valid
            		validAddresses.put(userOrEmailList.getEmailList().getName(), null);
            	}
            }
        }
        
        // All problems are reported together. For example, a bad "x@" and a duplicate "L1" give
        // the INVALID_EMAIL_ADDRESSES text followed by "x@(reason), L1(duplicate text)", in
        // HashMap iteration order, which is unspecified.
        if (badAddresses.size() > 0) {
        	StringBuffer nameAndReason = new StringBuffer();
        	Set<String> addrMapKeys = badAddresses.keySet();
            Iterator<String> itor2 = addrMapKeys.iterator();
            while (itor2.hasNext()) {
            	String key = itor2.next();
            	if (nameAndReason.length() != 0) {
                      nameAndReason.append(", ");
                }
            	nameAndReason.append(key+"("+badAddresses.get(key)+")");
            }
            throw new ValidationException(Messages.INVALID_EMAIL_ADDRESSES.translate() + " " + nameAndReason);
        }
    }

    /**
     * Generate the XML representation of this EmailList.
     * @sample
     * <emailList>
     * <desc>description</desc>
     * <emailAddresses>address1,address2,list1</emailAddresses>
     * <id>list name</id>
     * <vistype>public</vistype>
     * </emailList>
     * @see com.ibm.cc.model.generated.EmailList#toXML()
     */
    @Override
    public Element toXML() {
        String id = getName();
        String desc = getDescription();
        if (null == desc) desc = "";
        // User addresses come first, then nested list names, joined by commas; this matches what
        // fromXML splits apart again.
        String emailAddresses = getEmailAddresses(this);

        String vistype = "private";
        // A visibility of 0 maps to "public", and any other value maps to "private".
        if (this.getVisibility().toString() != null && this.getVisibility().toString().equals("0")) {
            vistype = "public";
        }

        // A blank name is fatal, while an empty member list only logs a warning and writes an
        // empty element.
        if ((id == null) || (id.trim().length() == 0)) {
            throw new BaseRuntimeException("Invalid email list name: " + id);
        }
        if ((emailAddresses == null) || (emailAddresses.trim().length() == 0)) {
            s_log.warn("Email list " + id + " has no email addresses");
            emailAddresses = "";
        }

        Element root = new Element("emailList");
        root.addChild("desc", desc);
        root.addChild("emailAddresses", emailAddresses);
        root.addChild("id", id);
        root.addChild("vistype", vistype);

        // A roles element with one role child per role name is added only when the list has roles.
        if (getRoleCount() > 0) {
            Element roles = root.addChild("roles");
            for (Role role : getRoles()) {
                roles.addChild("role", role.getName());
            }
        }

        return root;
    }

    /**
     * Users with a null address are dropped, and malformed addresses are logged but still
     * included. Nested lists are included by name only when the name is non-null.
     */
    private static List<String> getEmailAddressList(EmailList emailList) {
        List<String> res = new ArrayList<String>();
        for (ControlCenterUser user : emailList.getUsers()) {
            if (user.getEmailAddress() != null) {
                try {
                    // parsed only so that malformed addresses get logged
                    new InternetAddress(user.getEmailAddress().trim());
                } catch (AddressException e) {
                    s_log.warn(e);
                }
                res.add(user.getEmailAddress());
            }
        }
        for (EmailList el : emailList.getEmailLists()) {
            if (el.getName() != null) {
                res.add(el.getName());
            }
        }
        return res;
    }

    private static String getEmailAddresses(EmailList emailList) {
        StringBuffer buffer = new StringBuffer();
        List<String> list = getEmailAddressList(emailList);
        // isFirst keeps the comma out of the front; users a@x and b@x plus list L1 give
        // "a@x,b@x,L1".
        boolean isFirst = true;
        for (String user : list) {
            if (isFirst) {
                isFirst = false;
            } else {
                buffer.append(",");
            }
            buffer.append(user);
        }
        return buffer.toString();
    }

    /**
     * <tt>markInvalid</tt> method.
     * <p>Marks this email list invalid and propagates that to the action groups
     * and email lists that reference it.
     */
    public void markInvalid() {
        // refresh object so we can persist changes
        EmailList elist = findByName(getName());
        // The status change is made on a copy looked up by name so it can be committed. Returning
        // when the copy is already INVALID stops the upward recursion, which also ends cycles
        // among lists.
        if((elist == null) || elist.isStatusInvalid()) {
            return;
        }
        // Save status 
        elist.setStatus(Status.INVALID);
        // The status is committed before any parent is visited, so a parent's markValid or
        // markInvalid sees this list as invalid.
        elist.commit();
        // Mark parents invalid
        for (ActionGroup group : getActionGroupsReferencedBy()) {
            // Parents are found from this instance, not from the reloaded copy. Each referencing
            // action group and then each containing list is marked invalid in turn, recursively.
            if (group != null) {
                group.markInvalid();
            }
        }
        for (EmailList emaillist : getEmailListListsReferencedBy()) {
            if (emaillist != null) {
                emaillist.markInvalid();
            }
        }
    }

    /** Determine if all of the children of this EmailList are valid.
     * @return <code>true</code> if all children are valid.
     */
    public boolean isAllChildrenValid() {
        // Only direct children are checked, and a null or empty set counts as all valid.
        Set<EmailList> containedEmailLists = getEmailLists();
        if ( (containedEmailLists != null) && (containedEmailLists.size() > 0) ) {
            for ( EmailList el : containedEmailLists ) {
                if ( el.isStatusInvalid() ) {
                    // We found an invalid child.  Quit while we're ahead.
                    return false;
                }
            }
        }
        // They're all valid!
        return true;
    }
    

    /**
    * <tt>isRecursive</tt> method.
    * <p>
    * Determines whether the named email list is contained, directly or indirectly, in this one.
    * @return Boolean
    * @param name the email list name to look for.
    */
    public Boolean isRecursive(String name) {
        return isRecursive(name, 0);
    }

    /**
    * <tt>isRecursive</tt> method.
    * <p>
    * Determines whether the named email list is contained, directly or indirectly, in this one.
    * Nesting deeper than 1000 levels is treated as recursive.
    * @return Boolean
    * @param name the email list name to look for.
    * @param depth the current nesting depth.
    */
    public Boolean isRecursive(String name, int depth) {
        // A depth above 1000 is treated as a hit, which also stops endless descent when lists
        // contain each other.
        if ( depth > 1000 ) {
            return true;
        }
        // A null name can never match, so the search reports no containment.
        if ( name == null ) {
            return false;
        }
        for (EmailList emailList : getEmailLists()) {
            // Depth-first: each direct child is compared by name, then searched below before the
            // next sibling. For example, if this list contains A and A contains B,
            // isRecursive("B") returns true inside A's call at depth 1.
            if (emailList.getName().equals(name)) { // matching list by name
                return true;
            }
            if ( emailList.isRecursive(name, depth + 1 ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the current user can see this email list and all lists it contains
     */
    public Boolean isVisible() {
        return isVisible(0);
    }

    /**
     * <tt>isVisible</tt> method.
     * <p>
     * Determines whether the current user can see this email list and all lists it contains.
     * @param depth the current nesting depth.
     * @return Boolean
     */
    public Boolean isVisible(int depth) {
        // Beyond 1000 levels this returns false, the opposite of isRecursive's cap, so deep or
        // cyclic nesting counts as hidden.
        if (depth > 1000) { //more than 1000 levels
            return false;
        }

        ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();

        // A role flagged isEmailListsNone hides every list regardless of the list's own settings;
        // with no current user this check is skipped.
        if ((currentUser != null) && (currentUser.getRole().isEmailListsNone())) {
            return false;
        }

        Set<EmailList> emailLists = getEmailLists();
        // Every nested list must be visible at depth + 1 before this list's own check in
        // canUserSee runs.
        for (EmailList emailList : emailLists) {
            if (!emailList.isVisible(depth + 1)) {
                return false;
            }
        }
        return canUserSee(this);
    }

    /**
     * @param emailList
     * @return whether the current user can see the given email list
     */
    private Boolean canUserSee( EmailList emailList) {
        // Order of checks: a list visible to all users passes for anyone, even with no user.
        // Otherwise a user is required, an unrestricted role passes, and a restricted role passes
        // only if the list's roles include it.
        if ( emailList.isVisibilityAllusers() ) {
            return true; // all can see
        }

        ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
        if (currentUser == null) {
            return false;
        } 
        
            if (! ( currentUser.getRole().isRestricted() ) ) {
                return true; // not restricted so OK
            } // else
                Set<Role> roles = emailList.getRoles();
                // An empty role set hides the list from every restricted user.
                if (roles.isEmpty()) { // no roles => nobody can see
                        return false; 
                } // else
                    return roles.contains(currentUser.getRole());
        
    }

    /**
     * <tt>markValid</tt> method.
     * <p>Marks this email list valid if all its children are valid, then its parents.
     */
    public void markValid() {
        // refresh object so we can persist changes
        EmailList emaillist = findByName(getName());
        // Reloads by name; if the list is gone there is nothing to update.
        if (emaillist == null) {
            return;
        }
        // A list that is already valid is left alone, so parents are not revisited and the upward
        // walk ends.
        if (emaillist.isStatusInvalid()) {
            // The list stays INVALID while any direct child is invalid; only the direct children's
            // status is read.
            if ( ! emaillist.isAllChildrenValid() ) {
                // have invalid children, can't say we're valid.
                return;
            }
            emaillist.setStatus(Status.VALID);
            // After the commit, markParentsValid runs on the reloaded copy and walks upward. Those
            // parents call markValid, which again requires all of their own children to be valid.
            emaillist.commit();
            // Mark parents valid
            emaillist.markParentsValid();
        }
    }

    /**
     * <tt>markParentsValid</tt> method.
     * <p>Marks the email lists and action groups that reference this list valid.
     */
    public void markParentsValid() {
        // refresh object so we can persist changes
        EmailList list = findByName(getName());
        // Stops if this list is missing or still invalid, so a parent is never revalidated through
        // an invalid child.
        if((list == null) || list.isStatusInvalid()) {
            return;
        }
        // Mark parents valid
        for (EmailList emaillist : getEmailListListsReferencedBy()) {
            // Containing lists are handled before action groups here, the reverse of the order in
            // markInvalid.
            if (emaillist != null) {
                emaillist.markValid();
            }
        }
        for (ActionGroup group : getActionGroupsReferencedBy()) {
            if (group != null) {
                group.markValid();
            }
        }
    }


    /**
     * Get (or create) the users represented by a comma-separated list of email addresses.
     * @param addrs A list of email addresses.
     * @return A list of the (possibly newly created) users.
     * @throws ValidationException If any addresses are badly formatted.
     */
    public static Collection<ControlCenterUser> getOrCreateUsersByEmailAddress(String addrs)
            throws ValidationException {
        Set<String> badEmailAddresses = new HashSet<String>();
        Set<ControlCenterUser> users = new HashSet<ControlCenterUser>();
        addrs = StringUtil.toString(addrs);
        if ( addrs != null ) {
            // Every address is validated first and all bad ones are reported together, so no user
            // is looked up or created unless the whole string is valid.
            for (String emailAddress : StringUtil.toList(addrs, ',')) {
                try {
                    InternetAddress address = new InternetAddress(emailAddress);
                    address.validate();
                } catch (AddressException e) {
                    badEmailAddresses.add(emailAddress);
                }
            }
            if ( ! badEmailAddresses.isEmpty() ) {
                throw new ValidationException(Messages.INVALID_EMAIL_ADDRESSES.translate()
                        + " " + badEmailAddresses);
            }
            for (String emailAddress : StringUtil.toList(addrs, ',')) {
                // A token that matches an existing list name makes the helper return null, and
                // that value is added as is. Created users are not committed here.
                users.add(getOrCreateUserByEmailAddress(emailAddress));
            }
        }
        return users;
    }

    /**
     * Validate each user in a list
     * @param users The users to validate
     * @throws ValidationException if a user has a missing or bad email address.
     */
    public static void validateUsers(Set<ControlCenterUser> users) throws ValidationException {
        // A null set passes without any check.
        if (users != null) {
        StringBuffer badEmailAddresses = new StringBuffer();
        StringBuffer missingEmailAddresses = new StringBuffer();
        	for (ControlCenterUser user : users) {
        		// Users with no usable address, meaning StringUtil.toString gives null, are
        		// collected by username. Other users are parsed and strictly validated, and
        		// failing addresses are collected.
        		if (StringUtil.toString(user.getEmailAddress()) == null) {
        			if (missingEmailAddresses.length() > 0) {
        				missingEmailAddresses.append(", ");
                    }
        			missingEmailAddresses.append(user.getUsername());
                } else {
                	try {
                		InternetAddress address = new InternetAddress(user.getEmailAddress());
            			address.validate();
                    } catch (AddressException e) {
                    	if (badEmailAddresses.length() > 0) {
                    		badEmailAddresses.append(", ");
                        }
                    	badEmailAddresses.append(user.getEmailAddress());
                    }
                }
        	}
        	// Both kinds of problem go into one ValidationException with up to two messages,
        	// missing addresses first. For example, user bob with no address and an address "x@"
        	// give one message naming bob and one naming x@.
        	List<String> reasons = new ArrayList<String>();
        	if (missingEmailAddresses.length() > 0) {
        		reasons.add(Messages.MISSING_EMAIL_ADDRESSES_FOR_X.args(missingEmailAddresses)
        				.translate());
        	}
        	if (badEmailAddresses.length() > 0) {
        		reasons.add(Messages.INVALID_EMAIL_ADDRESSES.translate()
        				+ " " + badEmailAddresses);
        	}
        	if ( ! reasons.isEmpty() ) { // We found some problems
        		throw new ValidationException(reasons);
        	}
        }
    }

    @Override
    public String toString() {
        return getName();
    }

// OpenJPA enhancement; this class adds no persistent fields of its own.
private static int pcInheritedFieldCount = com.ibm.cc.model.generated.EmailList.pcGetManagedFieldCount();

/**
 * The field metadata arrays are empty because this class declares no managed fields, so every
 * valid field number belongs to the superclass.
 */
private static String[] pcFieldNames;

private static Class[] pcFieldTypes;

private static byte[] pcFieldFlags;

// cached class lookups
static Class generatedEmailListClass;
/**
 * Class objects are cached lazily, and classForName fills each one on first use.
 */
static Class emailListClass;

/**
 * The superclass reference is resolved during static initialization, before the static block below
 * registers this class.
 */
private static Class pcPCSuperclass = generatedEmailListClass != null
        ? generatedEmailListClass
        : (generatedEmailListClass = classForName("com.ibm.cc.model.generated.EmailList"));

static {
    pcFieldNames = new String[0];
    pcFieldTypes = new Class[0];
    pcFieldFlags = new byte[0];
    // Registers empty metadata and a prototype instance with PCRegistry; the registry builds
    // further instances through that prototype's pcNewInstance methods.
    PCRegistry.register(emailListClass != null ? emailListClass
            : (emailListClass = classForName("com.ibm.cc.model.EmailList")), pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "com.ibm.cc.model.EmailList", new EmailList());
}

@Override
public int pcGetEnhancementContractVersion() {
    return 1674154;
}

static Class classForName(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        // A missing class becomes NoClassDefFoundError, an Error, so static initialization fails
        // outright instead of leaving the Class fields null.
        throw new NoClassDefFoundError(e.getMessage());
    }
}

@Override
protected void pcClearFields() {
    super.pcClearFields();
}

@Override
public PersistenceCapable pcNewInstance(StateManager stateManager, Object objectId, boolean clearFields) {
    // Builds a fresh instance bound to the given state manager. When asked, fields are cleared
    // first to reset inherited values, and the key fields are then copied from the object id.
    EmailList list = new EmailList();
    if (clearFields) {
        list.pcClearFields();
    }
    list.pcStateManager = stateManager;
    list.pcCopyKeyFieldsFromObjectId(objectId);
    return list;
}

@Override
public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
    // Same as the id-taking variant, but no key fields are copied.
    EmailList list = new EmailList();
    if (clearFields) {
        list.pcClearFields();
    }
    list.pcStateManager = stateManager;
    return list;
}

protected static int pcGetManagedFieldCount() {
    // Adds zero fields of its own to the inherited count.
    return 0 + com.ibm.cc.model.generated.EmailList.pcGetManagedFieldCount();
}
    
	@Override
	public void pcReplaceField(int fieldNumber) {
		// Field numbers below the inherited count belong to the superclass. Any number at or above
		// it has no field in this class and is rejected with IllegalArgumentException.
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcReplaceField(fieldNumber);
			return;
		}
		throw new IllegalArgumentException();
	}	

	@Override
	public void pcReplaceFields(int[] fields) {
		// Numbers are handled in array order, so an invalid one throws partway through and leaves
		// the earlier fields already replaced.
		for (int i = 0; i < fields.length; i++) {
			pcReplaceField(fields[i]);
		}
	}

	@Override
	public void pcProvideField(int fieldNumber) {
		// Same routing as pcReplaceField: inherited numbers go to the superclass, and all others
		// are rejected.
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcProvideField(fieldNumber);
			return;
		}
		throw new IllegalArgumentException();
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++) {
			pcProvideField(fields[i]);
		}
	}

	protected void pcCopyField(EmailList fromList, int fieldNumber) {
		// Inherited fields are copied by the superclass, and a number past the inherited range
		// throws.
		if (fieldNumber - pcInheritedFieldCount < 0) {
			super.pcCopyField(fromList, fieldNumber);
			return;
		}
		throw new IllegalArgumentException();
	}
	
	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		EmailList fromList = (EmailList) fromObject;
		// Copying is allowed only between instances that share the same state manager, and that
		// manager must exist; both checks run before any field is copied.
		if (fromList.pcStateManager != pcStateManager) {
			throw new IllegalArgumentException();
		}
		if (pcStateManager == null) {
			throw new IllegalStateException();
		}
		for (int i = 0; i < fields.length; i++) {
			pcCopyField(fromList, fields[i]);
		}
	}

	@Override
	public Class pcGetIDOwningClass() {
		// Reports this class as the owner of the identity, reusing or filling the cached Class
		// object.
		return emailListClass != null ? emailListClass
				: (emailListClass = classForName("com.ibm.cc.model.EmailList"));
	}

	private void writeObject(ObjectOutputStream stream) throws IOException {
		// The flag is read before defaultWriteObject, and detached state is reset to null
		// afterward only when the flag was set.
		boolean serializing = pcSerializing();
		stream.defaultWriteObject();
		if (serializing) {
			pcSetDetachedState(null);
		}
	}

	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		// Detached state is set to DESERIALIZED before the default fields are read, so the
		// instance is marked as coming from a stream.
		pcSetDetachedState(PersistenceCapable.DESERIALIZED);
		stream.defaultReadObject();
	}

}
