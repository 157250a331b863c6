/*
 * Builds the two file lists that the base gold-image job uses for a GSM source home: the files to
 * leave out of the image and the files whose reserved words get placeholders. The constructor
 * hands its arguments to the superclass, then fills both fields through the overrides below. Each
 * override takes the base list and adds GSM entries to it.
 */
package oracle.install.ivw.gsm.driver.job;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import oracle.install.commons.util.progress.ProgressUI;
import oracle.install.ivw.common.driver.job.CreateGoldImageJob;

public class GSMCreateGoldImageJob extends CreateGoldImageJob {

  private static final Logger logger = Logger.getLogger(GSMCreateGoldImageJob.class.getName());

  private String gsmExcludedFiles[] = { "install" + sep + "response" + sep + "gsm_*M.rsp" };

  public GSMCreateGoldImageJob(String sourceHome, String destinationLocation, 
      String goldImageName, String cmdLineExclFiles, ProgressUI<Void> progressUI) {
	  super(sourceHome, destinationLocation, cmdLineExclFiles, progressUI);

	  this.goldImageName = goldImageName;

	  // This runs after super() returns, so gsmExcludedFiles is already set. A call made from
	  // inside a superclass constructor would still see that field as null, because instance
	  // initializers run only after super(); the null check below allows for that.
	  this.excludedFiles = getExcludedFiles(sourceHome);

	  this.filesMarkedToReplaceReservedWords = getFilesMarkedToReplaceReservedWords(sourceHome);

  }

  /**
   * GSM specific. Find the files which need to be excluded from the clone
   */
  @Override
  protected java.util.List<String> getExcludedFiles(String sourceHome) {

	  // A set keeps a path once even when both the base rules and a GSM pattern match it. Because
	  // of this, the returned list has no defined order.
	  Set<String> files = new HashSet<String>();

	  files.addAll(super.getExcludedFiles(sourceHome));

	  if (gsmExcludedFiles != null && gsmExcludedFiles.length > 0) {
		  for(String excludedFile:gsmExcludedFiles) {
			  files.addAll(getFilesMatchingRegexLine(excludedFile, sourceHome));
		  }
      }

      List<String> filesList = new ArrayList<String>(files);

	  return filesList;
  }

  /**
   * GSM specific. Find the files which have instances of reserved words which we need to
   * replace with place holders in the clone.
   */
  @Override
  protected List<String> getFilesMarkedToReplaceReservedWords(String sourceHome) {

      List<String> files = new ArrayList<String>();

      files.addAll(super.getFilesMarkedToReplaceReservedWords(sourceHome));

      // These entries are appended after the base entries, which keep their order. No duplicate
      // check is made here.
      files.add("inventory" + sep + "response" + sep + "oracle.gsm_Administrator.rsp");
      files.add("inventory" + sep + "globalvariables" + sep + "oracle.gsm" + sep + "globalvariables.xml");

      return files;
  }

}
