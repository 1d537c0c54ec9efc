/*
 * Form for the GENERATE_SNMP_TRAP action, with no fields of its own; clear, init and validate all
 * do nothing.
 */
package com.ibm.cc.ui.action;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.generated.Action;
import com.ibm.saas.core.exception.ValidationException;

class GenerateSnmpTrapForm extends ActionForm {
	GenerateSnmpTrapForm() {
		super(Action.Type.GENERATE_SNMP_TRAP, Messages.GENERATE_SNMP_TRAP, 0,
			Messages.WHEN_AN_SNMP_TRAP_IS_GENERATED);
	}

	@Override
	protected void clear() {
	}

	@Override
	protected void init(com.ibm.cc.model.Action action) {
	}

	@Override
	protected void validate() throws ValidationException {
	}
}
