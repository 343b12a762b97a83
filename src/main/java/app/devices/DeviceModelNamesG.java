/*
 * Holds a fixed lookup table from model identifier strings, all starting with 'G', to name
 * strings, plus one static field assigned when the class loads. buildModelNameMap gets a builder,
 * puts 743 key–value pairs into it in ascending code-point order of the keys, and returns the
 * result of one final call on that builder. The method keeps no state between calls, so each call
 * builds the whole table again. Lookups match keys by exact, case-sensitive string equality. A
 * value holds one name string or several joined by ' / '.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/**
 * Declared abstract and given only static members, so the shown code never creates an instance of
 * it. Callers reach the field and the method through the class name. Adding instance state here
 * would have no effect, because no object of this type is made.
 */
public abstract class DeviceModelNamesG {

    /**
     * Assigned once during static initialization of the class. Because the field is final, the
     * reference never changes afterwards and every reader shares the same object.
     * buildModelNameMap never reads this field, so the table below is built independently of it
     * and does not depend on class-load order beyond the normal static setup.
     */
    public static final kotlin.Lazy marketNames = kotlin.LazyKt.lazy(DeviceModelNamesG::buildModelNameMap);

    /**
     * Each call starts from a new builder and replays every put below, which is 743 calls per
     * invocation. A caller that needs the table often should keep the returned object instead of
     * calling again. The method reads no static field and writes none, so its result depends only
     * on the literal entries listed here.
     */
    public static final MapBuilder buildModelNameMap() {
        // The builder is held only in this local variable until it is handed to the final call. No
        // other method in this class can observe it while it is half-filled, and nothing else is
        // written to it between creation and that call.
        MapBuilder mapBuilder = new MapBuilder();
        // Entries run in strictly ascending code-point order of their keys: punctuation and digits
        // come before uppercase letters, and uppercase before lowercase. For example, the hyphen
        // in 'G-10 PRO' (45) sorts before the digit in 'G0035' (48). Keep new keys in this order
        // so that a repeated key lands next to its twin. A second put with the same key would
        // silently replace the earlier value.
        mapBuilder.put("G-10 PRO", "G-10_PRO");
        // The key uses a space where its value uses an underscore. A lookup with the underscore
        // spelling therefore finds nothing, because keys are matched as whole literal strings with
        // no normalisation of separators.
        mapBuilder.put("G-10 ULTRA", "G-10_ULTRA");
        mapBuilder.put("G-8 PRO", "G-8_PRO");
        // When a value carries several names, they are separated by space-slash-space, and this
        // one splits into two parts. Nothing in this class splits or trims values. Callers receive
        // the joined string as written and must do any splitting themselves.
        mapBuilder.put("G-8600", "Mannat_Smart_Board / ZAIKAI");
        mapBuilder.put("G-TiDE FANS7", "FANS7");
        // This value splits on ' / ' into four parts, none of which is the exact key text. So code
        // must not assume that a key reappears inside its own value.
        mapBuilder.put("G-TiDE_H1", "G-TiDE_H1_1 / G-TiDE_H1_2 / G-TiDE_H1_3 / G-TiDE_H1_4");
        // This key and the 'G-TiDE_H1' key above are separate entries. Matching is on the whole
        // string, not on a prefix, so a lookup for the longer code never falls back to the shorter
        // one, and the reverse is also true.
        mapBuilder.put("G-TiDE_H1_4G", "G-TiDE_H1_4G / PL1080");
        mapBuilder.put("G-TiDE_P1", "G-TiDE_P1 / G-TiDE_P1_1 / G-TiDE_P1_2 / G-TiDE_P1_3 / G-TiDE_P1_4");
        mapBuilder.put("G0035", "MoGo 3 Pro");
        mapBuilder.put("G008", "GM 9 Go");
        mapBuilder.put("G1", "G1 / G1_EEA");
        mapBuilder.put("G1-725", "Iconia One 7");
        // 'G10' and 'G10+' on the next line are different keys. The plus sign is a literal
        // character of the key, while the value spells it differently. A lookup must pass the raw
        // '+' to reach that entry.
        mapBuilder.put("G10", "G10 / G10E");
        mapBuilder.put("G10+", "G10plus");
        mapBuilder.put("G100", "GM 6 ds");
        mapBuilder.put("G100W", "G100W / Picasso");
        // This three-part value lists the key itself as its first part, followed by two variant
        // spellings. Splitting on ' / ' gives exactly three strings.
        mapBuilder.put("G11", "G11 / G11A / G11_EEA");
        mapBuilder.put("G1109", "Xperia Touch");
        mapBuilder.put("G1209", "Xperia Hello");
        mapBuilder.put("G13", "G13 / G13_EEA");
        mapBuilder.put("G15", "G15 / G15_EEA");
        mapBuilder.put("G150", "DEXP G150");
        mapBuilder.put("G155", "ERA");
        mapBuilder.put("G1701", "S1");
        // The parts of this value contain spaces and hyphens themselves. Only the full ' / '
        // separator marks a boundary between names. Splitting on spaces or on hyphens alone would
        // cut single names into pieces.
        mapBuilder.put("G2", "G2 / Mach_Speed Trio G2 Tablet / Touch-Screen-Monitor / G2-EEA");
        mapBuilder.put("G2199", "Xperia R1");
        mapBuilder.put("G2299", "Xperia R1 Plus");
        mapBuilder.put("G24027K", "Eternity G27");
        mapBuilder.put("G25022K", "Eternity G22");
        mapBuilder.put("G25523K", "Eternity G23");
        mapBuilder.put("G25524K", "Eternity G24");
        mapBuilder.put("G26", "Symphony G26");
        mapBuilder.put("G2SMNT", "A2272PWHT / SAT2242 WorkTab / S221C3A");
        mapBuilder.put("G2W-RS55HD", "Prime RS01");
        // 'G2_EEA' sorts after 'G2W-RS55HD' because the underscore (95) is above 'W' (87) in
        // code-point order. The same rule places each '_EEA' key after its plain and lettered
        // siblings.
        mapBuilder.put("G2_EEA", "G2_EEA / G2_S_EEA");
        mapBuilder.put("G2_US", "G2_S_US");
        mapBuilder.put("G3", "INHON G3 / G3");
        mapBuilder.put("G300", "GM10 / G300");
        mapBuilder.put("G301", "GM 20");
        mapBuilder.put("G310", "G310 / GM 21");
        // The four-digit codes in this run share one value across several keys; 'G3112', 'G3116',
        // 'G3121', 'G3123' and 'G3125' all give the same string. Each variant needs its own line
        // because there is no range or pattern matching. An unlisted neighbour such as 'G3113'
        // returns no entry.
        mapBuilder.put("G3112", "Xperia XA1");
        mapBuilder.put("G3116", "Xperia XA1");
        mapBuilder.put("G312", "GM 22");
        mapBuilder.put("G3121", "Xperia XA1");
        mapBuilder.put("G3123", "Xperia XA1");
        mapBuilder.put("G3125", "Xperia XA1");
        mapBuilder.put("G314", "GM 23 SE Dual / GM 23 SE Single");
        mapBuilder.put("G316", "GM 23 Dual / GM 23 Single");
        mapBuilder.put("G318", "GM Era 50");
        mapBuilder.put("G319", "GM 24");
        mapBuilder.put("G3212", "Xperia XA1 Ultra");
        mapBuilder.put("G3221", "Xperia XA1 Ultra");
        mapBuilder.put("G3223", "Xperia XA1 Ultra");
        mapBuilder.put("G3226", "Xperia XA1 Ultra");
        mapBuilder.put("G3311", "Xperia L1");
        mapBuilder.put("G3312", "Xperia L1");
        mapBuilder.put("G3313", "Xperia L1");
        mapBuilder.put("G3412", "Xperia XA1 Plus");
        mapBuilder.put("G3416", "Xperia XA1 Plus");
        mapBuilder.put("G3421", "Xperia XA1 Plus");
        mapBuilder.put("G3423", "Xperia XA1 Plus");
        mapBuilder.put("G3426", "Xperia XA1 Plus");
        // 'G36' sorts after 'G3426' because the third character, '6', outranks '4'. Keys are
        // ordered as text, not as numbers, so placing a new entry by its numeric value would break
        // the ordering.
        mapBuilder.put("G36", "iRULU_G36");
        mapBuilder.put("G3SMNTA22", "A2272PW4T");
        mapBuilder.put("G3SMNTA24", "A2272PW4T / A2472PW4T");
        mapBuilder.put("G3SMNTS22", "PHP-S221C4AFD");
        mapBuilder.put("G3SMNTS23", "PHP-S231C4AFD");
        // This key maps to a two-part value that contains the key itself. The plain 'G3' entry
        // above maps to a different string, so the two keys are not interchangeable.
        mapBuilder.put("G3_EEA", "G3 / G3_EEA");
        mapBuilder.put("G4", "G4 / telma_i401");
        // These two keys differ only by a trailing suffix, and exact matching keeps them apart.
        // The values also change the case of a word relative to the keys, so key and value
        // spellings should not be assumed to match letter for letter.
        mapBuilder.put("G50 Mega", "G50 MEGA");
        mapBuilder.put("G50 Mega 2022", "G50 MEGA 2022");
        mapBuilder.put("G501", "GM 20 PRO / GM 20 Pro");
        mapBuilder.put("G510", "GM 21 Plus / G510");
        mapBuilder.put("G512", "GM 22 Plus");
        mapBuilder.put("G514", "GM 24 Pro");
        // Three keys with different suffixes after the hyphen all give the same value. A caller
        // that strips the suffix before the lookup gets no match, because the bare prefix is not a
        // key.
        mapBuilder.put("G526-L11", "G526");
        mapBuilder.put("G526-L22", "G526");
        mapBuilder.put("G526-L33", "G526");
        mapBuilder.put("G527-U081", "G527");
        mapBuilder.put("G55 LITE", "G55_LITE");
        mapBuilder.put("G552KL", "ZenFone Live L1 (G552KL)");
        mapBuilder.put("G553KL", "ZenFone Lite L1 (G553KL)");
        mapBuilder.put("G6", "G6 / G6_EEA");
        mapBuilder.put("G610-U00", "G610");
        mapBuilder.put("G7", "G7 / G7_EEA");
        mapBuilder.put("G700", "GM 21 Pro / G700");
        mapBuilder.put("G702", "GM 22 Pro");
        // 'G71' and 'G71 PLUS' are separate keys. The shorter key's value does not contain the key
        // text at all, so no rule derives a value from its key.
        mapBuilder.put("G71", "BLU");
        mapBuilder.put("G71 PLUS", "G71 / G71_PLUS_TIGO");
        mapBuilder.put("G740-L00", "G740");
        mapBuilder.put("G7_EEA", "G7_EEA_T");
        mapBuilder.put("G7_US", "G7_T");
        // This value is a code-like string rather than a spaced name. Values follow no single
        // format, so a caller that formats them should not rely on their spacing, casing or
        // separators.
        mapBuilder.put("G80", "G0290WW");
        mapBuilder.put("G8141", "Xperia XZ Premium");
        mapBuilder.put("G8142", "Xperia XZ Premium");
        mapBuilder.put("G8188", "Xperia XZ Premium");
        mapBuilder.put("G8231", "Xperia XZs");
        mapBuilder.put("G8232", "Xperia XZs");
        mapBuilder.put("G8341", "Xperia XZ1");
        mapBuilder.put("G8342", "Xperia XZ1");
        mapBuilder.put("G8343", "Xperia XZ1");
        mapBuilder.put("G8441", "Xperia XZ1 Compact");
        mapBuilder.put("G9", "G9 / G9_V_EEA");
        mapBuilder.put("G901", "GM Phoenix 5G d");
        mapBuilder.put("G91 Max", "G91_Max");
        mapBuilder.put("G99", "G99 / G99_EEA");
        // The key here and the one on the next line map to the same value, so the table is
        // many-to-one. Inverting it into a value-to-key map would keep only one key of such a
        // pair.
        mapBuilder.put("GABA 2K Android TV", "GABA");
        mapBuilder.put("GABA 4K Android TV", "GABA");
        mapBuilder.put("GALAPAD_S6", "Galapad S6");
        mapBuilder.put("GAP", "GAPYOQ");
        mapBuilder.put("GC-AA1", "GC AA1");
        // The two parts of this value differ only in the case of one letter. Removing duplicate
        // parts case-insensitively would leave one part, while exact comparison keeps both.
        mapBuilder.put("GD Tough Mobile", "GD Tough Mobile / GD Tough mobile");
        mapBuilder.put("GEM", "GEM / Mobicel GEM");
        mapBuilder.put("GEM-701L", "X2");
        mapBuilder.put("GEM-702L", "X2");
        mapBuilder.put("GEM-703L", "X2");
        mapBuilder.put("GEM-703LT", "X2");
        mapBuilder.put("GEO10X", "GEO10");
        mapBuilder.put("GEVO E10", "Gevo E10");
        // The three keys in this run share a prefix and differ by trailing characters. Under exact
        // matching, 'GFY-LX2P' is never found by looking up 'GFY-LX2', and each key resolves to
        // its own value.
        mapBuilder.put("GFY-LX2", "HONOR X5b");
        mapBuilder.put("GFY-LX2P", "HONOR X5b Plus");
        mapBuilder.put("GFY-LX3", "HONOR Play9A / HONOR X5b");
        mapBuilder.put("GGuardTV", "G GuardTV");
        mapBuilder.put("GH1", "GHIA");
        mapBuilder.put("GHIA_ZEUS_3G", "ZEUS 3G");
        mapBuilder.put("GIGI_U1", "U1");
        mapBuilder.put("GINI_Tab_V7", "GINI Tab V7");
        mapBuilder.put("GINKGO", "Redmi Note 8");
        // The keys in this run repeat a leading word followed by one space, while most values drop
        // it. The leading word and that single space are part of each key, so a lookup must
        // include them exactly as written.
        mapBuilder.put("GIONEE A1", "A1");
        mapBuilder.put("GIONEE F10", "F10");
        mapBuilder.put("GIONEE F10 Plus", "F10 Plus");
        mapBuilder.put("GIONEE F109L", "F109L / GIONEE F109L");
        mapBuilder.put("GIONEE F109N", "F109N / GIONEE F109N");
        mapBuilder.put("GIONEE F11VE", "F11VE");
        mapBuilder.put("GIONEE F205", "F205");
        // Not every value is a model name. This one, and lines mapping to 'Global', 'Spain' or
        // 'EU', hold other kinds of text. Code that displays values should expect such strings.
        mapBuilder.put("GIONEE F205 Pro", "India");
        mapBuilder.put("GIONEE F6", "F6");
        mapBuilder.put("GIONEE F6L", "F6L");
        mapBuilder.put("GIONEE F8 Neo", "F8_Neo");
        mapBuilder.put("GIONEE F9", "F9");
        mapBuilder.put("GIONEE F9 Plus", "F9 Plus");
        // This value holds two underscore codes and no spaced name, so a value's shape says
        // nothing about how its key is spelled.
        mapBuilder.put("GIONEE M12", "GIONEE_H603 / GIONEE_H603B");
        mapBuilder.put("GIONEE M7", "M7");
        mapBuilder.put("GIONEE M7Plus", "M7Plus");
        mapBuilder.put("GIONEE P12", "GIONEE_P12");
        mapBuilder.put("GIONEE P7", "P7");
        mapBuilder.put("GIONEE S10", "S10");
        mapBuilder.put("GIONEE S10 lite", "S10 lite");
        mapBuilder.put("GIONEE S10B", "S10B");
        mapBuilder.put("GIONEE S10BL", "S10BL");
        mapBuilder.put("GIONEE S10C", "S10C");
        mapBuilder.put("GIONEE S10CL", "S10CL");
        mapBuilder.put("GIONEE S10L", "S10L");
        mapBuilder.put("GIONEE S11", "S11");
        mapBuilder.put("GIONEE S11 lite", "S11 lite");
        mapBuilder.put("GIONEE S11L", "S11L");
        mapBuilder.put("GIONEE S12", "GIONEE H601");
        mapBuilder.put("GIONEE W919", "W919");
        mapBuilder.put("GIONEE X1", "GIONEE X1 / X1");
        // The key with an underscore after the shared leading word sorts after every key that has
        // a space in that position. The underscore is 95 and the space is 32 in code-point order.
        mapBuilder.put("GIONEE_MAX Pro", "GIONEE MAX Pro");
        mapBuilder.put("GLAD140Series", "All_IN_ONE_ADPM");
        mapBuilder.put("GLO 2", "GLO_2");
        mapBuilder.put("GLOBAL GOOGLE TV", "Global");
        mapBuilder.put("GLOBAL GOOGLE TV 4K", "Global");
        mapBuilder.put("GLOBALSEC TAB TEN", "TAB_TEN");
        // This value is a single character. Values can be very short, so a caller should not treat
        // a short result as a missing or failed lookup.
        mapBuilder.put("GM 5", "5");
        mapBuilder.put("GM 5 Plus", "GM5 Plus / GM5 Plus Turkcell");
        mapBuilder.put("GM 5 Plus d", "GM5 Plus d");
        mapBuilder.put("GM 5 d", "General Mobile 5 d");
        // 'GM 6' here and 'GM6' further down are distinct keys that map to the same value. Spacing
        // inside a key matters, and nothing joins the two spellings into one entry.
        mapBuilder.put("GM 6", "GM 6 s");
        mapBuilder.put("GM 8", "GM 8 / GM8");
        mapBuilder.put("GM 8 d", "GM 8 d / GM8");
        mapBuilder.put("GM 9 Pro d", "GM 9 Pro");
        mapBuilder.put("GM Infotainment System", "VCU");
        // 'GM1900' to 'GM1905' (four listed codes) share one value. The 'GM1910' block shares
        // another, with 'GM1920' the single exception inside it. A code in between, such as
        // 'GM1902', has no entry.
        mapBuilder.put("GM1900", "OnePlus 7");
        mapBuilder.put("GM1901", "OnePlus 7");
        mapBuilder.put("GM1903", "OnePlus 7");
        mapBuilder.put("GM1905", "OnePlus 7");
        mapBuilder.put("GM1910", "OnePlus 7 Pro");
        mapBuilder.put("GM1911", "OnePlus 7 Pro");
        mapBuilder.put("GM1913", "OnePlus 7 Pro");
        mapBuilder.put("GM1915", "OnePlus 7 Pro");
        mapBuilder.put("GM1917", "OnePlus 7 Pro");
        mapBuilder.put("GM1920", "OnePlus 7 Pro 5G");
        mapBuilder.put("GM1925", "OnePlus 7 Pro");
        mapBuilder.put("GM6", "GM 6 s");
        // The key has a lowercase word that the value capitalises. A lookup with the capitalised
        // spelling misses, because map lookup compares strings case-sensitively.
        mapBuilder.put("GM8 go", "GM8 Go");
        mapBuilder.put("GMC-668M", "Q20");
        mapBuilder.put("GMS_TAB10", "SWA310_NEU");
        mapBuilder.put("GMT-08QA-2301", "GeoMax Zenius08");
        mapBuilder.put("GN2200", "OnePlus Nord N20 5G");
        mapBuilder.put("GN5005L", "GN5005");
        // 'GN8002' and 'GN8002S' share one value, while 'GN8003' gives another. Both a trailing
        // letter and a final digit can change the result, so no prefix rule can stand in for these
        // lines.
        mapBuilder.put("GN8002", "M6 Plus");
        mapBuilder.put("GN8002S", "M6 Plus");
        mapBuilder.put("GN8003", "M6");
        mapBuilder.put("GN9005", "S5.1");
        mapBuilder.put("GN9008", "E8");
        mapBuilder.put("GN9010", "S6");
        mapBuilder.put("GN9011", "S8");
        // This three-part value has two parts that differ only by a space. Splitting on ' / '
        // yields all three, including both near-duplicates.
        mapBuilder.put("GN9012", "GN9012 / S6 Pro / S6Pro");
        mapBuilder.put("GNE-N003S", "GNE_N003S");
        mapBuilder.put("GNG41RF", "GANGNAM");
        mapBuilder.put("GNG51RU", "Gangnam");
        mapBuilder.put("GO 2", "Go 2");
        mapBuilder.put("GO Android TV Box", "Amigo7xGM");
        mapBuilder.put("GO Onyx LTE", "GO Onyx");
        mapBuilder.put("GO TV Box", "SEID04GM");
        mapBuilder.put("GO3C", "GO3C / GO3C_VIVO");
        mapBuilder.put("GO3C Plus", "GO3C_Plus / GO3C_Plus_VIVO");
        mapBuilder.put("GO506", "GO SMART");
        mapBuilder.put("GO700FR", "GO700FR / GOtv S");
        mapBuilder.put("GO710FR", "GOtv Y");
        mapBuilder.put("GOLD_77", "SH_700");
        mapBuilder.put("GOLD_PRO", "Gold Pro");
        mapBuilder.put("GOME_2018X07A", "GOME C7");
        mapBuilder.put("GOME_C7_Note", "GOME C7 Note mini / GOME_C7_Note");
        mapBuilder.put("GOPAD", "T10 / T11_1");
        mapBuilder.put("GP10X2019", "ITELMOBILE GP10X2019");
        mapBuilder.put("GPLUS F53", "F53");
        mapBuilder.put("GPLUS_FW6950", "FW6950");
        mapBuilder.put("GPLUS_S9701", "S9701");
        // The key has a space where the value has an underscore. No conversion between the two
        // forms happens here, so only the spaced spelling works as a lookup key.
        mapBuilder.put("GPSTAB7 4G", "GPSTAB7_4G");
        mapBuilder.put("GQ5008AF3", "GQ5008 AF3");
        mapBuilder.put("GR-TB10S", "Grundig GR-TB10S Tablet");
        mapBuilder.put("GR-TB7", "ONE TOUCH T10");
        mapBuilder.put("GRA-M0", "Coolpad GRA-M0");
        mapBuilder.put("GRANDE FHD TV", "Grande FHD TV");
        mapBuilder.put("GRANT", "GRANT / ZUUM GRANT");
        mapBuilder.put("GRANZ4KAndroidTV", "GRANZ");
        // The uppercase keys in this block and the mixed-case keys near the end of the list are
        // unrelated entries, because lookup is case-sensitive. The uppercase ones sort first since
        // 'R' (82) is below 'r' (114).
        mapBuilder.put("GRAVITY", "GRAVITY_6_10_EEA / GRAVITY_6_11_EEA / GRAVITY");
        mapBuilder.put("GRAVITY 2", "GRAVITY-2");
        mapBuilder.put("GRAVITY 3 4G", "GRAVITY_3_4G");
        mapBuilder.put("GRAVITY 3 PRO", "GRAVITY_3_PRO");
        mapBuilder.put("GRAVITY 3G", "GRAVITY3G");
        mapBuilder.put("GRAVITY 3G_2019", "GRAVITY_3G_2019_eea");
        mapBuilder.put("GRAVITY 4G", "GRAVITY4G");
        mapBuilder.put("GRAVITY 4G_2019", "GRAVITY_4G_2019_eea");
        mapBuilder.put("GRAVITY 5 PRO", "GRAVITY_5_PRO");
        mapBuilder.put("GRAVITY 5 SE", "GRAVITY_5_SE_EEA");
        mapBuilder.put("GRAVITY 6 SE 11", "GRAVITY_6_SE_11_EEA");
        mapBuilder.put("GRAVITY G64", "GRAVITY_G64");
        // One part of this value has a space right after an underscore. Values are returned
        // verbatim, so that spacing reaches the caller unchanged.
        mapBuilder.put("GRAVITY PRO", "GRAVITY_6_PRO_11_EEA / GRAVITY_6_PRO_12_EEA / GRAVITY_ PRO");
        mapBuilder.put("GRAVITY PRO 2", "GRAVITY-PRO-2");
        mapBuilder.put("GRAVITY SE", "GRAVITY-SE");
        mapBuilder.put("GRAVITY ULTIMATE 2", "GRAVITY-ULTIMATE-2");
        mapBuilder.put("GRAVITY_2019", "Gravity_2019");
        // This key and the 'UHD' key two lines down map to the same one-word value. The value
        // alone cannot tell which key produced it.
        mapBuilder.put("GRUNKEL FHD Android TV", "Spain");
        mapBuilder.put("GRUNKEL SMART TV", "Europe / GRUNKEL SMART TV");
        mapBuilder.put("GRUNKEL UHD Android TV", "Spain");
        // Splitting this value on ' / ' gives exactly four strings, and each of them contains
        // spaces itself.
        mapBuilder.put("GS-1008", "PROSCAN PLT1066 / MAG MAGPAD / TEAC TEACTAB / DOPO GS-1008");
        mapBuilder.put("GS-718", "DOPO GMS-718 Tablet / Discovery");
        mapBuilder.put("GS109M2A", "GS109M2A_EEA");
        mapBuilder.put("GS109M3A", "GS109M3A_EEA");
        mapBuilder.put("GS185", "GS185 / Gigaset GS185");
        mapBuilder.put("GS270", "Gigaset GS270");
        mapBuilder.put("GS270 plus", "Gigaset GS270 plus");
        mapBuilder.put("GS370", "Gigaset GS370");
        mapBuilder.put("GS370_Plus", "Gigaset GS370_Plus");
        // These three keys sort by their third and fourth characters as text. A new key starting
        // 'GS6' would go after them and before the mixed-case 'GSmart' keys.
        mapBuilder.put("GS53-6", "ME Pure");
        mapBuilder.put("GS55-6", "ME");
        mapBuilder.put("GS57-6", "ME Pro");
        // The keys in this run share a leading word, separated by a space, that most values drop.
        // The one value below that keeps it repeats it as a separate ' / ' part.
        mapBuilder.put("GSmart Aku A1", "Aku A1");
        mapBuilder.put("GSmart Alto A2", "Alto A2");
        mapBuilder.put("GSmart Arty A3", "Arty A3");
        mapBuilder.put("GSmart G1317D", "GSmart G1317");
        mapBuilder.put("GSmart GS202+", "GS202+");
        mapBuilder.put("GSmart Guru G1", "Guru G1");
        mapBuilder.put("GSmart Maya M1", "Maya M1");
        mapBuilder.put("GSmart Maya M1 v2", "Maya M1 v2");
        mapBuilder.put("GSmart Mika M2", "Mika M2");
        mapBuilder.put("GSmart Mika M3", "Mika M3");
        mapBuilder.put("GSmart Rey R3", "Rey R3");
        mapBuilder.put("GSmart Rio R1", "Rio R1");
        mapBuilder.put("GSmart Roma R2", "Roma R2");
        mapBuilder.put("GSmart SX1", "GSmart SX1 / SX1");
        // This value swaps the space in the key's tail for an underscore. Every value in the table
        // is written out literally, because none can be derived mechanically from its key.
        mapBuilder.put("GSmart Saga S3", "Saga_S3");
        mapBuilder.put("GSmart Sierra S1", "Sierra S1");
        mapBuilder.put("GSmart T4", "T4");
        mapBuilder.put("GSmart Tuku T2", "Tuku T2");
        mapBuilder.put("GSmart7Tab", "TM75A");
        // 'GT 70' sorts before every 'GT-' key because the space (32) is below the hyphen (45).
        // The 'GT540' keys later come after them because '5' (53) is above the hyphen.
        mapBuilder.put("GT 70", "SP665");
        // The long 'GT-' run gives several keys per value, differing by a trailing letter such as
        // B or L. Each variant needs its own line, since lookup never strips suffixes.
        mapBuilder.put("GT-B5330", "Galaxy Chat");
        mapBuilder.put("GT-B5330B", "Galaxy Chat");
        mapBuilder.put("GT-B5330L", "Galaxy Chat");
        mapBuilder.put("GT-B5510", "Galaxy Y Pro");
        mapBuilder.put("GT-B5510B", "Galaxy Y Pro");
        mapBuilder.put("GT-B5510L", "Galaxy Y Pro");
        mapBuilder.put("GT-B5512", "Galaxy Y Pro Duos");
        mapBuilder.put("GT-B5512B", "Galaxy Y Pro Duos");
        mapBuilder.put("GT-B7510", "Galaxy Pro");
        mapBuilder.put("GT-B7510B", "Galaxy Pro");
        mapBuilder.put("GT-B7510L", "Galaxy Pro");
        mapBuilder.put("GT-B7810", "Galaxy M Pro2");
        // Parentheses inside a value are part of the returned string. Nothing here removes them.
        mapBuilder.put("GT-B9062", "Galaxy (China)");
        mapBuilder.put("GT-B9120", "Absolute");
        mapBuilder.put("GT-B9150", "Homesync");
        // Variants of one code can map to different strings. The base code here gives a longer
        // value than its lettered variants just below, so callers that group keys by value will
        // see these as separate groups.
        mapBuilder.put("GT-I5500", "Galaxy Europa");
        mapBuilder.put("GT-I5500B", "Europa");
        mapBuilder.put("GT-I5500L", "Europa");
        mapBuilder.put("GT-I5500M", "Europa");
        mapBuilder.put("GT-I5503", "Galaxy Europa");
        mapBuilder.put("GT-I5503T", "Europa");
        mapBuilder.put("GT-I5508", "Galaxy Europa");
        mapBuilder.put("GT-I5510", "Galaxy Europa");
        mapBuilder.put("GT-I5510L", "Europa");
        mapBuilder.put("GT-I5700", "Galaxy Spica");
        mapBuilder.put("GT-I5700L", "Galaxy Spica");
        mapBuilder.put("GT-I5700R", "Galaxy Spica");
        mapBuilder.put("GT-I5800", "Galaxy Apollo");
        mapBuilder.put("GT-I5800D", "Galaxy Apollo");
        mapBuilder.put("GT-I5800L", "Galaxy Apollo");
        mapBuilder.put("GT-I5801", "Galaxy Apollo");
        mapBuilder.put("GT-I8150", "Galaxy W");
        mapBuilder.put("GT-I8150B", "Galaxy W");
        mapBuilder.put("GT-I8150T", "Galaxy W");
        mapBuilder.put("GT-I8160", "Galaxy Ace2");
        mapBuilder.put("GT-I8160L", "Galaxy Ace2");
        mapBuilder.put("GT-I8160P", "Galaxy Ace2");
        mapBuilder.put("GT-I8190", "Galaxy S3 Mini");
        mapBuilder.put("GT-I8190L", "Galaxy S3 Mini");
        mapBuilder.put("GT-I8190N", "Galaxy S3 Mini");
        mapBuilder.put("GT-I8190T", "Galaxy S3 Mini");
        // The suffix decides the value within this code. The plain, N and Q variants share one
        // string, while the L variant maps to a shorter one.
        mapBuilder.put("GT-I8200", "Galaxy S3 Mini Value Edition");
        mapBuilder.put("GT-I8200L", "Galaxy S3 Mini");
        mapBuilder.put("GT-I8200N", "Galaxy S3 Mini Value Edition");
        mapBuilder.put("GT-I8200Q", "Galaxy S3 Mini Value Edition");
        mapBuilder.put("GT-I8250", "Galaxy Beam");
        mapBuilder.put("GT-I8258", "Galaxy M Style");
        mapBuilder.put("GT-I8260", "Galaxy Core");
        mapBuilder.put("GT-I8260E", "Galaxy Core Safe");
        mapBuilder.put("GT-I8260L", "Galaxy Core");
        mapBuilder.put("GT-I8262", "Galaxy Core");
        mapBuilder.put("GT-I8262B", "Galaxy S3 Duos");
        mapBuilder.put("GT-I8268", "Galaxy Duos");
        mapBuilder.put("GT-I8530", "Galaxy Beam");
        mapBuilder.put("GT-I8550E", "Galaxy Win");
        mapBuilder.put("GT-I8550L", "Galaxy win");
        mapBuilder.put("GT-I8552", "Galaxy Win / Galaxy Win Duos");
        mapBuilder.put("GT-I8552B", "Galaxy Win");
        mapBuilder.put("GT-I8558", "Galaxy Win");
        mapBuilder.put("GT-I8580", "Galaxy Core Advance");
        mapBuilder.put("GT-I8730", "Galaxy Express");
        mapBuilder.put("GT-I8730T", "Galaxy Express");
        mapBuilder.put("GT-I9000", "Galaxy S");
        mapBuilder.put("GT-I9000B", "Galaxy S");
        mapBuilder.put("GT-I9000M", "Galaxy S");
        mapBuilder.put("GT-I9000T", "Galaxy S");
        mapBuilder.put("GT-I9001", "Galaxy S Plus");
        mapBuilder.put("GT-I9003", "Galaxy S");
        mapBuilder.put("GT-I9003L", "Galaxy S");
        mapBuilder.put("GT-I9008L", "Galaxy S");
        mapBuilder.put("GT-I9010", "Galaxy S");
        mapBuilder.put("GT-I9018", "Galaxy S");
        mapBuilder.put("GT-I9050", "Galaxy S");
        mapBuilder.put("GT-I9060", "Galaxy Grand Neo");
        mapBuilder.put("GT-I9060C", "Galaxy Grand Neo Plus");
        mapBuilder.put("GT-I9060I", "Galaxy Grand Neo Plus");
        mapBuilder.put("GT-I9060L", "Galaxy Grand Neo");
        mapBuilder.put("GT-I9060M", "Galaxy Grand Neo Plus");
        mapBuilder.put("GT-I9063T", "Galaxy Grand Neo");
        mapBuilder.put("GT-I9070", "Galaxy S Advance");
        mapBuilder.put("GT-I9070P", "Galaxy S Advance");
        mapBuilder.put("GT-I9080E", "Galaxy Grand");
        mapBuilder.put("GT-I9080L", "Galaxy Grand");
        mapBuilder.put("GT-I9082", "Galaxy Grand Duos");
        mapBuilder.put("GT-I9082C", "Galaxy Grand Neo");
        mapBuilder.put("GT-I9082L", "Galaxy Grand Duos");
        // This key ends in a lowercase letter, so it sorts after its uppercase-suffixed sibling.
        // Its value also differs from theirs in letter case, so exact comparison of values does
        // not group it with them.
        mapBuilder.put("GT-I9082i", "Galaxy Grand duos");
        mapBuilder.put("GT-I9100", "Galaxy S2");
        mapBuilder.put("GT-I9100G", "Galaxy S2 Plus");
        mapBuilder.put("GT-I9100M", "Galaxy S2");
        mapBuilder.put("GT-I9100P", "Galaxy S2");
        mapBuilder.put("GT-I9100T", "Galaxy S2");
        mapBuilder.put("GT-I9103", "Galaxy S2");
        mapBuilder.put("GT-I9105", "Galaxy S2 Plus");
        mapBuilder.put("GT-I9105P", "Galaxy S2 Plus");
        mapBuilder.put("GT-I9108", "Galaxy S2");
        mapBuilder.put("GT-I9118", "Galaxy Grand");
        mapBuilder.put("GT-I9128", "Galaxy Grand");
        mapBuilder.put("GT-I9128E", "Galaxy Grand");
        mapBuilder.put("GT-I9128I", "Galaxy Grand");
        mapBuilder.put("GT-I9128V", "Galaxy Grand");
        mapBuilder.put("GT-I9150", "Galaxy Mega 5.8");
        mapBuilder.put("GT-I9152", "Galaxy Mega 5.8");
        mapBuilder.put("GT-I9152P", "Galaxy Mega Plus");
        mapBuilder.put("GT-I9158", "Galaxy Mega 5.8");
        mapBuilder.put("GT-I9158P", "Galaxy Mega Plus");
        mapBuilder.put("GT-I9158V", "Galaxy Mega Plus");
        mapBuilder.put("GT-I9168", "Galaxy Grand Neo");
        mapBuilder.put("GT-I9168I", "Galaxy Grand Neo");
        mapBuilder.put("GT-I9190", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9192", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9192I", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9195", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9195I", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9195L", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9195T", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9195X", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9197", "Galaxy S4 Mini");
        mapBuilder.put("GT-I9200", "Galaxy Mega 6.3");
        mapBuilder.put("GT-I9205", "Galaxy Mega 6.3");
        mapBuilder.put("GT-I9208", "Galaxy Mega 6.3");
        mapBuilder.put("GT-I9210", "Galaxy S2 LTE");
        mapBuilder.put("GT-I9210T", "Galaxy S2");
        mapBuilder.put("GT-I9220", "Galaxy Note");
        mapBuilder.put("GT-I9228", "Galaxy Note");
        mapBuilder.put("GT-I9230", "Galaxy Golden");
        mapBuilder.put("GT-I9235", "Galaxy Golden");
        mapBuilder.put("GT-I9260", "Galaxy Premier");
        mapBuilder.put("GT-I9268", "Galaxy Premier");
        mapBuilder.put("GT-I9295", "Galaxy S4 Active");
        mapBuilder.put("GT-I9300", "Galaxy S3");
        // Two-part value; a lookup returns both names joined together, and choosing one is left to
        // the caller.
        mapBuilder.put("GT-I9300I", "Galaxy S3 Neo / Galaxy S3 Neo Plus");
        mapBuilder.put("GT-I9300T", "Galaxy S3");
        mapBuilder.put("GT-I9301I", "Galaxy S3 Neo");
        mapBuilder.put("GT-I9301Q", "Galaxy S3 Neo");
        mapBuilder.put("GT-I9305", "Galaxy S3");
        mapBuilder.put("GT-I9305N", "Galaxy S3");
        mapBuilder.put("GT-I9305T", "Galaxy S3");
        mapBuilder.put("GT-I9308", "Galaxy S3");
        mapBuilder.put("GT-I9308I", "Galaxy S3 Neo Plus");
        mapBuilder.put("GT-I9500", "Galaxy S4");
        mapBuilder.put("GT-I9502", "Galaxy S4 Duos");
        mapBuilder.put("GT-I9505", "Galaxy S4");
        // The two parts of this value differ only in the case of one word, so a case-insensitive
        // split and de-duplication would reduce it to one.
        mapBuilder.put("GT-I9505G", "Galaxy S4 Google Play edition / Galaxy S4 Google Play Edition");
        mapBuilder.put("GT-I9505X", "Galaxy S4");
        mapBuilder.put("GT-I9506", "Galaxy S4");
        mapBuilder.put("GT-I9507", "Galaxy S4");
        mapBuilder.put("GT-I9507V", "Galaxy S4");
        mapBuilder.put("GT-I9508", "Galaxy S4");
        mapBuilder.put("GT-I9508C", "Galaxy S4");
        mapBuilder.put("GT-I9508V", "Galaxy S4");
        mapBuilder.put("GT-I9515", "Galaxy S4");
        mapBuilder.put("GT-I9515L", "Galaxy S4");
        mapBuilder.put("GT-N5100", "Galaxy Note 8.0");
        mapBuilder.put("GT-N5105", "Galaxy Note 8.0");
        mapBuilder.put("GT-N5110", "Galaxy Note 8.0");
        mapBuilder.put("GT-N5120", "Galaxy Note 8.0");
        mapBuilder.put("GT-N7000", "Galaxy Note");
        mapBuilder.put("GT-N7005", "Galaxy Note");
        mapBuilder.put("GT-N7100", "Galaxy Note2");
        mapBuilder.put("GT-N7100T", "Galaxy Note2");
        mapBuilder.put("GT-N7102", "Galaxy Note2");
        mapBuilder.put("GT-N7102i", "Galaxy Note2");
        mapBuilder.put("GT-N7105", "Galaxy Note2");
        mapBuilder.put("GT-N7105T", "Galaxy Note2");
        mapBuilder.put("GT-N7108", "Galaxy Note2");
        mapBuilder.put("GT-N7108D", "Galaxy Note2");
        mapBuilder.put("GT-N8000", "Galaxy Note 10.1");
        mapBuilder.put("GT-N8005", "Galaxy Note 10.1");
        mapBuilder.put("GT-N8010", "Galaxy Note 10.1");
        mapBuilder.put("GT-N8013", "Galaxy Note 10.1");
        mapBuilder.put("GT-N8020", "Galaxy Note 10.1");
        // Six keys here differ only by a trailing letter and share one value. An input with any
        // other trailing letter still returns no entry.
        mapBuilder.put("GT-P1000", "Galaxy Tab");
        mapBuilder.put("GT-P1000L", "Galaxy Tab");
        mapBuilder.put("GT-P1000M", "Galaxy Tab");
        mapBuilder.put("GT-P1000N", "Galaxy Tab");
        mapBuilder.put("GT-P1000R", "Galaxy Tab");
        mapBuilder.put("GT-P1000T", "Galaxy Tab");
        mapBuilder.put("GT-P1010", "Galaxy Tab");
        mapBuilder.put("GT-P1013", "Galaxy Tab");
        mapBuilder.put("GT-P3100", "Galaxy Tab2 7.0");
        mapBuilder.put("GT-P3100B", "Galaxy Tab2 7.0");
        mapBuilder.put("GT-P3105", "Galaxy Tab2 7.0");
        mapBuilder.put("GT-P3110", "Galaxy Tab2 7.0");
        mapBuilder.put("GT-P3113", "Galaxy Tab2 7.0");
        mapBuilder.put("GT-P5100", "Galaxy Tab2 10.1");
        mapBuilder.put("GT-P5110", "Galaxy Tab2 10.1");
        mapBuilder.put("GT-P5113", "Galaxy Tab2 10.1");
        mapBuilder.put("GT-P5200", "Galaxy Tab3 10.1");
        mapBuilder.put("GT-P5210", "Galaxy Tab3 10.1");
        mapBuilder.put("GT-P5210XD1", "Galaxy Tab3 10.1");
        mapBuilder.put("GT-P5220", "Galaxy Tab3 10.1");
        mapBuilder.put("GT-P6200", "Galaxy Tab 7.0 Plus");
        mapBuilder.put("GT-P6200L", "Galaxy Tab 7.0 Plus");
        mapBuilder.put("GT-P6201", "Galaxy Tab 7.0 Plus");
        mapBuilder.put("GT-P6210", "Galaxy Tab 7.0 Plus");
        mapBuilder.put("GT-P6211", "Galaxy Tab 7.0 Plus");
        mapBuilder.put("GT-P6800", "Galaxy Tab 7.7");
        mapBuilder.put("GT-P6810", "Galaxy Tab 7.7");
        mapBuilder.put("GT-P7100", "Galaxy Tab 10.1 v");
        mapBuilder.put("GT-P7300", "Galaxy Tab 8.9");
        mapBuilder.put("GT-P7310", "Galaxy Tab 8.9");
        mapBuilder.put("GT-P7320", "Galaxy Tab 8.9");
        mapBuilder.put("GT-P7500", "Galaxy Tab 10.1");
        mapBuilder.put("GT-P7500D", "Galaxy Tab 10.1");
        // In this group most keys share one value, while two variants get a value with an extra
        // trailing letter. That difference is recorded only in these lines.
        mapBuilder.put("GT-P7501", "Galaxy Tab 10.1 N");
        mapBuilder.put("GT-P7503", "Galaxy Tab 10.1");
        mapBuilder.put("GT-P7510", "Galaxy Tab 10.1");
        mapBuilder.put("GT-P7511", "Galaxy Tab 10.1 N");
        mapBuilder.put("GT-S5280", "Galaxy Star");
        mapBuilder.put("GT-S5282", "Galaxy Star");
        mapBuilder.put("GT-S5283B", "Galaxy Star Trios");
        mapBuilder.put("GT-S5300", "Galaxy Pocket");
        mapBuilder.put("GT-S5300B", "Galaxy Pocket");
        mapBuilder.put("GT-S5300L", "Galaxy Pocket");
        mapBuilder.put("GT-S5301", "Galaxy Pocket / Galaxy Pocket Plus");
        mapBuilder.put("GT-S5301B", "Galaxy Pocket Plus");
        mapBuilder.put("GT-S5301L", "Galaxy Pocket Plus");
        mapBuilder.put("GT-S5302", "Galaxy Pocket");
        mapBuilder.put("GT-S5302B", "Galaxy Pocket");
        // This value joins two different names. The caller gets both in one string and must split
        // it to pick one.
        mapBuilder.put("GT-S5303", "Galaxy Pocket / Galaxy Y Plus");
        mapBuilder.put("GT-S5303B", "Galaxy Y Plus");
        mapBuilder.put("GT-S5310", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310B", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310C", "Galaxy Pocket SS");
        mapBuilder.put("GT-S5310E", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310G", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310I", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310L", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310M", "Galaxy Pocket SS");
        mapBuilder.put("GT-S5310N", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5310T", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5312", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5312B", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5312C", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5312L", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5312M", "Galaxy Pocket Neo");
        mapBuilder.put("GT-S5360", "Galaxy Y");
        mapBuilder.put("GT-S5360B", "Galaxy Y");
        mapBuilder.put("GT-S5360L", "Galaxy Y");
        mapBuilder.put("GT-S5360T", "Galaxy Y");
        mapBuilder.put("GT-S5363", "Galaxy Y");
        mapBuilder.put("GT-S5367", "Galaxy Y TV");
        mapBuilder.put("GT-S5368", "Galaxy Y");
        mapBuilder.put("GT-S5369", "Galaxy Y");
        mapBuilder.put("GT-S5570", "Galaxy Mini");
        mapBuilder.put("GT-S5570B", "Galaxy Mini");
        mapBuilder.put("GT-S5570I", "Galaxy Mini");
        mapBuilder.put("GT-S5570L", "Galaxy Mini");
        mapBuilder.put("GT-S5578", "Galaxy Mini");
        mapBuilder.put("GT-S5660", "Galaxy Gio");
        mapBuilder.put("GT-S5660B", "Galaxy Gio");
        mapBuilder.put("GT-S5660L", "Galaxy Gio");
        mapBuilder.put("GT-S5660M", "Galaxy Gio");
        mapBuilder.put("GT-S5660V", "Galaxy Gio");
        mapBuilder.put("GT-S5670", "Galaxy Fit");
        mapBuilder.put("GT-S5670B", "Galaxy Fit");
        mapBuilder.put("GT-S5670L", "Galaxy Fit");
        mapBuilder.put("GT-S5690", "Galaxy Xcover");
        mapBuilder.put("GT-S5690L", "Galaxy Xcover");
        mapBuilder.put("GT-S5690M", "Galaxy Xcover");
        mapBuilder.put("GT-S5690R", "Galaxy Xcover");
        // Thirteen consecutive keys, including ones with lowercase suffixes, all map to the same
        // value. Adding another variant means one more line placed in sorted position.
        mapBuilder.put("GT-S5830", "Galaxy Ace");
        mapBuilder.put("GT-S5830B", "Galaxy Ace");
        mapBuilder.put("GT-S5830C", "Galaxy Ace");
        mapBuilder.put("GT-S5830D", "Galaxy Ace");
        mapBuilder.put("GT-S5830F", "Galaxy Ace");
        mapBuilder.put("GT-S5830G", "Galaxy Ace");
        mapBuilder.put("GT-S5830L", "Galaxy Ace");
        mapBuilder.put("GT-S5830M", "Galaxy Ace");
        mapBuilder.put("GT-S5830T", "Galaxy Ace");
        mapBuilder.put("GT-S5830i", "Galaxy Ace");
        mapBuilder.put("GT-S5831i", "Galaxy Ace");
        mapBuilder.put("GT-S5838", "Galaxy Ace");
        mapBuilder.put("GT-S5839i", "Galaxy Ace");
        mapBuilder.put("GT-S6010", "Galaxy Music");
        mapBuilder.put("GT-S6010L", "Galaxy Music");
        mapBuilder.put("GT-S6012", "Galaxy Music Duos");
        mapBuilder.put("GT-S6012B", "Galaxy Music Duos");
        mapBuilder.put("GT-S6102", "Galaxy Y Duos");
        mapBuilder.put("GT-S6102B", "Galaxy Y Duos");
        mapBuilder.put("GT-S6102E", "Galaxy Y Duos");
        mapBuilder.put("GT-S6108", "Galaxy Y Pop");
        mapBuilder.put("GT-S6293T", "Roy VE DTV");
        mapBuilder.put("GT-S6310", "Galaxy Young");
        mapBuilder.put("GT-S6310B", "Galaxy Young");
        mapBuilder.put("GT-S6310L", "Galaxy Young");
        mapBuilder.put("GT-S6310N", "Galaxy Young");
        mapBuilder.put("GT-S6310T", "Galaxy Young");
        mapBuilder.put("GT-S6312", "Galaxy Young");
        mapBuilder.put("GT-S6313T", "Galaxy Young");
        mapBuilder.put("GT-S6352", "Galaxy Ace Duos");
        mapBuilder.put("GT-S6358", "Galaxy Ace");
        mapBuilder.put("GT-S6500", "Galaxy Mini2");
        mapBuilder.put("GT-S6500D", "Galaxy Mini2");
        mapBuilder.put("GT-S6500L", "Galaxy Mini2");
        mapBuilder.put("GT-S6500T", "Galaxy Mini2");
        mapBuilder.put("GT-S6790", "Galaxy Fame");
        mapBuilder.put("GT-S6790E", "Galaxy Fame");
        mapBuilder.put("GT-S6790L", "Galaxy Fame");
        mapBuilder.put("GT-S6790N", "Galaxy Fame");
        mapBuilder.put("GT-S6792L", "Galaxy Fame Lite Duos");
        mapBuilder.put("GT-S6800", "Galaxy Ace Advance");
        mapBuilder.put("GT-S6802", "Galaxy Ace Duos");
        mapBuilder.put("GT-S6802B", "Galaxy Ace Duos");
        mapBuilder.put("GT-S6810", "Galaxy Fame");
        mapBuilder.put("GT-S6810B", "Galaxy Fame");
        mapBuilder.put("GT-S6810E", "Galaxy Fame");
        mapBuilder.put("GT-S6810L", "Galaxy Fame");
        mapBuilder.put("GT-S6810M", "Galaxy Fame");
        mapBuilder.put("GT-S6810P", "Galaxy Fame");
        mapBuilder.put("GT-S6812", "Galaxy Fame");
        mapBuilder.put("GT-S6812B", "Galaxy Fame");
        mapBuilder.put("GT-S6812C", "Galaxy Fame");
        mapBuilder.put("GT-S6812i", "Galaxy Fame");
        mapBuilder.put("GT-S6818", "Galaxy Fame");
        mapBuilder.put("GT-S6818V", "Galaxy Fame");
        mapBuilder.put("GT-S7262", "Galaxy Star Plus");
        mapBuilder.put("GT-S7270", "Galaxy Ace3");
        mapBuilder.put("GT-S7270L", "Galaxy Ace3");
        mapBuilder.put("GT-S7272", "Galaxy Ace3");
        mapBuilder.put("GT-S7272C", "Galaxy Ace3 Duos");
        mapBuilder.put("GT-S7273T", "Galaxy Ace3 Duos TV / Galaxy S2 Duos TV");
        mapBuilder.put("GT-S7275", "Galaxy Ace3 / Galaxy S");
        mapBuilder.put("GT-S7275B", "Galaxy Ace3");
        mapBuilder.put("GT-S7275R", "Galaxy Ace3");
        mapBuilder.put("GT-S7275T", "Galaxy Ace3");
        mapBuilder.put("GT-S7275Y", "Galaxy Ace3");
        mapBuilder.put("GT-S7278", "Galaxy Ace3");
        mapBuilder.put("GT-S7278U", "Galaxy Ace3 Duos");
        // Splitting this value on ' / ' gives three parts, while its lettered variants below each
        // keep just one of them.
        mapBuilder.put("GT-S7390", "Galaxy Fresh / Galaxy Trend Duos / Galaxy Trend Lite");
        mapBuilder.put("GT-S7390E", "Galaxy Fresh");
        mapBuilder.put("GT-S7390G", "Galaxy Fresh");
        mapBuilder.put("GT-S7390L", "Galaxy Trend Lite");
        mapBuilder.put("GT-S7392", "Galaxy Trend / Galaxy Trend Duos");
        mapBuilder.put("GT-S7392L", "Galaxy Trend");
        mapBuilder.put("GT-S7500", "Galaxy Ace Plus");
        mapBuilder.put("GT-S7500L", "Galaxy Ace Plus");
        mapBuilder.put("GT-S7500T", "Galaxy Ace Plus");
        mapBuilder.put("GT-S7500W", "Galaxy Ace Plus");
        mapBuilder.put("GT-S7508", "Galaxy Ace Plus");
        mapBuilder.put("GT-S7560", "Galaxy Ace2 X");
        mapBuilder.put("GT-S7560M", "Galaxy Ace2 X");
        // This value's two parts differ only in letter case, and the L variant two lines down
        // returns just the first of them.
        mapBuilder.put("GT-S7562", "Galaxy S DUOS / Galaxy S Duos");
        mapBuilder.put("GT-S7562C", "Galaxy Trend Duos");
        mapBuilder.put("GT-S7562L", "Galaxy S DUOS");
        mapBuilder.put("GT-S7562i", "Galaxy Trend Duos");
        mapBuilder.put("GT-S7566", "Galaxy S duos");
        mapBuilder.put("GT-S7568", "Galaxy S Duos");
        mapBuilder.put("GT-S7568I", "Galaxy Trend");
        mapBuilder.put("GT-S7572", "Galaxy Trend Duos");
        mapBuilder.put("GT-S7580", "Galaxy Trend Plus");
        mapBuilder.put("GT-S7580E", "Galaxy Trend Plus");
        mapBuilder.put("GT-S7580L", "Galaxy Trend Plus");
        mapBuilder.put("GT-S7582", "Galaxy S Duos2");
        mapBuilder.put("GT-S7582L", "Galaxy S Duos2");
        mapBuilder.put("GT-S7583T", "Galaxy Trend Plus");
        mapBuilder.put("GT-S7710", "Galaxy Xcover2");
        mapBuilder.put("GT-S7710L", "Galaxy Xcover2");
        mapBuilder.put("GT-S7898", "Galaxy Trend2");
        mapBuilder.put("GT-S7898I", "Galaxy Trend2");
        // 'GT-i5700', with a lowercase 'i', is a separate key from 'GT-I5700' earlier and sorts
        // after every uppercase 'GT-' key. Both map to the same value, so either spelling
        // resolves, but no other casing does.
        mapBuilder.put("GT-i5700", "Galaxy Spica");
        // These four keys share one value. 'GT540f' sorts last among them because its lowercase
        // suffix comes after the uppercase ones.
        mapBuilder.put("GT540", "Swift");
        mapBuilder.put("GT540GO", "Swift");
        mapBuilder.put("GT540R", "Swift");
        mapBuilder.put("GT540f", "Swift");
        mapBuilder.put("GT60", "SP661");
        mapBuilder.put("GTB 1050", "GTB1050");
        mapBuilder.put("GTB 801", "TC69CA2");
        mapBuilder.put("GTB 850", "GTB850");
        mapBuilder.put("GTB103M", "GTB103B");
        mapBuilder.put("GTV100", "NeoTVPrime");
        mapBuilder.put("GUESS Connect", "Wear");
        mapBuilder.put("GVLTE", "GVLTE13");
        mapBuilder.put("GW Pad S11", "GWPad-S11");
        mapBuilder.put("GW620", "Eve");
        mapBuilder.put("GX-CJ680CL", "CJ680CL");
        mapBuilder.put("GX-JJ680CM", "CJ680CM");
        mapBuilder.put("GX01C", "GX880C");
        mapBuilder.put("GX655", "GX655 / Panasonic TV");
        mapBuilder.put("GYRO S6001", "S6001");
        mapBuilder.put("GZ01C", "GZ1000");
        // From here on, keys have a lowercase second character, so they sort after every key whose
        // second character is uppercase, a digit or punctuation. A new key of that shape belongs
        // in this tail.
        mapBuilder.put("Galaxy X", "Galaxy Nexus");
        mapBuilder.put("Gameplay", "EU");
        mapBuilder.put("Garmin-Asus A50", "Nuvifone");
        mapBuilder.put("Garminfone", "Nuvifone");
        mapBuilder.put("Gathers PR3A", "Gathers");
        mapBuilder.put("Gem Box F500", "Gaming Android Gem Box");
        mapBuilder.put("Gemini_4G", "Gemini");
        mapBuilder.put("Gen 6 Wellness", "Fossil Gen 6");
        mapBuilder.put("Gen 6 Wellness Edition", "Fossil Gen 6");
        mapBuilder.put("General Mobile 4G", "4G");
        mapBuilder.put("General Mobile 4G Dual", "4G Dual");
        // This key and the next one differ only in the case of their last letter and map to the
        // same value. Another casing, such as a capitalised final word, finds nothing.
        mapBuilder.put("Get boX", "Get Box");
        mapBuilder.put("Get box", "Get Box");
        mapBuilder.put("Getac Z710", "Z710");
        mapBuilder.put("Gevo S6801", "Gevo V20");
        // This key has a lowercase second letter, so it sorts here, far from the all-capital keys
        // with the same letters near the top. The two spellings are separate entries.
        mapBuilder.put("GiONEE S7", "GN9006");
        mapBuilder.put("Giant", "Myria Giant MY8304");
        mapBuilder.put("GigaTV", "GigaTV Net");
        mapBuilder.put("Gigabyte TB100", "TB100");
        mapBuilder.put("Gigaset GS160", "GS160");
        mapBuilder.put("Gigaset GS170", "GS170 / Gigaset GS170");
        mapBuilder.put("Gigaset QV1030", "QV1030");
        mapBuilder.put("Gigaset QV830", "QV830");
        mapBuilder.put("Gigaset QV831", "QV831");
        mapBuilder.put("Gigax Y10", "GDL Gigax Y10");
        mapBuilder.put("Gini n8", "n8");
        mapBuilder.put("Ginzzu GT-1050", "GT-1050");
        mapBuilder.put("Ginzzu GT-7115", "GT-7115");
        mapBuilder.put("Ginzzu GT-7210", "GT-7210");
        mapBuilder.put("Ginzzu GT-8110", "GT-8110");
        mapBuilder.put("Giyafa", "H5111L");
        mapBuilder.put("Glacier", "TM105A");
        mapBuilder.put("Global3 B01", "Global3_B01");
        mapBuilder.put("Glory EDA50K", "EDA50K");
        mapBuilder.put("Glory Z1", "Glory_Z1");
        mapBuilder.put("Glory50", "EDA50");
        mapBuilder.put("Go Onyx HD", "GO Onyx HD");
        mapBuilder.put("Go3 BOX", "Skyworth");
        mapBuilder.put("GoTab_GBT10", "GoTab GBT10");
        mapBuilder.put("Golf", "IGGY");
        mapBuilder.put("Gone", "FIGI Gone");
        mapBuilder.put("Google Chromebook Pixel (2015)", "Chromebook Pixel (2015)");
        mapBuilder.put("Google Pixel Slate", "Pixel Slate");
        mapBuilder.put("Google Pixel Watch", "Pixel Watch");
        mapBuilder.put("Google Pixel Watch 2", "Pixel Watch 2");
        // This key and the one above map to the same value, so the value alone cannot tell them
        // apart.
        mapBuilder.put("Google Pixelbook", "Pixelbook");
        mapBuilder.put("Google Pixelbook Go", "Pixelbook");
        mapBuilder.put("Gorgeo_4GL", "iBall Slide Gorgeo 4GL");
        mapBuilder.put("Gplus P10", "P10");
        mapBuilder.put("Gplus P10 2022", "P10 2022");
        mapBuilder.put("Gplus P10+", "P10+");
        mapBuilder.put("Gplus S10", "S10");
        mapBuilder.put("Gplus X10", "X10");
        mapBuilder.put("Gplus X10+", "X10+");
        mapBuilder.put("Gplus Z10", "Z10");
        // The two parts of this value differ by a space versus an underscore. Both reach the
        // caller unchanged.
        mapBuilder.put("Grand M2", "Grand M2 / Grand_M2");
        mapBuilder.put("Grand M2 LTE", "Grand M2 LTE / Grand_M2_LTE");
        mapBuilder.put("Grand M3", "BLU Grand M3");
        mapBuilder.put("Grand Max", "Grand MAX");
        mapBuilder.put("Grand Pro", "MDC GrandPro");
        mapBuilder.put("Grand S Lite", "S118");
        mapBuilder.put("Grand X", "Grand X / Grand_X");
        // The parentheses in this key are literal characters of the string. The key matches only
        // input that contains them exactly, and the value drops them.
        mapBuilder.put("Grand X(M)", "Grand X");
        // This three-part value belongs to the mixed-case key, which is separate from the
        // all-capital 'GRAVITY' key above.
        mapBuilder.put("Gravity", "Gravity / Galaxy S3 / ZUUM Gravity");
        mapBuilder.put("Gravity Max", "Gravity_Max_EEA / Gravity_Max");
        mapBuilder.put("GravityQuad", "Galaxy S3");
        mapBuilder.put("Gravity_55_GO", "Gravity _55_ GO");
        mapBuilder.put("Grayson", "Wear");
        mapBuilder.put("Great Wall T709", "T709GW");
        mapBuilder.put("Griffe T2", "SP530");
        mapBuilder.put("Griffe T5", "Griffe T5 / Griffe_T5");
        mapBuilder.put("Griffe T7", "Griffe T7 / Griffe T7_TE / Griffe_T7");
        mapBuilder.put("Grundig Android TV", "Grundig Android TV / Turkey");
        mapBuilder.put("Grundig Android UHD TV", "Grundig UHD Android TV");
        // This value separates its parts with a full-width enumeration comma instead of ' / '. A
        // split on ' / ' returns it as one piece.
        mapBuilder.put("Grunkel 2K Android TV", "EU、UK、AP");
        mapBuilder.put("Gtel Delta 16", "Gtel_Delta_16");
        mapBuilder.put("Gtel Infinity 9", "Gtel_Infinity_9");
        mapBuilder.put("Gtel Infinity X", "Gtel_Infinity_X");
        mapBuilder.put("Gtel X5", "X5");
        mapBuilder.put("Gtel X5plus", "X5plus");
        // The filled builder is passed to one final call, and that call's result is returned. No
        // entry is added after this point, so every new mapping must be put above this line.
        return (MapBuilder) mapBuilder.build();
    }
}
