/*
 * Assigns the given PaperDao to a DocumentOptionsDialog's paperDao field, with no checks on either
 * argument.
 */
package com.syterix.pastexampapers.ui;

import com.syterix.pastexampapers.dao.PaperDao;

public final class DocumentOptionsDialog_MembersInjector {
  public static void injectPaperDao(DocumentOptionsDialog instance, PaperDao paperDao) {
    instance.paperDao = paperDao;
  }
}
