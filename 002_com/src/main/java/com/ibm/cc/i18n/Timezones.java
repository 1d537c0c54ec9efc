/*
 * Provides one Message constant per selectable time-zone label, each created once when the class
 * initializes from a key made of the fully qualified class name, a dot and the field name. No
 * method or state is involved: callers read the public static final fields directly. The fields
 * are in alphabetical order except the last one, which comes after YAKUTSK. Several fields join
 * more than one place name with underscores, and each field has its own key even where two labels
 * look alike.
 */
package com.ibm.cc.i18n;

import com.ibm.saas.core.i18n.Message;

public class Timezones {
	/**
	 * The private constructor blocks instantiation, so this class serves only as a holder for its
	 * static constants.
	 */
	private Timezones() {
	}

	/**
	 * The key for each constant is built by appending the field name, unchanged, to
	 * "com.ibm.cc.i18n.Timezones.". For example, ABU_DHABI_MUSCAT gets the key
	 * "com.ibm.cc.i18n.Timezones.ABU_DHABI_MUSCAT". Every entry in this class follows that rule,
	 * so a rename must change both the field and its key string.
	 */
	public static final Message ABU_DHABI_MUSCAT = new Message("com.ibm.cc.i18n.Timezones.ABU_DHABI_MUSCAT");
	public static final Message ADELAIDE = new Message("com.ibm.cc.i18n.Timezones.ADELAIDE");
	public static final Message ALASKA = new Message("com.ibm.cc.i18n.Timezones.ALASKA");
	public static final Message ALMATY_NOVOSIBIRSK = new Message("com.ibm.cc.i18n.Timezones.ALMATY_NOVOSIBIRSK");
	public static final Message AMSTERDAM_BERLIN_BERN = new Message("com.ibm.cc.i18n.Timezones.AMSTERDAM_BERLIN_BERN");
	public static final Message ARIZONA = new Message("com.ibm.cc.i18n.Timezones.ARIZONA");
	public static final Message ASTANA_DHAKA = new Message("com.ibm.cc.i18n.Timezones.ASTANA_DHAKA");
	public static final Message ATHENS_ISTANBUL_MINSK = new Message("com.ibm.cc.i18n.Timezones.ATHENS_ISTANBUL_MINSK");
	public static final Message ATLANTIC_TIME_CANADA = new Message("com.ibm.cc.i18n.Timezones.ATLANTIC_TIME_CANADA");
	public static final Message AUCKLAND_WELLINGTON = new Message("com.ibm.cc.i18n.Timezones.AUCKLAND_WELLINGTON");
	public static final Message AZORES = new Message("com.ibm.cc.i18n.Timezones.AZORES");
	public static final Message BAGHDAD = new Message("com.ibm.cc.i18n.Timezones.BAGHDAD");
	public static final Message BAKU_TBILISI_YEREVAN = new Message("com.ibm.cc.i18n.Timezones.BAKU_TBILISI_YEREVAN");
	public static final Message BANGKOK_HANOI_JAKARTA = new Message("com.ibm.cc.i18n.Timezones.BANGKOK_HANOI_JAKARTA");
	public static final Message BEIJING_CHONGQING_HONG_KONG = new Message("com.ibm.cc.i18n.Timezones.BEIJING_CHONGQING_HONG_KONG");
	public static final Message BELGRADE_BRATISLAVA_BUDAPEST = new Message("com.ibm.cc.i18n.Timezones.BELGRADE_BRATISLAVA_BUDAPEST");
	public static final Message BOGOTA_LIMA_QUITO = new Message("com.ibm.cc.i18n.Timezones.BOGOTA_LIMA_QUITO");
	/**
	 * BRASILIA and the five BRASILIA_ fields that follow are separate constants with separate
	 * keys. The suffixes are kept as they stand in both the field name and the key.
	 */
	public static final Message BRASILIA = new Message("com.ibm.cc.i18n.Timezones.BRASILIA");
	public static final Message BRASILIA_ACT = new Message("com.ibm.cc.i18n.Timezones.BRASILIA_ACT");
	public static final Message BRASILIA_AMT = new Message("com.ibm.cc.i18n.Timezones.BRASILIA_AMT");
	public static final Message BRASILIA_BRT = new Message("com.ibm.cc.i18n.Timezones.BRASILIA_BRT");
	public static final Message BRASILIA_BRTBRST = new Message("com.ibm.cc.i18n.Timezones.BRASILIA_BRTBRST");
	public static final Message BRASILIA_FNT = new Message("com.ibm.cc.i18n.Timezones.BRASILIA_FNT");
	public static final Message BRISBANE = new Message("com.ibm.cc.i18n.Timezones.BRISBANE");
	public static final Message BRUSSELS_COPENHAGEN = new Message("com.ibm.cc.i18n.Timezones.BRUSSELS_COPENHAGEN");
	public static final Message BUCHAREST = new Message("com.ibm.cc.i18n.Timezones.BUCHAREST");
	public static final Message BUENOS_AIRES_GEORGETOWN = new Message("com.ibm.cc.i18n.Timezones.BUENOS_AIRES_GEORGETOWN");
	public static final Message CAIRO = new Message("com.ibm.cc.i18n.Timezones.CAIRO");
	public static final Message CALCUTTA_CHENNAI_MUMBAI_NEW_DELHI = new Message("com.ibm.cc.i18n.Timezones.CALCUTTA_CHENNAI_MUMBAI_NEW_DELHI");
	public static final Message CANBERRA_MELBOURNE_SYDNEY = new Message("com.ibm.cc.i18n.Timezones.CANBERRA_MELBOURNE_SYDNEY");
	public static final Message CAPE_VERDE_IS = new Message("com.ibm.cc.i18n.Timezones.CAPE_VERDE_IS");
	public static final Message CARACAS_LA_PAZ = new Message("com.ibm.cc.i18n.Timezones.CARACAS_LA_PAZ");
	public static final Message CASABLANCA_MONROVIA = new Message("com.ibm.cc.i18n.Timezones.CASABLANCA_MONROVIA");
	public static final Message CENTRAL_AMERICA = new Message("com.ibm.cc.i18n.Timezones.CENTRAL_AMERICA");
	/**
	 * The double underscore in this name is copied unchanged into the key string. Collapsing it to
	 * one underscore in either place would make the key no longer match the field name. The same
	 * applies to the other __CANADA entries below.
	 */
	public static final Message CENTRAL_TIME_US__CANADA = new Message("com.ibm.cc.i18n.Timezones.CENTRAL_TIME_US__CANADA");
	public static final Message DARWIN = new Message("com.ibm.cc.i18n.Timezones.DARWIN");
	public static final Message DUBLIN_EDINBURGH = new Message("com.ibm.cc.i18n.Timezones.DUBLIN_EDINBURGH");
	/**
	 * This entry and NEW_YORK at the end of the class are distinct constants with distinct keys.
	 */
	public static final Message EASTERN_TIME_US__CANADA = new Message("com.ibm.cc.i18n.Timezones.EASTERN_TIME_US__CANADA");
	public static final Message EKATERINBURG = new Message("com.ibm.cc.i18n.Timezones.EKATERINBURG");
	public static final Message ENIWETOK_KWAJALEIN = new Message("com.ibm.cc.i18n.Timezones.ENIWETOK_KWAJALEIN");
	public static final Message FIJI_KAMCHATKA_MARSHALL_IS = new Message("com.ibm.cc.i18n.Timezones.FIJI_KAMCHATKA_MARSHALL_IS");
	public static final Message GREENLAND = new Message("com.ibm.cc.i18n.Timezones.GREENLAND");
	/**
	 * GREENWICH_MEAN_TIME and UTC are two separate constants, each with its own key string, and
	 * they are declared far apart because of the alphabetical order.
	 */
	public static final Message GREENWICH_MEAN_TIME = new Message("com.ibm.cc.i18n.Timezones.GREENWICH_MEAN_TIME");
	public static final Message GUAM_PORT_MORESBY = new Message("com.ibm.cc.i18n.Timezones.GUAM_PORT_MORESBY");
	public static final Message HARARE_PRETORIA = new Message("com.ibm.cc.i18n.Timezones.HARARE_PRETORIA");
	public static final Message HAWAII = new Message("com.ibm.cc.i18n.Timezones.HAWAII");
	public static final Message HELSINKI_RIGA_TALLINN = new Message("com.ibm.cc.i18n.Timezones.HELSINKI_RIGA_TALLINN");
	public static final Message HOBART = new Message("com.ibm.cc.i18n.Timezones.HOBART");
	public static final Message INDIANA_EAST = new Message("com.ibm.cc.i18n.Timezones.INDIANA_EAST");
	public static final Message IRKUTSK_ULAAN_BATAAR = new Message("com.ibm.cc.i18n.Timezones.IRKUTSK_ULAAN_BATAAR");
	public static final Message ISLAMABAD_KARACHI_TASHKENT = new Message("com.ibm.cc.i18n.Timezones.ISLAMABAD_KARACHI_TASHKENT");
	public static final Message JERUSALEM = new Message("com.ibm.cc.i18n.Timezones.JERUSALEM");
	public static final Message KABUL = new Message("com.ibm.cc.i18n.Timezones.KABUL");
	public static final Message KATHMANDU = new Message("com.ibm.cc.i18n.Timezones.KATHMANDU");
	public static final Message KRASNOYARSK = new Message("com.ibm.cc.i18n.Timezones.KRASNOYARSK");
	public static final Message KUALA_LUMPUR_SINGAPORE = new Message("com.ibm.cc.i18n.Timezones.KUALA_LUMPUR_SINGAPORE");
	public static final Message KUWAIT_RIYADH = new Message("com.ibm.cc.i18n.Timezones.KUWAIT_RIYADH");
	public static final Message LISBON_LONDON = new Message("com.ibm.cc.i18n.Timezones.LISBON_LONDON");
	public static final Message LJUBLJANA_PRAGUE = new Message("com.ibm.cc.i18n.Timezones.LJUBLJANA_PRAGUE");
	public static final Message MADRID_PARIS = new Message("com.ibm.cc.i18n.Timezones.MADRID_PARIS");
	public static final Message MAGADAN_SOLOMON_IS_NEW_CALEDONIA = new Message("com.ibm.cc.i18n.Timezones.MAGADAN_SOLOMON_IS_NEW_CALEDONIA");
	public static final Message MEXICO_CITY = new Message("com.ibm.cc.i18n.Timezones.MEXICO_CITY");
	public static final Message MIDATLANTIC = new Message("com.ibm.cc.i18n.Timezones.MIDATLANTIC");
	public static final Message MIDWAY_ISLAND_SAMOA = new Message("com.ibm.cc.i18n.Timezones.MIDWAY_ISLAND_SAMOA");
	public static final Message MOSCOW_ST_PETERSBURG_VOLGOGRAD = new Message("com.ibm.cc.i18n.Timezones.MOSCOW_ST_PETERSBURG_VOLGOGRAD");
	public static final Message MOUNTAIN_TIME_US__CANADA = new Message("com.ibm.cc.i18n.Timezones.MOUNTAIN_TIME_US__CANADA");
	public static final Message NAIROBI = new Message("com.ibm.cc.i18n.Timezones.NAIROBI");
	public static final Message NEWFOUNDLAND = new Message("com.ibm.cc.i18n.Timezones.NEWFOUNDLAND");
	public static final Message NUKUALOFA = new Message("com.ibm.cc.i18n.Timezones.NUKUALOFA");
	public static final Message OSAKA_SAPPORO_TOKYO = new Message("com.ibm.cc.i18n.Timezones.OSAKA_SAPPORO_TOKYO");
	/**
	 * This field name joins three labels with underscores and keeps the double underscore, and its
	 * key repeats the same text character for character.
	 */
	public static final Message PACIFIC_TIME_US__CANADA_TIJUANA = new Message("com.ibm.cc.i18n.Timezones.PACIFIC_TIME_US__CANADA_TIJUANA");
	public static final Message PERTH = new Message("com.ibm.cc.i18n.Timezones.PERTH");
	public static final Message RANGOON = new Message("com.ibm.cc.i18n.Timezones.RANGOON");
	public static final Message ROME_STOCKHOLM_VIENNA = new Message("com.ibm.cc.i18n.Timezones.ROME_STOCKHOLM_VIENNA");
	public static final Message SANTIAGO = new Message("com.ibm.cc.i18n.Timezones.SANTIAGO");
	public static final Message SARAJEVO_SKOPJE_SOFIJA = new Message("com.ibm.cc.i18n.Timezones.SARAJEVO_SKOPJE_SOFIJA");
	public static final Message SASKATCHEWAN = new Message("com.ibm.cc.i18n.Timezones.SASKATCHEWAN");
	public static final Message SEOUL = new Message("com.ibm.cc.i18n.Timezones.SEOUL");
	/**
	 * SHANGHAI has its own key, apart from BEIJING_CHONGQING_HONG_KONG, so each is referenced
	 * through its own field.
	 */
	public static final Message SHANGHAI = new Message("com.ibm.cc.i18n.Timezones.SHANGHAI");
	public static final Message TAIPEI = new Message("com.ibm.cc.i18n.Timezones.TAIPEI");
	public static final Message TEHRAN = new Message("com.ibm.cc.i18n.Timezones.TEHRAN");
	/**
	 * UTC is a three-letter field name, and its key is simply the class prefix plus "UTC".
	 */
	public static final Message UTC = new Message("com.ibm.cc.i18n.Timezones.UTC");
	public static final Message VILNIUS_WARSAW_ZAGREB = new Message("com.ibm.cc.i18n.Timezones.VILNIUS_WARSAW_ZAGREB");
	public static final Message VLADIVOSTOK = new Message("com.ibm.cc.i18n.Timezones.VLADIVOSTOK");
	public static final Message WEST_CENTRAL_AFRICA = new Message("com.ibm.cc.i18n.Timezones.WEST_CENTRAL_AFRICA");
	public static final Message YAKUTSK = new Message("com.ibm.cc.i18n.Timezones.YAKUTSK");
	/**
	 * NEW_YORK is declared after YAKUTSK, outside the alphabetical order of the other fields.
	 * Static fields are initialized in declaration order, but no constant here depends on another,
	 * so placing a new field anywhere in the class changes nothing else.
	 */
	public static final Message NEW_YORK = new Message("com.ibm.cc.i18n.Timezones.NEW_YORK");
}
