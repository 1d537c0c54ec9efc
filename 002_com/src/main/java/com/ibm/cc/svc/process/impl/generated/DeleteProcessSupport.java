/*
 * Fixes the order of a Process delete: service enabled, caller authorized, input validated,
 * snapshot taken, then the subclass's delete hook, and a commit only when requested. Subclasses
 * extend validateInput and supply the delete hook.
 */
package com.ibm.cc.svc.process.impl.generated;

import com.ibm.cc.svc.process.DeleteProcessService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

/**
 * Base support for deleting <code>Process</code> objects.
 */
public abstract class DeleteProcessSupport extends
		DeleteService<com.ibm.cc.model.Process> implements DeleteProcessService {

	protected DeleteProcessSupport() {
		super(DeleteProcessService.FACTORY.getDefinition());
	}

	@Override
	public void delete(com.ibm.cc.model.Process process, boolean commit) throws BaseException {
		validateEnabled();
		validateAuthorized();
		validateInput(process);
		// The snapshot is taken only after every check has passed and before the hook changes
		// anything.
		takeSnapshot(process);
		delete(process);
		// With commit false, the change is left uncommitted by this method.
		if (commit) {
			commit();
		}
	}

	/**
	 * Runs the inherited three-argument check with null as the second argument and a fresh map
	 * from createInputMap.
	 */
	protected void validateInput(com.ibm.cc.model.Process process) throws ValidationException {
		Map<String, Object> inputMap = createInputMap();
		validateInput(process, null, inputMap);
	}

	/**
	 * Returns a new empty map on each call; a subclass may override it to feed inputs into the
	 * generic validation.
	 */
	protected Map<String, Object> createInputMap() {
		Map<String, Object> inputMap = new HashMap<String, Object>();
		return inputMap;
	}

	protected abstract void delete(com.ibm.cc.model.Process process) throws BaseException;

}
