package com.ibm.cc.util;

import com.ibm.cc.model.generated.Event;
import com.ibm.tenx.app.ui.table.EntityTable;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.ConstrainedValue;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.SimpleType;
import com.ibm.tenx.ui.table.TableColumn;

/**
 * Create search Expression on EntityTables.
 */
public class SearchExpressionUtil
{
    /**
     * Determines which columns on a table are capable of search and appends an expression to search them matching a given search
     * string.
     * @param searchText
     *            The search string.
     * @param table
     *            The table.
     * @return the expression for searching.
     */
    public static Expression createSearchExpressionDelegate(String searchText, EntityTable table)
    {
        // Stays null when no column yields a searchable attribute, so callers must handle a null
        // result, meaning no search criteria.
        Expression expr = null;

        for (TableColumn column : table.getColumns())
        {
            Attribute attribute = null;
            try
            {
                // A column whose name is not an attribute of the entity may throw here; the
                // failure is swallowed and the column is treated as missing.
                attribute = table.getEntityDefinition().getAttribute(column.getName());
            }
            catch (Exception e)
            {
            }

            // skip if the attribute doesn't exist
            if (attribute == null)
            {
                continue;
            }

            // skip booleans, dates, and non-searchable attributes
            if (attribute.isBoolean() || attribute.isDate() || attribute == Event.DATE_TIME || attribute == Event.FILE_SIZE || attribute == com.ibm.cc.model.generated.Process.DURATION || !attribute.isSearchable())
            {
                // These attributes are skipped even when marked searchable, because free text
                // cannot be matched against them meaningfully.
                continue;
            }

            Attribute searchAttribute = null;
            // Defaults to the raw text; replaced by a constrained code or a converted value when
            // one applies.
            Object searchValue = searchText;

            // check if it is a constrained attribute

            if (attribute.isConstrained())
            {
                for (ConstrainedValue cv : attribute.getConstrainedValues())
                {
                    // Match is exact and case-sensitive against the display text, so "open" will
                    // not find a display value of "Open".
                    if (cv.getDisplay().equals(searchText))
                    {
                        searchAttribute = attribute;
                        // The stored code, not the display text, is what the database column
                        // holds.
                        searchValue = cv.getCode();
                        break;
                    }
                }
            }

            // check string (including those with no enums)

            if (searchAttribute == null)
            {
                // Numeric columns are matched with LIKE on their text form, so "12" also finds 120
                // or 312.
                if (attribute.getType() == SimpleType.STRING || attribute.getType() == SimpleType.LONG || attribute.getType() == SimpleType.INTEGER)
                {
                    searchAttribute = attribute;
                }
                // check for a string key

                else if (attribute.getType() instanceof EntityDefinition)
                {
                    EntityDefinition entityDefnType = (EntityDefinition)attribute.getType();
                    Attribute idAttribute = entityDefnType.getIdentifyingAttribute();

                    if (idAttribute != null && idAttribute.getType() == SimpleType.STRING)
                    {
                        // A reference to another entity is searched through that entity's string
                        // identifier, for example a path from the attribute to its id.
                        searchAttribute = attribute.append(idAttribute);
                    }
                }
                else
                {
                    try
                    {
                        // only searchable if the text converts to the attribute's type
                        Object value = attribute.getType().toValue(searchText);
                        // Only reached when conversion succeeds; text that does not parse for this
                        // type simply excludes the column.
                        searchAttribute = attribute;
                        searchValue = value;
                    }
                    catch (Throwable t)
                    {
                    }
                }
            }

            // build the expression

            if (searchAttribute != null)
            {
                Expression subExpr = null;

                // Tests the type of the appended search attribute for strings but the original
                // attribute for numbers, so a reference path ends up using LIKE only via its
                // string id.
                if (searchAttribute.getType() == SimpleType.STRING || attribute.getType() == SimpleType.LONG || attribute.getType() == SimpleType.INTEGER)
                {
                    subExpr = searchAttribute.isLike(com.ibm.saas.core.util.StringUtil.toString(searchValue));
                }
                else
                {
                    subExpr = searchAttribute.isEqualTo(searchValue);
                }

                // Columns are combined with OR, so a row matches if any searchable column matches.
                expr = Expression.or(expr, subExpr);
            }
        }

        return expr;
    }
}
