/*
 * Builds a fixed lookup table from device model identifiers to display strings. createModelMap
 * puts 1,270 String pairs into one MapBuilder in a single fixed sequence, then returns whatever
 * MapBuilder.build gives back for that builder. The static field is assigned once during class
 * initialization from a lambda made with 24, and the method here never reads it. Keys
 * must match exactly, including case, spaces and punctuation. Each value comes back exactly as
 * written, often as several spellings joined by " / ".
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/** Maps device model identifiers to their known display names. */
public abstract class DeviceModelNamesM {
    /**
     * Runs during class initialization, which Java completes before any static method of this
     * class, including createModelMap, starts executing. If the lambda constructor or
     * the kotlin.LazyKt.lazy call throws, the first use of the class fails with ExceptionInInitializerError and
     * every later use fails with NoClassDefFoundError. That makes createModelMap unreachable even
     * though it does not touch this field. Being final, the reference is fixed after this one
     * assignment, and the 24 is passed through unchanged.
     */
    public static final kotlin.Lazy lazyModelMap = kotlin.LazyKt.lazy(DeviceModelNamesM::createModelMap);

    /**
     * Every call repeats all 1,270 put calls, and the class keeps no copy of the result, so a
     * caller that looks names up often should keep the returned object instead of calling again.
     * The declared return type is the raw MapBuilder, so the String type parameters are lost at
     * the call site. get then returns Object and callers must cast, and assigning the result to
     * MapBuilder<String, String> draws an unchecked warning.
     */
    public static final MapBuilder createModelMap() {
        // The local builder is declared MapBuilder<String, String>, so each put below is checked
        // at compile time as String to String. A non-String key or value will not compile here,
        // even though the method's return type later drops these parameters. Every entry goes into
        // this single builder before it is handed on.
        MapBuilder<String, String> builder = new MapBuilder();
        // Entries run in ordinal order of the key String, comparing char codes: space sorts before
        // '-' and '.', digits before uppercase, uppercase before '_', and '_' before lowercase.
        // That is why "M bot 52" follows "M BOT TAB 70": at the third char, 'b' (0x62) is greater
        // than 'B' (0x42). The order only helps a reader find and place entries, and lookup does
        // not rely on it. Search for an existing key before adding one, because Map.put with a key
        // already present silently replaces the earlier value.
        builder.put("M BOT 551", "M bot 551");
        builder.put("M BOT TAB 100", "M bot tab 100");
        builder.put("M BOT TAB 101", "M bot tab 101");
        builder.put("M BOT TAB 70", "M bot tab 70");
        // This key differs from the uppercase keys above only in letter case, and String keys
        // compare case-sensitively. A lookup of "M BOT 52" therefore finds nothing, while "M bot
        // 52" finds this value. The value keeps its underscores and spaces exactly, because
        // nothing in this method trims or normalizes keys or values.
        builder.put("M bot 52", "M_ bot_ 52");
        // A value can hold the text of several model names, including the very next key. The map
        // performs a single lookup and never follows a value on to another key, so "M-51E" and
        // "M-51F" each return only their own stored strings.
        builder.put("M-51E", "motorola razr 50d M-51E / motorola razr 60d M-51F");
        builder.put("M-51F", "motorola razr 60d M-51F");
        builder.put("M-PPxG5M", "G5M");
        // Here the value is the key with a suffix appended. No rule in this method derives one
        // from the other, so every such pairing must be listed as its own entry. A key absent from
        // these puts simply has no value, whatever its pattern.
        builder.put("M-SP1AZ3", "M-SP1AZ3_EEA");
        builder.put("M.T.T. Master", "Master");
        builder.put("M.T.T. Smart Fun", "Smart Fun");
        builder.put("M002N-3T", "MOO2N-3T");
        // Most multi-name values join alternatives with " / " (space, slash, space). Splitting
        // this value on " / " yields two parts, "M002U-2T" and "M002U_2T". The hyphen and
        // underscore forms stay distinct alternatives and are never merged.
        builder.put("M002U-2T", "M002U-2T / M002U_2T");
        builder.put("M01", "ARROWS M01");
        builder.put("M01T", "arrows Tab M01T");
        builder.put("M02", "M02 / arrows M02");
        builder.put("M06", "arrows We2 Plus M06");
        builder.put("M07", "arrows We2 M07");
        builder.put("M07R7", "SMY_M07R7");
        builder.put("M07R7_EEA", "SMY-M07R7");
        builder.put("M08", "arrows Alpha M08");
        // The longest value in the table packs 33 alternatives separated by 32 occurrences of " /
        // ". Splitting on that separator gives a 33-element array that starts with "M10c" and ends
        // with "M20". The parts are not in sorted order ("M10c" precedes "M10"), so code that
        // needs them sorted must sort them itself.
        builder.put("M10", "M10c / M10 / M10_A01_EEA / M10_A06 / M10_A06_EEA / M10_B01 / M10_B01_EEA / M10_B02 / M10_B02_EEA / M10_B03 / M10_B03_EEA / M10_B05 / M10_B05_EEA / M10_B06 / M10_B07 / M10_B07_EEA / M10_B08 / M10_C04 / M10_C04_EEA / M10_C05 / M10_C05_EEA / M10_C05_Kids / M10_C05_Kids_EEA / M10_C06_Kids / M10_C06_Kids_EEA / M10_C07 / M10_C07_EEA / M10_C08 / M10_C08_EEA / M10_C08_Kids / M10_C09_EEA / M10_R02_EEA / M20");
        builder.put("M10 Pro", "USA");
        builder.put("M10 Pro LTE", "M10_Pro_LTE");
        // The whole key, suffix included, must match. Looking up "M10 for arm64" returns "M10",
        // while looking up "M10" returns the 33-alternative string above, and neither lookup falls
        // back to the other. The same suffix appears on two more keys further down, each with its
        // own value.
        builder.put("M10 for arm64", "M10");
        // Characters such as '+', '.', '(' and ')' in keys are plain characters for map lookup,
        // not pattern syntax. This key matches only the exact text with the plus sign, so "M10
        // Max" and "M10Max" do not match it.
        builder.put("M10+Max", "M10_Max");
        builder.put("M10-11", "Battlezone");
        builder.put("M10-12", "Battlezone LTE");
        builder.put("M10-12_EEA", "Battlezone LTE");
        builder.put("M10-3G", "M10 3G / M10-3G");
        builder.put("M10-4G", "M10 4G / M10-4G");
        builder.put("M10-4G-T3", "M10 4G T3");
        // Keys may contain a slash too, so a caller cannot assume '/' appears only in values. This
        // entry is found only by the full string with the slash, never by either half alone.
        builder.put("M10/Q1010", "M10");
        builder.put("M100", "M100 / GIONEE_M100");
        builder.put("M1000", "M1000 / M1000D");
        builder.put("M1037", "M1038_EEA");
        builder.put("M107-EEA", "M107");
        builder.put("M109-EEA", "Tablet");
        builder.put("M10Pro", "M10 Pro / M10_Pro");
        builder.put("M10_3G", "M10 3G / M10_3G");
        builder.put("M10_4G", "M10 4G");
        // This value holds a space before its underscore. Values are stored char for char as
        // written, so any cleanup of such spacing belongs to the caller.
        builder.put("M10_4G_AC", "M10_4G _AC");
        builder.put("M10_4G_MONTES_CLAROS", "M10 4G MC");
        builder.put("M10_4G_MON_CLA", "M10 4G MON CLA");
        builder.put("M10_4G_NOVA", "M10 4G NOVA");
        // Some values list the key itself as one of the alternatives, here as the last of three
        // parts after splitting on " / ". Such keys still need their own entry, because nothing in
        // this method echoes an unlisted key back as its own name.
        builder.put("M10_4G_PRO", "M10 4G / M10 4G PRO / M10_4G_PRO");
        builder.put("M10_4G_T1", "M10 4G / M10 4G T1");
        builder.put("M10_4G_T3", "M10 4G");
        builder.put("M10_4G_TERESOPOLIS", "M10 4G TERE / M10 4G TERESOPOLIS");
        builder.put("M10_EEA", "PRITOM");
        builder.put("M10_WIFI", "M10 WIFI");
        builder.put("M10p", "RHINO M10p");
        builder.put("M11", "GIONEE_M11 / M11 / Polaroid M11");
        builder.put("M110", "DEXP M110");
        builder.put("M123", "Thinkpad Stack projector");
        builder.put("M130s", "M10ES11");
        builder.put("M1513", "Tablet");
        builder.put("M1582C_MAX", "M1582C MAX");
        builder.put("M1908C3JGG", "Redmi Note 8");
        builder.put("M1G", "dahu");
        builder.put("M1_Plus", "M1 Plus");
        // This value is not itself a key among these puts, so a second lookup using it would find
        // nothing. Results are names for display, not references to other entries.
        builder.put("M1s", "M1");
        // One value may list spellings that differ only in letter case, here "m2" and "M2".
        // Comparisons on the split parts need equalsIgnoreCase if such variants should count as
        // one.
        builder.put("M2", "m2 / M2 / MIX 2 / redbeatM2");
        builder.put("M20 S", "M20_S");
        builder.put("M200", "M200 / M200A");
        builder.put("M2002J9E", "Mi 10 Lite zoom");
        builder.put("M2002J9G", "Mi 10 lite 5G");
        builder.put("M2002J9S", "Mi 10 lite 5G");
        // Many keys share one value: the three keys after this one all map to the identical
        // string, and "M2007J22C" further on does too. The table is many-to-one, so inverting it
        // by putting each value as a key keeps only the last key written for that value. An
        // inverse built in the order of these puts would keep "M2007J22C" and drop all three of
        // these.
        builder.put("M2003J15SC", "Redmi 10X 4G / Redmi Note 9");
        builder.put("M2003J15SG", "Redmi Note 9");
        builder.put("M2003J15SI", "Redmi Note 9");
        builder.put("M2003J15SS", "Redmi Note 9");
        builder.put("M2004J19C", "Redmi 9 / Redmi 9 Prime");
        builder.put("M2004J19G", "Redmi 9");
        builder.put("M2004J19I", "Redmi 9 Prime");
        builder.put("M2004J19PI", "POCO M2");
        builder.put("M2004J7AC", "Redmi 10X");
        builder.put("M2004J7BC", "Redmi 10X Pro / Redmi 10X pro");
        builder.put("M2006C3LC", "Redmi 9A");
        builder.put("M2006C3LG", "Redmi 9A");
        builder.put("M2006C3LI", "Redmi 9A");
        builder.put("M2006C3LVG", "Redmi 9A");
        builder.put("M2006C3MG", "Redmi 9C");
        builder.put("M2006C3MI", "POCO C3");
        builder.put("M2006C3MII", "Redmi 9");
        builder.put("M2006C3MNG", "Redmi 9C NFC");
        builder.put("M2006J10C", "Redmi K30 Ultra");
        builder.put("M2007J17C", "Redmi Note 9 pro");
        builder.put("M2007J17G", "Mi 10T Lite");
        builder.put("M2007J17I", "Mi 10i");
        builder.put("M2007J1SC", "Mi 10 Ultra");
        builder.put("M2007J20CG", "POCO X3 NFC");
        builder.put("M2007J20CI", "POCO X3");
        builder.put("M2007J22C", "Redmi Note 9");
        builder.put("M2007J22G", "Redmi Note 9T");
        builder.put("M2007J3SC", "Redmi K30S Ultra");
        builder.put("M2007J3SG", "Mi 10T Pro");
        builder.put("M2007J3SI", "Mi 10T pro");
        builder.put("M2007J3SP", "Mi 10T");
        builder.put("M2007J3SY", "Mi 10T");
        // Ordinal order explains this key's place. Comparing it with "M2007J3SY", the fifth char
        // '7' (0x37) is less than 'H' (0x48), so every "M2007..." key sorts before "M200H". Its
        // fourth char '0' is in turn less than the '1' in "M2010...", so it lands between the two
        // runs.
        builder.put("M200H", "FANTEC M200H");
        builder.put("M2010J19CG", "POCO M3");
        builder.put("M2010J19CI", "POCO M3");
        builder.put("M2010J19SC", "Redmi Note 9 4G");
        builder.put("M2010J19SG", "Redmi 9T");
        builder.put("M2010J19SI", "Redmi 9 Power");
        builder.put("M2010J19SL", "Redmi 9T");
        builder.put("M2010J19SY", "Redmi 9T");
        builder.put("M2011J18C", "Xiaomi MIX Fold");
        builder.put("M2011K2C", "Mi 11");
        builder.put("M2011K2G", "Mi 11");
        builder.put("M2012K10C", "Redmi K40 Gaming");
        builder.put("M2012K11AC", "Redmi K40");
        builder.put("M2012K11AG", "POCO F3");
        builder.put("M2012K11AI", "Mi 11 X");
        builder.put("M2012K11C", "Redmi K40 Pro / Redmi K40 Pro +");
        builder.put("M2012K11G", "Mi 11i");
        builder.put("M2012K11I", "Mi 11X Pro");
        builder.put("M20S Mini", "M20S_Mini");
        builder.put("M210", "DEXP M210 / M210");
        builder.put("M2101K6G", "Redmi Note 10 Pro");
        builder.put("M2101K6I", "Redmi Note 10 Pro Max");
        builder.put("M2101K6P", "Redmi Note 10 Pro");
        builder.put("M2101K7AG", "Redmi Note 10");
        builder.put("M2101K7AI", "Redmi Note 10");
        builder.put("M2101K7BG", "Redmi Note 10S");
        builder.put("M2101K7BI", "Redmi Note 10S / Redmi Note 11 SE");
        builder.put("M2101K7BL", "Redmi Note 10S");
        builder.put("M2101K7BNY", "Redmi Note 10S");
        builder.put("M2101K9AG", "Mi 11 Lite");
        builder.put("M2101K9AI", "Mi 11 Lite");
        builder.put("M2101K9C", "Mi 11 Lite 5G");
        builder.put("M2101K9G", "Mi 11 Lite 5G");
        builder.put("M2102J20SG", "POCO X3 Pro");
        builder.put("M2102J20SI", "POCO X3 Pro");
        builder.put("M2102J2SC", "Mi 10S");
        builder.put("M2102K1AC", "Mi 11 Pro");
        builder.put("M2102K1C", "Mi 11 Ultra");
        builder.put("M2102K1G", "Mi 11 Ultra");
        builder.put("M2103K19C", "Redmi Note 10");
        builder.put("M2103K19G", "Redmi Note 10 5G");
        builder.put("M2103K19I", "Redmi Note 10T 5G");
        builder.put("M2103K19PG", "POCO M3 Pro 5G");
        builder.put("M2103K19PI", "POCO M3 Pro 5G");
        builder.put("M2103K19Y", "Redmi Note 10T");
        builder.put("M2104K10AC", "Redmi Note 10 pro");
        builder.put("M2104K10I", "POCO F3 GT");
        builder.put("M2105K81AC", "Xiaomi Pad 5 Pro");
        builder.put("M2105K81C", "Xiaomi Pad 5 Pro 5G");
        // A lowercase letter at the end of a key is part of the match. "M220C" would not find this
        // entry, and "M220", the value's text, is not a key here either.
        builder.put("M220c", "M220");
        builder.put("M30", "M30 / M30_Pro");
        builder.put("M305", "ARROWS M305 / M305");
        builder.put("M311", "Honor Box voice");
        builder.put("M320", "Morep Pocket");
        builder.put("M321", "Honor Box / M321");
        // Some values are not model names at all but other free text, such as a place or a list of
        // places. The method stores and returns them like any other value, so callers that expect
        // a model name must be ready for such strings.
        builder.put("M330", "China");
        builder.put("M341", "MINT M341");
        builder.put("M350", "STYLISTIC M350/CA2");
        builder.put("M357", "ARROWS M357");
        // Keys that differ only in their final letter are independent entries. Here three such
        // keys carry the same value, and a change to one does not affect the others.
        builder.put("M35c", "Xperia SP");
        builder.put("M35h", "Xperia SP");
        builder.put("M35t", "Xperia SP");
        builder.put("M380-10", "MediaQ M380");
        builder.put("M387_QL", "Quickline UHD Box");
        builder.put("M3SL20", "M3 SL20");
        builder.put("M3SM15N", "M3 SM15N / M3SM15N / M3SM15N_EEA");
        builder.put("M3SM15X", "M3 SM15X / M3SM15X / M3SM15X_EEA");
        builder.put("M3SM20", "M3 SM20");
        builder.put("M3UL20F", "M3 UL20F / M3UL20F_EEA");
        builder.put("M3UL20W", "M3 UL20W / M3UL20W_EEA");
        builder.put("M3UL20X", "M3 UL20X / M3UL20X_EEA");
        builder.put("M3US20W", "M3 US20W");
        builder.put("M3US20X", "M3 US20X");
        builder.put("M4", "M4 / OUZRSM4");
        // The key and the value differ only by one removed space. Map equality is exact, so the
        // value's text used as a key, "M4 R3LIGHT", would not find this entry.
        builder.put("M4 R3 LIGHT", "M4 R3LIGHT");
        builder.put("M4-SS4453-R", "M4 SS4453-R");
        builder.put("M4-SS4457-R", "M4 SS4457-R");
        builder.put("M4-SS4458-R", "M4 SS4458-R");
        // Regional suffixes such as _EEA and _ROW appear inside values as separate alternatives,
        // and keys that carry those suffixes are separate entries. Nothing here strips a suffix to
        // reach a base key.
        builder.put("M40Plus_EEA", "M40Plus_EEA / M40Plus_E_EEA");
        builder.put("M40Plus_ROW", "M40Plus_E_ROW / M40Plus_ROW");
        builder.put("M40SE", "M40SE_ROW / M40SE_Y_EEA / M40SE_Y_ROW");
        builder.put("M4CR", "Clover");
        builder.put("M4CRD", "Clover");
        builder.put("M4_B1", "M4 B1");
        builder.put("M4_B2", "M4 B2");
        builder.put("M4_B3", "M4 B3");
        builder.put("M4_R2", "M4 R2");
        builder.put("M5", "AZUMI_M5_AC01 / AZUMI_M5_AC02 / M5");
        builder.put("M5 2021", "M5_2021");
        builder.put("M5+", "M5PLUS / M5PLUS_AC24");
        // Alternatives inside one value mix spaces, hyphens and underscores. Splitting this value
        // on " / " gives seven parts, two of which contain inner spaces, so splitting on a bare
        // space instead would cut those alternatives into pieces.
        builder.put("M50", "M50 / Pay Phone M50 / Pay Phone M50 EEA / M50-EEA / M50-ROW / M50_EU / M50_ROW");
        builder.put("M50 Pro", "M50Pro_EEA / M50Pro_ROW");
        builder.put("M50 Pro_RUS", "M50Pro_RUS");
        builder.put("M505_4G", "M505");
        builder.put("M50HD", "M50HD_EEA / M50HD_ROW");
        builder.put("M50Mini", "M50Mini_EEA / M50Mini_ROW / M50Mini_W_EEA / M50Mini_W_ROW");
        builder.put("M50Plus", "M50Plus_EEA / M50Plus_ROW");
        builder.put("M50S", "M50S_EEA / M50S_ROW");
        builder.put("M510", "M510 / M511");
        builder.put("M512", "M512 / SMARTEX_M512");
        builder.put("M51w", "Xperia Z1 Compact");
        builder.put("M521", "Smart V1");
        builder.put("M532", "STYLISTIC M532");
        builder.put("M55", "M55 / mMax M55");
        builder.put("M555", "ARROWS M555 / M555");
        builder.put("M5E01", "Mint_Jane");
        builder.put("M5_lite", "M5 Lite");
        builder.put("M6", "M6 / HOMII M6");
        builder.put("M6 Note", "M6 Note / meizu M6 Note");
        builder.put("M6 lite", "M6 Lite");
        builder.put("M610", "M610 / Morep Mavic Plus");
        builder.put("M610DS", "Mavic_Plus_DS");
        builder.put("M6501", "M6501B");
        builder.put("M651G", "A3");
        builder.put("M651G_MY", "Altitude 2");
        builder.put("M654G", "A5");
        builder.put("M65P", "M65");
        builder.put("M671M3", "Cola S / Cola");
        builder.put("M671M4", "Cola S 4G / Cola 4G");
        builder.put("M675M4", "Cola Plus 4G");
        builder.put("M685Y4", "Altitude 3");
        builder.put("M6Plus", "M6 Plus / M6Plus");
        builder.put("M7", "Monster M7 Tablet / M7 / M7 Sapphire / HAEHNE_M7");
        builder.put("M7-3G", "M7 3G");
        builder.put("M7-3G-PLUS", "M7 3G PLUS / M7-3G PLUS");
        builder.put("M70", "M70 / M70_ROW");
        builder.put("M702", "STYLISTIC M702");
        builder.put("M712C", "M712C / Meizu S6");
        builder.put("M72 Smart", "Zen M72 Smart");
        builder.put("M7L_Sapphire", "Mint_Iris");
        builder.put("M7Plus", "M7 Plus");
        builder.put("M7SQC_Plus", "M7SQC Plus / M7SQC_ Plus");
        builder.put("M7S_Go", "M7S Go");
        builder.put("M7S_LITE", "M7S LITE / M7S_LITE / ML_JI37_M7S_LITE");
        builder.put("M7S_PLUS", "M7S PLUS / M7S_PLUS / ML_JI1C_M7S_PLUS");
        // These suffixed keys resolve to "M7S_PLUS", which is also a key above with a longer value
        // of three alternatives. A second lookup with the result would return that longer string,
        // but nothing in this method performs one, so callers get the short form.
        builder.put("M7S_PLUS_KIDPAD", "M7S_PLUS");
        builder.put("M7S_PLUS_PRINCESAS", "M7S_PLUS");
        builder.put("M7S_Plus", "M7S Plus");
        builder.put("M7_3G", "M7 3G");
        builder.put("M7_3G_A10", "M7 3G A10 / M7_3G_A10");
        builder.put("M7_3G_PLUS", "M7 3G PLUS / M7 3G Plus");
        builder.put("M7_WIFI", "M7 WIF / M7 WIFI / M7_WIFI");
        builder.put("M7s Dual ML03", "M7s Dual Core");
        // Five alternatives, not in sorted order. One is a run-together form and the last has no
        // model digits at all, so consumers cannot assume every alternative contains the key.
        builder.put("M8", "M8 / M8_EEA / PAYTABLETM8 / M8_U / Winnovo");
        builder.put("M8 for arm64", "M8");
        builder.put("M8-4G", "M8 4G");
        builder.put("M8047IU", "M8046IU");
        builder.put("M8100", "M8100 / M8100_EEA");
        builder.put("M815", "aoson");
        builder.put("M823", "n1 max");
        builder.put("M830", "Morep Mavic 10");
        builder.put("M850", "Mavic 10");
        // These two keys differ only in "PLUS" versus "Plus", and their values differ only in the
        // last alternative. Looking up "M8L PLUS" and "M8L Plus" both succeed, but "m8l plus"
        // matches neither, so lowercasing input before lookup would miss both entries.
        builder.put("M8L PLUS", "M8L PLUS / M8L Plus / M8L_PLUS");
        builder.put("M8L Plus", "M8L PLUS / M8L Plus / M8L_Plus");
        builder.put("M8_4G", "M8 4G / M8_4G");
        builder.put("M8_4G_T3", "M8 4G");
        builder.put("M8_Go", "M8 Go / M8_Go");
        builder.put("M8_WIFI", "M8 4G / M8 Wifi");
        builder.put("M9-3G_2", "M9-3G-2");
        builder.put("M9000", "V793");
        builder.put("M901", "K7Pro");
        builder.put("M9200", "M9200 / M9200_ZLEEA");
        builder.put("M93 5G", "M93_5G");
        builder.put("M9300", "Echo");
        builder.put("M9601", "Mytel M9601");
        builder.put("M97", "Matsunichi M97");
        builder.put("M9S_GO", "ML_JI29_M9S_GO");
        builder.put("M9_3G", "M9 3G");
        // "M9_WIFI" and "M9_Wifi" are distinct keys with different values. Upper-casing keys to
        // merge them would make the second put silently overwrite the first.
        builder.put("M9_WIFI", "M9 WIFI / M9_WIFI");
        builder.put("M9_Wifi", "M9 Wifi");
        builder.put("MAA-AN00", "HONOR 100");
        builder.put("MAA-AN10", "HONOR 100 Pro");
        builder.put("MACH_10", "M1_IC0_N702");
        builder.put("MACH_MP", "M1_IC0_N702_MP");
        builder.put("MAG-AN00", "HONOR 90 GT");
        builder.put("MAGELITE Android TV", "Magelite android TV");
        builder.put("MAGELITE Android TV 2K", "India");
        builder.put("MAGNO P1", "MAGNO_P1");
        builder.put("MAGNO P4", "MAGNO_P4");
        builder.put("MAGNO PLUS", "ZUUM MAGNO PLUS");
        builder.put("MAGNO-S", "MAGNO");
        builder.put("MAGNUS", "myPhone MAGNUS");
        builder.put("MAGPAD", "PROSCAN PLT1066 / MAG MAGPAD / TEAC TEACTAB / DOPO GS-1008");
        builder.put("MAR-AL00", "nova 4e");
        builder.put("MAR-LX1A", "HUAWEI P30 lite");
        builder.put("MAR-LX1Am", "HUAWEI P30 lite");
        builder.put("MAR-LX1B", "HUAWEI P30 lite");
        builder.put("MAR-LX1H", "HONOR 20S");
        builder.put("MAR-LX1M", "HUAWEI P30 lite");
        builder.put("MAR-LX1Mm", "HUAWEI P30 lite");
        builder.put("MAR-LX1R", "HONOR 20 LITE");
        builder.put("MAR-LX2", "HUAWEI P30 lite");
        builder.put("MAR-LX2B", "HUAWEI P30 lite");
        builder.put("MAR-LX2J", "P30 lite");
        builder.put("MAR-LX2m", "HUAWEI P30 lite");
        builder.put("MAR-LX3A", "HUAWEI P30 lite");
        builder.put("MAR-LX3Am", "HUAWEI P30 lite");
        builder.put("MAR-LX3Bm", "HUAWEI P30 lite");
        builder.put("MAR-TL00", "nova 4e");
        builder.put("MARCEL Android TV", "Asia, EU (Including UK), Australia, Africa / EU / EU\u3001UK\u3001AP");
        builder.put("MARS NOCAM", "MARS Nocam");
        builder.put("MARS NOTE", "MARS Note");
        // The value holds two consecutive spaces, so String.equals against the single-spaced form
        // fails. A caller that compares display names should collapse whitespace itself, because
        // this method never does.
        builder.put("MARS TOUCH", "MARS  Touch");
        // These two keys differ only by two swapped letters and map to the same value. Each
        // spelling is matched only by itself, so both entries are needed for both spellings to
        // resolve.
        builder.put("MASETR-G Android Monitor", "Chile,Bolivia,Peru");
        builder.put("MASTER-G Android Monitor", "Chile,Bolivia,Peru");
        builder.put("MASTER-G Android TV", "Chile, Bolivia,Peru,Argentina");
        builder.put("MASTERTECH GOOGLE TV", "MASTERTECH");
        builder.put("MATE 10", "MATE_10");
        builder.put("MATE 70", "SP666");
        builder.put("MATRIX_PRO", "MATRIX PRO");
        builder.put("MAX", "STYLO MAX");
        // Spellings of this identifier with a space, a hyphen and an underscore exist here and
        // below as separate keys with different values. Normalizing ' ', '-' and '_' to one form
        // before lookup would send all three inputs to whichever entry uses the kept form and hide
        // the other two values.
        builder.put("MAX 10", "MAX_10 / MAX_10_EEA");
        builder.put("MAX 2", "MAX  2");
        builder.put("MAX 5", "MAX 5 / MAX_5");
        builder.put("MAX 7", "Max 7");
        builder.put("MAX 7i", "Max 7i");
        builder.put("MAX-10", "DragonTouch");
        builder.put("MAX-10_EEA", "DragonTouch");
        builder.put("MAX3 ULTRA", "MAX 3 ULTRA");
        builder.put("MAXTRON M2", "MAXTRON_M2");
        builder.put("MAX_10", "Dragon_Touch / MAX_10_eea");
        builder.put("MB SUMMIT", "SUMMIT / Summit");
        builder.put("MB1001", "MB1001 / MB1001_EEA");
        builder.put("MB200", "CLIQ");
        builder.put("MB300", "Backflip");
        builder.put("MB501", "Cliq-XT");
        builder.put("MB502", "Charm");
        builder.put("MB511", "Flipout");
        builder.put("MB525", "Defy");
        builder.put("MB526", "Defy");
        builder.put("MB810", "Droid X");
        builder.put("MB855", "Photon 4G");
        builder.put("MB860", "Atrix");
        builder.put("MB861", "Atrix");
        builder.put("MB886", "Atrix HD");
        builder.put("MBH-N49", "HONOR Magic V5");
        builder.put("MBL Tab 8.1", "MBLTab81");
        // A two-letter key matches only that exact two-letter string, because lookups are not
        // prefix searches. "MC2200" resolves to its own entry below, and an unlisted "MC9999" gets
        // no value rather than falling back to this one.
        builder.put("MC", "Kimfly MC");
        builder.put("MC18N0", "MC18");
        builder.put("MC2200", "Zebra Technologies MC2200");
        builder.put("MC2700", "Zebra Technologies MC2700");
        builder.put("MC33", "MC330K");
        builder.put("MC3300ax", "MC3300ax AOSP / MC3300axS AOSP / Zebra Technologies MC3300ax");
        builder.put("MC3300x", "Zebra Technologies MC3300x / Zebra Technologies MC3300xN / Zebra Technologies MC3300xNS");
        builder.put("MC401_GWL", "MC401");
        builder.put("MC40N0", "MC40");
        builder.put("MC432A_GWL", "MC432 / MC432A_W");
        builder.put("MC480-U", "DeepHub Ultimate");
        builder.put("MC8B654B", "MC8B654B100136");
        builder.put("MC93", "Zebra Technologies MC9300");
        builder.put("MCT-101EDL", "MCT_101EDL");
        builder.put("MD Smart", "U V760");
        builder.put("MD-02P", "Mode1 MD-02P");
        builder.put("MD1001", "MD1001 Tablet");
        builder.put("MD1005", "MD1005 Tablet");
        builder.put("MD7305", "Lazer MD7305 Tablet / AMTC");
        builder.put("MD_G1212U", "MP1");
        builder.put("ME172V", "MeMO PAD");
        builder.put("ME173X", "MeMO Pad HD 7 (ME173X)");
        builder.put("ME301T", "MeMO Pad Smart 10");
        builder.put("ME302C", "MeMo Pad 10 (ME302C)");
        builder.put("ME302KL", "MeMO Pad FHD 10 (ME302KL)");
        builder.put("ME371MG", "Fonepad ME371MG");
        builder.put("ME40K", "ME40K / ME40M");
        // These keys repeat display strings already used by keys with another prefix above. The
        // same string is stored once per key, so renaming a display name means editing every entry
        // that carries it.
        builder.put("ME501", "Cliq-XT");
        builder.put("ME511", "Flipout");
        builder.put("ME525", "Defy");
        builder.put("ME525+", "Defy");
        builder.put("ME600", "Backflip");
        builder.put("ME722", "Milestone2");
        builder.put("ME811", "Droid X");
        builder.put("ME860", "Atrix");
        // Keys in this run start with a leading word that the values drop. No prefix is stripped
        // during lookup, so the bare model code alone, which is not a key in this table, finds
        // nothing.
        builder.put("MEDION B5530", "E5504");
        builder.put("MEDION E4002", "E4002");
        builder.put("MEDION E4502", "E4502");
        builder.put("MEDION E4506", "E4506");
        builder.put("MEDION E5004", "E5004");
        builder.put("MEDION P5004", "P5004");
        builder.put("MEDION P5005", "P5005");
        builder.put("MEDION P5015", "P5015");
        builder.put("MEDION S5004", "S5004");
        builder.put("MEDION X6001", "X6001");
        builder.put("MEGA2", "MEGA");
        builder.put("MEGA7", "Mega7");
        builder.put("MEIZU 18 Pro", "meizu 18 Pro");
        builder.put("MEIZU 20", "meizu 20");
        builder.put("MEIZU 20 Pro", "meizu 20 Pro");
        builder.put("MEIZU 21", "meizu 21");
        builder.put("MEIZU 21 Note", "MEIZU\u00a021\u00a0Note");
        builder.put("MEIZU 21 Pro", "meizu 21 PRO");
        builder.put("MEIZU E3", "E3");
        builder.put("MEIZU M6", "M6 / meizu M6");
        builder.put("MEIZU Note21", "MEIZU Note 21 / MEIZU Note21");
        builder.put("MEIZU Note21 Pro", "MEIZU Note 21 Pro / MEIZU Note21 Pro");
        builder.put("MEMOR 10", "Datalogic MEMOR 10");
        builder.put("MEO SMART A16", "Kis 3");
        builder.put("MEO Smart A16", "Kis 3");
        builder.put("MEO Smart A40", "Blade G Lux");
        builder.put("MEO Smart A75", "Blade L2");
        builder.put("MEO Smart A80", "Blade L3");
        // Parentheses and the space before them are part of these keys, so a lookup must include
        // the full parenthesized code exactly. The text without the parenthesized part is a
        // different string and is not one of these keys.
        builder.put("MEO TV Box 4K (DIW377)", "MEOBox 4K v2");
        builder.put("MEO TV Box 4K (DIW3930)", "MEO TV Box 4K (DIW3930) / MEOBox 4K");
        builder.put("MEOBox 4K (HP4C02)", "MEOBox Android TV 4K");
        builder.put("MEOBox 4K (VSB3918)", "MEOBox 4K VSB");
        builder.put("MEOBox 4K DV8985", "MEO TV Box 4K");
        builder.put("MEP2Q421G", "MEP2");
        builder.put("METHOD_XI_8600", "KW_IWB");
        builder.put("MF8604", "Blade");
        builder.put("MF97B", "MF97B / Spro 2");
        builder.put("MF97B_ROGERS", "MF97B");
        builder.put("MF97V", "Spro 2");
        builder.put("MFC145FR1", "Fluo");
        builder.put("MFC146DE", "LexiTab 7''");
        builder.put("MFC146EN", "LexiTab 7''");
        builder.put("MFC146ES", "LexiTab 7''");
        builder.put("MFC146FR", "LexiTab 7''");
        builder.put("MFC147FR", "LexiTab 7\"");
        builder.put("MFC148FR", "LexiTab\u00ae 7\"");
        builder.put("MFC149", "LexiTab\u00ae Master / MFC149");
        builder.put("MFC149FR", "LexiTab\u00ae 7");
        builder.put("MFC191FR2", "Fluo XL");
        builder.put("MFC2_Plus", "My first Clempad 4.4 Plus");
        builder.put("MFC2_Special", "My first Clempad 4.4 Basic Special");
        builder.put("MFC510FR1", "Fluo XL Premium Edition");
        builder.put("MFC511DE", "LexiTab 10''");
        builder.put("MFC511EN", "LexiTab 10''");
        builder.put("MFC511FR", "LexiTab 10''");
        builder.put("MFC512FR", "LexiTab 10\"");
        builder.put("MFC513FR", "LexiTab\u00ae 10\"");
        builder.put("MFC514", "LexiTab\u00ae Deluxe");
        builder.put("MFC514FR", "LexiTab\u00ae Deluxe");
        builder.put("MFC7_2019", "MFClempad_9");
        builder.put("MFC8_2019", "MFClempadP_9");
        builder.put("MFC_6", "My First Clempad 6.0");
        builder.put("MFC_7", "My First Clempad 7");
        builder.put("MFC_HR", "My First Clempad HR");
        builder.put("MFC_HR_Plus", "My First Clempad HR Plus");
        builder.put("MFS100", "Tablet Phone");
        builder.put("MG080D1T", "Tablet Tsunami TSTA080D1");
        builder.put("MGEB", "MUNGYO MGEB");
        builder.put("MGS 2K Android TV", "MGS");
        builder.put("MGS 4K Android TV", "MGS");
        builder.put("MGS2KAndroidTV", "MGS");
        builder.put("MH350", "STYLISTIC MH350");
        builder.put("MHA-AL00", "Mate 9");
        builder.put("MHA-L09", "Mate 9");
        builder.put("MHA-L29", "Mate 9");
        builder.put("MHA-TL00", "Mate 9");
        // Several keys here map to values with doubled spaces between words. Those spaces are
        // returned as is and count toward String.length.
        builder.put("MI 2S", "MI 2");
        builder.put("MI 3", "Mi 3");
        builder.put("MI 4C", "MI 4LTE");
        builder.put("MI 4LTE", "MI 4LTE / MI 4LTE-CT");
        builder.put("MI 4S", "MI 4s");
        builder.put("MI 4W", "MI 4LTE");
        builder.put("MI 5", "Mi 5");
        builder.put("MI 5s", "Mi 5s");
        builder.put("MI 6", "MI6");
        // This value has two spaces between each pair of words, so split(" ") yields seven
        // elements, three of them empty. split("\\s+") avoids the empty parts, but this method
        // returns only the raw text and leaves that choice to the caller.
        builder.put("MI 8 Explorer Edition", "MI  8  Explorer  Edition");
        builder.put("MI 8 Pro", "MI  8  Pro / MI 8 UD");
        builder.put("MI 8 UD", "MI  8  Pro / MI 8 UD");
        builder.put("MI 9 SE", "MI 9 SE / Mi 9 SE");
        builder.put("MI A1", "Mi A1");
        builder.put("MI MAX 3", "MI  MAX  3 / MI MAX 3");
        builder.put("MI NOTE LTE", "MI NOTE LTE / Mi Note");
        builder.put("MI PAD 2", "MIPAD2");
        builder.put("MI PLAY", "MI  PLAY / MI PLAY");
        builder.put("MI-438", "Stellar Mi-438");
        builder.put("MI-CH-82S", "82S");
        builder.put("MI-JI-43T", "43T");
        builder.put("MI-JI-44T", "44T");
        builder.put("MI-JI-64T", "64T");
        builder.put("MIBOX3", "Mi Box / TELEBEE");
        builder.put("MIBOX4", "MiBox S");
        builder.put("MICROMAX TV", "Percee TV");
        builder.put("MICROSTAR_E10319", "LIFETAB E10320");
        // A short generic key like this one stands only for that exact text. Longer keys that
        // start with it, such as "MID 1324" and "MID1065" just below, are separate entries and do
        // not inherit its value.
        builder.put("MID", "MAT80211 / MID / ATHENA_X");
        builder.put("MID 1324", "Infinite");
        builder.put("MID-7A15", "MID_7A15");
        builder.put("MID1016-MK", "ismart");
        builder.put("MID1021W", "1021W_URBAN");
        builder.put("MID106-3G", "MID_106_3G");
        builder.put("MID1065", "Coby MID1065");
        builder.put("MID107", "MID 107");
        builder.put("MID1109-SC", "Tab-T11");
        builder.put("MID7015", "ATVIO");
        builder.put("MID704DC", "MID704DC Tablet / Bitmore Tab770");
        builder.put("MID7055", "COBY MID7055");
        builder.put("MID7065", "Coby MID7065");
        builder.put("MID7317CP", "Auchan MID7317CP Tablet");
        builder.put("MID8065", "Coby MID8065");
        builder.put("MIDNIGHT_SKY", "MIDNIGHT_SKY_EEA");
        builder.put("MID_1089IPS", "MID_1089IPS / MID_1089IPS_EEA");
        builder.put("MID_1099IPS", "MID_1099IPS / MID_1099IPS_V13");
        builder.put("MID_799IPS", "MID_799IPS / MID_799IPS_V13");
        builder.put("MID_M10", "MID_M1023 / MID_M1023_EEA");
        builder.put("MILECTRIC Android TV", "SPAIN, MOROCCO, PORTUGAL");
        builder.put("MINTT_M5", "CoolMintt");
        builder.put("MIRO A1", "A1");
        builder.put("MIT700", "DMT580D");
        builder.put("MITO A10", "A10");
        builder.put("MITO A16", "T5091A");
        builder.put("MITO A880", "A880");
        builder.put("MITO_A10", "A10");
        builder.put("MITO_A36_W1", "Mito_A36_W1");
        builder.put("MITO_A37_Z1", "Mito_A37_Z1");
        builder.put("MITO_A37_Z1plus", "Mito_A37_Z1");
        builder.put("MIX", "MIX / Mix");
        builder.put("MIX_S", "MIX S");
        builder.put("MK Go", "Fossil Sport");
        builder.put("MK16a", "Xperia pro");
        builder.put("MK16i", "Xperia_pro");
        builder.put("MK7000PRO", "MK7000Pro");
        builder.put("MKGO", "Fossil Sport");
        builder.put("ML-CH-MS45_4G", "MS45 4G");
        builder.put("ML-JI-M7-4G", "M7-4G");
        builder.put("ML-SO-M9-3G", "M9-3G");
        builder.put("ML-TI-MS80", "MS80");
        builder.put("ML-WI-M7_3G_PLUS", "M7-3G PLUS");
        builder.put("ML-WI-M9-3G", "M9-3G");
        builder.put("ML01-M7S-Quad-Core", "M7I-3G / M7s Quad Core");
        builder.put("ML450", "Ixion ML450");
        builder.put("MLA-AL00", "\u9ea6\u82925");
        builder.put("MLA-AL10", "\u9ea6\u82925");
        builder.put("MLA-L01", "nova plus");
        builder.put("MLA-L02", "nova plus");
        builder.put("MLA-L03", "nova plus");
        builder.put("MLA-L11", "nova plus");
        builder.put("MLA-L12", "nova plus");
        builder.put("MLA-L13", "nova plus");
        builder.put("MLA-TL00", "G9 Plus");
        builder.put("MLA-UL00", "G9 Plus");
        builder.put("MLAB_9339", "Studio_Phone_10");
        builder.put("MLAB_9617", "Studio_Sleeve_Pro_10");
        builder.put("MLAB_9618", "Studio_Suite_Pro_12");
        builder.put("MLX8_4G", "MLX8 4G / MLX8_4G");
        builder.put("MM-3201", "MM3202");
        builder.put("MM-3202", "MM3202");
        builder.put("MM5114G", "MM5514G");
        builder.put("MOBICEL METRO2", "METRO2");
        builder.put("MOBOK1", "MOBODO MOBO K1");
        builder.put("MOBOK2", "MOBODO MOBO K2");
        builder.put("MOCHE SMART A16", "Kis 3");
        // Three keys share this escaped value, and the first two differ only in a trailing 'B'. As
        // with every key here, the trailing letter must be present for a match.
        builder.put("MON-AL19", "\u534e\u4e3a\u5e73\u677f C5");
        builder.put("MON-AL19B", "\u534e\u4e3a\u5e73\u677f C5");
        builder.put("MON-W19", "\u534e\u4e3a\u5e73\u677f C5");
        builder.put("MONSTER4KAndroidTV", "MONSTER");
        builder.put("MOON", "Moon / MOON");
        builder.put("MOT41F", "Flipkart India Private Limited");
        builder.put("MOTOROLA GOOGLE TV", "MOTOROLA / Motorola");
        builder.put("MOTOROLA GOOGLE TV 2K", "MOTOROLA");
        builder.put("MOTOROLA GOOGLE TV 4K", "MOTOROLA / Motorola");
        builder.put("MOTOROLA GOOGLE TV 4K ATSC", "Motorola");
        builder.put("MOTOROLA GOOGLE TV 4K N", "Motorola");
        builder.put("MOTOROLA GOOGLE TV NA", "Motorola");
        builder.put("MOVE_6_mini", "MOVE 6 mini");
        builder.put("MOVE_7", "MOVE 7");
        builder.put("MOVE_8", "MOVE8 / MOVE_8.1");
        builder.put("MOVIC-W5", "MOVIC_W5");
        builder.put("MOX_2", "MOX  2");
        builder.put("MO_Series", "MATE ONE");
        // Region markers in these values are sometimes a separate word after a space and, in later
        // entries, joined by '-' or '_'. A caller that groups alternatives by region must handle
        // each of these forms.
        builder.put("MP01", "MP01 / A11S / A11S EEA");
        builder.put("MP0101635", "MioTab MP0101635");
        builder.put("MP02", "Power 5S / Power 5S EEA / Power 5S RU / Power 5S TR");
        builder.put("MP03", "A13 Pro 5G / A13 Pro 5G EEA");
        builder.put("MP04", "A13 Pro Max 5G / A13 Pro Max 5G EEA");
        builder.put("MP05", "A13 / A13 EEA / A13 Pro / A13 Pro EEA / A13S / A13S EEA");
        builder.put("MP06", "Power 7 / Power 7 EEA / Power 7 Max / Power 7 Max EEA / Power 7S / Power 7S EEA");
        builder.put("MP07", "UMIDIGI C1 / UMIDIGI C1 EEA");
        builder.put("MP08", "UMIDIGI G1 / UMIDIGI G1 EEA");
        builder.put("MP09", "F3 / F3 EEA / F3 SE / F3 SE EEA / F3S / F3S EEA");
        builder.put("MP10", "UMIDIGI F3 Pro / UMIDIGI F3 Pro EEA");
        builder.put("MP13", "F3_5G");
        builder.put("MP1503", "M6");
        builder.put("MP16", "UMIDIGI A13 Pro Max / UMIDIGI A13 Pro Max EEA");
        builder.put("MP1602", "Victoria");
        builder.put("MP1603", "Maya");
        builder.put("MP1605", "Meitu V6");
        builder.put("MP17", "C1 Max / C1 Max EEA");
        builder.put("MP1701", "Meitu T8s");
        builder.put("MP1709", "M8s");
        builder.put("MP1710", "T9");
        builder.put("MP1718", "T9 / Tiffany");
        builder.put("MP18", "G1 Max / G1 Max EEA / G1 Max RU");
        builder.put("MP19", "F3_Pro_5G");
        builder.put("MP20", "UMIDIGI C2 / UMIDIGI C2 EEA");
        builder.put("MP21", "G2 / G2 EEA");
        builder.put("MP24", "G3 / G3 EEA");
        builder.put("MP25", "G3 Plus / G3 Plus EEA");
        builder.put("MP26", "UMIDIGI G3 Max / UMIDIGI G3 Max EEA");
        builder.put("MP27", "UMIDIGI G5 / UMIDIGI G5 EEA");
        builder.put("MP28", "G1 Plus / G1 Plus EEA");
        builder.put("MP29", "C1 Plus / C1 Plus EEA");
        // Ordinal order is not numeric order. "MP3-A 2K TV" comes after "MP29" because at the
        // third char '3' is greater than '2', and it precedes "MP32" because '-' (0x2D) is less
        // than '2'. For the same reason "MP5" comes after "MP39", even though 5 is smaller than
        // 39.
        builder.put("MP3-A 2K TV", "MP3TV");
        builder.put("MP32", "UMIDIGI A15 Ultra");
        builder.put("MP33", "UMIDIGI A15 / UMIDIGI A15 EEA / UMIDIGI A15 RU");
        builder.put("MP34", "UMIDIGI A15C / UMIDIGI A15C EEA");
        builder.put("MP36", "A15_Pro_5G / A15_Pro_5G_EEA");
        builder.put("MP38", "UMIDIGI G5A / UMIDIGI G5A EEA");
        builder.put("MP39", "UMIDIGI G5C / UMIDIGI G5C EEA");
        builder.put("MP5", "MobiPrint 5");
        builder.put("MPGIO-10", "MPGIO_10");
        builder.put("MPH-MB003A", "ID Screen");
        builder.put("MPH-MB004A", "ID Screen 60");
        builder.put("MP_Series", "NRB-IFPD");
        builder.put("MRD-AL00", "\u534e\u4e3a\u7545\u4eab 9e");
        builder.put("MRD-LX1", "HUAWEI Y6 2019");
        builder.put("MRD-LX1F", "HUAWEI Y6 2019");
        builder.put("MRD-LX1N", "HUAWEI Y6 2019");
        builder.put("MRD-LX2", "HUAWEI Y6 Pro 2019");
        builder.put("MRD-LX3", "HUAWEI Y6 2019");
        builder.put("MRD-TL00", "\u534e\u4e3a\u7545\u4eab 9e");
        builder.put("MS3A", "MEGAFON MS3A / Mesa3");
        builder.put("MS3B", "ONE TOUCH 4033X");
        builder.put("MS40S", "MS40S / MS40s");
        builder.put("MS45S_A6", "MS45S");
        builder.put("MS4GSA02", "MT1");
        builder.put("MS5", "Ms5 / PeopleNet ConnectedTablet / Trimble ConnectedTablet");
        builder.put("MS50L_4G", "MS50L 4G");
        builder.put("MS550", "ERA");
        builder.put("MS554", "MS554_eea");
        builder.put("MS55L1", "Gaia");
        builder.put("MS6", "Ms6");
        builder.put("MS60F_PLUS", "MS60F Plus");
        builder.put("MS8589", "MS8589 / MS8589_RU");
        builder.put("MSLB-MKZ900", "MOTOTRBO ION");
        builder.put("MSLB-MKZ900i", "MOTOTRBO ION");
        builder.put("MSLB-MKZ900ti", "MOTOTRBO ION");
        builder.put("MSLB-MKZ920", "MOTOTRBO ION");
        builder.put("MSLB-MKZ920ti", "MOTOTRBO ION");
        // The value is the digit string "10", still a String. Nothing here parses it as a number,
        // and code that does must accept that almost every other value is not numeric.
        builder.put("MSM8996 for arm64", "10");
        builder.put("MSW_BT767QC8TN", "MIKONA");
        builder.put("MT-750QU", "MT 750QU / MT-750QU_V1");
        builder.put("MT-792OF", "MT-792OF_EEA");
        builder.put("MT-803G", "T802");
        builder.put("MT003-22", "MT003_22");
        builder.put("MT01", "A11_Tab / A11_Tab-EEA");
        builder.put("MT03", "AblePad S EEA");
        builder.put("MT04", "AblePad_Pro / AblePad_Pro-EEA");
        builder.put("MT07", "A13_Tab / A13_Tab_EEA");
        builder.put("MT08", "A15_Tab / A15_Tab_EEA");
        builder.put("MT09", "Active T1 / Active T1 EEA");
        builder.put("MT10", "MT10 / G1_Tab / G1_Tab_EEA / G1_Tab_Kids / G1_Tab_Kids_EEA");
        builder.put("MT1001", "Kandao Meeting Ultra");
        builder.put("MT11", "G2_Tab / G2_Tab_EEA / G2_Tab_Kids / G2_Tab_Kids_EEA");
        builder.put("MT11a", "Xperia neo V");
        builder.put("MT11i", "Xperia neo V");
        builder.put("MT13", "G3_Tab_Ultra / G3_Tab_Ultra_EEA");
        builder.put("MT15a", "Xperia neo");
        builder.put("MT15i", "Xperia Neo / Xperia neo");
        builder.put("MT16", "G5_Tab / G5_Tab_EEA / G5_Tab_Kids / G5_Tab_Kids_EEA");
        builder.put("MT2110", "OnePlus 9RT 5G");
        builder.put("MT2111", "OnePlus 9RT 5G");
        builder.put("MT25i", "Xperia neo L");
        builder.put("MT27i", "Xperia sola");
        builder.put("MT2L03", "MT2-L03 / MT2L03LITE");
        builder.put("MT500", "CANVAS BLAZE");
        builder.put("MT7A", "V72");
        builder.put("MT8000", "Eviant MT8000");
        builder.put("MTAB-07535AK", "MTAB-0753AK");
        // Space and underscore forms of this prefix are kept apart. Every key with a space after
        // the prefix sorts before any key with '_' there, because ' ' (0x20) is less than '_'
        // (0x5F), and a lookup with the wrong separator finds nothing.
        builder.put("MTC 1055", "V9");
        builder.put("MTC 1065", "EVO7");
        builder.put("MTC 1078", "ONE TOUCH EVO7HD");
        builder.put("MTC 916", "Racer");
        builder.put("MTC 950", "V858");
        builder.put("MTC 970H", "Vodafone Smart mini");
        builder.put("MTC 972", "ALCATEL ONE TOUCH 5020D");
        builder.put("MTC 978", "Idol S");
        builder.put("MTC 982", "982 / Vodafone 785");
        builder.put("MTC Mini", "V858");
        builder.put("MTC SMART Run 4G", "MTC SMART Run 4G / Q509T");
        builder.put("MTC SMART Sprint 4G", "SMART_Sprint_4G");
        builder.put("MTC_968", "TCL A988");
        builder.put("MTC_982O", "MTC 982o");
        builder.put("MTC_SMART_Start_2", "SMART Start 2");
        builder.put("MTC_SMART_Surf_4G", "MTC SMART Surf 4G");
        builder.put("MTN-8978P", "8978P");
        builder.put("MTN-AN00", "\u8363\u8000X70");
        builder.put("MTN-AN80", "\u8363\u8000X70");
        builder.put("MTN-L860", "MTN Sm@rt L860");
        // This value has two spaces after its first word, while the next entry's value lists the
        // double-spaced and single-spaced forms as separate alternatives. Equality on these
        // strings tells them apart.
        builder.put("MTN-NX1", "HONOR  X9d");
        builder.put("MTN-NX1M", "HONOR  Magic8 Lite / HONOR Magic8 Lite");
        builder.put("MTN-NX3", "HONOR  Magic8 Lite");
        builder.put("MTN-S620", "S620");
        builder.put("MTN-S630", "Sm@rt Mini S630");
        builder.put("MTN-S720i", "S720i");
        builder.put("MTN-S730", "MTN Smart S730");
        builder.put("MTN-S735", "MTN Smart S735");
        builder.put("MTN-S810", "MTN Smart S810");
        builder.put("MTN-TBW5982C3", "5982C3");
        builder.put("MTS-SP100", "Racer");
        builder.put("MTT_L509", "mtt L509");
        // Four keys in a row map to the same place name. As with other shared values, updating one
        // leaves the rest unchanged.
        builder.put("MULTYNET 2K SMART TV", "Pakistan");
        builder.put("MULTYNET 4K SMART TV", "Pakistan");
        builder.put("MULTYNET FHD Android TV", "Pakistan");
        builder.put("MULTYNET UHD Android TV", "Pakistan");
        // One value may repeat a word in different letter cases as separate alternatives.
        // Splitting on " / " gives three parts, and the second and third are equal under
        // equalsIgnoreCase.
        builder.put("MUV", "MUV 3G / Muv / MUV");
        builder.put("MVT-1001", "MVT_1001");
        builder.put("MW16Q9_3G", "MW16Q9-3G");
        builder.put("MW16Q9_4G", "MW16Q9-4G");
        builder.put("MW3565-U-CE", "rk3588_t");
        builder.put("MX-A10", "ASTRO_10 / ASTRO_10_1 / ASTRO_10_A");
        builder.put("MX-A10R", "ASTRO 10R");
        builder.put("MX-A63", "ASTRO_A63");
        builder.put("MX-A64", "ASTRO A64");
        builder.put("MX-A65", "ASTRO A65");
        builder.put("MX-A65T", "Maxwest ASTRO_65T");
        builder.put("MX-A6T", "ASTRO 6T");
        builder.put("MX-A8", "ASTRO_8");
        builder.put("MX-A8R", "ASTRO_8R / ASTRO\u00a08R");
        builder.put("MX-GG6", "GRAVITY G6");
        builder.put("MX-GG65", "GRAVITY_G65");
        builder.put("MX-N55E", "Nitro 55E");
        builder.put("MX-N55M", "NITRO 55M");
        builder.put("MX-N55S", "NITRO_55S");
        builder.put("MX-NN62", "MX-N62");
        builder.put("MX4", "MAXON_MX4");
        builder.put("MX40 PRO", "MAXON_MX40_PRO");
        builder.put("MX50 PRO", "MAXON_MX50_PRO");
        builder.put("MX60 PRO", "MAXON_MX60_PRO");
        builder.put("MX60PLUS", "MAXON_MX60PLUS");
        builder.put("MX70 PRO", "MAXON_MX70PRO / MAXON_MX70_PRO");
        builder.put("MXCORE", "TN11A6128");
        // Seven alternatives, the second of which is the key itself. The keys after this one map
        // to short shared strings that do not contain the key, so a caller cannot rely on finding
        // the key inside its value.
        builder.put("MY15ADA", "A-DA / MY15ADA / NSX / Pilot / Ridgeline / Ridgline / Spirior");
        builder.put("MY16ADA", "Accord");
        builder.put("MY17ADA", "A-DA");
        builder.put("MY18ADA", "A-DA");
        builder.put("MY19ADA", "S660");
        builder.put("MY20ADA", "A-DA");
        builder.put("MY21ADA", "A-DA");
        builder.put("MY22ADA", "A-DA");
        builder.put("MY801", "myA1");
        builder.put("MY802", "myA2");
        builder.put("MY803", "myA3");
        builder.put("MY805", "myA5");
        builder.put("MY806", "myA6_DTV");
        builder.put("MY807", "myX1");
        builder.put("MY9308P", "Hipstreet 9DTB7 / Lazer MY9308P");
        builder.put("MYA-AL00", "Y5 2017");
        builder.put("MYA-AL10", "\u8363\u8000\u7545\u73a96");
        builder.put("MYA-L02", "Y5 2017");
        builder.put("MYA-L03", "Y5 2017");
        builder.put("MYA-L11", "HUAWEI Y6 2017");
        builder.put("MYA-L13", "Y5 2017");
        builder.put("MYA-L22", "Y5 2017");
        builder.put("MYA-L23", "Y5 2017");
        builder.put("MYA-L41", "Y6 2017");
        builder.put("MYA-TL00", "Y5 2017");
        builder.put("MYA-TL10", "\u8363\u8000\u7545\u73a96");
        builder.put("MYA-U29", "Y5 2017");
        builder.put("MYA11", "myA11");
        builder.put("MYA13", "myA13");
        builder.put("MYX3", "myX3");
        builder.put("MZ601", "XOOM");
        builder.put("MZ604", "XOOM");
        builder.put("MZ605", "XOOM");
        builder.put("MZ606", "XOOM");
        builder.put("MZ609", "XOOM 2");
        builder.put("MZ617", "XOOM 2");
        // An underscore right after the first letter puts this key after every "MZ..." key,
        // because '_' (0x5F) is greater than 'Z' (0x5A). It still precedes keys whose second char
        // is a lowercase letter, because '_' is less than 'a' (0x61).
        builder.put("M_Q58EEA", "M_Q58_EEA");
        builder.put("M_bot_tab_1150", "M bot Tab 1150");
        builder.put("M_bot_tab_71", "M bot Tab 71");
        builder.put("Mad Catz M.O.J.O.", "M.O.J.O.");
        // Keys may contain parentheses, periods and spaces together. A lookup must reproduce all
        // of them, including the space before the opening parenthesis.
        builder.put("MagentaTV One (2. Generation)", "One (2. Generation)");
        builder.put("MagentaTV Stick (2. Generation)", "MagentaTV Stick (2. Gen.)");
        builder.put("Magic 5 Plus", "Magic_5_Plus");
        builder.put("Magic Q1", "Magic_Q1");
        builder.put("Magic Q8", "Magic Q8 / Magic_Q8");
        builder.put("MagicDrawingPad", "XPPen_Magic_Drawing_Pad / XPPen_Magic_Drawing_Pad_RU");
        builder.put("Magnet M1", "Magnet M1_A7 / Magnet_M1");
        builder.put("Magnet_G30", "Magnet_G30_EEA");
        builder.put("Magno C Plus", "MAGNO C PLUS");
        builder.put("Magnum_Pro", "Magnum Pro");
        builder.put("Mango S5", "Mango_S5");
        builder.put("MarQ 2K Android TV", "MarQ");
        builder.put("MarQ 4K Android TV", "MarQ");
        builder.put("Mara Phones X1", "Mara X1 / Mara X1 MT / Mara X1 d");
        builder.put("Mara Phones Z1", "Mara  Z1 / Mara Z1 MT / Mara Z1 d");
        builder.put("Mara Z", "MARA Z");
        builder.put("Marquis_MP977", "Marquis Tablet");
        builder.put("Mascom S750", "Mascom_S750");
        builder.put("Masstel Hapi 15", "Hapi 15");
        builder.put("Masstel Hapi 20", "Masstel_Hapi_20");
        builder.put("Masstel Hapi 30", "Hapi_30");
        builder.put("Masstel LT52", "LT52");
        builder.put("Masstel N535", "N535");
        builder.put("Masstel S7", "Masstel_S7");
        builder.put("Masstel S9", "Masstel_S9");
        // The shorter key below is a prefix of the keys that follow it, but lookups match whole
        // strings only. A longer key that starts the same way and has no entry of its own gets no
        // value, not the shorter key's value.
        builder.put("Masstel Tab", "Masstel_Tab_10M");
        builder.put("Masstel Tab 10A", "Tab_10A");
        builder.put("Masstel Tab 10E", "Masstel_Tab_10E");
        // This key and one a few entries down differ only by the space between "Tab" and "11", and
        // both map to the same value. Both spellings need entries for both to resolve.
        builder.put("Masstel Tab 11 Pro 4G", "Masstel_Tab11_Pro_4G");
        builder.put("Masstel Tab 81", "Tab_81");
        builder.put("Masstel Tab 83", "Masstel_Tab_83");
        builder.put("Masstel Tab 8A", "Tab_8A");
        builder.put("Masstel Tab10", "Masstel_Tab10");
        builder.put("Masstel Tab10 Edu", "Tab10_Edu");
        builder.put("Masstel Tab11 Pro 4G", "Masstel_Tab11_Pro_4G");
        builder.put("Masstel Tab8 Edu", "Masstel_Tab8_Edu");
        builder.put("Masstel Tab8N", "Tab8N");
        builder.put("Masstel X1", "Masstel_X1");
        builder.put("Masstel X3", "X3");
        builder.put("Masstel X5", "Masstel_X5");
        builder.put("Masstel X6", "Masstel_X6");
        builder.put("Masstel_Juno_Q5", "Masstel Juno Q5 / Masstel_Juno_Q5");
        builder.put("Masstel_Juno_Q5Plus", "Masstel Juno Q5 Plus");
        builder.put("Masstel_Juno_S6", "Masstel Juno S6");
        builder.put("Masstel_Tab7LTE", "Tab7LTE");
        builder.put("Masstel_Tab_10S", "Masstel Tab 10S");
        builder.put("Masstel_Tab_82", "Masstel Tab 82");
        builder.put("Masstel_X8", "X8");
        // This key and an all-caps key earlier in the table differ only in case, and so do their
        // values. The next key and its all-caps counterpart carry unrelated values. The map holds
        // each spelling as its own entry and returns its value unchanged.
        builder.put("Mate 10", "Mate_10");
        builder.put("Mate 20 Pro 4G", "Mate_20_Pro_4G");
        builder.put("Mate 70", "Mate_70_EEA");
        builder.put("Mate2", "DO_Mate2");
        builder.put("Matri2", "SMADL");
        builder.put("Max3_LTE", "Max3 LTE");
        builder.put("Maximus D1", "D1");
        // Two keys that differ only by a space map to different values, so removing spaces before
        // lookup would lose one of them.
        builder.put("Maxis VFD 700", "NeXT by Maxis (M1)");
        builder.put("Maxis VFD700", "Smart ultra 7");
        builder.put("Maxwell-10", "Gigaset Maxwell 10 / Maxwell-10");
        builder.put("MediaPad 10 FHD", "MediaPad 10 FHD / S10");
        builder.put("MediaPad 10 LINK", "MediaPad 10 Link / S10");
        builder.put("MediaPad 7 Classic", "Vogue7");
        builder.put("MediaPad 7 Lite II", "MediaPad Vogue / Vogue7");
        builder.put("MediaPad 7 Lite+", "S7");
        builder.put("MediaPad 7 Vogue", "MediaPad 7 Vogue / MediaPad Vogue / MediaPad7 / S7 / Vogue7");
        builder.put("MediaPad 7 Youth", "MediaPad Youth / S7");
        builder.put("MediaPad 7 Youth 2", "MediaPad 7 Youth2");
        builder.put("MediaPad M1 8.0 (LTE)", "MediaPad M1 8.0");
        builder.put("MediaPad M1 8.0 (WIFI)", "MediaPad M1 8.0");
        builder.put("MediaPad T1 8.0", "t1_8p0");
        builder.put("MediaPad T1 8.0 Pro", "t1_8p0lte");
        builder.put("MediaPad X1", "MediaPad X1 7.0");
        builder.put("Mediatek MT8173 Chromebook", "Mediatek MTK8173 Chromebook");
        builder.put("Meetboard4Prime", "AGNeovo");
        builder.put("Mega", "Life Mega");
        builder.put("MegaFon Login 3", "Login 3");
        builder.put("MegaFon_SP-AI", "Megafon Login");
        builder.put("Meitu M4", "M4");
        builder.put("Meitu V4", "V4");
        builder.put("Meitu V4s", "V4s");
        builder.put("Meizu M6s", "M6s");
        builder.put("Meizu M8c", "M8c");
        builder.put("Meizu mblu S6", "M6s");
        builder.put("Memor 1", "MEMOR 1");
        builder.put("Memor 11", "MEMOR 11");
        builder.put("Memor K2", "Memor K20 / Memor K25");
        builder.put("Meri", "MI 5C");
        builder.put("Metal_Tablet_10", "Metal Tablet");
        builder.put("Mi 10", "MI 10 / Mi 10");
        builder.put("Mi 9 Lite", "MI CC 9 / Mi 9 Lite");
        builder.put("Mi 9 SE", "MI 9 SE / Mi 9 SE");
        builder.put("Mi 9T", "Mi 9T / Redmi K20");
        builder.put("Mi 9T Pro", "Redmi K20 Pro / Mi 9T Pro");
        builder.put("Mi MIX 2", "MIX 2");
        builder.put("Mi MIX 2S", "MI MIX 2S / MIX 2S");
        builder.put("Mi MIX 3", "MIX 3");
        builder.put("Mi Note 10", "MI CC9 Pro / Mi Note 10");
        builder.put("Mi Note 2", "Mi Note2");
        builder.put("Mi Note 3", "MI Note 3");
        builder.put("Mi Watch", "\u5c0f\u7c73\u624b\u8868");
        builder.put("Mi-4c", "Mi 4c");
        builder.put("Mi438S", "journey one");
        builder.put("MiBOX_PRO", "MIBOXPRO");
        builder.put("MiProjA1", "Mi Laser Projector 150\"");
        builder.put("MiProjL1", "Formovie Laser TV 4K Cinema / Mi Laser Projector 4K");
        builder.put("MiProjM05", "Mi smart projector");
        builder.put("MiTV", "China");
        // Keys in this run differ by a letter group and a trailing digit, and only the listed
        // combinations match. For example, the MOOR group has digits 0 to 4 and 6, so "MiTV-MOOR5"
        // finds no value even though its neighbours do.
        builder.put("MiTV-AESP0", "Mi TV Stick");
        builder.put("MiTV-AFKR0", "Xiaomi TV Box S (2nd Gen)");
        builder.put("MiTV-AFMU0", "Xiaomi TV Box S");
        builder.put("MiTV-AXFR0", "MiTV");
        builder.put("MiTV-AXFR1", "MiTV");
        builder.put("MiTV-AXFR2", "MiTV");
        builder.put("MiTV-AXFU0", "Xiaomi TV");
        builder.put("MiTV-AXSO0", "MiTV");
        builder.put("MiTV-AXSO1", "MiTV");
        builder.put("MiTV-AXSO2", "MiTV");
        builder.put("MiTV-AYFR0", "Xiaomi TV stick 4K");
        builder.put("MiTV-MOEU0", "MiTV");
        builder.put("MiTV-MOEU1", "MiTV");
        builder.put("MiTV-MOOQ0", "MiTV");
        builder.put("MiTV-MOOQ1", "MiTV");
        builder.put("MiTV-MOOQ2", "MiTV");
        builder.put("MiTV-MOOQ3", "Smart TV");
        builder.put("MiTV-MOOR0", "MiTV");
        builder.put("MiTV-MOOR1", "MiTV");
        builder.put("MiTV-MOOR2", "MiTV");
        builder.put("MiTV-MOOR3", "MiTV");
        builder.put("MiTV-MOOR4", "MiTV");
        builder.put("MiTV-MOOR6", "MiTV");
        builder.put("MiTV-MOSR0", "MiTV");
        builder.put("MiTV-MOSR1", "MiTV");
        builder.put("MiTV-MOSR2", "MiTV");
        builder.put("MiTV-MOSR3", "MiTV");
        builder.put("MiTV-MOSR4", "MiTV");
        builder.put("MiTV-MSOR0", "MiTV");
        builder.put("MiTV-MSSP0", "MiTV");
        builder.put("MiTV-MSSP1", "MiTV");
        builder.put("MiTV-MSSP2", "MiTV");
        builder.put("MiTV-MSSP3", "MiTV");
        builder.put("MiTV-MZTU0", "MiTV");
        // This value contains a slash with no spaces around it, inside one alternative. Splitting
        // on " / " keeps the second alternative whole, while splitting on a bare "/" would cut it
        // in two.
        builder.put("MiTV3S", "MITV3S / MITV3S-55/60");
        builder.put("MiTV4", "MITV3S-55/60");
        builder.put("MiTV4I", "MiTV");
        // A run of over a hundred keys shares one leading word followed by a space. Values in the
        // run write the same word in different letter cases, so case-insensitive comparison is
        // needed to treat two such values as the same name.
        builder.put("Micromax A064", "Bolt");
        builder.put("Micromax A065", "Bolt");
        builder.put("Micromax A066", "Bolt");
        builder.put("Micromax A067", "Bolt");
        builder.put("Micromax A069", "BOLT");
        builder.put("Micromax A082", "Bolt");
        builder.put("Micromax A091", "CANVAS ENGAGE");
        builder.put("Micromax A092", "UNITE");
        builder.put("Micromax A093", "Canvas Fire");
        builder.put("Micromax A096", "Canvas Fire3");
        builder.put("Micromax A102", "CANVAS DOODLE 3");
        builder.put("Micromax A104", "Canvas Fire");
        builder.put("Micromax A105", "CANVAS ENTICE");
        builder.put("Micromax A106", "CANVAS UNITE 2 / Unite2");
        builder.put("Micromax A107", "Canvas Fire4");
        builder.put("Micromax A108", "Canvas L");
        builder.put("Micromax A109", "Canvas XL2");
        builder.put("Micromax A110", "A110");
        builder.put("Micromax A110Q", "CANVAS 2 PLUS");
        builder.put("Micromax A114R", "CANVAS BEAT");
        builder.put("Micromax A117", "CANVAS MAGNUS / Canvas Magnus");
        builder.put("Micromax A118R", "CANVAS TUBE");
        builder.put("Micromax A120", "CANVAS 2 COLOURS");
        builder.put("Micromax A121", "CANVAS ELANZA 2");
        builder.put("Micromax A190", "Canvas HD Plus");
        builder.put("Micromax A200", "CANVAS TURBO MINI");
        builder.put("Micromax A24", "BOLT");
        builder.put("Micromax A250", "Canvas Turbo");
        builder.put("Micromax A255", "Canvas Selfie");
        builder.put("Micromax A290", "Canvas Knight Cameo");
        builder.put("Micromax A300", "CANVAS GOLD");
        builder.put("Micromax A310", "Canvas Nitro");
        builder.put("Micromax A311", "Canvas Nitro");
        builder.put("Micromax A315", "Canvas 4+");
        builder.put("Micromax A316", "Canvas Hue 2");
        builder.put("Micromax A34", "BOLT");
        builder.put("Micromax A350", "CANVAS KNIGHT");
        builder.put("Micromax A50", "A50");
        builder.put("Micromax A56", "A56");
        builder.put("Micromax A57", "A57");
        builder.put("Micromax A62", "A62");
        builder.put("Micromax A67", "BOLT");
        builder.put("Micromax A69", "BOLT");
        builder.put("Micromax A72", "A72");
        builder.put("Micromax A73", "A73");
        builder.put("Micromax A76", "Canvas Fun");
        builder.put("Micromax A77", "Canvas Juice");
        builder.put("Micromax A79", "Bolt");
        builder.put("Micromax A82", "Bolt");
        builder.put("Micromax A87", "A87");
        builder.put("Micromax A91", "A91");
        builder.put("Micromax A94", "MAD");
        builder.put("Micromax A96", "CANVAS POWER");
        builder.put("Micromax A99", "Canvas Xpress");
        builder.put("Micromax AD3520", "Bolt");
        builder.put("Micromax AD4500", "Bolt");
        builder.put("Micromax AE90", "CANVAS DUET");
        builder.put("Micromax AQ4501", "Canvas A1");
        builder.put("Micromax AQ4502", "Canvas A1");
        builder.put("Micromax AQ5000", "Canvas Hue");
        builder.put("Micromax AQ5001", "Canvas Juice2");
        builder.put("Micromax B5 Pro", "B5 Pro");
        builder.put("Micromax Bharat 5", "B5_RU / Bharat 5");
        builder.put("Micromax Bharat 5 Plus", "Bharat 5 Plus");
        builder.put("Micromax C1", "Micromax C1 / Micromax Canvas 1");
        builder.put("Micromax C1A", "Micromax Canvax 1(2018)");
        builder.put("Micromax D303", "Bolt");
        builder.put("Micromax D304", "Bolt");
        builder.put("Micromax D305", "Bolt");
        builder.put("Micromax D320", "Bolt");
        builder.put("Micromax D321", "Bolt");
        builder.put("Micromax D333", "Bolt");
        builder.put("Micromax D340", "Bolt");
        builder.put("Micromax E311", "Canvas Nitro2");
        builder.put("Micromax E313", "Xpress 2");
        builder.put("Micromax E314", "Canvas Xpress 2");
        builder.put("Micromax E352", "Nitro 3");
        builder.put("Micromax E353", "Canvas Mega");
        builder.put("Micromax E451", "Canvas Pulse");
        builder.put("Micromax E453", "Evok Note");
        builder.put("Micromax E455", "Nitro 4G");
        builder.put("Micromax E460", "Selfie 3");
        builder.put("Micromax E471", "Canvas Knight2");
        builder.put("Micromax E481", "Canvas 5");
        builder.put("Micromax E4815", "EVOK DUAL NOTE");
        builder.put("Micromax E4816", "Dual 4");
        builder.put("Micromax E4817", "Evok Dual Note");
        builder.put("Micromax E483", "Canvas Evok");
        builder.put("Micromax E484", "Canvas 6 Pro");
        builder.put("Micromax E485", "Canvas 6");
        builder.put("Micromax E6523", "IN1b");
        builder.put("Micromax E7533", "IN1b");
        builder.put("Micromax EG111", "CANVAS DUET 2");
        builder.put("Micromax HS1", "Canvas Infinity Life");
        builder.put("Micromax HS2", "Canvas Infinity");
        builder.put("Micromax N4120", "Micromax Kicka 6");
        builder.put("Micromax P290", "Canvas tab");
        builder.put("Micromax P666", "Canvas tab");
        builder.put("Micromax P681", "Canvas Tab");
        builder.put("Micromax P690", "Canvas Tab");
        builder.put("Micromax P701", "Canvas Tab");
        builder.put("Micromax P810", "Canvas Tab");
        builder.put("Micromax Q300", "SUPREME BOLT");
        builder.put("Micromax Q3001", "Bolt");
        builder.put("Micromax Q301", "Bolt");
        builder.put("Micromax Q303", "Bolt");
        builder.put("Micromax Q306", "Bolt Prime 3G");
        builder.put("Micromax Q323", "Bolt");
        builder.put("Micromax Q324", "Bolt");
        builder.put("Micromax Q325", "Bolt");
        builder.put("Micromax Q326", "Bolt");
        builder.put("Micromax Q327", "Q327");
        builder.put("Micromax Q3301", "Bolt Q3301");
        builder.put("Micromax Q331", "Bolt");
        builder.put("Micromax Q332", "BOLT");
        builder.put("Micromax Q333", "Bolt");
        builder.put("Micromax Q334", "Canvas SPARK2");
        builder.put("Micromax Q335", "Bolt");
        builder.put("Micromax Q336", "Bolt");
        builder.put("Micromax Q338", "BOLT");
        builder.put("Micromax Q340", "Selfie 2");
        builder.put("Micromax Q341", "Bolt");
        builder.put("Micromax Q345", "Canvas Selfie Lens");
        builder.put("Micromax Q346", "Bolt");
        builder.put("Micromax Q348", "Selfie 3");
        builder.put("Micromax Q349", "Canvas Selfie 4");
        builder.put("Micromax Q350", "Canvas Spark 2 Plus");
        builder.put("Micromax Q3502", "Canvas Fashion 3G / Canvas fashion 3g");
        builder.put("Micromax Q350R", "Q350R");
        builder.put("Micromax Q352", "Bolt Supreme 4");
        builder.put("Micromax Q354", "Q354");
        builder.put("Micromax Q355", "Canvas Play");
        builder.put("Micromax Q3551", "Bolt Juice");
        builder.put("Micromax Q370", "Canvas Pep");
        builder.put("Micromax Q371", "Canvas Pep");
        builder.put("Micromax Q372", "Unite3");
        builder.put("Micromax Q375", "Canvas Pep");
        builder.put("Micromax Q379", "Unite 3");
        builder.put("Micromax Q380", "Canvas Spark");
        builder.put("Micromax Q380N", "Canvas Spark 3");
        builder.put("Micromax Q381", "Bolt");
        builder.put("Micromax Q382", "Canvas Juice 4");
        builder.put("Micromax Q383", "Bolt");
        builder.put("Micromax Q385", "Canvas Spark 3");
        builder.put("Micromax Q386", "Canvas Fire 5");
        builder.put("Micromax Q391", "Canvas Doodle4");
        builder.put("Micromax Q392", "Canvas Juice3");
        builder.put("Micromax Q394", "Canvas Juice 3+");
        builder.put("Micromax Q395", "Canvas AMAZE");
        builder.put("Micromax Q398", "Canvas Juice 6");
        builder.put("Micromax Q400", "Canvas Blaze");
        builder.put("Micromax Q4001", "Vdeo 1");
        builder.put("Micromax Q4002", "Spark 4g");
        builder.put("Micromax Q401", "Canvas Pace MIni");
        builder.put("Micromax Q402", "Bolt Pace");
        // The '+' form and the spelled-out "Plus" form of this code are separate keys with
        // different values. Neither is derived from the other, and a spaced variant of either
        // finds nothing.
        builder.put("Micromax Q402+", "Micromax Bharat 2 Plus / Micromax Q402+");
        builder.put("Micromax Q402Plus", "Micromax Bharat 2 Plus");
        builder.put("Micromax Q409", "Spark  4G(2017)");
        builder.put("Micromax Q409A", "Spark Go");
        builder.put("Micromax Q4101", "Vdeo 2");
        builder.put("Micromax Q411", "Canvas FIRE4G");
        builder.put("Micromax Q412", "Canvas Play 4G");
        builder.put("Micromax Q413", "Canvas Xpress 4g");
        builder.put("Micromax Q414", "Canvas Blaze 4G Plus");
        builder.put("Micromax Q416", "Canvas Pace 4G");
        builder.put("Micromax Q417", "Canvas Mega");
        builder.put("Micromax Q4201", "Canvas Spark 4G");
        builder.put("Micromax Q4202", "Vdeo 3");
        builder.put("Micromax Q4204", "Bharat 5 Infinity Edition");
        builder.put("Micromax Q421", "Canvas Magnus HD");
        builder.put("Micromax Q4220", "Vdeo 5");
        builder.put("Micromax Q424", "Bolt Selfie");
        builder.put("Micromax Q4251", "Vdeo 4");
        builder.put("Micromax Q426", "Canvas Mega 2");
        builder.put("Micromax Q4260", "Evok Power");
        builder.put("Micromax Q4261", "Micromax Canvas Music M1");
        builder.put("Micromax Q427", "Canvas Unite 4");
        builder.put("Micromax Q428", "Canvas Fire 6");
        builder.put("Micromax Q4310", "Canvas 2");
        builder.put("Micromax Q4311", "Micromax Selfie 2");
        builder.put("Micromax Q437", "Bharat Go / Micromax Q437");
        builder.put("Micromax Q440", "MIcromax Bharat 4 / Micromax Q440");
        builder.put("Micromax Q440Plus", "Bharat 4");
        builder.put("Micromax Q450", "Sliver 5");
        builder.put("Micromax Q452", "Micromax Spark 4G Prime(2017)");
        builder.put("Micromax Q4601", "Micromax Selfie 2 Note");
        builder.put("Micromax Q461", "Canvas Juice 4G");
        builder.put("Micromax Q462", "Canvas Fire 4G");
        builder.put("Micromax Q463", "Canvas 5 Lite");
        builder.put("Micromax Q465", "Canvas Unite 4 Pro");
        builder.put("Micromax Q469", "Canvas Play4G");
        builder.put("Micromax Q479", "Canvas Space 2+");
        builder.put("Micromax Q480", "Canvas Space 2");
        builder.put("Micromax Q491", "Doodle 4");
        builder.put("Micromax S300", "Bolt");
        builder.put("Micromax S301", "Bolt");
        builder.put("Micromax S302", "Bolt");
        // Keys with no space after the shared leading word follow all the spaced keys, because ' '
        // sorts below every letter. Underscore forms come after these, because '_' (0x5F) is
        // greater than 'P' (0x50). Each form is matched only by itself.
        builder.put("MicromaxF666", "Canvas Tab");
        builder.put("MicromaxP480", "Canvas Tab");
        builder.put("MicromaxP680", "Canvas tab");
        builder.put("MicromaxP702", "Canvas Tab");
        builder.put("MicromaxP802", "Canvas Tab");
        builder.put("Micromax_D200", "Bolt");
        builder.put("Micromax_HS3", "Canvas Infinity Pro");
        builder.put("Micromax_Q353", "Micromax Q353");
        builder.put("Micromax_Q353P", "Micromax Q353 Plus");
        builder.put("Microtech_etabStyle", "Microtech_e-tab_Style");
        builder.put("Milan", "Milan / Starlight");
        builder.put("Milestone", "Droid");
        builder.put("Milestone PLUS", "Droid Pro");
        builder.put("Milestone X", "Droid X");
        builder.put("Milestone X2", "Droid X2");
        builder.put("Milestone XT720", "Motoroi");
        builder.put("MimioProG5", "MimioPro-G XX5");
        builder.put("Mint Clover+", "M4CR2");
        builder.put("Mint Fox+", "M3CR2");
        builder.put("Mint_M341", "MINT M341");
        builder.put("Mint_M55LD", "M55LD");
        builder.put("Mintt M3", "MinttM3");
        builder.put("Mintt__Digi__2", "MINTT_DIGI_2");
        // This key and the spaced key two entries up map to the same value. The doubled underscore
        // must be matched exactly, so a single-underscore spelling finds nothing.
        builder.put("Mintt__M3", "MinttM3");
        builder.put("Mio Phone 2016", "Mio Phone");
        builder.put("MioPhone2017", "Mio Phone");
        builder.put("MioTab 2016", "MioTab");
        builder.put("Mione Pro Plus", "Mione_Pro_Plus");
        builder.put("Miramage AndroidTV", "TV3223HDA11SMARTG / TV5023UHDA11SMARTG");
        builder.put("Miramage AndroidTV KR", "Miramage AndroidTV");
        builder.put("Miramage Smart Display", "MTJ-X43FLS / Miramage Smart Display");
        builder.put("Mito A67", "A67");
        builder.put("MobiGo2", "Mobigo2");
        builder.put("MobiGo2L", "Mobigo2L");
        builder.put("MobiGo2P", "MobiGo 2+");
        builder.put("MobiGo2PP", "MobiGo 2+ Pro");
        // This value is exactly the next key, and that key has a different value of its own.
        // Looking up this key returns only the first string. Feeding that result back in would
        // return the second, unrelated one, and this method never chains lookups that way.
        builder.put("Mobiistar Zumbo J2", "Mobiistar_Zumbo_J2");
        builder.put("Mobiistar_Zumbo_J2", "ZUMBO J2");
        builder.put("Mobile Sosh", "ONE TOUCH 6012D");
        builder.put("MobileMapper50_4G", "MM50");
        builder.put("MobileMapper50_WiFi", "MM50 / TDC100_WiFi");
        builder.put("MobileMapper6", "Spectra MobileMapper6");
        // A slash appears inside an alternative here with no spaces around it, so " / " is the
        // only separator that is safe to split on.
        builder.put("MobileMapper60", "TDC600/MM60");
        builder.put("Model 3", "Model 3 / Model_3");
        builder.put("Model 5", "Model_5");
        builder.put("Model 6", "Model_6");
        builder.put("Model 6 Pro", "Model_6_Pro");
        builder.put("Model 6 Pro Max", "Model_6_Pro_Max");
        builder.put("Model 6s", "Model 6s / Model_6s_RU / Model_6s_TR");
        builder.put("Model A", "AKA Model A");
        builder.put("Model E 4G", "Model_E_4G");
        builder.put("Model K 4G", "Model K  4G");
        builder.put("Model One", "Model_One");
        builder.put("Model S", "Model_S");
        builder.put("Model S 4G", "Model_S_4G");
        builder.put("Model T", "Model_T");
        builder.put("Model T1", "Model_T1");
        builder.put("Model T2", "Model_T2");
        builder.put("Model X", "Model_X");
        builder.put("Model Y", "Model_Y");
        // The hyphenated and underscored forms of this key map to the same value. The key two
        // entries down writes "pro" in lowercase and maps to a different string. Each spelling
        // stands alone.
        builder.put("Model-6-Pro-Max-4G", "Model 6 Pro Max 4G");
        builder.put("Model_6_Pro_Max_4G", "Model 6 Pro Max 4G");
        builder.put("Model_6_pro_4G", "Model_6_Pro_4G");
        builder.put("Model_7", "Model_7_EEA");
        builder.put("Model_X_4G_A", "Model X 4G");
        builder.put("Mogo Pro Plus", "P_FHD_2020");
        builder.put("Moja TV", "MojaTV");
        builder.put("Moka_Prime", "POS_Device_Moka_Prime");
        builder.put("Mollie Tap", "Mollie_Tap");
        builder.put("Mollie Tap EEA", "Mollie_Tap_EEA");
        builder.put("Monex4KAndroidTV", "Monex");
        builder.put("Monsterpad 3G", "Monsterpad_3G");
        builder.put("Moov Smart Pro", "Benin");
        builder.put("Moova-Soul", "Moova Soul");
        builder.put("MoovaShuffle", "Moova Shuffle");
        builder.put("MotionE11", "Motion E1.1");
        // These values hold parenthesized generation notes and mixed case inside one list. The
        // text is not parsed, so the spacing around the parentheses varies between alternatives,
        // and whoever splits them must handle that.
        builder.put("Moto 360", "Moto 360 / Moto 360 (2nd Gen) / Moto 360 Sport");
        builder.put("Moto E", "Moto E (5) / moto e(5) plus / moto e5 play / moto e5 plus");
        builder.put("Moto E (4)", "Moto E (4) / Moto E4");
        builder.put("Moto G (4)", "Moto G (5) Plus / Moto G (5S) Plus / Moto G(4) / Moto G(4) Plus");
        builder.put("Moto G (5)", "Moto G (5) / Moto G (5th Gen)");
        builder.put("Moto G (5) Plus", "Moto G (5) Plus / Moto G Plus (5th Gen) / moto g(6) plus");
        builder.put("Moto G Play", "Moto G (4) Play / Moto G4 Play / moto g(6) play / moto g6 play");
        builder.put("Moto X Pro", "Moto X Pro (China)");
        builder.put("Moto Z (2)", "Moto Z (2) Force / Moto Z(3)");
        builder.put("Moto Z2 Play", "Moto Z (2) Play");
        builder.put("Moto Z3 Play", "moto z3 play / moto z4");
        builder.put("MotoA953", "Milestone2");
        builder.put("MotoE2", "Moto E (2nd Gen) / Moto E with 4G LTE (2nd Gen)");
        builder.put("MotoE2(4G-LTE)", "Moto E with 4G LTE (2nd Gen)");
        builder.put("MotoG3", "Moto G (3rd Gen) / Moto G Turbo Edition");
        builder.put("MotoG3-TE", "Moto G Turbo Edition");
        builder.put("MotoMB511", "Flipout");
        builder.put("MotoroiX", "Droid X");
        builder.put("Motorola Electrify", "Photon 4G");
        builder.put("Motorola MOT-XT681", "Motoluxe");
        builder.put("Motorola Titanium", "Opus One");
        builder.put("Motorola XT720", "Motoroi");
        builder.put("Motorola-XT502", "Quench XT3");
        builder.put("Motorola_HS1", "HS1");
        builder.put("Movado Connect 2", "Movado Connect 2.0");
        builder.put("Movistar Link", "Racer");
        builder.put("Movistar Prime", "Blade");
        builder.put("Movitel M8410", "C310");
        // The second alternative holds three codes joined by bare slashes. Splitting the value on
        // " / " returns two parts, and the second still contains two '/' chars.
        builder.put("Mozart", "Mozart / tt300/tt301/tt302");
        builder.put("Multilaser Android TV", "Brazil");
        builder.put("Multilaser_E", "Multilaser E");
        builder.put("Multilaser_E_2", "Multilaser E 2");
        builder.put("Multilaser_E_Lite", "Multilaser E Lite");
        builder.put("Multilaser_E_Pro", "Multilaser E Pro");
        builder.put("Multilaser_Elite_2", "Multilaser Elite 2");
        // The key appears inside its own value here, as the second alternative.
        builder.put("Multilaser_F", "Multilaser F / Multilaser_F");
        builder.put("Multilaser_F2", "Multilaser F2");
        builder.put("Multilaser_F_Max_2", "F Max 2");
        builder.put("Multilaser_F_Pro", "Multilaser F Pro");
        builder.put("Multilaser_F_Pro_2", "Multilaser F Pro 2");
        builder.put("Multilaser_G", "Multilaser G");
        builder.put("Multilaser_GMAX_2", "Multilaser G Max 2");
        builder.put("Multilaser_GMAX_2_Payjoy", "GMax 2 Payjoy");
        builder.put("Multilaser_GMax_2", "Multilaser G Max 2");
        builder.put("Multilaser_GMax_2_Sikur", "Sikur");
        builder.put("Multilaser_GPRO2", "Multilaser G Pro 2");
        builder.put("Multilaser_G_2", "Multilaser G 2");
        builder.put("Multilaser_G_3", "G 3");
        builder.put("Multilaser_G_Max", "Multilaser G Max");
        builder.put("Multilaser_G_Max_2_SE_128", "G Max 2 SE 128");
        builder.put("Multilaser_G_Max_2_SE_64", "G Max 2 SE");
        builder.put("Multilaser_G_Pro", "Multilaser G Pro");
        builder.put("Multilaser_G_Pro_3", "G Pro 3");
        builder.put("Multilaser_G_Pro_3S", "G Pro 3S");
        builder.put("Multilaser_G_VIVO", "Multilaser G VIVO");
        builder.put("Multilaser_H_5G", "Multilaser H 5G");
        builder.put("MundoGoTV", "Chile");
        builder.put("MyPhone UNO", "UNO");
        builder.put("MyPhone my28S", "my28S");
        builder.put("MyPhone my28S DTV", "my28S DTV");
        builder.put("MyPhone my71 DTV", "my71 DTV");
        builder.put("MyPhone my72 DTV", "my72 DTV");
        builder.put("MyPhone my73 DTV", "my73 DTV");
        builder.put("MyPhone my75 DTV", "my75 DTV");
        builder.put("MyPhone my77 DTV", "my77 DTV");
        builder.put("MyPhone my81 DTV", "my81 DTV");
        builder.put("MyPhone my85 DTV", "my85 DTV");
        builder.put("MyPhone my87 DTV", "my87 DTV");
        builder.put("MyPhone my88 DTV", "my88 DTV");
        builder.put("MyPhone my89 DTV", "my89 DTV");
        builder.put("MyPhone my91 DTV", "my91 DTV");
        builder.put("MyPhone my92 DTV", "my92 DTV");
        builder.put("MyPhone my93 DTV", "my93 DTV");
        builder.put("MyPhone my95 DTV", "my95 DTV");
        builder.put("MyPhone my96 DTV", "my96 DTV");
        // Most keys in this run separate the leading word from the model code with a space, but
        // two use '_'. The values drop the leading word, so every form needs its own entry.
        builder.put("MyPhone_my76 DTV", "my76 DTV");
        builder.put("MyPhone_my86_DTV", "my86 DTV");
        // Ten keys in a row, with and without an EEA suffix and with different radio descriptions,
        // all map to one value. The table offers no way back from that value to a single key.
        builder.put("Myco 4 Cellular Wi-Fi", "Ascom Myco 4");
        builder.put("Myco 4 Cellular Wi-Fi EEA", "Ascom Myco 4");
        builder.put("Myco 4 DECT Wi-Fi", "Ascom Myco 4");
        builder.put("Myco 4 DECT Wi-Fi EEA", "Ascom Myco 4");
        builder.put("Myco 4 Slim", "Ascom Myco 4");
        builder.put("Myco 4 Slim Cellular Wi-Fi", "Ascom Myco 4");
        builder.put("Myco 4 Slim Cellular Wi-Fi EEA", "Ascom Myco 4");
        builder.put("Myco 4 Slim EEA", "Ascom Myco 4");
        builder.put("Myco 4 Wi-Fi", "Ascom Myco 4");
        builder.put("Myco 4 Wi-Fi EEA", "Ascom Myco 4");
        builder.put("Myria L500", "L500");
        builder.put("Myria_FIVE", "Myria FIVE");
        builder.put("Myria_Grand_4G", "Myria Grand 4G");
        builder.put("Myria_Wide_2", "Myria Wide 2");
        // After this last put, the builder holds one entry per distinct key put above. A repeated
        // key would replace rather than add, so the entry count equals the number of put calls
        // only while keys stay unique.
        builder.put("Myria_Wide_4G", "Myria Wide 4G");
        // The filled builder is passed to MapBuilder.build, and its result is returned unchanged, with no
        // entry added after this point. Because the result is typed as raw MapBuilder, any further
        // use at the call site proceeds without String type checks.
        return (MapBuilder) builder.build();
    }

}
