package com.ibm.cc.ui.taglabel;

import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.generated.FileTransfer;
import com.ibm.saas.core.i18n.EnglishMessage;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.AttributeChain;

/**
 * This is a factory class that manages the users custom tag labels.
 */
public class TagLabel {
  /**
   * The types of tag labels that can exist.
   */
  public enum Type {
    FILE_TRANSFER,
    MIXED,
    PROCESS,
    QUEUED_PROCESS,
    ALERT
  }

  /**
   * Returns the text key of the configured label that should be used for the tag.
   */
  public static String getKey(
    Type type,
    NodeType serverType,
    int tagNum) {
    // MIXED has no key of its own because its label is built from the transfer and process labels,
    // so asking for one is a caller error.
    if (type == null || type == Type.MIXED) {
      throw new IllegalArgumentException(
        "Label keys are only for process or transfers!");
    }
    StringBuffer key = new StringBuffer();
    key.append("tag.");
    key.append(type.name());
    key.append('.');
    // A null server type selects the wildcard default, e.g. FILE_TRANSFER, tag 3 gives
    // "tag.FILE_TRANSFER.*.3.label".
    if (serverType == null) {
      key.append('*');
    } else {
      key.append(serverType.getIdentity());
    }
    key.append('.');
    key.append(tagNum);
    key.append(".label");
    return key.toString();
  }

  /**
   * Returns the label that should be used to represent the attribute to the user.
   */
  public static String getText(
    Type type,
    NodeType serverType,
    Attribute attribute,
    boolean returnFullyQualified) {
    // First get the number of this tag, or determine if it is not a tag
    int tagNum = -1;
    String text = null;
    String name = attribute.getName();
    // Digits after the prefix must parse as an int, so a name like "tagX" throws
    // NumberFormatException rather than falling back to the column label.
    if (name.startsWith("tag")) {
      tagNum = Integer.parseInt(name.substring(3));
    } else if (name.startsWith("process.tag")) {
      // A "process.tag" attribute always uses process labels, whatever type the caller passed.
      type = Type.PROCESS;
      tagNum = Integer.parseInt(name.substring(11));
    }

    // If it is a tag, then get its text. Combine them if mixed data or they differ
    if (tagNum != -1) {
      switch (type) {
        case FILE_TRANSFER:
        case PROCESS:
        case QUEUED_PROCESS:
        case ALERT:
          text = getText(
            type,
            serverType,
            tagNum);
          break;
        default:
          String ftText = getText(
            Type.FILE_TRANSFER,
            serverType,
            tagNum);
          String pText = getText(
            Type.PROCESS,
            serverType,
            tagNum);
          // Mixed data shows one label when both agree, otherwise "transfer/process".
          if (ftText.equals(pText)) {
            text = ftText;
          } else {
            text = ftText + "/" + pText;
          }
          break;
      }
    }

    // Qualify process tags if asked; if it is not a tag, use the metadata for the label
    if (text != null && returnFullyQualified && name.startsWith("process.")) {
      text = FileTransfer.PROCESS.getColumnLabel() + "." + text;
    } else if (text == null) {
      if (returnFullyQualified && attribute instanceof AttributeChain) {
        text = ((AttributeChain) attribute).getFullLabel();
      } else {
        text = attribute.getColumnLabel();
      }
    }
    return text;
  }

  /**
   * Returns the label that should be used to represent the tag of the given type.
   */
  public static String getText(
    Type type,
    NodeType serverType,
    int tagNum) {
    String text = null;
    if (type == null || type == Type.MIXED) {
      StringBuffer sb = new StringBuffer();
      String text1 = getText(
        Type.FILE_TRANSFER,
        serverType,
        tagNum);
      String text2 = getText(
        Type.PROCESS,
        serverType,
        tagNum);
      // If either side has no configured label, lead with the generic "Tag n" and add any
      // configured one in parentheses, e.g. "Tag 2 (Priority)".
      if (text1.equals("Tag " + tagNum) || text2.equals("Tag " + tagNum)) {
        sb.append("Tag " + tagNum);
				if (!text1.equals("Tag " + tagNum)) sb.append(" (" + text1 + ")");
				if (!text2.equals("Tag " + tagNum)) sb.append(" (" + text2 + ")");
			}	else	if (text1.equals(text2)) {
        sb.append(text1);
      }	else {
				sb.append(text1);
				sb.append('/');
				sb.append(text2);
			}
			text = sb.toString();
		}	else {
			String key = getKey(type, serverType, tagNum);
			text = new EnglishMessage(key, null).translate();
			// A translation that comes back as the key itself means no text is configured for it.
			if (text == null || text.equalsIgnoreCase(key)) {
        // A server-specific label falls back to the wildcard label, then to "Tag n".
        if (serverType != null) {
          // Try the default text
          key = getKey(type, null, tagNum);
          text = new EnglishMessage(key, null).translate();
        }
				if (text == null || text.equalsIgnoreCase(key)) {
					text = "Tag " + tagNum;
				}
			}
		}
		return text;
	}
}
