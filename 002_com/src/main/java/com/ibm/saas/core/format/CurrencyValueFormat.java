/*
 * Formats a CurrencyValue with a format for its currency, taken from the current Context for the
 * configured precision and scale and cached per currency in this instance. Any other non-null
 * value is formatted by the default format, which also handles all parsing. Null appends nothing.
 */
package com.ibm.saas.core.format;

import com.ibm.icu.util.Currency;
import com.ibm.saas.core.Context;
import com.ibm.saas.core.util.CurrencyValue;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;
import java.util.HashMap;
import java.util.Map;

public class CurrencyValueFormat extends Format {
    private Format _defaultFormat;
    private int _precision;
    private int _scale;
    /**
     * Filled lazily by format. Once a currency is cached, later calls reuse that format whatever
     * Context is current at the time.
     */
    private Map<Currency, Format> _formatsByCurrency = new HashMap<Currency, Format>();

    public CurrencyValueFormat(Format defaultFormat, int precision, int scale) {
        _defaultFormat = defaultFormat;
        _precision = precision;
        _scale = scale;
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (obj == null) {
            // do nothing
        } else if (obj instanceof CurrencyValue && ((CurrencyValue) obj).getCurrency() != null) {
            CurrencyValue cv = (CurrencyValue) obj;
            Currency currency = cv.getCurrency();
            Format format = _formatsByCurrency.get(currency);
            if (format == null) {
                format = Context.currentContext().getCurrencyFormat(_precision, _scale, currency);
                _formatsByCurrency.put(currency, format);
            }
            return format.format(obj, toAppendTo, pos);
        } else {
            // A CurrencyValue whose currency is null also lands here.
            return _defaultFormat.format(obj, toAppendTo, pos);
        }
        return toAppendTo;
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        return _defaultFormat.parseObject(source, pos);
    }
}
