/*
 * Provides a multi-select schedule field whose suggest box offers rule-type schedules that have a
 * name, and maps each schedule to and from its key.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Schedule;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.Button;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.form.field.MultiSelectField;
import com.ibm.tenx.ui.misc.KeyCode;

import java.util.Collection;

public class RuleScheduleSuggestField extends MultiSelectField<Schedule>
{
   private static final long serialVersionUID = 1L;

   public RuleScheduleSuggestField()
   {
      super(Messages.SCHEDULES, false, MultiSelectField.EditorType.SUGGEST_BOX);

      setPlaceholder("Type in name");
      setSuggestBox(new DynamicScheduleSuggestBox());
      // Tab, Space and Enter are registered as the field's new-value keys, alongside the custom
      // suggest box.
      setNewValueKeyCodes(new KeyCode[] { KeyCode.TAB, KeyCode.SPACE, KeyCode.ENTER });
      Button newSchedule = new Button("Create a new schedule");
      setEditorTrailer(newSchedule);
   }

   public static class DynamicScheduleSuggestBox extends SuggestBox<Schedule>
   {
      private static final long serialVersionUID = 1L;

      public DynamicScheduleSuggestBox()
      {
         super(true);
         setMaxSuggestions(30);
         setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
      }

      @Override
      public String getKey(Schedule schedule)
      {
         return schedule.getKey();
      }

      /**
       * getKey and findByKey round-trip a schedule through its key. An unknown key raises
       * NoSuchObjectException, which is rethrown unchecked because the override cannot declare it.
       */
      @Override
      public Schedule findByKey(String key)
      {
         try
         {
            return Schedule.findByKey(key);
         }
         catch (NoSuchObjectException e)
         {
            throw new RuntimeException(e);
         }
      }

      /**
       * The query reads every schedule whose name is not null and whose type code is the
       * rule-schedule code; the typed text is not part of it.
       */
      @Override
      protected Collection<? extends Suggestion> getSuggestions(String textEntered)
      {
         return Schedule.select()
                        .where(Schedule.NAME.isNotNull()
                                 .and(Schedule.TYPE.isEqualTo(com.ibm.cc.model.generated.Schedule.Type.RULE_SCHEDULE.getCode())))
                        .execute();
      }
   }
}
