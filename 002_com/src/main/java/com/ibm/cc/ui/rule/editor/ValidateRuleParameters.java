package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.RuleCriteriaElement;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

/** 
 * Validates rule criteria before a rule is saved.
 * 
 * The RuleValidationNWC resource bundle maps parameters and message ids to the
 * event types and server types they apply to (as "eventTypes;serverTypes").
 * The event types and server types collected from earlier criteria are kept in
 * instance arrays, and each further criteria must match them, otherwise the
 * validation fails and the reason is available from {@link #getLastError()}.
 * 
 * Only the MATCHES, EQUALS and CONTAINS operators are checked against the
 * resource bundle; REG_EX values are only checked to be valid regular
 * expressions and all other operators are accepted.
 */
public class ValidateRuleParameters {
	private static final String RULE_VALIDATION_BUNDLE = "RuleValidationNWC";
	private static  String MESSAGE_ID = "messageId";
	private static  String EVENT_TYPE = "eventType";
	private static  String NODE_TYPE = "nodeType";
	public static  String NODE_ID = "nodeId";
	public static  String SERVER_GROUP_ID = "serverGroupId";
	private static  String VISIBILITY_GROUP_ID = "visibilityGroupId";
	static Properties rvv = null;
	
	public static Properties toProperties(ResourceBundle bundle) {
		Properties props = new Properties();
		Enumeration<String> enumer = bundle.getKeys();
		while (enumer.hasMoreElements()) {
			String key = enumer.nextElement();
			String value = bundle.getString(key);
			props.setProperty(key, value);
		}
		return props;
	}
	
	static {
	    ResourceBundle rvx = null;
	    // rvv stays null if the bundle cannot be loaded, and the constructor then refuses to
	    // create a validator.
	    if (rvv == null) {
		try {
		    	rvx = ResourceBundle.getBundle(RULE_VALIDATION_BUNDLE); 
				rvv = toProperties(rvx);
		}
	    catch (Exception ee) {
	        	ee.printStackTrace();
			}
	    }	
	  }
	    
    private int[] eventType = null;
	private int[] eventTypes = null;
	private int[] serverType = null;
	private int[] serverTypes = null;
	private String lastError = null;
	
	
	public ValidateRuleParameters() {
        if (rvv == null)
        	throw new RuntimeException("RuleValidationNWC.properties not available");
	}
	
	
	/**
	 * Validates the parameters, operation and value.<br/>
	 * @param parm Data source item.
	 * @param operation Rule Criteria operation.
	 * @param valuex Actual data value.
	 * @return boolean  True is valid, False if not.
	 */
	public boolean validate(String parm, RuleCriteriaElement.Operator operation, String valuex) {
		if (valuex == null) return true;
		// A value like "a|b" becomes "a,b", so pipe separated choices are split on commas by the
		// checks below.
		String value = valuex.replaceAll("\\|", ","); // value let's us choose multiple items
		// Only MATCHES, EQUALS and CONTAINS are checked against the bundle; REG_EX values only
		// need to compile, and every other operator passes.
		if (!operation.equals(RuleCriteriaElement.Operator.MATCHES) 
				&& !operation.equals(RuleCriteriaElement.Operator.EQUALS) 
				&& !operation.equals(RuleCriteriaElement.Operator.CONTAINS)) {
			if (operation.equals(RuleCriteriaElement.Operator.REG_EX)) {
				return validateRegexExpression(value);
			}
			return true;
		}
		
		if      (parm.equals(MESSAGE_ID)) return validate_messageId(value);
		else if (parm.equals(EVENT_TYPE)) return validate_eventType(value);
		else if (parm.equals(NODE_TYPE)) return validate_nodeType(value);
		else if (parm.equals(NODE_ID)) return validate_nodeId(value);
		else if (parm.equals(SERVER_GROUP_ID)) return validate_serverGroupId(value);
		else if (parm.equals(VISIBILITY_GROUP_ID)) return validate_visibilityGroupId();
		else return validate_keyForEventTypeAndServerType(parm);
	}
	
	/**
	 * Validate a regular expression.
	 * @param pattern regex expression.
	 * @return  boolean
	 */
	boolean validateRegexExpression(String pattern) {
		try {
			@SuppressWarnings("unused")
			Pattern p = Pattern.compile(pattern);
			return true;
		} catch(Exception e) {
			lastError = getMsgResource("invalidRegEx");
			return false;
		}
	}
	/**
	 * Get the last validation error message. <br/>
	 * @return String error message.
	 */
	public String getLastError() { return lastError; } 
	
	/**
	 * Clear the values used for the next validation</br> 
	 */
	public void clear() { 
		// eventTypes and serverTypes are not reset here; each check refills them before use.
		eventType = null;
		serverType = null;
		lastError = null;
	}
	
	/**
	 * Validate the eventTypes against the event types already set, or set them if none are set yet.
	 * 
	 * @return boolean  True or False
	 */
	boolean validateEventType() {
		int[] savedEventType = eventType;
		if (eventType != null) {
			// Incoming event types of exactly {0} match anything and leave the stored event types
			// unchanged.
			if (eventTypes.length == 1 && eventTypes[0] == 0) return true;  // Stop when something is valid with EventType = 0
			boolean ok = false;
			for (int i=0;i<eventTypes.length;i++) {
				for (int j=0;j<eventType.length;j++) {
					if (eventType[j]==eventTypes[i] || eventTypes[i] == 0) { ok = true;  break; }
				}
				if (ok) break;
			}
			if (!ok) {
				eventType = savedEventType;
				return false;
			}
		}
		else {
			// The first criteria with real event types fixes them; {0} or null keeps them unset so
			// later criteria are not restricted.
			eventType = eventTypes;
			if (eventTypes == null || ( eventTypes.length == 1 && eventTypes[0] == 0)) eventType = null;
		}
		
		return true;
	}
	
	/**
	 * Validate the serverType and check to see if it is already set.
	 * 
	 * @return True or False
	 */
	boolean validateServerType() {
		int[] savedServerType = serverType;
		if (serverType == null) {
			serverType = serverTypes;
			if (serverTypes  == null  || ( serverTypes.length == 1 && serverTypes[0] == 0)) serverType = null;
		}
		else {
			// Unlike the event type check, a 0 inside a longer incoming list does not count as a
			// match here.
			if (serverTypes.length == 1 && serverTypes[0] == 0) return true;  // Stop when something is valid with Server Type = 0
			boolean ok=false;
			for (int i=0;i<serverTypes.length;i++) {
				for (int j=0;j<serverType.length;j++) {
					if (serverType[j]==serverTypes[i]) { ok = true; break; }
				}
			}
			if (!ok) 
			{
				serverType = savedServerType;
				return false;
			}
		}
			
		return true;
	}

	/**
	 * Validate the messageId.
	 * @param value The messageId.
	 * @return True or False.
	 */
	boolean validate_messageId(String value) {
		// Counts are indexed directly by type number, so event types must be below 18 and server
		// types below 5, or the increments below throw ArrayIndexOutOfBoundsException.
		int[] ets = new int[18];   // event types start at 1 
		int[] st = new int[5];
		if (value == null || value.trim().equals("")) return true;
		String [] msgs = value.split(",",0);
		String val = null;
		if (msgs.length > 1) {
			for (int i=0; i<msgs.length; i++) {
				// getResource overwrites eventTypes and serverTypes for each id, so they are
				// tallied right after every lookup.
				String found = getResource(msgs[i]);
				if (found != null) {
				val = found;
				for (int j=0;j<eventTypes.length;j++) ets[eventTypes[j]]++;
				for (int j=0;j<serverTypes.length;j++) st[serverTypes[j]]++;
				}
			}
			String v = "";
			// Index 0 is skipped, so the wildcard type 0 drops out of the merged list; e.g. ids
			// mapping to "3;1" and "5;1" give event types {3,5} and server types {1}.
			for (int i=1;i<ets.length;i++) if (ets[i] > 0) v = v + i + ",";
			if (v.length() > 0) eventTypes = breakUpValues(v.substring(0,v.length()-1));
			v = "";
			for (int i=1;i<st.length;i++) if (st[i] > 0) v = v + i + ",";
			if (v.length() > 0) serverTypes = breakUpValues(v.substring(0,v.length()-1));
		}
		else {
			val = getResource(value);
		}
		// With several ids, val holds the last id that was found, so the checks are skipped only
		// when no id is found.
		if (val == null) return true;
		
		if (!validateEventType()) {
			lastError = getMsgResource("msgIdEventTypeMismatch");
			return false;
		}
		if (!validateServerType()) {
			lastError = getMsgResource("msgIdServerTypeMismatch");
			return false;
		}
		return true;
	}
	
	boolean validate_eventType(String value) {
		eventTypes = breakUpValues(value);
		if (eventTypes == null) {
			lastError = getMsgResource("eventTypeError");
			return false;
		}
		if (!validateEventType()) {
			lastError = getMsgResource("eventTypeMismatch");
			return false;
		}
		return true;
	}
	
	boolean validate_nodeType(String value) {
		serverTypes = breakUpValues(value);
		if (serverTypes == null) {
			lastError = getMsgResource("serverTypeError");
			return false;
		}
		if (!validateServerType()) {
			lastError = getMsgResource("serverTypeMismatch");
			return false;
		}
		return true;
	}
	/**
	 * Validates the nodeId and check to see the serverTypes. 
	 * @param value The nodeId. 
	 * @return boolean  True or False.
	 */
	boolean validate_nodeId(String value) {
		// Unknown server names are ignored; if none are found, no server type check is made and
		// the value is accepted.
		String[] s = value.split(",",0);
		// Collect the server types of the comma separated server names
		Set<Integer> types = new HashSet<Integer>();
		for (int i=0;i<s.length;i++) {
			Server n = Server.findByName(s[i]);
			if (n != null) {
				int x = n.getType().getId();
				types.add(x);
			}
		}
		String typ = "";
		for (Integer i: types) {
			typ = typ + i + ",";
		}
		if (typ.length() > 0) {
			typ = typ.substring(0,typ.length()-1);
			serverTypes = breakUpValues(typ);
			if (!validateServerType()) {
				lastError = getMsgResource("keyForServerType");
				return false;
			}
		}
		return true;
	}

	/**
	 * Validate the server group id and adds the value to the array wherever needed.
	 * @param value The server group or combination of servers.
	 * @return boolean True or False.
	 */
	boolean validate_serverGroupId(String value) {
		String[] s = value.split(",",0);
		// Collect the server types of all servers in the comma separated server groups
		Set<Integer> types = new HashSet<Integer>();
		for (int i=0;i<s.length;i++) {
			ServerGroup group = ServerGroup.findByName(s[i]);
			// An unknown group name is skipped, as an unknown server name is in validate_nodeId.
			if (group == null) continue;
			Set<Server> servers = group.getServers();
			for (Server server : servers) {
				int x = server.getType().getId();
				types.add(x);
			}
		}
		
		String typ = "";
		for (Integer i: types) {
			typ = typ + i + ",";
		}
		if (typ.length() > 0) {
			typ = typ.substring(0,typ.length()-1);
			serverTypes = breakUpValues(typ);
			if (!validateServerType()) {
				lastError = getMsgResource("keyForServerType");
				return false;
			}
		}
		return true;
	}

	boolean validate_visibilityGroupId() {
		return true;
	}

	boolean validate_keyForEventTypeAndServerType(String key) {
		String val = getResource(key);
		if (val == null) return true;
		if (!validateEventType()) {
			lastError = getMsgResource("keyForEventType");
			return false;
		}
		if (!validateServerType()) {
			lastError = getMsgResource("keyForServerType");
			return false;
		}
		return true;
	}
	
	/**
	 * Get the resource from the text file.  For example, the <code>MESSAGE_ID flow</code> can use 
	 * getResource and so can other parameters who will pass this wrapper method a <code>key</code> 
	 * name. The eventTypes and serverTypes are set from the value found.
	 * 
	 * @param input The datasource item.
	 * @return String The value matching the key.
	 */
	String getResource(String input) {
		String ret = null;
		eventTypes = null;
		serverTypes = null;
		ret = getGenericResource(input);
		String [] eventTypesAndServers =breakUpEventTypesAndServers(ret);
		// A key missing from the bundle yields "0;0", so both arrays become {0} and later checks
		// accept it.
		eventTypes =breakUpValues(eventTypesAndServers[0]);
		serverTypes =breakUpValues(eventTypesAndServers[1]);
		return ret;
	}

	/**
	 * Get the generic resource by searching for the key <code>input</code> in the text file.
	 * If the key is not found and is 2 to 8 characters long, the part before any asterisk
	 * is shortened by its last character and looked up again with a trailing asterisk. <br/>
	 * 
	 * @param input The datasource item.
	 * @return String The value matching the key.
	 */
	String getGenericResource(String input) {
		String ret = null;
		
		ret = rvv.getProperty(input);
		// Keys of 2 to 8 characters fall back to prefix wildcards: "CSLC010I" is tried as
		// "CSLC010*", then "CSLC01*", and so on down to a one character prefix plus asterisk.
		if (ret == null && input.length() < 9 && input.length() > 1) {
			String [] temp = input.split("\\*",2);
			temp[0] = temp[0].substring(0,temp[0].length()-1);
			ret = getGenericResource(temp[0]+"*");
		}
		return ret;
	}

	/**
	 * Get the message by searching for the key '<code>$.input</code>'. <br/>
	 * 
	 * @param input The key of message.
	 * @return String The message text.
	 */
	String getMsgResource(String input) {
		String ret = input;
		// Message keys are stored with a "$." prefix; a missing message gives null as the last
		// error.
		ret = rvv.getProperty("$."+input);
		return ret;
	}

	/**
	 * Split a value from the text file into its event types and server types part.
	 * A missing or empty part becomes "0".
	 * 
	 * @param value The value from text file (e.g 10;1)
	 * @return String[] The combination of eventType and serverType.
	 */
	String[] breakUpEventTypesAndServers(String value) {
		if (value == null  || value.equals("")) 
			return new String[] {"0", "0"};
		
		String [] eventTypesAndServers = value.split(";",2);
		// A value without ";" uses its whole text as event types, and server types become "0".
		if (eventTypesAndServers.length != 2) {   // will pick 0 on length = 1
				eventTypesAndServers = new String[] {eventTypesAndServers[0], "0"};
		}		
		for (int i=0;i<2;i++) {
			if (eventTypesAndServers[i] != null && ( eventTypesAndServers[i].equals("") || eventTypesAndServers[i].equals("0")) ) 
				eventTypesAndServers[i] = "0";
		}
				
		return eventTypesAndServers;
	}

	/**
	 * Break up the value for comma separated values into separate integers.
	 * @param values The values.
	 * @return int[] The integer after breaking up comma separated values.
	 */
	int[] breakUpValues(String values) {
		if (values == null) return null;
		int[] ret = null;
		// split drops trailing empty items, so "3,5," gives {3,5}; an empty string still gives one
		// item, which becomes {0}.
		String [] temp = values.split(",",0);
		ret = new int[temp.length];
		for (int i=0;i<temp.length;i++) {
			// Empty or non-numeric items are left as 0 in the result, which the type checks treat
			// as a wildcard.
			if (!temp[i].equals("")) {
				try {
					ret[i] = Integer.parseInt(temp[i].trim());
				}
				catch (NumberFormatException n) { ; }
			}
		}
		return ret;
	}
	
    // Testing Area
	public static void main (String [] args) {
		ValidateRuleParameters vrp = new ValidateRuleParameters();
		boolean ok=false;
		ok = vrp.validate("messageId", RuleCriteriaElement.Operator.MATCHES, "CSLC010I|CSLC080I");
		System.out.println("CSLC010I|CSLC080I validation is " + ok);
		if (!ok) System.out.println(vrp.getLastError());
		 ok = vrp.validate("nodeType", RuleCriteriaElement.Operator.MATCHES, "1");
		System.out.println("nodeType validation is " + ok);
		if (!ok) System.out.println(vrp.getLastError());
		ok = vrp.validate("SESSION.ADAPTER_NAME", RuleCriteriaElement.Operator.MATCHES, "x");
		System.out.println("SESSION.ADAPTER_NAME validation is " + ok);
		if (!ok) System.out.println(vrp.getLastError());
	    ok = vrp.validate("submitterId", RuleCriteriaElement.Operator.MATCHES, "x");
		System.out.println("submitterId validation is " + ok);
		if (!ok) System.out.println(vrp.getLastError());
		ok = vrp.validate("nodeId", RuleCriteriaElement.Operator.MATCHES, "x|y|z");
		System.out.println("nodeId validation is " + ok);
		if (!ok) System.out.println(vrp.getLastError());
		System.exit(0);
	}



}
