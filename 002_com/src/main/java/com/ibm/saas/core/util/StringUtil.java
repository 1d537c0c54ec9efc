package com.ibm.saas.core.util;

import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.saas.core.i18n.Message;
import com.ibm.saas.core.json.JSONArray;
import com.ibm.saas.core.json.JSONObject;
import com.ibm.saas.log.Localized;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * String helpers of the core: normalising values to strings, escaping for HTML, XML and JSON,
 * splitting, replacing and building labels and identifiers.
 */
public class StringUtil {

  private StringUtil() {
  }

  /**
   * Trimmed string form of the value (a message is translated); null, empty and blank values give
   * null.
   */
  public static String toString(Object value) {
    // Trims and turns blank into null: " a " gives "a" and "  " gives null.
    return toString(value, true, true, false, false);
  }

  /**
   * String form of the value; a message ({@link Localized}) gives its translation.
   *
   * @param trim        trim leading and trailing white space
   * @param emptyToNull an empty result becomes null
   * @param nullToEmpty a null value (or result) becomes ""
   */
  public static String toString(Object value, boolean trim, boolean emptyToNull, boolean nullToEmpty) {
    return toString(value, trim, emptyToNull, nullToEmpty, false);
  }

  /**
   * As {@link #toString(Object, boolean, boolean, boolean)}; lowerCase also lower-cases the result.
   */
  public static String toString(Object value, boolean trim, boolean emptyToNull, boolean nullToEmpty, boolean lowerCase) {
    String s;
    // A message is translated before it is trimmed and lower-cased.
    if (value instanceof Localized) {
      s = ((Localized)value).translate();
    } else {
      s = (value == null) ? null : value.toString();
    }
    if (s != null) {
      if (trim) {
        s = s.trim();
      }
      if (lowerCase) {
        s = s.toLowerCase();
      }
      // Checked after trimming, so a blank value counts as empty.
      if (emptyToNull && s.length() == 0) {
        s = null;
      }
    }
    // Runs after emptyToNull, so with both set a blank value gives "".
    if (s == null && nullToEmpty) {
      s = "";
    }
    return s;
  }

  /**
   * Splits at the separator; parts are trimmed and empty parts dropped. Null gives an empty list.
   */
  public static List<String> toList(String s, char separator) {
    List<String> list = new ArrayList<String>();
    if (s == null) {
      return list;
    }
    int start = 0;
    int length = s.length();
    // The extra step at i == length flushes the last part: "a,,b, " gives [a, b].
    for (int i = 0; i <= length; i++) {
      if (i == length || s.charAt(i) == separator) {
        String part = s.substring(start, i).trim();
        if (part.length() > 0) {
          list.add(part);
        }
        start = i + 1;
      }
    }
    return list;
  }

  /**
   * Replaces every occurrence of find (literally); a null string stays null.
   */
  public static String replace(String s, String find, String with) {
    return replace(s, find, with, false);
  }

  public static String replace(String s, String find, String with, boolean ignoreCase) {
    // An empty find would match at every index, so the string is returned unchanged.
    if (s == null || find == null || find.length() == 0) {
      return s;
    }
    if (with == null) {
      with = "";
    }
    // The search runs on lower-cased copies but text is copied from s, so the indexes of both must
    // line up.
    String searchIn = ignoreCase ? s.toLowerCase(Locale.ROOT) : s;
    String searchFor = ignoreCase ? find.toLowerCase(Locale.ROOT) : find;
    if (searchIn.length() != s.length()) {
      // lower-casing changed the length: fall back to a case-sensitive search
      searchIn = s;
      searchFor = find;
    }
    StringBuilder sb = new StringBuilder();
    int from = 0;
    int idx;
    while ((idx = searchIn.indexOf(searchFor, from)) >= 0) {
      sb.append(s, from, idx);
      sb.append(with);
      // The search resumes after the match and never rescans inserted text. Replacing "aa" with
      // "a" in "aaa" gives "aa".
      from = idx + find.length();
    }
    sb.append(s.substring(from));
    return sb.toString();
  }

  /**
   * Cuts the string to at most maxLength characters; with ellipsis the cut string ends in "...".
   */
  public static String truncate(String s, int maxLength, boolean ellipsis) {
    if (s == null || s.length() <= maxLength) {
      return s;
    }
    // "abcdefgh" cut to 6 gives "abc...". With a maxLength of 3 or less, the cut has no ellipsis.
    if (ellipsis && maxLength > 3) {
      return s.substring(0, maxLength - 3) + "...";
    }
    return s.substring(0, maxLength);
  }

  public static String removeTrailingSlash(String s) {
    // Removes one slash only: "a//" gives "a/".
    if (s != null && s.endsWith("/")) {
      return s.substring(0, s.length() - 1);
    }
    return s;
  }

  /**
   * Label from a code: "IN_PROGRESS" gives "In Progress", "startRequested" gives "Start Requested".
   * The label is a message keyed by its English text (so a bundle may translate it); it translates
   * to, and prints as, that text.
   */
  public static Message createLabel(String code) {
    String label = toLabel(code);
    // Only a null code gives null; "" gives an empty label.
    return (label == null) ? null : new EnglishMessage(label, label);
  }

  private static String toLabel(String code) {
    if (code == null) {
      return null;
    }
    List<String> words = new ArrayList<String>();
    // A code in one case only is split at '_', '-' and white space, and each word is lower-cased
    // after its first letter. A mixed-case code also splits at case changes and keeps its case.
    boolean mixedCase = !code.equals(code.toUpperCase()) && !code.equals(code.toLowerCase());
    StringBuilder word = new StringBuilder();
    for (int i = 0; i < code.length(); i++) {
      char c = code.charAt(i);
      if (c == '_' || c == '-' || Character.isWhitespace(c)) {
        if (word.length() > 0) {
          words.add(word.toString());
          word.setLength(0);
        }
        continue;
      }
      // Splits before an upper-case letter that follows a lower-case one, or that begins a word
      // after an acronym: "XMLFile" gives "XML File".
      if (mixedCase && Character.isUpperCase(c) && word.length() > 0
          && (Character.isLowerCase(word.charAt(word.length() - 1))
              || (i + 1 < code.length() && Character.isLowerCase(code.charAt(i + 1))))) {
        words.add(word.toString());
        word.setLength(0);
      }
      word.append(c);
    }
    if (word.length() > 0) {
      words.add(word.toString());
    }
    StringBuilder label = new StringBuilder();
    for (String w : words) {
      if (label.length() > 0) {
        label.append(' ');
      }
      if (mixedCase) {
        label.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
      } else {
        label.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1).toLowerCase());
      }
    }
    return label.toString();
  }

  /**
   * Identifier usable inside a message key: letters and digits are kept, every other character
   * becomes '_'.
   */
  public static String createMessageIdentifier(String name) {
    if (name == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(name.length());
    for (int i = 0; i < name.length(); i++) {
      char c = name.charAt(i);
      // Any Unicode letter or digit is kept: "Due date-2" gives "Due_date_2".
      sb.append(Character.isLetterOrDigit(c) ? c : '_');
    }
    return sb.toString();
  }

  /**
   * Java identifier from a string: characters that cannot appear in an identifier are dropped, a
   * leading character that cannot start one is preceded by '_'. With capitalize the first letter is
   * upper case, otherwise it is lower case.
   */
  public static String createJavaIdentifier(String s, boolean capitalize) {
    StringBuilder sb = new StringBuilder();
    if (s != null) {
      for (int i = 0; i < s.length(); i++) {
        char c = s.charAt(i);
        if (Character.isJavaIdentifierPart(c)) {
          sb.append(c);
        }
      }
    }
    // An empty result, or one starting with a digit, gets a leading '_': "3d" gives "_3d" and ""
    // gives "_".
    if (sb.length() == 0 || !Character.isJavaIdentifierStart(sb.charAt(0))) {
      sb.insert(0, '_');
    }
    char first = sb.charAt(0);
    // Only the first character changes, so after a prepended '_' the capitalize flag has no
    // effect.
    sb.setCharAt(0, capitalize ? Character.toUpperCase(first) : Character.toLowerCase(first));
    return sb.toString();
  }

  /**
   * English plural of a noun.
   */
  public static String getPlural(String noun) {
    if (noun == null || noun.length() == 0) {
      return noun;
    }
    String lower = noun.toLowerCase(Locale.ENGLISH);
    // All-caps nouns of two or more letters get an upper-case suffix: "BOX" gives "BOXES", but "A"
    // gives "As".
    boolean upper = noun.equals(noun.toUpperCase(Locale.ENGLISH)) && noun.length() > 1;
    String suffix;
    String stem = noun;
    // A consonant plus y becomes ies: "Policy" gives "Policies", while "Day" gives "Days".
    if (lower.endsWith("y") && lower.length() > 1 && "aeiou".indexOf(lower.charAt(lower.length() - 2)) < 0) {
      stem = noun.substring(0, noun.length() - 1);
      suffix = "ies";
    } else if (lower.endsWith("s") || lower.endsWith("x") || lower.endsWith("z") || lower.endsWith("ch") || lower.endsWith("sh")) {
      // These endings take es: "Box" gives "Boxes" and "Match" gives "Matches".
      suffix = "es";
    } else {
      suffix = "s";
    }
    return stem + (upper ? suffix.toUpperCase(Locale.ENGLISH) : suffix);
  }

  public static String escapeForHTML(String s) {
    // HTML writes the apostrophe as &#39;; every "&apos;" of the escaped text stands for one, as
    // each & of s has become &amp;
    String xml = escapeForXML(s);
    return (xml == null) ? null : xml.replace("&apos;", "&#39;");
  }

  public static String escapeForXML(String s) {
    return XMLUtil.replaceEntityChars(s);
  }

  /**
   * Removes markup from a value: tags are dropped, then the characters that could start markup.
   */
  public static String scrubHTML(String s) {
    if (s == null) {
      return null;
    }
    // Only a '<' with a later '>' counts as a tag, and leftover markup characters are removed
    // next: "a<b>c</b> & d" gives "ac  d".
    String noTags = s.replaceAll("<[^>]*>", "");
    StringBuilder sb = new StringBuilder(noTags.length());
    for (int i = 0; i < noTags.length(); i++) {
      char c = noTags.charAt(i);
      if ("<>\"'&".indexOf(c) < 0) {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * String form of a value for an XML attribute (not yet escaped): dates in ISO 8601.
   */
  public static String forXML(Object value) {
    if (value == null) {
      return null;
    }
    if (value instanceof Date) {
      return DateUtil.toISO8601((Date)value);
    }
    return value.toString();
  }

  /**
   * Indented form, with escapeHTML off.
   */
  public static String forJSON(Object value, int indent) {
    return forJSON(value, indent, false);
  }

  /**
   * JSON text of a value. A negative indent gives the compact form. Strings, dates and other
   * objects are quoted and escaped; with escapeHTML the characters &lt; &gt; &amp; ' are written
   * as unicode escapes.
   */
  public static String forJSON(Object value, int indent, boolean escapeHTML) {
    if (value == null) {
      return "null";
    }
    if (value instanceof JSONArray) {
      JSONArray array = (JSONArray)value;
      // A negative indent gives the compact form for arrays and objects.
      return indent < 0 ? array.toCompactString(escapeHTML) : array.toString(indent, escapeHTML);
    }
    if (value instanceof JSONObject) {
      JSONObject object = (JSONObject)value;
      return indent < 0 ? object.toCompactString(escapeHTML) : object.toString(indent, escapeHTML);
    }
    if (value instanceof Number || value instanceof Boolean) {
      return value.toString();
    }
    if (value instanceof Date) {
      return quoteForJSON(DateUtil.toISO8601((Date)value), escapeHTML);
    }
    if (value instanceof Map) {
      StringBuilder sb = new StringBuilder("{");
      boolean first = true;
      for (Map.Entry<?,?> entry : ((Map<?,?>)value).entrySet()) {
        if (!first) {
          sb.append(",");
        }
        first = false;
        // Keys are quoted from String.valueOf, so a null key becomes "null".
        sb.append(quoteForJSON(String.valueOf(entry.getKey()), escapeHTML));
        sb.append(":");
        // Nested values and elements are always written compact, whatever indent is given.
        sb.append(forJSON(entry.getValue(), -1, escapeHTML));
      }
      return sb.append("}").toString();
    }
    if (value instanceof Collection || value instanceof Object[]) {
      Collection<?> elements = (value instanceof Collection) ? (Collection<?>)value : ArrayUtil.toList((Object[])value);
      StringBuilder sb = new StringBuilder("[");
      boolean first = true;
      for (Object element : elements) {
        if (!first) {
          sb.append(",");
        }
        first = false;
        sb.append(forJSON(element, -1, escapeHTML));
      }
      return sb.append("]").toString();
    }
    return quoteForJSON(value.toString(), escapeHTML);
  }

  private static String quoteForJSON(String s, boolean escapeHTML) {
    StringBuilder sb = new StringBuilder(s.length() + 2);
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '"': sb.append("\\\""); break;
        case '\\': sb.append("\\\\"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        case '\t': sb.append("\\t"); break;
        case '\b': sb.append("\\b"); break;
        case '\f': sb.append("\\f"); break;
        default:
          // Other control characters, and with escapeHTML also < > & ' and =, become unicode
          // escapes with four lower-case hex digits; '<' gives 003c after the escape.
          if (c < 0x20 || (escapeHTML && "<>&'=".indexOf(c) >= 0)) {
            sb.append(String.format("\\u%04x", (int)c));
          } else {
            sb.append(c);
          }
      }
    }
    sb.append('"');
    return sb.toString();
  }

  /**
   * White space for the given nesting level; a negative level gives "".
   */
  public static String getIndent(int indent, int spacesPerLevel) {
    // Level 0, or a non-positive width, also gives "".
    if (indent <= 0 || spacesPerLevel <= 0) {
      return "";
    }
    // Level 2 with 4 spaces per level gives 8 spaces.
    char[] spaces = new char[indent * spacesPerLevel];
    java.util.Arrays.fill(spaces, ' ');
    return new String(spaces);
  }

  public static byte[] getBytes(String s) {
    // Always UTF-8, whatever the platform default charset is.
    return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
  }

  public static String toBase64(String s) {
    // The basic encoder puts no line breaks in the result.
    return s == null ? null : Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
  }

  public static String fromBase64(String s) {
    // The MIME decoder skips line breaks and other characters outside the Base64 alphabet, so
    // wrapped text decodes.
    return s == null ? null : new String(Base64.getMimeDecoder().decode(s.trim()), StandardCharsets.UTF_8);
  }

  /**
   * URL-encoded (UTF-8) string form of a value; null gives "".
   */
  public static String toURLParameter(Object value) {
    if (value == null) {
      return "";
    }
    try {
      // Form encoding turns a space into '+'. UTF-8 is always supported, so the catch does not
      // run.
      return URLEncoder.encode(value.toString(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
