/*
 * Declares a class with no fields or methods.
 */
package com.galvafen.oynakazan.a.picinApisi;

public class rate_Fucker {
}
