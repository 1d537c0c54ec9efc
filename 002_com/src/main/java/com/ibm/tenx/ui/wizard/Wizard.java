package com.ibm.tenx.ui.wizard;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.Composite;
import com.ibm.tenx.ui.FlowPanel;
import com.ibm.tenx.ui.HorizontalPanel;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;
import com.ibm.tenx.ui.event.ActionEvent;
import com.ibm.tenx.ui.event.ActionListener;
import com.ibm.tenx.ui.gwt.shared.ComponentType;
import com.ibm.tenx.ui.window.Window;

import java.util.ArrayList;
import java.util.List;

/**
 * Leads the user through steps, one at a time: Next checks the step shown and goes on to the
 * steps it names (when it names none the wizard is finished), Back returns to the step before.
 */
public class Wizard extends Composite
{
    private static final long serialVersionUID = 1L;

    private List<WizardStep> _steps = new ArrayList<WizardStep>();
    /**
     * -1 until the first step is added; after that always a valid index into _steps, because only
     * steps after it are ever removed.
     */
    private int _current = -1;
    private Label _title;
    private FlowPanel _stepPanel;
    private Label _error;
    private Button _back;
    private Button _next;

    public Wizard()
    {
        super(new VerticalPanel());
        VerticalPanel root = (VerticalPanel)getCompositeRoot();
        addStyle(Wizard.class.getSimpleName());

        _title = new Label("");
        _title.addStyle("TITLE");
        root.add(_title);

        _stepPanel = new FlowPanel();
        _stepPanel.setFullWidth();
        root.add(_stepPanel);

        _error = new Label("");
        _error.addStyle("ERROR");
        _error.setVisible(false);
        root.add(_error);

        HorizontalPanel buttons = new HorizontalPanel();
        _back = new Button(UIMessages.BACK);
        _back.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                back();
            }
        });
        buttons.add(_back);
        _next = new Button(UIMessages.NEXT);
        _next.setPrimary(true);
        _next.addActionListener(new ActionListener()
        {
            public void onActionPerformed(ActionEvent e)
            {
                next();
            }
        });
        buttons.add(_next);
        root.add(buttons);
    }

    @Override
    protected ComponentType getType()
    {
        return ComponentType.WIZARD;
    }

    /**
     * Add a step after the others; the first one added is shown.
     *
     * @param step The step.
     */
    public void add(WizardStep step)
    {
        _steps.add(step);
        // Only the first add shows a step; later steps queue behind the one shown.
        if (_current < 0)
        {
            show(0);
        }
        updateButtons();
    }

    public WizardStep getCurrentStep()
    {
        return _current >= 0 ? _steps.get(_current) : null;
    }

    /**
     * Check the step shown and go on to the steps it names, or finish.
     */
    public void next()
    {
        WizardStep step = getCurrentStep();
        if (step == null)
        {
            return;
        }
        List<WizardStep> next;
        try
        {
            // step.next runs before anything changes, so a ValidationException leaves the wizard
            // on this step with its steps as they were.
            next = step.next(this);
        }
        catch (ValidationException e)
        {
            // The error stays shown until the next successful Next or a Back.
            _error.setText(e.getMessage());
            _error.setVisible(true);
            return;
        }
        _error.setVisible(false);
        // the steps after this one are the ones it names now
        while (_steps.size() > _current + 1)
        {
            // This also drops steps queued by add(), so after Back a different choice replaces the
            // old branch.
            _steps.remove(_steps.size() - 1);
        }
        // The old branch is dropped before finishing too, so only the visited steps remain.
        if (next == null || next.isEmpty())
        {
            finish();
            return;
        }
        _steps.addAll(next);
        // Only the first named step is shown; at its own Next the steps after it, the rest of this
        // list included, give way to the ones it names.
        show(_current + 1);
    }

    public void back()
    {
        if (_current > 0)
        {
            _error.setVisible(false);
            show(_current - 1);
        }
    }

    /**
     * The last step is done: close the window the wizard is in (subclasses do their work first).
     */
    protected void finish()
    {
        // Without an enclosing Window nothing closes and the wizard stays on its last step.
        Window window = getAncestor(Window.class);
        if (window != null)
        {
            window.close();
        }
    }

    private void show(int index)
    {
        _current = index;
        WizardStep step = _steps.get(index);
        // init runs on every show, Back included, so a step must fill itself afresh each time.
        _stepPanel.removeAll();
        step.init(this);
        _stepPanel.add(step);
        Object title = step.getTitle();
        // A null title shows as empty text.
        _title.setText(title == null ? "" : title);
        updateButtons();
    }

    private void updateButtons()
    {
        // Next is never disabled; on the last step it finishes.
        _back.setEnabled(_current > 0);
    }
}
