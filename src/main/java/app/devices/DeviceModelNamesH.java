/*
 * Builds a fixed lookup table from model identifier strings to descriptive name strings, using one
 * hard-coded put per entry, and also exposes one static field that is set when the class
 * initialises. The only method, createModelMap, takes the builder returned by new MapBuilder(), adds
 * roughly fifteen hundred string pairs in one straight run, and returns whatever MapBuilder.build gives back
 * for the filled builder. Every key here begins with an uppercase H, and keys are matched exactly,
 * so spelling, case and spacing all decide whether a lookup hits. Nothing is cached between calls:
 * each call asks new MapBuilder() for a builder again and repeats every put, so code that looks names up
 * often should keep the returned map.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/**
 * Declared abstract and holding only static members, so callers never need an instance; both the
 * field and createModelMap are reached through the class name. A subclass would inherit nothing
 * that either static member reads, so extending the class changes neither the field's value nor
 * the table the method builds.
 */
public abstract class DeviceModelNamesH {
   /**
    * Public, static and final, so it is assigned exactly once, during class initialisation, and
    * every reader sees that same object. Its value is the result of kotlin.LazyKt.lazy applied to a
    * fresh lambda built with the argument 24. Because this runs in the static initialiser, an
    * exception thrown there surfaces as an ExceptionInInitializerError the first time the class is
    * used, and that includes a first call to createModelMap.
    */
   public static final kotlin.Lazy modelNames$delegate = kotlin.LazyKt.lazy(DeviceModelNamesH::createModelMap);

   // Maps device model identifiers to their display names.
   public static final MapBuilder createModelMap() {
      // Every put below writes into this one local reference, and the method passes it on only at
      // the final return. Each put call returns the previous value for its key, or null if there
      // was none, and the code discards that result, so a repeated key would replace the earlier
      // value with no signal. With duplicates, the later line wins.
      MapBuilder builder = new MapBuilder();
      // Keys are compared with String.equals, so a match must be exact in case, spacing and
      // punctuation. A lookup of "H0030" finds this entry, but "h0030" or "H0030 " with a trailing
      // space finds nothing, and Map.get then returns null. Callers that read device strings must
      // pass them through unchanged, or normalise them the same way the keys below are written.
      builder.put("H0030", "Halo+ / MoGo 4 Laser");
      builder.put("H0031", "MoGo 2 Plus");
      // A value can hold non-ASCII characters, such as the full-width parentheses here. javac
      // decodes these literals with the source file's encoding at compile time, so if the file is
      // built with a different encoding than it was saved in, these values change silently and
      // nothing here reports it.
      builder.put("H0053", "MoGo 2 Pro（NEW）with battery");
      // Feeding a value back in as a key does not settle on a single name. "H10" gives "H10 /
      // H10_EEA", while the "H10_EEA" entry below gives "H10", so the two entries point at each
      // other. Any code that resolves a value through the table a second time needs a stop
      // condition. A single get returns only one hop.
      builder.put("H10", "H10 / H10_EEA");
      // Several values list alternatives joined by space, slash, space. A caller wanting one name
      // can split on " / " and take index 0. For this value that yields two pieces, and for a
      // value with no separator it yields the whole string unchanged. Splitting on a bare "/"
      // would give different results for values that use a slash without spaces.
      builder.put("H1003_LTE_PRO", "Viva H1003 LTE PRO / Viva H1003 LTE PRO/B6");
      builder.put("H1003_LTE_PRO1", "Viva H1003 LTE PRO/1 / Viva H1003 LTE PRO/1-64GB");
      builder.put("H1003_LTE_PRO3", "Viva H1003 LTE PRO3");
      builder.put("H1004_LTE", "Viva H1004 LTE");
      builder.put("H101", "H101_EEA");
      // Values are stored exactly as typed, with no case or format normalisation. This one is
      // lowercase and contains a dot, while its neighbours are mixed or uppercase codes, so any
      // display code must accept whatever text a value holds rather than assume a pattern.
      builder.put("H1010", "base10.3g silver");
      builder.put("H10Pro", "H10Pro_eea");
      // The key here is the "H10" key plus a suffix, yet it maps to a different string than that
      // key does. Stripping a suffix from a key therefore does not give the same answer as looking
      // up the shorter key.
      builder.put("H10_EEA", "H10");
      // The same value is reached both from this bare code and from a longer key further down that
      // ends in " H1611". The table stores these as two unrelated entries, and neither lookup
      // falls back to the other.
      builder.put("H1611", "Copper Plus");
      builder.put("H1621", "GR5W");
      builder.put("H1622", "Kiwi-2");
      builder.put("H1623", "ascend-5w");
      builder.put("H17", "H17_RU");
      // This value and the next contain a trademark sign, another non-ASCII character whose
      // correct storage depends on the compile encoding. Code that measures or truncates values
      // should count it as one UTF-16 char.
      builder.put("H1711", "Huawei Ascend XT2™");
      builder.put("H1711z", "Huawei Elate™");
      builder.put("H18", "H18_RU");
      builder.put("H1A", "HPAD1A");
      builder.put("H1A1000", "HydrogenONE");
      builder.put("H2", "Hpad2 / H2");
      builder.put("H2022", "B2021 / H2022_EEA");
      builder.put("H2A", "Hpad2");
      // This key and the next map to an identical value. Reverse lookup is therefore ambiguous:
      // inverting the map from value to key keeps only one of the two, and which one depends on
      // the inversion code, not on this table.
      builder.put("H30-T10", "Honor3");
      builder.put("H30-U10", "Honor3");
      // "H3113", "H3123" and "H3133" share one value, and so do "H4113" and "H4133" further down.
      // Entries with equal values are not always adjacent, so grouping keys by value needs a full
      // pass over the entries rather than a scan of neighbouring lines.
      builder.put("H3113", "Xperia XA2");
      builder.put("H3123", "Xperia XA2");
      builder.put("H3133", "Xperia XA2");
      builder.put("H3213", "Xperia XA2 Ultra");
      builder.put("H3223", "Xperia XA2 Ultra");
      // The four-digit codes in this stretch interleave three different values. The second digit
      // does not decide the value, so no arithmetic or range check on the code can stand in for
      // the exact lookup.
      builder.put("H3311", "Xperia L2");
      builder.put("H3321", "Xperia L2");
      builder.put("H3413", "Xperia XA2 Plus");
      builder.put("H4113", "Xperia XA2");
      builder.put("H4133", "Xperia XA2");
      builder.put("H4213", "Xperia XA2 Ultra");
      builder.put("H4233", "Xperia XA2 Ultra");
      builder.put("H4311", "Xperia L2");
      builder.put("H4331", "Xperia L2");
      builder.put("H4413", "Xperia XA2 Plus");
      builder.put("H4493", "Xperia XA2 Plus");
      builder.put("H450R", "Trailblazer");
      // Here the value repeats the key as its first alternative and adds a suffixed variant. For
      // "H460", splitting on " / " gives "H460" then "H460B01", so taking index 0 returns the key
      // itself.
      builder.put("H460", "H460 / H460B01");
      builder.put("H51", "SAPPHIRE H51");
      // These two keys share the prefix "H5111L" and differ only in a mixed-case suffix after an
      // underscore, yet they map to different values. Dropping the suffix before lookup would find
      // neither entry, because no bare "H5111L" key is present.
      builder.put("H5111L_MTN", "H5111L_common");
      builder.put("H5111L_Mascom", "H5111L");
      builder.put("H5A", "Hpad5");
      builder.put("H6", "HPAD6");
      // The value again lists the key among its alternatives. With two pieces after splitting on "
      // / ", the second is a hyphenated code, so a value is not always a more readable form of its
      // key.
      builder.put("H60-L01", "H60 / H60-L01");
      builder.put("H620B", "BrailleSenseMini / H620B");
      builder.put("H620SEU", "Hardcase H620S");
      builder.put("H621SEU", "Hardcase H621S");
      builder.put("H632B", "BrailleSense_EEA / H632B");
      // The key contains a space where its value has an underscore. A caller that swaps spaces for
      // underscores before lookup would ask for "H634_BLK", which is not a key, and get null.
      builder.put("H634 BLK", "H634_BLK");
      builder.put("H7", "Vidaa");
      builder.put("H710VL", "Sensa LTE");
      builder.put("H715BL", "Sensa LTE");
      // "H7_EEA" maps to "H7", but the bare "H7" key maps to a different string. "H8_EEA" maps to
      // "H8", and no "H8" key is present at all. Re-looking up these values gives a different
      // answer in one case and null in the other.
      builder.put("H7_EEA", "H7");
      builder.put("H80A", "N1 Pro");
      builder.put("H8116", "Xperia XZ2 Premium");
      builder.put("H8166", "Xperia XZ2 Premium");
      builder.put("H8216", "Xperia XZ2");
      builder.put("H8266", "Xperia XZ2");
      builder.put("H8276", "Xperia XZ2");
      builder.put("H8296", "Xperia XZ2");
      builder.put("H8314", "Xperia XZ2 Compact");
      builder.put("H8324", "Xperia XZ2 Compact");
      builder.put("H8416", "Xperia XZ3");
      builder.put("H8_EEA", "H8");
      builder.put("H8_Life", "Viva H8 Life");
      builder.put("H940", "One");
      builder.put("H9436", "Xperia XZ3");
      builder.put("H9493", "Xperia XZ3");
      // This block maps short alphanumeric codes to other codes, such as "HB72" to "EF-61". A
      // value can be just another identifier, so code labelling a device should not assume the
      // value is more descriptive than the key.
      builder.put("HA90", "EH-LS800");
      builder.put("HAEHNE", "A863K_EEA");
      builder.put("HAMMER_AXE_M_LTE", "Hammer AXE M LTE");
      builder.put("HAMMER_ENERGY", "myPhone HAMMER ENERGY");
      builder.put("HANJI", "OMAX-IFPD");
      builder.put("HARDCASEH550S", "H550S");
      // This value has seven pieces when split on " / ", with hyphens and underscores inside the
      // pieces. Only the exact three-character separator divides them, so splitting on "-" or "_"
      // would cut inside names.
      builder.put("HAT4KDTV", "laoshan-Akino / laoshan / laoshan-Hisense / laoshan-emT / laoshan_emH / laoshan_laser / xiaoyushan");
      builder.put("HB72", "EF-61");
      builder.put("HB73", "EF-62");
      builder.put("HB76", "EF-72");
      builder.put("HB79", "EF-71");
      builder.put("HB82", "EH-LS670");
      // "HC50" maps to "HC50 / TC22", which lists the key first and an unrelated code second. A
      // substring test such as value.contains(key) happens to succeed here, but it cannot be
      // relied on elsewhere, since many values share nothing with their key.
      builder.put("HC50", "HC50 / TC22");
      builder.put("HCA-6010", "HCA6010 / Homeplus_ATV HCA-6010");
      builder.put("HCB", "ESOL_Board");
      builder.put("HCTT1", "HC-16TT1");
      // These three keys contain spaces, and their values drop the space between the first two
      // words. The version suffix is the only difference between them, so the three entries must
      // all be present for each version string to match.
      builder.put("HD PSEB v2", "HDPSEB v2");
      builder.put("HD PSEB v3", "HDPSEB v3");
      builder.put("HD PSEB v4", "HDPSEB v4");
      // Consecutive numeric codes in this run share values in groups of five, three and one. The
      // last digit does not map to a value by any rule visible here, so each code needs its own
      // explicit entry.
      builder.put("HD1900", "OnePlus 7T");
      builder.put("HD1901", "OnePlus 7T");
      builder.put("HD1903", "OnePlus 7T");
      builder.put("HD1905", "OnePlus 7T");
      builder.put("HD1907", "OnePlus 7T");
      builder.put("HD1910", "OnePlus 7T Pro");
      builder.put("HD1911", "OnePlus 7T Pro");
      builder.put("HD1913", "OnePlus 7T Pro");
      builder.put("HD1925", "OnePlus 7T Pro 5G");
      builder.put("HDJN", "Smartboard_Ai");
      // These values are written in CJK characters and are shared by two keys. As with the other
      // non-ASCII literals, their bytes in the compiled class depend on the source encoding
      // matching how the file was saved.
      builder.put("HDL-AL09", "荣耀Waterplay 8英寸");
      builder.put("HDL-W09", "荣耀Waterplay 8英寸");
      builder.put("HDN-L09", "HUAWEI MediaPad M3 Lite 10 wp");
      builder.put("HDN-W09", "HUAWEI MediaPad M3 Lite 10 wp");
      builder.put("HDP", "Hyundai Smartboard");
      builder.put("HEAVEN 10.1", "heaven_10_1");
      // A value may be a two-letter token, which also appears for another key further down. Such
      // short tokens say little on their own, so code showing them should not treat equality of
      // value as meaning the devices are the same.
      builder.put("HEC Android TV 2K", "EU");
      builder.put("HERO 20", "HERO_20");
      builder.put("HERO10RK", "HERO10RK / Hero10RK");
      builder.put("HERO200", "Hero");
      builder.put("HERO_X", "HERO X");
      builder.put("HEY-W09", "HONOR Pad 8");
      builder.put("HEY2-N09", "HONOR Pad 9");
      builder.put("HEY2-W09", "HONOR Pad 9");
      builder.put("HEY3-N09", "HONOR Pad 10");
      // One value mixes Latin and CJK scripts around the " / " separator. Splitting gives a Latin
      // piece first and a CJK piece second, so code choosing a piece by index gets a different
      // script depending on position.
      builder.put("HEY3-W00", "HONOR Pad 10 / 荣耀平板 10");
      builder.put("HEY3-W10", "荣耀平板10");
      builder.put("HEYOU10", "Alcatel 1");
      builder.put("HEYOU3", "Alcatel 1X");
      builder.put("HEYOU40", "Alcatel 1V");
      builder.put("HEYOU5", "Alcatel 3L");
      builder.put("HEYOU50", "Alcatel 3L");
      builder.put("HEYOU60", "Alcatel 3L");
      builder.put("HF550_RU", "HF550");
      builder.put("HF550x", "HF550X");
      // A key can contain a space, as "HIDB 4K" does, and its value splits into five pieces on " /
      // ". Callers must pass the exact spaced form: "HIDB4K" or "HIDB_4K" is not a key.
      builder.put("HIDB 4K", "65MR6DE / 75MR6DE / 86MR6DE / TD-E657TS / TD-E757TS");
      builder.put("HIHI-50KH-TAB-1", "HIHI-50KH-TAB-01-EEA");
      builder.put("HIMADE4KAndroidTV", "HIMADE");
      builder.put("HIT P8", "HIT_P8");
      // These keys hold several words separated by spaces, and their values prepend a word or
      // repeat the key as a second alternative. The whole string, spaces included, must match for
      // either entry to be found.
      builder.put("HIT Q401 3G HT4039PG", "DIGMA HIT Q401 3G HT4039PG");
      builder.put("HIT Q500 3G HT5035PG", "DIGMA HIT Q500 3G HT5035PG / HIT Q500 3G HT5035PG");
      builder.put("HITV102C", "E22");
      builder.put("HITV103C", "E23");
      builder.put("HITV200C", "E30");
      builder.put("HITV201C", "E30");
      builder.put("HJ4KAndroidTV", "qingshan_hisense");
      builder.put("HK 4K Google TV", "KONKA 4K Google TV / RCA TV 4K G");
      builder.put("HK Google TV", "KONKA 4K OLED Google TV");
      builder.put("HK9-4010", "HK9-4010_EEA");
      // Three keys here differ only in their middle token, and two of them share a value. The
      // tokens inside a key are not parsed, so a key is one opaque string to the map.
      builder.put("HKC 2K SA Smart TV", "Smart TV");
      builder.put("HKC 4K AI Smart TV", "4K Smart TV");
      builder.put("HKC 4K SA Smart TV", "4K Smart TV");
      builder.put("HKCREA_Series", "HANKOOK_CREA_IFPD");
      builder.put("HKU7A", "laoshan_HK");
      builder.put("HL106", "i-Screamedu");
      builder.put("HLK-AL00", "荣耀9X");
      builder.put("HLTE100E_10", "Hisense U963");
      builder.put("HLTE103E", "Hisense E20");
      // "HLTE103E" and "HLTE103E E20" are separate keys with the same value. Lookups never match a
      // prefix: asking for "HLTE103E E20" hits its own entry, and asking for "HLTE103E E2" hits
      // nothing.
      builder.put("HLTE103E E20", "Hisense E20");
      builder.put("HLTE202N", "A5");
      builder.put("HLTE203T", "A5 Pro");
      builder.put("HLTE210M", "Hisense F28M");
      builder.put("HLTE220E", "Hisense E30");
      // The dot in "HLTE221E.20" is an ordinary character, because Map.get does no pattern
      // matching. "HLTE223E.40" below likewise stands apart from "HLTE223E", even though both map
      // to the same value.
      builder.put("HLTE221E.20", "Hisense F16");
      builder.put("HLTE223E", "Hisense F19");
      builder.put("HLTE223E.40", "Hisense F19");
      builder.put("HLTE229E", "HLTE229E / Hisense E40");
      builder.put("HLTE230E", "Hisense H40 Lite");
      builder.put("HLTE230E_01", "Hisense Infinity H40 Lite");
      // "HLTE300E" and "HLTE300E_02" both map to a value with a space after the underscore.
      // Trimming the value does not remove an inner space, and that value is not itself a key
      // here, so looking it up returns null.
      builder.put("HLTE300E", "HLTE300E_ 02");
      builder.put("HLTE300E_02", "HLTE300E_ 02");
      builder.put("HLTE510T", "Hisense H20");
      builder.put("HLTE700T", "700T");
      builder.put("HLTE730T", "A6L");
      // "HM 1AC", "HM 1S" and "HM 1SW" all map to "HM 1SC", which is not a key in this table. Many
      // codes collapse to one name that cannot be looked up again.
      builder.put("HM 1AC", "HM 1SC");
      builder.put("HM 1S", "HM 1SC");
      builder.put("HM 1SW", "HM 1SC");
      builder.put("HM NOTE 1LTE", "HM NOTE 1LTETD");
      builder.put("HM NOTE 1LTEW", "HM NOTE 1LTETD");
      builder.put("HM NOTE 1S", "HM NOTE 1S CT");
      // The keys in this group follow a letter, hyphen, digits, hyphen pattern, while their values
      // are short unrelated codes. No rule maps one to the other, so each pair has to be listed.
      builder.put("HM-G152-FL", "L11");
      builder.put("HM-G552-FL", "G7");
      builder.put("HM-G553-FL", "G51");
      builder.put("HM-G701-FL", "HaierG61");
      builder.put("HM-N700-FL", "Haier Leisure L7 / haier lesure L7");
      builder.put("HM-V6", "Voyage V6");
      builder.put("HMA-AL00", "Mate 20");
      builder.put("HMA-L09", "HUAWEI Mate 20 / Mate 20");
      builder.put("HMA-L29", "HUAWEI Mate 20 / Mate 20");
      builder.put("HMA-TL00", "Mate 20");
      // These values list the key itself first, followed by a spaced descriptive name. Splitting
      // on " / " returns the key at index 0 and the longer name at index 1.
      builder.put("HMB2213PW22TS", "HMB2213PW22TS / Pik TV Media Box");
      builder.put("HMB2213PW22WA", "HMB2213PW22WA / SaskTel maxTV Stream");
      builder.put("HMD Fusion", "HMD Barça Fusion / HMD Fuse / HMD Fusion / HMD Fusion X1");
      builder.put("HMD Pulse Plus", "HMD Pulse+");
      builder.put("HMI04_RK3326S", "HMI04-RK3326S");
      // These values use a slash with no spaces, so splitting on " / " leaves "HMP8100/93" whole,
      // while splitting on a bare "/" would turn it into "HMP8100" and "93". The two entries
      // differ only in their key suffix after the last underscore.
      builder.put("HMP8100_ATV_93", "HMP8100/93");
      builder.put("HMP8100_ATV_INT", "HMP8100/98");
      builder.put("HMR5012", "HMR NETWORKS (PTY) LTD");
      builder.put("HNR551T", "F50+");
      builder.put("HOFFMANN X-Prime", "X_Prime");
      // In this stretch a key's value is the key with its first word removed. That holds only for
      // these three pairs, so no code should derive values by trimming keys.
      builder.put("HONOR H30-L01", "H30-L01");
      builder.put("HONOR H30-L01M", "H30-L01M");
      builder.put("HONOR H30-L02", "H30-L02");
      builder.put("HORIZON", "HORIZON / Horizon");
      builder.put("HORIZON Android TV", "EU");
      builder.put("HORIZON LITE PLUS", "Horizon Lite Plus");
      builder.put("HORIZON_M", "MODELABS MOBILES");
      builder.put("HOT Streamer V3", "StreamerV3");
      builder.put("HOT Streamer V5", "CONNECT_V5");
      // Through this run, many values are the key minus its leading word, but others gain or lose
      // words, for example a value of "7 Tablet" for a key that does not contain "Tablet". The
      // explicit value is the only reliable answer.
      builder.put("HP 10", "10");
      builder.put("HP 10 Plus", "10 Plus");
      builder.put("HP 7", "7 Tablet");
      builder.put("HP 7 G2", "7 G2");
      builder.put("HP 7 Plus", "7 Plus");
      builder.put("HP 7 Plus G2", "7 Plus G2");
      builder.put("HP 7 VoiceTab", "7 Voice Tab / 7 VoiceTab");
      builder.put("HP 7.1", "7.1");
      builder.put("HP 8", "8");
      builder.put("HP 8 G2", "8 G2");
      // The next key itself contains " / ". The separator therefore also occurs inside keys, so
      // splitting keys on it would break that entry. Both keys map to the same value.
      builder.put("HP Chromebook 11 G5", "HP Chromebook 11 G5 / 11-vxxx");
      builder.put("HP Chromebook 11 G5 / HP Chromebook 11-vxxx", "HP Chromebook 11 G5 / 11-vxxx");
      builder.put("HP Chromebook x2", "Chromebook x2");
      builder.put("HP Chromebook x360 11 G1 EE", "Chromebook x360 11 G1 EE");
      builder.put("HP OMEN 32x", "HP_WW_2885");
      builder.put("HP Pro 8 Tablet with Voice", "Pro 8 Tablet with Voice");
      builder.put("HP Pro Slate 10 EE G1", "Pro Slate 10 EE G1");
      builder.put("HP Pro Slate 12", "Pro Slate 12");
      builder.put("HP Pro Slate 8", "Pro Slate 8");
      // One value lists three names, and only the middle one matches the key's wording. The order
      // of alternatives inside a value is not tied to the key, so index 0 is not always the
      // closest match.
      builder.put("HP Slate 10 HD", "Bonsai 10 HD / Slate 10 HD / Slate 7 HD");
      builder.put("HP Slate 10 Plus", "Slate 10 Plus");
      builder.put("HP Slate 17", "Slate 17");
      builder.put("HP Slate 6 Voice Tab", "Slate 6 Voice Tab");
      builder.put("HP Slate 6 Voice Tab II", "Slate 6 Voice Tab II");
      builder.put("HP Slate 6 VoiceTab Plus", "Slate 6 VoiceTab Plus");
      builder.put("HP Slate 7", "Slate 7");
      builder.put("HP Slate 7 Beats Special Edition", "Slate 7 Beats Special Edition");
      builder.put("HP Slate 7 HD", "Slate 7 HD");
      builder.put("HP Slate 7 Plus", "Slate7 Plus");
      builder.put("HP Slate 7 Voice Tab", "Slate 7 Voice Tab / Voice Tab 7");
      builder.put("HP Slate 7 VoiceTab Ultra", "Slate 7 VoiceTab Ultra");
      builder.put("HP Slate 8 Plus", "Slate 8 Plus");
      builder.put("HP Slate 8 Pro", "Slate 8 Pro / Slate8 Pro");
      builder.put("HP Slate7 Beats Special Edition", "Slate 7 Beats Special Edition");
      builder.put("HP Slate7 Extreme", "Slate 7 Extreme");
      builder.put("HP SlateBook 10 x2 PC", "SlateBook 10 x2 PC");
      builder.put("HP SlateBook 14 PC", "SlateBook 14");
      // These keys mix hyphens, suffixes and digits, and their values are shorter codes or single
      // words. The map simply stores the pair, so any grouping by brand or family has to come from
      // outside this table.
      builder.put("HP44H-mtel", "HP44H");
      builder.put("HP4633", "HP46A");
      builder.put("HP5432", "TVPLUS");
      builder.put("HPA02", "Skyworth");
      builder.put("HPE device", "Google Play Games on PC");
      builder.put("HPH07", "True ID TV / TrueID TV");
      builder.put("HPP-GS1", "Ghost");
      builder.put("HPP-L55", "Serrano");
      builder.put("HPP-L55B", "Serrano");
      builder.put("HPPAP35", "Puya_Plus");
      builder.put("HPPAP40", "Puya");
      builder.put("HPPH88L", "Verde");
      builder.put("HPPL60A", "Chilaca / Chilaca Plus");
      builder.put("HPPL60B", "Chilaca Plus");
      builder.put("HPPL63A", "Panca / Pulla");
      builder.put("HPPL67A", "Datil");
      builder.put("HPPN10A", "S10");
      builder.put("HPPR10A", "AJI");
      builder.put("HPPR20A", "ROJO");
      builder.put("HP_10_Tablet", "Tablet 10");
      // "HRY-AL00", "HRY-AL00a", "HRY-AL00T" and "HRY-AL00Ta" are four distinct keys with four
      // different values. A trailing letter, or its case, is enough to select a different entry.
      builder.put("HRY-AL00", "Honor 10 Lite / honor 10 Lite");
      builder.put("HRY-AL00T", "荣耀20i");
      builder.put("HRY-AL00Ta", "HONOR 20i / Honor 20i");
      builder.put("HRY-AL00a", "Honor 10 Lite");
      builder.put("HRY-LX1", "honor 10 Lite");
      builder.put("HRY-LX1MEB", "honor 10 Lite");
      // A value's alternatives may differ only in letter case, as several values in this run do.
      // Code that shows one name per device can drop case-insensitive duplicates after splitting
      // on " / ".
      builder.put("HRY-LX1T", "HONOR 10i / HONOR 20e");
      builder.put("HRY-LX2", "honor 10 Lite");
      builder.put("HRY-TL00", "荣耀10青春版");
      builder.put("HRY-TL00T", "荣耀20i");
      builder.put("HS Boost 4", "HS_Boost_4");
      builder.put("HS-10DTB41-8GB", "HS-10DTB41");
      builder.put("HS-7DTB39", "HS-7DTB39 / A7_PTAB735");
      builder.put("HS-7DTB40-8GB", "HS-7DTB40");
      // In these entries the value is the key without its leading "HS-" prefix, and sometimes with
      // regional suffixes added. The prefix cannot be dropped before lookup, because the keys
      // include it.
      builder.put("HS-E200T", "E200T");
      builder.put("HS-E260T", "E260T");
      builder.put("HS-E600M", "E600MH02 / HS-E600M");
      builder.put("HS-EG936D", "EG936D");
      builder.put("HS-EG978", "EG978");
      builder.put("HS-EG981", "EG981");
      // Here the two alternatives differ only by a space after the hyphen, as in "HS- G610" and
      // "HS-G610". Comparing pieces with equals treats them as different, and removing whitespace
      // makes them equal.
      builder.put("HS-G610", "HS- G610 / HS-G610");
      builder.put("HS-H800T", "H800T");
      builder.put("HS-L671", "L671 / L671W");
      builder.put("HS-L682", "HS- L682 / L682");
      builder.put("HS-L691", "L691 / L691AE / l691");
      builder.put("HS-L695", "L695 / L695W");
      builder.put("HS-U602", "U602");
      builder.put("HS-U606", "U606AE");
      builder.put("HS-U609", "U609");
      builder.put("HS-U610", "U610");
      builder.put("HS-U688", "U688 / U688BE");
      // "HS-U800" maps to "U800 / U800E-1", while "HS-U800E-1" maps to "U800E-1" alone. The longer
      // key therefore picks out the second alternative of the shorter key's value.
      builder.put("HS-U800", "U800 / U800E-1");
      builder.put("HS-U800E-1", "U800E-1");
      builder.put("HS-U988", "U988 / U988AE / U988E-1 / U988E-2");
      builder.put("HS-X1", "X1E1");
      builder.put("HSD0008", "SN10HR4B");
      builder.put("HSG1416A", "Product Name HSG1416A");
      // Two different keys ending in "_Series" map to the same value. A lookup by value cannot
      // tell which key produced it.
      builder.put("HSG_Series", "HSC-IFPD");
      builder.put("HSN_Series", "HSC-IFPD");
      builder.put("HS_10DTB12A", "HS-10DTB12A");
      builder.put("HS_7DTB35", "HS-7DTB35");
      builder.put("HS_9DTB37", "HS-9DTB37");
      // The "HT-705" family is spelled four ways in its keys, using a space, a hyphen or no
      // separator before the suffix, and the values switch between hyphens, underscores and
      // spaces. Each spelling is a separate exact key.
      builder.put("HT-705", "HT-705 / HT705GO");
      builder.put("HT-705 Go", "HT-705_Go");
      builder.put("HT-705-G PLUS", "HT_705_G_PLUS");
      builder.put("HT-705XS", "HT-705XS / HT_705XS");
      // These keys are long fixed-width codes whose values are short names with mixed spacing and
      // underscores. Similar codes do not always share a value, so the digits cannot be trusted to
      // predict the name.
      builder.put("HT0701L16", "Hyundai Koral_7XL");
      builder.put("HT0701LI16", "Koral_7XL");
      builder.put("HT0701W16", "Koral_7W4X");
      builder.put("HT0703K16", "Hyundai Koral 7M3X");
      builder.put("HT0704K08", "Hyundai Koral_7M4");
      builder.put("HT0704W08", "Koral 7W4");
      builder.put("HT1002LI32", "Koral_10XL_Plus");
      builder.put("HT1002W16", "Hyundai Koral 10W");
      builder.put("HT1002W32", "Koral_10X3");
      builder.put("HT1003W16", "Koral 10W2 / Koral_10W3");
      builder.put("HT1003X16", "Hyundai Koral 10X");
      builder.put("HT1004L16", "Koral 10XL");
      builder.put("HT1004LI16", "Koral_10XL");
      builder.put("HT10LC1MBKLTM", "HT10LC1MBKLTM / HT10LC1MBKLTM_K1");
      builder.put("HT8LAB1RBKWW01", "HT8LAB1PBKWW01");
      // A long run of keys starts here, all beginning with the same four-letter prefix plus a
      // space. The same prefix appears again later with "-", "_" or nothing after it, and each
      // spelling is a separate set of keys.
      builder.put("HTC 0P6B9", "One (M8 Eye)");
      builder.put("HTC 0P6B900", "One (M8 EYE)");
      builder.put("HTC 0P9C8", "0P9C8");
      builder.put("HTC 0P9O30", "Desire 612");
      builder.put("HTC 0PAJ4", "One (E8) dual sim");
      builder.put("HTC 0PCV20", "Desire 510");
      builder.put("HTC 0PE64", "Desire 620");
      builder.put("HTC 0PE65", "Desire 620G dual sim");
      builder.put("HTC 0PF11", "Desire 320");
      builder.put("HTC 0PF120", "Desire 320");
      builder.put("HTC 0PFH11", "Desire EYE");
      builder.put("HTC 0PFH2", "Desire EYE");
      builder.put("HTC 0PFJ4", "Desire 820");
      builder.put("HTC 0PGQ1", "Desire 520");
      // A code can appear under the space form and under the later underscore form; " 0PJA10" and
      // "_0PJA10" map to the same value. " 0PKX2" and "_0PKX2" map to values that differ by one
      // space, so the two forms are not interchangeable.
      builder.put("HTC 0PJA10", "One M9");
      builder.put("HTC 0PK71", "One M9+ / One M9+ (Prime Camera Edition)");
      builder.put("HTC 0PK72", "0PK72");
      builder.put("HTC 0PKX2", "Desire626");
      builder.put("HTC 0PL31", "One E9 dual sim");
      // " 0PL41" and " 0PL4100" are distinct keys, since extra trailing digits make a different
      // string, and their values differ in how many alternatives they list. Neither is a fallback
      // for the other.
      builder.put("HTC 0PL41", "Desire 526G+ dual sim / Desire 526GPLUS");
      builder.put("HTC 0PL4100", "Desire 526G+ dual sim");
      builder.put("HTC 0PLA1", "One ME dual sim");
      builder.put("HTC 0PM11", "Desire 626G+ dual sim");
      builder.put("HTC 0PM31", "Desire 526");
      builder.put("HTC 0PM912", "Desire626s");
      builder.put("HTC 0PM92", "Desire 626s");
      builder.put("HTC 10", "10 / M10");
      builder.put("HTC 10 Lifestyle", "10");
      builder.put("HTC 10 evo", "10 evo / HTC 10 evo");
      builder.put("HTC 2PNT1", "Desire 326G dual sim");
      builder.put("HTC 2PQ83", "Desire 728G dual sim");
      builder.put("HTC 2PQ84", "Desire 728");
      // This value contains a trademark sign, like the earlier non-ASCII values. It is stored as
      // written, so any ASCII-only output path needs to escape or replace it.
      builder.put("HTC 2PQ910", "Telstra Signature™ Premium");
      builder.put("HTC 2PRE2", "Desire 828 dual sim");
      builder.put("HTC 2PRE4", "Desire 828");
      builder.put("HTC 2PRG100", "One S9");
      builder.put("HTC 2PS5200", "One X9");
      builder.put("HTC 2PS6200", "10");
      builder.put("HTC 2PS63", "10");
      builder.put("HTC 2PST1", "Desire 530 / Desrie D530");
      builder.put("HTC 2PST2", "Desire 530");
      builder.put("HTC 2PST3", "Desire 530");
      builder.put("HTC 2PST5", "Desire 630 dual sim");
      builder.put("HTC 2PUK1", "Desire 825 dual sim");
      builder.put("HTC 2PUK2", "Desire 825");
      builder.put("HTC 2PVD1", "Desire 830 dual sim");
      builder.put("HTC 2PVG2", "HTC Desire 628 dual sim");
      builder.put("HTC 2PWD1", "One A9s / U Play");
      builder.put("HTC 2PWD2", "One A9s");
      builder.put("HTC 2PXH1", "One X10");
      builder.put("HTC 2PXH2", "One X10");
      builder.put("HTC 2PXH3", "One X10");
      builder.put("HTC 2PYA3", "Desire 10 pro");
      builder.put("HTC 2PYR1", "Desire 650");
      builder.put("HTC 2PZC100", "HTC U11 / U11");
      builder.put("HTC 2PZF1", "U Ultra");
      builder.put("HTC 2PZM3", "U Play");
      builder.put("HTC 2PZS1", "Desire 10 compact");
      builder.put("HTC 2Q4D200", "HTC U11+");
      builder.put("HTC 2Q4R1", "HTC U11 EYEs");
      builder.put("HTC 2Q4R100", "HTC U11 EYEs");
      builder.put("HTC 2Q4R300", "HTC U11 EYEs");
      builder.put("HTC 2Q4R400", "HTC U11 Camera+ / HTC U11 EYEs");
      // Keys may end in "+", and "+" is literal here. " 2Q551" and " 2Q551+" are separate keys
      // with the same value, and one entry a few lines down has a space before the "+" in its
      // value, so values are not normalised.
      builder.put("HTC 2Q551", "U12+");
      builder.put("HTC 2Q551+", "U12+");
      builder.put("HTC 2Q55100", "U12+");
      builder.put("HTC 2Q552", "U12+");
      builder.put("HTC 2Q55300", "U12 +");
      builder.put("HTC 2Q5V1", "Desire 12");
      builder.put("HTC 2Q5V200", "Desire 12");
      builder.put("HTC 2Q5W1", "Desire 12+");
      builder.put("HTC 2Q5W2", "Desire 12+");
      builder.put("HTC 2Q6E1", "U12 Life");
      builder.put("HTC 2Q721", "Desire 12s");
      builder.put("HTC 2Q7A100", "HTC U19e");
      builder.put("HTC 2Q9J10000", "HTC Desire 20 Pro");
      builder.put("HTC 301e", "Desire 300");
      builder.put("HTC 5060", "Desire 500 dual sim");
      builder.put("HTC 5088", "Desire 5088");
      // The two alternatives in this value differ only in the case of one word. After splitting on
      // " / ", equals sees two names, while equalsIgnoreCase sees one.
      builder.put("HTC 5G Hub", "HTC 5G HUB / HTC 5G Hub");
      builder.put("HTC 601e", "601e");
      builder.put("HTC 606w", "606w / Desire 606w");
      builder.put("HTC 608t", "608t / desire 608t");
      builder.put("HTC 609d", "609d / Desire 600c Dual SIM / Desire 609d");
      builder.put("HTC 6160", "6160");
      builder.put("HTC 619d", "619d");
      builder.put("HTC 7088", "Desire 7088");
      builder.put("HTC 709d", "Desire 709d");
      // Several values in this stretch pair a numeric code with a word, such as "9060 / One", and
      // two different keys share that exact pairing. Value equality again does not identify a
      // single key.
      builder.put("HTC 801e", "9060 / One");
      builder.put("HTC 802d", "802d / One");
      builder.put("HTC 802t", "One");
      builder.put("HTC 802t 16GB", "One");
      builder.put("HTC 802w", "9060 / One");
      builder.put("HTC 803e", "803e");
      builder.put("HTC 8060", "8060");
      builder.put("HTC 8088", "8088");
      builder.put("HTC 809d", "809d");
      builder.put("HTC 8160", "8160");
      builder.put("HTC 901e", "9060");
      builder.put("HTC 9060", "Butterfly s 9060");
      builder.put("HTC 9088", "9088");
      builder.put("HTC 919d", "919d / HTC909d");
      builder.put("HTC A9w", "One A9");
      builder.put("HTC Acquire", "HTCEVODesign4G");
      builder.put("HTC Amaze 4G", "Amaze_4G");
      builder.put("HTC Aria", "Aria");
      builder.put("HTC Aria A6380", "Aria");
      builder.put("HTC Bee", "Wildfire CDMA");
      builder.put("HTC Butterfly", "Butterfly");
      builder.put("HTC Butterfly 2", "Butterfly 2");
      builder.put("HTC Butterfly s", "Butterfly S");
      // Three keys ending in "d", "t" and "w" map to the same value. The last letter of these keys
      // does not decide the value, but it still has to match exactly.
      builder.put("HTC C2", "Desire 516");
      builder.put("HTC ChaCha A810b", "Chacha");
      builder.put("HTC ChaCha A810e", "Chacha");
      builder.put("HTC ChaChaCha A810e", "Chacha");
      builder.put("HTC D10w", "D10w");
      builder.put("HTC D310w", "Desire 310");
      builder.put("HTC D316d", "D316d");
      builder.put("HTC D516d", "Desire 516");
      builder.put("HTC D516t", "Desire 516");
      builder.put("HTC D516w", "Desire 516");
      builder.put("HTC D610t", "D610t");
      builder.put("HTC D616w", "Desire 616 dual sim");
      builder.put("HTC D626d", "Desire 626");
      builder.put("HTC D626t", "D616t / D626t");
      builder.put("HTC D626w", "Desire D626w");
      builder.put("HTC D728w", "D728w");
      builder.put("HTC D816d", "D816d");
      builder.put("HTC D816e", "D816e");
      builder.put("HTC D816h", "D816h / Desire 816G dual sim");
      builder.put("HTC D816t", "D816t");
      builder.put("HTC D816v", "D816v");
      builder.put("HTC D816w", "D816w");
      builder.put("HTC D820mt", "D820 Mini / Desire D820mini");
      builder.put("HTC D820mu", "Desire D820mini");
      builder.put("HTC D820t", "D820t");
      builder.put("HTC D820ts", "Desire 820s");
      builder.put("HTC D820u", "D820u");
      builder.put("HTC D820us", "Desire 820s");
      builder.put("HTC D826d", "Desire 826 / Desire D826");
      builder.put("HTC D826sw", "One E9s dual sim");
      // This value combines a code with CJK text in parentheses. Splitting on " / " gives the code
      // first, and the second piece keeps its parentheses and non-ASCII characters intact.
      builder.put("HTC D826t", "D826t / Desire 826 4G 移動公開版(双卡双待)");
      builder.put("HTC D826w", "Desire 826");
      builder.put("HTC D828w", "Desire 828");
      builder.put("HTC D830u", "Desire 830 dual sim");
      builder.put("HTC DLXUB1", "Butterfly");
      builder.put("HTC DLX_U", "Butterfly");
      builder.put("HTC Desire", "Desire");
      builder.put("HTC Desire 10 compact", "Desire 10 compact");
      builder.put("HTC Desire 10 lifestyle", "Desire 10 lifestyle");
      builder.put("HTC Desire 10 pro", "Desire 10 pro");
      builder.put("HTC Desire 12", "Desire 12");
      builder.put("HTC Desire 12 (2Q5V200)", "Desire 12");
      builder.put("HTC Desire 12+", "Desire 12+");
      builder.put("HTC Desire 12s", "Desire 12s");
      builder.put("HTC Desire 19+", "HTC Desire19+");
      builder.put("HTC Desire 20 Pro", "Desire 20 Pro / HTC Desire 20 Pro");
      builder.put("HTC Desire 200", "Desire 200");
      builder.put("HTC Desire 21 pro 5G", "HTC Desire 21 Pro 5G / HTC Desire 21 pro 5G");
      builder.put("HTC Desire 210 dual sim", "Desire 210 dual sim");
      builder.put("HTC Desire 22 pro", "HTC Desire 22 5G");
      builder.put("HTC Desire 300", "Desire 300");
      builder.put("HTC Desire 310", "Desire 310");
      builder.put("HTC Desire 310 dual sim", "Desire 310");
      builder.put("HTC Desire 320", "Desire 320");
      builder.put("HTC Desire 326G dual sim", "Desire 326G dual sim");
      builder.put("HTC Desire 400 dual sim", "desire 400 dual sim");
      builder.put("HTC Desire 500", "Desire 500");
      builder.put("HTC Desire 500 dual sim", "5060 dual sim / Desire 500 dual sim");
      builder.put("HTC Desire 501", "Desire 501");
      builder.put("HTC Desire 501 dual sim", "Desire 501 dual sim");
      builder.put("HTC Desire 510", "Desire 510");
      builder.put("HTC Desire 512", "Desire 512");
      builder.put("HTC Desire 516 dual sim", "Desire 516 dual sim");
      builder.put("HTC Desire 526", "Desire 526");
      // Keys that differ by " dual sim" or by a "PLUS" suffix map to related but not always equal
      // values. Each variant has its own line, so adding a variant means adding a line rather than
      // relying on prefix matching.
      builder.put("HTC Desire 526G", "Desire 526GPLUS");
      builder.put("HTC Desire 526G dual sim", "Desire 526G+ dual sim");
      builder.put("HTC Desire 526GPLUS dual sim", "Desire 526G+ dual sim");
      builder.put("HTC Desire 530", "Desire 530 / Desrie D530");
      // This value and the next use "/ " with no leading space. Splitting on " / " leaves each
      // value whole, so a caller wanting separate names here would need a looser split.
      builder.put("HTC Desire 550", "Desire 550/ 555");
      builder.put("HTC Desire 555", "Desire 550/ 555");
      builder.put("HTC Desire 600", "606w / Desire 600");
      builder.put("HTC Desire 600 dual sim", "606w / Desire 600 Dual SIM");
      builder.put("HTC Desire 600c dual sim", "Desire 600c Dual SIM");
      builder.put("HTC Desire 601", "Desire 601");
      builder.put("HTC Desire 601 dual sim", "Desire 601 dual sim");
      builder.put("HTC Desire 610", "Desire 610 / HTC Desire 610 / desire 610");
      builder.put("HTC Desire 612", "Desire 612");
      builder.put("HTC Desire 616 dual sim", "Desire 616 dual sim");
      builder.put("HTC Desire 620", "Desire 620");
      builder.put("HTC Desire 620G dual sim", "Desire 620G dual sim");
      // A key's number need not match the number in its value: this key ends in 625 and maps to a
      // value naming 626s. Code must not cross-check key and value by their digits.
      builder.put("HTC Desire 625", "Desire 626s");
      builder.put("HTC Desire 626", "Desire 626 / Desire626 / Desire626s");
      builder.put("HTC Desire 626 dual sim", "D626q / Desire 626 dual sim");
      builder.put("HTC Desire 626G dual sim", "Desire 626G+ dual sim");
      builder.put("HTC Desire 626GPLUS dual sim", "Desire 626G+ dual sim");
      builder.put("HTC Desire 626s", "Desire 626s");
      builder.put("HTC Desire 628", "Desire 628");
      builder.put("HTC Desire 628 dual sim", "Desire 628 dual sim / HTC Desire 628 dual sim");
      builder.put("HTC Desire 630 dual sim", "Desire 630 dual sim");
      builder.put("HTC Desire 650", "Desire 650");
      builder.put("HTC Desire 650 dual sim", "Desire 650 dual sim");
      builder.put("HTC Desire 700 dual sim", "Desire 700 dual sim");
      builder.put("HTC Desire 728", "Desire 728");
      builder.put("HTC Desire 728 dual sim", "D728w / Desire 728 dual sim");
      builder.put("HTC Desire 728G dual sim", "Desire 728G dual sim");
      builder.put("HTC Desire 816", "Desire 816");
      builder.put("HTC Desire 816 dual sim", "0P9C8 / Desire 816 dual sim");
      builder.put("HTC Desire 816G", "Desire815G");
      builder.put("HTC Desire 816G dual sim", "Desire 816G dual / Desire 816G dual sim");
      builder.put("HTC Desire 820", "Desire 820");
      builder.put("HTC Desire 820 dual sim", "Desire 820 dual sim");
      builder.put("HTC Desire 820G PLUS dual sim", "Desire 820G PLUS dual sim");
      builder.put("HTC Desire 820G dual sim", "Desire 820G PLUS dual sim");
      builder.put("HTC Desire 820q dual sim", "Desire 820q dual sim");
      builder.put("HTC Desire 820s dual sim", "Desire 820s / Desire 820s dual sim");
      builder.put("HTC Desire 825", "Desire 825");
      builder.put("HTC Desire 825 dual sim", "Desire 825 dual sim");
      builder.put("HTC Desire 826 dual sim", "Desire 826 dual sim");
      builder.put("HTC Desire 828", "Desire 828");
      builder.put("HTC Desire 828 dual sim", "Desire 828 dual sim");
      builder.put("HTC Desire 830", "Desire 830");
      builder.put("HTC Desire 830 dual sim", "Desire 830 dual sim");
      builder.put("HTC Desire C", "Desire C");
      // This key and the next differ only in letter case and map to the same value. With
      // case-sensitive matching, both entries are needed for both spellings to resolve.
      builder.put("HTC Desire EYE", "Desire EYE");
      builder.put("HTC Desire Eye", "Desire EYE");
      builder.put("HTC Desire HD A9191", "Desire HD");
      builder.put("HTC Desire L dual sim", "Desire L dual sim / T528w");
      builder.put("HTC Desire P", "Desire P");
      // Several keys ending in different letters in this stretch, such as Q and U, map to the
      // value ending in V. The value is chosen per entry, not derived from the key's final letter.
      builder.put("HTC Desire Q", "Desire V");
      builder.put("HTC Desire S", "Desire S");
      builder.put("HTC Desire SV", "Desire SV");
      builder.put("HTC Desire U", "Desire V");
      builder.put("HTC Desire U dual sim", "Desire V");
      builder.put("HTC Desire V", "Desire V");
      builder.put("HTC Desire VC", "Desire VC");
      builder.put("HTC Desire VC T328d", "Desire VC");
      builder.put("HTC Desire X", "Desire X / desire x");
      builder.put("HTC Desire X dual sim", "Desire X dual sim");
      builder.put("HTC Desire XC dual sim", "Desire XC dual sim");
      builder.put("HTC Dream", "G1");
      builder.put("HTC E9pt", "E9pt");
      builder.put("HTC E9pw", "E9pw");
      builder.put("HTC E9t", "E9t");
      builder.put("HTC E9w", "E9w");
      // Values can contain "&" and other punctuation. Code that puts them into markup or a URL has
      // to escape them there, since the table stores them raw.
      builder.put("HTC EVARE_UL", "AT&T HTC One X+");
      builder.put("HTC EVA_UTL", "One XL");
      builder.put("HTC EVO 3D X515a", "EVO 3D X515m");
      builder.put("HTC EVO 3D X515m", "EVO 3D X515m");
      builder.put("HTC EVO Design C715e", "HTCEVODesign4G");
      builder.put("HTC Explorer", "Explorer A310e");
      builder.put("HTC Explorer A310b", "Explorer A310e");
      builder.put("HTC Explorer A310e", "Explorer A310e");
      builder.put("HTC Flyer", "Flyer");
      builder.put("HTC Flyer P510e", "Flyer");
      builder.put("HTC Flyer P511e", "Flyer");
      builder.put("HTC Flyer P512", "Flyer");
      builder.put("HTC Glacier", "myTouch 4G");
      builder.put("HTC Gratia A6380", "Aria");
      builder.put("HTC Hero", "Hero");
      builder.put("HTC Hero S", "HTCEVODesign4G");
      builder.put("HTC Incredible S", "Incredible S");
      builder.put("HTC IncredibleS S710d", "Incredible 2");
      builder.put("HTC Inspire 3D", "EVO 3D X515m");
      builder.put("HTC J Z321e", "J Z321e");
      builder.put("HTC K2_U", "ONE SV");
      builder.put("HTC K2_UL", "One SV");
      builder.put("HTC Kingdom", "HTCEVODesign4G");
      builder.put("HTC Legend", "Legend");
      builder.put("HTC Liberty", "Aria");
      builder.put("HTC M10h", "10");
      builder.put("HTC M10u", "10");
      builder.put("HTC M8Et", "One M8 eye 4G LTE");
      builder.put("HTC M8Ew", "One M8 eye 4G LTE");
      builder.put("HTC M8Sd", "One (E8) / One (E8) dual sim");
      // These values contain CJK text and runs of several spaces. Collapsing whitespace before
      // display changes their length and equality, so do it only after any comparison with other
      // values.
      builder.put("HTC M8Ss", "One (E8) 時尚版4G LTE 移动版");
      builder.put("HTC M8St", "One (E8) / One (E8) 时尚版");
      builder.put("HTC M8Sw", "One (E8) 时尚版   4G LTE双卡双待联通版");
      builder.put("HTC M8d", "One (M8)");
      builder.put("HTC M8e", "One (M8) (4G LTE 双卡双待 联通版)");
      builder.put("HTC M8si", "M8si");
      builder.put("HTC M8t", "M8t");
      builder.put("HTC M8w", "One (M8)");
      builder.put("HTC M9e", "M9e");
      builder.put("HTC M9et", "M9et");
      builder.put("HTC M9ew", "M9ew");
      builder.put("HTC M9pt", "One M9+");
      builder.put("HTC M9pw", "M9pw");
      builder.put("HTC M9w", "M9w");
      builder.put("HTC Magic", "myTouch 3G");
      builder.put("HTC Mecha", "Thunderbolt");
      // The key here and a key further down differ only in case ("ONE V" against "One V") and give
      // the same value, another pair where both spellings are listed explicitly.
      builder.put("HTC ONE V", "One V");
      builder.put("HTC One", "HTC One / One / One Google Play edition");
      builder.put("HTC One 801e", "One / One 801e");
      builder.put("HTC One 801s", "One 801e");
      builder.put("HTC One A9", "One A9");
      builder.put("HTC One A9s", "One A9s");
      builder.put("HTC One E9 dual sim", "One E9 dual sim");
      builder.put("HTC One E9PLUS dual sim", "One E9PLUS dual sim");
      builder.put("HTC One E9s dual sim", "One E9s dual sim");
      builder.put("HTC One M8s", "ONE M8s");
      builder.put("HTC One M9", "M9 / One M9");
      builder.put("HTC One M9PLUS", "0PK72 / One M9+ / One M9PLUS");
      // This key mixes spaces and an underscore, and its value keeps spaces and parentheses. The
      // next key differs by one word and maps to an unrelated value, so near-identical keys are
      // not grouped.
      builder.put("HTC One M9PLUS_Prime Camera Edition", "One M9+ (Prime Camera Edition)");
      builder.put("HTC One M9_Prime Camera Edition", "M9e");
      builder.put("HTC One M9s", "M9e");
      builder.put("HTC One ME dual sim", "One ME dual sim");
      builder.put("HTC One S", "ONE S / One S");
      builder.put("HTC One S Special Edition", "One S Special Edition");
      builder.put("HTC One S9", "One S9");
      builder.put("HTC One SC", "One SC");
      builder.put("HTC One SC T528d", "One SC");
      builder.put("HTC One SV", "ONE SV / One SV / One SV BLK");
      builder.put("HTC One SV BLK", "One SV BLK");
      builder.put("HTC One V", "One V");
      builder.put("HTC One VX", "One VX");
      // Several values in this run have three alternatives, one of which may be a misspelled or
      // case-variant form. They are plain data, and callers splitting them get every variant as a
      // separate piece.
      builder.put("HTC One X", "One X / One XL / Onex X");
      builder.put("HTC One X+", "AT&T HTC One X+ / One X+");
      builder.put("HTC One X10", "One X10");
      builder.put("HTC One X9 dual sim", "HTC One X9 dual sim / One X9 dual sim");
      builder.put("HTC One XL", "One XL");
      builder.put("HTC One dual 802d", "One / One Dual 802d");
      builder.put("HTC One dual sim", "ONE / One / One Dual Sim");
      builder.put("HTC One max", "One max");
      builder.put("HTC One mini", "HTC One mini / One mini");
      builder.put("HTC One mini 2", "One mini 2");
      builder.put("HTC One_E8", "One (E8) / One_E8");
      builder.put("HTC One_E8 dual sim", "One (E8) dual sim");
      builder.put("HTC One_M8", "One (M8)");
      builder.put("HTC One_M8 Eye", "One (M8 EYE) / One (M8 Eye)");
      builder.put("HTC One_M8 dual sim", "One (M8)");
      builder.put("HTC PG09410", "Puccini");
      builder.put("HTC PH39100", "Velocity 4G");
      builder.put("HTC PO091", "PO091");
      builder.put("HTC PO49120", "606w");
      builder.put("HTC POO_U", "Desire X");
      builder.put("HTC PROMIN_U", "Desire V");
      builder.put("HTC PRO_DD", "Desire VC");
      builder.put("HTC PRO_DS", "Desire V");
      builder.put("HTC Panache", "myTouch 4G");
      builder.put("HTC Raider X710e", "Velocity 4G");
      builder.put("HTC Rhyme S510b", "Rhyme S510b");
      builder.put("HTC Ruby", "Amaze_4G");
      builder.put("HTC S720e", "One X / S720e");
      builder.put("HTC Salsa C510b", "Salsa C510e");
      builder.put("HTC Salsa C510e", "Salsa C510e");
      builder.put("HTC Sensation", "Sensation 4G");
      builder.put("HTC Sensation 4G", "Sensation 4G");
      builder.put("HTC Sensation XE with Beats Audio", "Sensation 4G");
      builder.put("HTC Sensation XE with Beats Audio Z715a", "Sensation 4G");
      builder.put("HTC Sensation XE with Beats Audio Z715e", "Sensation 4G");
      builder.put("HTC Sensation XL with Beats Audio X315b", "Sensation XL with Beats Audio X315e");
      builder.put("HTC Sensation XL with Beats Audio X315e", "Sensation XL with Beats Audio X315e");
      builder.put("HTC Sensation Z710a", "Sensation 4G");
      builder.put("HTC Sensation Z710e", "Sensation 4G");
      builder.put("HTC Status", "Chacha");
      builder.put("HTC T327w", "Desire V");
      builder.put("HTC T328d", "Desire VC");
      builder.put("HTC T328w", "Desire V");
      builder.put("HTC T329d", "T329d");
      builder.put("HTC U Play", "U Play");
      builder.put("HTC U Ultra", "U Ultra");
      builder.put("HTC U-1w", "U Ultra");
      builder.put("HTC U-3w", "U11");
      builder.put("HTC U11", "U11");
      // This key and the next differ only in the case of "Life" and map to the same value, whose
      // two alternatives themselves differ in prefix and case.
      builder.put("HTC U11 Life", "HTC U11 life / U11 Life");
      builder.put("HTC U11 life", "HTC U11 life / U11 Life");
      builder.put("HTC U11 plus", "HTC U11+");
      builder.put("HTC U12 life", "U12 Life");
      builder.put("HTC U12+", "U12+");
      builder.put("HTC U20 5G", "U20 5G");
      builder.put("HTC U24 pro", "enodugls_02401");
      builder.put("HTC V2", "Desire 516 / Desire 516 dual sim");
      builder.put("HTC V3", "Desire 616 dual sim");
      builder.put("HTC VLE_U", "One S");
      builder.put("HTC Velocity 4G", "Velocity 4G");
      builder.put("HTC Velocity 4G X710s", "Velocity 4G");
      builder.put("HTC Vision", "G2");
      builder.put("HTC WF5w", "WF5w");
      builder.put("HTC Wildfire", "Wildfire / Wildfire CDMA");
      builder.put("HTC Wildfire E1", "Wildfire E1");
      builder.put("HTC Wildfire S", "Wildfire S");
      builder.put("HTC Wildfire S A510b", "Wildfire S");
      builder.put("HTC Wildfire S A510e", "Wildfire S");
      builder.put("HTC Wildfire S A515c", "Wildfire S A515c");
      builder.put("HTC X920e", "Butterfly");
      builder.put("HTC X9u", "One X9 dual sim");
      builder.put("HTC Z560e", "One S");
      builder.put("HTC ZQ5W10000", "Desire 12+");
      builder.put("HTC first", "first");
      // Keys beginning with the prefix followed by a hyphen are a third spelling, separate from
      // the space and underscore forms. A lookup must use whichever separator the incoming string
      // has.
      builder.put("HTC-A510a", "Wildfire S");
      builder.put("HTC-P715a", "Puccini");
      builder.put("HTC-PG762", "Wildfire S A515c");
      builder.put("HTC-X315E", "Sensation XL with Beats Audio X315e");
      builder.put("HTC-X710a", "Velocity 4G");
      builder.put("HTC-Z710a", "Sensation 4G");
      // Here the prefix is followed directly by digits with no separator. Pairs such as "331ZLVW"
      // and "331ZLVWPP" map to the same value, so the "PP" suffix adds a key without changing the
      // name.
      builder.put("HTC0P3P7", "One max");
      builder.put("HTC0P4E1", "Desire 601");
      builder.put("HTC331ZLVW", "HTCDesire612VZW");
      builder.put("HTC331ZLVWPP", "HTCDesire612VZW");
      builder.put("HTC6435LRA", "DROID DNA / Droid DNA");
      builder.put("HTC6435LVW", "Droid DNA / HTC6435LVW");
      builder.put("HTC6500LVW", "One");
      builder.put("HTC6515LVW", "One remix");
      builder.put("HTC6525LVW", "One (M8)");
      builder.put("HTC6535LRA", "One M9");
      builder.put("HTC6535LVW", "One M9");
      builder.put("HTC6545LVW", "10");
      builder.put("HTC6600LVW", "HTCOneMaxVZW");
      builder.put("HTCD100LVW", "Desire 526");
      builder.put("HTCD100LVWPP", "Desire 526");
      builder.put("HTCD160LVW", "Desire 530");
      builder.put("HTCD160LVWPP", "Desire 530");
      builder.put("HTCD200LVW", "Desire 626");
      builder.put("HTCD200LVWPP", "Desire 626");
      builder.put("HTCEVOV4G", "EVO 3D");
      builder.put("HTCONE", "One");
      // The underscore form of the prefix starts here. Its codes overlap with the space form
      // above, and some share a value with it while others differ, so the two sets have to be kept
      // in step by hand.
      builder.put("HTC_0P3P5", "0P3P5");
      builder.put("HTC_0P4E2", "0P4E2 / Desire 601");
      builder.put("HTC_0P6A1", "Desire 300");
      builder.put("HTC_0P6B", "One (M8)");
      builder.put("HTC_0P6B6", "One (M8)");
      builder.put("HTC_0P9C2", "Desire 816");
      builder.put("HTC_0P9O2", "Desire 610");
      builder.put("HTC_0PCV2", "Desire 510");
      builder.put("HTC_0PFJ50", "0PFJ50");
      builder.put("HTC_0PJA10", "One M9");
      builder.put("HTC_0PKV1", "ONE M8s");
      builder.put("HTC_0PKX2", "Desire 626");
      builder.put("HTC_2Q4D100", "HTC U11+");
      builder.put("HTC_603h", "Desire 501");
      builder.put("HTC_7060", "7060 / Desire 7060");
      builder.put("HTC_709d", "Desire 700 dual sim");
      builder.put("HTC_A510c", "A510c");
      builder.put("HTC_A9sx", "One A9s");
      builder.put("HTC_A9u", "One A9");
      builder.put("HTC_Amaze_4G", "Amaze_4G");
      builder.put("HTC_B810x", "Butterfly 2");
      builder.put("HTC_B830x", "Butterfly 3");
      builder.put("HTC_Butterfly_s_901s", "Butterfly S");
      builder.put("HTC_D10i", "Desire 10 pro");
      builder.put("HTC_D10u", "Desire 10 lifestyle");
      builder.put("HTC_D310n", "Desire 310");
      builder.put("HTC_D526h", "Desire 526G+ dual sim");
      builder.put("HTC_D530u", "Desire 530");
      builder.put("HTC_D610x", "Desire 610");
      builder.put("HTC_D620h", "Desire 620G dual sim");
      builder.put("HTC_D620u", "Desire 620 dual sim");
      builder.put("HTC_D626ph", "Desire 626G+ dual sim");
      builder.put("HTC_D626q", "D626q");
      builder.put("HTC_D626x", "Desire 626");
      builder.put("HTC_D628u", "D628u");
      builder.put("HTC_D630x", "Desire 626");
      builder.put("HTC_D650h", "Desire 650");
      builder.put("HTC_D728x", "D728x");
      builder.put("HTC_D816d", "D816d");
      builder.put("HTC_D816x", "Desire 816");
      builder.put("HTC_D820f", "D820f");
      builder.put("HTC_D820pi", "Desire 820G PLUS dual sim");
      // "_D820ts" maps to "D820ys", and "_D820ys" also maps to "D820ys". The value is not a copy
      // of the key's suffix, so each line must be read on its own.
      builder.put("HTC_D820ts", "D820ys");
      builder.put("HTC_D820u", "D820u");
      builder.put("HTC_D820ys", "D820ys");
      builder.put("HTC_D825u", "Desire 825");
      builder.put("HTC_D826y", "Desire 826");
      builder.put("HTC_D828g", "Desire 828");
      builder.put("HTC_D828x", "Desire 828");
      builder.put("HTC_D830x", "Desire 830");
      builder.put("HTC_Desire_200", "Desire 200");
      builder.put("HTC_Desire_300", "Desire 300");
      builder.put("HTC_Desire_320", "Desire320");
      builder.put("HTC_Desire_500", "Desire 500");
      builder.put("HTC_E9pw", "E9pw");
      builder.put("HTC_E9sx", "One E9s dual sim");
      builder.put("HTC_E9x", "E9x");
      builder.put("HTC_Flyer_P512_NA", "Flyer");
      builder.put("HTC_M10f", "10 evo");
      builder.put("HTC_M10h", "10");
      builder.put("HTC_M8MINx", "One mini 2");
      builder.put("HTC_M8Sd", "One E8 dual");
      builder.put("HTC_M8Sx", "One (E8)");
      builder.put("HTC_M8Sy", "One (E8) dual sim");
      builder.put("HTC_M8x", "One (M8)");
      builder.put("HTC_M910x", "Desire EYE");
      builder.put("HTC_M9e", "M9e");
      builder.put("HTC_M9ew", "M9ew");
      builder.put("HTC_M9pw", "One M9+");
      builder.put("HTC_M9px", "M9px");
      builder.put("HTC_M9u", "One M9");
      builder.put("HTC_One_XL", "One XL");
      builder.put("HTC_One_max", "One max");
      builder.put("HTC_One_mini_2", "One mini 2");
      builder.put("HTC_One_mini_601e", "One mini / One mini 601E");
      builder.put("HTC_PN071", "One");
      builder.put("HTC_PO582", "One mini");
      builder.put("HTC_S710E", "Incredible S");
      builder.put("HTC_S9u", "One S9");
      builder.put("HTC_U-1u", "U Ultra");
      builder.put("HTC_U-2u", "U Play");
      builder.put("HTC_U-3u", "U11");
      builder.put("HTC_V1", "Desire 310");
      builder.put("HTC_X10u", "One X10");
      builder.put("HTC_X9u", "One X9 dual sim");
      // These keys are short codes with no separator, and their values range from single numbers
      // to multi-word names. Nothing ties their format to the key families above.
      builder.put("HTL21", "J Butterfly");
      builder.put("HTL22", "J One");
      builder.put("HTSH10W216", "Hyundai_Home");
      builder.put("HTV32", "10");
      builder.put("HTV33", "U11");
      builder.put("HTX21", "KDDI Infobar A02");
      builder.put("HT_7RT", "HT_7RT Tablet PC");
      // A key can be one uppercase word with nothing after it. An exact lookup of that word hits
      // only this entry, and longer keys that begin with the same word are unaffected, because no
      // prefix matching happens.
      builder.put("HUAWEI", "GX8");
      builder.put("HUAWEI A199", "A199");
      builder.put("HUAWEI ALE-CL00", "P8 Lite");
      builder.put("HUAWEI ALE-L04", "P8 Lite");
      builder.put("HUAWEI ATH-UL01", "ShotX");
      builder.put("HUAWEI ATH-UL06", "ShotX");
      builder.put("HUAWEI Ascend G510", "G510");
      builder.put("HUAWEI Ascend G525", "Ascend G525");
      builder.put("HUAWEI Ascend P6", "P6");
      builder.put("HUAWEI Ascend Y300", "Y300");
      builder.put("HUAWEI B199", "B199");
      builder.put("HUAWEI BLL-L21", "HUAWEI GR5 2017");
      builder.put("HUAWEI BLL-L22", "HUAWEI GR5 2017");
      builder.put("HUAWEI BLL-L23", "HUAWEI Mate 9 lite");
      builder.put("HUAWEI C199", "C199");
      builder.put("HUAWEI C199s", "C199s");
      builder.put("HUAWEI C8812", "C8812");
      builder.put("HUAWEI C8813D", "C8813D");
      builder.put("HUAWEI C8813DQ", "C8813DQ");
      builder.put("HUAWEI C8815", "C8815");
      builder.put("HUAWEI C8816", "C8816");
      builder.put("HUAWEI C8816D", "C8816D");
      builder.put("HUAWEI C8817E", "C8817E");
      builder.put("HUAWEI C8817L", "C8817L");
      builder.put("HUAWEI C8818", "C8818");
      builder.put("HUAWEI C8826D", "C8826D");
      // Five keys share a prefix and differ in suffix, yet all but one map to the same short
      // value. The odd one out adds a word, so the suffix can matter even inside one family.
      builder.put("HUAWEI CAM-L03", "Y6II");
      builder.put("HUAWEI CAM-L21", "Y6II");
      builder.put("HUAWEI CAM-L23", "Y6II");
      builder.put("HUAWEI CAM-L53", "HUAWEI Y6II");
      builder.put("HUAWEI CAM-U22", "Y6II");
      builder.put("HUAWEI CAN-AL10", "nova");
      builder.put("HUAWEI CAN-L01", "nova");
      builder.put("HUAWEI CAN-L02", "nova");
      builder.put("HUAWEI CAN-L03", "nova");
      builder.put("HUAWEI CAN-L11", "nova");
      builder.put("HUAWEI CAN-L12", "nova");
      builder.put("HUAWEI CAN-L13", "nova");
      builder.put("HUAWEI CAZ-AL00", "nova");
      builder.put("HUAWEI CAZ-AL10", "nova");
      builder.put("HUAWEI CAZ-TL10", "nova");
      builder.put("HUAWEI CAZ-TL20", "nova");
      builder.put("HUAWEI CRO-L02", "HUAWEI Y3 2017");
      builder.put("HUAWEI CRO-L03", "HUAWEI Y5 lite 2017");
      builder.put("HUAWEI CRO-L22", "HUAWEI Y3 2017");
      builder.put("HUAWEI CRO-L23", "HUAWEI Y5 lite 2017");
      builder.put("HUAWEI CRO-U00", "Y3III");
      builder.put("HUAWEI CRO-U23", "Y3III");
      builder.put("HUAWEI CRR-CL00", "Mate S");
      builder.put("HUAWEI CRR-CL20", "Mate S");
      builder.put("HUAWEI CRR-L09", "Mate S");
      builder.put("HUAWEI CRR-TL00", "Mate S");
      builder.put("HUAWEI CRR-UL00", "Mate S");
      builder.put("HUAWEI CRR-UL20", "Mate S");
      builder.put("HUAWEI CUN-L01", "Y5II");
      builder.put("HUAWEI CUN-L02", "Y5II");
      builder.put("HUAWEI CUN-L03", "Y5II");
      builder.put("HUAWEI CUN-L21", "Y5II");
      builder.put("HUAWEI CUN-L22", "Y5II");
      builder.put("HUAWEI CUN-L23", "Y5II");
      builder.put("HUAWEI CUN-L33", "Y5II");
      builder.put("HUAWEI CUN-U29", "Y5II");
      builder.put("HUAWEI D2-0082", "D2");
      builder.put("HUAWEI D2-2010", "D2");
      builder.put("HUAWEI D2-6070", "D2");
      builder.put("HUAWEI G350", "G350");
      builder.put("HUAWEI G350-U00", "G350");
      builder.put("HUAWEI G350-U20", "G350-U20");
      builder.put("HUAWEI G506-U151", "G506");
      builder.put("HUAWEI G510-0010", "G510");
      builder.put("HUAWEI G510-0100", "G510");
      builder.put("HUAWEI G510-0200", "G510");
      builder.put("HUAWEI G510-0251", "Ascend G510");
      builder.put("HUAWEI G520-5000", "G520");
      builder.put("HUAWEI G521-L076", "G521-L076");
      builder.put("HUAWEI G521-L176", "G521-L176");
      builder.put("HUAWEI G525-U00", "Ascend G525");
      builder.put("HUAWEI G535-L11", "G535-L11");
      builder.put("HUAWEI G6-C00", "G6-C00");
      builder.put("HUAWEI G6-L11", "G6-L11");
      builder.put("HUAWEI G6-L22", "G6-L22");
      builder.put("HUAWEI G6-L33", "G6-L33");
      builder.put("HUAWEI G6-T00", "G6");
      builder.put("HUAWEI G6-U00", "G6-U00");
      builder.put("HUAWEI G6-U10", "G6-U10");
      builder.put("HUAWEI G6-U251", "G6-U251");
      builder.put("HUAWEI G6-U34", "G6-U34");
      builder.put("HUAWEI G606-T00", "G606 / G606-T00");
      builder.put("HUAWEI G610-C00", "G610C");
      builder.put("HUAWEI G610-T00", "G610");
      builder.put("HUAWEI G610-T01", "G610-T01");
      builder.put("HUAWEI G610-T11", "G610-T11");
      builder.put("HUAWEI G610-U00", "G610");
      builder.put("HUAWEI G610-U15", "G610-U15");
      builder.put("HUAWEI G610-U20", "G610-U20");
      builder.put("HUAWEI G610-U30", "G610");
      builder.put("HUAWEI G615-U10", "G615-U10");
      builder.put("HUAWEI G616-L076", "G616-L076");
      // A key without a suffix maps to one suffixed value rather than acting as a catch-all for
      // every suffix. A lookup with an unlisted suffix still returns null.
      builder.put("HUAWEI G620", "G620S-L03");
      builder.put("HUAWEI G620-A2", "G620-A2");
      builder.put("HUAWEI G620-L72", "G620-L72");
      builder.put("HUAWEI G628-TL00", "G628-TL00");
      builder.put("HUAWEI G629-UL00", "G629-UL00");
      builder.put("HUAWEI G630-T00", "G630");
      builder.put("HUAWEI G630-U00", "G630-U00");
      builder.put("HUAWEI G630-U251", "G630-U251");
      builder.put("HUAWEI G660-L075", "G660-L075");
      builder.put("HUAWEI G7", "G7-L03");
      builder.put("HUAWEI G7-L01", "G7-L01");
      builder.put("HUAWEI G7-L02", "G7-L02");
      builder.put("HUAWEI G7-L03", "G7-L03");
      builder.put("HUAWEI G7-L11", "G7-L11");
      builder.put("HUAWEI G7-TL00", "G7-TL00");
      builder.put("HUAWEI G7-UL20", "G7-UL20");
      builder.put("HUAWEI G700-T00", "G700");
      builder.put("HUAWEI G700-T01", "G700-T01");
      builder.put("HUAWEI G700-U00", "G700");
      builder.put("HUAWEI G700-U10", "G700-U10");
      builder.put("HUAWEI G700-U20", "G700-U20");
      builder.put("HUAWEI G716-L070", "G716");
      builder.put("HUAWEI G718", "G718");
      builder.put("HUAWEI G730-C00", "G730");
      builder.put("HUAWEI G730-L075", "G730-L075");
      builder.put("HUAWEI G730-T00", "G730");
      builder.put("HUAWEI G730-U00", "G730");
      builder.put("HUAWEI G730-U10", "G730-U10");
      builder.put("HUAWEI G730-U251", "G730-U251");
      builder.put("HUAWEI G730-U27", "G730-U27");
      builder.put("HUAWEI G730-U30", "G730-U30");
      builder.put("HUAWEI G750-T00", "G750-T00");
      builder.put("HUAWEI G750-T01", "G750-T01");
      builder.put("HUAWEI G750-T01M", "G750-T01M");
      builder.put("HUAWEI G750-T20", "G750-T20");
      builder.put("HUAWEI G750-U10", "G750-U10");
      builder.put("HUAWEI G7500", "G7500");
      builder.put("HUAWEI GRA-CL00", "P8");
      builder.put("HUAWEI GRA-CL10", "P8");
      builder.put("HUAWEI GRA-L09", "P8");
      builder.put("HUAWEI GRA-TL00", "P8");
      builder.put("HUAWEI GRA-UL00", "P8");
      builder.put("HUAWEI GRA-UL10", "P8");
      builder.put("HUAWEI H1611", "Copper Plus");
      builder.put("HUAWEI H871G", "H871G");
      builder.put("HUAWEI H891L", "H891L");
      builder.put("HUAWEI H892L", "H892L");
      builder.put("HUAWEI HN3-U00", "Honor3");
      builder.put("HUAWEI HN3-U01", "Honor3");
      builder.put("HUAWEI KII-L03", "GR5");
      builder.put("HUAWEI KII-L05", "GR5");
      builder.put("HUAWEI KII-L21", "GR5");
      builder.put("HUAWEI KII-L22", "GR5");
      builder.put("HUAWEI KII-L23", "GR5");
      builder.put("HUAWEI KII-L33", "GR5");
      builder.put("HUAWEI LUA-L01", "Y3II");
      builder.put("HUAWEI LUA-L02", "Y3II");
      // In this family, suffixes such as L01 and L02 map to one value while L03, L13 and L23 map
      // to another. The last two digits decide the value here, and only by explicit listing.
      builder.put("HUAWEI LUA-L03", "ECO");
      builder.put("HUAWEI LUA-L13", "ECO");
      builder.put("HUAWEI LUA-L21", "Y3II");
      builder.put("HUAWEI LUA-L23", "ECO");
      builder.put("HUAWEI LUA-U02", "Y3II");
      builder.put("HUAWEI LUA-U03", "ECO");
      builder.put("HUAWEI LUA-U22", "Y3II");
      builder.put("HUAWEI LUA-U23", "ECO");
      builder.put("HUAWEI LYO-L01", "Y6 Ⅱ Compact");
      builder.put("HUAWEI LYO-L02", "Y6 Elite");
      builder.put("HUAWEI LYO-L03", "Y6\u2161Compact");
      builder.put("HUAWEI LYO-L21", "Honor 5A");
      builder.put("HUAWEI M2-801L", "M2");
      builder.put("HUAWEI M2-801W", "M2");
      builder.put("HUAWEI M2-802L", "M2");
      builder.put("HUAWEI M2-803L", "M2");
      builder.put("HUAWEI M2-A01L", "LISZT");
      builder.put("HUAWEI M2-A01W", "LISZT");
      builder.put("HUAWEI M868", "M868");
      builder.put("HUAWEI M881", "m881");
      // These two keys map to CJK values while their siblings further down map to Latin-script
      // values. Code that needs one script for display cannot rely on keys of one family sharing a
      // script.
      builder.put("HUAWEI MLA-AL00", "麦芒5");
      builder.put("HUAWEI MLA-AL10", "麦芒5");
      builder.put("HUAWEI MLA-L01", "nova plus");
      builder.put("HUAWEI MLA-L02", "nova plus");
      builder.put("HUAWEI MLA-L03", "nova plus");
      builder.put("HUAWEI MLA-L11", "nova plus");
      builder.put("HUAWEI MLA-L12", "nova plus");
      builder.put("HUAWEI MLA-L13", "nova plus");
      builder.put("HUAWEI MLA-TL00", "G9 Plus");
      builder.put("HUAWEI MLA-TL10", "G9 Plus");
      builder.put("HUAWEI MLA-UL00", "G9 Plus");
      builder.put("HUAWEI MT1-T00", "Mate");
      builder.put("HUAWEI MT1-U06", "MT1");
      builder.put("HUAWEI MT2-C00", "Mate2");
      builder.put("HUAWEI MT2-L01", "MT2-L01");
      builder.put("HUAWEI MT2-L02", "MT2-L02");
      builder.put("HUAWEI MT2-L05", "MT2-L05");
      builder.put("HUAWEI MT7-CL00", "Mate 7");
      builder.put("HUAWEI MT7-J1", "Mate 7");
      builder.put("HUAWEI MT7-L09", "Mate 7");
      builder.put("HUAWEI MT7-TL00", "Mate 7");
      builder.put("HUAWEI MT7-TL10", "Mate 7");
      builder.put("HUAWEI MT7-UL00", "Mate 7");
      builder.put("HUAWEI MediaPad M1 8.0", "MediaPad M1 8.0");
      builder.put("HUAWEI MediaPad T1 10 4G", "T1 10");
      builder.put("HUAWEI MediaPad T1 7.0 3G", "MediaPad");
      // This lowercase, underscore-joined value also appears for a key in a different family
      // further down. Equal values can come from keys with no shared prefix at all.
      builder.put("HUAWEI MediaPad T1 8.0 4G", "t1_8p0lte");
      builder.put("HUAWEI NMO-L21", "GT3");
      builder.put("HUAWEI NMO-L22", "GT3");
      builder.put("HUAWEI NMO-L23", "GT3");
      builder.put("HUAWEI NMO-L31", "GT3");
      builder.put("HUAWEI NTS-AL00", "Honor Magic");
      builder.put("HUAWEI NXT-AL10", "Mate 8");
      builder.put("HUAWEI NXT-CL00", "Mate 8");
      builder.put("HUAWEI NXT-DL00", "Mate 8");
      builder.put("HUAWEI NXT-L09", "Mate 8");
      builder.put("HUAWEI NXT-L29", "Mate 8");
      builder.put("HUAWEI NXT-TL00", "Mate 8");
      builder.put("HUAWEI NXT-TL00B", "Mate 8");
      builder.put("HUAWEI P2-6070", "P2");
      builder.put("HUAWEI P6 S-U06", "P6S-U06");
      builder.put("HUAWEI P6-C00", "P6");
      builder.put("HUAWEI P6-T00", "P6");
      builder.put("HUAWEI P6-T00V", "P6");
      builder.put("HUAWEI P6-U06", "P6");
      builder.put("HUAWEI P6-U06-orange", "P6");
      builder.put("HUAWEI P7 mini", "P7 mini");
      builder.put("HUAWEI P7-L00", "P7");
      builder.put("HUAWEI P7-L05", "P7");
      builder.put("HUAWEI P7-L07", "P7");
      builder.put("HUAWEI P7-L09", "P7-L09");
      builder.put("HUAWEI P7-L10", "P7");
      builder.put("HUAWEI P7-L11", "P7");
      builder.put("HUAWEI P7-L12", "P7");
      // The value starts with a short uppercase code and then the key's own model word. Taking
      // index 0 after splitting gives the short code rather than the more readable piece.
      builder.put("HUAWEI P8max", "DAV / P8max");
      builder.put("HUAWEI RIO-AL00", "麦芒4");
      builder.put("HUAWEI RIO-CL00", "RIO-CL00");
      builder.put("HUAWEI RIO-L01", "GX8");
      builder.put("HUAWEI RIO-L02", "G8");
      builder.put("HUAWEI RIO-L03", "G8");
      builder.put("HUAWEI RIO-TL00", "G7 Plus");
      builder.put("HUAWEI RIO-UL00", "G7 Plus");
      builder.put("HUAWEI SC-CL00", "SC-CL00");
      builder.put("HUAWEI SC-UL10", "SC-UL10");
      builder.put("HUAWEI SCC-U21", "Y6");
      builder.put("HUAWEI SCL-L01", "Y6");
      builder.put("HUAWEI SCL-L02", "Y6");
      builder.put("HUAWEI SCL-L03", "Y6");
      builder.put("HUAWEI SCL-L04", "Y6");
      builder.put("HUAWEI SCL-L21", "Y6");
      builder.put("HUAWEI SCL-U23", "Y6");
      builder.put("HUAWEI SCL-U31", "Y6");
      builder.put("HUAWEI T8808D", "T8808D");
      builder.put("HUAWEI TAG-AL00", "TANGO");
      builder.put("HUAWEI TAG-CL00", "TANGO");
      builder.put("HUAWEI TAG-L01", "GR3");
      builder.put("HUAWEI TAG-L03", "GR3");
      builder.put("HUAWEI TAG-L13", "GR3");
      builder.put("HUAWEI TAG-L21", "GR3");
      builder.put("HUAWEI TAG-L22", "GR3");
      builder.put("HUAWEI TAG-L23", "GR3");
      builder.put("HUAWEI TAG-L32", "GR3 Smart touch");
      builder.put("HUAWEI TAG-TL00", "TANGO");
      builder.put("HUAWEI TIT-AL00", "Y6 Pro");
      builder.put("HUAWEI TIT-CL00", "Y6 Pro");
      builder.put("HUAWEI TIT-CL10", "Y6 Pro");
      builder.put("HUAWEI TIT-L01", "Y6 Pro");
      builder.put("HUAWEI TIT-TL00", "Y6 Pro");
      builder.put("HUAWEI TIT-U02", "Y6 Pro");
      // Four keys in this run map to CJK values, two of them identical, while the neighbouring
      // keys map to a Latin-script value. Script and value change at the key suffix.
      builder.put("HUAWEI VNS-AL00", "G9青春版");
      builder.put("HUAWEI VNS-DL00", "华为G9青春版");
      builder.put("HUAWEI VNS-L21", "P9 lite");
      builder.put("HUAWEI VNS-L22", "P9 lite");
      builder.put("HUAWEI VNS-L23", "P9 lite");
      builder.put("HUAWEI VNS-L31", "P9 lite");
      builder.put("HUAWEI VNS-L52", "P9 Lite PREMIUM");
      builder.put("HUAWEI VNS-L53", "P9 lite");
      builder.put("HUAWEI VNS-L62", "P9 lite");
      builder.put("HUAWEI VNS-TL00", "华为G9青春版");
      // A space-separated key here and a hyphen-separated key further down map to the same value
      // "WATCH". Space and hyphen are not interchangeable in lookups, so both spellings are
      // present.
      builder.put("HUAWEI WATCH", "WATCH");
      builder.put("HUAWEI Y 220T", "Y220T");
      builder.put("HUAWEI Y220-T10", "Y220-T10");
      builder.put("HUAWEI Y221-U03", "Y221-U03");
      builder.put("HUAWEI Y221-U12", "Y221-U12");
      builder.put("HUAWEI Y221-U22", "Y221-U22");
      builder.put("HUAWEI Y221-U33", "Y221-U33");
      builder.put("HUAWEI Y221-U43", "Y221-U43");
      builder.put("HUAWEI Y221-U53", "Y221-U53");
      builder.put("HUAWEI Y300-0000", "Y300-0000");
      builder.put("HUAWEI Y300-0100", "Y300");
      builder.put("HUAWEI Y300-0151", "Y300");
      builder.put("HUAWEI Y310-5000", "Y310-5000");
      builder.put("HUAWEI Y310-T10", "Y310-T10");
      builder.put("HUAWEI Y320-C00", "Y320");
      builder.put("HUAWEI Y320-T00", "Y320-T00");
      builder.put("HUAWEI Y320-U01", "Y320-U01");
      builder.put("HUAWEI Y320-U10", "Y320-U10");
      builder.put("HUAWEI Y320-U151", "Y320-U151");
      builder.put("HUAWEI Y320-U30", "Y320-U30");
      builder.put("HUAWEI Y320-U351", "Y320-U351");
      builder.put("HUAWEI Y321-C00", "Y321");
      builder.put("HUAWEI Y321-U051", "Y321");
      builder.put("HUAWEI Y325-T00", "Y325-T00");
      builder.put("HUAWEI Y330-C00", "Y330-C00");
      builder.put("HUAWEI Y330-U01", "Y330-U01");
      builder.put("HUAWEI Y330-U05", "Y330");
      builder.put("HUAWEI Y330-U07", "Y330-U07");
      builder.put("HUAWEI Y330-U08", "Y330-U08");
      builder.put("HUAWEI Y330-U11", "Y330-U11");
      builder.put("HUAWEI Y330-U15", "Y330-U15");
      builder.put("HUAWEI Y330-U17", "Y330-U17");
      builder.put("HUAWEI Y330-U21", "Y330");
      builder.put("HUAWEI Y336-A1", "Y336-A1");
      builder.put("HUAWEI Y336-U02", "Y336-U02");
      builder.put("HUAWEI Y336-U12", "Y336-U12");
      builder.put("HUAWEI Y360-U03", "Y360-U03");
      builder.put("HUAWEI Y360-U103", "Y360-U103");
      builder.put("HUAWEI Y360-U12", "Y360-U12");
      builder.put("HUAWEI Y360-U23", "Y360-U23");
      builder.put("HUAWEI Y360-U31", "Y360-U31");
      builder.put("HUAWEI Y360-U42", "Y360-U42");
      builder.put("HUAWEI Y360-U61", "Y360-U61");
      builder.put("HUAWEI Y360-U72", "Y360-U72");
      builder.put("HUAWEI Y360-U82", "Y360-U82");
      builder.put("HUAWEI Y360-U93", "Y360-U93");
      builder.put("HUAWEI Y500-T00", "Y500-T00");
      builder.put("HUAWEI Y511-T00", "Y511-T00");
      builder.put("HUAWEI Y511-U10", "Y511-U10");
      builder.put("HUAWEI Y511-U251", "Y511-U251");
      builder.put("HUAWEI Y511-U30", "Y511-U30");
      builder.put("HUAWEI Y516-T00", "Y516-");
      builder.put("HUAWEI Y518-T00", "Y518-T00");
      builder.put("HUAWEI Y520-U03", "Y520-U03");
      builder.put("HUAWEI Y520-U12", "Y520-U12");
      builder.put("HUAWEI Y520-U22", "Y520-U22");
      builder.put("HUAWEI Y520-U33", "Y520-U33");
      builder.put("HUAWEI Y523-L076", "Y523-L076");
      builder.put("HUAWEI Y523-L176", "Y523-L176");
      // A key without a suffix maps to the suffixed name "Y530-U051", while the "-U00" key maps to
      // the shorter "Y530". Values do not simply echo the key's suffix.
      builder.put("HUAWEI Y530", "Y530-U051");
      builder.put("HUAWEI Y530-U00", "Y530");
      builder.put("HUAWEI Y530-U051", "Y530-U051");
      builder.put("HUAWEI Y535-C00", "Y535");
      builder.put("HUAWEI Y535D-C00", "Y535D-C00");
      builder.put("HUAWEI Y536A1", "Y536-A1");
      builder.put("HUAWEI Y540-U01", "Y540-U01");
      builder.put("HUAWEI Y541-U02", "Y541-U02");
      builder.put("HUAWEI Y550", "Y550-L03");
      builder.put("HUAWEI Y550-L01", "Y550-L01");
      builder.put("HUAWEI Y550-L02", "Y550-L02");
      builder.put("HUAWEI Y550-L03", "Y550-L03");
      builder.put("HUAWEI Y560-CL00", "Y560-CL00");
      builder.put("HUAWEI Y560-L01", "Y560-L01");
      builder.put("HUAWEI Y560-L02", "Y5");
      builder.put("HUAWEI Y560-L03", "Y560-L03");
      builder.put("HUAWEI Y560-L23", "Y5");
      builder.put("HUAWEI Y560-U02", "Y560-U02");
      builder.put("HUAWEI Y560-U03", "Y5");
      builder.put("HUAWEI Y560-U12", "Y560-U12");
      builder.put("HUAWEI Y560-U23", "Y560-U23");
      builder.put("HUAWEI Y600-U00", "Y600");
      builder.put("HUAWEI Y600-U151", "Y600");
      builder.put("HUAWEI Y600-U20", "Y600");
      builder.put("HUAWEI Y600-U351", "Y600-U351");
      builder.put("HUAWEI Y600-U40", "Y600-U40");
      builder.put("HUAWEI Y600D-C00", "Y600D-C00");
      builder.put("HUAWEI Y610-U00", "Y610");
      builder.put("HUAWEI Y618-T00", "Y618");
      builder.put("HUAWEI Y625-U13", "Y625-U13");
      builder.put("HUAWEI Y625-U21", "Y625-U21");
      builder.put("HUAWEI Y625-U32", "Y625-U32");
      builder.put("HUAWEI Y625-U43", "Y625-U43");
      builder.put("HUAWEI Y625-U51", "Y625-U51");
      builder.put("HUAWEI Y635-CL00", "Y635-CL00");
      builder.put("HUAWEI Y635-L02", "Y635-L02");
      builder.put("HUAWEI Y635-L03", "Y635-L03");
      builder.put("HUAWEI Y635-TL00", "Y635-TL00");
      // From here the prefix is joined by a hyphen instead of a space, yet another separate key
      // spelling. These keys do not overlap with the spaced ones above.
      builder.put("HUAWEI-C8850", "C8850");
      builder.put("HUAWEI-M835", "M835");
      builder.put("HUAWEI-U8850", "U8850");
      builder.put("HUAWEI-U9000", "U9000");
      builder.put("HUAWEI-WATCH", "WATCH");
      builder.put("HURRICANE VORTEX", "Vortex");
      builder.put("HURRICANE_GIGA", "Giga");
      builder.put("HW-01K", "P20 Pro");
      builder.put("HW-02L", "P30 Pro");
      builder.put("HW-H60-J1", "H60-J1");
      builder.put("HW-SCL-L32", "Y6");
      builder.put("HW-W820", "HWW820");
      builder.put("HWCD100E", "Hisense U964");
      builder.put("HWCD101E", "Hisense U605");
      builder.put("HWCD102E", "Hisense U605");
      builder.put("HWI-AL00", "nova 2s");
      builder.put("HWI-TL00", "nova 2s");
      builder.put("HWV31", "huawei nova 2");
      builder.put("HWV32", "HUAWEI P20 Lite");
      builder.put("HWV33", "HUAWEI P30 lite");
      builder.put("HY-BDL163G-001", "HY_BDL163G_001");
      builder.put("HYPRO S6", "S6");
      // This key contains two consecutive spaces. A lookup with a single space between those words
      // does not match, and neither does one that collapses whitespace first.
      builder.put("HYUNDAI  2K Google TV", "HYUNDAI 2K Google TV");
      builder.put("HYUNDAI 2K AI Smart TV", "Smart TV");
      builder.put("HYUNDAI 2K Android TV", "Ecuador / HYUNDAI 2K Android TV / Italy");
      builder.put("HYUNDAI 2K SMART TV", "HYUNDAI");
      builder.put("HYUNDAI 2K Smart TV", "Smart TV");
      builder.put("HYUNDAI 4K AI Smart TV", "4K Smart TV");
      builder.put("HYUNDAI 4K Android TV", "HYUNDAI 4K Android TV / Hyundai android TV / Italy");
      builder.put("HYUNDAI 4K SMART TV", "HYUNDAI");
      builder.put("HYUNDAI 4K Smart TV", "4K Smart TV");
      // This value holds commas, an ideographic comma and accented letters, and it still uses " /
      // " to join its two parts. Splitting on commas would cut it into many more pieces than
      // intended.
      builder.put("HYUNDAI ANDROID TV", "EU、UK、AP / Italy, Città del Vaticano, San Marino, European countries");
      builder.put("HYUNDAI SMART 2K TV", "BOLIVIA");
      builder.put("HYUNDAI SMART 4K TV", "BOLIVIA");
      builder.put("HYUNDAI2KAndroidTV", "HYUNDAI");
      builder.put("Hackers_Tab", "HackersTab");
      builder.put("Haier A42P", "A42P");
      builder.put("Haier Android TV FFProISDB", "Haier Android TV FF Pro ISDB");
      builder.put("Haier OLED TV AS", "Haier MatrixTV AS");
      builder.put("Haier T50", "T50");
      builder.put("Haier T52P", "T52P");
      builder.put("Haier T54P", "T54P");
      builder.put("Haier_AL40", "AL40");
      builder.put("Haier_i50", "i50");
      builder.put("Haitech Android TV", "Haitech android TV");
      builder.put("Haitech Android TV 2K", "PA");
      builder.put("Halo 5 3G", "Halo 5 3 G");
      builder.put("Halo3", "Halo3_Pro");
      builder.put("Halo_4_mini_LTE", "Halo4 mini LTE");
      // The first alternative in this value is a single letter. A caller picking index 0 after
      // splitting on " / " would get just "H", so index 0 is not always a usable name.
      builder.put("Halona", "H / HALONA / MobiWire Halona");
      builder.put("Hammer AXE Pro", "Hammer AXE PRO");
      builder.put("Hammer Active", "Hammer_Active");
      builder.put("Hammer Blade Va 5G", "Hammer Blade Va 5G EEA");
      builder.put("Hammer Energy", "myPhone Hammer Energy / Hammer Energy");
      builder.put("Hammer Energy 3G", "Hammer_Energy_3G");
      builder.put("Hammer Iron 2", "Hammer_Iron_2");
      builder.put("Hammer Iron V", "HAMMER IRON V");
      builder.put("Hammer_Active2_LTE", "Hammer Active 2 LTE");
      builder.put("Hammer_Blade2_PRO", "Hammer Blade 2 Pro");
      builder.put("Hammer_Blade_3", "Hammer Blade 3");
      builder.put("Hammer_Blade_4", "Hammer Blade 4");
      builder.put("Hammer_Blade_5G", "Hammer Blade 5G");
      builder.put("Hammer_Construction", "Hammer Construction");
      builder.put("Hammer_Construction_2_5G", "Hammer_Construction_2_5G_EEA");
      builder.put("Hammer_Construction_2_Thermal_5G", "Hammer_Construction_2_Thermal_5G_EEA");
      builder.put("Hammer_Energy_18x9", "Hammer Energy 18x9");
      builder.put("Hammer_Energy_2", "Hammer Energy 2");
      builder.put("Hammer_Energy_2_2022", "Hammer Energy 2 2022");
      builder.put("Hammer_Explorer_Plus", "Hammer Explorer Plus");
      builder.put("Hammer_Explorer_Pro", "Hammer Explorer Pro");
      builder.put("Hammer_IRON_3", "Hammer IRON 3");
      builder.put("Hammer_IRON_3_LTE", "Hammer IRON 3 LTE / Hammer_IRON_3_LTE");
      builder.put("Hammer_IRON_4", "Hammer IRON 4");
      builder.put("Hammer_Iron_3_LTE", "Hammer Iron 3 LTE");
      builder.put("Handheld-POS", "Handheld-POS-EEA");
      builder.put("HannsNote2", "HSD0001 / HSD0001A");
      builder.put("Hansung 4K Android TV", "Hansung");
      builder.put("Hansung4KAndroidTV", "Hansung");
      builder.put("Harrier Mini from EE", "Harrier Mini");
      builder.put("Harrier Tab from EE", "Harrier Tab");
      builder.put("Harrier from EE", "Harrier");
      builder.put("Harris 12131-1000", "12131-1000 / RF-3590-RT");
      builder.put("Hashtag", "HASHTAG");
      builder.put("Hatch_101S", "101S");
      builder.put("Hatch_102S", "SC-9810");
      builder.put("Hawaii", "Lenovo K15 / moto e32");
      builder.put("Hawk_from_EE", "Hawk from EE");
      builder.put("Helgi_HX10", "HXxx10");
      builder.put("Hero SX", "Hero_SX");
      builder.put("Hero_H7_Plus", "Hero H7 Plus");
      builder.put("Hero_H9", "Hero H9");
      builder.put("Hero_SE2", "Hero SE2");
      // The three keys starting here differ only by letter case or by space against underscore,
      // and each maps to a different value. Normalising case or separators before lookup would
      // merge keys the table keeps apart.
      builder.put("Hi10 XPro", "Hi10_XPro / Hi10_XPro_Pad_EEA");
      builder.put("Hi10 Xpro", "Hi10_XPro_RUU");
      builder.put("Hi10_XPro", "Hi10_XPro_ROW");
      builder.put("Hi10_XPro_Pad", "Hi10_XPro_Pad / Hi10_XPro_Pad_EEA");
      builder.put("Hi9Air", "CHUWI");
      builder.put("HiBreak", "HiBreak / HiBreak_EEA / HiBreak_RU");
      builder.put("HiPad 11", "HiPad 11 / HiPad_11_EEA");
      builder.put("HiPad Plus", "HiPadPlus_EEA");
      builder.put("HiPad Pro", "HiPad_Pro");
      builder.put("HiPad X", "HiPadX-1_EEA / HiPad_X / HipadX / HipadX_eea_1 / HipadX_ru");
      // This value splits into seven pieces on " / ", with differing case in the middle of some
      // pieces. The pieces are not sorted or deduplicated, so callers that need uniqueness must do
      // it themselves.
      builder.put("HiPad XPro", "HiPad_XPro / HiPad_XPro_EEA / HiPad_XPro_EEA13 / HiPad_XPro_ROW13 / HiPad_XPro_RU / HiPad_Xpro_Pad / HiPad_Xpro_Pad_EEA");
      builder.put("HiPad-Air", "HiPad-Air / HiPad-Air-EEA");
      builder.put("HiPadPlus", "HiPadPlus-2_EEA / HiPadPlus-3_ROW / HiPadPlus_11_EEA / HiPadPlus_ROW / HiPadPlus_RU / HiPadPlus_TR");
      builder.put("HiPadX", "HiPadX_11 / HiPadX_ROW");
      builder.put("HiSmart 2K ATV4", "H5500F / fushan_em / fushan_emeu / fushan_sa / fushan_Toshiba");
      builder.put("HiSmart 4K A4FFM", "laohushan");
      builder.put("HiSmart 4K ATV4", "xinhaoshan");
      builder.put("HiSmart TV", "fushan_2 / fushan_sa");
      // This value splits into eleven pieces on " / ", mixing "-" and "_" after a shared stem. It
      // is the longest list in this stretch, so code that shows all alternatives should expect
      // lists of this size.
      builder.put("HiSmartTV A4", "xiaoyushan-bgh / xiaoyushan_emG / xiaoyushan / xiaoyushan-em / xiaoyushan-sa / xiaoyushan_kalley / xiaoyushan_riviera / xiaoyushan_emT / xiaoyushan_etT / xiaoyushan-vu / xiaoyushan_emW");
      builder.put("HiTV-M1", "Honor Box Pro");
      builder.put("Hidr_S1_PRO", "Hidr S1 PRO / Hidr S1 PRO ROW / Hidr S1 PRO RU");
      builder.put("Hisense A2", "A2");
      builder.put("Hisense A2M", "A2M");
      builder.put("Hisense A2T", "A2T");
      // The value lists five codes, some of which are hyphenated extensions of earlier ones, for
      // example "C1AE" then "C1AE-1". A prefix match on the first piece would also match later
      // pieces.
      builder.put("Hisense C1", "C1 / C1AE / C1AE-1 / C1AE-2 / C1BE");
      builder.put("Hisense C1M", "C1M");
      builder.put("Hisense C1T", "C1T");
      // Pieces within one value can differ in case, such as "C20F" beside "c20" here. Any
      // comparison between pieces, or against a key, has to choose case-sensitive or
      // case-insensitive matching deliberately.
      builder.put("Hisense C20", "C20F / C20FE-1 / C20W / c20 / c20fe-3");
      builder.put("Hisense C20S", "C20S");
      builder.put("Hisense C30", "C30");
      builder.put("Hisense C30 Lite", "C30 Lite");
      builder.put("Hisense C30_02", "C30");
      builder.put("Hisense C90 Pro", "Hisense U70 Pro");
      builder.put("Hisense D1-M", "D1-M");
      builder.put("Hisense D5", "D5");
      builder.put("Hisense E100T", "E100T");
      builder.put("Hisense E20T", "E20T");
      builder.put("Hisense E20s", "Hisense E20S / Hisense E20s");
      builder.put("Hisense E260U", "E260U");
      builder.put("Hisense E32 Lite", "Hisense U964");
      builder.put("Hisense E33", "HLTE243E / Hisense E33");
      builder.put("Hisense E34", "HLTE243E");
      builder.put("Hisense E35", "HLTE243E");
      builder.put("Hisense E360M", "E360M");
      builder.put("Hisense E40", "HLTE229E / Hisense E40");
      builder.put("Hisense E40 Lite", "Hisense F19");
      builder.put("Hisense E50 128G", "Hisense E50 / Hisense E50 128G");
      builder.put("Hisense E50 Lite 64GB", "Hisense E50 Lite 64G / Hisense E50 Lite 64GB");
      builder.put("Hisense E50-T", "E50-T");
      builder.put("Hisense E51", "E51-F / E51-W");
      builder.put("Hisense E51-M", "E51-M");
      builder.put("Hisense E602M", "E620M");
      builder.put("Hisense E602T", "E602T");
      builder.put("Hisense E613M", "E613M");
      builder.put("Hisense E621T", "E621T");
      builder.put("Hisense E622M", "E622M");
      builder.put("Hisense E625T", "E625T");
      // This value has doubled spaces between its words, and the same doubled-space pattern
      // returns in other values further down. Values are kept byte for byte, so trimming or
      // collapsing spaces is a display decision for the caller.
      builder.put("Hisense E7 Pro", "Hisense  E7  Pro");
      builder.put("Hisense E70-T", "E70-T");
      builder.put("Hisense E71-M", "E71-M");
      builder.put("Hisense E71-T", "E71-T");
      builder.put("Hisense E75M", "E75M");
      builder.put("Hisense E75T", "E75T");
      builder.put("Hisense E76", "E76 / E76E_11");
      builder.put("Hisense E76mini", "e76mini");
      builder.put("Hisense E77M", "E77M");
      builder.put("Hisense E77MINI", "E77MINI");
      builder.put("Hisense E9", "E9");
      builder.put("Hisense F10", "F10");
      builder.put("Hisense F102", "F102");
      builder.put("Hisense F17 Pro", "Hisense  E7  Pro / Hisense  F17  Pro");
      builder.put("Hisense F20", "F20");
      builder.put("Hisense F20T", "F20T");
      builder.put("Hisense F21T", "F21T");
      builder.put("Hisense F22", "F22");
      builder.put("Hisense F22M", "F22M");
      builder.put("Hisense F23", "F23");
      builder.put("Hisense F23 PLUS", "Hisense  F23  PLUS");
      builder.put("Hisense F23M", "F23M");
      builder.put("Hisense F28", "Hisense F35");
      builder.put("Hisense F30", "F30");
      builder.put("Hisense F31", "F31 / F31E_11");
      builder.put("Hisense F31M", "F31M");
      builder.put("Hisense F32", "F32");
      builder.put("Hisense F35 Pro", "HLTE243E");
      builder.put("Hisense G610M", "G610M");
      // Two different keys in this region map to the same value with doubled spaces. A caller
      // comparing values after collapsing whitespace would also treat some single-spaced values as
      // equal to these.
      builder.put("Hisense H12", "Hisense  Infinity  H12");
      builder.put("Hisense H50", "Hisense Infinity H50");
      builder.put("Hisense H50 Lite", "Hisense H50 Lite / Hisense U50");
      builder.put("Hisense H910", "H910 / H910-F01");
      builder.put("Hisense Hi 1 PRO", "Hisense U965");
      builder.put("Hisense Hi 2", "Hisense  Hi  2");
      builder.put("Hisense Hi 3", "F102");
      builder.put("Hisense I300T", "I300T");
      builder.put("Hisense I630U", "I630U");
      builder.put("Hisense I631M", "I631M");
      builder.put("Hisense I632M", "I632M");
      builder.put("Hisense I632T", "I632T");
      builder.put("Hisense I635T", "I635T");
      builder.put("Hisense I639M", "I639M");
      builder.put("Hisense I639T", "I639T");
      builder.put("Hisense Infinity E30", "Hisense E30");
      builder.put("Hisense Infinity E6", "Hisense F16");
      builder.put("Hisense Infinity E7", "Hisense F17");
      builder.put("Hisense Infinity F17", "Hisense  Infinity  F17");
      builder.put("Hisense Infinity H11", "HLTE300E_ 02");
      builder.put("Hisense Infinity H12", "Hisense  Infinity  H12");
      builder.put("Hisense Infinity H30", "Hisense H30");
      builder.put("Hisense Infinity H40", "Hisense H40");
      builder.put("Hisense Infinity H40 Lite", "HLTE230E / Hisense Infinity H40 Lite");
      builder.put("Hisense Infinity H40 Rock", "Mexico");
      builder.put("Hisense K1", "K1");
      builder.put("Hisense L671", "L671 / L671W / L671WE_1 / L671WE_2");
      builder.put("Hisense L675", "L675");
      // This key and the next differ only in the case of "PRO" and both give "F10". Another case
      // pair listed twice, because the map never ignores case.
      builder.put("Hisense L675 PRO", "F10");
      builder.put("Hisense L675 Pro", "F10");
      builder.put("Hisense L676", "L676BE-1 / L676BE-2 / l676be");
      builder.put("Hisense L678", "L678");
      builder.put("Hisense L682", "L682");
      builder.put("Hisense L695", "L695W / L695WE_2");
      builder.put("Hisense L830", "l830");
      builder.put("Hisense LED55K360X3D", "LED55K360X3D");
      builder.put("Hisense M10-M", "M10-M");
      builder.put("Hisense M20-M", "M20-M");
      // The value has a space after its hyphen, "M20- T", unlike the neighbouring values. It is
      // stored as typed, and equals treats it as different from "M20-T".
      builder.put("Hisense M20-T", "M20- T");
      builder.put("Hisense M30", "M30");
      builder.put("Hisense M30M", "M30M");
      builder.put("Hisense M30T", "M30T");
      builder.put("Hisense M36", "Hisense M36 / M36");
      builder.put("Hisense M50", "HLTE243E");
      builder.put("Hisense M50 Lite", "Hisense U605");
      builder.put("Hisense M50 Lite 2021", "Hisense U605");
      builder.put("Hisense M71 Pro", "Hisense U70 Pro");
      builder.put("Hisense M72 Pro", "HLTE243E");
      builder.put("Hisense PX3000", "PX3000");
      builder.put("Hisense Rocks 6", "Mexico");
      builder.put("Hisense SoundTab MA-317", "SoundTab MA-317");
      builder.put("Hisense SoundTab MA-327", "SoundTab MA-327");
      builder.put("Hisense T1 Pro", "HLTE243E");
      // A long run of unrelated keys maps to the same two or three values. Counting distinct
      // values gives a much smaller number than counting keys, which matters for any code that
      // builds per-value lists.
      builder.put("Hisense T2", "Hisense U964");
      builder.put("Hisense T2 Pro", "HLTE243E");
      builder.put("Hisense T203", "F23");
      builder.put("Hisense T963", "T963");
      builder.put("Hisense TV", "Emeishanph / Hisense TV");
      builder.put("Hisense U30", "Hisense U30 / Hisense U605");
      builder.put("Hisense U40 Lite", "Hisense U964");
      builder.put("Hisense U43", "HLTE243E");
      builder.put("Hisense U50", "Hisense U50 / Hisense U605");
      // This key and the next differ only in the case of "Lite" and give the same value. Both are
      // required for both spellings to resolve.
      builder.put("Hisense U50 Lite", "Hisense U964");
      builder.put("Hisense U50 lite", "Hisense U964");
      builder.put("Hisense U53", "Hisense U70 Pro");
      builder.put("Hisense U60", "Hisense U964");
      builder.put("Hisense U60 Lite", "Hisense U964");
      builder.put("Hisense U601S", "U601S");
      builder.put("Hisense U606", "Hisense U605");
      builder.put("Hisense U607", "Hisense U964");
      builder.put("Hisense U61", "Hisense U964");
      builder.put("Hisense U62 Pro", "Hisense U62 Pro / Hisense U70 Pro");
      builder.put("Hisense U70", "Hisense U964");
      builder.put("Hisense U71", "Hisense U964");
      builder.put("Hisense U71 Pro", "Hisense U70 Pro / Hisense U71 Pro");
      builder.put("Hisense U963", "Hisense U963 / U963");
      builder.put("Hisense U965", "Hisense U964 / Hisense U965");
      builder.put("Hisense U967", "HLTE243E");
      builder.put("Hisense U989", "U989");
      builder.put("Hisense U989 Pro", "U989 Pro");
      builder.put("Hisense V40", "Hisense E40 / Hisense U963 / Hisense V40");
      builder.put("Hisense V40s", "Hisense V40S");
      builder.put("Hisense Y81 Pro", "Hisense U70 Pro");
      builder.put("Hisense Y82 Pro", "Hisense U70 Pro");
      builder.put("Hisense Y82 Pro MAX", "Hisense U70 Pro");
      // Short keys such as "Hit" are exact keys too. "Hit4G" and "Hit P13" are separate entries
      // and are never reached by a lookup of "Hit".
      builder.put("Hit", "Hit / Jinga Hit");
      builder.put("Hit P13", "P13");
      builder.put("Hit4G", "Jinga Hit4G");
      builder.put("Hitachi 2K Android TV", "Hitachi");
      builder.put("Hitachi 4K Android TV", "Hitachi");
      builder.put("Honey Y2s", "Honey_Y2s");
      // This value is identical to the value stored for a code in a different family much earlier.
      // Equal values are not unique to one family or prefix.
      builder.put("Honor T1 8.0", "t1_8p0lte");
      builder.put("Hope", "Nokia C21 Plus");
      builder.put("Hope10 Mate", "Hope10_Mate");
      builder.put("Hope10 Max", "Hope10_Max");
      builder.put("Hope10 Plus", "Hope10_Plus");
      builder.put("Hope10 Pro", "Hope10_Pro");
      builder.put("Hope7 LTE", "Hope7_LTE");
      builder.put("Hope7 Max", "Hope7_Max");
      // Keys here switch between hyphen, underscore and no separator after the same leading word.
      // Each spelling stands alone and has its own value.
      builder.put("Hot2", "S6539Q");
      builder.put("HotahOTG", "Hotah");
      builder.put("Huawei 858", "V858");
      builder.put("Huawei U8800-51", "Ideos X5");
      builder.put("Huawei Y301A1", "Y301A1");
      builder.put("Huawei Y301A2", "Y301A2");
      builder.put("Huawei-U8652", "U8652");
      builder.put("Huawei-U8665", "Fusion 2");
      builder.put("Huawei-U8687", "U8687");
      builder.put("HuaweiES8500", "ES8500");
      builder.put("HuaweiG510-0100", "G510");
      builder.put("HuaweiG510-0100-orange", "G510");
      builder.put("Huawei_8100-9", "T-Mobile Pulse");
      // The two alternatives in this value differ only in the case of the first letter.
      // Deduplicating pieces ignoring case would leave one.
      builder.put("Hudl 2", "Hudl 2 / hudl 2");
      builder.put("Hugo", "Fossil Sport");
      builder.put("Hurricane_Bolt", "Bolt");
      builder.put("HyTab Plus 10LC2", "HyTab_Plus_10LC2");
      builder.put("HyTab Pro 10LC1", "Hyundai HyTab Pro 10LC1");
      builder.put("HyasongT1", "Hyasong T1");
      // Two "Hybrid_" keys map to short uppercase tokens with underscores. They share the stem
      // "IFPD", but the table keeps them distinct and stores nothing that links them.
      builder.put("Hybrid_8600", "IFPD");
      builder.put("Hybrid_8700", "AHA_IFPD");
      builder.put("Hydro", "Hydro / Hydro PLUS");
      builder.put("Hydro_PLUS", "Hydro PLUS");
      builder.put("Hykker_MyTab10", "Hykker MyTab10");
      builder.put("Hyper", "Hyper Board");
      // These keys start with a mixed-case form of a word that appears in uppercase in earlier
      // keys. With case-sensitive matching, the uppercase and mixed-case entries never collide.
      builder.put("Hyundai 2K Android TV", "Hyundai");
      builder.put("Hyundai 2K Smart TV", "HYUNDAI SMART 2K TV");
      builder.put("Hyundai 4K Android TV", "Hyundai");
      builder.put("Hyundai_Eternity_G50L", "Hyundai Eternity G50L");
      builder.put("Hyundai_Eternity_G57", "Eternity_G57");
      // The last key maps to a value that is exactly the previous key, and that key in turn maps
      // to a shorter string. A single get returns only the first hop, so following the chain needs
      // a second lookup.
      builder.put("Hyundai_Eternity_G57L", "Hyundai_Eternity_G57");
      // The filled builder goes to MapBuilder.build, and its result, typed MapBuilder, is the return value.
      // Every entry is put before this call, so a new pair belongs among the puts above it.
      // Keeping the listing in key order makes it easy to spot an accidental repeat, which put
      // would otherwise resolve in favour of the later line.
      return (MapBuilder) builder.build();
   }
}
