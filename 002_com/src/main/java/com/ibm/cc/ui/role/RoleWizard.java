/*
 * Wizard for a Role with a single General step. On init that step clears itself and shows only an
 * "Under construction" label, and its next method returns null instead of a following step.
 */
package com.ibm.cc.ui.role;

import com.ibm.cc.model.Role;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.app.ui.wizard.FormWizard;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.wizard.Wizard;
import com.ibm.tenx.ui.wizard.WizardStep;

import java.util.List;

public class RoleWizard extends FormWizard<Role> {
	public RoleWizard() {
		super(Role.DEFINITION);

		add(new WizardStep("General") {
			public void init(Wizard wizard) {
				removeAll();
				add(new Label("Under construction"));
			}

			public List<WizardStep> next(Wizard wizard) throws ValidationException {
				return null;
			}
		});
	}
}
