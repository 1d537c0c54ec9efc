package com.ibm.tenx.ui.page;

import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ErrorMessage;
import com.ibm.tenx.ui.Label;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.VerticalPanel;

/**
 * The page a browser gets instead of the one it asked for when that failed: the error (a message,
 * or an exception's message) under the title "Error".
 */
public class ErrorPage extends Page
{
    private Object _error;

    public ErrorPage(Object error)
    {
        super(UIMessages.ERROR);
        _error = error;
        // The content is built at once; _error is set first because createContent reads it.
        init();
    }

    public Object getError()
    {
        return _error;
    }

    @Override
    protected Component createContent()
    {
        VerticalPanel vp = new VerticalPanel();
        vp.setFullWidth();
        vp.add(new Label(UIMessages.ERROR));
        vp.add(new ErrorMessage(_error));
        return vp;
    }
}
