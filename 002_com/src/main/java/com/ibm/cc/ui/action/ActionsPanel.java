/*
 * Shows one sub-form per action type and turns their contents into an action group. The alert and
 * email forms are always present, and the SNMP trap, OS command and server command forms are added
 * only when hasPermission is true. The panel listens to the owning form: a data change loads the
 * group's actions into the matching sub-forms, and a mode change is passed to every sub-form. Any
 * value change in a sub-form rebuilds the summary and is re-fired to this panel's own listeners.
 * getValue saves the current actions through the update or transient-create service.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.model.generated.Action;
import com.ibm.cc.svc.actiongroup.CreateActionGroupInternalService;
import com.ibm.cc.svc.actiongroup.UpdateActionGroupInternalService;
import com.ibm.cc.ui.misc.form.SummaryUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.log.LogManager;
import com.ibm.tenx.db.svc.CreateService;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.HasValueListeners;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.Form;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormEvent;
import com.ibm.tenx.ui.form.FormListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;
import com.ibm.tenx.ui.gwt.shared.EventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionsPanel extends VerticalPanel implements FormListener,
		ValueListener, HasValueListeners {
	private boolean _forSimpleSLC;
	private FieldGroupSummary _summary;
	/**
	 * Insertion order is kept, so every loop over the forms runs in construction order: alert,
	 * email, then the permission-gated forms.
	 */
	private Map<Action.Type, ActionForm> _actionFormsByType = new LinkedHashMap<Action.Type, ActionForm>();
	private ActionGroup _actionGroup;
	/**
	 * Also held in the map; kept in a field only so getSendEmail can return it.
	 */
	private SendEmailForm sendEmail;

	public ActionsPanel(Form form, FieldGroupSummary summary,
			boolean forSimpleSLC, boolean hasPermission) {
		super(20);
		_forSimpleSLC = forSimpleSLC;
		_summary = summary;
		
		// Registering here makes onModeChanged and onDataSet run whenever the owning form changes
		// mode or data.
		form.addListener(this);

		RaiseAnAlertForm raiseAlert = new RaiseAnAlertForm();
		add(raiseAlert);
		_actionFormsByType.put(Action.Type.RAISE_AN_ALERT, raiseAlert);

		sendEmail = new SendEmailForm();
		add(sendEmail);
		_actionFormsByType.put(Action.Type.SEND_EMAIL, sendEmail);

		// Without permission only two forms exist, so setValue drops any of the group's actions of
		// the other three types, and getSelectedActionCount can be at most 2.
		if (hasPermission) {
			GenerateSnmpTrapForm generateTrap = new GenerateSnmpTrapForm();
			add(generateTrap);
			_actionFormsByType.put(Action.Type.GENERATE_SNMP_TRAP, generateTrap);
			
			ExecuteOsCommandForm executeOsCommand = new ExecuteOsCommandForm();
			add(executeOsCommand);
			_actionFormsByType.put(Action.Type.EXECUTE_OS_COMMAND, executeOsCommand);

			ExecuteServerCommandForm executeServerCommand = new ExecuteServerCommandForm();
			add(executeServerCommand);
			_actionFormsByType.put(Action.Type.EXECUTE_SERVER_COMMAND,
					executeServerCommand);
		}

		// Done after every form is built; subclasses that override addValueListener also attach it
		// to their inner fields, so edits reach onValueChanged.
		for (ActionForm actionForm : _actionFormsByType.values()) {
			actionForm.addValueListener(this);
		}
	}

	/**
	 * Validates only forms whose action is non-null and enabled, and gathers each failure into one
	 * exception. With none enabled, the at-least-one error is thrown instead. A
	 * ValidationException thrown by getAction itself is not gathered and leaves at once. Example:
	 * if email and alert are both enabled and only email fails, one exception holding that cause
	 * is thrown after the loop.
	 */
	public void validate() throws ValidationException {
		ValidationException e = new ValidationException();

		boolean hasOneEnabled = false;
		for (Action.Type type : _actionFormsByType.keySet()) {
			ActionForm form = _actionFormsByType.get(type);
			com.ibm.cc.model.Action action = form.getAction();

			if (action != null && action.isEnabled()) {
				hasOneEnabled = true;
				try {
					form.validate();
				} catch (ValidationException cause) {
					e.add(cause);
				}
			}
		}
		if (!hasOneEnabled) {
			throw new ValidationException(Messages.AT_LEAST_ONE_ACTION_IS_REQUIRED);
		}

		if (!e.isEmpty()) {
			throw e;
		}
	}

	// Builds an unsaved simple-SLC action group from the enabled actions.
	public ActionGroup getUnsavedValue() {
		// Overwrites _actionGroup, so a later getValue works from this new instance rather than
		// the group loaded by onDataSet.
		_actionGroup = ActionGroup.newInstance();
		_actionGroup.setSimpleSLC(true);
		_actionGroup.setActions(getUnsavedActions());

		return _actionGroup;
	}

	/**
	 * For a saved group, refetches it and updates it in place with the current actions, keeping
	 * its description and roles. Otherwise creates a transient group named "Unnamed Action "
	 * followed by the current time in milliseconds. Either way visibility is ALL_USERS. getActions
	 * here does not skip failed forms, so a ValidationException from any enabled form stops the
	 * method before a service is called.
	 */
	public ActionGroup getValue() throws BaseException {
		if (_actionGroup != null && _actionGroup.isSaved()) {
			// Refetched first so the modification date and roles passed to update come from the
			// stored copy.
			_actionGroup = _actionGroup.refetch(false);

			String description = _actionGroup.getDescription();
			Collection<com.ibm.cc.model.Action> actions = getActions();
			Collection<Role> roles = _actionGroup.getRoles();
			Integer visibility = com.ibm.cc.model.generated.ActionGroup.Visibility.ALL_USERS.getCode();

			UpdateActionGroupInternalService svc = (UpdateActionGroupInternalService) UpdateActionGroupInternalService.FACTORY
					.newInstance();
			svc.update(_actionGroup, _actionGroup.getModificationDate(),
					description, actions, visibility, roles, false);
		} else {
			_actionGroup = ActionGroup.newInstance();

			String name = "Unnamed Action " + System.currentTimeMillis();

			String description = null;
			Collection<com.ibm.cc.model.Action> actions = getActions();
			// Roles come from the new, empty instance created just above.
			Collection<Role> roles = _actionGroup.getRoles();
			Integer visibility = com.ibm.cc.model.generated.ActionGroup.Visibility.ALL_USERS.getCode();

			CreateActionGroupInternalService svc = (CreateActionGroupInternalService) CreateActionGroupInternalService.FACTORY
					.newInstance();
			((CreateService) svc).setTransient(true);
			_actionGroup = svc.create(name, description, actions, roles,
					visibility, false);
		}
		return _actionGroup;
	}

	/**
	 * Unlike getActions, this does not check whether the form itself is enabled; it keeps each
	 * non-null, enabled unsaved action.
	 */
	Set<com.ibm.cc.model.Action> getUnsavedActions() {
		Set<com.ibm.cc.model.Action> actions = new HashSet<com.ibm.cc.model.Action>();
		for (Action.Type type : _actionFormsByType.keySet()) {
			ActionForm form = _actionFormsByType.get(type);
			com.ibm.cc.model.Action action = form.getUnsavedAction();

			if (action != null && action.isEnabled()) {
				actions.add(action);
			}
		}
		return actions;
	}

	Set<com.ibm.cc.model.Action> getActions() throws ValidationException {
		return getActions(false);
	}

	/**
	 * Uses two filters: the form must be enabled and its action must be non-null and enabled. With
	 * ignoreFailed, a form whose getAction throws is skipped, so the others are still returned.
	 */
	Set<com.ibm.cc.model.Action> getActions(boolean ignoreFailed) throws ValidationException {
		Set<com.ibm.cc.model.Action> actions = new HashSet<com.ibm.cc.model.Action>();
		for (Action.Type type : _actionFormsByType.keySet()) {
			ActionForm form = _actionFormsByType.get(type);
			if (form != null && form.isEnabled()) {
				com.ibm.cc.model.Action action = null;

				if (ignoreFailed) {
					try {
						action = form.getAction();
					} catch (ValidationException e) {
						// ignore any failed actions
						continue;
					}
				} else {
					action = form.getAction();
				}

				if (action != null && action.isEnabled()) {
					actions.add(action);
				}
			}
		}

		return actions;
	}

	public List<SummaryUtil.SummaryItem> getSummary() throws BaseException {
		ArrayList<SummaryUtil.SummaryItem> res = new ArrayList<SummaryUtil.SummaryItem>();
		// Failed forms are skipped so the summary can still be shown while one form is invalid.
		Set<com.ibm.cc.model.Action> actions = getActions(true);
		
		// sort actions according to order index
		List<com.ibm.cc.model.Action> sortedAction = new ArrayList<com.ibm.cc.model.Action>(actions);
		// The set has no order, so actions are sorted by ascending order index before their
		// summary items are added.
		Collections.sort(sortedAction, new Comparator<com.ibm.cc.model.Action>() {
			@Override
			public int compare(com.ibm.cc.model.Action o1, com.ibm.cc.model.Action o2) {
				return o1.getOrderIndex() - o2.getOrderIndex();
			}
		});
		
		if (sortedAction != null) {
			for (com.ibm.cc.model.Action act : sortedAction) {
				if (act.isEnabled()) {
					res.addAll(act.getSummaryItems());
				}
			}
		}
		return res;
	}

	public void onModeChanged(FormEvent e) {
		FormMode mode = ((Form) e.getSource()).getMode();
		setMode(mode);
	}

	private void setMode(FormMode mode) {
		for (ActionForm form : _actionFormsByType.values()) {
			form.setMode(mode);
		}
	}

	public void onSave(FormEvent e) {
		// no-op
	}

	public void onCancel(FormEvent e) {
		// no-op
	}

	/**
	 * An ActionGroup is used directly and an SLC is mapped through SimpleSLC. A Rule leaves the
	 * group null; any other type throws.
	 */
	public void onDataSet(FormEvent e) {
		FormData data = ((Form) e.getSource()).getData();

		_actionGroup = null;

		if (data instanceof ActionGroup) {
			_actionGroup = (ActionGroup) data;
		} else if (data instanceof SLC) {
			_actionGroup = SimpleSLC.getActionGroup((SLC) data);
		} else if (!(data instanceof Rule)) {
			throw new BaseRuntimeException(
					"Unexpected entity given to ActionsPanel: "
							+ data.getClass().getName());
		}

		// In simple-SLC mode every form is emptied and the summary is left as it was. Otherwise
		// the group is loaded, VIEW mode is forced when the group cannot be updated, and the
		// summary is rebuilt.
		if (_forSimpleSLC) {
			for (ActionForm form : _actionFormsByType.values()) {
				form.setAction(null);
			}
		} else {
			if (_actionGroup != null) {
				setValue(_actionGroup);

				if (!_actionGroup.isUpdatable()) {
					setMode(FormMode.VIEW);
				}
			}

			updateSummary();
		}
	}

	/**
	 * Each form gets the first action in the group whose type matches its key, or null. Example: a
	 * group holding only a SEND_EMAIL action fills the email form, and every other form gets null.
	 */
	public void setValue(ActionGroup actionGroup) {
		_actionGroup = actionGroup;

		if (_actionGroup == null) {
			for (ActionForm form : _actionFormsByType.values()) {
				form.setAction(null);
			}
		} else {
			Set<com.ibm.cc.model.Action> actions = actionGroup.getActions();

			for (Action.Type type : _actionFormsByType.keySet()) {
				ActionForm form = _actionFormsByType.get(type);
				com.ibm.cc.model.Action action = null;

				if (actions != null) {
					for (com.ibm.cc.model.Action anAction : actions) {
						if (anAction.getTypeEnum() == type) {
							action = anAction;
							break;
						}
					}
				}

				form.setAction(action);
			}
		}
	}

	/**
	 * The summary is rebuilt before listeners are told, so they see it already updated.
	 */
	public void onValueChanged(ValueEvent e) {
		updateSummary();
		fireValueChanged();
	}

	/**
	 * The summary is cleared first, so a failure while building it is logged and leaves the
	 * summary empty.
	 */
	public void updateSummary() {
		if (_summary != null) {
			_summary.removeAll();
			try {
				SummaryUtil.addSummary(_summary, getSummary());
			} catch (BaseException e) {
				LogManager.getLogger(ActionsPanel.class).error(e);
			}
		}
	}

	@Override
	public void addValueListener(ValueListener l) {
		addListener(EventType.VALUE_CHANGED, l);
	}

	public void removeValueListener(ValueListener l) {
		removeListener(EventType.VALUE_CHANGED, l);
	}
	
	/**
	 * Counts forms that report isSelected, which is separate from the enabled checks used when
	 * building actions.
	 */
	public int getSelectedActionCount() {
		int selectedCount = 0;
		for (ActionForm form : _actionFormsByType.values()) {
			if (form.isSelected()) {
				selectedCount++;
			}
		}
		return selectedCount;
	}
	
	public SendEmailForm getSendEmail() {
		return sendEmail;
	}
}
