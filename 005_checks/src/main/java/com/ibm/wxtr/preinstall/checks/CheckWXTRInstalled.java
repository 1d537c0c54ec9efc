/*
 * Acts as an installer selection expression that blocks installing an offering while a WXTR
 * offering for either supported server level is present. evaluate returns OK early in four cases:
 * the disabling environment variable is set, the agent is not checking prerequisites, the job has
 * no offering, or the job is not an install. Otherwise it scans every installed offering of every
 * profile and returns an error status on the first match.
 */
package com.ibm.wxtr.preinstall.checks;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.IAgentJob;
import com.ibm.cic.agent.core.api.ILogLevel;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IProfile;
import com.ibm.cic.common.core.api.utils.PlatformUtils;
import com.ibm.cic.common.core.model.IOffering;
import com.ibm.cic.common.core.model.ISelectionExpression;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Fails the prerequisite check of an install when a WXTR offering is
 * already installed in any profile.
 */
public class CheckWXTRInstalled implements ISelectionExpression {

  public static final String PLUGIN_ID   = "com.ibm.wxtr.preinstall.checks"; //$NON-NLS-1$
  
  private static final String WXTR_OFFERING_FOR_WAS7 = "com.ibm.websphere.wxtr.main"; //$NON-NLS-1$
  private static final String WXTR_OFFERING_FOR_WAS8 = "com.ibm.websphere.wxtr.main.forwas8"; //$NON-NLS-1$
 
  /* (non-Javadoc)
   * @see com.ibm.cic.common.core.model.ISelectionExpression#evaluate(com.ibm.cic.common.core.model.ISelectionExpression.EvaluationContext)
   */
  public IStatus evaluate(EvaluationContext context) {
      // Any non-null value turns the whole check off; the content of the variable is never
      // inspected.
      String disableWXTRCheck = PlatformUtils.getEnvironmentVariable("DISABLE_WXTR_INSTALLED_CHECK"); //$NON-NLS-1$

	  if(disableWXTRCheck!=null)
	  {
		  return Status.OK_STATUS;
	  }
	
	    // The agent and the job are both obtained by adapting this context, so the cast assumes
	    // the installer passes an adaptable context.
	    IAdaptable adaptable = (IAdaptable) context;

	    // We only want to use this check when checking prerequisites, not when
	    // installing or uninstalling

	    IAgent agent = adaptable.getAdapter(IAgent.class);

	    if (!agent.isCheckingPrerequisites()) {
	        return Status.OK_STATUS;
	    }

	    // We only want to check prerequisites on some specific install
	    // operations
	    IAgentJob job = adaptable.getAdapter(IAgentJob.class);

	    // A job without an offering has nothing to compare, so it passes.
	    IOffering offering = job.getOffering();
	    if (offering == null) {
	        return Status.OK_STATUS;

	    }

	   
	    if (!job.isInstall()) {
	        return Status.OK_STATUS;
	    }

	    ILogger logger = IMLogger.getLogger(this.getClass().getName());

	    logger.log(ILogLevel.INFO, Messages.CheckWXTRInstalled_Start_1);
	    
	    IProfile[] profiles = agent.getAllProfiles();
	    
	    for(int i=0;i<profiles.length;i++)
	    {
	    	IOffering[] offeringList = profiles[i].getInstalledOfferings();
	    	for(int j=0;j<offeringList.length;j++)
	    	{
	    		// The comparison is exact and case-sensitive on the identity string. For example,
	    		// with the WAS8 offering in any profile, the check fails at that first match, and
	    		// later offerings and profiles are not scanned.
	    		if(offeringList[j].getIdentity().toString().equals(WXTR_OFFERING_FOR_WAS7)||offeringList[j].getIdentity().toString().equals(WXTR_OFFERING_FOR_WAS8))
	    		{
	    			// The message is joined as ErrorExit_1, the name of the offering being
	    			// installed, ErrorExit_2, the name of the installed WXTR offering, then
	    			// ErrorExit_3. Spacing and punctuation must therefore live in the bundle
	    			// texts. The code -1 marks the failure.
	    			return new Status(IStatus.ERROR, PLUGIN_ID, -1, Messages.CheckWXTRInstalled_ErrorExit_1 + job.getOffering().getName() + Messages.CheckWXTRInstalled_ErrorExit_2 + offeringList[j].getName() + Messages.CheckWXTRInstalled_ErrorExit_3, null);
	    		}
	    	}
	    }

        logger.log(ILogLevel.INFO, Messages.CheckWXTRInstalled_Success_1);
        // Unlike the early returns, which use the shared OK_STATUS, a completed scan returns a
        // status that carries this plugin id and the success text as its message.
        return new Status(IStatus.OK, PLUGIN_ID, IStatus.OK, Messages.CheckWXTRInstalled_Success_1, null);
  }


}
