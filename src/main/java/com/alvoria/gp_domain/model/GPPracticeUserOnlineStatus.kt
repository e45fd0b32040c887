/*
 * Holds the time a practice user was last seen online, as a java.util.Date.
 */
package com.alvoria.gp_domain.model

import java.util.Date

data class GPPracticeUserOnlineStatus(val lastOnlineAt: Date)
