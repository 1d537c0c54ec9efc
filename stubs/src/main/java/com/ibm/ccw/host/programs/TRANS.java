/*
 * Stand-in for the shop's server program TRANS on the transaction server (a server that cannot be
 * had), working on the shop's store. Commarea (22738 bytes, text ISO-8859-1, P = packed decimal):
 * command 0(4), shop 4(2), user 6(8); sale header: serial 29 (9 zoned digits); 15 sale lines of 54
 * bytes from 100; 15 item blocks of 1020 bytes from 936, each 15 items of 68 bytes: code 0(8),
 * quantity 48 (P6, 3 decimals), unit price 54 (P6, 3 decimals), amount 60 (P8, 2 decimals); 50
 * result rows of 130 bytes from 16236: group code 0(8), group name 8(50), code 58(8), name 66(50),
 * stock 116 (P6, 3 decimals), price 122 (P8, 2 decimals); response 22736 (2-byte binary).
 * Commands: GLIG lists the shop's groups (code and name in the rows' code and name); GLIA lists
 * the items of the group whose code is sent in row 0; ATRN records the sale of the items sent and
 * lowers their stock. Response 0 is ok, 1 refused (no such shop or group, unknown item, stock too
 * low), 2 unknown command.
 */
package com.ibm.ccw.host.programs;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;

import com.ibm.ccw.host.ServerProgram;
import com.ibm.ccw.host.shop.ShopStore;
import com.ibm.etools.marshall.util.MarshallExternalDecimalUtils;
import com.ibm.etools.marshall.util.MarshallIntegerUtils;
import com.ibm.etools.marshall.util.MarshallPackedDecimalUtils;
import com.ibm.etools.marshall.util.MarshallStringUtils;

public class TRANS implements ServerProgram {

	private static final int SIZE = 22738;
	private static final int ITEM_BLOCKS = 936;
	private static final int ROWS = 16236;
	private static final int ROW_LENGTH = 130;
	private static final int RESPONSE = 22736;

	public byte[] run(byte[] commarea) throws ResourceException {
		if (commarea == null || commarea.length < SIZE) {
			throw new ResourceException("TRANS needs its " + SIZE + "-byte commarea", "U100");
		}
		String command = text(commarea, 0, 4);
		String shop = text(commarea, 4, 2);
		ShopStore store = ShopStore.getInstance();
		short response;
		switch (command) {
		case "GLIG" -> {
			List<ShopStore.Group> groups = store.getGroups(shop);
			clearRows(commarea);
			for (int i = 0; i < groups.size() && i < 50; i++) {
				putText(commarea, ROWS + i * ROW_LENGTH + 58, 8, groups.get(i).code());
				putText(commarea, ROWS + i * ROW_LENGTH + 66, 50, groups.get(i).name());
			}
			response = (short) (groups.isEmpty() ? 1 : 0);
		}
		case "GLIA" -> {
			String groupCode = text(commarea, ROWS + 58, 8);
			ShopStore.Group group = store.getGroups(shop).stream().filter(g -> g.code().equals(groupCode))
					.findFirst().orElse(null);
			clearRows(commarea);
			if (group == null) {
				response = 1;
				break;
			}
			List<ShopStore.Item> items = store.getItems(shop, groupCode);
			for (int i = 0; i < items.size() && i < 50; i++) {
				int row = ROWS + i * ROW_LENGTH;
				ShopStore.Item item = items.get(i);
				putText(commarea, row, 8, group.code());
				putText(commarea, row + 8, 50, group.name());
				putText(commarea, row + 58, 8, item.code);
				putText(commarea, row + 66, 50, item.name);
				MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(item.getStock(), commarea, row + 116, 6, true, 3);
				MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(item.price, commarea, row + 122, 8, true, 2);
			}
			response = 0;
		}
		case "ATRN" -> {
			Map<String, BigDecimal> quantities = new LinkedHashMap<>();
			BigDecimal amount = BigDecimal.ZERO;
			for (int i = 0; i < 15 * 15; i++) {
				int line = ITEM_BLOCKS + i / 15 * 1020 + i % 15 * 68;
				String code = text(commarea, line, 8);
				if (code.isEmpty() || commarea[line] == 0) {
					continue;
				}
				quantities.merge(code, MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(commarea, line + 48, 6, 3),
						BigDecimal::add);
				amount = amount.add(MarshallPackedDecimalUtils.unmarshallBigDecimalFromBuffer(commarea, line + 60, 8, 2));
			}
			int sale = quantities.isEmpty() ? 0 : store.sell(shop, text(commarea, 6, 8), quantities, amount);
			if (sale != 0) {
				MarshallExternalDecimalUtils.marshallExternalDecimalIntoBuffer(sale, commarea, 29, 9, false, (byte) -1, 2);
			}
			response = (short) (sale == 0 ? 1 : 0);
		}
		default -> response = 2;
		}
		MarshallIntegerUtils.marshallTwoByteIntegerIntoBuffer(response, commarea, RESPONSE, true, 0);
		return commarea;
	}

	private static void clearRows(byte[] commarea) {
		for (int i = 0; i < 50; i++) {
			int row = ROWS + i * ROW_LENGTH;
			putText(commarea, row, 116, "");
			MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(BigDecimal.ZERO, commarea, row + 116, 6, true, 3);
			MarshallPackedDecimalUtils.marshallPackedDecimalIntoBuffer(BigDecimal.ZERO, commarea, row + 122, 8, true, 2);
		}
	}

	private static String text(byte[] commarea, int offset, int length) {
		return MarshallStringUtils.unmarshallFixedLengthStringFromBuffer(commarea, offset, "ISO-8859-1", length);
	}

	private static void putText(byte[] commarea, int offset, int length, String value) {
		MarshallStringUtils.marshallFixedLengthStringIntoBuffer(value, commarea, offset, "ISO-8859-1", length, 0, " ");
	}
}
