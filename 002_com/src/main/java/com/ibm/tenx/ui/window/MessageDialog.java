package com.ibm.tenx.ui.window;

import com.ibm.tenx.ui.Style;

/**
 * A dialog that shows a message (text or component) with an OK button.
 */
public class MessageDialog extends Dialog
{
    private static final int WIDTH = 450;
    private static final int HEIGHT = 200;

    public MessageDialog(Object title, Object message)
    {
        this(title, message, Buttons.OK);
    }

    public MessageDialog(Object title, Object message, Buttons buttons)
    {
        // Always modal and 450 by 200. A text message becomes a label.
        super(title, WIDTH, HEIGHT, true, buttons);
        setContent(message);
        addStyle(Style.CONTENT);
    }

    /**
     * Whether line breaks in a text message are shown as line breaks.
     *
     * @param interpretNewlines Whether to break lines.
     */
    public void setInterpretNewlines(boolean interpretNewlines)
    {
        // Only a text message (a label) is affected; a component message is left as it is.
        if (getContent() instanceof com.ibm.tenx.ui.Label)
        {
            ((com.ibm.tenx.ui.Label)getContent()).setInterpretNewlines(interpretNewlines);
        }
    }
}
