/*
 * Maps between the mail library's Mail objects and Email database rows, and implements the OpenJPA
 * PersistenceCapable contract for this subclass. A Mail becomes a row through toEntity, which
 * joins address lists with commas via toString, and a row becomes a Mail again through toMail,
 * which splits them via splitString. The select and mark methods look rows up, then either convert
 * them or update their status and call commit. The pc* members and the static block register the
 * class with OpenJPA's PCRegistry; this subclass declares no persistent fields, so every field
 * operation goes to the superclass.
 */
package com.ibm.cc.model;

import com.ibm.cc.util.DateFormatUtil;
import com.ibm.saas.log.LogManager;
import com.ibm.saas.log.Logger;
import com.ibm.saas.mail.Mail;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class Email extends com.ibm.cc.model.generated.Email implements PersistenceCapable {

	
                   /**
                    * Used both to join address lists when storing and to split them when reading,
                    * so stored rows only read back correctly while the two uses share this value.
                    */
                   private  static final String SPLITTER = ",";

	private static final Logger logger = LogManager
			.getLogger(Email.class.getName());

	public Email() {
		super();
	}

	/**
	 * Picks rows whose status code equals the SENT code and converts each one to a Mail.
	 */
	public static List<Mail> selectSentEmails() {
		List<Email> emails = select()
				.where(STATUS.isEqualTo(Status.SENT.getCode())).execute();
		return toMailList(emails);
	}

	/**
	 * Picks every row whose status is not SENT, so both UNSENT and FAILED rows come back here.
	 */
	public static List<Mail> selectUnsentEmails() {
		List<Email> emails = select()
				.where(STATUS.isNotEqualTo(Status.SENT.getCode())).execute();
		return toMailList(emails);
	}

	private static List<Mail> toMailList(List<Email> emails) {
		List<Mail> res = new ArrayList<Mail>();
		for (Email entity : emails) {
			res.add(toMail(entity));
		}
		return res;
	}
    /**
     * Also stores the date as a UTC-formatted string through setDateTime so the two values stay in
     * step; a null date leaves that string unchanged.
     */
    @Override
    public void setCreationDate(Date creationDate){
	    
          super.setCreationDate(creationDate);
          if(creationDate!= null){
	            setDateTime(DateFormatUtil.getUTCFormat().format(creationDate));
	      }
    	}// Method setCreationDate
	/**
	 * Records a failure only when the row exists and the Mail carries a non-empty error; otherwise
	 * nothing is saved and only an error is logged. The retry count is copied from the Mail.
	 */
	public static void markError(Mail mail) {
		Email entity = findByKey(mail.getID());
		if (entity != null && mail.getError() != null
				&& mail.getError().length() > 0) {
			// TODO update error message (current value) if a previous one
			// exists?
			entity.setErrorMessage(mail.getError());
			entity.setStatus(Status.FAILED);
			entity.setRetryCount(mail.getRetryCount());
			entity.commit();
		} else {
			logger.error("Cannot mark mail error for ID " + mail.getID());
		}
	}

	/**
	 * A missing send date falls back to the current time, and the error message is cleared so a
	 * row that failed earlier no longer shows it.
	 */
	public static void markSent(Mail mail) {
		Email entity = findByKey(mail.getID());
		if (entity != null) {
			entity.setSentDate(mail.getDateSent() != null ? mail.getDateSent()
					: new Date());
			entity.setStatus(Status.SENT);
			entity.setErrorMessage(null);
			entity.commit();
		} else {
			logger.error("Cannot mark mail sent for ID " + mail.getID());
		}
	}

	/**
	 * Status is derived from the Mail: no send date gives UNSENT; a send date with a null or empty
	 * error gives SENT; a send date plus an error gives FAILED. The row is only built here, not
	 * saved.
	 */
	protected static Email toEntity(Mail mail) {
		Email entity = newInstance();
		entity.setReplyTo(mail.getReplyTo());
		entity.setFrom(mail.getFrom());
		entity.setTo(toString(mail.getTo()));
		entity.setCc(toString(mail.getCc()));
		entity.setBcc(toString(mail.getBcc()));
		entity.setSubject(mail.getSubject());
		entity.setPlainTextBody(mail.getPlainTextBody());
		entity.setHtmlBody(mail.getHTMLBody());
		entity.setErrorMessage(mail.getError());
		entity.setCreationDate(mail.getDateCreated());
		entity.setRetryCount(mail.getRetryCount());
		if (mail.getDateSent() == null) {
			entity.setStatus(Status.UNSENT);
		} else if (mail.getError() == null || mail.getError().length() == 0) {
			entity.setStatus(Status.SENT);
		} else {
			entity.setStatus(Status.FAILED);
		}
		return entity;
	}

	/**
	 * A null entity gives null. The ID is turned into a string only when present, empty address
	 * entries are skipped, and a null retry count becomes 0.
	 */
	protected static Mail toMail(Email entity) {
		if (entity == null)
			return null;
		Mail mail = new Mail(entity.getFrom(), entity.getSubject());
		if (entity.getId() != null)
			mail.setID(entity.getId().toString());
		mail.setReplyTo(entity.getReplyTo());
		mail.setBody(entity.getHtmlBody(), entity.getPlainTextBody());
		List<String> to = splitString(entity.getTo());
		if (to.size() > 0) {
			for (String user : to) {
				if (user.length() > 0)
					mail.addTo(user);
			}
		}
		mail.setDateCreated(entity.getCreationDate());
		mail.setDateSent(entity.getSentDate());
		mail.setError(entity.getErrorMessage());
		mail.setRetryCount(entity.getRetryCount() != null ? entity
				.getRetryCount() : 0);
		List<String> cc = splitString(entity.getCc());
		if (cc.size() > 0) {
			for (String user : cc) {
				if (user.length() > 0)
					mail.addCc(user);
			}
		}
		List<String> bcc = splitString(entity.getBcc());
		if (bcc.size() > 0) {
			for (String user : bcc) {
				if (user.length() > 0)
					mail.addBcc(user);
			}
		}
		return mail;
	}

	/**
	 * String.split keeps inner empty entries but drops trailing ones, e.g. "a@x,,b@y" gives
	 * ["a@x", "", "b@y"] while "a@x," gives ["a@x"]; a null input gives an empty list.
	 */
	protected static List<String> splitString(String addressString) {
		List<String> list = new ArrayList<String>();
		if (addressString != null) {
			String[] addressArray = addressString.split(SPLITTER);
			for (String address : addressArray)
				list.add(address);
		}
		return list;
	}

	/**
	 * Joins addresses with the separator, e.g. ["a@x", "b@y"] gives "a@x,b@y"; a null or empty
	 * collection gives null rather than an empty string.
	 */
	protected static String toString(Collection<String> addresses) {
		if (addresses == null || addresses.size() == 0)
			return null;
		StringBuffer sb = new StringBuffer();
		boolean first = true;
		for (String address : addresses) {
			if (first) {
				first = false;
			} else {
				sb.append(SPLITTER);
			}
			sb.append(address);
		}
		return sb.toString();
	}

	/**
	 * Inserts an Email into the database.
	 */
	public static Email createMail(Mail mail) {
		Email entity = toEntity(mail);
		entity.commit();
		return entity;
	}

    private static final long serialVersionUID = 1L;

    /**
     * Field numbers below this count belong to the superclass; this class adds none of its own.
     */
    private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Email.pcGetManagedFieldCount();
    /**
     * Empty, as are the type and flag arrays, because this subclass declares no persistent fields.
     */
    private static String[] pcFieldNames = new String[] { };
    private static Class[] pcFieldTypes = new Class[] { };
    private static byte[] pcFieldFlags = new byte[] { };

    @Override
    public int pcGetEnhancementContractVersion() {
		return 1674154;
	}

    /**
     * Loads a class by name and rethrows a missing class as NoClassDefFoundError; used to fill the
     * cached Class fields on first use.
     */
    static Class class$(String className) {
        try {             
        	return Class.forName(className);
        } catch (ClassNotFoundException e) {
        	throw new NoClassDefFoundError(e.getMessage());
        }
     }
    
    @Override
    protected void pcClearFields() {
    	super.pcClearFields();
    }

    /**
     * Builds a new instance bound to the given state manager, optionally clears its fields, then
     * copies the key fields out of the object id.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object objectId, boolean clearFields) {
    	Email result = new Email();
        if (clearFields)
        	result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(objectId);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
    	Email result = new Email();
        if (clearFields)
        	result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 0 + com.ibm.cc.model.generated.Email.pcGetManagedFieldCount();
    }
    
    @Override
    public void pcReplaceField(int fieldNumber) {
        // For example, with an inherited count of 10, field 3 gives index -3 and is handed to the
        // superclass, while field 10 or higher has no field here and throws.
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
        	super.pcReplaceField(fieldNumber);
        	return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
        	pcReplaceField(fieldNumbers[i]);
    }

    @Override
    public void pcProvideField(int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
        	super.pcProvideField(fieldNumber);
        	return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
        	pcProvideField(fieldNumbers[i]);
    }

    protected void pcCopyField(Email fromObject, int fieldNumber) {
        int index = fieldNumber - pcInheritedFieldCount;
        if (index < 0) {
    	    super.pcCopyField(fromObject, fieldNumber);
    	    return;
    	}
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        // Both objects must share the same state manager, and it must not be null, before any
        // field is copied.
        Email obj = (Email)fromObject;
        if (obj.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(obj, fieldNumbers[i]);
    }

    @Override
    public Class pcGetIDOwningClass() {
        // Resolves the Class object once and caches it in emailClass.
        return emailClass != null ? emailClass : (emailClass = class$("com.ibm.cc.model.Email")); 
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
    	// pcSerializing reports whether detached state was set for this write; if so it is reset
    	// to null once the fields are written.
    	boolean isDetached = pcSerializing(); 
        out.defaultWriteObject();
        if (isDetached)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Marks the object as deserialized before its fields are read back in.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    private static java.lang.Class pcPCSuperclass;
    static java.lang.Class emailClass;
static {
    	// The superclass is resolved first because the registration below hands it to PCRegistry
    	// together with the empty field arrays, the class name and a new instance.
    	pcPCSuperclass = Email.generatedEmailClass != null ? Email.generatedEmailClass : (generatedEmailClass = class$("com.ibm.cc.model.generated.Email"));
		PCRegistry.register(
			emailClass != null ? emailClass : (emailClass = class$("com.ibm.cc.model.Email")),
			pcFieldNames,
			pcFieldTypes,
			pcFieldFlags,
			pcPCSuperclass,
			"com.ibm.cc.model.Email",
			new Email());
	}	
	static java.lang.Class generatedEmailClass;
}
