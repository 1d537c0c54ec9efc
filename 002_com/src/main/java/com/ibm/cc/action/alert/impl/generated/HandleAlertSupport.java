package com.ibm.cc.action.alert.impl.generated;

import com.ibm.cc.action.alert.HandleAlertAction;
import com.ibm.cc.model.Alert;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.action.EntityAction;

import java.util.HashMap;
import java.util.Map;

/**
 * The support class for the handleAlert action.
*/
public abstract class HandleAlertSupport
    extends EntityAction implements HandleAlertAction {
    
    /**
     * Creates a new instance of this class.
    */
    protected HandleAlertSupport() {
        // The definition comes from the FACTORY inherited through HandleAlertAction, binding this
        // action to that factory's entity definition.
        super(FACTORY.getDefinition());
    }
    
    /**
     * This method implements the core logic of the handleAlert action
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
    public boolean handleAlert(Alert alert, String text, boolean commit) throws BaseException {
        // Checks run first and the snapshot is taken before handleAlert changes anything, so a
        // failed check never alters the alert and the record can compare before and after.
        validateEnabled();
        validateAuthorized();
        validateInput(alert, text);
        takeSnapshot(alert);
        boolean result = handleAlert(alert, text);
        validatePostcondition(alert);
        saveOrUpdate(alert);
        recordAction(alert);
        // With commit false the caller owns the transaction; the save and record stay pending
        // until it commits.
        if (commit) commit();
        return result;
    }
    
    /**
     * Validates input for the handleAlert action.
    */
    protected void validateInput(Alert alert, String text) throws ValidationException {
        Map<String, Object> inputMap;
        inputMap = createInputMap(text);
        // The null middle argument is passed as is; only the text goes in the input map.
        validateInput((Object) alert, (Object) null, inputMap);
    }
    
    /**
     * Creates the input map for the handleAlert action.
     *
     * @param text
     * @return Map
     */
    protected Map<String, Object> createInputMap(String text) {
        Map<String, Object> inputMap =
            new HashMap<String, Object>();
        // The key "text" must match the input name the generic validation expects.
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
    protected abstract boolean handleAlert(Alert alert, String text) throws BaseException;
}
