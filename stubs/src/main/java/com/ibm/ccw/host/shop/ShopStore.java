/*
 * Part of the transaction-server stand-in (a server that cannot be had): the shop's store that the
 * server programs LOGIN and TRANS work on. It is read once from store.txt beside this class
 * (users, groups, items with price and stock) and then kept in memory; sales change the stock and
 * are kept in a journal until the JVM ends.
 */
package com.ibm.ccw.host.shop;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopStore {

	public record Group(String shop, String code, String name) {
	}

	public static final class Item {
		public final String shop;
		public final String code;
		public final String name;
		public final BigDecimal price;
		private BigDecimal stock;

		Item(String shop, String code, String name, BigDecimal price, BigDecimal stock) {
			this.shop = shop;
			this.code = code;
			this.name = name;
			this.price = price;
			this.stock = stock;
		}

		public BigDecimal getStock() {
			return stock;
		}
	}

	public record Sale(int number, String shop, String user, Map<String, BigDecimal> quantities, BigDecimal amount) {
	}

	private static ShopStore instance;

	private final Map<String, String> passwords = new LinkedHashMap<>();
	private final List<Group> groups = new ArrayList<>();
	private final Map<String, Item> items = new LinkedHashMap<>();
	private final List<Sale> sales = new ArrayList<>();

	public static synchronized ShopStore getInstance() {
		if (instance == null) {
			instance = new ShopStore();
		}
		return instance;
	}

	private ShopStore() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				ShopStore.class.getResourceAsStream("store.txt"), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|");
				switch (f[0]) {
				case "user" -> passwords.put(f[1] + "|" + f[2], f[3]);
				case "group" -> groups.add(new Group(f[1], f[2], f[3]));
				case "item" -> items.put(f[1] + "|" + f[2],
						new Item(f[1], f[2], f[3], new BigDecimal(f[4]), new BigDecimal(f[5])));
				default -> throw new IllegalStateException("Unknown store line: " + line);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public synchronized boolean checkLogin(String shop, String user, String password) {
		return password.equals(passwords.get(shop + "|" + user));
	}

	public synchronized List<Group> getGroups(String shop) {
		return groups.stream().filter(g -> g.shop().equals(shop)).toList();
	}

	/**
	 * The items of a group are those of its shop whose code starts with the group code.
	 */
	public synchronized List<Item> getItems(String shop, String groupCode) {
		return items.values().stream().filter(i -> i.shop.equals(shop) && i.code.startsWith(groupCode)).toList();
	}

	/**
	 * Records a sale and lowers the stock of each item sold. Returns the sale's number, or 0 when an
	 * item is unknown or short of stock, in which case nothing changes.
	 */
	public synchronized int sell(String shop, String user, Map<String, BigDecimal> quantities, BigDecimal amount) {
		for (Map.Entry<String, BigDecimal> line : quantities.entrySet()) {
			Item item = items.get(shop + "|" + line.getKey());
			if (item == null || item.stock.compareTo(line.getValue()) < 0) {
				return 0;
			}
		}
		for (Map.Entry<String, BigDecimal> line : quantities.entrySet()) {
			Item item = items.get(shop + "|" + line.getKey());
			item.stock = item.stock.subtract(line.getValue());
		}
		Sale sale = new Sale(sales.size() + 1, shop, user, Map.copyOf(quantities), amount);
		sales.add(sale);
		return sale.number();
	}
}
