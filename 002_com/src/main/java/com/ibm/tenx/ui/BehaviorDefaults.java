/*
 * Holds each setting in a mutable field with a default, reached only through plain getters and
 * setters. No setter checks its argument or notifies anyone, so a change is seen only when a
 * component next reads the value. Null or out-of-range values are stored as given. Because the
 * class is Serializable, the values placed in the Object and Message fields must themselves be
 * serializable for an instance to serialize.
 */
package com.ibm.tenx.ui;

import java.io.Serializable;

/**
 * Behavior settings of a page that components read (how long acknowledgements stay, labels and
 * ellipses, how forms show field groups and required fields, what a form does after revert, table
 * defaults, the default save button text). A page has one (Page.getBehaviorDefaults()).
 */
public class BehaviorDefaults implements Serializable
{
    /**
     * How forms mark fields: mark the required ones, or mark the optional ones with a label.
     */
    public enum RequiredFieldIdentificationStrategy
    {
        /**
         * This constant is the default of _requiredFieldIdentificationStrategy for every new
         * instance.
         */
        IDENTIFY_REQUIRED_FIELDS_WITH_AN_ASTERISK,
        IDENTIFY_OPTIONAL_FIELDS_WITH_A_LABEL
    }

    /**
     * Defaults to 3000; setAcknowledgementDelay accepts any int, including zero and negative
     * values.
     */
    private int _acknowledgementDelay = 3000;
    /**
     * Booleans initialized to true here default on; those without an initializer default to false
     * by Java's rules.
     */
    private boolean _appendEllipsisToActions = true;
    private boolean _displayColonsAfterFieldLabels = true;
    /**
     * Off by default, as are group-expansion exclusivity, secondary content, the table selection
     * count and waiting for the mouse.
     */
    private boolean _displayFieldGroupSummaries;
    private boolean _fieldGroupExpansionMutuallyExclusive;
    private boolean _formModeViewOnRevert = true;
    private RequiredFieldIdentificationStrategy _requiredFieldIdentificationStrategy = RequiredFieldIdentificationStrategy.IDENTIFY_REQUIRED_FIELDS_WITH_AN_ASTERISK;
    private boolean _secondaryContentEnabled;
    private boolean _displayTableSelectionCount;
    private boolean _tableColumnsDraggable = true;
    /**
     * Typed Object, so any label value can be stored; it defaults to the SAVE message.
     */
    private Object _defaultSaveButtonText = UIMessages.SAVE;
    private boolean _displayAcknowledgementAfterSave = true;
    private boolean _waitUntilMouseMovesBeforeFadingOutAcknowledgements;
    /**
     * Defaults to the CHANGES_SAVED message; a setter call replaces it for this instance only.
     */
    private com.ibm.saas.core.i18n.Message _changesSavedText = UIMessages.CHANGES_SAVED;

    /**
     * All defaults come from the field initializers; the constructor sets nothing.
     */
    public BehaviorDefaults()
    {
    }

    public int getAcknowledgementDelay()
    {
        return _acknowledgementDelay;
    }

    public void setAcknowledgementDelay(int acknowledgementDelay)
    {
        _acknowledgementDelay = acknowledgementDelay;
    }

    public boolean shouldAppendEllipsisToActions()
    {
        return _appendEllipsisToActions;
    }

    public void setAppendEllipsisToActions(boolean appendEllipsisToActions)
    {
        _appendEllipsisToActions = appendEllipsisToActions;
    }

    public boolean shouldDisplayColonsAfterFieldLabels()
    {
        return _displayColonsAfterFieldLabels;
    }

    public void setDisplayColonsAfterFieldLabels(boolean displayColonsAfterFieldLabels)
    {
        _displayColonsAfterFieldLabels = displayColonsAfterFieldLabels;
    }

    public boolean shouldDisplayFieldGroupSummaries()
    {
        return _displayFieldGroupSummaries;
    }

    public void setDisplayFieldGroupSummaries(boolean displayFieldGroupSummaries)
    {
        _displayFieldGroupSummaries = displayFieldGroupSummaries;
    }

    public boolean isFieldGroupExpansionMutuallyExclusive()
    {
        return _fieldGroupExpansionMutuallyExclusive;
    }

    public void setFieldGroupExpansionMutuallyExclusive(boolean fieldGroupExpansionMutuallyExclusive)
    {
        _fieldGroupExpansionMutuallyExclusive = fieldGroupExpansionMutuallyExclusive;
    }

    public boolean isFormModeViewOnRevert()
    {
        return _formModeViewOnRevert;
    }

    public void setFormModeViewOnRevert(boolean formModeViewOnRevert)
    {
        _formModeViewOnRevert = formModeViewOnRevert;
    }

    public RequiredFieldIdentificationStrategy getRequiredFieldIdentificationStrategy()
    {
        return _requiredFieldIdentificationStrategy;
    }

    /**
     * Null is accepted here and later returned by the getter as it is.
     */
    public void setRequiredFieldIdentificationStrategy(RequiredFieldIdentificationStrategy strategy)
    {
        _requiredFieldIdentificationStrategy = strategy;
    }

    public boolean isSecondaryContentEnabled()
    {
        return _secondaryContentEnabled;
    }

    public void setSecondaryContentEnabled(boolean secondaryContentEnabled)
    {
        _secondaryContentEnabled = secondaryContentEnabled;
    }

    public boolean shouldDisplayTableSelectionCount()
    {
        return _displayTableSelectionCount;
    }

    public void setDisplayTableSelectionCount(boolean displayTableSelectionCount)
    {
        _displayTableSelectionCount = displayTableSelectionCount;
    }

    public boolean areTableColumnsDraggable()
    {
        return _tableColumnsDraggable;
    }

    public void setTableColumnsDraggable(boolean tableColumnsDraggable)
    {
        _tableColumnsDraggable = tableColumnsDraggable;
    }

    public boolean shouldDisplayAcknowledgementAfterSave()
    {
        return _displayAcknowledgementAfterSave;
    }

    public void setDisplayAcknowledgementAfterSave(boolean display)
    {
        _displayAcknowledgementAfterSave = display;
    }

    public boolean shouldWaitUntilMouseMovesBeforeFadingOutAcknowledgements()
    {
        return _waitUntilMouseMovesBeforeFadingOutAcknowledgements;
    }

    public void setWaitUntilMouseMovesBeforeFadingOutAcknowledgements(boolean wait)
    {
        _waitUntilMouseMovesBeforeFadingOutAcknowledgements = wait;
    }

    public com.ibm.saas.core.i18n.Message getChangesSavedText()
    {
        return _changesSavedText;
    }

    /**
     * There is no null check, as with the other setters.
     */
    public void setChangesSavedText(com.ibm.saas.core.i18n.Message changesSavedText)
    {
        _changesSavedText = changesSavedText;
    }

    public Object getDefaultSaveButtonText()
    {
        return _defaultSaveButtonText;
    }

    public void setDefaultSaveButtonText(Object defaultSaveButtonText)
    {
        _defaultSaveButtonText = defaultSaveButtonText;
    }
}
