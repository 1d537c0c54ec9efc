/*
 * Stand-in for the installer's selection expression API (outside code that cannot be had): a
 * check the installer evaluates and that answers with a status.
 */
package com.ibm.cic.common.core.model;

import org.eclipse.core.runtime.IStatus;

public interface ISelectionExpression {

	/**
	 * What the installer hands to an expression. The installer's context also adapts
	 * (org.eclipse.core.runtime.IAdaptable) to the agent and to the job.
	 */
	interface EvaluationContext {
	}

	IStatus evaluate(EvaluationContext context);
}
