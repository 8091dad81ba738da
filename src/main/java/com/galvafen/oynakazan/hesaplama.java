package com.galvafen.oynakazan;

import android.app.Activity;

/**
 * Turns integer amounts into text with a comma decimal separator and exactly two decimal digits.
 */
public class hesaplama {
    Activity activity;

    public hesaplama(Activity activity) {
        this.activity = activity;
    }

    /**
     * The whole part is kurus / 100000, and the last three digits are dropped by integer division,
     * never rounded. Example: 123456 gives tam 123, ondalik 1 and ondalik2 23, so "1,23₺".
     * Anything below 1000 prints "0,00₺". Integer.MAX_VALUE prints "21474,83₺".
     */
    public String getMoney2(int kurus) {

        int tam = kurus / 1000;
        int ondalik = tam / 100;
        // This is the remainder of tam divided by 100, 0 to 99 for non-negative input. For
        // example, tam 105 gives ondalik 1 and ondalik2 5.
        int ondalik2 = tam - (ondalik * 100);
        // One-digit fractions get a leading zero, so 105000 prints "1,05", not "1,5".
        if (ondalik2 < 10) {
            return ondalik + ",0" + ondalik2 + "\u20BA";
        } else {
            return ondalik + "," + ondalik2 + "\u20BA";

        }
    }

    /**
     * Uses the same arithmetic as getMoney2, and only the suffix depends on the stored country. A
     * new sharedPref is built on every call.
     */
    public String getMoney3(int kurus) {
        sharedPref pref = new sharedPref(activity);
        // With no stored country, the result ends in " $", as in the else branch at the end.
        if (pref.getCountry() != null) {
            // Every named country below gives identical output: the number, a space, then the
            // R.string.dolartl text. Only whether the name is in the list changes the result, so
            // the branches' order does not matter. Matching uses equals, so it is exact and
            // case-sensitive.
            if (pref.getCountry().equals("Turkey")) {
                // Example: 2503000 gives tam 2503, ondalik 25 and ondalik2 3, so "25,03 " followed
                // by the resource text.
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    // The suffix is read from resources on each call, so it follows the current
                    // locale's value of dolartl.
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Germany")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("United States")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Azerbaijan")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("France")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Netherlands")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Mexico")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("India")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("China")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Russia")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Spain")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Belarus")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Czech Republic")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Hungary")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Italy")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Japan")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Korea")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Norway")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Poland")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Brazil")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Canada")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Bulgaria")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Belgium")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Portugal")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Slovakia")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            } else if (pref.getCountry().equals("Ukraine")) {
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                } else {
                    return ondalik + "," + ondalik2 + " " + activity.getResources().getString(R.string.dolartl);

                }

            }else {
                // A stored country name not matched above gets a literal " $" instead of the
                // resource text, but the digits and comma are formatted the same way.
                int tam = kurus / 1000;
                int ondalik = tam / 100;
                int ondalik2 = tam - (ondalik * 100);
                if (ondalik2 < 10) {
                    return ondalik + ",0" + ondalik2 + " $";

                } else {
                    return ondalik + "," + ondalik2 + " $";

                }
            }
        } else {
            // The null-country path has the same format as the unmatched-country branch, for
            // example 50000 gives "0,50 $".
            int tam = kurus / 1000;
            int ondalik = tam / 100;
            int ondalik2 = tam - (ondalik * 100);
            if (ondalik2 < 10) {
                return ondalik + ",0" + ondalik2 + " $";

            } else {
                return ondalik + "," + ondalik2 + " $";

            }
        }

    }

}
