/*
 * Deletes an SLC in the same order as the create and update support classes: enabled and
 * authorization checks, input validation, a snapshot of the object, the subclass's deletion, and
 * an optional commit.
 */
package com.ibm.cc.svc.slc.impl.generated;

import com.ibm.cc.model.SLC;
import com.ibm.cc.svc.slc.DeleteSLCService;
import com.ibm.saas.core.exception.BaseException;
import com.ibm.saas.core.exception.ValidationException;
import com.ibm.tenx.db.svc.DeleteService;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract support class for deleting {@link SLC} objects.
 */
public abstract class DeleteSLCSupport extends DeleteService<SLC> implements DeleteSLCService {

  /**
   * Constructs a new instance of <code>DeleteSLCSupport</code>.
   */
  protected DeleteSLCSupport() {
    super(DeleteSLCService.FACTORY.getDefinition());
  }

  @Override
  public void delete(
    final SLC slc,
    final boolean commit
  ) throws BaseException {
    validateEnabled();
    validateAuthorized();
    validateInput(slc);
    // The snapshot is taken before the subclass deletes the object.
    takeSnapshot(slc);
    delete(slc);
    if(commit) commit();
  }

  protected void validateInput(
    final SLC slc
  ) throws ValidationException {
    Map<String, Object> inputMap = createInputMap();
    // No extra fields are supplied, so validation receives the object itself, a null version and
    // an empty map.
    validateInput((Object) slc, (Object) null, inputMap);
  }

  /**
   * The map is returned empty; subclasses can override this to add entries for validation.
   */
  protected Map<String, Object> createInputMap() {
    Map<String, Object> inputMap = new HashMap<String, Object>();
    return inputMap;
  }

  protected abstract void delete(
    final SLC slc
  ) throws BaseException;
}
