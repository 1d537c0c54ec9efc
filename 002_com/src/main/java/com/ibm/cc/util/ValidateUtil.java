/*
 * Server-side checks for entity input that throw ValidationException on the first rule broken and
 * otherwise return quietly. Name, description and comment checks scan for forbidden characters.
 * Role checks compare proposed roles with the logged-in user's role. Uniqueness checks count rows
 * with the same name while row-level security is off. The e-mail and integer helpers return
 * booleans instead of throwing, and both role entry points end in the shared validateRoles.
 */
package com.ibm.cc.util;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.EmailList;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Schedule;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.AppMessages;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.UniquenessViolationException;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;

import java.util.Collection;

import javax.mail.internet.InternetAddress;

/**
 * 
 * This class is a collection of methods for validation. 
 * 
 *
 */
public class ValidateUtil {
	
	public static final String REGEX_EMAIL = "\\b[A-Za-z0-9._&#37;+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}\\b";
	
	private ValidateUtil() {
	}
	
	/**
	 * Delegates to isInUse on Schedule, Calendar, EmailList and ActionGroup. Any other entity, and
	 * null, yields false.
	 */
	public static boolean isEntityInUse(Entity entity) {
		boolean inUse = false;
		if (entity instanceof Schedule) {
			Schedule sch = (Schedule)entity;
			return sch.isInUse();
		} else if (entity instanceof Calendar) {
			Calendar cal = (Calendar)entity;
			return cal.isInUse();
		} else if (entity instanceof EmailList) {
			EmailList el = (EmailList)entity;
			return el.isInUse();
		} else if (entity instanceof ActionGroup) {
			ActionGroup ag = (ActionGroup)entity;
			return ag.isInUse();
		}
		return inUse;
	}
	
	public static void validateEntityName(String name) throws ValidationException {
		if (name == null) {
			return;
		}
		// Splitting on whitespace turns the list into single-character tokens: & ` " ' < > | # \ /
		// : * ?. A name such as "a/b" fails on "/", and a null name passes.
		String charsNotAllowed = "& ` \" ' < > | # \\ / :" + " "+ "*" + " "+"?";
					
		String[] segs = charsNotAllowed.split("\\s+");
		for (String seg : segs) {
			if (name.contains(seg)) {
				throw new ValidationException(
						Messages._0_IS_NOT_A_VALID_NAME.args(name).translate());
			}
			
		}
	}
	
	public static void validateEntityDescription(String description) throws ValidationException {
		if (description == null) {
			return;
		}
		// Descriptions forbid a shorter set than names, so slashes, colon, * and ? are allowed
		// here; null passes.
		String charsNotAllowed = "& ` \" ' < > | #";

		String[] segs = charsNotAllowed.split("\\s+");
		for (String seg : segs) {
			if (description.contains(seg)) {
				throw new ValidationException(
						Messages._0_IS_NOT_A_VALID_DESCRIPTION.args(description).translate());
			}
		}
	}
	
	/**
	 * Validate entity name against strict rules. For example, Modules entity in property files requires some characters should not be used for Module name.
	 * 
	 * @param name
	 * @throws ValidationException
	 */
	public static void validateStrictEntityName(String name) throws ValidationException {
		if (name == null) {
			return;
		}
		// A wider set than validateEntityName that also forbids ~ ; @ % ^ ( ) [ ] { } + and =. For
		// example, "mod(1)" fails while "mod_1" passes.
		String charsNotAllowed = "# ~ ` : ; * @ % ^ & ( ) [ ] { } \" ' < > ? + = / \\ |";

		String[] segs = charsNotAllowed.split("\\s+");
		for (String seg : segs) {
			if (name.contains(seg)) {
				throw new ValidationException(
						Messages._0_IS_NOT_A_VALID_NAME.args(name).translate());
			}
		}
	}
	
	public static void validateRolesForUpdate(Entity entity, int currentVisibility, Collection<Role> currentRoles,
		int proposedVisibility, Collection<? extends com.ibm.tenx.app.admin.user.model.Role> proposedRoles)
			throws ValidationException {
		
		// Moving from visibility 0 to 1 is refused once the entity is in use, and this is checked
		// before any role rule.
		if (currentVisibility == 0 && proposedVisibility == 1 && isEntityInUse(entity)) {
			throw new ValidationException(
					Messages.VISIBILTY_CANNOT_BE_CHANGED_FOR_ENTITIES_ALREADY_IN_USE.translate());
		}
		
		validateRoles(currentRoles, proposedRoles);
	}
	
	public static void validateRolesForCreate(Collection<? extends com.ibm.tenx.app.admin.user.model.Role> roles)
		throws ValidationException {
		// Null current roles means no role is kept from before, so a restricted creator may only
		// pick subsets of their own role.
		validateRoles(null, roles);
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void validateRoles(Collection<Role> currentRoles, Collection<? extends com.ibm.tenx.app.admin.user.model.Role> roles)
		throws ValidationException {
		
		ControlCenterUser currentUser = ControlCenterUser.currentUser();
		
		// Every proposed role must be restricted. This runs before anything about the current
		// user, so an unrestricted role fails even for unrestricted users.
		if (roles != null && !roles.isEmpty()) {
			for (com.ibm.tenx.app.admin.user.model.Role role : roles) {
				
				if (!((Role)role).isRestricted()) {
					throw new ValidationException(
						Messages.ONLY_RESTRICTED_ROLES_MAY_BE_SPECIFIED__ROLE_IS_NOT_RESTRICTED.translate() + role.getName());
				}
			}
			
			// A restricted user must keep their own role among the proposed ones. Each proposed
			// role then passes only if it is already in currentRoles or is a subset of that role.
			// So role R already on the entity may stay even if it is not a subset, but adding R
			// newly fails.
			if (currentUser.isRestricted()) {
				
				Role userRole = currentUser.getRole();
				
				if (userRole == null) {
					throw new BaseRuntimeException("No role related to current user!");
				} else if (! roles.contains(userRole)) {
					throw new ValidationException(
							Messages.RESTRICTED_USERS_MUST_SELECT_THEIR_OWN_ROLE_0_AT_A_MINIMUM.args(userRole.getName()));
				}
				
				for (com.ibm.tenx.app.admin.user.model.Role role : roles) {
					
					if ((currentRoles != null && currentRoles.contains(role)) ||
						((Role)role).isSubSetOf(userRole)) { 
						continue;
					}
					
					throw new ValidationException(
							Messages.RESTRICTED_USERS_MAY_ONLY_PICK_ROLES_THAT_ARE_A_SUBSET_OF_THEIR_OWN_ROLE__0_IS_NOT_A_SUBSET_OF_1.args(role.getName(), userRole.getName()));
				}
			}
		
		} else if (currentUser.isRestricted()) {
			// An empty or null role list is allowed only for unrestricted users.
			throw new ValidationException(
					AppMessages.YOU_MUST_SUPPLY_A_VALUE_FOR_X
					.args(Role.DEFINITION.getPlural()));
		}
	}

	public static void validateEmailAddress(String email, String errorMsg) throws ValidationException {
		try {
			new InternetAddress(email.trim(), true);
			String[] addresses = email.trim().split(",");
			if (addresses.length > 1) {
				throw new ValidationException(errorMsg);
			}
		} catch (Exception e) {
			throw new ValidationException(errorMsg);
		}	
	}
	
	public static boolean isEmail(String value) {
		try {
			new InternetAddress(value.trim(), true);
			if (value.endsWith(",")) {
				return false;
			}
			String[] addresses = value.trim().split(",");
			if (addresses.length > 1) {
				return false;
			}
	
		} catch (Exception e) {
			return false;
		}	
		return true;
	}
	
	/**
	 * Returns false for null, padded input such as " 5", decimals, and values outside int range
	 * such as "2147483648"; "-5" returns true.
	 */
	public static boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
		} catch(Exception e) {
			return false;
		}
		return true;
	}
	
	public static void validateUnique(Entity entity, String name) throws ValidationException {
		
		// Attributes are looked up by the fixed names "name" and "id", so the definition must
		// define both.
		Attribute nameAttribute = entity.getDefinition().getAttribute("name");
		Expression where = nameAttribute.isEqualTo(name);
		
		// if this entity is already saved, exclude the entity itself from the query.
		if (entity.isSaved()) {	
			Attribute idAttribute = entity.getDefinition().getAttribute("id");
			where = where.and(idAttribute.isNotEqualTo(entity.getValue("id")));
		}
		
		// Schedules share names only within a type family. A rule schedule is checked only against
		// rule schedules, while the repeating-calendar and duration types are checked against each
		// other. Other schedule types use the plain name test.
		if (entity instanceof Schedule) {
			Schedule sch = (Schedule) entity;
			if (sch.getType().equals(com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE.getCode())) {
				where = where.and(Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE.getCode()));
			}
			if (sch.getType().equals(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode()) ||
				sch.getType().equals(com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME.getCode())) {
				where = where.and(Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.CALENDAR_DAYS_AND_TIMES_THAT_REPEAT.getCode()).
						or(Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.DURATION_OF_TIME.getCode())));
			}
		}
		
		ObjectQuery<? extends Entity> query = entity.getDefinition().select().where(where);
		// Row-level security is off so that rows the current user cannot see still count as
		// duplicates.
		query.setApplyRowLevelSecurity(false);
		
		if (query.executeCount() > 0) {			
			throw new UniquenessViolationException(
				AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION
					.args(entity.getDefinition().getName(), nameAttribute.getLabel(), name));
		}
	}	
	
	public static void validateUnique(EntityDefinition entityDefn, String name) throws ValidationException {
		
		// Unlike the entity overload, there is no own row to exclude and no schedule-type
		// narrowing.
		Attribute nameAttribute = entityDefn.getAttribute("name");
		Expression where = nameAttribute.isEqualTo(name);
		
		ObjectQuery<? extends Entity> query = entityDefn.select().where(where);
		query.setApplyRowLevelSecurity(false);
		
		if (query.executeCount() > 0) {			
			throw new UniquenessViolationException(
				AppMessages.UNIQUENESS_CONSTRAINT_VIOLATION
					.args(entityDefn.getName(), nameAttribute.getLabel(), name));
		}
	}	
	
	public static void validateComment(String comment) throws ValidationException {
		if (comment == null) {
			return;
		}
		// Uses the same forbidden set as descriptions; null passes.
		String charsNotAllowed = "& ` \" ' < > | #";

		String[] segs = charsNotAllowed.split("\\s+");
		for (String seg : segs) {
			if (comment.contains(seg)) {
				throw new ValidationException(
						Messages._0_IS_NOT_A_VALID_COMMENT.args(comment).translate());
			}
		}
	}
}
