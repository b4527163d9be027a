/*
 * One-method contract for injecting dependencies into a CaseStudyApplication.
 */
package com.aldevel.animeson.di;

public interface CaseStudyApplication_GeneratedInjector {
  void injectCaseStudyApplication(CaseStudyApplication caseStudyApplication);
}
