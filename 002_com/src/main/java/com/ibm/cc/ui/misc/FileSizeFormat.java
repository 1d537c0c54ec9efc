/*
 * Text format for a byte count given as any Number, shown as kilobytes: 0 uses the zero-KB
 * message, 1 to 1023 the one-KB message, and larger sizes whole kilobytes rounded down, so 1536
 * reads as 1 KB and 2048 as 2 KB. Null and negative values append nothing, and parsing is
 * unsupported.
 */
package com.ibm.cc.ui.misc;

import com.ibm.cc.i18n.Messages;
import com.ibm.saas.core.Context;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class FileSizeFormat extends Format
{
    private Format _format = Context.currentContext().getIntegerFormat();

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
    {
        if (obj != null)
        {
            long fileSize = ((Number)obj).longValue();
            
            if (fileSize >= 0)
            {
                if(fileSize == 0)
                {
                    toAppendTo.append(Messages._0_KB.translate());
                }
                else if(fileSize < 1024)
                {
                    toAppendTo.append(Messages._1_KB.translate());
                }
                else
                {
                    toAppendTo.append(_format.format(Long.valueOf(fileSize/1024)) + " " + Messages.KB.translate());
                }
            }
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos)
    {
        throw new UnsupportedOperationException();
    }
}
