/*
 * Assembles one fixed lookup table from string keys to string values and publishes a single shared
 * result through a static final field. createModelNames obtains an empty builder and makes 645 put
 * calls in a fixed order. It then passes the builder to one final call and returns that call's
 * result; nothing else reads or writes the builder in between. The static field is set once when
 * the class is initialized, from a call that receives a freshly created lambda. Every
 * key and value is a compile-time string constant, so the table's content is the same on every
 * run.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/**
 * Declared abstract and holding no instance members, so it is never instantiated here and serves
 * only as a holder for the static field and the builder method; a subclass would gain nothing
 * beyond these statics.
 */
public abstract class DeviceModelNamesZ {

    /**
     * Assigned exactly once, during class initialization, and final, so every reader sees the same
     * object for as long as the class stays loaded. The lambda passed in is created at
     * that moment with the argument 7. What the receiving call does with it is not shown, so do
     * not assume when, or whether, createModelNames runs as a result of this line.
     */
    public static final kotlin.Lazy modelNames = kotlin.LazyKt.lazy(DeviceModelNamesZ::createModelNames);

    /* Builds the map from reported device model codes to readable device names. */
    public static final MapBuilder createModelNames() {
        // A fresh builder is obtained on every call, so two calls to createModelNames never share
        // entries, and calling it directly repeats all 645 insertions to give an independent
        // result. Every put must happen before the builder is handed off on the last line, because
        // the method never touches the builder after that.
        MapBuilder builder = new MapBuilder();
        // Keys are matched as exact strings, so a lookup must reproduce spacing, punctuation and
        // letter case. Entries are written in ascending character-code order of the key: symbols
        // and digits first, then uppercase letters, then underscore, then lowercase letters. For
        // example, "Z-Ultra" precedes "Z00D" because '-' (0x2D) is below '0' (0x30). The order
        // only makes the table easier to read and merge; a map lookup does not depend on it.
        builder.put("Z-Ultra", "ZTE Blade A5 2020");
        builder.put("Z00D", "ZenFone 2 (ZE500CL)");
        builder.put("Z08MK", "VIPER-Z08MK");
        // Values are free text. Many, like this one, join several labels with " / ", and nothing
        // here splits them. Looking up "Z1" therefore returns the whole string "Z1 / Z12" as a
        // single value, and a caller that wants separate labels must split it itself.
        builder.put("Z1", "Z1 / Z12");
        builder.put("Z10 DA6B0P01", "Z10");
        builder.put("Z118_EEA", "Z118-U-EEA");
        builder.put("Z118_US", "Z118-U-US");
        // Underscore suffixes on a key are ordinary characters. This key and the one ending in _US
        // are unrelated entries, and each value lists its own variants independently of the key's
        // spelling.
        builder.put("Z128_EEA", "Z128_EEA / Z128_T_EEA");
        builder.put("Z128_US", "Z128_T_US / Z128_US");
        builder.put("Z13", "I KALL Z13 / Z13");
        builder.put("Z130", "Liquid E3S / Liquid Z3");
        builder.put("Z150", "Liquid Z5 / Z150");
        builder.put("Z160", "Liquid Z4");
        builder.put("Z19", "D5-T-EEA / Z19");
        builder.put("Z200", "Liquid 200 / Liquid Z200");
        builder.put("Z205", "Liquid Z205");
        // Several keys may share one value: "Z205" and "Z205P" return equal strings. Because the
        // mapping is many-to-one, it cannot be inverted into a value-to-key table without losing
        // keys.
        builder.put("Z205P", "Liquid Z205");
        builder.put("Z22", "Vortex Z22");
        builder.put("Z220", "Liquid Z220");
        builder.put("Z23", "Vortex Z23");
        builder.put("Z2350", "ZTE Axon 60 Lite / ZTE Blade V60 Design / ZTE Blade V60 Vita / nubia V60 Design");
        builder.put("Z2352N", "nubia Neo 2 5G");
        builder.put("Z2353", "nubia Music");
        builder.put("Z2356", "ZTE Axon 60 / ZTE Blade V60 / nubia V60");
        builder.put("Z2357N", "ZTE Blade A75 5G / ZTE Blade A75 5G S / nubia Focus 5G");
        builder.put("Z2455", "nubia Focus / ZTE Focus");
        builder.put("Z2458", "Cepter Nivo V2 / ZTE Blade V70 Design / ZTE Blade V70 Vita / nubia V70 Design");
        builder.put("Z2460", "nubia Music 2 / nubia Music Pro");
        builder.put("Z2461", "nubia Neo 3");
        builder.put("Z2462N", "nubia Focus 2 5G");
        builder.put("Z2463N", "nubia Focus 2 Ultra 5G");
        builder.put("Z2464N", "nubia Neo 3 5G");
        builder.put("Z2466", "ZTE Blade A35e / ZTE Blade A35s");
        builder.put("Z2467", "ZTE Blade V70 Max / nubia V70 Max");
        builder.put("Z2468N", "nubia Air");
        builder.put("Z2469N", "ZTE Blade A76 5G");
        builder.put("Z2470C", "ZTE Note 13 Pro");
        builder.put("Z2471C", "ZTE Note14 Pro+");
        builder.put("Z2473", "ZTE Blade A56 / nubia A56");
        builder.put("Z2474", "ZTE Blade A56 Pro / ZTE Blade A76 / nubia A76");
        builder.put("Z2_PRO", "Z2 Pro");
        // A value need not repeat any part of its key, and some hold text after the slash that is
        // not a model code. Values are stored exactly as written, with no validation or
        // normalization.
        builder.put("Z3", "Z3 / Ukraine, Kazakhstan, Azerbaijan");
        builder.put("Z3001S", "sapphire lte");
        builder.put("Z30_EEA", "K70_EEA_B");
        builder.put("Z35", "LAVA Z35 / Z35");
        builder.put("Z410", "Liquid Z410");
        // Keys may contain spaces and lowercase letters. Here the key uses a space where the value
        // uses an underscore, so the value string will not be found if it is looked up as a key.
        builder.put("Z42 pro", "Z42_pro");
        builder.put("Z500", "Liquid Z500 / Z500");
        builder.put("Z5156CC", "Z5156CC / ZTE Avid 579");
        builder.put("Z5157V", "ZTE Blade A3v");
        builder.put("Z5157Y", "ZTE Blade A3v");
        builder.put("Z520", "Liquid Z520");
        builder.put("Z558VL", "ZTE ZFive C LTE");
        builder.put("Z559DL", "Z559DL / ZTE AVID 559");
        builder.put("Z60 plus", "Z60 Plus");
        builder.put("Z60s", "Z60S / Z60s");
        builder.put("Z6103", "Verve Connect");
        builder.put("Z610DL", "Sirius");
        builder.put("Z61_2GB", "Z61-2GB / Z61_2GB");
        builder.put("Z621", "Phantom3 / Z621");
        builder.put("Z6255CA", "nubia A75");
        builder.put("Z6400C", "Blade X2 Max");
        builder.put("Z6410S", "Z6410");
        builder.put("Z6657CA", "nubia A76");
        builder.put("Z6750M", "Blade X1 5G");
        builder.put("Z70", "Z70 / Z70_EEA");
        builder.put("Z718TL", "Jasper LTE");
        builder.put("Z719DL", "Zmax One");
        builder.put("Z798BL", "Majesty Pro LTE");
        builder.put("Z799VL", "Stack");
        builder.put("Z7_JP", "G-SCAN ZII");
        builder.put("Z815", "Fanfare 2");
        builder.put("Z828TL", "Z828");
        builder.put("Z831", "Chapel");
        builder.put("Z851", "ZTE Overture 3");
        builder.put("Z852", "ZTE Fanfare 3");
        builder.put("Z855", "ZTE AVID 4");
        builder.put("Z863DL", "Lannister");
        builder.put("Z8900CA", "nubia Flip 2 5G");
        builder.put("Z90", "Z90 / Z90_EEA");
        builder.put("Z955A", "Z955L");
        builder.put("Z965", "Vesta");
        builder.put("Z968", "Uhura");
        builder.put("Z978", "Zmax 3");
        builder.put("Z981", "Z981 / Zmax Pro");
        builder.put("Z982", "ZTE BLade Zmax");
        builder.put("Z983", "Blade X Max");
        builder.put("Z986DL", "Bolton");
        builder.put("Z988", "Grand X Max 2");
        builder.put("Z9910", "Z9910A");
        builder.put("ZA550KL", "ZenFone Live L1 (G552KL) / ZenFone Live L1 (ZA550KL)");
        // Spacing inside values is kept verbatim, including consecutive spaces, because this
        // method never trims or collapses whitespace in keys or values.
        builder.put("ZA833", "Zyrex  ZA833");
        builder.put("ZB553KL", "ZenFone Live Plus (ZB553KL)");
        builder.put("ZB555KL", "ZenFone Max M1 (ZB556KL) / ZenFone Max M1/M2/M3 (ZB555KL)");
        builder.put("ZB602KL", "ZenFone Max Pro M1 (ZB602KL) (WW) / Max Pro M1 (ZB601KL) (IN)");
        builder.put("ZB631KL", "ZenFone Max Pro M2 (ZB631KL) (WW) / Max Pro M2 (ZB630KL) (IN)");
        builder.put("ZB633KL", "ZenFone Max M2 (ZB633KL) (WW) / Max M2 (ZB632KL) (IN)");
        builder.put("ZC-100J", "Zitab01");
        builder.put("ZC600KL", "ZenFone 5 Lite (ZC600KL)");
        builder.put("ZDKMP-T30A", "ZDKMP-T30A_ROW");
        builder.put("ZDKMP-T30B", "ZDKMP-T30B_ROW");
        builder.put("ZE620KL", "ZenFone 5 (ZE620KL)");
        builder.put("ZEEKER P10", "ZEEKER_P10 / ZEEKER_P10_EEA / ZEEKER_P10_RU");
        builder.put("ZEEKER T100", "ZEEKER_T100 / ZEEKER_T100_EEA / ZEEKER_T100_RU");
        builder.put("ZENX 1", "ZenX 1");
        // These keys are distinct from the mixed-case keys near the end of the table that spell
        // the same words differently, because comparison is case-sensitive. Each spelling has its
        // own entry and its own value, and the 2K and 4K keys here share one value.
        builder.put("ZEPHIR 2K Android TV", "ZEPHIR");
        builder.put("ZEPHIR 4K Android TV", "ZEPHIR");
        builder.put("ZEPHIR Android TV", "Zephir android TV");
        builder.put("ZEPHIR Android TV 2K", "Zephir 2K android TV");
        builder.put("ZER A10", "JH105");
        builder.put("ZERO 50", "SEGO_Zero_50");
        builder.put("ZG65", "ZG65 / ZG65s");
        builder.put("ZG65H", "ZG65");
        builder.put("ZKB2A", "Spro 2");
        builder.put("ZKEMPLER PLUS", "ZKEMPLER_PLUS");
        builder.put("ZKEMPLERPRO", "ZKEMPLER PRO");
        builder.put("ZKEMPLER_11PRO", "11PRO");
        builder.put("ZL833", "UNION99_ZL833");
        builder.put("ZM800", "ZM800_EEA");
        builder.put("ZMBIZI Z1", "ZMBIZI");
        builder.put("ZOOM", "ZOOM / Zoom");
        builder.put("ZOOM-H", "ZOOM_H");
        builder.put("ZOPO Flash X3", "ZOPO Flash X3 / ZOPO_Flash_X3");
        builder.put("ZS590KS", "Zenfone 8");
        builder.put("ZS600KL", "ROG Phone");
        builder.put("ZS620KL", "ZenFone 5Z (ZS620KL) (WW) / 5Z (ZS621KL) (IN)");
        builder.put("ZS630KL", "ZenFone 6 (ZS630KL) (WW) / 6Z (ZS630KL) (IN)");
        builder.put("ZS660KL", "ROG Phone II");
        builder.put("ZS661KS", "ROG Phone 3");
        // ZS670KS and the next key ZS671KS map to the identical string, and that string names both
        // codes itself, so a lookup of either returns the same value.
        builder.put("ZS670KS", "ZenFone 7 / 7 Pro (ZS670KS/ZS671KS)");
        builder.put("ZS671KS", "ZenFone 7 / 7 Pro (ZS670KS/ZS671KS)");
        builder.put("ZS672KS", "Zenfone 8 Flip");
        builder.put("ZS673KS", "ROG Phone 5 series");
        builder.put("ZS676KS", "ROG Phone 5 series");
        builder.put("ZT-701", "ZOOTI PAD ZT-701");
        builder.put("ZT216_7", "zyrex");
        builder.put("ZTAB020", "ZMOOTH ZTAB020");
        // Some values contain Unicode escape sequences. The Java compiler turns each escape into a
        // single char before the string exists, so the stored value holds those characters rather
        // than the six-character escape text, and its length counts one per escape.
        builder.put("ZTE 1020L", "\u4e2d\u5174\u7545\u884c40");
        builder.put("ZTE 7060", "ZTE 7060 / ZTE Blade A73");
        builder.put("ZTE 7160N", "5G UG Phone U23 / ZTE 7160N");
        builder.put("ZTE 7541N", "\u4e2d\u5174\u8fdc\u822a41");
        builder.put("ZTE 8000", "ZTE Blade V2020 Vita");
        builder.put("ZTE 8031", "ZTE 8030 / ZTE 8031");
        builder.put("ZTE 8045RU", "Russia");
        builder.put("ZTE 8050", "ZTE 8050 / ZTE Blade V50 Design");
        builder.put("ZTE 8150N", "ZTE Blade V50 Design 5G");
        builder.put("ZTE 8550", "ZTE Blade V50 Vita");
        builder.put("ZTE 9000", "ZTE Blade V 2020");
        builder.put("ZTE 9000N", "ZTE Axon 11 SE 5G");
        // The key ending in 9000RU maps to the same value as the plain 9000 key two entries up,
        // while 9000N maps to a different one. A suffix implies no shared value; each key is
        // looked up on its own.
        builder.put("ZTE 9000RU", "ZTE Blade V 2020");
        builder.put("ZTE 9050N", "ZTE 8030 / ZTE 9050N");
        builder.put("ZTE A2015", "A2015");
        builder.put("ZTE A2016", "A2016");
        builder.put("ZTE A2017", "A2017 / ZTE A2017");
        builder.put("ZTE A2017G", "A2017G / ZTE A2017G");
        builder.put("ZTE A2017U", "A2017U / ZTE A2017U");
        builder.put("ZTE A2018", "A2018 / ZTE A2018");
        builder.put("ZTE A2020 Pro", "ZTE Axon 10 Pro");
        builder.put("ZTE A2020 SP", "ZTE Axon 10s Pro 5G");
        builder.put("ZTE A2020G Pro", "ZTE Axon 10 Pro");
        builder.put("ZTE A2020N2 Pro", "Axon 10 Pro 5G / ZTE A2020N2 Pro");
        builder.put("ZTE A2020N3 Pro", "ZTE A2020N2 Pro / ZTE Axon 10 Pro");
        builder.put("ZTE A2020RU Pro", "ZTE Axon 10 Pro");
        builder.put("ZTE A2020U Pro", "ZTE Axon 10 Pro");
        builder.put("ZTE A2021", "ZTE Axon 11 5G");
        builder.put("ZTE A2021E", "ZTE Axon 11");
        builder.put("ZTE A2021G", "ZTE Axon 11 5G");
        builder.put("ZTE A2021H", "ZTE Axon 11 5G");
        builder.put("ZTE A2021L", "ZTE Axon 11");
        // The separators between words in this value are escape sequences, not the ordinary space
        // character. An equality test against the same words typed with plain spaces therefore
        // fails. The next key's value is written the same way.
        builder.put("ZTE A2022", "ZTE\u2002Axon\u200230 5G");
        builder.put("ZTE A2022H", "ZTE\u2002Axon\u200230 5G");
        builder.put("ZTE A2022P", "ZTE Axon 30 Pro 5G");
        builder.put("ZTE A2022PG", "ZTE A2022PG / ZTE Axon 30 Ultra 5G");
        builder.put("ZTE A2024H", "\u4e2d\u5174Axon 50 Ultra 5G");
        builder.put("ZTE A2121", "ZTE A20 5G");
        builder.put("ZTE A2121G", "ZTE Axon 20 5G");
        builder.put("ZTE A2122H", "ZTE  S30 Pro 5G / ZTE A2122H");
        builder.put("ZTE A7020", "ZTE A7020 / ZTE Blade A7s 2020");
        builder.put("ZTE A7020RU", "ZTE Blade A7s 2020");
        builder.put("ZTE A7050", "ZTE A7050 / ZTE Blade A72s / ZTE Blade V41 Smart");
        builder.put("ZTE A880", "A880");
        builder.put("ZTE B2015", "B2015 / ZTE B2015");
        builder.put("ZTE B2016", "B2016");
        builder.put("ZTE B2017G", "B2017G");
        builder.put("ZTE B790", "B790");
        builder.put("ZTE B792", "T792");
        builder.put("ZTE B795", "V795");
        builder.put("ZTE B815", "V815W");
        builder.put("ZTE B816", "V815W");
        builder.put("ZTE B880", "B880");
        builder.put("ZTE BA510", "BA510");
        builder.put("ZTE BA520", "BA520");
        builder.put("ZTE BA601", "BA601");
        builder.put("ZTE BA602", "BA602");
        builder.put("ZTE BA602T", "BA602T");
        builder.put("ZTE BA603", "BA603");
        builder.put("ZTE BA610C", "BA610C");
        builder.put("ZTE BA610T", "BA610T");
        builder.put("ZTE BA611C", "BA611C");
        builder.put("ZTE BA611T", "BA611T");
        builder.put("ZTE BA910", "BA910");
        builder.put("ZTE BA910T", "BA910T");
        // This run of uppercase keys sorts before the two-letter BV keys, and both sort before the
        // mixed-case run that follows, because 'L' (0x4C) is below 'V' (0x56), which is below 'l'
        // (0x6C). Uppercase and mixed-case spellings are separate entries even where the words
        // match.
        builder.put("ZTE BLADE A110", "BLADE A110");
        builder.put("ZTE BLADE A112", "BLADE A112");
        builder.put("ZTE BLADE A210", "Blade A210");
        builder.put("ZTE BLADE A310", "BLADE A310");
        builder.put("ZTE BLADE A320", "BLADE A320 / ZTE BLADE A320");
        builder.put("ZTE BLADE A321", "OWN FUN 5(4G) / ZTE BLADE A321");
        // This key and its mixed-case twin further down differ only in letter case and map to the
        // same value, so both spellings resolve. Removing either one drops only that spelling.
        builder.put("ZTE BLADE A460", "Blade A460");
        builder.put("ZTE BLADE A506", "BLADE A506 / ZTE BLADE A506");
        builder.put("ZTE BLADE A510", "BLADE A510");
        builder.put("ZTE BLADE A512", "BLADE A512");
        builder.put("ZTE BLADE A520", "BLADE A520 / ZTE BLADE A520");
        builder.put("ZTE BLADE A521", "BLADE A521 / ZTE BLADE A521");
        builder.put("ZTE BLADE A6 MAX", "ZTE BLADE A0605 / ZTE BLADE A6 MAX");
        builder.put("ZTE BLADE A601", "BLADE A601 / Blade A510");
        builder.put("ZTE BLADE A602", "BLADE A602 / ZTE BLADE A602");
        builder.put("ZTE BLADE A610", "BLADE A610 / Bland A610 / ZTE BLADE A610");
        builder.put("ZTE BLADE A610C", "BLADE A610C");
        builder.put("ZTE BLADE A612", "BLADE A612 / ZTE BLADE A612");
        builder.put("ZTE BLADE A910", "BLADE A910 / ZTE BLADE A910");
        builder.put("ZTE BLADE B111", "ZTE BLADE L111");
        builder.put("ZTE BLADE B112", "BLADE B112");
        builder.put("ZTE BLADE B125", "TE BLADE B125");
        builder.put("ZTE BLADE C", "V807");
        builder.put("ZTE BLADE C370", "Blade C370");
        builder.put("ZTE BLADE III", "BLADE III");
        builder.put("ZTE BLADE L0510", "BLADE L0510");
        builder.put("ZTE BLADE L110", "BLADE L110 / ZTE BLADE L111");
        builder.put("ZTE BLADE L111", "BLADE L111 / ZTE BLADE L111");
        builder.put("ZTE BLADE L5 PLUS", "BLADE L5 PLUS");
        builder.put("ZTE BLADE L7", "BLADE L7 / ZTE BLADE L7");
        builder.put("ZTE BLADE V0710", "BLADE V0710 / ZTE BLADE V0710");
        builder.put("ZTE BLADE V0720", "BLADE V0720 / BLADE V7 LITE / ZTE BLADE V0720");
        builder.put("ZTE BLADE V0730", "BLADE V0730");
        builder.put("ZTE BLADE V0800", "BLADE V0800 / ZTE BLADE V0800");
        builder.put("ZTE BLADE V0820", "BLADE V0820 / ZTE BLADE V0820");
        builder.put("ZTE BLADE V0850", "BLADE V0850 / ZTE BLADE V0850");
        builder.put("ZTE BLADE V0900", "ZTE BLADE V9");
        builder.put("ZTE BLADE V7", "BLADE V7");
        builder.put("ZTE BLADE V7 LITE", "BLADE V7 LITE");
        builder.put("ZTE BLADE V7 PLUS", "BLADE V7 PLUS / ZTE BLADE V7 PLUS");
        builder.put("ZTE BLADE V8 MINI", "BLADE V8 MINI");
        builder.put("ZTE BV0701", "BV0701");
        builder.put("ZTE BV0710", "BV0710");
        builder.put("ZTE BV0710T", "BV0710T");
        builder.put("ZTE BV0720", "BV0720");
        builder.put("ZTE BV0720T", "BV0720T");
        builder.put("ZTE BV0730", "BV0730");
        builder.put("ZTE BV0800", "BV0800");
        builder.put("ZTE BV0850", "BV0850");
        // Some values are bare codes that also appear elsewhere. Here V818 is also the value of
        // the key ending in V818. The table is not applied recursively: a lookup returns one value
        // in one step.
        builder.put("ZTE Blade 2", "V818");
        builder.put("ZTE Blade A210", "Blade A210");
        builder.put("ZTE Blade A3 Lite", "ZTE BLADE A3 LITE / ZTE Blade A3 2019 / ZTE Blade A3 Lite");
        builder.put("ZTE Blade A315", "Blade A315");
        builder.put("ZTE Blade A33 Core", "ZTE Blade A33 Cor / ZTE Blade A33 Core");
        builder.put("ZTE Blade A410", "Dive 30 / Blade A410");
        builder.put("ZTE Blade A430", "Blade Q Lux");
        builder.put("ZTE Blade A450", "Q509T");
        builder.put("ZTE Blade A452", "Blade A452");
        builder.put("ZTE Blade A460", "Blade A460");
        builder.put("ZTE Blade A462", "Blade A462");
        builder.put("ZTE Blade A465", "Blade A465");
        builder.put("ZTE Blade A470", "Blade A470");
        builder.put("ZTE Blade A475", "Blade A475");
        builder.put("ZTE Blade A476", "Blade A476");
        builder.put("ZTE Blade A5", "T221");
        builder.put("ZTE Blade A5 2019", "Ukraine, Kazakhstan, Azerbaijan / ZTE Blade A5 2019");
        builder.put("ZTE Blade A51 Lite", "Nubia N40 / ZTE Blade A51 Lite");
        builder.put("ZTE Blade A511", "Blade A511");
        builder.put("ZTE Blade A515", "Blade A515");
        builder.put("ZTE Blade A522", "ZTE BLADE A522 / ZTE Blade A522");
        builder.put("ZTE Blade A570", "Blade A570");
        builder.put("ZTE Blade A610", "Bland A610");
        builder.put("ZTE Blade AF5", "T221");
        builder.put("ZTE Blade Apex", "Blade Apex");
        builder.put("ZTE Blade Apex2", "Blade Apex2");
        builder.put("ZTE Blade Apex3", "Blade Apex3");
        // V815W is the value for more than a dozen keys across the table, including spelled-out
        // names and B-, T- and V-prefixed codes, so a returned value never reveals which key
        // produced it.
        builder.put("ZTE Blade Buzz", "V815W");
        builder.put("ZTE Blade C2", "V809");
        builder.put("ZTE Blade C2 Plus", "V813W");
        builder.put("ZTE Blade C310", "C310");
        builder.put("ZTE Blade C312", "Blade C312");
        builder.put("ZTE Blade C320", "V815W");
        builder.put("ZTE Blade C340", "Blade C340");
        builder.put("ZTE Blade C341", "T221");
        builder.put("ZTE Blade C342", "T221");
        builder.put("ZTE Blade C370", "Blade C370");
        builder.put("ZTE Blade D6 Lite 3G", "Blade D6 Lite 3G");
        builder.put("ZTE Blade D6 Lite 4G", "Blade D6 Lite 4G");
        builder.put("ZTE Blade G", "Blade G");
        builder.put("ZTE Blade G LTE", "Blade G LTE");
        builder.put("ZTE Blade G Lux", "Blade G Lux");
        builder.put("ZTE Blade G Plus", "V829");
        builder.put("ZTE Blade G Pro", "V829");
        builder.put("ZTE Blade G2", "V965");
        builder.put("ZTE Blade HN", "Blade HN");
        builder.put("ZTE Blade III", "BLADE III / Blade III");
        builder.put("ZTE Blade III Pro", "Blade III Pro");
        builder.put("ZTE Blade L", "V887");
        builder.put("ZTE Blade L110", "Blade L110 / ZTE Blade L110");
        builder.put("ZTE Blade L2", "Blade L2");
        builder.put("ZTE Blade L3", "Blade L3");
        builder.put("ZTE Blade L3 Apex", "Blade L3 Apex");
        builder.put("ZTE Blade L3 Lite", "Blade L3 Lite");
        builder.put("ZTE Blade L3 Plus", "Blade L3 Plus");
        builder.put("ZTE Blade L315", "Blade L315");
        builder.put("ZTE Blade L370", "Blade L370");
        builder.put("ZTE Blade L4 Pro", "Blade A475");
        builder.put("ZTE Blade L5", "Blade L5 / ZTE Blade L5");
        builder.put("ZTE Blade L5 Plus", "BLADE L0510 / Blade L5 Plus");
        builder.put("ZTE Blade L6", "Blade L6");
        builder.put("ZTE Blade Q", "STARTRAIL 4");
        builder.put("ZTE Blade Q Lux", "Blade Q Lux");
        builder.put("ZTE Blade Q Lux 3G", "Blade Q Lux");
        builder.put("ZTE Blade Q Maxi", "Orange Reyo");
        builder.put("ZTE Blade Q Mini", "Blade Q Mini / Bouygues Telecom Bs 402");
        builder.put("ZTE Blade Q1", "V815W");
        builder.put("ZTE Blade Q3", "Blade Q3");
        builder.put("ZTE Blade S6 Flex", "Blade S6 Flex");
        builder.put("ZTE Blade S6 Plus", "LS-5503");
        builder.put("ZTE Blade V", "Blade V");
        builder.put("ZTE Blade V10", "ZTE Blade V10 / ZTE Blade V1000");
        // The value of the V10 key above names V1000, and V1000 is also a key with its own,
        // different value. Nothing here links the two entries, so changing one leaves the other as
        // it is.
        builder.put("ZTE Blade V1000", "ZTE Blade V1000 / ZTE_Blade_V1000");
        builder.put("ZTE Blade V2", "Blade V2");
        builder.put("ZTE Blade V2 Lite", "Q509T");
        builder.put("ZTE Blade V220", "Avea inTouch 4 / Blade V220");
        builder.put("ZTE Blade V580", "Blade V580");
        builder.put("ZTE Blade V6", "Blade V6");
        builder.put("ZTE Blade V6 Lite", "Blade L6");
        builder.put("ZTE Blade V6 Plus", "Blade V6 Plus");
        builder.put("ZTE Blade V770", "Blade V770 / ZTE Blade V770");
        // VEC and Vec are separate keys, and their values differ in case as well. A caller that
        // compares without regard to case would see two candidates and have to choose one.
        builder.put("ZTE Blade VEC", "Blade VEC");
        builder.put("ZTE Blade Vec", "Blade Vec");
        builder.put("ZTE Blade Vec 4G", "Blade Vec 4G");
        builder.put("ZTE Blade Vec Pro", "Blade Vec Pro");
        builder.put("ZTE Blade X9", "ZTE N939Sc");
        builder.put("ZTE C2016", "C2016");
        builder.put("ZTE C2017", "C2017 / ZTE C2017");
        builder.put("ZTE C310", "C310");
        builder.put("ZTE C880", "C880");
        builder.put("ZTE C880A", "C880A");
        builder.put("ZTE C880D", "C880D");
        builder.put("ZTE C880S", "C880S");
        builder.put("ZTE C880U", "C880U");
        builder.put("ZTE Fit 4G Smart", "Blade Q Lux");
        builder.put("ZTE G601U", "G601U");
        builder.put("ZTE G717C", "G717C");
        builder.put("ZTE G718C", "G718C");
        builder.put("ZTE G719C", "G719C");
        builder.put("ZTE G720C", "G720C");
        builder.put("ZTE G720T", "G720T");
        builder.put("ZTE GEEK II 4G", "GEEK II 4G");
        builder.put("ZTE GEEK II Pro", "GEEK II Pro");
        builder.put("ZTE GEEK II Pro 4G", "STAR");
        builder.put("ZTE Geek", "Geek / V975");
        builder.put("ZTE Geek 2", "Blade Vec");
        builder.put("ZTE Geek 2 LTE", "Geek 2 LTE");
        builder.put("ZTE Geek 2 pro", "Geek 2 pro");
        builder.put("ZTE Grand Era", "Grand Era");
        builder.put("ZTE Grand Memo", "Grand Memo LTE");
        builder.put("ZTE Grand Memo LTE", "Grand Memo LTE");
        builder.put("ZTE Grand Memo lite", "V5S");
        builder.put("ZTE Grand S Flex", "Grand S Flex");
        builder.put("ZTE Grand S II", "Grand S II");
        builder.put("ZTE Grand S II LTE", "Grand S II LTE");
        builder.put("ZTE Grand X", "V987");
        builder.put("ZTE Grand X 2", "Grand X 2");
        builder.put("ZTE Grand X Classic", "Grand X");
        builder.put("ZTE Grand X In", "Grand X In");
        builder.put("ZTE Grand X Quad Lite", "Grand X Quad Lite");
        builder.put("ZTE Grand X2", "Grand X Quad Lite");
        builder.put("ZTE Grand X2 In", "Grand X2 In");
        builder.put("ZTE K97", "K97");
        builder.put("ZTE KIS Flex", "V793");
        // The uppercase KIS II key here and the mixed-case Kis II key a few entries down both map
        // to V795. So do the PRO variant and the key ending in B795, which makes four keys that
        // resolve to one value.
        builder.put("ZTE KIS II", "V795");
        builder.put("ZTE KIS II PRO", "V795");
        builder.put("ZTE Kis 3", "Kis 3");
        builder.put("ZTE Kis II", "V795");
        builder.put("ZTE Kis II Max", "V815W");
        // Plus and plus differ only in case, and both map to V815W. Both entries are needed
        // because lookup compares exact characters, so one spelling never stands in for the other.
        builder.put("ZTE Kis II Max Plus", "V815W");
        builder.put("ZTE Kis II Max plus", "V815W");
        builder.put("ZTE Kis Lite", "Kis Lite");
        builder.put("ZTE Kis Pro", "Kis Pro");
        builder.put("ZTE Kis Q", "Kis Q");
        builder.put("ZTE Kis3 max", "Blade G Lux");
        builder.put("ZTE LEO M1", "LEO M1");
        // LEO_Q1 is reached from four keys: this one, the V765M code, and two underscore-joined
        // keys near the end. Space-joined and underscore-joined spellings are always separate keys
        // in this table.
        builder.put("ZTE LEO Q1", "LEO_Q1");
        builder.put("ZTE LEO Q2", "V769M");
        builder.put("ZTE LEO S1", "LEO S1");
        builder.put("ZTE LEO S2", "LEO S2");
        builder.put("ZTE Libra", "Blade");
        builder.put("ZTE M1001", "GEEK II Pro");
        builder.put("ZTE M901C", "M901C");
        builder.put("ZTE Maxx", "V815W");
        builder.put("ZTE N5L", "N5L");
        builder.put("ZTE N5S", "N5S");
        builder.put("ZTE N795", "N795");
        builder.put("ZTE N798", "N798");
        // Characters such as '+' and parentheses are literal parts of keys, and no pattern
        // matching is applied. The key with '+' and the one without it above are unrelated
        // entries.
        builder.put("ZTE N798+", "N798+");
        builder.put("ZTE N799D", "N799D");
        builder.put("ZTE N818", "N818");
        builder.put("ZTE N880E", "N880E");
        builder.put("ZTE N880G", "N880G");
        builder.put("ZTE N900", "N900");
        builder.put("ZTE N900D", "N900D");
        builder.put("ZTE N909", "N909");
        builder.put("ZTE N909D", "N909D");
        builder.put("ZTE N9120", "N9120");
        builder.put("ZTE N918St", "N918St");
        builder.put("ZTE N919", "N919");
        builder.put("ZTE N919D", "N919D");
        builder.put("ZTE N928Dt", "N928Dt");
        // N939St and the X9 key above share a value ending in N939Sc. That third spelling is not
        // itself a key in this table.
        builder.put("ZTE N939St", "ZTE N939Sc");
        builder.put("ZTE N983", "N983");
        builder.put("ZTE N9835", "N9835");
        builder.put("ZTE N986", "N986");
        builder.put("ZTE P_C880S", "P_C880S");
        builder.put("ZTE Q101T", "Q101T");
        builder.put("ZTE Q201T", "Q201T");
        builder.put("ZTE Q2S-C", "Q2S-C");
        builder.put("ZTE Q2S-T", "Q2S-T");
        builder.put("ZTE Q301C", "Q301C");
        builder.put("ZTE Q301T", "Q301T");
        builder.put("ZTE Q302C", "Q302C");
        builder.put("ZTE Q5-C", "Q5-C");
        builder.put("ZTE Q5-T", "Q5-T");
        builder.put("ZTE Q501T", "Q501T");
        builder.put("ZTE Q501U", "Q501U");
        builder.put("ZTE Q503U", "Q503U");
        builder.put("ZTE Q505T", "Q505T");
        builder.put("ZTE Q507T", "Q507T");
        builder.put("ZTE Q508U", "Q508U");
        builder.put("ZTE Q509T", "Q509T");
        builder.put("ZTE Q519T", "Q519T");
        builder.put("ZTE Q529C", "Q529C");
        builder.put("ZTE Q529E", "Q529E");
        builder.put("ZTE Q529T", "Q529T");
        builder.put("ZTE Q7", "Q7");
        builder.put("ZTE Q7-C", "Q7-C");
        builder.put("ZTE Q701C", "Q701C");
        builder.put("ZTE Q705U", "Q705U");
        builder.put("ZTE Q801C", "Q801C");
        builder.put("ZTE Q801L", "Q801L");
        builder.put("ZTE Q801T", "Q801T");
        builder.put("ZTE Q801U", "Q801U");
        builder.put("ZTE Q802C", "Q802C");
        builder.put("ZTE Q802D", "Q802D");
        builder.put("ZTE Q802T", "Q802T");
        builder.put("ZTE Q805T", "Q805T");
        builder.put("ZTE Q806T", "Q806T");
        builder.put("ZTE R83", "R83");
        builder.put("ZTE R84", "T84");
        builder.put("ZTE R880H", "V965");
        builder.put("ZTE S118", "S118");
        builder.put("ZTE S2002", "STAR");
        builder.put("ZTE S2004", "S2004");
        builder.put("ZTE S2005", "S2005");
        builder.put("ZTE S2007", "S2007");
        builder.put("ZTE S2010", "S2010");
        builder.put("ZTE S2014", "S2014");
        builder.put("ZTE S2015", "S2015");
        builder.put("ZTE S221", "Grand S II");
        builder.put("ZTE STAR", "STAR");
        builder.put("ZTE Skate", "Skate");
        builder.put("ZTE Skate 2", "Grand X Quad Lite");
        builder.put("ZTE Star 1", "STAR");
        builder.put("ZTE Switch X1", "Switch X1");
        builder.put("ZTE T0802", "ZTE Blade X8 Pro");
        builder.put("ZTE T0805", "ZTE Blade X8 II / ZTE Blade X8 II Pro");
        builder.put("ZTE T1002", "ZTE Blade X10 / ZTE Blade X10s");
        builder.put("ZTE T1003", "ZTE Blade X10 Pro");
        builder.put("ZTE T1004", "ZTE Blade X10 II Pro+ / ZTE_Blade_X10_II_Pro+");
        builder.put("ZTE T1006", "ZTE Blade X10 II / ZTE_Blade_X10_II_Pro");
        builder.put("ZTE T12", "T12");
        builder.put("ZTE T220", "Blade C340");
        // This key maps to T221, the same value returned for the keys ending in A5, AF5, C341 and
        // C342. T230 instead returns a joined value in which T221 is only the second label.
        builder.put("ZTE T221", "T221");
        builder.put("ZTE T230", "Blade Q3 / T221");
        builder.put("ZTE T28", "T28");
        builder.put("ZTE T28 Prepaid", "T28");
        builder.put("ZTE T311", "Blade Q Lux");
        builder.put("ZTE T320", "V831W");
        builder.put("ZTE T325", "T325");
        builder.put("ZTE T520", "T520");
        builder.put("ZTE T57", "T57");
        builder.put("ZTE T60", "T60");
        builder.put("ZTE T610", "Blade A460");
        builder.put("ZTE T617", "T617");
        builder.put("ZTE T620", "T620");
        builder.put("ZTE T630", "T630");
        builder.put("ZTE T660", "Blade V6");
        builder.put("ZTE T663", "Blade V6");
        builder.put("ZTE T760", "T760");
        builder.put("ZTE T790", "T790");
        builder.put("ZTE T792", "T792");
        builder.put("ZTE T80", "T80");
        builder.put("ZTE T809", "V809");
        builder.put("ZTE T81", "T81");
        builder.put("ZTE T815", "V815W");
        builder.put("ZTE T816", "V815W");
        builder.put("ZTE T82", "T82");
        builder.put("ZTE T83", "T83");
        builder.put("ZTE T84", "T84");
        builder.put("ZTE T86", "T86");
        builder.put("ZTE T88", "T88");
        builder.put("ZTE T911", "T911");
        builder.put("ZTE T912", "Blade S6 Lite / T912");
        builder.put("ZTE T920", "T920");
        builder.put("ZTE U5S", "U5S");
        // The parenthesised suffix is part of the key, while the value leaves it out. A caller
        // that strips the suffix before looking up will miss this entry.
        builder.put("ZTE U791(OPEN)", "ZTE U791");
        builder.put("ZTE U808(OPEN)", "ZTE U808");
        builder.put("ZTE U809", "U809");
        builder.put("ZTE U816", "U816");
        builder.put("ZTE U817", "U817");
        builder.put("ZTE U818", "U818");
        builder.put("ZTE U879", "U879");
        builder.put("ZTE U889", "U889");
        builder.put("ZTE U9180", "U9180");
        builder.put("ZTE U968", "U968");
        builder.put("ZTE U969", "U969");
        builder.put("ZTE U9815", "U9815");
        builder.put("ZTE U988S", "U988S");
        // V0721 maps to BV0701, which is also the value of the BV0701 key. A value does not have
        // to agree with the code embedded in its own key.
        builder.put("ZTE V0721", "BV0701");
        builder.put("ZTE V0900", "ZTE Blade V9");
        builder.put("ZTE V5S", "V5S");
        builder.put("ZTE V6700", "ZXY-ZTE_V6700");
        builder.put("ZTE V70", "V70");
        builder.put("ZTE V7073", "V7073");
        builder.put("ZTE V72", "V72");
        builder.put("ZTE V765M", "LEO_Q1");
        builder.put("ZTE V768", "V768");
        builder.put("ZTE V769M", "V769M");
        builder.put("ZTE V779M", "V779M");
        builder.put("ZTE V790", "V790");
        builder.put("ZTE V791", "V791");
        builder.put("ZTE V792C", "V792C");
        builder.put("ZTE V793", "V793");
        builder.put("ZTE V795", "V795");
        builder.put("ZTE V796", "Switch X1");
        builder.put("ZTE V797", "V797");
        builder.put("ZTE V807", "V807");
        builder.put("ZTE V808", "V808");
        builder.put("ZTE V809", "V809");
        builder.put("ZTE V811", "Kis 3 / V811 / V811W");
        builder.put("ZTE V811C", "V811C");
        builder.put("ZTE V811W", "V811W");
        builder.put("ZTE V812", "Blade C340");
        builder.put("ZTE V813W", "V813W");
        builder.put("ZTE V815W", "V815W");
        builder.put("ZTE V816W", "V815W");
        builder.put("ZTE V817", "V817");
        builder.put("ZTE V818", "V818");
        builder.put("ZTE V829", "V829");
        builder.put("ZTE V830W", "Blade G Lux");
        builder.put("ZTE V831W", "V831W");
        builder.put("ZTE V879", "V879");
        builder.put("ZTE V880", "Blade");
        builder.put("ZTE V880E", "V880E");
        builder.put("ZTE V880G", "V880G");
        builder.put("ZTE V880H", "V965");
        // 009Z is shared by V882 and V886J, which shows again that values are neither unique nor
        // derived from their keys.
        builder.put("ZTE V882", "009Z");
        builder.put("ZTE V886J", "009Z");
        builder.put("ZTE V887", "V887");
        builder.put("ZTE V889D", "V889D");
        builder.put("ZTE V889M", "V889M");
        builder.put("ZTE V889S", "V807");
        builder.put("ZTE V891", "V891");
        builder.put("ZTE V956", "V956");
        builder.put("ZTE V965", "V965");
        builder.put("ZTE V967S", "Grand X Quad Lite");
        builder.put("ZTE V968", "Grand X 2");
        builder.put("ZTE V969", "Grand X 2 / V969");
        builder.put("ZTE V970", "Grand X / V970");
        builder.put("ZTE V970M", "Grand X");
        builder.put("ZTE V975", "V975");
        builder.put("ZTE V9800", "V9800");
        builder.put("ZTE V9820", "V9820");
        builder.put("ZTE V983", "V983");
        builder.put("ZTE V987", "V987");
        builder.put("ZTE V993W", "V993W");
        builder.put("ZTE V9A", "V9A");
        builder.put("ZTE W1010", "AXON WATCH");
        builder.put("ZTE X1001", "ZTE Blade X1001");
        builder.put("ZTE X1101", "ZTE Blade X1101");
        builder.put("ZTE X850", "Racer");
        builder.put("ZTE Z10", "BLADE A512 / Z10");
        builder.put("ZTE Z932L", "Z932L");
        // Hyphenated keys sort after every space-separated key with the same prefix because '-'
        // (0x2D) is above ' ' (0x20), and underscore keys follow them because '_' is 0x5F. The
        // three separators give three independent sets of keys.
        builder.put("ZTE-BLADE", "BLADE / Blade");
        builder.put("ZTE-C N600", "Racer");
        builder.put("ZTE-C N600+", "Racer");
        builder.put("ZTE-C N880S", "Blade");
        builder.put("ZTE-K813", "K813");
        // Three spellings of the same word, differing by case or separator, all map to one value.
        // Each needs its own put, and any further spelling would need another.
        builder.put("ZTE-LIBRA", "Blade");
        builder.put("ZTE-LINK", "Racer");
        builder.put("ZTE-Libra", "Blade");
        builder.put("ZTE-N910", "N910");
        builder.put("ZTE-RACER", "Racer");
        builder.put("ZTE-SKATE", "SKATE");
        builder.put("ZTE-T U880", "U880");
        builder.put("ZTE-U N720", "N720");
        builder.put("ZTE-U N721", "U N721");
        builder.put("ZTE-U V760", "U V760");
        builder.put("ZTE-U V852", "Racer");
        builder.put("ZTE-U V856", "U V760");
        builder.put("ZTE-U V857", "U V760");
        builder.put("ZTE-U V880", "Blade");
        builder.put("ZTE-U V970M", "Grand X");
        builder.put("ZTE-U X850", "Racer");
        builder.put("ZTE-V6500", "V6500");
        builder.put("ZTE-V856", "V856");
        builder.put("ZTE-X500", "X500");
        builder.put("ZTE-Z990", "Z990");
        builder.put("ZTE-Z990G", "Z990G");
        builder.put("ZTE_CLARO_Q1", "LEO_Q1");
        builder.put("ZTE_LEO_Q1", "LEO_Q1");
        builder.put("ZTE_N9511", "N9511");
        // The underscore spelling of T0805 returns a different value from the space spelling. The
        // separator therefore changes the result, not only whether a match is found.
        builder.put("ZTE_T0805", "ZTE_Blade_X8_II_Pro");
        builder.put("ZTE_U N720", "N720");
        builder.put("ZTE_V5", "NE501J");
        // From here on the keys no longer share the three-letter prefix. After the U-prefixed keys
        // come underscore-prefixed ones such as Z_742, then those whose second letter is
        // lowercase.
        builder.put("ZUK Z1", "Z1");
        builder.put("ZUK Z2121", "Z2 Pro");
        builder.put("ZUK Z2131", "Z2");
        builder.put("ZUK Z2132", "Lenovo Z2 Plus");
        builder.put("ZUN XO", "ZUN XO / ZUN XO A6");
        builder.put("ZW10", "Quartz");
        builder.put("Z_742", "ZLINE_Z_742");
        builder.put("Z_Voyage", "Advanced_Rugged / Z_Voyage");
        builder.put("Zenbo", "Zenbo / Zenbo Qrobot");
        // This key and the next spell the same words, but the next uses an escape sequence in
        // place of each space around the word Android. They are therefore different keys with
        // different values, and a device string in either form finds only its own entry.
        builder.put("Zephir 2K Android TV", "EU\u3001UK\u3001AP / Zephir");
        builder.put("Zephir 2K\u00a0Android\u00a0TV", "EU\u3001UK\u3001AP");
        builder.put("Zephir 4K Android TV", "Italy / Zephir");
        builder.put("Zephir FHD Android TV", "Italy");
        builder.put("Zephir UHD Android TV", "Italy");
        builder.put("Zero_Spin", "Zero Spin");
        builder.put("Zest_Q108I", "Alcor");
        builder.put("Zest_Q708I", "Alcor");
        builder.put("Zettaly Avy ZA-407", "ZA-407");
        builder.put("Zeus", "Xperia Play");
        builder.put("Zinox_Zirra_Pro", "Zinox_Zirra_Pro_Tablet");
        builder.put("Zio", "Zio / zio");
        builder.put("Zpad X7", "Zpad_X7");
        builder.put("Zumbo S 2017", "Zumbo_S_2017");
        // This underscore key and the space-separated key just above are distinct and hold
        // different values. The earlier key's value is exactly this key's text, but nothing here
        // follows that link.
        builder.put("Zumbo_S_2017", "LAI Zumbo S 2017");
        builder.put("Zumbo_S_2017_Lite", "LAI Zumbo S 2017 Lite");
        // This is the last insertion. Entries added after this line would still land before the
        // hand-off below, and that hand-off is the only order the method requires.
        builder.put("Zun X", "Zun X / Zun X A6");
        // The filled builder goes to one final call, and that call's result is what
        // createModelNames returns under the declared MapBuilder type. The builder was created
        // inside this method and is stored nowhere else here, so the returned result is the only
        // way these entries leave it.
        return (MapBuilder) builder.build();
    }
}
