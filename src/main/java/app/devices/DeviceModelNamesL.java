/*
 * Builds one hard-coded table that pairs exact model strings with display strings, with no
 * parsing, normalising or computing along the way. buildDeviceNameMap gets a builder from
 * new MapBuilder(), writes 2067 literal key/value pairs into it in a fixed top-to-bottom
 * order, and returns what MapBuilder.build gives back for the filled builder. The static
 * field deviceNames is set once, during class initialization, from a call on kotlin.LazyKt, and it is
 * the only state the class keeps. The class is abstract and every member is static, so both
 * members are reached through the class name without creating an instance.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;
import kotlin.Lazy;

/** Lookup table from device model identifiers to their marketing names. */
public abstract class DeviceModelNamesL {
    /**
     * Assigned exactly once, while DeviceModelNamesL is being initialized. So the constructor call with the
     * literal 28 and the kotlin.LazyKt.lazy call both run before the first use of any static member of
     * this class, and they are not repeated. Because the field is public, static and final, the
     * reference can never be replaced, but every caller shares whatever object it points to. The
     * initializer names no method of this class directly.
     */
    public static final Lazy deviceNames = kotlin.LazyKt.lazy(DeviceModelNamesL::buildDeviceNameMap);

    /**
     * Each call runs all 2067 put statements again from the start, so the cost of every call grows
     * with the size of the table, and this method keeps nothing between calls. A static final
     * method cannot be hidden by a subclass of this abstract class, so DeviceModelNamesL.buildDeviceNameMap
     * always reaches this body. The result is whatever MapBuilder.build returns for the
     * filled builder. The method adds no null check, copy or wrapping of its own.
     */
    public static final MapBuilder buildDeviceNameMap() {
        // Every entry below goes into this one local builder. The builder leaves the method only
        // through the return statement, so no other code can see a partly filled table during a
        // call. The factory call takes no arguments, so no expected size and no starting contents
        // are passed in from here. Anything the table must hold has to be written as a put between
        // this statement and the return.
        MapBuilder builder = new MapBuilder();
        // Keys are Java String literals, so both put and any later lookup go by String.equals and
        // String.hashCode, and every character counts: case, spaces, hyphens and underscores. The
        // key "L-01D" is found only by exactly that text. "l-01d", "L-01D " with a trailing space,
        // and "L01D" are three different strings, and none of them has an entry here.
        builder.put("L-01D", "Optimus LTE");
        builder.put("L-01E", "LG Optimus G");
        builder.put("L-01J", "V20 PRO");
        builder.put("L-01K", "V30+");
        builder.put("L-01L", "LG style2");
        builder.put("L-02D", "PRADA 3.0");
        builder.put("L-02E", "Optimus LIFE");
        builder.put("L-02K", "JOJO");
        builder.put("L-04C", "Optimus chat");
        builder.put("L-04E", "Optimus G Pro");
        builder.put("L-05D", "LG optimus it L-05D");
        builder.put("L-05E", "LG optimus it L-05E");
        builder.put("L-06C", "Optimus Pad");
        builder.put("L-06D", "Optimus Vu:");
        // A key that begins with another key is still its own entry. The line above stores "L-06D"
        // and this line stores "L-06DJOJO", and nothing here matches by prefix. A lookup for
        // "L-06DJ" therefore finds neither entry, and a lookup for "L-06D" never returns this
        // line's value.
        builder.put("L-06DJOJO", "Optimus Vu");
        builder.put("L-07C", "Marquee");
        builder.put("L-41A", "LG style3");
        builder.put("L-51A", "LG V60 ThinQ 5G");
        builder.put("L-52A", "LG VELVET");
        builder.put("L-EGANTONE", "L-EGANT ONE");
        // This value keeps two consecutive spaces exactly as written. Values are stored verbatim,
        // so a caller that collapses whitespace before comparing gets a different string, and so
        // does a caller that compares against a name typed with one space. This value has 14
        // characters; the single-space form has 13, so equals between the two is false.
        builder.put("L-EGANTONE-R", "L-EGANT  ONE-R");
        builder.put("L-EMENT 400", "L-EMENT400");
        builder.put("L-EMENT 740", "LEMENT TAB 740");
        builder.put("L-EMENT 741", "L-EMENT TAB 741");
        builder.put("L-EMENT 742", "L-EMENT TAB 742");
        // No rule in this code derives values from keys; each pair is a literal. Here the
        // 10-character key "L-EMENT351" maps to the 4-character value "L351", while a nearby key
        // with the same letters keeps them in its value and adds a space. No trimming or pattern
        // can reproduce the values from the keys, so every new model string needs its own explicit
        // line.
        builder.put("L-EMENT351", "L351");
        builder.put("L-EMENT401", "L-EMENT 401");
        builder.put("L-EMENT500L", "L-EMENT500");
        builder.put("L-EMENT743", "L743");
        builder.put("L-EMENT_1043_BTK", "L-EMENT TAB 1043 BTK");
        builder.put("L-EMENT_403", "L-EMENT 403");
        builder.put("L-EMENT_TAB1040", "L-EMENT TAB 1040");
        builder.put("L-EMENT_TAB1042", "LEMENTTAB1042");
        builder.put("L-EMENT_TAB1042BTK", "L-EMENTTAB1042");
        builder.put("L-EMENT_TAB1043M", "L-EMENT TAB 1043M");
        builder.put("L-ITE 402", "L-ITE402");
        builder.put("L-ITE 452", "L-ITE452");
        builder.put("L-ITE 502", "L-ITE502");
        builder.put("L-ITE 552", "L-ITE552");
        builder.put("L-IXIR_TAB_1046_HD", "L-IXIR TAB 1046HD");
        builder.put("L-IXIR_TAB_840", "L-IXIR TAB 840");
        builder.put("L-ementTab744P", "L-EMENT TAB 744P");
        builder.put("L-ement_Tab_744", "L-EMENT TAB 744");
        // One value can hold many names in a single string. This one has 21 names joined by " / "
        // (space, slash, space). Splitting on that three-character separator gives 21 pieces, but
        // splitting on "/" alone gives 22, because the eighth name contains a bare slash with no
        // spaces around it. A caller that needs the names one by one has to choose the separator
        // with care; nothing in this table splits or trims a value.
        builder.put("L10", "L10 / L10_T07 / L10_T07_EEA / L10_T13 / L10_T13_EEA / L10-T12 / L10-T12-EEA / Polaroid L10/P1000 / L10_A01 / L10_A01_EEA / L10_A02 / L10_A02_EEA / L10_A03 / L10_A03_EEA / L10_A05 / L10_A05_EEA / L10_T05 / L10_T05_EEA / L10_T14_EEA / TAB12 / TAB12_EEA");
        // Keys are written in ascending order of their characters' code values. Lookups do not
        // need this order, but it makes a repeated key easy to spot when adding one. "L10" comes
        // first because it is a prefix of the keys that follow. Next is "L10-T02", before
        // "L10041", because '-' (0x2D) is below '0' (0x30). Then come "L101", "L10A" ('A' is 0x41)
        // and finally "L10_T08" ('_' is 0x5F).
        builder.put("L10-T02", "L10-T02 / L10-T02-EEA");
        builder.put("L10041", "Lenovo A8");
        builder.put("L101", "L101 / M101N");
        builder.put("L10A", "Zebra Technologies L10");
        builder.put("L10AW", "Zebra Technologies L10");
        builder.put("L10_T08", "L10_T08 / L10_T08_EEA");
        builder.put("L161X", "L161x");
        builder.put("L18011", "Lenovo A5");
        // The order compares one character at a time, not numeric values. "L18011" sorts before
        // "L2" because its second character '1' is below '2', even though 18011 is larger than 2.
        // A new key is placed by the same comparison, so "L3" belongs after every key that starts
        // with "L2", as the lines below show.
        builder.put("L2", "L2 / LeBest L2");
        builder.put("L200", "WiseposGo");
        builder.put("L206FGN-X2", "Formovie Theater Premium Laser TV");
        builder.put("L2H_EEA", "Sunmi L2H");
        builder.put("L2H_GL", "Sunmi L2H");
        builder.put("L2H_TR", "Sunmi L2H");
        builder.put("L2Ks_EDLA_GL", "L2Ks");
        builder.put("L2Ks_EEA", "Sunmi L2Ks");
        builder.put("L2Ks_GL", "Sunmi L2Ks");
        builder.put("L2Ks_RU", "Sunmi L2Ks");
        builder.put("L2Ks_TR", "Sunmi L2Ks");
        // Two keys can share one value that names both models: "L3" here and "L4" a few lines
        // below both map to "L3 / L4". Many keys lead to the same value, so the table cannot be
        // turned into a name-to-key map without losing keys. Inverting it would keep only one of
        // the two keys for "L3 / L4".
        builder.put("L3", "L3 / L4");
        builder.put("L30_EEA", "K30_EEA_B");
        builder.put("L35h", "Xperia ZL");
        builder.put("L36h", "Xperia Z");
        builder.put("L39h", "Xperia Z1");
        builder.put("L39t", "Xperia Z1");
        builder.put("L39u", "Xperia Z1");
        builder.put("L4", "L3 / L4");
        builder.put("L452", "mtt L452");
        builder.put("L50 PLUS", "L50 Plus");
        builder.put("L51", "L51 / L51 BLITZ");
        builder.put("L51 Pro", "L51 PRO");
        builder.put("L52", "L52 / L52 STEEL+");
        builder.put("L52 Pro", "L52 PRO");
        builder.put("L5510", "Fierce_L5510");
        builder.put("L590A", "MIRO");
        builder.put("L63M", "LOGIC L63M");
        builder.put("L66M", "L66M / LOGIC L66M / LOGIC_L66M");
        builder.put("L68_Ultra", "L68 Ultra");
        // Keys can contain spaces and trailing words, as "L701 TV" does. A caller that strips
        // spaces would look up "L701TV", and one that keeps only the first word would look up
        // "L701". Neither is present, so the model string must be passed in exactly as it is held,
        // spaces included.
        builder.put("L701 TV", "Ypy");
        builder.put("L8", "L8 / L8_A01 / L8_A01_EEA / L8_B02 / L8_B02_EEA / L8_B03 / L8_B03_EEA / L8_B03_Kids_EEA / L8_B04 / L8_B04_EEA / L8_B04_Kids / L8_PRO / L8_PRO_EEA / USA");
        builder.put("L8301", "C310");
        builder.put("L925", "HERCLS L925");
        builder.put("LAIQ Glam", "GLAM");
        builder.put("LAP250U", "U+ tv woofer");
        builder.put("LAP255U", "U+ tv woofer 1.5");
        // The run of keys that starts here all begin with the same upper-case word followed by one
        // space, and most of their values drop that word and keep only the code after it. The word
        // and the space are part of each key. A lookup of just the code after the space therefore
        // misses these entries, even when that code is exactly the value stored.
        builder.put("LAVA AF9030", "benco Y30");
        builder.put("LAVA Blaze", "BLAZE");
        builder.put("LAVA LE9810", "LE9810");
        builder.put("LAVA LE9820", "LE9820");
        builder.put("LAVA LE9930", "ir59");
        builder.put("LAVA LE9940", "V7 Prime");
        builder.put("LAVA LE9940_W", "V7s Prime");
        builder.put("LAVA LEX402", "Z33");
        builder.put("LAVA LEX403", "LAVA Z36");
        builder.put("LAVA LF9810_2GB", "LF9810_2GB");
        builder.put("LAVA LH9930", "iris 54");
        builder.put("LAVA LH9931", "iris 54");
        builder.put("LAVA LH9950", "iris 46 / iris46");
        builder.put("LAVA LMG01", "Z2");
        builder.put("LAVA LMG02", "LMG02");
        builder.put("LAVA LMX02", "LMX02");
        builder.put("LAVA LMX04", "Z3");
        builder.put("LAVA LMX06", "Z4/Z6");
        builder.put("LAVA LN9810", "LN9810");
        builder.put("LAVA LXX501", "LAVA AGNI 5G");
        builder.put("LAVA LXX519", "LXX519");
        builder.put("LAVA LZG01", "LZG01");
        builder.put("LAVA LZG401", "Z1 Pro");
        builder.put("LAVA LZG402 OM", "Z21");
        builder.put("LAVA LZG402 OMI", "Z21");
        builder.put("LAVA LZG402_1", "Z1S");
        builder.put("LAVA LZG403", "Z3");
        builder.put("LAVA LZG403 225", "X2");
        builder.put("LAVA LZG403 25", "Z3 PRO");
        builder.put("LAVA LZG409", "Yuva Star");
        builder.put("LAVA LZX406", "Blaze 2 Pro");
        builder.put("LAVA LZX408", "YUVA 2 PRO");
        builder.put("LAVA V5", "V5");
        builder.put("LAVA Z3 UP", "Z3");
        builder.put("LAVA Z3 UP 2", "Z3");
        // Within a few lines, the same word prefix appears in three forms: followed by a space in
        // the lines above, run straight into the code on this line, and joined by an underscore on
        // the next. Each form is a separate exact key. Rewriting separators before a lookup would
        // miss these entries rather than bring them together.
        builder.put("LAVAA1", "A1");
        builder.put("LAVA_A3", "A3");
        builder.put("LAVA_A44", "A44");
        builder.put("LAVA_R1", "R1");
        builder.put("LAVIE T7 7SD1", "Tab M7 3rd Gen");
        builder.put("LAVIE Tab 10FHD3", "LAVIE Tab T10");
        builder.put("LAVIE Tab 112K2", "LAVIE Tab T11");
        builder.put("LAVIE Tab 11FHD1", "LAVIE Tab T11");
        builder.put("LAVIE Tab 11QHD2", "LAVIE Tab T11");
        builder.put("LAVIE Tab 11QHD3", "LAVIE Tab T11Nd");
        builder.put("LAVIE Tab 143K1", "LAVIE Tab T14");
        builder.put("LAVIE Tab 9QHD1", "LAVIE Tab T9");
        builder.put("LAVIE Tab T12 12QHD1", "LAVIETab T12 12QHD1");
        // This key and an earlier key in the same run map to the same value and differ only in
        // spacing: one puts spaces between its words, this one has none. Lookup is exact, so each
        // spacing that must resolve needs its own line. Removing either line leaves that spelling
        // with no entry.
        builder.put("LAVIETab11QHD3", "LAVIE Tab T11Nd");
        builder.put("LBOX500", "Playdroid");
        builder.put("LC-TS08A", "EDSTAR LC-TS08A");
        builder.put("LC-TS08S", "EDSTAR LC-TS08S");
        builder.put("LC-UE630X", "LC-xxUE630X");
        builder.put("LC-Ux30US", "LC-**UH30U");
        // In this key and the ones below, the letters "xx" are ordinary characters. The table has
        // no wildcard or pattern matching, so "LC-xxBEL6T" is found only by a lookup of exactly
        // that text. A code with digits where the x's stand gets no entry from these lines, even
        // when it differs in nothing else.
        builder.put("LC-xxBEL6T", "LC-SU666T/LC-SU766T");
        // Values use different separators between alternative names: " / " in many entries, a bare
        // "/" on the line above, commas here, and semicolons and plain spaces further down.
        // Splitting this value on "," gives 3 pieces, each starting with "LC-xx". Splitting it on
        // " / " gives the whole string back as one piece. No single split rule fits every value.
        builder.put("LC-xxBEL8H-B", "LC-xxUA50H,LC-xxUF50H,LC-xxUD50H");
        builder.put("LC-xxBEL8H-C", "LC-xxUD50H");
        builder.put("LC-xxBEL9H", "LC-xxUX50H");
        builder.put("LC-xxCAE5H", "LC-S4H/LC-S45H/LC-S50H");
        builder.put("LC-xxDEM6H", "4T-C60AM1H,4T-C70AM1H");
        builder.put("LC-xxEOS5H", "4T-C60AL1H,4T-C70AL1H");
        builder.put("LC-xxLE570X", "LC-50LE570X");
        builder.put("LCD-45FOC518H1A", "LCD-45X518H1A");
        builder.put("LCD-60FOC518H1A", "LCD-60X518H1A");
        builder.put("LCD-LX565A-B", "LCD-LX565A");
        builder.put("LCD-S3A-01", "LCD-S3A");
        builder.put("LCD-xxBEL7A-C", "lcd_xxbel7a_c");
        builder.put("LCD-xxBEL7A-D", "LCD-xxMY8009A");
        builder.put("LCD-xxBEL8A-B", "LCD-SU870A");
        builder.put("LCD-xxCAE5A", "LCD-SU560A");
        builder.put("LCD-xxCAE5A-C", "LCD-SU460A/LCD-SU465A");
        builder.put("LCD-xxCAE5A-D", "LCD-TX5000A");
        // Here commas are followed by spaces. Splitting this value on "," leaves a leading space
        // on the second, third and fourth pieces, so they must be trimmed. Splitting on ", " gives
        // four names with no spaces to trim. The separator a caller picks decides whether the
        // names compare equal to the same names taken from other entries.
        builder.put("LCD-xxCAE5A-E", "XLED-xxSU580A, XLED-xxZQ580A, XLED-xxMY5200A, XLED-xxTX5200A");
        builder.put("LCD-xxDEM6A", "LCD-xxSU670A/xxMY6100A/xxSU675A/xxSU775A/xxSU875A");
        builder.put("LCD-xxDEM6A-B", "XLED-xxSU680A;XLED-xxMY6200A;XLED-xxTX6200A;XLED-xxZ6808A");
        builder.put("LCD-xxDEM7A", "LCD-xxSU775A;LCD-xxMY7100A");
        builder.put("LCD-xxDEM8A", "LCD-xxSU875A;LCD-xxSU675A;LCD-xxMY8100A");
        builder.put("LCD-xxDEM9A", "LCD-xxSX970A,LCD-xxMY9100A");
        builder.put("LCD-xxDEMXA", "LCD-xxX818A,LCD-xxMY818A");
        builder.put("LCD-xxEOS5A", "LCD-xxSU585A,LCD-xxSU680A");
        builder.put("LCD-xxGAE7A", "4T-C60ANAA,4T-C70ANAA,4T-C60ASAA,4T-C70ASAA");
        builder.put("LCD-xxGAE9A", "8T-CxxAXAA");
        // The names in this value are separated only by spaces, with a doubled space after the
        // first one. String.split(" ") therefore gives 11 pieces, not 10: an empty string sits
        // second, because the doubled space leaves an empty field between two separators.
        // Splitting on one or more whitespace characters gives the 10 codes.
        builder.put("LCD-xxHAD5A", "4T-C60CFZA  4T-C70CFZA 4T-C60CFMA 4T-C70CFMA 4T-C60CFKA 4T-C70CFKA 4T-C60CFXA 4T-C70CFXA 4T-C60CFCA 4T-C70CFCA");
        builder.put("LCD_32SFINF380A", "2T-C32ACSA, 2T-C32ACMA, 2T-C32ACTA, 2T-C32ACZA");
        builder.put("LCD_40FOC465A", "LCD-40SF465A");
        builder.put("LCD_40FOC466A", "LCD-40SF466A, LCD-40TX3000A, LCD-40MX3000A, LCD-40DS3000A, LCD-40X508A");
        builder.put("LCD_40FOC468A", "LCD-40SF468A");
        builder.put("LCD_40X418FOCH1A", "LCD-40X418H1A, LCD-40X418H2A, LCD-40X418H3A");
        builder.put("LCD_45FOC3000A", "LCD-45TX3000A");
        builder.put("LCD_45FOC46A", "LCD-45SF460A");
        builder.put("LCD_45X418FOCH1A", "LCD-45X418H1A, LCD-45X418H2A, LCD-45X418H3A");
        builder.put("LCD_50FOC4000A", "LCD-50MY4000A/TX4000A/50SU470A");
        builder.put("LCD_50FOCAG1T", "4T-C50AG1T");
        builder.put("LCD_50SUFOC480A", "XLED-50SU480A");
        builder.put("LCD_50SUMTCCA_XA", "4T-C50BDXA;4T-C50BDKA;4T-C50BDMA;4T-C50BDCA;4T-C50BDZA");
        builder.put("LCD_50UFOCZQ48A", "XLED-50Z4808A");
        builder.put("LCD_60SUFOC485A", "XLED-60SU485A, XLED-70SU480A");
        builder.put("LCD_FOC36A", "LCD-45T45A/LCD-45T46A/LCD-45T47A");
        builder.put("LCD_xxFFOCZQ48A", "XLED-40Z4808A");
        builder.put("LCD_xxFOC580A1", "XLED-65SU583A");
        builder.put("LCD_xxFOC580A2", "XLED-50SU583A");
        builder.put("LCD_xxSFFOC470A", "LCD-45SF470A");
        builder.put("LCD_xxSFFOC475A", "LCD-45SF475A");
        builder.put("LCD_xxSFFOC480A", "LCD-40SF480A");
        builder.put("LCD_xxSFFOCBC_H", "2T-B40BCH1; 2T-B40BCH3; 2T-B45BCH1; 2T-B45BCH3");
        builder.put("LCD_xxSFFOCCA_C", "2T-C40ACxA; 2T-C45ACxA; 2T-C45ADxA");
        builder.put("LCD_xxSUFOC470A", "LCD-60SU470A");
        builder.put("LCD_xxSUFOC471A", "LCD-60SU471A");
        builder.put("LCD_xxSUFOC475A", "LCD-60SU475A");
        builder.put("LCD_xxSUFOC480A", "XLED-65SU480A");
        builder.put("LCD_xxSUFOC5A", "LCD-xxSU671A");
        builder.put("LCD_xxSUFOC6A", "LCD-xxSU672A");
        builder.put("LCD_xxUFOCZQ48A", "XLED-65Z4808A");
        builder.put("LC_40FOC466T", "LC-40SF466T, 2T-C45AE1T, 2T-C40AE1T");
        builder.put("LC_45FOC460T", "LC-45SF460T");
        // This value and several below are written in non-Latin characters. A Java String holds
        // them as UTF-16 chars, so length() counts chars, not bytes, and this value has length 5.
        // These literals are only as correct as the character encoding used to read this source
        // file, so the file must stay in the encoding it was written in.
        builder.put("LDN-AL00", "华为畅享8");
        builder.put("LDN-AL10", "华为畅享8");
        builder.put("LDN-AL20", "华为畅享8");
        builder.put("LDN-L01", "HUAWEI Y7 2018");
        builder.put("LDN-L21", "HUAWEI Y7 2018 / HUAWEI Y7 Prime 2018");
        builder.put("LDN-LX2", "HUAWEI Y7 Prime 2018 / HUAWEI nova 2 lite");
        builder.put("LDN-LX3", "HUAWEI Y7 2018");
        builder.put("LDN-TL00", "华为畅享8");
        builder.put("LDN-TL10", "华为畅享8");
        builder.put("LDN-TL20", "华为畅享8");
        builder.put("LE0139I", "Mega 3B");
        builder.put("LE2100", "OnePlus 9R");
        builder.put("LE2101", "OnePlus 9R");
        // Consecutive numeric codes are listed one per line, with no range logic. From this key
        // through the end of this group, only codes ending 10, 11, 13, 15 and 17 appear. A lookup
        // of "LE2112" or "LE2114" finds nothing, even though the codes on both sides of it
        // resolve.
        builder.put("LE2110", "OnePlus 9 5G");
        builder.put("LE2111", "OnePlus 9 5G");
        builder.put("LE2113", "OnePlus 9 5G");
        builder.put("LE2115", "OnePlus 9 5G");
        builder.put("LE2117", "OnePlus 9 5G");
        builder.put("LE2120", "OnePlus 9 Pro 5G");
        builder.put("LE2121", "OnePlus 9 Pro 5G");
        builder.put("LE2123", "OnePlus 9 Pro 5G");
        builder.put("LE2125", "OnePlus 9 Pro 5G");
        builder.put("LE2127", "OnePlus 9 Pro 5G");
        builder.put("LE5039", "LE5039 / MEGA 3");
        builder.put("LE9910", "LE9910 / V8");
        builder.put("LE9920", "Z53");
        builder.put("LE9920_P", "V7 / v7");
        builder.put("LEAP-S1", "KM2 / LEAP-S1");
        builder.put("LEDxxH10S_PRO", "H10S_PRO-Series");
        builder.put("LEDxxH16S", "Flagship model");
        builder.put("LEGEND MAX", "LEGEND_MAX_LTE");
        builder.put("LEMENT_TAB901", "LEMENTTAB901");
        builder.put("LEO-BX9", "Watch 2");
        builder.put("LEO-DLXX", "Watch 2");
        builder.put("LET02", "Lenovo Tab M10a 5G");
        builder.put("LETAB731", "LEOTEC");
        builder.put("LEX L11a", "LEX L11");
        builder.put("LEX L11e", "LEX L11");
        builder.put("LEX L11j", "LEX L11");
        builder.put("LEX L11l", "LEX L11");
        builder.put("LEX725", "Le Pro3 / LePro3 / LeoPro3");
        builder.put("LEX727", "Le Pro3 / LePro3");
        builder.put("LEXA SMART 2K TV", "Uruguay");
        builder.put("LFi ONE", "LFi_ONE_EEA");
        builder.put("LG Android TV V4", "Android TV / GA7800");
        builder.put("LG GW620", "Eve");
        builder.put("LG GW620F", "Eve");
        builder.put("LG GW620R", "Eve");
        builder.put("LG GW620g", "Eve");
        // This key and the two below it extend one another word by word. Each resolves only to its
        // own line. A lookup of the longest one never falls back to a shorter key, and a lookup of
        // the shortest never returns a longer key's value. Model strings with any extra word
        // beyond these three get no entry at all.
        builder.put("LG Google TV", "Android TV");
        builder.put("LG Google TV G3", "Android TV / Android TV G3");
        builder.put("LG Google TV G3 KR", "Android TV");
        builder.put("LG KH5200", "Eve");
        builder.put("LG Watch Urbane", "LG Watch Urbane / LG Watch Urbane 2nd Edition LTE");
        // This value holds a trademark sign, one non-ASCII character that is part of the stored
        // string. A comparison against the same text without that sign, or with it spelled in
        // letters, fails. The key, by contrast, is plain ASCII, so the lookup itself is not
        // affected.
        builder.put("LG-AK495", "LG G Pad F 8.0 / LG G Pad F™ 8.0 2nd Gen");
        builder.put("LG-AS110", "K3 2017");
        builder.put("LG-AS330", "LG K7");
        builder.put("LG-AS680", "Optimus 2");
        builder.put("LG-AS695", "Optimus Plus");
        builder.put("LG-AS730", "LG Optimus Select");
        builder.put("LG-AS780", "LG Optimus F7");
        builder.put("LG-AS811", "LG G4");
        builder.put("LG-AS840", "LG Optimus LTE Tag");
        builder.put("LG-AS990", "LG G3");
        builder.put("LG-AS991", "LG G4");
        builder.put("LG-AS993", "LG G6");
        builder.put("LG-AS998", "V30");
        builder.put("LG-C550", "Optimus Chat");
        builder.put("LG-C555", "Optimus Chat");
        builder.put("LG-C660", "Optimus Pro");
        builder.put("LG-C660R", "Optimus Pro");
        builder.put("LG-C660h", "Optimus Pro");
        builder.put("LG-C710h", "Shine Plus with Google");
        builder.put("LG-C729", "LG DOUBLEPLAY");
        builder.put("LG-C800", "Optimus Hub");
        builder.put("LG-C800G", "Optimus Hub");
        builder.put("LG-CX670", "Optimus One");
        builder.put("LG-D100", "L20");
        // A suffix such as the two letters on this key is part of the key. The base code on the
        // line above does not match this key, and this key does not match the base code. Each new
        // variant needs its own line, even when its value is the same as the base code's.
        builder.put("LG-D100AR", "L20");
        builder.put("LG-D105", "L20");
        builder.put("LG-D107", "L20");
        builder.put("LG-D120", "L30 Sporty");
        builder.put("LG-D120AR", "L30 Sporty");
        builder.put("LG-D125", "L30 Sporty");
        builder.put("LG-D160", "Optimus L40");
        builder.put("LG-D165", "Optimus L40");
        builder.put("LG-D165AR", "Optimus L40");
        builder.put("LG-D170", "Optimus L40");
        builder.put("LG-D175f", "Optimus L40");
        builder.put("LG-D180f", "Optimus L40");
        builder.put("LG-D213", "L50 Sporty");
        builder.put("LG-D213AR", "L50 Sporty");
        builder.put("LG-D221", "L50 Sporty");
        builder.put("LG-D227", "L50 Sporty");
        builder.put("LG-D280", "L65");
        builder.put("LG-D285", "L65");
        builder.put("LG-D290", "L Fino");
        builder.put("LG-D290AR", "L Fino");
        builder.put("LG-D295", "L Fino");
        builder.put("LG-D315", "LG F70");
        builder.put("LG-D315l", "LG F70");
        builder.put("LG-D320", "L70");
        builder.put("LG-D320AR", "L70");
        builder.put("LG-D321", "L70");
        builder.put("LG-D325", "L70");
        builder.put("LG-D329", "L70");
        builder.put("LG-D331", "LBello");
        builder.put("LG-D331AR", "LBello");
        builder.put("LG-D335", "L Bello");
        builder.put("LG-D335E", "L Bello");
        builder.put("LG-D337", "L Bello");
        builder.put("LG-D340f8", "L70");
        builder.put("LG-D370", "L80 Single");
        builder.put("LG-D373", "L80 Single");
        builder.put("LG-D375", "L80 Single");
        builder.put("LG-D375AR", "L80 Single");
        builder.put("LG-D380", "L80 Dual");
        builder.put("LG-D385", "L80 Dual");
        builder.put("LG-D390", "F60");
        builder.put("LG-D390AR", "F60");
        builder.put("LG-D390n", "F60");
        builder.put("LG-D392", "F60");
        builder.put("LG-D393", "F60");
        builder.put("LG-D400", "L90");
        builder.put("LG-D405", "L90");
        builder.put("LG-D410", "L90 / L90 Dual");
        builder.put("LG-D415", "L90");
        builder.put("LG-D486", "Wine Smart");
        builder.put("LG-D500", "Optimus F6");
        builder.put("LG-D505", "Optimus F6");
        builder.put("LG-D520", "LG Optimus F3Q");
        builder.put("LG-D605", "LG Optimus L9 II");
        builder.put("LG-D610", "G2 MINI");
        builder.put("LG-D610AR", "G2 MINI");
        builder.put("LG-D610TR", "G2 MINI");
        builder.put("LG-D618", "G2 MINI");
        builder.put("LG-D620", "G2 MINI");
        builder.put("LG-D625", "G2 MINI / G2 mini 4G LTE");
        builder.put("LG-D631", "LG G Vista");
        builder.put("LG-D680", "G Pro Lite");
        builder.put("LG-D681", "G Pro Lite");
        builder.put("LG-D682", "G Pro Lite");
        builder.put("LG-D682TR", "G Pro Lite");
        builder.put("LG-D683", "G Pro Lite");
        builder.put("LG-D684", "G Pro Lite");
        builder.put("LG-D685", "G Pro Lite");
        builder.put("LG-D686", "G Pro Lite");
        builder.put("LG-D690", "G Vista");
        builder.put("LG-D690n", "G3 Stylus");
        builder.put("LG-D693", "G3 Stylus");
        builder.put("LG-D693AR", "G3 Stylus");
        builder.put("LG-D693TR", "G3 Stylus");
        builder.put("LG-D693n", "G3 Stylus");
        builder.put("LG-D700", "LG Optimus L9");
        builder.put("LG-D722", "G3 S");
        builder.put("LG-D722AR", "G3 S");
        builder.put("LG-D722J", "G3 Beat");
        builder.put("LG-D723", "G3 S");
        builder.put("LG-D724", "G3 S");
        builder.put("LG-D725", "G3 Vigor");
        builder.put("LG-D725PR", "G3 S");
        builder.put("LG-D726", "G3 Beat");
        builder.put("LG-D727", "G3 Beat");
        builder.put("LG-D728", "G3 Beat");
        builder.put("LG-D729", "G3 Beat");
        builder.put("LG-D800", "LG G2");
        builder.put("LG-D801", "LG G2");
        builder.put("LG-D802", "LG G2");
        builder.put("LG-D802T", "LG G2");
        builder.put("LG-D802TR", "LG G2");
        builder.put("LG-D803", "LG G2");
        builder.put("LG-D805", "LG G2");
        builder.put("LG-D806", "LG G2");
        builder.put("LG-D838", "G Pro2");
        builder.put("LG-D850", "LG G3");
        builder.put("LG-D851", "LG G3");
        builder.put("LG-D852", "LG G3");
        builder.put("LG-D852G", "LG G3");
        builder.put("LG-D855", "LG G3");
        builder.put("LG-D856", "LG G3");
        builder.put("LG-D857", "LG G3");
        builder.put("LG-D858", "LG G3");
        builder.put("LG-D858HK", "LG G3");
        builder.put("LG-D859", "LG G3");
        builder.put("LG-D950", "LG G Flex");
        builder.put("LG-D950G", "LG G Flex");
        builder.put("LG-D951", "LG G Flex");
        builder.put("LG-D955", "LG G Flex");
        builder.put("LG-D956", "LG G Flex");
        builder.put("LG-D958", "LG G Flex");
        builder.put("LG-D959", "LG G Flex");
        builder.put("LG-E400", "LG Optimus L3");
        // Upper-case suffixes sort before lower-case ones, since 'R' is 0x52 and 'b' is 0x62. This
        // key therefore comes before the three lower-case variants below. A new lower-case variant
        // in this group goes after every upper-case one, and a new upper-case variant goes before
        // all of the lower-case ones.
        builder.put("LG-E400R", "LG Optimus L3");
        builder.put("LG-E400b", "LG Optimus L3");
        builder.put("LG-E400f", "LG Optimus L3");
        builder.put("LG-E400g", "LG Optimus L3");
        builder.put("LG-E405", "LG Optimus L3 Dual");
        builder.put("LG-E405f", "LG Optimus L3 Dual");
        builder.put("LG-E410", "LG Optimus L1II");
        builder.put("LG-E410B", "LG Optimus L1II");
        builder.put("LG-E410c", "LG Optimus L1II");
        builder.put("LG-E410f", "LG Optimus L1II");
        builder.put("LG-E410g", "LG Optimus L1II");
        builder.put("LG-E410i", "LG Optimus L1II");
        builder.put("LG-E411f", "LG Optimus L1II");
        builder.put("LG-E411g", "LG Optimus L1II");
        builder.put("LG-E415f", "LG Optimus L1II");
        builder.put("LG-E415g", "LG Optimus L1II");
        builder.put("LG-E420", "LG Optimus L1II");
        builder.put("LG-E420f", "LG Optimus L1II");
        builder.put("LG-E425", "LG Optimus L3 II");
        builder.put("LG-E425c", "LG Optimus L3 II");
        builder.put("LG-E425f", "LG Optimus L3 II");
        builder.put("LG-E425g", "LG Optimus L3 II");
        builder.put("LG-E425j", "LG Optimus L3 II");
        builder.put("LG-E430", "LG Optimus L3 II");
        builder.put("LG-E431g", "LG Optimus L3 II");
        builder.put("LG-E435", "LG Optimus L3 II");
        builder.put("LG-E435f", "LG Optimus L3 II");
        builder.put("LG-E435g", "LG Optimus L3 II");
        builder.put("LG-E435k", "LG Optimus L3 II");
        builder.put("LG-E440", "LG Optimus L4 II");
        builder.put("LG-E440f", "LG Optimus L4 II");
        builder.put("LG-E440g", "LG Optimus L4 II");
        builder.put("LG-E445", "LG Optimus L4 II Dual");
        builder.put("LG-E450", "LG Optimus L5 II");
        builder.put("LG-E450B", "LG Optimus L5 II");
        builder.put("LG-E450f", "LG Optimus L5 II");
        builder.put("LG-E450g", "LG Optimus L5 II");
        builder.put("LG-E450j", "LG Optimus L5 II");
        builder.put("LG-E451g", "LG Optimus L5 II");
        builder.put("LG-E455", "LG Optimus L5 II");
        builder.put("LG-E455f", "LG Optimus L5 II");
        builder.put("LG-E455g", "LG Optimus L5 II");
        builder.put("LG-E460", "LG Optimus L5 II");
        builder.put("LG-E460f", "LG Optimus L5 II");
        builder.put("LG-E465f", "LG Optimus L4 II");
        builder.put("LG-E465g", "LG Optimus L4 II");
        builder.put("LG-E467f", "LG Optimus L4 II Dual");
        builder.put("LG-E470f", "LG Optimus L4 II Tri");
        builder.put("LG-E475f", "LG Optimus L1II");
        builder.put("LG-E510", "LG Optimus HUB / Optimus Hub");
        builder.put("LG-E510f", "Optimus Hub");
        builder.put("LG-E510g", "Optimus Hub");
        builder.put("LG-E610", "Optimus L5");
        builder.put("LG-E610v", "Optimus L5");
        builder.put("LG-E612", "Optimus L5");
        builder.put("LG-E612f", "Optimus L5");
        builder.put("LG-E612g", "Optimus L5");
        builder.put("LG-E615", "LG Optimus L5 Dual");
        builder.put("LG-E615f", "LG Optimus L5 Dual");
        builder.put("LG-E617G", "Optimus L5");
        builder.put("LG-E730", "Optimus Sol");
        builder.put("LG-E730f", "Optimus Sol");
        builder.put("LG-E739", "My touch 4G");
        builder.put("LG-E970", "LG Optimus G");
        builder.put("LG-E971", "LG Optimus G");
        builder.put("LG-E973", "LG Optimus G");
        builder.put("LG-E975", "LG Optimus G");
        builder.put("LG-E975K", "LG Optimus G");
        builder.put("LG-E975T", "LG Optimus G");
        builder.put("LG-E975w", "Optimus GJ");
        builder.put("LG-E976", "LG Optimus G");
        builder.put("LG-E977", "LG Optimus G");
        builder.put("LG-E980", "LG Optimus G Pro");
        builder.put("LG-E980h", "LG Optimus G Pro");
        builder.put("LG-E981h", "LG Optimus G Pro");
        // A value can look like a model code. This value is the key from the same line with one
        // letter added, and no key in this table is spelled that way. Passing a returned name back
        // in as a key finds nothing, so callers must not treat values as keys.
        builder.put("LG-E985", "LG-E985T");
        builder.put("LG-E986", "LG Optimus G Pro");
        builder.put("LG-E987", "LG Optimus G");
        builder.put("LG-E988", "LG Optimus G Pro");
        builder.put("LG-E989", "LG Optimus G Pro");
        builder.put("LG-F100L", "Optimus Vu");
        builder.put("LG-F100S", "Optimus Vu");
        builder.put("LG-F120K", "LG Optimus LTE Tag");
        builder.put("LG-F120L", "LG Optimus LTE Tag");
        builder.put("LG-F120S", "LG Optimus LTE Tag");
        builder.put("LG-F160K", "LG Optimus LTE2");
        builder.put("LG-F160L", "LG Optimus LTE2");
        builder.put("LG-F160LV", "LG Optimus LTE2");
        builder.put("LG-F160S", "LG Optimus LTE2");
        // If a key were written twice, Map.put would replace the earlier value with the later one
        // and return the old value, and this method throws that return value away. The table would
        // lose the earlier pair without any error. The calls run top to bottom, so the line
        // further down would win. Before adding a key, check it against the existing ones, which
        // the character order makes easy.
        builder.put("LG-F180K", "LG Optimus G");
        builder.put("LG-F180L", "LG Optimus G");
        builder.put("LG-F180S", "LG Optimus G");
        builder.put("LG-F200K", "Optimus Vu2");
        builder.put("LG-F200L", "Optimus Vu2");
        builder.put("LG-F200LS", "Optimus Vu2");
        builder.put("LG-F200S", "Optimus Vu2");
        builder.put("LG-F220K", "Optimus GK");
        builder.put("LG-F240K", "LG Optimus G Pro");
        builder.put("LG-F240L", "LG Optimus G Pro");
        builder.put("LG-F240S", "LG Optimus G Pro");
        builder.put("LG-F260S", "LG Optimus LTE3");
        builder.put("LG-F300K", "VU3");
        builder.put("LG-F300L", "VU3");
        builder.put("LG-F300S", "VU3");
        builder.put("LG-F310L", "LG Gx");
        builder.put("LG-F310LR", "LG Gx");
        builder.put("LG-F320K", "LG G2");
        builder.put("LG-F320L", "LG G2");
        builder.put("LG-F320S", "LG G2");
        builder.put("LG-F340K", "LG G Flex");
        builder.put("LG-F340L", "LG G Flex");
        builder.put("LG-F340S", "LG G Flex");
        builder.put("LG-F350K", "G Pro2");
        builder.put("LG-F350L", "G Pro2");
        builder.put("LG-F350S", "G Pro2");
        builder.put("LG-F370K", "LG F70");
        builder.put("LG-F370L", "LG F70");
        builder.put("LG-F370S", "LG F70");
        builder.put("LG-F400K", "LG G3");
        builder.put("LG-F400L", "LG G3");
        builder.put("LG-F400S", "LG G3");
        builder.put("LG-F410S", "LG G3 A");
        builder.put("LG-F430L", "Gx2");
        builder.put("LG-F440L", "Ice cream Smart");
        builder.put("LG-F460K", "LG G3 Cat.6");
        builder.put("LG-F460L", "LG G3 Cat.6");
        builder.put("LG-F460S", "LG G3 Cat.6");
        builder.put("LG-F470K", "G3 Beat");
        builder.put("LG-F470L", "G3 Beat");
        builder.put("LG-F470S", "G3 Beat");
        builder.put("LG-F480K", "Wine Smart");
        builder.put("LG-F480L", "Wine Smart");
        builder.put("LG-F480S", "Wine Smart");
        builder.put("LG-F490L", "G3 Screen");
        builder.put("LG-F500K", "LG G4");
        builder.put("LG-F500L", "LG G4");
        builder.put("LG-F500S", "LG G4");
        builder.put("LG-F510K", "LG G Flex2");
        builder.put("LG-F510L", "LG G Flex2");
        builder.put("LG-F510S", "LG G Flex2");
        builder.put("LG-F520K", "TBD");
        builder.put("LG-F520L", "AKA");
        builder.put("LG-F520S", "AKA");
        builder.put("LG-F540K", "LG Volt LTE");
        builder.put("LG-F540L", "LG Volt LTE");
        builder.put("LG-F540S", "LG Volt LTE");
        builder.put("LG-F560K", "G Stylo");
        builder.put("LG-F570S", "LG F570S");
        builder.put("LG-F580L", "Gentle");
        builder.put("LG-F590", "L5000");
        builder.put("LG-F600K", "V10");
        builder.put("LG-F600L", "V10");
        builder.put("LG-F600S", "V10");
        builder.put("LG-F610K", "LG Wine Smart Jazz");
        builder.put("LG-F610S", "LG Wine Smart Jazz");
        builder.put("LG-F620K", "LG Class");
        builder.put("LG-F620L", "LG Class");
        builder.put("LG-F620S", "LG Class");
        builder.put("LG-F640S", "LG Volt S");
        builder.put("LG-F650K", "LG X screen");
        builder.put("LG-F650L", "LG X screen");
        builder.put("LG-F650S", "LG X screen");
        builder.put("LG-F660L", "LG Gentle");
        builder.put("LG-F670K", "LG K10");
        builder.put("LG-F670L", "LG K10");
        builder.put("LG-F670S", "LG K10");
        builder.put("LG-F690L", "LG X cam");
        builder.put("LG-F690S", "LG X cam");
        builder.put("LG-F700K", "LG G5");
        builder.put("LG-F700L", "LG G5");
        builder.put("LG-F700S", "LG G5");
        builder.put("LG-F720K", "LG Stylus 2");
        builder.put("LG-F720L", "LG Stylus 2");
        builder.put("LG-F720S", "LG Stylus 2");
        builder.put("LG-F740L", "LG X Skin");
        builder.put("LG-F750K", "LG X power");
        builder.put("LG-F770S", "LG X5");
        builder.put("LG-F800K", "V20");
        builder.put("LG-F800L", "V20");
        builder.put("LG-F800S", "V20");
        builder.put("LG-F820L", "LG U");
        builder.put("LG-FL40L", "070 touch");
        builder.put("LG-G710", "LG G7 ThinQ");
        builder.put("LG-GW620", "Eve");
        builder.put("LG-H220", "LG Joy");
        builder.put("LG-H221", "LG Joy");
        builder.put("LG-H221AR", "LG Joy");
        builder.put("LG-H222", "LG Joy");
        builder.put("LG-H320", "LG Leon");
        builder.put("LG-H324", "LG Leon");
        builder.put("LG-H326", "LG Leon / LG Leon TV");
        builder.put("LG-H340", "LG Leon 4G LTE");
        builder.put("LG-H340AR", "LG Leon 4G LTE");
        builder.put("LG-H340GT", "LG Leon 4G LTE");
        builder.put("LG-H340n", "LG Leon 4G LTE");
        builder.put("LG-H342", "LG Leon 4G LTE");
        builder.put("LG-H343", "LG Leon 4G LTE");
        builder.put("LG-H345", "LG LEON™ LTE");
        builder.put("LG-H410", "LG Wine Smart");
        builder.put("LG-H420", "LG Spirit");
        builder.put("LG-H422", "LG Volt");
        builder.put("LG-H440", "LG Spirit LTE");
        builder.put("LG-H440AR", "LG Spirit LTE");
        builder.put("LG-H440n", "LG Spirit 4G LTE");
        builder.put("LG-H442", "LG Volt 4G");
        builder.put("LG-H443", "LG Escape2");
        builder.put("LG-H445", "LG Escape2");
        builder.put("LG-H500", "LG Magna");
        builder.put("LG-H502", "LG Magna");
        builder.put("LG-H520", "LG Magna LTE");
        builder.put("LG-H522", "LG Prime Plus 4G");
        builder.put("LG-H525", "LG G4c");
        builder.put("LG-H525n", "LG G4c");
        builder.put("LG-H540", "LG G4 Stylus");
        builder.put("LG-H542", "LG G4 Stylus");
        builder.put("LG-H630", "LG G Stylo");
        builder.put("LG-H630D", "LG G Stylo");
        builder.put("LG-H631", "LG G Stylo");
        builder.put("LG-H631MX", "LG G Stylo");
        builder.put("LG-H634", "LG G Stylo");
        builder.put("LG-H635", "LG G Stylo");
        builder.put("LG-H635A", "LG G Stylo");
        builder.put("LG-H636", "LG G Stylo");
        builder.put("LG-H650", "LG Zero");
        builder.put("LG-H700", "LG X Venture");
        builder.put("LG-H731", "LG G4 vigor");
        builder.put("LG-H734", "LG G4s");
        builder.put("LG-H735", "LG G4 Beat");
        builder.put("LG-H736", "LG G4 Beat");
        builder.put("LG-H740", "LG G Vista 2");
        builder.put("LG-H778", "LG AKA");
        builder.put("LG-H779", "LG AKA");
        builder.put("LG-H788", "AKA / LG AKA");
        builder.put("LG-H788SG", "LG AKA");
        builder.put("LG-H788TR", "LG AKA");
        builder.put("LG-H788n", "LG AKA");
        // Six keys in a row here resolve to one value, and more keys elsewhere in the table
        // resolve to it too. The map's size counts keys, not distinct names. Its size therefore
        // says nothing about how many different names the table can return, and counting distinct
        // values takes a pass over all entries.
        builder.put("LG-H810", "LG G4");
        builder.put("LG-H811", "LG G4");
        builder.put("LG-H812", "LG G4");
        builder.put("LG-H815", "LG G4");
        builder.put("LG-H818", "LG G4");
        builder.put("LG-H819", "LG G4");
        builder.put("LG-H820", "LG G5");
        builder.put("LG-H820PR", "LG G5");
        builder.put("LG-H830", "LG G5");
        builder.put("LG-H831", "LG G5");
        builder.put("LG-H840", "LG G5 SE");
        builder.put("LG-H845", "LG G5 SE");
        builder.put("LG-H848", "LG G5 SE");
        builder.put("LG-H850", "LG G5");
        builder.put("LG-H858", "LG G5");
        builder.put("LG-H860", "LG G5");
        builder.put("LG-H868", "LG G5");
        builder.put("LG-H870", "LG G6");
        builder.put("LG-H870AR", "LG G6");
        builder.put("LG-H870DS", "LG G6");
        builder.put("LG-H870I", "LG G6");
        builder.put("LG-H870S", "LG G6");
        builder.put("LG-H871", "LG G6");
        builder.put("LG-H871S", "LG G6");
        builder.put("LG-H872", "LG G6");
        builder.put("LG-H872PR", "LG G6");
        builder.put("LG-H873", "LG G6");
        builder.put("LG-H900", "V10");
        builder.put("LG-H900PR", "V10");
        builder.put("LG-H901", "V10");
        builder.put("LG-H910", "V20");
        builder.put("LG-H910PR", "V20");
        builder.put("LG-H915", "V20");
        builder.put("LG-H918", "V20");
        builder.put("LG-H930", "V30");
        builder.put("LG-H931", "V30");
        builder.put("LG-H932", "V30");
        builder.put("LG-H932PR", "V30");
        builder.put("LG-H933", "V30");
        builder.put("LG-H950", "LG G Flex2");
        builder.put("LG-H955", "LG G Flex2");
        builder.put("LG-H959", "LG G Flex2");
        builder.put("LG-H960", "V10");
        builder.put("LG-H961AN", "V10");
        builder.put("LG-H961N", "V10");
        builder.put("LG-H961S", "V10");
        builder.put("LG-H962", "V10");
        builder.put("LG-H968", "V10");
        builder.put("LG-H970", "Q8");
        builder.put("LG-H990", "V20");
        builder.put("LG-K100", "LG K3 LTE");
        builder.put("LG-K120", "LG K4 LTE / Spree");
        builder.put("LG-K120GT", "LG K4");
        builder.put("LG-K121", "LG K4");
        builder.put("LG-K130", "LG K4 LTE");
        builder.put("LG-K200", "LG X Style");
        builder.put("LG-K210", "LG X power");
        builder.put("LG-K212", "LG X power");
        builder.put("LG-K220", "LG X power");
        builder.put("LG-K240", "LG X max");
        builder.put("LG-K330", "LG K7");
        builder.put("LG-K332", "LG M1");
        builder.put("LG-K350", "LG K8 / LG K8 LTE");
        builder.put("LG-K371", "LG Phoenix 2");
        builder.put("LG-K373", "LG Escape 3");
        builder.put("LG-K410", "LG K10");
        builder.put("LG-K420", "LG K10");
        builder.put("LG-K420PR", "LG K10 LTE");
        builder.put("LG-K425", "LG K10");
        builder.put("LG-K428", "LG K10");
        builder.put("LG-K430", "LG K10 LTE");
        builder.put("LG-K450", "LG X power");
        builder.put("LG-K500", "LG X screen");
        builder.put("LG-K500n", "LG X screen");
        builder.put("LG-K520", "LG Stylus 2 / LG Stylus2");
        builder.put("LG-K530", "LG Stylus2 4G");
        builder.put("LG-K535", "LG Stylus2 4G / LG Stylus2 Plus");
        builder.put("LG-K535n", "LG Stylus2 Plus");
        builder.put("LG-K540", "LG Stylo 2");
        builder.put("LG-K550", "LG Stylo 2 Plus");
        builder.put("LG-K557", "LG Stylo 2 Plus");
        builder.put("LG-K580", "LG X cam");
        builder.put("LG-K580Y", "LG X cam");
        builder.put("LG-K600", "X Mach");
        builder.put("LG-KH5200", "Eve");
        builder.put("LG-KU3700", "Optimus One");
        builder.put("LG-KU5400", "PRADA 3.0");
        builder.put("LG-KU5900", "Optimus Black");
        builder.put("LG-L38C", "LG Optimus L3");
        builder.put("LG-L40G", "Optimus L5");
        builder.put("LG-LG730", "LG Venice");
        builder.put("LG-LG855", "Marquee");
        builder.put("LG-LG870", "LG Optimus F7");
        builder.put("LG-LK460", "LG G Pad F2 8.0");
        builder.put("LG-LS696", "LG Optimus Elite");
        builder.put("LG-LS720", "Optimus F3");
        builder.put("LG-LS777", "LG Stylo3");
        builder.put("LG-LS840", "LG Viper 4G LTE");
        builder.put("LG-LS855", "Marquee");
        builder.put("LG-LS860", "LG Mach™");
        builder.put("LG-LS970", "LG Optimus G");
        builder.put("LG-LS980", "LG G2");
        builder.put("LG-LS993", "LG G6");
        builder.put("LG-LS995", "LG G Flex");
        builder.put("LG-LS997", "V20");
        builder.put("LG-LS998", "V30");
        builder.put("LG-LU3000", "Optimus Mach");
        builder.put("LG-LU3700", "Optimus One");
        builder.put("LG-LU5400", "PRADA 3.0");
        builder.put("LG-LU6200", "Optimus LTE");
        builder.put("LG-LU6500", "Optimus Q2");
        builder.put("LG-LU6800", "Optimus Big");
        builder.put("LG-LU8300", "Optimus PAD LTE");
        builder.put("LG-LW690", "Optimus One");
        builder.put("LG-LW770", "LG Optimus Regard");
        builder.put("LG-M150", "Phoenix 3");
        builder.put("LG-M151", "K4");
        builder.put("LG-M153", "Fortune");
        builder.put("LG-M154", "Fortune");
        builder.put("LG-M160", "LG K4");
        builder.put("LG-M200", "LG K8 (2017) / LG K8 (2017) Dual");
        builder.put("LG-M210", "LG K8");
        builder.put("LG-M250", "LG K10 (2017)");
        builder.put("LG-M255", "LG K20");
        builder.put("LG-M257", "LG Harmony");
        builder.put("LG-M257PR", "LG K10 (2017)");
        builder.put("LG-M320", "LG K10 Power / LG X charge / LG X500");
        builder.put("LG-M320G", "LG X power2");
        builder.put("LG-M322", "LG X charge");
        builder.put("LG-M327", "LG X charge");
        builder.put("LG-M400", "LG Stylus3");
        builder.put("LG-M430", "LG Stylo3");
        builder.put("LG-M470", "LG Stylo 3 Plus");
        builder.put("LG-M470F", "LG Stylo 3 Plus");
        builder.put("LG-M700", "LG Q6");
        builder.put("LG-M703", "LG Q6");
        builder.put("LG-M710", "LG X Venture");
        builder.put("LG-M710ds", "LG X Venture");
        builder.put("LG-MS690", "Optimus One");
        builder.put("LG-MS695", "LG OPTIMUS M+");
        builder.put("LG-MS770", "LG Motion 4G");
        builder.put("LG-MS840", "LG Connect 4G");
        builder.put("LG-MS870", "Spirit 4G");
        builder.put("LG-MS910", "LG Esteem");
        builder.put("LG-P350", "LG Pecan");
        builder.put("LG-P350f", "LG Pecan");
        builder.put("LG-P350g", "LG Pecan");
        builder.put("LG-P355", "PecanV");
        builder.put("LG-P451L", "G Pad III 8.0 Homeboy");
        builder.put("LG-P490L", "LG G Pad 8.0 LTE");
        builder.put("LG-P500", "LG Optimus One");
        builder.put("LG-P500h", "LG Optimus One");
        builder.put("LG-P503", "LG Optimus One");
        builder.put("LG-P504", "LG Optimus One");
        builder.put("LG-P505", "LG Optimus One");
        builder.put("LG-P505CH", "LG Optimus One");
        builder.put("LG-P505R", "LG Optimus One");
        builder.put("LG-P506", "LG Optimus One");
        builder.put("LG-P509", "LG Optimus One");
        builder.put("LG-P530L", "LG G Pad IV 8.0 FHD LTE");
        builder.put("LG-P655H", "Optimus F3");
        builder.put("LG-P655K", "Optimus F3");
        builder.put("LG-P659", "Optimus F3");
        builder.put("LG-P659H", "Optimus F3");
        builder.put("LG-P690", "Optimus Net / Optimus Spirit");
        builder.put("LG-P690b", "Optimus Net");
        builder.put("LG-P690f", "Optimus Spirit");
        builder.put("LG-P698", "Optimus Net Dual");
        builder.put("LG-P698f", "Optimus Net Dual");
        builder.put("LG-P700", "LG Optimus L7");
        builder.put("LG-P705", "LG Optimus L7");
        builder.put("LG-P705f", "LG Optimus L7");
        builder.put("LG-P705g", "LG Optimus L7");
        builder.put("LG-P708g", "LG Optimus L7");
        builder.put("LG-P710", "LG Optimus L7 II");
        builder.put("LG-P712", "L7 II / LG Optimus L7 II");
        builder.put("LG-P713", "LG Optimus L7 II");
        builder.put("LG-P713GO", "LG Optimus L7 II");
        builder.put("LG-P713TR", "LG Optimus L7 II");
        builder.put("LG-P714", "L7 II / LG Optimus L7 II");
        builder.put("LG-P715", "LG Optimus L7 / LG Optimus L7II");
        builder.put("LG-P716", "L7 II Dual / LG Optimus L7II / Optimus L7II");
        builder.put("LG-P720", "Optimus 3D MAX");
        builder.put("LG-P720h", "Optimus 3D MAX");
        builder.put("LG-P725", "Optimus 3D MAX");
        builder.put("LG-P755L", "LG G Pad III 10.1 FHD LTE");
        builder.put("LG-P760", "LG Optimus L9 / LG Optimus L9 (NFC)");
        builder.put("LG-P765", "LG Optimus L9");
        builder.put("LG-P768", "LG Optimus L9");
        builder.put("LG-P769", "LG Optimus L9");
        builder.put("LG-P778", "LG Optimus L9");
        builder.put("LG-P815L", "LG G Pad II 8.3");
        builder.put("LG-P870", "Escape / Optimus  LTE");
        builder.put("LG-P870h", "Optimus F5");
        builder.put("LG-P875", "Optimus F5");
        builder.put("LG-P875h", "Optimus F5");
        builder.put("LG-P880", "Optimus 4X HD");
        builder.put("LG-P880g", "Optimus 4X HD");
        builder.put("LG-P895", "Optimus Vu");
        builder.put("LG-P895qb", "Optimus Vu");
        builder.put("LG-P920", "LG Optimus 3D / Optimus 3D");
        builder.put("LG-P920h", "Optimus 3D");
        builder.put("LG-P925", "LG Thrill 4G / Thrill 4G");
        builder.put("LG-P925g", "LG Optimus 3D");
        builder.put("LG-P930", "Optimus LTE");
        builder.put("LG-P935", "Optimus LTE");
        builder.put("LG-P936", "Optimus LTE");
        builder.put("LG-P940", "PRADA 3.0");
        builder.put("LG-P940h", "PRADA 3.0");
        builder.put("LG-P970", "Marquee / Optiimus Black / Optimus Black");
        builder.put("LG-P970g", "Optimus Black");
        builder.put("LG-P970h", "Optimus Black");
        builder.put("LG-P990", "Optimus 2X");
        // This key and the one below differ only in the case of their last letter, and both
        // resolve to the same value. Keys are case-sensitive, so each spelling needs its own line.
        // A caller that upper-cases model strings before lookup would never reach any lower-case
        // key in this table.
        builder.put("LG-P990H", "Optimus 2X");
        builder.put("LG-P990h", "Optimus 2X");
        builder.put("LG-P990hN", "Optimus 2X");
        builder.put("LG-P999", "Optimus 2X");
        builder.put("LG-Q710AL", "LG Stylo 4");
        builder.put("LG-Q710PL", "LG Stylo 4");
        builder.put("LG-SP200", "LG Tribute Dynasty");
        builder.put("LG-SP320", "X charge");
        builder.put("LG-SU370", "Optimus One");
        builder.put("LG-SU540", "PRADA 3.0");
        builder.put("LG-SU640", "Optimus LTE");
        builder.put("LG-SU660", "Optimus 2X");
        builder.put("LG-SU760", "LG Optimus 3D / Optimus 3D");
        builder.put("LG-SU870", "Optimus 3D Cube / Optimus 3D MAX");
        // The two names in this value differ only by a doubled space. Splitting on " / " yields
        // two different strings that look alike when shown. Code that removes duplicate pieces has
        // to collapse whitespace first if it is to treat them as one name.
        builder.put("LG-SU880", "Optimus  EX / Optimus EX");
        builder.put("LG-T280", "LG Optimus L7");
        builder.put("LG-T480K", "Wine Smart 3G");
        builder.put("LG-T480S", "Wine Smart 3G");
        builder.put("LG-T540", "LG Magna");
        builder.put("LG-TP260", "LG K20 Plus");
        builder.put("LG-TP450", "LG Stylo 3 Plus");
        builder.put("LG-UK495", "LG G Pad F 8.0 / LG G Pad F™ 8.0 2nd Gen");
        builder.put("LG-US601", "LG X charge");
        builder.put("LG-US670", "Optimus One");
        builder.put("LG-US700", "LG Q6");
        builder.put("LG-US701", "LG X Venture");
        builder.put("LG-US730", "Splendor");
        builder.put("LG-US780", "LG Optimus F7");
        builder.put("LG-US996", "V20");
        builder.put("LG-US998", "V30");
        builder.put("LG-V400", "G Pad 7.0 / Gpad 7.0");
        builder.put("LG-V400S1", "G Pad 7.0");
        builder.put("LG-V400Y1", "G Pad 7.0");
        builder.put("LG-V400Y7", "G Pad 7.0");
        builder.put("LG-V410", "G Pad 7.0 LTE");
        builder.put("LG-V411", "G Pad 7.0 LTE");
        builder.put("LG-V425", "WM-LG8200");
        builder.put("LG-V426", "B6");
        builder.put("LG-V480", "G Pad 8.0 / G pad 8.0");
        builder.put("LG-V490", "G pad 8.0 LTE");
        builder.put("LG-V495", "LG G Pad F 8.0");
        builder.put("LG-V496", "LG G Pad F 8.0");
        builder.put("LG-V497", "LG G Pad II 8.0LTE");
        builder.put("LG-V498", "G Pad II 8.0");
        builder.put("LG-V498S1", "G Pad II 8.0");
        builder.put("LG-V498S2", "G Pad II 8.0");
        builder.put("LG-V499", "LG G Pad F 8.0");
        builder.put("LG-V500", "LG G Pad 8.3");
        builder.put("LG-V507L", "LG G Pad 8.3 homeBoy");
        builder.put("LG-V510", "LG G Pad 8.3 Google Play Edition");
        builder.put("LG-V520", "LG G Pad™ X 8.0");
        builder.put("LG-V521", "LG G Pad X 8.0");
        builder.put("LG-V522", "LG G Pad III 8.0");
        builder.put("LG-V525", "LG G Pad III 8.0 FHD");
        builder.put("LG-V525S1", "LG G Pad III 8.0 FHD");
        builder.put("LG-V525S3", "LG G Pad III 8.0 FHD");
        builder.put("LG-V530", "LG G Pad X2 8.0 PLUS");
        builder.put("LG-V533", "LG G Pad IV 8.0");
        builder.put("LG-V607L", "Homeboy2");
        builder.put("LG-V700", "G Pad 10.1");
        builder.put("LG-V700WJ", "G Pad 10.1");
        builder.put("LG-V700n", "G Pad 10.1");
        builder.put("LG-V755", "LG G Pad III 10.1 FHD LTE");
        builder.put("LG-V900", "Optimus Pad");
        builder.put("LG-V901", "Optimus Pad");
        builder.put("LG-V905R", "Optimus Pad");
        builder.put("LG-V909", "Optimus Pad");
        builder.put("LG-V930", "LG Gpad X 10.1");
        builder.put("LG-V935", "G Pad Ⅱ 10.1 FHD 4G LTE");
        builder.put("LG-V935T", "G Pad Ⅱ 10.1 FHD 4G LTE");
        builder.put("LG-V940", "LG G Pad II 10.1 FHD");
        builder.put("LG-V940n", "LG G Pad II 10.1 FHD");
        builder.put("LG-VK700", "G Pad 10.1 LTE");
        builder.put("LG-VM696", "LG Optimus ELITE™");
        builder.put("LG-VM701", "Optimus Slider");
        builder.put("LG-VS410PP", "Optimus Zone");
        builder.put("LG-VS450PP", "Optimus Exceed 2");
        builder.put("LG-VS700", "LG Enlighten");
        builder.put("LG-VS700PP", "LG Enlighten");
        builder.put("LG-X130g", "L45");
        builder.put("LG-X132", "L45");
        builder.put("LG-X135", "L60");
        builder.put("LG-X137", "L60");
        builder.put("LG-X140", "L60");
        builder.put("LG-X145", "L60");
        builder.put("LG-X147", "L60");
        builder.put("LG-X150", "LG Bello II");
        builder.put("LG-X155", "LG Bello II / LG Max");
        builder.put("LG-X160", "LG Max");
        builder.put("LG-X165g", "LG Bello II / LG Max");
        builder.put("LG-X170fTV", "LG Prime II");
        builder.put("LG-X170g", "LG Bello II / LG Prime II");
        builder.put("LG-X180g", "LG ZONE");
        builder.put("LG-X190", "LG RAY");
        builder.put("LG-X210", "LG K7");
        builder.put("LG-X220", "LG K5");
        builder.put("LG-X230", "LG K4/K7 (2017)");
        builder.put("LG-X230YK", "LG K4/K7 (2017)");
        builder.put("LG-X240", "LG K8 (2017)");
        // This value and the two below it are written with a Java Unicode escape. The language
        // turns the six-character escape into one char before the literal is formed, so each
        // stored value holds that one character. An entry further up writes a similar character
        // directly. Either way of writing yields ordinary String contents that compare by code
        // value.
        builder.put("LG-X760", "G PAD\u2162 10.1");
        builder.put("LG-X760E", "G PAD\u2162 10.1");
        builder.put("LG-X760W", "G PAD\u2162 10.1");
        builder.put("LGA311D2", "23QA");
        builder.put("LGAS323", "L70");
        builder.put("LGAS375", "LG K8");
        builder.put("LGAS992", "LG G5");
        builder.put("LGAS995", "LG G Flex2");
        builder.put("LGE-NX9", "HONOR Magic4 Pro");
        builder.put("LGK500J", "LG X Screen");
        builder.put("LGL157BL", "K4 (2017)");
        builder.put("LGL158VL", "Rebel 3");
        builder.put("LGL15G", "Y25");
        builder.put("LGL163BL", "LG Fiesta 2 LTE");
        builder.put("LGL164VL", "LG Fiesta 2 LTE");
        builder.put("LGL16C", "Y25");
        builder.put("LGL17AG", "LG Classic");
        builder.put("LGL18VC", "LG Classic");
        builder.put("LGL21", "LG Optimus G");
        builder.put("LGL21G", "LG Destiny");
        builder.put("LGL22C", "LG Power");
        builder.put("LGL23", "LG G Flex");
        builder.put("LGL24", "LG G3");
        builder.put("LGL25L", "Optimus F3");
        builder.put("LGL31L", "F70");
        builder.put("LGL322DL", "LG K30");
        builder.put("LGL33L", "LG SUNSET");
        builder.put("LGL34C", "Optimus Fuel");
        builder.put("LGL355DL", "LG K31");
        builder.put("LGL35G", "LG Optimus L3");
        builder.put("LGL39C", "LG L39C");
        builder.put("LGL41C", "L70 CDMA");
        builder.put("LGL423DL", "LG Solo LTE");
        builder.put("LGL43AL", "LG Rebel");
        builder.put("LGL44VL", "LG Rebel");
        builder.put("LGL455DL", "LG L455DL");
        builder.put("LGL45C", "Optimus Net");
        builder.put("LGL460DL", "LG K33");
        builder.put("LGL48VL", "LG K3");
        builder.put("LGL51AL", "LG Treasure");
        builder.put("LGL52VL", "LG Treasure");
        builder.put("LGL53BL", "LG X Style");
        builder.put("LGL555DL", "K51 / LG Reflect");
        // All of these calls sit in one method body, and the JVM limits one method's code to 65535
        // bytes. Each put adds its own instructions, so the table cannot keep growing inside this
        // single method without end. If that limit is reached, the entries can be spread over
        // several methods that all fill the same builder before it is returned.
        builder.put("LGL55C", "Optimus Q");
        builder.put("LGL560DL", "LG K35");
        builder.put("LGL56VL", "LG X Style");
        builder.put("LGL57BL", "K4 (2017)");
        builder.put("LGL58VL", "Rebel 3");
        builder.put("LGL59BL", "LG GRACE™ LTE");
        builder.put("LGL61AL", "Premier");
        builder.put("LGL62VL", "Premier");
        builder.put("LGL63BL", "LG Fiesta LTE");
        builder.put("LGL64VL", "LG Fiesta LTE");
        builder.put("LGL722DL", "LG Stylo 5");
        builder.put("LGL75C", "LG OPTIMUS ZIP");
        builder.put("LGL81AL", "LG Stylo 2");
        builder.put("LGL82VL", "LG Stylo 2");
        builder.put("LGL83BL", "LG Stylo3");
        builder.put("LGL84VL", "LG Stylo3");
        builder.put("LGL85C", "Optimus Black");
        builder.put("LGL86C", "Optimus Core");
        builder.put("LGL96G", "LG Optimus L7");
        builder.put("LGLK430", "LG G Pad F7.0");
        builder.put("LGLS450", "LG K3");
        builder.put("LGLS620", "L70");
        builder.put("LGLS660", "F60");
        builder.put("LGLS665", "LG Tribute 2™");
        builder.put("LGLS675", "LG Tribute 5");
        builder.put("LGLS676", "LG X Style");
        builder.put("LGLS740", "LG Volt");
        builder.put("LGLS751", "LG Volt II");
        builder.put("LGLS755", "LG X power");
        builder.put("LGLS770", "LG G Stylo");
        builder.put("LGLS775", "LG Stylo 2");
        builder.put("LGLS885", "G3 Vigor");
        builder.put("LGLS990", "LG G3");
        builder.put("LGLS991", "LG G4");
        builder.put("LGLS992", "LG G5");
        builder.put("LGLS996", "LG G Flex2");
        builder.put("LGM-G600K", "LG G6");
        builder.put("LGM-G600L", "LG G6");
        builder.put("LGM-G600S", "LG G6");
        builder.put("LGM-K120K", "LG X300");
        builder.put("LGM-K120L", "LG X300");
        builder.put("LGM-K120S", "LG X300");
        builder.put("LGM-K121K", "LG X400");
        builder.put("LGM-K121L", "LG X400");
        builder.put("LGM-K121S", "LG X400");
        builder.put("LGM-V300K", "V30");
        builder.put("LGM-V300L", "V30");
        builder.put("LGM-V300S", "V30");
        builder.put("LGM-X100L", "LG Smart Folder");
        builder.put("LGM-X100S", "LG Smart Folder");
        builder.put("LGM-X301K", "LG X400");
        builder.put("LGM-X301L", "LG X400");
        builder.put("LGM-X301S", "LG X400");
        builder.put("LGM-X320K", "LG X500");
        builder.put("LGM-X320L", "LG X500");
        builder.put("LGM-X320S", "LG X500");
        builder.put("LGM-X401L", "LG X400");
        builder.put("LGM-X401S", "LG X400");
        builder.put("LGM-X600K", "LG Q6");
        builder.put("LGM-X600L", "LG Q6");
        builder.put("LGM-X600S", "LG Q6");
        builder.put("LGM-X800K", "Q8");
        builder.put("LGM-X800L", "Q8");
        // This key shares its digits and its value with a hyphenated key much earlier in the
        // table. The two spellings sort far apart because the comparison works on characters, and
        // the hyphen changes the third character. Finding every key for one name therefore means
        // scanning the whole table, not one neighbourhood of it.
        builder.put("LGMP260", "LG K20 Plus");
        builder.put("LGMP450", "LG Stylo 3 Plus");
        builder.put("LGMS210", "LG Aristo");
        builder.put("LGMS323", "L70");
        builder.put("LGMS330", "LG K7");
        builder.put("LGMS345", "LG Leon 4G LTE");
        builder.put("LGMS395", "F60");
        builder.put("LGMS428", "LG K10");
        builder.put("LGMS500", "Optimus F6");
        builder.put("LGMS550", "LG Stylo 2 Plus");
        builder.put("LGMS631", "LG G Stylo");
        builder.put("LGMS659", "Optimus F3");
        builder.put("LGMS769", "LG Optimus L9");
        builder.put("LGN-LX1", "HONOR X7d");
        builder.put("LGN-LX2", "HONOR X7d");
        builder.put("LGN-LX3", "HONOR X7d");
        builder.put("LGN-NX1", "HONOR 400 Smart");
        builder.put("LGN-NX3", "HONOR 400 Smart");
        builder.put("LGS01", "Wine Smart");
        builder.put("LGS02", "LG X screen");
        builder.put("LGT-08QA-2301", "Leica CSX8");
        builder.put("LGT01", "LG G Pad 8.0 L Edition");
        builder.put("LGT02", "B6");
        builder.put("LGT31", "Qua tab PX");
        builder.put("LGT32", "Qua tab PZ");
        builder.put("LGUK410", "G Pad 7.0 LTE");
        builder.put("LGUK750", "LG G Pad X® II 10.1");
        builder.put("LGUK932", "G Pad Ⅱ 10.1");
        builder.put("LGUS110", "K3 2017");
        builder.put("LGUS215", "LG K8 (2017)");
        builder.put("LGUS375", "LG K8");
        builder.put("LGUS550", "LG Logos");
        builder.put("LGUS610", "LG X power");
        builder.put("LGUS990", "LG G3");
        builder.put("LGUS991", "LG G4");
        builder.put("LGUS992", "LG G5");
        builder.put("LGUS995", "LG G Flex2");
        builder.put("LGUS997", "LG G6");
        builder.put("LGV31", "LG G3");
        builder.put("LGV32", "LG G4");
        builder.put("LGV33", "Qua phone PX");
        builder.put("LGV34", "V20");
        builder.put("LGV35", "V30+");
        builder.put("LGV36", "LG it");
        builder.put("LH9910", "Z52 Pro");
        builder.put("LH9921", "v6");
        builder.put("LIFETAB E1090X", "E1090X");
        builder.put("LIFETAB P1071X", "P1071X");
        builder.put("LIFETAB P1091X", "P1091X");
        builder.put("LIFETAB_E10310", "LIFETAB E10310");
        builder.put("LIFETAB_E10316", "LIFETAB E10316");
        builder.put("LIFETAB_E10320", "LIFETAB E10320");
        builder.put("LIFETAB_E723X", "LIFETAB E723X");
        builder.put("LIFETAB_E7310", "LIFETAB E7310");
        builder.put("LIFETAB_E7312", "LIFETAB E7310");
        builder.put("LIFETAB_E7313", "LIFETAB E7313");
        builder.put("LIFETAB_E7316", "LIFETAB E7316");
        builder.put("LIFETAB_E731X", "E731x");
        builder.put("LIFETAB_E732X", "LIFETAB E732X");
        builder.put("LIFETAB_E733X", "LIFETAB E732X");
        builder.put("LIFETAB_P1034X", "LIFETAB P1034X");
        builder.put("LIFETAB_P1075X", "LIFETAB P1075X");
        builder.put("LIFETAB_P733X", "LIFETAB P733x");
        builder.put("LIFETAB_P831X", "LIFETAB P831X");
        // This key is the one above with a dot and a digit added. It sorts right after it because
        // a string that is a prefix of another sorts first. A lookup of the shorter key never
        // returns this line, so both spellings need their own entries even though their values are
        // the same.
        builder.put("LIFETAB_P831X.2", "LIFETAB P831X");
        builder.put("LIFETAB_P891X", "LIFETAB P891X");
        builder.put("LIFETAB_P9514", "Lifetab P9514");
        builder.put("LIFETAB_P970X", "LIFETAB P970X");
        builder.put("LIFETAB_S1033X", "LIFETAB S1033X");
        builder.put("LIFETAB_S1034X", "LIFETAB S1034X");
        builder.put("LIFETAB_S7316", "LIFETAB E7316");
        builder.put("LIFETAB_S732X", "S7322");
        builder.put("LIFETAB_S733X", "LIFETAB E732X");
        builder.put("LIFETAB_S785X", "LIFETAB S785X");
        builder.put("LIFETAB_S786X", "LIFETAB S786x");
        builder.put("LIFETAB_S831X", "LIFETAB S831X");
        builder.put("LIFETAB_S9714", "Germany");
        builder.put("LIGHTYEAR 2", "LIGHTYEAR-2");
        builder.put("LIGHTYEAR PRO 2", "LIGHTYEAR-PRO-2");
        // This key holds three slashes, and it is matched only as the whole string, slashes
        // included. Splitting an incoming model string on '/' before lookup would make this entry
        // unreachable. Its value spaces the slashes unevenly: splitting it on " / " gives 3
        // pieces, and the last piece still holds two codes joined by " /".
        builder.put("LINSAY F-7HD2CORE/F-7HD4CORE/F-10HD2CORE/F-10XHD4CORE", "F-7HD2CORE / F-7HD4CORE / F-10HD2CORE /F-10XHD4CORE");
        builder.put("LINSAY F10XIPS", "F10XIPS");
        builder.put("LINSAY F7HD4CORE", "LINSAY_F7HD4CORE");
        builder.put("LINTAB_TB701", "LIN");
        builder.put("LINX A452 3G LT4030PG", "LINX A452 3G");
        builder.put("LINX A453 3G LT4038PG", "DIGMA LINX A453 3G LT4038PG");
        builder.put("LINX ALFA 3G LT4047MG", "Digma LINX Alfa 3G LT4047MG");
        builder.put("LINX ATOM 3G LT4049PG", "DIGMA LINX ATOM 3G LT4049PG");
        builder.put("LINX B510 3G LT5037MG", "DIGMA LINX B510 3G LT5037MG");
        builder.put("LINX JOY 3G LT5048MG", "DIGMA LINX Joy 3G LT5048MG");
        builder.put("LINX RAGE 4G LS5040PL", "DIGMA LINX RAGE 4G LS5040PL");
        builder.put("LINX TRIX 4G LS5041PL", "DIGMA LINX TRIX 4G LS5041PL");
        builder.put("LIO+", "Quantum Lio +");
        builder.put("LISTO Android TV", "France, Belgium, Germany, The Netherlands, Italy, Spain, Portugal / Rumania");
        builder.put("LIV 3 LTE", "LIV3_LTE");
        builder.put("LIVE 11", "LIVE_11_EEA / LIVE_11_NN_EEA");
        builder.put("LIVE 12", "LIVE_12_EEA");
        builder.put("LIVE 7", "LIVE 7 / LIVE_7");
        builder.put("LIVE4_KM0438", "LIVE 4 KM0438");
        builder.put("LIVE4_KM0439", "LIVE 4 KM0439");
        builder.put("LIXIR1041", "L-IXIR TAB 1041");
        builder.put("LKT_HUB", "HUB 2");
        builder.put("LLD-AL00", "荣耀9青春版");
        builder.put("LLD-AL10", "荣耀9青春版");
        // A value can mix scripts. This one joins a Latin-script name and a non-Latin name with "
        // / ", while its neighbours hold only non-Latin text. Code that takes the first piece
        // after splitting gets a Latin name for this key but non-Latin names for the keys around
        // it.
        builder.put("LLD-AL20", "Honor 9N / 荣耀9i");
        builder.put("LLD-AL30", "荣耀9i");
        builder.put("LLD-L21", "Honor 9 Lite");
        builder.put("LLD-L31", "Honor 9 Lite");
        builder.put("LLD-TL10", "荣耀9青春版");
        builder.put("LLO41F", "Havells India Ltd");
        builder.put("LLY-LX1", "HONOR X8b");
        builder.put("LLY-LX2", "HONOR X8b");
        builder.put("LLY-LX3", "HONOR X8b");
        builder.put("LLY-NX1", "Honor 200 Lite");
        builder.put("LLY-NX3", "Honor 200 Lite");
        builder.put("LM-F100", "LG WING");
        builder.put("LM-F100N", "LG WING");
        builder.put("LM-G710", "LG G7 ThinQ");
        builder.put("LM-G710N", "LG G7 ThinQ");
        builder.put("LM-G710VM", "LG G7 ThinQ");
        builder.put("LM-G810", "G8S ThinQ / G8s");
        builder.put("LM-G820", "LG G8 ThinQ™");
        builder.put("LM-G820N", "LG G8 ThinQ™");
        builder.put("LM-G850", "G8X ThinQ");
        builder.put("LM-G900", "VELVET / Velvet");
        builder.put("LM-G900MM", "VELVET");
        builder.put("LM-G900N", "VELVET");
        builder.put("LM-G900TM", "VELVET");
        builder.put("LM-G910", "VELVET");
        builder.put("LM-G910N", "VELVET");
        builder.put("LM-K200", "K22 / K32");
        builder.put("LM-K300", "LG K31");
        builder.put("LM-K310IM", "W11");
        builder.put("LM-K315IM", "W31");
        builder.put("LM-K330", "LG K33");
        builder.put("LM-K400", "LG Harmony 4 / LG L455DL");
        builder.put("LM-K410", "LG K41S / LG-K41S");
        builder.put("LM-K420", "K42 / LG K35 / LM-K420");
        builder.put("LM-K500", "K51 / LG Reflect");
        builder.put("LM-K510", "K51S");
        builder.put("LM-K520", "K52");
        builder.put("LM-K525", "K62");
        builder.put("LM-K526", "K62+");
        builder.put("LM-K610IM", "W41");
        builder.put("LM-K735", "LG Stylo 7");
        builder.put("LM-K920", "K92");
        builder.put("LM-Q310N", "Q31");
        builder.put("LM-Q510N", "Q51");
        builder.put("LM-Q520N", "Q52");
        // Three spellings of one code appear here: one with the suffix in parentheses and two with
        // a dot. The key in parentheses carries a different value from the dotted keys.
        // Punctuation is never rewritten, so each form resolves only to its own line, and a caller
        // cannot swap one form for another and expect the same value.
        builder.put("LM-Q610(FGN)", "LG Q7+");
        builder.put("LM-Q610.FG", "LG Q7");
        builder.put("LM-Q610.FGN", "LG Q7");
        builder.put("LM-Q617.FGN", "LG Q7 / LG Q7+");
        builder.put("LM-Q620", "LG Q70");
        builder.put("LM-Q626N", "Q62");
        builder.put("LM-Q630", "K61 / Q61");
        builder.put("LM-Q630N", "Q61");
        builder.put("LM-Q710(FGN)", "LG Stylo 4");
        builder.put("LM-Q710.FG", "LG Stylo 4 / QStylus");
        builder.put("LM-Q710.FGN", "LG Stylo 4 / QStylus / QStylus Plus");
        builder.put("LM-Q710XM", "QStylus");
        builder.put("LM-Q720", "LG Stylo 5 / LG Stylo 5+");
        builder.put("LM-Q725K", "LG Q7+");
        builder.put("LM-Q725L", "LG Q7+");
        builder.put("LM-Q725S", "LG Q7+");
        builder.put("LM-Q727K", "LG Q7+");
        builder.put("LM-Q727L", "LG Q7+");
        builder.put("LM-Q727S", "LG Q7+");
        builder.put("LM-Q730", "K71 / Stylo 6");
        builder.put("LM-Q730N", "LG Q70");
        builder.put("LM-Q815K", "Q8");
        builder.put("LM-Q815L", "Q8");
        builder.put("LM-Q815S", "Q8");
        builder.put("LM-Q850", "G7 fit / LG G7 fit");
        builder.put("LM-Q850K", "G6Fit");
        builder.put("LM-Q850L", "G6Fit");
        builder.put("LM-Q850S", "G6Fit");
        builder.put("LM-Q910", "LG G7 One");
        builder.put("LM-Q920N", "Q92");
        builder.put("LM-Q925K", "LG Q9");
        builder.put("LM-Q925L", "LG Q9");
        builder.put("LM-Q925S", "LG Q9");
        builder.put("LM-Q927L", "LG Q9 One");
        builder.put("LM-R910N", "I project");
        builder.put("LM-T600", "G Pad 5 10.1 FHD");
        builder.put("LM-T600L", "G Pad 5 10.1 FHD");
        builder.put("LM-T605", "G Pad 5 10.1 FHD");
        builder.put("LM-V350", "LG V35 ThinQ");
        builder.put("LM-V350N", "LG V35 ThinQ");
        builder.put("LM-V405", "V40 ThinQ");
        builder.put("LM-V409N", "V40 ThinQ");
        builder.put("LM-V450", "V50 ThinQ");
        builder.put("LM-V500", "LG V50 ThinQ / V50 ThinQ");
        builder.put("LM-V500N", "LG V50 ThinQ");
        builder.put("LM-V500XM", "V50");
        builder.put("LM-V510N", "V50S ThinQ");
        builder.put("LM-V520N", "Signature");
        builder.put("LM-V600", "LG V60 ThinQ / V60 ThinQ");
        builder.put("LM-V600N", "LG V60 ThinQ");
        builder.put("LM-V700N", "VELVET 2 PRO");
        // '(' is 0x28 and '0' is 0x30, so "LM-X21(G)" sorts before "LM-X210", though it is shorter
        // only by a digit. Keys with parentheses or other punctuation fall into the character
        // order by their code values. A new key of this shape has to be placed by comparing
        // characters, not by reading the model number.
        builder.put("LM-X21(G)", "LG K8(2018)");
        builder.put("LM-X210", "LG K8(2018) / LG K9");
        builder.put("LM-X210(G)", "LG K8(2018)");
        builder.put("LM-X210APM", "LG Phoenix 4");
        builder.put("LM-X210CM", "Fortune 2");
        builder.put("LM-X210CMR", "Fortune 2");
        builder.put("LM-X210K", "LG X2");
        builder.put("LM-X210L", "LG X2");
        builder.put("LM-X210LMW", "W10 Alpha");
        builder.put("LM-X210S", "LG X2");
        builder.put("LM-X210VPP", "ZONE4");
        builder.put("LM-X212(G)", "LG K8(2018)");
        builder.put("LM-X220", "LG Aristo 3 / LG Aristo 3+ / LG K8s");
        builder.put("LM-X220N", "X2 2019");
        builder.put("LM-X220PM", "LG Tribute Empire");
        builder.put("LM-X220QMA", "LG K8s");
        builder.put("LM-X320", "Aristo 4+ / K30 / LG K30 / LG Tribute Royal / MY LG Mobile");
        // The parenthesised forms of this code come before its dotted forms, because '(' (0x28) is
        // below '.' (0x2E). Between them, the four-letter and five-letter variants follow the
        // prefix rule, so ".FG" comes before ".FGN". Each spelling again carries its own value, so
        // editing one does not change the others.
        builder.put("LM-X410(FG)", "LG Premier Pro");
        builder.put("LM-X410(FN)", "LG K11");
        builder.put("LM-X410.F", "LG K11 / LG K11+ / LG Premier Pro");
        builder.put("LM-X410.FG", "LG Premier Pro");
        builder.put("LM-X410.FGN", "LG Premier Pro");
        builder.put("LM-X410.FN", "LG K11 / LG K11+");
        builder.put("LM-X410K", "X4");
        builder.put("LM-X410L", "X4+");
        builder.put("LM-X410PM", "LG K30");
        builder.put("LM-X410S", "X4+");
        builder.put("LM-X410UM", "LG K30");
        builder.put("LM-X415K", "X4");
        builder.put("LM-X415L", "X4+");
        builder.put("LM-X415S", "X4+");
        builder.put("LM-X420", "LG K40 / LG Solo LTE / LG Xpression Plus 2 / LM-X420");
        builder.put("LM-X420N", "X4(2019)");
        builder.put("LM-X430", "LG K40S");
        builder.put("LM-X440IM", "W30");
        builder.put("LM-X440ZM", "W30");
        builder.put("LM-X440ZMW", "W30");
        builder.put("LM-X510(FG)", "LG X charge");
        // Here the parenthesised and dotted forms of one code share a value, unlike the similar
        // group further up. Whether two spellings agree is decided entry by entry, since nothing
        // links them. When one spelling's value is changed, the other spellings have to be found
        // and checked by hand.
        builder.put("LM-X510.FG", "LG X charge");
        builder.put("LM-X510K", "LG X500");
        builder.put("LM-X510L", "LG X5");
        builder.put("LM-X510S", "LG X500");
        builder.put("LM-X510WM", "LG X power2");
        builder.put("LM-X520", "LG K50 / LM-X520");
        builder.put("LM-X525", "LG Q60 / LM-X525 / X6(2019)");
        builder.put("LM-X540", "K50S");
        builder.put("LM-X600IM", "W30 Pro");
        builder.put("LM-X625N", "X6(2019)");
        builder.put("LML211BL", "LG K8(2018)");
        builder.put("LML212VL", "LG K8(2018)");
        builder.put("LML413DL", "LG Premier Pro");
        builder.put("LML414DL", "LG Premier Pro");
        builder.put("LML713DL", "LG Stylo 4");
        builder.put("LMX130IM", "W10");
        builder.put("LN9821", "LN9820");
        builder.put("LN9910", "Iris61");
        builder.put("LN9910_2GB", "Z41 2GB");
        builder.put("LND-AL30", "Honor 7C");
        builder.put("LND-AL40", "Honor 7C");
        builder.put("LND-L29", "Honor 7C");
        builder.put("LND-TL30", "Honor 7C");
        builder.put("LND-TL40", "Honor 7C");
        // Each key in this run is another key from further down the table with four extra
        // characters in front, and the values usually match. Both forms are kept because nothing
        // strips a prefix before lookup. Removing this run would leave every prefixed spelling
        // unresolved, even though the bare key still exists.
        builder.put("LNV-Lenovo A305e", "A305E");
        builder.put("LNV-Lenovo A370e", "A370e");
        builder.put("LNV-Lenovo A375e", "A375e");
        builder.put("LNV-Lenovo A380e", "A380e");
        builder.put("LNV-Lenovo A385e", "A385e");
        builder.put("LNV-Lenovo A395e", "A395e");
        builder.put("LNV-Lenovo A505e", "A505e");
        builder.put("LNV-Lenovo A560", "A560");
        builder.put("LNV-Lenovo A630e", "A630");
        builder.put("LNV-Lenovo A690e", "A690e");
        builder.put("LNV-Lenovo A780e", "A780e");
        builder.put("LNV-Lenovo A785e", "A785e");
        builder.put("LNV-Lenovo K910e", "K910e");
        builder.put("LNV-Lenovo S870e", "S870e");
        builder.put("LOGIC G2L", "LOGIC_G2L");
        builder.put("LOGIC L40", "l409");
        builder.put("LOGIC L4T", "LOGIC_L4T_1");
        builder.put("LOGIC L50", "L50");
        builder.put("LOGIC L55S", "LOGIC_L55S");
        builder.put("LOGIC L55V PLUS", "LOGIC  L55V  PLUS");
        builder.put("LOGIC L60", "LOGIC_L60");
        builder.put("LOGIC L63", "L63A / LOGIC L63");
        builder.put("LOGIC L65", "LOGIC_L65");
        builder.put("LOGIC L65T", "L65T");
        builder.put("LOGIC L66 PRO", "L66 PRO");
        builder.put("LOGIC L66M", "LOGIC L66M / LOGIC_L66M");
        builder.put("LOGIC L68", "L68");
        builder.put("LOGIC T10M", "LOGIC_T10M");
        builder.put("LOGIC T10W", "T10W");
        builder.put("LOGIC X50", "X50 / LOGIC X50");
        builder.put("LOGIC X57A", "X57A");
        builder.put("LOGIC X5A", "X5A");
        builder.put("LOGICOM La Tab Link 101", "La_Tab_Link_101");
        builder.put("LOGICOM_LA_TAB_LINK_71", "LA_TAB_LINK71");
        builder.put("LOGICOM_PLAYTAB_10", "Playtab 10");
        builder.put("LOGIC_L55S", "L55S");
        builder.put("LOGIK 2K Android TV", "LOGIK");
        builder.put("LOGIK 4K Android TV", "LOGIK");
        builder.put("LOGIKIDS5ED", "LOGIKIDS5");
        builder.put("LOGIKIDS_5", "LOGIKIDS_5 / LOGIKIDS_5_Rev2");
        builder.put("LON-AL00", "Mate 9 Pro");
        builder.put("LON-L29", "Mate 9 Pro");
        builder.put("LP N60", "LP_N60");
        builder.put("LP-01", "Leitz Phone1");
        builder.put("LP-02", "Leitz Phone 2");
        builder.put("LP-03", "Leitz Phone 3");
        builder.put("LPD-10W", "LUME");
        builder.put("LPD-11W", "LUME");
        builder.put("LPD-20W", "Lume Pad / nubia Pad 3D");
        builder.put("LP_B-50", "B-50");
        builder.put("LP_T100", "T100");
        builder.put("LS-5008", "LS-5008 / Blade S6");
        builder.put("LS-5010", "Smartphone JS LS-5010");
        builder.put("LS-5504", "LS-5504 / ZTE N939Sc");
        builder.put("LS-5505", "WATER F1");
        builder.put("LS032I", "N2 Lite");
        builder.put("LS032M", "N2 Lite");
        builder.put("LS1542QW", "JioPhone Next");
        builder.put("LS1542QWN", "JioPhone Next");
        builder.put("LS50", "Telcel_LS50");
        builder.put("LS5018", "Senwa_LS5018");
        builder.put("LS5018F", "Senwa_LS5018F");
        builder.put("LS55", "Telcel_LS55");
        builder.put("LS670", "Optimus One");
        builder.put("LT C2200", "LT_C2200");
        builder.put("LT C26", "LT_mobile_C26");
        builder.put("LT C60", "LT_mobile_C60");
        builder.put("LT E16", "LT_mobile_E16");
        builder.put("LT E18", "LT_mobile_E18");
        builder.put("LT K80", "LT_mobile_K80");
        builder.put("LT M7", "LT_M7");
        builder.put("LT S33", "LT_mobile_S33");
        builder.put("LT S34", "LT_mobile_S34");
        builder.put("LT S40", "LT_mobile_S40");
        builder.put("LT-NA7", "LifeTouch Note");
        builder.put("LT-NA7F", "LifeTouch Note");
        builder.put("LT-NOTE 10S", "LT-NOTE-10S");
        builder.put("LT-TLA", "LifeTouch L");
        builder.put("LT-W1", "E100TAE");
        builder.put("LT15a", "Xperia arc");
        builder.put("LT15i", "Xperia Arc / Xperia arc");
        builder.put("LT18a", "Xperia arc S");
        builder.put("LT18i", "Xperia arc S");
        builder.put("LT22i", "Xperia P");
        builder.put("LT25c", "Xperia V");
        builder.put("LT25i", "Xperia V");
        builder.put("LT26i", "Xperia S");
        builder.put("LT26ii", "Xperia SL");
        builder.put("LT26w", "Xperia acro S");
        builder.put("LT28at", "Xperia ion");
        builder.put("LT28h", "Xperia ion");
        builder.put("LT28i", "Xperia ion");
        builder.put("LT29i", "Xperia TX");
        builder.put("LT30a", "Xperia T");
        builder.put("LT30at", "Xperia T");
        builder.put("LT30p", "Xperia T");
        builder.put("LT5216", "F2_LT5216");
        // A value can list the key itself among its names, as this one begins with its own key and
        // then adds one more code after " / ". Returning the value does not confirm that the key
        // was found under another name. A caller that shows only the first piece would display the
        // key text back unchanged.
        builder.put("LT60", "LT60 / LT60H");
        builder.put("LT668", "EG68AE");
        builder.put("LT800", "LT800 / LT800H");
        builder.put("LT900", "XOLO LT900 / LT900");
        builder.put("LT971", "lt971");
        builder.put("LTB-HS", "LifeTouch B");
        builder.put("LTN10RT", "T101");
        builder.put("LTN8RT", "T81");
        builder.put("LTT8A4G", "LTT8A4G_EEA");
        builder.put("LUMIO VISION", "LUMIO");
        builder.put("LUNA G6", "LUNA_G6");
        builder.put("LUNA G6E", "LUNA_G6E");
        builder.put("LUNA_II", "myPhone Luna II");
        builder.put("LUVO 001L", "001L");
        builder.put("LUX_Mini", "Clevertouch LUX Mini");
        builder.put("LUX_Mini_Module", "Clevertouch LUX Mini");
        builder.put("LX50", "LINNEX");
        builder.put("LXX511", "LAVA LXX511");
        builder.put("LXX513", "LAVA LXX513");
        builder.put("LXX515", "LAVA LXX515");
        builder.put("LXX517", "Lava LXX517");
        builder.put("LXX518", "Agni 3");
        builder.put("LXX522", "LAVA LXX522");
        builder.put("LXX523", "LAVA LXX523");
        builder.put("LYA-AL00", "Mate 20 Pro");
        builder.put("LYA-AL00P", "Mate 20 RS");
        builder.put("LYA-AL10", "Mate 20 Pro");
        builder.put("LYA-L09", "Mate 20 Pro");
        builder.put("LYA-L0C", "HUAWEI Mate 20 Pro");
        builder.put("LYA-L29", "HUAWEI Mate 20 Pro / Mate 20 Pro");
        builder.put("LYA-TL00", "Mate 20 Pro");
        builder.put("LYF_LS-4006", "LS-4006");
        builder.put("LYO-L21", "Honor 5A");
        builder.put("LZG410", "LAVA LZG410 / Yuva Sar 2");
        builder.put("LZX415", "YUVA 3");
        builder.put("LZX417", "Yuva 4");
        // All keys whose second character is lower-case start here, after the last key with an
        // upper-case second character such as "LZX417". 'Z' is 0x5A and 'a' is 0x61, so this
        // ordering follows directly from the character codes. A new key whose second letter is
        // lower-case belongs in this last stretch of the table.
        builder.put("La Tab 107", "La Tab 107 HD");
        builder.put("La Tab 109 HD", "La Tab 109 HD / LaTab109HD");
        builder.put("La Tab 292", "La_Tab_292");
        builder.put("La Tab Stand", "La_Tab_Stand");
        builder.put("LaVieTab PC-TE508S1", "LaVieTab PC-TE508S1W/LaVieTab PC-TE508S1L");
        builder.put("LaVieTab PC-TE510N1B", "PC-TE510N1B");
        builder.put("LaVieTab PC-TE510S1", "LaVieTab PC-TE510S1L");
        builder.put("LaVieTab PC-TS507N1S", "PC- TS507N1S");
        builder.put("La_Tab_105_P_Rev2", "La_Tab_105_P_Rev2_EEA");
        builder.put("La_Tab_113", "La Tab 113");
        builder.put("La_Tab_114", "La_Tab_114 / La_Tab_114_Rev2");
        builder.put("La_Tab_123HD", "La Tab 123HD");
        builder.put("La_Tab_124_HD", "La tab 124");
        builder.put("La_Tab_124_HD_Plus", "La_Tab_124_HD_Plus_EEA");
        builder.put("La_Tab_73", "La Tab 73");
        builder.put("La_Tab_74", "La_Tab_74 / La_Tab_74_Rev2 / La_Tab_74_Rev2_AF");
        builder.put("La_Tab_90", "La Tab 90");
        builder.put("Lamborghini tablet", "SDIS1");
        builder.put("Lamia L01", "Lamia_L01");
        builder.put("Land Rover Explore", "Explore");
        builder.put("Lanix Ilium L420", "Ilium L420");
        builder.put("Lava A51", "A51");
        builder.put("Lava A89", "A89");
        builder.put("Lava Be_U", "BE_U");
        builder.put("Lava Z61P", "Z61P");
        builder.put("Lava Z66", "LAVA Z66");
        builder.put("Lava Z93P", "Z93P");
        builder.put("LavaX10", "X10");
        builder.put("LbQ-F8v2", "LbQ_F8v2");
        builder.put("Le Link", "Le Link / Le_Link");
        builder.put("Le Pan TC1010", "TC1010");
        builder.put("Le Pan TC1020", "TC1020");
        builder.put("Le Pan TC802A", "TC802A");
        builder.put("Le Up", "Le UP");
        builder.put("Le X509", "Le X507 / Le X509");
        builder.put("Le X520", "Le 2 / Le s2");
        builder.put("Le X522", "Le S3");
        builder.put("Le X526", "Le 2");
        builder.put("Le X527", "Le 2");
        builder.put("Le X820", "Le Max2");
        builder.put("Le X821", "Le Max2");
        builder.put("Le X829", "Le Max2");
        builder.put("LeFit", "Le Fit");
        builder.put("LeMoov", "le Moov");
        builder.put("LeNumero2", "Ordissimo LeNumero2");
        builder.put("LeNumero2Mini", "LeNumero2Mini EEA");
        builder.put("Le_Connect", "Le Connect");
        builder.put("Le_Hello", "Le HELLO");
        builder.put("Le_Hola", "Le Hola");
        builder.put("Le_Prime", "Le Prime");
        builder.put("Le_Spark", "Le Spark / Le_Spark");
        builder.put("LeaPad_X", "LeaPad X");
        builder.put("Legend", "MINT_LEGEND / Legend");
        builder.put("Legend Max_2", "Legend_Max_2");
        builder.put("Lenovo 2 A7-30HC", "TAB 2 A7-30HC");
        builder.put("Lenovo 2 A7-30TC", "TAB 2 A7-30TC");
        builder.put("Lenovo 2 A8-50F", "TAB 2 A8-50F");
        builder.put("Lenovo 2 A8-50LC", "A8-50");
        builder.put("Lenovo A1000", "A1000");
        builder.put("Lenovo A1000m", "A1000m");
        builder.put("Lenovo A1010a20", "A1010");
        builder.put("Lenovo A1900", "A1900");
        builder.put("Lenovo A2010-a", "A2010-a");
        builder.put("Lenovo A2010l36", "A2010l36");
        builder.put("Lenovo A2016a40", "A2016a40");
        builder.put("Lenovo A2016b30", "A2016b30");
        builder.put("Lenovo A2016b31", "A2016b31");
        builder.put("Lenovo A2020a40", "A2020a40");
        builder.put("Lenovo A208t", "A208t");
        builder.put("Lenovo A218t", "A218t");
        builder.put("Lenovo A228t", "A228t");
        builder.put("Lenovo A238t", "A238t");
        builder.put("Lenovo A2580", "A2580");
        builder.put("Lenovo A269", "A269");
        builder.put("Lenovo A269i", "A269i");
        builder.put("Lenovo A278t", "A278t");
        builder.put("Lenovo A2800-d", "A2800");
        builder.put("Lenovo A2860", "A2860");
        builder.put("Lenovo A3000-H", "A3000");
        builder.put("Lenovo A300t", "A300t");
        builder.put("Lenovo A305e", "A305E");
        builder.put("Lenovo A308t", "A308t");
        builder.put("Lenovo A316", "A316");
        builder.put("Lenovo A316i", "A316i");
        builder.put("Lenovo A318t", "A318t");
        builder.put("Lenovo A319", "A319");
        builder.put("Lenovo A320t", "A320t");
        builder.put("Lenovo A328", "A328");
        builder.put("Lenovo A328t", "A328t");
        builder.put("Lenovo A3300-HV", "A3300-HV");
        builder.put("Lenovo A3300-T", "A3300");
        builder.put("Lenovo A330e", "A330e");
        builder.put("Lenovo A338t", "A338t");
        builder.put("Lenovo A3500", "A3500");
        builder.put("Lenovo A3500-F", "A3500-F");
        builder.put("Lenovo A3500-FL", "A3500-FL");
        builder.put("Lenovo A3500-H", "A3500-H");
        builder.put("Lenovo A3500-HV", "A3500");
        builder.put("Lenovo A355e", "A355e");
        builder.put("Lenovo A3580", "A3860");
        builder.put("Lenovo A358t", "A358t");
        builder.put("Lenovo A3600-d", "A3600-D");
        builder.put("Lenovo A3600u", "A3600u");
        builder.put("Lenovo A360e", "A360e");
        builder.put("Lenovo A360t", "A360t");
        builder.put("Lenovo A368t", "A368t");
        builder.put("Lenovo A369", "A369");
        builder.put("Lenovo A369i", "A369i");
        builder.put("Lenovo A376", "A376");
        builder.put("Lenovo A378t", "A378t");
        builder.put("Lenovo A3800-d", "A3800-D");
        builder.put("Lenovo A380t", "A380t");
        builder.put("Lenovo A3860", "A3860");
        builder.put("Lenovo A388t", "A388t");
        builder.put("Lenovo A390", "A390");
        builder.put("Lenovo A3900", "A3900");
        builder.put("Lenovo A390_ROW", "A390");
        builder.put("Lenovo A390t", "A390t");
        builder.put("Lenovo A3910t30", "A31910t30");
        builder.put("Lenovo A396", "A396");
        builder.put("Lenovo A396_TY", "A396");
        builder.put("Lenovo A398t", "A398t");
        // This key is the one above with '+' added. The shorter string sorts first because it is a
        // prefix. The '+' is an ordinary character, so a lookup that drops it reaches the line
        // above with its own value, and a lookup that keeps it reaches only this line.
        builder.put("Lenovo A398t+", "A398t+");
        builder.put("Lenovo A399", "A399");
        builder.put("Lenovo A5000", "A5000");
        builder.put("Lenovo A5100", "A816");
        builder.put("Lenovo A516", "A516");
        builder.put("Lenovo A526", "A526");
        builder.put("Lenovo A529", "A529");
        builder.put("Lenovo A536", "A536");
        builder.put("Lenovo A5500", "A5500");
        builder.put("Lenovo A5500-F", "A5500-F");
        builder.put("Lenovo A5500-H", "A5500-H");
        builder.put("Lenovo A5500-HV", "A5500-HV");
        builder.put("Lenovo A560", "A560");
        builder.put("Lenovo A5800-D", "A5800-D");
        builder.put("Lenovo A6000", "A6000");
        builder.put("Lenovo A6000-l", "A6000-l");
        builder.put("Lenovo A6010", "A6010");
        builder.put("Lenovo A6020a40", "K5");
        builder.put("Lenovo A6020a41", "K5");
        // A value can begin with another value: this one starts with the value of the keys around
        // it and adds a word. Comparisons on returned names should use equals, because startsWith
        // on the shorter name also accepts this longer one and would group these models together.
        builder.put("Lenovo A6020a46", "K5 Plus");
        builder.put("Lenovo A6020l36", "K5");
        builder.put("Lenovo A6020l37", "K5");
        builder.put("Lenovo A606", "A606");
        builder.put("Lenovo A616", "A616");
        builder.put("Lenovo A628t", "A628t");
        builder.put("Lenovo A656", "A656");
        builder.put("Lenovo A658t", "A658T");
        builder.put("Lenovo A6600a40", "A6600 Plus");
        builder.put("Lenovo A6600d40", "A6600");
        builder.put("Lenovo A670t", "A670t");
        builder.put("Lenovo A678t", "A678t");
        builder.put("Lenovo A680", "A680");
        builder.put("Lenovo A6800", "A6800");
        builder.put("Lenovo A680_ROW", "A680");
        builder.put("Lenovo A688t", "A688t");
        builder.put("Lenovo A7-60HC", "A7-60HC");
        builder.put("Lenovo A7000-a", "A7000 / A7000 Plus");
        builder.put("Lenovo A7010a48", "VIBE X3 Lite");
        builder.put("Lenovo A7020a40", "K5 Note");
        builder.put("Lenovo A7020a48", "K5 Note");
        builder.put("Lenovo A706", "A706");
        builder.put("Lenovo A706_ROW", "A706_ROW");
        builder.put("Lenovo A708t", "Lenovo");
        builder.put("Lenovo A720e", "A720e");
        builder.put("Lenovo A750e", "A750e");
        builder.put("Lenovo A760", "A760");
        builder.put("Lenovo A7600", "A7600");
        builder.put("Lenovo A7600-F", "A7600-F");
        builder.put("Lenovo A7600-H", "A7600-H");
        builder.put("Lenovo A7600-HV", "A7600-HV");
        builder.put("Lenovo A7600-m", "A7600");
        builder.put("Lenovo A766", "A766");
        builder.put("Lenovo A768t", "A768t");
        builder.put("Lenovo A7700", "A7700");
        builder.put("Lenovo A770e", "A770e");
        builder.put("Lenovo A788t", "A788t");
        builder.put("Lenovo A805e", "A805e");
        builder.put("Lenovo A806", "A806");
        builder.put("Lenovo A808t", "A808t");
        builder.put("Lenovo A808t-i", "A808t-i");
        builder.put("Lenovo A816", "A816");
        builder.put("Lenovo A820", "A820");
        builder.put("Lenovo A820e", "A820e");
        builder.put("Lenovo A820t", "A820t");
        builder.put("Lenovo A828t", "A828t");
        builder.put("Lenovo A830", "A830");
        builder.put("Lenovo A850", "A850");
        builder.put("Lenovo A850+", "A850+");
        builder.put("Lenovo A858", "A828");
        builder.put("Lenovo A858t", "A858t");
        builder.put("Lenovo A859", "A859");
        builder.put("Lenovo A860e", "A860e");
        builder.put("Lenovo A880", "Lenovo");
        builder.put("Lenovo A889", "A889");
        builder.put("Lenovo A890e", "A890e");
        builder.put("Lenovo A916", "A916");
        builder.put("Lenovo A936", "A936");
        builder.put("Lenovo A938t", "A938t");
        builder.put("Lenovo B6000-F", "B6000-F");
        builder.put("Lenovo B6000-H", "B6000-H");
        builder.put("Lenovo B6000-HV", "B6000-HV");
        builder.put("Lenovo B8000-F", "B8000-F");
        builder.put("Lenovo B8000-H", "B8000-H");
        builder.put("Lenovo B8080-F", "B8080");
        builder.put("Lenovo B8080-H", "B8080-H");
        builder.put("Lenovo B8080-HV", "B8080-HV");
        builder.put("Lenovo Intel Braswell Chromebook", "Lenovo N Series Chromebook");
        // This key is two words long and matches only that exact text. Longer model strings that
        // begin with the same two words do not fall back to it, even though its value names two
        // models. Each such longer string needs an entry of its own if it is to resolve.
        builder.put("Lenovo K", "Lenovo K8 / Lenovo K8 Plus");
        builder.put("Lenovo K10a40", "VIBE K10");
        builder.put("Lenovo K10e70", "K10e70");
        builder.put("Lenovo K11", "Lenovo K11 / Lenovo K12");
        builder.put("Lenovo K12 Note", "Lenovo K12 Note / Lenovo K13 Note / Lenovo K13 Pro / Lenovo K12 Pro");
        builder.put("Lenovo K12 Pro", "Lenovo K12 Pro / Lenovo K14 Note");
        builder.put("Lenovo K15 Plus", "moto g22");
        builder.put("Lenovo K30-E", "K30-E");
        builder.put("Lenovo K30-T", "K30-T");
        builder.put("Lenovo K30-TM", "K30-TM");
        builder.put("Lenovo K30-W", "K30-W");
        builder.put("Lenovo K320t", "Lenovo_K320t");
        builder.put("Lenovo K32c30", "K32c30");
        builder.put("Lenovo K32c36", "K32");
        builder.put("Lenovo K33a42", "VIBE K6 Power");
        builder.put("Lenovo K33a48", "VIBE K6");
        builder.put("Lenovo K33b36", "VIBE K6");
        builder.put("Lenovo K33b37", "VIBE K6");
        // This key and the one two lines below differ only in the case of one letter, and they
        // carry different values. The key between them is also lower-case at that spot but differs
        // in another character. A case-insensitive lookup would find two candidates for the same
        // folded text and no rule here to choose between them.
        builder.put("Lenovo K50-T5", "K3 Note");
        builder.put("Lenovo K50-t3s", "K3 Note / K50");
        builder.put("Lenovo K50-t5", "K3 Note / K50 / K50-T5");
        builder.put("Lenovo K50a40", "K3 Note");
        builder.put("Lenovo K51c78", "VIBE X3 Lite");
        builder.put("Lenovo K520", "K520");
        builder.put("Lenovo K52e78", "K5 Note");
        builder.put("Lenovo K52t38", "K52t38");
        builder.put("Lenovo K52t58", "K5 Note");
        builder.put("Lenovo K53a48", "VIBE K6 Note");
        builder.put("Lenovo K53b36", "VIBE K6 Note");
        builder.put("Lenovo K53b37", "VIBE K6 Note");
        builder.put("Lenovo K800", "K800");
        builder.put("Lenovo K80M", "K80M");
        builder.put("Lenovo K860", "K860");
        builder.put("Lenovo K860i", "K860i");
        builder.put("Lenovo K900", "K900");
        builder.put("Lenovo K900_ROW", "K900");
        builder.put("Lenovo K910", "K910");
        builder.put("Lenovo K910L", "K910L");
        builder.put("Lenovo K910e", "K910e");
        builder.put("Lenovo K920", "K920/VIBE Z2 / K920/VIBE Z2 Pro");
        builder.put("Lenovo L10041", "Lenovo A8");
        builder.put("Lenovo L18021", "Lenovo A5");
        builder.put("Lenovo L18081", "Lenovo A5s");
        builder.put("Lenovo L19041", "Lenovo A6 Note");
        builder.put("Lenovo L19111", "A7");
        builder.put("Lenovo L38011", "L38011");
        builder.put("Lenovo L38012", "K5 Note");
        builder.put("Lenovo L38021", "L38021");
        builder.put("Lenovo L38031", "K5 S");
        builder.put("Lenovo L38041", "K5X");
        builder.put("Lenovo L38043", "K9 / Lenovo K9");
        builder.put("Lenovo L38082", "L38082 / Lenovo K11");
        builder.put("Lenovo L38083", "Lenovo K11");
        builder.put("Lenovo L38111", "TBD");
        builder.put("Lenovo L58041", "Lenovo S5 Pro");
        builder.put("Lenovo L70081", "拯救者电竞手机2 Pro / 拯救者电竞手机2Pro / 拯救者电竞手机二代");
        builder.put("Lenovo L71091", "Legion Y70");
        builder.put("Lenovo L78011", "Z5");
        builder.put("Lenovo L78031", "Lenovo-9");
        builder.put("Lenovo L78032", "Lenovo Z5 Pro");
        builder.put("Lenovo L78051", "Z6 Pro / Z6Pro");
        builder.put("Lenovo L78071", "Z5s");
        builder.put("Lenovo L78121", "Z6");
        builder.put("Lenovo L79031", "拯救者电竞手机");
        builder.put("Lenovo L79041", "Lenovo Z6 Pro 5G");
        builder.put("Lenovo N23 Yoga/Flex 11 Chromebook", "Mediatek MTK8173 Chromebook");
        builder.put("Lenovo N300", "Lenovo N300 / N300");
        builder.put("Lenovo N308", "N308");
        builder.put("Lenovo P1a41", "P1");
        builder.put("Lenovo P1a42", "P1");
        builder.put("Lenovo P1c58", "P1");
        builder.put("Lenovo P1c72", "P1");
        builder.put("Lenovo P2a42", "P2");
        builder.put("Lenovo P2c72", "P2");
        builder.put("Lenovo P70-A", "P70");
        builder.put("Lenovo P70-t", "P70");
        builder.put("Lenovo P780", "P780");
        builder.put("Lenovo P780_ROW", "P780");
        builder.put("Lenovo P90", "P90");
        builder.put("Lenovo PB-6505M", "Lenovo Tab V7");
        builder.put("Lenovo PB-6505MC", "Lenovo Tab V7");
        builder.put("Lenovo PB-6505NC", "Lenovo Tab V7");
        builder.put("Lenovo PB-6505Y", "Lenovo Tab V7");
        builder.put("Lenovo PB1-750M", "PB1-750M/Lenovo PHAB");
        builder.put("Lenovo PB1-770M", "PB1-770M/Lenovo PHAB Plus");
        builder.put("Lenovo PB1-770N", "PB1-770N");
        builder.put("Lenovo PB1-770P", "Lenovo");
        builder.put("Lenovo PB2-650M", "Lenovo PHAB2");
        builder.put("Lenovo PB2-650N", "Lenovo PHAB2");
        builder.put("Lenovo PB2-650Y", "Lenovo PHAB2");
        builder.put("Lenovo PB2-670M", "Lenovo PHAB2 Plus");
        builder.put("Lenovo PB2-670M1", "PB2 plus");
        builder.put("Lenovo PB2-670N", "Lenovo PHAB2 Plus");
        builder.put("Lenovo PB2-670Y", "Lenovo PHAB2 Plus");
        builder.put("Lenovo PB2-690M", "Lenovo PHAB2 Pro");
        builder.put("Lenovo PB2-690N", "Lenovo PHAB2 Pro");
        builder.put("Lenovo PB2-690Y", "Lenovo PHAB2 Pro");
        builder.put("Lenovo S1La40", "S1La40");
        builder.put("Lenovo S1a40", "S1");
        builder.put("Lenovo S5000-F", "S5000");
        builder.put("Lenovo S5000-H", "S5000");
        builder.put("Lenovo S580", "S580");
        builder.put("Lenovo S60-a", "S60");
        builder.put("Lenovo S60-t", "S60");
        builder.put("Lenovo S60-w", "S60");
        builder.put("Lenovo S6000L-F", "S6000L");
        builder.put("Lenovo S650", "S650 / S650_ROW");
        builder.put("Lenovo S658t", "S658t");
        builder.put("Lenovo S660", "S660");
        builder.put("Lenovo S668t", "S668t");
        builder.put("Lenovo S680", "K520");
        builder.put("Lenovo S686", "S686");
        builder.put("Lenovo S720", "S720");
        builder.put("Lenovo S750", "S750");
        builder.put("Lenovo S8-50LC", "TAB S8-50LC");
        builder.put("Lenovo S810t", "S810t");
        builder.put("Lenovo S820", "Lenovo S820 / S820");
        builder.put("Lenovo S820_ROW", "S820");
        builder.put("Lenovo S820e", "S820e");
        builder.put("Lenovo S850", "S850");
        builder.put("Lenovo S850e", "S850e");
        builder.put("Lenovo S850t", "S850t");
        builder.put("Lenovo S856", "S856");
        builder.put("Lenovo S858t", "S858t");
        builder.put("Lenovo S860", "S860");
        builder.put("Lenovo S860e", "S860e");
        builder.put("Lenovo S868t", "S868");
        builder.put("Lenovo S870e", "S870e");
        builder.put("Lenovo S898t", "S898t");
        builder.put("Lenovo S898t+", "S898t+");
        builder.put("Lenovo S90-A", "S90-A");
        builder.put("Lenovo S90-L", "S90-L");
        builder.put("Lenovo S90-e", "S90");
        builder.put("Lenovo S90-t", "S90-T");
        builder.put("Lenovo S90-u", "S90-U");
        builder.put("Lenovo S920", "S920");
        builder.put("Lenovo S930", "S930 / S930_ROW");
        builder.put("Lenovo S938t", "S938t");
        builder.put("Lenovo S939", "S939");
        builder.put("Lenovo S960", "Lenvo S960 / S960");
        builder.put("Lenovo S968t", "S968t");
        builder.put("Lenovo TAB 2 A10-70F", "TAB 2 A10");
        builder.put("Lenovo TAB 2 A10-70L", "TAB 2 A10");
        builder.put("Lenovo TAB 2 A10-70LC", "A10-70LC / TAB 2 A10");
        builder.put("Lenovo TAB 2 A7-30D", "A7-30H");
        builder.put("Lenovo TAB 2 A7-30DC", "LenovoTAB2 A7-30DC");
        builder.put("Lenovo TAB 2 A7-30F", "TAB 2 A7-30F");
        builder.put("Lenovo TAB 2 A7-30GC", "A7-30GC");
        builder.put("Lenovo TAB 2 A7-30H", "A7-30H");
        builder.put("Lenovo TAB 2 A7-30HC", "TAB 2 A7-30HC");
        builder.put("Lenovo TAB 2 A8-50F", "TAB 2 A8-50F");
        builder.put("Lenovo TAB 2 A8-50L", "A8-50");
        builder.put("Lenovo TAB 2 A8-50LC", "A8-50");
        builder.put("Lenovo TAB S8-50F", "TAB S8-50F");
        builder.put("Lenovo TAB S8-50L", "TAB S8-50L");
        builder.put("Lenovo TAB S8-50LC", "TAB S8-50LC");
        builder.put("Lenovo TB-7104F", "Lenovo Tab E7");
        builder.put("Lenovo TB-7104I", "Lenovo Tab E7");
        builder.put("Lenovo TB-7304F", "Lenovo TAB 7 Essential / Tab 7 Essential");
        builder.put("Lenovo TB-7304I", "Lenovo Tab 7 Essential");
        builder.put("Lenovo TB-7304N", "Lenovo Tab 7 Essential");
        builder.put("Lenovo TB-7304X", "Lenovo Tab 7 Essential");
        builder.put("Lenovo TB-7305F", "Lenovo Tab M7");
        builder.put("Lenovo TB-7305I", "Lenovo Tab M7");
        builder.put("Lenovo TB-7305X", "Lenovo Tab M7");
        builder.put("Lenovo TB-7306F", "Lenovo Tab M7 (3rd Gen)");
        builder.put("Lenovo TB-7306V", "Lenovo Tab M7 HD");
        builder.put("Lenovo TB-7306X", "Lenovo Tab M7 (3rd Gen)");
        builder.put("Lenovo TB-7504F", "Lenovo TAB 7");
        builder.put("Lenovo TB-7504N", "Lenovo TAB 7");
        builder.put("Lenovo TB-7504X", "Lenovo TAB 7");
        builder.put("Lenovo TB-7703F", "Lenovo TAB3 7 Plus");
        builder.put("Lenovo TB-7703N", "Lenovo TAB3 7 Plus");
        builder.put("Lenovo TB-7703X", "Lenovo TAB3 7 Plus");
        builder.put("Lenovo TB-8304F", "Lenovo TAB 8");
        builder.put("Lenovo TB-8304F1", "Lenovo TAB E8 / Lenovo TB-8304F1");
        builder.put("Lenovo TB-8504F", "Lenovo TAB4 8");
        builder.put("Lenovo TB-8504L", "TAB4 8");
        builder.put("Lenovo TB-8504N", "Lenovo TAB4 8");
        builder.put("Lenovo TB-8504X", "Lenovo TAB4 8");
        // The keys from here to the end of this group show the prefix rule again. The code ending
        // in "F" comes before the one ending in "FS", and "X" comes before "XC" and "XS".
        // Single-letter suffixes sort by their own letter, and each longer suffix follows the
        // shorter one it extends.
        builder.put("Lenovo TB-8505F", "Lenovo Tab M8");
        builder.put("Lenovo TB-8505FS", "Lenovo Smart Tab M8 / Lenovo Tab M8");
        builder.put("Lenovo TB-8505N", "Lenovo Tab M8");
        builder.put("Lenovo TB-8505X", "Lenovo Tab M8");
        builder.put("Lenovo TB-8505XC", "Lenovo Smrat Tab M8 / Lenovo Tab M8");
        builder.put("Lenovo TB-8505XS", "Lenovo Smrat Tab M8");
        builder.put("Lenovo TB-8506F", "Lenovo Tab K8 / Lenovo Tab M8 (3rd Gen)");
        builder.put("Lenovo TB-8506FS", "Lenovo Tab M8 (3rd Gen)");
        builder.put("Lenovo TB-8506N", "Lenovo Tab K8");
        builder.put("Lenovo TB-8506X", "Lenovo Tab M8 (3rd Gen)");
        builder.put("Lenovo TB-8506XS", "Lenovo Smart Tab M8 (3rd Gen)");
        builder.put("Lenovo TB-8604F", "Lenovo TAB4 8 REL");
        builder.put("Lenovo TB-8703F", "Lenovo TAB3 8 Plus");
        builder.put("Lenovo TB-8703N", "Lenovo TAB3 8 Plus");
        builder.put("Lenovo TB-8703R", "Lenovo TAB3 8 Plus");
        builder.put("Lenovo TB-8703X", "Lenovo TAB3 8 Plus");
        builder.put("Lenovo TB-8704F", "Lenovo TAB4 8 Plus");
        builder.put("Lenovo TB-8704N", "Lenovo TAB4 8 Plus");
        builder.put("Lenovo TB-8704X", "Lenovo TAB4 8 Plus");
        builder.put("Lenovo TB-8705F", "Lenovo Smart Tab M8 / Lenovo Tab M8");
        builder.put("Lenovo TB-8705N", "Lenovo Tab M8");
        builder.put("Lenovo TB-8705X", "Lenovo Tab M8");
        builder.put("Lenovo TB-8803F", "Lenovo TAB3 8 Plus");
        builder.put("Lenovo TB-8804F", "小新平板");
        builder.put("Lenovo TB-8X04F", "Lenovo TAB4 8 REL");
        builder.put("Lenovo TB-J606F", "Lenovo Tab P11 / Lenovo Tab m11 / XiaoXin Pad");
        builder.put("Lenovo TB-J606L", "Lenovo Tab P11");
        builder.put("Lenovo TB-J606N", "Lenovo Tab m11 / XiaoXin Pad");
        builder.put("Lenovo TB-J607F", "Lenovo Tab QT K11 Pro WIFI / XiaoXin Pad Plus");
        builder.put("Lenovo TB-J607Z", "Lenovo Tab P11 5G / Lenovo Tab QT K11 Pro 5G / XiaoXin Pad Plus");
        builder.put("Lenovo TB-J616F", "Lenovo Tab P11 Plus / 小新 Pad GT");
        builder.put("Lenovo TB-J616N", "小新 Pad GT");
        builder.put("Lenovo TB-J616X", "Lenovo Tab P11 Plus");
        builder.put("Lenovo TB-J6C6F", "Lenovo Tab QT K11");
        builder.put("Lenovo TB-J6C6N", "Lenovo Tab QT K11");
        builder.put("Lenovo TB-J706F", "Lenovo Tab P11 Pro / XiaoXin Pad Pro");
        builder.put("Lenovo TB-J706L", "Lenovo Tab P11 Pro");
        builder.put("Lenovo TB-J706N", "XiaoXin Pad Pro");
        builder.put("Lenovo TB-J716F", "小新Pad Pro 2021");
        builder.put("Lenovo TB-Q706F", "Lenovo Tab P12 Pro / 小新Pad Pro 12.6");
        builder.put("Lenovo TB-Q706Z", "Lenovo Tab P12 Pro");
        builder.put("Lenovo TB-X103F", "Lenovo TAB 10");
        builder.put("Lenovo TB-X104F", "Lenovo Tab E10");
        builder.put("Lenovo TB-X104F1", "Lenovo Tab E10");
        builder.put("Lenovo TB-X104L", "Lenovo Tab E10");
        builder.put("Lenovo TB-X104N", "Lenovo Tab E10");
        builder.put("Lenovo TB-X104X", "Lenovo Tab E10");
        builder.put("Lenovo TB-X304F", "Lenovo TAB4 10");
        builder.put("Lenovo TB-X304L", "Lenovo TAB4 10");
        builder.put("Lenovo TB-X304N", "Lenovo TAB4 10");
        builder.put("Lenovo TB-X304X", "Lenovo TAB4 10");
        builder.put("Lenovo TB-X306F", "Lenovo Tab M10 HD (2nd Gen)");
        builder.put("Lenovo TB-X306FA", "Lenovo Tab M10 HD (2nd Gen)");
        builder.put("Lenovo TB-X306FC_PRC", "Lenovo Tab M10 HD (2nd Gen) PRC");
        builder.put("Lenovo TB-X306NC_PRC", "Lenovo Tab M10 HD (2nd Gen) PRC");
        builder.put("Lenovo TB-X306V", "Lenovo Tab M10 HD (2nd Gen)");
        builder.put("Lenovo TB-X306X", "Lenovo Tab M10 HD (2nd Gen)");
        builder.put("Lenovo TB-X306XA", "Lenovo Tab M10 HD (2nd Gen)");
        builder.put("Lenovo TB-X504F", "Lenovo TAB4 10 REL");
        builder.put("Lenovo TB-X505F", "Lenovo Tab M10 (HD)");
        builder.put("Lenovo TB-X505L", "Lenovo Tab M10 (HD)");
        builder.put("Lenovo TB-X505N", "Lenovo Tab M10 (HD)");
        builder.put("Lenovo TB-X505X", "Lenovo Tab M10 (HD)");
        builder.put("Lenovo TB-X605F", "Lenovo Tab M10 (FHD)");
        builder.put("Lenovo TB-X605FC", "Lenovo TAB M10 FHD Rel");
        builder.put("Lenovo TB-X605L", "Lenovo Tab M10 (FHD)");
        builder.put("Lenovo TB-X605LC", "Lenovo TAB M10 FHD Rel");
        builder.put("Lenovo TB-X605M", "Lenovo Tab M10 (FHD)");
        builder.put("Lenovo TB-X606F", "Lenovo Tab M10 FHD Plus");
        builder.put("Lenovo TB-X606FA", "Lenovo Smart Tab M10 FHD Plus with Amazon Alexa");
        builder.put("Lenovo TB-X606M", "Lenovo Tab M10 FHD Plus");
        builder.put("Lenovo TB-X606V", "Lenovo Tab M10 Plus");
        builder.put("Lenovo TB-X606X", "Lenovo Tab M10 FHD Plus");
        builder.put("Lenovo TB-X606XA", "Lenovo Smart Tab M10 FHD Plus with Amazon Alexa");
        builder.put("Lenovo TB-X607Z", "LenovoTB-X607Z_EEA / 联想平板电脑K10 5G");
        builder.put("Lenovo TB-X616F", "Lenovo Tab M10 FHD Plus");
        builder.put("Lenovo TB-X616M", "Lenovo Tab M10 FHD Plus");
        builder.put("Lenovo TB-X6C6F", "Lenovo Tab K10 / Lenovo Tab K10 PRC");
        builder.put("Lenovo TB-X6C6L", "Lenovo Tab K10");
        builder.put("Lenovo TB-X6C6NBF", "Lenovo Tab K10 / 联想平板电脑 启天K10");
        builder.put("Lenovo TB-X6C6NBL", "Lenovo Tab K10");
        builder.put("Lenovo TB-X6C6NBX", "Lenovo Tab K10 / 联想平板电脑 启天K10");
        builder.put("Lenovo TB-X6C6X", "Lenovo Tab K10 / Lenovo Tab K10 PRC");
        builder.put("Lenovo TB-X6E6F", "Lenovo Tab K10 PRC");
        builder.put("Lenovo TB-X6E6FC", "Lenovo Tab K10 PRC");
        builder.put("Lenovo TB-X6E6N", "Lenovo Tab K10c");
        builder.put("Lenovo TB-X704F", "Lenovo TAB4 10 Plus");
        builder.put("Lenovo TB-X704L", "Lenovo TAB4 10 Plus");
        builder.put("Lenovo TB-X704N", "Lenovo TAB4 10 Plus");
        builder.put("Lenovo TB-X704Y", "TAB4 10 Plus");
        builder.put("Lenovo TB-X705F", "Lenovo Tab P10");
        builder.put("Lenovo TB-X705L", "Lenovo Tab P10");
        builder.put("Lenovo TB-X705M", "Lenovo Tab P10");
        builder.put("Lenovo TB-X804F", "小新平板");
        builder.put("Lenovo TB125FU", "Lenovo Tab M10 Plus 3rd Gen");
        builder.put("Lenovo TB128FU", "Lenovo Tab M10 Plus 3rd Gen");
        builder.put("Lenovo TB128XU", "Lenovo Tab M10 Plus 3rd Gen");
        builder.put("Lenovo TB2-X30F", "Lenovo TAB 2 A10-30");
        // Five underscore-suffixed forms of the key on the line above follow it, all with the same
        // value. The suffix is part of each key. A model string that carries any other text after
        // the underscore finds nothing; it does not fall back to the base entry.
        builder.put("Lenovo TB2-X30F_HFT", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30F_JLC", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30F_SCP", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30F_UK", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30F_YZA", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30L", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30M", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB2-X30M_PRC_YZ_A", "Lenovo TAB 2 A10-30");
        builder.put("Lenovo TB223FC", "启天K10 Pro");
        builder.put("Lenovo TB226XC", "启天K10 Pro");
        builder.put("Lenovo TB3-710F", "Lenovo TAB3 7 Essential");
        builder.put("Lenovo TB3-710I", "Lenovo TAB3 7 Essential");
        builder.put("Lenovo TB3-730F", "Lenovo TAB3 7");
        builder.put("Lenovo TB3-730M", "Lenovo TAB3 7");
        builder.put("Lenovo TB3-730X", "Lenovo TAB3 7");
        builder.put("Lenovo TB3-850F", "Lenovo TAB3 8");
        builder.put("Lenovo TB3-850M", "Lenovo TAB3 8");
        builder.put("Lenovo TB3-X70F", "Lenovo TAB3 10 Plus");
        builder.put("Lenovo TB3-X70I", "TB3-X70I");
        builder.put("Lenovo TB3-X70L", "Lenovo TAB3 10 Plus");
        builder.put("Lenovo TB3-X70N", "Lenovo TAB3 10 Plus");
        builder.put("Lenovo ThinkPad 11e 3rd Gen Chromebook", "ThinkPad 11e Chromebook 3rd Gen");
        builder.put("Lenovo ThinkPad 11e 4th Gen Chromebook", "Thinkpad 11e Chromebook (4th Gen)/Lenovo Thinkpad Yoga 11e Chromebook (4th Gen)");
        builder.put("Lenovo ThinkPad 13", "Thinkpad 13 Chromebook");
        // A key can be a long phrase with slashes and parentheses. This one is matched only as one
        // whole string. Its value is the key without its first word, and the same value is stored
        // two entries above under a shorter key. Splitting an incoming string on '/' before lookup
        // would make this entry unreachable.
        builder.put("Lenovo Thinkpad 11e Chromebook (4th Gen)/Lenovo Thinkpad Yoga 11e Chromebook (4th Gen)", "Thinkpad 11e Chromebook (4th Gen)/Lenovo Thinkpad Yoga 11e Chromebook (4th Gen)");
        builder.put("Lenovo X2-AP", "X2");
        builder.put("Lenovo X2-CU", "Lenovo X2-CU/VIBE X2");
        builder.put("Lenovo X2-EU", "X2");
        builder.put("Lenovo X2-TO", "X2-TO/VIBE X2");
        builder.put("Lenovo X2-TR", "X2-TR/VIBE X2");
        builder.put("Lenovo X2Pt5", "X2 Pro");
        builder.put("Lenovo X3a40", "X3a40");
        builder.put("Lenovo X3c50", "X3c50");
        builder.put("Lenovo X3c70", "X3c70");
        builder.put("Lenovo YB-Q501F", "Lenovo YOGA Laptop with Android / YOGA A12 / YOGA Laptop with Android");
        builder.put("Lenovo YB-Q501L", "YOGA A12 / YOGA Laptop with Android");
        builder.put("Lenovo YB1-X90F", "YOGA BOOK");
        builder.put("Lenovo YB1-X90L", "YOGA BOOK");
        builder.put("Lenovo YT-J706F", "Lenovo Yoga Tab 11");
        builder.put("Lenovo YT-J706X", "Lenovo Yoga Tab 11");
        builder.put("Lenovo YT-K606F", "YOGA Pad Pro / Yoga Tab 13(ROW)");
        builder.put("Lenovo YT-X703F", "Lenovo YOGA Tab 3 Plus");
        builder.put("Lenovo YT-X703L", "Lenovo YOGA Tab 3 Plus");
        builder.put("Lenovo YT-X703X", "Lenovo YOGA Tab 3 Plus");
        builder.put("Lenovo YT-X705F", "Yoga Smart Tab");
        builder.put("Lenovo YT-X705L", "Yoga Smart Tab");
        builder.put("Lenovo YT-X705M", "Yoga Smart Tab");
        builder.put("Lenovo YT-X705X", "Yoga Smart Tab");
        // The values in this group end with a typographic closing quotation mark, not the ASCII
        // double quote. Comparing them with text typed using '"' fails, and code that escapes only
        // the ASCII quote leaves this character as it is. Each such value ends with one non-ASCII
        // char that belongs to the stored string.
        builder.put("Lenovo YT3-850F", "YOGA Tab 3 8”");
        builder.put("Lenovo YT3-850L", "YOGA Tab 3 8”");
        builder.put("Lenovo YT3-850M", "YOGA Tab 3 8”");
        builder.put("Lenovo YT3-X50F", "YOGA Tab 3 10”");
        builder.put("Lenovo YT3-X50L", "YOGA Tab 3 10”");
        builder.put("Lenovo YT3-X50M", "YOGA Tab 3 10”");
        builder.put("Lenovo YT3-X90F", "YOGA Tab 3 PRO 10”");
        builder.put("Lenovo YT3-X90L", "YOGA Tab 3 PRO 10”");
        builder.put("Lenovo YT3-X90X", "YOGA Tab 3 PRO 10”");
        builder.put("Lenovo YT3-X90Y", "YOGA Tab 3 PRO 10”");
        builder.put("Lenovo YT3-X90Z", "YOGA Tab 3 PRO 10”");
        builder.put("Lenovo Z2", "Z2");
        builder.put("Lenovo Z2w", "Z2w");
        builder.put("Lenovo Z90", "Z90/VIBE Shot");
        builder.put("Lenovo Z90-3", "Z90/VIBE Shot");
        builder.put("Lenovo Z90-7", "Z90/VIBE Shot");
        builder.put("Lenovo Z90a40", "Z90a40/VIBE Shot");
        // This key differs from an earlier key only by a lower-case first letter after the space,
        // and the two have the same value. It sorts after every key in its group that has an
        // upper-case letter at that spot, which is why it sits at the end of that run rather than
        // next to its twin.
        builder.put("Lenovo k52t38", "K52t38");
        builder.put("LenovoA1000L-F", "IdeaTab A1000");
        builder.put("LenovoA3300-GV", "A3300-GV / Lenovo A3300");
        builder.put("LenovoA3300-H", "A3300");
        builder.put("LenovoA3300-HV", "Lenovo A3300");
        builder.put("LenovoA588t", "A588t");
        // This value separates its four codes with runs of three spaces. String.split(" ") returns
        // 10 pieces: the 4 codes with two empty strings between each pair. Splitting on one or
        // more whitespace characters returns the 4 codes. A trimmed display of the value still
        // keeps the inner runs of spaces.
        builder.put("LenovoTV 32A3", "32A3   40A3   43A3   49A3");
        // Most names in this value are separated by ASCII ';', but one separator is a full-width
        // semicolon, which is a different char. Splitting on ';' gives 5 pieces: the fourth still
        // holds two names joined by the full-width mark, and the fifth starts with a space. The
        // same value is stored again for a key a few lines below.
        builder.put("LenovoTV 40S9", "LenovoTV 40S9;LenovoTV 50S9;AQUOS 40U1;AQUOS 50U1；AQUOS 58U1; AQUOS 60LX765A");
        // This key and another one two lines below share one comma-separated value of 8 codes, and
        // the code from each key appears inside that value. Splitting on ',' gives the 8 codes
        // with no spaces to trim, so the two keys return the same list.
        builder.put("LenovoTV 49E82", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        builder.put("LenovoTV 50S52", "LenovoTV 50S52;AQUOS LCD-50S1A");
        builder.put("LenovoTV 55E82", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        builder.put("LenovoTV 58S9", "LenovoTV 40S9;LenovoTV 50S9;AQUOS 40U1;AQUOS 50U1；AQUOS 58U1; AQUOS 60LX765A");
        builder.put("Lenovo_A2105", "A2105");
        builder.put("Leopard MF900", "V807");
        builder.put("Lexington 2", "Wear OS by Google Smartwatch");
        builder.put("Life", "LIFE");
        builder.put("Life 10 Pro", "Life_10_Pro");
        builder.put("Life 9", "Life_9");
        builder.put("Life Compact 4G", "Compact 4G");
        builder.put("Life One X", "LIFE ONE X");
        builder.put("Life One X2", "LIFE ONE X2");
        builder.put("Life One X2 Mini", "LIFE ONE X2 MINI");
        builder.put("Life Play", "Fly Life Play");
        builder.put("Life Pro 7", "Life_Pro_7");
        builder.put("LifeStick 4K", "LifeStick 4k");
        builder.put("LifeTabPlus", "Life Tab Plus");
        // This value puts a space on both sides of its comma. Splitting on ", " gives "V " with a
        // trailing space as the first piece, and splitting on " , " gives two clean names. The
        // separators in the values are uneven, so each kind needs its own handling.
        builder.put("LifeWatch V", "V , FGL-00004");
        builder.put("Light", "Light / Light 3G / V9");
        builder.put("Light A103", "A103");
        builder.put("Light B100", "4GOOD Light B100");
        builder.put("Light Tab", "V9");
        builder.put("Light Tab 2", "Light Tab 2 / V9A");
        builder.put("Lightyear 2", "PET-882-H232S");
        builder.put("Like Hi5", "Like_Hi5");
        builder.put("Like_4U", "Like 4U");
        builder.put("Like_8", "Like 8");
        builder.put("Linsar 2K Android TV", "Linsar / Smart TV");
        builder.put("Linsar 4K Android TV", "Linsar");
        builder.put("Linsar Android TV", "Linsar android TV");
        builder.put("Linsar UK 4K Android TV", "Linsar");
        builder.put("Linx Argo 3G LT4054MG", "DIGMA LINX ARGO 3G LT4054MG");
        builder.put("Linx Base 4G LT5052ML", "DIGMA LINX BASE 4G LT5052ML");
        builder.put("Linx Pay 4G LS5053ML", "DIGMA LINX PAY 4G LS5053ML");
        builder.put("Liquid MT", "LiquidMT");
        builder.put("Liquid Metal", "LiquidMT");
        builder.put("Listo SP50", "Alcatel 1C");
        builder.put("Live 8", "Live 8 EEA");
        builder.put("Live 9", "Live 9 EEA");
        builder.put("Live 9S", "Live 9S EEA");
        builder.put("Lmi", "K30 PRO");
        builder.put("Logic Fieldbook G1", "Fieldbook G1");
        builder.put("Logic Instrument Fieldbook F1", "Fieldbook F1");
        builder.put("Logic Instrument Fieldbook F53", "Fieldbook F53");
        builder.put("Logic Instrument Fieldbook F57", "Logic Instrument Fieldbook 57");
        builder.put("Logic Instrument Fieldbook K80", "Fieldbook K80");
        builder.put("Logic L57", "L57");
        builder.put("Logic X4 Plus", "X4 Plus");
        builder.put("Logic_LT_IRXXHX", "HX_Series / Online Instruments India Pvt. Ltd.");
        builder.put("Logic_LT_IRXXZX", "ZX_Series");
        builder.put("Logicom-S9782", "Logicom S9782");
        builder.put("Logikids_2", "Logikids");
        builder.put("Logikids_3", "Logikids 3");
        builder.put("Look3", "LKTABLET3");
        builder.put("Los Angeles", "One Touch 990");
        builder.put("Lpad1", "L1");
        builder.put("Luck L130", "Luck_L130");
        builder.put("Lumigon_T3", "T3");
        builder.put("Lunnen Ground 10.4", "TL42810L01 / TL62810G01");
        builder.put("Lunnen Ground 11", "TL85611B01");
        builder.put("Luno", "Y330-U01 / Luno");
        // Last pair of the table. A new key that sorts after this one by character code goes
        // between this put and the return, so that it is still written into the builder before the
        // builder is handed on.
        builder.put("Luvo 001", "001");
        // Only reached after all 2067 puts have run on the builder. The builder is passed to
        // MapBuilder.build, and that call's result is returned unchanged. The method
        // applies no check or copy here, so the caller receives exactly what that call returns.
        return (MapBuilder) builder.build();
    }
}
