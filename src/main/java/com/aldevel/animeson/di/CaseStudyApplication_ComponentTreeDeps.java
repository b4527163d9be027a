/*
 * Empty marker class with no members, state or behavior.
 */
package com.aldevel.animeson.di;

public final class CaseStudyApplication_ComponentTreeDeps {
}
