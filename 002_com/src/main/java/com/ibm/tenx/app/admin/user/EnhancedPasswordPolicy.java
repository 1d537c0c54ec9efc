package com.ibm.tenx.app.admin.user;

import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.app.admin.user.model.PasswordHistory;
import com.ibm.tenx.core.xml.XMLDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adds regex pattern rules, plus expiry and try-limit settings that are stored and listed here but
 * not enforced by validate.
 */
public class EnhancedPasswordPolicy extends DefaultPasswordPolicy
{
    /**
     * Zero or less means every matching pattern must be found; a positive value is the minimum
     * number that must be found.
     */
    private int _requiredMatches = 0;
    private int _expireDays = 0;
    private int _expireTempDays = 0;
    private int _maxTries = 0;
    private boolean _showPolicy = true;
    private boolean _showForgetLink = true;

    /**
     * The pattern lists are compiled once when set and reused on each validation; a setter
     * replaces the whole list.
     */
    private List<Pattern> _matchingPatterns = new ArrayList<Pattern>();
    private List<Pattern> _nonMatchingPatterns = new ArrayList<Pattern>();

    /**
     * Forget password link on login page.
     * 
     * @return Whether to show link.
     */
    public boolean isShowForgetLink()
    {
        return _showForgetLink;
    }

    /**
     * Allow user to select show/hiding forget password link at login.
     * 
     * @param show
     *            whether to show link.
     */
    public void setShowForgetLink(boolean show)
    {
        _showForgetLink = show;
    }

    public boolean isShowPolicy()
    {
        return _showPolicy;
    }

    /**
     * Allow user to select show/hiding password policy.
     * 
     * @param show
     *            whether to show policy.
     */
    public void setShowPolicy(boolean show)
    {
        _showPolicy = show;
    }

    public int getRequiredMatches()
    {
        return _requiredMatches;
    }

    public int getExpireDays()
    {
        return _expireDays;
    }

    public void setExpireDays(int days)
    {
        this._expireDays = days;
    }

    public int getExpireTempDays()
    {
        return _expireTempDays;
    }

    public void setExpireTempDays(int days)
    {
        this._expireTempDays = days;
    }

    public int getMaxTries()
    {
        return _maxTries;
    }

    public void setMaxTries(int num)
    {
        this._maxTries = num;
    }

    /**
     * Convert XML doc to list of strings each representing a password pattern.
     * 
     * @param doc
     * @return
     */
    public static List<String> toPatternsList(XMLDocument doc)
    {
        // Only direct children named "pattern" are read; other elements and nested content are
        // ignored.
        ArrayList<String> patterns = new ArrayList<String>();
        Element root = doc.getRoot();
        List<Element> children = root.getChildren();
        if (children != null)
        {
            for (Element elt : children)
            {
                if ("pattern".equals(elt.getName()))
                {
                    patterns.add(elt.getText());
                }
            }
        }
        return patterns;
    }

    /**
     * Generate XML representation of given password patterns.
     * 
     * @param patterns
     * @return a "patterns" element with one "pattern" child per pattern
     */
    public static Element toPatternsXML(Collection<String> patterns)
    {
        Element root = new Element("patterns");
        if (patterns != null)
        {
            for (String p : patterns)
            {
                root.addChild("pattern", p);
            }
        }
        return root;
    }

    public void setRequiredMatches(int requiredMatches)
    {
        _requiredMatches = requiredMatches;
    }

    /**
     * Sets the patterns that must match a password, read from XML. Invalid
     * or empty XML clears the patterns.
     * 
     * @param patternXML
     *            - The patterns to match, as XML
     */
    public void setMatchingPatterns(String patternXML)
    {
        // Null, empty or malformed XML all leave no matching patterns, so the rule silently stops
        // applying instead of raising an error.
        if (patternXML != null && !patternXML.isEmpty())
        {
            try
            {
                // A pattern that is not a valid regex makes Pattern.compile throw
                // PatternSyntaxException, which is not caught here.
                setMatchingPatterns(toPatternsList(new XMLDocument(patternXML)));
            }
            catch (InvalidXMLException e)
            {
                setMatchingPatterns(new ArrayList<String>());
            }
        }
        else
        {

            setMatchingPatterns(new ArrayList<String>());
        }
    }

    /**
     * Sets a collection of patterns that must not match a password. A match on
     * one of the patterns will result in an invalid password.
     * 
     * @param patternXML
     *            - The patterns, as XML
     */
    public void setNonMatchingPatterns(String patternXML)
    {
        if (patternXML != null && !patternXML.isEmpty())
        {
            try
            {
                setNonMatchingPatterns(toPatternsList(new XMLDocument(patternXML)));
            }
            catch (InvalidXMLException e)
            {
                setNonMatchingPatterns(new ArrayList<String>());
            }
        }
        else
        {
            setNonMatchingPatterns(new ArrayList<String>());
        }
    }

    /**
     * Sets a collection of patterns that must match a password.
     * 
     * @param list
     *            - The patterns to match
     */
    public void setMatchingPatterns(List<String> list)
    {
        // Clears first, so a list that fails to compile partway leaves only the patterns before
        // the bad one in place.
        _matchingPatterns.clear();
        if (list != null)
        {
            for (String regex : list)
            {
                // Null and empty entries are skipped, because an empty regex would match every
                // password.
                if (null != regex && regex.length() > 0)
                {
                    _matchingPatterns.add(Pattern.compile(regex));
                }
            }
        }
    }

    /**
     * Sets a collection of patterns that must not match a password. If a match
     * occurs on one of the patterns it is an invalid password.
     * 
     * @param list
     *            - The patterns
     */
    public void setNonMatchingPatterns(List<String> list)
    {
        _nonMatchingPatterns.clear();
        if (list != null)
        {
            for (String regex : list)
            {
                if (null != regex && regex.length() > 0)
                {
                    _nonMatchingPatterns.add(Pattern.compile(regex));
                }
            }
        }
    }

    @Override
    public void validate(String newClearTextPassword, String username, Collection<PasswordHistory> previousPasswords)
            throws ValidationException
    {
        // Base rules run first, so a pattern message appears only once length, reuse and
        // character-class checks have passed.
        super.validate(newClearTextPassword, username, previousPasswords);
        validateMatchingPatterns(newClearTextPassword);
        validateNonMatchingPatterns(newClearTextPassword);
    }

    /**
     * Validates the clearTextPassword against a set of matching patterns. I.e
     * the password should contain at least N of the set patterns. If
     * requiredMatches is 0 (or less) then ALL patterns must match. If
     * requiredMatches is 1 (or greater) then at least this many of the patterns
     * must match. If all requirements are met the password is valid. The
     * pattern matching is case sensitive.
     * 
     * @param password
     *            - the password to validate
     * @throws ValidationException
     *             - if password fails to meet the criteria
     */
    private void validateMatchingPatterns(String password)
            throws ValidationException
    {
        int matchedPatternCount = 0;
        String failedPatterns = "";
        boolean first = true;
        for (Pattern pattern : _matchingPatterns)
        {
            Matcher matcher = pattern.matcher(password);
            // find() looks for the pattern anywhere in the password; anchors are needed to require
            // a whole-string match.
            if (matcher.find())
            {
                matchedPatternCount++;
            }
            else
            {
                if (first)
                {
                    failedPatterns += pattern.pattern();
                    first = false;
                }
                else
                {
                    failedPatterns += (", " + pattern.pattern());
                }
            }
        }

        // Example: with 3 patterns and required matches 2, one failure passes; with required
        // matches 0, any failure rejects. A positive count above the number of patterns can never
        // be met. With no patterns, zero is never less than zero, so the check passes.
        if ((_requiredMatches > 0 && matchedPatternCount < _requiredMatches)
                || (_requiredMatches <= 0 && matchedPatternCount < _matchingPatterns.size()))
        {
            // The message lists every pattern that failed to match, including failures still
            // within the allowed count.
            throw new ValidationException(new EnglishMessage(
                    "Password does not meet the Password Policy: {0}. Failed Matching Patterns: {1}")
                    .args("Patterns that must match", failedPatterns));
        }
    }

    /**
     * Validates the clearTextPassword against a set of non-matching patterns.
     * I.e the password should contain none of the set patterns. Even if only 1
     * of the patterns matches, an exception will be thrown. The pattern
     * matching is case sensitive
     * 
     * @param password
     *            - the password to validate
     * @throws ValidationException
     *             - if password fails to meet the criteria
     */
    private void validateNonMatchingPatterns(String password)
            throws ValidationException
    {
        int matchedPatternCount = 0;
        String failedPatterns = "";
        boolean first = true;

        if (null == _nonMatchingPatterns || _nonMatchingPatterns.isEmpty())
        {
            return;
        }

        for (Pattern pattern : _nonMatchingPatterns)
        {
            Matcher matcher = pattern.matcher(password);

            // Each matching pattern is collected before throwing, so the message names all the
            // offending patterns, not just the first.
            if (matcher.find())
            {
                matchedPatternCount++;
                if (first)
                {
                    failedPatterns += pattern.pattern();
                    first = false;
                }
                else
                {
                    failedPatterns += (", " + pattern.pattern());
                }
            }
        }

        if (matchedPatternCount > 0)
        {
            throw new ValidationException(new EnglishMessage(
                    "Password does not meet the Password Policy : {0}. Failed Non-Matching Patterns : {1}")
                    .args("Patterns that must not match", failedPatterns));
        }
    }

    @Override
    public String getPasswordRules()
    {
        String cr = "\r\n";
        String rules = super.getPasswordRules();

        StringBuffer sb = new StringBuffer(rules);

        // The values and defs arrays are matched by index and must change together.
        int[] values = new int[] { _expireDays, _expireTempDays, _maxTries, _requiredMatches };
        PropertyDefinition<?>[] defs = new PropertyDefinition<?>[] { PropertyDefinition.PASSWORD_EXPIRE_DAYS,
                PropertyDefinition.PASSWORD_TEMP_EXPIRE_DAYS, PropertyDefinition.PASSWORD_MAX_TRIES,
                PropertyDefinition.PASSWORD_PATTERN_MATCH_REQUIRED };
        // Continues the base numbering. Example: base rules ending "3. ...\r\n" split into 3
        // lines, so numbering resumes at 4. This only works if no translated label contains a line
        // break.
        int number = (rules.isEmpty()) ? 1 : rules.split("\\r?\\n").length + 1;
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] > 0)
            {
                sb.append(number + ". " + defs[i].getLabel().translate() + ": " + values[i]);
                sb.append(cr);
                number++;
            }
        }
        if (_matchingPatterns != null && !_matchingPatterns.isEmpty())
        {
            // comma-separated list of the patterns
            StringBuffer patternStr = toPatternString(_matchingPatterns);
            sb.append(number + ". " + PropertyDefinition.PASSWORD_PATTERN_MATCH.getLabel().translate() + ": "
                    + patternStr.toString());
            sb.append(cr);
            number++;
        }
        if (_nonMatchingPatterns != null && !_nonMatchingPatterns.isEmpty())
        {
            StringBuffer patternStr = toPatternString(_nonMatchingPatterns);
            sb.append(number + ". " + PropertyDefinition.PASSWORD_PATTERN_NON_MATCH.getLabel().translate() + ": "
                    + patternStr.toString());
            sb.append(cr);
            number++;
        }
        return sb.toString();
    }

    /**
     * Join the patterns into a comma-separated string.
     * 
     * @param patterns
     * @return
     */
    private StringBuffer toPatternString(List<Pattern> patterns)
    {
        StringBuffer patternStr = new StringBuffer();
        boolean first = true;
        for (Pattern p : patterns)
        {
            if (first)
            {
                first = false;
            }
            else
            {
                patternStr.append(", ");
            }
            // Pattern.toString returns the source regex, so users see the raw expression text.
            patternStr.append(p.toString());
        }
        return patternStr;
    }
}
