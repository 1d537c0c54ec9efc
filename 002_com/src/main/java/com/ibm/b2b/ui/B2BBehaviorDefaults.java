/*
 * Singleton behavior defaults for B2B screens: it marks optional fields with a label, lets only
 * one field group be expanded at a time, shows table selection counts and field group summaries,
 * and turns off colons and action ellipses.
 */
package com.ibm.b2b.ui;

import com.ibm.tenx.ui.BehaviorDefaults;
import com.ibm.tenx.ui.form.field.FieldGroupSummary;

/**
 * @see BehaviorDefaults
 */
public class B2BBehaviorDefaults extends BehaviorDefaults {

  /**
   * Created eagerly when the class initializes, and the constructor is private, so getInstance
   * returns this one shared object every time.
   */
  private static final BehaviorDefaults s_instance = new B2BBehaviorDefaults();

  private B2BBehaviorDefaults() {
    setAcknowledgementDelay(2000);
    setAppendEllipsisToActions(false);
    setDisplayColonsAfterFieldLabels(false);
    setDisplayFieldGroupSummaries(true);
    setFieldGroupExpansionMutuallyExclusive(true);
    setFormModeViewOnRevert(false);
    setRequiredFieldIdentificationStrategy(
        RequiredFieldIdentificationStrategy.IDENTIFY_OPTIONAL_FIELDS_WITH_A_LABEL);
    setSecondaryContentEnabled(true);
    setDisplayTableSelectionCount(true);

    // A class-level call on FieldGroupSummary that runs once, while the singleton above is being
    // built.
    FieldGroupSummary.setDisplayLabelsByDefault(true);
  }

  public static BehaviorDefaults getInstance() {
    return s_instance;
  }

}
