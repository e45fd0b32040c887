// Stand-in for the Talsano survey SDK's ContactAction model (com.talsano.surveys.entities.models),
// used only as a type by the checked-in ContactStore.
package com.talsano.surveys.entities.models

/** One action the respondent took on a contact request, e.g. "opened" at a given time. */
data class ContactAction(val type: String, val timeMs: Long)
