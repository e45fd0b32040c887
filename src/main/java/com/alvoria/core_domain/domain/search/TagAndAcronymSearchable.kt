/*
 * Joins the tag and acronym search contracts and adds no members of its own.
 */
package com.alvoria.core_domain.domain.search

interface TagAndAcronymSearchable : TagSearchable, AcronymSearchable
