/*
 * Multi-select field for choosing servers through a suggest box. On each suggestion request the
 * suggest box asks the field for the IDs already chosen. It queries named servers that are not
 * among them and then drops certain entries named "Undefined". Servers are turned into keys with
 * getKey and loaded back with findByKey.
 */
package com.ibm.cc.ui.misc.field;

import com.ibm.cc.model.Server;
import com.ibm.saas.core.exception.BaseRuntimeException;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.NoSuchObjectException;
import com.ibm.tenx.ui.SuggestBox;
import com.ibm.tenx.ui.form.field.MultiSelectField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MultiServerField extends MultiSelectField<Server> {

	private static final long serialVersionUID = 1L;

	public MultiServerField(boolean required) {
		super(Server.DEFINITION.getName(), required, EditorType.SUGGEST_BOX);
		setSuggestBox(new ServerSuggestBox(this));
		setWidth(900);
	}
	
	/**
	 * Maps the current value to server IDs. A null value gives an empty list, never null.
	 */
	private Collection<Long> getSelectedServerIds() {
		List<Long> selectedServerIds = new ArrayList<Long>();
		Collection<Server> selectedServers = (Collection<Server>) getValue();
		if (selectedServers != null) {
			for (Server server : selectedServers) {
				selectedServerIds.add(server.getId());
			}
		}
		return selectedServerIds;
	}

	/**
	 * Keeps a reference to the owning field so that suggestions can leave out servers that are
	 * already selected.
	 */
	private static final class ServerSuggestBox extends SuggestBox<Server> {

		private static final long serialVersionUID = 1L;
		
		private MultiServerField _field;
		
		private ServerSuggestBox(MultiServerField field) {
			super(true);
			_field = field;
			setSimilarityAlgorithm(SimilarityAlgorithm.CONTAINS);
		}
		
		@Override
		public Server findByKey(String key) {
			// A key with no matching server surfaces as an unchecked BaseRuntimeException wrapping
			// the NoSuchObjectException.
			try {
				 return Server.findByKey(key);
			} catch (NoSuchObjectException e) {
				throw new BaseRuntimeException(e);
			}
		}

		@Override
		public String getKey(Server server) {
			return server.getKey();
		}

		protected Collection<? extends Suggestion> getSuggestions(String textEntered) {
			
			Expression hasName = Server.NAME.isNotNull();
			Collection<Long> selectedServerIds = _field.getSelectedServerIds();

			Expression where = null;

			// The ID exclusion is added only when something is selected. With nothing selected,
			// the only condition is a non-null name.
			if (selectedServerIds != null && !selectedServerIds.isEmpty()) {
				Expression notAlreadySelected = Server.ID.isNotIn(selectedServerIds);
				where = hasName.and(notAlreadySelected);

			} else {
				where = hasName;
			}

			List<Server> servers = Server.select().where(where).execute();

			// Entries are removed from a copy while the original list is iterated, so the loop
			// does not modify the collection it walks.
			List<Server> copyData = new ArrayList<Server>(servers);
 
			// Remove 'undefined' from servers list
			for (Server server : servers) {
				// A server is dropped only when its name is exactly "Undefined" and its type is
				// null or has ID 0 or 99. An "Undefined" server of any other type stays. The null
				// check on getType comes first so that getId is never called on a null type.
				if ("Undefined".equals(server.getName())
						&& (server.getType() == null || server.getType().getId().intValue() == 0 
						|| server.getType().getId().intValue() == 99)) {
					copyData.remove(server);
				}
			}
			
			return copyData;
		}
		
	}
	
}
