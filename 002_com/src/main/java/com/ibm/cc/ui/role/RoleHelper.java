package com.ibm.cc.ui.role;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.ValidationException;

import java.util.HashMap;
import java.util.Map;

public class RoleHelper {
	
	/**
	 * Numeric levels for authorities: administer 10, manage 7, individual 3, group 2, view 1, none
	 * 0. These are mutable public fields, so reassigning one after class load does not update the
	 * tables below.
	 */
	public static Integer ADMINISTER_VAL = new Integer(10);
	public static Integer INDIVIDUAL_VAL = new Integer(3);
	public static Integer GROUP_VAL = new Integer(2);
	public static Integer MANAGE_VAL = new Integer(7);
	public static Integer VIEW_VAL = new Integer(1);
	public static Integer NONE_VAL = new Integer(0);
	
	static Map<String, Integer> AUTH_TABLE = new HashMap();
	static Map<Integer, String> AUTH_VALUE_TABLE;
	 
	static {
		// Make authority string/number entry for each authority.
		AUTH_TABLE.put(RoleConstants.MANAGE, MANAGE_VAL);
		AUTH_TABLE.put(RoleConstants.VIEW, VIEW_VAL);
		AUTH_TABLE.put(RoleConstants.NONE, NONE_VAL);
		
		
		// This is backward compatible
		AUTH_TABLE.put(RoleConstants.MAN, NONE_VAL);
		
		// These are for the old ARs
		AUTH_TABLE.put(RoleConstants.ARVIEW, MANAGE_VAL);
		AUTH_TABLE.put(RoleConstants.ARMAN, MANAGE_VAL);
		
		// This is a new authority for Alerts
		AUTH_TABLE.put(RoleConstants.USE_SYSTEM_SETTINGS, MANAGE_VAL);
		
		// These are the new roles
		AUTH_TABLE.put(RoleConstants.WORKSPACE_INDIVIDUAL, INDIVIDUAL_VAL);
		AUTH_TABLE.put(RoleConstants.WORKSPACE_ADMINISTER, ADMINISTER_VAL);
		AUTH_TABLE.put(RoleConstants.WORKSPACE_GROUP, GROUP_VAL);


		// Make a mapping the other way.
		AUTH_VALUE_TABLE = new HashMap();
		// Reverse lookup from level to name. Aliases such as "arview" map forward only, so looking
		// up 7 gives "manage".
		AUTH_VALUE_TABLE.put(ADMINISTER_VAL, "workspace_administer");
		AUTH_VALUE_TABLE.put(INDIVIDUAL_VAL, "workspace_individual");
		AUTH_VALUE_TABLE.put(GROUP_VAL, "workspace_group");
		AUTH_VALUE_TABLE.put(MANAGE_VAL, "manage");
		AUTH_VALUE_TABLE.put(VIEW_VAL, "view");
		AUTH_VALUE_TABLE.put(NONE_VAL, "none");
	}
	
	 /**
	  * Unknown or null names give 0, the same value as "none", so callers cannot tell the two
	  * apart.
	  */
	 public static int getAuthValue(String auth) {
		 Integer authVal = AUTH_TABLE.get(auth);
		 if(null != authVal) return authVal.intValue();
		 return 0;
		
	 }
	 
	 public static String getStringAuthValue(Integer authVal){
		 return AUTH_VALUE_TABLE.get(authVal);
	 }
	 
	 public static Integer getAuthValueObject(String auth) {
		 return new Integer(getAuthValue(auth));
	 }
	 
	
	/** createGrantedAuths
	 * 
	 * Look at all the possible authorities and put their granted values into a map for this role
	 * 
	 * @param role the role whose authorities are read
	 * @return map from authority name to granted value
	 */
	public static Map<String, Integer> createGrantedAuths(Role role) throws ValidationException {
		
		// Map from auth to granted value
		Map<String,Integer> grantedAuthMap = new HashMap();
		
		// role isRestricted can mean on of 3 things: 
		//	1) It is old, and so it is .AUTHZ file has nulls in it, and -1s
		// 	2) The .AUTHZ file has the restricted field set to true, and there are no -1 auths
		//  3) The .AUTHZ file has the restricted field set to false, and there are some servers, 
		//				and some dvgs that we can't access
		boolean restrict;
		// A role counts as restricted if it is flagged restricted, or if it lacks manage on either
		// servers or dvgs.
		restrict = role.isRestricted();
		
		if(!restrict) {
			restrict = !role.isServersManage() || !role.isDvgsManage();
		}
		
			// Produces one entry per AUTH_LIST authority. A non-workspace value not found in
			// AUTH_TABLE throws ValidationException and no partial map is returned.
			for(int i=0; i<RoleConstants.AUTH_LIST.size(); i++) {
				// get the authz file for this role for each authority
				String auth = (String)RoleConstants.AUTH_LIST.get(i);	
				String grantedAuthValueString = role.getAuth(auth);

				
				grantedAuthValueString = checkForMissingAuths(grantedAuthValueString, restrict, auth);

				// Workspace authorities store "true" or "false". When true, the value is the level
				// of the authority name itself; for example workspace_administer gives 10.
				if(auth.startsWith("workspace")) {
					if(grantedAuthValueString.equals("true")) {
						Integer grantedAuthValue = getAuthValueObject(auth);
						grantedAuthMap.put(auth, grantedAuthValue);
					} else {
						grantedAuthMap.put(auth, new Integer(0));
					}
					
				} else {
					// After checkForMissingAuths the value is never null, so this check always
					// runs.
					if(null != grantedAuthValueString && ( RoleHelper.AUTH_TABLE.get(grantedAuthValueString) == null)) {
						throw new ValidationException(Messages.UNKNOWN_AUTHORIZATION_VALUE_.translate() + grantedAuthValueString);
					}
			
					Integer grantedAuthValue = getAuthValueObject(grantedAuthValueString);
					grantedAuthMap.put(auth, grantedAuthValue);
				}
			}
			return grantedAuthMap;
	}

	/**
	 * Fills in missing values. An unrestricted role gets full access ("true" or manage). A
	 * restricted role gets "false" for workspace, view for templates, and none for everything
	 * else. Values that are present are returned unchanged.
	 */
	private static String checkForMissingAuths(String grantedAuthValueString, boolean restrict, 
			String auth) {
		
		if(grantedAuthValueString == null && (!restrict)) {
			// MUST BE OLD AFTER ALL
			if(auth.startsWith("workspace")) {
				return "true";
			} else {
				return RoleConstants.MANAGE;
			}
		} 
		if(grantedAuthValueString == null) {
			// Could be we need to add an authority
			if(auth.equals("templates")) {
				return RoleConstants.VIEW;
			}
			// It could be a workspace authority that was previously restricted
			if(auth.startsWith("workspace")) {
				// There is no -1 value for workspace
				return "false";
			}
		
			return RoleConstants.NONE;
		} 
		
		// everything was all right to begin with
		return grantedAuthValueString;
		
		
	}
}
