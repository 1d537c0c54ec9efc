/*
 * Builds the current user's profile page: a form over the user entity with display name, a
 * read-only username, email, role, description and a masked password block. The constructor lays
 * out the fields and then rebuilds the toolbars, removing the default action tools and adding a
 * save toolbar at the bottom. Entering edit mode swaps the mask for a change-password link and
 * shows a username help icon, and save or cancel swap them back. The change-password dialog is
 * handed this form, and executeUpdate sends the edited fields plus any hashed password stored
 * through setHashedPassword to the user update service.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.Role;
import com.ibm.cc.svc.user.UpdateUserService;
import com.ibm.cc.ui.misc.form.CCEntityForm;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.admin.user.PasswordManagementStrategy;
import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.app.ui.form.field.EntityField;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.svc.UpdateService;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.HoverHelpIcon;
import com.ibm.tenx.ui.HyperlinkButton;
import com.ibm.tenx.ui.Icon;
import com.ibm.tenx.ui.InlineStyle;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.Style;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.action.CancelAction;
import com.ibm.tenx.ui.action.DeleteAction;
import com.ibm.tenx.ui.action.SaveAction;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.form.FormData;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.FormToolbar;
import com.ibm.tenx.ui.form.SimpleFormToolbar;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.FieldGroup;
import com.ibm.tenx.ui.misc.Color;

public class UserProfileForm extends CCEntityForm
{

	/**
	 * Shared bottom margin given to each field block in the group so the rows are spaced evenly.
	 */
	private static int GLOBAL_MARGIN_BOTTOM = 45;

	/**
	 * Inline CSS applied through one InlineStyle built in the constructor, used by both the
	 * generated field labels and the hand-made username and password labels.
	 */
	private static String FIELD_LABEL_SIZE = "font-size:15px;";

	/**
	 * Shows a fixed mask where the password would be; visible outside edit mode and hidden by
	 * switchMode in edit mode.
	 */
	private Label ph;

	/**
	 * Holds the username as plain text; it is filled only in setData for a saved user, so it stays
	 * empty for a new one.
	 */
	private Label nameLabel;

	private HoverHelpIcon nameHoverIcon;

	private HyperlinkButton changePW;

	/**
	 * Hashed password passed to every update; it stays null until setHashedPassword is called.
	 */
	private String hashedPassword;

	public UserProfileForm()
	{
		super(User.DEFINITION);

		FieldGroup group = addGroup(ControlCenterUser.DEFINITION.getName(), null, 2);
		group.setPaddingTop(40);
		group.setPaddingLeft(18);
		group.setHeight(350);

		InlineStyle is = new InlineStyle(FIELD_LABEL_SIZE);

		Field<?> displayName = addField(ControlCenterUser.DISPLAY_NAME);
		displayName.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
		displayName.getLabelComponent().setStyle(is);

		// create a vertical panel and place the label and its hover icon in a
		// horizontal panel
		VerticalPanel nameVP = new VerticalPanel();
		nameVP.setMarginBottom(GLOBAL_MARGIN_BOTTOM);

		// The username is a bold label plus a text label rather than a bound field, so it cannot
		// be edited on this form.
		Label name = new Label(ControlCenterUser.USERNAME.getLabel() + ":");
		name.addStyle(Style.BOLD);
		name.setPaddingBottom(5);
		name.setStyle(is);
		nameVP.add(name);

		HorizontalPanel nameHP = new HorizontalPanel();
		nameLabel = new Label();
		nameHP.add(nameLabel);

		nameHoverIcon = new HoverHelpIcon(Icon.questionMark(),
		        Messages.THE_ID_THAT_IS_ENTERED_WHEN_A_USER_LOGS_IN_TO_IBM_CONTROL_CENTER_THIS_FIELD_IS_DISPLAY_ONLY_UNLESS_YOU_HAVE_THE_MANAGE_PERMISSION);
		nameHoverIcon.setVisible(false);

		nameHP.add(nameHoverIcon);
		nameVP.add(nameHP);

		addField(nameVP);

		Field<?> email = addField(ControlCenterUser.EMAIL_ADDRESS);
		email.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
		email.setLabel(email.getLabel() + ":");
		email.setPlaceholder(Messages.SCCQFIBMCOM);
		email.getLabelComponent().setStyle(is);
		// Email is mandatory only under the SEND_EMAIL password strategy, and this is decided
		// once, when the form is built.
		email.setRequired(isSendEmailStrategy());

		@SuppressWarnings("unchecked")
		EntityField<Role> roleField = (EntityField<Role>) addField(ControlCenterUser.ROLE);
		roleField.setDrillable(false);
		roleField.setMarginBottom(GLOBAL_MARGIN_BOTTOM);

		// The role choices are limited by the condition from getSubRoleSet and are loaded only
		// once here, so later role changes show up only in a newly built form.
		ObjectQuery<com.ibm.tenx.app.admin.user.model.Role> query = Role.select().where(
		        getSubRoleSet());

		// query the sub roles without row level security
		query.setApplyRowLevelSecurity(false);
		roleField.setItems(query.execute());

		roleField.getLabelComponent().setStyle(is);

		Field<?> description = addField(ControlCenterUser.DESCRIPTION, true);
		description.setMarginBottom(GLOBAL_MARGIN_BOTTOM);
		description.getEditor().getComponent().setTooltip(Messages.USER_DESCRIPTION_IS_OPTIONAL);
		description.getLabelComponent().setStyle(is);

		VerticalPanel vp = new VerticalPanel();
		vp.setMarginBottom(GLOBAL_MARGIN_BOTTOM);

		Label pw = new Label(UIMessages.PASSWORD.translate() + ":");
		pw.addStyle(Style.BOLD);
		pw.setPaddingBottom(5);
		pw.setStyle(is);
		vp.add(pw);

		ph = new Label("......");
		// masked stand-in for the password, hidden in edit mode
		ph.setStyle(new InlineStyle("font-weight:900"));
		vp.add(ph);

		changePW = new HyperlinkButton(Messages.CLICK_TO_CHANGE_YOUR_PASSWORD);
		changePW.setVisible(false); // show in edit mode later
		changePW.addActionListener(new ActionListener() {
			@Override
			public void onActionPerformed(ActionEvent e)
			{
				promptChangePassword();
			}
		});
		vp.add(changePW);
		addField(vp);

		// Replaces the default toolbar contents with the profile heading and adds the save toolbar
		// at the bottom.
		changeToolbar();

	}

	/**
	 * Gives the dialog a reference to this form; setHashedPassword is the public entry for storing
	 * a new hashed password for the next update.
	 */
	private void promptChangePassword()
	{
		ChangePasswordDialog dialog = new ChangePasswordDialog();
		dialog.setVisible(true);
		dialog.setUserProfileForm(this);
	}

	@Override
	public void setMode(FormMode mode)
	{
		// Only EDIT changes the extra widgets; other modes leave them as they are, because save
		// and cancel restore the view-mode layout themselves.
		super.setMode(mode);
		switch (mode) {
		case EDIT:
			switchMode(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void save() throws BaseException, ValidationException
	{
		// If the base save throws, switchMode is skipped and the edit-mode widgets stay visible.
		super.save();
		switchMode(false);
	}

	@Override
	public void cancel() throws BaseException
	{
		super.cancel();
		switchMode(false);
	}

	@Override
	public void setData(FormData data)
	{
		super.setData(data);

		// The data must be a ControlCenterUser, or this cast throws ClassCastException.
		ControlCenterUser user = (ControlCenterUser) data;

		// A saved user gets the username shown and the role locked; an unsaved user keeps an empty
		// username label and an editable role.
		if (user.isSaved())
		{
			nameLabel.setText(user.getUsername());

			getField(ControlCenterUser.ROLE).setEditable(false);
		}
	}

	/**
	 * The service must be an UpdateUserService, or the cast fails. Display name, email and
	 * description come from the current field values. Username, role, external authentication,
	 * external ID and account status are taken unchanged from the entity, and hashedPassword is
	 * whatever was last stored, or null.
	 */
	protected void executeUpdate(UpdateService<Entity> svc, Entity data) throws BaseException
	{
		ControlCenterUser user = (ControlCenterUser) data;

		String displayName = getString(ControlCenterUser.DISPLAY_NAME);
		String emailAddress = getString(ControlCenterUser.EMAIL_ADDRESS);
		String description = getString(ControlCenterUser.DESCRIPTION);

		((UpdateUserService) svc).update(user, displayName, user.getUsername(), user.getRole(),
		        user.getExternalAuthentication(), user.getExternalID(), emailAddress, description,
		        user.getAccountStatus(), hashedPassword, null, true);
	}

	/**
	 * Toggles the three edit-only widgets together: the link and the help icon are shown exactly
	 * when the password mask is hidden.
	 */
	private void switchMode(boolean isEdit)
	{
		if (isEdit)
		{
			changePW.setVisible(true);
			ph.setVisible(false);

			nameHoverIcon.setVisible(true);

		}
		else
		{
			changePW.setVisible(false);
			ph.setVisible(true);

			nameHoverIcon.setVisible(false);
		}
	}

	/*
	 * Adds the save toolbar and strips unused actions from the view mode toolbar
	 */
	private void changeToolbar()
	{
		SimpleFormToolbar sftoolbar = new SimpleFormToolbar(this, true);

		getSaveAction().setMarginLeft(8);
		// This is a static call, so the setting belongs to the SimpleFormToolbar class rather than
		// to this form's toolbar.
		SimpleFormToolbar.setDirectionForAddingAction(false);
		setSouth(sftoolbar);

		FormToolbar toolbar = getToolbar();

		ChangePasswordInitiator changePasswordAction = null;

		ResetPasswordInitiator resetPasswordAction = null;

		DeleteAction deleteAction = null;

		SaveAction saveAction = null;

		CancelAction cancelAction = null;

		// The loop only collects the tools, and they are removed after it, so the tool list is
		// never modified while it is being iterated.
		for (Component c : toolbar.getTools())
		{
			if (c instanceof ChangePasswordInitiator)
			{
				changePasswordAction = (ChangePasswordInitiator) c;
			}

			if (c instanceof ResetPasswordInitiator)
			{
				resetPasswordAction = (ResetPasswordInitiator) c;
			}

			if (c instanceof DeleteAction)
			{
				deleteAction = (DeleteAction) c;
			}

			if (c instanceof SaveAction)
			{
				saveAction = (SaveAction) c;
			}

			if (c instanceof CancelAction)
			{
				cancelAction = (CancelAction) c;
			}
		}

		if (changePasswordAction != null)
		{
			toolbar.removeTool(changePasswordAction);
		}

		if (resetPasswordAction != null)
		{
			toolbar.removeTool(resetPasswordAction);
		}

		if (deleteAction != null)
		{
			toolbar.removeTool(deleteAction);
		}

		if (saveAction != null)
		{
			toolbar.removeTool(saveAction);
		}

		if (cancelAction != null)
		{
			toolbar.removeTool(cancelAction);
		}

		// The heading label sits on the left of the top toolbar in place of the removed tools.
		Label myProfile = new Label(UserMessages.MY_PROFILE.translate());
		myProfile.setStyle(new InlineStyle("font-size: 25px;"));
		myProfile.setMarginLeft(10);
		myProfile.setMarginTop(10);
		toolbar.addLeft(myProfile);

		toolbar.setBackgroundColor(Color.WHITE);
		toolbar.setHeight(50);
		toolbar.setMarginBottom(1);
	}

	public void setHashedPassword(String password)
	{
		this.hashedPassword = password;
	}

	private boolean isSendEmailStrategy()
	{
		// This is evaluated on each call, but the constructor calls it only once.
		if (User.getPasswordManagementStrategy().equals(PasswordManagementStrategy.SEND_EMAIL))
		{
			return true;
		}
		return false;
	}

}
