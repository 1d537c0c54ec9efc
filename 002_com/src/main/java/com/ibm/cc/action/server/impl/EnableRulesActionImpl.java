/*
 * Sets the enabled flag of each rule on the target server, inside the generated validate, save and
 * record flow.
 */
package com.ibm.cc.action.server.impl;

import com.ibm.cc.action.server.impl.generated.EnableRulesSupport;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseException;

import java.util.Set;

public class EnableRulesActionImpl extends EnableRulesSupport {
  @Override
  protected void enableRules(Server target, Boolean enabled) throws BaseException {
    // A null request disables the rules, matching the false the support flow validated.
    if (enabled == null) {
      enabled = false;
    }
    
    Set<Rule> rules = target.getRules();
    if (rules != null) {
      for (Rule rule : rules) {
        rule.setEnabled(enabled);
        System.out.println("enabling/disabling " + rule.getName());
      }
    }
  }
}
