/*
 * Sets the PaperDao field of a PapersProvider instance for dependency injection.
 */
package com.syterix.pastexampapers;

import com.syterix.pastexampapers.dao.PaperDao;

public final class PapersProviderMembersInjector {
  public static void injectPaperDao(PapersProvider instance, PaperDao paperDao) {
    instance.paperDao = paperDao;
  }
}
