/*
 * Decides whether to show the Play in-app review prompt and launches it. requestReview runs
 * shouldRequestReview, which requires that the user was not asked within the cooldown period, that
 * the home page was viewed often enough and that the local hour is late enough. A user-initiated
 * request only has to pass the cooldown check. requestRating calls userHasBeenAskedForReview on
 * preferences first, then asks the Play ReviewManager for a flow, and calls the handler when that
 * finishes or fails.
 */
package com.alvoria.alvoria.util

import android.app.Activity
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.Calendar
import java.util.Date

class AppReviewRequester(
    private val preferences: UserPreferences,
    private val numberOfAppUsesRequiredBeforeRatingRequested: Int = 30,
    private val numberOfDaysRequiredBeforeRatingReRequested: Int = 90,
    private val minimumHourOfDayForReview: Int = 14
) {

    fun requestReview(
        activity: Activity,
        isBeingRequestedFromUserAction: Boolean = false,
        handler: () -> Unit = {}
    ) {
        // When the checks fail, nothing is called, including the handler.
        if (shouldRequestReview(isBeingRequestedFromUserAction))
            requestRating(activity, handler)
    }

    private fun shouldRequestReview(isBeingRequestedFromUserAction: Boolean): Boolean {
        return if (isBeingRequestedFromUserAction) {
            // Don't have usage counts or time constraints if user has specifically clicked to review
            !hasUserBeenAskedToReviewLastTimePeriod(
                numberOfDaysRequiredBeforeRatingReRequested
            )
        } else
            (
                !hasUserBeenAskedToReviewLastTimePeriod(
                    numberOfDaysRequiredBeforeRatingReRequested
                ) &&
                    hasAppBeenUsedEnoughForReview() &&
                    canReviewAtCurrentTimeOfDay()
                )
    }

    private fun hasAppBeenUsedEnoughForReview(): Boolean {
        // Strictly greater than, so with the default of 30 the prompt needs at least 31 home page
        // views.
        return preferences.homePageViewCount() > numberOfAppUsesRequiredBeforeRatingRequested
    }

    private fun hasUserBeenAskedToReviewLastTimePeriod(timePeriodInDays: Int): Boolean {
        val previousDate = preferences.dateLastAskedForReview()

        if (previousDate != null) {
            // 86,400,000 ms per day; the Long literal keeps 90 days (7,776,000,000 ms) from
            // overflowing Int.
            val timePeriodInMilliseconds = 86_400_000L * timePeriodInDays

            val timePeriodAgo = Date(Date().time - timePeriodInMilliseconds)

            // A last-asked date after the cutoff means the user was asked inside the window, so
            // the caller blocks the prompt.
            return previousDate > timePeriodAgo
        }

        // No stored date means the user was never asked, so the cooldown does not block.
        return false
    }

    /**
     * With the default of 14, prompts are allowed from 14:00 local time until midnight.
     */
    @SuppressWarnings("MagicNumber")
    private fun canReviewAtCurrentTimeOfDay(): Boolean {
        // Only ask from the minimum hour of the day onwards
        return Calendar.getInstance()[Calendar.HOUR_OF_DAY] >= minimumHourOfDayForReview
    }

    private fun saveDateLastAskedForRating() {
        preferences.userHasBeenAskedForReview()
    }

    private fun requestRating(activity: Activity, handler: () -> Unit = {}) {
        // This runs before the asynchronous request, so the cooldown starts even if the review
        // flow then fails.
        saveDateLastAskedForRating()

        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { result ->
            if (request.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, request.result)
                flow.addOnCompleteListener { flowResult ->
                    handler()
                }
            } else {
                handler()
            }
        }
    }
}
