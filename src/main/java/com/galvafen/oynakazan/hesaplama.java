/*
 * Turns a point count into a money text with two decimal places: integer division by 1000 gives
 * hundredths of a unit, a further division by 100 gives the whole part, and the leftover
 * hundredths are padded to two digits. getMoney2 appends the lira sign directly. getMoney3 reads
 * the saved country through sharedPref and appends a space and R.string.dolartl for each listed
 * country, or " $" for any other country or when none is saved. The Activity given to the
 * constructor supplies both the preferences and the string resource.
 */
package com.galvafen.oynakazan;

import android.app.Activity;

public class hesaplama {
    /**
     * Held for getMoney3, which builds its sharedPref from it and reads R.string.dolartl through
     * its resources; getMoney2 does not use it.
     */
    Activity activity;

    /**
     * The Activity must still be usable when getMoney3 runs, since preferences and resources are
     * read from it at call time.
     */
    public hesaplama(Activity activity) {
        this.activity = activity;
    }

    /**
     * The whole part is puan / 100000, and the last three digits are dropped by integer division,
     * never rounded. Example: 123456 gives kurus 123, tam 1 and ondalik 23, so "1,23₺".
     * Anything below 1000 prints "0,00₺". Integer.MAX_VALUE prints "21474,83₺".
     */
    public String getMoney2(int puan) {

        int kurus = puan / 1000;
        int tam = kurus / 100;
        // This is the remainder of kurus divided by 100, 0 to 99 for non-negative input. For
        // example, kurus 105 gives tam 1 and ondalik 5.
        int ondalik = kurus - (tam * 100);
        // Pads a one-digit remainder with a 0, so kurus 105 prints "1,05" and not "1,5".
        if (ondalik < 10) {
            return tam + ",0" + ondalik + "\u20BA";
        } else {
            // Two-digit remainders print as they are: kurus 4299 gives "42,99₺".
            return tam + "," + ondalik + "\u20BA";

        }
    }

    /**
     * Each branch below repeats the arithmetic of getMoney2 and differs only in the suffix, which
     * here follows a space. Example: 50000 points give kurus 50, tam 0 and ondalik 50, so "0,50"
     * then the suffix.
     */
    public String getMoney3(int puan) {
        // A new sharedPref is built on every call, so the country is read from the stored
        // preferences each time and not cached in this object.
        sharedPref pref = new sharedPref(activity);
        // getCountry is called again for the null check and for each comparison below; a null
        // result skips every country test and goes to the last branch.
        if (pref.getCountry() != null) {
            // Matching uses String.equals, so the saved value must equal the listed name exactly,
            // in the same case; "turkey" would fall through to the " $" branch.
            if (pref.getCountry().equals("Turkey")) {
                // Example: 2503000 gives kurus 2503, tam 25 and ondalik 3, so "25,03 " followed
                // by the resource text.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Germany")) {
                // Example: 999 points give kurus 0, so "0,00 " followed by the resource text.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("United States")) {
                // Example: 100000 points give kurus 100, tam 1 and ondalik 0, which the padding
                // turns into "1,00".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Azerbaijan")) {
                // Example: 1999999 points give kurus 1999, so "19,99"; the dropped 999 points
                // never round the result up to "20,00".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("France")) {
                // Example: 5000 points give kurus 5, tam 0 and ondalik 5, printed as "0,05".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Netherlands")) {
                // Netherlands appends the same R.string.dolartl text as every other listed
                // country; the resource is looked up again on each call.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Mexico")) {
                // Example: 7010000 points give kurus 7010, tam 70 and ondalik 10, which is not
                // below 10, so "70,10" with no extra zero.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("India")) {
                // The country tests run in this order, so a name near the end, such as Ukraine, is
                // reached only after all earlier equals checks fail.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("China")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Russia")) {
                // Example: 300000000 points give kurus 300000, tam 3000 and ondalik 0, so
                // "3000,00"; no thousands separator is inserted.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Spain")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Belarus")) {
                // Example: 12345678 points give kurus 12345, tam 123 and ondalik 45, so "123,45".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Czech Republic")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Hungary")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Italy")) {
                // Example: 60009 points give kurus 60, so "0,60"; the last three digits, 009, are
                // dropped.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Japan")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Korea")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Norway")) {
                // Example: 1000 points, the smallest amount that shows anything, give kurus 1 and
                // print "0,01".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Poland")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Brazil")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Canada")) {
                // Example: 250000 points give kurus 250, tam 2 and ondalik 50, so "2,50".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Bulgaria")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Belgium")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Portugal")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Slovakia")) {
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Ukraine")) {
                // Ukraine is the last country tested; a saved name that matches none of the tests
                // goes to the branch below.
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return tam + "," + ondalik + " " + activity.getResources().getString(R.string.dolartl);

                }

            }else {
                // A saved country not named above gets " $" with no resource lookup, e.g. 420000
                // points give "4,20 $".
                int kurus = puan / 1000;
                int tam = kurus / 100;
                int ondalik = kurus - (tam * 100);
                if (ondalik < 10) {
                    return tam + ",0" + ondalik + " $";

                } else {
                    return tam + "," + ondalik + " $";

                }
            }
        } else {
            // Reached only when getCountry returns null; the text matches the unmatched-country
            // branch, e.g. 999 points give "0,00 $".
            int kurus = puan / 1000;
            int tam = kurus / 100;
            int ondalik = kurus - (tam * 100);
            if (ondalik < 10) {
                return tam + ",0" + ondalik + " $";

            } else {
                return tam + "," + ondalik + " $";

            }
        }

    }

}
