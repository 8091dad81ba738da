/*
 * Holds static flags and counters shared across the app; ses starts false.
 */
package com.galvafen.oynakazan;

public class Core {

    public static boolean ses = false;
    public static int updatevoice;
    public static int defaultvoice;
    public static boolean birinciresimgosterildi;

}
