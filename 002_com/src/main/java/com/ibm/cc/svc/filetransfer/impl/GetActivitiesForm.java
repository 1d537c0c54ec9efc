/*
 * Builds the request URL shown on this operation's form from the entered input values. Most inputs
 * become query parameters. EntityValues contribute their key, dates are written as yyyy-MM-dd, and
 * null values are skipped. serverId and serverTypeId instead fill the {serverId} and
 * {serverTypeId} placeholders in the operation URL, and dvg is written as the group's name.
 */
package com.ibm.cc.svc.filetransfer.impl;

import com.ibm.cc.model.DataVisibilityGroup;
import com.ibm.cc.model.Server;
import com.ibm.cc.svc.util.LegacyServiceForm;
import com.ibm.saas.core.http.MediaType;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.metadata.Attribute;
import com.ibm.tenx.db.metadata.EntityDefinition;
import com.ibm.tenx.db.metadata.OperationDefinition;
import com.ibm.tenx.db.ui.EntityValues;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class GetActivitiesForm extends LegacyServiceForm {

	GetActivitiesForm(EntityDefinition entityDefn, OperationDefinition opDefn, Entity entity, String url,
			MediaType mediaType) {
		super(entityDefn, opDefn, entity, url, mediaType);
	}

	protected void updateURL(URL context) {
		Map<Attribute, Object> inputValues = getInputValues();

		StringBuffer sb = new StringBuffer();
		sb.append(this.getOperationDefinition().getURL(context).toExternalForm());
		StringBuffer parameters = new StringBuffer();
		String serverName = null;
		String serverTypeId = null;
		// Parameters follow the input map's iteration order.
		for (Attribute input : inputValues.keySet()) {
			String name = input.getName();
			Object value = inputValues.get(input);
			String stringValue = null;
			if (value instanceof EntityValues) {
				stringValue = ((EntityValues) value).getKey();
			} else if (value instanceof Date) {
				stringValue = (new SimpleDateFormat("yyyy-MM-dd")).format((Date) value);
			} else {
				stringValue = StringUtil.toString(inputValues.get(input));
			}

			if (stringValue != null) {
				// The server key is looked up, and the server's name, not its key, replaces the
				// {serverId} placeholder.
				if (name.equals("serverId")) {
					Server server = Server.findByKey(stringValue);
					serverName = server.getName();
					continue;
				} else if (name.equals("serverTypeId")) {
					serverTypeId = stringValue;
					continue;
				} else if (name.equals("dvg")) {
					stringValue = DataVisibilityGroup.findByKey(stringValue).getName();
				}

				// The first parameter starts the query string with "?" and each later one is
				// joined with "&".
				if (parameters.length() == 0)
					parameters.append("?");
				else
					parameters.append("&");

				parameters.append(name);
				parameters.append("=");
				parameters.append(stringValue);
			}
		}
		sb.append(parameters);
		String url = sb.toString();
		// Placeholders are replaced after the query string is appended, over the whole URL text.
		if (serverName != null) {
			url = StringUtil.replace(url, "{serverId}", serverName);
		}
		if (serverTypeId != null) {
			url = StringUtil.replace(url, "{serverTypeId}", serverTypeId);
		}
		getURL().setValue(url);
	}
}
