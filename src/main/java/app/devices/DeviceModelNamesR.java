/*
 * Builds a fixed, hard-coded table that maps model identifier strings to display-name strings, and
 * holds one static field that is set when the class is initialized. createModelMap fills a
 * MapBuilder with one put per identifier in a single straight sequence, then passes the builder to
 * MapBuilder.build and returns that result as a MapBuilder. The code reads no input and
 * keeps no mutable shared state, and every call runs all the puts again. Keys are exact,
 * case-sensitive strings, and several keys may share one value. createModelMap is not called
 * anywhere in this class, including from the modelNames initializer.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/**
 * The class is abstract and has only static members, so it cannot be created with new directly and
 * is used only through its static method and field.
 */
public abstract class DeviceModelNamesR {

    /**
     * The field is assigned once during static initialization, so the DeviceNameTables constructor
     * runs when the class is first used. The argument 29 is passed as given. Because the field is
     * static final, its reference cannot be reassigned afterwards.
     */
    public static final kotlin.Lazy modelNames = kotlin.LazyKt.lazy(new DeviceNameTables(29));

    /** Maps device model identifiers to their known product names. */
    public static final MapBuilder createModelMap() {
        // The builder returned by new MapBuilder() is the only map this method writes to,
        // and each put below adds one identifier. A second put with an existing key replaces that
        // key's value without failing, so search for a new identifier before adding it or its
        // older value will be silently overridden.
        MapBuilder builder = new MapBuilder();
        // Entries are listed in ordinal string order, the order of String.compareTo. In that order
        // '-' and space sort before digits, digits before capitals, '_' after 'Z', and lower-case
        // letters after all of these. This is why "R-6502" comes first and "R_6503" and "Race 1"
        // come after "RZ-H270". Keeping this order puts any duplicate key directly beside its
        // twin.
        builder.put("R-6502", "RADDY_JANJA_PRO");
        // A value can hold several names joined by " / ". A lookup of "R1 PLUS" returns the whole
        // string "R1 PLUS / R1 Plus". Nothing in this class splits that string, so a reader of the
        // map gets both names as one piece of text.
        builder.put("R1 PLUS", "R1 PLUS / R1 Plus");
        builder.put("R1 Pro", "R1_Pro");
        // "R10" and "R10 Pro" both have "R10" as their first alternative. Two keys can therefore
        // overlap in the names they list without being merged into one entry.
        builder.put("R10", "R10 / R10E");
        builder.put("R10 Pro", "R10 / R10 Pro");
        builder.put("R1011", "R1011 / R1011w");
        builder.put("R10X", "Wizpad_Valuer_R10X");
        builder.put("R10s", "NovaTab_R10s");
        builder.put("R16 PRO", "R16-PRO");
        // Keys match only as exact strings, so "R1PLUS_1" and "R1 PLUS" are separate entries with
        // separate values. Building the table does no case folding, trimming or replacing of
        // underscores with spaces.
        builder.put("R1PLUS_1", "R1Plus");
        builder.put("R1_Lite", "R1LITE");
        builder.put("R2 3G", "R2_3G");
        builder.put("R2022", "R2022 / R2022_EEA");
        builder.put("R255B", "PRIME T8");
        builder.put("R2_Plus", "R2 Plus");
        builder.put("R370L", "R370H");
        builder.put("R3G", "R3_GTV");
        builder.put("R4G", "R4_GTV");
        builder.put("R4S14", "R4S14_VZW");
        // "R4S14V" starts with "R4S14" but is its own key. A map lookup on the shorter string
        // never returns this entry, because keys compare as whole strings.
        builder.put("R4S14V", "R4S14V_Visible");
        builder.put("R5 Pro", "R5_Pro");
        // A value need not share any text with its key, as here. The name comes only from this
        // table and cannot be rebuilt from the identifier by any rule in this code.
        builder.put("R5001L", "NUU R1");
        builder.put("R500_EEA", "R500 EEA");
        builder.put("R500_US", "R500 US");
        builder.put("R6 PLUS", "R6_PLUS");
        builder.put("R60", "R60 Data Collector");
        builder.put("R667L5", "Trophy / TrophyLiberty");
        builder.put("R667L5P", "R667L5PB");
        builder.put("R667L5U", "R667L5U_VZW");
        builder.put("R678EL", "Magic");
        builder.put("R678L5S", "Orbic Style 5G");
        builder.put("R678L5SFP", "Orbic Fun Pro 5G");
        builder.put("R678L5SLFP", "FunLiberty");
        builder.put("R678L5SV", "StyleVisible");
        // Values are not held to any casing style. All-lower-case values like this one sit beside
        // mixed-case and all-capital ones, and all are returned exactly as written.
        builder.put("R6G", "vileparle");
        builder.put("R7Plus", "R7 Plus");
        builder.put("R7Plusm", "R7 Plusm");
        builder.put("R7_1", "R7");
        builder.put("R7kf", "R7 Lite / R7kf");
        builder.put("R7plusf", "R7 Plusf / R7Plusf");
        builder.put("R7sf", "R7sf / R7sfg");
        builder.put("R800_EEA", "R800_EEA / R800_U_EEA");
        builder.put("R800_US", "R800_US / R800_U_US");
        // The keys from here to "R800x" resolve to the same or nearly the same name. The table is
        // therefore many-to-one, and inverting it from name to key would lose every key except one
        // per name.
        builder.put("R800a", "Xperia PLAY");
        builder.put("R800at", "Xperia PLAY");
        builder.put("R800i", "Xperia PLAY / Xperia Play");
        builder.put("R800x", "Xperia PLAY");
        // "R8106" gives the two-name value "R5 / R8106", while "R8107" and "R8109" give only "R5".
        // The listed alternatives differ from key to key, so two identifiers that share a name can
        // still return different strings.
        builder.put("R8106", "R5 / R8106");
        builder.put("R8107", "R5");
        builder.put("R8109", "R5");
        builder.put("R831T", "R831 / R831T");
        builder.put("R8G", "whitefield");
        builder.put("R9 LITE", "R9_LITE");
        builder.put("R9_Pro", "R9 Pro");
        // Here three alternatives share one string. The count of names per value ranges from one
        // up to eight in this table, so code that reads a value must not assume a fixed number of
        // parts.
        builder.put("RAINBOW", "Rainbow / RAINBOW / WIKO");
        builder.put("RAINBOW JAM 4G", "RAINBOW LITE 4G");
        builder.put("RAISECOM M6511", "RAISECOM_M6511");
        builder.put("RANCON GOOGLE TV", "RANCON");
        builder.put("RAVOZ R4", "RAVOZ R4 / RAVOZ_R4");
        builder.put("RAVOZ R7", "RAVOZ Z7 / RAVOZ R7");
        builder.put("RAVOZ R9", "RAVOZ_R9");
        builder.put("RAVOZ V2", "RAVOZ_V2");
        builder.put("RAVOZ V3", "RAVOZ_V3");
        builder.put("RAVOZ V5", "RAVOZ_V5");
        builder.put("RAVOZ V6", "RAVOZ_V6");
        builder.put("RAVOZ V7", "RAVOZ_V7");
        builder.put("RAVOZ V8", "RAVOZ_V8");
        builder.put("RAVOZ V9", "RAVOZ_V9");
        builder.put("RAVOZ Z3 Lite", "RAVOZ_Z3_Lite / Z3_Lite");
        builder.put("RAVOZ Z5", "RAVOZ_Z5");
        builder.put("RAVOZ Z8", "RAVOZ_Z8");
        builder.put("RAZR HD", "DROID RAZR HD / RAZR HD");
        builder.put("RBN-NX1", "HONOR 70 Lite");
        builder.put("RBN-NX3", "HONOR X8a 5G");
        // This value lists three alternatives, and the key itself appears as the middle one.
        builder.put("RC10RLT-RW", "RC10RL1T-RW / RC10RLT-RW1 / T1003R");
        builder.put("RC505L-RW", "Orbic RC505L-RW");
        builder.put("RC545L", "RC545L / RC545LF");
        builder.put("RC555L", "Wonder / RC555L");
        // The identical values under these two keys are stored independently. Changing one entry
        // leaves the other unchanged.
        builder.put("RC609LP", "RC609LP-RWANZ");
        builder.put("RC609LP-RW", "RC609LP-RWANZ");
        builder.put("RC656L", "RC656LTGL");
        builder.put("RC656V", "RC656LMBTF");
        builder.put("RC8L1T-RW", "RC8L1T-RW / RC8L1T-RW1");
        // Keys may contain spaces and digits in any position. "RCA 4K Android TV", "RCA 4K SMART
        // TV" and "RCA SMART TV" are distinct keys with distinct values, even though one is nearly
        // a sub-phrase of another.
        builder.put("RCA 4K Android TV", "RCA / RCA 4K Android TV");
        builder.put("RCA 4K SMART TV", "RCA / US");
        builder.put("RCA G2", "RCA_G2");
        builder.put("RCA SMART TV", "RCA");
        builder.put("RCL", "AQUOS sense9");
        builder.put("RCT6078W2", "RCA RCT6078W2");
        builder.put("RCT6203W46L", "Pro10 Edition II");
        builder.put("RCT6213W22", "RCA RCT6213W22");
        builder.put("RCT6213W23", "RCA RCT6213W23");
        builder.put("RCT6213W24", "RCA RCT6213W24");
        builder.put("RCT6213W87DK", "11 Maven Pro");
        builder.put("RCT6223W87", "Pro12");
        builder.put("RCT6303W87DK", "10 Viking Pro");
        builder.put("RCT6303W87M", "10 Viking Pro");
        builder.put("RCT6303W87M7", "10 Viking Pro");
        builder.put("RCT6513W87", "11 Galileo Pro");
        // This key mixes upper- and lower-case letters, and a lookup must match that casing
        // exactly. A caller that changes the case of the identifier before the lookup will miss
        // it.
        builder.put("RCT6513W87DK5eQm", "RCT6513W87");
        builder.put("RCT6603W47DK", "RCT6603W47");
        builder.put("RCT6603W47M7", "10 Viking II");
        builder.put("RCT6603W87M7", "10 Viking II Pro");
        builder.put("RCT6613W23P", "11 Delta Pro");
        builder.put("RCT6613W23PU", "RCA RCT6613W23PU");
        builder.put("RCT6673W23M", "7 Mercury");
        builder.put("RCT6673W43M", "7 Mercury");
        builder.put("RCT6703W12", "Atlas 10");
        builder.put("RCT6703W13", "RCA RCT6703W13");
        builder.put("RCT6716Q25", "RCA RCT6716Q25");
        builder.put("RCT6773W22B", "7 Voyager II");
        builder.put("RCT6773W22BM", "7 Voyager II");
        builder.put("RCT6873W42", "7 Voyager");
        builder.put("RCT6873W42BMF8", "Voyager");
        builder.put("RCT6873W42BMF8KC", "Voyager Pro");
        builder.put("RCT6873W42BMF9E", "Voyager");
        builder.put("RCT6873W42M_F7", "Voyager Pro");
        builder.put("RCT6973MDN", "Voyager III");
        builder.put("RCT6973W43MD", "7 Voyager III");
        builder.put("RCT6973W43MDC8", "RCA RCT6973W43MDC8");
        builder.put("RCT6A03W12", "RCA RCT6A03W12");
        builder.put("RCT6A03W12EU", "Juno 10");
        builder.put("RCT6A03W13", "10 Viking");
        builder.put("RCT6A03W13E", "RCA RCT6A03W13E");
        builder.put("RCT6A03W13FU", "Gemini 10 pro");
        builder.put("RCT6A03W13M", "10 Viking Pro");
        builder.put("RCT6B03W12", "Atlas 10 / RCA RCT6B03W12");
        builder.put("RCT6B03W13", "Atlas 10 / RCA RCT6B03W13");
        builder.put("RCT6B06P23", "RCA RCT6B06P23");
        builder.put("RCT6B83W12", "RCA RCT6B83W12");
        builder.put("RCT6B86E12", "RCA RCT6B86E12");
        builder.put("RCT6K03W13", "10 Viking Pro");
        builder.put("RCT6S03W12", "RCA RCT6S03W12");
        builder.put("RCT6S03W14", "RCA RCT6S03W14");
        builder.put("RCT6T06E13", "Artemis 10");
        // The key and value differ only by a hyphen. Punctuation matters in both, so "RD52" and
        // "RD-52" are different strings to the map.
        builder.put("RD52", "RD-52");
        builder.put("RD695TE", "RD695T / RD695TE");
        builder.put("RE04A_series", "RE04A");
        builder.put("REA-NX9", "HONOR 90");
        builder.put("REVVL_2_5052W", "REVVL 2");
        builder.put("REVVLry", "REVVLRY");
        builder.put("REVVLution", "REVVLRY+");
        builder.put("RG-TB10", "redbeatA2");
        builder.put("RG-station2", "station2");
        builder.put("RG650 U", "RG650");
        // This value holds six alternatives in one string literal. No limit applies to how many "
        // / " separators a value may contain.
        builder.put("RG725", "RG725 / RG725_P_EEA / RG725_P_ROW / RG725_Q_EEA / RG725_Q_ROW / RG725_Q_US");
        builder.put("RGR5", "Ranger 5");
        builder.put("RIO-L03", "G8");
        builder.put("RIVIERA F10", "F10");
        builder.put("RIVIERA F23", "F23");
        builder.put("RIVIERA U963", "U963");
        builder.put("RK25", "Cipherlab RK25 / RK25");
        builder.put("RK26", "RK26 / RK26 U");
        // A key can be a long phrase with spaces rather than a compact code. It is matched exactly
        // like the short ones.
        builder.put("RK3288 Chrome OS Device", "Rockchip RK3288 Chromebook");
        builder.put("RKY-LX1", "HONOR X7a");
        builder.put("RKY-LX2", "HONOR X7a");
        builder.put("RKY-LX3", "HONOR X7a");
        builder.put("RMO-NX1", "HONOR Magic5 Lite 5G / HONOR X9a 5G");
        builder.put("RMO-NX3", "HONOR Magic5 Lite 5G");
        builder.put("RMP2102", "realme Pad / realme pad");
        builder.put("RMP2103", "realme pad");
        builder.put("RMP2105", "realme Pad mini");
        builder.put("RMP2106", "realme Pad mini");
        builder.put("RMP2107", "realme Pad X");
        builder.put("RMP2108", "realme Pad X");
        builder.put("RMP2204", "realme Pad 2");
        builder.put("RMP2205", "realme Pad 2");
        builder.put("RMP2402", "realme Pad 2 Lite");
        // The "RMX" keys from here on are the longest run in the table. They follow the same
        // ordinal order, so the run from "RMX1801" to "RMX6688" can be scanned numerically to find
        // where a new code belongs.
        builder.put("RMX1801", "realme 2 Pro");
        builder.put("RMX1803", "realme 2 Pro");
        builder.put("RMX1805", "realme 2");
        builder.put("RMX1807", "realme 2 Pro");
        builder.put("RMX1809", "realme 2");
        builder.put("RMX1811", "realme C1");
        builder.put("RMX1821", "realme 3");
        builder.put("RMX1822", "realme 3");
        builder.put("RMX1825", "realme 3");
        builder.put("RMX1827", "realme 3i");
        builder.put("RMX1831", "realme U1");
        builder.put("RMX1833", "realme U1");
        builder.put("RMX1851", "realme X Lite / realme 3Pro");
        builder.put("RMX1853", "realme 3Pro");
        builder.put("RMX1901", "realme X");
        builder.put("RMX1911", "realme 5");
        builder.put("RMX1915", "realme 5");
        builder.put("RMX1919", "realme 5");
        builder.put("RMX1921", "realme XT");
        builder.put("RMX1922", "realme XT");
        builder.put("RMX1925", "realme 5");
        builder.put("RMX1926", "realme 5");
        builder.put("RMX1927", "realme 5");
        builder.put("RMX1931", "realme X2Pro");
        builder.put("RMX1941", "realme C2");
        builder.put("RMX1942", "realme C2");
        builder.put("RMX1943", "realme C2");
        builder.put("RMX1945", "realme C2");
        builder.put("RMX1946", "realme C2");
        // Alternatives in one value may differ only in letter case. This entry keeps two spellings
        // that differ only in the case of one letter, plus a third name.
        builder.put("RMX1971", "realme 5Pro / realme 5pro / realme Q");
        builder.put("RMX1973", "realme 5pro");
        builder.put("RMX1991", "realme X2");
        builder.put("RMX1992", "realme X2");
        builder.put("RMX1993", "realme X2");
        builder.put("RMX2001", "realme 6");
        builder.put("RMX2002", "realme 6s / realme 6");
        builder.put("RMX2003", "realme 6");
        // Some values repeat their own key as the first alternative, others as a later one or not
        // at all. The position of the key inside a value therefore carries no rule that code can
        // rely on.
        builder.put("RMX2020", "RMX2020 / realme C3");
        builder.put("RMX2021", "realme C3");
        builder.put("RMX2022", "realme C3");
        builder.put("RMX2025", "realme X50 5G");
        builder.put("RMX2027", "realme C3 / realme C3i");
        builder.put("RMX2030", "realme 5i");
        builder.put("RMX2031", "realme 5i");
        builder.put("RMX2032", "realme 5i");
        builder.put("RMX2040", "RMX2040 / realme 6i");
        builder.put("RMX2041", "realme 6i");
        builder.put("RMX2042", "realme 6i");
        builder.put("RMX2050", "realme narzo 20A");
        builder.put("RMX2051", "realme X50 5G");
        builder.put("RMX2052", "realme X50t 5G");
        builder.put("RMX2061", "realme 6Pro");
        builder.put("RMX2063", "realme 6Pro");
        builder.put("RMX2071", "realme X50 Pro");
        builder.put("RMX2072", "realme X50 Pro Play");
        builder.put("RMX2075", "realme X50 Pro");
        builder.put("RMX2076", "realme X50 Pro");
        builder.put("RMX2081", "realme X3");
        builder.put("RMX2083", "realme X3");
        builder.put("RMX2085", "realme X3");
        builder.put("RMX2086", "realme X3");
        builder.put("RMX2101", "realme C17");
        // The second name contains a non-breaking space, U+00A0, written as an escape. The two
        // halves of this value are therefore not equal as strings even though they look the same
        // when printed, because values are stored character for character.
        builder.put("RMX2103", "realme 7i / realme\u00a07i");
        builder.put("RMX2104", "realme\u00a07i");
        builder.put("RMX2111", "realme 7 5G / realme V5 5G");
        builder.put("RMX2112", "realme V5 5G");
        builder.put("RMX2117", "realme Narzo 30 Pro 5G / realme Q2 5G");
        // Here U+00A0 follows an ordinary space, so two separator characters sit between the
        // words. Any code that compares names by text must match this exact sequence.
        builder.put("RMX2121", "realme \u00a0X7 Pro");
        builder.put("RMX2141", "realme X50m 5G");
        builder.put("RMX2142", "realme X50m 5G");
        builder.put("RMX2144", "realme X50 5G");
        builder.put("RMX2151", "realme 7");
        // The first name in this value has doubled ASCII spaces and the second has single ones.
        // Both are kept verbatim and are not collapsed when the entry is added.
        builder.put("RMX2156", "realme  narzo  30 / realme narzo 30");
        builder.put("RMX2161", "realme narzo 20 Pro");
        builder.put("RMX2170", "realme 7 Pro");
        builder.put("RMX2176", "realme X7\u00a05G");
        builder.put("RMX2180", "realme C15");
        builder.put("RMX2181", "realme C15");
        builder.put("RMX2183", "realme C15");
        builder.put("RMX2184", "realme C12");
        builder.put("RMX2185", "realme C11");
        builder.put("RMX2186", "realme C11");
        builder.put("RMX2189", "realme C12");
        builder.put("RMX2190", "realme 6i");
        builder.put("RMX2193", "realme 7i / realme Narzo 20");
        builder.put("RMX2195", "realme C15 Qualcomm Edition");
        builder.put("RMX2200", "realme V3  5G");
        builder.put("RMX2201", "realme V3 5G");
        // Values may contain CJK characters alongside ASCII. Consumers that display or store these
        // strings must handle non-ASCII text, and this source must be read in the encoding it is
        // saved in, or these literals change.
        builder.put("RMX2202", "realme  GT 5G / realme GT 5G / 真我GT");
        builder.put("RMX2205", "真我 Q3 Pro 5G");
        builder.put("RMX3031", "realme  X7 Max / 真我GT Neo");
        builder.put("RMX3041", "真我V13 5G");
        builder.put("RMX3042", "真我V13 5G");
        builder.put("RMX3043", "真我V13 5G");
        builder.put("RMX3061", "realme C20");
        builder.put("RMX3063", "RMX3063 / realme C20");
        builder.put("RMX3081", "realme 8Pro / realme 8 Pro");
        builder.put("RMX3085", "realme  8 / realme 8");
        builder.put("RMX3092", "realme V15 5G / realme X7 5G");
        builder.put("RMX3093", "realme V15 5G");
        builder.put("RMX3115", "realme X7Pro Ultra");
        builder.put("RMX3116", "真我 X7 pro至尊版");
        builder.put("RMX3121", "realme V11 5G");
        builder.put("RMX3122", "realme V11 5G");
        builder.put("RMX3125", "真我V11s 5G");
        builder.put("RMX3142", "realme Q3 Pro Play");
        builder.put("RMX3151", "realme 8i");
        builder.put("RMX3161", "realme Q3 5G");
        builder.put("RMX3171", "realme narzo 30A");
        builder.put("RMX3191", "realme C25");
        builder.put("RMX3193", "realme C25");
        builder.put("RMX3195", "realme C25s");
        builder.put("RMX3197", "realme C25s");
        builder.put("RMX3201", "realme C21");
        builder.put("RMX3202", "realme C21");
        builder.put("RMX3203", "realme C21");
        // As with several "RMX" entries, the value begins with the key itself followed by a name.
        // A caller that splits on " / " gets the raw identifier back as one of the parts.
        builder.put("RMX3231", "RMX3231 / realme C11 2021");
        builder.put("RMX3235", "realme narzo 50i");
        builder.put("RMX3241", "realme 8 5G");
        builder.put("RMX3242", "realme narzo 30 5G");
        builder.put("RMX3261", "realme C21 Y / realme C21Y");
        builder.put("RMX3262", "realme C21Y");
        builder.put("RMX3263", "realme C21-Y");
        builder.put("RMX3265", "realme C25Y");
        builder.put("RMX3269", "realme C25Y");
        builder.put("RMX3286", "realme narzo 50");
        builder.put("RMX3300", "真我GT 2 Pro");
        builder.put("RMX3301", "realme GT 2 Pro");
        builder.put("RMX3310", "真我GT 2");
        builder.put("RMX3311", "真我GT 2");
        builder.put("RMX3312", "realme GT 2");
        builder.put("RMX3350", "真我GT Neo 闪速版");
        builder.put("RMX3357", "真我GT Neo2T");
        builder.put("RMX3360", "realme GT Master Edition");
        builder.put("RMX3361", "realme GT Master Edition");
        builder.put("RMX3363", "realme GT Master Edition");
        builder.put("RMX3366", "realme GT Explorer Master Edition");
        builder.put("RMX3370", "realme GT Neo 2 / realme GT Neo2 5G");
        builder.put("RMX3371", "realme GT NEO 3T");
        builder.put("RMX3372", "realme Q5 Pro");
        builder.put("RMX3381", "realme 8s 5G");
        builder.put("RMX3388", "realme 9 5G");
        builder.put("RMX3392", "realme 9 Pro+");
        builder.put("RMX3393", "realme 9 Pro+");
        builder.put("RMX3395", "narzo 50 Pro 5G");
        builder.put("RMX3396", "narzo 50 Pro 5G");
        builder.put("RMX3430", "realme narzo 50A");
        builder.put("RMX3461", "realme 9 5G Speed Edition / realme Q3s / 真我Q3s");
        builder.put("RMX3462", "真我Q3s");
        builder.put("RMX3471", "realme 9Pro 5G");
        builder.put("RMX3472", "realme 9Pro 5G");
        builder.put("RMX3474", "realme 9 5G / realme 9Pro 5G");
        builder.put("RMX3475", "realme V25");
        builder.put("RMX3478", "realme Q5");
        builder.put("RMX3491", "realme  9i / realme 9i");
        builder.put("RMX3492", "realme 9i");
        builder.put("RMX3493", "realme 9i");
        builder.put("RMX3501", "realme C31");
        builder.put("RMX3502", "realme C31");
        builder.put("RMX3503", "realme C31");
        builder.put("RMX3506", "realme narzo 50i Prime");
        builder.put("RMX3511", "realme C35");
        builder.put("RMX3512", "realme C35");
        builder.put("RMX3513", "realme C35");
        builder.put("RMX3516", "realme narzo 50A Prime");
        builder.put("RMX3517", "realme narzo 50A Prime");
        builder.put("RMX3521", "realme 9");
        builder.put("RMX3551", "真我 GT2 大师探索版");
        builder.put("RMX3560", "真我 GT NEO 3");
        builder.put("RMX3561", "realme GT NEO 3");
        // CJK text and doubled ASCII spaces can appear in the same value. Like every other value,
        // it is stored exactly as written.
        builder.put("RMX3562", "真我 GT NEO  3  150W");
        builder.put("RMX3563", "realme GT NEO 3 150W");
        builder.put("RMX3571", "narzo 50 5G / realme V23");
        builder.put("RMX3572", "narzo 50 5G / realme narzo 50 5G");
        builder.put("RMX3574", "realme Q5i");
        builder.put("RMX3576", "realme  V23i");
        builder.put("RMX3581", "realme C30");
        builder.put("RMX3610", "真我 V20");
        builder.put("RMX3611", "真我 V20");
        builder.put("RMX3612", "RMX3612 / realme 9i 5G");
        builder.put("RMX3615", "realme 10");
        builder.put("RMX3617", "realme 10s");
        builder.put("RMX3618", "realme V30");
        builder.put("RMX3619", "realme V30");
        builder.put("RMX3623", "realme C30");
        builder.put("RMX3624", "realme C33");
        builder.put("RMX3627", "RMX3627 / realme C33 128GB");
        builder.put("RMX3630", "realme 10");
        builder.put("RMX3636", "realme 11");
        builder.put("RMX3660", "realme 10 Pro 5G");
        builder.put("RMX3661", "realme 10 Pro 5G");
        builder.put("RMX3663", "realme 10 Pro");
        builder.put("RMX3686", "realme 10 Pro+ 5G");
        builder.put("RMX3687", "realme 10 Pro+");
        builder.put("RMX3690", "realme C30s");
        builder.put("RMX3701", "realme GT Neo 5 SE");
        builder.put("RMX3706", "realmeGT Neo5");
        builder.put("RMX3708", "realmeGT Neo5 240W");
        builder.put("RMX3709", "realme GT3 240W");
        builder.put("RMX3710", "RMX3710 / realme C55");
        builder.put("RMX3740", "realme 11 Pro+");
        builder.put("RMX3741", "realme 11 Pro+ 5G");
        builder.put("RMX3750", "realme narzo 60 5G");
        builder.put("RMX3751", "realme 11");
        builder.put("RMX3760", "realme C53");
        builder.put("RMX3761", "realme narzo N53");
        builder.put("RMX3762", "realme C53");
        builder.put("RMX3765", "realme C51s");
        builder.put("RMX3770", "真我11 Pro");
        builder.put("RMX3771", "RMX3771 / realme 10 Pro 5G / realme 11 Pro 5G");
        builder.put("RMX3780", "realme 11 5G");
        builder.put("RMX3781", "真我V50s");
        builder.put("RMX3783", "真我V50");
        builder.put("RMX3785", "realme 11x 5G");
        builder.put("RMX3800", "真我GT6");
        builder.put("RMX3820", "realme GT5");
        builder.put("RMX3823", "realme GT5 240W");
        builder.put("RMX3830", "realme C51");
        builder.put("RMX3834", "RMX3834 / realme Note 50 / realme note 50");
        builder.put("RMX3840", "realme 12 Pro+ 5G");
        builder.put("RMX3841", "真我12 Pro+");
        builder.put("RMX3842", "realme 12 Pro 5G");
        builder.put("RMX3843", "真我12 Pro");
        builder.put("RMX3844", "realme P1 Pro 5G");
        builder.put("RMX3850", "真我GT Neo6 SE");
        builder.put("RMX3851", "realme GT 6");
        builder.put("RMX3852", "真我GT Neo6");
        builder.put("RMX3853", "realme GT 6T");
        builder.put("RMX3867", "realme 12+ 5G");
        builder.put("RMX3868", "NARZO 70 Pro 5G");
        builder.put("RMX3869", "NARZO 70 5G");
        builder.put("RMX3870", "realme P1 5G");
        builder.put("RMX3871", "RMX3871 / realme 12");
        builder.put("RMX3888", "realme GT5 Pro");
        builder.put("RMX3890", "realme 12 Lite / realme C67");
        builder.put("RMX3910", "realme C65");
        builder.put("RMX3920", "真我13 Pro+");
        builder.put("RMX3921", "realme 13 Pro+ 5G");
        builder.put("RMX3930", "realme C61");
        builder.put("RMX3933", "RMX3933 / realme Note 60");
        builder.put("RMX3938", "realme Note 60x");
        builder.put("RMX3939", "RMX3939 / realme C63");
        builder.put("RMX3941", "realme C75");
        builder.put("RMX3943", "RMX3943 / realme 14x 5G / realme C75 5G");
        builder.put("RMX3946", "真我V70");
        builder.put("RMX3948", "真我V70s");
        builder.put("RMX3950", "realme C63 5G");
        builder.put("RMX3951", "realme 13 5G");
        builder.put("RMX3952", "真我13");
        builder.put("RMX3953", "真我V60 Pro");
        builder.put("RMX3963", "realme C75 5G");
        builder.put("RMX3987", "realme P2 Pro 5G");
        builder.put("RMX3988", "realme 13 Pro 5G");
        builder.put("RMX3989", "真我13 Pro至尊版");
        builder.put("RMX3992", "真我12");
        builder.put("RMX3993", "真我12x");
        builder.put("RMX3995", "真我V60");
        builder.put("RMX3996", "真我V60s");
        builder.put("RMX3997", "RMX3997 / realme 12x 5G");
        builder.put("RMX3999", "realme 12 5G");
        builder.put("RMX5000", "RMX5000 / realme 13+ 5G");
        builder.put("RMX5002", "真我13 Pro");
        builder.put("RMX5003", "realme NARZO 70 Turbo 5G");
        builder.put("RMX5004", "realme P1 Speed 5G");
        builder.put("RMX5010", "真我GT7 Pro");
        builder.put("RMX5011", "realme GT 7 Pro");
        builder.put("RMX5020", "realme C75x");
        builder.put("RMX5030", "realme P3 Ultra 5G");
        builder.put("RMX5031", "realme P3 Ultra 5G");
        builder.put("RMX5032", "realme P3 Pro 5G");
        builder.put("RMX5033", "realme NARZO 80 Pro 5G");
        builder.put("RMX5050", "真我14 Pro+");
        builder.put("RMX5051", "realme 14 Pro+ 5G");
        builder.put("RMX5054", "realme 14 Pro+ 5G");
        builder.put("RMX5055", "真我14 Pro");
        builder.put("RMX5056", "realme 14 Pro 5G");
        builder.put("RMX5057", "realme 14 Pro 5G");
        builder.put("RMX5060", "真我Neo7");
        builder.put("RMX5062", "真我Neo7 Turbo");
        builder.put("RMX5070", "realme 14 5G / realme P3 5G");
        builder.put("RMX5071", "真我Neo7x");
        builder.put("RMX5074", "realme 14T 5G");
        builder.put("RMX5075", "真我14");
        builder.put("RMX5078", "realme 14T 5G");
        builder.put("RMX5079", "realme P3 5G");
        builder.put("RMX5080", "真我Neo7 SE");
        builder.put("RMX5085", "realme GT 7T");
        builder.put("RMX5090", "真我GT7 Pro竞速版");
        builder.put("RMX5100", "真我15 Pro");
        builder.put("RMX5101", "realme 15 Pro 5G");
        builder.put("RMX5105", "真我15");
        builder.put("RMX5106", "realme 15 5G");
        builder.put("RMX5110", "realme P4 5G");
        builder.put("RMX5111", "RMX5111 / realme 15T");
        builder.put("RMX5112", "真我15T");
        builder.put("RMX5116", "realme P4 Pro 5G");
        builder.put("RMX5250", "realme 15x 5G");
        builder.put("RMX5303", "RMX5303 / realme C71");
        builder.put("RMX5313", "RMX5313 / realme Note 70 / realme Note 70T");
        builder.put("RMX6688", "真我GT7");
        // The keys from here to "RNE-L23" share a prefix but map to two different groups of names.
        // A prefix alone does not determine the value, and each code needs its own entry.
        builder.put("RNE-AL00", "MAIMANG 6");
        builder.put("RNE-L01", "Mate 10 lite");
        builder.put("RNE-L02", "nova 2i");
        builder.put("RNE-L03", "Mate 10 lite");
        builder.put("RNE-L21", "Mate 10 lite");
        builder.put("RNE-L22", "nova 2i");
        builder.put("RNE-L23", "Mate 10 lite");
        builder.put("ROCK 30", "ROCK_30");
        builder.put("ROCKY T2", "T2");
        builder.put("ROCK_X11", "Rock_X11");
        builder.put("ROD2-W09", "HONOR MagicPad2");
        builder.put("ROD2-W69", "荣耀平板GT PRO");
        builder.put("ROL-W00", "HONOR Pad V9 / 荣耀平板V9");
        builder.put("ROL-W10", "荣耀平板V9");
        builder.put("ROL-W60", "荣耀平板GT");
        // This put is split over lines only for layout. The value is still a single string literal
        // holding eight names, with both space and underscore spellings.
        builder.put(
                "RP01",
                "BISON X10 / BISON X10 EEA / BISON X10 Pro / BISON X10 Pro EEA / BISON X10 Pro TR / BISON X10 RU / BISON_X10_Pro_RU / BISON_X10_TR");
        builder.put("RP02", "BISON_GT2_5G");
        builder.put("RP03", "BISON_GT2");
        builder.put("RP04", "BISON 2 / BISON 2 EEA");
        // This is the same layout as the entry above, with seven names in one literal.
        builder.put(
                "RP05",
                "BISON X10G / BISON X10G EEA / BISON X10G NFC / BISON X10G NFC EEA / BISON X10S / BISON X10S EEA / BISON X10S NFC");
        builder.put("RP08", "G5 Mecha / G5 Mecha EEA / G5 Mecha RU");
        builder.put("RPSPE4301", "ALCATEL_one_touch_995");
        builder.put("RQ-G", "RoadQuest");
        // Many values here add a suffix to the key, such as "_EEA". The suffix appears only in the
        // value, so a lookup needs the bare key.
        builder.put("RS-403", "RS-403_EEA");
        builder.put("RS2503-AU", "RUIO ZIP");
        builder.put("RS36", "RS36 / RS36PLUS");
        builder.put("RS50", "Saturn");
        builder.put("RS500", "LG K8");
        builder.put("RS501", "K20");
        builder.put("RS987", "V10");
        builder.put("RS988", "LG G5");
        builder.put("RSEIII", "RSE-III");
        // The key appears as one of the value's alternatives here, while in "RT8" below it comes
        // last. The alternatives are not ordered by any rule.
        builder.put("RT1", "RT1 / RT1_EEA");
        builder.put("RT101A9", "RT101A");
        builder.put("RT2", "RT2_EEA");
        builder.put("RT3", "RT3_S_EEA / RT3_T / RT3_T_EEA");
        builder.put("RT3 Plus", "RT3_Plus_EEA");
        builder.put("RT3 Pro", "RT3_Pro_EEA");
        builder.put("RT4300", "RT4300_EEA");
        builder.put("RT4500", "RT4500_EEA");
        builder.put("RT5", "RT5_EEA");
        builder.put("RT55", "RT55_EEA");
        builder.put("RT6", "RT6_EEA / RT6_NFC_EEA");
        builder.put("RT7 TITAN", "RT7_TITAN_EEA");
        builder.put("RT7 TITAN 5G", "P07_EEA / P07_NFC_EEA");
        builder.put("RT8", "RT8_EEA / RT8");
        builder.put("RT80A9", "RT80A");
        builder.put("RT9", "RT9_EEA");
        builder.put("RTC-tablet", "RTC-700A");
        builder.put("RTK D1", "Racer");
        builder.put("RTK V8", "Blade");
        builder.put("RTK V9", "V9");
        builder.put("RUIO_S4", "S4");
        builder.put("RVL-AL09", "Honor Note10");
        builder.put("RX1", "AVA-RM-RX1-EU");
        builder.put("RX10ProV7", "ILIUM PAD RX10 Pro");
        builder.put("RX2", "AVA-RM-RX2-US");
        builder.put("RZ-H270", "RZ-H271");
        // "R_6503" sorts after "RZ-H270" because '_' has a higher code than any capital letter. A
        // key with an underscore in this position belongs here, not next to "R-6502".
        builder.put("R_6503", "RADDY_JANJA");
        // From here on, keys start with a capital R followed by lower-case letters. In ordinal
        // order these come after every key that is all capitals, digits, hyphens or underscores.
        builder.put("Race 1", "Race_1");
        builder.put("Radar Deluxe 2", "Superion Radar Deluxe 2");
        // The escaped double quote is part of the value, so this entry's text ends with the digit
        // 8 followed by a literal double-quote character.
        builder.put("RainbowII 3G", "Rainbow II 3G 8\"");
        builder.put("Ranger2K", "Ranger2 Lite / Ranger2K");
        builder.put("Ranger5", "Ranger 5 Handheld / Spectra Ranger 5");
        builder.put("Ranger8", "Ranger 8 Handheld");
        builder.put("Ranger_5", "Ranger 5");
        builder.put("Raptor", "Raptor LTD");
        builder.put("Razer Edge WiFi", "Razer Edge");
        builder.put("Red Royal Edition", "Red_Royal_Edition");
        builder.put("Redmi 4", "Redmi 4 / Redmi 4 Pro");
        // The "Redmi" keys below often map to values that list the same name with different
        // spacing or case. Lookups return the whole listed text, not a normalized form.
        builder.put("Redmi 6 Pro", "Redmi 6 Pro / Redmi 6Pro");
        builder.put("Redmi 7A", "Redmi  7A / Redmi 7A");
        builder.put("Redmi 8A Pro", "Redmi 8A Dual");
        builder.put("Redmi Go", "Redmi  Go / Redmi Go");
        builder.put("Redmi K20 Pro", "Mi  9T  Pro / Redmi K20 Pro");
        builder.put("Redmi K20 Pro Premium Edition", "Redmi K20 Pro");
        builder.put("Redmi K30 Pro", "K30 PRO");
        builder.put("Redmi K30 Pro 5G", "K30 pro");
        builder.put("Redmi K30 Pro 5G Zoom Edition", "K30 PRO");
        builder.put("Redmi Note 2", "HM Note 2");
        builder.put("Redmi Note 4X", "Redmi Note 4");
        builder.put("Redmi Note 5", "Redmi 5 Plus / Redmi Note 5 / Redmi Note 5 Pro");
        builder.put("Redmi Note 6 Pro", "Redmi  Note  6  Pro");
        builder.put("Redmi Note 7", "Redmi  Note  7 / Redmi Note 7");
        builder.put("Redmi Note 7 Pro", "Redmi  Note  7 Pro");
        builder.put("Redmi Note 8 Pro", "Redmi Note 8 Pro / Redmi Note 8 pro");
        builder.put("Redmi Note 9 Pro", "Redmi Note 9 Pro / Redmi Note 9S");
        builder.put("Redmi S2", "Redmi  S2 / Redmi S2");
        builder.put("Redmi Y1", "Redmi Note 5A");
        builder.put("Redmi Y3", "Redmi 7");
        builder.put("Rego", "Chocolate");
        builder.put("Reno Max", "RCA Reno Max");
        builder.put("Reno Pro", "Reno_Pro");
        builder.put("Retroid Pocket 4 Pro", "4Pro");
        builder.put("Reveal 16i", "rk3399_rvlEEA_box / rk3399_rvl_box");
        builder.put("RevoYou", "Revo You");
        builder.put("Rex", "REX");
        builder.put("Rida_SP5003G_LTE", "Rida SP5003G LTE");
        builder.put("Ridge 4G-Fever", "FEVER");
        // "Riley Touch" and "Riley Touchscreen" are both full keys. A map lookup on the shorter
        // string never finds the longer entry, because keys compare as whole strings.
        builder.put("Riley Touch", "Wear");
        builder.put("Riley Touchscreen", "Wear");
        builder.put("RioPlay", "Rio Play");
        builder.put("Rise50", "Rise 50");
        builder.put("Rivian", "Rivian R1");
        builder.put("Roar_A50", "Roar A50");
        builder.put("Rocket Lite", "Rocket_Lite");
        builder.put("Rocktab S508", "WEROCK Rocktab S508");
        builder.put("Rocktab S510", "WEROCK Rocktab S510");
        builder.put("Rover_2", "Rover 2");
        builder.put("Royale Y2", "FERO ROYALE Y2");
        builder.put("Royale_X2", "Royale X2");
        builder.put("RubensTab T12", "RubensTab_T12");
        builder.put("RubensTab T14", "RubensTab_T14");
        // Both alternatives in this value contain a literal double-quote character, escaped in the
        // source. Each is kept inside the one string.
        builder.put("Rubik 10.1 II", "Rubik10.1\"II / RubikII 10\"");
        builder.put("RubikII7", "Rubik-II");
        builder.put("RugGear RG730", "RG730");
        builder.put("Ruggbo AA", "Ruggbo_AA");
        builder.put("Rugged S1", "Rugged_S1");
        // "Rugged Tablet" here and "Rugged_tablet" on the next line differ in separator and case.
        // They are separate keys with unrelated values.
        builder.put("Rugged Tablet", "VT-7A Pro / TDI 600");
        builder.put("Rugged_tablet", "Rugged tablet");
        builder.put("Runway", "Wear");
        // The filled builder goes to MapBuilder.build, and that call's result is what
        // callers receive as a MapBuilder. Each call of createModelMap repeats every put above, so
        // callers that need the table often may want to keep the result rather than call again.
        return (MapBuilder) builder.build();
    }
}
