package com.ibm.tenx.ui.wizard;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.VerticalPanel;

import java.util.List;

/**
 * One step of a wizard: a titled panel that fills itself when it is shown and decides which
 * steps follow it.
 */
public abstract class WizardStep extends VerticalPanel
{
    private static final long serialVersionUID = 1L;

    private Object _title;

    /**
     * The title is kept as given; the wizard shows a null title as empty text.
     */
    protected WizardStep(Object title)
    {
        _title = title;
        // Every step carries this style, whatever its subclass.
        addStyle(WizardStep.class.getSimpleName());
    }

    public Object getTitle()
    {
        return _title;
    }

    /**
     * Fill the step (each time it is shown).
     *
     * @param wizard The wizard.
     */
    public abstract void init(Wizard wizard);

    /**
     * Check the step and name the steps that follow it.
     *
     * @param wizard The wizard.
     * @return The next steps (null or empty: the wizard is done).
     * @throws ValidationException If the step is not complete.
     */
    public abstract List<WizardStep> next(Wizard wizard) throws ValidationException;
}
