/*
 * Reads the "ExceptionMessagesNWC" bundle once into a key-sorted list of ExceptionMessage, held by
 * a lazily created single instance that the suggest box and searches read. Searches filter that
 * list, while findByKey goes back to the bundle, so it can also return keys that the list left
 * out.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.tenx.db.NoSuchObjectException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

public class MessageData
{
  private static final String MESSAGE_BUNDLE_NAME = "ExceptionMessagesNWC"; //$NON-NLS-1$
  private ResourceBundle messageBundle;
  private List<ExceptionMessage> messages;
  private static MessageData instance;

  public static MessageData getInstance()
  {
    if (instance==null) {
      synchronized (MessageData.class) {
        if (instance==null) {
          instance = new MessageData();
        }
      }
    }
    return instance;
    
  }

  
  private MessageData() {
    messages = new ArrayList<ExceptionMessage>();
    messageBundle = ResourceBundle.getBundle(MESSAGE_BUNDLE_NAME);
    loadMessages();
  }
  public List<ExceptionMessage> getMessages() {
    return messages;
  }

  public List<ExceptionMessage> searchByName(String key)
  {
    // A blank query returns a copy of all messages.
    if (key==null || key.trim().length() == 0) {
      return new ArrayList<ExceptionMessage>(messages);
    }
    List<ExceptionMessage> res = new ArrayList<ExceptionMessage>();
    List<String> keys = new ArrayList<String>();
    // Splits on single spaces, so "disk  full" yields an empty token, which is dropped; every
    // remaining token must match.
    for (String element : key.split("[ ]")) {
      if (element.trim().length()>0) {
        keys.add(element.toLowerCase());
      }
    }
    for (ExceptionMessage msg : messages) {
      if (msg.matches(keys)) {
        res.add(msg);
      }
    }
    return res;
  }
  

  public ExceptionMessage findByKey(String key) throws NoSuchObjectException
  {
    try {
      String desc = messageBundle.getString(key);
      return new ExceptionMessage(key, desc);
    } catch (Exception e) {
      throw new NoSuchObjectException(ExceptionMessage.class, key);
    }
  }

  private void loadMessages() {
    Enumeration<String> keys = messageBundle.getKeys();
    
    if (keys != null) {
      while(keys.hasMoreElements()) {
        String key = keys.nextElement();
        // Category and server type entries, blank descriptions, and entries whose text equals
        // their key are kept out of the list.
        if (key != null && !key.contains(".CATEGORY") && !key.contains(".SERVERTYPE")) {
          String desc = messageBundle.getString(key);
          if (desc != null && desc.trim().length() > 0 && !key.equals(desc.trim())) {
            ExceptionMessage msg = new ExceptionMessage(key, desc);
            messages.add(msg);  
          }
        } 
      }
      
      }
    
    Collections.sort(messages);
  }
  
 
  

}
