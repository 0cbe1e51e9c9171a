/*
 * Builds a fixed table of 247 country records, keyed by an integer id, when the class is loaded,
 * and offers a lookup by that id that tolerates null. The static initializer fills the shared map
 * countriesById before any code can read it. findCountry is a thin wrapper over that map's get.
 * Each record gets its id again, an upper-case English name, a two-letter code, two Android string
 * resource ids and one more integer, all passed straight to CountryInfo. The map is the only
 * state, and every caller shares it through the public static field.
 */
package app.country;

import com.bratetra.alrovio.R;

import util.NumericKeyComparator;

import java.util.TreeMap;

/**
 * The class is declared abstract and has only static members, so it serves as a holder that cannot
 * be created with new. Nothing here needs an instance: the table is reached either through the
 * field or through findCountry, and both work as soon as the static block below has run.
 */
public abstract class CountryRegistry {
    /**
     * Shared lookup table from country id to its record. The final modifier fixes only the
     * reference. The TreeMap can still be changed through put or remove by any code that sees this
     * public field, and such a change alters what findCountry returns to every other caller.
     * TreeMap is not synchronized, so reads that overlap a concurrent writer need outside locking.
     */
    public static final TreeMap<Integer, CountryInfo> countriesById;

    static {
        // The map uses NumericKeyComparator instead of natural Integer order. That comparator's
        // compare method decides every put, every get and the iteration order, and two keys it
        // rates as equal count as one entry. The argument 18 is passed through unchanged; its
        // effect lies inside the comparator. This line must stay ahead of the puts below, which is
        // guaranteed by its place at the top of the same static block.
        countriesById = new TreeMap<>(new NumericKeyComparator(18));

        // Entries are inserted with keys 1 to 247 in the order written. In each one the map key
        // repeats the first CountryInfo argument, so the record stored under key 1 also carries id
        // 1. To add a country, pick a key not used above and repeat it as that first argument.
        // Reusing a key makes TreeMap.put replace the earlier record, so the last put for a key
        // wins.
        countriesById.put(1, new CountryInfo(1, "AFGHANISTAN", "AF", R.string.AFGHANISTAN, R.string.AFGHANISTAN, 4));
        // Names may contain non-ASCII letters such as Å. The matching resource identifier
        // R.string.ÅLAND_ISLANDS keeps that letter, which Java allows in identifiers. The source
        // file must therefore be compiled with an encoding that preserves it, or both the string
        // literal and the identifier will no longer match.
        countriesById.put(2, new CountryInfo(2, "ÅLAND ISLANDS", "AX", R.string.ÅLAND_ISLANDS, R.string.ÅLAND_ISLANDS, 248));
        // The R.string values are int resource ids generated at build time, so naming a resource
        // that does not exist stops the build rather than failing at run time. Both resource
        // arguments here name the same string resource. CountryInfo takes them as separate
        // parameters, so an entry could be given a different second resource without touching the
        // first.
        countriesById.put(3, new CountryInfo(3, "ALBANIA", "AL", R.string.ALBANIA, R.string.ALBANIA, 8));
        countriesById.put(4, new CountryInfo(4, "ALGERIA", "DZ", R.string.ALGERIA, R.string.ALGERIA, 12));
        countriesById.put(5, new CountryInfo(5, "AMERICAN SAMOA", "AS", R.string.AMERICAN_SAMOA, R.string.AMERICAN_SAMOA, 16));
        countriesById.put(6, new CountryInfo(6, "ANDORRA", "AD", R.string.ANDORRA, R.string.ANDORRA, 20));
        // Keys follow the alphabetical order of the names, not the final integer argument. Id 22
        // carries 56 while id 24 carries 204, so code that needs records ordered by that last
        // value must sort them itself.
        countriesById.put(7, new CountryInfo(7, "ANGOLA", "AO", R.string.ANGOLA, R.string.ANGOLA, 24));
        countriesById.put(8, new CountryInfo(8, "ANGUILLA", "AI", R.string.ANGUILLA, R.string.ANGUILLA, 660));
        countriesById.put(9, new CountryInfo(9, "ANTARCTICA", "AQ", R.string.ANTARCTICA, R.string.ANTARCTICA, 10));
        countriesById.put(10, new CountryInfo(10, "ANTIGUA AND BARBUDA", "AG", R.string.ANTIGUA_AND_BARBUDA, R.string.ANTIGUA_AND_BARBUDA, 28));
        countriesById.put(11, new CountryInfo(11, "ARGENTINA", "AR", R.string.ARGENTINA, R.string.ARGENTINA, 32));
        countriesById.put(12, new CountryInfo(12, "ARMENIA", "AM", R.string.ARMENIA, R.string.ARMENIA, 51));
        countriesById.put(13, new CountryInfo(13, "ARUBA", "AW", R.string.ARUBA, R.string.ARUBA, 533));
        countriesById.put(14, new CountryInfo(14, "AUSTRALIA", "AU", R.string.AUSTRALIA, R.string.AUSTRALIA, 36));
        countriesById.put(15, new CountryInfo(15, "AUSTRIA", "AT", R.string.AUSTRIA, R.string.AUSTRIA, 40));
        countriesById.put(16, new CountryInfo(16, "AZERBAIJAN", "AZ", R.string.AZERBAIJAN, R.string.AZERBAIJAN, 31));
        countriesById.put(17, new CountryInfo(17, "BAHAMAS", "BS", R.string.BAHAMAS, R.string.BAHAMAS, 44));
        countriesById.put(18, new CountryInfo(18, "BAHRAIN", "BH", R.string.BAHRAIN, R.string.BAHRAIN, 48));
        countriesById.put(19, new CountryInfo(19, "BANGLADESH", "BD", R.string.BANGLADESH, R.string.BANGLADESH, 50));
        countriesById.put(20, new CountryInfo(20, "BARBADOS", "BB", R.string.BARBADOS, R.string.BARBADOS, 52));
        countriesById.put(21, new CountryInfo(21, "BELARUS", "BY", R.string.BELARUS, R.string.BELARUS, 112));
        countriesById.put(22, new CountryInfo(22, "BELGIUM", "BE", R.string.BELGIUM, R.string.BELGIUM, 56));
        countriesById.put(23, new CountryInfo(23, "BELIZE", "BZ", R.string.BELIZE, R.string.BELIZE, 84));
        countriesById.put(24, new CountryInfo(24, "BENIN", "BJ", R.string.BENIN, R.string.BENIN, 204));
        countriesById.put(25, new CountryInfo(25, "BERMUDA", "BM", R.string.BERMUDA, R.string.BERMUDA, 60));
        countriesById.put(26, new CountryInfo(26, "BHUTAN", "BT", R.string.BHUTAN, R.string.BHUTAN, 64));
        // The name keeps its comma, while the resource identifier turns the comma and spaces into
        // underscores, giving BOLIVIA_PLURINATIONAL_STATE_OF. Neither the name string nor the
        // resource identifier is computed from the other, so an edit to one must be repeated by
        // hand in the other.
        countriesById.put(27, new CountryInfo(27, "BOLIVIA, PLURINATIONAL STATE OF", "BO", R.string.BOLIVIA_PLURINATIONAL_STATE_OF, R.string.BOLIVIA_PLURINATIONAL_STATE_OF, 68));
        countriesById.put(28, new CountryInfo(28, "BONAIRE, SINT EUSTATIUS AND SABA", "BQ", R.string.BONAIRE_SINT_EUSTATIUS_AND_SABA, R.string.BONAIRE_SINT_EUSTATIUS_AND_SABA, 535));
        countriesById.put(29, new CountryInfo(29, "BOSNIA AND HERZEGOVINA", "BA", R.string.BOSNIA_AND_HERZEGOVINA, R.string.BOSNIA_AND_HERZEGOVINA, 70));
        countriesById.put(30, new CountryInfo(30, "BOTSWANA", "BW", R.string.BOTSWANA, R.string.BOTSWANA, 72));
        countriesById.put(31, new CountryInfo(31, "BOUVET ISLAND", "BV", R.string.BOUVET_ISLAND, R.string.BOUVET_ISLAND, 74));
        countriesById.put(32, new CountryInfo(32, "BRAZIL", "BR", R.string.BRAZIL, R.string.BRAZIL, 76));
        // The two-letter code is given literally and need not match the name's initials. Here the
        // name starts with B but the code is IO, so a code must never be rebuilt from the name.
        countriesById.put(33, new CountryInfo(33, "BRITISH INDIAN OCEAN TERRITORY", "IO", R.string.BRITISH_INDIAN_OCEAN_TERRITORY, R.string.BRITISH_INDIAN_OCEAN_TERRITORY, 86));
        countriesById.put(34, new CountryInfo(34, "BRUNEI DARUSSALAM", "BN", R.string.BRUNEI_DARUSSALAM, R.string.BRUNEI_DARUSSALAM, 96));
        countriesById.put(35, new CountryInfo(35, "BULGARIA", "BG", R.string.BULGARIA, R.string.BULGARIA, 100));
        countriesById.put(36, new CountryInfo(36, "BURKINA FASO", "BF", R.string.BURKINA_FASO, R.string.BURKINA_FASO, 854));
        countriesById.put(37, new CountryInfo(37, "BURUNDI", "BI", R.string.BURUNDI, R.string.BURUNDI, 108));
        countriesById.put(38, new CountryInfo(38, "CAMBODIA", "KH", R.string.CAMBODIA, R.string.CAMBODIA, 116));
        countriesById.put(39, new CountryInfo(39, "CAMEROON", "CM", R.string.CAMEROON, R.string.CAMEROON, 120));
        countriesById.put(40, new CountryInfo(40, "CANADA", "CA", R.string.CANADA, R.string.CANADA, 124));
        countriesById.put(41, new CountryInfo(41, "CAPE VERDE", "CV", R.string.CAPE_VERDE, R.string.CAPE_VERDE, 132));
        countriesById.put(42, new CountryInfo(42, "CAYMAN ISLANDS", "KY", R.string.CAYMAN_ISLANDS, R.string.CAYMAN_ISLANDS, 136));
        countriesById.put(43, new CountryInfo(43, "CENTRAL AFRICAN REPUBLIC", "CF", R.string.CENTRAL_AFRICAN_REPUBLIC, R.string.CENTRAL_AFRICAN_REPUBLIC, 140));
        countriesById.put(44, new CountryInfo(44, "CHAD", "TD", R.string.CHAD, R.string.CHAD, 148));
        countriesById.put(45, new CountryInfo(45, "CHILE", "CL", R.string.CHILE, R.string.CHILE, 152));
        countriesById.put(46, new CountryInfo(46, "CHINA", "CN", R.string.CHINA, R.string.CHINA, 156));
        countriesById.put(47, new CountryInfo(47, "CHRISTMAS ISLAND", "CX", R.string.CHRISTMAS_ISLAND, R.string.CHRISTMAS_ISLAND, 162));
        // Parentheses in a name are dropped from the resource identifier, so COCOS (KEELING)
        // ISLANDS maps to COCOS_KEELING_ISLANDS.
        countriesById.put(48, new CountryInfo(48, "COCOS (KEELING) ISLANDS", "CC", R.string.COCOS_KEELING_ISLANDS, R.string.COCOS_KEELING_ISLANDS, 166));
        countriesById.put(49, new CountryInfo(49, "COLOMBIA", "CO", R.string.COLOMBIA, R.string.COLOMBIA, 170));
        countriesById.put(50, new CountryInfo(50, "COMOROS", "KM", R.string.COMOROS, R.string.COMOROS, 174));
        countriesById.put(51, new CountryInfo(51, "CONGO", "CG", R.string.CONGO, R.string.CONGO, 178));
        countriesById.put(52, new CountryInfo(52, "CONGO, THE DEMOCRATIC REPUBLIC OF THE", "CD", R.string.CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE, R.string.CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE, 180));
        countriesById.put(53, new CountryInfo(53, "COOK ISLANDS", "CK", R.string.COOK_ISLANDS, R.string.COOK_ISLANDS, 184));
        countriesById.put(54, new CountryInfo(54, "COSTA RICA", "CR", R.string.COSTA_RICA, R.string.COSTA_RICA, 188));
        // The apostrophe in CÔTE D'IVOIRE is removed in the identifier, giving CÔTE_DIVOIRE, while
        // the accented Ô is kept. The same rule of kept accents holds for CURAÇAO two entries
        // below.
        countriesById.put(55, new CountryInfo(55, "CÔTE D'IVOIRE", "CI", R.string.CÔTE_DIVOIRE, R.string.CÔTE_DIVOIRE, 384));
        countriesById.put(56, new CountryInfo(56, "CROATIA", "HR", R.string.CROATIA, R.string.CROATIA, 191));
        countriesById.put(57, new CountryInfo(57, "CUBA", "CU", R.string.CUBA, R.string.CUBA, 192));
        countriesById.put(58, new CountryInfo(58, "CURAÇAO", "CW", R.string.CURAÇAO, R.string.CURAÇAO, 531));
        countriesById.put(59, new CountryInfo(59, "CYPRUS", "CY", R.string.CYPRUS, R.string.CYPRUS, 196));
        countriesById.put(60, new CountryInfo(60, "CZECH REPUBLIC", "CZ", R.string.CZECH_REPUBLIC, R.string.CZECH_REPUBLIC, 203));
        countriesById.put(61, new CountryInfo(61, "DENMARK", "DK", R.string.DENMARK, R.string.DENMARK, 208));
        countriesById.put(62, new CountryInfo(62, "DJIBOUTI", "DJ", R.string.DJIBOUTI, R.string.DJIBOUTI, 262));
        countriesById.put(63, new CountryInfo(63, "DOMINICA", "DM", R.string.DOMINICA, R.string.DOMINICA, 212));
        countriesById.put(64, new CountryInfo(64, "DOMINICAN REPUBLIC", "DO", R.string.DOMINICAN_REPUBLIC, R.string.DOMINICAN_REPUBLIC, 214));
        countriesById.put(65, new CountryInfo(65, "ECUADOR", "EC", R.string.ECUADOR, R.string.ECUADOR, 218));
        countriesById.put(66, new CountryInfo(66, "EGYPT", "EG", R.string.EGYPT, R.string.EGYPT, 818));
        countriesById.put(67, new CountryInfo(67, "EL SALVADOR", "SV", R.string.EL_SALVADOR, R.string.EL_SALVADOR, 222));
        countriesById.put(68, new CountryInfo(68, "EQUATORIAL GUINEA", "GQ", R.string.EQUATORIAL_GUINEA, R.string.EQUATORIAL_GUINEA, 226));
        countriesById.put(69, new CountryInfo(69, "ERITREA", "ER", R.string.ERITREA, R.string.ERITREA, 232));
        countriesById.put(70, new CountryInfo(70, "ESTONIA", "EE", R.string.ESTONIA, R.string.ESTONIA, 233));
        countriesById.put(71, new CountryInfo(71, "ETHIOPIA", "ET", R.string.ETHIOPIA, R.string.ETHIOPIA, 231));
        countriesById.put(72, new CountryInfo(72, "FALKLAND ISLANDS (MALVINAS)", "FK", R.string.FALKLAND_ISLANDS_MALVINAS, R.string.FALKLAND_ISLANDS_MALVINAS, 238));
        countriesById.put(73, new CountryInfo(73, "FAROE ISLANDS", "FO", R.string.FAROE_ISLANDS, R.string.FAROE_ISLANDS, 234));
        countriesById.put(74, new CountryInfo(74, "FIJI", "FJ", R.string.FIJI, R.string.FIJI, 242));
        countriesById.put(75, new CountryInfo(75, "FINLAND", "FI", R.string.FINLAND, R.string.FINLAND, 246));
        countriesById.put(76, new CountryInfo(76, "FRANCE", "FR", R.string.FRANCE, R.string.FRANCE, 250));
        countriesById.put(77, new CountryInfo(77, "FRENCH GUIANA", "GF", R.string.FRENCH_GUIANA, R.string.FRENCH_GUIANA, 254));
        countriesById.put(78, new CountryInfo(78, "FRENCH POLYNESIA", "PF", R.string.FRENCH_POLYNESIA, R.string.FRENCH_POLYNESIA, 258));
        countriesById.put(79, new CountryInfo(79, "FRENCH SOUTHERN TERRITORIES", "TF", R.string.FRENCH_SOUTHERN_TERRITORIES, R.string.FRENCH_SOUTHERN_TERRITORIES, 260));
        countriesById.put(80, new CountryInfo(80, "GABON", "GA", R.string.GABON, R.string.GABON, 266));
        countriesById.put(81, new CountryInfo(81, "GAMBIA", "GM", R.string.GAMBIA, R.string.GAMBIA, 270));
        countriesById.put(82, new CountryInfo(82, "GEORGIA", "GE", R.string.GEORGIA, R.string.GEORGIA, 268));
        countriesById.put(83, new CountryInfo(83, "GERMANY", "DE", R.string.GERMANY, R.string.GERMANY, 276));
        countriesById.put(84, new CountryInfo(84, "GHANA", "GH", R.string.GHANA, R.string.GHANA, 288));
        countriesById.put(85, new CountryInfo(85, "GIBRALTAR", "GI", R.string.GIBRALTAR, R.string.GIBRALTAR, 292));
        countriesById.put(86, new CountryInfo(86, "GREECE", "GR", R.string.GREECE, R.string.GREECE, 300));
        countriesById.put(87, new CountryInfo(87, "GREENLAND", "GL", R.string.GREENLAND, R.string.GREENLAND, 304));
        countriesById.put(88, new CountryInfo(88, "GRENADA", "GD", R.string.GRENADA, R.string.GRENADA, 308));
        countriesById.put(89, new CountryInfo(89, "GUADELOUPE", "GP", R.string.GUADELOUPE, R.string.GUADELOUPE, 312));
        countriesById.put(90, new CountryInfo(90, "GUAM", "GU", R.string.GUAM, R.string.GUAM, 316));
        countriesById.put(91, new CountryInfo(91, "GUATEMALA", "GT", R.string.GUATEMALA, R.string.GUATEMALA, 320));
        countriesById.put(92, new CountryInfo(92, "GUINEA", "GN", R.string.GUINEA, R.string.GUINEA, 324));
        countriesById.put(93, new CountryInfo(93, "GUINEA-BISSAU", "GW", R.string.GUINEA_BISSAU, R.string.GUINEA_BISSAU, 624));
        countriesById.put(94, new CountryInfo(94, "GUYANA", "GY", R.string.GUYANA, R.string.GUYANA, 328));
        countriesById.put(95, new CountryInfo(95, "HAITI", "HT", R.string.HAITI, R.string.HAITI, 332));
        countriesById.put(96, new CountryInfo(96, "HEARD ISLAND AND MCDONALD ISLANDS", "HM", R.string.HEARD_ISLAND_AND_MCDONALD_ISLANDS, R.string.HEARD_ISLAND_AND_MCDONALD_ISLANDS, 334));
        countriesById.put(97, new CountryInfo(97, "HOLY SEE (VATICAN CITY STATE)", "VA", R.string.HOLY_SEE_VATICAN_CITY_STATE, R.string.HOLY_SEE_VATICAN_CITY_STATE, 336));
        countriesById.put(98, new CountryInfo(98, "HONDURAS", "HN", R.string.HONDURAS, R.string.HONDURAS, 340));
        countriesById.put(99, new CountryInfo(99, "HONG KONG", "HK", R.string.HONG_KONG, R.string.HONG_KONG, 344));
        countriesById.put(100, new CountryInfo(100, "HUNGARY", "HU", R.string.HUNGARY, R.string.HUNGARY, 348));
        countriesById.put(101, new CountryInfo(101, "ICELAND", "IS", R.string.ICELAND, R.string.ICELAND, 352));
        countriesById.put(102, new CountryInfo(102, "INDIA", "IN", R.string.INDIA, R.string.INDIA, 356));
        countriesById.put(103, new CountryInfo(103, "INDONESIA", "ID", R.string.INDONESIA, R.string.INDONESIA, 360));
        countriesById.put(104, new CountryInfo(104, "IRAN, ISLAMIC REPUBLIC OF", "IR", R.string.IRAN_ISLAMIC_REPUBLIC_OF, R.string.IRAN_ISLAMIC_REPUBLIC_OF, 364));
        countriesById.put(105, new CountryInfo(105, "IRAQ", "IQ", R.string.IRAQ, R.string.IRAQ, 368));
        countriesById.put(106, new CountryInfo(106, "IRELAND", "IE", R.string.IRELAND, R.string.IRELAND, 372));
        countriesById.put(107, new CountryInfo(107, "ISLE OF MAN", "IM", R.string.ISLE_OF_MAN, R.string.ISLE_OF_MAN, 833));
        countriesById.put(108, new CountryInfo(108, "ISRAEL", "IL", R.string.ISRAEL, R.string.ISRAEL, 376));
        countriesById.put(109, new CountryInfo(109, "ITALY", "IT", R.string.ITALY, R.string.ITALY, 380));
        countriesById.put(110, new CountryInfo(110, "JAMAICA", "JM", R.string.JAMAICA, R.string.JAMAICA, 388));
        countriesById.put(111, new CountryInfo(111, "JAPAN", "JP", R.string.JAPAN, R.string.JAPAN, 392));
        countriesById.put(112, new CountryInfo(112, "JERSEY", "JE", R.string.JERSEY, R.string.JERSEY, 832));
        countriesById.put(113, new CountryInfo(113, "JORDAN", "JO", R.string.JORDAN, R.string.JORDAN, 400));
        countriesById.put(114, new CountryInfo(114, "KAZAKHSTAN", "KZ", R.string.KAZAKHSTAN, R.string.KAZAKHSTAN, 398));
        countriesById.put(115, new CountryInfo(115, "KENYA", "KE", R.string.KENYA, R.string.KENYA, 404));
        // Long official names are stored whole, comma included, as the name string. Any display
        // that needs a shorter label has to shorten it itself or rely on the string resource.
        countriesById.put(116, new CountryInfo(116, "KIRIBATI", "KI", R.string.KIRIBATI, R.string.KIRIBATI, 296));
        countriesById.put(117, new CountryInfo(117, "KOREA, DEMOCRATIC PEOPLE'S REPUBLIC OF", "KP", R.string.KOREA_DEMOCRATIC_PEOPLES_REPUBLIC_OF, R.string.KOREA_DEMOCRATIC_PEOPLES_REPUBLIC_OF, 408));
        countriesById.put(118, new CountryInfo(118, "KOREA, REPUBLIC OF", "KR", R.string.KOREA_REPUBLIC_OF, R.string.KOREA_REPUBLIC_OF, 410));
        countriesById.put(119, new CountryInfo(119, "KUWAIT", "KW", R.string.KUWAIT, R.string.KUWAIT, 414));
        countriesById.put(120, new CountryInfo(120, "KYRGYZSTAN", "KG", R.string.KYRGYZSTAN, R.string.KYRGYZSTAN, 417));
        countriesById.put(121, new CountryInfo(121, "LAO PEOPLE'S DEMOCRATIC REPUBLIC", "LA", R.string.LAO_PEOPLES_DEMOCRATIC_REPUBLIC, R.string.LAO_PEOPLES_DEMOCRATIC_REPUBLIC, 418));
        countriesById.put(122, new CountryInfo(122, "LATVIA", "LV", R.string.LATVIA, R.string.LATVIA, 428));
        countriesById.put(123, new CountryInfo(123, "LEBANON", "LB", R.string.LEBANON, R.string.LEBANON, 422));
        countriesById.put(124, new CountryInfo(124, "LESOTHO", "LS", R.string.LESOTHO, R.string.LESOTHO, 426));
        countriesById.put(125, new CountryInfo(125, "LIBERIA", "LR", R.string.LIBERIA, R.string.LIBERIA, 430));
        countriesById.put(126, new CountryInfo(126, "LIBYA", "LY", R.string.LIBYA, R.string.LIBYA, 434));
        countriesById.put(127, new CountryInfo(127, "LIECHTENSTEIN", "LI", R.string.LIECHTENSTEIN, R.string.LIECHTENSTEIN, 438));
        countriesById.put(128, new CountryInfo(128, "LITHUANIA", "LT", R.string.LITHUANIA, R.string.LITHUANIA, 440));
        countriesById.put(129, new CountryInfo(129, "LUXEMBOURG", "LU", R.string.LUXEMBOURG, R.string.LUXEMBOURG, 442));
        countriesById.put(130, new CountryInfo(130, "MACAO", "MO", R.string.MACAO, R.string.MACAO, 446));
        countriesById.put(131, new CountryInfo(131, "MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF", "MK", R.string.MACEDONIA_THE_FORMER_YUGOSLAV_REPUBLIC_OF, R.string.MACEDONIA_THE_FORMER_YUGOSLAV_REPUBLIC_OF, 807));
        countriesById.put(132, new CountryInfo(132, "MADAGASCAR", "MG", R.string.MADAGASCAR, R.string.MADAGASCAR, 450));
        countriesById.put(133, new CountryInfo(133, "MALAWI", "MW", R.string.MALAWI, R.string.MALAWI, 454));
        countriesById.put(134, new CountryInfo(134, "MALAYSIA", "MY", R.string.MALAYSIA, R.string.MALAYSIA, 458));
        countriesById.put(135, new CountryInfo(135, "MALDIVES", "MV", R.string.MALDIVES, R.string.MALDIVES, 462));
        countriesById.put(136, new CountryInfo(136, "MALI", "ML", R.string.MALI, R.string.MALI, 466));
        countriesById.put(137, new CountryInfo(137, "MALTA", "MT", R.string.MALTA, R.string.MALTA, 470));
        countriesById.put(138, new CountryInfo(138, "MARSHALL ISLANDS", "MH", R.string.MARSHALL_ISLANDS, R.string.MARSHALL_ISLANDS, 584));
        countriesById.put(139, new CountryInfo(139, "MARTINIQUE", "MQ", R.string.MARTINIQUE, R.string.MARTINIQUE, 474));
        countriesById.put(140, new CountryInfo(140, "MAURITANIA", "MR", R.string.MAURITANIA, R.string.MAURITANIA, 478));
        countriesById.put(141, new CountryInfo(141, "MAURITIUS", "MU", R.string.MAURITIUS, R.string.MAURITIUS, 480));
        countriesById.put(142, new CountryInfo(142, "MAYOTTE", "YT", R.string.MAYOTTE, R.string.MAYOTTE, 175));
        countriesById.put(143, new CountryInfo(143, "MEXICO", "MX", R.string.MEXICO, R.string.MEXICO, 484));
        countriesById.put(144, new CountryInfo(144, "MICRONESIA, FEDERATED STATES OF", "FM", R.string.MICRONESIA_FEDERATED_STATES_OF, R.string.MICRONESIA_FEDERATED_STATES_OF, 583));
        countriesById.put(145, new CountryInfo(145, "MOLDOVA, REPUBLIC OF", "MD", R.string.MOLDOVA_REPUBLIC_OF, R.string.MOLDOVA_REPUBLIC_OF, 498));
        countriesById.put(146, new CountryInfo(146, "MONACO", "MC", R.string.MONACO, R.string.MONACO, 492));
        countriesById.put(147, new CountryInfo(147, "MONGOLIA", "MN", R.string.MONGOLIA, R.string.MONGOLIA, 496));
        countriesById.put(148, new CountryInfo(148, "MONTENEGRO", "ME", R.string.MONTENEGRO, R.string.MONTENEGRO, 499));
        countriesById.put(149, new CountryInfo(149, "MONTSERRAT", "MS", R.string.MONTSERRAT, R.string.MONTSERRAT, 500));
        countriesById.put(150, new CountryInfo(150, "MOROCCO", "MA", R.string.MOROCCO, R.string.MOROCCO, 504));
        countriesById.put(151, new CountryInfo(151, "MOZAMBIQUE", "MZ", R.string.MOZAMBIQUE, R.string.MOZAMBIQUE, 508));
        countriesById.put(152, new CountryInfo(152, "MYANMAR", "MM", R.string.MYANMAR, R.string.MYANMAR, 104));
        countriesById.put(153, new CountryInfo(153, "NAMIBIA", "NA", R.string.NAMIBIA, R.string.NAMIBIA, 516));
        countriesById.put(154, new CountryInfo(154, "NAURU", "NR", R.string.NAURU, R.string.NAURU, 520));
        countriesById.put(155, new CountryInfo(155, "NEPAL", "NP", R.string.NEPAL, R.string.NEPAL, 524));
        countriesById.put(156, new CountryInfo(156, "NETHERLANDS", "NL", R.string.NETHERLANDS, R.string.NETHERLANDS, 528));
        countriesById.put(157, new CountryInfo(157, "NEW CALEDONIA", "NC", R.string.NEW_CALEDONIA, R.string.NEW_CALEDONIA, 540));
        countriesById.put(158, new CountryInfo(158, "NEW ZEALAND", "NZ", R.string.NEW_ZEALAND, R.string.NEW_ZEALAND, 554));
        countriesById.put(159, new CountryInfo(159, "NICARAGUA", "NI", R.string.NICARAGUA, R.string.NICARAGUA, 558));
        countriesById.put(160, new CountryInfo(160, "NIGER", "NE", R.string.NIGER, R.string.NIGER, 562));
        countriesById.put(161, new CountryInfo(161, "NIGERIA", "NG", R.string.NIGERIA, R.string.NIGERIA, 566));
        countriesById.put(162, new CountryInfo(162, "NIUE", "NU", R.string.NIUE, R.string.NIUE, 570));
        countriesById.put(163, new CountryInfo(163, "NORFOLK ISLAND", "NF", R.string.NORFOLK_ISLAND, R.string.NORFOLK_ISLAND, 574));
        countriesById.put(164, new CountryInfo(164, "NORTHERN MARIANA ISLANDS", "MP", R.string.NORTHERN_MARIANA_ISLANDS, R.string.NORTHERN_MARIANA_ISLANDS, 580));
        countriesById.put(165, new CountryInfo(165, "NORWAY", "NO", R.string.NORWAY, R.string.NORWAY, 578));
        countriesById.put(166, new CountryInfo(166, "OMAN", "OM", R.string.OMAN, R.string.OMAN, 512));
        countriesById.put(167, new CountryInfo(167, "PAKISTAN", "PK", R.string.PAKISTAN, R.string.PAKISTAN, 586));
        countriesById.put(168, new CountryInfo(168, "PALAU", "PW", R.string.PALAU, R.string.PALAU, 585));
        // The accented É in the name also stays in the identifier SAINT_BARTHÉLEMY.
        countriesById.put(169, new CountryInfo(169, "PALESTINE, STATE OF", "PS", R.string.PALESTINE_STATE_OF, R.string.PALESTINE_STATE_OF, 275));
        countriesById.put(170, new CountryInfo(170, "PANAMA", "PA", R.string.PANAMA, R.string.PANAMA, 591));
        countriesById.put(171, new CountryInfo(171, "PAPUA NEW GUINEA", "PG", R.string.PAPUA_NEW_GUINEA, R.string.PAPUA_NEW_GUINEA, 598));
        countriesById.put(172, new CountryInfo(172, "PARAGUAY", "PY", R.string.PARAGUAY, R.string.PARAGUAY, 600));
        countriesById.put(173, new CountryInfo(173, "PERU", "PE", R.string.PERU, R.string.PERU, 604));
        countriesById.put(174, new CountryInfo(174, "PHILIPPINES", "PH", R.string.PHILIPPINES, R.string.PHILIPPINES, 608));
        countriesById.put(175, new CountryInfo(175, "PITCAIRN", "PN", R.string.PITCAIRN, R.string.PITCAIRN, 612));
        countriesById.put(176, new CountryInfo(176, "POLAND", "PL", R.string.POLAND, R.string.POLAND, 616));
        countriesById.put(177, new CountryInfo(177, "PORTUGAL", "PT", R.string.PORTUGAL, R.string.PORTUGAL, 620));
        countriesById.put(178, new CountryInfo(178, "PUERTO RICO", "PR", R.string.PUERTO_RICO, R.string.PUERTO_RICO, 630));
        countriesById.put(179, new CountryInfo(179, "QATAR", "QA", R.string.QATAR, R.string.QATAR, 634));
        countriesById.put(180, new CountryInfo(180, "RÉUNION", "RE", R.string.RÉUNION, R.string.RÉUNION, 638));
        countriesById.put(181, new CountryInfo(181, "ROMANIA", "RO", R.string.ROMANIA, R.string.ROMANIA, 642));
        countriesById.put(182, new CountryInfo(182, "RUSSIAN FEDERATION", "RU", R.string.RUSSIAN_FEDERATION, R.string.RUSSIAN_FEDERATION, 643));
        countriesById.put(183, new CountryInfo(183, "RWANDA", "RW", R.string.RWANDA, R.string.RWANDA, 646));
        countriesById.put(184, new CountryInfo(184, "SAINT BARTHÉLEMY", "BL", R.string.SAINT_BARTHÉLEMY, R.string.SAINT_BARTHÉLEMY, 652));
        // Another case where the last integer does not follow the key: id 199 carries 702 while id
        // 200 carries 534. The key alone decides where the record sits in the map.
        countriesById.put(185, new CountryInfo(185, "SAINT HELENA, ASCENSION AND TRISTAN DA CUNHA", "SH", R.string.SAINT_HELENA_ASCENSION_AND_TRISTAN_DA_CUNHA, R.string.SAINT_HELENA_ASCENSION_AND_TRISTAN_DA_CUNHA, 654));
        countriesById.put(186, new CountryInfo(186, "SAINT KITTS AND NEVIS", "KN", R.string.SAINT_KITTS_AND_NEVIS, R.string.SAINT_KITTS_AND_NEVIS, 659));
        countriesById.put(187, new CountryInfo(187, "SAINT LUCIA", "LC", R.string.SAINT_LUCIA, R.string.SAINT_LUCIA, 662));
        // Parentheses are dropped here too, so SAINT MARTIN (FRENCH PART) becomes
        // SAINT_MARTIN_FRENCH_PART, and the code MF is given literally as before.
        countriesById.put(188, new CountryInfo(188, "SAINT MARTIN (FRENCH PART)", "MF", R.string.SAINT_MARTIN_FRENCH_PART, R.string.SAINT_MARTIN_FRENCH_PART, 663));
        countriesById.put(189, new CountryInfo(189, "SAINT PIERRE AND MIQUELON", "PM", R.string.SAINT_PIERRE_AND_MIQUELON, R.string.SAINT_PIERRE_AND_MIQUELON, 666));
        countriesById.put(190, new CountryInfo(190, "SAINT VINCENT AND THE GRENADINES", "VC", R.string.SAINT_VINCENT_AND_THE_GRENADINES, R.string.SAINT_VINCENT_AND_THE_GRENADINES, 670));
        countriesById.put(191, new CountryInfo(191, "SAMOA", "WS", R.string.SAMOA, R.string.SAMOA, 882));
        countriesById.put(192, new CountryInfo(192, "SAN MARINO", "SM", R.string.SAN_MARINO, R.string.SAN_MARINO, 674));
        countriesById.put(193, new CountryInfo(193, "SAO TOME AND PRINCIPE", "ST", R.string.SAO_TOME_AND_PRINCIPE, R.string.SAO_TOME_AND_PRINCIPE, 678));
        countriesById.put(194, new CountryInfo(194, "SAUDI ARABIA", "SA", R.string.SAUDI_ARABIA, R.string.SAUDI_ARABIA, 682));
        countriesById.put(195, new CountryInfo(195, "SENEGAL", "SN", R.string.SENEGAL, R.string.SENEGAL, 686));
        countriesById.put(196, new CountryInfo(196, "SERBIA", "RS", R.string.SERBIA, R.string.SERBIA, 688));
        countriesById.put(197, new CountryInfo(197, "SEYCHELLES", "SC", R.string.SEYCHELLES, R.string.SEYCHELLES, 690));
        countriesById.put(198, new CountryInfo(198, "SIERRA LEONE", "SL", R.string.SIERRA_LEONE, R.string.SIERRA_LEONE, 694));
        countriesById.put(199, new CountryInfo(199, "SINGAPORE", "SG", R.string.SINGAPORE, R.string.SINGAPORE, 702));
        countriesById.put(200, new CountryInfo(200, "SINT MAARTEN (DUTCH PART)", "SX", R.string.SINT_MAARTEN_DUTCH_PART, R.string.SINT_MAARTEN_DUTCH_PART, 534));
        countriesById.put(201, new CountryInfo(201, "SLOVAKIA", "SK", R.string.SLOVAKIA, R.string.SLOVAKIA, 703));
        countriesById.put(202, new CountryInfo(202, "SLOVENIA", "SI", R.string.SLOVENIA, R.string.SLOVENIA, 705));
        countriesById.put(203, new CountryInfo(203, "SOLOMON ISLANDS", "SB", R.string.SOLOMON_ISLANDS, R.string.SOLOMON_ISLANDS, 90));
        countriesById.put(204, new CountryInfo(204, "SOMALIA", "SO", R.string.SOMALIA, R.string.SOMALIA, 706));
        countriesById.put(205, new CountryInfo(205, "SOUTH AFRICA", "ZA", R.string.SOUTH_AFRICA, R.string.SOUTH_AFRICA, 710));
        countriesById.put(206, new CountryInfo(206, "SOUTH GEORGIA AND THE SOUTH SANDWICH ISLANDS", "GS", R.string.SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS, R.string.SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS, 239));
        countriesById.put(207, new CountryInfo(207, "SOUTH SUDAN", "SS", R.string.SOUTH_SUDAN, R.string.SOUTH_SUDAN, 728));
        countriesById.put(208, new CountryInfo(208, "SPAIN", "ES", R.string.SPAIN, R.string.SPAIN, 724));
        countriesById.put(209, new CountryInfo(209, "SRI LANKA", "LK", R.string.SRI_LANKA, R.string.SRI_LANKA, 144));
        countriesById.put(210, new CountryInfo(210, "SUDAN", "SD", R.string.SUDAN, R.string.SUDAN, 729));
        countriesById.put(211, new CountryInfo(211, "SURINAME", "SR", R.string.SURINAME, R.string.SURINAME, 740));
        countriesById.put(212, new CountryInfo(212, "SVALBARD AND JAN MAYEN", "SJ", R.string.SVALBARD_AND_JAN_MAYEN, R.string.SVALBARD_AND_JAN_MAYEN, 744));
        countriesById.put(213, new CountryInfo(213, "SWAZILAND", "SZ", R.string.SWAZILAND, R.string.SWAZILAND, 748));
        countriesById.put(214, new CountryInfo(214, "SWEDEN", "SE", R.string.SWEDEN, R.string.SWEDEN, 752));
        countriesById.put(215, new CountryInfo(215, "SWITZERLAND", "CH", R.string.SWITZERLAND, R.string.SWITZERLAND, 756));
        countriesById.put(216, new CountryInfo(216, "SYRIAN ARAB REPUBLIC", "SY", R.string.SYRIAN_ARAB_REPUBLIC, R.string.SYRIAN_ARAB_REPUBLIC, 760));
        // This code, AE, sits near the end because entries follow the names, not the codes.
        // Inserting a new country at its alphabetical place would mean shifting every later key
        // and its matching first argument. Appending one with key 248 leaves all existing ids
        // unchanged.
        countriesById.put(217, new CountryInfo(217, "TAIWAN", "TW", R.string.TAIWAN, R.string.TAIWAN, 158));
        countriesById.put(218, new CountryInfo(218, "TAJIKISTAN", "TJ", R.string.TAJIKISTAN, R.string.TAJIKISTAN, 762));
        countriesById.put(219, new CountryInfo(219, "TANZANIA, UNITED REPUBLIC OF", "TZ", R.string.TANZANIA_UNITED_REPUBLIC_OF, R.string.TANZANIA_UNITED_REPUBLIC_OF, 834));
        countriesById.put(220, new CountryInfo(220, "THAILAND", "TH", R.string.THAILAND, R.string.THAILAND, 764));
        countriesById.put(221, new CountryInfo(221, "TIMOR-LESTE", "TL", R.string.TIMOR_LESTE, R.string.TIMOR_LESTE, 626));
        countriesById.put(222, new CountryInfo(222, "TOKELAU", "TK", R.string.TOKELAU, R.string.TOKELAU, 772));
        countriesById.put(223, new CountryInfo(223, "TONGA", "TO", R.string.TONGA, R.string.TONGA, 776));
        countriesById.put(224, new CountryInfo(224, "TRINIDAD AND TOBAGO", "TT", R.string.TRINIDAD_AND_TOBAGO, R.string.TRINIDAD_AND_TOBAGO, 780));
        countriesById.put(225, new CountryInfo(225, "TUNISIA", "TN", R.string.TUNISIA, R.string.TUNISIA, 788));
        countriesById.put(226, new CountryInfo(226, "TURKEY", "TR", R.string.TURKEY, R.string.TURKEY, 792));
        countriesById.put(227, new CountryInfo(227, "TURKMENISTAN", "TM", R.string.TURKMENISTAN, R.string.TURKMENISTAN, 795));
        countriesById.put(228, new CountryInfo(228, "TURKS AND CAICOS ISLANDS", "TC", R.string.TURKS_AND_CAICOS_ISLANDS, R.string.TURKS_AND_CAICOS_ISLANDS, 796));
        countriesById.put(229, new CountryInfo(229, "TUVALU", "TV", R.string.TUVALU, R.string.TUVALU, 798));
        countriesById.put(230, new CountryInfo(230, "UGANDA", "UG", R.string.UGANDA, R.string.UGANDA, 800));
        countriesById.put(231, new CountryInfo(231, "UKRAINE", "UA", R.string.UKRAINE, R.string.UKRAINE, 804));
        countriesById.put(232, new CountryInfo(232, "UNITED ARAB EMIRATES", "AE", R.string.UNITED_ARAB_EMIRATES, R.string.UNITED_ARAB_EMIRATES, 784));
        countriesById.put(233, new CountryInfo(233, "UNITED KINGDOM", "GB", R.string.UNITED_KINGDOM, R.string.UNITED_KINGDOM, 826));
        countriesById.put(234, new CountryInfo(234, "UNITED STATES", "US", R.string.UNITED_STATES, R.string.UNITED_STATES, 840));
        countriesById.put(235, new CountryInfo(235, "UNITED STATES MINOR OUTLYING ISLANDS", "UM", R.string.UNITED_STATES_MINOR_OUTLYING_ISLANDS, R.string.UNITED_STATES_MINOR_OUTLYING_ISLANDS, 581));
        countriesById.put(236, new CountryInfo(236, "URUGUAY", "UY", R.string.URUGUAY, R.string.URUGUAY, 858));
        countriesById.put(237, new CountryInfo(237, "UZBEKISTAN", "UZ", R.string.UZBEKISTAN, R.string.UZBEKISTAN, 860));
        countriesById.put(238, new CountryInfo(238, "VANUATU", "VU", R.string.VANUATU, R.string.VANUATU, 548));
        countriesById.put(239, new CountryInfo(239, "VENEZUELA, BOLIVARIAN REPUBLIC OF", "VE", R.string.VENEZUELA_BOLIVARIAN_REPUBLIC_OF, R.string.VENEZUELA_BOLIVARIAN_REPUBLIC_OF, 862));
        countriesById.put(240, new CountryInfo(240, "VIET NAM", "VN", R.string.VIET_NAM, R.string.VIET_NAM, 704));
        countriesById.put(241, new CountryInfo(241, "VIRGIN ISLANDS, BRITISH", "VG", R.string.VIRGIN_ISLANDS_BRITISH, R.string.VIRGIN_ISLANDS_BRITISH, 92));
        // Periods also become underscores: VIRGIN ISLANDS, U.S. maps to VIRGIN_ISLANDS_U_S_,
        // trailing underscore included. A renamed resource must keep that exact spelling or this
        // reference stops compiling.
        countriesById.put(242, new CountryInfo(242, "VIRGIN ISLANDS, U.S.", "VI", R.string.VIRGIN_ISLANDS_U_S_, R.string.VIRGIN_ISLANDS_U_S_, 850));
        countriesById.put(243, new CountryInfo(243, "WALLIS AND FUTUNA", "WF", R.string.WALLIS_AND_FUTUNA, R.string.WALLIS_AND_FUTUNA, 876));
        countriesById.put(244, new CountryInfo(244, "WESTERN SAHARA", "EH", R.string.WESTERN_SAHARA, R.string.WESTERN_SAHARA, 732));
        countriesById.put(245, new CountryInfo(245, "YEMEN", "YE", R.string.YEMEN, R.string.YEMEN, 887));
        countriesById.put(246, new CountryInfo(246, "ZAMBIA", "ZM", R.string.ZAMBIA, R.string.ZAMBIA, 894));
        // This is the last entry. After this put the map holds 247 records under keys 1 to 247. An
        // id outside that range finds nothing unless the comparator rates it equal to a stored
        // key.
        countriesById.put(247, new CountryInfo(247, "ZIMBABWE", "ZW", R.string.ZIMBABWE, R.string.ZIMBABWE, 716));
    }

    /**
     * Looks up one record by id. It returns null both for a null id and for an id with no entry,
     * so the result alone cannot tell these cases apart, and callers must null-check it before
     * use. The boxed Integer parameter lets callers pass an id that may be absent without unboxing
     * it first.
     */
    public static CountryInfo findCountry(Integer countryId) {
        // TreeMap.get hands its key to the comparator. This guard stops a null id from ever
        // reaching NumericKeyComparator and turns it into a plain null result instead.
        if (countryId == null) {
            return null;
        }
        // Returns the stored record object itself, for the key the comparator matches. For
        // example, a lookup with 83 searches for the key under which the GERMANY record was put. A
        // lookup with 248, a key no put above uses, yields null unless the comparator matches it
        // to a stored key.
        return countriesById.get(countryId);

    }
}
