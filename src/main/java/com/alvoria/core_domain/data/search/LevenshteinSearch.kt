package com.alvoria.core_domain.data.search

import java.util.Locale
import kotlin.math.max
import kotlin.math.min

/**
 * Returns edit distance normalised to 0..1, where 0 means identical after trimming and
 * lowercasing.
 */
object LevenshteinSearch {
    fun levenshtein(
        left: CharSequence,
        right: CharSequence,
    ): Double {
        val lhs = left.toString().trim().lowercase(Locale.getDefault())
        val rhs = right.toString().trim().lowercase(Locale.getDefault())

        val leftLength = lhs.length
        val rightLength = rhs.length

        // An empty side scores 1.0, the worst, even when both are empty.
        if (leftLength == 0 || rightLength == 0) {
            return 1.0
        }

        // Only two DP rows are kept and swapped each pass, so memory grows with lhs length only.
        var cost = DoubleArray(leftLength + 1) { it.toDouble() }
        var newCost = DoubleArray(leftLength + 1)

        for (i in 1..rightLength) {
            // initial cost of skipping prefix in String rhs
            newCost[0] = i.toDouble()

            // Fill in the rest of the newCost row
            for (j in 1..leftLength) {
                val matchCost = if (lhs[j - 1] == rhs[i - 1]) 0 else 1

                // Calculate the minimum
                val costReplace = cost[j - 1] + matchCost
                val costInsert = cost[j]
                val costDelete = newCost[j - 1]

                newCost[j] = min(min(costInsert + 1, costDelete + 1), costReplace)
            }

            // Swap cost/newCost arrays
            val swap = cost
            cost = newCost
            newCost = swap
        }

        // For example, "cat" vs "cut" gives distance 1 / 3 ≈ 0.333.
        return cost[leftLength] / max(leftLength, rightLength)
    }

    fun levenshtein(
        lhs: CharSequence,
        rhs: CharSequence,
        containsWeight: Double,
        upperBound: Double,
    ): Double {
        // apply the contains weight to weak matches that still contain the search term
        val weight = levenshtein(lhs, rhs)
        // The contains bonus applies only to weak matches at or above the bound, so good scores
        // are left as they are.
        return if (weight >= upperBound && lhs.contains(rhs)) {
            weight * containsWeight
        } else {
            weight
        }
    }
}
