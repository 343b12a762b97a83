/*
 * Builds a fixed table from device model identifier strings to display name strings. A single
 * method creates a MapBuilder, fills it with one put call per identifier, and returns it after
 * passing it through MapBuilder.build. A public static field keeps a Lazy value, built
 * from a new lambda given 25, that every caller shares. Lookups are exact string matches on the key,
 * so spelling, case, spaces and punctuation must match the identifier exactly. Each value string
 * is returned just as written, including any " / " separated alternatives inside it.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;

// Maps device model identifiers to their marketing names.
public abstract class DeviceModelNamesI {

    /**
     * Static final, so the reference is set once during class initialization and can never be
     * reassigned. It is shared by every caller in the process. Its value comes from kotlin.LazyKt.lazy
     * applied to a new lambda constructed with 25; the table in this class does not depend on that
     * argument.
     */
    public static final Lazy modelNames = kotlin.LazyKt.lazy(DeviceModelNamesI::buildModelNames);

    /**
     * Returns the filled builder. It obtains a MapBuilder, runs 765 put calls in order, and hands
     * the builder to MapBuilder.build for the return value. Each call runs every put again, so call it once
     * and keep the result rather than rebuilding the table for each lookup. For example, a get on
     * the returned map with "I2213" would yield "iQOO Z7 5G", and an identifier with no entry,
     * such as "I2", has no value, because keys are never matched by prefix.
     */
    public static final MapBuilder buildModelNames() {
        // The builder must exist before the first put. Every entry below writes into this one
        // local variable, and nothing else refers to it until the return step.
        MapBuilder builder = new MapBuilder();

        // Each put follows the Map contract: if the key is already present, the new value replaces
        // the old one. A duplicated identifier further down would therefore override this value
        // without any error, and the later line wins. When adding an entry, search for the key
        // first.
        builder.put("I-K1", "ULALA");
        builder.put("I10A-LE", "Leader I10A-LE");
        // A value may pack several names into one string, separated by " / ". The map does not
        // split them. Getting "I10Pro" returns the whole text "I10Pro_LTE / I10Pro_LTE_EEA", so
        // any code that wants a single name has to split it itself.
        builder.put("I10Pro", "I10Pro_LTE / I10Pro_LTE_EEA");
        builder.put("I10_Plus", "I10_Plus / I10_Plus_LTE / I10_Plus_LTE_EEA / I10_Plus_WLAN");
        // Values are not looked up again as keys. Getting "I10_Plus_EEA" returns the text
        // "I10_Plus" and stops there. It does not go on to the four-name value stored under the
        // key "I10_Plus" above.
        builder.put("I10_Plus_EEA", "I10_Plus");
        builder.put("I10_Pro", "I10_Pro_EEA / I10_Pro_ROW");
        // "I11", "I110", "I11_LTE" and "I11_Plus" are four independent keys. An identifier that
        // only starts with "I11" matches none of the longer keys, and "I11" itself matches only
        // this entry.
        builder.put("I11", "I11 / redbeatM2");
        builder.put("I110", "I110 / Liquid C1");
        builder.put("I11_LTE", "I11_LTE / I11_LTE_EEA");
        builder.put("I11_Plus", "I11_Plus / I11_Plus_LTE / I11_Plus_LTE_EEA");
        builder.put("I11_S", "I11_S / I11_S_EEA");
        // Identifiers that look numeric are still plain strings. "I2018" is not parsed as a
        // number, so "I2018" and "I02018" would be different keys. Whitespace around an identifier
        // also prevents a match, so trim it before the lookup.
        builder.put("I2018", "iQOO Z5");
        builder.put("I2019", "iQOO 9 SE");
        builder.put("I2022", "iQOO 9 Pro");
        // Many keys may share one value. "I211", "I212" and "I213" all yield "Pixo 7", so the
        // table cannot be reversed into a value-to-key map without losing entries.
        builder.put("I211", "Pixo 7");
        builder.put("I212", "Pixo 7");
        builder.put("I2126", "iQOO Z6 Pro");
        builder.put("I213", "Pixo 7");
        builder.put("I2201", "iQOO 9T");
        builder.put("I2203", "iQOO Z6");
        builder.put("I2206", "iQOO Z6");
        builder.put("I2207", "iQOO Z7 5G");
        builder.put("I2208", "iQOO Z6 Lite 5G");
        builder.put("I2212", "iQOO 11");
        builder.put("I2213", "iQOO Z7 5G");
        builder.put("I2214", "iQOO Neo7");
        builder.put("I2216", "iQOO Z7x 5G");
        builder.put("I2217", "iQOO Neo7 Pro");
        builder.put("I2218", "iQOO Z9 5G");
        builder.put("I2219", "iQOO Z9x 5G");
        builder.put("I2220", "iQOO 12");
        builder.put("I2221", "iQOO Neo 10R");
        builder.put("I2223", "iQOO Z7s 5G");
        builder.put("I22M01", "Swift 1");
        builder.put("I22T01", "Falcon 1");
        builder.put("I2301", "iQOO Z7 Pro 5G");
        builder.put("I2302", "iQOO Z9 5G");
        builder.put("I2304", "iQOO Neo9 Pro");
        builder.put("I2305", "iQOO Z9s Pro 5G");
        // Keys and values may contain hyphens, underscores and digits in any mix. Here the key
        // "I2347-4_RU" maps to a different identifier-shaped string, "I40-5_RU", which is returned
        // as written.
        builder.put("I2347-4_RU", "I40-5_RU");
        builder.put("I23D01", "D4 Pro / D4Pro");
        builder.put("I23D02", "Swan 1 Pro / Swan1Pro");
        builder.put("I23M01_EEA", "Swift 2");
        builder.put("I23M01_GL", "Swift 2");
        builder.put("I23M02", "Swift 2 Pro / iMinSwift2Pro");
        builder.put("I23M03", "Swift 1 Pro");
        builder.put("I2401", "iQOO 13");
        builder.put("I2403", "iQOO Z9s 5G");
        builder.put("I2404", "iQOO Z10x 5G");
        builder.put("I2405", "iQOO Neo 10");
        builder.put("I2407", "iQOO Z10 5G");
        builder.put("I2408", "iQOO Neo 10");
        builder.put("I2409", "iQOO Z10 Lite 5G");
        builder.put("I2410", "iQOO Z10R 5G");
        builder.put("I24D03", "Swan2Printer");
        builder.put("I24D04", "Swan2Scale");
        builder.put("I24D05", "Swan1Plus");
        builder.put("I24M01", "Swift2Ultra");
        builder.put("I24P01", "Lark 1");
        builder.put("I24T01", "Falcon 2");
        builder.put("I24T02", "Falcon 2");
        builder.put("I2502", "iQOO Z10 Lite");
        builder.put("I2505", "iQOO Z10R 5G");
        builder.put("I3113", "Xperia 10");
        builder.put("I3123", "Xperia 10");
        builder.put("I3213", "Xperia 10 Plus");
        builder.put("I3223", "Xperia 10 Plus");
        builder.put("I3312", "Xperia L3");
        builder.put("I4113", "Xperia 10");
        builder.put("I4193", "Xperia 10");
        builder.put("I4213", "Xperia 10 Plus");
        builder.put("I4293", "Xperia 10 Plus");
        builder.put("I4312", "Xperia L3");
        builder.put("I4332", "Xperia L3");
        // The backslash escape puts a literal double-quote character into the value, so the stored
        // text is Tab 7 followed by one quote character. Anything that writes these values into
        // quoted formats has to escape that character again.
        builder.put("I7043G", "Tab 7\"");
        builder.put("I7A-LE", "GF88");
        // Long values are kept as one string. This one joins seven alternatives with " / ", and
        // all of them come back together for the single key "I9_Plus".
        builder.put("I9_Plus", "I9_Plus / I9_Plus_WIFIOnly / I9_Plus_WLAN / I9_Plus_WLAN_EEA / I9_Plus_Wlanonly / I9_Plus_Wlanonly_EEA / I9_Plus_WIFIOnly_EEA");
        // A key may contain inner spaces. "IB101F Pro" matches only with one ordinary space
        // between the two words. "IB101F_Pro", which appears here as the value, is not itself a
        // key.
        builder.put("IB101F Pro", "IB101F_Pro");
        builder.put("IBT01H", "South Korea");
        builder.put("IBT02H", "South Korea");
        builder.put("IC1110", "UHD2");
        builder.put("ICE", "Mobicel ICE / ICE");
        builder.put("ICE2", "Ice 2");
        builder.put("ICRAIG_CLP288", "CLP288");
        builder.put("ICRAIG_CLP291", "CLP_291");
        builder.put("ICRAIG_CMP770", "CMP770");
        builder.put("ICRAIG_CMP771", "CMP_771");
        builder.put("ICRAIG_CMP773", "CMP_773");
        // The key uses an underscore while its value uses a hyphen. Getting "IC-51" returns
        // nothing, because only "IC_51" is stored; punctuation variants need their own put lines.
        builder.put("IC_51", "IC-51 / IC_51R");
        builder.put("IC_56", "IC_56_EEA");
        builder.put("IC_58", "IC-58");
        builder.put("IC_59", "IC-59 / IC_59");
        // Symbols such as "+" and runs of words are ordinary characters in a key. "ID bot 53+" and
        // the separate key "IDbot553PLUS" further down do not interact, because each is matched
        // exactly.
        builder.put("ID bot 53+", "IDbot53plus");
        builder.put("IDC_Series_4G", "M1_IC1_N700_4G");
        builder.put("IDEOS X5", "Ideos X5");
        builder.put("IDbot553", "ID bot 553");
        builder.put("IDbot553PLUS", "ID bot 553+");
        builder.put("IF195a", "Big Tab");
        builder.put("IF236a", "Big Tab");
        builder.put("IF9002", "IF9002 / M5s");
        builder.put("IF9003", "InFocus M6S / Sharp A Click");
        builder.put("IF9007", "IF9007 / Sharp Pi");
        builder.put("IF9008", "Vision 3 Lite");
        builder.put("IF9009", "SHARP A2 Mini");
        builder.put("IF9029", "Vision 3 Pro");
        builder.put("IF9031", "InFocus M7 Lite / InFocus M7S");
        builder.put("IF9035", "IF9035_IN / MADA");
        builder.put("IFP03V7PRO", "IFPXX03-V7PRO");
        builder.put("IFP51", "IFP51_Series");
        builder.put("IFP53", "IFP53_Series");
        builder.put("IFP63", "IFP63 Series");
        builder.put("IFPO3V7PRO", "IFPXX03-V7PRO");
        builder.put("IHTPRO64", "OT8_EEA");
        builder.put("IK-1028", "IKON");
        builder.put("IKOSORA+", "H5111L / IKOSORA+");
        builder.put("IKP-31", "Pad  1 mini / itel-IKP-31");
        builder.put("IKU A55", "Azumi_IKU_A55_MB");
        builder.put("IKU A6 2022", "A6_2022");
        builder.put("IKU K3", "K3");
        builder.put("IKU i3", "I3");
        builder.put("IL-5865-PRO", "Interactive-Multimedia-Display");
        builder.put("ILA X1", "ILA_X1");
        builder.put("ILA X3", "ILA_X3");
        builder.put("ILIUM L1100", "Ilium L1100 / Ilium_L1100");
        builder.put("ILIUM S520", "Ilium_S520");
        builder.put("ILIUM X400", "X400");
        builder.put("ILIUM_PAD_RX10", "IliumPad_RX10");
        builder.put("ILIUM_PAD_RX10v5", "ILIUMPAD_RX10v5");
        builder.put("ILIUM_PAD_RX7", "IliumPad_RX7");
        builder.put("ILIUM_X100", "X100");
        builder.put("IL_3xx6_Pro", "VERTEX");
        // Variants that differ only in the final letter, such as "IM-A690L" and "IM-A690S", each
        // need their own line, even when they share a value. The same rule applies to the three
        // "IM-A890" and three "IM-A900" lines below.
        builder.put("IM-A690L", "Mirach");
        builder.put("IM-A690S", "Mirach");
        builder.put("IM-A710K", "Vega X");
        builder.put("IM-A720L", "Vega X");
        builder.put("IM-A725L", "ef14lv");
        builder.put("IM-A750K", "Mirach A");
        builder.put("IM-A760S", "EF33S / IM-A760S");
        builder.put("IM-A770K", "EF34K / IM-A770K / VEGA RACER");
        builder.put("IM-A780L", "EF35L / IM-A780L / VEGA RACER");
        builder.put("IM-A810K", "IM-810K / IM-A810K");
        builder.put("IM-A820L", "Vega LTE M");
        builder.put("IM-A840SP", "IM-840SP");
        builder.put("IM-A890K", "VEGA Secret Note");
        builder.put("IM-A890L", "VEGA Secret Note");
        builder.put("IM-A890S", "VEGA Secret Note");
        builder.put("IM-A900K", "VEGA Secret UP");
        builder.put("IM-A900L", "VEGA Secret UP");
        builder.put("IM-A900S", "VEGA Secret UP");
        builder.put("IM-T100K", "AT1");
        builder.put("IM0318ND", "Aqua Lions 3");
        builder.put("IMD501", "CINK KING");
        builder.put("IMO_S", "IMO S");
        // Multi-word keys with mixed case are allowed. "IMPECCA 2K Smart TV" matches only with
        // this exact capitalization and single spaces between words.
        builder.put("IMPECCA 2K Smart TV", "Smart TV");
        builder.put("IMPECCA 4K Smart TV", "4K Smart TV");
        builder.put("IMPRESS CLICK", "Impress Click (3G)");
        builder.put("IMPRESS ECLIPSE", "Impress Eclipse (4G)");
        builder.put("IMS-M70-V02", "Moby-M70");
        builder.put("IMS-M70-V03", "Moby-M70g");
        builder.put("IMT-H6300", "skyhcn Android UHD STB");
        builder.put("IMTM4000R", "INNOPIA");
        builder.put("IMTM4000RA", "brisaboxTV");
        builder.put("IMTM5000R", "KCTV");
        builder.put("IMTM741", "bbox");
        builder.put("IMTOS Pro", "TP Serials");
        builder.put("IN02_series", "IN02 series");
        builder.put("IN03", "IN03_Series");
        builder.put("IN1", "In1");
        // Each "IN20xx" identifier is listed separately, for example "IN2010", "IN2011" and
        // "IN2013" all giving "OnePlus 8". The table stores no ranges or patterns, so a new code
        // in the same series needs its own line.
        builder.put("IN2010", "OnePlus 8");
        builder.put("IN2011", "OnePlus 8");
        builder.put("IN2013", "OnePlus 8");
        builder.put("IN2015", "OnePlus 8 / OnePlus 8 5G");
        builder.put("IN2017", "OnePlus 8 5G");
        builder.put("IN2019", "OnePlus 8 5G UW");
        builder.put("IN2020", "OnePlus 8 Pro");
        builder.put("IN2021", "OnePlus 8 Pro");
        builder.put("IN2023", "OnePlus 8 Pro");
        builder.put("IN2025", "OnePlus 8 Pro");
        // The value here repeats the key inside a longer alternative, "InFocus IN260 / IN260".
        // Values are free text and are not checked against their keys.
        builder.put("IN260", "InFocus IN260 / IN260");
        builder.put("INCLO GOOGLE TV 4K", "INCLO");
        builder.put("INDURAMA GOOGLE TV", "INDURAMA / Indurama");
        builder.put("INDURAMA GOOGLE TV 4K", "Indurama");
        builder.put("INDURAMA SMART TV 2K", "INDURAMA");
        builder.put("INDURAMA SMART TV 4K", "INDURAMA");
        builder.put("INE-AL00", "nova 3i");
        builder.put("INE-AW409S", "Intelligent vehicle network system");
        builder.put("INE-LX1", "HUAWEI Nova 3i / nova 3i");
        builder.put("INE-LX1r", "nova 3i");
        builder.put("INE-LX2", "nova 3i");
        builder.put("INE-LX2r", "Nova 3i");
        builder.put("INE-TL00", "nova 3i");
        // Matching is case sensitive, so "INFINITON 2K Smart TV" here and "Infiniton 2K Android
        // TV" further down are unrelated keys with different values. A lookup with any other
        // capitalization finds neither of them.
        builder.put("INFINITON 2K Smart TV", "INFINITON 2K SMART TV");
        builder.put("INFINITON 4K Smart TV", "INITON 4K SMART TV");
        builder.put("INFINITON Android TV", "SPAIN, MOROCCO, PORTUGAL");
        builder.put("INFINITY_light", "INFINITY light");
        builder.put("INFINIX-X551", "X551");
        builder.put("INFINIX-X600", "X600");
        builder.put("INFLEX156", "INFLEX");
        builder.put("INHON PAPILIO G1", "PAPILIO G1");
        builder.put("INKOSI_PRO", "INKOSI-PRO");
        builder.put("INNOVA 2K Android TV", "Ecuador / INNOVA 2K Android TV");
        builder.put("INNOVA 4K Android TV", "INNOVA android TV / INNOVA 4K Android TV");
        builder.put("INNOVA GOOGLE TV", "INNOVA");
        builder.put("INNOVA GOOGLE TV 4K", "INNOVA");
        builder.put("INOI 1", "INOI_1");
        builder.put("INOI 1 Lite 2020", "INOI_1_Lite_2020");
        builder.put("INOI 2 2019", "INOI_2_2019");
        builder.put("INOI 2 2021", "INOI_2_2021");
        builder.put("INOI 2 Lite 4Gb", "INOI 2 Lite 4Gb / INOI_2_Lite_4Gb");
        builder.put("INOI 5 2021", "INOI_5_2021");
        builder.put("INOI 5 Lite 2021", "INOI_5_Lite_2021");
        builder.put("INOI 7 2020", "INOI_7_2020");
        builder.put("INOI 7 4+64 2021", "INOI_7_4_64_2021");
        builder.put("INOI easyphone", "easyphone");
        builder.put("INOI_1_Lite", "INOI 1 Lite");
        builder.put("INOI_3_LITE", "INOI 3 LITE / INOI_3_LITE");
        builder.put("INOI_5_Pro", "INOI 5 Pro");
        builder.put("INOI_6_Lite", "INOI_6_LITE");
        builder.put("INOI_7i_Lite", "INOI _7i_Lite");
        builder.put("INSIGNIA_550i", "INSIGNIA 550i");
        builder.put("INSPIRE_4G", "Inspire_4G");
        builder.put("INTEX AQUA 4.0 3G", "Aqua 4.0 3G");
        builder.put("INTEX AQUA 4G MINI", "AQUA 4G MINI / Aqua 4G mini");
        builder.put("INTEX AQUA 5.5 VR+", "Aqua 5.5 VR+");
        builder.put("INTEX AQUA A4", "Aqua A4");
        builder.put("INTEX AQUA A4 PLUS", "Aqua A4+");
        builder.put("INTEX AQUA CRYSTAL", "AQUA CRYSTAL");
        builder.put("INTEX AQUA CRYSTAL+", "AQUA CRYSTAL+");
        builder.put("INTEX AQUA FulVU e5", "Indie 22");
        builder.put("INTEX AQUA JEWEL 2", "Aqua Jewel 2");
        builder.put("INTEX AQUA LIONS 2", "AQUA LIONS 2 / Aqua Lions 2");
        builder.put("INTEX AQUA LIONS 3", "Aqua Lions 3 / INDIE 5");
        builder.put("INTEX AQUA LIONS 4G", "Aqua_Lions_4G");
        builder.put("INTEX AQUA LIONS N1", "INTEX\u00a0AQUA\u00a0LIONS\u00a0N1");
        // The doubled space inside this value is kept exactly as written, because values are
        // stored verbatim. The same holds for the value of "IRON 2" further down.
        builder.put("INTEX AQUA LIONS T1", "INTEX  AQUA Lions T1");
        builder.put("INTEX AQUA LIONS T1 LITE", "AQUA LIONS T1 LITE");
        builder.put("INTEX AQUA LIONS X1", "INDIE 15");
        builder.put("INTEX AQUA LIONS X1+", "STAARi 10");
        builder.put("INTEX AQUA POWER IV", "Aqua Power IV");
        builder.put("INTEX AQUA S3", "AQUA_S3 / INTEX_AQUA_S3");
        builder.put("INTEX AQUA SELFIE", "INTEX Aqua Selfie");
        builder.put("INTEX AQUA TREND LITE", "AQUA TREND LITE");
        builder.put("INTEX AQUA YOUNG 4G", "AQUA YOUNG 4G");
        builder.put("INTEX AQUA ZENITH", "AQUA ZENITH");
        builder.put("INTEX CLOUD AX1", "Cloud AX1");
        builder.put("INTEX ELYT DUAL", "T1 Plus");
        builder.put("INTEX ELYT E1", "ELYT E1");
        builder.put("INTEX ELYT E6", "STAARi 12");
        builder.put("INTEX ELYT E7", "ELYT E7");
        builder.put("INTEX IM0118ND", "T1 Plus");
        builder.put("INTEX IM0418ND", "INDIE 15");
        builder.put("INTEX IP0218ND", "STAARi 10");
        builder.put("INTEX IP0418ND", "INFIE 77");
        builder.put("INTEX IP0518ND", "Indie 22");
        builder.put("INTEX i1", "i1");
        builder.put("INTEX_AQUA_4.0_4G", "AQUA_4.0_4G");
        builder.put("INTV_ASIST", "INTV-ASIST");
        builder.put("INVES FHD Android TV", "Spain");
        builder.put("INVES SMART TV", "Spain / Europe");
        builder.put("INVES UHD Android TV", "Spain");
        builder.put("IN_Note1", "IN_Note1 / In_Note1");
        builder.put("IO 3D", "IO 3D / dingo");
        builder.put("IP2300", "TV-Box5");
        builder.put("IPA-1104HDH-01", "eSTREAM4K / IPA-1104HDH-01");
        builder.put("IPSC1_5", "IPSC 1.5");
        builder.put("IPSC4", "IPSC 4");
        builder.put("IPSetTopBox", "MCM3000");
        builder.put("IQ1019N", "iQ1019N");
        builder.put("IQ436i", "Era Nano 9");
        builder.put("IQ4400", "Era Nano 8");
        builder.put("IQ4406", "Era Nano 6");
        builder.put("IQ4407", "ERA Nano 7");
        builder.put("IQ4413_Quad", "IQ4413 Quad");
        // "IQ4414 Quad" uses a space where "IQ4413_Quad" above uses an underscore. Each key must
        // be looked up with its own separator; nothing normalizes spaces and underscores to each
        // other.
        builder.put("IQ4414 Quad", "Evo Tech 3");
        builder.put("IQ4415 Quad", "Era Style 3");
        builder.put("IQ4502 Quad", "Era Energy 1");
        builder.put("IQ4507", "Dune 3");
        builder.put("IQ4511 Octa", "Tornado One");
        builder.put("IQ4511 TR", "Tornado One");
        builder.put("IQ4516", "IQ4516 Octa");
        builder.put("IQ456", "Era Life 2");
        builder.put("IQ458 Quad", "IQ458 Quad Evo Tech 2");
        builder.put("IQ459", "Evo Chic 2");
        builder.put("IQ459 Quad", "Evo Chic 2");
        builder.put("IQ4602 Quad", "IQ4602");
        builder.put("IQ7", "IQ7 / Navon_IQ7_2020");
        builder.put("IQ8", "Navon_IQ8_2021");
        // "IQU SMARTEasy T8w" and "IQU SmartEasy T8w" differ only in case. They are two keys that
        // both map to "IQUSMARTEASYT8W", so either spelling of the identifier finds a value.
        builder.put("IQU SMARTEasy T8w", "IQUSMARTEASYT8W");
        builder.put("IQU SmartEasy T10w", "IQUSMARTEASYT10W");
        builder.put("IQU SmartEasy T8w", "IQUSMARTEASYT8W");
        builder.put("IQU T10 4G", "IQU_T10_4G");
        builder.put("IQU T8 4G", "IQU_T8_4G");
        builder.put("IR7Q", "ViewPad IR7Q");
        builder.put("IRA DUO PRO 5G", "IRA_DUO_PRO_5G");
        builder.put("IRA T808", "T808");
        builder.put("IRAI1705", "IRA");
        builder.put("IRA_BHARATAB_1021", "IRA explore more");
        builder.put("IRA_DUO_PRO", "IRADUO_PRO");
        builder.put("IRA_T1015", "T1015");
        builder.put("IRA_T1021", "Wishtel Pvt Ltd");
        builder.put("IRIS_ITAB05", "IRIS ITAB05");
        builder.put("IRO A6 Q", "IRO_A6_Q");
        // "IRON 2" and "IRON_2" are separate keys with different values, "IRON  2" and "Iron 2".
        // Which text a caller gets depends on which separator appears in the identifier it passes
        // in.
        builder.put("IRON 2", "IRON  2");
        builder.put("IRON Pro", "Iron Pro");
        builder.put("IRON_2", "Iron 2");
        builder.put("IS-IFP_Series_86", "Education Market");
        builder.put("IS04", "REGZA Phone T-01C");
        builder.put("IS06", "SIRIUS \u03b1");
        builder.put("IS11CA", "G'z One IS11CA");
        builder.put("IS11LG", "Optimus EX");
        builder.put("IS11N", "MEDIAS BR IS11N");
        builder.put("IS11PT", "MIRACH_J");
        builder.put("IS11S", "Xperia Acro");
        builder.put("IS11SH", "AQUOS PHONE IS11SH");
        builder.put("IS11T", "REGZA Phone IS11T");
        builder.put("IS12F", "ARROWS ES IS12F");
        builder.put("IS12S", "Xperia acro HD");
        builder.put("IS12SH", "AQUOS PHONE IS12SH");
        builder.put("IS13SH", "AQUOS PHONE IS13SH");
        builder.put("IS14SH", "AQUOS PHONE IS14SH");
        builder.put("IS15SH", "AQUOS PHONE SL IS15SH");
        builder.put("IS17SH", "AQUOS PHONE CL IS17SH");
        // Here the key writes an underscore where the value writes a dot. A lookup with "IS520.1"
        // returns nothing; only "IS520_1" is a key.
        builder.put("IS520_1", "IS520.1");
        builder.put("IS910_1", "IS910.1");
        builder.put("ISW11F", "ARROWS Z ISW11F");
        builder.put("ISW11K", "DIGNO");
        builder.put("ISW11M", "Photon 4G");
        builder.put("ISW11SC", "Galaxy S2 Wimax");
        builder.put("ISW12HT", "EVO 3D ISW12HT");
        builder.put("ISW13F", "ARROWS Z ISW13F");
        builder.put("ISW16SH", "AQUOS PHONE SERIE ISW16SH");
        builder.put("ISWAG MATRIX", "MATRIX");
        builder.put("ISWAG NEO", "NEO");
        builder.put("ISWAG VIPER", "ISWAG_VIPER");
        builder.put("IS_IFPSeries", "IS_IFPSeries_65");
        // A value may list regional variants of the same identifier, joined with " / ". Getting
        // "IT-701A" returns all four in one string.
        builder.put("IT-701A", "IT-701A / IT-701A3_EEA / IT-701A4 / IT-701A4_EEA");
        builder.put("IT-801B", "IT-801B / IT-801BA7_EEA");
        builder.put("IT-801BA3", "IT-801BA3 / IT-801BA3_EEA");
        builder.put("IT-G600", "itg600");
        builder.put("ITELL K3102 4G", "K3102_4G");
        builder.put("ITELL K4700Q", "ITELL_K4700Q");
        builder.put("ITP-R408W", "DREAM PAD");
        builder.put("ITQ1000", "WOW Tab+(ITQ1000)");
        builder.put("ITQ700", "Wow(Window of the world)");
        builder.put("ITQ701", "Wow TAB +");
        builder.put("IT_1101S", "IT-1101S");
        builder.put("IT_701A", "IT_701A / IT_701A1 / IT_701A_EEA / V10S / TAB-7887-32G3GB");
        builder.put("IUNI N1", "N1");
        builder.put("IV2201", "OnePlus Nord CE 2");
        builder.put("IWxx2_DX", "INTERACTIVE_PANEL");
        builder.put("IX_PLUS", "IX PLUS");
        builder.put("I_STAR_PLUS", "I STAR PLUS");
        // Keys with lowercase letters follow the all-caps ones. Where entries sit in the list has
        // no effect on lookup results, except that a repeated key takes the value from its last
        // put.
        builder.put("Ice-Phone Mini", "Mini");
        builder.put("Idea ULTRA Pro", "7270I");
        builder.put("IdeaPadA10", "A10");
        builder.put("IdeaTab A3000-F", "EveryPad");
        builder.put("IdeaTab A3000-H", "IdeaTab A3000");
        builder.put("IdeaTab S6000-F", "IdeaTab S6000");
        builder.put("IdeaTab S6000-H", "IdeaTab S6000");
        builder.put("IdeaTabA1000-F", "A1000");
        builder.put("IdeaTabA1000-G", "A1000-G");
        builder.put("IdeaTabA1000L-F", "A1000L");
        builder.put("IdeaTabA1010-T", "IdeaTab A1010");
        builder.put("IdeaTabA1020-T", "IdeaTab A1020");
        builder.put("IdeaTabA5000-E", "IdeaTab A5000");
        // "Ideos" and "IDEOS X5" (earlier) are separate keys. Getting "IDEOS" in all capitals
        // matches neither of them.
        builder.put("Ideos", "IDEOS");
        builder.put("Idol2S_Orange", "IDOL 2 S");
        builder.put("Ilium Alpha 1T", "Ilium_Alpha_1TT");
        builder.put("Ilium Alpha 5T", "Ilium_Alpha_5T");
        builder.put("Ilium Alpha 7", "Ilium_Alpha7");
        builder.put("Ilium L820", "ILIUM L820");
        builder.put("Ilium L910", "Llium L910");
        builder.put("Ilium M7s", "ILium M7s");
        builder.put("Ilium Pad RX10v3", "IliumPad_RX10v3");
        builder.put("Ilium S106", "ilium_S106");
        builder.put("Ilium S130", "Ilium_S130");
        builder.put("Ilium_L1000", "ILIUM L1000");
        builder.put("Ilium_L950", "ILIUM L950");
        builder.put("Ilium_PAD_RX10V6", "ilium_PAD_RX10");
        builder.put("Ilium_PAD_RX8v4", "RX8");
        builder.put("Ilium_PAD_i7", "ilium PAD i7");
        builder.put("Impact_Lux_Display", "IMPACT Lux");
        builder.put("Imperium7", "Imperium 7");
        builder.put("Imperium8", "Imperium 8");
        builder.put("Impress Disco", "Impress_Disco");
        builder.put("Impress_Action", "Impress Action");
        builder.put("Impress_Calypso", "Calypso");
        builder.put("Impress_City", "Impress City / Impress_City");
        builder.put("Impress_Cube", "Impress Cube");
        builder.put("Impress_Dune", "Impress Dune");
        builder.put("Impress_Eagle", "Impress Eagle");
        builder.put("Impress_Eagle4G", "Impress_Eagle_4G");
        builder.put("Impress_Fire", "Impress Fire");
        builder.put("Impress_Forest", "Impress Forest");
        builder.put("Impress_Fortune", "Impress Fortune");
        builder.put("Impress_Grip", "Impress Grip");
        builder.put("Impress_Groove", "Impress Groove");
        builder.put("Impress_Life", "Impress Life");
        builder.put("Impress_Lightning", "Impress Lightning");
        builder.put("Impress_Lion_3G", "Impress Lion (3G)");
        builder.put("Impress_Lion_4G", "Impress Lion (4G)");
        builder.put("Impress_Lotus", "Impress Lotus");
        builder.put("Impress_Luck", "Impress Luck");
        builder.put("Impress_Phonic", "Impress Phonic");
        builder.put("Impress_Play", "Impress Play (4G)");
        builder.put("Impress_Ra", "Impress Ra (4G)");
        builder.put("Impress_Razor", "Impress Razor");
        builder.put("Impress_Reef", "Impress Reef");
        builder.put("Impress_Saturn", "Impress Saturn");
        builder.put("Impress_Spring", "Impress Spring (4G)");
        builder.put("Impress_Stone", "Impress Stone");
        builder.put("Impress_Tor", "Impress Tor");
        builder.put("Impress_Vega", "Impress Vega (4G)");
        builder.put("Impress_Win", "Impress Win");
        builder.put("Impulse_P2", "Impulse P2");
        // In the "InFocus M..." series the value keeps only the part after the brand, so getting
        // "InFocus M2" returns "M2". An exception is "InFocus M505", which returns "A1S".
        builder.put("InFocus M2", "M2");
        builder.put("InFocus M260", "M260");
        builder.put("InFocus M2PLUS", "M2+");
        builder.put("InFocus M2_3G", "M2_3G");
        builder.put("InFocus M310", "M310");
        builder.put("InFocus M320", "M320");
        builder.put("InFocus M320e", "M320e");
        builder.put("InFocus M320m", "M320m");
        builder.put("InFocus M320u", "M320u");
        builder.put("InFocus M330", "M330");
        builder.put("InFocus M350", "M350");
        builder.put("InFocus M415", "M415");
        builder.put("InFocus M425", "M425");
        builder.put("InFocus M430", "M430");
        builder.put("InFocus M460", "M460");
        builder.put("InFocus M500", "M500");
        builder.put("InFocus M505", "A1S");
        builder.put("InFocus M510t", "M510t");
        builder.put("InFocus M512", "M512");
        builder.put("InFocus M530", "M530");
        builder.put("InFocus M535", "M535 / M535_00WW");
        builder.put("InFocus M550", "M550");
        builder.put("InFocus M550 3D", "M550 3D");
        builder.put("InFocus M560", "M560");
        builder.put("InFocus M680", "M680");
        builder.put("InFocus M808", "M808");
        builder.put("InFocus M808i", "M808i");
        builder.put("InFocus M810", "M810");
        builder.put("InFocus M810t", "M810t");
        builder.put("InFocus M812", "M812");
        builder.put("InFocus M812A", "M812A");
        builder.put("InFocus M812i", "M812i");
        builder.put("Infinit MX", "Timovi Infinit MX");
        builder.put("Infinit_Lite_2", "Infinit Lite 2");
        builder.put("Infinit_X_CAM", "Timovi Infinit X CAM");
        // The spaced form and the joined form, "Infiniton 2K Android TV" and
        // "Infiniton2KAndroidTV", both need lines because matching is exact. All four Infiniton
        // keys here return the same value, "Infiniton".
        builder.put("Infiniton 2K Android TV", "Infiniton");
        builder.put("Infiniton 4K Android TV", "Infiniton");
        builder.put("Infiniton2KAndroidTV", "Infiniton");
        builder.put("Infiniton4KAndroidTV", "Infiniton");
        builder.put("Infinity 2", "Infinity_2");
        builder.put("Infinity 2 MAX", "Infinity_2_MAX");
        builder.put("Infinity POP", "ALCATEL ONE TOUCH 4030X");
        builder.put("Infinity a4", "Infinity_a4");
        builder.put("Infinity e4", "Infinity_E4");
        builder.put("Infinity e5 pro", "Infinity E5 Pro");
        builder.put("Infinity i", "Infinity_i");
        builder.put("Infinity-10.1-v2", "10.1-v2");
        builder.put("Infinity-10.1-v3", "10.1-v3");
        builder.put("InfinityPro-Y1", "IN-9679");
        builder.put("Infinity_K", "Infinity K");
        builder.put("Infinity_a2", "Infinity a2");
        builder.put("Infinity_e2", "Infinity e2");
        builder.put("Infinity_e3", "Infinity e3");
        builder.put("Infinity_i4", "V51");
        builder.put("Infinity_k2", "Infinity k2");
        // A value may list more than one model, as in "43X3 / 50X3". Callers cannot tell from the
        // map which of them the device actually is.
        builder.put("Infinix AndroidTV", "43X3 / 50X3");
        builder.put("Infinix HOT 3 LTE", "HOT 3 LTE");
        builder.put("Infinix HOT 3 Pro", "HOT 3");
        builder.put("Infinix HOT 4", "HOT 4 / HOT 4 Lite / HOT5 Lite / X557F1");
        builder.put("Infinix HOT 4 Lite", "HOT 4 Lite");
        builder.put("Infinix HOT 4 Pro", "HOT 4 PRO / HOT 4 Pro / Hot 4 Pro");
        builder.put("Infinix HOT S", "X521 / X521E1");
        builder.put("Infinix HOT4 LTE", "HOT 4");
        builder.put("Infinix NOTE 3", "NOTE 3");
        builder.put("Infinix NOTE 3 Pro", "NOTE 3 Pro");
        builder.put("Infinix PR652B", "Infinix HOT 10i");
        builder.put("Infinix PR652C", "Infinix HOT 10i");
        builder.put("Infinix S2", "S2");
        builder.put("Infinix S2 Pro", "S2");
        builder.put("Infinix X1101", "XPAD");
        builder.put("Infinix X1101B", "XPAD");
        builder.put("Infinix X1102", "XPAD 20");
        builder.put("Infinix X1201", "XPAD 20 Pro");
        builder.put("Infinix X405", "X405");
        builder.put("Infinix X454", "RACE Blot2");
        builder.put("Infinix X455", "RACE Bolt 3");
        builder.put("Infinix X505", "X505");
        builder.put("Infinix X509", "Zero 2");
        builder.put("Infinix X510", "HOT 2 / Infinix X510");
        builder.put("Infinix X511", "SURF 2");
        builder.put("Infinix X5514D", "Smart 2 Pro");
        builder.put("Infinix X5515", "Smart 2");
        builder.put("Infinix X5515F", "Smart 2");
        builder.put("Infinix X5515I", "Smart 2");
        builder.put("Infinix X5516", "Smart 3");
        builder.put("Infinix X5516B", "Smart 3");
        builder.put("Infinix X5516C", "Smart 3");
        builder.put("Infinix X557", "HOT 4");
        builder.put("Infinix X559", "HOT5 Lite / Infinix X559");
        builder.put("Infinix X559C", "HOT5");
        builder.put("Infinix X559F", "HOT5");
        builder.put("Infinix X571", "Infinix X571 / NOTE 4 Pro");
        builder.put("Infinix X571-LTE", "NOTE 4 Pro");
        builder.put("Infinix X572", "Infinix X572 / NOTE 4 / X572");
        builder.put("Infinix X572-LTE", "NOTE 4 / X572");
        builder.put("Infinix X573", "HOT S3");
        builder.put("Infinix X573B", "HOT S3");
        builder.put("Infinix X573S", "HOT S3");
        builder.put("Infinix X603", "Zero 5 / Zero 5 Pro");
        builder.put("Infinix X603-LTE", "Zero 5 Pro");
        builder.put("Infinix X604", "Infinix NOTE 5 / Infinix Note 5");
        builder.put("Infinix X604B", "Infinix NOTE 5 / Infinix Note 5");
        builder.put("Infinix X605", "Infinix NOTE 5 Stylus");
        builder.put("Infinix X606", "HOT 6");
        builder.put("Infinix X606B", "HOT 6");
        builder.put("Infinix X606C", "HOT 6");
        builder.put("Infinix X606D", "HOT 6");
        builder.put("Infinix X608", "HOT 6 Pro");
        builder.put("Infinix X609", "Smart 2 HD");
        builder.put("Infinix X609B", "Smart 2 HD");
        builder.put("Infinix X610B", "Note 6");
        builder.put("Infinix X612", "SMART HD");
        builder.put("Infinix X612B", "SMART HD");
        builder.put("Infinix X620", "Zero 6 Pro");
        builder.put("Infinix X620B", "Zero 6");
        builder.put("Infinix X622", "HOT S3X");
        builder.put("Infinix X623", "Infinix HOT 6X");
        builder.put("Infinix X623B", "Infinix HOT 6X");
        builder.put("Infinix X624", "HOT 7");
        builder.put("Infinix X624B", "HOT 7");
        builder.put("Infinix X625B", "HOT 7 PRO");
        builder.put("Infinix X625C", "Infinix HOT 7 / Infinix HOT 7 pro");
        builder.put("Infinix X625D", "HOT 7 PRO");
        builder.put("Infinix X626", "S4");
        builder.put("Infinix X626B", "S4");
        // The suffix " LTE" makes "Infinix X626B LTE" a separate key from "Infinix X626B". Both
        // return "S4", but a lookup has to use exactly one of the two forms.
        builder.put("Infinix X626B LTE", "S4");
        builder.put("Infinix X627", "Smart 3 Plus");
        builder.put("Infinix X627V", "Smart 3 Plus");
        builder.put("Infinix X627W", "Smart 3 Plus");
        builder.put("Infinix X650", "HOT 8 Lite");
        builder.put("Infinix X650B", "HOT 8");
        builder.put("Infinix X650C", "HOT 8");
        builder.put("Infinix X650D", "HOT 8");
        builder.put("Infinix X6511", "SMART 5 HD / SMART 6");
        builder.put("Infinix X6511B", "SMART 6");
        builder.put("Infinix X6511E", "SMART 6");
        builder.put("Infinix X6511G", "SMART 6 PLUS");
        builder.put("Infinix X6512", "SMART 6 HD");
        builder.put("Infinix X6515", "Infinix SMART 7");
        builder.put("Infinix X6516", "Infinix SMART 7 HD");
        // This value contains " or " rather than " / ", and two spaces before it. Code that splits
        // values on " / " will return this string as a single piece.
        builder.put("Infinix X6517", "SMART 7  or SMART 7 PLUS");
        builder.put("Infinix X652", "S5");
        builder.put("Infinix X6525", "Infinix SMART 8 / Infinix SMART 8 HD");
        builder.put("Infinix X6525B", "Infinix SMART 8 PRO / Infinix SMART 8 Pro / SMRAT 8 PRO");
        builder.put("Infinix X6525D", "Infinix SMART 10 HD / Infinix SMART 8");
        builder.put("Infinix X6526", "Infinix SMART 8 Plus / SMART 8 Plus");
        builder.put("Infinix X6528", "Infinix HOT 40i");
        builder.put("Infinix X6528B", "Infinix HOT 40i");
        builder.put("Infinix X652A", "S5");
        builder.put("Infinix X652B", "S5 Lite");
        builder.put("Infinix X652C", "S5 Lite");
        builder.put("Infinix X653", "Smart 4");
        builder.put("Infinix X6531", "Infinix HOT 50i");
        builder.put("Infinix X6531B", "Infinix HOT 50i");
        builder.put("Infinix X6532", "SMART 9");
        builder.put("Infinix X6532C", "Infinix SMART 9 HD");
        builder.put("Infinix X653C", "Smart 4");
        builder.put("Infinix X655", "Infinix HOT 9");
        builder.put("Infinix X655C", "Infinix HOT 9");
        builder.put("Infinix X655D", "Infinix HOT 9");
        builder.put("Infinix X655F", "Infinix HOT 9 Pro");
        builder.put("Infinix X656", "Infinix NOTE 7 Lite");
        builder.put("Infinix X657", "SMART");
        // Parentheses inside a value are plain text. Getting "Infinix X657B" returns the full
        // five-part string, including the final alternative "SMART 5(SMART 6)".
        builder.put("Infinix X657B", "HOT 10 Lite / HOT 10 lite / Infinix HOT 10 Lite / SMART / SMART 5(SMART 6)");
        builder.put("Infinix X657C", "SMART 5");
        builder.put("Infinix X658B", "HOT 10i");
        builder.put("Infinix X658E", "HOT 10i");
        builder.put("Infinix X659", "HOT 10i");
        builder.put("Infinix X659B", "HOT 10i");
        builder.put("Infinix X660", "S5\u00a0Pro");
        builder.put("Infinix X660B", "S5\u00a0Pro");
        builder.put("Infinix X660C", "S5\u00a0Pro");
        builder.put("Infinix X662", "HOT 11");
        builder.put("Infinix X662B", "HOT 11");
        builder.put("Infinix X663", "NOTE");
        builder.put("Infinix X663B", "Infinix NOTE 11");
        builder.put("Infinix X663C", "Infinix NOTE 12");
        builder.put("Infinix X665", "HOT 12i");
        builder.put("Infinix X665B", "HOT 12i");
        builder.put("Infinix X665C", "HOT 20i");
        builder.put("Infinix X665E", "HOT 20i");
        builder.put("Infinix X666", "HOT 20 5G");
        builder.put("Infinix X668", "Infinix HOT 12 PRO");
        builder.put("Infinix X668C", "Infinix HOT 12 PRO");
        builder.put("Infinix X669", "Infinix HOT 30i");
        builder.put("Infinix X669C", "Infinix HOT 30i");
        builder.put("Infinix X669D", "Infinix HOT 30i");
        builder.put("Infinix X670", "NOTE 12");
        builder.put("Infinix X671", "Infinix NOTE 12 5G");
        builder.put("Infinix X6710", "NOTE 30 VIP");
        builder.put("Infinix X6711", "Infinix NOTE 30 5G");
        builder.put("Infinix X6716", "NOTE 30i");
        builder.put("Infinix X6716B", "NOTE 30");
        builder.put("Infinix X671B", "Infinix NOTE 12 Pro 5G");
        builder.put("Infinix X672", "NOTE 12 VIP");
        builder.put("Infinix X6720", "Infinix HOT 50 5G");
        builder.put("Infinix X6720B", "Infinix HOT 50 5G");
        builder.put("Infinix X6725", "Infinix SMART 10");
        builder.put("Infinix X6725B", "SMART 10 PLUS");
        builder.put("Infinix X6725C", "SMART 10 PLUS");
        builder.put("Infinix X6725D", "Infinix SMART 10");
        builder.put("Infinix X6726", "HOT 60 5G");
        builder.put("Infinix X6726B", "HOT 60 5G");
        // One identifier may return a value that repeats a name with and without the brand, "HOT
        // 60i / Infinix HOT 60i". The next key, "Infinix X6728B", returns only the branded form.
        builder.put("Infinix X6728", "HOT 60i / Infinix HOT 60i");
        builder.put("Infinix X6728B", "Infinix HOT 60i");
        builder.put("Infinix X6730", "HOT 60i 5G");
        builder.put("Infinix X6730B", "HOT 60i 5G");
        builder.put("Infinix X6731", "ZERO 30 5G");
        builder.put("Infinix X6731B", "Infinix ZERO 30");
        builder.put("Infinix X6739", "GT 10 Pro");
        builder.put("Infinix X675", "HOT 11 2022");
        builder.put("Infinix X676B", "Infinix NOTE 12 PRO");
        builder.put("Infinix X676C", "Infinix NOTE 12 2023");
        builder.put("Infinix X677", "NOTE 12i 2022");
        builder.put("Infinix X678B", "NOTE 30 Pro");
        builder.put("Infinix X680", "Infinix HOT 9 Play / Infinix SMART 4");
        builder.put("Infinix X680B", "Infinix HOT 9 Play");
        builder.put("Infinix X680C", "Infinix HOT 9 Play");
        builder.put("Infinix X680D", "Infinix SMART 4 Plus");
        builder.put("Infinix X680E", "Infinix HOT 9 Play");
        builder.put("Infinix X680F", "Infinix HOT 9 Play");
        builder.put("Infinix X6810", "Infinix ZERO X NEO");
        builder.put("Infinix X6811", "Infinix ZERO X Pro / ZERO X Pro");
        builder.put("Infinix X6811B", "Infinix ZERO X");
        builder.put("Infinix X6812", "HOT 11S");
        builder.put("Infinix X6812B", "Infinix HOT 11S NFC");
        builder.put("Infinix X6815", "ZERO 5G");
        builder.put("Infinix X6815B", "Infinix ZERO 5G");
        builder.put("Infinix X6815C", "ZERO 5G 2023");
        builder.put("Infinix X6815D", "ZERO 5G 2023");
        builder.put("Infinix X6816C", "Infinix HOT 12 Play");
        builder.put("Infinix X6816D", "Infinix HOT 12 Play NFC");
        builder.put("Infinix X6817", "Infinix HOT 12");
        builder.put("Infinix X6819", "Infinix NOTE 12i");
        builder.put("Infinix X6820", "ZERO ULTRA");
        builder.put("Infinix X6821", "Infinix ZERO 20");
        builder.put("Infinix X6823", "SMART 6 PLUS");
        builder.put("Infinix X6823C", "SMART 6 PLUS");
        builder.put("Infinix X6825", "HOT 20 PLAY");
        builder.put("Infinix X6826", "Infinix HOT 20");
        builder.put("Infinix X6826B", "Infinix HOT 20");
        builder.put("Infinix X6826C", "Infinix HOT 20");
        builder.put("Infinix X6827", "HOT 20S");
        builder.put("Infinix X682B", "HOT 10");
        builder.put("Infinix X682C", "HOT 10");
        builder.put("Infinix X683", "NOTE 8i");
        builder.put("Infinix X6832", "HOT 30 5G");
        builder.put("Infinix X6833B", "Infinix NOTE 30");
        builder.put("Infinix X6835", "Infinix HOT 30 PLAY");
        builder.put("Infinix X6835B", "Infinix HOT 30 PLAY");
        builder.put("Infinix X6836", "Infinix HOT 40");
        builder.put("Infinix X6837", "Infinix HOT 40 Pro");
        builder.put("Infinix X6838", "Infinix NOTE 40X 5G");
        builder.put("Infinix X683B", "NOTE 8i");
        builder.put("Infinix X6850", "Infinix NOTE 40 Pro");
        builder.put("Infinix X6850B", "Infinix NOTE 40S");
        builder.put("Infinix X6851", "Infinix NOTE 40 Pro 5G");
        builder.put("Infinix X6851B", "NOTE 40 Pro+ 5G");
        builder.put("Infinix X6852", "Infinix NOTE 40 5G");
        builder.put("Infinix X6853", "Infinix NOTE 40");
        builder.put("Infinix X6855", "NOTE 50 Pro");
        builder.put("Infinix X6856", "NOTE 50 Pro+ 5G");
        builder.put("Infinix X6857", "NOTE 50X 5G");
        builder.put("Infinix X6857B", "NOTE 50X 5G");
        builder.put("Infinix X6858", "NOTE 50");
        builder.put("Infinix X6860", "Infinix ZERO 40");
        builder.put("Infinix X6861", "Infinix ZERO 40 5G");
        builder.put("Infinix X687", "Infinix ZERO8");
        builder.put("Infinix X6870", "Infinix NOTE 50S 5G");
        builder.put("Infinix X6871", "GT 20 Pro");
        builder.put("Infinix X6873", "GT 30 Pro");
        builder.put("Infinix X6876", "GT 30");
        builder.put("Infinix X687B", "Infinix ZERO 8i");
        builder.put("Infinix X6880", "HOT 50 Pro+");
        builder.put("Infinix X6881", "Infinix HOT 50 Pro");
        builder.put("Infinix X6882", "Infinix HOT 50");
        builder.put("Infinix X6882B", "Infinix HOT 50");
        builder.put("Infinix X6885", "Infinix HOT 60 Pro");
        builder.put("Infinix X6886", "HOT 60 Pro+");
        builder.put("Infinix X688B", "HOT 10 Play / HOT Play");
        builder.put("Infinix X688C", "HOT 10 Play / HOT Play");
        builder.put("Infinix X689", "Infinix HOT 10S");
        builder.put("Infinix X689B", "Infinix HOT 10S");
        builder.put("Infinix X689C", "Infinix HOT 10T");
        builder.put("Infinix X689D", "Infinix HOT 10S NFC");
        builder.put("Infinix X689F", "HOT / HOT 11");
        builder.put("Infinix X690", "NOTE 7");
        builder.put("Infinix X690B", "NOTE 7");
        builder.put("Infinix X690C", "NOTE 7");
        builder.put("Infinix X692", "NOTE 8");
        builder.put("Infinix X693", "Infinix NOTE 10 / Infinix NOTE 11i");
        builder.put("Infinix X695", "NOTE 10 Pro");
        builder.put("Infinix X695C", "NOTE 10 Pro");
        builder.put("Infinix X695D", "NOTE 10 Pro");
        builder.put("Infinix X6962", "ZERO Flip");
        builder.put("Infinix X697", "NOTE 11 Pro");
        builder.put("Infinix X698", "NOTE 11S");
        // The first three series are written with spaces, hyphens and underscores after "Infinix",
        // for example "Infinix Zero 3", "Infinix-X521" and "Infinix_X521". Each separator style
        // forms its own set of keys.
        builder.put("Infinix Zero 3", "X552 / X552-E1 / X552-F1");
        builder.put("Infinix Zero 4", "X555 / Zero 4");
        builder.put("Infinix Zero 4 Plus", "Zero 4 Plus");
        // "Infinix-X521" and "Infinix_X521" (below) have different value lists. The underscore
        // form adds "X521-I1", so the result depends on which separator the identifier carries.
        builder.put("Infinix-X521", "X521 / X521-H1 / X521E1 / X521G1");
        builder.put("Infinix-X521-LTE", "X521");
        builder.put("Infinix-X521S", "X521S");
        builder.put("Infinix-X521_LTE", "X521G1");
        builder.put("Infinix-X551", "HOT NOTE");
        builder.put("Infinix-X552", "X552 / X552-C1 / X552-E1 / X552-F1");
        builder.put("Infinix-X554", "HOT 3");
        builder.put("Infinix-X600", "X600");
        builder.put("Infinix-X600-LTE", "X600");
        builder.put("Infinix_X521", "X521 / X521-H1 / X521-I1 / X521E1 / X521G1");
        builder.put("Infinix_X521S", "X521S");
        builder.put("Infinix_X521_LTE", "X521");
        builder.put("Infinix_X556_LTE", "HOT 4 PRO");
        builder.put("Infinix_X601_LTE", "NOTE 3 Pro");
        // Keys that describe a kind of system rather than a model code are matched the same way as
        // any other key. Getting "Infotainment System" returns "VCU", and getting
        // "Infotainment-system" returns a different value.
        builder.put("Infotainment System", "VCU");
        builder.put("Infotainment-system", "Digital Experience");
        builder.put("IngenicoAxium", "AXIUM D7");
        builder.put("Inhon_V6", "V6");
        builder.put("InnJoo_3", "3");
        builder.put("Innos2KAndroidTV", "innos");
        builder.put("Innos4KAndroidTV", "Innos");
        builder.put("Insignia Delta 2", "Insignia Delta 2 / Timovi");
        builder.put("Inspire HD", "Desire HD");
        builder.put("Inspire_4", "Inspire 4.0");
        builder.put("Intel Braswell Chromebook", "Intel Braswell Chromebook / Lenovo N Series Chromebook");
        builder.put("Intelligent_Multi-mode_Radio", "IRC200 / IRC200EU");
        builder.put("Interactive Flat Panel", "Interactive-Flat-Panel");
        builder.put("Interactive_Intelligent_Panel", "ProColor_P5");
        builder.put("Internet TV Box", "Internet TV");
        builder.put("Intex Aqua Strong 5.1+", "Aqua Strong 5.1+");
        builder.put("Intex Aqua Supreme+", "Aqua Supreme+");
        builder.put("Intex Elite E1", "Elite E1");
        builder.put("Intex_Cloud_Style_4G", "Cloud style 4G");
        builder.put("Ira_bharatab_803", "IRAT803");
        builder.put("Iriver 4K Android TV", "iRiver");
        builder.put("Iron Va", "Hammer_Iron_Va_EEA");
        // A dot inside a key, as in "Iskon.TV", is an ordinary character. There is no pattern
        // matching, so "IskonXTV" would not match this key.
        builder.put("Iskon.TV", "Iskon.TV / wh220_iskon");
        builder.put("Itel W7001", "itel KidPad 1");
        builder.put("Ixion EL450", "EL450");
        builder.put("Ixion ES355", "ES355");
        builder.put("Ixion ES550", "ES550");
        builder.put("Ixion ES850", "ES850");
        builder.put("Ixion M340", "M340");
        builder.put("Ixion M545", "M545");
        builder.put("Ixion M750", "M750");
        // In the Ixion series, some values repeat a brand word and others do not. "Ixion M850"
        // returns "DEXP Ixion M850", while "Ixion M750" returns only "M750".
        builder.put("Ixion M850", "DEXP Ixion M850");
        builder.put("Ixion ML245", "ML245");
        builder.put("Ixion MS255", "lxion MS255");
        builder.put("Ixion X150", "DEXP Ixion X150");
        // This is the last put. Every entry must be added before the return step so that it is
        // part of the returned result; any put placed after that step would never run.
        builder.put("Ixion XL155", "XL155");

        // The return comes only after all 765 puts have finished. The filled builder is passed to
        // MapBuilder.build, and its result is returned under the declared MapBuilder type.
        return (MapBuilder) builder.build();
    }
}
