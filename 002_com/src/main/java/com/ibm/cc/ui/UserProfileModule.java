/*
 * Extends the shared user profile module, setting the user profile icon and returning the parent's
 * content as a profile form.
 */
package com.ibm.cc.ui;

import com.ibm.tenx.app.admin.user.ui.user.UserProfileForm;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.misc.IconDefinition;

public class UserProfileModule extends com.ibm.tenx.app.admin.user.ui.user.UserProfileModule
{
	public UserProfileModule()
	{
		setIcon(IconDefinition.USER_PROFILE);
	}
	
	@Override
	protected Component createContent()
	{
		UserProfileForm form;
		// The cast throws ClassCastException if the parent's content is not a UserProfileForm.
		form = (UserProfileForm)super.createContent();
		
		return form;
	}

}
