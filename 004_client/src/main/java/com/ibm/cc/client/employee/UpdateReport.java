package com.ibm.cc.client.employee;

import com.ibm.cc.client.utils.CCSampleConstants;

/**
 * Updates an employee from the fields of the search/update form and reports the outcome on the
 * status page; the same as AddReport with the update program.
 */
public class UpdateReport extends AddReport {

	/**
	 * Only the program and the word in the message change; the number check and the record
	 * building stay AddReport's.
	 */
	public UpdateReport() {
		program = CCSampleConstants.UPDATE_PROGRAM;
		done = "updated";
	}
}
