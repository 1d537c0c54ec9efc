/*
 * Packs rule and SLC requests into XML stored on a Request, and unpacks them again. Each
 * createRequest builds a "data" element holding the model object's XML, a summary block of
 * key/value attributes and an event block of key/display/value attributes. It stores that XML as
 * the request data with status NEW and a type that tells the readers which payload it carries.
 * getRule and getSLC check that type before parsing, while getSummaryData and getEventData read
 * the shared blocks for either type. Parse failures surface as BaseRuntimeException.
 */
package com.ibm.cc.util;

import com.ibm.cc.model.ActionGroup;
import com.ibm.cc.model.Calendar;
import com.ibm.cc.model.Request;
import com.ibm.cc.model.Rule;
import com.ibm.cc.model.SLC;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.Server;
import com.ibm.cc.model.ServerGroup;
import com.ibm.cc.model.generated.Request.Status;
import com.ibm.cc.model.generated.Request.Type;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.saas.core.xml.Element;
import com.ibm.saas.core.xml.InvalidXMLException;
import com.ibm.tenx.core.xml.XMLDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestUtil {
    /**
     * Element names shared by the writers and the readers below; renaming one stops the readers
     * from finding blocks written under the old name.
     */
    public static final String DATA = "data";

    public static final String SUMMARY = "summary";

    public static final String EVENT = "event";

    public static final String ATTRIBUTE = "attribute";

    public static final String KEY = "key";

    public static final String DISPLAY = "display";

    public static final String VALUE = "value";

    public static final String RULES = "rules";

    public static final String ACTIONS = "actions";

    public static final String SCHEDULES = "schedules";

    public static final String CALENDARS = "calendars";

    private RequestUtil() {
    }

    /**
     * @param rule
     *            Rule
     * @param summaryData
     *            Map
     * @param eventData
     *            List
     * @param copyEmail
     *            String
     * @param comment
     *            String
     * @return Request
     */
    public static Request createRequest(Rule rule, Map<String, String> summaryData,
            List<Request.EventProperty> eventData, String copyEmail, String comment) {
        Request request = Request.newInstance();
        request.setCopyEmail(copyEmail);
        request.setComments(comment);
        request.setStatus(Status.NEW);
        request.setType(Type.RULE_REQUEST);
        // Children are added in the order rule, optional action, summary, event.
        Element root = new Element(DATA);
        addRule(root, rule);
        addSummary(root, summaryData);
        addEventData(root, eventData);
        request.setRequestData(root.toXML());
        request.setType(Type.RULE_REQUEST);
        return request;
    }

    /**
     * @param request
     *            Request
     * @return Rule
     */
    public static Rule getRule(Request request) {
        // Any type other than RULE_REQUEST throws before the XML is read, and malformed XML is
        // rethrown wrapped in BaseRuntimeException.
        if (!Type.RULE_REQUEST.equals(request.getTypeEnum())) {
            throw new BaseRuntimeException("Request Type mismatch, only RULE_REQUEST type Request accepted");
        }

        try {
            return parseRule(request.getRequestData());
        } catch (InvalidXMLException e) {
            throw new BaseRuntimeException(e);
        }
    }

    private static Rule parseRule(String xml) throws InvalidXMLException {
        XMLDocument doc = new XMLDocument(xml);
        Element root = doc.getRoot();
        // Reads the "rule" child and, when present, the "action" child from the data root; the
        // rule's servers and groups are then swapped for stored ones by name.
        Element ruleElt = root.getChild("rule");
        Element actionElt = root.hasChild("action") ? root.getChild("action") : null;
        Rule rule = Rule.fromXML(new XMLDocument(ruleElt));
        refetchServers(rule);
        // An absent "action" child leaves the rule without an action group.
        if (actionElt != null) {
            ActionGroup action = ActionGroup.fromXML(new XMLDocument(actionElt));
            rule.setActionGroup(action);
        }
        return rule;
    }

    // all servers got from the rule of this method are not persisted yet, so
    // we create a HashSet of servers from DB.
    private static void refetchServers(Rule rule) {
        // Each set is replaced only when it is non-empty; a server or group with no stored match
        // by name is dropped, so the rule can end with fewer entries than its XML held.
        if (rule.getServerCount() > 0) {
            Set<Server> servers = rule.getServers();
            Set<Server> dbServers = new HashSet<Server>();
            for (Server server : servers) {
                Server found = Server.findByName(server.getName());
                if (found != null) {
                    dbServers.add(found);
                }
            }

            rule.removeAllServers();
            rule.setServers(dbServers);
        }

        if (rule.getServerGroupCount() > 0) {
            Set<ServerGroup> groups = rule.getServerGroups();
            Set<ServerGroup> dbGroups = new HashSet<ServerGroup>();
            for (ServerGroup group : groups) {
                ServerGroup found = ServerGroup.findByName(group.getName());
                if (found != null) {
                    dbGroups.add(found);
                }
            }

            rule.removeAllServerGroups();
            rule.setServerGroups(dbGroups);
        }
    }

    private static void addSummary(Element root, Map<String, String> summaryData) {
        // The summary element is written even when summaryData is null, leaving it empty.
        Element event = root.addChild(SUMMARY);
        if (summaryData != null) {
            for (Map.Entry<String, String> entry : summaryData.entrySet()) {
                Element attr = event.addChild(ATTRIBUTE);
                attr.addChild(KEY, entry.getKey());
                attr.addChild(VALUE, entry.getValue());
            }
        }
    }

    private static void addRule(Element root, Rule rule) {
        // The action group goes under the data root as a sibling of the rule XML, which is where
        // parseRule reads it back.
        root.add(rule.toXML());
        ActionGroup action = rule.getActionGroup();
        if (action != null) {
            root.add(action.toXML());
        }
    }

    private static void addEventData(Element root, List<Request.EventProperty> eventData) {
        // Entries keep list order, each with key, display and value children that getEventData
        // reads back.
        Element event = root.addChild(EVENT);
        if (eventData != null) {
            for (Request.EventProperty entry : eventData) {
                Element attr = event.addChild(ATTRIBUTE);
                attr.addChild(KEY, entry.getKey());
                attr.addChild(DISPLAY, entry.getDisplay());
                attr.addChild(VALUE, entry.getValue());
            }
        }
    }

    /**
     *
     * @param slc
     *            SLC
     * @param summaryData
     *            Map
     * @param eventData
     *            List
     * @param copyEmail
     *            String
     * @param comment
     *            String
     * @return Request
     */
    public static Request createRequest(SLC slc, Map<String, String> summaryData,
            List<Request.EventProperty> eventData, String copyEmail, String comment) {
        Request request = Request.newInstance();
        request.setCopyEmail(copyEmail);
        request.setComments(comment);
        request.setStatus(Status.NEW);
        // SIMPLE_SLC_REQUEST routes this request to getSLC; addSLC writes rules, actions,
        // schedules and calendars alongside the SLC itself.
        request.setType(Type.SIMPLE_SLC_REQUEST);
        Element root = new Element(DATA);

        addSLC(root, slc);
        addSummary(root, summaryData);
        addEventData(root, eventData);
        request.setRequestData(root.toXML());
        return request;
    }

    /**
     * @param request
     *            Request
     * @return Map
     */
    public static Map<String, String> getSummaryData(Request request) {
        try {
            HashMap<String, String> res = new HashMap<String, String>();
            XMLDocument doc = new XMLDocument(request.getRequestData());
            Element root = doc.getRoot();
            if (root.hasChild(SUMMARY)) {
                Element eventElt = root.getChild(SUMMARY);
                // Every child of summary is read as an attribute with key and value children; a
                // repeated key keeps the last value.
                for (int i = 0; i < eventElt.getChildCount(); i++) {
                    Element attrElt = eventElt.getChild(i);
                    String key = XMLUtil.getStringValue(attrElt, KEY);
                    String value = XMLUtil.getStringValue(attrElt, VALUE);
                    res.put(key, value);
                }
            }
            return res;
        } catch (InvalidXMLException e) {
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * @param request
     *            Request
     * @return List
     */
    public static List<Request.EventProperty> getEventData(Request request) {
        try {
            List<Request.EventProperty> res = new ArrayList<Request.EventProperty>();
            XMLDocument doc = new XMLDocument(request.getRequestData());
            Element root = doc.getRoot();
            if (root.hasChild(EVENT)) {
                Element eventElt = root.getChild(EVENT);
                // Entries come back in document order, duplicates included.
                for (int i = 0; i < eventElt.getChildCount(); i++) {
                    Element attrElt = eventElt.getChild(i);
                    String key = XMLUtil.getStringValue(attrElt, KEY);
                    String display = XMLUtil.getStringValue(attrElt, DISPLAY);
                    String value = XMLUtil.getStringValue(attrElt, VALUE);
                    res.add(new Request.EventProperty(key, display, value));
                }
            }
            return res;
        } catch (InvalidXMLException e) {
            throw new BaseRuntimeException(e);
        }
    }

    /**
     * @param request
     *            Request
     * @return SLC
     */
    public static SLC getSLC(Request request) {
        // Rejects any type but SIMPLE_SLC_REQUEST, in the same way getRule guards its own type.
        if (!Type.SIMPLE_SLC_REQUEST.equals(request.getTypeEnum())) {
            throw new BaseRuntimeException("Request Type mismatch, only SIMPLE_SLC_REQUEST type Request accepted");
        }

        try {
            return parseSLC(request.getRequestData());
        } catch (InvalidXMLException e) {
            throw new BaseRuntimeException(e);
        }
    }

    private static SLC parseSLC(String xml) throws InvalidXMLException {
        XMLDocument doc = new XMLDocument(xml);
        Element root = doc.getRoot();
        // Reads the "workflowSlcGroup" child as the SLC; the rules, actions, calendars and
        // schedules blocks then replace or fill in its parts.
        Element slcElt = root.getChild("workflowSlcGroup");
        SLC slc = SLC.fromXML(new XMLDocument(slcElt));

        // When a rules block exists, the rules parsed with the SLC are cleared and the block's
        // rules are used in their place.
        if (root.hasChild(RULES)) {
            slc.removeAllRules();

            Element rulesElts = root.getChild(RULES);
            for (int i = 0; i < rulesElts.getChildCount(); i++) {
                Element element = rulesElts.getChild(i);
                Rule rule = Rule.fromXML(new XMLDocument(element));
                slc.addToRules(rule);
            }
        }

        if (root.hasChild(ACTIONS)) {
            ActionGroup action = null;
            Element actionElts = root.getChild(ACTIONS);
            // Only the last action group in the block is kept. It is given to every rule whose
            // name contains "watched_msgs", so two such rules written with different groups both
            // end up with the second group.
            for (int i = 0; i < actionElts.getChildCount(); i++) {
                Element actionElt = actionElts.getChild(i);
                action = ActionGroup.fromXML(new XMLDocument(actionElt));
            }

            if (action != null) {
                Set<Rule> rules = slc.getRules();
                for (Rule rule : rules) {
                    if (rule == null || rule.getName() == null) {
                        continue;
                    }

                    if (rule.getName().contains("watched_msgs")) {
                        rule.setActionGroup(action);
                    }
                }
            }
        }

        // Calendars are indexed by name, so a later calendar with the same name replaces an
        // earlier one.
        HashMap<String, Calendar> calMap = new HashMap<String, Calendar>();
        if (root.hasChild(CALENDARS)) {
            Element calElts = root.getChild(CALENDARS);
            for (int i = 0; i < calElts.getChildCount(); i++) {
                Element element = calElts.getChild(i);
                Calendar calendar = Calendar.fromXML(new XMLDocument(element));
                if (calendar != null) {
                    calMap.put(calendar.getName(), calendar);
                }
            }
        }

        if (root.hasChild(SCHEDULES)) {
            slc.removeAllSchedules();

            Element schedulesElts = root.getChild(SCHEDULES);
            for (int i = 0; i < schedulesElts.getChildCount(); i++) {
                Element element = schedulesElts.getChild(i);
                Schedule schedule = Schedule.fromXML(new XMLDocument(element));

                // A schedule whose calendar name matches a parsed calendar gets that calendar
                // object; otherwise it keeps the one from its own XML.
                Calendar calendar = schedule.getCalendar();
                if (calendar != null && calMap.containsKey(calendar.getName())) {
                    calendar = calMap.get(calendar.getName());
                    schedule.setCalendar(calendar);
                }

                slc.addToSchedules(schedule);
            }
        }
        return slc;
    }

    private static void addSLC(Element root, SLC slc) {
        // The rules, actions and schedules elements are always added, even when empty; the
        // calendars element is added only when there is at least one schedule.
        root.add(slc.toXML());
        Set<Rule> ruleEntities = slc.getRules();
        Element rules = root.addChild(RULES);
        if (ruleEntities != null) {
            for (Rule rule : ruleEntities) {
                rules.add(rule.toXML());
            }
        }

        Element actions = root.addChild(ACTIONS);
        if (ruleEntities != null) {
            for (Rule rule : ruleEntities) {
                if (rule == null || rule.getName() == null) {
                    continue;
                }

                // Only rules whose name contains "watched_msgs" contribute their action group,
                // which is the set of rules parseSLC gives the group back to.
                if (rule.getName().contains("watched_msgs")) {
                    ActionGroup action = rule.getActionGroup();
                    if (action != null) {
                        actions.add(action.toXML());
                    }
                }
            }
        }

        Set<Schedule> scheduleEntities = slc.getSchedules();
        Element schedules = root.addChild(SCHEDULES);
        if (scheduleEntities != null) {
            for (Schedule schedule : scheduleEntities) {
                schedules.add(schedule.toXML());
            }
        }

        if (scheduleEntities != null && scheduleEntities.size() > 0) {
            Element calendars = root.addChild(CALENDARS);
            // One calendar element is written per schedule that has a calendar, so a calendar
            // shared by several schedules appears more than once; parseSLC's name map collapses
            // the copies.
            for (Schedule schedule : scheduleEntities) {
                Calendar cal = schedule.getCalendar();
                if (cal != null) {
                    calendars.add(cal.toXML());
                }
            }
        }
    }

    /**
     * convert a collection into a set. if the passed in collection is already a set, it is returned as is without making
     * any change. if the passed in collection is a list, then it is converted into a set and duplicates are removed.
     *
     * @param collection
     *            Collection<E>
     * @return Set<E>
     */
    public static <E> Set<E> toSet(Collection<E> collection) {
        // Null input gives null rather than an empty set; when a Set is passed in, the result is
        // that same instance, so changes through either reference show in both.
        Set<E> set = null;
        if (collection != null) {
            if (collection instanceof Set<?>) {
                set = (Set<E>) collection;
            } else {
                set = new HashSet<E>(collection);
            }
        }
        return set;
    }
}
