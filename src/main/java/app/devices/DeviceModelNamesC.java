/*
 * Builds a fixed lookup table from device model identifier strings to display-name strings.
 * createModelNameMap writes 924 literal key/value pairs into one MapBuilder in a single straight
 * pass, then gives that builder to MapBuilder.build and returns the result of that call.
 * The builder is a local variable, so calls share no state, and every call yields the same content
 * because all keys and values are compile-time constants. The static field modelNameMap is
 * assigned once during class initialization from kotlin.LazyKt.lazy and an lambda instance constructed
 * with 19. Each value is a single string, and many values hold several names joined by " / ".
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;
import kotlin.Lazy;

/**
 * Declared abstract and holding only static members, so it is never instantiated with new; callers
 * reach the field and the method through the class name.
 */
public abstract class DeviceModelNamesC {
    // Lazily built lookup from device model identifiers to display names.
    public static final Lazy modelNameMap = kotlin.LazyKt.lazy(DeviceModelNamesC::createModelNameMap);

    /**
     * Public and static, so any caller can rebuild the table; each call repeats all 924 puts from
     * scratch, so code that needs the table often should keep one result rather than call this for
     * every lookup. It has no parameters and no branches, so its output never depends on caller
     * state.
     */
    public static final MapBuilder createModelNameMap() {
        // The builder returned by new MapBuilder() is held in one local variable; every following put
        // writes into that same object, and it is handed on only after the last put.
        MapBuilder mapBuilder = new MapBuilder();
        // Keys are compared by String.equals, so spaces count: this key, with a space after the
        // letter, is separate from the unspaced one further down. A lookup of the unspaced form
        // returns "C38 / C38_EEA", while this spaced form returns only "C38_EEA".
        mapBuilder.put("C 38", "C38_EEA");
        mapBuilder.put("C Bot Tab 100", "C bot tab 100");
        mapBuilder.put("C Bot Tab 70", "C bot tab 70");
        mapBuilder.put("C-6", "C_5");
        // A value may list spellings that differ only in letter case, joined by " / " into one
        // string; nothing in this method splits or normalizes it, so a caller receives the whole
        // string exactly as written here.
        mapBuilder.put("C-One", "C-One / C-one");
        mapBuilder.put("C-Smart IIIS", "myPhone C-Smart IIIS");
        mapBuilder.put("C-Smart_Glam", "myPhone C-Smart Glam");
        mapBuilder.put("C-Smart_pix", "C-Smart pix");
        mapBuilder.put("C001", "Ipanema");
        mapBuilder.put("C01", "Acer Holo360 / C01 / C01 (PA)");
        mapBuilder.put("C015OGN-WE1", "WEMAX VP01");
        mapBuilder.put("C025RGN", "Xiaomi Smart Projector L1");
        mapBuilder.put("C02AS", "CablePlus STB");
        mapBuilder.put("C02AS5", "C02AS5 / Cableplus STB-2");
        mapBuilder.put("C02BB1", "Power Up Unit");
        mapBuilder.put("C045RGN", "Xiaomi Smart Projector L1 Pro");
        // Splitting this value on " / " gives five pieces, one of which equals the key itself and
        // another of which differs from it only in case; callers that show a single name must pick
        // among them, since the table marks no preferred one.
        mapBuilder.put("C1", "ACER_C1_EEA / C1 / c1 / LUXO C1 / redbeatC1");
        mapBuilder.put("C1 Pro", "C1_Pro_EEA");
        mapBuilder.put("C1-U02", "Coolpad C1-U02");
        mapBuilder.put("C10", "C10_EEA / C10_ROW / CORN C10 / C10 / C10US / C10_1 / C10_2 / RHINO C10");
        mapBuilder.put("C1004", "Viva C1004");
        mapBuilder.put("C101010 Ultra2", "Nomi C101010");
        // This key and four more with the same base number, one of them placed after an unrelated
        // entry by sort order, all map to the identical value, so the table is many-to-one:
        // inverting it by value cannot recover a single key, and a reverse lookup would have to
        // collect every matching key.
        mapBuilder.put("C106", "Cool C1");
        mapBuilder.put("C106-6", "Cool C1");
        mapBuilder.put("C106-7", "Cool C1");
        mapBuilder.put("C106-9", "Cool C1");
        // A value can contain its own key: looking up this key returns a string whose first name
        // is the key itself, so a display step cannot assume the result differs from the input.
        mapBuilder.put("C107", "C107 / C107_EEA");
        mapBuilder.put("C107-9", "Cool C1");
        mapBuilder.put("C108", "C108 / C108_EEA");
        mapBuilder.put("C109", "C109-2 / C109-2_EEA");
        mapBuilder.put("C11", "C11 / C11_EEA");
        // Underscores in keys are not turned into spaces: this key and its value differ only in
        // that character, and a lookup using the spaced form finds nothing because no such key is
        // put here.
        mapBuilder.put("C11_Pro", "C11 Pro");
        mapBuilder.put("C11_S", "C11 S");
        mapBuilder.put("C12", "C12 / C12A / C12A_EEA / C12_EEA");
        mapBuilder.put("C14100", "Kurio Tab - Extrem");
        // Keys that differ only in a final digit still need separate entries, since the map does
        // no prefix or range matching; this key and the next store the same value twice.
        mapBuilder.put("C1504", "Xperia E");
        mapBuilder.put("C1505", "Xperia E");
        mapBuilder.put("C1604", "Xperia E dual");
        mapBuilder.put("C1605", "Xperia E dual");
        mapBuilder.put("C16_Pro", "C16 Pro");
        mapBuilder.put("C18_Plus", "C18 Plus");
        mapBuilder.put("C18_Pro", "C18 Pro");
        mapBuilder.put("C19 Pro", "C19 Pro / C19 Pro_ROW");
        mapBuilder.put("C1904", "Xperia M");
        mapBuilder.put("C1905", "Xperia  M / Xperia M");
        mapBuilder.put("C1M2BD_R1", "Carbon Mobile");
        mapBuilder.put("C2", "Acer_C2_EUR / C2");
        mapBuilder.put("C2 pro", "C2 Pro");
        mapBuilder.put("C20", "C20_EEA / C20 / c20ae");
        mapBuilder.put("C200-RM-RX1", "REVOX-RM-RX1-EU");
        mapBuilder.put("C2004", "Xperia M dual");
        mapBuilder.put("C2005", "Xperia M Dual / Xperia M dual");
        // No chaining happens: this key yields a value that is itself a key in the table, but the
        // method performs no lookups, so a caller gets that value once and the other entry is
        // consulted only if the caller looks it up again.
        mapBuilder.put("C20_ROW", "C20");
        mapBuilder.put("C21 Plus", "C21_Plus_EEA");
        mapBuilder.put("C21 Pro", "C21 Pro / C21_Pro_EEA");
        mapBuilder.put("C2104", "Xperia L");
        mapBuilder.put("C2105", "Xperia L");
        mapBuilder.put("C2107", "C7");
        mapBuilder.put("C23 Pro", "C23_Pro");
        mapBuilder.put("C2304", "Xperia C");
        mapBuilder.put("C2305", "Xperia C");
        mapBuilder.put("C25", "C25_EEA / C25_RU");
        mapBuilder.put("C27 Pro", "C27_Pro_EEA");
        mapBuilder.put("C3", "Acer_C3_EUR / C3_EEA / C3_ROW / C3");
        mapBuilder.put("C30", "C30_Pro / C30");
        mapBuilder.put("C31", "C31_EEA");
        mapBuilder.put("C31 Pro", "C31_Pro_EEA");
        mapBuilder.put("C32", "C32_EEA");
        mapBuilder.put("C32 Pro", "C32_Pro_EEA");
        mapBuilder.put("C33", "C33_EEA");
        mapBuilder.put("C35", "C35_EEA");
        mapBuilder.put("C36", "C36_EEA / C36_T_EEA / C36_U_EEA");
        mapBuilder.put("C37", "C37 / C37_EEA");
        mapBuilder.put("C38", "C38 / C38_EEA");
        mapBuilder.put("C3_Pro", "C3_Pro_EEA / C3_Pro_ROW");
        mapBuilder.put("C5", "C5 / C5_EEA / C5_GL / C5_Pro");
        // Case makes these two neighbours separate keys: the all-capital form maps to one value
        // and the mixed-case form on the next line to another, so lowercasing input before a
        // lookup would miss the all-capital entry. They sort in this order because 'L' comes
        // before 'l' in character order.
        mapBuilder.put("C5 PLUS", "C5L PLUS");
        mapBuilder.put("C5 Plus", "C5 PLUS");
        mapBuilder.put("C50", "C50_EEA / C50_ROW");
        mapBuilder.put("C51", "C51_EEA");
        mapBuilder.put("C5120", "Milano");
        mapBuilder.put("C5121", "Milano");
        mapBuilder.put("C5155", "Rise");
        mapBuilder.put("C5170", "Hydro");
        mapBuilder.put("C5215", "Hydro EDGE");
        // A key can end in a lowercase letter; its place in the run follows the character order of
        // the whole string, so it sits among the numeric keys by its digits.
        mapBuilder.put("C525c", "One SV");
        mapBuilder.put("C5302", "Xperia SP");
        mapBuilder.put("C5303", "Xperia SP");
        mapBuilder.put("C5306", "Xperia SP / Xperia ZR");
        mapBuilder.put("C55 Pro", "C55 Pro / C55_Pro");
        mapBuilder.put("C5502", "Xperia ZR");
        mapBuilder.put("C5503", "Xperia ZR");
        mapBuilder.put("C57 Pro", "C57_Pro_EEA");
        mapBuilder.put("C57 S", "C57_S_EEA");
        mapBuilder.put("C58", "C58_EEA / C58_ARG");
        mapBuilder.put("C58 Pro", "C58_Pro_EEA");
        mapBuilder.put("C59", "OUKITEL_C59_EEA");
        mapBuilder.put("C59 Pro", "C59_Pro_EEA");
        mapBuilder.put("C5L", "C5L / C5L IW");
        mapBuilder.put("C5L 2020", "C5L 2020 / C5L_2020");
        // These two keys differ only in case and point at each other's spelling: the all-capital
        // key yields the mixed-case text, and the mixed-case key yields a value listing both, so
        // neither is a canonical form of the other.
        mapBuilder.put("C5L MAX", "C5L Max");
        mapBuilder.put("C5L Max", "C5L MAX / C5L Max");
        mapBuilder.put("C5L Mini", "C5L_Mini");
        mapBuilder.put("C5L Plus", "C5L_Plus");
        mapBuilder.put("C6", "C6 / C6_P / C6_EEA / C6_TU / RHINO C6");
        // Values keep their whitespace exactly; this one holds two spaces between its parts while
        // its key holds one, so comparing the value with the key, or collapsing inner spaces,
        // changes what is shown.
        mapBuilder.put("C6 2020", "C6  2020");
        mapBuilder.put("C6 Pro", "C6 Pro / C6 Pro ROW");
        mapBuilder.put("C60", "C60 / OUKITEL_C60_EEA");
        mapBuilder.put("C60 Pro", "C60_Pro_EEA");
        mapBuilder.put("C61", "C61 / OUKITEL_C61_EEA / OUKITEL_C61_ROW");
        mapBuilder.put("C61 Pro", "C61_Pro / C61_Pro_A15_EEA / C61_Pro_EEA");
        mapBuilder.put("C61P", "C61");
        mapBuilder.put("C62", "OUKITEL_C62_EEA");
        mapBuilder.put("C62 Pro", "C62_Pro_EEA");
        mapBuilder.put("C63", "C63_EEA");
        mapBuilder.put("C63 Pro", "C63_Pro_EEA");
        mapBuilder.put("C65", "C65_EEA");
        mapBuilder.put("C65 Pro", "C65_Pro_EEA");
        mapBuilder.put("C6502", "Xperia ZL");
        mapBuilder.put("C6503", "Xperia ZL");
        mapBuilder.put("C6506", "Xperia ZL");
        mapBuilder.put("C6522", "Hydro XTRM");
        mapBuilder.put("C6522N", "Hydro XTRM");
        mapBuilder.put("C6530", "Hydro LIFE");
        mapBuilder.put("C6530N", "Hydro LIFE");
        mapBuilder.put("C66", "C66 / C66_EEA");
        mapBuilder.put("C6602", "Xperia Z");
        mapBuilder.put("C6603", "Xperia Z");
        mapBuilder.put("C6606", "Xperia Z");
        mapBuilder.put("C6616", "Xperia Z");
        mapBuilder.put("C6725", "Hydro VIBE");
        mapBuilder.put("C6730", "Hydro ICON");
        mapBuilder.put("C6740", "Hydro WAVE");
        mapBuilder.put("C6740N", "Hydro WAVE");
        mapBuilder.put("C6742", "Hydro VIEW");
        mapBuilder.put("C6743", "Hydro REACH");
        mapBuilder.put("C6750", "Hydro Elite");
        mapBuilder.put("C6802", "Xperia Z Ultra");
        mapBuilder.put("C6806", "Xperia Z Ultra");
        mapBuilder.put("C6806_GPe", "Smartphone Z Ultra Google Play edition");
        mapBuilder.put("C6833", "Xperia Z Ultra");
        mapBuilder.put("C6843", "Xperia Z Ultra");
        mapBuilder.put("C6902", "Xperia Z1");
        mapBuilder.put("C6903", "Xperia Z1");
        mapBuilder.put("C6906", "Xperia Z1");
        mapBuilder.put("C6916", "Xperia Z1");
        // The same value is stored for two adjacent keys; putting a key that already exists would
        // replace its value rather than add a second entry, as put does on any Map, so each key
        // keeps only the last value written for it.
        mapBuilder.put("C6930", "DuraSport 5G");
        mapBuilder.put("C6931", "DuraSport 5G");
        mapBuilder.put("C6943", "Xperia Z1");
        mapBuilder.put("C6D", "RHINO C6D");
        mapBuilder.put("C6L Max", "C6L MAX");
        mapBuilder.put("C6Quad_4G", "C6 Quad 4G");
        mapBuilder.put("C6R", "RHINO C6R");
        mapBuilder.put("C6_Duo", "C6 Duo");
        mapBuilder.put("C71", "C71 / C71_EEA / C71_GL");
        mapBuilder.put("C72", "C72_EEA / C72_GL");
        mapBuilder.put("C73W", "C73W / C73W_EEA");
        mapBuilder.put("C75", "C75_GL");
        mapBuilder.put("C771", "Casio G'zOne Commando");
        mapBuilder.put("C8", "C8 / MediaPad C8");
        // Digits, spaces and letters can mix in one key; the space before the network suffix is
        // part of the key, so the unspaced form finds nothing.
        mapBuilder.put("C811 4G", "CASIO G'zOne Commando 4G LTE");
        mapBuilder.put("C8660", "SM55");
        mapBuilder.put("C8690", "CJ-1984");
        mapBuilder.put("C90", "C90 / C90_EEA");
        mapBuilder.put("C90 Pro", "C90_Pro_EEA");
        mapBuilder.put("CA-201L", "G\u2019zOne CA-201L");
        mapBuilder.put("CA-ET", "TEC_Board");
        mapBuilder.put("CAG-L02", "HUAWEI Y3 2018");
        mapBuilder.put("CAG-L03", "HUAWEI Y5 lite 2018");
        mapBuilder.put("CAG-L22", "HAUWEI Y5 Lite 2018 / HUAWEI Y3 2018");
        mapBuilder.put("CAG-L23", "HUAWEI Y5 lite 2018");
        mapBuilder.put("CAL21", "G'zOne TYPE-L CAL21");
        mapBuilder.put("CAM-AL00", "\u8363\u8000\u7545\u73a95A");
        mapBuilder.put("CAM-CL00", "\u8363\u8000\u7545\u73a95A");
        // Keys sharing this prefix do not share one value: depending on the part after the hyphen,
        // some yield the escaped value above and others this short ASCII one, and the sort order
        // interleaves the two groups, so the prefix alone never decides the result.
        mapBuilder.put("CAM-L03", "Y6II");
        mapBuilder.put("CAM-L21", "Y6II");
        mapBuilder.put("CAM-L23", "Y6II");
        mapBuilder.put("CAM-L32", "Y6II");
        mapBuilder.put("CAM-TL00", "\u8363\u8000\u7545\u73a95A");
        mapBuilder.put("CAM-TL00H", "\u8363\u8000\u7545\u73a95A");
        mapBuilder.put("CAM-U22", "Y6II");
        mapBuilder.put("CAM-UL00", "\u8363\u8000\u7545\u73a95A");
        mapBuilder.put("CAMELEON_C5", "Accent Camelon C5");
        mapBuilder.put("CAMELEON_C6", "Accent Camelon C6");
        mapBuilder.put("CAMELEON_C6_PLUS", "Accent Camelon C6 Plus");
        mapBuilder.put("CANAL PLUS BOX", "CANAL+ BOX / CANALATV1");
        mapBuilder.put("CANDY Android TV", "candy android TV");
        // A value need not name a device at all: this one is a short region label, and later
        // entries hold country names or country lists, so callers cannot assume the result is a
        // model name.
        mapBuilder.put("CANDY Android TV 2K", "APAC");
        mapBuilder.put("CARBON_PRO4543", "V45M");
        mapBuilder.put("CASEBOOK_3", "TF10EA2");
        // This key and the next two share their first word and number but differ in trailing
        // letters; the first yields a longer value while the other two share one, so each variant
        // resolves only through its own entry.
        mapBuilder.put("CASIO WSD-F10", "Smart Outdoor Watch WSD-F10");
        mapBuilder.put("CASIO WSD-F20", "WSD-F20");
        mapBuilder.put("CASIO WSD-F20S", "WSD-F20");
        // This key contains a period that its value writes as an underscore; since lookup is by
        // exact equality, the underscore form is not a key and would not be found.
        mapBuilder.put("CASPER_L10_4.5G", "CASPER_L10_4_5G");
        mapBuilder.put("CASPER_VIA_A2", "VIA A2");
        mapBuilder.put("CASPER_VIA_G1", "VIA G1");
        mapBuilder.put("CASPER_VIA_G1_Plus", "VIA G1 Plus");
        mapBuilder.put("CASPER_VIA_M3", "VIA M3");
        mapBuilder.put("CAW21T101", "ATab-1");
        mapBuilder.put("CC605", "Customer Concierge 600");
        mapBuilder.put("CC610", "Customer Concierge 600 / Customer Concierge 6000");
        mapBuilder.put("CCHUB1", "CC5000");
        mapBuilder.put("CD-8V543F0", "Calendar+");
        mapBuilder.put("CD-8V543F2", "Calendar+");
        mapBuilder.put("CD8100", "LifeWatch Universal Gateway");
        mapBuilder.put("CE1-CID-16-4G-011", "CredenceECO");
        mapBuilder.put("CE10402-16", "Continential");
        mapBuilder.put("CE10412-26", "Continental");
        mapBuilder.put("CELL", "Cell");
        mapBuilder.put("CELLC_Evolve", "Cell C Evolve");
        mapBuilder.put("CELLC_Extreme", "CellC_Extreme");
        mapBuilder.put("CELLC_Nitro", "Cell C Nitro");
        mapBuilder.put("CEM1", "55CE6139M1");
        mapBuilder.put("CEPTERTAB10L", "CEPTER-TAB-10L");
        mapBuilder.put("CEPTERTAB10S", "CEPTER-TAB-10S");
        mapBuilder.put("CG65 Pro", "CG65_Pro");
        mapBuilder.put("CGA-W00", "HONOR MagicPad3 / MagicPad 3");
        mapBuilder.put("CGV_Ultimate T8", "Ultimate T8");
        mapBuilder.put("CG_EON_Blaze_Pro", "EON Blaze Pro");
        mapBuilder.put("CG_OMEGA6", "Omega6");
        mapBuilder.put("CG_series", "TEConnect_IFPD");
        mapBuilder.put("CH10_PRO", "CH10PRO");
        mapBuilder.put("CHALLENGER AndroidTV", "55BO67");
        mapBuilder.put("CHC-U01", "Cherry Mini");
        mapBuilder.put("CHE-TL00", "\u8363\u8000\u7545\u73a94X");
        mapBuilder.put("CHE-TL00H", "\u8363\u8000\u7545\u73a94X");
        mapBuilder.put("CHG-W60", "\u8363\u8000\u5e73\u677fGT2 Pro");
        mapBuilder.put("CHIPPY", "CHIPPY / CHIPPY_S");
        mapBuilder.put("CHIVAS_50", "CHIVAS 50");
        mapBuilder.put("CHIVAS_55", "CHIVAS 55");
        mapBuilder.put("CHM-TL00", "\u8363\u8000\u7545\u73a94C");
        mapBuilder.put("CHM-TL00H", "\u8363\u8000\u7545\u73a94C");
        mapBuilder.put("CHM-UL00", "\u8363\u8000\u7545\u73a94C");
        // This all-capital key and the mixed-case spelling later in the table are separate entries
        // with different values; the later one sorts after every all-capital key because uppercase
        // letters precede lowercase ones.
        mapBuilder.put("CHROME LTE", "Chrome LTE");
        mapBuilder.put("CHiQ AI Center", "L32H7 / U50H7");
        mapBuilder.put("CIAP-01EU", "Adventure Pad");
        mapBuilder.put("CINEMAX INFINITY+", "Cinemax Infinity +");
        mapBuilder.put("CINEMAX_INFINITY", "ZEN_CINEMAX_INFINITY");
        mapBuilder.put("CINEMAX_INFINITY_BLAZE", "Blaze");
        mapBuilder.put("CINEMAX_PRIME", "Zen Cinemax Prime");
        mapBuilder.put("CINK FIVE", "Wiko CINK FIVE");
        mapBuilder.put("CINK PEAX", "WIKO CINK PEAX");
        mapBuilder.put("CINKPLUS", "WIKO CINK+");
        // Keys may be long, multi-word strings with embedded spaces; the whole string, including
        // the trailing code after the last space, must match, so a shorter form such as the first
        // two words alone finds nothing.
        mapBuilder.put("CITI 10 E402 4G CS1235PL", "CS1235PL");
        mapBuilder.put("CITI 13 X703 4G CS3242ML", "CITI_13_X703_4G");
        mapBuilder.put("CITI 1312C 4G CS1272PL", "CITI_1312C_4G");
        mapBuilder.put("CITI 1532 3G CS1144MG", "DIGMA CITI 1532 3G CS1144MG");
        mapBuilder.put("CITI 1576 3G CS1194MG", "DIGMA CITI 1576 3G CS1194MG");
        mapBuilder.put("CITI 1577 3G CS1195MG", "DIGMA CITI 1577 3G CS1195MG");
        mapBuilder.put("CITI 1578 4G CS1196ML", "DIGMA CITI 1578 4G CS1196ML");
        mapBuilder.put("CITI 1590 3G CS1207MG", "CITI_1590_3G_CS1207MG");
        mapBuilder.put("CITI 1593 3G CS1210MG", "CITI_1593_3G_CS1210MG");
        mapBuilder.put("CITI 3000 4G CS3001ML", "DIGMA CITI 3000 4G CS3001ML");
        mapBuilder.put("CITI 609 4G CS6063ML", "CITI 609");
        mapBuilder.put("CITI 7 E401 4G CS7234PL", "CS7234PL");
        mapBuilder.put("CITI 7507 4G CS7113PL", "CS7113PL");
        mapBuilder.put("CITI 7575 3G CS7193MG", "DIGMA CITI 7575 3G CS7193MG");
        mapBuilder.put("CITI 7587 3G CS7204MG", "CS7204MG");
        mapBuilder.put("CITI 7591 3G CS7208MG", "CITI_7591_3G_CS7208MG");
        mapBuilder.put("CITI 8 E400 4G CS8231PL", "CS8231PL");
        mapBuilder.put("CITI 8313C 4G CS8268PL", "CS8268PL");
        mapBuilder.put("CITI 8443E 4G CS8271PL", "CITI_8443E_4G");
        mapBuilder.put("CITI 8531 3G CS8143MG", "DIGMA CITI 8531 3G CS8143MG");
        mapBuilder.put("CITI 8589 3G CS8206MG", "CITI_8589_3G_CS8206MG");
        mapBuilder.put("CITI Kids 10 CS1232MG", "CITI_Kids_10");
        mapBuilder.put("CITI Kids 80 CS8239RW", "CITI_Kids_80");
        mapBuilder.put("CITI Kids 81 CS8233MG", "CITI_Kids_81_CS8233MG");
        mapBuilder.put("CITI Kids CS7216MG", "CITI_Kids / CITI_Kids_CS7216MG");
        mapBuilder.put("CITI Octa 10 CS1219PL", "CITI_Octa_10_CS1219PL");
        mapBuilder.put("CITI Octa 70 CS7217PL", "CS7217PL");
        mapBuilder.put("CITI Octa 80 CS8218PL", "CS8218PL");
        // This underscored key and the spaced key earlier in the same run yield the same value;
        // both spellings need their own entry because nothing here converts spaces to underscores
        // or back before matching.
        mapBuilder.put("CITI_13_X703_4G_CS3242ML", "CITI_13_X703_4G");
        mapBuilder.put("CITI_1508_4G_CS1114ML", "DIGMA CITI 1508 4G CS1114ML");
        mapBuilder.put("CITI_1544_3G_CS1154MG", "DIGMA CITI 1544 3G CS1154MG");
        mapBuilder.put("CITI_7507_4G_CS7113PL", "DIGMA CITI 7507 4G CS7113PL");
        mapBuilder.put("CITI_7543_3G_CS7153MG", "DIGMA CITI 7543 3G CS7153MG");
        mapBuilder.put("CITI_7586_3G_TS7203MG", "CITI_7586_3G");
        mapBuilder.put("CITI_8527_4G_CS8139ML", "DIGMA CITI 8527 4G CS8139ML");
        mapBuilder.put("CITI_8542_4G_CS8152ML", "DIGMA CITI 8542 4G CS8152ML");
        mapBuilder.put("CITI_8588_3G_CS8205PG", "CS8205PG");
        mapBuilder.put("CITY4", "CITY4_EEA");
        mapBuilder.put("CK07T", "ClickN Kids");
        mapBuilder.put("CK3-M1", "CK3-01");
        mapBuilder.put("CLEMPADCALL", "Clempad Call");
        mapBuilder.put("CLEMPAD_2019", "Clempad_9");
        mapBuilder.put("CLEVER 1", "AS0618");
        mapBuilder.put("CLK-LX1", "HONOR X7b");
        mapBuilder.put("CLK-LX2", "HONOR X7b");
        mapBuilder.put("CLK-LX3", "HONOR X7b");
        mapBuilder.put("CLK-NX1", "HONOR 90 Smart / HONOR X7b 5G");
        mapBuilder.put("CLK-NX2", "HONOR X7b 5G");
        mapBuilder.put("CLK-NX3", "HONOR 90 Smart");
        mapBuilder.put("CLT-AL00", "P20 Pro");
        // A single trailing lowercase letter makes this a different key from the one above it; it
        // stores the same value, so both spellings resolve alike only because each was written
        // out.
        mapBuilder.put("CLT-AL00l", "P20 Pro");
        mapBuilder.put("CLT-AL01", "P20 Pro");
        mapBuilder.put("CLT-L04", "P20 Pro");
        mapBuilder.put("CLT-L09", "P20 Pro / P20Pro");
        mapBuilder.put("CLT-L29", "P20 Pro / P20Pro");
        mapBuilder.put("CLT-TL00", "P20 Pro");
        mapBuilder.put("CLT-TL01", "P20 Pro");
        mapBuilder.put("CM-7600", "Stream+");
        mapBuilder.put("CM4331", "G1");
        mapBuilder.put("CM450XA", "CM450XA_EEA");
        mapBuilder.put("CM92", "CM92_EEA");
        mapBuilder.put("CMA-LX1", "HONOR X7");
        mapBuilder.put("CMA-LX2", "HONOR X7");
        mapBuilder.put("CMA-LX3", "HONOR X7");
        mapBuilder.put("CMCC M970", "China Mobile Forerunner X1");
        mapBuilder.put("CMP748", "iCraig CMP748");
        mapBuilder.put("CMP749", "iCraig CMP749");
        mapBuilder.put("CMR-AL09", "HUAWEI MediaPad M5 10.8");
        mapBuilder.put("CMR-AL19", "HUAWEI MediaPad M5 Pro");
        mapBuilder.put("CMR-W09", "HUAWEI MediaPad M5 10.8");
        mapBuilder.put("CMR-W19", "HUAWEI MediaPad M5 Pro");
        // Eight keys that share one prefix and differ only in a three-character suffix all map to
        // the same short value; a new suffix would need its own put, since no wildcard or prefix
        // matching exists.
        mapBuilder.put("CN51 NC0", "CN51");
        mapBuilder.put("CN51 NCF", "CN51");
        mapBuilder.put("CN51 NCU", "CN51");
        mapBuilder.put("CN51 NN0", "CN51");
        mapBuilder.put("CN51 QC0", "CN51");
        mapBuilder.put("CN51 QCF", "CN51");
        mapBuilder.put("CN51 QCU", "CN51");
        mapBuilder.put("CN51 QN0", "CN51");
        mapBuilder.put("CNPC Security Pad S1", "MediaPad M1 8.0");
        mapBuilder.put("CNT07002", "Connect Alpha");
        mapBuilder.put("COL 2K SMART TV", "Hyundai / COL");
        mapBuilder.put("COL 4K SMART TV", "JVC");
        mapBuilder.put("COL-A0", "Coolpad COL-A0");
        mapBuilder.put("COL-AL00", "Honor 10");
        mapBuilder.put("COL-AL10", "Honor 10");
        mapBuilder.put("COL-L29", "Honor 10");
        mapBuilder.put("COL-TL10", "Honor 10");
        mapBuilder.put("COMBUS_IB", "COMBUSTECH-IFPD");
        mapBuilder.put("COMEK Tab 20", "COMEK_Tab_20");
        // Region-list values use "/" with no spaces around it, so splitting on " / " keeps this
        // value whole while splitting on "/" alone breaks it into four parts; the next entry
        // repeats the same value under a different key.
        mapBuilder.put("COMPAQ ANDROID 2K TV", "India/Srilanka/Bangladesh/GCC");
        mapBuilder.put("COMPAQ ANDROID 4K TV", "India/Srilanka/Bangladesh/GCC");
        mapBuilder.put("COMPAQ SMART 2K TV", "Venezuela");
        mapBuilder.put("COMPAQ SMART 4K TV", "Venezuela");
        mapBuilder.put("CONNECT_22", "M1_IC0_N702_BC");
        mapBuilder.put("CONQUEST S21", "S21 / S21_EEA / S21_RU");
        mapBuilder.put("CONSTELLATION X", "Constellation X");
        mapBuilder.put("COOLMINTT P3", "ULTRAMINTT_P3");
        mapBuilder.put("COOLMINTT RIVAL 3", "COOLMINTT_RIVAL_3");
        mapBuilder.put("COOLMINTT X10", "COOLMINTT_X10");
        mapBuilder.put("COOLMINTT X7", "COOLMINTT_X7");
        mapBuilder.put("COOLMINTT X9", "COOLMINTT_X9");
        mapBuilder.put("COOLPAD C202", "COOLPAD_C202");
        mapBuilder.put("COOLPAD C203", "COOLPAD_C203");
        mapBuilder.put("COOLPIX S800c", "COOLPIX");
        mapBuilder.put("COR-AL00", "Honor Play");
        mapBuilder.put("COR-AL10", "Honor Play");
        mapBuilder.put("COR-L29", "Honor Play");
        mapBuilder.put("COR-TL10", "Honor Play");
        mapBuilder.put("CORN R10", "CORN_R10");
        mapBuilder.put("CORN R20", "R20");
        mapBuilder.put("CORN R60", "R60");
        mapBuilder.put("CORN Star8", "Star8");
        mapBuilder.put("CORN X5", "CORN_X5");
        mapBuilder.put("CORN X55", "CORN_X55");
        mapBuilder.put("COSMAS T", "COSMAS_T");
        mapBuilder.put("COSMAS X", "COSMAS_X");
        mapBuilder.put("COSMIQ_IFP_Series", "COSMIQ IFP Series");
        mapBuilder.put("COSMO L808", "COSMO_L808");
        mapBuilder.put("COSMO_B6", "Cosmo B6");
        mapBuilder.put("COSMO_B6_TG", "Cosmo B6");
        mapBuilder.put("COSMO_L707", "COSMO L707");
        mapBuilder.put("COUPLE", "MUSN COUPLE");
        mapBuilder.put("COVET_PRO_LITE", "COVET PRO LITE");
        mapBuilder.put("CP-DX70", "DX70 / Desktop Collaboration Experience DX70");
        mapBuilder.put("CP-DX80", "Desktop Collaboration Experience DX80");
        mapBuilder.put("CP03", "Cool 20 / coolpad COOL 20");
        mapBuilder.put("CP05", "Cool 20 pro");
        mapBuilder.put("CP07", "COOL 20S 5G / Cool 20s 5G");
        mapBuilder.put("CP12", "CP12 / coolpad CP12");
        // Keys that differ only in the case of a trailing letter sort with uppercase first, which
        // is why this uppercase-suffixed key precedes the two lowercase ones after it; lookups
        // must match that case exactly.
        mapBuilder.put("CP12Q", "COOL 40i / coolpad COOL 30i");
        mapBuilder.put("CP12p", "CP12P / CP12p_S0 / coolpad 5651");
        mapBuilder.put("CP12s", "CP12s / coolpad CP12s");
        mapBuilder.put("CP12t", "3631");
        mapBuilder.put("CP32", "CP15 / CP32 / coolpad C15");
        mapBuilder.put("CP3667AT", "Coolpad Tasker");
        mapBuilder.put("CP3669AS", "Coolpad Suva");
        mapBuilder.put("CP36t", "coolpad COOL 30 Play");
        mapBuilder.put("CP3700A", "3700A");
        mapBuilder.put("CP3706AS", "Coolpad 3706AS");
        mapBuilder.put("CP600", "Tough Mobile");
        mapBuilder.put("CP6001A", "Connect Core 6");
        mapBuilder.put("CP8298_M02", "8298-M02");
        mapBuilder.put("CP8676_I03", "8676-I03");
        mapBuilder.put("CPE91", "S54 Zen");
        mapBuilder.put("CPH1607", "R9s");
        // A suffixed key does not fall back to its base key: this entry and the one above store
        // the same value separately, and dropping either would make that spelling unknown.
        mapBuilder.put("CPH1607fw", "R9s");
        mapBuilder.put("CPH1611", "R9s Plus");
        mapBuilder.put("CPH1613fw", "CPH1613");
        mapBuilder.put("CPH1701fw", "CPH1701");
        mapBuilder.put("CPH1705fw", "CHP1705");
        mapBuilder.put("CPH1707fw", "CPH1707");
        mapBuilder.put("CPH1803", "A3s / CPH1803RU");
        mapBuilder.put("CPH1809", "A5");
        mapBuilder.put("CPH1819", "F7");
        mapBuilder.put("CPH1821", "F7");
        mapBuilder.put("CPH1823", "F9");
        mapBuilder.put("CPH1825", "F9");
        mapBuilder.put("CPH1831", "R15 Pro");
        mapBuilder.put("CPH1833", "R15 Pro");
        mapBuilder.put("CPH1835", "R15");
        mapBuilder.put("CPH1837", "A3");
        mapBuilder.put("CPH1853", "A3s / CPH1853");
        mapBuilder.put("CPH1859", "realme 1");
        mapBuilder.put("CPH1861", "realme 1");
        mapBuilder.put("CPH1871", "Find X");
        mapBuilder.put("CPH1875", "Find X");
        mapBuilder.put("CPH1877", "R17 Pro");
        mapBuilder.put("CPH1879", "R17");
        mapBuilder.put("CPH1881", "F9");
        mapBuilder.put("CPH1893", "CPH1893 / CPH1893RU");
        mapBuilder.put("CPH1901", "A7");
        mapBuilder.put("CPH1903", "AX7 / CPH1903");
        mapBuilder.put("CPH1905", "A7");
        mapBuilder.put("CPH1907", "CPH1907 / Reno 2");
        mapBuilder.put("CPH1911", "F11");
        mapBuilder.put("CPH1913", "F11");
        mapBuilder.put("CPH1915", "F11");
        mapBuilder.put("CPH1917", "Reno");
        mapBuilder.put("CPH1919", "Reno 10x Zoom");
        mapBuilder.put("CPH1919RU", "Reno 10x Zoom");
        mapBuilder.put("CPH1920", "AX5s");
        mapBuilder.put("CPH1921", "Reno 10x Room / Reno 10x room");
        mapBuilder.put("CPH1923", "A1k");
        mapBuilder.put("CPH1931", "A5 2020");
        mapBuilder.put("CPH1933", "A5 2020");
        mapBuilder.put("CPH1937", "A9 2020");
        mapBuilder.put("CPH1941", "A9 2020");
        mapBuilder.put("CPH1943", "A5 2020");
        mapBuilder.put("CPH1945", "Reno2 Z");
        mapBuilder.put("CPH1951", "Reno2 Z");
        mapBuilder.put("CPH1955", "K3");
        mapBuilder.put("CPH1969", "F11 Pro");
        mapBuilder.put("CPH1979", "Reno Z");
        mapBuilder.put("CPH1983", "Reno A");
        mapBuilder.put("CPH1987", "F11 Pro");
        mapBuilder.put("CPH2005", "Find X2 Lite");
        // A value can mix two separators: splitting on " / " here gives two parts, the first of
        // which still contains a bare "/" joining two names.
        mapBuilder.put("CPH2009", "Find X2 Neo/Reno3 Pro / Reno3 Pro");
        mapBuilder.put("CPH2013", "Reno3 A");
        mapBuilder.put("CPH2023", "Find X2");
        mapBuilder.put("CPH2025", "Find X2 Pro");
        mapBuilder.put("CPH2035", "Reno3 Pro");
        mapBuilder.put("CPH2036", "Reno3 Pro");
        mapBuilder.put("CPH2037", "Reno3 Pro");
        mapBuilder.put("CPH2043", "CPH2043 / Reno3");
        mapBuilder.put("CPH2059", "A92");
        mapBuilder.put("CPH2061", "A52");
        mapBuilder.put("CPH2065", "Reno 4Z 5G");
        mapBuilder.put("CPH2067", "A72");
        mapBuilder.put("CPH2069", "A52");
        mapBuilder.put("CPH2089", "Reno4 Pro / Reno4 Pro 5G");
        mapBuilder.put("CPH2091", "Reno4 5G");
        mapBuilder.put("CPH2119", "F17 Pro");
        mapBuilder.put("CPH2121", "A93");
        mapBuilder.put("CPH2123", "A93");
        mapBuilder.put("CPH2125", "Reno4 Lite");
        mapBuilder.put("CPH2127", "A53");
        mapBuilder.put("CPH2131", "A53");
        mapBuilder.put("CPH2133", "A53");
        mapBuilder.put("CPH2135", "A53s");
        mapBuilder.put("CPH2137", "OPPO A33");
        mapBuilder.put("CPH2139", "A53");
        mapBuilder.put("CPH2159", "CPH2159 / Reno5");
        mapBuilder.put("CPH2173", "CPH2173 / Find X3 Pro");
        mapBuilder.put("CPH21859", "CPH2185");
        mapBuilder.put("CPH2197", "CPH2197 / OPPO A74 5G");
        mapBuilder.put("CPH2199", "OPPO Reno5 A");
        mapBuilder.put("CPH2201", "CPH2201 / OPPO Reno5 pro");
        mapBuilder.put("CPH2203", "A94");
        mapBuilder.put("CPH2205", "Reno5 Lite");
        mapBuilder.put("CPH2209", "Reno4 F");
        mapBuilder.put("CPH2217", "Reno5 F");
        mapBuilder.put("CPH2219", "A74 / CPH2219");
        mapBuilder.put("CPH2237", "CPH2237 / OPPO Reno6 Z 5G");
        mapBuilder.put("CPH2285", "F19 Pro");
        mapBuilder.put("CPH2303", "A54 5G");
        mapBuilder.put("CPH2305", "Find X5 Pro");
        mapBuilder.put("CPH2307", "Find X5");
        mapBuilder.put("CPH2321", "OPPO A53s 5G");
        mapBuilder.put("CPH2339", "A77 5G");
        mapBuilder.put("CPH2341", "OPPO F21 Pro 5G");
        // Splitting this value on " / " gives three pieces, while splitting on "/" alone gives
        // seven, several with a leading or trailing space; a caller that splits on both separators
        // must trim the pieces and may then see the same name more than once.
        mapBuilder.put("CPH2343", "OPPO Reno7 Z 5G / OPPO Reno7 Z 5G/F21 Pro 5G/Reno8 Lite 5G / Reno7 Z 5G/Reno7 Lite 5G/Reno8 Lite 5G");
        mapBuilder.put("CPH2351", "A16K");
        mapBuilder.put("CPH2353", "OPPO Reno7 A");
        mapBuilder.put("CPH2357", "OPPO Reno8 Pro 5G");
        mapBuilder.put("CPH2359", "OPPO Reno8 5G");
        mapBuilder.put("CPH2363", "OPPO Reno7 / OPPO Reno7/F21 Pro");
        mapBuilder.put("CPH2371", "OPPO Reno7 5G / OPPO Reno7 5G/Find X5 Lite");
        mapBuilder.put("CPH2381", "OnePlus Nord CE 2 Lite 5G");
        mapBuilder.put("CPH2385", "A57s/A77 / CPH2385 / OPPO A57s");
        mapBuilder.put("CPH2387", "A57 / CPH2387");
        mapBuilder.put("CPH2399", "OnePlus Nord 2T 5G");
        mapBuilder.put("CPH2401", "OnePlus Nord 2T 5G");
        mapBuilder.put("CPH2407", "A57 / CPH2407");
        mapBuilder.put("CPH2409", "OnePlus Nord CE 2 Lite 5G");
        mapBuilder.put("CPH2411", "OnePlus 10R 5G");
        mapBuilder.put("CPH2413", "OnePlus 10T 5G");
        mapBuilder.put("CPH2415", "OnePlus 10T 5G");
        mapBuilder.put("CPH2417", "OnePlus 10T 5G");
        mapBuilder.put("CPH2419", "OnePlus 10T 5G");
        mapBuilder.put("CPH2423", "OnePlus 10R 5G");
        mapBuilder.put("CPH2437", "Find N2 Flip");
        mapBuilder.put("CPH2447", "OnePlus 11 5G");
        mapBuilder.put("CPH2449", "OnePlus 11 5G");
        mapBuilder.put("CPH2451", "OnePlus 11 5G");
        mapBuilder.put("CPH2459", "OnePlus Nord N20 5G");
        mapBuilder.put("CPH2465", "OnePlus Nord CE 3 Lite 5G");
        mapBuilder.put("CPH2467", "OnePlus Nord CE 3 Lite 5G");
        mapBuilder.put("CPH2471", "A17k");
        mapBuilder.put("CPH2477", "A17");
        mapBuilder.put("CPH2481", "OPPO Reno8 T");
        mapBuilder.put("CPH2483", "A78 5G");
        mapBuilder.put("CPH2487", "OnePlus 11R 5G");
        mapBuilder.put("CPH2491", "OnePlus Nord 3 5G");
        mapBuilder.put("CPH2493", "OnePlus Nord 3 5G");
        mapBuilder.put("CPH2495", "A78 5G");
        mapBuilder.put("CPH2499", "Find N3");
        mapBuilder.put("CPH2505", "Reno8 T 5G");
        mapBuilder.put("CPH2513", "OnePlus Nord N30 5G");
        mapBuilder.put("CPH2515", "OnePlus Nord N30 5G");
        mapBuilder.put("CPH2519", "Find N3 Flip");
        mapBuilder.put("CPH2521", "Reno10 Pro+ 5G");
        mapBuilder.put("CPH2523", "Reno9 A");
        mapBuilder.put("CPH2525", "Reno10 Pro 5G");
        mapBuilder.put("CPH2529", "A98 5G");
        mapBuilder.put("CPH2531", "Reno10 5G");
        mapBuilder.put("CPH2541", "Reno10 Pro 5G");
        mapBuilder.put("CPH2551", "Open");
        mapBuilder.put("CPH2553", "A79 5G");
        mapBuilder.put("CPH2557", "A79 5G");
        mapBuilder.put("CPH2565", "A78");
        mapBuilder.put("CPH2573", "OnePlus 12");
        mapBuilder.put("CPH2577", "A58");
        mapBuilder.put("CPH2579", "A38 / OPPO A38");
        mapBuilder.put("CPH2581", "OnePlus 12");
        mapBuilder.put("CPH2583", "OnePlus 12");
        mapBuilder.put("CPH2585", "OnePlus 12R");
        mapBuilder.put("CPH2591", "A18 / OPPO A18");
        mapBuilder.put("CPH2599", "Reno 11");
        mapBuilder.put("CPH2603", "F25 Pro 5G / Reno11 F 5G / Reno11 F 5G/Reno11 A");
        mapBuilder.put("CPH2605", "OnePlus Nord N30 SE 5G");
        mapBuilder.put("CPH2607", "Reno 11 Pro");
        mapBuilder.put("CPH2609", "OnePlus 12R");
        mapBuilder.put("CPH2611", "OnePlus 12R");
        mapBuilder.put("CPH2613", "OnePlus Nord CE4");
        mapBuilder.put("CPH2617", "A59 5G");
        mapBuilder.put("CPH2619", "OnePlus Nord CE4 Lite 5G");
        mapBuilder.put("CPH2621", "OnePlus Nord CE4 Lite 5G");
        mapBuilder.put("CPH2625", "Reno12 5G");
        mapBuilder.put("CPH2629", "Reno12 Pro 5G");
        mapBuilder.put("CPH2631", "A60");
        mapBuilder.put("CPH2637", "Reno12 F 5G / Reno12 F/FS 5G");
        mapBuilder.put("CPH2639", "A3 Pro 5G/A3 5G/A80 5G / A80 5G");
        mapBuilder.put("CPH2641", "A3x / A3x/A20");
        mapBuilder.put("CPH2643", "OPPO F27 Pro+ 5G");
        mapBuilder.put("CPH2645", "OnePlus 13R");
        mapBuilder.put("CPH2647", "OnePlus 13R");
        mapBuilder.put("CPH2649", "OnePlus 13");
        mapBuilder.put("CPH2651", "Find X8");
        mapBuilder.put("CPH2653", "OnePlus 13");
        mapBuilder.put("CPH2655", "OnePlus 13");
        mapBuilder.put("CPH2659", "Find X8 Pro");
        mapBuilder.put("CPH2661", "OnePlus Nord 4");
        mapBuilder.put("CPH2663", "OnePlus Nord 4");
        mapBuilder.put("CPH2665", "A3 Pro 5G");
        mapBuilder.put("CPH2667", "K12x 5G");
        // Splitting this value on "/" gives six tokens which, trimmed, are only three distinct
        // names each appearing twice; the table stores such repeats as written and does no
        // de-duplication.
        mapBuilder.put("CPH2669", "A3 / A40/A3/A40m / A40/A40m");
        mapBuilder.put("CPH2671", "Find N5");
        mapBuilder.put("CPH2681", "A3x 5G");
        mapBuilder.put("CPH2683", "A60 5G / OPPO A60 5G/ A3 5G");
        mapBuilder.put("CPH2687", "Reno12 F");
        mapBuilder.put("CPH2689", "Reno13 5G");
        mapBuilder.put("CPH2691", "OnePlus 13R");
        mapBuilder.put("CPH2693", "A3 5G");
        mapBuilder.put("CPH2695", "A5 Pro 5G");
        mapBuilder.put("CPH2697", "Reno13 Pro 5G");
        mapBuilder.put("CPH2699", "Reno13 F 5G / Reno13 F 5G / Reno13 A");
        mapBuilder.put("CPH2701", "Reno13 F");
        mapBuilder.put("CPH2705", "F29 Pro 5G");
        mapBuilder.put("CPH2707", "OnePlus Nord 5");
        mapBuilder.put("CPH2709", "OnePlus Nord 5");
        mapBuilder.put("CPH2711", "A5 Pro");
        mapBuilder.put("CPH2717", "Nord CE5");
        mapBuilder.put("CPH2719", "Nord CE5");
        mapBuilder.put("CPH2721", "OPPO F29 5G");
        mapBuilder.put("CPH2723", "OnePlus 13s");
        mapBuilder.put("CPH2725", "A5x");
        mapBuilder.put("CPH2727", "A5/A5m");
        mapBuilder.put("CPH2729", "K13 5G");
        mapBuilder.put("CPH2731", "K13 Turbo Pro 5G");
        mapBuilder.put("CPH2733", "A5x 5G");
        mapBuilder.put("CPH2735", "A5 5G");
        mapBuilder.put("CPH2737", "Reno14 5G");
        mapBuilder.put("CPH2739", "Reno14 Pro 5G");
        mapBuilder.put("CPH2743", "Reno14 F 5G / Reno14 F 5G/Reno14 FS 5G");
        mapBuilder.put("CPH2751", "A5 5G");
        mapBuilder.put("CPH2753", "K13x 5G");
        mapBuilder.put("CPH2755", "A5i Pro");
        mapBuilder.put("CPH2757", "F31 Pro+ 5G");
        mapBuilder.put("CPH2759", "A5m");
        mapBuilder.put("CPH2761", "K13 Turbo 5G");
        mapBuilder.put("CPH2763", "F31 Pro 5G");
        mapBuilder.put("CPH2773", "OPPO A5i");
        mapBuilder.put("CPH2781", "F31 / OPPO A6 Pro 5G");
        mapBuilder.put("CPH2799", "A6 Pro");
        mapBuilder.put("CPH3669", "A60");
        mapBuilder.put("CPN-AL00", "HUAWEI MediaPad M3 Lite");
        mapBuilder.put("CPN-L09", "HUAWEI MediaPad M3 Lite");
        mapBuilder.put("CPN-W09", "HUAWEI MediaPad M3 Lite");
        mapBuilder.put("CQ", "mobiistar");
        mapBuilder.put("CQS1084LKA01", "K1028G");
        mapBuilder.put("CREA_86135_Series", "HANKOOK_CREA_IFPD");
        mapBuilder.put("CRO-L02", "HUAWEI Y3 2017");
        mapBuilder.put("CRO-L03", "HUAWEI Y5 lite 2017");
        mapBuilder.put("CRO-L22", "HUAWEI Y3 2017");
        mapBuilder.put("CRO-L23", "HUAWEI Y5 lite 2017");
        mapBuilder.put("CRO-U00", "Y3III");
        mapBuilder.put("CRO-U23", "Y3III");
        mapBuilder.put("CRT-LX1", "HONOR X8a");
        mapBuilder.put("CRT-LX2", "HONOR X8a");
        mapBuilder.put("CRT-LX3", "HONOR X8a");
        mapBuilder.put("CRT-NX1", "HONOR 90 Lite");
        mapBuilder.put("CRT-NX3", "HONOR 90 Lite");
        mapBuilder.put("CRUSH_X565", "CRUSH X565 / CRUSH_X565");
        mapBuilder.put("CS-1A13", "Cloud Connect");
        mapBuilder.put("CS180", "CS1 8.0");
        mapBuilder.put("CS50", "CS50 / CS50_EEA");
        mapBuilder.put("CS790Pro", "Springboard");
        mapBuilder.put("CSD-ELINK2", "Pitney Bowes C-Series");
        mapBuilder.put("CSD-TXT2", "SendPro C Series");
        mapBuilder.put("CSL_Spice_MI700", "CSL Spice MI700");
        // Splitting this value on " / " gives seven names, as does the next entry's value; the two
        // keys differ only in one digit-letter group, and their nearly identical values are stored
        // separately, with nothing in this method comparing them.
        mapBuilder.put("CSV2K", "BLAUPUNKT / Indurama / DIGGIO / Global / INNOVA / NAKAMICHI / Motorola");
        mapBuilder.put("CSV4K", "BLAUPUNKT / Indurama / DIGGIO / Golbal / INNOVA / NAKAMICHI / Motorola");
        mapBuilder.put("CT-V200", "CAST2_CAST-BLACKBOX");
        mapBuilder.put("CT10-W0C3", "VisCart");
        mapBuilder.put("CT1000", "CT1000 / TM1088");
        mapBuilder.put("CT1001", "CT1001 / CT1001_EEA");
        mapBuilder.put("CT1010", "Carrefour CT1010");
        mapBuilder.put("CT1085_32GB", "CT1085_ 32GB");
        mapBuilder.put("CT3", "OliveOil Model 3");
        mapBuilder.put("CT30P", "CT30XP");
        mapBuilder.put("CT4", "MARVIE_CT4");
        mapBuilder.put("CT40", "CT40 / CT40P / CT40P-L0-D / CT40XP");
        mapBuilder.put("CT45P", "CT45 XP / CT45XP");
        mapBuilder.put("CT50", "CT50 / Dolphin CT50");
        mapBuilder.put("CT710", "Carrefour CT710");
        mapBuilder.put("CT730", "Touch Tablet CT730");
        mapBuilder.put("CT8X2", "Cedar CT8X2");
        mapBuilder.put("CT8XEU", "Cedar CT8X2");
        mapBuilder.put("CT9973W43M", "Mercury 7");
        mapBuilder.put("CT9A03W23", "Mariner 10 Pro");
        mapBuilder.put("CT9A06P23", "CT9A06P23_eea");
        mapBuilder.put("CTAB-MAX", "CTABMAX_EEA");
        mapBuilder.put("CTI_NEXT_TDED_S10", "NEXT_TDED");
        mapBuilder.put("CTLPlayer", "PureTV");
        mapBuilder.put("CUBE_LTE", "Cube LTE");
        mapBuilder.put("CUBOT A5", "CUBOT_A5");
        mapBuilder.put("CUBOT CHEETAH 2", "CUBOT CHEETAH 2 / NOTE S");
        mapBuilder.put("CUBOT DINOSAUR", "DINOSAUR");
        mapBuilder.put("CUBOT ECHO", "ECHO");
        mapBuilder.put("CUBOT J3 PRO", "CUBOT_J3_PRO");
        mapBuilder.put("CUBOT MAX", "MAX");
        mapBuilder.put("CUBOT R9", "CUBOT MAGIC");
        mapBuilder.put("CUBOT_MANITO", "MANITO");
        mapBuilder.put("CUBOT_NOTE_S", "NOTE S");
        mapBuilder.put("CUN-L22", "Y5II");
        mapBuilder.put("CUTE 5", "CUTE_5");
        mapBuilder.put("CVC-A0", "Coolpad CVC-A0");
        mapBuilder.put("CVC-M0", "Coolpad CVC-M0");
        mapBuilder.put("CW-SPCM", "Interactivewhiteboard");
        mapBuilder.put("CWELL M10", "M10");
        mapBuilder.put("CWM19", "WOW! Sapphire");
        // Keys with one shared prefix can map to different values by suffix: the first two here
        // yield one value and the next four another, so matching on the prefix alone would merge
        // entries the table keeps apart.
        mapBuilder.put("CX75 AC0", "CK75");
        mapBuilder.put("CX75 AN0", "CK75");
        mapBuilder.put("CX75 NC0", "CN75 / CN75E");
        mapBuilder.put("CX75 NCF", "CN75 / CN75E");
        mapBuilder.put("CX75 QC0", "CN75 / CN75E");
        mapBuilder.put("CX75 QCF", "CN75 / CN75E");
        mapBuilder.put("CX940", "Lenoxx");
        // From here on keys start with an uppercase letter followed by lowercase letters, which
        // sort after every key whose second character is uppercase, a digit or punctuation; the
        // layout follows character order, which only helps a reader find or insert a key and has
        // no effect on lookup.
        mapBuilder.put("Cable", "Nokia 1.4");
        mapBuilder.put("Caixun Android TV", "Europe");
        mapBuilder.put("Calgary", "SD7_Ultra_S");
        mapBuilder.put("Calltab10.1", "CalltabII 10.1");
        // The \" escape stores a literal double-quote character at the end of this value, so code
        // that places values inside quoted text, such as JSON or CSV, must escape it there.
        mapBuilder.put("Calltab2GB10", "Calltab2GB10.1\"");
        mapBuilder.put("Calltab7inch", "Calltab 7\u201d");
        mapBuilder.put("CamPad_P7", "CamPad P7");
        mapBuilder.put("Camelio Family tablet", "Vivitar Camelio Tablet");
        mapBuilder.put("Captiva Pad 10 3G Plus", "CAPTIVA Pad 10 3G Plus / Pad 10 3G pLUS");
        mapBuilder.put("Capture+", "Billion Capture+");
        // Keys are not limited to hardware codes: this one is a descriptive phrase with spaces and
        // an underscore-and-digit group, and it is matched by exact equality like every other key.
        mapBuilder.put("Car on x86_64 emulator", "Google Automotive Emulator");
        mapBuilder.put("Carl", "Racer");
        mapBuilder.put("Casper AndroidTV", "43FGA610 / 55UGA610");
        mapBuilder.put("Casper_S38", "S38");
        mapBuilder.put("Cavion Base 7.2 Quad", "Base_7_2_Quad");
        mapBuilder.put("Cavion_Base_5_0", "Base_5.0");
        mapBuilder.put("Cavion_Solid_4_5", "Cavion Solid 4.5");
        mapBuilder.put("Celero5G", "Celero 5G 2.0");
        mapBuilder.put("Celkon C10STAR", "C10STAR");
        mapBuilder.put("Cell_C_Fame", "FAME");
        mapBuilder.put("Cell_C_Summit_Plus", "Summit Plus");
        mapBuilder.put("Cellcom 4G", "V793");
        mapBuilder.put("Centric CM3331", "Centric L3");
        mapBuilder.put("Chagall 10.1 WiFi", "chagall");
        mapBuilder.put("Challenger 4K AI Smart TV", "4K Smart TV");
        mapBuilder.put("Chameleon_8_A13", "Chameleon_8");
        mapBuilder.put("Che2-L12", "HONOR 4X");
        mapBuilder.put("Cherry_Mobile_Touch_HD", "Touch HD");
        mapBuilder.put("Cherry_X740", "Flare A5");
        // This mixed-case key is distinct from the all-capital spelling earlier in the table and
        // maps to a different value, so a case-insensitive lookup would find two candidates.
        mapBuilder.put("Chrome LTE", "Chrome_LTE");
        mapBuilder.put("Chromebook 14 for work (CP5-471)", "Chromebook 14 for work");
        // Keys can themselves contain " / ", as this parenthesized one does; the separator has
        // meaning only in values and only to callers that choose to split, so a key split before
        // lookup would no longer match.
        mapBuilder.put("Chromebook 15 (CB515 - 1HT / 1H)", "Chromebook 15 CB515-1HT/1H");
        mapBuilder.put("Chromebox Reference", "Chromebox");
        mapBuilder.put("Chromecast", "Chromecast Google TV");
        mapBuilder.put("Chromecast HD", "Chromecast Google TV (HD)");
        mapBuilder.put("Chronos_10", "Chronos 10");
        mapBuilder.put("Cinema", "DARKSIDE");
        mapBuilder.put("CipherLab RS30", "RS30");
        mapBuilder.put("City", "myPhone City");
        mapBuilder.put("CityXL", "CITY XL");
        mapBuilder.put("Claro STB", "Claro STB / SEI810CPR");
        mapBuilder.put("Claro TV+ Mini", "ClaroTV+ Mini");
        mapBuilder.put("Classic", "Classic / Classic MY8301");
        mapBuilder.put("Clear", "T720 / T730 / T750");
        mapBuilder.put("ClemPhone", "Clemphone");
        mapBuilder.put("ClemPhone_7", "Clemphone 7.0");
        mapBuilder.put("Clempad2_XL", "Clempad 4.4 XL");
        mapBuilder.put("Clempad2_plus", "Clempad 4.4 Plus");
        mapBuilder.put("Clempad2_special", "Clempad 4.4 Basic Special");
        mapBuilder.put("Clempad_6", "Clempad 6.0");
        mapBuilder.put("Clempad_6_XL", "Clempad 6.0 XL");
        mapBuilder.put("Clempad_8", "Clempad 8");
        mapBuilder.put("Clempad_HR", "Clempad HR");
        mapBuilder.put("Clempad_HR_Plus", "Clempad HR Plus");
        mapBuilder.put("Clempad_HR_XL", "Clempad 5.0 XL");
        mapBuilder.put("CliQ2", "CliQ 2");
        mapBuilder.put("Cloud Q11 4G", "Cloud_Q11_4G");
        mapBuilder.put("Cmi", "Mi 10 Pro");
        mapBuilder.put("Cobalt_SM_5", "SM5");
        mapBuilder.put("Cobalt_SM_55", "SM55");
        mapBuilder.put("Cobalt_SM_6", "SM6");
        mapBuilder.put("Cobalt_T10_wifi", "Cobalt T10 wifi");
        mapBuilder.put("Cobia 2K Android TV", "Brazil / Cobia");
        mapBuilder.put("Cobia 4K Android TV", "Cobia");
        mapBuilder.put("Colombia_2018", "Avvio Copa 18");
        mapBuilder.put("Colors P45", "P45");
        mapBuilder.put("Colors P50 Plus", "P50_Plus");
        mapBuilder.put("Colors P65", "P65");
        mapBuilder.put("Colors S1", "S1");
        mapBuilder.put("Colors S11", "S11");
        mapBuilder.put("Colors S9", "S9");
        mapBuilder.put("Comet", "IDEOS / Comet");
        mapBuilder.put("Comio C1 Pro", "COMIO C1 Pro");
        mapBuilder.put("Comio C2 Lite", "COMIO C2 Lite");
        mapBuilder.put("Comio X1", "COMIO X1");
        mapBuilder.put("CommBox_Classic_S5", "CommBox Classic S5");
        mapBuilder.put("Commtiva-N700", "Commtiva N700");
        mapBuilder.put("Compact", "Life Compact");
        mapBuilder.put("Compumax_Blue_6030-805-0001", "CompumaxBlue");
        mapBuilder.put("Concord_M20", "M20 TERMINAL");
        mapBuilder.put("Connect 5", "S504");
        mapBuilder.put("Connect TV de SFR", "Connect TV de SFR / Connect V3");
        mapBuilder.put("Connect504", "Connect 504");
        mapBuilder.put("Continental 2K Android TV", "Edison-Continential");
        mapBuilder.put("Continental 4K Android TV", "Continential_Edison");
        mapBuilder.put("Continental Android TV", "France");
        mapBuilder.put("Continental Edison Android TV", "EU\u3001UK\u3001AP / France");
        mapBuilder.put("ContinentalEdison 2K Android TV", "ContinentalEdison 2K Android");
        mapBuilder.put("ContinentalEdison 4K Android TV", "ContinentalEdison 4K Android / ContinentalEdison 4K Android TV");
        mapBuilder.put("CoolMintt Blaze 2", "CoolMintt_Blaze_2");
        mapBuilder.put("CoolMintt Rival 2", "Rival_2");
        mapBuilder.put("CoolMinttA3", "CoolMinttA3 / CoolMintt_A3");
        mapBuilder.put("CoolMinttTribe", "CoolminttTribe");
        mapBuilder.put("Coolmintt_P2", "Coolmintt P2");
        // Keys in this long run begin with one shared word and a space; many values drop that word
        // and keep only the trailing code, so a value here is often a substring of its key.
        mapBuilder.put("Coolpad 3300A", "3300A");
        mapBuilder.put("Coolpad 3320A", "3320A");
        mapBuilder.put("Coolpad 3503I", "3503I");
        mapBuilder.put("Coolpad 3600I", "3600i");
        mapBuilder.put("Coolpad 3622A", "3622A / 3622A-mpcs");
        mapBuilder.put("Coolpad 3623A", "3623A");
        mapBuilder.put("Coolpad 3632A", "3632A / 3632A-mpcs");
        mapBuilder.put("Coolpad 5108", "CP5108");
        mapBuilder.put("Coolpad 5109", "5109");
        mapBuilder.put("Coolpad 5200", "5200");
        mapBuilder.put("Coolpad 5210A", "CP5210A");
        mapBuilder.put("Coolpad 5216D", "5216D");
        mapBuilder.put("Coolpad 5217", "5217");
        mapBuilder.put("Coolpad 5218S", "5218S");
        mapBuilder.put("Coolpad 5219", "5219");
        mapBuilder.put("Coolpad 5219_C00", "5219_C00");
        mapBuilder.put("Coolpad 5267", "5267 / 5267C");
        mapBuilder.put("Coolpad 5270", "5270");
        mapBuilder.put("Coolpad 5310", "CP5310");
        mapBuilder.put("Coolpad 5315", "Coolpad5315");
        mapBuilder.put("Coolpad 5367", "5367");
        mapBuilder.put("Coolpad 5367C", "5367C");
        mapBuilder.put("Coolpad 5370", "5370");
        mapBuilder.put("Coolpad 5380CA", "5380CA");
        mapBuilder.put("Coolpad 5872", "Coolpad5872");
        mapBuilder.put("Coolpad 5879T", "Coolpad5879T");
        mapBuilder.put("Coolpad 5891", "5891");
        mapBuilder.put("Coolpad 5891Q", "Coolpad5891Q");
        mapBuilder.put("Coolpad 5891S", "5891S");
        mapBuilder.put("Coolpad 5892", "Coolpad5892");
        mapBuilder.put("Coolpad 5950", "Coolpad5950");
        mapBuilder.put("Coolpad 5950T", "Coolpad5950T");
        mapBuilder.put("Coolpad 5951", "5951");
        mapBuilder.put("Coolpad 5952", "CP5952");
        mapBuilder.put("Coolpad 7061", "7061");
        mapBuilder.put("Coolpad 7230S", "7230S");
        mapBuilder.put("Coolpad 7232", "7232");
        mapBuilder.put("Coolpad 7236", "cp7236");
        mapBuilder.put("Coolpad 7251", "7251");
        mapBuilder.put("Coolpad 7270", "7270");
        mapBuilder.put("Coolpad 7270_W00", "Coolpad7270_W00");
        mapBuilder.put("Coolpad 7275", "7275");
        // '+' in a key is an ordinary character, since lookup uses equals and not a pattern; this
        // key and the next map to the same value through two separate entries.
        mapBuilder.put("Coolpad 7295+", "7295A");
        mapBuilder.put("Coolpad 7295A", "7295A");
        mapBuilder.put("Coolpad 7295C", "Coolpad7295C");
        mapBuilder.put("Coolpad 7295C_C00", "Coolpad7295C_C00");
        mapBuilder.put("Coolpad 7295T", "Coolpad7295T");
        mapBuilder.put("Coolpad 7296", "7296");
        mapBuilder.put("Coolpad 7296S", "Coolpad7296S");
        mapBuilder.put("Coolpad 7298A", "Coolpad7298A");
        mapBuilder.put("Coolpad 7298D", "Coolpad7298D");
        mapBuilder.put("Coolpad 7320", "Coolpad7320");
        mapBuilder.put("Coolpad 7620L", "7620L");
        mapBuilder.put("Coolpad 8021", "CP8021");
        mapBuilder.put("Coolpad 8079", "8079");
        mapBuilder.put("Coolpad 8089", "CP8089");
        mapBuilder.put("Coolpad 8089Q", "CP8089Q");
        mapBuilder.put("Coolpad 8122", "8122");
        mapBuilder.put("Coolpad 8198W", "8198W");
        mapBuilder.put("Coolpad 8297D", "8297D");
        mapBuilder.put("Coolpad 8297L-I00", "8297L-I00");
        mapBuilder.put("Coolpad 8297W", "Coolpad8297W");
        mapBuilder.put("Coolpad 8705", "Coolpad8705");
        mapBuilder.put("Coolpad 8712", "8712 / 8712SV");
        mapBuilder.put("Coolpad 8718", "8718");
        mapBuilder.put("Coolpad 8720L", "Coolpad8720L");
        mapBuilder.put("Coolpad 8722", "8722");
        mapBuilder.put("Coolpad 8722V", "8722V");
        mapBuilder.put("Coolpad 8729", "8729");
        mapBuilder.put("Coolpad 8730L", "8730L");
        mapBuilder.put("Coolpad 8735", "CP8735");
        mapBuilder.put("Coolpad 8736", "8736");
        mapBuilder.put("Coolpad 8737A", "8737A");
        mapBuilder.put("Coolpad 8970L", "8970L");
        mapBuilder.put("Coolpad 8971", "8971");
        mapBuilder.put("Coolpad 9150W", "9150W");
        mapBuilder.put("Coolpad 9190L", "CP9190L");
        mapBuilder.put("Coolpad 9190_T00", "9190_T00");
        mapBuilder.put("Coolpad 9250L", "CP9250L");
        mapBuilder.put("Coolpad 9970", "CP9970");
        mapBuilder.put("Coolpad 9970L", "9970L");
        mapBuilder.put("Coolpad 9976A", "9976A");
        mapBuilder.put("Coolpad A520", "CPA520");
        mapBuilder.put("Coolpad A8", "A8");
        mapBuilder.put("Coolpad A8-831", "A8-831");
        mapBuilder.put("Coolpad A8-930", "A8-930");
        mapBuilder.put("Coolpad A8-931", "A8-931");
        mapBuilder.put("Coolpad A8-931N", "A8-931");
        mapBuilder.put("Coolpad A8-932", "A8-932");
        mapBuilder.put("Coolpad B770", "B770");
        mapBuilder.put("Coolpad B770S", "B770S");
        mapBuilder.put("Coolpad CM001", "CM001");
        mapBuilder.put("Coolpad CP3503I", "3503I");
        // Some values list internal codes rather than names, joined by " / " like other
        // alternatives, so the returned string may be a code list that callers showing it to
        // people display verbatim.
        mapBuilder.put("Coolpad E502", "Y83_S00 / Y83_U00");
        mapBuilder.put("Coolpad E503", "3505I_A00 / 3505I_U00");
        mapBuilder.put("Coolpad E561", "E561");
        mapBuilder.put("Coolpad E561_EU", "SK3-U00");
        mapBuilder.put("Coolpad E570", "8722-U00 / 8722_S00");
        mapBuilder.put("Coolpad E571", "Y72-921");
        mapBuilder.put("Coolpad E580", "K2L_S00");
        mapBuilder.put("Coolpad Flo", "Flo");
        mapBuilder.put("Coolpad R106", "R106");
        mapBuilder.put("Coolpad R108", "R108");
        mapBuilder.put("Coolpad R116", "C1-S02");
        mapBuilder.put("Coolpad T1", "CPT1");
        mapBuilder.put("Coolpad Y72-921", "Y72-921");
        mapBuilder.put("Coolpad Y803-8", "Y803-8");
        mapBuilder.put("Coolpad Y803-9", "Y803-9");
        mapBuilder.put("Coolpad Y83-900", "Y83-900");
        mapBuilder.put("Coolpad Y83-I00", "Y83-I00");
        mapBuilder.put("Coolpad Y891", "Y91-921");
        mapBuilder.put("Coolpad Y90", "Y90");
        mapBuilder.put("Coolpad Y91-921", "Y91-921");
        mapBuilder.put("Coolpad Y92-9", "Y92-9");
        // Here the shared leading word is joined to the digits with no space, and a few entries
        // later with an underscore; these sort after every spaced key in the run because space
        // precedes digits and digits precede underscore in character order.
        mapBuilder.put("Coolpad8295M", "CP8295M");
        mapBuilder.put("Coolpad8750", "CP8750");
        // Four keys with the same base and different underscore suffixes map to one value; each
        // suffix is its own entry, and an unlisted suffix matches nothing.
        mapBuilder.put("Coolpad_2041", "Cool 10A");
        mapBuilder.put("Coolpad_2041_S0", "Cool 10A");
        mapBuilder.put("Coolpad_2041_T3", "Cool 10A");
        mapBuilder.put("Coolpad_2041_U0", "Cool 10A");
        mapBuilder.put("Coolpad_5218D", "Coolpad5218D");
        mapBuilder.put("Coral Neural 3", "CoralPhone");
        mapBuilder.put("Core", "OneScreen_Core");
        mapBuilder.put("Core-T4 Neo", "Core-T5");
        mapBuilder.put("Core-X3", "Core- X3");
        mapBuilder.put("Cosmos", "Cosmos / Android TV");
        mapBuilder.put("Cosmos U", "Cosmos_U");
        mapBuilder.put("Cozy", "Cozy MY8302");
        mapBuilder.put("Crane1-16", "Crane1 / iMinCrane1");
        // This key joins three numbers with underscores in one string; it is a single key, not
        // three, so a lookup using any one of those numbers alone finds nothing, and its value
        // differs from the related key just above.
        mapBuilder.put("Crane1-21_27_32", "Crane 1");
        mapBuilder.put("Crown Mustang 2K Android TV", "Argentina");
        mapBuilder.put("Crown Mustang 4K Android TV", "Argentina");
        mapBuilder.put("Cumulus_5.5_HD", "Cumulus 5.5 HD");
        mapBuilder.put("Cumulus_5_HD", "Cumulus 5 HD");
        mapBuilder.put("Cumulus_6_HD", "Cumulus 6 HD");
        mapBuilder.put("Cyber 11", "Cyber_11");
        mapBuilder.put("Cyber 13 Pro", "Cyber_13_Pro");
        mapBuilder.put("Cybook-Tablet", "Cybook Tablet");
        mapBuilder.put("Cygnal X", "DS_CL_X");
        mapBuilder.put("Cygnus45", "Cygnus");
        mapBuilder.put("Cygnus_mini", "Cygnus mini");
        mapBuilder.put("Cynus F4", "IGGY");
        mapBuilder.put("Cynus T2", "CINK KING");
        mapBuilder.put("Cynus T5", "Wiko CINK FIVE");
        mapBuilder.put("Cynus_F10", "Cynus F10");
        mapBuilder.put("Cynus_F9_4G", "Cynus F9 4G");
        mapBuilder.put("Cypher", "Nokia C02");
        mapBuilder.put("Cypher C10", "Cypher_C10");
        // MapBuilder.build receives the filled builder, and its result, not the local variable, is what the
        // method returns; any put for a new device must come before this statement or it is never
        // included, and callers receive the result typed as MapBuilder.
        return (MapBuilder) mapBuilder.build();
    }
}
