/*
 * Gives a DeleteDocumentDialog its PaperDao by assigning the dialog's paperDao field directly.
 */
package com.syterix.pastexampapers.ui;

import com.syterix.pastexampapers.dao.PaperDao;

public final class DeleteDocumentDialog_MembersInjector {
  public static void injectPaperDao(DeleteDocumentDialog instance, PaperDao paperDao) {
    instance.paperDao = paperDao;
  }
}
