/*
 * Builds a single-select suggest field of rule schedules that lists only visible ones. Its
 * placeholder tells apart having no schedules at all from having schedules that exist but are all
 * hidden.
 */
package com.ibm.cc.ui.rule;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.Schedule;
import com.ibm.cc.model.generated.Rule;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.form.field.SingleSelectField;

class RuleScheduleField extends SingleSelectField<Schedule>
{

   RuleScheduleField()
   {
      super(Rule.SCHEDULES.getLabel(), false, EditorType.SUGGEST_BOX, Messages.SELECT_ONE_OR_MORE_SCHEDULES.translate());
      setSimilarityAlgorithm(SuggestBox.SimilarityAlgorithm.CONTAINS);
      setWidth(600);
      boolean thereAreSchedulesDefined = false;
      for (Schedule schedule : Schedule.selectRuleSchedule())
      {
         thereAreSchedulesDefined = true;
         if (schedule.isVisible())
         {
            addItem(schedule);
         }
      }
      // thereAreSchedulesDefined becomes true once the loop sees any schedule, so an empty item
      // list here means every schedule was invisible.
      if (getItemCount() == 0 && thereAreSchedulesDefined)
      {
         setPlaceholder(Messages.EXISTING_SCHEDULES_NOT_AVAILABLE);
      }
      else if (getItemCount() == 0)
      {
         setPlaceholder(Messages.NO_SCHEDULES_ARE_DEFINED.translate());
      }
   }

}
