/*
 * Supplies a fixed table that maps device model identifiers, all starting with 'P', to display
 * names, and many names list several alternatives joined by ' / '. buildModelMap gets a MapBuilder
 * from new MapBuilder() and fills it with 1050 string pairs, one put each. It then hands
 * the filled map to MapBuilder.build and returns what that call gives. The class also
 * exposes modelNames, a Lazy created once at class initialization from a DeviceNameTables built
 * with 27. buildModelMap uses only a local variable, so each call repeats all the puts and shares
 * no state with earlier calls or with the field.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;

/**
 * Device model name table: {@code "P-02E" -> "ELUGA X"} through
 * {@code "Pyxis" -> "MI CC 9 / Pyxis"}.
 */
public abstract class DeviceModelNamesP {

    /**
     * Assigned once during class initialization and never reassigned, since the field is static
     * final, so every reader sees the same Lazy instance. The value is whatever kotlin.LazyKt.lazy
     * returns for a new DeviceNameTables built with the argument 27. Nothing in this class passes
     * buildModelMap or its result to that call, so any link between this field and the table below
     * is not made here.
     */
    public static final Lazy modelNames = kotlin.LazyKt.lazy(new DeviceNameTables(27));

    /**
     * Builds the whole table on every call and caches nothing, so each call runs all 1050 puts
     * again. Callers that need the table often should keep the returned MapBuilder rather than
     * call this again. The method takes no arguments, so there are no null, empty or bad-input
     * cases: its only inputs are the literals below. Because the method is static final, a
     * subclass of this abstract class cannot hide it with its own static buildModelMap.
     */
    public static final MapBuilder buildModelMap() {
        // The map has to exist before the first put. It is held only in this local variable, so no
        // other code can see it while it is partly filled. Under the Map contract, a put with a
        // key that is already present replaces the earlier value. If two lines ever share a key,
        // the lower line wins and the table holds fewer than 1050 entries.
        MapBuilder map = new MapBuilder();
        // Entries are written in ascending order of key by UTF-16 code unit. Put order matters
        // only for a repeated key, because a lookup by key does not depend on where the pair was
        // added. For example, 'P-02E' comes before 'P001' because '-' is 45 and '0' is 48.
        map.put("P-02E", "ELUGA X");
        map.put("P-03E", "ELUGA P");
        map.put("P-06D", "ELUGA V");
        map.put("P-07D", "ELUGA Power");
        // Two keys can share one value: both 'P-Ranger_ROW' and 'P-Ranger_RU' yield 'P-Ranger'.
        // Because the mapping is many-to-one, it cannot be turned around to give a single key for
        // a value.
        map.put("P-Ranger_ROW", "P-Ranger");
        map.put("P-Ranger_RU", "P-Ranger");
        map.put("P001", "ZenPad C 7.0 (Z170MG)");
        // Values are stored exactly as written, with no spacing or case normalizing. 'P001' yields
        // 'ZenPad C 7.0 (Z170MG)', while 'P001_2' yields 'ZenPadC 7.0 (Z170MG)'. A caller
        // comparing the two results sees two different strings.
        map.put("P001_2", "ZenPadC 7.0 (Z170MG)");
        // A value may hold several display names joined by ' / ', here two: 'ASUSPRO Tablet
        // (M700KL)' and 'ZenPad 7.0 (Z370KL)'. The method stores the joined text as one String and
        // never splits it.
        map.put("P002", "ASUSPRO Tablet (M700KL) / ZenPad 7.0 (Z370KL)");
        map.put("P008", "ZenPad 3 8.0 / ZenPad 3 8.0 (Z581KL) / ZenPad Z8");
        // The backslash-quote escapes are Java syntax that put a literal double-quote character
        // into the value as an inch mark. The backslashes are not part of the stored text. Three
        // names are joined in this value.
        map.put("P00A", "Commercial tablet 8\" (M800M) / Commercial tablet 8\" (R800M) / ZenPad 8.0 (Z380M)");
        map.put("P00C", "Commercial tablet 10\" (M1000M) / Commercial tablet 10\" (R1000M) / ZenPad 10 (Z300M)");
        map.put("P00I", "ZenPad Z10");
        map.put("P00L", "R Series Tablet (R1001MFL) / R Series Tablet (R1001ML) / ZenPad 10 (Z301MFL) / ZenPad 10 (Z301ML)");
        map.put("P01M", "ZenPad S 8.0 (Z580C)");
        map.put("P01MA", "ZenPad S 8.0 (Z580CA)");
        map.put("P01T", "ASUSPRO Tablet (M1000CL)");
        map.put("P01T_1", "ZenPad 10 (Z300CL)");
        map.put("P01V", "ZenPad 7.0 (Z370CG)");
        map.put("P01W", "ASUSPRO Tablet (M700C) / ZenPad 7.0 (Z370C)");
        map.put("P01Y", "ZenPad C 7.0 / ZenPad C 7.0 (Z170CG)");
        map.put("P01Y_S", "ZenPad C 7.0");
        map.put("P01Z", "ZenPad C 7.0 (Z170C)");
        map.put("P021", "ZenPad 10 (Z300CG)");
        map.put("P022", "Zenpad 8.0 (Z380C)");
        map.put("P023", "ASUSPRO Tablet (M1000C) / ZenPad 10 (Z300C)");
        map.put("P024", "ZenPad 8.0 (Z380KL)");
        map.put("P027", "ZenPad 3S 10 (Z500M)");
        map.put("P028", "ZenPad 10 (Z301M) / ZenPad 10 (Z301MF)");
        // 'P08' comes before 'P1' because their third characters compare '0' (48) before '1' (49).
        // The order compares characters, not numbers: 'P1+' comes before 'P10' since '+' is 43,
        // and 'P10-21' comes before 'P100' since '-' is 45.
        map.put("P08", "T3 / P08");
        map.put("P1", "P1 / NOA_P1 / OUKITEL_P1_EEA / PRIME P1");
        // 'P1 Amateur' sorts before 'P1+' because a space (32) is below '+' (43). It is a
        // different key from 'P1_AMATEUR' further down, because String keys match by equals, which
        // is exact for case and every character. The two therefore yield different values.
        map.put("P1 Amateur", "KEMPLERP1_Amateur");
        map.put("P1 Pro", "KemplerP1pro / P1 Pro");
        map.put("P1+", "P1_Plus");
        map.put("P10", "P10 / HP10 / P10_2024 / Power P10 / POPTEL P10 / P10_pro / SVITOO_P10");
        map.put("P10-11", "Frontier");
        map.put("P10-21", "P10M2");
        map.put("P100", "P100 / Panasonic P100");
        map.put("P10000_Pro", "P10000 Pro");
        map.put("P101", "Panasonic P101 / P101");
        map.put("P102G", "P102g");
        map.put("P1040X", "P1050X");
        map.put("P108", "P108_EEA");
        // Values follow no rule that derives them from their keys: 'P1095' yields 'OT12_EEA'. Code
        // that needs a display name must look it up, not compute it from the identifier.
        map.put("P1095", "OT12_EEA");
        map.put("P10S", "P10S / P10S_EEA");
        map.put("P10S_ROW", "P10HD_N5H6 / P10S_ROW / ssaemyo-inuriTab");
        map.put("P10_EEA", "HP10_EEA / P10_EEA");
        map.put("P10_Life", "P10 Life");
        map.put("P10_Max", "P10 Max");
        map.put("P10_Mini", "P10 Mini");
        map.put("P10_Pro", "P10 Pro / P10_Pro");
        map.put("P10_T", "P10_T_EEA");
        // This value carries five names. The keys 'P11-11' through 'P11-6128H' just below all
        // yield 'P11', which is this key as well. A lookup returns only the stored string and
        // never feeds it back in, so 'P11-11' gives 'P11', not this five-name value.
        map.put("P11", "P11 / Fitbit Ace LTE / Power P11 / P11_pro / P11_pro_EEA");
        map.put("P11 Plus", "P11 Plus / Z6");
        // This line starts five keys in a row that all yield the same text. A new regional variant
        // needs its own put, because nothing here matches by prefix: an identifier such as
        // 'P11-11_X' would find no entry.
        map.put("P11-11", "P11");
        map.put("P11-11_EEA", "P11");
        map.put("P11-11_EEA_CUS1", "P11");
        map.put("P11-11_PAPAP_CUS1", "P11");
        map.put("P11-6128H", "P11");
        map.put("P11-F102-MT8781-EEA", "P11 F102-MT8781-EEA");
        map.put("P11_T", "P11_T_ROW");
        map.put("P12", "P12 / reeder P12");
        map.put("P12Curve", "P12 Curve");
        map.put("P12S", "reeder P12S");
        // 'P13' yields 'P13 / P11'. A value may name another key, but no cross-reference is
        // resolved while the table is built, so 'P11' inside this value is only text.
        map.put("P13", "P13 / P11");
        map.put("P13 Blue 2021", "P13_Blue_2021");
        map.put("P13 Blue Max Lite 2022", "P13 Blue Max Lite 2022 / P13_Blue_2022");
        // The two spaces between 'Blue' and 'Max' stay in the value. A string with a single space
        // there is not equal to it, and the table trims or collapses no whitespace in keys or
        // values.
        map.put("P13 Blue Max Lite 32GB", "P13 Blue  Max Lite 32GB");
        map.put("P13 Blue Max PL", "P13 Blue Pro Lite");
        map.put("P13 Blue Max Pro Lite 2022", "P13  Blue Max Pro Lite 2022 / P13_Blue_Pro_2022");
        map.put("P13 Blue MaxL 2021", "P13_Blue_MaxL_2021");
        map.put("P13 Blue MaxL 2022", "P13 Blue MaxL 2022 / P13 Blue MaxL 2022s");
        map.put("P13_Blue", "P13 Blue");
        map.put("P13_Blue_Maks", "P13 Blue Maks");
        map.put("P13_Blue_Max", "P13 Blue Max");
        map.put("P13_Blue_Plus", "P13 Blue Plus");
        map.put("P13_Max_Blue", "P13 Max Blue");
        map.put("P15 Pro", "GIONEE P15 Pro");
        map.put("P16", "P16-C / P16 / P16-W");
        map.put("P170", "DEXP P170");
        map.put("P1X", "AQUOS P1");
        // 'P1_AMATEUR' and 'P1 Amateur' differ in case and in the separator, so they are two
        // entries with two different values. Neither one covers the other.
        map.put("P1_AMATEUR", "KEMPLER_P1_AMATEUR_PLUS");
        map.put("P2", "Blackview P2 / P2");
        // Six names are packed into this value. A caller who wants them one by one would split on
        // ' / ' with its spaces, because the names here contain underscores but no slash.
        map.put("P20", "HP20 / P20 / P20_M64G3M / P20_M66G8M / P20_M84G3M / P20_M88G3M");
        map.put("P20HD", "P20HD_Pro_EEA / P20HD_Pro_ROW / P20HD_Pro_RUS");
        map.put("P20L", "P20L / P20L ROW");
        map.put("P210", "Dexp Ursus P210");
        map.put("P25T", "P25T_Y_EEA / P25T_Y_ROW / P25T_Y_RUS");
        map.put("P2Lite", "P2 Lite");
        map.put("P3", "P3 / Flair P3");
        map.put("P30", "P30 / P30_EUR / P30_US / P30_EEA / P30_ROW");
        map.put("P30 Pro", "P30 pro");
        map.put("P301_L1108", "L1108");
        map.put("P30HD", "P30HD / P30HD_ROW / P30HD_RU");
        // 'P30HD_EEA' yields 'P30HD'. 'P30HD' on the line above is itself a key and yields 'P30HD
        // / P30HD_ROW / P30HD_RU'. Since lookups never chain, these two keys return different
        // strings.
        map.put("P30HD_EEA", "P30HD");
        map.put("P30T", "P30T_EEA / P30T_ROW");
        map.put("P310", "DEXP Ursus P310");
        map.put("P32 Pro", "VZ-30Pro");
        map.put("P33 Pro Max", "XBOOK_12");
        map.put("P34 Ultra", "W12");
        map.put("P380", "Dexp Ursus P380");
        map.put("P3S", "P3S / P3S_EEA / P3S_RU");
        map.put("P40HD", "P40HD_EEA / P40HD_ROW / P40HD_RUS");
        // 'P40HD_RUS' is a key here and is also one of the names inside the 'P40HD' value above.
        // As a key it yields 'P40HD_T_RUS'. Being listed inside another value says nothing about a
        // name's own entry.
        map.put("P40HD_RUS", "P40HD_T_RUS");
        map.put("P41_eMagic", "P41 eMagic");
        map.put("P41_eMagic_TM", "P41 eMagic");
        map.put("P43_Easy", "P43 Easy");
        map.put("P450", "PREMIO P450");
        map.put("P469", "Canvas Tabby");
        map.put("P470", "Canvas tab");
        map.put("P480", "Canvas Tab");
        map.put("P4_Pro", "P4 Pro / P4_Pro");
        map.put("P4_Quad", "P4 Quad");
        map.put("P4_eMagic", "P4 eMagic");
        map.put("P4_eMagic_TM", "P4 eMagic");
        map.put("P5", "P5L / Silver P5 / P5 / P5_EEA / Wiseasy P5");
        map.put("P50", "P50 / P50_B_EEA / P50_EEA / P50_ROW");
        map.put("P50 LPR", "P50");
        map.put("P500", "P500 / ZTE Blade A3 2019");
        map.put("P5026A", "Cosmo L");
        map.put("P5046A", "Cosmo P5s");
        map.put("P5047A", "Cosmo Z");
        map.put("P50Case", "P50Case / P50Case_EEA");
        map.put("P50S", "P50S_EEA / P50S_ROW");
        map.put("P50_B", "P50_B_EEA");
        map.put("P52_Pride5C", "Pride 5C");
        map.put("P55 Novo 4G", "P55 Novo");
        map.put("P550S", "PowerMaxP550S");
        map.put("P570", "186HS1080233");
        map.put("P5Life_TM", "P5 Life");
        map.put("P5_Energy", "P5 Energy");
        map.put("P5_Lite", "P5 Lite");
        map.put("P5_Pro", "P5 Pro");
        map.put("P5_Pro_TM", "P5_Pro");
        map.put("P5_eMagic", "P5 eMagic");
        map.put("P5_eMagic_TM", "P5 eMagic");
        map.put("P6", "FreeYondP6 / FreeYondP6_RU / P6");
        // Keys can hold spaces and hyphens together, as 'P6 S-L04' does. The whole string, space
        // included, must match for this entry to apply.
        map.put("P6 S-L04", "P6S");
        map.put("P60", "PRIDE 5E / P60 / PD60 / P60_EEA / P60_ROW");
        map.put("P600", "P600 / Polaroid Power P600");
        map.put("P602", "Optus X-Plus");
        map.put("P60_Pro", "P60Pro");
        map.put("P610", "P610 / Premio P610");
        map.put("P620", "Premio P620");
        map.put("P63", "P63_EEA");
        map.put("P630", "ZTE Blade A53+");
        map.put("P656", "Optus X-Total");
        map.put("P65R", "P65");
        map.put("P660", "Optus X Tap 3");
        map.put("P6_Energy_Lite", "P6 Energy Lite");
        map.put("P6_Energy_Lite_TM", "P6 Energy Lite");
        map.put("P6_Energy_TM", "P6 Energy");
        map.put("P6_Energy_mini", "P6 Energy mini");
        map.put("P6_Life", "P6 Life");
        map.put("P6_Pro", "P6 Pro");
        map.put("P6_Qmax", "P6 Qmax");
        map.put("P6_eMagic", "P6 eMagic");
        map.put("P6_lite", "P6 Lite");
        map.put("P6_lite_TM", "P6 Lite");
        map.put("P6_lite_mTEL", "P6 Lite");
        map.put("P6_plus", "P6  Plus");
        // This value joins ten names in one String. Lookups compare keys only, so a long value
        // changes nothing about how this entry is found.
        map.put("P7", "P7 / Multiple_Applications_Display_Terminal / P7_A03 / P7_A03_EEA / P7_A04 / P7_A04_EEA / P7_A05 / P7_A06 / P7_A07 / P7_A07_EEA");
        map.put("P7 Plus", "P7_Plus");
        map.put("P7-EEA", "Tablet");
        map.put("P70", "P70_14 / P70_14_EEA");
        // Keys can contain a slash too: 'P700/A700' is one key. Its value 'Polaroid P700/A700' is
        // one name with a slash inside it, not two alternatives. Splitting values on a bare '/'
        // would cut this name in two.
        map.put("P700/A700", "Polaroid P700/A700");
        map.put("P70221", "Canvas Tab");
        map.put("P710", "187HT1020331 / Rakuten Hand");
        map.put("P72035", "P73035");
        map.put("P740X", "Media Base P740X");
        map.put("P771A", "HKC P771A");
        map.put("P774A", "HKC P774A");
        map.put("P776A", "HKC P776A");
        map.put("P778A", "HKC P778A");
        map.put("P780", "Rakuten Hand5G");
        // 'P7PLUS' and 'P7plus' (five lines down) differ only in case. They are separate keys with
        // separate values, because equals on String keys is case-sensitive.
        map.put("P7PLUS", "P7PLUS / P7PLUS_EEA");
        map.put("P7_Lite", "P7 Lite");
        map.put("P7_Lite_TM", "P7 Lite");
        map.put("P7_PRO", "P7 PRO");
        map.put("P7_PRO_TM", "P7 PRO_TM");
        map.put("P7plus", "P7 Plus / P7plus");
        map.put("P8", "P8 / MediaPadP8 / Power P8");
        map.put("P80", "P80 / P80_B / P80_EEA / P80-EEA / P80-ROW / P80_EU / P80_EUR / P80_US");
        map.put("P80T_EEA", "P80T_EEA / P80T_Y_EEA");
        map.put("P80T_ROW", "P80T_ROW / P80T_Y_ROW");
        map.put("P80T_RUS", "P80T_Y_RUS");
        map.put("P80X", "P80X / P80X_EEA / P80X_ROW");
        // 'P8100P 4G' uses a space and 'P8100P_5G' on the next line uses an underscore. The
        // separator style differs between entries, so replacing spaces or underscores in an
        // identifier before the lookup would lose matches.
        map.put("P8100P 4G", "P8100P");
        map.put("P8100P_5G", "P8100P 5G");
        map.put("P886A", "HKC P886A");
        map.put("P8Pro", "P8Pro / P8ProA14 / P8ProA14_EEA / P8Pro_EEA");
        map.put("P8_3D", "P8 3D");
        map.put("P8_Energy", "P8 Energy");
        map.put("P8_Energy_PRO", "P8 Energy Pro");
        map.put("P8_Energy_mini", "P8 Energy mini");
        map.put("P8_Energy_mini_TM", "P8 Energy mini");
        map.put("P8_Life", "P8 Life");
        map.put("P8_Max", "P8 Max");
        map.put("P8_PRO", "P8 Pro");
        map.put("P8_eMagic", "P8 eMagic");
        map.put("P8_eMagic_TM", "P8 eMagic");
        map.put("P9 Plus", "P9+");
        map.put("P9 Pro 5G", "Optus X-Pro 2 5G");
        map.put("P90", "P90 / P90_ROW");
        map.put("P900/Q900", "P900");
        map.put("P9000_MAX", "P9000 MAX");
        map.put("P902/A900", "Polaroid P902/A900");
        map.put("P90_Pride5X", "Pride5X");
        map.put("P9IV", "P9IV / P9IV_Handheld_EEA");
        map.put("P9_Energy", "P9 Energy");
        map.put("P9_Energy_Lite", "P9 Energy Lite");
        map.put("P9_Energy_Lite_2017", "P9 Energy Lite 2017");
        map.put("P9_Energy_S", "P9 Energy S");
        map.put("P9_Energy_mini", "P9 Energy mini");
        map.put("P9_Energy_mini_TM", "P9 Energy Mini");
        map.put("P9_Life", "P9 Life");
        map.put("P9_arm64", "P9");
        map.put("PA2310GBB", "A15T / A15T EEA");
        map.put("PA2353", "vivo Pad Air");
        map.put("PA2373", "vivo Pad2");
        map.put("PA2455", "vivo Pad3 / Pad5e");
        map.put("PA2473", "vivo Pad3 Pro");
        map.put("PA2511", "vivo Pad SE");
        map.put("PA2535", "Pad5e");
        map.put("PA2553", "Pad5");
        map.put("PA2573", "vivo Pad5 Pro");
        map.put("PA3NB15PA", "A15_Pro / A15_Pro_EEA");
        map.put("PA3NB16PB", "UMIDIGI A16 Pro");
        map.put("PA760", "PA760 / PA760_EE / PA760_FP");
        map.put("PA768", "PA768 / PA768e");
        // The first of many values holding CJK characters. Java stores them as UTF-16 text, so the
        // source must be compiled with the encoding it was saved in, or the stored strings change.
        // 'PAAM00' and 'PAAT00' share this value.
        map.put("PAAM00", "R15 梦境版");
        map.put("PAAT00", "R15 梦境版");
        map.put("PACE A1", "RHINO PACE / RHINO PACE A1");
        map.put("PACE10", "PACE 10");
        map.put("PACM00", "R15 中国版");
        map.put("PACT00", "R15 中国版");
        map.put("PAD", "EAUBBFV_PAD / EBUABFV_PAD");
        map.put("PAD69H", "Haier");
        map.put("PADM00", "A3中国版");
        map.put("PADT00", "A3中国版");
        map.put("PAFM00", "Find X");
        map.put("PAFT00", "Find X");
        map.put("PAHM00", "Find X 兰博基尼");
        map.put("PAM524", "Griffe G5 Plus");
        map.put("PANASONIC TV", "Android TV / R4 / Percee TV");
        map.put("PAP5430", "Prestigio PAP5430");
        map.put("PAPER 7", "T7 / T7E");
        // The eight 'PAR-' keys from here on all yield 'nova 3'. Matching is by whole key only, so
        // 'PAR-LX1' and 'PAR-LX1M' each need their own put.
        map.put("PAR-AL00", "nova 3");
        map.put("PAR-L21", "nova 3");
        map.put("PAR-L29", "nova 3");
        map.put("PAR-LX1", "nova 3");
        map.put("PAR-LX1M", "nova 3");
        map.put("PAR-LX9", "nova 3");
        map.put("PAR-TL00", "nova 3");
        map.put("PAR-TL20", "nova 3");
        map.put("PB99400", "Desire");
        map.put("PBAM00", "A5");
        map.put("PBAT00", "A5");
        map.put("PBBM00", "A7x 中国版");
        map.put("PBBM30", "A5");
        map.put("PBBT00", "A7x 中国版");
        map.put("PBBT30", "A5");
        map.put("PBCM10", "R15x");
        map.put("PBCM30", "K1");
        map.put("PBCT10", "R15x");
        map.put("PBDM00", "R17 Pro");
        map.put("PBDT00", "R17 Pro");
        // Two single-quote characters mark inches in this value. Inside a double-quoted Java
        // literal they need no escape, unlike the backslash-quote form used in the 'P00A' entry.
        map.put("PBDV704DVD", "7'' dvd tablet");
        map.put("PBEM00", "R17");
        map.put("PBET00", "R17");
        map.put("PBFM00", "A7");
        map.put("PBFT00", "A7");
        map.put("PBSKD12", "PBS Kids PlayPad");
        map.put("PC-TE410JAW", "LAVIE Tab E");
        map.put("PC-TE507FAW", "NEC  PC-TE507FAW");
        map.put("PC-TE507JAW", "Lenovo TAB 7");
        map.put("PC-TE508BAW", "LaVieTab PC-TE508BAW");
        map.put("PC-TE508HAW", "LAVIE Tab E");
        map.put("PC-TE510BAL", "NEC PC-TE510BAL");
        map.put("PC-TE510HAW", "LAVIE Tab E");
        map.put("PC-TS508FAM", "NEC PC-TS508FAM");
        map.put("PC-TS508T1W", "PC-508T1W");
        map.put("PC-TS708T1W", "PC-708T1W");
        map.put("PC36100", "Evo 4G");
        map.put("PCAM00", "Reno 标准版");
        map.put("PCAM10", "A9 中国版");
        map.put("PCAT00", "Reno 标准版");
        map.put("PCAT10", "A9 中国版");
        map.put("PCB-T103 CURI LITE", "Curi_Lite_PCB-T103");
        map.put("PCB-T731", "PCBOX");
        map.put("PCCM00", "Reno 10倍变焦版");
        map.put("PCCT00", "Reno 10倍变焦版");
        map.put("PCDM10", "Reno Z 中国版");
        map.put("PCDT00", "A7n");
        map.put("PCDT10", "Reno Z 中国版");
        map.put("PCEM00", "A9x");
        map.put("PCET00", "A9x");
        map.put("PCGM00", "K3");
        map.put("PCGT00", "K3");
        map.put("PCHM00", "A11n中国版");
        map.put("PCHM10", "A11 中国版");
        map.put("PCHM30", "A11x 中国版");
        map.put("PCHT10", "A11 中国版");
        map.put("PCHT30", "A11x 中国版");
        map.put("PCKM00", "Reno 2 中国版");
        map.put("PCKM80", "Reno2 Z 中国版");
        map.put("PCLM10", "Reno Ace");
        map.put("PCLM50", "Reno3 元气版 5G");
        map.put("PCNM00", "K5");
        map.put("PCPM00", "A91");
        map.put("PCRM00", "Reno3 Pro 5G中国版");
        map.put("PCSGOB10MVA_A", "PCSMART");
        map.put("PCT-AL10", "HONOR View20");
        map.put("PCT-L29", "HONOR View20");
        map.put("PCT-TL10", "HONOR V20");
        map.put("PC_Smart_PTSGOB8", "PTSGOB8");
        map.put("PD5", "MobileDisplayTerminal");
        map.put("PDAM10", "A52 中国版");
        map.put("PDAT10", "A52 中国版");
        map.put("PDCM00", "Reno3 5G 中国版");
        map.put("PDEM10", "Find X2 中国版");
        map.put("PDEM30", "Find X2 Pro 中国版");
        map.put("PDET10", "Find X2 中国版");
        map.put("PDHM00", "Reno Ace2");
        map.put("PDNM00", "Reno4 Pro 中国版");
        map.put("PDNT00", "Reno4 Pro");
        map.put("PDPM00", "Reno4 中国版");
        map.put("PDPT00", "Reno4 中国版");
        map.put("PDRM00", "OPPO Reno5 Pro+ 5G");
        map.put("PDSM00", "Reno5 Pro 5G");
        map.put("PDVM00", "A32 中国版");
        map.put("PE3S_Series", "IFP MIRAI TOUCH");
        map.put("PEAQ PET 100", "THMTKAW04232_eea");
        map.put("PEARL A4 PLUS", "Pearl A4 PLUS");
        map.put("PEARL_A2", "Pearl A2");
        map.put("PECM20", "A53 5G");
        map.put("PECM30", "OPPO A53 5G");
        map.put("PECT30", "OPPO A53 5G");
        map.put("PEDM00", "Find X3 中国版");
        map.put("PEEM00", "Find X3 Pro 中国版");
        map.put("PEFM00", "OPPO A35");
        map.put("PEHM00", "A93 5G");
        // 'PEHT00' yields 'PEHM00', which is the key on the line above and yields 'A93 5G'. One
        // lookup of 'PEHT00' returns 'PEHM00', and any second step to reach 'A93 5G' is left to
        // the caller.
        map.put("PEHT00", "PEHM00");
        map.put("PELM00", "OPPO A95 5G");
        map.put("PELTDVD1029", "PELTDV1029 / PELTDVD1029");
        map.put("PEMM00", "A55 5G");
        map.put("PEMT00", "A55 5G");
        map.put("PEMT20", "A55 5G");
        map.put("PENM00", "Reno6 Pro+ 5G");
        map.put("PENTA_73AAQ1", "ETBA0692 / PENTA_73AAQ1");
        map.put("PENTA_83AAQ2", "ETBA0552");
        map.put("PERM00", "K7x 中国版");
        map.put("PET 1008-F464E", "PET-1008-F464E");
        map.put("PET 1008-H332E", "PET-1008-H332E");
        map.put("PET 101-H232E", "PET-101-H232E");
        map.put("PET 101-H232E-13", "PET-101-H232E");
        map.put("PET 101-H332S-W", "PET-101-H332S-W");
        map.put("PET 1081-H232S", "PET-1081-H232S");
        map.put("PET 1081-LH332S", "PET-1081-LH332S");
        map.put("PET 11080-F428E", "PET-11080-F428E");
        map.put("PET 11080-F656S", "PET_11080-F656S_EEA");
        map.put("PEUM00", "Find N");
        map.put("PEZM00", "OPPO A54");
        // 'PF 20' with a space yields 'PF20' without one. A value may simply be its key spelled a
        // different way.
        map.put("PF 20", "PF20");
        map.put("PFJM10", "Reno7 中国版");
        map.put("PFUM10", "A96 5G");
        map.put("PG06100", "EVO Shift 4G");
        map.put("PG2309GBA", "UMIDIGI G6 5G");
        map.put("PG2311GBA", "UMIDIGI G6");
        map.put("PG3NBG7YA", "UMIDIGI G7 / UMIDIGI G7_EEA");
        map.put("PG3NBG7YB", "UMIDIGI G7_5G");
        map.put("PG86100", "EVO 3D");
        map.put("PGEM10", "Find X6 Pro");
        map.put("PGFM10", "Find X6");
        map.put("PGKM10", "OnePlus Ace");
        map.put("PGN-506", "C7");
        map.put("PGN-507", "A9 / PGN507");
        map.put("PGN-508", "C6+");
        map.put("PGN527", "Plume P4 Plus");
        map.put("PGN528", "Plume P6 Pro LTE");
        map.put("PGN610", "PGN610 / Plume P8 Lite");
        map.put("PGN612", "PGN612 / Plume A8 Plus");
        map.put("PGN613", "Allure A55 Plus");
        map.put("PGT-N09", "HONOR Magic5");
        map.put("PGT-N19", "HONOR Magic5 Pro");
        map.put("PGT110", "Find N2 Flip 中国版");
        map.put("PGX110", "OPPO Reno9 Pro 5G");
        map.put("PGZ110", "OnePlus Ace 竞速版");
        map.put("PH44100", "HTCEVODesign4G");
        map.put("PHB110", "OnePlus 11 5G 中国版");
        map.put("PHF110", "OPPO K11x 5G");
        map.put("PHILCO SMART", "Philco");
        map.put("PHILIPS 4K SMART TV", "PHILIPS");
        // This key and the next differ only in '4K' versus '4k' and carry the same value. Both are
        // needed because matching is exact, so one entry does not cover the other spelling.
        map.put("PHILIPS 4K TV", "Philips SmartTV / Smart TV");
        map.put("PHILIPS 4k TV", "Philips SmartTV / Smart TV");
        map.put("PHILIPS S6211", "Essence 11");
        map.put("PHILIPS S6311", "Essence 21");
        map.put("PHILIPS TV", "PHILIPS TV / Smart TV");
        map.put("PHN110", "Find N3");
        map.put("PHOENIX N1", "PHOENIX_N1");
        map.put("PHOENIX_H1PLUS", "H1 PLUS");
        map.put("PHQ110", "A1 Pro 5G");
        map.put("PHQ520", "Griffe G5");
        map.put("PHQ526", "G6 Pro");
        map.put("PHS-402", "U606AE");
        map.put("PHS110", "OPPO A1 5G");
        map.put("PHT110", "Find N3 Flip");
        map.put("PHU110", "OPPO Reno10 Pro+ 5G");
        map.put("PHV110", "OPPO Reno10 Pro 5G");
        map.put("PHW110", "OPPO Reno10 5G");
        map.put("PHY110", "Find X7 Ultra");
        map.put("PHY120", "Find X7 Ultra 卫星通信版");
        map.put("PHZ110", "Find X7");
        // Here the slashes belong to the names: 'PI3100/51', 'PI3100/58' and 'PI3100/98' are three
        // alternatives. They are separated by ' / ' with spaces, and each name has a bare '/' of
        // its own.
        map.put("PI3100", "PI3100/51 / PI3100/58 / PI3100/98");
        map.put("PI3100-93", "PI3100/93");
        map.put("PI3100Z3_93", "PI3100Z3/93");
        map.put("PI3900", "PI3900/51 / PI3900/58 / PI3900/98");
        map.put("PI3900-93", "PI3900");
        map.put("PI7000", "T8 PI7000");
        map.put("PI7100_93", "PI7100/93");
        map.put("PIC-AL00", "nova 2");
        map.put("PIC-LX9", "Huawei Nova 2");
        map.put("PIC-TL00", "nova 2");
        map.put("PIX-SMB400", "4K SmartTuner / PIX-SMB400");
        map.put("PIX-VP100", "PIX_VP100");
        map.put("PJA110", "Oneplus Ace 2 Pro");
        map.put("PJB110", "A2 5G");
        map.put("PJC110", "OPPO K11 5G");
        map.put("PJD110", "OnePlus 12");
        map.put("PJE110", "OnePlus Ace 3");
        map.put("PJF110", "OnePlus Ace 3V");
        map.put("PJH110", "Reno11");
        map.put("PJJ110", "Reno11 Pro");
        map.put("PJR110", "K12 5G");
        map.put("PJS110", "A2x 5G / A系列");
        map.put("PJT110", "K12x 5G");
        map.put("PJU110", "A系列");
        map.put("PJV110", "Reno12");
        map.put("PJW110", "Reno12 Pro");
        map.put("PJX110", "Oneplus Ace 3 Pro");
        // This value separates two names with a bare '/' and no spaces. So not every multi-name
        // value uses the spaced ' / ' form, and code that splits values must decide how to treat
        // entries like this one.
        map.put("PJY110", "OPPO A3 Pro 5G/OPPO A5 Plus 5G");
        map.put("PJZ110", "OnePlus 13");
        map.put("PKA110", "A3 5G/A3i Plus 5G");
        map.put("PKB110", "Find X8");
        map.put("PKC110", "Find X8 Pro");
        map.put("PKC130", "Find X8 Pro 卫星通信版");
        map.put("PKD110", "A3活力版 5G");
        map.put("PKD120", "A3m 5G");
        map.put("PKD130", "A3x 5G");
        map.put("PKG110", "OnePlus Ace 5");
        map.put("PKH110", "Find N5");
        map.put("PKH120", "Find N5 卫星通信版");
        map.put("PKJ110", "Find X8 Ultra");
        map.put("PKK110", "Reno13 Pro");
        map.put("PKL110", "A3i 5G");
        map.put("PKM110", "Reno13");
        map.put("PKP110", "A5 Pro 5G");
        map.put("PKQ110", "OPPO A5 5G");
        map.put("PKR110", "OnePlus Ace 5 Pro");
        map.put("PKS110", "K12 Plus");
        map.put("PKT110", "Find X8s");
        map.put("PKU110", "Find X8 Ultra 卫星通信版");
        map.put("PKV110", "A5 活力版 5G/K13x 5G");
        map.put("PKW110", "OPPO A5x 5G");
        map.put("PKW120", "OPPO A6i 5G");
        map.put("PKX110", "OnePlus 13T");
        map.put("PKZ110", "Reno14 Pro");
        map.put("PLA110", "Reno14");
        // 'PLA110' comes before this key because '1' (49) is below 'T' (84). 'PLATINUMVIEW' comes
        // before 'PLATINUM_O' because 'V' (86) is below '_' (95).
        map.put("PLATINUMVIEW", "PLATINUM VIEW");
        map.put("PLATINUM_O", "PLATINUM_O / PLATINUM_O_B1");
        map.put("PLATINUM_VIEW2", "Platinum View2");
        map.put("PLB110", "Find X8s+");
        map.put("PLC110", "OnePlus Ace 5 至尊版");
        map.put("PLD110", "K12s 5G");
        map.put("PLE-701L", "华为揽阅M2青春版7.0");
        map.put("PLE-703L", "华为揽阅M2青春版7.0");
        map.put("PLE110", "K13 Turbo Pro 5G");
        map.put("PLF110", "OnePlus Ace 5 竞速版");
        map.put("PLK-AL10", "Honor 7");
        map.put("PLK-CL00", "Honor 7");
        map.put("PLK-L01", "Honor 7");
        map.put("PLK-TL00", "Honor 7");
        map.put("PLK-TL01H", "Honor 7");
        map.put("PLK-UL00", "Honor 7");
        // 'PLL110' holds three names joined by bare slashes, another value that does not use the
        // spaced separator.
        map.put("PLL110", "A6 GT 5G/K13s 5G/A6 Max 5G");
        map.put("PLM110", "K13 Turbo 5G");
        map.put("PLN110", "A6 Pro 5G");
        map.put("PLS120", "A6 5G");
        // Four names are joined here, some with a maker prefix and some without. Values are free
        // text with no common format, so callers should not parse them by position.
        map.put("PLT1066", "PROSCAN PLT1066 / MAG MAGPAD / TEAC TEACTAB / DOPO GS-1008");
        map.put("PLT1074G", "PLT7774G");
        map.put("PLT1077G", "PLT1077G(1GB/8GB)");
        map.put("PLT7223G", "Proscan PLT7223G");
        map.put("PLT7777", "Proscan PLT7777");
        map.put("PLT7803G", "DL785D / PLT7803G");
        map.put("PLT8223G", "Proscan PLT8223G");
        map.put("PLT8235G", "PLT8235G Tablet");
        map.put("PLUM Z711", "Z711");
        map.put("PLUM Z712", "Z712");
        map.put("PLUZZ_PL4010", "PL4010");
        map.put("PM550", "PM550 / PM550A / PM550R");
        map.put("PM85E", "PM85");
        map.put("PMT1177_4G", "PMT1177_ 4G");
        map.put("PMT3008_Wi_C", "PMT3008_Wi");
        map.put("PMT3009_Wi_C", "MultiPad Wize 3009");
        map.put("PMT3017_WI", "MultiPad Wize 3017");
        map.put("PMT3018_WI", "MultiPad Wize 3018");
        map.put("PMT3027_Wi", "MULTIPAD WIZE 3027");
        map.put("PMT3037_3G", "MultiPad Wize 3037 3G");
        map.put("PMT3038_3G", "MultiPad Wize 3038 3G");
        map.put("PMT3108_3G", "MULTIPAD WIZE 3108 3G");
        map.put("PMT3111_Wi", "MULTIPAD WIZE 3111");
        map.put("PMT3118_3G", "Grace 3118 3G");
        map.put("PMT3121_Wi", "MULTIPAD WIZE 3121");
        map.put("PMT3131_3G", "Wize 3131 3G");
        map.put("PMT3147_3G", "Wize 3147 3G");
        map.put("PMT3196_3G", "LS96A7G");
        map.put("PMT3237_3G", "MT3237_3G");
        map.put("PMT3308_3G", "MULTIPAD WIZE 3308 3G");
        map.put("PMT3331_3G", "MULTIPAD WIZE 3331 3G");
        map.put("PMT3341_3G", "MULTIPAD WIZE 3341 3G");
        map.put("PMT3377_Wi", "MultiPad Thunder 7.0i");
        map.put("PMT3401_3G", "Wize 3401 3G");
        map.put("PMT3407_4G", "Multipad Wize 3407 4G");
        map.put("PMT3408_4G", "Multipad Wize 3408 4G");
        map.put("PMT3508_4G", "Multipad Wize 3508 4G");
        map.put("PMT3708_3G", "Prestigio Muze 3708 3G");
        map.put("PMT3731_3G", "Wize 3731 3G");
        map.put("PMT3738_3G", "Grace 3738 3G");
        map.put("PMT3741_3G", "Wize 3741 3G");
        map.put("PMT3748_3G", "Grace 3748 3G");
        map.put("PMT3751_3G", "Wize 3751 3G");
        map.put("PMT3757_3G", "Multipad Wize 3757 3G");
        map.put("PMT3758_3G", "Grace 3758 3G");
        map.put("PMT3761_3G", "Wize 3761 3G");
        map.put("PMT3768_3G", "Grace 3768 3G");
        map.put("PMT3771_3G", "Wize 3771 3G");
        map.put("PMT3771_3G_EU", "Wize 3731 3G");
        map.put("PMT3778_3G", "Grace 3778 3G");
        map.put("PMT3778_3G_EU", "Grace 3778 3G");
        map.put("PMT3787_3G", "MULTIPAD WIZE 3787 3G");
        map.put("PMT3838_4G", "Grace 3838 4G");
        map.put("PMT3848_4G", "Grace 3848 4G");
        map.put("PMT3858_4G", "Grace 3858 4G");
        map.put("PMT3868_4G", "Grace 3868 4G");
        map.put("PMT3878_4G_EU", "Grace 3878 4G");
        map.put("PMT3997_W_RU", "Prestigio SmartKids");
        // 'PMT4118_3G_EEA' here and 'PMT4638_3G_RU' below share the value 'CD80A5G'.
        // 'PMT4771_4G_EEA' and 'PMT4771_4G_RU' likewise share 'TC10A3L'. Equal values across keys
        // are allowed.
        map.put("PMT4118_3G_EEA", "CD80A5G");
        map.put("PMT4228_3G_RU", "HP80A16G");
        map.put("PMT4238_4G_EEA", "HP8A6L");
        map.put("PMT4311_3G_RU", "CD10A7G");
        map.put("PMT4327_3G_RU", "TC70A1G");
        map.put("PMT4348_3G_E_RU", "HP80A21G");
        map.put("PMT4638_3G_RU", "CD80A5G");
        map.put("PMT4771_4G_EEA", "TC10A3L");
        map.put("PMT4771_4G_RU", "TC10A3L");
        map.put("PMT4791_4G_RU", "HP10A4L");
        map.put("PMT4891_4G_EEA", "HP10A5L");
        map.put("PMT4991_4G", "HP10A4L");
        map.put("PMT7781_4G", "PMT7781_4G_D_CIS");
        map.put("PNC460", "PNC460 / PNC460_TR");
        map.put("PNC550", "PNC550 / PNC550_P_TU");
        map.put("PNDP70M7BLK", "Pendo");
        map.put("PNDPP48GP", "Pendo PNDPP48GP");
        map.put("PN_B_series", "PN-B501/PN-B401");
        map.put("PN_L2B_series", "PN-L752B");
        map.put("PN_M_series", "PN-M501/PN-M401");
        map.put("POCOPHONE F1", "POCO F1");
        map.put("POL-A0", "Coolpad POL-A0");
        map.put("POLA-TVE19K", "Polaroid / polaroid");
        map.put("POLA-TVE19M", "polaroid");
        map.put("POLYTRON 2K", "Google TV");
        map.put("POLYTRON 4K", "Google TV");
        map.put("POLYTRON2K", "2K / POLYTRON2K");
        // Splitting this value on ' / ' leaves a first part that ends in '/'. Splitting it on a
        // bare '/' yields one part that is only a space. The text is stored exactly as written.
        map.put("POLYTRON4K", "PLD43UG5959/PLD43BUG5959/PLD50UG5959/PLD50BUG5959/PLD55UG5959/ / POLYTRON4K");
        map.put("POLYTRON_P552", "POLYTRON P552");
        map.put("POOLS_The_DOLLAR", "POOLS The DOLLAR");
        map.put("POSITIVO TABLET YPY 07FTB PM BEL\u00c9M", "Ypy 07FTB");
        map.put("POT-AL00", "麦芒 8");
        map.put("POT-AL00a", "华为畅享 9S");
        map.put("POT-AL10", "麦芒 8");
        map.put("POT-LX1", "HUAWEI P smart 2019");
        map.put("POT-LX1A", "HUAWEI P smart 2020");
        map.put("POT-LX1AF", "HUAWEI P smart 2019");
        map.put("POT-LX1T", "HUAWEI P smart+ 2019");
        map.put("POT-LX2J", "HUAWEI nova lite 3 / HUAWEI nova lite 3+");
        map.put("POT-LX3", "HUAWEI P smart 2019 / HUAWEI P smart 2020");
        map.put("POT-TL00a", "华为畅享 9S");
        map.put("POWER BOT", "POWER bot");
        map.put("PPX13X", "PPX13X_Series");
        map.put("PR4JBX20A", "BISON X20 / BISON X20 EEA");
        map.put("PR6171", "PR6167");
        map.put("PRA-AL00", "荣耀8青春版");
        map.put("PRA-AL00X", "荣耀8青春版");
        map.put("PRA-LA1", "P8 lite 2017");
        map.put("PRA-LX1", "Honor 8 Lite / P8 lite 2017");
        map.put("PRA-LX2", "nova lite");
        map.put("PRA-LX3", "nova lite");
        map.put("PRA-TL10", "荣耀8青春版");
        map.put("PREMIO S50", "PREMIO_S50");
        map.put("PREMIO S58", "PREMIO_S58");
        map.put("PREMIO S75", "S75");
        map.put("PREMIO S98", "PREMIO_S98");
        // 'PRIME' and 'PRIMO' in capitals are separate keys from the 'Prime' and 'Primo' groups
        // much further down. Uppercase letters sort before lowercase ones, which is why the groups
        // sit far apart.
        map.put("PRIME", "AIOS / PRIME");
        map.put("PRIME 1", "PRIME_1");
        map.put("PRIMO", "Primo");
        map.put("PRIMO E10", "Primo E10");
        map.put("PRIMO EF10", "PRIMO_EF10");
        map.put("PRIMO N4", "Primo N4");
        map.put("PRIMO NH5", "Primo NH5");
        map.put("PRIMO NH6", "Primo NH6");
        map.put("PRIMO RX8", "PRIMO_RX8");
        map.put("PRIMO RX9", "PRIMO_RX9");
        map.put("PRIMO S8", "PRIMO_S8");
        map.put("PRIMO ZX4", "PRIMO_ZX4");
        map.put("PRIMO7", "PRIMO7 Tablet");
        map.put("PRIMO8", "PRIMO8 Tablet");
        map.put("PRO 1400E 4G RS1253PL", "RS1253PL");
        map.put("PRO 1600E 4G RS1248PL", "PRO 1600E 4G");
        map.put("PRO 1800F 4G RS1249PL", "PRO 1800F 4G");
        map.put("PRO 7-H", "PRO 7");
        map.put("PRO 7-S", "PRO 7 / PRO7S");
        map.put("PRO-AT-Series", "PRO AT Series");
        map.put("PRO5023", "Phantom 5");
        map.put("PRO5548PR010", "PRO5548PR010.191");
        map.put("PRO6048PR001", "PRO6048");
        map.put("PRO7D", "Visual Land Prestige 7D");
        map.put("PRO9", "Pro 9");
        map.put("PRO_SELFIE", "pro selfie");
        map.put("PS20J", "PS20 (Personal Shopper) / PS20(Personal Shopper)");
        map.put("PS4", "Polestar");
        map.put("PSP3406DUO", "WIZE Y3");
        map.put("PSP3416DUO", "WIZE YA3");
        map.put("PSP3416DUO_EU", "WIZE YA3");
        map.put("PSP3452DUO", "Muze A3");
        map.put("PSP3453DUO", "WIZE A3");
        map.put("PSP3455DUO", "Grace X3");
        map.put("PSP3495DUO", "MUZE V3");
        map.put("PSP3497DUO", "Wize W3");
        map.put("PSP3497DUO_RU", "Wize W3");
        map.put("PSP3512DUO", "PSP3512");
        map.put("PSP3514DUO_RU", "WIZE U3");
        map.put("PSP3515DUO", "MUZE U3 LTE");
        map.put("PSP3522DUO_RU", "Wize J3");
        map.put("PSP3551DUO", "PSP3551");
        map.put("PSP5453DUO", "MultiPhone 5453 DUO");
        map.put("PSP5455DUO", "MultiPhone 5455 DUO");
        map.put("PSP5470DUO", "Grace X5");
        map.put("PSP5504DUO", "MultiPhone 5504 DUO");
        map.put("PSP5505DUO", "MultiPhone 5505 DUO");
        map.put("PSP5508DUO", "Multiphone 5508 DUO");
        map.put("PSP5515DUO", "GRACE P5");
        map.put("PSP5517DUO", "MultiPhone 5517 DUO");
        map.put("PSP5531DUO", "PSP5531");
        map.put("PSP5545DUO", "MUZE E5 LTE / PSP5545DUO");
        map.put("PSP7505DUO", "Grace X7");
        map.put("PSP7546DUO", "Prestigio X pro");
        map.put("PSP7546DUO_EEA", "Grace Y7 LTE");
        map.put("PSP7546DUO_RU", "Prestigio X pro");
        map.put("PSP7557", "Grace");
        map.put("PSP7590DUO", "GRACE V7 LTE");
        map.put("PSP7590DUO_EU", "GRACE V7 LTE");
        map.put("PSPCM20A0", "Cosmo Z2 Plus");
        map.put("PSPCZ20A0", "Cosmo Z2");
        map.put("PSTA101", "Virtuoso PSTA101");
        map.put("PSTA107", "Vitruoso");
        map.put("PT10EduPad21", "2-IN-1_Tablet_PC");
        map.put("PTAB1051_PTAB1055", "PTAB1051-PTAB1055");
        map.put("PTB7PAP_PTB7PAB_PTB7PAR", "PTB7PAP_ PTB7PAB _ PTB7PAR");
        map.put("PTM-Z-mini", "PHANTOM-Z-mini");
        map.put("PTP-N29", "HONOR Magic7");
        map.put("PTP-N49", "HONOR Magic7 Pro");
        map.put("PTP-N59", "PORSCHE DESIGN HONOR Magic7 RSR");
        map.put("PURE PLUS", "PURE_PLUS");
        map.put("PVG100C", "Palm");
        map.put("PVG100EU", "Palm");
        map.put("PVG100E_RU", "Palm");
        map.put("PX-M1025", "VisionTab_10");
        map.put("PX5", "LYNKNEX PX5 / PX5");
        map.put("PX7", "PX1900ES");
        map.put("PX8", "PX530");
        // 'P_545BL' falls between 'PX8' and 'Pad 10' because '_' (95) lies between 'X' (88) and
        // 'a' (97). From here to the end, every key has a lowercase second letter.
        map.put("P_545BL", "P_545BL_EEA");
        map.put("Pad 10", "Pad_10_EEA / Pad_10_NEU / Pad_10_RU");
        map.put("Pad 13", "Pad13_EEA / Pad13_NEU / Pad13_RU");
        map.put("Pad 13 Pro", "Pad_13_Pro");
        map.put("Pad 5", "PAD54G / PAD5WIFI / Pad 5");
        map.put("Pad 50 Kids", "Pad_50_Kids_EEA / Pad_50_Kids_NEU / Pad_50_Kids_RU");
        map.put("Pad 50 WiFi", "Pad_50_WiFi_EEA / Pad_50_WiFi_NEU / Pad_50_WiFi_RU");
        map.put("Pad 60", "Pad60_EEA / Pad60_NEU");
        map.put("Pad 8", "Pad_8");
        map.put("Pad H10 PEN", "Pad_H10_PEN");
        map.put("Pad H10 PRO", "Pad_H10_PRO");
        map.put("Pad Lite E48", "Pad_Lite_E48");
        map.put("Pad Lite E58", "Pad_Lite_E58");
        map.put("Pad Plus E113", "Pad_Plus_E113");
        map.put("Pad Pro", "EDMDCEV_PRO");
        map.put("Pad Pro E110", "Pad_Pro_E110");
        map.put("Pad Pro E111", "Pad_Pro_E111");
        map.put("Pad Pro E112", "Pad_Pro_E112");
        map.put("Pad Pro E113", "Pad_Pro_E113");
        map.put("Pad Pro E90", "Pad_Pro_E90");
        map.put("Pad6 PLUS", "Pad6_Plus_EEA");
        map.put("Pad8", "Pad8_EEA / Pad8_ROW / Pad8_RU");
        map.put("PadFone T004", "The new PadFone Infinity (A86)");
        map.put("PadFone T008", "PadFone E (A68M)");
        map.put("PadFone T00C", "PadFone Mini / PadFone mini");
        // 'Pad_10' yields 'Pad 10'. 'Pad 10' is a separate key a few lines up with its own value,
        // 'Pad_10_EEA / Pad_10_NEU / Pad_10_RU'. The two entries are not linked, so swapping the
        // underscore for a space gives a different result.
        map.put("Pad_10", "Pad 10");
        map.put("Pad_10_2_in_1", "Pad 10 2-in-1");
        map.put("Pad_M11", "Pad_M11_EEA");
        map.put("Panasonic ELUGA A", "ELUGA A");
        map.put("Panasonic ELUGA Arc", "Eluga Arc");
        map.put("Panasonic ELUGA I", "ELUGA I");
        map.put("Panasonic ELUGA Icon 2", "Eluga Icon 2");
        map.put("Panasonic ELUGA L 4G", "ELUGA L 4G");
        map.put("Panasonic ELUGA S", "ELUGA S");
        map.put("Panasonic ELUGA S Mini", "ELUGA S Mini");
        map.put("Panasonic ELUGA Tapp", "Eluga Tapp");
        map.put("Panasonic ELUGA U", "ELUGA U");
        map.put("Panasonic ELUGA U2", "ELUGA U2");
        map.put("Panasonic ELUGA WE", "ELUGA WE");
        map.put("Panasonic ELUGA Z", "Eluga Z");
        map.put("Panasonic KX-PRXA10", "KX-PRXA10");
        map.put("Panasonic KX-PRXA15", "KX-PRXA15");
        map.put("Panasonic P11", "P11");
        map.put("Panasonic P31", "P31");
        map.put("Panasonic P41", "P41");
        map.put("Panasonic P41HD", "P41 HD");
        map.put("Panasonic P51", "P51");
        map.put("Panasonic P55", "P55");
        map.put("Panasonic P55 Novo", "P55 Novo");
        map.put("Panasonic P6", "P6");
        map.put("Panasonic P61", "P61");
        map.put("Panasonic P75", "P75");
        map.put("Panasonic P77", "P77");
        map.put("Panasonic P81", "P81");
        map.put("Panasonic P85", "P85");
        map.put("Panasonic P99", "P99");
        map.put("Panasonic SV-ME1000", "SV-ME1000");
        map.put("Panasonic T11", "T11");
        map.put("Panasonic T21", "T21");
        map.put("Panasonic T30", "T30");
        map.put("Panasonic T31", "T31 / Yaris M");
        map.put("Panasonic T33", "T33");
        map.put("Panasonic T40", "T40");
        map.put("Panasonic T41", "T41");
        map.put("Panasonic T44", "T44");
        map.put("Panasonic T44 Lite", "T44 Lite");
        map.put("Panasonic T9", "T9");
        map.put("Panasonic UHD TV", "Panasonic 2021 UHD Android TV");
        map.put("Panasonic UN-MT300", "UN-MT300");
        map.put("Panasonic UN-W700", "UN-W700");
        // 'PanasonicTV', 'Panasonic_TV' and 'Panasonic UHD TV' are three separate keys with
        // different values. The separator between the words is part of the key, so no variant
        // stands in for another.
        map.put("PanasonicTV", "Asia / GX655");
        map.put("Panasonic_ELUGA_C", "ELUGA C");
        map.put("Panasonic_ELUGA_Pure", "ELUGA PURE");
        map.put("Panasonic_Eluga_I3", "Eluga I3");
        map.put("Panasonic_P61", "P61");
        map.put("Panasonic_TV", "JX700C / JX900C");
        map.put("Panasonic_dL1", "ELUGA dL1");
        map.put("Panavox Android TV", "Panavox Android TV / fushan_panavox / xiaoyushan_panavox");
        map.put("Pantech V950", "v950");
        map.put("Pantech V955", "V955 / v955");
        map.put("PantechP4100", "Element");
        map.put("PantechP8000", "Crossover");
        map.put("PantechP8010", "Flex");
        map.put("PantechP9060", "Pocket");
        map.put("PantechP9070", "Burst");
        map.put("PantechP9090", "P9090");
        map.put("Panther1", "Panther1_EEA");
        map.put("Partner Evolution", "Partner_Evolution");
        map.put("Pass4G", "Jinga Pass4G");
        map.put("PassPlus", "Pass Plus");
        map.put("Patio100_3G", "Patio100");
        map.put("Pavapro10bk", "Pavapro10");
        map.put("Pavapro7bk", "PavaPro7bk");
        map.put("Pearl A4", "Pearl_A4");
        map.put("Pearl K2 Prime", "Pearl_K2_Prime");
        map.put("Pearl K3", "Pearl K3 / Pearl_K3_Lite");
        map.put("Pearl+_M5PD", "MINT_Pearl_plus");
        map.put("Pebble_Quad", "PTPC01");
        map.put("Pegasus1", "Pegasus 1");
        map.put("Pegasus1_Payment", "Pegasus 1");
        map.put("Pelephone-Y300-", "Y300");
        map.put("People_Plus", "People Plus");
        map.put("Percee TV", "Percee TV / South America");
        map.put("Personal Huawei G620S", "G620S-L03");
        map.put("Personal Huawei Y550", "Y550-L03");
        map.put("Phablet III", "Phablet_III");
        map.put("Phantom6-Plus", "Phantom6 plus");
        map.put("Philips 4K A1", "Smart TV");
        map.put("Philips FHD Android TV", "Philips Android TV");
        map.put("Philips Google TV TA6 LT", "Philips Google TV TA6");
        map.put("Philips S308", "S308");
        map.put("Philips S309", "S309");
        map.put("Philips S327", "S327");
        map.put("Philips S337", "Philips S337 / S337");
        map.put("Philips S386", "Xenium S386");
        map.put("Philips S395", "S395");
        map.put("Philips S398", "Philps S398");
        map.put("Philips UHD Android TV", "Philips Android TV");
        map.put("Philips V377", "V377 / Xenium V377");
        map.put("Philips V387", "V387");
        map.put("Philips V526", "V526");
        map.put("Philips W3568", "W3568");
        map.put("Philips W6610", "W6610");
        map.put("Philips W8510", "W8510");
        map.put("Philips W8555", "W8555");
        map.put("Philips X588", "X588");
        map.put("Philips X818", "Philips X818 / X818");
        map.put("Philips Xenium V787", "Philips V787 / V787");
        map.put("Philips-S6020", "Philips-Essence 01");
        map.put("Philips_S260", "Philips S260");
        map.put("Philips_S326", "S326");
        map.put("Philips_W3500", "W3500");
        map.put("Philips_X586", "X586");
        // The short key 'Phone' matches only that exact five-character string. It is not a prefix
        // rule, so an identifier such as 'Phone2' gets nothing from this entry.
        map.put("Phone", "Razer Phone / Razer phone");
        map.put("Photo_P15_Lite", "Photo P15 Lite");
        map.put("PicassoNote", "Picasso Note");
        map.put("PicassoTab A10", "PicassoTab_A10");
        map.put("PicassoTab X11", "PicassoTab_X11");
        map.put("PicassoTab_X", "PicassoTab_X / PicassoTab_X12");
        map.put("Pilot", "EvocaTV");
        map.put("Pixel 5a", "Pixel 5a 5G");
        map.put("Pixel Watch 3", "Pixel watch 3");
        map.put("PixelV1", "Pixel V1");
        map.put("Pixus Combo", "Pixus_Combo");
        map.put("Pixus Loga", "Pixus_Loga");
        map.put("Plane 1570N 3G PS1185MG", "DIGMA Plane 1570N 3G PS1185MG");
        map.put("Plane 1572N 3G PS1187MG", "DIGMA Plane 1572N 3G PS1187MG");
        // This value ends in a bare '/' and is stored exactly as written. The table does not trim
        // trailing separators.
        map.put("Plane 1573N 4G PS1189ML", "Plane_1573N_4G/");
        map.put("Plane 1584S 3G PS1201PG", "Digma Plane 1584S 3G PS1201PG");
        map.put("Plane 1585S 4G PS1202PL", "Digma Plane 1585S 4G PS1502PL");
        map.put("Plane 1596 3G PS1213PG", "Plane_1596_3G_PS1213PG");
        map.put("Plane 1713T 3G PT1138MG", "DIGMA Plane 1713T 3G PT1138MG");
        map.put("Plane 1715T 4G PT1139PL", "DIGMA Plane 1715T 4G PT1139PL");
        map.put("Plane 7539E 4G PS7155ML", "DIGMA Plane 7539E 4G PS7155ML");
        map.put("Plane 7561N 3G PS7176MG", "DIGMA Plane 7561N 3G PS7176MG");
        map.put("Plane 7563N 4G PS7178ML", "DIGMA Plane 7563N 4G PS7178ML");
        map.put("Plane 7565N 3G PS7180PG", "DIGMA Plane 7565N 3G PS7180PG");
        map.put("Plane 7574S 4G PS7191PL", "DIGMA Plane 7574S 4G PS7191PL");
        map.put("Plane 7580S 4G PS7192PL", "Digma Plane 7580S 4G PS7192PL");
        map.put("Plane 7594 3G PS7210PG", "PS7210PG");
        map.put("Plane 8021N 4G PS8183ML", "DIGMA Plane 8021N 4G PS8183ML");
        map.put("Plane 8550S 4G PS8163PL", "PS8163PL");
        map.put("Plane 8566N 3G PS8181MG", "DIGMA Plane 8566N 3G PS8181MG");
        map.put("Plane 8580 4G PS8199ML", "Digma Plane 8580 4G PS8199ML");
        map.put("Plane_1523_3G_PS1135MG", "DIGMA Plane 1523 3G PS1135MG");
        map.put("Plane_1524_3G_PS1136MG", "DIGMA Plane 1524 3G PS1136MG");
        map.put("Plane_1525_3G_PS1137MG", "DIGMA Plane 1525 3G PS1137MG");
        map.put("Plane_1526_4G_PS1138ML", "DIGMA Plane 1526 4G PS1138ML");
        map.put("Plane_1537E_3G_PS1149MG", "DIGMA Plane 1537E 3G PS1149MG");
        map.put("Plane_1538E_4G_PS1150ML", "DIGMA Plane 1538E 3G PS1150ML");
        map.put("Plane_1541E_4G_PS1157ML", "DIGMA Plane 1541E 4G PS1157ML");
        map.put("Plane_1550S_3G_PS1163MG", "DIGMA Plane 1550S 3G PS1163MG");
        map.put("Plane_1551S_4G_PS1164ML", "DIGMA Plane 1551S 4G PS1164ML");
        map.put("Plane_1553M_4G_PS1166ML", "DIGMA Plane 1553M 4G PS1166ML");
        map.put("Plane_1559_4G_PS1173PL", "DIGMA Plane 1559 4G PS1173PL");
        map.put("Plane_7006_4G_PS7041PL", "DIGMA Plane 7006 4G PS7041PL");
        map.put("Plane_7012M_3G_PS7082MG", "Plane 7012M 3G PS7082MG");
        map.put("Plane_7535E_3G_PS7147MG", "DIGMA Plane 7535E 3G PS7147MG");
        map.put("Plane_7545V_3G_PS7151MG", "DIGMA Plane 7545V 3G PS7151MG");
        map.put("Plane_7546S_3G_PS7158PG", "Plane 7546S 3G");
        map.put("Plane_7547S_3G_PS7159PG", "Plane 7547S 3G");
        map.put("Plane_7552M_3G_PS7165MG", "DIGMA Plane 7552M 3G PS7165MG");
        map.put("Plane_7556_3G_PS7170MG", "DIGMA Plane 7556 3G PS7170MG");
        map.put("Plane_7557_4G_PS7171PL", "DIGMA Plane 7557 4G PS7171PL");
        map.put("Plane_8522_3G_PS8135MG", "Plane 8522 3G PS8135MG");
        map.put("Plane_8536E_3G_PS8148MG", "Plane 8536E 3G PS8148MG");
        map.put("Plane_8540E_4G_PS8156ML", "DIGMA Plane 8540E 4G PS8156ML");
        map.put("Plane_8548S_3G_PS8161PG", "Plane_8548S_3G");
        map.put("Plane_8549S_4G_PS8162PL", "Plane_8549S_4G");
        map.put("Plane_8558_4G_PS8172PL", "DIGMA Plane 8558 4G PS8172PL");
        map.put("Plane_9634_3G_PS9146MG", "DIGMA Plane 9634 3G PS9146MG");
        map.put("Plane_9654M_3G_PS9167PG", "DIGMA Plane 9654M 3G PS9167PG");
        map.put("Platina", "MI 8 Lite");
        // 'Platina' and 'Platina 1579M 4G NS1800ML' are separate keys. The longer one starts with
        // the shorter, but matching is exact, so each needs its own entry.
        map.put("Platina 1579M 4G NS1800ML", "Digma Platina 1579M 4G NS1800ML");
        map.put("Platinum 4.0", "PLATINUM 4.0");
        map.put("Platinum A57", "PLATINUM A57");
        map.put("Platinum B7", "Platinum_B7");
        map.put("Platinum D5", "PLATINUM D5");
        map.put("Platinum Google TV", "JVC");
        map.put("Platinum H5", "Platinum_H5");
        map.put("Platinum J5", "Platinum_J5 / Platinum_J5US");
        map.put("Platinum K5", "Platinum_K5");
        map.put("Platinum M4", "PLATINUM M4");
        map.put("Platinum View2", "Platinum View2_Plus");
        map.put("Platinum_10_3G_V2", "Platinum 10 3G");
        map.put("Platinum_4_0Plus", "PLATINUM 4.0+");
        map.put("Platinum_5.0M", "PLATINUM 5.0M");
        map.put("Platinum_A5", "PLATINUM A5");
        map.put("Platinum_A55", "PLATINUM A55");
        map.put("Platinum_A7", "Platinum A7");
        map.put("Platinum_B4", "Platinum B4");
        map.put("Platinum_B5", "PLATINUM B5");
        map.put("Platinum_E5", "PLATINUM_E5");
        map.put("Platinum_F5", "PLATINUM_F5 / Platinum F5");
        map.put("Platinum_G5", "Platinum G5");
        map.put("Platinum_G55", "Platinum G55");
        map.put("Platinum_M5", "Platinum M5");
        map.put("Platinum_P4", "Platinum P4 / Platinum_P4");
        map.put("Play", "Play / ZATEC_Play");
        map.put("PlimPad P3", "PlimPad_P3");
        map.put("PlimPad_P60_Pro", "P60_Pro / PlimPad_P60_Pro");
        map.put("Plume L2 Pro", "Plume L2 Pro / Plume_L2_Pro / Plume_L2_Pro_EEA");
        map.put("Plume L3 Plus", "Plume_L3_Plus");
        map.put("Plume L3 Smart", "SP638");
        map.put("Plume L4 Pro", "Plume L4 Pro / Plume_L4_Pro_EEA / Plume_L4_Pro_TE");
        map.put("Plume L5 Pro", "Plume_L5_Pro");
        map.put("Pluri G7", "Pluri_G7");
        map.put("Pluri_M7", "Pluri M7 / Pluri M7 A6");
        map.put("Pluri_Q8", "Pluri Q8 / Pluri Q8 A6 / Pluri Q8 TM");
        map.put("Plus2", "PLUS2");
        map.put("Plus2 4G", "PLUS2 4G");
        map.put("Pocket", "Pocket / myPhone Pocket");
        map.put("Pocket_18x9", "Pocket 18x9");
        map.put("Pocket_18x9_LTE", "Pocket18X9 LTE");
        map.put("Pocket_2", "myPhone_Pocket_2");
        map.put("Polar M600", "M600");
        map.put("Polar3", "Polar3 / Polar3_EEA");
        map.put("Polaroid 2K Android TV", "Polaroid / Polaroid 2K Android TV");
        map.put("Polaroid 4K Android TV", "Polaroid / Polaroid 4K Android TV");
        map.put("Polaroid Android TV", "Polaroid android TV");
        map.put("Polaroid4KAndroidTV", "Polaroid");
        map.put("Polestar 2", "Polestar Emu");
        // The double spaces inside 'Rear  Seat  Entertainment' stay in the value. Its three
        // alternatives are still joined by ' / ' with single spaces around each slash.
        map.put("Porsche Rear Seat Entertainment", "Porsche / Rear  Seat  Entertainment / SDIS1");
        map.put("Posfic 4K Android TV", "MTC");
        map.put("Posiflex MT62", "MT-6208A");
        map.put("Positivo BGH 7Di-A", "BGH 7Di-A / BGH Y210");
        map.put("Positivo BGH M840", "M840");
        map.put("Positivo BGH Mini", "Ypy Mini");
        map.put("Positivo BGH P718TAB", "P718TAB");
        // The backslash-quote escape makes this key end in a double-quote character, so an
        // identifier must include that quote to match. The value has no quote.
        map.put("Positivo BGH Series Q10\"", "BGH Series Q10");
        map.put("Positivo BGH W750", "W750");
        map.put("Positivo BGH Y100", "BGH Y100");
        map.put("Positivo BGH Y1010", "Y1010");
        map.put("Positivo BGH Y200", "BGH Y200");
        map.put("Positivo BGH Y210", "BGH Y210");
        map.put("Positivo BGH Y300", "mini I");
        map.put("Positivo BGH Y700", "BGH Y700");
        map.put("Positivo BGH Y710 KIDS", "BGH Y710 kids");
        map.put("Positivo BGH Ypy L700", "Ypy");
        map.put("Positivo BGH Ypy L700 Kids", "Ypy Kids");
        map.put("Positivo Mini", "Mini");
        map.put("Positivo Mini I", "mini I");
        map.put("Positivo Mini TE", "Mini");
        map.put("Positivo Next", "Next");
        map.put("Positivo One", "One");
        map.put("Positivo SX1000", "SX1000");
        map.put("Positivo Slim", "Slim");
        map.put("Positivo Stilo T730 Kids", "T730");
        map.put("Positivo T1075", "T1075");
        map.put("Positivo T710", "T710");
        map.put("Positivo T750", "T750");
        map.put("Positivo Twist 4G", "Twist 4G");
        map.put("Positivo Twist M", "Twist");
        map.put("Positivo Twist S", "Twist");
        map.put("Positivo US2070", "Union US2070");
        map.put("Positivo Ypy 7 - TB07FTA", "YPY7 3G");
        map.put("Positivo Ypy 7 - TB07STA", "YPY7 wifi");
        map.put("Positivo Ypy AB10E", "Ypy AB10E");
        map.put("Positivo Ypy AB10EC", "Ypy AB10E");
        map.put("Positivo Ypy AB10H", "Ypy AB10H");
        map.put("Positivo Ypy AB7E", "YPY AB7");
        map.put("Positivo Ypy AB7EC", "YPY AB7");
        map.put("Positivo Ypy AB7F", "Ypy AB7F");
        map.put("Positivo Ypy L1000", "Ypy L1000");
        map.put("Positivo Ypy L1000F", "Ypy L1000");
        map.put("Positivo Ypy L1050", "Ypy L1050");
        map.put("Positivo Ypy L1050E", "Ypy L1050E");
        map.put("Positivo Ypy L1050F", "Ypy L1050");
        map.put("Positivo Ypy L700", "Ypy L700");
        map.put("Positivo Ypy L700 Ed. Especial", "Ypy L700");
        map.put("Positivo Ypy L700 Kids", "Ypy Kids");
        map.put("Positivo Ypy L700+", "Ypy L700");
        map.put("Positivo Ypy L700+ Kids", "Ypy Kids");
        // 'Power 3' and 'Power_3' below are two keys with two different values. They differ only
        // in the separator, and matching is exact.
        map.put("Power", "Pulse Power / myPhone_Power / Power");
        map.put("Power 3", "POWER 3");
        map.put("Power 5", "Power 5 / Power 5 EEA");
        map.put("Power Armor 19T", "Power Armor 19T / Power_Armor_19T");
        map.put("Power Armor14 Pro", "Power Armor 14 Pro");
        map.put("Power Ice Evo", "Power Ice EVO");
        map.put("Power Ice Max", "PowerIceMax");
        map.put("Power Rage Evo", "PowerRageEvo");
        map.put("PowerFive", "Power Five");
        map.put("PowerFour", "Power Four");
        map.put("Power_2", "Power 2");
        map.put("Power_3", "Power 3 / Power_3 / Power_3_EEA");
        map.put("Power_3L", "Power_3L / Power_3L_EEA");
        map.put("Power_3S", "Power 3S");
        map.put("Power_5", "Power 5");
        map.put("Power_5S", "Power 5S");
        map.put("Power_6", "Power_6 / Power_6_EEA");
        map.put("Premier P50", "Premier_P50");
        map.put("Premier Pro", "Premier_Pro / Premier_ProA / Premier_Pro_B");
        map.put("Premier55", "UNO_Premier55");
        map.put("Premio P451", "Premio_P451");
        map.put("Premium 2K GTV", "UMAX");
        map.put("Premium 4K GTV", "KR");
        map.put("Premium Infotainment System", "VCU");
        map.put("Preo_P2", "Preo P2");
        map.put("Prestige 7G", "7G");
        map.put("Prestige_10QH_Plus", "10QH_Plus");
        map.put("Prestige_P11_Pro", "P11P");
        map.put("Prestigio UHD Android TV", "Russia");
        map.put("Prime 2", "myPhone_Prime_2");
        map.put("Prime10ES", "Prestige Prime10ES");
        map.put("Prime10SE", "Prestige Prime10SE");
        map.put("Prime11E", "Prestige Prime11E");
        map.put("Prime3Lite", "myPhone Prime 3 Lite");
        map.put("Prime6", "Prime6_US / UNO_Prime6");
        map.put("Prime_18x9", "Prime 18x9");
        map.put("Prime_18x9_LTE", "Prime 18x9 LTE");
        map.put("Prime_4_Lite", "Prime 4 Lite");
        map.put("Prime_H201_LTE", "Prime_H201_LTE_EEA");
        map.put("Prime_Plus", "myPhone PRIME PLUS / My phone PRIME PLUS");
        map.put("Primo 81", "Primo81");
        map.put("Primo E10 Plus", "Primo E10 PlUS");
        map.put("Primo EF9", "Primo_EF9");
        map.put("Primo GH10", "PRIMO GH10");
        map.put("Primo GM3 plus", "Primo GM3+");
        map.put("Primo H6 Plus", "Primo H6+");
        map.put("Primo RM3", "Primo_RM3");
        map.put("Primo S6 Dual", "Primo\u00a0S6\u00a0Dual");
        map.put("Primo S7", "PRIMO_S7");
        map.put("Primo S7 Pro", "Primo S7  Pro");
        map.put("Primo_NF4_2GB", "Primo NF4");
        map.put("Primo_NX3", "Primo NX3");
        map.put("Primo_S5", "Primo S5");
        map.put("Primo_ZX2", "Primo ZX2");
        map.put("Pro 1480E 4G RS1267PL", "Pro 1480E 4G");
        map.put("Pro 8", "Web 3 Pro 8");
        map.put("Pro K10", "Pro_K10");
        map.put("Pro_P310_4G", "Pro_P300_4G");
        map.put("Pro_Series_3_Display", "Pro_Series_3");
        // 'Profilo 2K Android TV' and 'Profilo 4K Android TV' yield the same one-word value, and
        // the next key includes it as one of its alternatives. A value need not single out one
        // device.
        map.put("Profilo 2K Android TV", "Turkey");
        map.put("Profilo 4K Android TV", "Turkey");
        map.put("Profilo Smart TV", "Profilo Smart TV / Turkey");
        map.put("Projector", "EF-12/EH-LS300 / Projector");
        map.put("Proline_FalconXL", "Proline FalconXL");
        map.put("Proton_Amber_HD", "PROTON_AMBER_HD");
        map.put("Pryme 01", "Pryme01");
        map.put("Pseries 2K Android TV", "VOXelectronics 2K Android TV");
        map.put("Pula", "pula");
        map.put("Pulse", "Pulse / Droid Eris / U8220");
        map.put("PumaSmartwatch", "Fossil Sport");
        map.put("Punos 10", "Punos_10");
        map.put("Punos 7", "Punos_7");
        map.put("Pure", "PureKTV");
        map.put("Pure XR", "PURE XR");
        map.put("Pure1", "M-HORSE");
        map.put("Pxx79", "infnity_Piscis_E1");
        // Last put of the table; 'Pyxis' is the end of the range given in the class comment. To
        // keep code-unit order, a new key that sorts above 'Pyxis' would go after this line.
        map.put("Pyxis", "MI CC 9 / Pyxis");
        // Every put must come before this statement, since the map is handed to
        // MapBuilder.build here and the method returns at once. The result has the same
        // declared type, MapBuilder, as the local map.
        return (MapBuilder) map.build();
    }
}
