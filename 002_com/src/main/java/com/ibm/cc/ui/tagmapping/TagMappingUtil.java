package com.ibm.cc.ui.tagmapping;

import com.ibm.cc.model.MetaDataLabel;
import com.ibm.cc.model.generated.Event;
import com.ibm.cc.util.TruncateUIString;
import com.ibm.tenx.app.ui.misc.AttributeTree;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.ui.tree.TreeNode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Util class for getting values into the mapping engine UI 
 */
public class TagMappingUtil {

	/** Map that translate the names from the Tag Mapping Criteria Tree to better readable format. */
	private static final HashMap<String, String> metaDataNameMap = new HashMap<String, String>();
	
	/** Map that translate the names from the Tag Mapping Criteria Tab to names that stored in the model. */
	private static final HashMap<String, String> ruleCriteriaMap = new HashMap<String, String>();
	
	/** Set that hold all the user defined attributes for the User Defined MetaData */
	private static final HashSet<Attribute> userDefinedMetadataNamesSet = new HashSet<Attribute>();
	
	static {
		// The three static initializers fill all lookup tables once at class load; the getters
		// below re-run an initializer only if its table is empty, so entries added here should be
		// added to all three when they describe the same attribute.
		initMetadataNameMap();
		initRuleCriteriaMap();
		initUserDefinedMetadataNamesSet();
	}
	
	/**
	 * Fills the map of user defined metadata attribute names to their labels in parentheses.
	 */
	private static void initMetadataNameMap() {
		// Each value wraps the attribute label in parentheses so it can be appended after a
		// user-renamed field name in the tree.
		metaDataNameMap.put(Event.SERVER_DATA1.getName(), "(" + Event.SERVER_DATA1.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA2.getName(), "(" + Event.SERVER_DATA2.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA3.getName(), "(" + Event.SERVER_DATA3.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA4.getName(), "(" + Event.SERVER_DATA4.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA5.getName(), "(" + Event.SERVER_DATA5.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA6.getName(), "(" + Event.SERVER_DATA6.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA7.getName(), "(" + Event.SERVER_DATA7.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA8.getName(), "(" + Event.SERVER_DATA8.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA9.getName(), "(" + Event.SERVER_DATA9.getLabel() + ")");
		metaDataNameMap.put(Event.SERVER_DATA10.getName(), "(" + Event.SERVER_DATA10.getLabel() + ")");
		metaDataNameMap.put(Event.USER_DATA1.getName(), "(" + Event.USER_DATA1.getLabel() + ")");
		metaDataNameMap.put(Event.USER_DATA2.getName(), "(" + Event.USER_DATA2.getLabel() + ")");
		metaDataNameMap.put(Event.USER_DATA3.getName(), "(" + Event.USER_DATA3.getLabel() + ")");
		metaDataNameMap.put(Event.USER_DATA4.getName(), "(" + Event.USER_DATA4.getLabel() + ")");
	}
	
	
	/**
	 * Fills the map of rule criteria names to the attribute names stored in the model.
	 */
	private static void initRuleCriteriaMap() {
		// Keys are the criteria names used on the rule tab; values must match the names used as
		// keys in the metadata name map.
		ruleCriteriaMap.put("serverMetaData1", Event.SERVER_DATA1.getName());
		ruleCriteriaMap.put("serverMetaData2", Event.SERVER_DATA2.getName());
		ruleCriteriaMap.put("serverMetaData3", Event.SERVER_DATA3.getName());
		ruleCriteriaMap.put("serverMetaData4", Event.SERVER_DATA4.getName());
		ruleCriteriaMap.put("serverMetaData5", Event.SERVER_DATA5.getName());
		ruleCriteriaMap.put("serverMetaData6", Event.SERVER_DATA6.getName());
		ruleCriteriaMap.put("serverMetaData7", Event.SERVER_DATA7.getName());
		ruleCriteriaMap.put("serverMetaData8", Event.SERVER_DATA8.getName());
		ruleCriteriaMap.put("serverMetaData9", Event.SERVER_DATA9.getName());
		ruleCriteriaMap.put("serverMetaData10", Event.SERVER_DATA10.getName());
		ruleCriteriaMap.put("userData1", Event.USER_DATA1.getName());
		ruleCriteriaMap.put("userData2", Event.USER_DATA2.getName());
		ruleCriteriaMap.put("userData3", Event.USER_DATA3.getName());
		ruleCriteriaMap.put("userData4", Event.USER_DATA4.getName());
	}
	
	/**
	 * Init the Set that hold all the user defined attributes
	 */
	private static void initUserDefinedMetadataNamesSet(){
		// Holds the attribute objects themselves, so membership depends on how Attribute defines
		// equality.
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA1);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA2);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA3);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA4);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA5);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA6);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA7);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA8);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA9);
		userDefinedMetadataNamesSet.add(Event.SERVER_DATA10);
		userDefinedMetadataNamesSet.add(Event.USER_DATA1);
		userDefinedMetadataNamesSet.add(Event.USER_DATA2);
		userDefinedMetadataNamesSet.add(Event.USER_DATA3);
		userDefinedMetadataNamesSet.add(Event.USER_DATA4);
	}
	
	
	/**
	 * This method would change the displayed text from the User Defined metadata
	 * which contain the default name to the user renamed name for the User Defined Field.
	 * @param tree AttributeTree
	 */
	public static void changeDisplayedTextOfTreeNode(AttributeTree tree) {
		// A null tree, root or child list leaves the tree unchanged.
		List<TreeNode> nodes = null;
		TreeNode root = null;
		if(tree != null) {
			root = tree.getRoot();
			if (root != null) {
				nodes = root.getChildren();
			}
		}
		
		if(nodes == null) {
			return;
		}
		for (TreeNode node : nodes) {
			String labelText = node.getText();
			for(String name : metaDataNameMap.keySet()) {
				// A node is matched when its text contains the attribute name in parentheses, e.g.
				// "(serverData1)" inside "Server Data 1 (serverData1)".
				String newName = "(" + name + ")";
				if(labelText.contains(newName)) {
					String metaDataField = MetaDataLabel.getMetaDataField(name);
					// Without a user-defined name the node keeps its original text.
					if(metaDataField != null) {
						// Every matching key overwrites the text, so if several names appear in
						// one label the last one iterated wins; HashMap order is not fixed.
						node.setText(TruncateUIString.truncate(metaDataField + metaDataNameMap.get(name)));
					}
				}
			}
		}
	}
	
	
	/**
	 * Get a set with all the keys for the Tree Criteria Names
	 * @return The Keys of the Names
	 */
	public static Set<String> getNamesKeySet() {
		if (metaDataNameMap.isEmpty()) {
			initMetadataNameMap();
		}
		// Returns the live key set, so removing from it changes the shared map.
		return metaDataNameMap.keySet();
	}
	
	/**
	 * Get a readable string name for the Tree Criteria Map.
	 * @param nameKey The key for the wanted value.
	 * @return The value for the wanted key.
	 */
	public static String getNameValue(String nameKey) {
		if (metaDataNameMap.containsKey(nameKey)) {
			return metaDataNameMap.get(nameKey);
		}
		// Null means the key is not one of the user defined metadata names.
		return null;
	}
	
	
	/**
	 * Get a set with all the keys for the Rule Criteria Names
	 * @return The Keys of the Names
	 */
	public static Set<String> getRuleNamesKeySet() {
		if (ruleCriteriaMap.isEmpty()) {
			initRuleCriteriaMap();
		}
		return ruleCriteriaMap.keySet();
	}
	
	/**
	 * Get the model attribute name for a Rule Criteria name.
	 * @param ruleNameKey The key for the wanted value.
	 * @return The value for the wanted key.
	 */
	public static String getRuleNameValue(String ruleNameKey) {
		if (ruleCriteriaMap.containsKey(ruleNameKey)) {
			return ruleCriteriaMap.get(ruleNameKey);
		}
		// Null means the criteria name has no model attribute.
		return null;
	}

	/**
	 * Method for removing the "meta" part from the name in the mapping rules and other 
	 * places in the mapping engine
	 * @param metaData The name with the "meta" part 
	 * @return The name without the "meta"
	 */
	public static String removeMetaToken(String metaData) {
		// Throws on a null name. Every occurrence is removed, e.g. "serverMetaData1" is unchanged
		// because "Meta" is capitalized, while "metadata" becomes "data".
		if (metaData.contains("meta")) {
			return metaData.replaceAll("meta", "");
		}
		return metaData;
	}
	
	/**
	 * Get the user defined metadata attributes set 
	 * @return The set with the user defined metadata attributes
	 */
	public static Set<Attribute> getUserDefinedMetadataNamesSet() {
		if (userDefinedMetadataNamesSet.isEmpty()) {
			initUserDefinedMetadataNamesSet();
		}
		// Returns the shared mutable set itself, not a copy.
		return userDefinedMetadataNamesSet;
	}
}
