/*
 * Declares an empty class that holds no state or behavior.
 */
package com.tallevia.pangu.android.util;

public class PGLocalStorage {
}
