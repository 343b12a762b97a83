/*
 * Builds a fixed lookup from device model strings to display labels. buildModelMap takes an empty
 * builder from new MapBuilder() and fills it with several hundred literal key/value pairs in one straight
 * pass. It then passes the filled builder to MapBuilder.build and returns that result. The public modelMap
 * field is a shared static Lazy, created once during class initialisation from lambda(18); nothing
 * shown here links that field to the method. Every key starts with B, is matched as an exact
 * case-sensitive string, and the keys appear in character-code order; values are free text that
 * may join several names with " / " or name a region instead of a model.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;
import kotlin.Lazy;

/**
 * Table of device model codes and the display names they map to.
 */
public abstract class DeviceModelNamesB {
    /**
     * Static and final, so every caller sees the same Lazy reference, and it is set exactly once
     * when the class initialises. The integer 18 is passed unchanged to the lambda constructor, and
     * nothing in this class gives it a meaning. The class is abstract and has only static members,
     * so it is never instantiated and is reached only through static access.
     */
    public static final Lazy modelMap = kotlin.LazyKt.lazy(DeviceModelNamesB::buildModelMap);

    /**
     * Rebuilds the whole table on every call: no result is cached here. Two calls therefore run
     * all the puts twice and hand back two separate results. The method takes no input, so the
     * content never changes between calls. The order of the puts changes nothing about which key
     * maps to which value, unless a key is repeated.
     */
    public static final MapBuilder buildModelMap() {
        // Every put below writes into this one local builder. The builder is passed on only at the
        // final return, so the method finishes all its inserts before any caller can read the
        // table.
        MapBuilder builder = new MapBuilder();
        // Keys are compared as whole strings, spaces included. "B BOT 50" and "B BOT 550" are
        // therefore separate keys, and an input with trimmed or collapsed spaces finds neither.
        // MapBuilder is a map, so a second put with a key that already exists replaces the earlier
        // value; a duplicate added lower down silently wins.
        builder.put("B BOT 50", "B bot 50");
        builder.put("B BOT 550", "B bot 550");
        builder.put("B UHD Android TV", "Continental Edison");
        builder.put("B001", "Rio");
        builder.put("B1-730", "B1-730 / Iconia One 7");
        // A value may list several names joined by " / ". A caller that shows this value gets the
        // whole joined string unless it splits on that separator; splitting this one gives three
        // parts.
        builder.put("B1-730HD", "B1-730HD / Icona One 7 / Iconia One 7");
        builder.put("B1-750", "Iconia One 7");
        builder.put("B1-790", "B1-790 / Iconia One 7");
        builder.put("B1-7A0", "Iconia One 7");
        builder.put("B1-810", "Iconia One 8");
        builder.put("B1-860A", "Iconia One 8");
        builder.put("B1-870", "Iconia One 8");
        // Rows are kept in character-code order of the key. That is why "B1-870", whose hyphen
        // sorts before digits, comes before "B145", and why "B1_PDA" comes after "B170D", since an
        // underscore sorts after the digits. Adding new rows in the same order puts any accidental
        // duplicate key right next to its twin, where it is easy to see.
        builder.put("B145", "DEXP B145");
        builder.put("B160", "DEXP_B160");
        builder.put("B170D", "View 5 Pro");
        builder.put("B1_PDA", "B1 PDA");
        // Worked split: this value broken on " / " gives "B2021" and "B2021_EEA", so one key can
        // stand for both a base code and a regional code.
        builder.put("B2021", "B2021 / B2021_EEA");
        // The value is not always a cleaned-up copy of its key. Here "B23_EEA" maps to
        // "B23_U_EEA", a longer code, so no rule can rebuild the value from the key text.
        builder.put("B23_EEA", "B23_U_EEA");
        builder.put("B23_US", "B23_US / B23_U_US");
        builder.put("B255", "DEXP B255");
        builder.put("B3", "B3 / B3_EEA");
        builder.put("B3-A20", "Iconia One 10");
        builder.put("B3-A20B", "Iconia One 10");
        builder.put("B3-A32", "B3-A32 / Iconia One 10");
        builder.put("B3-A40", "B3-A40 / Iconia Tab 10");
        builder.put("B3-A40FHD", "B3-A40FHD / Iconia Tab 10");
        builder.put("B3-A42", "Iconia Tab 10 (AsgardLTE)");
        builder.put("B3-A50", "Iconia One 10");
        builder.put("B3-A50FHD", "Iconia One 10");
        // "B4570" maps to "E4507", an unrelated code. Mappings like this can only be kept as data,
        // not derived from the key.
        builder.put("B4570", "E4507");
        builder.put("B50", "B50 / B50_1");
        builder.put("B501", "ERGO B501");
        builder.put("B502_SA", "B502");
        builder.put("B5032", "E5006/P5006");
        builder.put("B5060", "E5005");
        builder.put("B506_Intro", "ERGO");
        builder.put("B506_TW", "B506");
        builder.put("B5070", "E5008");
        // Compare "B50", which maps to two names, with "B50Pro", which maps to three. The number
        // of " / " parts varies from row to row, so a caller must not assume a fixed count.
        builder.put("B50Pro", "B50 PRO / B50ProSS / B50ProSS_MV03");
        builder.put("B5531", "S5504");
        builder.put("B5532", "X5520");
        builder.put("B5Pro", "B5Pro / Bhart 5 PRO");
        builder.put("B6 Note X", "B6_Note_X");
        builder.put("B6546", "CANVAS B20");
        builder.put("B70Pro", "B70Pro / B70pro");
        builder.put("B760H", "B760E");
        builder.put("B820C-A15", "Mexico");
        builder.put("B826C-A12", "Mexico");
        builder.put("B8405", "V815W");
        // "B860H", "B860H V1.0" and "B860H V1.1" are three distinct keys. There is no prefix or
        // fuzzy matching, so an input with a version suffix matches only its own row, and an input
        // with an unlisted suffix matches nothing.
        builder.put("B860H", "ACT / B860H");
        builder.put("B860H V1.0", "B860H");
        builder.put("B860H V1.1", "B860H");
        builder.put("B866V2F", "PTCL B866V2F / B866V2F");
        builder.put("B866V2F02", "A1 Bulgaria B866V2F02 / A1 Hrvatska B866V2F02");
        builder.put("BAC-AL00", "nova 2 Plus");
        builder.put("BAC-L01", "nova 2 Plus");
        builder.put("BAC-L03", "nova 2 Plus");
        builder.put("BAC-L21", "HUAWEI nova 2 Plus");
        builder.put("BAC-L22", "HUAWEI nova 2 Plus");
        builder.put("BAC-L23", "nova 2 Plus");
        builder.put("BAC-TL00", "nova 2 Plus");
        builder.put("BAH-AL00", "MediaPad M3 Lite 10");
        builder.put("BAH-L09", "MediaPad M3 Lite 10");
        builder.put("BAH-W09", "MediaPad M3 Lite 10");
        // Values here use non-ASCII characters, so the source has to be compiled with a matching
        // encoding such as UTF-8, or these strings change at compile time. Keys that differ only
        // in their suffix, such as "BAH2-L09" and "BAH2-AL00", can map to values written in
        // different scripts.
        builder.put("BAH2-AL00", "华为平板 M5 青春版");
        builder.put("BAH2-AL10", "华为平板 M5 青春版");
        builder.put("BAH2-L09", "HUAWEI MediaPad M5 lite");
        builder.put("BAH2-W09", "华为平板 M5 青春版");
        builder.put("BAH2-W19", "HUAWEI MediaPad M5 lite");
        builder.put("BARRY", "Barry");
        builder.put("BAS-AT800", "BTV");
        builder.put("BASE Tab", "V9");
        builder.put("BASE lutea", "Blade");
        builder.put("BASE_Lutea_3", "ALCATEL ONE TOUCH 997D");
        builder.put("BAUHN 2K Android TV", "Bauhn");
        builder.put("BAUHN 4K Android TV", "BAUHN");
        builder.put("BAUHN4KAndroidTV", "BAUHN");
        // Many keys share an identical value, as "BBA100-1" and "BBA100-2" do here. Turning the
        // table around from value to key is therefore not one-to-one: one value may lead back to
        // several keys.
        builder.put("BBA100-1", "DTEK60 / DTEK60 by BlackBerry");
        builder.put("BBA100-2", "DTEK60 / DTEK60 by BlackBerry");
        builder.put("BBB100-1", "KEYone");
        builder.put("BBB100-2", "KEYone");
        builder.put("BBB100-3", "KEYone");
        builder.put("BBB100-4", "KEYone");
        builder.put("BBB100-5", "KEYone");
        builder.put("BBB100-6", "KEYone");
        builder.put("BBB100-7", "BlackBerry KEYone / Blackberry Keyone");
        builder.put("BBC100-1", "Aurora / BBC100-1");
        builder.put("BBD100-1", "BlackBerry MOTION");
        builder.put("BBD100-2", "BlackBerry MOTION");
        builder.put("BBD100-6", "BlackBerry MOTION");
        builder.put("BBE100-1", "BlackBerry KEY2 LE");
        builder.put("BBE100-2", "BlackBerry KEY2 LE");
        builder.put("BBE100-4", "BlackBerry KEY2 LE");
        builder.put("BBE100-5", "BlackBerry KEY2 LE");
        builder.put("BBF100-1", "BlackBerry KEY2");
        builder.put("BBF100-2", "BlackBerry KEY2");
        builder.put("BBF100-4", "BlackBerry KEY2");
        builder.put("BBF100-6", "BlackBerry KEY2");
        builder.put("BBF100-8", "BlackBerry KEY2");
        builder.put("BBF100-9", "BlackBerry KEY2");
        builder.put("BBG100-1", "BlackBerry Evolve");
        builder.put("BBH100-1", "Blackberry Evolve X");
        builder.put("BCGA92", "SWA310_NEU");
        // The value adds a "65" prefix that the key lacks. The table can lengthen a code as well
        // as shorten it, so a caller cannot assume the value is a substring of the key.
        builder.put("BDL4152E", "65BDL4152E");
        builder.put("BDL5048PR001", "BDL5048");
        builder.put("BE2011", "OnePlus Nord N100");
        builder.put("BE2012", "OnePlus Nord N100");
        builder.put("BE2013", "OnePlus Nord N100");
        builder.put("BE2015", "OnePlus Nord N100");
        builder.put("BE2025", "OnePlus Nord N10 5G");
        builder.put("BE2026", "OnePlus Nord N10 5G");
        builder.put("BE2028", "OnePlus Nord N10 5G");
        builder.put("BE2029", "OnePlus Nord N10 5G");
        builder.put("BEAT 8", "Beat 8");
        // The value keeps an underscore and mixed case exactly as written. Values are not
        // normalised, so a caller that needs uniform display text must do that itself.
        builder.put("BENQANDROIDTV", "laoshan_BenQ");
        builder.put("BENTLEY ENTERTAINMENT TABLET", "SDIS1 / Tab");
        builder.put("BERRY 2", "Berry 2");
        builder.put("BERRY PRO", "BERRY_PRO");
        builder.put("BERRY_PLUS", "BERRY PLUS");
        builder.put("BE_dg", "BE dg");
        builder.put("BE_fr", "BE fr");
        builder.put("BE_o2", "O2");
        builder.put("BE_xl", "BE XL");
        builder.put("BFX-UA300", "BFX-UA300 / SWAN");
        builder.put("BG2-U01", "MediaPad T3 7");
        builder.put("BG2-U03", "HUAWEI MediaPad T3 7");
        builder.put("BG2-W09", "MediaPad T3 7");
        builder.put("BGH JOY X2", "Blade A475");
        builder.put("BGH Joy Smart A1", "V795");
        builder.put("BGH Joy Smart A2", "V809");
        builder.put("BGH Joy Smart A3", "V829");
        builder.put("BGH Joy Smart A5C", "V815W");
        builder.put("BGH Joy Smart A5d", "V815W");
        builder.put("BGH Joy Smart A6", "Blade G Lux");
        builder.put("BGH Joy Smart A6d", "Blade G Lux");
        builder.put("BGH Joy Smart A7G", "Blade Q Lux");
        builder.put("BGH Joy Smart AXS", "Blade L2");
        builder.put("BGH Joy Smart AXS D", "Blade L2");
        builder.put("BGH Joy Smart AXS II", "N918St / NX521J");
        builder.put("BGH Joy Smart AXS II D", "N918St");
        builder.put("BGH Joy V6", "Blade V6");
        builder.put("BGO-DL09", "MediaPad T2 7.0");
        builder.put("BGO-L03", "MediaPad T2 7.0");
        builder.put("BHT-1700BWB-1-A7", "BHT-1700BWB-A7");
        builder.put("BHT-1700QLWB-P-A7", "BHT-1700QLWB-A7-P");
        builder.put("BHT1600", "BHT-1600");
        builder.put("BHX-S100", "B tv smart");
        builder.put("BID-AI100", "AI2 ATV");
        builder.put("BID-AT200", "SMART3");
        builder.put("BIG BANG e Gen 3", "Big Bang e Gen 3");
        builder.put("BIP-AI100", "AI2");
        builder.put("BIP-EB100", "PlayZ");
        builder.put("BIP-UW200", "Smart3 Mini");
        builder.put("BISON", "BISON / BISON R / BISON R EEA");
        builder.put("BISON GT", "BISON GT EEA / BISON_GT");
        builder.put("BISON Pro", "BISON Pro / BISON Pro EEA / BISON_Pro_RU / BISON_Pro_TR");
        builder.put("BKK-AL00", "荣耀畅玩8C");
        builder.put("BKK-AL10", "honor 8C / 荣耀畅玩8C");
        builder.put("BKK-L21", "Honor 8C / honor 8C");
        builder.put("BKK-L22", "honor 8C");
        builder.put("BKK-LX2", "honor 8C");
        builder.put("BKK-TL00", "荣耀畅玩8C");
        builder.put("BKL-AL00", "Honor V10");
        builder.put("BKL-AL20", "Honor V10");
        builder.put("BKL-L04", "Honor View 10");
        builder.put("BKL-L09", "Honor View 10");
        builder.put("BKL-TL10", "Honor V10");
        builder.put("BKO-S200", "B tv smart");
        // Keys can contain dots, as in "BL.9UEEP.209". Lookups must use plain string equality: if
        // a key were used as a regular expression, each "." would match any character and could
        // hit the wrong model.
        builder.put("BL.9UEEP.209", "SILVERSTONE-T11");
        builder.put("BL.9UEEP.210", "SILVERSTONE-T18");
        builder.put("BL40_MV12", "BL40");
        builder.put("BL50PRO_TG06HS", "BL50 Pro");
        builder.put("BL50PRO_TG07NP", "BL50 Pro");
        builder.put("BL50P_TG05", "BL50 Pro");
        builder.put("BL50P_TG06", "BL50 PRO");
        builder.put("BL50P_TG07", "BL50 Pro");
        builder.put("BL50P_TG09", "BL50 Pro");
        builder.put("BL50_CL", "BL50");
        builder.put("BL50_DG", "BL50");
        builder.put("BL51", "BL50 / BL51");
        builder.put("BL51_MV05", "BL51");
        builder.put("BL51_MV12", "BL51");
        // "BL50" appears in this value and also in the value for "BL51" above. The same display
        // name can come from several keys, even when those keys are not otherwise alike.
        builder.put("BL52", "BL50 / BL52 / BL52_TG06");
        builder.put("BL53_TG05", "BL53");
        builder.put("BL53_TG06", "BL53");
        builder.put("BL53_TG07", "BL53");
        builder.put("BL54Pro", "BL54Pro / BL54Pro_MV12");
        builder.put("BL54_PRO", "BL54_PRO_TG05");
        builder.put("BL55_PRO", "BL55_PRO_MV12");
        builder.put("BL55_TG", "BL55");
        builder.put("BL60_TG05B", "BL60");
        builder.put("BL62_TG", "BL62");
        builder.put("BL63_TG07", "BL63");
        builder.put("BL65Plus", "BL65Plus_TG07");
        builder.put("BL65_OM", "BL65");
        builder.put("BL65_TG", "BL65");
        builder.put("BLA-A09", "Mate 10 Pro");
        builder.put("BLA-AL00", "Mate 10 Pro");
        builder.put("BLA-L09", "Mate 10 Pro");
        builder.put("BLA-L29", "Mate 10 Pro");
        builder.put("BLA-TL00", "Mate 10 Pro");
        builder.put("BLACK 03", "V9");
        builder.put("BLADE E01", "Blade A476");
        builder.put("BLADE_N880", "Blade");
        builder.put("BLAU-TVE19H", "Blaupunkt");
        builder.put("BLAU-TVE19I", "Blaupunkt");
        // Values in this run name sales regions or brand labels, not models. A value can hold
        // commas inside one " / " part, so splitting only on " / " leaves those commas in place.
        builder.put("BLAUPUNKT 2K Android TV", "BLAUPUNKT / Blaupunkt / EU、UK、AP");
        builder.put("BLAUPUNKT 2K TV", "BLAUPUNKT");
        builder.put("BLAUPUNKT 2K\u00a0Android\u00a0TV", "EU、UK、AP");
        builder.put("BLAUPUNKT 4K Android TV", "AUSTRALIA, MIDDLE EAST, JAPAN / Blaupunkt");
        builder.put("BLAUPUNKT 4K TV", "BLAUPUNKT");
        builder.put("BLAUPUNKT Android Monitor", "AUSTRALIA, EU, JAPAN, MIDDLE EAST / Japan,Australia, Italy,German");
        builder.put("BLAUPUNKT Android TV", "Australia / Blaupunkt android TV");
        builder.put("BLAUPUNKT Android TV 2K", "Czech/Ukraine/Russia");
        builder.put("BLAUPUNKT EU 2K Android TV", "Europe");
        // Same pattern as above: the no-break spaces make this a separate key from the plain-space
        // "EU 2K" row two rows up. Both happen to map to the same value, so either spelling of the
        // input gives the same label.
        builder.put("BLAUPUNKT EU 2K\u00a0Android\u00a0TV", "Europe");
        builder.put("BLAUPUNKT EU 4K Android TV", "Europe");
        builder.put("BLAUPUNKT FHD Android TV", "EU");
        builder.put("BLAUPUNKT GOOGLE TV", "BLAUPUNKT / Blaupunkt");
        builder.put("BLAUPUNKT GOOGLE TV 4K", "BLAUPUNKT / Blaupunkt");
        builder.put("BLAUPUNKT SMART TV", "BLAUPUNKT");
        builder.put("BLAZE_X500", "BLAZE X500");
        builder.put("BLL-L21", "HUAWEI GR5 2017");
        builder.put("BLL-L22", "HUAWEI GR5 2017");
        builder.put("BLL-L23", "HUAWEI Mate 9 lite");
        builder.put("BLN-AL10", "荣耀畅玩 6X");
        builder.put("BLN-AL20", "荣耀畅玩 6X");
        builder.put("BLN-AL30", "荣耀畅玩 6X");
        builder.put("BLN-AL40", "荣耀畅玩 6X");
        builder.put("BLN-L21", "honor 6x");
        builder.put("BLN-L22", "honor 6x");
        builder.put("BLN-L24", "Honor 6X");
        builder.put("BLN-TL00", "荣耀畅玩 6X");
        builder.put("BLN-TL10", "荣耀畅玩 6X");
        builder.put("BLOCK 3", "BLOCK_3");
        builder.put("BLOCK 3 mini", "BLOCK_3_mini");
        builder.put("BLOCK GO", "BLOCK_GO");
        builder.put("BLOCK_MINI", "BLOCK MINI");
        // Keys in this run carry a leading word that their values leave out. The value is a
        // shortened form, not the key in another case, and trimming that word from the input does
        // not find these rows.
        builder.put("BLU ADVANCE 4.0 L2", "ADVANCE 4.0 L2");
        builder.put("BLU DASH L2", "DASH L2");
        builder.put("BLU DASH M2", "DASH M2");
        builder.put("BLU DASH X", "Dash X");
        builder.put("BLU DASH X LTE", "DASH X LTE");
        builder.put("BLU DASH X2", "DASH X2");
        builder.put("BLU ENERGY DIAMOND", "ENERGY DIAMOND");
        builder.put("BLU ENERGY M", "ENERGY M");
        builder.put("BLU ENERGY X PLUS 2", "ENERGY X PLUS 2");
        builder.put("BLU GRAND 5.5 HD", "GRAND 5.5 HD");
        builder.put("BLU Grand X LTE", "Grand X LTE");
        builder.put("BLU LIFE MARK", "Life Mark");
        builder.put("BLU LIFE ONE X", "LIFE ONE X");
        builder.put("BLU LIFE XL", "LIFE XL");
        builder.put("BLU NEO ENERGY MINI", "NEO ENERGY MINI");
        builder.put("BLU NEO X", "NEO X");
        builder.put("BLU NEO X LTE", "NEO X LTE");
        builder.put("BLU NEO X MINI", "NEO X MINI");
        builder.put("BLU NEO X PLUS", "NEO X PLUS");
        builder.put("BLU NEO XL", "NEO XL");
        builder.put("BLU R1 HD", "R1 HD");
        builder.put("BLU STUDIO 7.0 LTE", "STUDIO 7.0 LTE");
        builder.put("BLU STUDIO C 8+8", "STUIDIO C 8+8");
        builder.put("BLU STUDIO C 8+8 LTE", "STUDIO C 8+8 LTE");
        builder.put("BLU STUDIO C HD", "Studio C HD");
        builder.put("BLU STUDIO G", "STUDIO G");
        builder.put("BLU STUDIO G PLUS", "STUDIO G PLUS");
        builder.put("BLU STUDIO G2", "BLU_STUDIO_G2");
        builder.put("BLU STUDIO ONE", "Studio One");
        builder.put("BLU STUDIO ONE PLUS", "STUDIO ONE PLUS");
        builder.put("BLU STUDIO SELFIE 2", "STUDIO SELFIE 2 / STUIDIO SELFIE 2");
        builder.put("BLU STUDIO SELFIE LTE", "Studio Selfie LTE");
        builder.put("BLU STUDIO X MINI", "Studio X Mini");
        builder.put("BLU STUDIO XL LTE", "STUDIO XL LTE");
        builder.put("BLU Studio G HD", "STUDIO G HD");
        builder.put("BLU Studio Touch", "STUDIO TOUCH");
        builder.put("BLU TOUCHBOOK M7", "TOUCHBOOK M7");
        builder.put("BLU_S1", "BLU S1");
        // Lookups are case-sensitive. This key has a lowercase "i", so the input "BLINK", which is
        // this row's own value, finds nothing in the table.
        builder.put("BLiNK", "BLINK");
        builder.put("BM001", "F10");
        builder.put("BM57_lite", "BM57 lite");
        builder.put("BM65Plus", "Bmobile_BM65Plus");
        builder.put("BM65Pro_TG05", "BM65 Pro");
        builder.put("BMOBILE_BL55", "BL55");
        builder.put("BND-AL00", "荣耀畅玩7X");
        builder.put("BND-AL10", "荣耀畅玩7X");
        builder.put("BND-L21", "Honor 7X");
        builder.put("BND-L24", "Honor 7X");
        builder.put("BND-L31", "Honor 7X");
        builder.put("BND-L34", "HUAWEI Mate SE");
        builder.put("BND-TL10", "荣耀畅玩7X");
        builder.put("BNT-1012", "BNT_1012W");
        // Values can contain symbols such as ® and typographic quote marks, as here and in the
        // next row. Any display or storage path for these labels has to carry those characters
        // through unchanged.
        builder.put("BNTV400", "HD / NOOK® HD");
        builder.put("BNTV450", "Nook Tablet 7”");
        builder.put("BNTV600", "HD+ / NOOK® HD+");
        builder.put("BOLD K20", "K0170");
        builder.put("BOLD K30", "K0150");
        builder.put("BOLD K5", "K0010");
        builder.put("BOLD_PLUS", "BOLD PLUS / BOLD_PLUS");
        builder.put("BOSCH_E10316", "LIFETAB E10316");
        builder.put("BOSS Touch", "Boss Touch / TH 24/7 YOU");
        builder.put("BOX_1", "Smart-box");
        builder.put("BOYO-MP", "BYMP");
        // Keys starting "BP " sort after "BOYO-MP" and before "BP-1001", because a space has a
        // lower character code than a hyphen. New rows belong in that same position.
        builder.put("BP 2K Android TV", "BLAUPUNKT2K");
        builder.put("BP 4K Android TV", "Blaupunkt android TV");
        builder.put("BP Android TV", "Blaupunkt android TV");
        builder.put("BP Android TV 2K", "Australia");
        builder.put("BP Smart TV", "North America, Central America");
        builder.put("BP-1001", "WoongjinThinkbig");
        builder.put("BPL TV", "Percee TV");
        // "BQ-1022L" maps to a "BQru-" code, while "BQru-1056L" further down maps back to a "BQ-"
        // code. The mapping runs in both directions between the two prefixes, so neither prefix is
        // the canonical form.
        builder.put("BQ-1022L", "BQru-1022L");
        builder.put("BQ-1045", "BQ-1045G");
        // The value of the "BQ-1045" row above, "BQ-1045G", is itself this key. The table does one
        // step only: a lookup of "BQ-1045" returns "BQ-1045G" and does not go on to "BQ-1045G /
        // BQru-1045G_A11".
        builder.put("BQ-1045G", "BQ-1045G / BQru-1045G_A11");
        builder.put("BQ-1077L", "BQru-1077L / BQru-1077L_2019");
        builder.put("BQ-1082G", "BQ-1082G / BQru-1082G / BQru-1082G_2020");
        builder.put("BQ-1083G", "BQru-1083G / BQru-1083G_2019 / BQru-1083G_2020");
        builder.put("BQ-4030G", "BQ-4030G Nice Mini");
        builder.put("BQ-4585", "BQ-4585 Fox View");
        builder.put("BQ-5001L", "BQ-5001L Contact");
        builder.put("BQ-5003L", "BQ-5003L Shark Pro");
        builder.put("BQ-5005L", "BQ-5005L INTENSE");
        builder.put("BQ-5007L", "BQ-5007L IRON");
        builder.put("BQ-5008L", "BQ-5008L Brave");
        builder.put("BQ-5010G", "BQ-5010G SPOT");
        builder.put("BQ-5011G", "BQ-5011G FOX VIEW");
        builder.put("BQ-5015L", "BQ-5015L FIRST");
        builder.put("BQ-5031G", "BQ-5031G / BQru-5031G");
        builder.put("BQ-5056", "BQ-5056 Fresh");
        builder.put("BQ-5206L", "BQ-5206L Balance");
        builder.put("BQ-5340", "BQ-5340 Choice");
        builder.put("BQ-5500L", "BQ-5500L Advance");
        builder.put("BQ-5507L", "BQ-5507L IRON MAX");
        builder.put("BQ-5512L", "BQ-5512L STRIKE FORWARD");
        builder.put("BQ-5514G", "BQru-5514G");
        builder.put("BQ-5514L", "BQru-5514L");
        builder.put("BQ-5516L", "BQ-5516L TWIN");
        builder.put("BQ-5517L", "BQ-5517L TWIN PRO");
        builder.put("BQ-5519L", "BQ-5519L Tele2");
        builder.put("BQ-5520L", "BQ-5520L Silk");
        builder.put("BQ-5521L", "BQru-5521L");
        builder.put("BQ-5522", "BQ-5522\u00a0Next");
        builder.put("BQ-5533G", "BQ-5533G / BQru-5533G");
        builder.put("BQ-5565L", "BQru-5565L");
        builder.put("BQ-5591", "BQ-5591 Jeans");
        builder.put("BQ-5594", "BQ-5594 Strike Power Max");
        builder.put("BQ-5700L", "BQ-5700L Space X");
        builder.put("BQ-5701L", "5701L Slim");
        builder.put("BQ-5707G", "BQ-5707G Next Music");
        builder.put("BQ-5731L", "BQ-5731L Magic S");
        builder.put("BQ-5740G", "BQ-5740G / BQ-5740G_7731");
        builder.put("BQ-5745L", "BQ-5745L Clever");
        builder.put("BQ-6000L", "BQ-6000L Aurora");
        builder.put("BQ-6001L", "BQ-6001 L");
        builder.put("BQ-6015L", "BQ-6015L Universe");
        builder.put("BQ-6016L", "BQ-6016L Mercury");
        builder.put("BQ-6022G", "BQru-6022GA / BQru_6022G");
        builder.put("BQ-6030G", "BQ-6030G / BQ-6030G_7731");
        builder.put("BQ-6042L", "BQ-6042");
        builder.put("BQ-6045L", "BQ-6045L Nice");
        builder.put("BQ-6061L", "BQru-6061L");
        builder.put("BQ-6200L", "BQ-6200L Aurora");
        builder.put("BQ-6353L", "BQ 6353L");
        builder.put("BQ-6430L", "BQru_6430L");
        builder.put("BQ-6631G", "BQru-6631G");
        builder.put("BQ-6645L", "BQ-6645L Element");
        builder.put("BQ-7022", "BQ-7022G");
        builder.put("BQ-7083G", "BQ-7083G_Plus");
        builder.put("BQ-8068L", "BQ-8068L / BQru-8068L_A11");
        builder.put("BQru-1056L", "BQ-1056L");
        builder.put("BQru-1057L", "BQ-1057L");
        builder.put("BQru-4028", "BQ-4028UP!");
        builder.put("BQru-4072", "BQ-4072 Strike Mini");
        builder.put("BQru-4500", "BQ-4500L");
        // The two " / " parts of this value differ only by a doubled space. Splitting gives "FOX
        // POWER" and "FOX POWER", which count as two distinct strings in any comparison by exact
        // text.
        builder.put("BQru-4583", "FOX  POWER / FOX POWER");
        builder.put("BQru-5000", "BQ-5000L");
        builder.put("BQru-5033", "BQ-5033 Shark");
        builder.put("BQru-5035", "BQ-5035 Velvet");
        builder.put("BQru-5037", "Bqru-5037");
        builder.put("BQru-5044", "BQ-5044 Strike LTE");
        builder.put("BQru-5054", "CRYSTAL");
        builder.put("BQru-5057", "BQ-5057 Strike 2");
        builder.put("BQru-5059", "BQ-5059 Strike Power");
        builder.put("BQru-5060", "5060");
        builder.put("BQru-5201", "BQ-5201");
        builder.put("BQru-5202", "BQ-5202");
        builder.put("BQru-5203", "BQ-5203 Shark");
        builder.put("BQru-5204", "BQ-5204 Strike Selfie");
        builder.put("BQru-5503", "BQ 5503 NICE 2");
        // Three no-break spaces separate the words in this value. Wrapping or searching that
        // relies on ordinary spaces treats the whole label as one word.
        builder.put("BQru-5504", "BQ-5504\u00a0Strike\u00a0Selfie\u00a0Max");
        builder.put("BQru-5510", "BQ-5510 Strike Power Max 4G");
        builder.put("BQru-5521", "BQ-5521 STRIKE POWER MAX");
        builder.put("BQru-6868L", "BQ-6868L");
        builder.put("BQru-7081", "BQ-7081G");
        builder.put("BQru_5590", "BQ-5590 Spring");
        // The key repeats its own prefix, "BQru_BQru-5058". Keys are stored exactly as given, so
        // only that full string matches; "BQru-5058" alone finds nothing.
        builder.put("BQru_BQru-5058", "BQ-5058 Strike Power Easy");
        builder.put("BRAVIA 2015", "BRAVIA 2015 / BRAVIA 4K 2015");
        builder.put("BRAVIA 2K VH2", "BRAVIA VH2");
        builder.put("BRAVIA 4K AE1", "BRAVIA AE M6L");
        builder.put("BRAVIA 4K AE2", "BRAVIA AE2");
        builder.put("BRAVIA 4K VH2", "BRAVIA VH2");
        builder.put("BRAVIA 4K VH21", "BRAVIA VH21 / BRAVIA_VH21");
        builder.put("BRAVIA 4K VH22", "BRAVIA VH22");
        builder.put("BRAVIA BF1", "BRAVIA_BF1 / BRAVIA_BF1_4K_A");
        builder.put("BRAVIA VU1", "BRAVIA_VU");
        builder.put("BRAVIA VU2", "BRAVIA_VU2");
        builder.put("BRAVIA VU3", "BRAVIA_VU3");
        builder.put("BRAVIA VU31", "BRAVIA_VU3.1 / BRAVIA_VU31");
        builder.put("BRAVIS X500", "X500");
        builder.put("BRC-AN00", "荣耀X60");
        builder.put("BRC-NX1", "Honor X9c Smart");
        builder.put("BRP-AN00", "荣耀X60 PRO");
        builder.put("BRP-AN80", "荣耀X60 PRO");
        builder.put("BRP-NX1", "HONOR X9c");
        builder.put("BRP-NX1M", "HONOR Magic7 Lite");
        builder.put("BRP-NX3", "HONOR Magic7 Lite");
        builder.put("BS472", "Idol S");
        builder.put("BSC451", "Avvio BSC451");
        builder.put("BT Home SmartPhone S II", "HomeSmartphone d800");
        builder.put("BT-S50", "S50");
        builder.put("BT10", "M-SP1X10");
        builder.put("BT210", "Yolo");
        builder.put("BT230", "Etisalat E-20");
        builder.put("BTA500", "BT-A500GA");
        builder.put("BTAB-7Q2", "Bible-Pad");
        builder.put("BTAB10", "VORTEX BTAB10");
        builder.put("BTPC-1023OC4G", "BTPC-1023OC4G_EEA");
        builder.put("BTPC-801QC", "Spain");
        builder.put("BTV-DL09", "M3");
        builder.put("BTV-W09", "M3");
        builder.put("BU01", "Buzz BU01");
        builder.put("BUSH 10.1 TABLET", "My Tablet 101");
        // The mixed-case spelling of this key further down, "Bush 5 Android", is a separate row
        // with a different value. The casing of the input decides which label comes back, or
        // whether any label comes back at all.
        builder.put("BUSH 5 Android", "Bush 5\" Android Phone");
        builder.put("BUSH 7.0 TABLET", "Bush MyTablet 7");
        builder.put("BUSH 7.85 TABLET", "MyTablet 79");
        builder.put("BUSH SPIRA B3 5", "SPIRA B3 5");
        builder.put("BUSH SPIRA B4 5", "SPIRA B4 5");
        builder.put("BUSH SPIRA B4 5.5", "SPIRA B4 5.5");
        builder.put("BUSH SPIRA D3 5.5", "SPIRA D3 5.5");
        builder.put("BUSH SPIRA D4 5", "SPIRA D4 5");
        builder.put("BUSH SPIRA D4 5.5", "Spira D4 5.5");
        builder.put("BUSH SPIRA E3X 5.5", "SPIRA E3X 5.5");
        builder.put("BUSH SPIRA E4X", "SPIRA E4X");
        builder.put("BUSH-TVE19L", "BUSH");
        builder.put("BUSH-TVE19N", "Bush");
        // The value is a short product code, not a readable name. Callers cannot assume that every
        // value is meant to be shown to a user as is.
        builder.put("BUZZ 1", "AS0218");
        builder.put("BUZZ 1 Lite", "BUZZ_1_Lite");
        builder.put("BUZZ 1 Plus", "BUZZ_1_Plus");
        builder.put("BUZZ 2 Plus", "BUZZ 2");
        builder.put("BUZZ 3", "BUZZ 3 / BUZZ_3E");
        builder.put("BUZZ 4 Note", "AS0623");
        builder.put("BUZZ 5 Lite", "AS0124");
        builder.put("BUZZ 5 Note", "AS0324");
        builder.put("BUZZ 5 Prime", "AS0224");
        builder.put("BV4000", "BV4000 / Blackview BV4000");
        builder.put("BV4000Pro", "Blackview BV4000Pro");
        builder.put("BV4000Pro-RU", "BV4000Pro_RU");
        builder.put("BV5500", "BV5500 / BV5500S");
        builder.put("BV5500Plus", "BV5500PLUS / BV5500Plus");
        builder.put("BV5800 PRO", "BV5800PRO");
        builder.put("BV5800Pro_RU", "BV5800PRO_RU");
        builder.put("BV6000S", "BV6000s");
        builder.put("BV6800Pro_RU", "BV6800Pro-RU / BV6800Pro_RU");
        builder.put("BV7000", "BV7000 / BV7000_RU");
        builder.put("BV7000 Pro", "BV7000 Pro / BV7000Pro_RU");
        builder.put("BV8000Pro", "BV8000 Pro");
        builder.put("BV9000Pro", "BV9000 Pro");
        builder.put("BV9000Pro-F", "BV9000 Pro-F");
        builder.put("BV9000Pro-RU", "BV9000-RU");
        builder.put("BV9500", "Blackview BV9500");
        builder.put("BV9500-RU", "Blackview BV9500-RU");
        builder.put("BV9500Plus", "Blackview BV9500Plus");
        builder.put("BV9500Pro", "Blackview BV9500Pro");
        builder.put("BV9700Pro", "Blackview BV9700Pro / Blackview BV9700Pro_EEA");
        builder.put("BV9900", "Blackview BV9900");
        builder.put("BV9900E", "BV9900E / Blackview BV9900E");
        builder.put("BV9900Pro", "Blackview BV9900Pro");
        builder.put("BVL-AN00", "HONOR Magic6");
        builder.put("BVL-AN16", "HONOR Magic6 Pro");
        builder.put("BVL-AN20", "PORSCHE DESIGN HONOR Magic6 RSR");
        builder.put("BVL-N49", "HONOR Magic6 Pro");
        builder.put("BVL-N59", "PORSCHE DESIGN HONOR Magic6");
        builder.put("BVS 4K OTT 01", "BVS  4K 0TT 01");
        builder.put("BW10RS", "BW10RS_EEA");
        builder.put("BZ02", "arrows BZ02");
        builder.put("BZ03", "arrows BZ03");
        builder.put("BZA-L00", "荣耀畅玩平板2 9.6");
        builder.put("BZA-W00", "荣耀畅玩平板2 9.6");
        builder.put("BZK-L00", "华为平板T3 8行业专享版");
        builder.put("BZK-W00", "华为平板T3 8行业专享版");
        builder.put("BZT-AL00", "华为平板 C5");
        builder.put("BZT-AL10", "华为平板 C5");
        builder.put("BZT-W09", "华为平板 C5");
        builder.put("BZW-AL00", "华为平板 C5");
        builder.put("BZW-AL10", "华为平板 C5");
        // This is the first key whose second letter is lowercase. Every key from here on sorts
        // after "BZW-AL10", because uppercase letters have lower character codes than lowercase
        // ones. New keys in mixed case belong in this lower block.
        builder.put("Bauhn Android TV 2K", "Australia");
        builder.put("Becrypt Convex 430", "Convex 430");
        builder.put("Becrypt Indigo 430", "Convex 430");
        builder.put("Beeline E400", "Blade");
        builder.put("Beeline E700", "V807");
        builder.put("Beeline Fast", "Fast");
        builder.put("Beeline Fast +", "Fast-Plus");
        builder.put("Beeline Fast HD", "Fast HD");
        builder.put("Beeline M2", "V9");
        builder.put("Beeline Pro", "Blade Q Lux");
        builder.put("Beeline Pro 2", "Pro 2");
        builder.put("Beeline Pro 4", "Beeline\u00a0Pro 4");
        builder.put("Beeline Smart 6", "Smart 6");
        builder.put("Beeline Smart Dual", "Smart Dual");
        builder.put("Beeline Smart2", "V811");
        builder.put("Beeline Tab", "Tab");
        builder.put("Beeline Tab Fast 2", "Beeline\u00a0Tab Fast 2");
        builder.put("Beeline Tab Pro", "Beeline\u00a0Tab\u00a0Pro");
        builder.put("Beeline_Pro_3", "Pro 3");
        builder.put("Beeline_Pro_6", "Pro 6");
        builder.put("Beeline_Tab_Fast", "Tab_Fast");
        builder.put("Beeline_Tab_IS", "Tab IS");
        builder.put("Beko Android TV", "Beko Android TV / Turkey");
        builder.put("Beko Android UHD TV", "Beko UHD Android TV");
        builder.put("BenQ A3c", "A3c");
        builder.put("BenQ A3s", "F4");
        builder.put("BenQ F5", "F5");
        builder.put("BenQ F55", "F55");
        builder.put("BenQ F55J", "F55J");
        builder.put("BenQ T3", "T3 / T3_08 / T3_17A");
        builder.put("BenQGP01", "GP520");
        builder.put("BenQGV01", "GV01");
        builder.put("Benefit_M503", "Benefit M503");
        builder.put("Benefit_M505", "Benefit M505");
        builder.put("Benefit_M551", "Bebefit M551");
        builder.put("Benefit_M8", "Benefit M8");
        builder.put("Benefit_Note_1", "Benefit_Note 1");
        builder.put("Benefit_S505", "Benefit S505");
        builder.put("Bengal Max", "Bengal Max / Bengal_Max");
        builder.put("Beyond", "Kult Beyond");
        builder.put("BeyondTV", "Beyond TV / BeyondTV2");
        builder.put("BeyondTV5", "BeyondTV5 / C02_2K_GLB");
        builder.put("Big Bang e", "Hublot Big Bang e");
        builder.put("BigTech D2", "BigTech_D2");
        builder.put("BilimBook mini", "BilimBook_mini");
        // The key itself contains " / " and parentheses. The " / " convention for separate names
        // applies only to values; the whole key, separators included, must match exactly.
        builder.put("Binatone Homesurf744 / Hubble Smart7 (Homesurf744)", "Haier");
        builder.put("Binatone Homesurf844 / Hubble Smart8 (Homesurf844)", "Homesurf844");
        builder.put("Bison2021", "Bison2021_EEA");
        builder.put("Bittium Tough Mobile", "Air-Lynx ALS14000 / Tough Mobile / granite");
        builder.put("Black 3", "Black_3C / Black_3CR");
        builder.put("Black C Plus", "Black_C_Plus");
        builder.put("Black X", "Black_X");
        builder.put("Black_5", "Black_5 / Black_5C");
        // "Blade" is matched whole, so "Blade A310" and "BLADE_N880" are separate rows with their
        // own values. There is no fallback from a longer model string to this shorter key.
        builder.put("Blade", "Blade / Hammer Blade");
        builder.put("Blade A3 2019-T", "Blade A3 2019");
        builder.put("Blade A3 2020-T", "ZTE Blade A3 2020");
        builder.put("Blade A310", "BLADE A310");
        builder.put("Blade A5 2020-T", "ZTE Blade A5 2020");
        builder.put("Blade A510", "BLADE A510 / Blade A510");
        builder.put("Blade A72s", "Optus X Max");
        builder.put("Blade A76 5G", "Telstra T-Pro 2 5G");
        builder.put("Blade C341", "T221");
        builder.put("Blade G Pro", "V829");
        builder.put("Blade GT", "Blade GT / Blade GT Pro");
        builder.put("Blade L110", "BLADE L110 / Blade L110");
        builder.put("Blade Q Maxi", "Orange Reyo");
        builder.put("Blade S", "Blade S / blade S");
        builder.put("Blade S6", "Blade S6 / Blade S6 Lite");
        builder.put("Blade Super", "Grand X Pro");
        builder.put("Blade10 Pro", "Blade10 Pro / F10S");
        builder.put("Blaupunkt 2K Android TV", "Blaupunk / Turkey");
        builder.put("Blaupunkt 2KTV", "Blaupunkt");
        builder.put("Blaupunkt 4K Android TV", "Blaupunkt / Turkey");
        builder.put("Blaupunkt 4K UHDTV", "Blaupunkt");
        builder.put("Blaupunkt Google TV", "Blaupunkt / Blaupunkt Google TV");
        builder.put("Blaupunkt SF02", "SF02_eea");
        builder.put("Blaupunkt SM 05", "SM 05");
        builder.put("Blaupunkt Smart TV", "Europe");
        builder.put("Blaupunkt_TX60", "TX60");
        builder.put("Blaze", "Blaze / QSmart Blaze");
        builder.put("Blaze G", "Blaze  G");
        builder.put("Blink 10.1", "Blink_10_1");
        builder.put("Blitz", "Blitz / smart");
        builder.put("Block", "STF-BLOCK");
        builder.put("Blus_Sea_S25_Plus", "Blus Sea S25 Plus / Blus_Sea_S25_Plus");
        builder.put("Bmobile AX1010", "AX1010");
        builder.put("Bmobile AX688+", "AX688P");
        builder.put("Bmobile AX927", "AX927");
        builder.put("Bmobile B61Pro", "B61Pro_OM");
        builder.put("Bmobile X11", "X11");
        builder.put("Bmobile_AX1091", "AX1091");
        builder.put("Bmobile_AX685", "AX685");
        builder.put("Bmobile_AX810", "AX810");
        builder.put("Bmobile_AX921", "AX921");
        builder.put("Bmobile_T70", "T70");
        builder.put("Bolt", "Bolt / HAMMER BOLT");
        builder.put("Bolt 1", "Bolt1");
        builder.put("Boost_Max", "Boost Max");
        builder.put("Bouygtel4K", "Bbox Brooklyn 4K");
        builder.put("BouygtelTV", "Bbox Miami");
        builder.put("Bouygues Telecom Bs 403", "U607");
        builder.put("Box Q", "Box Q / SEI600HM");
        builder.put("Box TV", "TV");
        builder.put("Bphone A Series", "Bphone_A_Series");
        builder.put("Bphone A40", "Bphone_A40");
        builder.put("Bphone A85 5G", "Bphone_A85_5G");
        // Five consecutive keys share one value. Grouping by value would merge these rows, so any
        // code that counts distinct models must count keys, not values.
        builder.put("Bphone B1111", "Bphone");
        builder.put("Bphone B1112", "Bphone");
        builder.put("Bphone B1114", "Bphone");
        builder.put("Bphone B1115", "Bphone");
        builder.put("Bphone B1116", "Bphone");
        builder.put("Bphone B2017", "B2017");
        // This value joins five names. A " / " split gives five entries, the longest list so far,
        // so any fixed-size store for the split parts must allow at least that many.
        builder.put("Bradshaw", "Q Wander / Q Marshal / Q Founder 2.0 / Bradshaw / Dylan");
        builder.put("BrailleNote Touch +", "gryphon");
        builder.put("BrailleSensePolaris", "BrailleSense Polaris");
        builder.put("Braswell Chrome OS Device", "Intel Braswell Chromebook / Lenovo N Series Chromebook");
        builder.put("Brondi 620 SZ", "620SZ");
        builder.put("Brondi_730_4G_HD", "730 4G HD");
        builder.put("Bs 501", "Bs501");
        builder.put("Bucare Y330-U05", "Y330");
        // The escaped quote makes this key contain a real double-quote character after "10", while
        // the value writes the inch mark as two apostrophes. An input that uses two apostrophes
        // does not match this key.
        builder.put("Bush 10\" Android", "Bush 10''");
        builder.put("Bush 4 Android", "Bush 4\" Android Phone");
        builder.put("Bush 5 Android", "5 android");
        builder.put("Bush 5\" 4G", "Bush 5 4G");
        builder.put("Bush 5.5\" 4G", "Bush 5 4G");
        builder.put("Bush 8 Android", "Bush 8''");
        builder.put("Bush 8\" LTE Android", "Bush 8\"");
        // The key ends with a double-quote character. Any trimming of quote marks before lookup
        // would stop it from matching, and the value lists both the bare and the two-apostrophe
        // form.
        builder.put("Bush Spira B1 10.1\"", "Bush Spira B1 10.1 / Bush Spira B1 10.1''");
        builder.put("Bush Spira B1 8\"", "Bush Spira B1 8''");
        builder.put("Bush Spira B2 10 tablet", "Spira B2 10 tablet");
        builder.put("Bush Spira B2 7 tablet", "Spira B2 7 tablet");
        builder.put("Bush Spira C2 5\" Smartphone", "Bush 5 4G");
        builder.put("Bush Spira D2 5.5\" Smartphone", "Bush 5 4G");
        builder.put("Bush Spira E2X 5\" Smartphone", "Spira E2X 5''");
        // This is the last row in character-code order. A new key that sorts after "Byybuo" goes
        // here, after this put and before the return, so that it is in the builder when the
        // builder is handed on.
        builder.put("Byybuo", "TAB_MAX_7");
        // The builder goes to MapBuilder.build only after every put above has run. The returned object has
        // the declared type MapBuilder, so callers get a MapBuilder whatever MapBuilder.build does with the
        // builder.
        return (MapBuilder) builder.build();
    }
}
