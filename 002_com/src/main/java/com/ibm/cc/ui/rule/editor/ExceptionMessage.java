/*
 * A message key paired with its description, used as a suggestion: the text box shows the key, the
 * popup shows the description, and ordering is by key.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.tenx.ui.SuggestBox;

import java.util.List;

public class ExceptionMessage implements Comparable<ExceptionMessage>,SuggestBox.Suggestion
{
  String key;
  String desc;
  public ExceptionMessage(String key, String desc) {
    this.key=key;
    this.desc=desc;
  }
  @Override
  public String getKey()
  {
    return key;
  }
  public String getDescription()
  {
    // Falls back to the key when the description is null or empty.
    return desc==null||desc.length()==0?key:""+desc;
  }
  @Override
  public String toString()
  {
    return getKey();
  }
  @Override
  public int compareTo(ExceptionMessage o)
  {
    return key.compareTo(o.getKey());
  }
  @Override
  public String getPopupPanelText()
  {
    return getDescription();
  }
  public String getTextBoxText()
  {
    return getKey();
  }
  /**
   * Every term must occur in the lower-cased key or description; for ["disk","full"], "Disk is
   * full" matches but "Disk error" does not, and an empty list matches all.
   */
  public boolean matches(List<String> keys)
  {
    String keyLc = null;
    String descLc=null;
    if (getKey()!=null) {
      keyLc = getKey().toLowerCase();
    }
    if (getDescription()!=null) {
      descLc = getDescription().toLowerCase();
    }
    for (String key : keys) {
      key = key.toLowerCase();
      boolean found = keyLc!=null && keyLc.contains(key) || descLc!=null&&descLc.contains(key);
      if (!found) {
        return false;
      }
    }
    return true;
  }
}
