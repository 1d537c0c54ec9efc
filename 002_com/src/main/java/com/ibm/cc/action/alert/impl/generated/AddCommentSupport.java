package com.ibm.cc.action.alert.impl.generated;

import com.ibm.cc.action.alert.AddCommentAction;
import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * The support class for the addComment action.
*/
public abstract class AddCommentSupport
    extends EntityAction implements AddCommentAction {
    
    /**
     * Creates a new instance of this class.
    */
    protected AddCommentSupport() {
        // The definition comes from the FACTORY inherited through AddCommentAction, so this action
        // is bound to the entity definition that factory names.
        super(FACTORY.getDefinition());
    }
    
    /**
     * This method implements the core logic of the addComment action
     * by simply delegating to the method of the same name
     * that is implemented by the Impl class.  Any summarized
     * information passed into this method is passed directly on to that
     * method.
     *
     * @param alert
     * @param text
     * @param commit If enabled, the transaction is committed. If disabled, the transaction is not committed.
     * @return boolean
     */
    @Override
    public boolean addComment(Alert alert, String text, boolean commit) throws BaseException {
        // Order matters: all checks run before the snapshot, so a rejected call leaves the alert
        // untouched; the snapshot precedes the change so the recorded action can compare before
        // and after.
        validateEnabled();
        validateAuthorized();
        validateInput(alert, text);
        takeSnapshot(alert);
        boolean result = addComment(alert, text);
        validatePostcondition(alert);
        saveOrUpdate(alert);
        recordAction(alert);
        // With commit false the caller owns the transaction and must commit or roll back itself;
        // the save and the record are then still pending.
        if (commit) commit();
        return result;
    }
    
    /**
     * Validates input for the addComment action.
    */
    protected void validateInput(Alert alert, String text) throws ValidationException {
        Map<String, Object> inputMap;
        inputMap = createInputMap(text);
        // The null middle argument is passed as is; only the text travels in the input map.
        validateInput((Object) alert, (Object) null, inputMap);
    }
    
    /**
     * Creates the input map for the addComment action.
     *
     * @param text
     * @return Map
     */
    protected Map<String, Object> createInputMap(String text) {
        Map<String, Object> inputMap =
            new HashMap<String, Object>();
        // The key "text" is the name the generic validation sees, so it must match the declared
        // input name.
        inputMap.put("text", text);
        return inputMap;
    }
    
    /**
     * The implementation of this action. This action is
     * implemented by the Impl class. Any summarized
     * information passed into this method is derived from
     * the values passed into the action when it was invoked.
     *
     * @param alert
     * @param text
     */
    protected abstract boolean addComment(Alert alert, String text) throws BaseException;
}
