/*
 * Builds a fixed lookup table from raw device model strings to display text, one put call per
 * entry, and hands it back from a single static method. Callers use buildModelMap and receive a
 * MapBuilder whose keys are model strings and whose values are display strings. A value may list
 * several alternative names in one string, separated by a space, a slash and a space. Matching is
 * exact and case-sensitive, with no prefix, suffix or whitespace handling, so every spelling that
 * should resolve needs its own key. Each call to buildModelMap runs every put again, so callers
 * that need the table often should keep the result they get.
 */
package app.devices;

import kotlin.collections.builders.MapBuilder;

/**
 * Declared abstract and holding only static members, so its contents are reached through the class
 * name rather than through an instance of it.
 */
public abstract class DeviceModelNamesV {
    /**
     * Static final, so it is assigned once during class initialization, from whatever kotlin.LazyKt.lazy
     * returns when given a lambda built with 3. Nothing in this class reads it and
     * buildModelMap does not touch it, so editing the table leaves this initialization unchanged.
     */
    public static final kotlin.Lazy models = kotlin.LazyKt.lazy(DeviceModelNamesV::buildModelMap);

    /**
     * The result comes from straight-line code: obtain a builder from new MapBuilder(), apply one put per
     * entry, then pass the builder to MapBuilder.build and return what comes back, which the signature types
     * as MapBuilder. There are no branches or loops, so every call does one hash insertion per
     * entry. The method keeps no state of its own between calls, and its output depends only on
     * the literals written here.
     */
    public static final MapBuilder buildModelMap() {
        // The local is typed as MapBuilder, so every put that follows runs MapBuilder's put, which
        // follows the java.util.Map contract: a new key adds an entry, and an existing key has its
        // old value replaced.
        MapBuilder mapBuilder = new MapBuilder();
        // Worked example of a lookup: get of V Max returns V MAX / V Max. When a model is known by
        // several names, the value holds all of them in one string joined by space-slash-space
        // instead of holding a list, so a caller that wants the separate names has to split the
        // string itself.
        mapBuilder.put("V Max", "V MAX / V Max");
        mapBuilder.put("V Pro 2", "V Pro 2 4G");
        // The two apostrophes in this key are two literal single-quote characters standing in for
        // an inch mark. Inside a double-quoted Java literal they need no escaping, and a lookup
        // hits only if the caller passes exactly that character sequence.
        mapBuilder.put("V TAB 10'' LITE", "VT10E2");
        mapBuilder.put("V TAB 2", "VTAB2_3G");
        mapBuilder.put("V TAB 7.85'' LITE", "VT785P2");
        mapBuilder.put("V TAB Z1 A", "VTABZ1A");
        mapBuilder.put("V TAB Z1 PRO", "ARWEN");
        mapBuilder.put("V Tab Z2 LTE A", "VTABZ2A");
        // Keys run in ascending code-point order. Space (0x20) sorts before hyphen (0x2D) and
        // period (0x2E), and both sort before digits, so the V TAB keys come first, then
        // V-Z70Plus, then V.45. Lookups in a hash map do not depend on insertion order; the order
        // only makes a missing or repeated key easy to find by eye.
        mapBuilder.put("V-Z70Plus", "V-Z70");
        mapBuilder.put("V.45", "VSN V.45 / V.45");
        mapBuilder.put("V.45S", "V.45");
        mapBuilder.put("V1", "V1 / Active / Vision V1");
        mapBuilder.put("V10-21", "V10M2");
        mapBuilder.put("V10E-LTE-464", "V10E-LTE");
        mapBuilder.put("V10_Viper", "V10 Viper");
        mapBuilder.put("V10_Viper_Lite", "V10 Viper Lite");
        mapBuilder.put("V11", "V11 / V10");
        mapBuilder.put("V11 Lite", "V11_Lite_TR");
        // V11-11 and V11-11_EEA both resolve to V11M1. The table does not strip a regional suffix
        // such as _EEA, so each suffixed variant that should resolve has to be listed as its own
        // key, as is done here and for the V11-21M and V11-22M pairs.
        mapBuilder.put("V11-11", "V11M1");
        mapBuilder.put("V11-11_EEA", "V11M1");
        mapBuilder.put("V11-21M_EEA", "V11M2");
        mapBuilder.put("V11-22M", "V11M2-LTE");
        mapBuilder.put("V11-22M_EEA", "V11M2-LTE");
        mapBuilder.put("V11E LTE", "V11E LTE_4128");
        mapBuilder.put("V12", "V12 / X-TIGI_V12");
        mapBuilder.put("V12-11M", "V12M1");
        mapBuilder.put("V12-11M_EEA", "V12M1");
        // A space and a hyphen make different keys. V12E LTE-8128 and V12E-LTE-8128 are separate
        // entries with different values, and a lookup of one never falls back to the other.
        mapBuilder.put("V12E LTE-8128", "V12E LTE_14");
        mapBuilder.put("V12E-LTE-8128", "V12E-LTE");
        mapBuilder.put("V13-11M", "V13M1");
        mapBuilder.put("V138Lite", "Symphony V138Lite");
        mapBuilder.put("V1813A", "Y97 / Z3i");
        // Values may contain non-ASCII text, such as the CJK characters here. Java strings are
        // UTF-16, so this text survives only if the source is compiled with the encoding it was
        // saved in. A mismatch would silently corrupt these values while all-ASCII entries stayed
        // correct.
        mapBuilder.put("V1818BA", "Y93标准版 64G");
        mapBuilder.put("V1818CA", "V1818CA / Y93s / Y93标准版 64G");
        // A value need not be more readable than its key: here one code maps to a neighbouring
        // code. The table applies no rule to values, so a caller receives exactly the stored
        // string.
        mapBuilder.put("V1821A", "V1821BA");
        mapBuilder.put("V1831A", "vivo S1");
        mapBuilder.put("V1831T", "vivo S1");
        mapBuilder.put("V1832A", "vivo 1818");
        // A value may repeat its own key as one of the alternatives, as V1901A does here. A
        // successful lookup is shown by get returning non-null, not by the value differing from
        // the key.
        mapBuilder.put("V1901A", "V1901A / V1901K");
        mapBuilder.put("V1938T", "V1938A");
        mapBuilder.put("V1_Viper_E", "V1 Viper E");
        mapBuilder.put("V1_Viper_I4G", "V1 Viper I4G");
        // Three keys for the same I4G model, told apart by the suffixes _PL and _TM, all map to
        // one value. Many-to-one entries like these are independent strings, so changing the value
        // of one never changes the others.
        mapBuilder.put("V1_Viper_I4G_PL", "V1 Viper I4G");
        mapBuilder.put("V1_Viper_I4G_TM", "V1 Viper I4G");
        mapBuilder.put("V1_Viper_L", "V1 Viper L");
        mapBuilder.put("V1_Viper_S4G", "V1 Viper S4G");
        mapBuilder.put("V20", "V20 / VortexV20");
        mapBuilder.put("V20 PRO", "V20_PRO_TR");
        mapBuilder.put("V200", "V200 / V200_EEA");
        mapBuilder.put("V2019A", "V2002A");
        mapBuilder.put("V2034A", "V2034A / V2099A");
        mapBuilder.put("V2052", "V2052 / V2054");
        mapBuilder.put("V2061", "V2061 / V2108");
        mapBuilder.put("V2066", "V2050 / V2066");
        mapBuilder.put("V2069", "V2054 / V2069");
        // Keys that share a prefix are unrelated entries. V2069 and V2069BA have different values,
        // and a lookup of V2069B matches neither, because the table does no prefix or nearest-key
        // matching.
        mapBuilder.put("V2069BA", "vivo Y75s");
        mapBuilder.put("V2101", "V2054 / V2101");
        mapBuilder.put("V2114", "vivo X70 Pro+");
        mapBuilder.put("V2136", "V2110");
        mapBuilder.put("V2143", "T1x / V2143");
        mapBuilder.put("V2144", "X80");
        mapBuilder.put("V2145", "X80 Pro");
        mapBuilder.put("V2149", "Y21A");
        mapBuilder.put("V2150", "T1 5G");
        mapBuilder.put("V2151", "T1 Pro 5G");
        mapBuilder.put("V2153", "T1");
        mapBuilder.put("V2154", "T1 / Y55");
        mapBuilder.put("V2154A", "iQOO Neo5S");
        mapBuilder.put("V2158", "V25 Pro");
        mapBuilder.put("V2160", "Y30 5G");
        mapBuilder.put("V2164A", "V2164A / Y55s");
        mapBuilder.put("V2164KA", "iQOO Z6x");
        mapBuilder.put("V2166", "Y01A");
        mapBuilder.put("V2168", "T1");
        mapBuilder.put("V2170A", "vivo X Note");
        mapBuilder.put("V2178A", "vivo X Fold");
        mapBuilder.put("V2180GA", "U5x");
        mapBuilder.put("V2183A", "vivo X80");
        mapBuilder.put("V2185A", "vivo X80 Pro");
        mapBuilder.put("V2186A", "vivo X80 Pro 天玑9000版");
        mapBuilder.put("V2188A", "iQOO Z5 6000mAh");
        mapBuilder.put("V2190A", "vivo S15e");
        mapBuilder.put("V2196A", "iQOO Neo6");
        mapBuilder.put("V2199A", "iQOO Neo6 SE");
        mapBuilder.put("V2199GA", "vivo T2");
        mapBuilder.put("V2201", "V25e");
        mapBuilder.put("V2202", "V2202 / V25");
        mapBuilder.put("V2203", "Y02s");
        mapBuilder.put("V2204", "Y16");
        mapBuilder.put("V2205", "Y35");
        mapBuilder.put("V2206", "Y22s");
        mapBuilder.put("V2207", "vivo Y22");
        mapBuilder.put("V2207A", "vivo S15 Pro");
        // Whitespace inside a value is stored exactly as written, including the doubled space in
        // this one. A caller that compares or displays the value sees those characters unchanged.
        mapBuilder.put("V2208", "X80 Lite  5G");
        mapBuilder.put("V2209", "V25e");
        mapBuilder.put("V2212", "Y15C");
        mapBuilder.put("V2214", "Y16");
        mapBuilder.put("V2217", "Y02");
        mapBuilder.put("V2217A", "iQOO 10");
        mapBuilder.put("V2218", "X90");
        mapBuilder.put("V2218A", "iQOO 10 Pro");
        mapBuilder.put("V2219", "X90 Pro");
        mapBuilder.put("V2219A", "vivo Y77");
        mapBuilder.put("V2221", "Y02s");
        mapBuilder.put("V2222", "Y100A");
        mapBuilder.put("V2225", "Y56 5G");
        mapBuilder.put("V2227A", "vivo X90 Pro+");
        mapBuilder.put("V2228", "V25");
        mapBuilder.put("V2229", "Y02s");
        mapBuilder.put("V2229A", "vivo X Fold+");
        mapBuilder.put("V2230", "V27 Pro");
        mapBuilder.put("V2230A", "Y35 / Y35m / Y53t");
        mapBuilder.put("V2230EA", "iQOO Z7i");
        mapBuilder.put("V2231", "V27");
        mapBuilder.put("V2231A", "iQOO Neo7");
        mapBuilder.put("V2232A", "iQOO Neo7 竞速版");
        mapBuilder.put("V2234", "Y02A");
        mapBuilder.put("V2234_PK", "Y02");
        mapBuilder.put("V2236", "Y02");
        mapBuilder.put("V2236A", "Y11 / Y33t");
        mapBuilder.put("V2237", "V27e");
        mapBuilder.put("V2238", "vivo Y22");
        mapBuilder.put("V2238A", "iQOO Neo7 SE");
        mapBuilder.put("V2239", "Y100");
        mapBuilder.put("V2239A", "vivo S16e");
        mapBuilder.put("V2240", "T2 5G");
        mapBuilder.put("V2241A", "vivo X90");
        mapBuilder.put("V2241HA", "vivo X90s");
        mapBuilder.put("V2242", "V25e");
        mapBuilder.put("V2242A", "vivo X90 Pro");
        mapBuilder.put("V2243A", "iQOO 11");
        // Worked split: the value V29 Lite 5G / Y78 5G, split on space-slash-space, gives the two
        // names V29 Lite 5G and Y78 5G. Spaces inside each name stay as they are.
        mapBuilder.put("V2244", "V29 Lite 5G / Y78 5G");
        mapBuilder.put("V2244A", "vivo S16");
        mapBuilder.put("V2245A", "vivo S16 Pro");
        mapBuilder.put("V2246", "V27");
        mapBuilder.put("V2247", "Y36");
        mapBuilder.put("V2248", "Y36 5G");
        mapBuilder.put("V2249", "Y27");
        mapBuilder.put("V2250", "V29");
        mapBuilder.put("V2252", "Y02t");
        mapBuilder.put("V2253", "T2x 5G");
        mapBuilder.put("V2254", "Y02t");
        mapBuilder.put("V2254A", "iQOO 11 Pro");
        mapBuilder.put("V2256A", "X Flip");
        mapBuilder.put("V2266A", "vivo X Fold2");
        mapBuilder.put("V2270A", "iQOO Z7");
        mapBuilder.put("V2271A", "Y78+");
        mapBuilder.put("V2272A", "iQOO Z7x / iQOO Z7x (m)");
        mapBuilder.put("V2278A", "Y77t / Y78 / Y78m");
        mapBuilder.put("V2279A", "V2279A / Y35+ / Y35m+ / Y55t");
        mapBuilder.put("V2282A", "S17t");
        mapBuilder.put("V2283A", "S17");
        mapBuilder.put("V2284A", "S17 Pro");
        mapBuilder.put("V2285A", "vivo S17e");
        // V22S comes after V2285A and before V2301A. Its fourth character S (0x53) is above 8
        // (0x38), while its third character 2 is below 3. New keys should be placed by the same
        // code-point rule so that the order keeps helping readers.
        mapBuilder.put("V22S", "V22S1 / V22S");
        mapBuilder.put("V2301A", "iQOO Neo8");
        mapBuilder.put("V2302", "Y27 5G");
        mapBuilder.put("V2302A", "iQOO Neo8 Pro");
        mapBuilder.put("V2303", "V29e / Y200 Pro 5G");
        mapBuilder.put("V2303A", "vivo X Fold3");
        mapBuilder.put("V2304A", "iQOO 11S");
        mapBuilder.put("V2305", "Y16");
        mapBuilder.put("V2307", "Y200 5G");
        mapBuilder.put("V2307A", "iQOO 12");
        mapBuilder.put("V2308", "X100");
        mapBuilder.put("V2309", "X100 Pro");
        mapBuilder.put("V2309A", "X100");
        mapBuilder.put("V2310", "Y17s");
        mapBuilder.put("V2311", "Y56 5G");
        mapBuilder.put("V2312", "T2x 5G");
        mapBuilder.put("V2312A", "iQOO Z8x");
        mapBuilder.put("V2312BA", "vivo Y100i长续航版 / vivo Y78t");
        mapBuilder.put("V2313A", "Y100");
        mapBuilder.put("V2314", "V30 Lite");
        mapBuilder.put("V2314A", "iQOO Z8");
        mapBuilder.put("V2315", "Y28 5G");
        mapBuilder.put("V2317", "V29e 5G");
        mapBuilder.put("V2317A", "Y12 / Y33t");
        mapBuilder.put("V2318", "V30");
        mapBuilder.put("V2318A", "G2 / Y36 / Y36m / Y36s");
        mapBuilder.put("V2319", "V30 Pro");
        mapBuilder.put("V2320", "T2");
        mapBuilder.put("V2321", "T2 Pro 5G");
        mapBuilder.put("V2322", "Y27s");
        mapBuilder.put("V2323A", "vivo S18");
        mapBuilder.put("V2324", "Y36");
        mapBuilder.put("V2324A", "X100 Pro");
        mapBuilder.put("V2324HA", "X100s Pro");
        mapBuilder.put("V2325", "Y02t");
        // Another two-name value. Keys in this range often share a name across entries, for
        // example V30 Lite appears in the values of V2314, V2327 and V2342, but each entry spells
        // out its own full list.
        mapBuilder.put("V2327", "V30 Lite 5G / Y100 5G");
        mapBuilder.put("V2327A", "Y36t");
        mapBuilder.put("V2329A", "iQOO 12 Pro");
        mapBuilder.put("V2330", "X Fold3 Pro");
        mapBuilder.put("V2331", "Y17s");
        mapBuilder.put("V2332", "Y03");
        mapBuilder.put("V2333", "Y18");
        mapBuilder.put("V2334", "T3 5G");
        mapBuilder.put("V2334A", "vivo S18e");
        mapBuilder.put("V2335", "Y27s");
        mapBuilder.put("V2336", "Y200e 5G");
        mapBuilder.put("V2337", "V40 SE 5G");
        mapBuilder.put("V2337A", "X Fold3 Pro");
        mapBuilder.put("V2338", "T3x 5G");
        mapBuilder.put("V2338A", "iQOO Neo9");
        mapBuilder.put("V2339", "V30e");
        mapBuilder.put("V2339A", "iQOO Neo9 Pro");
        mapBuilder.put("V2339FA", "iQOO Neo9S Pro");
        mapBuilder.put("V2340", "V40 Lite");
        mapBuilder.put("V2341", "V40 Lite");
        mapBuilder.put("V2342", "V30 Lite / V40 SE / Y100");
        mapBuilder.put("V2343", "Y38 5G");
        mapBuilder.put("V2344", "Y03t");
        mapBuilder.put("V2344A", "S18 Pro");
        mapBuilder.put("V2345", "Y18");
        mapBuilder.put("V2346", "Y28s 5G");
        mapBuilder.put("V2347", "V40 Pro");
        mapBuilder.put("V2348", "V40");
        mapBuilder.put("V2349", "V30 SE");
        mapBuilder.put("V2350", "Y18e");
        mapBuilder.put("V2351", "Y28s 5G");
        mapBuilder.put("V2352", "Y28");
        mapBuilder.put("V2352A", "iQOO Z9 Turbo");
        mapBuilder.put("V2352GA", "iQOO Z9 Turbo 长续航版");
        // Here a suffixed code maps to a plain code. Following the value as a new key would be a
        // second, separate lookup, and the table never performs that step for the caller.
        mapBuilder.put("V2353DA", "V2353A");
        mapBuilder.put("V2354A", "Y100+ / Y200i / Y37 Pro");
        mapBuilder.put("V2355", "Y58 5G");
        mapBuilder.put("V2356", "T3 Lite 5G");
        mapBuilder.put("V2357A", "vivo Y36c / vivo Y37");
        mapBuilder.put("V2357EA", "vivo Y37m");
        mapBuilder.put("V2359A", "X100s");
        mapBuilder.put("V2361A", "iQOO Z9");
        mapBuilder.put("V2361GA", "Y200 GT");
        mapBuilder.put("V2362A", "S19 Pro");
        mapBuilder.put("V2364A", "vivo S19");
        mapBuilder.put("V2366GA", "X100 Ultra");
        mapBuilder.put("V2366HA", "X100 Ultra");
        // V23GB follows V2366HA because G (0x47) is above 6 (0x36). Search for a key before adding
        // it: put on a key that already exists replaces the earlier value without any error, so a
        // second V23GB entry would silently override this one.
        mapBuilder.put("V23GB", "V2 3GB");
        mapBuilder.put("V2401", "Y200 Pro 5G");
        mapBuilder.put("V2403", "V40e");
        mapBuilder.put("V2403A", "iQOO Neo9S Pro+");
        mapBuilder.put("V2404", "vivo T3 Pro 5G");
        // V2405A lists two names and V2405DA lists only the second of them. The two values are
        // separate literals, so editing one leaves the other as it was.
        mapBuilder.put("V2405A", "X200 Pro / X200 Pro 卫星通信版");
        mapBuilder.put("V2405DA", "X200 Pro 卫星通信版");
        mapBuilder.put("V2406", "Y03");
        mapBuilder.put("V2407", "Y28e 5G");
        mapBuilder.put("V2408", "Y18t");
        mapBuilder.put("V2408A", "iQOO 13");
        mapBuilder.put("V2409", "Y03t");
        mapBuilder.put("V2410", "Y18s");
        mapBuilder.put("V2410A", "Y300 Pro");
        mapBuilder.put("V2412", "Y100");
        mapBuilder.put("V2413", "X200 Pro");
        mapBuilder.put("V2414", "Y18i");
        mapBuilder.put("V2415", "vivo X200");
        mapBuilder.put("V2415A", "vivo X200");
        mapBuilder.put("V2416", "Y300 5G");
        // Three names, the first of them the key itself. The next entries, V2418 and V2424, share
        // some of these names, yet each value is written out in full rather than referring to
        // another entry.
        mapBuilder.put("V2417", "V2417 / V40 Lite / V40 Lite 5G");
        mapBuilder.put("V2417A", "iQOO Z9 Turbo+");
        mapBuilder.put("V2418", "V40 Lite / V40 Lite 5G / V40 SE / V40 SE 80W");
        mapBuilder.put("V2419", "Y19s pro / vivo Y19s");
        mapBuilder.put("V2419A", "vivo X200 Pro mini");
        mapBuilder.put("V2420", "vivo Y29 5G");
        mapBuilder.put("V2422", "Y300 Plus 5G");
        mapBuilder.put("V2423", "vivo Y19s");
        mapBuilder.put("V2424", "V40 Lite / Y200");
        mapBuilder.put("V2425", "JOVI Y19s / Y200");
        mapBuilder.put("V2425A", "iQOO Neo10");
        mapBuilder.put("V2426", "T3 Ultra");
        mapBuilder.put("V2426A", "iQOO Neo10 Pro");
        mapBuilder.put("V2427", "V50");
        mapBuilder.put("V2428", "vivo V50e");
        mapBuilder.put("V2429", "X Fold5");
        mapBuilder.put("V2429A", "S20");
        mapBuilder.put("V2430", "vivo Y04");
        mapBuilder.put("V2430A", "S20 Pro");
        mapBuilder.put("V2431", "vivo Y19e");
        mapBuilder.put("V2432", "Y19 5G");
        mapBuilder.put("V2433", "Y28");
        mapBuilder.put("V2434", "vivo Y29");
        mapBuilder.put("V2435", "vivo Y29");
        mapBuilder.put("V2435A", "Y300c / vivo Y300");
        mapBuilder.put("V2436", "vivo Y39 5G");
        mapBuilder.put("V2436A", "X Fold5");
        mapBuilder.put("V2437", "vivo T4x 5G");
        mapBuilder.put("V2438", "vivo Y04");
        mapBuilder.put("V2439", "Y400 Pro 5G");
        mapBuilder.put("V2440", "JOVI V50 Lite 5G / vivo V50 Lite 5G");
        mapBuilder.put("V2441", "vivo V50 Lite");
        mapBuilder.put("V2442A", "Y37c");
        mapBuilder.put("V2443", "vivo Y39 5G");
        mapBuilder.put("V2443A", "G3 / Y37t / Y50 5G / Y50i");
        mapBuilder.put("V2443BA", "Y50c / Y50m 5G");
        mapBuilder.put("V2444A", "vivo Y300i");
        mapBuilder.put("V2445", "JOVI Y29");
        mapBuilder.put("V2445A", "iQOO Z10x");
        mapBuilder.put("V2445EA", "Y300+ / vivo Y300t");
        mapBuilder.put("V2446", "Y29s 5G");
        mapBuilder.put("V2447", "vivo Y39 5G");
        mapBuilder.put("V2448", "V50");
        mapBuilder.put("V2450", "vivo V50 Lite 5G");
        mapBuilder.put("V2451", "V50");
        mapBuilder.put("V2452A", "Z10 Turbo");
        mapBuilder.put("V2452GA", "Y300 GT");
        mapBuilder.put("V2453", "vivo V50 Lite");
        mapBuilder.put("V2453A", "iQOO Z10 Turbo Pro");
        mapBuilder.put("V2454", "JOVI Y19s");
        mapBuilder.put("V2454A", "X200 Ultra");
        // V2454A and V2454DA carry the same value, a pattern repeated across this range for
        // suffixed codes such as V2366GA and V2366HA. Suffix letters after the digits make a
        // distinct key even when the value does not change.
        mapBuilder.put("V2454DA", "X200 Ultra");
        mapBuilder.put("V2455", "Y400");
        mapBuilder.put("V2456A", "vivo Y300 Pro+");
        mapBuilder.put("V2458", "Y19s pro");
        mapBuilder.put("V2458A", "vivo X200s");
        mapBuilder.put("V2459", "JOVI Y29s 5G");
        mapBuilder.put("V2463A", "Neo10 Pro+");
        mapBuilder.put("V2464A", "S30");
        mapBuilder.put("V2465A", "S30 Pro mini");
        mapBuilder.put("V2502", "vivo T4 5G");
        mapBuilder.put("V2502A", "X300 Pro");
        mapBuilder.put("V2502DA", "X300 Pro 卫星通信版");
        mapBuilder.put("V2503", "X200 FE");
        mapBuilder.put("V2504", "T4 Ultra");
        mapBuilder.put("V2505", "X200 FE");
        mapBuilder.put("V2506", "Y400 5G");
        mapBuilder.put("V2507", "Y19s pro");
        mapBuilder.put("V2507A", "iQOO Z10 Turbo+");
        mapBuilder.put("V2508", "Y19s pro");
        mapBuilder.put("V2509", "T4 Lite 5G");
        mapBuilder.put("V2509A", "X300");
        mapBuilder.put("V2510", "T4 Pro");
        mapBuilder.put("V2511", "V60");
        mapBuilder.put("V2512", "V60");
        mapBuilder.put("V2513", "V60e");
        mapBuilder.put("V2518", "T4R 5G");
        mapBuilder.put("V2519", "Y19s pro");
        // Five keys in this part of the table resolve to Y21d: V2520, V2524, V2525, V2535 and
        // V2560. The map supports lookup by key only, so going from this value back to a key would
        // give several answers, and no reverse table is built here.
        mapBuilder.put("V2520", "Y21d");
        mapBuilder.put("V2521", "Y31 5G");
        mapBuilder.put("V2524", "Y21d");
        mapBuilder.put("V2525", "Y21d");
        mapBuilder.put("V2526", "Y19sGT 5G");
        mapBuilder.put("V2527", "Y29t 5G");
        mapBuilder.put("V2529", "V60 Lite 5G");
        mapBuilder.put("V2530", "V60 Lite");
        mapBuilder.put("V2531", "Y04s / vivo Y04");
        mapBuilder.put("V2532", "Y04e");
        mapBuilder.put("V2534", "Y31 Pro 5G");
        mapBuilder.put("V2535", "Y21d");
        mapBuilder.put("V2541", "Y19s 5G");
        mapBuilder.put("V2547", "vivo Y04");
        mapBuilder.put("V2560", "Y21d");
        // All V2_ keys follow all V2-plus-digit keys because underscore (0x5F) is above every
        // digit and uppercase letter. The V2s keys come next, since lowercase s (0x73) is above
        // underscore.
        mapBuilder.put("V2_Viper", "V2 Viper");
        mapBuilder.put("V2_Viper_E", "V2 Viper E");
        mapBuilder.put("V2_Viper_I", "V2 Viper I");
        mapBuilder.put("V2_Viper_I4G", "V2 Viper I4G");
        mapBuilder.put("V2_Viper_I_TM", "V2 Viper I");
        mapBuilder.put("V2_Viper_S", "V2 Viper S");
        mapBuilder.put("V2_Viper_X", "V2 Viper X");
        mapBuilder.put("V2_Viper_X_plus", "V2 Viper X plus");
        mapBuilder.put("V2_Viper_Xe", "V2 Viper Xe");
        mapBuilder.put("V2s M", "V2s");
        // Entries of one family with different suffixes (_EDLA_GL, _EEA, _GL, _RU, _TR) do not all
        // share one value. V2sNC_EDLA_GL and V2sNC_EEA resolve to different strings, so check each
        // suffix on its own instead of assuming it matches its siblings.
        mapBuilder.put("V2sNC_EDLA_GL", "V2s");
        mapBuilder.put("V2sNC_EEA", "V2sNC");
        mapBuilder.put("V2sNC_GL", "V2sNC");
        mapBuilder.put("V2sNC_RU", "V2sNC");
        mapBuilder.put("V2sNC_TR", "V2sNC");
        mapBuilder.put("V2sPLUSNC_EDLA_GL", "V2sPLUS");
        mapBuilder.put("V2sPLUSNC_EEA", "V2sPLUSNC");
        mapBuilder.put("V2sPLUSNC_GL", "V2sPLUSNC");
        mapBuilder.put("V2sPLUSNC_RU", "V2sPLUSNC");
        mapBuilder.put("V2sPLUSNC_TR", "V2sPLUSNC");
        mapBuilder.put("V2s_EDLA_GL", "V2s");
        mapBuilder.put("V2s_EEA", "Sunmi V2s");
        mapBuilder.put("V2s_GL", "Sunmi V2s");
        mapBuilder.put("V2s_TR", "Sunmi V2s");
        mapBuilder.put("V30", "V30 / V30Pro");
        mapBuilder.put("V340U", "AT&T Fusion Z");
        mapBuilder.put("V341U", "Hobson");
        // Values may contain symbols such as the registered and trade mark signs. Like the CJK
        // text, these are non-ASCII characters, and they stay correct only if the compile-time
        // source encoding is right.
        mapBuilder.put("V350C", "Cricket® Influence");
        mapBuilder.put("V350U", "AT&T Maestro™ Plus");
        mapBuilder.put("V360", "Liquid E1");
        mapBuilder.put("V370", "Liquid E2");
        mapBuilder.put("V3_5580_Dual", "V3 5580 Dual");
        mapBuilder.put("V3_MIX_EDLA_GL", "V3 MIX");
        mapBuilder.put("V3_Viper", "V3 Viper");
        mapBuilder.put("V4", "V4_AC23 / V4_AC25 / V4 / iRULU_V4");
        mapBuilder.put("V406018", "Starr 100");
        mapBuilder.put("V4_Viper", "V4 Viper");
        mapBuilder.put("V4_Viper_PRO", "V4 Viper PRO");
        // This value joins eight names with space-slash-space. One name has an underscore followed
        // by a space, and it is kept exactly as written, because the table never normalises
        // spacing or case.
        mapBuilder.put("V5", "AZUMI V5 / AZUMI_V5_AC01 / Azumi_ V5_ AC05 / V5 / V5_AC25 / V5_AC25B / WE V5 / NE501J");
        // The plus sign is an ordinary character in the key. V5+ and V5_Plus are distinct keys
        // with different values, and neither is matched by a lookup of V5.
        mapBuilder.put("V5+", "Azumi_V5PLUS_AC24 / V5+ / V5PLUS_AC25");
        mapBuilder.put("V503630", "Delite 11");
        mapBuilder.put("V505024", "Krypton 22+");
        mapBuilder.put("V505820", "Metal Pro 1");
        mapBuilder.put("V505920", "Metal Pro 2");
        mapBuilder.put("V52", "V52B");
        mapBuilder.put("V54", "Azumi V54 / Azumi_V54_MB / V54_AC24");
        mapBuilder.put("V55", "V55 / V55_AC04");
        mapBuilder.put("V551 Aura", "ERGO V551 Aura");
        mapBuilder.put("V56", "V56B");
        mapBuilder.put("V5C", "Azumi_V5c");
        mapBuilder.put("V5_Nano", "V5 Nano");
        mapBuilder.put("V5_Plus", "V5_Plus / V5Plus");
        mapBuilder.put("V5_Plus_Lite", "V5Plus Lite");
        mapBuilder.put("V5_Viper", "V5 Viper");
        mapBuilder.put("V6L", "ForwardZero");
        mapBuilder.put("V6S", "Venus V6 S");
        mapBuilder.put("V6_Metal", "V6 Metal");
        mapBuilder.put("V7 Zyro", "Zyro");
        mapBuilder.put("V765M", "LEO_Q1");
        // Parentheses in this key carry no special meaning: lookup is plain string equality
        // through hashCode and equals, not pattern matching, so the caller must supply V795(A3S)
        // character for character.
        mapBuilder.put("V795(A3S)", "V795");
        mapBuilder.put("V7_Metal", "V7 Metal");
        mapBuilder.put("V8", "CONTIXO_V8 / V8");
        mapBuilder.put("V800", "TD Tech V800");
        mapBuilder.put("V8402", "Racer");
        mapBuilder.put("V8501", "V807");
        mapBuilder.put("V8502", "Blade");
        mapBuilder.put("V8507", "V829");
        mapBuilder.put("V8510", "Y330-U11");
        mapBuilder.put("V8602", "Grand X Quad Lite");
        mapBuilder.put("V883M", "LEO M1");
        mapBuilder.put("V900", "TD Tech V900");
        mapBuilder.put("V972M", "LEO S1");
        // V9C and V9c are both listed because keys are case-sensitive: String.equals and hashCode
        // treat the two cases as different strings. Without the lowercase entry, a lookup of V9c
        // would return null even though V9C is present.
        mapBuilder.put("V9C", "V9");
        mapBuilder.put("V9c", "V9");
        mapBuilder.put("V9e", "V9");
        mapBuilder.put("VALENCIA", "ONE TOUCH 983");
        mapBuilder.put("VAP430", "StreamPlayer");
        mapBuilder.put("VB_10Q_Plus", "VisionBook10Q");
        mapBuilder.put("VC5", "ET_tablet");
        mapBuilder.put("VC8300", "Zebra Technologies VC8300");
        mapBuilder.put("VC9253", "Versity 92-Series");
        mapBuilder.put("VCA-AN00", "荣耀V Purse");
        mapBuilder.put("VCE-AL00", "nova 4");
        mapBuilder.put("VCE-L22", "nova 4");
        mapBuilder.put("VCE-TL00", "nova 4");
        mapBuilder.put("VCR-I0", "Coolpad VCR-I0");
        // Here each key maps to itself with an _eea suffix appended. This is the reverse of the
        // V11-11_EEA pattern, where the suffix is in the key, and the table simply stores both
        // kinds as plain data.
        mapBuilder.put("VCT9B06Q22", "VCT9B06Q22_eea");
        mapBuilder.put("VCT9B06Q23EU", "VCT9B06Q23EU_eea");
        mapBuilder.put("VCT9F78Q22EU", "VCT9F78Q22EU_eea");
        mapBuilder.put("VCT9T48Q34EU", "VCT9T48Q34EU_eea");
        mapBuilder.put("VE1983", "USA");
        mapBuilder.put("VEGA 4K Android TV", "European and African countries");
        mapBuilder.put("VEGA FHD Android TV", "Tunisa, Europe and Algeria");
        mapBuilder.put("VEGA Smart TV", "Europe / VEGA Smart TV");
        mapBuilder.put("VEGA UHD Android TV", "Tunisa, Europe and Algeria");
        mapBuilder.put("VELA_1201P", "VELA_1201P-EEA");
        mapBuilder.put("VEN-L22", "Honor 8 Smart");
        mapBuilder.put("VEON 2K Android TV", "VEON");
        mapBuilder.put("VEON 4K Android TV", "VEON");
        mapBuilder.put("VER-N49", "HONOR Magic V2");
        mapBuilder.put("VER-N49DP", "PORSCHE DESIGN HONOR Magic V2 RSR");
        mapBuilder.put("VERSSED vp2.1", "VERSSED platinum vp.2.1");
        mapBuilder.put("VERSSED vp3", "Verssed Platinum VP3.0");
        mapBuilder.put("VERTU Ti", "Ti");
        mapBuilder.put("VEXO_X1PRO", "VEXO_SMART_INTERACTIVE_PANEL");
        mapBuilder.put("VF-895N", "895");
        mapBuilder.put("VF550_RU", "VF550");
        mapBuilder.put("VFD 100", "Vodacom Kicka VE");
        mapBuilder.put("VFD 1100", "Tab mini 7");
        mapBuilder.put("VFD 1300", "Smart Tab N8");
        mapBuilder.put("VFD 1400", "Tab Prime 7");
        mapBuilder.put("VFD 200", "Smart first 7 / VFD 200");
        mapBuilder.put("VFD 300", "Smart mini 7");
        mapBuilder.put("VFD 301", "Smart mini 7 dual");
        mapBuilder.put("VFD 310", "Vodafone Smart mini 7 ve");
        mapBuilder.put("VFD 311", "Vodafone Smart mini 7 ve dual");
        mapBuilder.put("VFD 500", "NeXT by Maxis (B1) / Smart turbo 7");
        mapBuilder.put("VFD 501", "Smart turbo 7");
        mapBuilder.put("VFD 502", "Smart turbo 7 dual");
        mapBuilder.put("VFD 510", "Vodafone Smart E8");
        mapBuilder.put("VFD 511", "Vodafone Smart E8");
        mapBuilder.put("VFD 512", "Vodafone Smart E8");
        mapBuilder.put("VFD 513", "Vodafone Smart E8");
        mapBuilder.put("VFD 525", "Vodacom Smart 4G");
        mapBuilder.put("VFD 527", "Vodafone Smart E9");
        mapBuilder.put("VFD 528", "Vodafone Smart E9");
        mapBuilder.put("VFD 529", "Vodafone Smart E9");
        mapBuilder.put("VFD 600", "Smart prime 7 / VDF 600");
        mapBuilder.put("VFD 610", "NeXT M2 / Smart N8");
        mapBuilder.put("VFD 620", "Smart_N9_Lite");
        mapBuilder.put("VFD 630", "Vodafone Smart N10");
        mapBuilder.put("VFD 700", "NeXT by Maxis (M1) / Smart ultra 7");
        mapBuilder.put("VFD 710", "NeXT X1 / Smart V8");
        mapBuilder.put("VFD 720", "A1 Smart N9 / Vodafone Smart N9");
        mapBuilder.put("VFD 730", "Vodafone Smart V10");
        mapBuilder.put("VFD 820", "Vodafone Smart X9");
        mapBuilder.put("VFD 822", "Vodafone Smart X9");
        mapBuilder.put("VFD 900", "Smart platinum 7");
        // VFD1400 is VFD 1400 without the space, and both map to the same value. Because the table
        // does no whitespace normalisation, both spellings need their own entries to resolve.
        mapBuilder.put("VFD1400", "Tab Prime 7");
        // VFD700 is not a copy of VFD 700: it holds only the first of the two names in that
        // entry's value. Entries that differ by a single space can therefore return different
        // text.
        mapBuilder.put("VFD700", "NeXT by Maxis (M1)");
        mapBuilder.put("VHEM", "WIKO 10");
        mapBuilder.put("VI65PB1401NA", "65PB1 / 65PB1_2");
        mapBuilder.put("VIA G5", "VIA G5 / VIA_G5");
        mapBuilder.put("VIA L40", "VIA_L40");
        mapBuilder.put("VIA M40", "VIA A40");
        mapBuilder.put("VIA S40", "VIA_S40");
        mapBuilder.put("VIA X20", "Casper VIA X20 / VIA X20");
        mapBuilder.put("VIA-T7D", "VIA T7D");
        mapBuilder.put("VIA-T7D-3G", "VIA T7D 3G");
        mapBuilder.put("VIA_A3_Plus", "VIA A3 Plus");
        mapBuilder.put("VIA_E30", "VIA_E3_0");
        mapBuilder.put("VIA_F1", "VIA_A1_1");
        mapBuilder.put("VIA_G3", "VIA_ G3");
        mapBuilder.put("VIA_P3", "VIA P3");
        mapBuilder.put("VIA_S48", "Casper VIA S48");
        mapBuilder.put("VIBE", "Vibe / VIBE");
        mapBuilder.put("VIBE X2Pt5", "X2 Pro");
        mapBuilder.put("VIDA-V401", "V401");
        mapBuilder.put("VIDA-i401", "i401");
        mapBuilder.put("VIDA_i512", "VIDA - i512");
        mapBuilder.put("VIE-AL10", "P9 Plus");
        mapBuilder.put("VIE-L09", "P9 Plus");
        mapBuilder.put("VIE-L29", "P9 Plus");
        mapBuilder.put("VIETTEL V8411", "V797");
        mapBuilder.put("VIETTEL V8506", "Y511-U30");
        mapBuilder.put("VIEW 1", "BLU VIEW 1");
        mapBuilder.put("VIEWPAD I7M", "ViewPad I7M");
        mapBuilder.put("VIEWPAD_AW7M_PLUS", "VIEWSONIC");
        mapBuilder.put("VILLAON V501L", "AC52 / Vodacom V54 / Yas Y50 / vibe-10");
        mapBuilder.put("VILLAON V501W", "V20 SE / V20_SE");
        mapBuilder.put("VILLAON V651L", "Telkom TS pro / V40s");
        mapBuilder.put("VILLAON V651W", "V40");
        mapBuilder.put("VILLAON V652L", "A06s / AC65 / VILLAON V45s / Vodacom A06s / Vodacom Vibe 20 / Yas Y60");
        mapBuilder.put("VILLAON V653L", "V50s / Vibe 50");
        mapBuilder.put("VILLAON V654L", "V50s");
        mapBuilder.put("VILLAON V6751L", "V30 RS");
        mapBuilder.put("VIMEEL GOOGLE TV", "VIMEEL");
        mapBuilder.put("VIMEEL GOOGLE TV 4K", "VIMEEL");
        mapBuilder.put("VIMOQ A507LA", "VIMOQ A19S");
        mapBuilder.put("VIMOQ A507LD", "VIMOQ  AC50");
        mapBuilder.put("VIMOQ A507LE", "VIMOQ V51 LTE");
        mapBuilder.put("VIMOQ A507LT", "VIMOQ A19S / VIMOQ A507LT");
        mapBuilder.put("VIMOQ A512WS", "A18 / itel A18");
        mapBuilder.put("VIMOQ A631LO", "VIMOQ A49 Play");
        mapBuilder.put("VIMOQ A631LS", "VIMOQ A49 Play");
        mapBuilder.put("VIMOQ A632WS", "VIMOQ A20 Core");
        mapBuilder.put("VIMOQ A661WS", "VIMOQ-A661WS");
        mapBuilder.put("VIMOQ A662LMO", "VIMOQ A40");
        mapBuilder.put("VIMOQ A662LMS", "VIMOQ A40");
        mapBuilder.put("VIMOQ A662LO", "VIMOQ A40");
        mapBuilder.put("VIMOQ A662LS", "A662LS / VIMOQ A40");
        mapBuilder.put("VIMOQ P662LO", "SE668S");
        mapBuilder.put("VIMOQ S661LS", "VIMOQ Vision 3");
        mapBuilder.put("VINCENT 2K Android TV", "VINCENT");
        mapBuilder.put("VINCENT 4K Android TV", "VINCENT");
        mapBuilder.put("VIOTTO SMART TV", "VIOTTO");
        mapBuilder.put("VIP5242A", "Telefonica ATV");
        // Five alternatives, all beginning with the key, with space and hyphen used as separators
        // inside the names. Only space-slash-space separates the names; the hyphen in VIP6102W-LLA
        // is part of a name.
        mapBuilder.put("VIP6102W", "VIP6102W Genesis / VIP6102W FCGOV / VIP6102W LLA-PA / VIP6102W-LLA / VIP6102W");
        mapBuilder.put("VIP7802", "du TV");
        mapBuilder.put("VIRSAE25", "Interactive_Flat_Panel");
        mapBuilder.put("VISION", "VISION / S6539Q");
        mapBuilder.put("VISION Tab", "L10-T02");
        mapBuilder.put("VISION_E1_Series", "VISION E1 Series");
        mapBuilder.put("VIVAX SMART TV", "VIVAX");
        mapBuilder.put("VIVAX TPC-102 4G", "TPC-102_4G_eea");
        mapBuilder.put("VIVAX TV", "Smart TV");
        mapBuilder.put("VIVAX_Point_X2_Lite", "VIVAX Point X2 Lite");
        mapBuilder.put("VK4000", "VK400");
        mapBuilder.put("VK410", "GPAD 7.0 LTE");
        mapBuilder.put("VK700", "G Pad 10.1 LTE");
        mapBuilder.put("VK810 4G", "LG G Pad 8.3 LTE");
        mapBuilder.put("VK815", "LG G Pad X 8.3");
        mapBuilder.put("VKONEBOX", "VKONBOX");
        mapBuilder.put("VKY-AL00", "P10 Plus");
        mapBuilder.put("VKY-L09", "P10 Plus");
        mapBuilder.put("VKY-L29", "P10 Plus");
        mapBuilder.put("VKY-TL00", "P10 Plus");
        mapBuilder.put("VLE5A", "VLE5");
        mapBuilder.put("VM1A", "Thor VM1A");
        mapBuilder.put("VM3A", "Thor VM3A");
        mapBuilder.put("VM670", "Optimus One");
        mapBuilder.put("VNA-LX2", "HONOR X5");
        mapBuilder.put("VNA-LX3", "HONOR X5");
        mapBuilder.put("VNE-LX1", "HONOR X6");
        mapBuilder.put("VNE-LX2", "HONOR X6");
        mapBuilder.put("VNE-LX3", "HONOR X6");
        mapBuilder.put("VNE-N41", "HONOR X8 5G");
        mapBuilder.put("VNPT SmartBox 3", "VNPT SmartBox");
        mapBuilder.put("VNTTab2", "VNPTTechnology");
        mapBuilder.put("VOCAL V0", "v0");
        mapBuilder.put("VOCAL V01", "V01");
        mapBuilder.put("VOCAL V0Core", "V0Core");
        mapBuilder.put("VOCAL V1", "v1");
        mapBuilder.put("VOCAL V11", "V11");
        mapBuilder.put("VODAFONE TV STICK 1", "TV Stick");
        mapBuilder.put("VOG-AL00", "P30 Pro");
        mapBuilder.put("VOG-AL10", "P30 Pro");
        mapBuilder.put("VOG-L04", "P30 Pro");
        mapBuilder.put("VOG-L09", "P30 Pro");
        mapBuilder.put("VOG-L29", "P30 Pro");
        mapBuilder.put("VOG-TL00", "P30 Pro");
        mapBuilder.put("VOLTA X", "VOLTA_X");
        mapBuilder.put("VOLT_5XL", "SURGE");
        mapBuilder.put("VORTEX K65", "VORTEX_K65");
        mapBuilder.put("VOTO V2i", "VOTO V2i`");
        mapBuilder.put("VOTO V5X", "Voto V5X");
        mapBuilder.put("VOX 4s", "VOX  4s");
        // Space-separated and underscore-separated keys of the same family, such as this one and
        // the VOX_ keys further on, are different strings and resolve on their own. A caller
        // passing the underscore form of this model would miss this entry.
        mapBuilder.put("VOX E502 4G VS5036PL", "DIGMA VOX E502 4G VS5036PL / VOX E502 4G VS5036PL");
        mapBuilder.put("VOX Energy", "VOX  Energy");
        mapBuilder.put("VOX Flash 4G VS5015ML", "DIGMA VOX Flash 4G VS5015ML");
        mapBuilder.put("VOX G450 3G VS4001PG", "DIGMA VOX G450 3G VS4001PG");
        mapBuilder.put("VOX S508 3G VS5031PG", "VOX_S508_3G");
        mapBuilder.put("VOX S509 3G VS5032PG", "VOX_S509_3G");
        mapBuilder.put("VOX STEEL Plus", "VOX  STEEL Plus");
        mapBuilder.put("VOX_G501_4G_VS5033ML", "DIGMA VOX G501 4G VS5033ML");
        mapBuilder.put("VOX_S513_4G_VS5035ML", "DIGMA VOX S513 4G VS5035ML");
        mapBuilder.put("VP10001L", "V-Pad1");
        mapBuilder.put("VP1001L_Liv", "V-Pad1");
        mapBuilder.put("VP5004A", "Tempo 5");
        mapBuilder.put("VP700", "vizio VP700");
        // The VP73 variants use an underscore before their suffix and the VP74 variants a hyphen,
        // and each group resolves to its bare code. A new variant needs a key with exactly the
        // separator and spelling it will be looked up by.
        mapBuilder.put("VP73_Hyundai", "VP73");
        mapBuilder.put("VP73_Myros", "VP73");
        mapBuilder.put("VP73_Vox", "VP73");
        mapBuilder.put("VP73_le", "VP73");
        mapBuilder.put("VP74-Celcus", "VP74");
        mapBuilder.put("VP74-Finlux", "VP74");
        mapBuilder.put("VP74-Luxor", "VP74");
        mapBuilder.put("VP74-Orava", "VP74");
        mapBuilder.put("VP74-Telefunken", "VP74");
        mapBuilder.put("VP74-Vox", "VP74");
        mapBuilder.put("VP800", "vizio VP800");
        mapBuilder.put("VPhone 22", "VPhone_22");
        mapBuilder.put("VR BOT 552", "VRBOT552");
        mapBuilder.put("VR BOT 552 PLUS", "VRBOT552PLUS");
        mapBuilder.put("VR-1541F", "Lenovo Mirage Solo");
        mapBuilder.put("VR5014", "TEMPO R14");
        mapBuilder.put("VR5533", "Vulcan VR5533");
        mapBuilder.put("VR6031", "Vulcan VR6031");
        mapBuilder.put("VR6032", "Vulcan VR6032");
        mapBuilder.put("VRS6 Plus", "VRS6_Plus");
        mapBuilder.put("VS4011", "TEMPO S11");
        mapBuilder.put("VS415PP", "LG Optimus Zone 2");
        mapBuilder.put("VS425", "LG K4");
        mapBuilder.put("VS425PP", "Zone3");
        mapBuilder.put("VS500", "LG K8 V");
        mapBuilder.put("VS500PP", "LG K8 V");
        mapBuilder.put("VS501", "LG K20 V");
        mapBuilder.put("VS5012", "TEMPO S12");
        mapBuilder.put("VS5016", "TEMPO S16");
        mapBuilder.put("VS5513", "TEMPO S13");
        mapBuilder.put("VS810PP", "F60");
        mapBuilder.put("VS820", "LG Lancet");
        mapBuilder.put("VS835", "Stylo 2 V");
        mapBuilder.put("VS840 4G", "LG Lucid");
        mapBuilder.put("VS840PP", "LG Lucid");
        mapBuilder.put("VS870 4G", "LG Lucid 2");
        mapBuilder.put("VS876", "LG Lucid 3");
        mapBuilder.put("VS880", "G Vista");
        mapBuilder.put("VS880PP", "G Vista");
        mapBuilder.put("VS890 4G", "Enact");
        mapBuilder.put("VS910 4G", "LG Revolution");
        mapBuilder.put("VS920 4G", "LG Spectrum / Spectrum");
        mapBuilder.put("VS930 4G", "Spectrum 2");
        mapBuilder.put("VS950 4G", "Intuition");
        mapBuilder.put("VS980 4G", "LG G2");
        mapBuilder.put("VS985 4G", "LG G3");
        mapBuilder.put("VS986", "LG G4");
        mapBuilder.put("VS987", "LG G5");
        mapBuilder.put("VS988", "LG G6");
        mapBuilder.put("VS990", "V10");
        mapBuilder.put("VS995", "V20");
        mapBuilder.put("VS996", "V30");
        mapBuilder.put("VSD241", "VSD241 Smart Display");
        mapBuilder.put("VT 31", "VT_31");
        mapBuilder.put("VT0701A08", "Pulse 7");
        mapBuilder.put("VT0702A16", "Pulse 7S");
        mapBuilder.put("VT0703C16", "Vulcan Rhyme 7C");
        mapBuilder.put("VT1002A16", "Vulcan Rhyme 10A");
        mapBuilder.put("VT1003J16", "Vulcan Rhyme 10J");
        mapBuilder.put("VT785P2-Celcus", "VT785P2");
        mapBuilder.put("VT785P2-Cleverpad", "VT785P2");
        mapBuilder.put("VT785P2-Finlux", "VT785P2");
        mapBuilder.put("VT785P2-Vestel", "VT785P2");
        // This value marks inches with two single quotes, while the next value uses an escaped
        // double quote. Lookups and display see the characters as stored, so the two entries do
        // not share a common form.
        mapBuilder.put("VT97PRO", "V TAB 9.7'' PRO");
        // The backslash escapes a double quote inside the Java literal, so the stored value
        // contains a single double-quote character and no backslash.
        mapBuilder.put("VTAB7LITEII", "V TAB 7\" LITE II");
        mapBuilder.put("VTL-202301", "METAVERTU 2");
        mapBuilder.put("VTL-202302", "METAFLIP");
        mapBuilder.put("VTR-AL00", "P10");
        mapBuilder.put("VTR-L09", "P10");
        mapBuilder.put("VTR-L29", "P10");
        mapBuilder.put("VTR-TL00", "P10");
        mapBuilder.put("VU SMART TV", "43GloLED");
        mapBuilder.put("VU TV", "huangshan_emV");
        // Slashes without spaces stay inside one name: split on space-slash-space, this value
        // gives three names, 50CLED/55CLED/65CLED, 55QMP and ULED. Splitting on a bare slash would
        // instead break the first name into three.
        mapBuilder.put("VU TV FFM", "50CLED/55CLED/65CLED / 55QMP / ULED");
        mapBuilder.put("VW_RCBKK1", "Boukenkun-reciever");
        mapBuilder.put("VX18", "VX18 / VX_18");
        mapBuilder.put("VX19", "VX19 / XV19");
        mapBuilder.put("VZ-30", "VZ-30 / VZ-30Pro");
        // V_TAB_ keys come after VZ-30 because underscore (0x5F) is above Z (0x5A). The mixed-case
        // keys starting with Va follow, since every lowercase letter is above underscore.
        mapBuilder.put("V_TAB_1040", "VTAB 1040");
        mapBuilder.put("V_TAB_1049", "VTAB1049");
        mapBuilder.put("V_TAB_1050", "VTAB1050");
        mapBuilder.put("V_TAB_1069", "VTAB1069");
        mapBuilder.put("V_TAB_7011", "V TAB 7011");
        mapBuilder.put("V_TAB_7015", "V TAB 7015");
        mapBuilder.put("V_TAB_7020", "V TAB 7020");
        mapBuilder.put("V_TAB_7020A", "V TAB 7020A");
        mapBuilder.put("V_TAB_7020B", "V TAB 7020B");
        mapBuilder.put("V_TAB_7025", "V TAB 7025");
        mapBuilder.put("V_TAB_7040", "VTAB 7040");
        mapBuilder.put("V_TAB_7810", "V TAB 7810");
        mapBuilder.put("V_TAB_7_LITE_II", "V TAB 7'' LITE II");
        mapBuilder.put("V_TAB_8010", "V TAB 8010");
        mapBuilder.put("V_TAB_8059", "VTAB 8059");
        mapBuilder.put("Vaio TL10", "TL10");
        mapBuilder.put("Vaio TL10A", "TL10");
        mapBuilder.put("Vapor", "Wear / Wear OS");
        mapBuilder.put("Vapor 2", "Wear");
        mapBuilder.put("Vapor X", "Fossil Sport");
        mapBuilder.put("Vela", "MI CC 9 Meitu Edition");
        mapBuilder.put("Venture V12", "VENTURE V12");
        // Venue keys appear both with and without a space after the word, for example Venue 7 3740
        // and Venue7 3740. Because matching is exact, each spelling and each LTE or HSPA+ variant
        // has its own entry, and most resolve to a shared short value.
        mapBuilder.put("Venue 10 5050", "Venue 10");
        mapBuilder.put("Venue 10 7040", "Venue 7040");
        mapBuilder.put("Venue 7 3730", "Venue 7");
        mapBuilder.put("Venue 7 3740", "Venue 7");
        mapBuilder.put("Venue 7 3741", "Venue 7");
        mapBuilder.put("Venue 7 HSPA+", "Venue 7");
        mapBuilder.put("Venue 8 3830", "Venue 8");
        mapBuilder.put("Venue 8 3840", "Venue 8");
        mapBuilder.put("Venue 8 7840", "Venue 8");
        mapBuilder.put("Venue 8 7840 LTE", "Venue 8");
        mapBuilder.put("Venue 8 HSPA+", "Venue 8");
        mapBuilder.put("Venue7 3740", "Venue 7");
        mapBuilder.put("Venue7 3740 LTE", "Venue 7");
        mapBuilder.put("Venue8 3840", "Venue 8");
        mapBuilder.put("Venue8 3840 LTE", "Venue 8");
        mapBuilder.put("Venus", "Venus / Mobicel");
        mapBuilder.put("Venus GO", "Venus Go");
        mapBuilder.put("Venus Z20", "Vestel Z20");
        mapBuilder.put("Venus e5", "Venus E5");
        mapBuilder.put("Venus_V3_5010", "venus_v3_5010");
        mapBuilder.put("Venus_V3_5020", "Venus V3 5020");
        mapBuilder.put("Venus_V3_5030", "Venus V3 5030");
        mapBuilder.put("Venus_V3_5040", "Venus V3 5040");
        mapBuilder.put("Venus_V3_5040_2GB", "Venus V3 5040 / Venus_V3_5040_2GB");
        mapBuilder.put("Venus_V3_5070", "Venus V3 5070");
        mapBuilder.put("Venus_V3_5570", "Venus V3 5570");
        mapBuilder.put("Venus_V3_5580", "Venus V3 5580");
        mapBuilder.put("Versity 9540", "Versity / Versity 9540");
        mapBuilder.put("Versity 9553", "Versity / Versity 9553");
        mapBuilder.put("Versity 9640", "Versity / Versity 9640");
        mapBuilder.put("Versity 9653", "Versity / Versity 9653");
        mapBuilder.put("Verssed VP1", "Platiunm vp.1");
        mapBuilder.put("Verssed VP2", "Platiunm vp.2");
        mapBuilder.put("Vertex_Click_M_4095_4G", "Click_M_4095_4G");
        mapBuilder.put("Vertex_Luck_L_5045_3G", "Luck_L_5045_3G");
        mapBuilder.put("Vertex_Luck_L_5045_4G", "Luck_L_5045_4G");
        mapBuilder.put("Vestel_5000", "5000");
        mapBuilder.put("Vestel_5000_2gb", "Leo_2GB / Vestel_5000_2gb");
        mapBuilder.put("Vestel_5000_Dual", "5000");
        mapBuilder.put("Vestel_5530", "5530");
        mapBuilder.put("Vestel_5530_Dual", "5530");
        mapBuilder.put("Vexia Zippers", "Zippers");
        mapBuilder.put("Video Handset", "VHS v2");
        mapBuilder.put("Videocon_V7400", "T-Mobile Pulse");
        mapBuilder.put("View", "View / VIEW");
        mapBuilder.put("View Max", "Fly View Max / View Max / W_P200CM");
        mapBuilder.put("View Prime", "g08 / View Prime");
        mapBuilder.put("ViewPad M10-2/32", "ViewPad_M10_2_32");
        mapBuilder.put("ViewPad M7-2/32", "ViewPad_M7_2_32");
        mapBuilder.put("ViewPad-Kids-7A", "ViewPad 7A");
        mapBuilder.put("Viewedge Tab 11", "V11 / V11_EEA");
        mapBuilder.put("Viewphone Q5", "Q5");
        mapBuilder.put("Vip Droid", "Racer");
        mapBuilder.put("VisioTab 10", "VisioTab_10");
        mapBuilder.put("Vision", "55H6SG / Vision");
        mapBuilder.put("Vision 12", "Vision_12");
        mapBuilder.put("Vision 7", "Vision_7");
        // The ideographic comma in this value is a non-ASCII character inside one name, not a name
        // separator. Only space-slash-space splits this value, giving two parts.
        mapBuilder.put("Vision Android TV", "Bangladesh / EU、UK、AP");
        mapBuilder.put("Vision FHD Android TV", "Bangladesh");
        mapBuilder.put("Vision Tab 10", "T3010D");
        mapBuilder.put("Vision Touch Inspire", "Inspire");
        mapBuilder.put("Vision20", "LED85XT910G3DU");
        mapBuilder.put("VisionBook P55 LTE Pro", "VisionBook_P55_LTE_Pro");
        mapBuilder.put("VisionBook_10Qa_3G", "10Qa_3G");
        mapBuilder.put("VisionBook_P50Plus_LTE", "VisionBook P50 Plus LTE");
        mapBuilder.put("VisionTouchLife", "Life");
        mapBuilder.put("Vision_PRO", "Timovi_Vision_PRO");
        mapBuilder.put("Vision_Tab_10", "Vision Tab 10");
        mapBuilder.put("Vista", "Life Vista");
        mapBuilder.put("Vitumi 10.1", "TV46410B01");
        mapBuilder.put("VivaH10LTE", "Viva H10 LTE");
        mapBuilder.put("VivaH7LTE", "Viva H7 LTE");
        mapBuilder.put("VivaH8LTE", "Viva H8 LTE");
        mapBuilder.put("Viva_1001G", "Viva 1001G");
        mapBuilder.put("Viva_1003G", "Viva 1003G");
        mapBuilder.put("Viva_1003G_Lite", "Viva 1003G Lite");
        mapBuilder.put("Viva_803G", "Viva 803G");
        mapBuilder.put("Viva_C701", "Viva C701");
        mapBuilder.put("Viva_C702", "Viva C702");
        mapBuilder.put("Viva_C703", "Viva C703");
        mapBuilder.put("Viva_H1001_LTE", "Viva H1001 LTE");
        mapBuilder.put("Viva_H1002_LTE", "Viva H1002 LTE");
        mapBuilder.put("Viva_H1003_LTE", "Viva  H1003 LTE");
        mapBuilder.put("Viva_H701_LTE_CZ", "Viva i701G");
        mapBuilder.put("Viva_H801", "Viva H801");
        mapBuilder.put("Viva_H801_LTE", "Viva H801 LTE");
        mapBuilder.put("Viva_H802_LTE", "Viva H802 LTE");
        mapBuilder.put("Viva_H802_LTE_TM", "Viva H802 LTE");
        mapBuilder.put("Viva_Home", "Viva Home");
        mapBuilder.put("Viva_Play_804", "Viva_Play_804_EEA");
        mapBuilder.put("Viva_i10HD", "Viva i10HD");
        mapBuilder.put("Viva_i701G", "Viva i701G");
        mapBuilder.put("Viva_i701G_TM", "Viva i701G");
        mapBuilder.put("Viva_i7G", "Viva i7G");
        mapBuilder.put("Vivo 5R", "VIVO 5R");
        mapBuilder.put("Vivo 6", "VIVO 6");
        mapBuilder.put("Vivo 8", "Vivo 8 / Vivo_8_LL");
        mapBuilder.put("Vivo 8L", "Vivo_8L_UU");
        mapBuilder.put("Vivo ONE", "BLU Vivo ONE");
        mapBuilder.put("Vivo One Plus", "Vivo_One_Plus");
        mapBuilder.put("Vivo X", "Vivo X / Vivo X WW");
        mapBuilder.put("Vivo XI", "VIVO XI / Vivo XI");
        // Vivo XI PLUS and Vivo XI+ are separate keys with the same value. Spelled-out and symbol
        // forms of a suffix do not match each other.
        mapBuilder.put("Vivo XI PLUS", "VIVO VI+ / Vivo XI+");
        mapBuilder.put("Vivo XI+", "VIVO VI+ / Vivo XI+");
        mapBuilder.put("Vivo XL2", "BLU_Vivo_XL2");
        mapBuilder.put("Vodacom Power Tab 10", "VF-1296");
        mapBuilder.put("Vodafone 785", "785");
        mapBuilder.put("Vodafone 845", "U8120");
        mapBuilder.put("Vodafone 858", "V858");
        mapBuilder.put("Vodafone 875", "Vodafone Smart mini");
        mapBuilder.put("Vodafone 958", "One Touch 990");
        mapBuilder.put("Vodafone 975", "Vodafone Smart III");
        mapBuilder.put("Vodafone 975N", "Vodafone Smart III (with NFC)");
        mapBuilder.put("Vodafone Blade V", "Blade V");
        mapBuilder.put("Vodafone Lite 4G", "Smart Green / Vodafone Lite 4G");
        mapBuilder.put("Vodafone Smart 4", "VodafoneSmart4");
        mapBuilder.put("Vodafone Smart 4 turbo", "VodafoneSmart4turbo");
        mapBuilder.put("Vodafone Smart II", "VF 860");
        mapBuilder.put("Vodafone Smart Tab 3G", "Smart_Tab_3G");
        mapBuilder.put("Vodafone Smart Tab 4", "Smart Tab 4");
        mapBuilder.put("Vodafone Smart Tab 4G", "Smart_Tab_4G");
        // A value may name a model that differs from the key's own family text. The table records
        // the pairing as given, and no consistency check runs between keys and values.
        mapBuilder.put("Vodafone Smart Tab III 10", "IdeaTab S6000");
        mapBuilder.put("Vodafone Smart Tab III 7", "IdeaTab A3000");
        mapBuilder.put("Vodafone Smart ultra 6", "Smart ultra 6 / Vodafone Smart ultra 6");
        mapBuilder.put("Vodafone Tab grand 6", "VF-1296");
        mapBuilder.put("Volentex_101", "M10 / M10_A04_EEA");
        mapBuilder.put("Volt_S_A7", "Volt_S");
        mapBuilder.put("Volvo XC40", "Volvo XC40 Emulator");
        mapBuilder.put("Voni 10", "Voni10");
        mapBuilder.put("Voni 10 Pro", "Voni10Pro");
        mapBuilder.put("Vortech 3.0", "Vortech_3_0");
        mapBuilder.put("Vortex", "Optimus One");
        mapBuilder.put("VortexPlus", "Volt_Plus");
        mapBuilder.put("Voyager", "TM75A");
        mapBuilder.put("VucaPad_N20_LTE_JP", "Vucatimes");
        // Last entry in code-point order: lowercase y sorts after every other starting letter used
        // in this block, so keys added beyond it must still sort above Vyper PRO to keep the
        // order.
        mapBuilder.put("Vyper PRO", "VYPER PRO");
        // The filled builder is passed to MapBuilder.build and its result is returned, typed as MapBuilder
        // by the signature. New entries must go before this statement, in key order.
        return (MapBuilder) mapBuilder.build();
    }
}
