/*
 * Builds the catalogue of rule-criteria parameters that the rule editor offers, read from the
 * RuleMatchKeyInfoNWC resource bundle, and holds it in a lazily created singleton. The constructor
 * calls loadSet for four prefixes: plain rules, linked rules, metadata rules and DVG criteria
 * rules. Each call produces a CriteriaLabelListCategory holding sorted parameter lists per
 * category type, the parameters that are treated as integers, and per-parameter operator
 * overrides. Alongside these it keeps a map from parameter key to custom value picker, used by
 * getCandidateValues and getValueDisplay, and one shared map from parameter key to display name
 * that fills as the sets load. List boxes and suggest boxes reach these sets through
 * RuleParamUtil.
 */
package com.ibm.cc.ui.rule.editor;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.generated.RuleCriteriaElement;
import com.ibm.cc.model.generated.RuleCriteriaElement.Operator;
import com.ibm.cc.ui.rule.editor.criteria.CCSelectItem;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaCustomComponent;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaCustomListBox;
import com.ibm.cc.ui.rule.editor.criteria.CriteriaLabelListCategory;
import com.ibm.cc.ui.server.ServersAndServerGroupsField;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.misc.HasValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class RuleCriteriaData {
	/**
	 * Keys of the custom value pickers in customSelections, used as parameter keys directly; by
	 * contrast getDvgKey and getServerGroupKey return values looked up in the bundle.
	 */
	private static final String KEY_MESSAGE_ID = "messageId";

	private static final String KEY_EVENT_TYPE = "eventType";
	private static final String KEY_DVG = "visibilityGroup";
	private static final String KEY_SERVER_GROUP = "serverGroup";
	private static final String KEY_NODE_ID = "nodeId";
	private static final String KEY_NODE_TYPE = "nodeType";

	/**
	 * Bundle keys whose values are the parameter keys for visibility group and server group;
	 * initCustomOperators looks up these same two bundle keys for the plain-rule prefix, so the
	 * values also key its operator overrides.
	 */
	private static final String MATCH_VISIBILITYGROUP_ATTRIBUTES = "match.visibilitygroup.attributes";

	private static final String MATCH_SERVERGROUP_ATTRIBUTES = "match.servergroup.attributes";

	/**
	 * DEFAULT is the empty "typical" category type, whose list loadSet reads from the bare prefix
	 * (for example match.attributes) rather than from prefix plus a type name.
	 */
	public static final String RULE_PREFIX = "match";
	public static final String DEFAULT = "";

	/**
	 * Category type values; loadSet reads prefix.all, prefix.b2bi and prefix.mqmft with them, and
	 * the same strings key the lists in each CriteriaLabelListCategory.
	 */
	public static final String B2BI = "b2bi";
	public static final String MQMFT = "mqmft";
	public static final String ALL = "all";

	private static final String LINKED_RULE_PREFIX = "linkedrulematch";

	private static final String METADATA_RULE_PREFIX = "metadataMatch";

	private static final String DVG_RULE_PREFIX = "dvgcriteriarulematch";

	private static final String RULEMATCH_BUNDLE_NAME = "RuleMatchKeyInfoNWC";

	/**
	 * Operator arrays used as overrides in initCustomOperators and returned by the two getters;
	 * toList copies them into a new list on each call, so callers can change the result without
	 * touching these arrays.
	 */
	private static RuleCriteriaElement.Operator[] STRING_OPERATORS = { Operator.CONTAINS, Operator.DOESNT_MATCH,
			Operator.MATCHES, Operator.REG_EX, Operator.WILDCARD };

	private static RuleCriteriaElement.Operator[] INT_OPERATORS = { Operator.EQUALS, Operator.NOT_EQUAL_TO,
			Operator.CONTAINS, Operator.REG_EX, Operator.WILDCARD, Operator.IS_GREATER_THAN,
			Operator.IS_GREATER_THAN_OR_EQUAL_TO, Operator.IS_LESS_THAN, Operator.IS_LESS_THAN_OR_EQUAL_TO };

	/**
	 * Category types in display order All, Typical only, B2Bi only, MQMFT only; their values equal
	 * the keys loadSet stores lists under, so a type chosen in a list box can be passed straight
	 * to CriteriaLabelListCategory.getList.
	 */
	private CCSelectItem[] types = new CCSelectItem[] {
			new CCSelectItem(ALL, "All"),
			new CCSelectItem(DEFAULT, "Typical only"),
			new CCSelectItem(B2BI, "B2Bi only"),
			new CCSelectItem(MQMFT, "MQMFT only") };

	/**
	 * Parameter key to display name, merged across all four prefixes from their ".all" lists;
	 * where prefixes share a key, the prefix loaded later in the constructor wins (order match,
	 * linkedrulematch, metadataMatch, dvgcriteriarulematch).
	 */
	private HashMap<String, String> criteriaDisplayName = new HashMap<String, String>();
	private Map<String, CriteriaCustomComponent> customSelections = initCustomSelection();

	private static RuleCriteriaData instance;
	/**
	 * Field initializers run before the constructor body, so this bundle and criteriaDisplayName
	 * already exist when the constructor calls loadSet.
	 */
	private ResourceBundle messageBundle = ResourceBundle.getBundle(RULEMATCH_BUNDLE_NAME);
	private CriteriaLabelListCategory ruleCriteriaListSet;
	private CriteriaLabelListCategory linkedRuleCriteriaListSet;
	private CriteriaLabelListCategory metadataRuleCriteriaListSet;
	private CriteriaLabelListCategory dvgRuleCriteriaListSet;

	/**
	 * Double-checked creation: the outer check avoids locking once the instance exists, and the
	 * inner check inside the lock stops two threads that both saw null from each building one.
	 */
	public static RuleCriteriaData getInstance() {
		if (instance == null) {
			synchronized (RuleCriteriaData.class) {
				if (instance == null) {
					instance = new RuleCriteriaData();
				}
			}
		}

		return instance;
	}

	/**
	 * Load order matters only for criteriaDisplayName, where a later prefix overwrites names of
	 * keys it shares with earlier ones.
	 */
	private RuleCriteriaData() {
		customSelections = initCustomSelection();
		ruleCriteriaListSet = loadSet(RULE_PREFIX);
		linkedRuleCriteriaListSet = loadSet(LINKED_RULE_PREFIX);
		metadataRuleCriteriaListSet = loadSet(METADATA_RULE_PREFIX);
		dvgRuleCriteriaListSet = loadSet(DVG_RULE_PREFIX);

	}

	public List<RuleCriteriaElement.Operator> getIntOperators() {
		return toList(INT_OPERATORS);
	}

	public List<RuleCriteriaElement.Operator> getStringOperators() {
		return toList(STRING_OPERATORS);
	}

	/**
	 * For the prefix "match" this reads match.attributes, match.all.attributes,
	 * match.b2bi.attributes and match.mqmft.attributes, each paired with its .labels key, plus
	 * match.int.attributes for the integer parameters.
	 */
	private CriteriaLabelListCategory loadSet(String prefix) {

		Set<String> intAttribs = loadIntKeySet(prefix);

		Map<String, List<RuleCriteriaElement.Operator>> customOperators = initCustomOperators(prefix);

		List<CCSelectItem> defaultList = loadLabels(prefix);
		// load type available labels
		List<CCSelectItem> allList = loadLabels(prefix + "." + ALL);
		List<CCSelectItem> b2biList = loadLabels(prefix + "." + B2BI);
		List<CCSelectItem> mqmftList = loadLabels(prefix + "." + MQMFT);

		CriteriaLabelListCategory criteriaListSet = new CriteriaLabelListCategory(intAttribs, customOperators);
		criteriaListSet.put(DEFAULT, defaultList);
		criteriaListSet.put(ALL, allList);
		criteriaListSet.put(B2BI, b2biList);
		criteriaListSet.put(MQMFT, mqmftList);

		// Only the ".all" list feeds display names, so a parameter that appears in another
		// category but not in prefix.all gets no entry, and getNameDisplay returns null for it.
		for (CCSelectItem item : allList) {
			criteriaDisplayName.put(item.getValue(), item.getDisplay());
		}

		return criteriaListSet;
	}

	/**
	 * Reads prefix.int.attributes as a comma-separated list; segments are stored exactly as split,
	 * without trimming, and duplicates collapse into one set entry.
	 */
	private Set<String> loadIntKeySet(String prefix) {
		String intAttrbuteKey = prefix + ".int.attributes";

		String intAttribsStr = messageBundle.getString(intAttrbuteKey);

		Set<String> intAttribs = new HashSet<>();
		if (intAttribsStr != null) {
			String[] intAttibSegs = intAttribsStr.split(",");

			for (String seg : intAttibSegs) {
				intAttribs.add(seg);
			}
		}
		return intAttribs;
	}

	/**
	 * Overrides are keyed by the bundle value of prefix.X.attributes, the parameter key itself.
	 * Plain rules override server, message id, server group, event type and visibility group;
	 * metadata rules the same minus visibility group; DVG criteria rules only server, message id
	 * and server group; linked rules only event type. Any other prefix gets an empty map.
	 */
	private Map<String, List<RuleCriteriaElement.Operator>> initCustomOperators(String prefix) {
		HashMap<String, List<RuleCriteriaElement.Operator>> customOperators = new HashMap<>();

		if (RULE_PREFIX.equals(prefix)) {
			// for rules
			putCustomOperator(customOperators, prefix + ".server.attributes", STRING_OPERATORS);
			putCustomOperator(customOperators, prefix + ".messageId.attributes", STRING_OPERATORS);
			putCustomOperator(customOperators, prefix + ".servergroup.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
			putCustomOperator(customOperators, prefix + ".eventType.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
			putCustomOperator(customOperators, prefix + ".visibilitygroup.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
		} else if (METADATA_RULE_PREFIX.equals(prefix)) {
			// for metadata rules
			putCustomOperator(customOperators, prefix + ".server.attributes", STRING_OPERATORS);
			putCustomOperator(customOperators, prefix + ".messageId.attributes", STRING_OPERATORS);
			putCustomOperator(customOperators, prefix + ".servergroup.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
			putCustomOperator(customOperators, prefix + ".eventType.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
		} else if (DVG_RULE_PREFIX.equals(prefix)) {
			// for DVG criteria rules
			putCustomOperator(customOperators, prefix + ".server.attributes", STRING_OPERATORS);
			putCustomOperator(customOperators, prefix + ".messageId.attributes", STRING_OPERATORS);
			putCustomOperator(customOperators, prefix + ".servergroup.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
		} else if (LINKED_RULE_PREFIX.equals(prefix)) {
			// for linked rules
			putCustomOperator(customOperators, prefix + ".eventType.attributes", new RuleCriteriaElement.Operator[] {
					Operator.MATCHES });
		}

		return customOperators;
	}

	/**
	 * Each picker reports the operators it applies under, a placeholder, how a stored value is
	 * displayed and the parameter it serves; getCandidateValues hands one out only when the chosen
	 * operator is in its getMatchedOperator set.
	 */
	private Map<String, CriteriaCustomComponent> initCustomSelection() {
		Map<String, CriteriaCustomComponent> res = new HashMap<String, CriteriaCustomComponent>();

		// Node id: only MATCHES, chosen through a ServerIdField; values are displayed unchanged.
		res.put(KEY_NODE_ID, new CriteriaCustomComponent() {

			@Override
			public Set<RuleCriteriaElement.Operator> getMatchedOperator() {
				return toSet(new RuleCriteriaElement.Operator[] { Operator.MATCHES });
			}

			public HasValue<?> getSelectComponent(RuleCriteriaElement.Operator operator) {
				// event source select node field
				return new ServerIdField(this.getPlaceHolder());
			}

			@Override
			public String getDisplay(String value) {
				return value;
			}

			@Override
			public String getPlaceHolder() {
				return "Select a server";
			}

			@Override
			public String getParameter() {
				return KEY_NODE_ID;
			}
		});

		// Server group: a new ServersAndServerGroupsField is built on every call, in edit mode,
		// not required and with its value cleared; only MATCHES applies.
		res.put(KEY_SERVER_GROUP, new CriteriaCustomComponent() {
			@Override
			public HasValue<?> getSelectComponent(RuleCriteriaElement.Operator operator) {

				ServersAndServerGroupsField field = new ServersAndServerGroupsField();
				field.setMode(FormMode.EDIT);
				field.setRequired(false);
				field.setValue(null, null);
				return field;
			}

			@Override
			public Set<RuleCriteriaElement.Operator> getMatchedOperator() {
				return toSet(new RuleCriteriaElement.Operator[] { Operator.MATCHES });
			}

			@Override
			public String getDisplay(String value) {
				return value;
			}

			@Override
			public String getPlaceHolder() {
				return "Select a Server Group";
			}

			@Override
			public String getParameter() {
				return KEY_SERVER_GROUP;
			}
		});

		// Visibility group: the choices come from a query over DataVisibilityGroup ordered by
		// name, with each name serving as both value and label.
		res.put(KEY_DVG, new CriteriaCustomListBox() {

			@Override
			protected List<CCSelectItem> getSelection() {
				List<DataVisibilityGroup> dvgs = DataVisibilityGroup.select().orderBy(DataVisibilityGroup.NAME)
						.execute();
				List<CCSelectItem> items = new ArrayList<CCSelectItem>();
				for (DataVisibilityGroup dvg : dvgs) {
					items.add(new CCSelectItem(dvg.getName(), dvg.getName()));
				}
				return items;
			}

			@Override
			public Set<RuleCriteriaElement.Operator> getMatchedOperator() {
				return toSet(new RuleCriteriaElement.Operator[] { Operator.MATCHES });
			}

			@Override
			public String getDisplay(String value) {
				return value;
			}

			@Override
			public String getPlaceHolder() {
				return "Select a Data Visibility Group";
			}

			@Override
			public String getParameter() {
				return KEY_DVG;
			}
		});

		// Event type: only MATCHES; stored values are displayed through ControlCenterBundle's
		// event type text.
		res.put(KEY_EVENT_TYPE, new CriteriaCustomComponent() {

			@Override
			public Set<RuleCriteriaElement.Operator> getMatchedOperator() {
				return toSet(new RuleCriteriaElement.Operator[] { Operator.MATCHES });
			}

			@Override
			public HasValue<?> getSelectComponent(RuleCriteriaElement.Operator operator) {
				// event type select field
				return new EventTypeField(this.getPlaceHolder());
			}

			@Override
			public String getDisplay(String value) {
				return ControlCenterBundle.getInstance().getEventTypeDisplay(value);
			}

			@Override
			public String getPlaceHolder() {
				return Messages.SELECT_AN_EVENT_TYPE.translate();
			}

			@Override
			public String getParameter() {
				return KEY_EVENT_TYPE;
			}
		});

		// Message id: five string operators apply; only REG_EX builds the MessageIdField in append
		// mode, so choosing WILDCARD, for example, gives a non-appending field. The placeholder is
		// the empty DEFAULT string.
		res.put(KEY_MESSAGE_ID, new CriteriaCustomComponent() {

			@Override
			public Set<RuleCriteriaElement.Operator> getMatchedOperator() {
				return toSet(new RuleCriteriaElement.Operator[] { Operator.MATCHES, Operator.CONTAINS,
						Operator.DOESNT_MATCH, Operator.REG_EX, Operator.WILDCARD });
			}

			@Override
			public HasValue<?> getSelectComponent(RuleCriteriaElement.Operator operator) {
				// message id field, appending for regular expressions
				boolean append = RuleCriteriaElement.Operator.REG_EX.equals(operator);
				return new MessageIdField(this.getPlaceHolder(), append);
			}

			@Override
			public String getDisplay(String value) {
				return value;
			}

			@Override
			public String getPlaceHolder() {
				return DEFAULT;
			}

			@Override
			public String getParameter() {
				return KEY_MESSAGE_ID;
			}
		});

		return res;
	}

	/**
	 * Resolves the bundle key to the parameter key it names before storing, so overrides are keyed
	 * the same way as the parameter lists.
	 */
	private void putCustomOperator(HashMap<String, List<RuleCriteriaElement.Operator>> customOperators, String key,
			RuleCriteriaElement.Operator[] operators) {
		String keyCode = messageBundle.getString(key);
		customOperators.put(keyCode, toList(operators));
	}

	/**
	 * A null array gives an empty set; every call returns a new set.
	 */
	private static Set<RuleCriteriaElement.Operator> toSet(RuleCriteriaElement.Operator[] operators) {
		Set<RuleCriteriaElement.Operator> res = new HashSet<RuleCriteriaElement.Operator>();
		if (operators != null) {
			for (RuleCriteriaElement.Operator opr : operators) {
				res.add(opr);
			}
		}

		return res;
	}

	/**
	 * A null array gives an empty list; order follows the array, and every call returns a new
	 * list.
	 */
	private static List<RuleCriteriaElement.Operator> toList(RuleCriteriaElement.Operator[] operators) {
		List<RuleCriteriaElement.Operator> res = new ArrayList<RuleCriteriaElement.Operator>();
		if (operators != null) {
			for (RuleCriteriaElement.Operator opr : operators) {
				res.add(opr);
			}
		}

		return res;
	}

	/**
	 * For example ("messageId", REG_EX) returns the message-id picker, while ("nodeId", CONTAINS)
	 * returns null; a null key, a null operator or an unknown key also gives null.
	 */
	public CriteriaCustomComponent getCandidateValues(String key, RuleCriteriaElement.Operator oper) {
		if (key != null && oper != null && customSelections.containsKey(key)) {
			CriteriaCustomComponent list = customSelections.get(key);
			return list.getMatchedOperator().contains(oper) ? list : null;
		}

		return null;
	}

	/**
	 * This getter and getServerGroupKey return bundle values, while the other key getters return
	 * constants.
	 */
	public String getDvgKey() {
		return this.messageBundle.getString(MATCH_VISIBILITYGROUP_ATTRIBUTES);
	}

	public String getNodeIdKey() {
		return KEY_NODE_ID;
	}

	public String getNodeTypeKey() {
		return KEY_NODE_TYPE;
	}

	public String getEventTypeKey() {
		return KEY_EVENT_TYPE;
	}

	public String getMessageIdKey() {
		return KEY_MESSAGE_ID;
	}

	public String getServerGroupKey() {
		return this.messageBundle.getString(MATCH_SERVERGROUP_ATTRIBUTES);
	}

	/**
	 * Returns null for any key absent from every prefix's ".all" list.
	 */
	public String getNameDisplay(String key) {
		return criteriaDisplayName.get(key);
	}

	/**
	 * Returns the raw value when no picker exists for key, the picker does not accept oper, or its
	 * display mapping gives null.
	 */
	public String getValueDisplay(String key, RuleCriteriaElement.Operator oper, String value) {

		if (null != customSelections) {
			CriteriaCustomComponent comp = customSelections.get(key);

			if (comp != null && comp.getMatchedOperator().contains(oper)) {
				String displayValue = comp.getDisplay(value);
				if (displayValue != null) {
					return displayValue;
				}
			}
		}

		return value;
	}

	/**
	 * A new list on each call, so callers can change it without affecting types.
	 */
	public List<CCSelectItem> getCategoryTypes() {
		List<CCSelectItem> labels = new ArrayList<>();
		for (int i = 0; i < types.length; i++) {
			labels.add(types[i]);
		}

		return labels;
	}

	public CriteriaLabelListCategory getRuleCriteriaList() {
		return ruleCriteriaListSet;
	}

	public CriteriaLabelListCategory getLinkedRuleCriteriaList() {
		return linkedRuleCriteriaListSet;
	}

	public CriteriaLabelListCategory getMetadataRuleCriteriaList() {
		return metadataRuleCriteriaListSet;
	}

	public CriteriaLabelListCategory getDvgRuleCriteriaList() {
		return dvgRuleCriteriaListSet;
	}

	/**
	 * Pairs the i-th comma-separated attribute with the i-th label by position and trims both; the
	 * loop count follows the attribute list.
	 */
	private List<CCSelectItem> loadLabels(String prefix) {
		List<CCSelectItem> labels = new ArrayList<>();

		String attributeKey = prefix + ".attributes";
		String labelKey = prefix + ".attributes.labels";

		String attribs = messageBundle.getString(attributeKey);
		String attribLabels = messageBundle.getString(labelKey);

		String[] attrSegs = attribs.split(",");
		String[] attrLabels = attribLabels.split(",");

		for (int i = 0; i < attrSegs.length; i++) {
			CCSelectItem label = new CCSelectItem(trim(attrSegs[i]), trim(attrLabels[i]));
			labels.add(label);
		}

		// sort labels
		Collections.sort(labels);

		return labels;
	}

	private String trim(String str) {
		if (str == null) {
			return null;
		}

		return str.trim();
	}

}
