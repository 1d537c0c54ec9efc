package com.ibm.tenx.ui.misc;

/**
 * Keys a component can react to (codes as the browser reports them).
 */
public enum KeyCode
{
    TAB(9),
    ENTER(13),
    ESCAPE(27),
    SPACE(32),
    COMMA(188);

    private int _code;

    private KeyCode(int code)
    {
        _code = code;
    }

    public int getCode()
    {
        return _code;
    }

    /**
     * Reverse lookup by browser code, beside the enum's valueOf(String); an unlisted code gives
     * null, not an exception.
     */
    public static KeyCode valueOf(int code)
    {
        for (KeyCode k : values())
        {
            if (k._code == code)
            {
                return k;
            }
        }
        return null;
    }
}
