/*
 * Builds a fixed string-to-string table that maps device model identifier strings to display
 * strings, most of them model names and some holding several alternatives in one string.
 * buildModelNames gets a MapBuilder from new MapBuilder() and fills it with about 1,490
 * put calls, ordered by the code points of their keys. It then returns whatever
 * MapBuilder.build gives back for the filled builder. The public static field modelNames
 * is assigned once, during class initialization, from kotlin.LazyKt.lazy, and is never reassigned. The
 * class keeps no mutable state of its own. No call order is needed beyond the class initialization
 * the JVM performs.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/**
 * The class is abstract and has only static members, so it is never instantiated and callers reach
 * it through the class name. Under the Java initialization rules, the first call to
 * buildModelNames or first read of modelNames from outside runs the modelNames initializer before
 * anything else.
 */
public abstract class DeviceModelNamesA {

    // Lazily built lookup of device model codes to their marketing names.
    public static final kotlin.Lazy modelNames = kotlin.LazyKt.lazy(DeviceModelNamesA::buildModelNames);

    /**
     * Takes no input and does no branching or I/O, so the result depends only on the string
     * literals below. Each call runs every put again, so a caller that needs the table repeatedly
     * should keep the returned reference. Lookups use String equality, which is exact: case,
     * spaces, underscores, hyphens, quotes and invisible characters all count. A query that
     * differs in any one character gets no entry, and callers must treat that as an ordinary
     * outcome.
     */
    public static final MapBuilder buildModelNames() {
        // This local variable is the only reference the method holds to the map under
        // construction. Every put below writes into it, and it is handed to MapBuilder.build at the end.
        MapBuilder builder = new MapBuilder();
        // Each put follows the Map contract. A key not yet present adds an entry, and a key
        // already present has its value replaced, which loses the earlier string without any
        // warning. New lines placed at their sorted position sit next to any earlier copy of the
        // same key, where a repeat is easy to see before it overwrites.
        builder.put("A0001", "One");
        // A001 and A0001 differ by one zero and are unrelated keys. Lookup never trims, pads or
        // normalises digits, so a query of A01 reaches neither entry.
        builder.put("A001", "CMF Phone 2 Pro");
        // This value ends in a full-width digit, while the value for A201KC further down uses an
        // ASCII digit followed by a plus sign. Strings come back exactly as written, so code that
        // compares, sorts or splits values must not assume ASCII digits.
        builder.put("A001KC", "かんたんスマホ２");
        builder.put("A001LG", "V60 ThinQ");
        builder.put("A001OP", "Reno3 5G");
        // A001KC, A001LG, A001OP, A001SH, A001SO and A001XM share the A001 stem and differ only in
        // a two-letter tail. Each tail is its own key, and a query of the bare stem A001 returns
        // the A001 entry above, never one of these.
        builder.put("A001SH", "シンプルスマホ５");
        builder.put("A001SO", "Xperia 10 II");
        builder.put("A001XM", "Redmi Note 9T");
        builder.put("A002OP", "Reno3 A");
        builder.put("A002SH", "AQUOS zero5G basic");
        builder.put("A002SO", "Xperia 5 II");
        builder.put("A003SH", "AQUOS sense4 basic A003SH");
        builder.put("A004SH", "AQUOS sense5G");
        // The short numeric codes from here to A065 have no letter tail. A059 and A059P are
        // separate keys, so a query of A059P never falls back to the A059 value if the longer key
        // is removed, and a query of A059 never picks up the P entry.
        builder.put("A015", "CMF by Nothing Phone 1");
        builder.put("A024", "Nothing Phone (3)");
        builder.put("A059", "Nothing Phone (3a)");
        builder.put("A059P", "Nothing Phone (3a) Pro");
        builder.put("A063", "Nothing Phone (1)");
        builder.put("A065", "Nothing Phone (2)");
        builder.put("A068", "BOLT");
        // The value repeats the key in two spellings, joined by a space, slash and space. That
        // separator is the most common way this table packs several names into one value. Nothing
        // here splits it, so a caller receives the whole joined string.
        builder.put("A07_go", "A07 go / A07_go");
        builder.put("A08S", "A08SM");
        // A1 is a prefix of the next three keys, but a map lookup matches whole strings only. A1
        // Plus returns the value on its own line, and an A1 variant that has no line of its own
        // returns nothing rather than this value.
        builder.put("A1", "A1 / A1_EEA / Alpha A1 / iris atom / A1R");
        builder.put("A1 Alpha 21", "TCL 20Y");
        builder.put("A1 Plus", "A1 Plus / A1_Plus");
        builder.put("A1 lite", "A1 Lite / A1 lite");
        // A1-713 and A1-713HD both exist, because the HD tail is part of the key. The three A1-84x
        // keys further on map to one shared value, which shows that values repeat freely across
        // keys while keys stay unique.
        builder.put("A1-713", "A1-713 / Iconia Tab 7");
        builder.put("A1-713HD", "Iconia Tab 7");
        builder.put("A1-724", "Iconia TalkTab 7");
        builder.put("A1-840", "Iconia Tab 8");
        builder.put("A1-840FHD", "Iconia Tab 8");
        builder.put("A1-841", "Iconia Tab 8");
        builder.put("A1-850", "Iconia One 8");
        // This value holds six alternatives. Splitting on a space, slash and space gives A10_EEA,
        // A10_NEU and four more parts. The same split on a value without that separator returns
        // the single string unchanged, so a splitting caller handles both shapes with one rule.
        builder.put("A10", "A10_EEA / A10_NEU / Blackview A10 / A10 / Greentel-A10 / A10_ROW");
        builder.put("A10 Pro", "A10_Pro_EEA");
        // The A10-21 family shows how regional variants are covered. A10-21, A10-21_CUS1 and
        // A10-21_EEA each need their own line even though all three map to A10M1, because a query
        // such as A10-21_XYZ matches none of them.
        builder.put("A10-11", "Tattoo");
        builder.put("A10-21", "A10M1");
        builder.put("A10-21_CUS1", "A10M1");
        builder.put("A10-21_EEA", "A10M1");
        // A10-31M and A10-31MN map to A10M2 and A10M2N, so the trailing N carries over in these
        // two cases. The table holds no rule for that: every pairing is a literal, and a new
        // variant needs a new put.
        builder.put("A10-31M", "A10M2");
        builder.put("A10-31MN", "A10M2N");
        builder.put("A10-31P", "A10P2");
        builder.put("A10-31P_EEA", "A10P2");
        builder.put("A100", "A100 / Iconia Tab A100 (VanGogh) / V9");
        builder.put("A101", "A101 / Iconia Tab A100 (VanGogh)");
        // The keys from here end in a two-letter tail after a three-digit number. They follow
        // code-point order, in which digits (0x30 to 0x39) sort before upper-case letters (0x41 to
        // 0x5A), and upper-case letters sort before lower-case ones.
        builder.put("A101BM", "BALMUDA Phone");
        builder.put("A101FC", "arrows We A101FC");
        builder.put("A101KC", "DIGNO BX2");
        builder.put("A101LV", "Lenovo Tab6");
        builder.put("A101OP", "OPPO Reno5 A");
        builder.put("A101SH", "AQUOS R6");
        builder.put("A101SO", "Xperia 1 III");
        builder.put("A102OP", "A55s 5G");
        builder.put("A102SH", "AQUOS zero6");
        builder.put("A102SO", "Xperia 10 III");
        builder.put("A103OP", "Reno5 A (eSIM)");
        // A103SH and A104SH map to identical values. The map works in one direction only, so
        // finding every key for a given value means scanning all entries, and for this value that
        // scan would return both keys.
        builder.put("A103SH", "AQUOS wish");
        builder.put("A103SO", "Xperia 5 III");
        // A1040M sits between A103SO and A104SH. Against A103SO the fourth characters decide, '4'
        // after '3'. Against A104SH the fifth characters decide, '0' (0x30) before 'S' (0x53).
        builder.put("A1040M", "KLIPAD_A1040M");
        builder.put("A104SH", "AQUOS wish");
        builder.put("A105SH", "AQUOS sense5G");
        // A10B follows A105SH because its fourth character, 'B' (0x42), sorts after the digit '5'
        // (0x35). Applying the same rule on insertion keeps related spellings such as A10Max and
        // A10_Max within a few lines of each other.
        builder.put("A10B", "Clide A10B");
        // A10Max here and A10_Max a few lines down are distinct keys with different values. The
        // underscore is not treated as a space and is not removed, so each reported spelling needs
        // its own entry.
        builder.put("A10Max", "A10Max_EEA");
        builder.put("A10S", "A10S_EEA / A10S");
        builder.put("A10_Lite", "A10 Lite");
        builder.put("A10_Lite_2019", "A10 Lite 2019");
        builder.put("A10_Lite_2GB", "A10 Lite 2GB");
        builder.put("A10_Max", "A10 Max");
        builder.put("A10_Plus", "A10 Plus");
        // The A11 value packs five spellings, two of which differ only in an underscore versus a
        // space before EEA. Values are display text only and are never used as keys by this class.
        builder.put("A11", "A11 / A11_V_EEA / A11_EEA / A11_ROW / A11 EEA");
        builder.put("A11 Pro", "A11_Pro_EEA");
        builder.put("A11 Pro Max", "A11 Pro Max / A11 Pro Max EEA");
        builder.put("A11-11", "A11M1");
        builder.put("A11-11_EEA", "A11M1");
        builder.put("A11-21M", "A11M2");
        builder.put("A11-21MN", "A11M2N");
        builder.put("A11-21M_EEA", "A11M2");
        builder.put("A11-21P", "A11P2");
        builder.put("A11-21P_EEA", "A11P2");
        builder.put("A110Q", "CANVAS 2 PLUS");
        builder.put("A12", "A12 / A12_EEA / A12_B_EEA / A12_ROW / A12_RUS");
        builder.put("A12 Pro", "A12_Pro_EEA");
        builder.put("A12-11MN", "A12M1N");
        builder.put("A12-21P", "A12P2");
        builder.put("A12-21P_EEA", "A12P2");
        // A125 maps to A1250, and A1250 is itself a key on the next line. A lookup of A125 stops
        // at the string A1250 and does not follow it to that second entry, because nothing in this
        // class feeds a value back in as a key.
        builder.put("A125", "A1250");
        builder.put("A1250", "Aqua_Tab_S1_2023 / A1250");
        builder.put("A13-21P", "A13P2");
        builder.put("A13-21P_EEA", "A13P2");
        builder.put("A140", "A140 / A14 / INOI_A14 / INOI_A14E");
        builder.put("A142", "Nothing Phone (2a)");
        builder.put("A142P", "Nothing Phone (2a) Plus");
        builder.put("A15", "A15 / HERCLS A15 / WE_A15");
        builder.put("A150", "A150 / INOI A52 Lite 32GB");
        builder.put("A151", "INOI A151 / A151");
        builder.put("A1601fw", "A1601 / A1601fw");
        builder.put("A161", "INOI A62 64GB");
        builder.put("A161_Plus", "INOI A62 64GB");
        builder.put("A17", "AT7-C");
        builder.put("A170", "A170 / INOI A72");
        builder.put("A170_Plus", "INOI A72");
        builder.put("A171", "A171_14 / INOI A72");
        builder.put("A171_Plus", "INOI A72");
        // One key maps to three names whose second and third parts contain underscores and digit
        // runs. The space-slash-space separator is the only structure in a value, and its parts
        // are not guaranteed to be keys.
        builder.put("A180", "INOI Note 12 / Note_13s128 / Note_13s256");
        builder.put("A180_Plus", "INOI Note 12");
        // A181_Plus has an entry but plain A181 does not, while A180 and A180_Plus both do.
        // Coverage is uneven, so an absent key is a normal result for a real identifier, not a
        // sign of corrupt input.
        builder.put("A181_Plus", "A181");
        builder.put("A184", "Note 15");
        builder.put("A19 Plus", "A19_Plus");
        builder.put("A1_Neo", "A1 Neo");
        builder.put("A2", "A2 / Alpha A2");
        builder.put("A20", "A20_EEA / A20_NEU / A20");
        builder.put("A200", "Iconia Tab A200 / A-200 / A200");
        // Compare this value with the one for A001KC: here the digit is ASCII and a plus sign
        // follows, while there a full-width digit ends the string. Two values naming related items
        // can therefore differ in character encoding as well as in text.
        builder.put("A201KC", "かんたんスマホ2+");
        builder.put("A201OP", "OPPO Reno7 A");
        builder.put("A201SH", "シンプルスマホ６");
        builder.put("A201SO", "Xperia 1 IV");
        builder.put("A201XM", "Xiaomi 12T Pro");
        // A2020N3 maps to Z2020N3, a string that differs only in its first letter. The pairing is
        // data, not a transformation the code applies, so the code will not infer the same change
        // for other keys.
        builder.put("A2020N3", "Z2020N3");
        builder.put("A202SH", "AQUOS R7");
        builder.put("A202SO", "Xperia 10 IV");
        builder.put("A203SO", "Xperia Ace III");
        builder.put("A204SH", "AQUOS wish2");
        builder.put("A204SO", "Xperia 5 IV");
        builder.put("A205KC", "かんたんスマホ3");
        builder.put("A208SH", "AQUOS sense7 plus");
        builder.put("A20Pro", "Blackview A20 Pro");
        // The key A20S PRO contains a space, and its value replaces that space with an underscore.
        // Many other entries map an underscored key to a spaced value, so neither direction is a
        // convention the code relies on.
        builder.put("A20S PRO", "A20S_PRO");
        builder.put("A20_Lite", "A20 Lite");
        builder.put("A20_Max", "A20 Max");
        // A20_ROW maps to A20Pro_ROW, a value naming a different code from its own key. Keys and
        // values are independent strings, and no check ties a value to the model its key names.
        builder.put("A20_ROW", "A20Pro_ROW");
        builder.put("A210", "Iconia Tab A210 / CANVAS 4");
        builder.put("A2107A-H", "A2107A");
        builder.put("A211", "Iconia Tab A211");
        builder.put("A21S", "A21S / A21S_US");
        builder.put("A221", "Smart_8");
        builder.put("A23 Max", "A23 Max / A23_Max");
        builder.put("A239", "Smart_8");
        builder.put("A250", "A250 / CANVAS TURBO");
        builder.put("A25024L", "Eternity A24");
        builder.put("A260", "RockscanA260");
        builder.put("A26062K", "A26062k");
        builder.put("A265", "RockscanA265");
        // Some values are region or country words rather than model names, as here and for AGT418
        // further on. A caller that shows the value as a device name gets that word unchanged.
        builder.put("A2X4N", "Taiwan");
        builder.put("A3", "A3 / Alpha A3 / iris atom 3 / NUU A3 / NUU A3 (TC)");
        builder.put("A3-1510P", "ACE 1s Pro");
        builder.put("A3-A20", "A3-A20 / Iconia Tab 10");
        builder.put("A3-A20FHD", "A3-A20FHD / Iconia Tab 10");
        builder.put("A3-A50", "Iconia Tab 10");
        builder.put("A3-Pro", "G5_Tab");
        // This value lists six alternatives, including one ending in _Plus and one with a
        // different model number. A value can name more than one model, so a caller should not
        // assume it describes exactly one device.
        builder.put("A30", "EP1095T_EEA / A30MAX / A30MAX_EEA / A30 / Blackview A30 / A30_Plus");
        builder.put("A301KC", "DuraForce EX");
        builder.put("A301OP", "Reno9 A");
        builder.put("A301SH", "AQUOS R8 pro");
        builder.put("A301SO", "Xperia 1 V");
        builder.put("A301XM", "Xiaomi 13T Pro");
        builder.put("A302OP", "Reno10 Pro 5G");
        builder.put("A302SH", "AQUOS wish3");
        // A302SH-s, and A303SH-y a few lines down, end in a hyphen and a lower-case letter.
        // Comparison is case-sensitive, so A302SH-S with a capital S would not match.
        builder.put("A302SH-s", "AQUOS wish3");
        builder.put("A302SO", "Xperia 10 V");
        builder.put("A303OP", "A79 5G");
        builder.put("A303SH", "AQUOS wish3");
        builder.put("A303SH-y", "AQUOS wish3");
        builder.put("A304ZT", "Libero Flip");
        builder.put("A30L1", "A30L1_EEA");
        builder.put("A30_Max", "A30 MAX");
        builder.put("A31t", "A13t");
        builder.put("A33fw", "A33f / A33fw");
        builder.put("A340", "A340 / INOI A34");
        builder.put("A35", "A35 / Bolt");
        builder.put("A350", "A.350 / INOI A35 Adventure");
        builder.put("A37 DUGL", "Desire 650 dual sim");
        builder.put("A37f", "A37f / A37fw-International");
        builder.put("A37fw", "A37f / A37fw");
        builder.put("A3S", "A3S / A3S_EEA");
        builder.put("A3_Lite", "Alpha A3 Lite");
        // A4 has the longest value in this stretch, seven alternatives. A4+ on the next line is a
        // separate key, and its plus sign is an ordinary character, not a wildcard or a pattern
        // operator.
        builder.put("A4", "A4 / A4 Go / A4_AC19 / A4_AC24B / A4_AC27 / A4_B / Azumi A4");
        builder.put("A4+", "Azumi A4 +");
        builder.put("A401KC", "DIGNO BX3");
        builder.put("A401LV", "Lenovo TAB8");
        builder.put("A401OP", "Reno11 A");
        builder.put("A401SH", "AQUOS R9");
        builder.put("A401SO", "Xperia 1 VI");
        builder.put("A401XM", "Redmi 12 5G");
        builder.put("A402FC", "arrows We2 A402FC");
        builder.put("A402KC", "DIGNO BX3 カメラレス");
        builder.put("A402OP", "A3 5G");
        builder.put("A402SH", "AQUOS wish4");
        builder.put("A402SO", "Xperia 10 VI");
        builder.put("A402XM", "Xiaomi 14T Pro");
        builder.put("A403KC", "DIGNO BX3 Plus");
        builder.put("A403SH", "AQUOS wish4");
        builder.put("A404KC", "DIGNO Tab2 5G");
        builder.put("A404SH", "シンプルスマホ７");
        builder.put("A405SH", "AQUOS sense9");
        builder.put("A40_Style_Plus", "A40 Style Plus");
        builder.put("A42_A47", "A47");
        builder.put("A43_A48", "A48");
        builder.put("A45", "A45 / Azumi A45");
        builder.put("A451", "Pro5");
        builder.put("A460-T", "Blade A460");
        builder.put("A460G", "Pixi3-4 TF");
        builder.put("A463BG", "Pixi3-3.5 TF");
        builder.put("A466T", "Pixi4-4 3G Telus");
        builder.put("A4C", "Bouygues Telecom Bs 402");
        builder.put("A5", "A5_AC11 / Azumi_A5_AC15 / A5 / FreeYondA5 / FreeYondA5_RU");
        builder.put("A5+", "A5+ / A5_P1");
        builder.put("A5-2-R", "A5_2_R");
        builder.put("A500", "Iconia Tab A500 / Picasso");
        builder.put("A501", "Iconia Tab A501 / Picasso");
        builder.put("A501DL", "tbd");
        builder.put("A501OP", "Reno13 A");
        builder.put("A501SH", "AQUOS R10");
        builder.put("A501SO", "Xperia 1 VII");
        builder.put("A502DL", "TCL LX");
        builder.put("A502SH", "AQUOS wish5");
        builder.put("A502SO", "Xperia 10 VII");
        builder.put("A503DL", "TCL XL2");
        builder.put("A504SH", "AQUOS R9 pro");
        builder.put("A507DL", "TBD");
        builder.put("A508DL", "TCL A2X");
        builder.put("A509DL", "TCL A3");
        builder.put("A50TI", "50 Titanium 4G");
        builder.put("A50UNS", "A50");
        builder.put("A50_Style_Plus", "A50 Style Plus");
        builder.put("A510", "Iconia Tab A510");
        builder.put("A511", "Iconia Tab A511");
        builder.put("A51f", "A51f / A51fa");
        // This key contains parentheses and a plus sign. Keys are compared with String equality,
        // not as regular expressions, so these characters need no escaping here and must appear
        // exactly as written in a query.
        builder.put("A52 Pro(6+128GB)", "A52 Pro");
        builder.put("A523 PRO", "hoco_HI10");
        builder.put("A550", "INOI A55 Spectre 5G");
        builder.put("A552", "PRIME A8");
        builder.put("A554C", "Juke-A554C");
        builder.put("A55L", "A55");
        builder.put("A56L", "A56");
        builder.put("A57", "A57 / A57h");
        builder.put("A574BL", "Alcatel Raven LTE");
        builder.put("A576BL", "tbd");
        builder.put("A576CC", "PIXI 5 HD");
        builder.put("A576RW", "A30");
        builder.put("A5C", "Azumi A5C / A5C");
        builder.put("A5_Easy", "A5 Easy");
        builder.put("A5_Easy_TM", "A5 Easy");
        builder.put("A5_Lite", "A5 Lite");
        builder.put("A5_Pro", "A5 Pro");
        builder.put("A5_Quad_Plus", "A5 Quad Plus");
        builder.put("A5_Quad_Plus_TM", "A5 Quad Plus");
        builder.put("A5_Ready", "A5 Ready");
        builder.put("A5_Ready_TM", "A5 Ready");
        builder.put("A6", "ACER_A6 / Acer_A6 / A6 / A6_EEA / Alpha A6");
        builder.put("A6 Plus", "A6_Plus");
        builder.put("A60", "Acer_A60 / A60 / A60_EEA");
        builder.put("A600DL", "TCL A3X");
        builder.put("A60L", "Acer_A60L");
        builder.put("A60Plus", "A60 Plus");
        builder.put("A60Pro", "A60 Pro / A60Pro");
        builder.put("A60UNS", "A60");
        builder.put("A61L", "Acer_A61L");
        builder.put("A61LX", "Acer_A61LX");
        builder.put("A62 LITE", "Acer_A62_LITE / Acer_A62_LITE_GT");
        builder.put("A62 ULTRA", "Acer_A62_ULTRA / Acer_A62_ULTRA_RD");
        builder.put("A62 ULTRA V25", "ACER_A62_ULTRA_V25");
        builder.put("A62LX", "Acer_A62_LX_GT");
        builder.put("A65L", "A65L / A65L_L");
        builder.put("A6650", "A6650 / A6650_EEA / A6650_PEEA / A6650_PLUS");
        builder.put("A67W Lite", "A67W_Lite");
        builder.put("A6_Duo", "A6 Duo");
        builder.put("A6_Lite", "A6 Lite");
        builder.put("A7 Plus", "A7_Plus");
        // A7 Pro with a space and A7Pro without one, a little further down, are separate entries
        // with different values. The same split between spaced, joined and underscored spellings
        // recurs across the whole table.
        builder.put("A7 Pro", "A7 Pro / A7 Pro EEA");
        builder.put("A700", "Iconia Tab A700");
        builder.put("A7009", "Retailer Stores");
        builder.put("A701", "Iconia Tab A701");
        builder.put("A7100_X3", "A7100 X3");
        builder.put("A714_Vivo_Play", "A714 Vivo Play");
        builder.put("A716_Inspire_Life", "A716 Inspire Life");
        builder.put("A726_Infinity_Lite", "A726 Infinity Lite");
        builder.put("A73 Pro 5G", "Optus X Pro 5G");
        builder.put("A731", "AOC");
        builder.put("A731-H1", "AOC");
        builder.put("A731-N1", "A731");
        builder.put("A732G", "AOC");
        builder.put("A75 Pro 5G", "Telstra T-Elite 5G");
        builder.put("A750", "A750 / INOI A75 Elegance");
        builder.put("A76Plus", "A76Plus / A76plus");
        builder.put("A79", "A79 Tablet / A79");
        builder.put("A7Pro", "A7PRO");
        builder.put("A7S", "A7S / A7S EEA");
        builder.put("A7_Lite", "A7 Lite");
        builder.put("A8", "A8 / TOXIIK_A8");
        builder.put("A8-11", "A8M1");
        builder.put("A8-11_EEA", "A8M1");
        builder.put("A8-21M", "A8M2");
        builder.put("A8-21M_EEA", "A8M2");
        builder.put("A8-21P", "A8P2");
        builder.put("A8-21P_EEA", "A8P2");
        builder.put("A80RG11", "Quechua Tablet 8");
        builder.put("A81F", "Ibirapita");
        builder.put("A831L-D", "AOC");
        builder.put("A853", "Droid");
        builder.put("A854", "Droid");
        builder.put("A870", "Aqua Tab / Cherry Comet / Magnum 8s / Quantum_plus / A870");
        builder.put("A880", "INOI Flip");
        builder.put("A8GC", "ATEC GRANDE");
        builder.put("A8M", "A8");
        builder.put("A8_Lite", "A8 Lite");
        builder.put("A8_Lite_TM", "A8 Lite TM");
        builder.put("A8i-Q2", "A8i Q2");
        // The A9 value lists one name twice with EEA attached in two ways, once after an
        // underscore and once after a space. Entries inside one value are not de-duplicated or
        // normalised.
        builder.put("A9", "A9_EEA / A9 / A9 EEA");
        builder.put("A9 Indian", "A9_Indian");
        // The A9 Pro value holds six alternatives that vary by storage size, a trailing letter and
        // an EEA tail. A9_Pro, ten lines down, maps to a one-part value, so the spaced and
        // underscored keys do not share text.
        builder.put("A9 Pro", "A9 Pro / A9 Pro 128G / A9 Pro 128G EEA / A9 Pro R / A9 Pro R EEA / A9 Pro_EEA");
        builder.put("A912", "polaris_wifionly");
        builder.put("A930", "A930 / MG");
        builder.put("A950", "Aqua Tab Deluxe / A950");
        builder.put("A953", "Milestone2");
        builder.put("A955", "Droid II");
        builder.put("A97 2GB PLUS", "A97 2GB Plus");
        builder.put("A97 IPS", "A97");
        builder.put("A9_Lite", "A9 Lite");
        // This value contains two consecutive spaces. Strings are stored verbatim, so comparing it
        // with the same words separated by one space gives false, and a caller that splits on
        // single spaces gets an empty part.
        builder.put("A9_Plus", "A9  Plus");
        builder.put("A9_Pro", "A9 Pro");
        builder.put("AA3-600", "Aspire A3");
        builder.put("ABR-LX1", "HONOR X8c");
        builder.put("ABR-LX2", "HONOR X8c");
        builder.put("ABR-LX3", "HONOR X8c");
        builder.put("ABR-NX1", "HONOR 400 Lite");
        builder.put("ABR-NX3", "HONOR 400 Lite");
        builder.put("AC2001", "OnePlus Nord");
        builder.put("AC2003", "OnePlus Nord");
        builder.put("AC45BHE", "45b Helium");
        builder.put("AC50", "Acer_AC50 / Acer_AC50_GT / Acer_AC50_RD");
        builder.put("AC50 V25", "ACER_AC50_V25");
        builder.put("AC50BHE", "50b Helium");
        builder.put("AC50DHE", "50 d Helium");
        builder.put("AC81", "Acer_AC81");
        builder.put("AC92", "Acer_AC92 / Acer_AC92_RD");
        builder.put("ACER_ALTOS_EZBA", "ACER ALTOS EZBA");
        // Keys can be several words long and mix digits with letters. The three keys starting here
        // share a first word and differ in the words that follow; two of them map to one value and
        // the third to another.
        builder.put("ACONATIC 2K Android TV", "ACONATIC");
        builder.put("ACONATIC 4K Android TV", "ACONATIC");
        builder.put("ACONATIC AndroidTV", "55US800AN");
        builder.put("ACONZZ", "OPS200");
        builder.put("ACR4KR75P", "Acer");
        builder.put("ACTION-X3", "Action-X3");
        builder.put("ADMIRE GLORY+", "Zen Admire Glory+");
        builder.put("ADMIRE NEO+", "ZEN ADMIRE NEO PLUS");
        builder.put("ADMIRE STRONG", "Zen Admire Strong");
        builder.put("ADMIRE SWADESH+", "Zen Admire Swadesh+");
        builder.put("ADMIRE_BEAT", "Admire Beat");
        builder.put("ADMIRE_CURVE+", "Zen Admire Curve +");
        builder.put("ADMIRE_CURVE_NEO", "ADMIRE CURVE NEO");
        builder.put("ADMIRE_DUO", "Zen Admire Duo");
        builder.put("ADMIRE_INFINITY", "ZEN_ADMIRE_INFINITY");
        builder.put("ADMIRE_INFINITY_NEO", "Admire Infinity Neo");
        builder.put("ADMIRE_SENSE+", "Zen Admire Sense+");
        builder.put("ADMIRE_UNITY", "ZEN ADMIRE UNITY");
        builder.put("ADOC D18", "ADOC  D18");
        builder.put("ADOCEX650", "ADOC EX650");
        // ADR3010 through ADR8995 share a stem with a numeric middle. Sorting compares character
        // by character, so ADR6410LRA follows ADR6400L: they first differ at the sixth character,
        // where '1' follows '0'.
        builder.put("ADR3010", "ONE TOUCH Ultra 960c");
        builder.put("ADR6300", "Droid Incredible");
        builder.put("ADR6350", "Incredible 2");
        builder.put("ADR6400L", "Thunderbolt");
        builder.put("ADR6410LRA", "DROID Incredible 4G LTE");
        builder.put("ADR6410LVW", "DROID Incredible 4G LTE");
        builder.put("ADR6410OM", "DROID Incredible 4G LTE");
        builder.put("ADR8995", "Apache");
        builder.put("ADS41F", "Admiral");
        builder.put("ADS51U", "Admiral");
        builder.put("ADVAN 1011", "ADVAN_SKETSA_2");
        builder.put("ADVAN M4", "M4");
        builder.put("ADVAN S40", "S40");
        builder.put("ADVAN TAB A10", "TAB_A10");
        builder.put("ADVANCE", "TR4986 / Tablet_Advance / Tr4986");
        // The keys from AE9010 to AEOP526 each map to one value. AE9310 and AEOP525 have values
        // that begin with their own key followed by the separator and a second name, so a value's
        // first part may repeat the key.
        builder.put("AE9010", "benco v80");
        builder.put("AE9120", "benco V90");
        builder.put("AE9150", "benco V62");
        builder.put("AE9260", "benco S1 Pro");
        builder.put("AE9310", "AE9310 / benco V91");
        builder.put("AEOP513", "benco S1 Plus");
        builder.put("AEOP517", "benco V92");
        builder.put("AEOP518", "benco S1 Max");
        builder.put("AEOP522", "benco S2");
        builder.put("AEOP523", "benco S2c");
        builder.put("AEOP525", "AEOP525 / AEOP525R");
        builder.put("AEOP526", "benco V90i");
        builder.put("AF51", "Alpha");
        builder.put("AF9-AT701_EEA", "AF9- AT701_ EEA");
        // AF9010 and AF9010_F are distinct keys with overlapping values. An underscore tail never
        // matches its base code in either direction.
        builder.put("AF9010", "op200 / benco Y50");
        builder.put("AF9010_F", "Z42 / AF9010_F / benco Y50");
        builder.put("AF9020", "Y50 / Z42 Pro / AF9020 / benco Y50");
        builder.put("AF9021", "benco Y51");
        builder.put("AF9030", "AF9030 / benco Y30");
        builder.put("AFFIX T737", "T737");
        builder.put("AG Go-Tab Access", "AG_Go-Tab_Access");
        builder.put("AGE FHD Android TV", "India");
        builder.put("AGE UHD Android TV", "India");
        builder.put("AGM H1", "AGM  H1");
        builder.put("AGM PAD T3", "AGM_PAD_T3");
        builder.put("AGM X2", "AGM  X2 / AJM X2");
        builder.put("AGM-W09HN", "HONOR Pad X8 Lite");
        builder.put("AGM3-AL09HN", "HONOR Pad X8");
        builder.put("AGM3-W09HN", "HONOR Pad X8");
        builder.put("AGM_H3", "AGM H3");
        builder.put("AGM_H5", "AGM H5");
        builder.put("AGM_PAD_P2W", "AGM_PAD_P2W_EEA");
        builder.put("AGM_PAD_T1", "AGM_PAD_T1 / AGM_PAD_T1_WIFI");
        builder.put("AGORA XI", "Kogan Agora XI");
        // AGS-L03, AGS-L09 and AGS-W09 share one value, repeated in full on each line. Changing
        // that text means editing every line that carries it.
        builder.put("AGS-L03", "HUAWEI MediaPad T3 10");
        builder.put("AGS-L09", "HUAWEI MediaPad T3 10");
        builder.put("AGS-W09", "HUAWEI MediaPad T3 10");
        // AGS2-AL00 and AGS2-W09HN map to values in CJK script, while the neighbouring AGS2 keys
        // map to Latin-script values. The table makes no locale choice, so callers get the stored
        // string whatever the device language.
        builder.put("AGS2-AL00", "华为畅享平板");
        builder.put("AGS2-AL00HN", "荣耀平板5");
        builder.put("AGS2-L03", "Huawei MediaPad T5");
        builder.put("AGS2-L09", "Huawei MediaPad T5");
        builder.put("AGS2-W09", "HUAWEI MediaPad T5");
        builder.put("AGS2-W09HN", "荣耀平板5");
        builder.put("AGS2-W19", "Huawei MediaPad T5");
        builder.put("AGT418", "USA");
        builder.put("AGT419", "Jetstream AGT418");
        builder.put("AG_Go_Tab_Access_2", "AG Go Tab Access 2");
        builder.put("AH9110", "benco Y11");
        builder.put("AH9210", "benco Y40");
        builder.put("AH9910", "Z30 / AH9910 / benco Y41");
        // This single value holds dozens of names joined by the separator. A caller that displays
        // it as-is shows the whole list. A caller that splits it gets many short parts, some of
        // them region words and some bare codes.
        builder.put("AI PONT", "B725050U / B725U / Smart TV / LXL43G7H-AT / RO-55LCS / Android TV / Alpha 43G7NUA / M8T / RO-43LCS / G6SG / BTF-43SG / BTF-75TG / E40-520 / E55-720 / B5000 / G7H / H7000 / H7 / H7A / M7A / L32H7 / U50H7 / UHD Android TV / CGS55UHD / EGS42FHD / G7N / 32SD520 / Algeria / 43FDVRCHG5SP / ESD / GHS55 / Vietnam / GT9HD32 / GT9UHD / LD50CHS04U / BS5002 / G9S / H-LED32ES5008 / H-LED32ES5108 / H-LED50EU7008 / HATV-58AA100 / HYLED5015A4KM / 32X1 / 55X1 / G4310IE / G5524BE / LT-32N3115A / LT-40N5115A / LT-50KD507 / LT-50N7115A / K5130H43U / K5132H32H / KALED32RH9210STA / RF9220 / 32CAM6SHD / NI32HG7NA9 / NI43UG7NA9 / 32VRCHG5SP / 43UDVRCHG7H / 32770H-TAB / ODL 32770H-TAB / ODL50672U-TAB / OR-50UX400S / PQ55CH / G5N / PRM750USV / realme TV / realme TV 32 / R-32B6600 / A11 / SH32G7S / SH55G7K / JSC43ASUHD / AndroidTV / 32A1S / 55A1S / K5T / TL55U12TRE / 32TG6A9 / 50TG7UA9X / LED32HS72A9 / VR-42AF6800 / 43UA / 50CA / WUD55JOA63S");
        // The AI PONT keys with a two-letter tail map to short generic values, unlike the bare AI
        // PONT key above. An unlisted tail finds nothing rather than falling back to the bare key.
        builder.put("AI PONT CO", "Smart TV");
        builder.put("AI PONT DE", "Smart TV");
        builder.put("AI PONT IT", "Smart TV");
        builder.put("AI PONT NA", "Android TV");
        builder.put("AI PONT PLUS", "G7P");
        builder.put("AI PONT SA", "Android TV");
        // AI System EN P133-01 and the two AI_System_EN keys below differ in separators as well as
        // digits. Spaced and underscored forms of the same words are unrelated keys.
        builder.put("AI System EN P133-01", "X-431 PAD VII");
        builder.put("AIBTAB7-1125", "ATAB7-0125");
        builder.put("AIN065", "Nothing Phone (2)");
        builder.put("AIS-M31", "M31");
        builder.put("AIVI2 B", "NissanConnect");
        builder.put("AIVI2 FULL", "OpenR Link");
        builder.put("AIVI2 R FULL DOM", "OpenR Link");
        builder.put("AIVI2_N_FULL", "NissanConnect");
        builder.put("AIWA 2K SMART TV", "Aiwa");
        builder.put("AIWA 4K GOOGLE TV", "AIWA");
        builder.put("AIWA UHD SMART TV", "AIWA TV / AIWA UHD SMART TV");
        builder.put("AI_System_EN_P10_04", "Diagnostic_Tool");
        builder.put("AI_System_EN_P13_02", "Diagnostic_Tablet");
        // AIrStick keeps its unusual capitalisation in the key, while the value is capitalised
        // differently. No key is spelled AirStick, so a query with that capitalisation finds
        // nothing.
        builder.put("AIrStick", "AirStick");
        builder.put("AK330", "Liquid Gallant E350");
        builder.put("AK330S", "AK330s");
        builder.put("AK815", "G Pad 8+");
        // One key in this stretch contains two consecutive spaces between words. A query with a
        // single space there does not match it, and its value uses the single-space form, so value
        // and key cannot replace each other.
        builder.put("AKAI  SMART TV", "AKAI SMART TV");
        builder.put("AKAI 4K Android TV", "AKAI");
        builder.put("AKUS", "ZUUM AKUS");
        builder.put("AL-10", "AL-10-EEA");
        builder.put("ALBA 10 TABLET", "Alba 10 / alba 10");
        builder.put("ALBA 4", "ALBA4 / Alba 4");
        builder.put("ALBA 5", "ALBA 5 / Alba 5");
        builder.put("ALBA 7 TABLET", "ALBA 7 TABLET / Alba 7");
        builder.put("ALBA 8 TABLET", "Archos 50c Platinum");
        builder.put("ALCATEL A845L", "POP S3");
        builder.put("ALCATEL A995L", "POP S9");
        // The long run of keys starting here shares one word prefix written in several forms:
        // upper case with spaces, upper case with underscores, lower case after the first word,
        // and tails such as _orange, -orange and _Orange. Each form is a separate key.
        builder.put("ALCATEL ONE TOUCH 4010A", "ALCATEL ONE TOUCH 4010X");
        builder.put("ALCATEL ONE TOUCH 4010D", "ALCATEL ONE TOUCH 4010X");
        builder.put("ALCATEL ONE TOUCH 4010E", "ALCATEL ONE TOUCH 4010X");
        builder.put("ALCATEL ONE TOUCH 4027A", "ALCATEL_ONE_TOUCH_4027A");
        builder.put("ALCATEL ONE TOUCH 4029A", "ALCATEL ONE TOUCH 4030X");
        builder.put("ALCATEL ONE TOUCH 4030D", "ALCATEL ONE TOUCH 4030X");
        builder.put("ALCATEL ONE TOUCH 4030E", "ALCATEL ONE TOUCH 4030X");
        builder.put("ALCATEL ONE TOUCH 4030Y", "ALCATEL ONE TOUCH 4030X");
        builder.put("ALCATEL ONE TOUCH 4030Y_orange", "ALCATEL ONE TOUCH 4030X");
        builder.put("ALCATEL ONE TOUCH 4037R", "ALCATEL ONETOUCH 4037R");
        builder.put("ALCATEL ONE TOUCH 4037T", "ALCATEL ONE TOUCH 4037N");
        builder.put("ALCATEL ONE TOUCH 5020A", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL ONE TOUCH 5020E", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL ONE TOUCH 5020T", "ALCATEL ONE TOUCH 5020D / TCL J300");
        builder.put("ALCATEL ONE TOUCH 5020W", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL ONE TOUCH 5020X", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL ONE TOUCH 5021E", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL ONE TOUCH 5035A", "ALCATEL ONE TOUCH 5035D");
        builder.put("ALCATEL ONE TOUCH 5035E", "ALCATEL ONE TOUCH 5035D");
        builder.put("ALCATEL ONE TOUCH 5035X", "ALCATEL ONE TOUCH 5035D");
        builder.put("ALCATEL ONE TOUCH 5037A", "ALCATEL_ONE_TOUCH_5037A");
        builder.put("ALCATEL ONE TOUCH 5037X", "ALCATEL_ONE_TOUCH_5037X");
        builder.put("ALCATEL ONE TOUCH 6010", "ALCATEL ONE TOUCH 601 / ALCATEL ONE TOUCH 6010X");
        builder.put("ALCATEL ONE TOUCH 6010D", "ALCATEL ONE TOUCH 6010D / ALCATEL ONE TOUCH 6010X");
        builder.put("ALCATEL ONE TOUCH 6010X-orange", "ALCATEL ONE TOUCH 6010X");
        builder.put("ALCATEL ONE TOUCH 6012D", "ONE TOUCH 6012D");
        builder.put("ALCATEL ONE TOUCH 6012X", "ONE TOUCH 6012D");
        builder.put("ALCATEL ONE TOUCH 6030A", "ALCATEL ONE TOUCH 6030A / ALCATEL ONE TOUCH 6030X");
        builder.put("ALCATEL ONE TOUCH 6030D", "ALCATEL ONE TOUCH 6030D / ALCATEL ONE TOUCH 6030X");
        builder.put("ALCATEL ONE TOUCH 6030X-orange", "ALCATEL ONE TOUCH 6030X / ALCATEL ONE TOUCH 6030X-orange");
        builder.put("ALCATEL ONE TOUCH 6033M", "ALCATEL ONE TOUCH 6033M / ALCATEL ONE TOUCH 6033X");
        // Several keys in this run differ only in their last letter and map to one short value,
        // while the next key with a different number maps to another. Each mapping is its own
        // literal, with no rule deriving one from another.
        builder.put("ALCATEL ONE TOUCH 6034L", "Idol S");
        builder.put("ALCATEL ONE TOUCH 6034M", "Idol S");
        builder.put("ALCATEL ONE TOUCH 6034R", "Idol S");
        builder.put("ALCATEL ONE TOUCH 6034Y", "Idol S");
        builder.put("ALCATEL ONE TOUCH 6035L", "Idol S");
        builder.put("ALCATEL ONE TOUCH 6035R", "Idol X");
        builder.put("ALCATEL ONE TOUCH 6050Y", "IDOL 2 S");
        builder.put("ALCATEL ONE TOUCH 7024N", "ALCATEL ONE TOUCH Fierce");
        builder.put("ALCATEL ONE TOUCH 7024R", "ALCATEL ONE TOUCH 7024W");
        builder.put("ALCATEL ONE TOUCH 7024W", "ALCATEL ONE TOUCH 7024W / ALCATEL ONE TOUCH Fierce");
        builder.put("ALCATEL ONE TOUCH 7030R", "MS4B");
        builder.put("ALCATEL ONE TOUCH 7030Y", "MS4B");
        builder.put("ALCATEL ONE TOUCH 7047A", "ALCATEL_ONE_TOUCH_7047A");
        builder.put("ALCATEL ONE TOUCH 8000A", "ONE TOUCH SCRIBE 5");
        builder.put("ALCATEL ONE TOUCH 8000D", "ONE TOUCH SCRIBE 5");
        builder.put("ALCATEL ONE TOUCH 8008X", "ALCATEL ONE TOUCH 8008D");
        builder.put("ALCATEL ONE TOUCH 9002A", "9002A");
        builder.put("ALCATEL ONE TOUCH 903D", "ALCATEL ONE TOUCH 903 / ALCATEL ONE TOUCH 903D");
        builder.put("ALCATEL ONE TOUCH 908", "One Touch 908");
        builder.put("ALCATEL ONE TOUCH 918N", "ALCATEL ONE TOUCH 918N / ALCATEL ONE TOUCH918N");
        builder.put("ALCATEL ONE TOUCH 922", "ALCATEL ONE TOUCH 922 / Vodafone 861");
        builder.put("ALCATEL ONE TOUCH 930N", "ALCATEL ONE TOUCH 930D");
        builder.put("ALCATEL ONE TOUCH 990", "One Touch 990");
        builder.put("ALCATEL ONE TOUCH 991D", "ALCATEL ONE TOUCH 991 / ALCATEL ONE TOUCH 991D");
        builder.put("ALCATEL ONE TOUCH 992", "ALCATEL ONE TOUCH 992D");
        builder.put("ALCATEL ONE TOUCH 993", "TCL A988");
        builder.put("ALCATEL ONE TOUCH 993D", "TCL A988");
        builder.put("ALCATEL ONE TOUCH 997", "ALCATEL ONE TOUCH 997D");
        builder.put("ALCATEL ONE TOUCH FIERCE", "ALCATEL ONE TOUCH 7024W");
        builder.put("ALCATEL ONE TOUCH P310A", "ALCATEL ONE TOUCH P310A / ALCATEL ONETOUCH P310A");
        builder.put("ALCATEL ONE TOUCH P310X", "ALCATEL_ONE_TOUCH_P310X / ONE_TOUCH_P310X");
        builder.put("ALCATEL ONE TOUCH P320X", "ALCATEL_ONE_TOUCH_P320X");
        // From here the prefix's second word appears without its inner space, then in lower case,
        // and further on with underscores. Each spelling sorts into its own block, so variants of
        // one device can sit dozens of lines apart.
        builder.put("ALCATEL ONETOUCH 5050X", "POP S3");
        builder.put("ALCATEL ONETOUCH 6050A", "IDOL 2 S");
        builder.put("ALCATEL ONETOUCH POP 7 LTE", "9015B / 9015W");
        builder.put("ALCATEL one touch 890D", "One Touch 890D");
        builder.put("ALCATEL one touch 918", "ALCATEL ONE TOUCH 918");
        builder.put("ALCATEL one touch 990", "One Touch 990");
        builder.put("ALCATEL one touch D920", "one touch D920");
        // Space (0x20) sorts before '_' (0x5F), which puts the spaced prefix block above this
        // underscored one. After the underscore, '4' sorts before 'O', and upper-case 'O' (0x4F)
        // sorts before lower-case 'o' (0x6F). So the numeric key comes first, the upper-case
        // underscored keys next and the lower-case ones last.
        builder.put("ALCATEL_4034A", "ALCATEL_ 4034A");
        builder.put("ALCATEL_5080U", "5080U");
        builder.put("ALCATEL_ONE_TOUCH_4005D", "ALCATEL ONE TOUCH 4005D");
        builder.put("ALCATEL_ONE_TOUCH_5020D_Orange", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL_ONE_TOUCH_5020X_Orange", "ALCATEL ONE TOUCH 5020D");
        builder.put("ALCATEL_ONE_TOUCH_6030X_Orange", "ALCATEL ONE TOUCH 6030X / ALCATEL_ONE_TOUCH_6030X_Orange");
        builder.put("ALCATEL_ONE_TOUCH_903", "ALCATEL ONE TOUCH 903 / ALCATEL_ONE_TOUCH_903");
        builder.put("ALCATEL_ONE_TOUCH_985", "ALCATEL ONE TOUCH 985");
        builder.put("ALCATEL_one_touch_4030A", "one_touch_4030_TLVE");
        builder.put("ALCATEL_one_touch_903", "ALCATEL ONE TOUCH 903");
        builder.put("ALCATEL_one_touch_906Y", "One Touch 906");
        builder.put("ALCATEL_one_touch_908", "One Touch 908");
        builder.put("ALCATEL_one_touch_918", "ALCATEL ONE TOUCH 918");
        builder.put("ALCATEL_one_touch_918A", "ALCATEL ONE TOUCH 918A");
        builder.put("ALCATEL_one_touch_983", "ONE TOUCH 983");
        builder.put("ALCATEL_one_touch_985", "ALCATEL ONE TOUCH 985 / Alcatel one touch 985");
        builder.put("ALCATEL_one_touch_990", "One Touch 990");
        builder.put("ALCATEL_one_touch_990A", "One Touch 990A");
        builder.put("ALCATEL_one_touch_990S", "One Touch 990S");
        builder.put("ALCATEL_one_touch_991", "ALCATEL ONE TOUCH 991 / ALCATEL_one_touch_991");
        builder.put("ALCATEL_one_touch_995", "ALCATEL ONE TOUCH 995 / ALCATEL_one_touch_995 / ATEL ONE TOUCH 995");
        builder.put("ALCATEL_one_touch_995A", "ALCATEL ONE TOUCH 995A / ALCATEL_one_touch_995A");
        // ALE-L02 through ALE-UL00 share a stem. The TL00 and UL00 keys map to CJK-script values
        // and the others to Latin-script values, again with no locale selection here.
        builder.put("ALE-L02", "P8 Lite");
        builder.put("ALE-L21", "P8 Lite");
        builder.put("ALE-L23", "P8 Lite");
        builder.put("ALE-TL00", "P8 青春版");
        builder.put("ALE-UL00", "P8 青春版");
        builder.put("ALFA 7RS", "EMEA");
        builder.put("ALFA 8TX", "ALFA_8TX");
        builder.put("ALFA_10RC", "ALFA 10RC");
        builder.put("ALFA_7MRC", "Turkey");
        builder.put("ALFA_8RC", "ALFA 8RC");
        builder.put("ALFA_8RX", "ALFA 8RX");
        builder.put("ALGIZ_RT10", "ALGIZ RT10");
        builder.put("ALGIZ_RT8", "ALGIZ RT8");
        // ALI-NX1 maps to a value with two names, ALI-NX3 to the first of those, and ALI-NX3P to a
        // third spelling. Tails and suffix letters each need their own entry, and related keys
        // need not share value text.
        builder.put("ALI-NX1", "HONOR Magic6 Lite 5G / HONOR X9b 5G");
        builder.put("ALI-NX3", "HONOR Magic6 Lite 5G");
        builder.put("ALI-NX3P", "Honor X9b 5G");
        builder.put("ALIGATOR RX710", "ALIGATOR_RX710_EEA");
        builder.put("ALIGATOR RX850", "RX850");
        builder.put("ALIGATOR S4080", "ALIGATOR S4080 Duo");
        builder.put("ALIGATOR S5060", "S5060 Duo");
        builder.put("ALIGATOR S5065", "S5065");
        builder.put("ALIGATOR_S5520", "ALIGATOR S5520");
        builder.put("ALLVIEW 2K Android TV", "Allview");
        builder.put("ALLVIEW 4K Android TV", "ALLVIEW");
        builder.put("ALLVIEW eplay 4KTV", "ALLVIEW eplay  4KTV");
        builder.put("ALLVIEW eplay 4KTV FF", "ALLVIEW eplay  4KTV FF");
        // Four keys with the ALP stem share one value. As elsewhere, the stem on its own is not a
        // key.
        builder.put("ALP-AL00", "Mate 10");
        builder.put("ALP-L09", "Mate 10");
        builder.put("ALP-L29", "Mate 10");
        builder.put("ALP-TL00", "Mate 10");
        builder.put("ALPHA 4", "ALPHA4");
        builder.put("ALT-LX1", "HONOR X7c");
        builder.put("ALT-LX2", "HONOR X7c");
        builder.put("ALT-LX3", "HONOR X7c");
        builder.put("ALT-NX1", "HONOR 200 Smart / HONOR X7c 5G");
        builder.put("ALT-NX3", "HONOR 200 Smart / HONOR X6b 5G");
        builder.put("ALTICE_S43", "ALTICE S43");
        builder.put("AM-H200", "Sol");
        builder.put("AM518", "AMGOO / Amgoo");
        builder.put("AMA_A703", "AM_TAB_7_03");
        builder.put("AMG series", "AMG1");
        builder.put("AMICO SMARTPHONE XS", "AMICO_SMARTPHONE_XS_EEA");
        builder.put("AMICO_VERO_4G", "AMICO_VERO_4G_EEA");
        builder.put("AMN-LX1", "HUAWEI Y5 2019");
        builder.put("AMN-LX2", "HUAWEI Y5 2019");
        builder.put("AMN-LX3", "HUAWEI Y5 2019");
        builder.put("AMN-LX9", "HUAWEI Y5 2019");
        builder.put("AMS-R2C", "AMS_R2C");
        builder.put("AN9910", "Z30 / benco Y41");
        builder.put("ANAM 4K Android TV", "ANAM");
        builder.put("ANAM4KAndroidTV", "ANAM");
        builder.put("AND1E", "Android 2014");
        builder.put("ANDROID TV MEDIA BOX", "SEI103V");
        builder.put("ANE-AL00", "nova 3e");
        builder.put("ANE-LX1", "P20 lite");
        builder.put("ANE-LX2", "P20 lite");
        builder.put("ANE-LX2J", "HUAWEI P20 Lite");
        builder.put("ANE-LX3", "P20 lite");
        builder.put("ANE-TL00", "nova 3e");
        builder.put("ANEXA Android TV", "Smart TV");
        builder.put("ANY-LX1", "HONOR Magic4 Lite / HONOR X9");
        builder.put("ANY-LX2", "HONOR X9");
        builder.put("ANY-LX3", "HONOR X9");
        builder.put("ANY-NX1", "HONOR Magic4 Lite 5G / HONOR X9 5G");
        builder.put("AO5510", "Yureka");
        // Keys naming emulator or SDK builds sit among physical models. They are ordinary strings
        // with ordinary values, so a lookup cannot tell an emulator from a device except by what
        // the value says.
        builder.put("AOSP on IA Emulator", "Emualtor");
        builder.put("AOSP on x86", "gcar emulator");
        // The backslash before the quote in this value is a Java escape. The stored string holds a
        // literal double-quote character after the 10, with no backslash.
        builder.put("AOpen Chromebase Mini", "RK3288 10\" Chromebase");
        builder.put("AOpen Chromebox Mini", "RK3288 Mini Chromebox");
        builder.put("AP02 PLUS", "iMACHINE AP02 PLUS");
        builder.put("AP12", "MobilePOSTerminal / iMachine AP12");
        builder.put("AP2718T", "Packgo");
        builder.put("AP5702", "Athesi AP5702");
        builder.put("AP5705S", "Athesi professional AP5705S");
        builder.put("APD REGGIO", "APD_REGGIO");
        builder.put("APLE", "ActivPanel-LE");
        builder.put("AQ6", "ACER_AQ6 / ACER_AQ6_EU");
        builder.put("AQ9", "Acer_AQ9_EU");
        builder.put("AQ9PRO", "ACER_AQ9PRO");
        builder.put("AQT80", "Slate 8 Tablet");
        builder.put("AQUA Android TV", "AQUA android TV");
        builder.put("AQUA Android TV 2K", "APAC");
        // The values here separate names with ';' or ',' instead of the space-slash-space
        // separator. One of them mixes an ASCII semicolon with a full-width semicolon (U+FF1B).
        // Splitting on ';' alone leaves that pair of names joined in one part.
        builder.put("AQUOS 50S1", "LenovoTV 50S52;AQUOS LCD-50S1A");
        builder.put("AQUOS 50U3A", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        builder.put("AQUOS 58U1", "LenovoTV 40S9;LenovoTV 50S9;AQUOS 40U1;AQUOS 50U1；AQUOS 58U1; AQUOS 60LX765A");
        builder.put("AQUOS 60LX765A", "LenovoTV 40S9;LenovoTV 50S9;AQUOS 40U1;AQUOS 50U1；AQUOS 58U1; AQUOS 60LX765A");
        builder.put("AQUOS 60UE20A", "LenovoTV 40S9;LenovoTV 50S9;AQUOS 40U1;AQUOS 50U1；AQUOS 58U1; AQUOS 60LX765A");
        builder.put("AQUOS 65UR30A", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        builder.put("AQUOS 70UD30A", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        builder.put("AQUOS 70UG30A", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        builder.put("AQUOS 70XU30A", "55E82,49E82,50U3A,58U3A,70UD30A,60UD30A,80UD30A,65UR30A");
        // The double asterisks in these values are literal characters. This class does no pattern
        // matching, so a caller receives them as text and must not expect them to be expanded.
        builder.put("AQUOS-2KTVJ24-2", "2T-C**GF1/GF2");
        builder.put("AQUOS-4KTVJ17", "LC-US5/LC-UH5/4T-C**AJ1/4T-C70AU1");
        builder.put("AQUOS-4KTVJ22", "4T-C**EN1/EQ1/ES1/EU1/EP1/FN1/FS1/FQ1");
        builder.put("AQUOS-4KTVJ22-2", "4T-C**EN2/EL1/EJ1/EQ2/FN2/FL1/GQ3");
        builder.put("AQUOS-4KTVJ23-1", "4T-C**GP1/GS1/GQ1/GN1");
        builder.put("AQUOS-4KTVJ23-2", "4T-C**GP2/GQ2/GN2");
        builder.put("AQUOS-4KTVJ24-2", "4T-C**GL1/GJ1/GJ2");
        builder.put("AQUOS-4KTVJ25-1", "4T-C**HP1/HS1/HQ1");
        builder.put("AQUOS-4KTVJ25-2", "4T-C**HP2/HQ2");
        builder.put("AQUOS-4KTVT17", "LC-UA6800T/4T-C**AM1T");
        builder.put("AQUOS-4KTVX17", "LC-UA6800X");
        builder.put("AQUOS-8KTVJ19", "8T-C**BW1");
        builder.put("AQUOS-8KTVJ20", "8T-C**CX1");
        builder.put("AQUOS-8KTVJ21", "8T-C**DW1/DX1");
        // The TVE19 and TVE21 style keys here map to short words, several of them region names.
        // Keys differing only in their last letter, such as 19A and 19C, have different values.
        builder.put("AQUOS-TVE19A", "EU");
        builder.put("AQUOS-TVE19C", "EU / Sharp");
        builder.put("AQUOS-TVE19G", "Sharp");
        builder.put("AQUOS-TVE19I", "Blaupunkt");
        builder.put("AQUOS-TVE19J", "Technika");
        builder.put("AQUOS-TVE19K", "Polaroid");
        builder.put("AQUOS-TVE19L", "BUSH");
        builder.put("AQUOS-TVE21A", "EQ3/DN5");
        builder.put("AQUOS-TVE21A2", "EU");
        builder.put("AQUOS-TVE21B", "Sharp");
        builder.put("AQUOS-TVE21C", "Sharp");
        builder.put("AQUOS-TVE21F", "EN3/EL3");
        builder.put("AQUOS-TVE23A", "FQ");
        builder.put("AQUOS-TVH21A", "8T-C**DW1X");
        builder.put("AQUOS-TVH21B", "DL1X");
        builder.put("AQUOS-TVH22A", "EG1");
        builder.put("AQUOS-TVH23C", "FK1");
        // This value contains both commas and the space-slash-space separator, and its second half
        // repeats the first with one space removed. Splitting on the separator alone leaves commas
        // inside the parts.
        builder.put("AQUOS-TVJ18", "4T-C**AM1/AN1/AL1, 8T-C**AX1/AW1 / 4T-C**AM1/AN1/AL1,8T-C**AX1/AW1");
        builder.put("AQUOS-TVJ19", "4T-C**BL1/BJ1/BN1/CL1/CN1/CQ1");
        builder.put("AQUOS-TVJ19B", "4T-C**BN1/BL1");
        builder.put("AQUOS-TVJ20B", "4T-C**BN1H/BL1H");
        builder.put("AQUOS-TVJ21", "4T-C**DS1/DN1/DP1");
        builder.put("AQUOS-TVJ21-2", "4T-C**DL1/DJ1/DQ1/DN2");
        builder.put("AQUOS-TVP21A", "DL1X");
        builder.put("AQUOS-TVP22A", "EG1");
        builder.put("AQUOS-TVT18", "AQUOS 8T-**AX1T");
        builder.put("AQUOS-TVT23A", "FV1");
        builder.put("AQUOS-TVT23C", "FK1");
        builder.put("AQUOS-TVU19A", "4T-C60BK2UD");
        builder.put("AQUOS-TVU23A", "FV1");
        builder.put("AQUOS-TVW21A", "DJ1");
        builder.put("AQUOS-TVW24A", "HU8500");
        builder.put("AQUOS-TVW24B", "HL6500");
        builder.put("AQUOS-TVW24C", "HJ6000");
        builder.put("AQUOS-TVX18", "AQUOS 4T/8T-C**AL1X/AL2X/AX1X");
        builder.put("AQUOS-TVX19A", "2T-BG1X / BG/BE");
        builder.put("AQUOS-TVX19B", "4T-C50BK1X / BK/BJ/CK/CL/CJ");
        builder.put("AQUOS-TVX19C", "2T-C50BG1X / BG/BE/CG");
        builder.put("AQUOS-TVX19D", "4T-C50BK1X / BK/BJ/CK/CL/CJ");
        builder.put("AQUOS-TVX21A", "8T-C**DW1X/DW2X");
        builder.put("AQUOS-TVX21B", "DL1X");
        builder.put("AQUOS-TVX22A", "EG1");
        builder.put("AQUOS-TVX23A", "FV1");
        builder.put("AQUOS-TVX23C", "FK1");
        // This key is the underscore form of a hyphenated key earlier in the table and carries the
        // same value as a separate entry. A query must use the exact separator, so both forms need
        // lines of their own.
        builder.put("AQUOS_TVE19A", "EU");
        // AR1 maps to two names. Short keys such as AR1, A1 and A4 match exactly like every other
        // key, so they never swallow longer codes that begin with them.
        builder.put("AR1", "L3 / Tablet_PC_12_Ultra");
        builder.put("ARCHOS 101 CHILDPAD", "101 Childpad");
        builder.put("ARCHOS 101 Magnus", "101 Magnus");
        builder.put("ARCHOS 101 PLATINUM", "101 Platinum");
        builder.put("ARCHOS 101 Titanium", "101 Titanium");
        builder.put("ARCHOS 101 XS 2", "101XS2");
        builder.put("ARCHOS 101G10", "101 XS");
        builder.put("ARCHOS 101G9", "101 G9");
        builder.put("ARCHOS 101S Oxygen Ultra", "SPAC101SOXUL_EEA");
        builder.put("ARCHOS 101b XS2", "101b XS2");
        builder.put("ARCHOS 40C TIv2", "40c Titanium");
        builder.put("ARCHOS 40d Titanium", "40d Titanium");
        builder.put("ARCHOS 45b Helium", "45b Helium");
        builder.put("ARCHOS 50c Neon", "50c Neon");
        builder.put("ARCHOS 70 Cobalt", "70 Cobalt");
        builder.put("ARCHOS 70 Titanium", "70 Titanium");
        builder.put("ARCHOS 70b TITANIUM", "70b Titanium");
        builder.put("ARCHOS 70it2", "70it 2");
        builder.put("ARCHOS 70it2G8", "70it 2");
        builder.put("ARCHOS 79 Platinum", "79 Platinium");
        builder.put("ARCHOS 80 CHILDPAD", "80 Childpad");
        builder.put("ARCHOS 80 COBALT", "80 Cobalt");
        builder.put("ARCHOS 80 Carbon", "80 Carbon");
        builder.put("ARCHOS 80 Platinum", "80 Platinum");
        builder.put("ARCHOS 80 TITANIUM", "80 Titanium");
        builder.put("ARCHOS 80G9", "80 G9");
        builder.put("ARCHOS 80XSK", "80 XS");
        builder.put("ARCHOS 80b PLATINUM", "80b Platinum");
        builder.put("ARCHOS 97 CARBON", "97 Carbon");
        builder.put("ARCHOS 97 Platinum", "97 Platinum");
        builder.put("ARCHOS 97 TITANIUMHD", "97 Titanium HD");
        builder.put("ARCHOS 97 XENON", "97 Xenon");
        builder.put("ARCHOS 97B TITANIUM", "97b Titanium");
        builder.put("ARCHOS 97b PLATINUM", "97b Platinum");
        builder.put("ARCHOS FAMILYPAD 2", "FamilyPad 2");
        builder.put("ARCHOS GAMEPAD", "GamePad");
        builder.put("ARCHOS GAMEPAD2", "GamePad 2");
        builder.put("ARCHOS LUDOG10", "TV Connect");
        builder.put("ARCHOS T101 FHD 4G ULTRA", "SPACT101FHD4G");
        builder.put("ARCHOS T101 FHD WiFi", "SPAT101FHDW_EEA");
        builder.put("ARCHOS T101 FHD2 WIFI", "AT101FHD2WF_EEA");
        builder.put("ARCHOS T101 HD 4G", "ARCHOS T101HD 4G");
        builder.put("ARCHOS T101 HD2 4G", "SPACT101HD24G_EEA");
        builder.put("ARCHOS T101HD3 WiFi", "act101hd3");
        builder.put("ARCHOS T105 FHD 4G", "SPACT105FHD4G_EEA");
        builder.put("ARCHOS T105FHD WIFI ULTRA", "SPACT105FHDWFUL_EEA");
        builder.put("ARCHOS T110 FHD 4G ULTRA", "SPACT110FHD4GULTRA_EEA");
        builder.put("ARCHOS T80 HD WIFI", "AWACT80HDWF_EEA");
        builder.put("ARCHOS T96 3G", "ARCHOST963G");
        builder.put("ARCHOS T96 WIFI_EEA_V2", "ARCHOS");
        builder.put("ARE-AL00", "荣耀8X Max");
        builder.put("ARE-AL10", "荣耀8X Max");
        builder.put("ARE-L22HN", "Honor 8X Max");
        builder.put("ARE-TL00", "荣耀8X Max");
        builder.put("ARRQW FHD Android TV", "Saudi Arabia");
        builder.put("ARRQW UHD Android TV", "Saudi Arabia");
        builder.put("ARS-AL00", "华为畅享 MAX");
        builder.put("ARS-L22", "HUAWEI Y MAX");
        builder.put("ARS-TL00", "华为畅享 MAX");
        builder.put("ART 3 Lite", "ART_3_Lite");
        builder.put("ART 3S", "ART_3S");
        builder.put("ARTEQLED Android TV", "Smart TV");
        builder.put("ARZOPA P1", "P1");
        builder.put("AS01", "AS01 / AS01_EEA");
        builder.put("AS20WF", "Sospiro AS20WF");
        builder.put("AS740", "Ally");
        builder.put("AS870 4G", "Optimus F5");
        builder.put("AS876", "LG-AS876");
        builder.put("AS985", "LG G3");
        builder.put("AS986", "LG G4");
        builder.put("ASANZO_S3_PLUS", "S3 Plus");
        builder.put("ASG 4K TV", "Asanzo");
        builder.put("ASPERA_R9", "ASPERA R9");
        builder.put("ASPWR24", "AMG_WR24");
        builder.put("AST21", "MeMO Pad 8 (AST21)");
        builder.put("ASTECH FHD Android TV", "Senegal");
        builder.put("ASTECH UHD Android TV", "Senegal");
        builder.put("ASTER P", "ASTER  P");
        // Keys can be long descriptive phrases with spaces, digits and parentheses, as in these
        // laptop and tablet entries. The whole phrase must match, including every space and
        // bracket.
        builder.put("ASUS Chromebook C202SA", "Chromebook C202SA/C300SA/C301SA");
        builder.put("ASUS Chromebook C213NA", "Intel Apollo Lake Chromebook");
        builder.put("ASUS Chromebook Flip C100PA", "Chromebook Flip C100PA");
        builder.put("ASUS Chromebook Flip C101PA", "Chromebook Flip C101PA");
        builder.put("ASUS K00S", "MeMO Pad HD7 Dual SIM (ME175KG)");
        builder.put("ASUS MeMO Pad 7", "MeMO Pad 7 LTE (ME375CL)");
        builder.put("ASUS Pad TF300T", "Transformer Pad");
        builder.put("ASUS Pad TF700T", "TF700T");
        builder.put("ASUS PadFone X", "PadFone X (A91)");
        builder.put("ASUS PadFone X mini", "PadFone X mini (PF450CL)");
        builder.put("ASUS Tablet P1801-T", "Trans AiO P1801 / Transformer AiO P1801");
        builder.put("ASUS Tablet P1802-T", "Transformer AiO P1802");
        builder.put("ASUS Transformer 300", "Transformer Pad");
        builder.put("ASUS Transformer Pad TF300T", "Transformer Pad");
        builder.put("ASUS Transformer Pad TF300TG", "Transformer Pad TF300TG");
        builder.put("ASUS Transformer Pad TF300TL", "Transformer Pad TF300TL");
        builder.put("ASUS Transformer Pad TF502T", "Transformer Pad TF502T");
        builder.put("ASUS Transformer Pad TF600T", "Transformer Pad TF600T");
        builder.put("ASUS Transformer Pad TF700KL", "Transformer Pad Infinity");
        builder.put("ASUS Transformer Pad TF700T", "TF700T");
        builder.put("ASUS ZenFone 2", "ZenFone 2 (ZE500CL)");
        builder.put("ASUS ZenFone 2E", "ZenFone 2 (ZE500CL)");
        builder.put("ASUS ZenWatch", "ZenWatch");
        builder.put("ASUS ZenWatch 2", "ZenWatch 2");
        builder.put("ASUS ZenWatch 3", "ZenWatch 3");
        // The four keys ending 2501A, 2501B, 2501C and 2501H are separate. The A entry's value
        // joins the B and C values with the separator, but that combination is written out by
        // hand, not computed.
        builder.put("ASUSAI2501A", "ROG Phone 9 / ROG Phone 9 Pro");
        builder.put("ASUSAI2501B", "ROG Phone 9");
        builder.put("ASUSAI2501C", "ROG Phone 9 Pro");
        builder.put("ASUSAI2501H", "Zenfone 12 Ultra");
        builder.put("ASUS_A001", "ZenFone 3 Ultra (ZU680KL)");
        builder.put("ASUS_A001D", "ZenFone Max Plus M2 (ZB634KL) / ZenFone Max Shot (ZB634KL)");
        builder.put("ASUS_A002", "ZenFone AR (ZS571KL) / ZenFone Ares (ZS572KL)");
        builder.put("ASUS_A002A", "ZenFone AR");
        builder.put("ASUS_A006", "ZenFone V");
        builder.put("ASUS_A007", "ZenFone Live (ZB501KL)");
        builder.put("ASUS_A009", "ZenFone V Live");
        // The _A, _B, _C and _D keys share one value. A further letter variant would miss until it
        // gets its own line.
        builder.put("ASUS_AI2201_A", "ROG Phone 6 series");
        builder.put("ASUS_AI2201_B", "ROG Phone 6 series");
        builder.put("ASUS_AI2201_C", "ROG Phone 6 series");
        builder.put("ASUS_AI2201_D", "ROG Phone 6 series");
        builder.put("ASUS_AI2202", "Zenfone 9");
        builder.put("ASUS_AI2203_B", "ROG Phone 6D series");
        builder.put("ASUS_AI2203_C", "ROG Phone 6D Ultimate");
        builder.put("ASUS_AI2203_D", "ROG Phone 6D Ultimate");
        builder.put("ASUS_AI2205_A", "ROG Phone 7 series");
        builder.put("ASUS_AI2205_C", "ROG Phone 7 series");
        builder.put("ASUS_AI2302", "Zenfone 10");
        builder.put("ASUS_AI2401_A", "ROG Phone 8 series");
        builder.put("ASUS_AI2401_C", "ROG Phone 8 series");
        builder.put("ASUS_AI2401_D", "ROG Phone 8 series");
        builder.put("ASUS_AI2401_H", "Zenfone 11 Ultra");
        builder.put("ASUS_AI2401_N", "ROG Phone 9 FE");
        builder.put("ASUS_I001D", "ROG Phone II");
        builder.put("ASUS_I001DC", "ROG Phone II");
        builder.put("ASUS_I001DE", "ROG Phone II");
        builder.put("ASUS_I002D", "ZenFone 7 / 7 Pro (ZS670KS/ZS671KS)");
        builder.put("ASUS_I003D", "ROG Phone 3");
        builder.put("ASUS_I003DD", "ROG Phone 3");
        builder.put("ASUS_I004D", "Zenfone 8 Flip");
        builder.put("ASUS_I005D", "ROG Phone 5 series");
        builder.put("ASUS_I005DA", "ROG Phone 5 series");
        builder.put("ASUS_I005DB", "ROG Phone 5 series");
        // This value repeats one name twice before a third. Values are stored exactly as written,
        // duplicates included.
        builder.put("ASUS_I006D", "Zenfone 8 / Zenfone 8 / ASUS 8z");
        builder.put("ASUS_I007D", "Smartphone for Snapdragon Insiders");
        builder.put("ASUS_I01WD", "ZenFone 6 (ZS630KL) (WW) / 6Z (ZS630KL) (IN)");
        builder.put("ASUS_L001", "ZenFone Go (ZB690KG)");
        builder.put("ASUS_P00I", "ZenPad 3S 10 LTE (Z500KL)");
        builder.put("ASUS_P00J", "ZenPad Z8s");
        builder.put("ASUS_T00E", "PadFone mini");
        builder.put("ASUS_T00F", "ZenFone 5 / ZenFone 5 (A500CG)");
        builder.put("ASUS_T00G", "ZenFone 6 / ZenFone 6 (A600CG)");
        builder.put("ASUS_T00I", "ZenFone 4 (A400CG)");
        builder.put("ASUS_T00I-D", "ZenFone 4 (A400CG)");
        builder.put("ASUS_T00J", "ZenFone 5 / ZenFone 5 (A501CG)");
        builder.put("ASUS_T00K", "ZenFone 5 (A502CG)");
        builder.put("ASUS_T00N", "PadFone S (PF500KL)");
        builder.put("ASUS_T00P", "ZenFone 5 LTE (A500KL)");
        builder.put("ASUS_T00Q", "ZenFone 4 (A450CG)");
        builder.put("ASUS_T00T", "PadFone X mini (PF450CL)");
        // Values in this group mix CJK characters with Latin model codes in parentheses. Callers
        // that measure or truncate display text should count characters, not bytes, to avoid
        // cutting a character in two.
        builder.put("ASUS_X002", "飛馬 (T500TLT)");
        builder.put("ASUS_X003", "ZenFone Go (T500) / 飛馬 (T500KLC)");
        builder.put("ASUS_X005", "飛馬 5000 (T551TLC)");
        builder.put("ASUS_X007D", "ZenFone Go (ZB552KL)");
        builder.put("ASUS_X008D", "ZenFone 3 Max (ZC520TL)");
        builder.put("ASUS_X008DA", "ZenFone 3 Max (ZC520TL)");
        builder.put("ASUS_X008DB", "ZenFone 3 Max (ZC520TL)");
        builder.put("ASUS_X008DC", "ZenFone 3 Max (ZC520TL)");
        builder.put("ASUS_X009DB", "ZenFone Go (ZB450KL)");
        builder.put("ASUS_X00AD", "ZenFone Go (ZB500KL)");
        builder.put("ASUS_X00BD", "ZenFone Go (ZB500KG) / Zenfone Go (ASUS_X00BD)");
        builder.put("ASUS_X00DD", "ZenFone 3 Max (ZC553KL)");
        builder.put("ASUS_X00DDA", "ZenFone 3 Max (ZC553KL)");
        builder.put("ASUS_X00GD", "ZenFone 3s Max (ZC521TL)");
        builder.put("ASUS_X00HD", "ZenFone 4 Max (ZC520KL) / ZenFone 4 Selfie Lite (ZB520KL)");
        builder.put("ASUS_X00HDA", "ZenFone 4 Selfie Lite (ZB520KL)");
        builder.put("ASUS_X00ID", "ZenFone 4 Max (ZC554KL)");
        builder.put("ASUS_X00LD", "ZenFone 4 Selfie (ZD553KL)");
        builder.put("ASUS_X00LDA", "ZenFone Live Plus (ZB553KL)");
        builder.put("ASUS_X00LDB", "ZenFone Live Plus (ZB553KL)");
        builder.put("ASUS_X00PD", "ZenFone Max M1 (ZB556KL) / ZenFone Max M1/M2/M3 (ZB555KL)");
        builder.put("ASUS_X00QD", "ZenFone 5 (ZE620KL)");
        builder.put("ASUS_X00QSA", "ZenFone 5 (ZE620KL)");
        builder.put("ASUS_X00RD", "ZenFone Lite L1 (ZA551KL) / ZenFone Live L1/L2 (ZA550KL)");
        builder.put("ASUS_X00TD", "ZenFone Max Pro M1 (ZB602KL) (WW) / Max Pro M1 (ZB601KL) (IN)");
        builder.put("ASUS_X00TDB", "ZenFone Max Pro M1 (ZB602KL) (WW) / Max Pro M1 (ZB601KL) (IN)");
        builder.put("ASUS_X013DA", "ZenFone Go (ZB551KL)");
        builder.put("ASUS_X013DB", "ZenFone Go (ZB551KL)");
        builder.put("ASUS_X014D", "ZenFone Go (ZB452KG)");
        builder.put("ASUS_X017D", "ZenFone 5 Lite (ZC600KL)");
        builder.put("ASUS_X017DA", "ZenFone 5 Lite (ZC600KL)");
        builder.put("ASUS_X018D", "ZenFone Max Plus M1 (ZB570TL)");
        builder.put("ASUS_X01AD", "ZenFone Max M2 (ZB633KL) (WW) / Max M2 (ZB632KL) (IN)");
        builder.put("ASUS_X01BDA", "ZenFone Max Pro M2 (ZB631KL) (WW) / Max Pro M2 (ZB630KL) (IN)");
        builder.put("ASUS_X550", "飛馬2 Plus (T550KLC)");
        builder.put("ASUS_Z002", "ZenFone 6 (A601CG)");
        builder.put("ASUS_Z007", "ZenFone C (ZC451CG)");
        builder.put("ASUS_Z008D", "ZenFone 2 (ZE550ML)");
        builder.put("ASUS_Z00AD", "ZenFone 2 (ZE551ML)");
        builder.put("ASUS_Z00ADA", "ZenFone 2 (ZE551ML)");
        builder.put("ASUS_Z00ADB", "ZenFone 2 (ZE551ML)");
        builder.put("ASUS_Z00ED", "ZenFone 2 Laser (ZE500KL)");
        builder.put("ASUS_Z00EDB", "ZenFone 2 Laser (ZE500KL)");
        builder.put("ASUS_Z00LD", "ZenFone 2 Laser (ZE550KL)");
        builder.put("ASUS_Z00LDC", "ZenFone 2 Laser (ZE550KL)");
        builder.put("ASUS_Z00MD", "ZenFone 2 Laser (ZE600KL)");
        builder.put("ASUS_Z00RD", "ZenFone 2 Laser (ZE500KG)");
        builder.put("ASUS_Z00SD", "ZenFone Go (ZC451TG)");
        builder.put("ASUS_Z00TD", "ZenFone 2 Laser (ZE551KL)");
        builder.put("ASUS_Z00UD", "ZenFone Selfie (ZD551KL)");
        builder.put("ASUS_Z00UDA", "ZenFone Selfie (ZD551KL)");
        builder.put("ASUS_Z00VD", "ZenFone Go (ZC500TG)");
        builder.put("ASUS_Z00WD", "ZenFone 2 Laser (ZE550KG)");
        builder.put("ASUS_Z00XS", "ZenFone Zoom (ZX551ML)");
        builder.put("ASUS_Z00XSA", "ZenFone Zoom (ZX551ML)");
        builder.put("ASUS_Z00XSB", "ZenFone Zoom (ZX551ML)");
        builder.put("ASUS_Z00YD", "ASUS Live (G500TG)");
        builder.put("ASUS_Z010D", "ZenFone Max (ZC550KL)");
        builder.put("ASUS_Z010DA", "ZenFone Max (ZC550KL)");
        builder.put("ASUS_Z010DB", "ZenFone Max (ZC550KL)");
        builder.put("ASUS_Z010DD", "ZenFone Max (ZC550KL)");
        builder.put("ASUS_Z011D", "ZenFone 2 Laser (ZE601KL)");
        builder.put("ASUS_Z012D", "ZenFone 3 (ZE552KL)");
        builder.put("ASUS_Z012DA", "ZenFone 3 (ZE552KL)");
        builder.put("ASUS_Z012DE", "ZenFone 3 (ZE552KL)");
        builder.put("ASUS_Z012S", "ZenFone 3 (ZE552KL)");
        builder.put("ASUS_Z016D", "ZenFone 3 Deluxe (ZS570KL)");
        builder.put("ASUS_Z016DA", "ZenFone 3 Deluxe (ZS570KL)");
        builder.put("ASUS_Z016S", "ZenFone 3 Deluxe (ZS570KL)");
        builder.put("ASUS_Z017D", "ZenFone 3 (ZE520KL)");
        builder.put("ASUS_Z017DA", "ZenFone 3 (ZE520KL)");
        builder.put("ASUS_Z01BD", "ZenFone 3 Laser (ZC551KL)");
        builder.put("ASUS_Z01BDA", "ZenFone 3 Laser (ZC551KL)");
        builder.put("ASUS_Z01BDC", "ZenFone 3 Laser (ZC551KL)");
        builder.put("ASUS_Z01BS", "ZenFone 3 Laser (ZC551KL)");
        builder.put("ASUS_Z01FD", "ZenFone 3 Deluxe (ZS550KL)");
        builder.put("ASUS_Z01GD", "ZenFone 4 Pro (ZS551KL)");
        builder.put("ASUS_Z01HD", "ZenFone 3 Zoom (ZE553KL)");
        builder.put("ASUS_Z01HDA", "ZenFone 3 Zoom (ZE553KL)");
        builder.put("ASUS_Z01KD", "ZenFone 4 (ZE554KL)");
        builder.put("ASUS_Z01KDA", "ZenFone 4 (ZE554KL)");
        builder.put("ASUS_Z01KS", "ZenFone 4 (ZE554KL)");
        builder.put("ASUS_Z01MD", "ZenFone 4 Selfie Pro (ZD552KL)");
        builder.put("ASUS_Z01MDA", "ZenFone 4 Selfie Pro (ZD552KL)");
        builder.put("ASUS_Z01QD", "ROG Phone");
        builder.put("ASUS_Z01RD", "ZenFone 5Z (ZS620KL) (WW) / 5Z (ZS621KL) (IN)");
        // AS_501 sorts after every key that begins ASUS. At the third position '_' (0x5F) is
        // greater than 'U' (0x55), so it lands after the whole ASUS block.
        builder.put("AS_501", "AS-501");
        // This key contains an ampersand, which is an ordinary character in a Java string key and
        // needs no escaping for the map. It does matter to any caller that later puts the value or
        // key into markup.
        builder.put("AT&T TV", "DIRECTV / DIRECTV STREAM");
        builder.put("AT-M120", "Style Folder");
        builder.put("AT-M130", "Kids Phone");
        builder.put("AT-M140", "Style Folder 2");
        builder.put("AT-M150", "Kids Phone 2");
        // Values such as this one hold parentheses, a colon and slashes without spaces around
        // them. Because the space-slash-space separator never appears here, a split on it returns
        // the whole string as one part, which keeps the bare slashes intact.
        builder.put("AT10-A", "AT10-A/AT15-A (Japan: AT503)");
        builder.put("AT10LE-A", "AT10LE-A/AT15LE-A/AT10PE-A/AT15PE-A  (Japan: AT703)");
        builder.put("AT10PE-A", "AT10LE-A/AT15LE-A/AT10PE-A/AT15PE-A  (Japan: AT703)");
        builder.put("AT11R464", "AT11R464_LUKE");
        builder.put("AT13", "KamvasSlate10");
        builder.put("AT14P464", "AT14");
        builder.put("AT1S0", "Thrive 7");
        // AT270, AT470 and AT570 share one value, and AT300, AT500 and AT500a share another. The
        // lower-case a in AT500a is significant, so AT500A would not match.
        builder.put("AT270", "JP:REGZA Tablet AT570  Others:TOSHIBA AT270");
        builder.put("AT300", "JPN:REGZA Tablet AT500  Other countries:TOSHIBA AT300");
        builder.put("AT300SE", "AT400");
        builder.put("AT330", "JPN:REGZA Tablet AT830 Other countries:TOSHIBA AT330");
        builder.put("AT374", "AT7-A / AT7-B");
        builder.put("AT470", "JP:REGZA Tablet AT570  Others:TOSHIBA AT270");
        builder.put("AT500", "JPN:REGZA Tablet AT500  Other countries:TOSHIBA AT300");
        builder.put("AT500a", "JPN:REGZA Tablet AT500  Other countries:TOSHIBA AT300");
        builder.put("AT502", "AT10-A/AT15-A (Japan: AT503)");
        builder.put("AT503", "AT10-A/AT15-A (Japan: AT503)");
        builder.put("AT503_HEMS", "AT10-A/AT15-A (Japan: AT503)");
        builder.put("AT570", "JP:REGZA Tablet AT570  Others:TOSHIBA AT270");
        // AT702 and AT703 put their own key in front of the text that AT10LE-A and AT10PE-A carry
        // as their whole value. That text is copied, not referenced, so a change to it must be
        // made on each of these lines.
        builder.put("AT702", "AT702 / AT10LE-A/AT15LE-A/AT10PE-A/AT15PE-A  (Japan: AT703)");
        builder.put("AT703", "AT703 / AT10LE-A/AT15LE-A/AT10PE-A/AT15PE-A  (Japan: AT703)");
        builder.put("AT830", "JPN:REGZA Tablet AT830 Other countries:TOSHIBA AT330");
        builder.put("ATH-AL00", "Honor 7i");
        builder.put("ATH-CL00", "Honor 7i");
        builder.put("ATU-AL10", "华为畅享8e");
        builder.put("ATU-L11", "HUAWEI Y6 2018");
        builder.put("ATU-L21", "HUAWEI Y6 2018");
        builder.put("ATU-L22", "HUAWEI Y6 2018");
        builder.put("ATU-L31", "HUAWEI Y6 Prime 2018");
        builder.put("ATU-L42", "HUAWEI Y6 Prime 2018");
        builder.put("ATU-LX3", "HUAWEI Y6 2018");
        builder.put("ATU-TL10", "华为畅享8e");
        // ATV, ATV R1 and ATV R2 are separate keys even though ATV is a prefix of the other two.
        // Each value lists its own alternatives.
        builder.put("ATV", "ATV / ATV device");
        builder.put("ATV R1", "Android TV / ATV R1 / R1");
        builder.put("ATV R2", "Android TV / ATV R2");
        builder.put("ATV-101", "SEI600YAY / SEI600YAY4");
        builder.put("ATV495MAX", "ATV495MAX / EnjoyTV");
        builder.put("ATV598MAX", "Enjoytv_hybrid");
        // Most AUM keys share one value, but AUM-L41 differs. Grouping by stem does not imply
        // identical values, so each line must be checked on its own when editing.
        builder.put("AUM-AL00", "Honor 7A");
        builder.put("AUM-AL20", "Honor 7A");
        builder.put("AUM-L29", "Honor 7A");
        builder.put("AUM-L33", "Honor 7A");
        builder.put("AUM-L41", "Honor 7C");
        builder.put("AUM-TL00", "Honor 7A");
        builder.put("AUM-TL20", "Honor 7A");
        builder.put("AUPO Cute 75", "AUPO_Cute_75_EEA");
        builder.put("AUPO_Zeus_10_Pro", "AUPO_Zeus_10_Pro / AUPO_Zeus_10_Pro_ROW");
        builder.put("AURA M1", "Aura M1");
        builder.put("AURA_Z", "AURA Z");
        builder.put("AURII_XCITE", "FIREFLY MOBILE");
        builder.put("AURUS III", "ALCATEL ONE TOUCH 5020D");
        builder.put("AURZEN BOOM MINI", "BOOM MINI");
        builder.put("AURZEN D1G", "D1G");
        // The key and its value differ by two swapped letters. Lookups use the key exactly as
        // written, so only a query spelled like the key matches.
        builder.put("AUTIOD9N", "AUTOID9N");
        builder.put("AUTOID Q9", "AUTOID Q9 / AUTOIDQ9G");
        builder.put("AV-ATB100", "AV-ATB100 / I-O DATA");
        builder.put("AWM-A0", "Shark 1S");
        builder.put("AWOW_CreaPad_1003_EEA", "AWOW_CreaPad_1003");
        builder.put("AWTH801", "TABLETAWTH801");
        // AX Connected maps to a generic one-word value that Alberto further down shares. Values
        // are not unique and cannot identify a single key.
        builder.put("AX Connected", "Wear");
        builder.put("AX1045", "AX1045E");
        builder.put("AX1070", "AX1070E");
        builder.put("AX1076", "Bmobile AX1076");
        builder.put("AX1077", "AX1077 / Bmobile_AX1077");
        builder.put("AX1078", "AX1078 / AX1078_OM / AX1078_TG06");
        builder.put("AX1082", "AX1082 / Bmobile AX1082");
        builder.put("AX117 ATV", "Telkom  Indonesia");
        builder.put("AX4Nano_plus", "AX4 Nano Plus");
        builder.put("AX61", "Acer_AX61");
        builder.put("AX64", "Acer_AX64");
        builder.put("AX683", "AX683 / Bmobile AX683 / Bmoblie AX683");
        builder.put("AX684", "AX684 / AX684A");
        builder.put("AX687", "AX687 / Bmbile AX687");
        builder.put("AX688", "AX688 / Bmobile_AX688");
        builder.put("AX688+", "Bmobile_AX688");
        builder.put("AX751", "AX751 / Bmobile AX751");
        builder.put("AX751+", "Bmobile_AX751_PLUS");
        builder.put("AX752", "Bmobile_AX752");
        builder.put("AX754+", "AX754PLUS");
        // This key contains capital letter O where its value has the digit zero. Only a query
        // written with the letters matches; a query with zeros finds nothing.
        builder.put("AX7OO", "AX700");
        builder.put("AX824+", "AX824+ / AX824Plus");
        builder.put("AX85", "Acer_AX85");
        builder.put("AX960", "AX960 / Bmobile AX960");
        builder.put("AXXA_S45", "AXXA S45");
        builder.put("AYYA T1", "T1");
        builder.put("AZ210A", "Orange San Diego");
        builder.put("AZ210B", "Orange avec Intel Inside");
        builder.put("AZIMUT 4 PLUS", "SP1AZ4_PL");
        builder.put("AZIMUT_4_LITE", "SP1AZ4_L");
        builder.put("AZIMUT_4_PRO", "SP1AZ4_P");
        builder.put("AZOM River 1", "River1");
        // AblePad follows AZOM River 1 because every upper-case letter sorts before every
        // lower-case one: at the second position 'Z' (0x5A) precedes 'b' (0x62). From here on,
        // keys that start with a capital and continue in lower case form their own block after the
        // all-capitals keys.
        builder.put("AblePad", "MT02_EEA / MT02_ROW");
        builder.put("Aborder 2K Android TV", "Tanzania");
        builder.put("Aborder 4K Android TV", "Tanzania");
        builder.put("Access_Q784C", "Alcor");
        builder.put("AceReal0100", "AceReal One");
        builder.put("Acepad HIGH", "Acepad_HIGH_EEA");
        builder.put("Acer Chromebook 14 (CB3-431)", "Chromebook 14 (CB3-431)");
        builder.put("Acer Chromebook 14 for Work (CP5-471)", "Chromebook 14 for work");
        builder.put("Acer Chromebook 15 (C910 / CB5-571)", "Chromebook 15 (CB5-571)");
        builder.put("Acer Chromebook 15 (CB3-532)", "Chromebook 15 (CB3-532)");
        builder.put("Acer Chromebook 15 (CB5-571)", "Chromebook 15 (CB5-571)");
        builder.put("Acer Chromebook 15 (CB5-571, C910)", "Chromebook 15 (CB5-571)");
        builder.put("Acer Chromebook 15 (CB515-1H, CB515-1HT)", "Chromebook 15 CB515-1HT/1H");
        builder.put("Acer Chromebook R11", "Chromebook R11 (C738T)");
        builder.put("Acer Chromebook R11 (CB5-132T / C738T / CB3-132)", "Chromebook R11 (C738T)");
        builder.put("Acer Chromebook R11 (CB5-132T / C738T)", "Chromebook R11 (C738T)");
        builder.put("Acer Chromebook R11 (CB5-132T, C738T)", "Chromebook R11 (C738T)");
        builder.put("Acer Chromebook R13 (CB5-312T)", "Acer Chromebook R13");
        builder.put("Acer Liquid", "Liquid");
        builder.put("Acer Liquid Metal", "LiquidMT");
        builder.put("Acer One 10 T4-129LIx", "Acer One 10 T4-129L");
        builder.put("Acer One 7 4G", "Acer One 7 / Acer One 7 4G");
        builder.put("Acer S100", "Liquid");
        builder.put("Acer lconia Tab iM9-12M", "Acer Iconia Tab iM9-12M");
        builder.put("Acer_Iconia_T10-21M", "Acer Iconia T10-21M");
        builder.put("Acer_One_10_T8-129L", "Acer One 10 T8-129L");
        builder.put("Acerone Liquid S162E4", "Acer Acerpure");
        builder.put("Acerone Liquid S272E4", "Acer Acerpure");
        builder.put("Aconatic 2K Android TV", "Aconatic");
        builder.put("Aconatic 4K Android TV", "ACONATIC");
        builder.put("Action-X3 Pro", "Action-X3");
        builder.put("Action_Kids_3.0", "Actionkids 3.0");
        builder.put("Active", "Dicle_Tab_Active");
        builder.put("Active 1+", "Active 1 + / Active 1+");
        builder.put("Active 8", "Active8_EEA / Active8_NEU / Active8_RU");
        builder.put("Adesa_AD33", "AD33");
        builder.put("Adonis 4K Android TV", "Adonis");
        builder.put("Advance 4.0 L3", "ADVANCE 4.0 L3");
        builder.put("Advance 5.0 HD", "ADVANCE 5.0 HD");
        builder.put("Advance A4", "Studio J1");
        builder.put("Advance A5", "Studio J2");
        builder.put("Advance A5 Plus LTE", "Advance\u00a0A5\u00a0Plus\u00a0LTE");
        builder.put("Advance A7", "Advance_A7");
        builder.put("Advance L5", "ADVANCE L5 / Advance L5");
        builder.put("Aero1021/P1021HCBA4C1VXX", "TM105A");
        builder.put("AgileTV", "Agile TV");
        builder.put("Agora 4G Pro", "Agora_4G_Pro");
        builder.put("Agora 4G+", "Kogan 4G+");
        builder.put("Agora 8 Plus", "Kogan Agora 8 Plus");
        builder.put("Agora Go", "Kogan Agora Go");
        builder.put("Agora Lite", "Agora_Lite");
        builder.put("Agora XS", "Kogan Agora XS");
        // Ahlo 1 maps to the one-character value 1. Values can be a single digit, so a caller must
        // not treat a short value as missing.
        builder.put("Ahlo 1", "1");
        // This value mixes the space-slash-space separator with a plain comma and with a
        // full-width ideographic comma (U+3001). Any split that relies on one separator will leave
        // some names joined.
        builder.put("AiPlus2K", "APAC / South of America / Egypt / USA,Canada,Mexico / EU、UK、AP / France");
        builder.put("AiPlus4K", "Australian/EU / Canada / Mexico / USA / Egypt / Australia / Mexio / Germany / SmartTech");
        builder.put("AiPlus4KMY", "Malaysia");
        builder.put("Aiplus4K", "Columbia / Aiplus4K");
        builder.put("Aipro4K", "South of America");
        builder.put("Air", "Air / WeTek");
        builder.put("Air1 Ultra Pro", "Air1 Ultra+");
        builder.put("Air2 Pro", "Air2_Pro_EEA");
        builder.put("Air3", "Air3_EEA");
        builder.put("Aix-AN00", "T20");
        builder.put("AkinoTV", "IN-32SE9");
        builder.put("Akta_A4", "Akta A4");
        builder.put("Akus Z", "AKUS Z");
        // This key ends in a double-quote character, written with a Java escape. A query must
        // contain that quote character to match. The next keys show the same idea written once
        // with a quote and once with two apostrophes.
        builder.put("Alba 10\"", "Alba 10\" / alba 10");
        builder.put("Alba 4.0\" Smartphone", "Alba 4");
        builder.put("Alba 7", "Alba 7''");
        builder.put("Alba 7\"", "Alba 7''");
        builder.put("Alba 8\"", "Alba 8 / Alba 8''");
        builder.put("Alberto", "Wear");
        builder.put("Alcatel 5085C", "Alcatel_5085C");
        builder.put("Alcatel 6055U", "Alcatel_6055U");
        builder.put("Alcatel 7030L", "A851L");
        builder.put("Alcatel 7046T", "ALCATEL ONETOUCH Victory");
        builder.put("Alcatel 9026S", "Alcatel_9026S");
        builder.put("Alcatel A851L", "A851L");
        builder.put("Alcatel T 5033T", "Alcatel 1");
        builder.put("Alcatel one touch 908F Orange", "One Touch 990");
        builder.put("Alcatel one touch 990 Orange", "One Touch 990");
        builder.put("Alcatel one touch 990S", "One Touch 990S");
        builder.put("Alcatel9022S", "ONETOUCH PIXI 3 (8)");
        builder.put("Alcatel_4034F", "ALCATEL ONETOUCH PIXI 4 (4)");
        builder.put("Alcatel_4060O", "No");
        builder.put("Alcatel_5002C", "TBD");
        builder.put("Alcatel_5002R", "TBD");
        // These values contain the trade-mark sign (U+2122). It is stored as one character, so
        // display code must handle non-ASCII symbols even in Latin-script values.
        builder.put("Alcatel_5004C", "Alcatel LUMOS™");
        builder.put("Alcatel_5004R", "Alcatel AXEL™");
        builder.put("Alcatel_5005R", "INSIGHT™");
        builder.put("Alcatel_5008R", "Alcatel ONYX™");
        builder.put("Alcatel_5044R", "ELEMENT5");
        builder.put("Alcatel_5059R", "tbd");
        builder.put("Alcatel_5098O", "5098O / Alcatel_5098O");
        builder.put("Alcatel_9022S", "ONETOUCH PIXI 3 (8)");
        builder.put("Alcatel_one_touch_908F_Orange", "One Touch 908");
        builder.put("Alcatel_one_touch_918_Orange", "ALCATEL ONE TOUCH 918 / Alcatel_one_touch_918_Orange");
        builder.put("Alco_S9", "Alco S9");
        builder.put("Alfa 11 BT", "Alfa_11_BT");
        builder.put("Alfa10LA", "MID1032_MR");
        builder.put("Alfa7LM", "HOMETECH");
        builder.put("Alien X Pro 2021", "Alien_X_Pro_2021");
        builder.put("Alien_X", "Alien X");
        builder.put("Alien_X_Apex_2020", "Alien X Apex 2020");
        builder.put("Aligator S5510", "ALIGATOR S5510 Duo");
        builder.put("Aligator_S5066", "Aligator S5066");
        builder.put("Aligator_S5550", "'Aligator_S5550");
        builder.put("Allure A8 Pro", "Allure_A8_Pro");
        builder.put("Allure M1", "Allure  M1 / Allure M1");
        builder.put("Allure M3 Lite", "Allure M3 Lite / Allure M3 lite");
        builder.put("Aloha", "Ally");
        // The bare key Alpha maps to a value listing the same word in two cases. Alpha 1V, Alpha
        // 20 and the other keys below are separate, because the bare word never matches a longer
        // query.
        builder.put("Alpha", "Alpha / ALPHA");
        builder.put("Alpha 1V", "Alpha 1V / Alpha_1VPlus");
        builder.put("Alpha 20", "Alcatel 3L");
        builder.put("Alpha 300", "Alpha_300");
        builder.put("Alpha 3V", "Alpha_3V");
        builder.put("Alpha 400", "Alpha_400");
        builder.put("Alpha 5G", "Alpha_5G");
        builder.put("Alpha 950", "Alpha_950");
        builder.put("Alpha 950XL", "Alpha_950XL");
        builder.put("Altice_S31", "S31");
        builder.put("Altus Android TV", "Altus Android TV / Turkey");
        builder.put("Alumini_3_Plus", "Alumini 3 Plus");
        builder.put("Amazing A3", "V793");
        builder.put("Amazing A4", "V807");
        builder.put("Amazing A4C", "Bouygues Telecom Bs 402");
        builder.put("Amazing A4S", "V815W");
        builder.put("Amazing A5S", "V831W");
        builder.put("Amazing A6", "Grand X Quad Lite");
        builder.put("Amazing A7", "Grand X 2");
        builder.put("Amazing X1", "T86");
        builder.put("Amazing X5", "Q509T");
        builder.put("Amazing_P5", "myPad P5");
        builder.put("Amazing_P8", "K83");
        builder.put("Amber8s Mate", "Amber8s_Mate");
        builder.put("Ambition", "Kult Ambition");
        builder.put("Amigo 7Y", "Amigo7Y");
        builder.put("Amigo7", "Amigo");
        builder.put("Amino SBCTV", "Amigo7x3SBC / Amino SBCTV");
        // The bare platform word Android is itself a key and maps to two model names. Any device
        // reporting only that string gets this value, whatever hardware it runs on.
        builder.put("Android", "AGM A10 / AGM A9");
        builder.put("Android Edition StarTrail", "Blade");
        // The SDK emulator keys for x86 and x86_64 map to different values. The _64 suffix is part
        // of the key, so one entry never covers the other.
        builder.put("Android SDK built for x86", "Emulator");
        builder.put("Android SDK built for x86_64", "Emulator / Google Automotive Emulator");
        builder.put("Android TV", "Canada / Android TV");
        builder.put("Android Tablet FT7", "FT7");
        builder.put("AndroidTV", "Android TV");
        builder.put("Andromax A16C3H", "A16C3H");
        builder.put("Andromax A26C4H", "A26C4H");
        builder.put("Andromax A36C5H", "A36C5H");
        builder.put("Andromax B16C2G", "B16C2G");
        builder.put("Andromax B16C2H", "B16C2H");
        builder.put("Andromax B26D2H", "B26D2H");
        builder.put("Andromax C46B2H", "C46B2H");
        builder.put("Andromax G36C1G", "G36C1G");
        builder.put("Andromax G36C1H", "G36C1H");
        builder.put("Andromax I46D1G", "I46D1G");
        builder.put("Andromax I56D2G", "I56D2G");
        builder.put("Anya S5U", "Anya_S5U");
        builder.put("Apex1", "APEX1");
        builder.put("Apollo Premium4K TV", "Columbia / Apollo Premium4K TV");
        builder.put("Apollo Pro4K TV", "South of America");
        builder.put("Apolosign Calendar", "DigitalSignage / DigitalSignageFA2769T / DigitalSignageFA2769T4K / WF2189T");
        builder.put("Aprix Tab64", "Tab64");
        builder.put("Aprix_Phat6", "Phat6");
        builder.put("Aprix_X4", "X4");
        builder.put("Aqua Q8", "Aqua_Q8");
        builder.put("Aqua S9 lite", "Aqua S9 Lite");
        builder.put("Aqua_Ring", "Aqua Ring");
        builder.put("Aquaris M", "Aquaris M / Aquaris M5.5");
        builder.put("Aquaris M8", "M8");
        builder.put("Aquaris U Lite", "Aquaris U lite");
        builder.put("Aquaris VS", "Aquaris Vs");
        builder.put("Aquaris VS Plus", "Aquaris Vs Plus");
        builder.put("Aquaris X2 Pro", "Aquaris X2 PRO");
        builder.put("Aquaris_A4.5", "Aquaris A4.5");
        builder.put("Aquaris_M4.5", "Aquaris M4.5");
        builder.put("Arcelik Android TV", "Turkey / Arcelik Android TV / Ar\u00e7elik Android TV");
        builder.put("Arcelik Android UHD TV", "Ar\u00e7elik UHD Android TV");
        builder.put("Archos 101 Cobalt", "101 Cobalt");
        builder.put("Archos 101 Copper", "101 Copper");
        builder.put("Archos 101 DB", "ArcBook");
        builder.put("Archos 101 Helium", "101 Helium");
        builder.put("Archos 101 Helium Lite", "101 Helium Lite");
        builder.put("Archos 101 Neon", "101 Neon");
        builder.put("Archos 101 Oxygen", "101 Oxygen");
        builder.put("Archos 101 Platinium 3G", "Archos 101 Platinum 3G");
        builder.put("Archos 101 Xenon", "101 Xenon");
        builder.put("Archos 101 Xenon Lite", "101 Xenon Lite");
        builder.put("Archos 101 Xenon v2", "101 Xenon");
        builder.put("Archos 101XS3", "101XS3");
        builder.put("Archos 101b Copper", "101b Copper");
        builder.put("Archos 101b Helium", "101b Helium");
        builder.put("Archos 101b Neon", "101b Neon");
        builder.put("Archos 101b Oxygen", "101b Oxygen / Archos 101b Oxygen");
        builder.put("Archos 101b Platinium", "101b Platinum");
        builder.put("Archos 101b Xenon v2", "101b Xenon");
        builder.put("Archos 101b Xenon v3", "Archos 101b Xenon");
        builder.put("Archos 101c Copper", "101c Copper");
        builder.put("Archos 101c Neon", "101c Neon");
        builder.put("Archos 101c Platinum", "101c Platinum / Archos 101c Platinum");
        builder.put("Archos 101c Xenon", "101 Xenon / Archos 101c Xenon");
        builder.put("Archos 101d Neon", "101D Neon");
        builder.put("Archos 101d Platinum v2", "101d Platinum v2");
        builder.put("Archos 101d Platinum v3", "101d Platinum v3");
        builder.put("Archos 101e Neon", "101e Neon / 101e neon");
        builder.put("Archos 121 Neon", "121 Neon");
        builder.put("Archos 133 Oxygen", "133 Oxygen");
        builder.put("Archos 35b Titanium", "35b Titanium");
        builder.put("Archos 40 Helium", "40 Helium");
        builder.put("Archos 40 Neon", "40 Neon");
        builder.put("Archos 40 Power", "40 Power");
        builder.put("Archos 40 Titanium", "40 Titanium");
        builder.put("Archos 40b Titanium Surround", "40b Titanium");
        builder.put("Archos 40c Titanium", "40c Titanium");
        builder.put("Archos 45 Helium 4G", "45 Helium 4G");
        builder.put("Archos 45 Neon", "45 Neon");
        builder.put("Archos 45 Platinum", "45 Platinum");
        builder.put("Archos 45 Titanium", "45 Titanium");
        builder.put("Archos 45b Neon", "45b Neon");
        builder.put("Archos 45b Platinum", "45b Platinum");
        builder.put("Archos 45c Helium", "45c Helium");
        builder.put("Archos 45c Platinum", "45c Platinum");
        builder.put("Archos 45c Titanium", "45c Titanium");
        builder.put("Archos 45d Platinum", "45d Platinum");
        builder.put("Archos 50 Cobalt", "50 Cobalt");
        builder.put("Archos 50 Diamond", "50 Diamond");
        builder.put("Archos 50 Helium 4G", "50 Helium 4G");
        builder.put("Archos 50 Helium Plus", "50 Helium Plus");
        builder.put("Archos 50 Neon", "50 Neon");
        builder.put("Archos 50 Oxygen", "50 Oxygen");
        builder.put("Archos 50 Oxygen Plus", "50 Oxygen plus");
        builder.put("Archos 50 Platinum", "50 Platinum");
        builder.put("Archos 50 Platinum 4G", "50 Platinum 4G");
        builder.put("Archos 50 Power", "50 Power");
        builder.put("Archos 50 Saphir", "50 Saphir");
        builder.put("Archos 50 Titanium", "50 Titanium");
        builder.put("Archos 50B Cobalt", "50B Cobalt");
        // The key here and one about a dozen lines further down differ only in the case of one
        // letter, 50F against 50f. Each maps to a value with the opposite case, so a
        // case-insensitive lookup would fold two entries into one.
        builder.put("Archos 50F Neon", "50f Neon");
        builder.put("Archos 50b Helium 4G", "50b Helium");
        builder.put("Archos 50b Neon", "50b Neon");
        builder.put("Archos 50b Oxygen", "50b Oxygen");
        builder.put("Archos 50b Platinum", "50b Platinum");
        builder.put("Archos 50c Helium", "50c Helium");
        builder.put("Archos 50c Neon", "50c Neon");
        builder.put("Archos 50c Oxygen", "50c Oxygen");
        builder.put("Archos 50c Platinum", "50c Platinum");
        builder.put("Archos 50d Neon", "50d Neon");
        builder.put("Archos 50d Oxygen", "50d Oxygen");
        builder.put("Archos 50e Helium", "50e Helium");
        builder.put("Archos 50e Neon", "50e Neon");
        builder.put("Archos 50f Helium", "50f Helium");
        builder.put("Archos 50f Neon", "50F Neon");
        builder.put("Archos 52 Platinum", "52 Platinum");
        builder.put("Archos 53 Platinum", "53 Platinum");
        builder.put("Archos 53 Titanium", "53 Titanium");
        // These two keys differ only in the case of the last word and map to the same value. Both
        // are needed because lookups are case-sensitive.
        builder.put("Archos 55 Cobalt Plus", "55 Cobalt Plus");
        builder.put("Archos 55 Cobalt plus", "55 Cobalt Plus");
        builder.put("Archos 55 Diamond 2 Plus", "Diamond 2 plus");
        builder.put("Archos 55 Diamond Plus", "Diamond Plus");
        builder.put("Archos 55 Helium", "55 Helium");
        builder.put("Archos 55 Helium Plus", "55 Helium Plus");
        builder.put("Archos 55 Platinum", "55 platinum");
        builder.put("Archos 55 diamond Selfie", "55 Diamond Selfie");
        builder.put("Archos 55B Cobalt", "55B Cobalt");
        builder.put("Archos 55B Platinum", "55b Platinum");
        builder.put("Archos 59 Titanium", "59 Titanium");
        builder.put("Archos 59 Xenon", "59 Xenon");
        builder.put("Archos 60 Platinum", "60 Platinum");
        builder.put("Archos 62 Xenon", "62 Xenon");
        builder.put("Archos 64 Xenon", "64 Xenon");
        builder.put("Archos 70 Carbon", "Bush MyTablet 7");
        builder.put("Archos 70 Copper", "70 Copper");
        builder.put("Archos 70 Helium", "70 Helium");
        builder.put("Archos 70 Neon", "70 Neon");
        builder.put("Archos 70 Neon Plus", "70 Neon Plus");
        builder.put("Archos 70 Oxygen", "70 Oxygen / Archos 70 Oxygen");
        builder.put("Archos 70 Platinum", "70 Platinum / Archos 70 platinum");
        builder.put("Archos 70 Platinum 3G", "70 Platinum 3G");
        builder.put("Archos 70 Platinum v2", "70 Platinum v2");
        builder.put("Archos 70 Platinum v3", "70 platinum");
        builder.put("Archos 70 Xenon", "70 Xenon");
        builder.put("Archos 70 Xenon Color", "70 Xenon Color");
        builder.put("Archos 70b Cobalt", "70b Cobalt");
        builder.put("Archos 70b Copper", "70b Copper");
        builder.put("Archos 70b Helium", "70b Helium");
        builder.put("Archos 70b Neon", "70b Neon");
        builder.put("Archos 70b Xenon", "70b Xenon");
        builder.put("Archos 70c Cobalt", "70c Cobalt");
        builder.put("Archos 70c Neon", "70c Neon");
        builder.put("Archos 70c Titanium", "70c Titanium");
        builder.put("Archos 70c Xenon", "70c Xenon");
        builder.put("Archos 79 Cobalt", "79 Cobalt");
        builder.put("Archos 79 Neon", "79 Neon");
        builder.put("Archos 79 Xenon", "79 Xenon");
        builder.put("Archos 79c Neon", "Bush 7.85 My Tablet");
        builder.put("Archos 80 Helium 4G", "80 Helium");
        builder.put("Archos 80 Oxygen", "80 Oxygen / Archos 80 Oxygen");
        builder.put("Archos 80 Platinum", "80 Platinum");
        builder.put("Archos 80 Platinum v2", "80 Platinum v2");
        builder.put("Archos 80 Xenon", "80 Xenon");
        builder.put("Archos 80b Helium", "80b Helium");
        builder.put("Archos 80b Helium v2", "80b Helium");
        builder.put("Archos 80b Xenon", "80b xenon");
        builder.put("Archos 80c Platinum", "Archos 80c Platinum / Archos80cpl_loreal");
        builder.put("Archos 80c Xenon", "80c Xenon");
        builder.put("Archos 80d Xenon", "80d Xenon");
        builder.put("Archos 90 Copper", "90 Copper");
        builder.put("Archos 90 Neon", "90 Neon");
        builder.put("Archos 90b Copper", "90b Copper");
        builder.put("Archos 90b Neon", "90b Neon");
        builder.put("Archos 96 Xenon", "96 Xenon");
        builder.put("Archos 97 Cobalt", "97 Cobalt");
        builder.put("Archos 97c Platinum", "97c Platinum / Archos 97c Platinum");
        builder.put("Archos Access 101 3G V2", "Archos Acces 101 3G");
        builder.put("Archos Access 101 3G v3", "Archos Access 101 3G V3");
        builder.put("Archos Access 101 Wifi", "Archos");
        builder.put("Archos Access 57 3G", "Archos");
        builder.put("Archos Chefpad", "ChefPad");
        builder.put("Archos Core 101 3G v5", "Archos");
        builder.put("Archos Core 3g v4", "Archos Core 101 3G V4");
        builder.put("Archos Diamond Plus", "Diamond Plus");
        builder.put("Archos Diamond S", "Diamond S");
        builder.put("Archos Hello 10", "Archos");
        builder.put("Archos Oxygen 101S ARDOIZ", "Archos Oxygen 101S Ardoiz");
        builder.put("Archos Oxygen 68XL", "Archos");
        builder.put("Archos Phone", "Archos Core 50 4G / Archos Sense 55 DC");
        builder.put("Archos Sense 101 X", "Archos Sense 101X");
        builder.put("Archos Smart Home Tablet", "Smart Home Tablet / Smarthome La Poste");
        builder.put("Archos T 101 4G", "ARCHOS T101 4G");
        builder.put("Archos T 101X 4G", "Archos T101X 4G");
        builder.put("Archos T101 HD", "act101hd");
        builder.put("Archos T101 HD PLUS", "act101hdp");
        builder.put("Archos T101 HD WIFI", "act101hdwf");
        builder.put("ArkF-AF00", "WIKO T40");
        builder.put("Armor 11 5G", "Armor 11 5G / Armor_11_5G");
        builder.put("Armor 11T 5G", "Armor 11T 5G / Armor_11T_5G");
        builder.put("Armor 22", "Armor 22 / Armor_22");
        builder.put("Armor 25T", "Armor 25T 4G");
        builder.put("Armor 25T Pro", "Armor 25 Pro+ / GQ5007AF2");
        builder.put("Armor 27 Pro", "Armor 27 Pro / GQ5008AF3");
        builder.put("Armor 33 Pro", "Armor 31 Pro");
        builder.put("Armor 34 Pro", "Armor 32 Pro");
        builder.put("Armor 5S", "Armor_5S");
        builder.put("Armor 7E", "Armor_7E");
        builder.put("Armor 9E", "Armor 9E / Armor_9E");
        builder.put("Armor I2w", "Armor_I2w");
        builder.put("Armor P1s", "Armor_P1s");
        builder.put("Armor Pad 3 Pro", "Armor Pad 3 Pro / ArmorPad3Pro_EEA");
        builder.put("Armor X12 Pro", "Armor X12 Pro / Armor X13");
        builder.put("Armor X13", "Armor X13 / Armor_X13");
        builder.put("Armor X16 Pro", "Armor X33 Pro");
        builder.put("Armor X5", "Armor X5 / Armor X5 Q / Armor_X5");
        builder.put("Armor X8", "Armor X8 / Armor_X8_R_EEA");
        builder.put("Armor X9", "Armor X9 / Armor_X9");
        builder.put("Armor_2", "Armor 2");
        builder.put("Armor_2S", "Armor 2S");
        builder.put("Armor_6", "Armor 6 / Armor6");
        builder.put("Armor_C1w", "Armor_C1w_RU");
        builder.put("Armor_X", "Armor X");
        builder.put("Armor_X2", "Armor X2 / Armor_X2");
        builder.put("Armor_X3", "4dym / Armor_X3");
        builder.put("Arrow", "HMD CREST");
        builder.put("ArrowPro", "HMD CREST MAX");
        builder.put("Artel Premium", "Artel_Premium");
        builder.put("Artel T10", "Artel_T10");
        builder.put("Artizlee_S9", "Artizlee S9");
        // Six keys here differ only in the radio description and a trailing EU, and all map to one
        // value. Any further variant string would need its own line.
        builder.put("Ascom Myco 3 Cellular Wi-Fi", "Ascom Myco 3");
        builder.put("Ascom Myco 3 Cellular Wi-Fi EU", "Ascom Myco 3");
        builder.put("Ascom Myco 3 DECT Wi-Fi", "Ascom Myco 3");
        builder.put("Ascom Myco 3 DECT Wi-Fi EU", "Ascom Myco 3");
        builder.put("Ascom Myco 3 Wi-Fi", "Ascom Myco 3");
        builder.put("Ascom Myco 3 Wi-Fi EU", "Ascom Myco 3");
        builder.put("Aspen_4", "Aspen 4");
        builder.put("Astech IRIS", "Astech_IRIS");
        builder.put("Astech S8", "Astech_S8");
        builder.put("Astech S9", "Astech_S9");
        builder.put("Astro 55N LTE", "Astro_55N_LTE");
        builder.put("Astro 55R", "Astro_55R");
        // This value and the one two lines down contain a no-break space (U+00A0) between their
        // words, while their keys use an ordinary space. The same applies as for the earlier
        // escaped entry: equal-looking text, unequal strings.
        builder.put("Astro 5T", "Astro\u00a05T");
        builder.put("Astro 5X", "Astro_5X");
        builder.put("Astro 8Q", "Astro\u00a08Q");
        builder.put("AstroPhablet7s", "MAXWEST");
        builder.put("Astro_5N_LTE", "Astro 5N LTE");
        builder.put("Astro_5_GO_LTE", "Astro 5 Go LTE");
        builder.put("Astro_6S", "Astro 6S");
        builder.put("Athesi_AP5706", "Athesi AP5706");
        builder.put("Audi tablet", "Audi Tab CN / Audi tablet / SDIS1");
        builder.put("Aura 4G", "Aura  4G");
        builder.put("Aura Power 4G Plus", "Aura Power 4G / Aura Power 4G Plus");
        builder.put("Aura Sleek Plus", "Aura Seek Plus");
        builder.put("Aura_Plus", "Aura Plus");
        builder.put("Aura_Power", "Aura Power");
        builder.put("Autana LTE", "P8 Lite");
        builder.put("Automotive SDK built for x86", "gcar emulator");
        builder.put("Automotive SDK built for x86_64", "gcar emulator");
        builder.put("Avaya Vantage", "Vantage");
        builder.put("Avea inTouch 3", "STARTRAIL 4");
        builder.put("Avea inTouch 3 Large", "Orange Reyo");
        builder.put("Avvio_4GO", "Avvio 4GO");
        builder.put("Avvio_A400", "Avvio A400");
        builder.put("Avvio_A50", "Avvio Platinum A50");
        builder.put("Avvio_Pro450", "Avvio PRO450");
        builder.put("Avvio_Pro550", "Avvio PRO550");
        builder.put("Avvio_Q503", "Q503");
        // The value has an accented final letter (U+00E8) that the key lacks. Comparing the value
        // with the key, or using the value as a query, gives no match.
        builder.put("Awadjidje", "Awadjidjè");
        builder.put("Axioo_AX4", "Axioo AX4");
        builder.put("Ayonz Android TV", "EKO android TV");
        builder.put("Azimut 3 Lite", "M-SP1AZ3L2");
        builder.put("Azimut 3 Pro", "M-SP1AZ3P");
        builder.put("Azimut2", "M-SP1AZ2TW_EEA");
        // The keys below use both spaced and underscored forms of the same stem. Spaced ones come
        // first because ' ' (0x20) sorts before '_' (0x5F). Only a device's exact string decides
        // which line applies.
        builder.put("Azumi A4", "A4");
        builder.put("Azumi A4+", "A4PLUS_AC11 / Azumi_A4PLUS_AC11");
        builder.put("Azumi A4v", "A4V");
        builder.put("Azumi AKANE", "Azumi_AKANE");
        builder.put("Azumi AX5", "AX5");
        builder.put("Azumi Extend Akaru 55 QL", "Azumi_Extend_Akaru_55_QL");
        builder.put("Azumi IKU 54", "Azumi_IKU_54");
        builder.put("Azumi IKU A55", "IKU A55");
        builder.put("Azumi IRO A55 Q Pro", "IRO_A55_Q_Pro");
        builder.put("Azumi IRO A5QL V2", "IRO A5QL");
        builder.put("Azumi K55QL", "Azumi K55QL / Azumi_K55QL_AC04 / K55QL_AC04");
        builder.put("Azumi K5QL", "K5QL");
        builder.put("Azumi KIREI A5 D", "AZUMI KIREI A5D");
        builder.put("Azumi M5", "M5");
        builder.put("Azumi NOBU A55", "NOBU A55 / Nobu A55");
        builder.put("Azumi Speed 4", "Speed 4");
        builder.put("Azumi Speed 5", "Speed 5");
        builder.put("Azumi V4", "Azumi V4 / V4_AC04");
        // The spaced V51 key here and the underscored V51 key further down map to different
        // values. Neither spelling stands in for the other.
        builder.put("Azumi V51", "AZUMI_V5_AC01");
        builder.put("Azumi V6", "V6");
        builder.put("Azumi_DOSHI_A55_QL", "DOSHI A55 QL");
        builder.put("Azumi_Daburu_A55O", "AZUMI_Daburu_A55O");
        builder.put("Azumi_IRO_A4_Q", "IRO A4Q");
        builder.put("Azumi_IRO_A4_Q_PRO", "IRO_A4_Q_Pro");
        builder.put("Azumi_IRO_A55_QL", "IRO A55 QL");
        builder.put("Azumi_IRO_A5_Q", "IRO A5Q");
        builder.put("Azumi_IRO_A5_QL", "IRO A5 QL / IRO A5QL");
        builder.put("Azumi_IRO_A5_QLT", "IRO A5 QLT");
        builder.put("Azumi_KINZO_A55_OLi", "KINZO A55 OLi / KINZO A55QL");
        // This key ends in a plus sign, while its value writes the suffix as _P. The mapping is
        // literal data, with no rule turning one form into the other.
        builder.put("Azumi_M5+", "Azumi_M5_P");
        builder.put("Azumi_NA60_PRO", "NA60_PRO");
        builder.put("Azumi_T7_3G", "T7 3G");
        builder.put("Azumi_V5", "Azumi V5 / V5");
        builder.put("Azumi_V51", "V51");
        builder.put("Azumi_V52", "V52");
        builder.put("Azumi_V54", "Azumi_V54_AC04");
        builder.put("Azumi_V56", "V56");
        builder.put("Azumi_V60", "V60");
        builder.put("Azumi_V61", "V61");
        builder.put("Azumi_V65", "Azumi V65");
        builder.put("Azumi_V65_PLUS", "Azumi V65+");
        // This is the last put because its key sorts last. A new key that sorts after it belongs
        // below it, and any other new key goes at its sorted position above, next to the keys it
        // most resembles.
        builder.put("Azumi_V66", "V66");
        // The filled builder goes to MapBuilder.build, and that call's result is returned
        // with the declared type MapBuilder. No entry is added or removed after this point within
        // this method.
        return (MapBuilder) builder.build();
    }
}
