/*
 * Assigns an event processor to a server inside the generated support flow, which checks
 * authorization, validates input, applies the assignment, then saves and records the change.
 * toValue turns submitted keys into Server objects, validateInput limits the choice by server
 * type, and assignProcessor updates the target's assigned and active processors. MyActionForm
 * builds the input form, preselecting the current assigned processor and listing candidates as
 * radio buttons.
 */
package com.ibm.cc.action.server.impl;

import com.ibm.cc.action.server.impl.generated.AssignProcessorSupport;
import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ControlCenterUser;
import com.ibm.cc.model.NodeType;
import com.ibm.cc.model.Role;
import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.AuthorizationException;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.ObjectUtil;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.ui.ActionForm;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.Field;
import com.ibm.tenx.ui.form.field.SingleSelectField;

import java.util.List;

public class AssignProcessorActionImpl extends AssignProcessorSupport {
  private static final long serialVersionUID = 1L;
  
  /**
   * Only users whose role passes isRoleAdmin may run this action; the support flow calls this
   * before validateInput, so a non-admin is rejected before any input is checked.
   */
  @Override
  protected void validateAuthorized() throws AuthorizationException {
    ControlCenterUser user = ControlCenterUser.currentUser();
    Role currentUserRole = user.getRole();
    if (!currentUserRole.isRoleAdmin()) {
      throw new AuthorizationException(Messages.ACTION_REQUIRES_ADMINISTRATIVE_LEVEL_PERMISSION);
    }
  }
  
  /**
   * Resolves a submitted input value to a Server by its string key; a value that yields no key
   * gives null without a lookup.
   */
  @Override
  protected Object toValue(Entity parentEntity, Attribute attribute, Object value) throws BaseException {
    String key = StringUtil.toString(value);
    if (key == null) {
      return null;
    }
    
    return Server.findByKey(key);
  }
  
  @Override
  protected void validateInput(Server target, Server eventProcessor) throws ValidationException {
    super.validateInput(target, eventProcessor);
    
    // Runs after the inherited map-based validation; a chosen server whose type id is not 0 is
    // rejected, and the message names that type's description.
    if (eventProcessor.getType().getId().intValue() != 0) {
      throw new ValidationException(Messages.CANNOT_ASSIGN_SERVER_TO_A_0_SERVER.args(eventProcessor.getType().getDescription()));
    }
  }
  
  @Override
  protected void assignProcessor(Server target, Server eventProcessor) throws BaseException {
    // If the server is managed by an active ( non-down ) event processor, then its active event 
    // processor is not immediately swapped out for the new event processor; instead the change
    // is flagged via 'reassignmentInProgress'. Otherwise the server's active event processor is
    // switched immediately.
    if (target.getActiveEventProcessor() != null && !target.getActiveEventProcessor().isDownOrCheckinOverdue()) {
      Server previouslyAssignedProcessor = target.getAssignedEventProcessor();
      boolean isAssignedProcessorToBeChanged = !ObjectUtil.equals(previouslyAssignedProcessor, eventProcessor);

      if (isAssignedProcessorToBeChanged) {
        target.setReassignmentInProgress(true);
      }
    }
    else {
      target.setActiveEventProcessor(eventProcessor);
    }
    
    // Runs in both branches, so the assigned processor always holds the latest choice. For
    // example, with A active and running and A assigned, choosing B flags reassignment, keeps A
    // active and records B as assigned.
    target.setAssignedEventProcessor(eventProcessor);
  }

  @Override
  public ActionForm createForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String context, MediaType mediaType) {
    return new MyActionForm(entityDefn, opDefn, entity, context, mediaType);
  }
  
  private static final class MyActionForm extends ActionForm {
    private MyActionForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String context, MediaType mediaType) {
      super(entityDefn, opDefn, entity, context, mediaType);
      
      // The current assigned processor is preselected only when the form opens for an existing
      // entity.
      if (entity != null) {
        Attribute input = opDefn.getInput("eventProcessor", true);
        Server assignedEventProcessor = ((Server)entity).getAssignedEventProcessor();
        getInputs().setValue(input, assignedEventProcessor);
      }
    }

    /**
     * Returns the same radio-button field for any attribute, listing every server of the
     * CONTROL_CENTER_ENGINE node type in edit mode.
     */
    @Override
    public Field<?> createField(Attribute attribute) {
      List<Server> eventProcessors = Server.getServers(NodeType.findByKey(NodeType.CONTROL_CENTER_ENGINE));
      SingleSelectField<Server> field = new SingleSelectField<Server>(Messages.SELECT_THE_EVENT_PROCESSOR_TO_ASSIGN_THIS_SERVER_TO, true, SingleSelectField.EditorType.RADIO_BUTTONS);
      for (Server eventProcessor : eventProcessors) {
        field.addItem(eventProcessor);
      }
      
      field.setMode(FormMode.EDIT);
      
      return field;
    }
  }
}
