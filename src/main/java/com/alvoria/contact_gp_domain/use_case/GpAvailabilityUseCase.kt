/*
 * Turns a practice's online statuses into an availability label and type. Availability is loaded
 * from the repository. A load failure maps to UNKNOWN and a practice closed to replies maps to
 * DISABLED. Otherwise the statuses are sorted newest first, and those on the same day as the most
 * recent one are counted. The number of whole days since that most recent time picks the today,
 * yesterday or N-days wording, or UNKNOWN once it is past cutOffDays.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.contact_gp_domain.R
import com.alvoria.contact_gp_domain.model.GPContactAvailability
import com.alvoria.contact_gp_domain.model.GPContactAvailabilityType
import com.alvoria.core_domain.domain.extensions.isSameDay
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.gp_domain.repository.GPContactRepository
import java.util.Date
import java.util.concurrent.TimeUnit

class GpAvailabilityUseCase(
    private val repository: GPContactRepository,
) {
    suspend operator fun invoke(
        odsCode: String,
        organisationId: Long,
        cutOffDays: Int,
    ): GPContactAvailability {
        val details = repository.practiceAvailability(odsCode, organisationId)

        // Any error when loading availability is shown as unknown
        if (details.exceptionOrNull() != null) {
            return GPContactAvailability(
                displayText = UIText.StringResource(R.string.practice_availability_unavailable),
                type = GPContactAvailabilityType.UNKNOWN,
            )
        }

        // Practices that aren't open to replies are shown as disabled
        val practiceInformation = details.getOrThrow()
        // The failure check above means getOrThrow only runs on a successful result. DISABLED
        // keeps closed practices apart from UNKNOWN, although both show the same text.
        if (!practiceInformation.isOpenToReplies) {
            return GPContactAvailability(
                displayText = UIText.StringResource(R.string.practice_availability_unavailable),
                type = GPContactAvailabilityType.DISABLED,
            )
        }

        var countClinicians = 0
        var lastOnlineCountClinicians: Date? = null

        // Newest first, so the first status sets the reference day and older ones follow it.
        val sorted =
            practiceInformation.onlineStatuses.sortedByDescending {
                it.lastOnlineAt
            }

        // Count the members who were last online on the same day as the most recent one
        for (status in sorted) {
            if (lastOnlineCountClinicians == null) {
                lastOnlineCountClinicians = status.lastOnlineAt
                countClinicians++
            } else {
                if (status.lastOnlineAt.isSameDay(lastOnlineCountClinicians)) {
                    countClinicians++
                } else {
                    // Because the list is sorted, the first status from another day means no later
                    // one can match, so the loop stops. An empty list leaves
                    // lastOnlineCountClinicians null and ends in the UNKNOWN branch below.
                    break
                }
            }
        }

        // Show the number of people online within the last X days if the last time anyone was online was within a certain cut off
        return if (lastOnlineCountClinicians != null) {
            val currentTime = Date()
            val lastOnlineTime = lastOnlineCountClinicians!!

            val timeDiff = currentTime.time - lastOnlineTime.time
            // convert truncates, so 47 hours gives 1 day; "yesterday" therefore means 24 to 47
            // hours ago rather than the previous calendar day. A time in the future gives zero or
            // less and lands in the today branch.
            val daysSinceLastActivity = TimeUnit.DAYS.convert(timeDiff, TimeUnit.MILLISECONDS)

            // The comparison is strictly greater, so activity exactly cutOffDays whole days ago
            // still counts as ACTIVE; with cutOffDays 7, 8 days gives UNKNOWN.
            if (daysSinceLastActivity > cutOffDays) {
                GPContactAvailability(
                    displayText = UIText.StringResource(R.string.practice_availability_unavailable),
                    type = GPContactAvailabilityType.UNKNOWN,
                )
            } else {
                GPContactAvailability(
                    displayText =
                        when {
                            daysSinceLastActivity < 1 -> {
                                if (countClinicians == 1) {
                                    UIText.StringResource(R.string.practice_member_online_count_today)
                                } else {
                                    UIText.FormatString(
                                        R.string.practice_members_online_count_today,
                                        UIText.DynamicString(countClinicians.toString()),
                                    )
                                }
                            }

                            daysSinceLastActivity < 2 -> {
                                if (countClinicians == 1) {
                                    UIText.StringResource(R.string.practice_member_online_count_yesterday)
                                } else {
                                    UIText.FormatString(
                                        R.string.practice_members_online_count_yesterday,
                                        UIText.DynamicString(countClinicians.toString()),
                                    )
                                }
                            }

                            else -> {
                                // For example, 2 members last seen 84 hours ago give
                                // daysSinceLastActivity 3, so the pair format gets "2" and "3"; a
                                // single member passes only the day count.
                                if (countClinicians == 1) {
                                    UIText.FormatString(
                                        R.string.practice_member_online_count_last_days,
                                        UIText.DynamicString(daysSinceLastActivity.toString()),
                                    )
                                } else {
                                    UIText.FormatStringPair(
                                        R.string.practice_members_online_count_last_days,
                                        UIText.DynamicString(countClinicians.toString()),
                                        UIText.DynamicString(daysSinceLastActivity.toString()),
                                    )
                                }
                            }
                        },
                    type = GPContactAvailabilityType.ACTIVE,
                )
            }
        } else {
            GPContactAvailability(
                displayText = UIText.StringResource(R.string.practice_availability_unavailable),
                type = GPContactAvailabilityType.UNKNOWN,
            )
        }
    }
}
