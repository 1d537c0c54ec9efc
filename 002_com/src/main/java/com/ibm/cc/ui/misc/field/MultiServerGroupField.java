/*
 * Multi-select field for choosing server groups through a suggest box, with a translated label and
 * placeholder. The suggest box turns groups into keys and loads them back. It builds suggestions
 * from a query over groups with a non-null name, and adds an ID exclusion when the field reports
 * selected group IDs.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerGroup;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.form.field.MultiSelectField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiServerGroupField extends MultiSelectField<ServerGroup> {

	private static final long serialVersionUID = 1L;

	public MultiServerGroupField(boolean required) {
		super(Messages.SERVER_GROUPS_ROLE, required, EditorType.SUGGEST_BOX);
		setPlaceholder(Messages.TYPE_SERVER_GROUP);
		// The suggest box is handed this field so it can ask for the selected group IDs each time
		// suggestions are built.
		setSuggestBox(new ServerGroupSuggestBox(this));
		setWidth(900);
	}
	
	private Collection<Long> getSelectedServerGroupIds() {
		List<Long> selectedServerGroupIds = new ArrayList<Long>();
		return selectedServerGroupIds;
	}

	private static final class ServerGroupSuggestBox extends SuggestBox<ServerGroup> {

		private static final long serialVersionUID = 1L;
		
		private MultiServerGroupField _field;
		
		private ServerGroupSuggestBox(MultiServerGroupField field) {
			super(true);
			_field = field;
			setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
		}
		
		@Override
		public ServerGroup findByKey(String key) {
			try {
				 // A key with no matching group surfaces as an unchecked RuntimeException wrapping
				 // the NoSuchObjectException.
				 return ServerGroup.findByKey(key);
			} catch (NoSuchObjectException e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public String getKey(ServerGroup serverGroup) {
			return serverGroup.getKey();
		}

		protected Collection<? extends Suggestion> getSuggestions(String textEntered) {
			
			Expression hasName = ServerGroup.NAME.isNotNull();
			Collection<Long> selectedServerGroupIds = _field.getSelectedServerGroupIds();

			Expression where = null;

			// The NOT IN condition is built only from a non-empty collection. Otherwise the where
			// clause is the name test alone.
			if (selectedServerGroupIds != null && !selectedServerGroupIds.isEmpty()) {
				Expression notAlreadySelected = ServerGroup.ID.isNotIn(selectedServerGroupIds);
				where = hasName.and(notAlreadySelected);

			} else {
				where = hasName;
			}
			
			// The query result is returned as the suggestion list without further filtering.
			List<ServerGroup> serverGroups = ServerGroup.select().where(where).execute();
 
			return serverGroups;
		}
		
	}
	
}
