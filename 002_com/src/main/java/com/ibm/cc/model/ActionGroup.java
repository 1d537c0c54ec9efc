/*
 * Persistent action group entity built on its generated base class. It holds a set of actions
 * (alert, email, SNMP trap, OS command, server command) and adds display text, validation, XML
 * import/export, visibility checks and status propagation. fromXML builds a group plus one action
 * per recognized XML child, stamping the current context user as creator, and toXML writes the
 * enabled actions back into one flat action element. validateDelete blocks removal while the group
 * is hidden, tied to a simple SLC or referenced by rules. markInvalid and markValid reload the
 * stored group by name, commit the new status and pass it on to its rules; the OpenJPA methods at
 * the end declare no managed fields of their own and defer to the superclass.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.cc.util.EngineConfigUtil;
import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.xml.XMLDocument;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class ActionGroup extends com.ibm.cc.model.generated.ActionGroup implements PersistenceCapable {

	private static final long serialVersionUID = 1849045978786857349L;
	public static final String NO_OPERATION_ACTION_ID = "no operation";

	/**
	 * Builds HTML for a popup: the escaped group name in bold, then one line per action showing
	 * the first summary item and, for email actions, the second one too. An action with no summary
	 * items still adds an empty line. Every key and value goes through escapeHtml before it is put
	 * in the markup.
	 */
	public String getPopupPanelText() {
		StringBuffer sb = new StringBuffer();
		sb.append("<strong>" + escapeHtml(getName()) + "</strong><br/>");
		if (getActionCount() > 0) {
			Set<Action> actions = getActions();
			for (Action act : actions) {
				List<SummaryUtil.SummaryItem> items = act.getSummaryItems();
				if (items.size() > 0) {
					SummaryUtil.SummaryItem item = items.get(0);
					sb.append("<em>");
					sb.append(escapeHtml(item.getKey()) + " " + escapeHtml(item.getValue()));
					sb.append("</em>");
				}

				// Email actions have a second summary item worth showing beside the first; other
				// action types show only the first.
				if (com.ibm.cc.model.generated.Action.Type.SEND_EMAIL.equals(act.getTypeEnum()) && items.size() > 1) {
					SummaryUtil.SummaryItem item = items.get(1);
					sb.append(" <em>");
					sb.append(escapeHtml(item.getKey()) + " " + escapeHtml(item.getValue()));
					sb.append("</em>");
				}
				sb.append("<br>");
			}
		}
		return sb.toString();
	}

	/**
	 * String.valueOf turns a null value into the text "null" rather than failing, so null names or
	 * summary values still render. The five characters that are special in HTML text and
	 * attributes are replaced with entities, so "a<b & c" becomes "a&lt;b &amp; c".
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&#39;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

	public String getTextBoxText() {
		return getName();
	}

	/**
	 * Each lifecycle callback runs the base class hook first and then tells Cluster about the
	 * change, so the notification follows the persistence step.
	 */
	protected void postPersist() {
		super.postPersist();
		Cluster.notifyCreated(this);
	}

	protected void postUpdate() {
		super.postUpdate();
		Cluster.notifyUpdated(this);
	}

	protected void postRemove() {
		super.postRemove();
		Cluster.notifyDeleted(this);
	}

	/**
	 * Only enabled actions count, so two disabled SEND_EMAIL actions pass, while two enabled ones
	 * fail on the second add to the set. A null collection passes without error.
	 */
	public static void validateDuplicatedAction(Collection<Action> actions) throws ValidationException {
		if (actions != null) {
			Set<com.ibm.cc.model.generated.Action.Type> typeSet = new HashSet<com.ibm.cc.model.generated.Action.Type>();
			for (Action act : actions) {
				if (act.isEnabled() && !typeSet.add(act.getTypeEnum())) {
					throw new ValidationException(Messages.DUPLICATE_ACTION_TYPE_SPECIFIED.translate());
				}
			}
		}
	}

	/**
	 * A null, empty or all-disabled collection fails with the same message. Otherwise every
	 * enabled action is validated and all of their failures are gathered into one exception, so
	 * the caller sees every problem at once instead of only the first.
	 */
	public static void validateActions(Collection<Action> actions) throws ValidationException {
		if (actions == null || actions.isEmpty()) {
			throw new ValidationException(Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED.translate());
		}
		boolean hasOneEnabled = false;
		for (Action action : actions) {
			if (action.isEnabled()) {
				hasOneEnabled = true;
				break;
			}
		}
		if (!hasOneEnabled) { // must have at least one action enabled
			throw new ValidationException(Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED.translate());
		}

		ValidationException e = new ValidationException();
		for (Action action : actions) {
			if (action.isEnabled()) {
				try {
					action.validate();
				} catch (ValidationException cause) {
					e.add(cause);
				}
			}
		}
		if (!e.isEmpty()) {
			throw e;
		}
	}

	/**
	 * The stored flag can be null; treating null as false lets callers such as validateUpdatable
	 * and validateDelete unbox it without a null check.
	 */
	@Override
	public Boolean isSimpleSLC() {
		Boolean simpleSLC = super.isSimpleSLC();
		if (simpleSLC == null) {
			return false;
		} else {
			return simpleSLC;
		}
	}

	/**
	 * A null group is allowed and passes; only a group flagged as simple SLC is refused.
	 */
	public static void validateUpdatable(ActionGroup actionGroup) throws ValidationException {
		if (actionGroup != null && actionGroup.isSimpleSLC()) {
			throw new ValidationException(Messages.CANNOT_UPDATE_THIS_ACTION_BECAUSE_ITS_IN_USE_BY_A_SIMPLE_SLC.translate());
		}
	}

	/**
	 * This action can be deleted provided it meets the following criteria: <br>
	 * 1) must have permission to view the action <br>
	 * 2) it must not belong to a simple SLC <br>
	 * 3) it must not be used by any rules <br>
	 * @throws ValidationException
	 *             if it cannot be deleted
	 */
	@Override
	public void validateDelete() throws ValidationException {
		// Checks run in a fixed order, and the first failing one decides the message: visibility,
		// then simple SLC, then the three kinds of rule reference.
		super.validateDelete();
		if (!isVisible()) {
			throw new ValidationException(Messages.ACTION_CANNOT_BE_DELETED_BECAUSE_IT_USES_A_EMAIL_LIST_THAT_YOU_DO_NOT_HAVE_PERMISSION_TO_USE.translate());
		}
		if (isSimpleSLC()) {
			throw new ValidationException(Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG);
		}
		if (getRuleCount() > 0) {
			throw new ValidationException(Messages.CAN_NOT_DELETE_THIS_ACTION_BECAUSE_IT_IS_IN_USE_BY_THE_RULES_LISTED.translate() + " " + Messages.RULES.translate() + " " + appendRelatedRule(getRules()));
		}

		if (getResolutionRuleCount() > 0) {
			throw new ValidationException(Messages.CAN_NOT_DELETE_THIS_ACTION_BECAUSE_IT_IS_IN_USE_BY_THE_RULES_LISTED.translate() + " " + Messages.RULES.translate() + " " + appendRelatedRule(getResolutionRules()));
		}
		if (getNonResolutionRuleCount() > 0) {
			throw new ValidationException(Messages.CAN_NOT_DELETE_THIS_ACTION_BECAUSE_IT_IS_IN_USE_BY_THE_RULES_LISTED.translate() + " " + Messages.RULES.translate() + " " + appendRelatedRule(getNonResolutionRules()));
		}
	}

	/**
	 * Joins rule names with a bare comma and no space, so rules A and B give "A,B"; an empty set
	 * gives an empty buffer.
	 */
	private StringBuffer appendRelatedRule(Set<Rule> rules) {
		StringBuffer ruleCommaList = new StringBuffer();
		String prefix = "";
		for (Rule rule : rules) {
			ruleCommaList.append(prefix);
			prefix = ",";
			ruleCommaList.append(rule.getName());
		}
		return ruleCommaList;
	}

	/**
	 * Compared without regard to case, so "No Operation" matches too; a null name gives false.
	 */
	public boolean isNoOpOperationAction() {
		return NO_OPERATION_ACTION_ID.equalsIgnoreCase(getName());
	}

	/**
	 * Builds a new, unsaved group from an action XML document. The id and desc children are read
	 * unconditionally, while each optional child adds one enabled action: alert, smtpFromAddr for
	 * email, trap, operation, and node or nodeCommand for a server command. Visibility is always
	 * set to all users, so the vistype and roles that toXML writes are not read back.
	 */
	public static ActionGroup fromXML(XMLDocument actionXML) {
		Element actionXMLRoot = actionXML.getRoot();
		ActionGroup actionGroup = ActionGroup.newInstance();
		// Defaults to false so the flag is never null; a simpleSlc child overrides it below.
		actionGroup.setSimpleSLC(false);
		actionGroup.setName(actionXMLRoot.getChild("id").getText());
		actionGroup.setDescription(actionXMLRoot.getChild("desc").getText());
		actionGroup.setVisibility(Visibility.ALL_USERS);

		if (actionXMLRoot.hasChild("simpleSlc")) {
			Element simpleSlc = actionXMLRoot.getChild("simpleSlc");
			String isSimpleSlc = simpleSlc.getText();
			// Boolean.valueOf accepts only "true" in any case; any other text, or null, gives
			// false.
			actionGroup.setSimpleSLC(Boolean.valueOf(isSimpleSlc));
		}

		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		actionGroup.setCreatedBy(currentUser);
		actionGroup.setCreationDate(new Date());

		if (actionXMLRoot.hasChild("alert")) {
			actionGroup.addToActions(createAlertAction(actionXMLRoot, actionGroup));
		}

		if (actionXMLRoot.hasChild("smtpFromAddr")) {
			actionGroup.addToActions(createEmailAction(actionXMLRoot, actionGroup));
		}

		if (actionXMLRoot.hasChild("trap")) {
			actionGroup.addToActions(createTrapAction(actionGroup));
		}

		if (actionXMLRoot.hasChild("operation")) {
			actionGroup.addToActions(createUserAction(actionXMLRoot, actionGroup));
		}

		if (actionXMLRoot.hasChild("node") || actionXMLRoot.hasChild("nodeCommand")) {
			actionGroup.addToActions(createNodeAction(actionXMLRoot, actionGroup));
		}

		return actionGroup;
	}

	private static Action createAlertAction(Element actionXMLRoot, ActionGroup group) {
		Action action = Action.newInstance();
		action.setType(com.ibm.cc.model.generated.Action.Type.RAISE_AN_ALERT);
		action.setEnabled(true);
		// Integer.parseInt throws NumberFormatException if the alert text is not a whole number,
		// which aborts the whole import.
		action.setAlertSeverity(Integer.parseInt(actionXMLRoot.getChild("alert").getText()));
		action.setGroup(group);
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		action.setCreatedBy(currentUser);
		action.setCreationDate(new Date());
		return action;
	}

	/**
	 * The email action is triggered by smtpFromAddr, but it also reads emailSubject
	 * unconditionally; the sender is looked up or created by address just like the recipients.
	 */
	private static Action createEmailAction(Element actionXMLRoot, ActionGroup group) {
		Action action = Action.newInstance();
		action.setType(com.ibm.cc.model.generated.Action.Type.SEND_EMAIL);
		action.setEnabled(true);
		action.setGroup(group);
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		action.setCreatedBy(currentUser);
		action.setCreationDate(new Date());
		EmailTemplate template = EmailTemplate.newInstance();

		Set<EmailRecipient> recipients = createRecipients(actionXMLRoot);
		template.setRecipients(recipients);

		ControlCenterUser fromUser = getOrCreateUser(actionXMLRoot.getChild("smtpFromAddr").getText());
		template.setFrom(fromUser);
		template.setSubject(actionXMLRoot.getChild("emailSubject").getText());
		if (actionXMLRoot.hasChild("emailText")) {
			Element message = actionXMLRoot.getChild("emailText");
			template.setBody(message.getText());
		} else {
			// Without an emailText child the body is a single space rather than empty or null.
			template.setBody(" ");
		}
		action.setEmailTemplate(template);
		return action;
	}

	private static Action createTrapAction(ActionGroup group) {
		Action action = Action.newInstance();
		action.setType(com.ibm.cc.model.generated.Action.Type.GENERATE_SNMP_TRAP);
		action.setEnabled(true);
		action.setGroup(group);
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		action.setCreatedBy(currentUser);
		action.setCreationDate(new Date());
		return action;
	}

	private static Action createUserAction(Element actionXMLRoot, ActionGroup group) {
		Action action = Action.newInstance();
		action.setGroup(group);
		action.setType(com.ibm.cc.model.generated.Action.Type.EXECUTE_OS_COMMAND);
		action.setEnabled(true);
		action.setActionData(actionXMLRoot.getChild("operation").getText());
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		action.setCreatedBy(currentUser);
		action.setCreationDate(new Date());
		return action;
	}

	/**
	 * Either child alone is enough: the server is set only from node and the command only from
	 * nodeCommand. The Server is a new instance carrying only the name, not a lookup of an
	 * existing server.
	 */
	private static Action createNodeAction(Element actionXMLRoot, ActionGroup group) {
		Action action = Action.newInstance();
		action.setGroup(group);
		action.setType(com.ibm.cc.model.generated.Action.Type.EXECUTE_SERVER_COMMAND);
		action.setEnabled(true);
		if (actionXMLRoot.hasChild("node")) {
			Server server = Server.newInstance();
			server.setName(actionXMLRoot.getChild("node").getText());
			action.setServerToExecuteCommand(server);
		}
		if (actionXMLRoot.hasChild("nodeCommand")) {
			action.setActionData(actionXMLRoot.getChild("nodeCommand").getText());
		}
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		action.setCreatedBy(currentUser);
		action.setCreationDate(new Date());
		return action;
	}

	/**
	 * Builds recipients from two sources. The comma-separated email text gives one USER recipient
	 * per piece, so "a@x,b@y" yields two, each resolved through getOrCreateUser. Each child of
	 * emailLists gives one EMAIL_LIST recipient, using the stored list with that name or a new
	 * unsaved list carrying just the name.
	 */
	private static Set<EmailRecipient> createRecipients(Element actionXMLRoot) {
		Set<EmailRecipient> res = new HashSet<EmailRecipient>();
		if (actionXMLRoot.hasChild("email")) {
			Element emails = actionXMLRoot.getChild("email");
			String emailAddresses = emails.getText();
			if (emailAddresses != null) {
				String[] emailArray = emailAddresses.split(",");
				for (String address : emailArray) {
					if (address != null) {
						EmailRecipient recipient = EmailRecipient.newInstance();
						ControlCenterUser user = getOrCreateUser(address);
						recipient.setSubType(EmailRecipient.SubType.USER);
						recipient.setUser(user);
						res.add(recipient);
					}
				}
			}
		}

		if (actionXMLRoot.hasChild("emailLists")) {
			Element emailLists = actionXMLRoot.getChild("emailLists");
			for (int i = 0; i < emailLists.getChildCount(); i++) {
				String address = emailLists.getChild(i).getText();
				if (address != null) {
					EmailList emailList = EmailList.findByName(address);
					EmailRecipient recipient = EmailRecipient.newInstance();
					if (emailList == null) {
						emailList = EmailList.newInstance();
						emailList.setName(address);
					}
					recipient.setEmailList(emailList);
					recipient.setSubType(EmailRecipient.SubType.EMAIL_LIST);
					res.add(recipient);
				}
			}
		}

		return res;
	}

	/**
	 * Returns the first stored user with that exact email address. Otherwise it returns a new
	 * email-only user whose name is the address, and this method does not commit it.
	 */
	private static ControlCenterUser getOrCreateUser(String emailAddress) {
		if (emailAddress == null) {
			return null;
		}
		List<User> res = ControlCenterUser.select().where(ControlCenterUser.EMAIL_ADDRESS.isEqualTo(emailAddress)).execute();
		if (res != null && res.size() > 0) {
			return (ControlCenterUser) res.get(0);
		}
		ControlCenterUser user = (ControlCenterUser) ControlCenterUser.newInstance();
		user.setEmailAddress(emailAddress);
		user.setName(emailAddress);
		user.setEmailOnly(true);
		return user;
	}

	/**
	 * Exact name match; if several groups share a name the first returned wins, and no match gives
	 * null.
	 */
	public static ActionGroup findByName(String actionName) {
		List<ActionGroup> groups = ActionGroup.select().where(NAME.isEqualTo(actionName)).execute();
		if (groups != null && groups.size() > 0) {
			return groups.get(0);
		}
		return null;
	}

	/**
	 * Writes the group as an action element: id, desc, an optional simpleSlc flag, vistype, one
	 * set of children per enabled action, and a roles list when roles exist. The action children
	 * sit directly under the root, the same flat layout fromXML reads.
	 */
	public Element toXML() {
		Element root = new Element("action");
		root.addChild("id", getName());
		root.addChild("desc", getDescription());
		if (isSimpleSLC() != null && isSimpleSLC()) {
			root.addChild("simpleSlc", "true");
		}
		String vistype = "private";
		// Only the all-users code maps to "public"; every other visibility value, including null,
		// becomes "private".
		if (Visibility.ALL_USERS.getCode().equals(getVisibility())) {
			vistype = "public";
		}
		root.addChild("vistype", vistype);
		Set<Action> actions = getActions();
		if (actions != null) {
			for (Action action : actions) {
				addActionXML(root, action);
			}
		}

		Set<Role> roles = getRoles();
		if (roles != null && roles.size() > 0) {
			Element eltRoles = root.addChild("roles");
			for (Role role : roles) {
				eltRoles.addChild("role", role.getName());
			}
		}
		return root;
	}

	/**
	 * Only an explicit false disables output; a null enabled flag is treated as enabled. Actions
	 * with no type, or with a type not handled below, add nothing.
	 */
	private static void addActionXML(Element root, Action action) {
		if (action.isEnabled() != null && !action.isEnabled()) {
			return;
		}
		com.ibm.cc.model.generated.Action.Type type = action.getTypeEnum();
		if (type == null) {
			return;
		}
		switch (type) {
		case RAISE_AN_ALERT:
			root.addChild("alert", XMLUtil.toString(action.getAlertSeverity(), 0));
			break;
		case GENERATE_SNMP_TRAP:
			root.addChild("trap", "true");
			break;
		case EXECUTE_OS_COMMAND:
			root.addChild("operation", action.getActionData());
			break;
		case EXECUTE_SERVER_COMMAND:
			Server server = action.getServerToExecuteCommand();
			if (server != null) {
				root.addChild("node", server.getName());
			}
			root.addChild("nodeCommand", action.getActionData());
			break;
		case SEND_EMAIL:
			EmailTemplate template = action.getEmailTemplate();
			if (template == null) {
				break;
			}
			ControlCenterUser fromUser = template.getFrom();
			// With no sender on the template, the engine's configured default sender is used
			// instead; smtpFromAddr is written only when that address is non-blank.
			if (fromUser == null) {
				fromUser = EngineConfigUtil.getEmailFromUser();
			}
			String fromAddress = fromUser.getEmailAddress();
			if (fromAddress != null && fromAddress.trim().length() > 0) {
				root.addChild("smtpFromAddr", fromAddress);
			}
			Set<EmailRecipient> recipients = template.getRecipients();
			if (recipients != null) {
				String emailAddresses = getEmailAddresses(recipients);
				// The email element is written even when no USER recipients exist, in which case
				// its text is empty.
				root.addChild("email", emailAddresses);
				List<String> emailLists = getEmailLists(recipients);
				if (emailLists != null && emailLists.size() > 0) {
					Element eltLists = root.addChild("emailLists");
					for (String emailList : emailLists) {
						eltLists.addChild("emailList", emailList);
					}
				}
			}
			root.addChild("emailSubject", template.getSubject());
			root.addChild("emailText", template.getBody());
			break;
		default:
			break;
		}
	}

	/**
	 * Collects names of EMAIL_LIST recipients only, skipping any whose list is missing.
	 */
	private static List<String> getEmailLists(Set<EmailRecipient> recipients) {
		List<String> emailLists = new ArrayList<String>();
		for (EmailRecipient r : recipients) {
			EmailRecipient.SubType typeOfRecipient = r.getSubTypeEnum();
			if (EmailRecipient.SubType.EMAIL_LIST.equals(typeOfRecipient)) {
				EmailList emailList = r.getEmailList();
				if (emailList != null) {
					emailLists.add(emailList.getName());
				}
			}
		}
		return emailLists;
	}

	/**
	 * Collects the addresses of USER recipients and joins them with commas and no spaces, so users
	 * a@x and b@y give "a@x,b@y", the form createRecipients splits again.
	 */
	private static String getEmailAddresses(Set<EmailRecipient> recipients) {
		List<String> emails = new ArrayList<String>();
		for (EmailRecipient r : recipients) {
			EmailRecipient.SubType typeOfRecipient = r.getSubTypeEnum();
			if (EmailRecipient.SubType.USER.equals(typeOfRecipient)) {
				ControlCenterUser user = r.getUser();
				if (user != null) {
					emails.add(user.getEmailAddress());
				}
			}
		}
		StringBuffer buffer = new StringBuffer();
		boolean isFirst = true;
		for (String email : emails) {
			if (isFirst) {
				isFirst = false;
			} else {
				buffer.append(",");
			}
			buffer.append(email);
		}
		return buffer.toString();
	}

	/**
	 * If called, object must not be saved yet with OpenJPA.
	 */
	public void setPermissionsForSimpleSLC() {
		// Roles must be in place before the first save, so an already-saved group is refused.
		if (isSaved()) {
			throw new BaseRuntimeException();
		}

		ControlCenterUser user = ControlCenterUser.currentUser();
		// A restricted user's role is added so that isVisible, which checks roles for restricted
		// users, still shows the group to its creator; unrestricted users see every group anyway.
		if (user.isRestricted()) {
			addToRoles(user.getRole());
		}
	}

	public String toString() {
		return getName();
	}

	/**
	 * Returns false if any single action is hidden, even for an all-users group. Past that,
	 * all-users groups are visible, a missing context user sees nothing, an unrestricted role sees
	 * everything, and a restricted role must be among the group's roles; an empty role set hides
	 * the group from every restricted user.
	 */
	public Boolean isVisible() {
		for (Action action : getActions()) {
			if (!action.isVisible()) {
				return false;
			}
		}

		if (isVisibilityAllusers()) {
			return true;
		}

		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		if (currentUser == null) {
			return false;
		}

		if (!currentUser.getRole().isRestricted()) {
			return true;
		}

		Set<Role> roles = getRoles();
		if (roles.isEmpty()) {
			return false;
		}

		return roles.contains(currentUser.getRole());
	}

	/**
	 * Only the main rules relation counts here; resolution and non-resolution rules are not
	 * considered.
	 */
	public Boolean isInUse() {
		return getRuleCount() > 0;
	}

	/**
	 * Works on the stored copy loaded by name rather than this instance. Returning early when it
	 * is already invalid stops repeated passes if rules call back into groups. The status is
	 * committed before the rules are marked, so they see the new state.
	 */
	public void markInvalid() {
		ActionGroup actionGroup = ActionGroup.findByName(getName());
		if (actionGroup == null || actionGroup.isStatusInvalid()) {
			return;
		}
		actionGroup.setStatus(Status.INVALID);
		actionGroup.commit();
		Set<Rule> rules = actionGroup.getRules();
		if (rules != null && rules.size() > 0) {
			// A simple SLC group passes invalidity on only when it has exactly one rule; an
			// ordinary group passes it on to every rule.
			if (actionGroup.isSimpleSLC() && rules.size() == 1) {
				Rule rule = rules.iterator().next();
				if (rule != null) {
					rule.markInvalid();
				}
			}

			if (!actionGroup.isSimpleSLC()) {
				for (Rule rule : rules) {
					if (rule != null) {
						rule.markInvalid();
					}
				}
			}
		}
	}

	/**
	 * Only send-email actions with a template are checked. The group counts as invalid when any
	 * email-list recipient has no list or a list marked invalid, so an invalid list blocks
	 * markValid.
	 */
	public boolean isAllChildrenValid(){
		Set<Action> actions = getActions();
		for(Action action:actions){
			// if action is 'send email', validate its children
			if(action.isTypeSendemail()){
				EmailTemplate et = action.getEmailTemplate();
				if(et == null){
					continue;
				}
				else{
					Set<EmailRecipient> erSet = et.getRecipients();
					for(EmailRecipient er:erSet){
						if(er.isSubTypeEmaillist()){
							EmailList el = er.getEmailList();
							if(el == null || el.isStatusInvalid()){
								return false;
							}
						}
					}
				}
			}		
		}
		return true;
	}
	
	/**
	 * Acts only when the stored group is invalid and all of its email lists are valid; it then
	 * commits VALID and passes the change up to the rules through markParentsValid.
	 */
	public void markValid() {
		ActionGroup actionGroup = ActionGroup.findByName(getName());
		if (actionGroup == null) { return; }
		
		if (!actionGroup.isStatusInvalid()) {
			return;
		}
		if(!actionGroup.isAllChildrenValid()){
			return;
		}
			
		actionGroup.setStatus(Status.VALID);
		actionGroup.commit();
		actionGroup.markParentsValid();
	}

	/**
	 * Reloads by name and returns if the stored group is still invalid; otherwise it asks every
	 * rule to mark itself valid, with no simple SLC special case.
	 */
	public void markParentsValid() {
		ActionGroup actionGroup = ActionGroup.findByName(getName());
		if (actionGroup == null || actionGroup.isStatusInvalid()) {
			return;
		}

		Set<Rule> rules = actionGroup.getRules();
		if (rules != null && rules.size() > 0) {
			for (Rule rule : rules) {
				if (rule != null) {
					rule.markValid();
				}
			}
		}
	}

	////////////// OpenJPA Enhanced Methods ////////////////////////////

static Class generatedActionGroupClass;
/**
 * Class objects are cached lazily so classForName runs at most once per class unless it fails.
 */
static Class actionGroupClass;
/**
 * Index offset: field indices below this count belong to the superclass, and this class adds none
 * of its own.
 */
private static int pcInheritedFieldCount = com.ibm.cc.model.generated.ActionGroup.pcGetManagedFieldCount();
private static Class pcPCSuperclass =
    (generatedActionGroupClass == null
    ? (generatedActionGroupClass = classForName ("com.ibm.cc.model.generated.ActionGroup"))
    : generatedActionGroupClass);
/**
 * Empty metadata arrays register this class with no managed fields of its own.
 */
private static String[] pcFieldNames = new String[0];
private static Class[] pcFieldTypes = new Class[0];
private static byte[] pcFieldFlags = new byte[0];

static {
    // Registers the class, its superclass and a prototype instance with OpenJPA's registry when
    // the class loads, so the runtime can create instances through pcNewInstance.
    PCRegistry.register ((actionGroupClass != null)
            ? actionGroupClass
            : (actionGroupClass = classForName ("com.ibm.cc.model.ActionGroup")),
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "com.ibm.cc.model.ActionGroup", new ActionGroup ());
}

public int pcGetEnhancementContractVersion () {
    return 1674154;
}

/**
 * Converts a checked ClassNotFoundException into NoClassDefFoundError so that static initializers
 * can call it.
 */
static Class classForName (String className) {
    try {
        return Class.forName (className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

protected void pcClearFields () {
    super.pcClearFields ();
}

/**
 * Creates a fresh instance, optionally clears its fields, attaches the given state manager and
 * fills key fields from the object id.
 */
public PersistenceCapable pcNewInstance(StateManager sm,
    Object oid, boolean clear) {
    ActionGroup result = new ActionGroup();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId (oid);
    return result;
}

public PersistenceCapable pcNewInstance(StateManager sm,
    boolean clear) {
    ActionGroup result = new ActionGroup();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}

protected static int pcGetManagedFieldCount () {
    return 0 +
        com.ibm.cc.model.generated.ActionGroup.pcGetManagedFieldCount();
}

/**
 * Any index below the inherited count goes to the superclass; for example, if the superclass
 * manages 10 fields, index 10 or above throws IllegalArgumentException. The provide and copy
 * methods below use the same rule.
 */
public void pcReplaceField (int index) {
    int i = index - ActionGroup.pcInheritedFieldCount;
    if (i < 0)
        super.pcReplaceField (index);
    else
        throw new IllegalArgumentException();
}

public void pcReplaceFields (int[] indices) {
    int i = 0;
    while (i < indices.length)
        pcReplaceField (indices[i++]);
}

public void pcProvideField (int index) {
    int i = index - ActionGroup.pcInheritedFieldCount;
    if (i < 0)
        super.pcProvideField (index);
    else
        throw new IllegalArgumentException();
}

public void pcProvideFields (int[] indices) {
    int i = 0;
    while (i < indices.length)
        pcProvideField (indices[i++]);
}

protected void pcCopyField (ActionGroup fromObject, int index) {
    int i = index - ActionGroup.pcInheritedFieldCount;
    if (i < 0)
       super.pcCopyField (fromObject, index);
    else
        throw new IllegalArgumentException();
}

/**
 * Copying is allowed only between instances sharing the same non-null state manager.
 */
public void pcCopyFields (Object fromObject, int[] indices) {
    ActionGroup o = (ActionGroup) fromObject;
    if (o.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    int i = 0;
    while (i < indices.length)
        pcCopyField (o, indices[i++]);
}

public Class pcGetIDOwningClass() {
    return (actionGroupClass != null)
        ? actionGroupClass
        : (actionGroupClass = classForName ("com.ibm.cc.model.ActionGroup"));
}

/**
 * Checks whether this is a serializing write before writing the fields, then clears the detached
 * state once the write is done.
 */
private void writeObject (ObjectOutputStream out)
    throws IOException {
    boolean serializing = pcSerializing ();
    out.defaultWriteObject();
    if (serializing)
        pcSetDetachedState (null);
}

/**
 * Marks the instance as deserialized before the fields are read back.
 */
private void readObject (ObjectInputStream in)
    throws IOException, ClassNotFoundException {
    pcSetDetachedState (PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
}

}
