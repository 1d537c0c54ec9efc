/*
 * Deletes a SimpleSLC in a fixed order: enabled and authorization checks, input validation, a
 * snapshot of the entity, the subclass's delete, then a commit only if requested.
 */
package com.ibm.cc.svc.simpleslc.impl.generated;

import com.ibm.cc.model.SimpleSLC;
import com.ibm.cc.svc.simpleslc.DeleteSimpleSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

public abstract class DeleteSimpleSLCSupport extends DeleteService<SimpleSLC>
    implements DeleteSimpleSLCService
{
    protected DeleteSimpleSLCSupport()
    {
        super(FACTORY.getDefinition());
    }
    
    public void delete(SimpleSLC simpleSLC, boolean commit)
        throws BaseException
    {
        validateEnabled();
        validateAuthorized();
        validateInput(simpleSLC);
        // The snapshot is taken before the subclass removes the entity.
        takeSnapshot(simpleSLC);
        delete(simpleSLC);
        if (commit)
            commit();
    }
    
    protected void validateInput(SimpleSLC simpleSLC)
        throws ValidationException
    {
        Map<String, Object> inputMap = createInputMap();
        // Validation receives the entity with a null version and an empty input map, since delete
        // takes no other fields.
        validateInput(simpleSLC, null, inputMap);
    }
    
    protected Map<String, Object> createInputMap()
    {
        Map<String, Object> inputMap = new HashMap<String, Object>();
        return inputMap;
    }
    
    protected abstract void delete(SimpleSLC simpleSLC)
        throws BaseException;
}
