/*
 * Sets the PaperDao field of a DownloadService instance for dependency injection.
 */
package com.syterix.pastexampapers;

import com.syterix.pastexampapers.dao.PaperDao;

public final class DownloadServiceMembersInjector {
  public static void injectPaperDao(DownloadService instance, PaperDao paperDao) {
    instance.paperDao = paperDao;
  }
}
