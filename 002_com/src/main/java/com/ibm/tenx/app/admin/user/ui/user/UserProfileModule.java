/*
 * Shows the My Profile module, whose content is a plain, untitled UserProfileForm filled with a
 * freshly fetched copy of the signed-in user.
 */
package com.ibm.tenx.app.admin.user.ui.user;

import com.ibm.tenx.app.admin.user.UserMessages;
import com.ibm.tenx.app.admin.user.model.User;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.app.Module;
import com.ibm.tenx.ui.form.Form;

public class UserProfileModule extends Module
{
	public UserProfileModule()
	{
		super(UserMessages.MY_PROFILE);
		setDisplayTitleInSecondLevelBanner(false);
	}

	protected Component createContent()
	{
		Form form = new UserProfileForm();

		User user = User.currentUser();
		// reload the current user
		user = user.refetch(false);

		form.setData(user);

		// The title is dropped because the form's own toolbar already shows the My Profile
		// heading.
		form.setPlain();
		form.setTitle(null);

		return form;
	}

}
