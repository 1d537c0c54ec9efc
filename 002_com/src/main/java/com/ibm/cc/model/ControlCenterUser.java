/*
 * Extends the generated user entity with lookups by username, email and role, role-based
 * permission checks, password checking, and XML import and export. The static finders run queries,
 * mostly with row-level security turned off, and cast each result row to this class. getAdmins
 * walks every role and collects the users of admin roles through getUsersByRole, and
 * getSystemAdministratorId caches the first such user's id. The permission checks all go through
 * getRole, which requires exactly one role unless the user is email-only. The persist, update and
 * remove hooks pass the user on to Cluster, and fromXML reads back most of the element names that
 * toXML writes.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.seas.SeasService;
import com.ibm.cc.security.WebRootPassMgr;
import com.ibm.icu.util.Currency;
import com.ibm.icu.util.TimeZone;
import com.ibm.saas.core.Identifier;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.util.DayOfWeek;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.ui.page.Page;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * User.
 */
public class ControlCenterUser extends com.ibm.cc.model.generated.ControlCenterUser
{
    private static final long serialVersionUID = 1L;

	/**
	 * The different account statuses.
	 */
    public static enum AccountStatus
    {
        /**
         * Each status pairs a short stored code with an English label, and the label also forms
         * the message key.
         */
        ACTIVE("a","Active"),
        INACTIVE("i","Inactive"),
        PENDING_ACTIVATION("p","Pending Activation"),
        SUSPENDED("s","Lock");

        private String _code;
        private Message _display;
        private AccountStatus(final String code, final String display)
        {
            _code = code;
            // The key is built from the label, so SUSPENDED gets key
            // entity.User.attributes.accountStatus.Lock with default text Lock; renaming a label
            // changes its key.
            _display = new EnglishMessage("entity.User.attributes.accountStatus." + display, display);
        }

        public String getCode()
        {
            return _code;
        }

        public String getDisplay()
        {
            // Translated on each call rather than once when the enum is built.
            return _display.translate();
        }
    }

    /**
     * Fallback username for the system administrator lookup, and a name that validateDelete
     * refuses to delete.
     */
    private static final String SYSADMIN_USERNAME = "admin";

    /**
     * Static, so one value is shared by every user object; it stays 0 until the setter is called,
     * and only the getter reads it here.
     */
    private static int s_tempPasswordExpireAfter = 0;

    /**
     * Set how long the user's temporary password should be valid for.
     */
    public static void setTempararyPasswordsExpireAfter(int tempPasswordExpireAfter)
    {
        s_tempPasswordExpireAfter = tempPasswordExpireAfter;
    }

    /**
     * Get how long the user's temporary password should be valid for.
     */
    public static int getTempararyPasswordsExpireAfter()
    {
        return s_tempPasswordExpireAfter;
    }

    /**
     * Is the user's temporary password expired.
     */
    public boolean isPasswordExpired()
    {
    	boolean bRC = false;

    	return bRC;
    }

    @Override
    public void validate() throws ValidationException
    {
    }

    @Override
    public Locale getLocale()
    {
        // The locale comes only from the current page, so outside a page request this returns null
        // and ignores any stored locale code.
        if ( Page.currentPageSet() )
        {
            return Page.currentPage().getLocale();
        }
        return null;
    }

    @Override
    public Currency getCurrency()
    {
        return null;
    }

    @Override
    public List<Identifier> getRoleIds()
    {
        return null;
    }

    @Override
    public DayOfWeek getFirstDayOfWeek()
    {
        return null;
    }

    @Override
    public TimeZone getTimeZone()
    {
        String id = getTimeZoneId();
        // A null id falls back to the ICU default time zone instead of returning null.
        if (id != null) {
        	// Treat "EST" as "America/New_York"
        	if ("EST".equals(id)) {
        		id = "America/New_York";
        	}
            return TimeZone.getTimeZone(id);
        }
        return TimeZone.getDefault();
    }

    // This is pretty bogus as a user can have more than one Role
    @Override
    public boolean isSystemAdministrator()
    {
        // Depends on getRole, so it throws BaseRuntimeException when the user has several roles,
        // or has none and is not email-only.
        return getRole().isRoleAdmin();
    }

    // This is pretty bogus as a user can have more than one Role, hence the super user is a hack
    public boolean isSuperUser()
    {
        // Same test as isSystemAdministrator: true only when the user's single role is an admin
        // role.
        return getRole().isRoleAdmin();
    }

    /**
     * Cached id of the system administrator. It is null until the first getSystemAdministratorId
     * call and is never reset in this class.
     */
    private static Long s_adminKey = null;
    public static ControlCenterUser getSystemAdministrator()
    {
    	try {
    		// Any NoSuchObjectException from the key lookup is rethrown wrapped in a
    		// BaseRuntimeException.
    		return (ControlCenterUser) findByKey(getSystemAdministratorId());
    	} catch (NoSuchObjectException nsoe) {
    		throw new BaseRuntimeException(nsoe);
    	}
    }

    /**
     * Synchronized so that concurrent first calls compute and store the key once; later calls
     * return the cached value without a query.
     */
    private static synchronized long getSystemAdministratorId()
    {
        if (s_adminKey == null)
        {
            List<ControlCenterUser> users = getAdmins();
            if (users != null && !users.isEmpty())
            {
                // Takes the first admin in getAdmins order, which follows the role query order and
                // then the user query order.
                s_adminKey =  users.get(0).getId();
            }
            else
            {
                s_adminKey = findByUsername(SYSADMIN_USERNAME, false).getId();
            }
        }
        
        // The cached Long is auto-unboxed to the primitive return type.
        return s_adminKey;
    }

    public static ControlCenterUser getUserByEmail(final String username)
    {
      // The argument is compared with the email address column, not the username. Row-level
      // security is off, so every user is visible whoever is signed in, and the first match is
      // returned.
      ObjectQuery<User> query = select().where(EMAIL_ADDRESS.isEqualTo(username));
      query.setApplyRowLevelSecurity(false);
      List<User> users = query.execute();
      if (users.isEmpty())
      {
        return null;
      }
      return (ControlCenterUser)users.get(0);
    }

    public static ControlCenterUser findByUsername(final String username)
    {
        // Delegates with throwIfNotFound false, so a null or unknown username yields null instead
        // of an exception.
        return findByUsername(username, false);
    }
    
    public static ControlCenterUser findByUsername(final String username, final boolean throwIfNotFound)
    {
        List<User> users = null;
        // A null username skips the query and is treated as not found.
        if (username != null)
        {
            // Only users that are not email-only can match, so an email-only entry with the same
            // name is ignored.
            ObjectQuery<User> query = select().where(USERNAME.isEqualTo(username).and(EMAIL_ONLY.isFalse()));
            query.setApplyRowLevelSecurity(false);
            users = query.execute();
        }

        if ((users == null) || (users.isEmpty()))
        {
        	if (throwIfNotFound)
        	{
        		throw new NoSuchObjectException(ControlCenterUser.class, username);
        	}
        	else
        	{
        		return null;
        	}
        }

        ControlCenterUser user = null;
        // Duplicate usernames are an error rather than a reason to pick one of the matches.
        if (users.size() > 1)
        {
            throw new BaseRuntimeException("Found more than one user with username \"" + username + "\"!");
        }
        user = (ControlCenterUser)users.get(0);

        return user;
    }

    public static List<ControlCenterUser> getAdmins()
    {
      List<ControlCenterUser> res = new ArrayList<ControlCenterUser>();
      // Loads every role with row-level security off.
      ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query = Role.select();
      query.setApplyRowLevelSecurity(false);
      List<com.ibm.tenx.app.admin.user.model.Role> roles = query.execute();
      if ((roles != null) && (roles.size() > 0))
      {
        for (com.ibm.tenx.app.admin.user.model.Role role : roles)
        {
          Role ccRole = (Role) role;
          if (ccRole.isRoleAdmin())
          {
            // The role id is a string and is parsed to Long; getUsersByRole turns it back with
            // String.valueOf, so id "7" becomes 7L and then "7" again. A user holding two admin
            // roles is added once per role and so appears twice.
            List<ControlCenterUser> users = getUsersByRole(Long.parseLong(ccRole.getId()));
            if ((users != null) && (!users.isEmpty()))
            {
              res.addAll(users);
            }
          }
        }
      }
      return res;
    }
    
    public static List<ControlCenterUser> getUsersByRole(Long roleId)
    {
        List<ControlCenterUser> res = new ArrayList<ControlCenterUser>();
        // Fetches every user that is not email-only. Unlike the other finders, this query leaves
        // row-level security at its default.
        List<User> users = select().where(EMAIL_ONLY.isEqualTo(Boolean.FALSE)).execute();
        for(User user: users) {
            Set<com.ibm.tenx.app.admin.user.model.Role> roles = user.getRoles();
            if (roles != null) {
                for(com.ibm.tenx.app.admin.user.model.Role role : roles) {
                    // Compares the ids as strings, so roleId 7 matches role id "7" but not "07".
                    if (String.valueOf(roleId).equals(role.getId())) {
                        res.add((ControlCenterUser)user);
                    }
                }
            }
        }
        return res;
    }

    @Override
    public String getPopupPanelText()
    {
        // Uses the same text as the text box.
        return getTextBoxText();
    }

    @Override
    public String getTextBoxText()
    {
        // A user with display name D and email E gives "D (E)"; the parentheses are dropped when
        // the email equals the display name. With no username only the email is shown, and with
        // neither it gives, for example, User(42).
        StringBuffer sb = new StringBuffer();
        if (getUsername() != null)
        {
            sb.append(getDisplayName());
            if ((getEmailAddress() != null) && (!getEmailAddress().equals(getDisplayName())))
            {
                sb.append(" (");
                sb.append(getEmailAddress());
                sb.append(")");
            }
        }
        else if (getEmailAddress() != null)
        {
            sb.append(getEmailAddress());
        }
        else
        {
            sb.append("User(" + getId() + ")");
        }
        return sb.toString();
    }

    /*
     * Returns true if the user is a restricted user, false otherwise.
     */
    public boolean isRestricted()
    {
        // True when the user's single role is restricted; getRole throws for zero or several
        // roles.
        return getRole().isRestricted();
    }

    @Override
    public Role getRole()
    {
    	Set<com.ibm.tenx.app.admin.user.model.Role> roles = this.getRoles();

        // An empty role set is allowed only for email-only users. isEmailOnly is a Boolean and is
        // null-checked before it is unboxed.
        if (roles.isEmpty())
        {
            if ((isEmailOnly() != null) && isEmailOnly())
            {
                return null;
            }

            throw new BaseRuntimeException("User does not belong to any roles!");
        }

        if (roles.size() == 1)
        {
            // Exactly one role: this is the only case that returns a role.
            return (Role) roles.iterator().next();
        }

        throw new BaseRuntimeException("User belongs to more than one role!");
    }

    @Override
    public void setRole(Role role)
    {
        // Clearing first leaves the user with exactly the given role, which is the single-role
        // rule getRole enforces.
        removeAllRoles();
        addToRoles(role);
    }

    public static ControlCenterUser currentUser()
    {
        // Returns the context's user after refetch(false), cast to this class, or null when the
        // context has no user.
        com.ibm.saas.core.User user = Context.currentContext().getUser();
        return ((user != null) ? (ControlCenterUser) user.refetch(false) : null);
    }

    public Collection<Role> getAllowedRoles()
    {
        // getRole runs before the query, so a user with zero or several roles fails before any
        // roles are loaded.
        Role usersRole = this.getRole();

        ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query = Role.select();
        // Distinct role query; row-level security is left at its default here.
        query.setDistinct(true);
        List<Role> allowedRoles = new ArrayList<Role>();
        for (com.ibm.tenx.app.admin.user.model.Role aRole : query.execute())
        {
            Role ccRole = (Role) aRole;
            if (ccRole.isSubSetOf(usersRole))
            {
                allowedRoles.add(ccRole);
            }
        }
        return allowedRoles;
    }

    public boolean isServerGroupRestricted()
    {
        return getRole().isServerGroupRestricted();
    }

    
    public boolean isDvgRestricted() 
    {
        return getRole().isDvgRestricted();
    }

    @SuppressWarnings("unchecked")
    public Set<Role> getRoles(boolean excludeUnrestrictedRoles)
    {
    	// Copies into a new HashSet so that removing unrestricted roles does not change the user's
    	// own role set.
    	Set<? extends com.ibm.tenx.app.admin.user.model.Role> roles = new HashSet<com.ibm.tenx.app.admin.user.model.Role>(getRoles());
    	
    	if (excludeUnrestrictedRoles)
    	{
    		for (Iterator<? extends com.ibm.tenx.app.admin.user.model.Role> iter = roles.iterator(); iter.hasNext();)
    		{
    			Role ccRole = (Role) iter.next();
    			if (!ccRole.isRestricted())
    			{
    				iter.remove();
    			}
    		}
    	}
    	
        return (Set<Role>) roles;
    }

    public boolean isCorrectPassword(final String clearTextPassword)
    {
        boolean authenticated = false ;
        
        // Local authentication decrypts the stored secret with WebRootPassMgr and compares it with
        // the supplied text; otherwise SeasService checks the credentials.
        if (isExternalAuthenticationNone())
        {
        	String password = null;
        	try
        	{
        		// The temporary-password flag selects the reset password instead of the regular
        		// one.
        		if(isTempPassword()) {
        			password = getHashedResetPassword() == null ? null : WebRootPassMgr.getInstance().decryptPassword(getHashedResetPassword());
        		} else {
        			password = getHashedPassword() == null ? null : WebRootPassMgr.getInstance().decryptPassword(getHashedPassword());
        		}
    		}
        	catch (Exception e)
    		{
        		// A decryption failure is printed and leaves password null, so authentication then
        		// fails.
        		e.printStackTrace();
    		}

        	// A null stored secret never authenticates, even against a null input.
        	authenticated = password != null && ObjectUtil.equals(password, clearTextPassword);
        }
        else
        {
            String username = this.getUsername();
            // In external-ID mode the external ID is sent to SeasService in place of the username.
            if (this.isExternalAuthenticationUseexternalID())
                username = this.getExternalID();

            authenticated = SeasService.getInstance().authenticate(username, clearTextPassword);
        }
        return authenticated;

    }

    /**
     * Transient and false by default. Callers set it to make isCorrectPassword check the reset
     * password instead of the regular one.
     */
    private transient boolean _isTempPassword = false;
    /**
     * @return whether this user signs in with the reset password
     */
    public boolean isTempPassword() {
		return _isTempPassword;
	}

	/**
	 * @param isTempPassword the isTempPassword to set
	 */
	public void setTempPassword(boolean isTempPassword) {
		_isTempPassword = isTempPassword;
	}

    @Override
    public String getDisplayName()
    {
    	// Falls back to the username, so a user with a username never has a null display name.
    	String displayName = super.getDisplayName();

    	if (displayName == null)
    		displayName = getUsername();

    	return displayName;
    }

    /**
     * Factory method for constructing a new User from an XML document.
     * @param doc XMLDocument containing User XML.
     * @return User constructed from the XML
     */
    public static ControlCenterUser fromXML(final XMLDocument doc) 
    {
        // Builds a new instance and fills it from named children of the root. Only emailOnly is
        // checked with hasChild before it is read.
        ControlCenterUser user = (ControlCenterUser) newInstance();

        Element root = doc.getRoot();
        user.setUsername(root.getChild("id").getText());
        user.setDescription(root.getChild("name").getText());
        user.setWindowsDomain(root.getChild("clientDomainId").getText());
        user.setHostName(root.getChild("clientHostName").getText());
        user.setTcpIpAddress(root.getChild("clientIpAddress").getText());
        user.setExternalID(root.getChild("eAExternalIdTxt").getText());
        user.setEmailAddress(root.getChild("emailAddress").getText());
        // The password element's text is stored unchanged as the hashed password.
        user.setHashedPassword(root.getChild("password").getText());
        user.setAccountStatus(root.getChild("accountStatus").getText());
        user.setDisplayName(root.getChild("displayName").getText());
        user.setCurrencyCode(root.getChild("currentCode").getText());
        user.setDefaultTextDirection(root.getChild("defaultTextDirection").getText());
        user.setFirstName(root.getChild("firstName").getText());
        user.setHashedResetPassword(root.getChild("hashedResetPassword").getText());
        user.setLastName(root.getChild("lastName").getText());
        user.setLocaleCode(root.getChild("locale").getText());
        user.setPageTextDirection(root.getChild("pageTextDirection").getText());
        user.setTimeZoneId(root.getChild("timeZoneID").getText());

        // Boolean.valueOf yields true only for "true" in any case; missing-looking or other text
        // gives false.
        boolean eAExternalIdBttn = Boolean.valueOf(root.getChild("eAExternalIdBttn").getText()).booleanValue();
        boolean eAUserIdBttn = Boolean.valueOf(root.getChild("eAUserIdBttn").getText()).booleanValue();
        if (root.hasChild("emailOnly"))
        {
            boolean emailOnly = Boolean.valueOf(root.getChild("emailOnly").getText()).booleanValue();
            user.setEmailOnly(emailOnly);
        }
        String externalId =root.getChild("eAExternalIdTxt").getText();
        // If both flags are true, external-ID mode wins over user-ID mode.
        if(eAExternalIdBttn)
        {
            user.setExternalAuthentication(ExternalAuthentication.USE_EXTERNAL_ID);
        }
        else if(eAUserIdBttn)
        {
            user.setExternalAuthentication(ExternalAuthentication.USE_USER_ID);
        }
        else
        {
            user.setExternalAuthentication(ExternalAuthentication.NONE);
        }
        user.setExternalID(externalId);
        String roleId = root.getChild("roleId").getText();
        // The roleId element holds a role name, which is looked up with findByName; an unknown
        // name throws with the whole XML in the message.
        Role role = Role.findByName(roleId);
        if(role==null){
            throw new BaseRuntimeException("Role ID NULL specified in User definition " + root.toXML());
        }
        // setRole replaces any roles on the new instance with this one.
        user.setRole(role);
        return user;
    }

    /**
     * Converts the user to XML
     * @return Element containing User XML.
     */
    @Override
    public Element toXML()
    {
        Element root = new Element("user");

        Element id = root.addChild("id");
        id.setText(getUsername());

        Element name = root.addChild("name");
        name.setText(getDescription());
        
        Element domainId = root.addChild("clientDomainId");
        domainId.setText(getWindowsDomain());
        
        Element hostname = root.addChild("clientHostName");
        hostname.setText(getHostName());
	
        
        Element ipAddr = root.addChild("clientIpAddress");
        ipAddr.setText(getTcpIpAddress());
        
        String eANoneBttn = "false";
        String eAUserIdBttn = "false";
        String eAExternalIdBttn = "false";
        String externalAuth = "false";
        // The checks run in order and the NONE check sets externalAuth last. External-ID mode
        // gives externalAuth true and eAExternalIdBttn true; NONE gives eANoneBttn true and
        // externalAuth false.
        if(isExternalAuthenticationUseexternalID())
        {
            eAExternalIdBttn = "true";
            externalAuth = "true";
        }
        if(isExternalAuthenticationUseuserID())
        {
            eAUserIdBttn = "true";
            externalAuth = "true";
        }
        if(isExternalAuthenticationNone()){
            eANoneBttn = "true";
            externalAuth = "false";
        }
        
        Element extAuth = root.addChild("externalAuth");
        extAuth.setText(externalAuth);
        
        Element eaExtId = root.addChild("eAExternalIdBttn");
        eaExtId.setText(eAExternalIdBttn);
        
        Element eaUserId = root.addChild("eAUserIdBttn");
        eaUserId.setText(eAUserIdBttn);
        
        Element eaNone = root.addChild("eANoneBttn");
        eaNone.setText(eANoneBttn);
        
        Element eaExtTxt = root.addChild("eAExternalIdTxt");
        eaExtTxt.setText(getExternalID());
        
        Element pwElement = root.addChild("password");
        final String password = getHashedPassword();
        // The password element is left empty when the hash is null or empty.
        if (password != null && password.length() > 0)
        {
            pwElement.setText(password);
        }
       
        Element emailAddress = root.addChild("emailAddress");
        emailAddress.setText(getEmailAddress());

        Element accountStatus = root.addChild("accountStatus");
        accountStatus.setText(getAccountStatus());
        
        Element displayName = root.addChild("displayName");
        displayName.setText(getDisplayName());
        
        Element roleid = root.addChild("roleId");
        // getRole throws for a user that is not email-only and lacks exactly one role; an
        // email-only user with no role gets an empty roleId element.
        if(null!=getRole()){
        roleid.setText(getRole().getName());
        }else if(!isEmailOnly()){
            throw new BaseRuntimeException("Role ID NULL specified in User definition " + root.toXML());
        }
        
        Element currentCode = root.addChild("currentCode");
        currentCode.setText(getCurrencyCode());
        
        Element defaultTextDirection = root.addChild("defaultTextDirection");
        defaultTextDirection.setText(getDefaultTextDirection());

        Element firstName = root.addChild("firstName");
        firstName.setText(getFirstName());
        
        Element hashedResetPassword = root.addChild("hashedResetPassword");
        hashedResetPassword.setText(getHashedResetPassword());
        
        Element lastName = root.addChild("lastName");
        lastName.setText(getLastName());
        
        Element locale = root.addChild("locale");
        locale.setText(getLocaleCode());
        
        Element pageTextDirection = root.addChild("pageTextDirection");
        pageTextDirection.setText(getPageTextDirection());

        Element timeZoneID = root.addChild("timeZoneID");
        timeZoneID.setText(getTimeZoneId());
        
        Element emailOnly = root.addChild("emailOnly");
        emailOnly.setText(isEmailOnly());
        
        return root;
    }

    // Name and username are kept in sync

    @Override
    public String getName()
    {
        // The name is always reported as the username, so the two cannot differ when read.
        return super.getUsername();
    }

    @Override
    public void setName(String name)
    {
        // Both setters write both fields, so name and username stay equal whichever one is set.
        super.setName(name);
        super.setUsername(name);
    }

    @Override
	public void setUsername(String name)
    {
        super.setName(name);
        super.setUsername(name);
    }

    public static ControlCenterUser getUserByName(String username)
    {
        // Same as findByUsername(username): null when no user matches.
        return (ControlCenterUser)findByUsername(username);
    }

    @Override
    protected void postLoad()
    {
        super.postLoad();
    }

    @Override
    protected void postPersist()
    {
        super.postPersist();
        // The superclass hook runs first, then Cluster is notified; the update and remove hooks
        // below follow the same order.
        Cluster.notifyCreated(this);
    }

    @Override
    protected void postUpdate()
    {
        super.postUpdate();
        Cluster.notifyUpdated(this);
    }

    @Override
    protected void postRemove()
    {
        super.postRemove();
        Cluster.notifyDeleted(this);
    }

    @Override
    public void validateDelete() throws ValidationException {
        super.validateDelete();
        // After the superclass checks, blocks deleting the signed-in user and the user named
        // admin.
        if ( getName().equals(currentUser().getName()) )
              throw new ValidationException(Messages.YOU_CAN_NOT_DELETE_YOURSELF);
        if ( SYSADMIN_USERNAME.equals(getName()) )
              throw new ValidationException(Messages.YOU_CAN_NOT_DELETE_ADMIN_USER);
    }

    public void markInvalid()
    {
      // Reloads the stored user by name and changes that copy, not this instance. It commits only
      // when the status actually changes and does nothing if no user is found.
      ControlCenterUser user = findByUsername(this.getName());
      if ((user != null) && (!user.isStatusInvalid()))
      {
        user.setStatus(Status.INVALID);
        user.commit();
      }
    }

    public void markValid()
    {
      // Mirror of markInvalid: returns early when the user is not found and commits only when
      // moving from INVALID to VALID.
      ControlCenterUser user = findByUsername(this.getName());
      if (user == null) {
        return;
      }
      if (user.isStatusInvalid())
      {
        user.setStatus(Status.VALID);
        user.commit();
      }
    }
}
