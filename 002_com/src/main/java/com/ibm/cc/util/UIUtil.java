/*
 * Builds small UI pieces and answers UI-facing questions through database queries.
 * generateCopyRight returns a panel of two centered notice labels. isExistingUser and
 * isExistingServers each run a query through the entity select API.
 * shouldDisplayNoServerDataMessage just negates the server check, which is scoped to the logged-in
 * user's role.
 */
package com.ibm.cc.util;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.Server;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.ui.CellLayoutData;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.VerticalPanel;

import java.util.List;
import java.util.Set;

public class UIUtil {

	
	/**
	 * Stacks the two localized notice labels vertically, each centered and styled CC_COPYRIGHT,
	 * under a top margin of 5.
	 */
	public static VerticalPanel generateCopyRight() {
	
		VerticalPanel vp = new VerticalPanel();
	
		vp.setMarginTop(5);
		
		Label l1 = new Label(Messages.LICENSED_MATERIALS__PROPERTY_OF_IBM_CORP_IBM_CORPORATION_AND_OTHERS_2013_2016);
		
		l1.setStyle("CC_COPYRIGHT");
		
		vp.add(l1, CellLayoutData.centered());
		
		Label l2 = new Label(Messages.IBM_IS_A_REGISTERED_TRADEMARK_OF_IBM_CORPORATION_IN_THE_UNITED_STATES_OTHER_COUNTRIES_OR_BOTH);
		
		l2.setStyle("CC_COPYRIGHT");
		
		vp.add(l2, CellLayoutData.centered());
		
		return vp;
		
	}
	
	/**
	 * Check if the given user name belongs to an existing (not e-mail only) user.
	 * @param username
	 * @return boolean
	 */
	public static boolean isExistingUser(String username) {
	
		// Loads every username not flagged e-mail-only and tests membership in memory, so the
		// match is exact and case-sensitive. A name held only by an e-mail-only record returns
		// false.
		List<String> users = ControlCenterUser.select(ControlCenterUser.USERNAME)
			.where(ControlCenterUser.EMAIL_ONLY.isFalse())
			.execute();
		
		return users.contains(username);
		
	}
	/**
	 * Check if there are available servers for the current logon user with given restriction
	 * @return boolean
	 */
	public static boolean isExistingServers() {
					
		// The base filter keeps servers that are not logically deleted (stored as the string "0")
		// and whose type is not one of the system node types.
		Expression isNotDeleted = 
			Server.LOGICALLY_DELETED.isEqualTo("0");
		
		Expression isNotSystemNodeTypes =
			Server.TYPE.append(NodeType.ID).isNotIn(NodeType.getSystemNodeTypeIds());
		
		Expression where = isNotDeleted.and(isNotSystemNodeTypes);

	    /*
	     * Limit the servers to the server groups of the current user's role.
	     */
		ControlCenterUser currentUser = ControlCenterUser.currentUser();
		Role role = currentUser.getRole();
	    // A null or empty group set leaves the query unrestricted. A non-empty set, e.g. {3, 7},
	    // adds a clause keeping only servers in group 3 or 7.
	    Set<Long> associatedServerGroupIds = EntityUtil.getServerGroupIds(role.getServerGroups());

		if (null != associatedServerGroupIds &&
			associatedServerGroupIds.size() > 0) {

			// restricted user level
			Expression inRestrictedServerGroups =
				Server.GROUPS.append(ServerGroup.ID).isIn(associatedServerGroupIds);

			where = Expression.and(where, inRestrictedServerGroups);
		}
		
		AttributeQuery<?> query = Server.select(Server.ID).where(where);
		query.setDistinct(true);
		
		List<?> serverIds = query.execute();

		// Only whether any id comes back matters; the count itself is never used.
		return (null != serverIds && serverIds.size() > 0);
	}
	
	public static boolean shouldDisplayNoServerDataMessage() {
		return !isExistingServers();
	}
}
