/*
 * Translates a short code beginning with "S" into a condition name through a fixed table of 40
 * pairs. The codes and names are public constants, so callers can also compare against them
 * directly. A static initializer loads every pair into one map when the class is first
 * initialised. After that, getConditionForAbend is only a map lookup, so no call order or setup is
 * needed.
 */
package com.ibm.cc.client.utils;

import java.util.HashMap;
import java.util.Map;

public class CommonAbendMappings {

	/**
	 * Each ABENDn constant pairs with the CONDITIONn constant that has the same number. The
	 * pairing exists only through the matching put call in the static block, so a new pair needs
	 * both constants and a put.
	 */
	public static final String ABEND1="S001";
	public static final String CONDITION1="ERROR";
	public static final String ABEND2="S011";
	public static final String CONDITION2="TERMIDERR";
	public static final String ABEND3="S012";
	public static final String CONDITION3="FILENOTFOUND";
	public static final String ABEND4="S013";
	public static final String CONDITION4="NOTFND";
	public static final String ABEND5="S014";
	public static final String CONDITION5="DUPREC";
	public static final String ABEND6="S015";
	public static final String CONDITION6="DUPKEY";
	public static final String ABEND7="S016";
	public static final String CONDITION7="INVREQ";
	public static final String ABEND8="S017";
	public static final String CONDITION8="IOERR";
	public static final String ABEND9="S018";
	public static final String CONDITION9="NOSPACE";
	public static final String ABEND10="S019";
	public static final String CONDITION10="NOTOPEN";
	public static final String ABEND11="S020";
	public static final String CONDITION11="ENDFILE";
	public static final String ABEND12="S021";
	public static final String CONDITION12="ILLOGIC";
	public static final String ABEND13="S022";
	public static final String CONDITION13="LENGERR";
	public static final String ABEND14="S023";
	public static final String CONDITION14="QZERO";
	public static final String ABEND15="S024";
	public static final String CONDITION15="SIGNAL";
	public static final String ABEND16="S025";
	public static final String CONDITION16="QBUSY";
	public static final String ABEND17="S026";
	public static final String CONDITION17="ITEMERR";
	public static final String ABEND18="S027";
	public static final String CONDITION18="PGMIDERR";
	public static final String ABEND19="S028";
	public static final String CONDITION19="TRANSIDERR";
	public static final String ABEND20="S029";
	public static final String CONDITION20="ENDDATA";
	/**
	 * The numbering in the codes has gaps: S030, S032 to S035 and others are absent. Those codes
	 * have no entry, and a lookup for them returns null.
	 */
	public static final String ABEND21="S031";
	public static final String CONDITION21="EXPIRED";
	public static final String ABEND22="S036";
	public static final String CONDITION22="MAPFAIL";
	public static final String ABEND23="S038";
	public static final String CONDITION23="INVMPSZ";
	public static final String ABEND24="S042";
	public static final String CONDITION24="NOSTG";
	public static final String ABEND25="S043";
	public static final String CONDITION25="JIDERR";
	public static final String ABEND26="S044";
	public static final String CONDITION26="QIDERR";
	public static final String ABEND27="S045";
	public static final String CONDITION27="NOJBUFSP";
	public static final String ABEND28="S053";
	public static final String CONDITION28="SYSIDERR";
	public static final String ABEND29="S054";
	public static final String CONDITION29="ISCINVREQ";
	public static final String ABEND30="S055";
	public static final String CONDITION30="ENQBUSY";
	public static final String ABEND31="S056";
	public static final String CONDITION31="ENVDEFERR";
	public static final String ABEND32="S059";
	public static final String CONDITION32="SYSBUSY";
	public static final String ABEND33="S061";
	public static final String CONDITION33="NOTALLOC";
	public static final String ABEND34="S069";
	public static final String CONDITION34="USERIDERR";
	public static final String ABEND35="S070";
	public static final String CONDITION35="NOTAUTH";
	public static final String ABEND36="S081";
	public static final String CONDITION36="TERMERR";
	public static final String ABEND37="S082";
	public static final String CONDITION37="ROLLEDBACK";
	public static final String ABEND38="S083";
	public static final String CONDITION38="END";
	public static final String ABEND39="S084";
	public static final String CONDITION39="DISABLED";
	/**
	 * This final pair breaks from the sequence of the codes above it. It is still an ordinary
	 * entry, with no fallback or default role in the lookup.
	 */
	public static final String ABEND40="S999";
	public static final String CONDITION40="ABCODE";

	
	/**
	 * The map has package-private access and is not final, so other classes in this package can
	 * change or replace it. All 40 codes are distinct, so no put overwrites another and the map
	 * holds exactly 40 entries.
	 */
	static Map<String,String> abendMappings = 
							new HashMap<String,String>();
	
	static {
		
		
		
		// The static block runs once, before first use of the class, so getConditionForAbend never
		// sees a partly filled map from ordinary callers. The order of these puts does not affect
		// the results, because every key is unique.
		abendMappings.put(ABEND1, CONDITION1);
		abendMappings.put(ABEND2, CONDITION2);
		abendMappings.put(ABEND3, CONDITION3);	
		abendMappings.put(ABEND4, CONDITION4);
		abendMappings.put(ABEND5, CONDITION5);
		abendMappings.put(ABEND6, CONDITION6);
		abendMappings.put(ABEND7, CONDITION7);
		abendMappings.put(ABEND8, CONDITION8);
		abendMappings.put(ABEND9, CONDITION9);
		abendMappings.put(ABEND10, CONDITION10);
		abendMappings.put(ABEND11, CONDITION11);
		abendMappings.put(ABEND12, CONDITION12);
		abendMappings.put(ABEND13, CONDITION13);		
		abendMappings.put(ABEND14, CONDITION14);				
		abendMappings.put(ABEND15, CONDITION15);
		abendMappings.put(ABEND16, CONDITION16);	
		abendMappings.put(ABEND17, CONDITION17);
		abendMappings.put(ABEND18, CONDITION18);
		abendMappings.put(ABEND19, CONDITION19);
		abendMappings.put(ABEND20, CONDITION20);
		abendMappings.put(ABEND21, CONDITION21);
		abendMappings.put(ABEND22, CONDITION22);
		abendMappings.put(ABEND23, CONDITION23);
		abendMappings.put(ABEND24, CONDITION24);
		abendMappings.put(ABEND25, CONDITION25);
		abendMappings.put(ABEND26, CONDITION26);
		abendMappings.put(ABEND27, CONDITION27);
		abendMappings.put(ABEND28, CONDITION28);
		abendMappings.put(ABEND29, CONDITION29);
		abendMappings.put(ABEND30, CONDITION30);
		abendMappings.put(ABEND31, CONDITION31);
		abendMappings.put(ABEND32, CONDITION32);
		abendMappings.put(ABEND33, CONDITION33);
		abendMappings.put(ABEND34, CONDITION34);
		abendMappings.put(ABEND35, CONDITION35);
		abendMappings.put(ABEND36, CONDITION36);		
		abendMappings.put(ABEND37, CONDITION37);
		abendMappings.put(ABEND38, CONDITION38);
		abendMappings.put(ABEND39, CONDITION39);
		abendMappings.put(ABEND40, CONDITION40);
		
	}
	
	/**
	 * Returns null for any code that is not in the table, including null input. HashMap accepts a
	 * null key in get, and none was stored, so get(null) finds nothing. Callers must handle a null
	 * result.
	 */
	public static String getConditionForAbend(String abendCode) {
		
		// Matching is exact and case-sensitive, with no trimming. For example, "S013" returns
		// "NOTFND", but "s013" or "S013 " returns null.
		return abendMappings.get(abendCode);
	}
	
	
}
