/*
 * Rule entity that adds queries, priority ordering, XML import and export, role-based validation
 * and status propagation on top of the generated Rule class, and makes it an OpenJPA
 * PersistenceCapable. Rules are grouped by DataVisibilityGroup (a null group is its own group),
 * and within a group they are ordered by ascending priority number, then by name; the private
 * select helper builds that order and every priority query relies on it. Priority changes go
 * through RulePrioritizeStrategy.INSTANCE or UpdatePriorityAction rather than setting the field
 * directly. fromXML and toXML convert between this entity and the API XML format, joining and
 * splitting event types on '|'. Status changes re-load the stored rule by name, commit it, then
 * pass the change on to a linked SLC when the rule is a simple SLC rule.
 */
package com.ibm.cc.model;

import com.ibm.cc.action.rule.UpdatePriorityAction;
import com.ibm.cc.ui.rule.priority.RulePrioritizeStrategy;
import com.ibm.cc.util.ApiUtils;
import com.ibm.cc.util.XMLUtil;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.xml.Element;
import com.ibm.tenx.app.security.EntitySecurityManager;
import com.ibm.saas.core.Context;
import com.ibm.tenx.core.xml.XMLDocument;
import com.ibm.tenx.db.ObjectQuery;
import com.ibm.tenx.db.OrderBy;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Declares no persistent fields of its own; the pc* members near the end only forward field
 * handling to the generated superclass, and the class registers itself with OpenJPA in a static
 * block.
 */
public class Rule extends com.ibm.cc.model.generated.Rule implements PersistenceCapable
{

  /**
   * Gets the rule.
   *
   * @param criteriaId the criteria id
   *
   * @return the rule
   */
  public static Rule getRuleByCriteria(Long criteriaId)
  {
    // No ordering is applied here, so if several rules share a criteria id, which one comes back
    // depends on the database order.
    List<Rule> rules = select().where(CRITERIA.isEqualTo(criteriaId)).execute();
    if (rules != null && !rules.isEmpty())
    {
      return (Rule) rules.get(0);
    }
    return null;
  }

  /**
   * Extra attributes sent with the delete notification. Because isSimpleSLC is overridden below to
   * map null to false, the check always passes and the key is always present with "true" or
   * "false".
   */
  private Map<String, String> getAttrData()
  {
    Map<String, String> data = new HashMap<String, String>();

    if (isSimpleSLC() != null)
      data.put("isSimpleSlc", isSimpleSLC().toString());

    return data;
  }

  public void validate()
  {
    // TODO: Enter validation.
  }

  protected void postPersist()
  {
    // The superclass hook runs first, then Cluster is told about the newly stored rule.
    super.postPersist();
    Cluster.notifyCreated(this);
  }

  protected void postUpdate()
  {
    // Same order as postPersist: superclass first, then the Cluster update notification.
    super.postUpdate();
    Cluster.notifyUpdated(this);
  }

  protected void postRemove()
  {
    // Unlike create and update, the delete notification also carries the simple-SLC flag from
    // getAttrData.
    super.postRemove();
    Cluster.notifyDeleted(this, getAttrData());
  }

  /**
   * @see com.ibm.cc.model.generated.Rule#isEnabled()
   */
  public Boolean isEnabled()
  {
    Boolean enabled = super.isEnabled();
    // A stored null is reported as false, so callers can unbox the result without a null check.
    if (enabled == null)
    {
      return false;
    }
    return enabled;
  }

  /**
   * @see com.ibm.cc.model.generated.Rule#isLinkedRuleEnabled()
   */
  public Boolean isLinkedRuleEnabled()
  {
    Boolean linkRuleEnabled = super.isLinkedRuleEnabled();
    // Null maps to false, as in isEnabled; toXML and isAllChildrenValid unbox this value directly.
    if (linkRuleEnabled == null)
    {
      return false;
    }
    return linkRuleEnabled;
  }

  /**
   * @see com.ibm.cc.model.generated.Rule#isSimpleSLC()
   */
  public Boolean isSimpleSLC()
  {
    Boolean simpleSLC = super.isSimpleSLC();
    // Null maps to false; getAttrData, validateDelete and toXML depend on this never being null.
    if (simpleSLC == null)
    {
      return false;
    }
    return simpleSLC;
  }

  public void decreasePriority() throws BaseException{
    // Moving a rule is left entirely to the shared strategy singleton; this entity holds no
    // ordering state of its own.
    RulePrioritizeStrategy.INSTANCE.decreasePriority(this);
  }
  
  public void increasePriority() throws BaseException{
    RulePrioritizeStrategy.INSTANCE.increasePriority(this);
  }
  
  public Rule getPreviousPriorityRule()
  {
    // Descending order plus a strictly-less filter makes the first row the rule just before this
    // one in ascending order. With priorities 10, 20, 30 and this rule at 30, the result is the
    // rule at 20. Ties at that value are broken by name descending.
    ObjectQuery<Rule> query = select(this.getDvg(), false).where(Rule.PRIORITY.isLessThan(getPriority()));
    query.setFirstResult(0);
    query.setMaxResults(1);
    List<Rule> lowerPriorityRules = query.execute();
    // A rule that already has the smallest priority number in its group has no predecessor, so
    // null is returned.
    if(lowerPriorityRules.isEmpty())
      return null;
    else
      return lowerPriorityRules.get(0);
  }
  
  public Rule getNextPriorityRule()
  {
    // The mirror of getPreviousPriorityRule: ascending order plus a strictly-greater filter gives
    // the next rule. With 10, 20, 30 and this rule at 10, the result is 20.
    ObjectQuery<Rule> query = select(this.getDvg(), true).where(Rule.PRIORITY.isGreaterThan(getPriority()));
    query.setFirstResult(0);
    query.setMaxResults(1);
    List<Rule> higherPriorityRules = query.execute();
    if(higherPriorityRules.isEmpty())
      return null;
    else
      return higherPriorityRules.get(0);
  }
  
  public static Rule getRule(DataVisibilityGroup dvg, int priority)
  {
    // If several rules share the priority, the one whose name sorts first is returned.
    List<Rule> rules = select(dvg, true).where(PRIORITY.isEqualTo(priority)).execute();
    if(rules.isEmpty())
      return null;
    else
      return rules.get(0);
  }
  
  public static List<Rule> getRulesInOrder(DataVisibilityGroup dvg)
  {
    // The list index plus one is the displayed position that updateDisplayedPriority works with,
    // so position 1 is the smallest priority number.
    return select(dvg, true).execute();
  }
  
  public void setHighestPriority() throws BaseException {
    RulePrioritizeStrategy.INSTANCE.setHighestPriority(this);
  }
  
  public void setLowestPriority() throws BaseException{
    RulePrioritizeStrategy.INSTANCE.setLowestPriority(this);
  }
  
  public void updateDisplayedPriority(DataVisibilityGroup dvg, int displayedPriority) throws BaseException
  {
    // A rule with no priority yet counts as 0, which is never greater than a positive stored
    // priority, so it is normally placed by the second branch.
    int oldPriority = this.getPriority() != null ? this.getPriority().intValue() : 0;    
    // Clamps the requested 1-based position into 1..size; with an empty group, size is 0, the
    // clamp yields 0 and get(-1) throws IndexOutOfBoundsException.
    if(displayedPriority < 1){
      displayedPriority = 1;
    }
    List<Rule> allRules = getRulesInOrder(dvg);
    if(displayedPriority > allRules.size()){
      displayedPriority = allRules.size();
    }
    Rule ruleAtRequestedPriority = allRules.get(displayedPriority - 1);
    
    // The first branch places the rule just before the rule now at the requested position; the
    // second places it just after that rule.
    if(oldPriority > ruleAtRequestedPriority.getPriority() ||
        oldPriority == displayedPriority){
      int priority;
      if(displayedPriority > 1){
        Rule ruleBeforeRequestedPriority = allRules.get(displayedPriority-2);
        // Midpoint between the previous and target priorities, capped at target-1. With previous
        // 10 and target 20: 20 - 10/2 = 15, min(15, 19) = 15. With previous 19 and target 20 the
        // integer halving gives 0, so the result is 19, equal to the previous rule, and name order
        // then decides between the two.
        priority = Math.min(
            ruleAtRequestedPriority.getPriority() - 
            (ruleAtRequestedPriority.getPriority() - ruleBeforeRequestedPriority.getPriority()) / 2,
            ruleAtRequestedPriority.getPriority()-1);
      } else {
        // Moving to the first position leaves a gap of 10 below the current first rule, but never
        // below 1. With the first rule at 5: max(-5, 1) = 1.
        priority = Math.max(ruleAtRequestedPriority.getPriority() - 10, 1);
      }
      updatePriority(priority);
    } else {
      int priority;
      if(displayedPriority < allRules.size()){
        Rule ruleAfterRequestedPriority = allRules.get(displayedPriority);
        // Midpoint between the target and the next rule, capped at next-1. With target 20 and next
        // 40: 40 - 20/2 = 30, min(30, 39) = 30.
        priority = Math.min(
            ruleAfterRequestedPriority.getPriority() - 
            (ruleAfterRequestedPriority.getPriority() - ruleAtRequestedPriority.getPriority()) / 2,
            ruleAfterRequestedPriority.getPriority()-1);
      } else {
        // Moving past the last rule leaves a gap of 10 after it. With the last rule at 40 the new
        // value is 41 + 9, that is 50.
        priority = ruleAtRequestedPriority.getPriority() + 10;
      }
      updatePriority(priority);
    }
  }
  
  public void updatePriority(int newPriority) throws BaseException{
    // The new value goes through UpdatePriorityAction together with this rule's current
    // modification date, rather than being written with setPriority.
    UpdatePriorityAction updatePriorityAction = (UpdatePriorityAction) UpdatePriorityAction.FACTORY.newInstance();
    updatePriorityAction.updatePriority(this, getModificationDate(), newPriority, true);
  }
  
  /**
   * Builds the base query for one visibility group. A null group selects rules with no group
   * through isNull rather than an equality test.
   */
  private static ObjectQuery<Rule> select(DataVisibilityGroup dvg, boolean ascendingPriority){
    ObjectQuery<Rule> query = null;
    if(dvg == null){
      query = Rule.select().where(Rule.DVG.isNull());
    } else {
      query = Rule.select().where(Rule.DVG.isEqualTo(dvg));
    }
    
    if(ascendingPriority){
      // Name is the second sort key so that rules with equal priority come in a fixed order. The
      // descending branch reverses both keys, which makes the previous and next lookups the exact
      // reverse of the ascending listing.
      List<OrderBy> orderBys = new ArrayList<OrderBy>();
      orderBys.add(new OrderBy(Rule.PRIORITY, OrderBy.Direction.ASCENDING));
      orderBys.add(new OrderBy(Rule.NAME, OrderBy.Direction.ASCENDING));
      query = query.orderBy(orderBys);
    } else{
      List<OrderBy> orderBys = new ArrayList<OrderBy>();
      orderBys.add(new OrderBy(Rule.PRIORITY, OrderBy.Direction.DESCENDING));
      orderBys.add(new OrderBy(Rule.NAME, OrderBy.Direction.DESCENDING));
      query = query.orderBy(orderBys);
    }
    return query;
  }
  
  /**
   * "Lowest" priority is the largest number, because position 1 in the ascending order is the
   * smallest value.
   */
  public static int getLowestPriority(DataVisibilityGroup dvg){
    if(dvg == null){
      return Rule.selectMax(Rule.PRIORITY).where(Rule.DVG.isNull()).executeMax().intValue();
    } else {
      return Rule.selectMax(Rule.PRIORITY).where(Rule.DVG.isEqualTo(dvg)).executeMax().intValue();
    }    
  }
  
  public static int generateLowestNewPriority(DataVisibilityGroup dvg){
    try {
      // If the strategy throws, the exception is printed and the result falls back to one past the
      // current largest priority. With a maximum of 40 the fallback is 41.
      return RulePrioritizeStrategy.INSTANCE.generateLowestNewPriority(dvg);
    } catch (BaseException e) {
      e.printStackTrace();
      return getLowestPriority(dvg) + 1;
    }    
  }
  
  /**
   * "Highest" priority is the smallest number, the rule shown at position 1.
   */
  public static int getHighestPriority(DataVisibilityGroup dvg){
    if(dvg == null){
      return Rule.selectMin(Rule.PRIORITY).where(Rule.DVG.isNull()).executeMin().intValue();
    } else {
      return Rule.selectMin(Rule.PRIORITY).where(Rule.DVG.isEqualTo(dvg)).executeMin().intValue();
    }
  }
  
  /**
   * Populates a new Rule object from a XMLDocument for Rule.
   */
  public static Rule fromXML(XMLDocument ruleDefXML)
  {
    // Create a new empty rule
    Rule newRule = Rule.newInstance();

    // The id, actionId, desc, enabled, match and priority elements are read without a hasChild
    // check, unlike the optional sections that follow.
    Element root = ruleDefXML.getRoot();

    // name
    Element idElement = root.getChild("id");
    newRule.setName(idElement.getText());

    // action details
    Element actionIdElement = root.getChild("actionId");

    // Related objects are created as new instances that carry only a name; nothing here looks up
    // stored entities with that name.
    ActionGroup action = ActionGroup.newInstance();
    action.setName(actionIdElement.getText());
    newRule.setActionGroup(action);

    // description
    newRule.setDescription(root.getChild("desc").getText());

    // Boolean.valueOf(String) gives true only for "true" in any letter case; any other text,
    // including "yes", gives false.
    newRule.setEnabled(Boolean.valueOf(root.getChild("enabled").getText()));
    
    // The linked-rule section is used only when the linkedRule element is present and its enabled
    // child reads as true; otherwise its other children are ignored.
    boolean isLinkedRuleEnabled = false;
    Element linkedRuleElement = null;
    if(root.hasChild("linkedRule")){
      linkedRuleElement = root.getChild("linkedRule");
      isLinkedRuleEnabled = Boolean.valueOf(linkedRuleElement.getChild("enabled").getText());
    }
    newRule.setLinkedRuleEnabled(isLinkedRuleEnabled);
    
    // Processes Linked Rule config
    if (isLinkedRuleEnabled)
    {
      // Resolution event action details
      ActionGroup resolutionAction = ActionGroup.newInstance();
      resolutionAction
          .setName(linkedRuleElement.getChild("resolutionActionId").getText());
      newRule.setResolutionActionGroup(resolutionAction);

      // Non-Resolution event action details
      ActionGroup nonResolutionAction = ActionGroup.newInstance();
      nonResolutionAction.setName(linkedRuleElement.getChild("nonResolutionActionId")
          .getText());
      newRule.setNonResolutionActionGroup(nonResolutionAction);
      // Integer.valueOf throws NumberFormatException if the timeout text is not an integer.
      newRule.setLinkedRuleTimeout(Integer.valueOf(linkedRuleElement
          .getChild("resolutionTimeout").getText()));
      
      // Match criteria
      RuleCriteria linkedCriteria = RuleCriteria.newInstance();
      // Grab list of attributes info
      String linkedRuleMatch = linkedRuleElement.getChild("match").getText();
      // Parsing of the match string into criteria elements is delegated to ApiUtils.
      ApiUtils.setMatchParameters(linkedCriteria, linkedRuleMatch);
      
      if (linkedRuleElement.hasChild("eventTypes"))
      {
        Element eventTypesElement = linkedRuleElement.getChild("eventTypes");
        // Child texts are joined with '|' into one MATCHES element on the eventType parameter.
        // Children A, B and C give "A|B|C"; toXML splits on the same character to rebuild the
        // list.
        if (eventTypesElement != null && eventTypesElement.size() > 0)
        {
          // build '|' separated string from eventTypes elements
          StringBuffer linkedEventTypeString = new StringBuffer();
          for (int i = 0; i < eventTypesElement.size(); i++)
          {
            if (i == 0)
            {
              linkedEventTypeString.append(eventTypesElement.getChild(i).getText());
                  
            }
            else
            {
              linkedEventTypeString.append("|");
              linkedEventTypeString.append(eventTypesElement.getChild(i).getText());
            }
          }
          RuleCriteriaElement element = RuleCriteriaElement.newInstance();
          element.setParameter("eventType");
          element.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.MATCHES.getCode());
          element.setValue(linkedEventTypeString.toString());
          linkedCriteria.addToElements(element);
        }
      }
      // add linkedCriteria to newRule
      newRule.setLinkedRuleCriteria(linkedCriteria);
    }


    // Match criteria
    RuleCriteria criteria = RuleCriteria.newInstance();
    // Grab list of attributes info
    String match = root.getChild("match").getText();
    ApiUtils.setMatchParameters(criteria, match);
    newRule.setCriteria(criteria);

    // Set creation date and created by values from the session and system time
    ControlCenterUser currentUser = (ControlCenterUser) Context.currentContext().getUser();
    Date creationDate = new Date();

    newRule.setCreatedBy(currentUser);
    newRule.setCreationDate(creationDate);

    // rule schedule entries
    if (root.hasChild("ruleSchedules"))
    {
      Element ruleSchedules = root.getChild("ruleSchedules");

      // Each child's text becomes the name of a new Schedule instance; the child's tag name is not
      // checked.
      for (int i = 0; i < ruleSchedules.getChildCount(); i++)
      {
        Element ruleScheduleElement = ruleSchedules.getChild(i);
        Schedule ruleSchedule = Schedule.newInstance();
        ruleSchedule.setName(ruleScheduleElement.getText());
        newRule.addToSchedules(ruleSchedule);
      }
    }

    // nodes
    if (root.hasChild("nodes"))
    {
      Element nodesElement = root.getChild("nodes");
      for (int i = 0; i < nodesElement.getChildCount(); i++)
      {
        String serverName = nodesElement.getChild(i).getText();
        Server server = Server.newInstance();
        server.setName(serverName);
        newRule.addToServers(server);
      }
    }

    // server groups
    if (root.hasChild("serverGroups"))
    {
      Element serverGroupsElement = root.getChild("serverGroups");
      for (int i = 0; i < serverGroupsElement.getChildCount(); i++)
      {
        String serverGroupName = serverGroupsElement.getChild(i).getText();
        ServerGroup serverGroup = ServerGroup.newInstance();
        serverGroup.setName(serverGroupName);
        newRule.addToServerGroups(serverGroup);
      }
    }


    // parse event types
    if (root.hasChild("eventTypes"))
    {
      Element eventTypesElement = root.getChild("eventTypes");
      if (eventTypesElement != null && eventTypesElement.size() > 0)
      {
        // build '|' separated string from eventTypes elements
        StringBuffer eventTypeString = new StringBuffer();
        for (int i = 0; i < eventTypesElement.size(); i++)
        {
          if (i == 0)
          {
            eventTypeString.append(eventTypesElement.getChild(i).getText());
          }
          else
          {
            eventTypeString.append("|");
            eventTypeString.append(eventTypesElement.getChild(i).getText());
          }
        }
        RuleCriteriaElement element = RuleCriteriaElement.newInstance();
        element.setParameter("eventType");
        element.setOperator(com.ibm.cc.model.generated.RuleCriteriaElement.Operator.MATCHES.getCode());
        element.setValue(eventTypeString.toString());
        criteria.addToElements(element);
      }
    }

    if (root.hasChild("visibilityGroups"))
    {
      // Only the first child of visibilityGroups is used; any further groups are ignored.
      String dvgName = root.getChild("visibilityGroups").getChild(0).getText();
      DataVisibilityGroup dvg = DataVisibilityGroup.newInstance();
      dvg.setName(dvgName);
      newRule.setDvg(dvg);
    }

    Element priorityElement = root.getChild("priority");
    String priority = priorityElement.getText();
    // Integer.parseInt throws NumberFormatException on non-numeric text; no range check is made
    // here.
    int priorityInt = Integer.parseInt(priority);
    newRule.setPriority(priorityInt);

    // The flag defaults to false and is overwritten only when a simpleSlc element is present, so a
    // missing element never leaves it null.
    newRule.setSimpleSLC(false);
    if (root.hasChild("simpleSlc"))
    {
      Element simpleSlc = root.getChild("simpleSlc");
      String isSimpleSlc = simpleSlc.getText();
      newRule.setSimpleSLC(Boolean.valueOf(isSimpleSlc));
    }

    return newRule;
  }

  public static Rule findByName(String ruleName)
  {
    // No ordering is applied; if names repeat, the first row returned is the one used.
    List<Rule> rules = Rule.select().where(Rule.NAME.isEqualTo(ruleName)).execute();
    if (rules != null && rules.size() > 0)
    {
      return (Rule) rules.get(0);

    }
    return null;
  }

  public static void validateUpdatable(Rule rule) throws ValidationException
  {

    if (!((ControlCenterUser) ControlCenterUser.currentUser()).isRestricted())
      return;
  }


  public static void validatePrimaryAction(ActionGroup action) throws ValidationException
  {
    // A rule must have a primary action group; null is rejected with a translated message.
    if (action == null)
    {
      throw new ValidationException(com.ibm.cc.i18n.Messages.PRIMARY_ACTION_IS_NOT_SPECIFIED
          .translate());
    }
  }

  public static void validateSecondaryAction(ActionGroup resolutionActionGroup,
      ActionGroup nonResolutionActionGroup, Integer ruleTimeout) throws ValidationException
  {
    // The checks run in this order, so a missing action group is reported before a missing or
    // non-positive timeout. A timeout of 0 fails the last check.
    if (resolutionActionGroup == null || nonResolutionActionGroup == null)
    {
      throw new ValidationException(
          com.ibm.cc.i18n.Messages.SECONDARY_ACTION_IS_NOT_SPECIFIED.translate());
    }

    if (ruleTimeout == null)
    {
      throw new ValidationException(
          com.ibm.cc.i18n.Messages.SECONDARY_ACTION_TIME_IN_MINUTES_TO_WAIT_IS_NOT_SPECIFIED
              .translate());
    }
    if (ruleTimeout.intValue() <= 0)
    {
      throw new ValidationException(
          com.ibm.cc.i18n.Messages.SECONDARY_ACTION_TIME_IN_MINUTES_TO_WAIT_MUST_BE_A_POSITIVE_NUMBER
              .translate());
    }
  }
  

  public static void validateServersAndServerGroups(Set<Server> servers,
      Set<ServerGroup> serverGroups) throws ValidationException
  {
    // validate checks server/servergroups for Role
       if (!((ControlCenterUser) ControlCenterUser.currentUser()).isServerGroupRestricted())
          return;
       Role role = ((ControlCenterUser) ControlCenterUser.currentUser()).getRole();
       Set<ServerGroup> groups = role.getServerGroups();
       validateServerAndServerGroupInternal(groups, servers, serverGroups);
 
  }
  
  protected static void validateServerAndServerGroupInternal(Set<ServerGroup> allGroups, Set<Server> servers,
      Set<ServerGroup> serverGroups) throws ValidationException
  {
    // must select at least one server or servergroup at a time
    if( (servers == null || servers.isEmpty()) && (serverGroups == null || serverGroups.isEmpty())){
      throw new ValidationException(com.ibm.cc.i18n.Messages.SERVER_GROUP_OR_SERVER_IS_REQUIRED.translate());
    }
    
    // A null set of allowed groups is treated as empty, so any requested group, or any server that
    // has groups, is then rejected.
    if(allGroups == null){
      allGroups = new HashSet<ServerGroup>();
    }
    // Every requested group must be among the allowed groups.
    if(serverGroups!=null && !serverGroups.isEmpty() && !allGroups.containsAll(serverGroups)){
      throw new ValidationException(com.ibm.cc.i18n.Messages.INVALID_SERVER_GROUP_SPECIFIED.translate());
    }
    
    if(servers!=null && !servers.isEmpty()){
      for(Server server : servers){
        // A server passes if any one of its groups is allowed. With allowed {G1}, a server in {G2,
        // G3} is rejected. A server whose getGroups() is null is not checked.
        if(server.getGroups()!=null){
          boolean contains = false;
          for(ServerGroup group : server.getGroups()){
            if(allGroups.contains(group)){
              contains = true;
              break;
            }
          }
          if(!contains){
            throw new ValidationException(com.ibm.cc.i18n.Messages.INVALID_SERVER_SPECIFIED.translate());
          }
        }
      }
    }
  }

  public static void validateSchedule(Collection<Schedule> schedules) throws ValidationException
  {

    // Null or empty passes; otherwise every schedule must be a rule-type schedule, and the first
    // one that is not causes the exception.
    if (schedules != null && schedules.size() > 0)
    {

      for (Schedule sch : schedules)
      {
        // rules can only be assigned to rule schedules
        if (!sch.isTypeRuleschedule())
        {
          throw new ValidationException(
              com.ibm.cc.i18n.Messages.SCHEDULE_TYPE_IS_INVALID.translate());
        }
      }
    }
  }

  /**
   * Transforms the rule object model to an XML element to be returned by the API
   */
  public Element toXML()
  {
    // Create root rule element
    Element root = new Element("rule");

    // List of event types values
    List<String> eventTypes = new ArrayList<String>();
    // Collects event types from the linked criteria so they can be written as separate elements
    // instead of a joined string.
    List<String> linkedEventTypes = new ArrayList<String>();

    // Name
    root.addChild("id", getName());

    // Description
    root.addChild("desc", getDescription());

    // Action
    Element actionId = root.addChild("actionId", "");
    ActionGroup action = getActionGroup();
    if (action != null)
    {
      actionId.setText(action.getName());
    }

    // Enabled
    root.addChild("enabled", XMLUtil.toString(isEnabled()));

    // DVG
    DataVisibilityGroup dvg = getDvg();
    if (dvg != null)
    {
      Element dvgs = root.addChild("visibilityGroups");
      dvgs.addChild("visibilityGroup", dvg.getName());
    }

    // Built-in flag, always false
    root.addChild("builtIn", Boolean.toString(false));

    // Priority
    root.addChild("priority", XMLUtil.toString(getPriority(), 1));

    // CCRuleCriteria
    com.ibm.cc.util.CCRuleCriteria ccCriteria = new com.ibm.cc.util.CCRuleCriteria();
    // The main criteria are split three ways: visibilityGroup entries are dropped, eventType
    // entries become separate elements, and the rest go into the match string.
    Set<RuleCriteriaElement> criteriaElements = getCriteria().getElements();
    if (criteriaElements != null)
    {
      String operator = null;
      for (RuleCriteriaElement criteriaElement : criteriaElements)
      {
        // Ignore DVG criteria, i.e., do not include it in exported match string
        if (criteriaElement.getParameter().equals("visibilityGroup"))
        {
          continue;
        }

        // Build list of event types -> VALUE|VALUE|VALUE...
        if (criteriaElement.getParameter().equals("eventType"))
        {
          // Splits the value joined by fromXML. The backslash is needed because '|' on its own is
          // regex alternation; "A|B" gives ["A", "B"].
          String[] eventTypeValues = criteriaElement.getValue().split("\\" + "|");
          for (String eventTypeValue : eventTypeValues)
          {
            eventTypes.add(eventTypeValue);
          }
          continue;
        }

        // convert operator to engine operator
        operator = ApiUtils.getEngineOperator(criteriaElement.getOperator());

        ccCriteria.addParm(criteriaElement.getParameter(), operator, criteriaElement.getValue());
      }
    }
    // The match element is always written, even when every criteria element was skipped.
    root.addChild("match",
        ApiUtils.getMatchStringText(ccCriteria.getParameters()));

    // Build event_types element from the returned list of event types
    // event_types will be returned only if the criteria contain event types
    if (eventTypes != null && eventTypes.size() > 0)
    {
      Element event_types = root.addChild("eventTypes");
      for (String eventType : eventTypes)
      {
        event_types.addChild("eventType", eventType);
      }
    }

    Set<Schedule> schedules = getSchedules();
    if (schedules != null && schedules.size() > 0)
    {
      Element ruleScheds = root.addChild("ruleSchedules");
      for (Schedule schedule : schedules)
      {
        ruleScheds.addChild("ruleSchedule", schedule.getName());
      }
    }

    Set<ServerGroup> serverGroups = getServerGroups();
    if (serverGroups != null && serverGroups.size() > 0)
    {
      Element svrgroups = root.addChild("serverGroups");
      for (ServerGroup serverGroup : serverGroups)
      {
        svrgroups.addChild("serverGroup", serverGroup.getName());
      }
    }

    Set<Server> servers = getServers();
    if (servers != null && servers.size() > 0)
    {
      Element serverNodes = root.addChild("nodes");
      for (Server server : servers)
      {
        serverNodes.addChild("node", server.getName());
      }
    }
        
    // start with linkedRule
    if (isLinkedRuleEnabled())
    {
      // This block runs only when the linked rule is enabled, so the enabled child written here
      // always reflects true.
      Element linked = root.addChild("linkedRule");
      linked.addChild("enabled", XMLUtil.toString(isLinkedRuleEnabled()));
      //add Linked Rule Criteria
      if (getLinkedRuleCriteria() != null)
      {
        com.ibm.cc.util.CCRuleCriteria linkedCriteria = new com.ibm.cc.util.CCRuleCriteria();
        // Unlike the main criteria, no visibilityGroup entries are skipped here; only eventType
        // entries are taken out.
        Set<RuleCriteriaElement> linkedCriteriaElements = getLinkedRuleCriteria().getElements();
        if (linkedCriteriaElements != null && linkedCriteriaElements.size() > 0)
        {
          String operator = null;
          for (RuleCriteriaElement linkedCriteriaElement : linkedCriteriaElements)
          {
            if (linkedCriteriaElement.getParameter().equals("eventType"))
            {
              String[] eventTypeValues = linkedCriteriaElement.getValue().split("\\" + "|");
              for (String eventTypeValue : eventTypeValues)
              {
                linkedEventTypes.add(eventTypeValue);
              }
              continue;
            }
            // convert operator to engine operator
            operator = ApiUtils.getEngineOperator(linkedCriteriaElement.getOperator());

            linkedCriteria.addParm(linkedCriteriaElement.getParameter(), operator,
                linkedCriteriaElement.getValue());
          }
        }
        // Linked Rule match element
        Element linkedCriteriaMatch = linked.addChild("match");
        linkedCriteriaMatch.setText(ApiUtils.getMatchStringText(linkedCriteria.getParameters()));
      }
      
      // build event_types element from the returned list of linked rule event types -> linked rule criteria
      if (linkedEventTypes != null && linkedEventTypes.size() > 0)
      {
        Element linked_event_types = linked.addChild("eventTypes");
        for (String linkedEventType : linkedEventTypes)
        {
          linked_event_types.addChild("eventType", linkedEventType);
        }
      }      
      // Both action id elements are always written inside linkedRule; each stays empty when its
      // action group is null.
      Element nonResAction = linked.addChild("nonResolutionActionId");
      ActionGroup nonResActionGroup = getNonResolutionActionGroup();
      if (nonResActionGroup != null)
      {
        nonResAction.setText(nonResActionGroup.getName());
      }

      Element resAction = linked.addChild("resolutionActionId");
      ActionGroup resActionGroup = getResolutionActionGroup();
      if (resActionGroup != null)
      {
        resAction.setText(resActionGroup.getName());
      }

      linked.addChild("resolutionTimeout",
          XMLUtil.toString(getLinkedRuleTimeout(), 5));
    }

    // The element appears only when the flag is true; fromXML treats a missing element as false,
    // so the value survives a round trip.
    if (isSimpleSLC())
    {
      root.addChild("simpleSlc", "true");
    }
    return root;
  }

  /**
   * Overriding to return rule name.
   * 
   * @return rule name
   */
  public String toString()
  {
    // Returns the name as is, which may be null if no name has been set.
    return getName();
  }

  public void validateDelete() throws ValidationException
  {
    // The superclass checks run first; a simple SLC rule is then refused even if those checks
    // pass.
    super.validateDelete();
    
    if(isSimpleSLC())
      throw new ValidationException(com.ibm.cc.i18n.Messages.SIMPLE_SLC_RELATIONSHIP_DELETE_MSG);
  }

  public Boolean isVisible()
  {
    // check each schedule for visibility
    Set<Schedule> schedules = getSchedules();
    // Visibility is the AND of every schedule and of each of the three action groups that is set;
    // a group that is null is skipped.
    if (schedules != null && schedules.size() > 0)
    {
      for (Schedule schedule : schedules)
      {
        if (!schedule.isVisible())
        {
          return false;
        }
      }
    }
    // check if action is visible
    if (getActionGroup() != null)
    {
      ActionGroup action = getActionGroup();
      if (!action.isVisible())
      {
        return false;
      }
    }
    if (getResolutionActionGroup() != null)
    {
      ActionGroup action = getResolutionActionGroup();
      if (!action.isVisible())
      {
        return false;
      }
    }
    if (getNonResolutionActionGroup() != null)
    {
      ActionGroup action = getNonResolutionActionGroup();
      if (!action.isVisible())
      {
        return false;
      }
    }

    return true;
  }

  public boolean isDeletable()
  {
    // A rule is deletable only if the superclass allows it, every related item is visible, and its
    // server criteria fit the current role.
    if (!super.isDeletable())
    {
      return false;
    }
    
    if(!isVisible() || !isServerGroupCriteriaValid()){
      return false;
    }
    
    return true;
  }

  /**
   * Mark rule invalid and also mark its simple SLC invalid
   */
  public void markInvalid()
  {
    // Works on the stored rule found by name rather than on this instance. An already-invalid rule
    // returns early, which also stops the change from passing on to the SLC again.
    Rule rule = findByName(getName());
    if (rule == null || rule.isStatusInvalid()){
      return;
    }
    rule.setStatus(Status.INVALID);
    // The rule is committed before its SLC is marked, so the SLC sees the rule as already invalid.
    rule.commit();
    if(rule.isSimpleSLC()){
      SLC slc = rule.getSlc();
      if(slc != null)
        slc.markInvalid();
    }
  }

  /**
   * Check if all children are valid
   */
  public boolean isAllChildrenValid()
  {
    ActionGroup actionGroup = getActionGroup();
    // The resolution and non-resolution action groups count only when the linked rule is enabled;
    // a null child is never counted as invalid.
    if(actionGroup != null && actionGroup.isStatusInvalid())
      return false;
    if(isLinkedRuleEnabled()){
      ActionGroup resolutionActionGroup = getResolutionActionGroup();
      if(resolutionActionGroup != null && resolutionActionGroup.isStatusInvalid())
        return false;
      ActionGroup nonResolutionActionGroup = getNonResolutionActionGroup();
      if(nonResolutionActionGroup != null && nonResolutionActionGroup.isStatusInvalid())
        return false;
    }
    Set<Schedule> schedules = getSchedules();
    if(schedules != null && schedules.size() > 0){
      for(Schedule schedule : schedules)
        if(schedule.isStatusInvalid())
          return false;
    }
    return true;
  }
  
  /**
   * Mark rule valid
   */
  public void markValid()
  {
    // Re-loads by name. Only an invalid rule whose children are all valid is switched to VALID,
    // committed, and then passes the change on to its parents.
    Rule rule = findByName(getName());
    if (rule == null)
      return;
    if (rule.isStatusInvalid())
    {
      if(!rule.isAllChildrenValid()){
        return;
      }
      rule.setStatus(Status.VALID);
      rule.commit();
      rule.markParentsValid();
    }
  }
  
  public void markParentsValid(){
    // Works on the stored copy and does nothing unless that copy is valid, so an SLC is marked
    // valid only after its rule is.
    Rule rule = findByName(getName());
    if (rule == null || rule.isStatusInvalid())
      return;
    if(rule.isSimpleSLC()){
      SLC slc = rule.getSlc();
      if(slc != null)
        slc.markValid();
    }
  }
  
  @Override
  public Rule refetch(boolean refresh)
  {
    // Keeps this instance's displayed priority on the refetched object.
    Rule refetched = super.refetch(refresh);
    refetched.setDisplayedPriority(getDisplayedPriority());
    return refetched;
  }

  /**
   * Override isUpdatable to also check the calendar access of the current role and the
   * server group criteria of this rule.
   */
  public boolean isUpdatable()
  {
    Role role = ControlCenterUser.currentUser().getRole();
    // A role with no calendar access cannot update a rule if any of its schedules has a calendar.
    if(role.isCalendarsNone()){
      Set<Schedule> schedules = getSchedules();
      for(Schedule schedule : schedules){
        if(schedule.getCalendar() != null){
          return false;
        }
      }
    }
    // Beyond the calendar rule, both the entity security manager and the server-group check must
    // allow the update.
    return EntitySecurityManager.isUpdatable(this) && isServerGroupCriteriaValid();
  }
  
  private boolean isServerGroupCriteriaValid(){
    // server group criteria in rule should be the subset of server group criteria in role.
    Role role = ControlCenterUser.currentUser().getRole();
    // 1 if current user is not restricted by server group.
    // 2 if this rule is simple slc rule, which don't have server group criteria.
    if(role.isServerGroupRestricted() && !isSimpleSLC()){
      Set<Server> roleServers = role.getServersForServerGroups();
      Set<ServerGroup> roleServerGroups = role.getServerGroups();
      
      Set<ServerGroup> ruleServerGroups = getServerGroups();
      Set<Server> ruleServers = getServers();
      if(ruleServers.size() == 0 && ruleServerGroups.size() == 0){
        return false;
      }
      if(roleServers.size() > 0 && !roleServers.containsAll(ruleServers)){
        return false;
      }
      if(roleServerGroups.size() > 0 && !roleServerGroups.containsAll(ruleServerGroups)){
        return false;
      }
      return true;
    }
    return true;
  }
  
  /**
   * @see com.ibm.cc.model.generated.Rule#getServers()
   * Get servers in rule with option includeLogicallyDeleted. the default is not include
   * logically deleted servers.
   */
  public Set<Server> getServers()
  {
    // The no-argument form leaves out logically deleted servers; validation,
    // isServerGroupCriteriaValid and toXML all go through it.
    return getServers(false);
  }

  public Set<Server> getServers(boolean includeLogicallyDeleted)
  {
    if (includeLogicallyDeleted)
      return super.getServers();
    else
      return Server.removeLogicallyDeletedServers(super.getServers());
  }




  /**
   * Class objects cached lazily through loadClass and shared by the registration code and
   * pcGetIDOwningClass.
   */
  static Class generatedRuleClass;
  static Class ruleClass;

  /**
   * Number of managed fields in the generated superclass. Since this class adds none, every field
   * index below this count goes to the superclass and any other index is rejected.
   */
  private static int pcInheritedFieldCount = com.ibm.cc.model.generated.Rule
      .pcGetManagedFieldCount();
  /**
   * Empty metadata arrays, because this subclass declares no managed fields of its own.
   */
  private static String[] pcFieldNames = new String[0];
  private static Class[] pcFieldTypes = new Class[0];
  private static byte[] pcFieldFlags = new byte[0];
  private static Class pcPCSuperclass = generatedRuleClass != null ? generatedRuleClass : (generatedRuleClass = loadClass("com.ibm.cc.model.generated.Rule"));
  static {
    // Registers this class with OpenJPA's PCRegistry when the class loads, passing the empty field
    // metadata, the superclass and a new instance.
    PCRegistry.register((ruleClass != null ? ruleClass : (ruleClass = loadClass("com.ibm.cc.model.Rule"))), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "com.ibm.cc.model.Rule",
        new com.ibm.cc.model.Rule());

  }

  private static final long serialVersionUID = 6660277166600232497L;

  public int pcGetEnhancementContractVersion() {
    return 1674154;
  }

  public Rule() {
  }

  /**
   * Turns a missing class into NoClassDefFoundError, keeping the original message, so static
   * initialisation fails with an Error rather than a checked exception.
   */
  static Class loadClass(final String s) {
    try {
      return Class.forName(s);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  protected void pcClearFields() {
    super.pcClearFields();
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid,
      boolean clear) {
    // Builds a managed instance bound to the given state manager; key fields are filled from the
    // object id after the optional clear.
    com.ibm.cc.model.Rule result = new com.ibm.cc.model.Rule();
    if (clear)
      result.pcClearFields();
    result.pcStateManager = pcStateManager;
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
    com.ibm.cc.model.Rule o = new com.ibm.cc.model.Rule();
    if (clear)
      o.pcClearFields();
    o.pcStateManager = pcStateManager;
    return o;
  }

  protected static int pcGetManagedFieldCount() {
    // Adds zero to the superclass count, since this class declares no managed fields.
    return 0 + com.ibm.cc.model.generated.Rule.pcGetManagedFieldCount();
  }

  public void pcReplaceField(int index) {
    // Indices are shifted by the inherited count; any index at or past that count would belong to
    // this class, which has none, so it throws.
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      super.pcReplaceField(index);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcReplaceFields(int[] fieldIds) {
    // Each id is handed to pcReplaceField in turn, so an id at or past the inherited count throws
    // partway through the array.
    for (int i = 0; i < fieldIds.length; i++)
      pcReplaceField(fieldIds[i]);

  }

  public void pcProvideField(int index) {
    // Same index rule as pcReplaceField: inherited indices go to the superclass and all others are
    // rejected.
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      super.pcProvideField(index);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] fieldIds) {
    for (int i = 0; i < fieldIds.length; i++)
      pcProvideField(fieldIds[i]);

  }

  protected void pcCopyField(com.ibm.cc.model.Rule o, int index) {
    // Same index shift: inherited fields are copied by the superclass, and any other index throws.
    int i = index - pcInheritedFieldCount;
    if (i < 0) {
      super.pcCopyField(o, index);
      return;
    }
    throw new IllegalArgumentException();
  }

  public void pcCopyFields(Object o, int[] fieldIds) {
    com.ibm.cc.model.Rule other = (com.ibm.cc.model.Rule) o;
    // Both objects must share one non-null state manager; a mismatch throws
    // IllegalArgumentException and a shared null throws IllegalStateException.
    if (other.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldIds.length; i++)
      pcCopyField(other, fieldIds[i]);

  }

  public Class pcGetIDOwningClass() {
    // Reports this class as the owner of object ids and loads it on first use, as the static block
    // does.
    return ruleClass != null ? ruleClass : (ruleClass = loadClass("com.ibm.cc.model.Rule"));
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // pcSerializing is checked before the fields are written; if it reports true, the detached
    // state is cleared only after writing.
    boolean writeUnshared = pcSerializing();
    out.defaultWriteObject();
    if (writeUnshared)
      pcSetDetachedState(null);
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException {
    // The instance is marked as deserialized before its fields are read back.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }

}
