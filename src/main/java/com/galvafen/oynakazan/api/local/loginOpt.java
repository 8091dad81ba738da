/*
 * Takes a value, a LoginActivity and an int, and keeps none of them.
 */
package com.galvafen.oynakazan.api.local;

import com.galvafen.oynakazan.LoginActivity;

public class loginOpt {

	public loginOpt(String value, LoginActivity login, int PFC) {
	}
}
