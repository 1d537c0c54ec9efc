/*
 * Model entity for an action in an action group, with behavior layered over its generated
 * superclass. The persist and update hooks stamp the owning group's modification date and
 * recompute the stored description from the action type before delegating to the superclass hook.
 * validate enforces type-specific required fields; getSummaryItems builds display rows through the
 * private create helpers, which read the email template; isVisible combines the current user's
 * role with email-list read permissions. updateDescription and validate throw BaseRuntimeException
 * for a type they do not list.
 */
package com.ibm.cc.model;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.ui.email.EmailRecipientSuggestion;
import com.ibm.cc.ui.misc.form.SummaryUtil.SummaryItem;
import com.ibm.cc.util.EngineConfigUtil;
import com.ibm.cc.util.SecurityUtil;
import com.ibm.cc.util.StringUtil;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.UIMessages;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class Action extends com.ibm.cc.model.generated.Action {

	private static final long serialVersionUID = 4233205269662323532L;
		
	@Override
	protected void prePersist() {
		// The description is derived from type-specific fields here, before super.prePersist runs,
		// so the superclass hook sees the updated value.
		updateGroupModificationDate();
		updateDescription();
		super.prePersist();	
	}

	@Override
	protected void preUpdate() {
		updateGroupModificationDate();
		updateDescription();
		super.preUpdate();
	}

	@Override
	protected void preRemove() {
		// Unlike persist and update, removal only touches the group date and does not recompute
		// the description.
		updateGroupModificationDate();
		super.preRemove();
	}	
	
	@Override 
	public void setActionData(String actionData) {
		// Every value passing through this setter is handed to StringUtil.truncateString with a
		// limit of 4000 before the superclass stores it.
		actionData = StringUtil.truncateString(actionData, 4000);
		super.setActionData(actionData);
	}	

	private void updateGroupModificationDate() {
		// An action with no group changes nothing here.
		ActionGroup group = getGroup();
		if (group != null) {
			group.setModificationDate(new Date());
		}
	}

	/**
	 * Returns the sort rank of this action by its type: raise alert, send
	 * email, generate snmp trap, execute os command, execute server command.
	 * 
	 * @return the rank, or 0 for any other type
	 */

	public int getOrderIndex() {
		// The map is rebuilt on each call. For example, SEND_EMAIL maps to 2, while a type missing
		// from the map, or a null type enum (HashMap.get accepts null), gets null and so returns
		// 0.
		HashMap<Type, Integer> order = new HashMap<Type, Integer>();
		order.put(Type.RAISE_AN_ALERT, 1);
		order.put(Type.SEND_EMAIL, 2);
		order.put(Type.GENERATE_SNMP_TRAP, 3);
		order.put(Type.EXECUTE_OS_COMMAND, 4);
		order.put(Type.EXECUTE_SERVER_COMMAND, 5);

		Integer orderIndex = order.get(getTypeEnum());

		if (orderIndex == null) {
			return 0;
		}

		return orderIndex.intValue();

	}

	private void updateDescription() {
		// Alerts take the severity's display text or an empty string; email takes the template
		// subject; both command types take the action data cut to 255; SNMP traps leave the
		// existing description untouched.
		switch (getTypeEnum()) {
		case RAISE_AN_ALERT:
			if (getAlertSeverityEnum() != null) {
				setDescription(getAlertSeverityEnum().getDisplay());
			} else {
				setDescription("");
			}
			break;
		case SEND_EMAIL:
			setDescription(getEmailTemplate().getSubject());
			break;
		case EXECUTE_OS_COMMAND:
			setDescription(com.ibm.saas.core.util.StringUtil.truncate(
					getActionData(), 255, true));
			break;
		case EXECUTE_SERVER_COMMAND:
			setDescription(com.ibm.saas.core.util.StringUtil.truncate(
					getActionData(), 255, true));
			break;
		case GENERATE_SNMP_TRAP:
			break;
		default:
			throw new BaseRuntimeException();
		}
	}

	@Override
	public void validate() throws ValidationException {
		// Superclass checks run first, so their exceptions surface before any type-specific rule.
		super.validate();

		switch (getTypeEnum()) {

		case RAISE_AN_ALERT:

			if (getAlertSeverity() == null) {
				throw new ValidationException(Messages.ALERT_SEVERITY_NOT_SPECIFIED
						.translate());
			}
			break;

		case SEND_EMAIL:

			if (getEmailTemplate() == null) {
				throw new ValidationException(
						Messages.EMAIL_TEMPLATE_HAS_NOT_BEEN_CONFIGURED.translate());
			}

			// The template's own validation also runs, so its ValidationException propagates as
			// this action's failure.
			getEmailTemplate().validate();
			break;

		case GENERATE_SNMP_TRAP:
			break;
		case EXECUTE_OS_COMMAND:			
			
			// Action data must not be null or empty
			if (com.ibm.saas.core.util.StringUtil.toString(getActionData()) == null) {
				throw new ValidationException(
						Messages.OS_COMMAND_NOT_SPECIFIED.translate());
			}
			
			break;
		case EXECUTE_SERVER_COMMAND:
			// Server to execute command, if set, must be a ConnectDirect server
			Server server = getServerToExecuteCommand();
			if (server != null) {
				if (server.isCDServer() == false) {
					throw new ValidationException(Messages.SERVER_TO_EXECUTE_COMMAND_MUST_BE_CONNECTDIRECT_SERVER.translate());
				} 
			}

			// Command name or script cannot be null or empty
			if (com.ibm.saas.core.util.StringUtil.toString(getActionData()) == null) {
				throw new ValidationException(
						Messages.SERVER_COMMAND_NOT_SPECIFIED.translate());
			}

			break;			
		default:

			throw new BaseRuntimeException();

		}
	}

	@Override
	public void validate(Attribute attribute, Object value)
			throws ValidationException {

		// The GROUP attribute bypasses per-attribute validation; every other attribute is
		// delegated to the superclass.
		if (attribute == GROUP) {
			return;
		}

		super.validate(attribute, value);
	}

	public String getActionTypeName() {
		switch (getTypeEnum()) {
		case RAISE_AN_ALERT:
			return Messages.RAISE_AN_ALERT.translate();
		case SEND_EMAIL:
			return Messages.SEND_EMAIL.translate();
		case GENERATE_SNMP_TRAP:
			return Messages.GENERATE_SNMP_TRAP.translate();
		case EXECUTE_OS_COMMAND:
			return Messages.EXECUTE_OS_COMMAND.translate();
		case EXECUTE_SERVER_COMMAND:
			return Messages.EXECUTE_SERVER_COMMAND.translate();
		default:
			// A type without a case falls back to the raw stored type string rather than a
			// translated label.
			return getType();
		}
	}

	/**
	 * Get action summary items for display to user
	 * 
	 * @return List of summary items
	 */
	public List<SummaryItem> getSummaryItems() {
		// Row layout per type: an alert gives one row with the formatted severity; email gives a
		// Yes row followed by To, From, Subject and Body; SNMP gives one Yes row; OS command gives
		// one row with the command text, or an empty value when it is null. There is no default
		// case, so an unlisted type yields an empty list.
		List<SummaryItem> items = new ArrayList<SummaryItem>();
		String value = "";
		switch (getTypeEnum()) {
		case RAISE_AN_ALERT:
			value = getFormattedValue(ALERT_SEVERITY).toString();
			items.add(createSummaryItem(value));
			break;

		case SEND_EMAIL:
			items.add(createSummaryItem(UIMessages.YES.translate()));
			items.add(createRecipientSummary());
			items.add(createFromSummary());
			items.add(createSubjectSummary());
			items.add(createBodySummary());
			break;

		case GENERATE_SNMP_TRAP:
			items.add(createSummaryItem(UIMessages.YES.translate()));
			break;

		case EXECUTE_OS_COMMAND:
			items.add(createSummaryItem( 
					(getActionData() != null) ? com.ibm.saas.core.util.StringUtil.toString(getActionData(), true, false, true) : ""
			));			
			break;
			
		case EXECUTE_SERVER_COMMAND:
			items.add(createSummaryItem(UIMessages.YES.translate()));
			if (getServerToExecuteCommand() != null) {
				// Server, template and command rows appear only when set, so a server-command
				// summary has between one and four rows.
				items.add(new SummaryItem(
						Messages.SERVER_TO_EXECUTE_COMMAND.translate(), getServerToExecuteCommand().toString(), true));
			}
			if (getCommandTemplate() != null) {
				items.add(new SummaryItem(
						Messages.COMMAND_TEMPLATE.translate(), getCommandTemplate().toString(), true));
			}
			if (getActionData() != null) {
				items.add(new SummaryItem(
						Messages.SERVER_COMMAND, com.ibm.saas.core.util.StringUtil.toString(getActionData(), true, false, true), true));
			}

			break;
		}

		return items;
	}

	private SummaryItem createSummaryItem(String value) {
		// A null value becomes empty so the row always carries text; the label is the type name
		// followed by a colon.
		if (value == null) {
			value = "";
		}
		return new SummaryItem(getActionTypeName() + ":", value, false);
	}

	/**
	 * Create the email recipients summary item using the email recipients of
	 * the email template
	 * 
	 * @return SummaryItem for email recipients
	 */
	private SummaryItem createRecipientSummary() {
		// Recipients are joined with ", " in the set's iteration order, so two recipients give
		// "first, second"; a null or empty set leaves the value empty.
		StringBuffer buffer = new StringBuffer();
		Set<EmailRecipient> recipients = getEmailTemplate().getRecipients();

		if (recipients != null && recipients.size() > 0) {
			boolean first = true;
			for (EmailRecipient recipient : recipients) {
				if (first) {
					first = false;
				} else {
					buffer.append(", ");
				}
				buffer.append(new EmailRecipientSuggestion(recipient).getTextBoxText());
			}
		} else {
			buffer.append("");
		}

		return new SummaryItem(Messages.EMAIL_TO.translate(),
				buffer.toString(), true);
	}

	private SummaryItem createFromSummary() {
		StringBuffer buffer = new StringBuffer();
		ControlCenterUser fromUser = getEmailTemplate().getFrom();

		if (fromUser == null) {
			// Without a sender on the template, the engine-configured default sender is shown
			// instead.
			fromUser = EngineConfigUtil.getEmailFromUser();
		}
		String fromAddress = fromUser.getEmailAddress();
		// A null, empty or whitespace-only address leaves the value empty.
		if (fromAddress != null && fromAddress.trim().length() > 0) {
			buffer.append(fromAddress);
		}

		return new SummaryItem(Messages.EMAIL_FROM.translate(),
				buffer.toString(), true);
	}

	private SummaryItem createSubjectSummary() {
		StringBuffer buffer = new StringBuffer();

		// Only null is checked here, so an empty subject still shows as a pair of quote marks,
		// unlike the body, which also skips empty text.
		if (getEmailTemplate().getSubject() != null) {
			buffer.append("\"");
			buffer.append(getEmailTemplate().getSubject());
			buffer.append("\"");
		} else {
			buffer.append(""); // Leave blank
		}

		return new SummaryItem(Messages.EMAIL_SUBJECT.translate(),
				buffer.toString(), true);
	}

	private SummaryItem createBodySummary() {
		StringBuffer buffer = new StringBuffer();
		EmailTemplate template = getEmailTemplate();

		// The body is quoted only when it is both non-null and non-empty.
		if (template.getBody() != null && !template.getBody().isEmpty()) {
			buffer.append("\"");
			buffer.append(getEmailTemplate().getBody());
			buffer.append("\"");
		} else {
			buffer.append("");
		}

		return new SummaryItem(Messages.EMAIL_MESSAGE.translate(),
				buffer.toString(), true);
	}

	public Boolean isVisible() {
				
		// If actions:none, then action is invisible
		ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
		if (currentUser != null) {
			UserRole currentUserRole = currentUser.getRole();
			if (currentUserRole.isActionsNone()) {
				return false;
			}
		}

		// If action is of type email, then it is invisible if the action has
		// any email list type recipients the user may not read or see.
		if (isTypeSendemail()) {

			EmailTemplate template = getEmailTemplate();
			Set<EmailRecipient> recipients = template.getRecipients();
									
			// Only email-list recipients affect visibility: the action is hidden if the user
			// cannot read email lists at all, or if any referenced list is itself not visible.
			for (EmailRecipient recipient : recipients) {
				if (recipient.isSubTypeEmaillist()) {					
					
					if ( SecurityUtil.canRead(EmailList.DEFINITION) == false ) {
						// User does not have read permissions to email lists
						return false;
					}
					
					EmailList emailList = recipient.getEmailList();
					if (emailList != null && !emailList.isVisible()) {
						return false;
					}
				}
			}
		}

		return true;
	}	
	
	@Override
	public String toString() {
		// The superclass string is used only when the type name is null, which can happen only
		// through the getType fallback.
		if (getActionTypeName() != null) {
			return getActionTypeName();
		}
		return super.toString();
	}
}
