/*
 * Holds a shared default constant whose value is null.
 */
package com.syterix.pastexampapers;

public final class PaperConstants {

    public static final String DEFAULT_VALUE = null;
}
