/*
 * Maps device model code strings to readable model name strings through a hard-coded table of
 * 1,350 entries. buildModelNameMap obtains a MapBuilder from new MapBuilder(), writes one put per entry, and
 * returns whatever MapBuilder.build gives back for the filled builder. modelNameLookup is a static Lazy
 * created once, during class initialization, from kotlin.LazyKt.lazy and a new lambda. The class keeps
 * no mutable state of its own; the only data is the set of entries written by each call. Keys are
 * plain strings, so case, spaces and punctuation in a key all count when one is looked up.
 */
package app.devices;

import kotlin.Lazy;
import kotlin.collections.builders.MapBuilder;

/**
 * Declared abstract although it has no abstract methods, so it cannot be created with new. Both
 * members are static and are reached through the class name. No instance state exists for a
 * subclass to depend on.
 */
public abstract class DeviceModelNamesT {
    // Lazily built lookup from device model codes to their display names.
    public static final Lazy modelNameLookup = kotlin.LazyKt.lazy(DeviceModelNamesT::buildModelNameMap);

    /**
     * Creates a MapBuilder, puts every code-to-name pair into it one after another, then hands the
     * filled builder to MapBuilder.build and returns that call's result. All 1,350 puts run again on every
     * call, so a caller that invokes this more than once pays for the full set of insertions each
     * time. The method takes no input, so the content it writes is always the same.
     */
    public static final MapBuilder buildModelNameMap() {
        // MapBuilder is the Kotlin collections builder map, a MutableMap. Every put below
        // therefore follows Map.put rules: a key that is already present has its value replaced,
        // and no second entry is added. If the same key string ever appears on two lines, only the
        // later line's value survives, and the earlier line is silently lost.
        MapBuilder builder = new MapBuilder();
        // Keys and values are stored exactly as written, non-ASCII characters included. This first
        // value uses fullwidth parentheses, not ASCII ones. The Java source must therefore be
        // compiled with the encoding it was saved in, or the stored characters change and the name
        // shown differs from what is written here.
        builder.put("T Phone (2023)", "T Phone （2023）");
        // No entry depends on any other. Adding a device only needs one new put with a key that is
        // not already used. Removing a line drops only that mapping. Moving lines around changes
        // nothing unless a key occurs twice, in which case the order decides which value wins.
        builder.put("T-01C", "REGZA Phone T-01C");
        builder.put("T-01D", "REGZA Phone T-01D");
        builder.put("T-02D", "REGZA Phone T-02D");
        // The value is not derived from the key by any rule. Here, as in many later entries, the
        // name shares no characters with the code. The table is the only place such a pairing is
        // defined, so each pair must be written out in full.
        builder.put("T-1000", "SOL PRIME");
        builder.put("T-101", "T101");
        builder.put("T-Mobile G2", "G2");
        // This key and the one three lines further down differ only in using spaces rather than
        // underscores. Both map to the same value, but they are separate entries. Nothing here
        // normalises separators, so each spelling that may occur needs its own line.
        builder.put("T-Mobile G2 Touch", "Hero");
        builder.put("T-Mobile myTouch 3G", "myTouch 3G");
        builder.put("T-Mobile myTouch 3G Slide", "myTouch 3G Slide");
        builder.put("T-Mobile_G2_Touch", "Hero");
        // T01, T012 and T02 are unrelated keys as far as the map is concerned. Nothing here does
        // prefix matching, so looking up T012 never falls back to T01, and a code missing from the
        // table has no entry at all.
        builder.put("T01", "Liquid Z330");
        builder.put("T012", "Liquid Z320");
        builder.put("T02", "Liquid T2 / Liquid Z530");
        builder.put("T03", "Liquid Z630");
        builder.put("T04", "Liquid Z630S");
        builder.put("T05", "Liquid Z530S");
        builder.put("T06", "Liquid Zest");
        builder.put("T07", "Liquid Zest 4G");
        builder.put("T08", "Liquid Zest Plus");
        builder.put("T0801L", "Tab 8");
        builder.put("T0802L", "Tab 8");
        builder.put("T0805L", "Tab 8 Plus");
        builder.put("T09", "Liquid Z6");
        // A value may hold several names in one string, joined by " / ". This one holds three. The
        // map stores the whole text as a single String, with no list structure, so the separator
        // is part of the value itself.
        builder.put("T1", "GEANT T1 / T1 / S6539Q");
        // Keys may contain spaces and dots. "T1 7.0" and "T1" are distinct keys even though one
        // begins with the other. The dot is an ordinary character here, not a pattern.
        builder.put("T1 7.0", "MediaPad");
        // This key and the next three differ only in their trailing letters, and all four give the
        // same value. Many-to-one mappings like this run through the whole table. Editing the name
        // for one of them does not change the others; each line has to be changed separately.
        builder.put("T1-701u", "MediaPad");
        builder.put("T1-701ua", "MediaPad");
        builder.put("T1-701us", "MediaPad");
        builder.put("T1-701w", "MediaPad");
        builder.put("T1-821L", "T1");
        // Case matters in keys. T1-821W here and T1-821w on the next line are different strings,
        // and they return different values: the lower-case key's value carries an extra " / "
        // name. Input upper-cased before a lookup can only ever reach the first of the two.
        builder.put("T1-821W", "T1");
        builder.put("T1-821w", "T1 / t1_8p0lte");
        builder.put("T1-823L", "T1 / t1_8p0lte");
        // Here the upper-case key T1-A21W and the lower-case key T1-A21w both appear and give
        // identical values. So case variants are sometimes kept in step and sometimes not, as the
        // T1-821 pair just above shows. Each pair has to be checked on its own.
        builder.put("T1-A21L", "T1 10");
        builder.put("T1-A21W", "T1 10");
        builder.put("T1-A21w", "T1 10");
        builder.put("T1-A22L", "T1 10");
        builder.put("T1-A23L", "T1 10");
        // This value packs six names into one string, separated by five " / " sequences. Its first
        // name repeats the key. A consumer that needs the names one by one has to split the string
        // itself, because the map holds only the joined text.
        builder.put("T10", "T10 / Liquid Z6E / DynaVox T10 / Gplus / P50 / T10U");
        builder.put("T100", "T100 / RHINO T100 / scoutpxl");
        builder.put("T1001L", "Tab 10");
        builder.put("T1005L", "Tab 10 Plus");
        builder.put("T101 PAD", "T101");
        builder.put("T102 PAD", "T102");
        // The names inside a value can contain underscores and can repeat the key. Each of the
        // three names here begins with T104G. The underscores belong to the names; only " / "
        // separates them.
        builder.put("T104G", "T104G / T104G_T618 / T104G_T618_A14");
        builder.put("T105", "RHINO T105");
        builder.put("T1060B", "T1060");
        builder.put("T1060C", "T1060");
        builder.put("T1075B", "Positivo T1075B");
        builder.put("T10E", "T10E / T10SE");
        builder.put("T10LTE", "T10LTE_eea");
        // Five names in one value, each a form of the key with a different suffix. The first name
        // is the bare key itself. Any caller that prints the value prints all five exactly as
        // joined here.
        builder.put("T10P", "T10P / T10P_A / T10P_B / T10P_ROW / T10P_US");
        builder.put("T10PLUS", "T10Plus");
        builder.put("T10Pro", "T10 Pro / T10Pro");
        builder.put("T10S", "T10S / T10S_EEA");
        builder.put("T10xTA", "T101TA");
        builder.put("T11", "Liquid Z6 Plus / T11 / T11_1");
        builder.put("T113", "T113 / T113_eea");
        builder.put("T12", "Tablet / T12");
        builder.put("T1201", "iPlay 60 Pad Pro");
        builder.put("T120G", "T12S");
        builder.put("T14", "T14 / T14_EEA");
        // The value uses a fullwidth low line (U+FF3F), not an ASCII underscore. A string compared
        // against the ASCII form would not be equal. This is another place where the source file's
        // encoding decides which characters end up stored.
        builder.put("T1800Q Plus", "T1800Q＿Plus");
        builder.put("T1Pro", "iData T1 Pro");
        builder.put("T1_pro", "T1_Pro");
        builder.put("T2", "U11 / AS65U / T2");
        builder.put("T20", "T20 / T20_EEA / T20_NEU");
        builder.put("T2040", "M10 4G PRO X / T2040");
        builder.put("T2070", "T2070D");
        builder.put("T20Mini Kid", "P3Mini Kid");
        builder.put("T20_Play", "T20_Play / T20_Play_EEA");
        builder.put("T2310", "Moxee_T2310");
        builder.put("T2HD", "T2 HD");
        builder.put("T3", "T3 / WINDS-T3 / E10_View_Max");
        builder.put("T3 Max", "BraveT3Max");
        builder.put("T3 Pro", "Brave_T3Pro / T3 Pro");
        builder.put("T3 Pro Max", "T3 PRO / T3 PRO MAX");
        builder.put("T3 Ultra", "BraveT3Ultra");
        builder.put("T30", "Benten_T30 / T30 / T30E / T30_EEA");
        builder.put("T30-EEA", "T30 / T30-EEA");
        builder.put("T307F", "Vision Tab 7");
        builder.put("T30A", "T30A_SY07PC01");
        builder.put("T30MAX", "T30MAX / T30MAX_EEA");
        // The value is built on a different number from the key (30 rather than 35). Lookups
        // return the stored value unchanged, whatever it resembles. Nothing checks that a value
        // matches or relates to its key.
        builder.put("T35", "T30Pro");
        builder.put("T3G", "T3G / T3GPlus");
        builder.put("T3_Pro", "iData T3 Pro");
        builder.put("T4", "T4 / MGT_T4");
        // Inside a joined value the names are kept in the order written, not sorted. Here the
        // first name does not match the key at all, and the key only appears as the second name.
        builder.put("T40", "T10E / T40");
        builder.put("T40 Air", "T40Air_EEA / T40Air_ROW");
        builder.put("T40 Air_EEA", "T40Air_EEA");
        builder.put("T40 PRO_ROW", "T40Pro");
        // This value holds four names, three of which share one stem and differ only in their
        // trailing region suffix. Those suffixes are plain text; nothing in this method interprets
        // them.
        builder.put("T40 Pro", "T40 Pro / T40Pro_2022_EEA / T40Pro_2022_ROW / T40Pro_2022_RUS");
        builder.put("T400 3G 2017", "T400 3G");
        builder.put("T4018", "Soul 3.5");
        builder.put("T40HD", "T40HD_EEA / T40HD_ROW");
        builder.put("T40Pro", "T40Pro / T40Pro_EA / T40Pro_RU");
        builder.put("T430M", "TCL ION V");
        builder.put("T430W", "TCL ION X");
        builder.put("T430WS", "TCL ION X");
        // The keys T431A, T431D, T431E, T431P, T431Q and T431U, six in all, return one identical
        // value. Giving them a new display name means editing all six puts, because no shared
        // constant links them.
        builder.put("T431A", "TCL 403");
        builder.put("T431D", "TCL 403");
        builder.put("T431E", "TCL 403");
        builder.put("T431P", "TCL 403");
        builder.put("T431Q", "TCL 403");
        builder.put("T431U", "TCL 403");
        builder.put("T432J", "TCL 502");
        builder.put("T432W", "TCL K11");
        builder.put("T433D", "TCL 501");
        builder.put("T433E", "TCL 501");
        builder.put("T434D", "TCL K24");
        builder.put("T434W", "TCL K23");
        builder.put("T442A", "TCL 503");
        builder.put("T442J", "TCL 502");
        builder.put("T442M", "TCL 503");
        // From here several runs of adjacent keys share a stem followed by one letter. Within a
        // run the values may match or differ; for example, the T452 run gives the same value for
        // A, B and M, while Q has its own.
        builder.put("T450A", "Alcatel 3L");
        builder.put("T450H", "Telstra T-Inspire 2");
        builder.put("T451A", "Alcatel A31 Pro / Alcatel 3 / Alcatel A31 Prime");
        builder.put("T451H", "TCL 603");
        builder.put("T452A", "Alcatel A11");
        builder.put("T452B", "Alcatel A11");
        builder.put("T452M", "Alcatel A11");
        builder.put("T452Q", "Alcatel A11 SE");
        builder.put("T45HD", "T45HD_EEA / T45HD_ROW");
        builder.put("T47_05", "T47");
        // Four names in one value. One of them is the key with an extra word joined by an
        // underscore. Names may repeat across entries; nothing here keeps the set of names unique.
        builder.put("T5", "T5 / E5_EEA / Sandata / Sandata_T5");
        builder.put("T5-plus-EEA", "T5_EEA");
        builder.put("T50", "AT1016BBK / AT1016E / T50 / T50_Y_EEA / T50_Y_ROW");
        builder.put("T501C", "TCL ION");
        builder.put("T501L", "TCL ION");
        builder.put("T506A", "TCL 405");
        builder.put("T506D", "TCL 405");
        builder.put("T506F", "TCL 406i");
        builder.put("T506G", "TCL 406");
        builder.put("T506K", "TCL 406");
        builder.put("T506T", "TCL 406s");
        builder.put("T507A", "TCL 408");
        builder.put("T507D", "TCL 408");
        builder.put("T507F", "TCL 408");
        builder.put("T507J", "TCL 408");
        builder.put("T507U", "TCL 408");
        builder.put("T509A", "TCL 505 / TCL 505 S");
        builder.put("T509K", "TCL 505");
        builder.put("T50HD", "T50HD_EEA / T50HD_ROW");
        builder.put("T50PRO", "S30-Pro");
        // The T50_EEA, T50_ROW and T50_RUS keys each have their own line and their own value,
        // separate from the bare T50 key above. Region suffixes in keys are part of the exact
        // string, so T50 alone never reaches these entries.
        builder.put("T50_EEA", "T50_2022_EEA / T50_EEA / T50");
        builder.put("T50_ROW", "T50_2022_ROW / T50_ROW");
        builder.put("T50_RUS", "T50_2022_RUS");
        builder.put("T510D", "TCL");
        builder.put("T510SP", "TCL 50 LE");
        builder.put("T510WS", "TCL 50 LE");
        builder.put("T513SP", "TCL K33 5G");
        builder.put("T513W", "TCL K32 5G");
        builder.put("T517A", "TCL 605");
        builder.put("T517D", "TCL 605");
        builder.put("T517F", "TCL 605");
        builder.put("T517H", "TCL 60 SE");
        builder.put("T517J", "TCL 605");
        builder.put("T519H", "TCL 60R 5G / Alcatel V3 Classic");
        builder.put("T519N", "TCL 60R 5G");
        builder.put("T5211", "tphone P");
        builder.put("T521D", "TCL 60 SE NXTPAPER 5G / Alcatel V3 Pro");
        builder.put("T521H", "TCL 60 5G");
        builder.put("T521K", "TCL 60 SE NXTPAPER 5G / TCL NXTPAPER 5G Junior");
        builder.put("T521N", "TCL 60 SE NXTPAPER 5G");
        builder.put("T5511", "tphone");
        builder.put("T5524", "Srtphone");
        builder.put("T5SE-001", "T5SE");
        builder.put("T5se", "RHINO T5se");
        builder.put("T60", "T60_NEU / T60 / T60-EEA / T60-ROW / T60_EEA / T60_ROW");
        builder.put("T600M", "8050E");
        builder.put("T601DL", "TCL 4X 5G");
        builder.put("T602DL", "TCL 30 Z");
        builder.put("T603DL", "tbd");
        builder.put("T608DL", "TCL 40T");
        builder.put("T608G", "Jitterbug Smart4");
        builder.put("T608M", "TCL 40XL");
        builder.put("T609B", "TCL 40 XE 5G");
        // Of the seven T609-letter keys, six (B, DL, J, L, SPP and V) share one value, while T609M
        // returns a different one. Near-identical codes can therefore map to different names, so
        // grouping keys by pattern is unreliable.
        builder.put("T609DL", "TCL 40 XE 5G");
        builder.put("T609J", "TCL 40 XE 5G");
        builder.put("T609L", "TCL 40 XE 5G");
        builder.put("T609M", "TCL 40 X 5G");
        builder.put("T609SPP", "TCL 40 XE 5G");
        builder.put("T609V", "TCL 40 XE 5G");
        builder.put("T60PRO_ROW", "T60PRO");
        builder.put("T610E", "TCL 40 SE");
        builder.put("T610K", "TCL 40 SE");
        builder.put("T610P", "TCL 40 SE");
        builder.put("T611B", "TCL 50 SE");
        builder.put("T612B", "TCL 40 NXTPAPER");
        builder.put("T613K", "TCL 50 5G");
        builder.put("T613P", "TCL 50 5G");
        builder.put("T614D", "TCL 50 XE 5G");
        builder.put("T614J", "TCL 50 XE NXTPAPER 5G");
        builder.put("T614SP", "TCL 50 XE 5G");
        builder.put("T614WS", "TCL 50 XE NXTPAPER 5G");
        builder.put("T618", "T618 / T618_WIFI / T618_WIFI_EEA");
        builder.put("T626K", "TCL 60 NXTPAPER");
        builder.put("T650", "KIRISUN T650");
        builder.put("T671E", "TCL 20 SE");
        builder.put("T671F", "TCL 20 SE");
        builder.put("T671G", "TCL 30 XL");
        builder.put("T671H", "TCL 20 SE");
        builder.put("T671O", "TCL 20 SE");
        builder.put("T676H", "TCL 30");
        builder.put("T676J", "TCL 30+");
        builder.put("T676K", "TCL 30+");
        // The names inside one value can include spellings that differ only by space versus
        // underscore or by case ("T7 EEA" and "T7_eea"). The value keeps every spelling as
        // written, and five names are joined here in total.
        builder.put("T7", "Winnovo / T7 EEA / T7 / OneScreen T7 / T7_eea");
        builder.put("T7 Pro", "T7 Pro EEA");
        builder.put("T70", "SA70 / T70");
        builder.put("T700", "T700 / Tablet_HQ_T616 / T700_TABLET");
        builder.put("T700A", "T2");
        builder.put("T700X", "T2");
        builder.put("T701", "T701 / T701 TV");
        builder.put("T701DL", "TCL 30 XL");
        builder.put("T702D", "TCL 50 NXTPAPER 5G");
        builder.put("T702M", "TCL 50 XL NXTPAPER 5G");
        builder.put("T702W", "TCL 50 XL 5G");
        builder.put("T702Z", "TCL 50 XL NXTPAPER 5G");
        builder.put("T704SP", "TCL 50 XL NXTPAPER 5G");
        builder.put("T704V", "TCL 50 XL NXTPAPER 5G");
        // A slash inside a key is an ordinary character, not a separator. "T705/T708" is one
        // nine-character key and matches only that exact text. It does not match T705 or T708 on
        // their own.
        builder.put("T705/T708", "T705");
        builder.put("T705J", "TCL 60 XE NXTPAPER 5G");
        builder.put("T705K", "T705");
        builder.put("T705M", "TCL 60 XE NXTPAPER 5G");
        builder.put("T71WW", "T71");
        builder.put("T720", "Ypy AB7F");
        builder.put("T72HMs_3G", "T72HMs 3G");
        builder.put("T752", "T752 Tablet");
        builder.put("T760", "Positivo T760");
        // Nine keys, T766A through T766U_EEA, including variants with _EEA, _RU and _TR suffixes,
        // all return the same value. Suffixed and unsuffixed forms each need their own put,
        // because lookup is by the whole string.
        builder.put("T766A", "TCL 10 SE");
        builder.put("T766H", "TCL 10 SE");
        builder.put("T766H_EEA", "TCL 10 SE");
        builder.put("T766H_RU", "TCL 10 SE");
        builder.put("T766H_TR", "TCL 10 SE");
        builder.put("T766J", "TCL 10 SE");
        builder.put("T766S", "TCL 10 SE");
        builder.put("T766U", "TCL 10 SE");
        builder.put("T766U_EEA", "TCL 10 SE");
        builder.put("T767G", "TCL 30 XE 5G");
        builder.put("T767H", "TCL 20 R 5G");
        builder.put("T767W", "TCL 30 XE 5G / TCL 30XE 5G");
        builder.put("T768O", "NA");
        builder.put("T770B", "TCL 10L");
        builder.put("T770H", "TCL 10L");
        builder.put("T770K", "A1");
        builder.put("T771A", "TCL 40 R 5G");
        builder.put("T771H", "TCL 40 R 5G");
        builder.put("T771K", "TCL 40 NXTPAPER 5G / TCL 40 R 5G");
        builder.put("T773O", "TCL 20S");
        builder.put("T774B", "TCL 20L");
        builder.put("T774H", "TCL 20L");
        builder.put("T775B", "TCL 20L+");
        builder.put("T775H", "TCL 20L+");
        builder.put("T776H", "TCL 30 5G");
        builder.put("T776O", "TCL 30 5G");
        builder.put("T779P", "TCL stylus 5G");
        builder.put("T779W", "TCL Stylus 5G");
        builder.put("T780H", "TCL PLEX");
        builder.put("T781", "TCL 20 5G");
        builder.put("T781SPP", "TCL 30V 5G");
        builder.put("T782H", "TCL 10 Plus");
        builder.put("T782P", "TCL 10 Plus");
        builder.put("T790", "Twist Tab");
        // The six T790-letter keys split three ways. B, H and Y share one value, W and Z share a
        // second, and S has a third. The split comes only from how the lines are written.
        builder.put("T790B", "TCL 10 5G");
        builder.put("T790H", "TCL 10 5G");
        builder.put("T790S", "TCL 10 5G UW");
        builder.put("T790W", "REVVL 5G");
        builder.put("T790Y", "TCL 10 5G");
        builder.put("T790Z", "REVVL 5G");
        builder.put("T799B", "TCL 10 Pro");
        builder.put("T799H", "TCL 10 Pro");
        builder.put("T7_PRO", "T7 Pro");
        builder.put("T8", "T8 / RubensTab_T8 / T8_1 / RHINO T8 / VEIDOO_T8 / T8_eea");
        builder.put("T8 Plus", "T8Plus");
        builder.put("T80", "T80 EEA / RHINO T80 / T80");
        builder.put("T801", "Westgate_T801");
        builder.put("T801 PAD", "T801");
        builder.put("T8010", "OmniTab 1");
        builder.put("T802 PAD", "T802");
        builder.put("T803", "Smile_1 / T803");
        // Two names joined in one value. The second is unrelated to the first apart from sharing
        // the key. A key is not tied to a single name in this table.
        builder.put("T803D", "TCL 50 PRO NXTPAPER 5G / Alcatel V3 Ultra");
        builder.put("T803E", "TCL 50 PRO NXTPAPER 5G");
        builder.put("T806MH", "iPlay 8 Pro");
        builder.put("T806MHE", "iPlay 8 Pro");
        builder.put("T80_PLUS_EEA", "T80_PLUS");
        builder.put("T810", "T810 / T810C");
        builder.put("T810H", "TCL 20 Pro 5G");
        builder.put("T811", "KidzPad Pro / T811");
        builder.put("T8133", "T8133_EEA");
        builder.put("T81_PB", "T81");
        builder.put("T84G", "T84G / T84G_T310A14");
        builder.put("T852", "T852 Tablet");
        builder.put("T86", "Telstra Tough Max 3");
        builder.put("T8S", "T8S / T8S_1");
        builder.put("T8_3G", "T8_3G_eea");
        builder.put("T9", "T9_1 / T9");
        builder.put("T90", "T90 / T90_EEA / T90_NEU");
        builder.put("T901", "T901_EEA / T901_ROW");
        builder.put("T901Pro-E", "T901Pro-EEA");
        builder.put("T9120", "T9120_EEA");
        builder.put("T951K", "TCL 60 Ultra NXTPAPER 5G");
        builder.put("T951P", "TCL 60 Ultra NXTPAPER 5G");
        builder.put("T9S", "T9 S");
        // The 19 keys from TA-1000 through TA-1054 map onto only five distinct values. Many codes
        // collapse into the same few names. The numbers in these keys are not ordered by value:
        // adjacent codes often give different names.
        builder.put("TA-1000", "Nokia 6");
        builder.put("TA-1003", "Nokia 6");
        builder.put("TA-1004", "Nokia 8");
        builder.put("TA-1012", "Nokia 8");
        builder.put("TA-1020", "Nokia 3");
        builder.put("TA-1021", "Nokia 6");
        builder.put("TA-1024", "Nokia 5");
        builder.put("TA-1025", "Nokia 6");
        builder.put("TA-1027", "Nokia 5");
        builder.put("TA-1028", "Nokia 3");
        builder.put("TA-1032", "Nokia 3");
        builder.put("TA-1033", "Nokia 6");
        builder.put("TA-1038", "Nokia 3");
        builder.put("TA-1039", "Nokia 6");
        builder.put("TA-1041", "Nokia 7");
        builder.put("TA-1044", "Nokia 5");
        builder.put("TA-1052", "Nokia 8");
        builder.put("TA-1053", "Nokia 5");
        builder.put("TA-1054", "Nokia 6");
        // The keys from here onward mix upper and lower case and use several separators. TAB10 and
        // Tab10 style spellings are distinct strings and are listed independently.
        builder.put("TA10CA1", "MiiA / TA10CA1");
        builder.put("TA10CA2", "GTB1030 / NBX-T1014N / TA10CA2");
        builder.put("TA272HUL", "TA2 / TA272HUL");
        builder.put("TA60A", "RT10A / RT60A");
        builder.put("TA71CA5", "JP SA COUTO, S.A. _MG070A2T / TA71CA5");
        // The value has two spaces between its words. Values are stored character for character,
        // doubled spaces included, so displaying it shows the gap as written. Collapsing the
        // whitespace would change the stored string.
        builder.put("TAB 60", "TAB  60");
        builder.put("TAB 7.1", "TAB_7_1");
        builder.put("TAB 711 4G", "TAB_711_4G");
        builder.put("TAB 720 PLUS", "TAB_720_PLUS");
        builder.put("TAB 8.1", "TAB_8.1");
        builder.put("TAB 922 MAX", "TAB_922_MAX");
        builder.put("TAB P12", "TAB_P12_EEA");
        // "TAB Q10" here and "Tab Q10" further down differ only in case. They are two separate
        // keys with different values; the later one has three names. Which one a lookup reaches
        // depends entirely on the exact case of the input.
        builder.put("TAB Q10", "M10 4G PRO X");
        // The key contains a literal double-quote character, written in Java as \". The stored key
        // is nine characters long: T, A, B, a space, Q, 1, 0, a double quote and s. A lookup must
        // contain that quote to match.
        builder.put("TAB Q10\"s", "BGH Series Q10");
        builder.put("TAB R7", "TAB_R7");
        builder.put("TAB R9 Pro", "TAB R9 Pro EEA");
        builder.put("TAB X10", "TAB-X10");
        builder.put("TAB X8", "TAB-X8");
        builder.put("TAB-7232-3G-V2", "TAB-7232-3G");
        builder.put("TAB-840_G", "Digix TAB-840_G");
        builder.put("TAB-A01-SD", "TAB-A01");
        builder.put("TAB-A02-SD", "TAB-A02");
        builder.put("TAB-A03-SD", "TAB-A03");
        builder.put("TAB-A05", "TAB-A05-SA");
        builder.put("TAB-Executive", "TAG-TAB-Executive");
        builder.put("TAB011", "Npad_mini");
        builder.put("TAB012", "Npad_ultra");
        // Seven names in one value, each a form of the key with a region or index suffix. This is
        // one of the longer values. Its separators are the same " / " used elsewhere.
        builder.put("TAB10", "TAB10_1 / TAB10 / TAB10_EEA / TAB10_EU / TAB10_EUR / TAB10_ROW / TAB10_US");
        builder.put("TAB1081", "TAB1081 / TAB1081_eea");
        builder.put("TAB21", "G9 Tab");
        builder.put("TAB30", "TAB30-EU");
        builder.put("TAB700MPG", "TAB-700");
        builder.put("TAB8", "TAB8-1 / TAB8 / TAB8B");
        builder.put("TAB8V", "TAB8V1 / TAB8V");
        builder.put("TAB9", "T30MAX_EEA / TAB9-E-EEA / TAB9-US");
        builder.put("TAB_8", "L8_B01 / L8_B01_EEA");
        builder.put("TAB_A8_EEA", "TAB_A8_EEA_T");
        builder.put("TAB_A8_US", "TAB_A8_T");
        builder.put("TADAAM Box", "TADAAM Box / Tadaam");
        builder.put("TADI_TOUCH_1", "TADI_TOUCH_1_SERIES");
        builder.put("TAE10C13", "TAE10C13 / TAEI0C13");
        // The value is one string literal that is split across two source lines only for layout.
        // It holds seven names, one of which contains parentheses. Parentheses inside a name are
        // plain text, not grouping.
        builder.put("TAG Heuer",
                "Connected / Connected 2020 / Connected Calibre E4 42mm / Connected Calibre E4 45mm / Connected Modular 41 / Connected Modular 45 / Connected Modular 45 (China)");
        builder.put("TAG TAB II", "TAG_TAB_II");
        builder.put("TAG-Executive", "TAG-TAB-Executive");
        builder.put("TAG_Phone", "TAG Phone");
        builder.put("TANK 2 PRO", "TANK2pro");
        builder.put("TANK 3", "TANK3");
        builder.put("TAQ-70", "TAQ-70 / TAQ70");
        builder.put("TAQ_104A", "TAQ-104A");
        builder.put("TAQ_703A", "TAQ-703A");
        builder.put("TATUNG 4K AI Smart TV", "4K Smart TV");
        builder.put("TATV-8000", "TATV-8000 / TATV_8000");
        builder.put("TA_G717", "TAIG717A");
        builder.put("TB-8504F", "Lenovo TAB4 8");
        builder.put("TB-8704V", "Lenovo TAB4 8 Plus");
        builder.put("TB-X304F", "Lenovo TAB4 10");
        builder.put("TB-X304N", "Lenovo TAB4 10");
        builder.put("TB-X704A", "Moto TAB");
        builder.put("TB-X704N", "Lenovo TAB4 10 Plus");
        builder.put("TB-X704V", "Lenovo TAB4 10 Plus");
        builder.put("TB01", "M620");
        builder.put("TB02", "TB02_EEA / TB02_ROW / TB02 / TB02_EEA_A / TB02_EUR");
        builder.put("TB108W", "Customer need debug");
        // The value is written in CJK characters and is stored and returned unchanged, like any
        // other value. The neighbouring keys show that one value can be shared by codes ending in
        // FU and XC.
        builder.put("TB128FU", "启天K10 Pro");
        builder.put("TB128XC", "启天K10 Pro");
        // A single value can mix Latin and CJK names joined by " / ". It is still one String; this
        // method never inspects or splits its parts.
        builder.put("TB132FU", "Lenovo Tab P11 Pro (2nd Gen) / 小新Pad Pro 2022");
        builder.put("TB138FC", "小新Pad Pro 2022");
        builder.put("TB230FC", "联想平板电脑 启天K11 Gen2");
        builder.put("TB230XC", "联想平板电脑 启天K11 Gen2");
        builder.put("TB240FC", "联想平板电脑 启天K12");
        builder.put("TB300FU", "Lenovo Tab M8 (4th gen)");
        builder.put("TB300XU", "Lenovo Tab M8 (4th gen)");
        builder.put("TB301FU", "Lenovo Tab M8 (4th Gen) 2024");
        builder.put("TB301XU", "Lenovo Tab M8 (4th Gen) 2024");
        builder.put("TB305FU", "Lenovo Tab K9 / Lenovo Tab One");
        builder.put("TB305XC", "联想平板电脑 昭阳K9");
        builder.put("TB305XU", "Lenovo Tab K9 / Lenovo Tab One");
        builder.put("TB310FU", "Lenovo Tab M9");
        builder.put("TB310XU", "Lenovo Tab M9");
        builder.put("TB311FU", "Lenovo Tab K10 Gen 2 / Lenovo Tab");
        builder.put("TB311XU", "Lenovo Tab K10 Gen 2 / Lenovo Tab");
        builder.put("TB320FC", "Legion Tab Y700 / Lenovo Legion Tab");
        // Commas and a pair of apostrophes occur inside one name here. A comma therefore does not
        // separate names in this table; only " / " does in most entries.
        builder.put("TB321FU", "Lenovo Legion Tab (8.8'',3) / 拯救者平板Y700");
        builder.put("TB328FU", "Lenovo Tab M10 (3rd Gen)");
        builder.put("TB328XU", "Lenovo Tab M10 (3rd Gen)");
        builder.put("TB330FU", "Lenovo Tab M11 / 联想平板电脑 启天K10c");
        builder.put("TB330FUP", "Lenovo Tab K11");
        builder.put("TB330XC", "联想平板电脑 启天K10c");
        builder.put("TB330XU", "Lenovo Tab M11");
        builder.put("TB330XUP", "Lenovo Tab K11 / Lenovo Tab K11e / Lenovo Tab M11");
        builder.put("TB336FU", "Lenovo Idea Tab / Lenovo Tab K11 Gen 2 / 小新平板11");
        builder.put("TB336ZU", "Lenovo Idea Tab / Lenovo Tab K11 Gen 2 / 小新平板11");
        builder.put("TB350FU", "Lenovo Tab P11 (2nd Gen) / 小新Pad Plus 2023");
        builder.put("TB350XU", "Lenovo Tab P11 (2nd Gen)");
        builder.put("TB351FU", "Lenovo Tab Plus");
        builder.put("TB352FU", "Lenovo Tab K11 Plus");
        builder.put("TB360ZU", "Lenovo Tab M10 5G / TB360ZU");
        builder.put("TB370FU", "Lenovo Tab P12 / 小新Pad Pro 12.7 (天玑版）");
        builder.put("TB371FC", "xiaoxin pad Pro 12.7");
        builder.put("TB372FC", "小新学习平板");
        builder.put("TB373FU", "Lenovo Idea Tab Pro");
        builder.put("TB520FU", "Lenovo Yoga Tab Plus / YOGA Tab Pro AI Yuanqi");
        builder.put("TB570FU", "Lenovo Tab Extreme / 拯救者平板Y900");
        builder.put("TB570ZU", "Lenovo Tab Extreme / 拯救者平板Y900");
        builder.put("TB571FU", "YOGA Tab Pro Max AI Yuanqi");
        builder.put("TB717G", "TB717G / TB717G_8_1");
        builder.put("TBD", "Redmi Note 10T 5G");
        builder.put("TBDG773", "Zeki TBDG773");
        builder.put("TBDG874", "TBDG874 Tablet");
        builder.put("TBQC1063", "TBQC1063B");
        builder.put("TBQG884", "Zeki TBQG884");
        builder.put("TBX211", "tablet");
        builder.put("TB_MONDIAL", "TB-MONDIAL");
        builder.put("TC1031", "Yuho_Tab10");
        builder.put("TC20", "TC20 / TC20KB");
        builder.put("TC22", "HC50 / TC22");
        builder.put("TC26", "TC26 / Zebra Technologies TC26");
        builder.put("TC27", "HC55 / TC27");
        builder.put("TC52", "Zebra Technologies TC52");
        builder.put("TC52AX", "TC52ax / Zebra Technologies TC52ax");
        // TC52X and TC52AX are separate keys with different values, even though one contains the
        // other's letters. Matching is by whole-string equality, never by substring.
        builder.put("TC52X", "Zebra Technologies TC52XA / Zebra Technologies TC52x");
        builder.put("TC53", "TC53 / TC53A");
        builder.put("TC57", "Zebra Technologies TC57");
        builder.put("TC57X", "Zebra Technologies TC57XA / Zebra Technologies TC57x");
        builder.put("TC601A_GWL", "TC601A");
        builder.put("TC601B_GWL", "TC601B");
        builder.put("TC601_GWL", "TC601");
        builder.put("TC603B_GWL", "TC603B / TC603B_P");
        builder.put("TC605", "TC605AN / TC605AW");
        // TC700H and TC75, two unrelated codes, return the same value. The many-to-one mapping is
        // not limited to codes that look alike.
        builder.put("TC700H", "Pollux");
        builder.put("TC72", "Zebra Technologies TC72");
        builder.put("TC75", "Pollux");
        builder.put("TC75x", "TC75x / TC75xDF");
        builder.put("TC77", "Zebra Technologies TC77");
        builder.put("TC8091", "Yuho_Tab8");
        builder.put("TC8300", "Zebra Technologies TC8300");
        builder.put("TCC893X_EVM", "CAR AVN SYSTEM");
        builder.put("TCL 6110A", "TCL_6110A");
        builder.put("TCL A990", "One Touch 990");
        builder.put("TCL D668", "ALCATEL ONE TOUCH D668");
        builder.put("TCL J610", "ALCATEL ONE TOUCH 5035D");
        builder.put("TCL J738M", "TCL 738M");
        builder.put("TCL ONE TOUCH 990", "One Touch 990");
        builder.put("TCL P600", "TCL P606");
        builder.put("TCL P606T", "TCL P606");
        builder.put("TCL S500", "ALCATEL ONE TOUCH 992D / TCL S500");
        builder.put("TCL S520", "ALCATEL ONE TOUCH 6010X / TCL S520");
        builder.put("TCL S600", "ALCATEL ONE TOUCH 992D / TCL S600");
        builder.put("TCL S710", "ALCATEL ONE TOUCH 997D");
        builder.put("TCL S800", "ALCATEL ONE TOUCH 997D");
        builder.put("TCL S810", "ALCATEL ONE TOUCH 5035D");
        builder.put("TCL S820", "ALCATEL ONE TOUCH 6030X / TCL S820");
        builder.put("TCL S830U", "IDOL 2 S");
        builder.put("TCL S838M", "IDOL 2 S");
        builder.put("TCL S850", "ALCATEL ONE TOUCH 6033X / TCL S850");
        builder.put("TCL S950", "ALCATEL ONE TOUCH 6040D / TCL S950");
        builder.put("TCL TAB 7", "ONE TOUCH TAB 7");
        // Two keys, one here and one a few entries later, share this value. Its names are joined
        // by "/" without spaces and carry labels ending in a colon. The separator style varies by
        // entry, not by key.
        builder.put("TCL V760", "CTCC: TCL Y660/CMCC: TCL V760");
        builder.put("TCL Xess C15BA", "Xess-mini");
        builder.put("TCL Xess P17AA", "TCL_Xess_P17AA / TCL_Xess_P17AA_OS");
        builder.put("TCL Xess miniC15BA", "Xess mini");
        builder.put("TCL Y660", "CTCC: TCL Y660/CMCC: TCL V760");
        builder.put("TCL Y710", "ONE TOUCH SCRIBE 5");
        builder.put("TCL i709M", "TCL i718M");
        builder.put("TCL i806", "ALCATEL ONETOUCH IDOL 3 (5.5)");
        builder.put("TCL-D668", "ALCATEL ONE TOUCH D668");
        builder.put("TCL-D920", "TCL D920");
        builder.put("TCL-J210C", "TCL J210C");
        builder.put("TCL-J736L", "TCL 736L");
        builder.put("TCL-J929L", "TCL J929L");
        builder.put("TCL-P688L", "P688L");
        builder.put("TCL-S850L", "Idol S");
        // Keys can contain parentheses and digits with no spaces between them. The whole text,
        // brackets included, has to match exactly.
        builder.put("TCLGalaG60(9108A)", "A3 XL");
        builder.put("TCLJ330", "ONE TOUCH 4033X");
        builder.put("TCL_J210", "ALCATEL ONE TOUCH 4010X");
        builder.put("TCL_P689L", "TCL P689L");
        builder.put("TCL_S725T", "TCL S725T");
        builder.put("TD SYSTEMS Android TV", "Android TV / EUROPE");
        builder.put("TD070VA1", "Tab 7");
        builder.put("TD520", "TD-520");
        builder.put("TDA02", "M24IS810");
        builder.put("TDC100_4G", "MM50");
        builder.put("TDC100_WiFi", "MM50 / TDC100_WiFi");
        builder.put("TDC500", "TDC500 Handheld");
        builder.put("TDC6", "Trimble TDC6");
        // In this value "/" joins two names with no surrounding spaces. Splitting on " / " would
        // leave it as a single name, so a consumer must not assume one separator style for every
        // value.
        builder.put("TDC600", "TDC600/MM60");
        builder.put("TDC800", "TDC800 Handheld");
        builder.put("TE081", "TE081N1");
        builder.put("TE083", "TE083M3");
        builder.put("TE1", "Enjoy TE1");
        builder.put("TE101", "TE101N1");
        builder.put("TE102", "TE102M3");
        builder.put("TE103", "TE103M3");
        builder.put("TE104M4", "TE104");
        builder.put("TE590P", "TE590P / Telo_TE590P");
        builder.put("TE590P_E", "TE590P");
        builder.put("TE590P_O", "TE590P");
        builder.put("TEACTAB", "PROSCAN PLT1066 / MAG MAGPAD / TEAC TEACTAB / DOPO GS-1008");
        builder.put("TECH-TVE19J", "Technika");
        // A large block starts here: keys made of one word prefix, a space and a code. It runs to
        // 361 keys. It is followed by 34 keys using a hyphen after the same prefix, then a single
        // key using an underscore. The three separators make separate keys, so a code written with
        // a different separator finds nothing.
        builder.put("TECNO A571LS", "5S");
        builder.put("TECNO AB7", "Phantom 9");
        builder.put("TECNO AC8", "PHANTOM X");
        builder.put("TECNO AD10", "PHANTOM V Fold / TECNO PHANTOM V Fold");
        builder.put("TECNO AD11", "PHANTOM V Flip 5G");
        builder.put("TECNO AD8", "PHANTOM X2 5G");
        builder.put("TECNO AD9", "PHANTOM X2 Pro 5G");
        builder.put("TECNO AE10", "TECNO PHANTOM V Fold2 5G");
        builder.put("TECNO AE11", "TECNO PHANTOM V Flip2 5G");
        builder.put("TECNO AX8", "Phantom8 / TECNO AX8");
        builder.put("TECNO AX8S", "Phantom8S");
        builder.put("TECNO B1", "POP 2");
        builder.put("TECNO B1S", "POP 2");
        builder.put("TECNO B1f", "POP 2F");
        builder.put("TECNO B1g", "TECNO POP 2F");
        builder.put("TECNO B1p", "POP 2 Power");
        builder.put("TECNO BA2", "POP 2 Plus");
        builder.put("TECNO BB2", "TECNO POP 3");
        builder.put("TECNO BB4", "POP 3 Plus");
        builder.put("TECNO BB4k", "SPARK 4 Lite / SPARK Go Plus");
        builder.put("TECNO BC1", "TECNO POP 4 Air");
        builder.put("TECNO BC1s", "POP 4 LTE");
        builder.put("TECNO BC2", "TECNO POP 4");
        builder.put("TECNO BC2c", "TECNO POP 4");
        builder.put("TECNO BC3", "POP 4 Pro");
        builder.put("TECNO BD1", "TECNO POP 5 Go");
        builder.put("TECNO BD2", "TECNO POP 5");
        builder.put("TECNO BD2d", "TECNO POP 5");
        builder.put("TECNO BD2p", "TECNO POP 5");
        builder.put("TECNO BD3", "POP 5P");
        builder.put("TECNO BD4", "TECNO POP 5 LTE");
        builder.put("TECNO BD4i", "POP 5 LTE");
        builder.put("TECNO BE6", "TECNO POP 6 Go");
        builder.put("TECNO BE6j", "TECNO POP 6 Go 4G");
        builder.put("TECNO BE7", "TECNO POP 6 / TECNO POP 6 Go");
        builder.put("TECNO BE8", "POP 6 Pro");
        builder.put("TECNO BE8i", "POP 6 Pro");
        // Adjacent variants of one code (BF7, BF7h, BF7n, BF7s) give values of different length
        // and content. One of them is a short single word, and another joins two names. Each must
        // be read individually.
        builder.put("TECNO BF6", "TECNO POP 7");
        builder.put("TECNO BF7", "TECNO");
        builder.put("TECNO BF7h", "POP 7 Pro");
        builder.put("TECNO BF7n", "SPARK Go 2023 / TECNO");
        builder.put("TECNO BF7s", "TECNO");
        builder.put("TECNO BG6", "SPARK Go 2024 / TECNO / TECNO SPARK Go 2024");
        builder.put("TECNO BG6h", "POP 8");
        builder.put("TECNO BG6i", "TECNO POP 8");
        builder.put("TECNO BG6m", "TECNO / TECNO SPARK Go 2024 / TECNO SPARK Go 2025");
        builder.put("TECNO BG6s", "TECNO SPARK Go 2024");
        builder.put("TECNO BG7", "TECNO SPARK 20C");
        builder.put("TECNO BG7n", "TECNO SPARK 20C");
        builder.put("TECNO CA6", "CAMON CM");
        builder.put("TECNO CA6S", "COMAN CM");
        builder.put("TECNO CA7", "CAMON X");
        builder.put("TECNO CA8", "CAMON X Pro");
        builder.put("TECNO CA8S", "CAMON X Pro");
        builder.put("TECNO CB7", "CAMON i 4 / Camon 11S");
        builder.put("TECNO CB7j", "CAMON i 4");
        builder.put("TECNO CC6", "CAMON 12 Air");
        builder.put("TECNO CC7", "CAMON 12");
        builder.put("TECNO CC7S", "CAMON 12");
        builder.put("TECNO CC9", "TECNO CAMON 12 Pro");
        builder.put("TECNO CD6", "CAMON 15 Air");
        builder.put("TECNO CD6S", "CAMON 15 Air");
        builder.put("TECNO CD6j", "CAMON 16 S");
        builder.put("TECNO CD7", "TECNO CAMON 15");
        builder.put("TECNO CD8", "CAMON 15 Pro");
        builder.put("TECNO CD8j", "CAMON 15 Premier");
        builder.put("TECNO CE7", "CAMON 16");
        builder.put("TECNO CE7j", "CAMON / CAMON 16");
        builder.put("TECNO CE8", "CAMON 16 Pro");
        builder.put("TECNO CE9", "TECNO CAMON 16 Premier");
        builder.put("TECNO CE9h", "TECNO CAMON 16");
        builder.put("TECNO CF7", "CAMON 11");
        builder.put("TECNO CF7S", "CAMON 11");
        builder.put("TECNO CF7k", "CAMON 11");
        builder.put("TECNO CF8", "CAMON 11 Pro");
        builder.put("TECNO CG6", "CAMON");
        builder.put("TECNO CG6j", "CAMON 17");
        builder.put("TECNO CG7", "CAMON / CAMON 17P");
        builder.put("TECNO CG7n", "CAMON 17P");
        builder.put("TECNO CG8", "CAMON 17 Pro");
        builder.put("TECNO CG8h", "CAMON 17 Pro");
        builder.put("TECNO CH6", "CAMON 18");
        builder.put("TECNO CH6IS", "TECNO CAMON 19 Neo");
        builder.put("TECNO CH6h", "CAMON");
        builder.put("TECNO CH6i", "TECNO CAMON 19 Neo");
        builder.put("TECNO CH6n", "CAMON 18");
        builder.put("TECNO CH7", "CAMON 18P");
        builder.put("TECNO CH7n", "CAMON 18P");
        builder.put("TECNO CH9", "TECNO CAMON 18 Premier");
        builder.put("TECNO CH9n", "TECNO CAMON 18 Premier");
        builder.put("TECNO CI6", "CAMON 19");
        builder.put("TECNO CI6n", "CAMON 19");
        builder.put("TECNO CI7n", "CAMON 19 Pro 5G");
        builder.put("TECNO CI8", "CAMON 19 Pro");
        builder.put("TECNO CI8n", "CAMON 19 Pro");
        builder.put("TECNO CK6", "TECNO CAMON 20");
        builder.put("TECNO CK6n", "TECNO CAMON 20 / TECNO CAMON 20 PRO");
        builder.put("TECNO CK6ns", "TECNO CAMON 20");
        builder.put("TECNO CK7n", "CAMON 20 Pro");
        builder.put("TECNO CK8n", "CAMON 20 Pro 5G");
        builder.put("TECNO CK8nB", "TECNO CAMON 20s Pro 5G");
        builder.put("TECNO CK9n", "TECNO CAMON 20 Premier 5G");
        builder.put("TECNO CL6", "TECNO CAMON 30");
        builder.put("TECNO CL6k", "TECNO CAMON 30");
        builder.put("TECNO CL6s", "TECNO CAMON 30");
        builder.put("TECNO CL7", "TECNO CAMON 30 5G");
        builder.put("TECNO CL7k", "TECNO CAMON 30 5G");
        builder.put("TECNO CL7s", "TECNO CAMON 30 5G");
        builder.put("TECNO CL8", "TECNO CAMON 30 Pro 5G");
        builder.put("TECNO CL9", "TECNO CAMON 30 Premier 5G");
        builder.put("TECNO CLA5", "TECNO CAMON 30S");
        builder.put("TECNO CLA6", "TECNO CAMON 30S Pro");
        builder.put("TECNO CM5", "TECNO CAMON 40");
        builder.put("TECNO CM6", "TECNO CAMON 40 Pro");
        builder.put("TECNO CM7", "TECNO CAMON 40 5G / TECNO CAMON 40 Pro 5G");
        builder.put("TECNO CM8", "TECNO CAMON 40 Premier 5G");
        builder.put("TECNO CX Air", "Camon CX Air / TECNO CX Air");
        builder.put("TECNO Camon CX", "Camon CX");
        builder.put("TECNO Camon CXS", "Camon CXS");
        builder.put("TECNO DP10A", "Droipad10");
        builder.put("TECNO F1", "F1");
        builder.put("TECNO F2", "F2");
        builder.put("TECNO F2LTE", "F2LTE");
        builder.put("TECNO F3", "POP 1 Pro / POP1");
        builder.put("TECNO F4", "POP 1s");
        builder.put("TECNO F4 Pro", "POP 1s Pro");
        builder.put("TECNO H5S", "H5S");
        builder.put("TECNO IA5", "Camon i Twin");
        builder.put("TECNO ID3k", "CAMON iAIR 2+");
        builder.put("TECNO ID5", "CAMON i2");
        builder.put("TECNO ID5a", "CAMON i 2");
        builder.put("TECNO ID5b", "CAMON i 2X");
        builder.put("TECNO ID6", "CAMON iCLICK 2");
        builder.put("TECNO IN1", "CAMON I Ace");
        builder.put("TECNO IN1 Pro", "CAMON iSky2");
        builder.put("TECNO IN2", "CAMON iSky");
        builder.put("TECNO IN3", "Camon I Air");
        builder.put("TECNO IN5", "Camon I");
        builder.put("TECNO IN6", "CAMON iClick");
        builder.put("TECNO K7", "SPARK / TECNO K7");
        builder.put("TECNO K8", "SPARK Pro");
        builder.put("TECNO K9", "SPARK Plus / TECNO K9");
        builder.put("TECNO KA6", "SPARK Youth");
        builder.put("TECNO KA7", "SPARK 2");
        builder.put("TECNO KA7O", "SPARK 2");
        builder.put("TECNO KA9", "SPARK CM");
        builder.put("TECNO KB2", "TECNO CAMON iACE 2");
        builder.put("TECNO KB2h", "POP 2s");
        builder.put("TECNO KB2j", "TECNO CAMON iACE 2x / TECNO POP 2s Pro");
        builder.put("TECNO KB3", "CAMON i SKY3");
        builder.put("TECNO KB7", "SPARK 3");
        builder.put("TECNO KB7j", "SPARK 3");
        builder.put("TECNO KB8", "SPARK 3 Pro");
        builder.put("TECNO KC1", "TECNO SPARK Go");
        builder.put("TECNO KC1j", "TECNO SPARK 4 Air");
        builder.put("TECNO KC2", "TECNO SPARK 4");
        builder.put("TECNO KC2j", "TECNO SPARK 4");
        builder.put("TECNO KC3", "TECNO CAMON 12 Air");
        builder.put("TECNO KC6", "TECNO SPARK 4 Air");
        builder.put("TECNO KC6S", "TECNO SPARK 4 Air");
        builder.put("TECNO KC8", "SPARK 4");
        builder.put("TECNO KC8S", "SPARK 4");
        builder.put("TECNO KD6", "SPARK 5 Air");
        builder.put("TECNO KD6a", "SPARK 5 Air");
        builder.put("TECNO KD7", "TECNO SPARK 5 Pro");
        builder.put("TECNO KD7S", "TECNO SPARK 5");
        builder.put("TECNO KD7h", "TECNO SPARK 5");
        builder.put("TECNO KE5", "SAPRK GO 2021 / SPARK 6 Go / SPARK Go 2021(SPARK 6 Go)");
        builder.put("TECNO KE5S", "SPARK Go 2020");
        builder.put("TECNO KE5j", "SPARK 6 GO");
        builder.put("TECNO KE5k", "SPARK 6 GO / SPARK 6 Go");
        builder.put("TECNO KE6", "SPARK 6 Air");
        builder.put("TECNO KE6j", "SPARK 6 Air");
        builder.put("TECNO KF6", "TECNO SPARK 7");
        builder.put("TECNO KF6h", "TECNO SPARK 7");
        builder.put("TECNO KF6i", "TECNO SPARK 7");
        builder.put("TECNO KF6j", "TECNO SPARK 7");
        builder.put("TECNO KF6k", "TECNO SPARK 7");
        builder.put("TECNO KF6ks", "TECNO SPARK 7");
        builder.put("TECNO KF6m", "TECNO SPARK 7");
        builder.put("TECNO KF6n", "TECNO SPARK 7");
        builder.put("TECNO KF6p", "TECNO SPARK 7 / TECNO SPARK 7T");
        builder.put("TECNO KF7j", "TECNO SPARK 7P");
        builder.put("TECNO KF8", "TECNO SPARK 7 Pro");
        builder.put("TECNO KG5", "TECNO SPARK Go 2022");
        builder.put("TECNO KG5h", "TECNO SPARK Go 2022");
        builder.put("TECNO KG5j", "TECNO SPARK 8C");
        builder.put("TECNO KG5k", "TECNO SPARK 8C");
        builder.put("TECNO KG5ks", "TECNO SPARK 8C");
        builder.put("TECNO KG5m", "TECNO SPARK Go 2022");
        builder.put("TECNO KG5p", "TECNO SPARK 9");
        builder.put("TECNO KG5q", "SPARK 8C");
        builder.put("TECNO KG6", "TECNO SPARK 8");
        // KG6P and KG6p, which differ only in the case of the final letter, both appear under this
        // prefix and give the same value. The table lists both because a single key cannot match
        // both cases.
        builder.put("TECNO KG6P", "TECNO SPARK 8T");
        builder.put("TECNO KG6k", "TECNO SPARK 8");
        builder.put("TECNO KG6p", "TECNO SPARK 8T");
        builder.put("TECNO KG7", "TECNO SPARK 8 P");
        builder.put("TECNO KG7n", "TECNO SPARK 8 P / TECNO SPARK 8P");
        builder.put("TECNO KG8", "SPARK 8 Pro");
        builder.put("TECNO KH6", "TECNO SPARK 9T");
        builder.put("TECNO KH7S", "TECNO SPARK 9 Pro");
        builder.put("TECNO KH7n", "TECNO SPARK 9 Pro");
        builder.put("TECNO KI5k", "TECNO SPARK 10C");
        builder.put("TECNO KI5m", "TECNO SPARK 10C");
        builder.put("TECNO KI5n", "TECNO SPARK 10");
        builder.put("TECNO KI5q", "TECNO SPARK 10");
        builder.put("TECNO KI5qs", "TECNO SPARK 10");
        builder.put("TECNO KI7", "TECNO SPARK 10 Pro");
        builder.put("TECNO KI7s", "TECNO SPARK 10 Pro");
        builder.put("TECNO KI8", "SPARK 10 5G");
        builder.put("TECNO KJ5", "TECNO SPARK 20");
        builder.put("TECNO KJ5n", "TECNO SPARK 20");
        builder.put("TECNO KJ5s", "TECNO SPARK 20");
        builder.put("TECNO KJ6", "TECNO SPARK 20 Pro");
        builder.put("TECNO KJ7", "TECNO SPARK 20 Pro+");
        builder.put("TECNO KJ7s", "TECNO SPARK 20 Pro+");
        builder.put("TECNO KJ8", "TECNO SPARK 20 Pro 5G");
        builder.put("TECNO KJ8s", "TECNO POVA 6 5G");
        builder.put("TECNO KL4", "TECNO POP 9 / TECNO SPARK Go 1");
        builder.put("TECNO KL4s", "TECNO SPARK Go 1");
        builder.put("TECNO KL5", "TECNO SPARK 30C");
        builder.put("TECNO KL5n", "TECNO SPARK 30C");
        builder.put("TECNO KL5s", "TECNO SPARK 30C");
        builder.put("TECNO KL6", "TECNO SPARK 30");
        builder.put("TECNO KL7", "TECNO SPARK 30 Pro");
        builder.put("TECNO KL8", "TECNO POVA 6 Neo 5G / TECNO SPARK 30 5G");
        builder.put("TECNO KL8h", "TECNO POP 9 5G / TECNO SPARK 30C 5G");
        builder.put("TECNO KL8hs", "TECNO SPARK 30C 5G");
        builder.put("TECNO KL8s", "TECNO SPARK 30 5G");
        // The value uses " / " between names and also has a bare "/" inside the last name. So a
        // slash can appear both as a separator and as part of a name in the same string.
        builder.put("TECNO KM4", "TECNO POP 10 / TECNO SPARK Go 2 / TECNO SPARK Go 2/2S");
        builder.put("TECNO KM4k", "TECNO SPARK 40C");
        builder.put("TECNO KM4s", "TECNO POP 10 / TECNO SPARK Go 2");
        builder.put("TECNO KM5", "TECNO SPARK 40");
        builder.put("TECNO KM5n", "TECNO SPARK 40");
        builder.put("TECNO KM5s", "TECNO SPARK 40 / TECNO SPARK 40/SPARK 40 Plus");
        builder.put("TECNO KM6", "TECNO SPARK 40 Pro");
        builder.put("TECNO KM7", "TECNO SPARK 40 Pro+");
        builder.put("TECNO KM7k", "TECNO SPARK Slim");
        builder.put("TECNO KM8", "TECNO SPARK Go 5G");
        builder.put("TECNO KM8n", "TECNO SPARK 40 5G");
        builder.put("TECNO KM9", "TECNO POVA Slim 5G / TECNO SPARK Slim 5G");
        builder.put("TECNO KN3", "TECNO SPARK Go 3");
        builder.put("TECNO L6502S", "TECNO POP X5");
        builder.put("TECNO L8 Lite", "L8 Lite");
        builder.put("TECNO L9", "L9");
        builder.put("TECNO L9 Plus", "L9Plus");
        builder.put("TECNO LA6", "Pouvoir 1");
        builder.put("TECNO LA7", "Pouvoir 2");
        builder.put("TECNO LA7 Pro", "Pouvoir 2 Pro");
        builder.put("TECNO LB6", "SPARK 2 YOUTH");
        builder.put("TECNO LB7", "Pouvoir 3");
        builder.put("TECNO LC6", "Pouvoir 3 Air");
        builder.put("TECNO LC6a", "Pouvoir 3 Air");
        builder.put("TECNO LC7", "Pouvoir 4");
        builder.put("TECNO LC7S", "Pouvoir 4");
        builder.put("TECNO LC8", "Pouvoir 4 Pro");
        builder.put("TECNO LD7", "POVA");
        builder.put("TECNO LD7j", "POVA");
        builder.put("TECNO LE6", "POVA Neo");
        builder.put("TECNO LE7", "TECNO POVA 2");
        builder.put("TECNO LE7n", "TECNO POVA 2");
        builder.put("TECNO LE8", "TECNO POVA 5G");
        builder.put("TECNO LF7", "TECNO POVA 3");
        builder.put("TECNO LF7n", "TECNO POVA 3");
        builder.put("TECNO LG6n", "POVA Neo 2");
        builder.put("TECNO LG7n", "TECNO POVA 4");
        builder.put("TECNO LG8n", "TECNO POVA 4 Pro");
        builder.put("TECNO LH6n", "TECNO POVA Neo 3");
        builder.put("TECNO LH7n", "POVA 5");
        builder.put("TECNO LH8n", "POVA 5 Pro 5G");
        builder.put("TECNO LI6", "TECNO POVA 6 Neo");
        builder.put("TECNO LI7", "TECNO POVA 6");
        builder.put("TECNO LI9", "TECNO POVA 6 Pro 5G");
        builder.put("TECNO LJ6", "TECNO POVA 7 / TECNO POVA 7 Neo");
        builder.put("TECNO LJ7", "TECNO POVA 7 5G");
        builder.put("TECNO LJ8", "TECNO POVA 7 Pro 5G");
        builder.put("TECNO LJ8k", "TECNO POVA Curve 5G");
        builder.put("TECNO LJ9", "TECNO POVA 7 Ultra 5G");
        builder.put("TECNO M3S", "M3");
        // These 24 keys put an extra word between the prefix and the code. Several of the same
        // codes also appear without that word, and the two forms are separate entries. Their
        // values sometimes agree and sometimes differ; for example, some values here also carry
        // the extra word.
        builder.put("TECNO Mobile AD8", "PHANTOM X2 5G");
        builder.put("TECNO Mobile BF7n", "SPARK Go 2023");
        builder.put("TECNO Mobile BG6", "SPARK Go 2024");
        builder.put("TECNO Mobile BG7n", "TECNO Mobile SPARK 20C");
        builder.put("TECNO Mobile CH6i", "CAMON 19 Neo");
        builder.put("TECNO Mobile CH6n", "CAMON 18");
        builder.put("TECNO Mobile CI6n", "CAMON 19");
        builder.put("TECNO Mobile CLA6", "TECNO CAMON 30T");
        builder.put("TECNO Mobile KG5k", "TECNO Mobile SPARK 8C");
        builder.put("TECNO Mobile KG6k", "TECNO Mobile SPARK 8");
        builder.put("TECNO Mobile KG6p", "TECNO Mobile SPARK 8T");
        builder.put("TECNO Mobile KG8", "SPARK 8 Pro");
        builder.put("TECNO Mobile KI5q", "TECNO SPARK 10");
        builder.put("TECNO Mobile KJ5n", "TECNO Mobile SPARK 20");
        builder.put("TECNO Mobile KJ6", "TECNO Mobile SPARK 20 Pro");
        builder.put("TECNO Mobile KJ7", "TECNO Mobile SPARK 20 Pro+");
        builder.put("TECNO Mobile KL4", "TECNO Mobile SPARK Go 1");
        builder.put("TECNO Mobile KL5n", "TECNO SPARK 30C");
        builder.put("TECNO Mobile KL7", "TECNO Mobile SPARK 30 Pro");
        builder.put("TECNO Mobile KL8", "TECNO SPARK 30 5G");
        builder.put("TECNO Mobile LG6n", "POVA Neo 2");
        builder.put("TECNO Mobile LH7n", "POVA 5");
        builder.put("TECNO Mobile LH8n", "POVA 5 Pro 5G");
        builder.put("TECNO Mobile LI6", "TECNO Mobile POVA 6 Neo");
        builder.put("TECNO N5S", "N5S");
        builder.put("TECNO N8", "N8");
        builder.put("TECNO P5S", "P5");
        builder.put("TECNO P701", "DroiPad 7D");
        builder.put("TECNO P702", "DroiPad 7D ProLTE");
        builder.put("TECNO P702A", "DroiPad 7D LTE / DroiPad 7D ProLTE");
        builder.put("TECNO P702AS", "P702AS");
        builder.put("TECNO P703", "DroiPad 7F");
        builder.put("TECNO P704", "TECNO Tab");
        builder.put("TECNO P704a", "TECNO Tab");
        builder.put("TECNO P904", "DroiPad 10D / TECNO P904");
        builder.put("TECNO PP7E-DLA1", "PhonePad 7 II");
        builder.put("TECNO PP7E-SLA1", "PhonePad 7 II");
        builder.put("TECNO PR651", "TECNO SPARK 7");
        builder.put("TECNO PR651E", "TECNO SPARK 7");
        builder.put("TECNO PR651H", "TECNO SPARK 7");
        builder.put("TECNO PhonePad 3", "PhonePad 3");
        builder.put("TECNO R6", "R6");
        builder.put("TECNO R8O", "NX");
        builder.put("TECNO R8S", "NX");
        builder.put("TECNO RA6", "R6+ / RA6");
        builder.put("TECNO RA6S", "RA6");
        builder.put("TECNO RA7", "R7 4G");
        builder.put("TECNO RA8", "POP 2S");
        builder.put("TECNO RB6S", "Tecno pop 2x Air");
        builder.put("TECNO RB8S", "TECNO POP 2X Plus");
        builder.put("TECNO RC6", "TECNO R7+");
        builder.put("TECNO S1", "S1");
        builder.put("TECNO S1 Pro", "S1 Pro");
        builder.put("TECNO S1E Pro", "S1 Pro / S1E Pro");
        builder.put("TECNO S1M", "S1");
        builder.put("TECNO S6", "S6");
        builder.put("TECNO S6S", "S6S / S6s");
        builder.put("TECNO SA1", "S2");
        builder.put("TECNO SA1S Pro", "SA1 Pro");
        builder.put("TECNO SA6", "SA6");
        builder.put("TECNO SA6S", "SA6");
        builder.put("TECNO SC7S", "TECNO POP 2 Air");
        builder.put("TECNO T1101", "TECNO MegaPad 11");
        builder.put("TECNO T1102", "TECNO MEGAPAD  SE");
        builder.put("TECNO T1201", "TECNO MegaPad Pro");
        builder.put("TECNO W1", "W1");
        builder.put("TECNO W2", "W2");
        builder.put("TECNO W3 Pro", "W3 Pro");
        builder.put("TECNO W5 Lite", "W5 Lite");
        builder.put("TECNO W5006S", "TECNOPOP 5C");
        builder.put("TECNO WX3", "WX3");
        builder.put("TECNO WX3F LTE", "WX3 FLTE / WX3F LTE");
        builder.put("TECNO WX3LTE", "WX3LTE");
        builder.put("TECNO WX3P", "WX3P");
        builder.put("TECNO WX4", "WX4");
        builder.put("TECNO WX4 Pro", "WX4 Pro");
        builder.put("TECNO WX4 Pro S", "TECNO WX4 Pro S / WX4 Pro S");
        builder.put("TECNO i3", "i3");
        builder.put("TECNO i3 Pro", "i3 Pro / i3-Pro");
        builder.put("TECNO i5", "i5");
        builder.put("TECNO i5 Pro", "i5-Pro");
        builder.put("TECNO i7", "i7");
        // The hyphen-separated keys start here, after every space-separated one. A hyphen key and
        // a space key with the same code, such as N8 in both forms, are independent and each holds
        // its own value.
        builder.put("TECNO-A7S", "A7S");
        builder.put("TECNO-C5", "C5");
        builder.put("TECNO-C7", "C7 / CAMON C7");
        builder.put("TECNO-C8", "C8");
        builder.put("TECNO-C9", "C9 / Camon C9");
        builder.put("TECNO-C9S", "C9S");
        builder.put("TECNO-J5", "J5");
        builder.put("TECNO-J7", "J7");
        builder.put("TECNO-J8", "J8");
        builder.put("TECNO-L5", "L5");
        builder.put("TECNO-L6", "Techno L6");
        builder.put("TECNO-L8", "L8");
        builder.put("TECNO-L8Plus", "L8Plus");
        builder.put("TECNO-M6S", "M6S");
        builder.put("TECNO-N2", "N2");
        builder.put("TECNO-N2S", "N2S");
        builder.put("TECNO-N6", "N6");
        builder.put("TECNO-N6S", "N6S");
        builder.put("TECNO-N8", "N8");
        builder.put("TECNO-N8R", "N8R");
        builder.put("TECNO-N8S", "N8S");
        builder.put("TECNO-N9", "N9");
        builder.put("TECNO-N9S", "N9S");
        builder.put("TECNO-PHANTOM5", "PHANTOM5");
        builder.put("TECNO-W3", "W3");
        builder.put("TECNO-W3LTE", "W3LTE");
        builder.put("TECNO-W5", "TECNO W5 / TECNO-W5 / W5");
        // This key and the one two lines below, whose key ends in a plus sign, share one value.
        // The plus is an ordinary character in the key. The shared value itself names both codes.
        builder.put("TECNO-Y2", "TECNO-Y2 / Y3+");
        builder.put("TECNO-Y3", "Y3");
        builder.put("TECNO-Y3+", "TECNO-Y2 / Y3+");
        builder.put("TECNO-Y3S", "Y3S");
        builder.put("TECNO-Y4", "Y4");
        builder.put("TECNO-Y5", "Y5");
        builder.put("TECNO-Y6", "Y6");
        builder.put("TECNO_W4", "W4");
        builder.put("TECTOY", "Alcatel 3L");
        builder.put("TECTOYTT2500", "TecToy TT-2500");
        builder.put("TECTOY_5029Y", "TECTOY ON 128GB");
        builder.put("TEENO_S9", "TEENO S9");
        builder.put("TEG9300-AL", "OASYS TEG9300");
        builder.put("TEI11011MST", "TEI11011");
        builder.put("TELE2_Maxi_1_1", "Maxi 1.1");
        // These values contain an ideographic comma, and the next one mixes a fullwidth comma with
        // ASCII commas. They are stored as written, so any comparison or split on "," sees only
        // the ASCII ones.
        builder.put("TELESYSTEM 2K Android TV", "EU、UK、AP");
        builder.put("TELESYSTEM 4K Android TV", "Italy，Poland,Czech,BeNeLux");
        builder.put("TELMA F1+4G", "F1+4G");
        builder.put("TELMA IFEEL MAX", "IFEEL MAX");
        builder.put("TEO10S", "THOMSON_TEO10S");
        builder.put("TEO8LTE", "TEO 8");
        builder.put("TEO8M", "TEO8M2BK32LTE");
        builder.put("TERRA_PAD_101", "TERRA PAD 101");
        builder.put("TEXX12MIS", "PLXX12U");
        builder.put("TE_QS", "TE_QS / IFPD");
        builder.put("TE_YL", "Starboard Solution Inc");
        builder.put("TF101", "Eee Pad TF101");
        builder.put("TF101-WiMAX", "Eee Pad TF101-WiMAX");
        builder.put("TF10EA2_P61", "TF10EA2");
        builder.put("TF10EA2_P8", "TF10EA2");
        builder.put("TF201", "Eee Pad Transformer Prime");
        builder.put("TFY-LX1", "HONOR X8");
        builder.put("TFY-LX2", "HONOR X8");
        builder.put("TFY-LX3", "HONOR X8");
        builder.put("TG1016", "AKOR");
        builder.put("TG2403GBA", "G7_Tab_Pro");
        builder.put("TG2404GBA", "G6_Tab / G6_Tab_EEA");
        builder.put("TG2405GBA", "G7_Tab_Mini / G7_Tab_Mini_EEA");
        // Another string literal that is split across two source lines only for layout. It holds
        // five names, each built on one stem with suffixes joined by underscores.
        builder.put("TG3DBG1MA",
                "G1_Tab_Mini / G1_Tab_Mini_EEA / G1_Tab_Mini_GO / G1_Tab_Mini_Kids / G1_Tab_Mini_Kids_EEA");
        builder.put("TG4ABG4MA", "G4_Tab_Mini");
        builder.put("TG4ABG4TA", "G4_Tab");
        builder.put("TG4FBG7TA", "G7_Tab / G7_Tab_EEA");
        builder.put("TG4FBG9TA", "G9 Tab");
        builder.put("TGW710G", "T705");
        // The key contains a slash and a digit pair, and the value repeats the key as its second
        // name. The slash in the key is literal, exactly as in the other slashed keys.
        builder.put("TH 24/7 YOU", "Boss Touch / TH 24/7 YOU");
        builder.put("TH-55DX600C", "55DX600C");
        builder.put("TH55DR600C", "TH-55DR600C");
        builder.put("TH_55DX700C", "TH-55DX700C");
        builder.put("TH_65DX400C", "TH-65DX400C");
        builder.put("TI320-DU", "TV G");
        builder.put("TIGER 10", "TIGER 10 / Tiger 10");
        builder.put("TIGER 12", "TIGER 12 / Tiger 12");
        builder.put("TIGER X4", "Tiger X4");
        builder.put("TIGER_X10", "Tiger_X10");
        builder.put("TIM_BOX", "TIM BOX");
        builder.put("TIO-80", "TIO_80");
        builder.put("TIQ-1048", "TIQ_1048");
        builder.put("TIS001-T2", "TIS001");
        builder.put("TIT-AL00", "Y6 Pro");
        builder.put("TIT-L01", "Y6 Pro");
        builder.put("TITAN", "Titan / TITAN");
        builder.put("TITAN_P11000_PRO", "TITAN P11000 PRO");
        builder.put("TJD MT-710QU", "MT-710QU");
        builder.put("TK-P86", "TK-P86 / Voni10Pro");
        builder.put("TK718", "HDC");
        builder.put("TKIDS_100", "YKIDS_100_EEA");
        builder.put("TK_P617_3_3Ghz", "TK-P617_3.3Ghz / TK_P617_3_3Ghz");
        builder.put("TL66", "Antares");
        builder.put("TLA001", "T40 / T40_ROW");
        builder.put("TLE722G", "PHILIPS / TLE722G");
        builder.put("TLINK455", "TLink 455");
        builder.put("TM-5571", "Texet TM-5571");
        builder.put("TM-5581", "Texet TM-5581");
        builder.put("TM-5584", "Texet TM-5584");
        builder.put("TM-MID792WP", "TM_MID792WP");
        builder.put("TM082M4", "TM082");
        builder.put("TM083M4", "TM083");
        builder.put("TM102M4", "TM102");
        builder.put("TM103M4", "TM103");
        builder.put("TM152", "LUCA Tablet TM152");
        builder.put("TM153", "TM153M6");
        builder.put("TMAF025G", "REVVL 6");
        builder.put("TMAF035G", "REVVL 6 Pro");
        // The value lists a display name and then the key itself. Several entries here follow this
        // pattern, where the code appears again inside the name string.
        builder.put("TMRV065G", "REVVL 6x 5G / TMRV065G");
        builder.put("TMRV06P5G", "REVVL 6x PRO 5G / TMRV06P5G");
        builder.put("TMRV075G", "REVVL 7");
        builder.put("TMRV07P5G", "REVVL 7 Pro");
        builder.put("TMRV085G", "Revvl 8");
        builder.put("TMRV5GTB", "REVVL TAB 5G / TMRV5GTB");
        builder.put("TMRVL4G", "REVVL V");
        builder.put("TMS-KR01P", "IPN99_RTD1319_TOA / TMS-KR01P");
        builder.put("TN800A1", "TurboTab E1");
        builder.put("TNY-AL00", "Honor Magic 2");
        builder.put("TNY-TL00", "Honor Magic 2");
        builder.put("TO101", "V9");
        builder.put("TOKYO SMART 2K TV", "Paraguay");
        builder.put("TOKYO SMART 4K TV", "Paraguay");
        builder.put("TOM007", "P688L");
        builder.put("TONE e19", "Tone E19");
        builder.put("TONE m15", "A55J / TONE m15 / Tone m15");
        builder.put("TONE-m17", "TONE m17");
        builder.put("TOPNICE-H66", "IFPD-H66");
        builder.put("TOSPASB", "STB10");
        builder.put("TOUCH 7", "K7Pro / K7Pro_EEA");
        builder.put("TP-10-0232P3G", "MITSUSHIBA");
        builder.put("TP1005", "TP1005 / TP1005_EEA");
        builder.put("TP1060J", "TIME2");
        builder.put("TP601A", "C5L");
        builder.put("TP601B", "C5L");
        builder.put("TP601C", "C5L");
        builder.put("TP601E", "C5L");
        builder.put("TP7A6", "PHILCO_TP7A6 / TP7A6PI");
        builder.put("TP860B", "TIME2");
        builder.put("TPA60W", "Picasso / TPA60W");
        builder.put("TPAD-T30B", "TPAD-T30B_EEA");
        builder.put("TPC-705Kids", "TPC-705Kids_EEA");
        builder.put("TPC-G109", "TPC-G109_EEA");
        builder.put("TPM171E", "4K LED TV powered by Android / 4K OLED TV powered by Android");
        builder.put("TPM181HE", "Mediasuite");
        builder.put("TPM191E", "Philips Android TV");
        builder.put("TPM191HN", "Mediasuite");
        builder.put("TPM191KN", "Philips Android TV");
        builder.put("TPM191L", "Philips Android TV");
        builder.put("TPM4G_E108", "TPM4G_E108 / TPM4G_E108_A");
        builder.put("TQ700", "TQ700/QUANTUM 700/TAB");
        // This value joins five names. One of them contains a comma, a space and periods. This is
        // one more case where punctuation sits inside a name rather than between names.
        builder.put("TR10CD1", "TR10CD1 / i-Buddie / TR10CD1(PVT2) / TSINGHUA TONGFANG CO., LTD. / TR10CD1_P");
        builder.put("TR10CD2", "Any 303");
        // Seven names in one value, two of which are the key with a suffix. One suffix is in
        // parentheses with a space before it.
        builder.put("TR10CS1", "A.O.I. / TR10CS1 / i_Buddie / TR10CS1 (PVT2) / Ketablet / Any 302 / TR10CS1_P");
        builder.put("TR10CS2", "Any 302");
        builder.put("TRANSVISION-Xstream", "SEI500TR / TRANSVISION-Xstream");
        builder.put("TRANSVISION-iTV", "Transvision");
        builder.put("TREDNY", "Trendy");
        builder.put("TREKKER-X3", "TREKKER- X3");
        builder.put("TRENDY", "Trendy");
        builder.put("TRENDY PLUS", "Trendy Plus");
        builder.put("TRIO-7.85", "7.85");
        builder.put("TRIUMPH_BOARD_BLACK", "TRIUMPH BOARD / TRIUMPH_IFP_BLACK_G");
        // The nine TRT- keys split by value. AL00, AL00A, TL10 and TL10A (four keys) share a CJK
        // value, while L21A, L53, LX1, LX2 and LX3 (five keys) share a short Latin value. The
        // code's middle letters decide the name here only because the lines say so.
        builder.put("TRT-AL00", "荣耀畅享7 Plus");
        builder.put("TRT-AL00A", "荣耀畅享7 Plus");
        builder.put("TRT-L21A", "Y7");
        builder.put("TRT-L53", "Y7");
        builder.put("TRT-LX1", "Y7");
        builder.put("TRT-LX2", "Y7");
        builder.put("TRT-LX3", "Y7");
        builder.put("TRT-TL10", "荣耀畅享7 Plus");
        builder.put("TRT-TL10A", "荣耀畅享7 Plus");
        builder.put("TRUE BEYOND 4G", "True Beyond 4G");
        builder.put("TS7_EEA", "TS7");
        builder.put("TS8274AW", "Optima_8250C");
        builder.put("TSP", "Epic 1");
        builder.put("TS_8_Lite_G", "TS 8 Lite G");
        builder.put("TStick", "TSUTAYA Stick");
        builder.put("TT-III", "TAG-TABKIDS");
        builder.put("TT01", "Japan");
        builder.put("TT101", "V9");
        builder.put("TTM813G", "M8.1 3G");
        builder.put("TTablet2", "T Tablet 2");
        builder.put("TTfone TT20", "TT20_eea");
        builder.put("TU10MK1", "MTN_E1 / TU10MK1");
        builder.put("TU43GDX", "USA & CANADA");
        builder.put("TU7_18222", "TU7_58212_18222");
        builder.put("TURBO-X Android TV", "EUROPE / EU、UK、AP");
        builder.put("TURBO-X FHD Android TV", "Greece");
        builder.put("TURBO-X UHD Android TV", "Greek and Bulgarian");
        builder.put("TURBOX_I4G", "I4G");
        builder.put("TURKCELL TURBO T50", "TURKCELL T50");
        // A two-letter key is as valid as any other. Only the exact string "TV" matches it; longer
        // keys beginning with "TV", such as "TV Box", are separate entries.
        builder.put("TV", "TV / CogecoTV");
        builder.put("TV Box", "TV Box / TV box / TV Box HY4403");
        builder.put("TV Stick", "TV Stick / KD5 / Leap-L1 / F1");
        builder.put("TV StickL", "TV Stick / ts401l");
        builder.put("TVB-100", "TVB-100 / Telkom");
        builder.put("TVE9603I", "CT1050");
        builder.put("TVSTAR 4K Android TV", "TVSTAR");
        builder.put("TVX19B", "4T-C50BJ8T / BJ");
        builder.put("TV_G5UPGRADE", "Touchview_Interactive");
        builder.put("TVision", "TVision / SEI400TM");
        builder.put("TW20", "TW20_EEA");
        builder.put("TWIFI-07", "TWIFI_07");
        builder.put("TX201LA", "TransBook Trio / Transformer Book Trio");
        builder.put("TYH201H", "天翼1号");
        builder.put("TZ175", "IRBIS TZ175");
        builder.put("TZ176", "IRBIS TZ176");
        builder.put("TZ178", "IRBIS TZ178");
        builder.put("TZ198", "IRBIS TZ198");
        builder.put("TZ737", "IRBIS TZ737");
        builder.put("TZ747", "IRBIS TZ747");
        builder.put("TZ752", "IRBIS TZ752");
        builder.put("TZ753", "IRBIS TZ753");
        builder.put("T_ONE", "TRACE ONE");
        // A family of keys of the form "Tab" plus a number follows. Their values usually list
        // region-suffixed spellings joined by " / ". The spaced forms here are distinct from
        // unspaced forms such as Tab11 and Tab8 further down.
        builder.put("Tab 10", "Tab 10 / Tab10");
        builder.put("Tab 10.1Pro", "Masstel_Tab_10.1Pro");
        builder.put("Tab 11", "Tab11_EA / Tab11_NEU / Tab11_RU / Tab 11");
        builder.put("Tab 11 SE", "Tab11SE_EEA / Tab11SE_NEU / Tab11SE_RU");
        builder.put("Tab 12", "Tab12_EEA / Tab12_NEU / Tab12_RUU / Tab_12");
        builder.put("Tab 12 Pro", "Tab12Pro_EEA / Tab12Pro_NEU / Tab12Pro_RU");
        builder.put("Tab 13 Pro", "Tab 13 Pro / Tab13Pro_EEA / Tab13Pro_NEU");
        builder.put("Tab 15", "Tab_15_EEA / Tab_15_EU / Tab_15_NEU / Tab_15_RU");
        builder.put("Tab 15 Pro", "Tab15Pro_EEA / Tab15Pro_NEU / Tab15Pro_RU");
        builder.put("Tab 16", "Tab16_EEA / Tab16_NEU / Tab16_RU");
        builder.put("Tab 16 Pro", "Tab 16 Pro / Tab 16_Pro");
        builder.put("Tab 30 Kids", "Tab_30_Kids_EEA / Tab_30_Kids_NEU");
        builder.put("Tab 30 WiFi", "Tab_30_WiFi_EEA / Tab_30_WiFi_NEU / Tab_30_WiFi_RU");
        builder.put("Tab 3G 7-2", "Vertex Tab 3G 7-2");
        builder.put("Tab 4G 10-1", "Tab_4G_10_1");
        builder.put("Tab 4G 8-1", "Tab_4G_8-1");
        builder.put("Tab 5", "Tab5EEA / Tab5NEU");
        builder.put("Tab 50 WiFi", "Tab 50 WiFi / Tab50WiFi_EEA");
        builder.put("Tab 6", "Tab6_EEA / Tab6_NEU");
        builder.put("Tab 6 Kids", "Tab6Kids_EEA / Tab6Kids_RU");
        builder.put("Tab 60 WiFi", "Tab 60 WiFi / Tab_60_WiFi_EEA");
        builder.put("Tab 6s", "Tab6s_EEA / Tab6s_NEU");
        builder.put("Tab 7", "Tab_7_EEA / Tab_7_NEU");
        builder.put("Tab 7 Pro", "Tab7Pro_EEA / Tab7Pro_NEU");
        builder.put("Tab 7 WiFi", "Tab_7_WiFi_EEA / Tab_7_WiFi_NEU");
        builder.put("Tab 70 WiFi", "Tab 70 WiFi / Tab70WiFi_EEA");
        builder.put("Tab 8", "Tab8_EEA / Tab8_ROW / Tab8_RUS / Tab 8");
        builder.put("Tab 9", "Tab9_NEU / Tab9_RU");
        builder.put("Tab 90 WiFi", "Tab 90 WiFi / Tab_90_WiFi_EEA / Tab_90_WiFi_NEU");
        builder.put("Tab Link 104", "TABLINK104");
        builder.put("Tab M12", "Tab_M12");
        builder.put("Tab N7a", "efiootabn7a");
        builder.put("Tab Q10", "M10 4G PRO X / T2050C / Tab Q10");
        builder.put("Tab Q8 Lite", "T810");
        builder.put("Tab XL 14", "TABXL14");
        builder.put("Tab-A100", "G5_Tab");
        builder.put("Tab10Ultra", "Masstel");
        // "Tab11" and the spaced "Tab 11" above are different keys with different values, the
        // spaced one listing four names and this one three. The space alone separates the two
        // entries.
        builder.put("Tab11", "Tab11_EEA / Tab11_ROW / Tab11_RU");
        builder.put("Tab2A7-10F", "TAB 2 A7-10F");
        builder.put("Tab2A7-20F", "TAB 2 A7-20F");
        builder.put("Tab3", "TAB8F");
        builder.put("Tab6", "AT1016U");
        builder.put("Tab64_T", "Aprix_Tab64_T2 / Tab64_T");
        builder.put("Tab770", "LUXYA MID704DC Tablet / Bitmore Tab770");
        builder.put("Tab7Q11", "eZee'Tab7Q11-M");
        builder.put("Tab8", "Tab8 / Tab8_NEU");
        builder.put("Tab8Plus", "Tab8plus");
        builder.put("Tab9", "Tab9_EEA");
        builder.put("TabH8", "M863TabH8");
        builder.put("TabMini", "Tab Mini");
        builder.put("TabQ8-T800", "T800");
        builder.put("Tab_2", "Tab 2");
        builder.put("Tab_3G_7-1", "Vertex Tab 3G 7-1");
        builder.put("Tab_80_LTE", "Techview_Tab_80_LTE");
        builder.put("Tab_A1033_X-treme2", "Tab_A1033_X_treme2");
        builder.put("Tab_MyPen_P1", "Dicle Tab MyPen P1");
        builder.put("Tab_Ultra", "Dicle Tab Ultra");
        builder.put("Tab_XL_14", "TABXL_14 / Tab_XL_14");
        builder.put("Tablet DL 3406", "3406");
        builder.put("Tablet DL 3410", "X_Quad_Pro");
        builder.put("Tablet DL 3411", "TabKids Plus");
        builder.put("Tablet DL 3420", "3420");
        builder.put("Tablet DL 3421", "TabPhone 710 pro");
        builder.put("TabletEXO_Wave_i101T2", "i101T2");
        builder.put("Tablet_DL_2810", "Mobi Tab");
        builder.put("Tablet_DL_2811", "Mobi Tab");
        // The value contains an accented Latin letter. Accented characters, like the CJK text
        // elsewhere, depend on the source encoding to be stored correctly.
        builder.put("Tablet_DL_2820", "TabFácil");
        builder.put("Tablet_DL_3420", "3420");
        builder.put("Tablet_DL_3721", "Creative Kids");
        builder.put("Tablet_DL_3722", "Sabichões");
        builder.put("Tablet_DL_3723", "Creative Tab");
        builder.put("Tablet_DL_3725", "Creative kids");
        builder.put("Tablet_DL_3903", "3903");
        builder.put("Tablet_DL_3910", "i-Player_KIDS");
        builder.put("Tablet_DL_3920", "DL3920");
        builder.put("Tablet_DL_4010", "Horizon Tab T10");
        builder.put("Tactile internet", "T-Mobile Pulse");
        builder.put("TaiWan Mobile T2", "Racer");
        builder.put("TalkTalk STB", "TalkTalk TV");
        builder.put("Tambour", "Tambour Horizon");
        builder.put("TangoTab_9", "TANGO");
        builder.put("Tank Xtreme", "Tank_Xtreme");
        builder.put("Tanoshi 2-in-1", "TTBKB10-01");
        builder.put("TeachmintX_75_Pro", "Teachmint_X_PRO");
        builder.put("Team 7.0", "Team_7");
        builder.put("Tech A1", "Tech-A1");
        builder.put("Tech Pad X10", "Tech_Pad_X10 / Tech_Pad_X10B");
        builder.put("Tech Pad i700", "i700");
        builder.put("TechPad_10Y", "TechPad 10Y");
        builder.put("TechPad_9x", "TechPad 9x");
        builder.put("Techpad X5", "TECHPAD X5");
        builder.put("Techpad_i700", "TechPad_i700");
        builder.put("Tecnomaster 2K Android TV", "Tecnomaster / Tecnomaster 2K Android TV");
        builder.put("Tecnomaster 4K Android TV", "Tecnomaster / Tecnomaster 4K Android TV");
        builder.put("Teesso X3", "X3");
        builder.put("Tegra Note 7", "TegraNote");
        builder.put("TegraNote-P1640", "TegraNote");
        builder.put("TegraNote-Premium", "TegraNote");
        builder.put("Telcel T20", "V793");
        builder.put("Tele2", "Midi");
        builder.put("Tele2_Maxi", "Maxi");
        builder.put("Tele2_Maxi_LTE", "Tele 2 Maxi LTE");
        builder.put("Tele2_Maxi_Plus", "Maxi_Plus");
        builder.put("Tele2_Midi_1_1", "Midi 1.1");
        builder.put("Tele2_Midi_LTE", "Midi LTE");
        builder.put("Tele2_Mini", "Mini");
        builder.put("Tele2_Mini_1.1", "Mini 1.1");
        builder.put("Tele2_Mini_1_1", "Mini 1.1");
        builder.put("Tele2fon v4", "Tele2fon V4");
        builder.put("Tele2fon v5", "Tele2fon V5");
        builder.put("Telecable ATV", "tedi");
        builder.put("Telekom Puls", "Telekom_Puls");
        builder.put("Telemor T9503", "T9503");
        builder.put("Telenor K530", "K530");
        builder.put("Telenor N940", "N940");
        builder.put("Telenor Smart 2", "ALCATEL ONE TOUCH 4010X");
        builder.put("Telenor Smart Mini", "Telenor_Smart_Mini");
        builder.put("Telenor Smart Pro 2", "ALCATEL ONE TOUCH 5020D");
        builder.put("Telenor Touch Mini", "U V760");
        builder.put("Telenor_OneTouch", "One Touch 990");
        builder.put("Telenor_One_Touch_C", "ALCATEL ONE TOUCH 985");
        builder.put("Telenor_One_Touch_S", "ALCATEL_one_touch_995");
        builder.put("Telenor_Smart", "Telenor_Smart / Smart");
        builder.put("Telenor_SmartPlus", "Telenor SmartPlus");
        builder.put("Telenor_Smart_4G", "Smart4G");
        builder.put("Telenor_Smart_HD", "ALCATEL ONE TOUCH 995 / ALCATEL_one_touch_995");
        builder.put("Telenor_Smart_Pro", "ALCATEL ONE TOUCH 991");
        builder.put("Telia box", "Get Box");
        builder.put("Telma IFeel Max 4G", "IFeel_Max_4G");
        builder.put("Telma_Titan_4G", "TITAN");
        builder.put("Telpad Dual S", "S7");
        builder.put("Telpad QS", "MediaPad / MediaPad 7 Lite Quad");
        builder.put("Telpad Quad S", "MediaPad 7 Lite Quad");
        builder.put("Tempo Android TV", "Bauhn android TV");
        builder.put("Teracube One", "Teracube_One");
        builder.put("Tesla 2K Android TV", "EU / Venezuela");
        builder.put("Tesla 4K Android TV", "EU / South American / TESLA");
        builder.put("Tesla Android TV", "EU、UK、AP / Europe / Venezuela");
        builder.put("Tesla L7.1", "Tablet_L7_1");
        builder.put("Tesla L8.1", "Tesla Tablet L8.1");
        builder.put("Tesla4KAndroidTV", "Tesla");
        builder.put("Tesla_SP3.3", "Tesla Smartphone 3.3");
        builder.put("Tesla_SP3.5", "SMARTPHONE3.5");
        builder.put("Tesla_SP3_4", "Smartphone 3.4");
        builder.put("Tesla_SP6.3", "Tesla Smartphone 6.3");
        builder.put("Tesla_SP6_4_Lite", "Smartphone 6.4 Lite / Tesla_SP6_4_Lite");
        builder.put("Tesla_SP9.1", "Tesla Smartphone 9.1 / Tesla_SP9.1");
        builder.put("Tesla_SP9.1L", "Tesla Smartphone 9.1 Lite");
        builder.put("Texet TM-5081", "TM-5081");
        builder.put("Theater", "Theater12");
        builder.put("Theia_10", "nJoy Theia 10");
        // This is one of the longest keys, containing parentheses and a slash. It must be matched
        // in full, and its value drops the parenthesised part.
        builder.put("ThinkPad 11e Chromebook 3rd Gen (Yoga/Clamshell)", "ThinkPad 11e Chromebook 3rd Gen");
        builder.put("ThinkPad Tablet", "Indigo");
        builder.put("ThinkPhone by motorola", "ThinkPhone by Motorola");
        builder.put("Thomson 240G", "T240G");
        builder.put("Thomson Go", "Thomson_Go");
        builder.put("Thomson TV", "Europe / Thomson TV");
        builder.put("Thrill Boost 2 Plus", "ThrillBoost2Plus");
        builder.put("Thrill Boost 3", "CloudFone Thrill Boost 3");
        builder.put("Thrill Plus 2", "CloudFone Thrill Plus 2 / Thrill Plus 2");
        builder.put("Thrill Snap", "CloudFone Thrill Snap / Thrill Snap");
        builder.put("Thunder3 45 LTE", "Thunder 345 LTE");
        builder.put("Thyme", "Mi 10S");
        builder.put("TicWatch C2+", "TicWatch C2");
        builder.put("TicWatch E2", "TicWatch E2/S2");
        // Some values separate names with ";" in addition to " / ", and both can occur in one
        // string, as here. The entries nearby use ";" with or without a following space, so
        // separators are not consistent across the table.
        builder.put("TicWatch Pro 3", "TicWatch Pro 3 / TicWatch Pro 3 Cellular/LTE; TicWatch Pro 3 Ultra");
        builder.put("TicWatch Pro 3 GPS", "TicWatch Pro 3 GPS; TicWatch Pro 3 Ultra GPS");
        builder.put("TicWatch Pro 3 Ultra", "TicWatch Pro 3 Cellular/LTE; TicWatch Pro 3 Ultra");
        builder.put("TicWatch Pro 3 Ultra GPS", "TicWatch Pro 3 GPS; TicWatch Pro 3 Ultra GPS");
        builder.put("TicWatch Pro 3U", "TicWatch Pro 3 GPS; TicWatch Pro 3 Ultra GPS");
        builder.put("TicWatch Pro 4G", "TicWatch Pro 4G / Ticwatch Pro 4G");
        builder.put("TicWatch Pro 5", "TicWatch Atlas;TicWatch Pro 5;TicWatch Pro 5 Enduro");
        builder.put("TicWatch Pro S", "TicWatch Pro");
        builder.put("TicWatch Pro X", "TicWatch Pro 3");
        builder.put("TicWatch S2", "TicWatch E2/S2");
        // These two keys map to exactly the same value string, which itself names both of them
        // separated by "; ". Many keys to one value applies here as everywhere else.
        builder.put("Ticwatch E", "Ticwatch S Smartwatch; Ticwatch E Smartwatch");
        builder.put("Ticwatch S", "Ticwatch S Smartwatch; Ticwatch E Smartwatch");
        builder.put("Tiger", "Impress Tiger");
        builder.put("Tikeasy 10d", "SPAZA101SOXUL_EEA");
        builder.put("Titan", "Titan / OneScreen Titan");
        builder.put("Titan 1", "F8");
        builder.put("Titan P4000 Pro 2021_EEA", "Titan_P4000_Pro_2021_EEA");
        builder.put("Titan P8000 Ultra Carbon", "P8000_Ultra_EEA");
        builder.put("TitanX", "TITAN X");
        builder.put("Titan_T3_Pro", "Titan T3 Pro");
        builder.put("Titan_T5", "Haier Titan T5");
        builder.put("Titanium", "Opus One");
        builder.put("Titanium_S9_Plus", "Titanium S9 Plus / Titanium_S9_Plus");
        builder.put("Torex8plus", "Rugged_tablets");
        builder.put("Tornado3G", "Tornado 3G");
        builder.put("Toshiba TV", "4K TV / huangshan_emT / huashan_emT");
        builder.put("Toshiba TV with MIC", "4K TV");
        builder.put("Tostab03", "AT100");
        builder.put("Touch4G", "Touch 4G");
        builder.put("TouchView Companion", "SD_ODMGM02");
        builder.put("Toughphone E10", "ToughPhone_E10_EEA");
        builder.put("Tpad-F45A", "TPAD-F45A");
        builder.put("Tr4995", "Advance");
        // This key and the next three overlap. This key, the one two lines below and the earlier
        // bare TF201 key all give the same value, while the two TF101 forms here have values of
        // their own.
        builder.put("Transformer Prime TF201", "Eee Pad Transformer Prime");
        builder.put("Transformer TF101", "Eee Pad / Eee Pad TF101 / Eee Pad Transformer");
        builder.put("Transformer TF101G", "Eee Pad / Transformer TF101G");
        builder.put("Transformer TF201", "Eee Pad Transformer Prime");
        builder.put("Treeview 2K AI Smart TV", "Smart TV");
        builder.put("Treeview 4K AI Smart TV", "4K Smart TV");
        builder.put("TrekStor SurfTab breeze 9.6 quad", "SurfTab breeze 9.6 quad");
        builder.put("TrekStor SurfTab breeze 9.6 quad 3G", "SurfTab breeze 9.6 quad 3G");
        builder.put("Trekker-M1", "Trekker- M1 / L635E_1");
        builder.put("Trekker-X4", "Trekker- X4");
        builder.put("Trekstor Surftab Y10", "THMTKAL01232_eea / THMTKAW03232_eea");
        // The value contains a doubled space between two words. It is kept byte for byte like the
        // earlier doubled-space values.
        builder.put("Trend", "T3A  Trend");
        builder.put("Trend Echo", "ECHO");
        builder.put("Trendy 1", "Trendy_1");
        builder.put("Trendy 2", "Trendy_2");
        builder.put("Trident A75 Pro Max", "A75 Pro Max");
        builder.put("Trio 7.85 vQ", "7.85 vQ");
        builder.put("Trio AXS 3G", "AXS 3G");
        builder.put("Trio MINI", "MINI");
        builder.put("Trio Stealth_10", "Trio Stealth_10 Tablet");
        builder.put("Trio Stealth_8", "Trio Stealth_8 Tablet");
        builder.put("Trio Stealth_9", "Trio Stealth_9 Tablet");
        builder.put("Trio-Stealth G4 10.1", "Stealth-G4-101");
        builder.put("Trio-Stealth-G4-7", "Stealth G4 7");
        builder.put("Trio-Stealth-G4-7.85", "Stealth-G4-7.85");
        builder.put("Trooper_X35", "TROOPER X3.5");
        builder.put("Trooper_X40", "TROOPER X4.0");
        builder.put("Trooper_X55", "TROOPER X5.5");
        // Four keys, two with spaces and two with the spaces removed, all return one identical
        // value. Each spelling needs its own put because the map does no whitespace folding.
        builder.put("Truvii 2K Android TV", "Truvii");
        builder.put("Truvii 4K Android TV", "Truvii");
        builder.put("Truvii2KAndroidTV", "Truvii");
        builder.put("Truvii4KAndroidTV", "Truvii");
        builder.put("Turbo-X Coral II", "Coral II");
        builder.put("Turbo-X lamda", "lamda");
        builder.put("Turbo-X_A2", "A2");
        builder.put("Turbo-X_e3", "Lithium Ion");
        builder.put("TurboPadPro", "Turbopadpro");
        builder.put("TurboX_Ray", "TurboX");
        builder.put("Turbokids Star", "TurbokidsStarA100");
        builder.put("Turk Telekom TT175", "Blade V580");
        builder.put("Tvera 4K Android TV", "Tvera");
        builder.put("Twinkle_i5", "iBall Slide Twinkle i5");
        // Parentheses around a year are part of this key. Input without them, or with different
        // spacing, does not match.
        builder.put("Twist (2018)", "Twist 2018");
        builder.put("Twist 3", "Twist 2 Pro");
        builder.put("Twist 4 Pro Correios", "Twist 4 Pro");
        builder.put("Twist 5", "S620");
        builder.put("Twist Metal 32GB", "Twist Metal 32G");
        builder.put("Twist Mini", "Twist Mini / Twist Mini (2018)");
        builder.put("Twist Tab", "Twist Tab / Twist Tab Kids");
        // This key ends in a space followed by "+". The trailing characters make it distinct from
        // the plain "Twist Tab" key two lines above, though both give names built on the same
        // words.
        builder.put("Twist Tab +", "Twist Tab");
        builder.put("Twist Tab Kids", "Twist Tab / Twist Tab Kids");
        builder.put("Twist Tab Minions +", "Twist Tab");
        builder.put("Twist Tab SPIDEY +", "Twist Tab");
        // Every put has already run when the builder is handed to MapBuilder.build, so it receives the
        // complete set of 1,350 entries. The method returns that call's result, typed as
        // MapBuilder, directly to the caller.
        return (MapBuilder) builder.build();
    }
}
