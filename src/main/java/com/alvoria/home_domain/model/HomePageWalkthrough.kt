/*
 * Enumerates the five home-page walkthrough kinds that WalkthroughData.type refers to.
 */
package com.alvoria.home_domain.model

enum class HomePageWalkthrough {
    CONTACT_GP,
    WORKSPACES,
    DIRECTORY,
    INBOX,
    SCRIBE
}
